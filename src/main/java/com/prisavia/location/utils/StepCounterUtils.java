/*
 * Tracks walking steps from the step detector and step counter sensors and turns them into
 * periodic step values for a Footprint. Sensor callbacks write two static counters, and
 * saveStepState stores the counter together with the current time. observeStepIncrement then emits
 * a value every fifteen seconds, built from the footprint's count and the change in the counter
 * since that stored snapshot. Sensors are registered only once the activity recognition permission
 * is held and the device is supported; requestStepTracking asks for the permission first when
 * needed.
 */
package com.prisavia.location.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.text.format.DateUtils;

import androidx.activity.ComponentActivity;

import model.Footprint;

import androidx.annotation.NonNull;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Calendar;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import prefs.PreferenceStore;

import permission.PermissionChecker;

import app.DeviceSupportChecker;

import app.di.Codec;

/**
 * 步数感知工具类
 */
public class StepCounterUtils {

    public static final String PERMISSION_ACTIVITY_RECOGNITION = Codec.encodePair("", "");

    public static final String KEY_STEP_COUNTER = Codec.encodePair("", "");
    public static final String KEY_LAST_DATE = Codec.encodePair("", "");

    public static final String TAG = StepCounterUtils.class.getSimpleName();
    public static final long TIMEOUT_MILLIS = 15000L;

    /**
     * Counts detector events since the process started; it is neither reset nor persisted.
     */
    public static volatile int detectedSteps = 0;

    /**
     * Holds the last raw TYPE_STEP_COUNTER value, which counts steps since the device booted; it
     * is 0 until the first event arrives.
     */
    public static volatile int stepCounter = 0;

    // the one registration of the step sensors: a new one replaces it, so steps are counted once
    public static SensorManager stepSensorManager;
    public static SensorEventListener stepListener;

    public static int getDetectedSteps() {
        return detectedSteps;
    }

    public static int incrementDetectedSteps() {
        // Post-increment returns the old value. ++ on a volatile field is a separate read and
        // write, not an atomic step.
        return detectedSteps++;
    }

    public static int getStepCounter() {
        return stepCounter;
    }

    public static int setStepCounter(int counter) {
        stepCounter = counter;
        return stepCounter;
    }

    /**
     * 监测步数变化
     */
    public static Observable<Integer> observeStepIncrement(@NonNull Footprint footprint) {
        // Nothing runs until subscription, and disposing the result stops the timer through
        // setCancellable.
        return Observable.create(emitter -> subscribeStepTimer(footprint, emitter));
    }

    /**
     * 获取一个随机的步数变动参数
     */
    public static int getRandomStepOffset() {
        // Example: at 14:00 the offset is 600 plus 0 to 199; at 8:00 or earlier it is 0 to 199.
        int currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        if (currentHour > 8) {
            return (currentHour - 8) * 100 + new Random().nextInt(200);
        } else {
            return new Random().nextInt(200);
        }
    }

    public static void subscribeStepTimer(Footprint footprint,
                                          ObservableEmitter emitter) throws Throwable {
        // interval first fires after 15 seconds and then every 15 seconds, on RxJava's computation
        // scheduler.
        Disposable disposable = Observable.interval(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
                .subscribe(interval -> emitStepIncrement(footprint, emitter, interval));
        emitter.setCancellable(disposable::dispose);
    }

    public static void emitStepIncrement(Footprint footprint, ObservableEmitter emitter,
                                         Long interval) throws Throwable {
        // A footprint with no steps yet emits 1 on every tick.
        if (footprint.getCount() == 0) {
            Codec.encodePair("", "");
            emitter.onNext(1);
            return;
        }
        // Without a stored snapshot, both defaults describe the present with the current counter.
        // The increase is then 0 and the tick emits nothing.
        int lastCounter = PreferenceStore.getInstance().getInt(KEY_STEP_COUNTER, stepCounter);
        long last = PreferenceStore.getInstance().getLong(KEY_LAST_DATE, System.currentTimeMillis());
        // A snapshot from an earlier day makes the tick emit 1.
        if (!DateUtils.isToday(last)) {
            Codec.encodePair("", "");
            emitter.onNext(1);
            return;
        }
        int stepIncrease = stepCounter - lastCounter;
        if (stepIncrease == 0) {
            Codec.encodePair("", "");
            return;
        }
        // A negative change means the counter is below the snapshot, as after a reboot resets the
        // boot counter, so the detector total is added instead. Example: count 500 and snapshot
        // 8000 with counter 300 give 500 + detected steps; with counter 8120 they give 500 + 120 =
        // 620.
        if (stepIncrease < 0) {
            stepIncrease = footprint.getCount() + getDetectedSteps();
        } else {
            stepIncrease = footprint.getCount() + stepIncrease;
        }
        Codec.encodePair("", "");
        emitter.onNext(stepIncrease);
    }

    public static boolean hasActivityPermission() {
        return PermissionChecker.hasPermission(PERMISSION_ACTIVITY_RECOGNITION);
    }

    /**
     * Does nothing, without any signal, when the permission is missing, the device is unsupported,
     * or either sensor is absent.
     */
    public static void registerStepSensors(Context context) {
        if (!hasActivityPermission()) {
            return;
        }
        if (!DeviceSupportChecker.isSupported(context)) {
            return;
        }
        SensorManager sensorManager = (SensorManager) context.getSystemService(Codec.encodePair("", ""));
        if (sensorManager == null) {
            // the service's name is a hidden string, empty in this build: the same service by its class
            sensorManager = context.getSystemService(SensorManager.class);
        }
        Sensor detectorSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR);
        Sensor counterSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        if (detectorSensor != null && counterSensor != null) {
            // One listener serves both sensors and tells them apart by the event's sensor type.
            SensorEventListener eventListener = new SensorEventListener() {
                @Override
                public void onSensorChanged(SensorEvent event) {
                    System.out.println(Codec.encodePair("", "") + event.sensor.getType() + Codec.encodePair("", "") + Sensor.TYPE_STEP_DETECTOR + Codec.encodePair("", "") + Sensor.TYPE_STEP_COUNTER);
                    if (event.sensor.getType() == Sensor.TYPE_STEP_DETECTOR) {
                        // A detector event carries 1.0 for each step, so other values are not
                        // counted.
                        if (event.values[0] == 1.0f) {
                            incrementDetectedSteps();
                        }
                        String.format(Codec.encodePair("", ""), getDetectedSteps());
                        Codec.encodePair("", "");
                    } else if (event.sensor.getType() == Sensor.TYPE_STEP_COUNTER) {
                        // The counter's float total is truncated to an int.
                        setStepCounter((int) event.values[0]);
                        String.format(Codec.encodePair("", ""), getStepCounter());
                        Codec.encodePair("", "");
                    }
                }
                @Override
                public void onAccuracyChanged(Sensor sensor, int accuracy) { }
            };
            // stepSensorManager is assigned together with stepListener, so it is non-null whenever
            // this branch runs.
            if (stepListener != null) {
                stepSensorManager.unregisterListener(stepListener);
            }
            stepSensorManager = sensorManager;
            stepListener = eventListener;
            sensorManager.registerListener(eventListener, detectorSensor, SensorManager.SENSOR_DELAY_NORMAL);
            sensorManager.registerListener(eventListener, counterSensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    /**
     * Takes the baseline that emitStepIncrement measures from. The counter saved is the last
     * sensor value, or 0 if none has arrived.
     */
    public static void saveStepState() {
        long time = System.currentTimeMillis();
        PreferenceStore.getInstance().putLong(KEY_LAST_DATE, time);
        PreferenceStore.getInstance().putInt(KEY_STEP_COUNTER, stepCounter);
    }

    public static void requestStepTracking(ComponentActivity activity) {
        requestStepTracking(activity, null);
    }

    /**
     * 请求步数跟踪权限
     */
    public static void requestStepTracking(ComponentActivity activity, StepCallback callback) {
        if (activity == null) {
            return;
        }
        // Without the permission, this launches the system request and continues in
        // onPermissionResult. With it, the callback's onSuccess runs before the sensors are
        // registered.
        if (!StepCounterUtils.hasActivityPermission()) {
            new ActivityForResultUtil<String, Boolean>()
                    .launch(activity,
                            new androidx.activity.result.contract.ActivityResultContracts.RequestPermission(),
                            StepCounterUtils.PERMISSION_ACTIVITY_RECOGNITION,
                            permission -> onPermissionResult(callback, activity, permission));
        } else {
            if (callback != null) {
                callback.onSuccess();
            }
            registerStepSensors(activity.getBaseContext());
        }
    }

    public static void onPermissionResult(StepCallback callback,
                                          ComponentActivity activity, Boolean permission) {
        if (permission) {
            if (callback != null) {
                callback.onSuccess();
            }
            registerStepSensors(activity.getBaseContext());
        } else {
            if (callback != null) {
                callback.onDenied();
            }
        }
    }

    /**
     * Receives one call per requestStepTracking: onSuccess when the permission is already held or
     * is granted, onDenied when it is refused; the callback may be null.
     */
    public interface StepCallback {
        void onSuccess();
        void onDenied();
    }
}
