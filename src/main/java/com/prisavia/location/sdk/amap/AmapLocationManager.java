package com.prisavia.location.sdk.amap;

import dagger.hilt.android.EntryPointAccessors;

import android.annotation.SuppressLint;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.prisavia.location.data.repositories.LocationSessionManager;
import com.prisavia.location.module.splash.SplashActivity;
import com.prisavia.location.utils.LocationUploader;
import com.prisavia.location.utils.PermissionUtils;
import com.findlocation.assistant.R;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import androidx.core.app.NotificationCompat;

import config.BuildFlavor;

import encoding.StringEncoder;

import s8.Logger;

import permission.PermissionChecker;

import app.AppContext;
import app.DeviceSupportChecker;

public class AmapLocationManager {

    public static final String TAG = StringEncoder.decrypt("", "");
    public static final String secondaryTag = StringEncoder.decrypt("", "");
    public static final String CHANNEL_ID = StringEncoder.decrypt("", "");
    public static final String CHANNEL_NAME = StringEncoder.decrypt("", "");

    public static final int NOTIFICATION_ID = 340;
    public static final AtomicBoolean started = new AtomicBoolean(false);
    @SuppressLint("StaticFieldLeak")
    public static AMapLocationClient locationClient;
    public static AMapLocation lastLocation;
    public static final ArrayList<LocationListener> listeners = new ArrayList<>();

    public interface LocationListener {
        void onLocationChanged(@NonNull AMapLocation location);
    }


    @dagger.hilt.EntryPoint
    @dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
    public interface AmapComponent {
        LocationSessionManager getManager();

        LocationUploader locationLogger();
    }

    public static void addListener(LocationListener listener) {
        listeners.add(listener);
    }

    public static void removeListener(LocationListener listener) {
        listeners.remove(listener);
    }


    public static AMapLocation getLastLocation() {
        return lastLocation;
    }

    public static void startIfAgreed(Application application) {
        if (DeviceSupportChecker.isSupported(application)) {
            start(application);
        }
    }

    public static void start(Application application) {
        if (!started.compareAndSet(false, true)) {
            return;
        }

        AmapComponent component = EntryPointAccessors.fromApplication(
                application, AmapComponent.class
        );
        LocationUploader uploader = component.locationLogger();
        try {
            AMapLocationClient.updatePrivacyShow(application, true, true);
            AMapLocationClient.updatePrivacyAgree(application, BuildFlavor.isPrivacyAgreed());
            locationClient = new AMapLocationClient(application);
            locationClient.setLocationOption(new AMapLocationClientOption().setInterval(5000L));

            locationClient.setLocationListener(location -> onLocation(uploader, location));
            if (PermissionChecker.hasPermissions(PermissionUtils.getPermissions())) {
                locationClient.startLocation();
                locationClient.enableBackgroundLocation(NOTIFICATION_ID, buildNotification(application));
            }
        } catch (Exception e) {
            started.set(false);
            Logger.error(TAG, StringEncoder.decrypt("", ""), e);
        }
    }

    public static void onLocation(LocationUploader uploader, AMapLocation location) {
        if (location != null && location.getErrorCode() == 0) {
            lastLocation = location;
            StringEncoder.decrypt("", "");

            location.toString();
            for (LocationListener listener : listeners) {
                listener.onLocationChanged(location);
            }
        }
        uploader.onLocation(location);
    }

    public static void restart() {
        if (started.get()) {
            locationClient.startLocation();
            locationClient.enableBackgroundLocation(NOTIFICATION_ID, buildNotification(AppContext.getApplication()));
        } else {
            start(AppContext.getApplication());
        }
    }

    public static Notification buildNotification(Application application) {
        NotificationManager manager = (NotificationManager) application.getSystemService(StringEncoder.decrypt("", ""));
        if (manager == null) {
            // the service's name is a hidden string, empty in this build: the same service by its class
            manager = application.getSystemService(NotificationManager.class);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(
                    CHANNEL_ID,
                    CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_HIGH
            );
            manager.createNotificationChannel(channel);
        }

        Intent intent = new Intent(application, SplashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(
                application,
                12344,
                intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
        );

        return new NotificationCompat.Builder(application, CHANNEL_ID)
                .setContentTitle(application.getString(R.string.location_notification_title))
                .setContentText(application.getString(R.string.location_notification_content))
                .setSmallIcon(R.drawable.icon_location_notification_small)
                .setContentIntent(pendingIntent)
                .setOngoing(true)
                .setSilent(true)
                .setAutoCancel(false)
                .build();
    }
}
