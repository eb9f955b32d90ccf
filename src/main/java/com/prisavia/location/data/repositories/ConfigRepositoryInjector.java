/*
 * Hilt entry point in the singleton component. It inherits getRepository from
 * ConfigRepositoryComponent and records ConfigRepository as its originating class.
 */
package com.prisavia.location.data.repositories;

import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;

@OriginatingElement(topLevelClass = ConfigRepository.class)
@EntryPoint
@InstallIn(dagger.hilt.components.SingletonComponent.class)
public interface ConfigRepositoryInjector extends ConfigRepository.ConfigRepositoryComponent {
}
