/*
 * Throttles and sends location fixes. onLocation drops a fix unless uploading is on, the fix has
 * no error, no upload is in flight and the interval has passed since the last send. The reply is
 * read as a list of LocationInfo and handed to every listener. running and lastUploadTime are
 * static, so startUploader and stopUploader switch every instance, and the constructor sets
 * running from whether an account is stored.
 */
package com.prisavia.location.utils;

import com.amap.api.location.AMapLocation;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.prisavia.location.data.api.bean.LocationInfo;
import com.prisavia.location.data.repositories.DeviceRepository;
import com.prisavia.location.data.repositories.LocationSessionManager;
import com.prisavia.location.data.repositories.MessageRepository;
import com.prisavia.location.data.repositories.UserRepository;

import android.text.TextUtils;

import io.reactivex.rxjava3.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Uploads this device's position while a user is logged in: each fix the location client delivers is sent through
 * {@link LocationSessionManager#uploadLocation}, at most one every {@link #UPLOAD_INTERVAL_MILLIS}. The backend
 * answers the friends' latest positions, which go to the listeners.
 */
@Singleton
public class LocationUploader {

    public static final long UPLOAD_INTERVAL_MILLIS = 30_000L;

    public static final Type LOCATION_LIST_TYPE = new TypeToken<List<LocationInfo>>() {
    }.getType();

    /**
     * Volatile because login and logout set them while fixes may arrive and be checked on other
     * threads.
     */
    public static volatile boolean running;
    public static volatile long lastUploadTime;

    public interface LocationListener {
        void onLocations(List<LocationInfo> locations);
    }

    public final Gson gson;
    public final LocationSessionManager sessionManager;
    public final UserRepository userRepository;
    public final MessageRepository messageRepository;
    public final DeviceRepository deviceRepository;

    /**
     * Copy-on-write, so listeners can be added or removed while onUploaded iterates.
     */
    public final List<LocationListener> listeners = new CopyOnWriteArrayList<>();

    public Disposable uploadDisposable;

    @Inject
    public LocationUploader(Gson gson, LocationSessionManager sessionManager, UserRepository userRepository,
                            MessageRepository messageRepository, DeviceRepository deviceRepository) {
        this.gson = gson;
        this.sessionManager = sessionManager;
        this.userRepository = userRepository;
        this.messageRepository = messageRepository;
        this.deviceRepository = deviceRepository;
        running = !TextUtils.isEmpty(LocationSessionManager.getAccount());
    }

    /** Starts uploading (on login); the next fix is sent at once. */
    public static void startUploader() {
        lastUploadTime = 0L;
        running = true;
    }

    /** Stops uploading (on logout). */
    public static void stopUploader() {
        running = false;
    }

    public void addListener(LocationListener listener) {
        listeners.add(listener);
    }

    public void removeListener(LocationListener listener) {
        listeners.remove(listener);
    }

    public void onLocation(AMapLocation location) {
        if (!running || location == null || location.getErrorCode() != 0) {
            return;
        }
        // An upload still running blocks new ones, so at most one request is in flight.
        if (uploadDisposable != null && !uploadDisposable.isDisposed()) {
            return;
        }
        long now = System.currentTimeMillis();
        // Example: last upload at 100 000 ms and a fix at 125 000 gives 25 000 < 30 000, so it is
        // dropped; a fix at 130 000 is sent.
        if (now - lastUploadTime < UPLOAD_INTERVAL_MILLIS) {
            return;
        }
        // The time is recorded before the request, so a failed upload still waits the full
        // interval before the next try.
        lastUploadTime = now;
        uploadDisposable = sessionManager.uploadLocation(location)
                .subscribe(this::onUploaded, this::onUploadFailed);
    }

    private void onUploaded(Object data) {
        JsonElement tree = gson.toJsonTree(data);
        // running is checked again because the user may have logged out while the request was out;
        // any reply that is not a JSON array is ignored.
        if (!running || tree == null || !tree.isJsonArray()) {
            return;
        }
        List<LocationInfo> locations = gson.fromJson(tree, LOCATION_LIST_TYPE);
        for (LocationListener listener : listeners) {
            listener.onLocations(locations);
        }
    }

    private void onUploadFailed(Throwable error) {
        // the first fix after the interval tries again
    }
}
