package com.prisavia.location.data.repositories;

import nf.a_2;
import ze.b_2;
import ze.e_2;

@a_2(topLevelClass = ConfigRepository.class)
@b_2
@e_2(of.a_2.class)
public interface ConfigRepositoryInjector extends ConfigRepository.ConfigRepositoryComponent {
}
