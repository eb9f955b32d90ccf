/*
 * A second singleton-component Hilt entry point with the same getManager method from
 * ResponseHelper.RepositoryProvider, originating from ResponseHelper.
 */
package com.prisavia.location.utils;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.InstallIn;

@OriginatingElement(topLevelClass = ResponseHelper.class)
@dagger.hilt.EntryPoint
@InstallIn(dagger.hilt.components.SingletonComponent.class)
public interface ResponseHelperEntryPoint extends ResponseHelper.RepositoryProvider {
}
