package com.prisavia.location.module.message;

import bf.ActivityComponent;

import nf.OriginatingElement;

import pf.GeneratedEntryPoint;

import ze.InstallIn;

@OriginatingElement(
    topLevelClass = MessageActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface MessageActivityInjector {
  void inject(MessageActivity activity);
}
