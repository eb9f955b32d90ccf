// Stands in for the AMap location SDK's client (com.amap.api.location.AMapLocationClient), whose fixes need AMap's
// network services: this one does the work with Android's LocationManager. startLocation asks the GPS and network
// providers for updates at the option's interval (and hands on the freshest last known fix at once); each
// android.location.Location reaches the listener as an AMapLocation. Without the location permission the listener
// gets one fix with error code 12, as from the real SDK. As in the real SDK, a client can be made only after the
// privacy policy was shown and agreed to. enableBackgroundLocation shows the foreground notification it is given.
// Like the real SDK it fills each fix's address by reverse geocoding, here with Android's Geocoder: the first
// result's address line, empty where the geocoder finds none.
package com.amap.api.location;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.List;

public class AMapLocationClient {

    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    private static boolean privacyShown;
    private static boolean privacyAgreed;

    private final Context context;
    private final LocationManager locationManager;
    private final Geocoder geocoder;
    /** All four callbacks are written out: before Android 11 the last three have no default. */
    private final LocationListener deviceListener = new LocationListener() {
        @Override
        public void onLocationChanged(@NonNull Location location) {
            deliver(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(@NonNull String provider) {
        }

        @Override
        public void onProviderDisabled(@NonNull String provider) {
        }
    };
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) throws Exception {
        if (!privacyShown || !privacyAgreed) {
            throw new Exception("The privacy policy must be shown and agreed to before locating");
        }
        this.context = context.getApplicationContext();
        this.locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
        this.geocoder = new Geocoder(this.context);
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyShown = isContains && isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        try {
            Location last = null;
            for (String provider : PROVIDERS) {
                if (!locationManager.getAllProviders().contains(provider)) {
                    continue;
                }
                // Updates are never removed here, as this stub has no stopLocation, which the real
                // client has.
                locationManager.requestLocationUpdates(provider, option.interval, 0f, deviceListener,
                        Looper.getMainLooper());
                Location known = locationManager.getLastKnownLocation(provider);
                if (known != null && (last == null || known.getTime() > last.getTime())) {
                    last = known;
                }
            }
            if (last != null) {
                deliver(last);
            }
        } catch (SecurityException e) {
            AMapLocation failure = new AMapLocation(new Location(LocationManager.GPS_PROVIDER));
            failure.errorCode = AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION;
            if (listener != null) {
                listener.onLocationChanged(failure);
            }
        }
    }

    public void enableBackgroundLocation(int notificationId, Notification notification) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Only posts the notification, whereas the real client uses it to run its location service
        // in the foreground.
        manager.notify(notificationId, notification);
    }

    private void deliver(@NonNull Location location) {
        if (listener != null) {
            AMapLocation fix = new AMapLocation(location);
            fix.address = addressOf(location);
            listener.onLocationChanged(fix);
        }
    }

    private String addressOf(Location location) {
        try {
            List<Address> found = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            String line = found == null || found.isEmpty() ? null : found.get(0).getAddressLine(0);
            return line == null ? "" : line;
        } catch (IOException | IllegalArgumentException e) {
            return "";
        }
    }
}
