package com.prisavia.location.utils;

import nf.a_2;

import ze.e_2;

@a_2(topLevelClass = ResponseHelper.class)
@ze.b_2
@e_2(of.a_2.class)
public interface RepositoryProviderEntryPoint extends ResponseHelper.RepositoryProvider {
}
