package com.prisavia.location.sdk.amap;

import nf.a_2;

import ze.e_2;

@a_2(
    topLevelClass = AmapLocationManager.class
)
@ze.b_2
@e_2(of.a_2.class)
public interface AmapLocationComponent extends AmapLocationManager.AmapComponent {
}
