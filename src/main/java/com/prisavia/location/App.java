/*
 * Holds the Hilt singleton component through ApplicationComponentManager. In onCreate it fills the
 * static context holders, injects itself, and starts the map, location and device-id SDKs only
 * when BuildFlavor reports consent. If consent comes later, initAfterAgreement must be called at
 * that point, which is why it is public.
 */
package com.prisavia.location;

import android.app.Application;

import com.amap.api.maps.MapsInitializer;
import com.prisavia.location.sdk.amap.AmapLocationManager;
import com.prisavia.oaid.OaidHelper;

import app.AppContext;
import app.AppContextHolder;

import app.di.Components;
import app.di.DaggerAppComponent;

import config.BuildFlavor;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * The Application (the Hilt root): holds the app's component, built with the application context module, and
 * starts the location and device-id SDKs once the user has agreed to the privacy policy.
 */
public class App extends Application implements GeneratedComponentManagerHolder {

    private static App instance;

    /**
     * The lambda runs when the manager first needs the component, and it wraps this Application in
     * ApplicationContextModule.
     */
    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(
            () -> DaggerAppComponent.builder().setAppModule(new ApplicationContextModule(App.this)).build());

    public static App getInstance() {
        return instance;
    }

    @Override
    public final ApplicationComponentManager componentManager() {
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // The static holders are filled before injection because objects built from the component,
        // such as ApiModule's Retrofit, read AppContext.
        instance = this;
        AppContext.init(this);
        AppContextHolder.init(this);
        ((Components.AppComponent) generatedComponent()).inject(this);
        super.onCreate();
        if (BuildFlavor.isPrivacyAgreed()) {
            initAfterAgreement();
        }
    }

    /** The SDKs that may run only after the privacy agreement. */
    public void initAfterAgreement() {
        // Both AMap privacy calls come before AmapLocationManager starts; the agree flag is read
        // again from BuildFlavor rather than assumed true.
        MapsInitializer.updatePrivacyShow(this, true, true);
        MapsInitializer.updatePrivacyAgree(this, BuildFlavor.isPrivacyAgreed());
        AmapLocationManager.startIfAgreed(this);
        OaidHelper.init(this, false);
    }
}
