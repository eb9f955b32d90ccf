package com.prisavia.location.sdk.amap;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.InstallIn;

@OriginatingElement(
    topLevelClass = AmapLocationManager.class
)
@dagger.hilt.EntryPoint
@InstallIn(dagger.hilt.components.SingletonComponent.class)
public interface AmapLocationComponent extends AmapLocationManager.AmapComponent {
}
