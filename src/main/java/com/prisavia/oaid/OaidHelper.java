/*
 * Fetches the device's OAID through the identifier SDK and caches it in a static field. init and
 * getOaid run initInternal off the main thread, starting a worker thread when they are called on
 * it. initInternal tries three certificate sources in order, retrying while initSdk returns the
 * certificate-error code. It then posts the final code to handleInitResult on the main thread. The
 * SDK listener stores the id and posts onSuccess when it is supported and not limited, while
 * handleInitResult sets initDone and reports onFailed for codes other than the two success codes.
 */
package com.prisavia.oaid;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import y9.CertSource;
import y9.PrimaryCertSource;
import y9.SecondaryCertSource;
import y9.TertiaryCertSource;

public final class OaidHelper {

    public static final String TAG = "OaidHelper";
    /**
     * Written by the SDK listener through setOaid and read by any caller.
     */
    public static String oaid;
    /**
     * Volatile because handleInitResult sets it on the main thread while getOaid(Context) may read
     * it from any thread.
     */
    public static volatile boolean initDone = false;
    /**
     * Replaced by each initInternal call that finds the native library, and it gates both logError
     * output and the debug toasts.
     */
    public static boolean debug = false;

    /**
     * Every result and callback is posted here, so handleInitResult, its toasts and onSuccess run
     * on the main thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public interface OaidCallback {
        void onSuccess(String oaid);
        void onFailed(String message);
    }

    public static int getOaidVersionCode() {
        return -1;
    }

    /**
     * 初始化 OAID SDK。
     * @param context 应用上下文
     * @param debug 是否 Debug（开启 SDK 日志与错误提示）
     */
    public static void init(Context context, boolean debug) {
        // On the main thread the work moves to a new thread; on any other thread it runs
        // synchronously on the caller's thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    OaidHelper.runInit(context, debug, null);
                }
            }).start();
        } else {
            OaidHelper.initInternal(context, debug, null);
        }
    }

    public static void getOaid(Context context, OaidCallback oaidCallback) {
        // A cached non-empty id is delivered at once on the caller's thread with no new init;
        // otherwise a full init runs with the current debug flag.
        if (!TextUtils.isEmpty(oaid)) {
            if (null != oaidCallback) {
                oaidCallback.onSuccess(oaid);
            }
        } else {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        OaidHelper.runInit(context, debug, oaidCallback);
                    }
                }).start();
            } else {
                OaidHelper.initInternal(context, debug, oaidCallback);
            }
        }
    }

    /**
     * Does not wait: it starts init if needed and returns whatever is cached now, which is null
     * until a listener has stored an id.
     */
    public static String getOaid(Context context) {
        // initDone stays false after the sdk-error code and unknown codes, so later calls run init
        // again.
        if (!initDone) {
            init(context, debug);
        }
        return oaid;
    }

    public static void runInit(Context context, boolean debug, OaidCallback oaidCallback) {
        initInternal(context, debug, oaidCallback);
    }

    public static void initInternal(Context context, boolean debug, OaidCallback oaidCallback) {
        // Without the SDK's native library no id can be had: this ends as when no certificate is
        // found (result -1), instead of an UnsatisfiedLinkError on this thread.
        if (!hasNativeLibrary()) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    handleInitResult(-1, context, oaidCallback);
                }
            });
            return;
        }
        System.loadLibrary("msaoaidsec"); //加载so库
        OaidHelper.debug = debug;
        int result = -1;
        // The sources are tried in fixed order; a null certificate skips to the next, and an
        // exception is logged and also moves on.
        List<CertSource> ways = Collections.unmodifiableList(Arrays.asList(new PrimaryCertSource(), new SecondaryCertSource(), new TertiaryCertSource()));
        for (CertSource way : ways) {
            try {
                String cert = way.getCert(context);
                if (cert == null) {
                    continue;
                }
                // 1008616 is the code handleInitResult logs as a certificate error, and any other
                // result ends the search.
                result = initSdk(context, cert, debug, oaidCallback);
                if (result != 1008616) {
                    break;
                }
                //证书错误时，尝试当前方式的其他证书
                while (way.hasNextCert()) {
                    way.nextCert();
                    cert = way.getCert(context);
                    if (cert != null) {
                        result = initSdk(context, cert, debug, oaidCallback);
                        if (result != 1008616) {
                            break;
                        }
                    }
                }
                // If every source yields no certificate or throws, result stays -1, which
                // handleInitResult reports as no certificate found.
                if (result != 1008616) {
                    break;
                }
            } catch (Exception e) {
                logError(TAG, "initInternal: get cert failed, msg ==> " + e.getMessage() + ", way ==> " + way.getClass().getSimpleName());
            }
        }
        // Copied into a final local so the anonymous Runnable can capture it.
        final int code = result;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                handleInitResult(code, context, oaidCallback);
            }
        });
    }

    public static int initSdk(Context context, String cert, boolean debug, OaidCallback callback) {
        MdidSdkHelper.InitCert(context, cert);
        // The listener stores the id even when it is unsupported or limited, so getCachedOaid can
        // return such a value; only supported, unlimited ids reach onSuccess, and its log line is
        // not gated by debug.
        return MdidSdkHelper.InitSdk(context, debug, true, false, false, new IIdentifierListener() {
            @Override
            public void onSupport(IdSupplier idSupplier) {
                boolean isSupport = idSupplier.isSupported();
                boolean isLimited = idSupplier.isLimited();
                String oaid = idSupplier.getOAID();
                OaidHelper.setOaid(oaid);
                Log.e(TAG, "initOaid: supported = " + isSupport + ", limited = " + isLimited + ", oaid = " + getCachedOaid());
                if (callback != null && isSupport && !isLimited) {
                    getMainHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(getCachedOaid());
                        }
                    });
                }
            }
        });
    }

    /**
     * initDone becomes true for success, unsupported, config error, certificate error and -1, but
     * not for 1008615 or unknown codes, so only those lead to retries.
     */
    public static void handleInitResult(int result, Context context, OaidCallback callback) {
        switch (result) {
            case 1008610:
            case 1008614:
                logInfo(TAG, "onInitResult: init success");
                initDone = true;
                break;
            case 1008611:
            case 1008612:
                logWarn(TAG, "onInitResult: init success, but device unsupported.");
                initDone = true;
                break;
            case 1008613:
                logError(TAG, "onInitResult: init failed, config error, check supplierconfig.json file exists or not.");
                if (debug) {
                    Toast.makeText(context, "supplierconfig.json文件呢? 检查一下.", Toast.LENGTH_LONG).show();
                }
                initDone = true;
                break;
            case 1008615:
                logError(TAG, "onInitResult: sdk error, try again.");
                break;
            case 1008616:
                logError(TAG, "onInitResult: init failed, cert error.");
                if (debug) {
                    Toast.makeText(context, "Oaid 证书文件失效了, 速速检查更新.", Toast.LENGTH_LONG).show();
                }
                initDone = true;
                break;
            case -1:
                logError(TAG, "onInitResult: all methods of getting the certificate failed, check cert config or cert file");
                if (debug) {
                    Toast.makeText(context, "没找到证书文件(local and remote), 速速检查更新.", Toast.LENGTH_LONG).show();
                }
                initDone = true;
                break;
            default:
                logError(TAG, "onInitResult: init failed, try again, result ==> " + result);
                break;
        }
        // Only the two success codes skip onFailed and rely on the listener's onSuccess, so
        // unsupported devices and -1 both end in onFailed.
        if (callback != null) {
            if (result == 1008610 || result == 1008614) {
            } else {
                callback.onFailed("failed, code ==> " + result);
            }
        }
    }

    /**
     * Whether the MSA SDK's native library can be loaded (the SDK stand-in of this build ships none).
     */
    public static boolean hasNativeLibrary() {
        // Only UnsatisfiedLinkError is caught; a missing library yields false instead of an error
        // on the calling thread.
        try {
            System.loadLibrary("msaoaidsec");
            return true;
        } catch (UnsatisfiedLinkError e) {
            logError(TAG, "initInternal: native library missing, msg ==> " + e.getMessage());
            return false;
        }
    }

    /**
     * Messages are discarded whatever the debug flag.
     */
    public static void logInfo(String tag, String message) {
        // 不输出日志
    }

    public static void logWarn(String tag, String message) {
        // 不输出日志
    }

    public static void logError(String tag, String message) {
        // Errors reach the system log only in debug mode.
        if (debug) {
            Log.e(tag, message);
        }
    }

    public static void setOaid(String oaid) {
        OaidHelper.oaid = oaid;
    }

    public static String getCachedOaid() {
        return oaid;
    }

    public static Handler getMainHandler() {
        return mainHandler;
    }

    public static boolean isDebug() {
        return debug;
    }
}
