/*
 * Opens a settings or launcher screen chosen by the device brand code from RomDetector, and falls
 * back to this app's own details page when that fails. jumpByRom maps each code to one jump
 * variant. Each variant calls launchTarget with package and class names from Codec.encodePair. The
 * retry variants chain try/catch blocks so that a failed start moves on to the next candidate, and
 * they throw only after the last one fails. launchTarget builds either a package launch intent or
 * an explicit component intent, and starts it from the given activity.
 */
package com.prisavia.location.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

// 应用跳转工具类
public class AppJumper {

    // 根据ROM类型跳转应用
    public static void jumpByRom(Activity activity) {
        // Exceptions from detection, from any branch, and from the default case all land in the
        // catch below, so callers of jumpByRom never see them.
        try {
            int romType = RomDetector.detectRomType();

            // Only codes 1–7 and 20 have a branch. Code 0 (no brand matched) and codes 8–19 reach
            // the default and throw.
            switch (romType) {
                case RomDetector.ROM_CODE_1: // 类型1
                    jumpWithFallbacks(activity);
                    break;
                case RomDetector.ROM_CODE_2: // 类型2
                    jumpPair(activity);
                    break;
                case RomDetector.ROM_CODE_3: // 类型3
                    jumpNullThrows(activity);
                    break;
                case RomDetector.ROM_CODE_4: // 类型4
                    jumpWithNullRetries(activity);
                    break;
                case RomDetector.ROM_CODE_5: // 类型5
                    jumpSimpleAlt(activity);
                    break;
                case RomDetector.ROM_CODE_6: // 类型6
                    jumpMixedRetries(activity);
                    break;
                case RomDetector.ROM_CODE_7: // 类型7
                    jumpNullSimple(activity);
                    break;
                case RomDetector.ROM_CODE_20: // 类型20
                    jumpSimple(activity);
                    break;
                default:
                    // The message is the encoded text with the code appended. The throw exists
                    // only to route unhandled codes into the details-page fallback.
                    throw new Exception(app.di.Codec.encodePair("", "") + romType);
            }

        } catch (Exception e) {
            e.printStackTrace();
            // This call sits inside the catch, so an exception it throws is not caught here and
            // reaches the caller.
            jumpToAppDetails(activity);
        }
    }

    /**
     * 简单跳转实现
     */
    public static void jumpSimple(Activity activity) {
        // A single attempt with an explicit component. There is no catch here, so a launch failure
        // propagates to jumpByRom, which opens the details page.
        launchTarget(
                activity,
                app.di.Codec.encodePair("", ""),
                app.di.Codec.encodePair("", "")
        );
    }

    /**
     * 先按指定组件跳转，失败后依次尝试直接启动应用
     */
    public static void jumpMixedRetries(Activity activity) throws Exception {
        // The first candidate is an explicit package and class. The next two use only a package's
        // launch intent.
        try {
            launchTarget(
                    activity,
                    app.di.Codec.encodePair("", ""),
                    app.di.Codec.encodePair("", "")
            );
        } catch (Exception e) {
            e.printStackTrace();
            try {
                // The null class name makes launchTarget ask PackageManager for this package's
                // launcher intent.
                launchTarget(
                        activity,
                        app.di.Codec.encodePair("", ""),
                        null
                );
            } catch (Exception e2) {
                e2.printStackTrace();
                try {
                    launchTarget(
                            activity,
                            app.di.Codec.encodePair("", ""),
                            null
                    );
                } catch (Exception e3) {
                    e3.printStackTrace();
                    // All three attempts failed. Throwing hands control to jumpByRom's
                    // details-page fallback.
                    throw new Exception(app.di.Codec.encodePair("", ""));
                }
            }
        }
    }

    /**
     * 简化版跳转
     */
    public static void jumpSimpleAlt(Activity activity) {
        launchTarget(
                activity,
                app.di.Codec.encodePair("", ""),
                app.di.Codec.encodePair("", "")
        );
    }

    /**
     * 无组件类名的跳转
     */
    public static void jumpNullSimple(Activity activity) {
        // A null class name selects the launch-intent path in launchTarget.
        launchTarget(
                activity,
                app.di.Codec.encodePair("", ""),
                null
        );
    }

    /**
     * 依次尝试直接启动多个应用，全部失败时抛出异常
     */
    public static void jumpWithNullRetries(Activity activity) throws Exception {
        // Four packages are tried in order by launch intent, and the first that starts
        // successfully ends the chain.
        try {
            launchTarget(
                    activity,
                    app.di.Codec.encodePair("", ""),
                    null
            );
        } catch (Exception e) {
            e.printStackTrace();
            try {
                launchTarget(
                        activity,
                        app.di.Codec.encodePair("", ""),
                        null
                );
            } catch (Exception e2) {
                e2.printStackTrace();
                try {
                    launchTarget(
                            activity,
                            app.di.Codec.encodePair("", ""),
                            null
                    );
                } catch (Exception e3) {
                    e3.printStackTrace();
                    try {
                        launchTarget(
                                activity,
                                app.di.Codec.encodePair("", ""),
                                null
                        );
                    } catch (Exception e4) {
                        e4.printStackTrace();
                        // Reached only when all four starts threw.
                        throw new Exception(app.di.Codec.encodePair("", ""));
                    }
                }
            }
        }
    }

    /**
     * 直接启动应用，失败时异常交由调用方处理
     */
    public static void jumpNullThrows(Activity activity) throws Exception {
        // The declared throws adds no handling, and any launch exception goes straight to
        // jumpByRom.
        launchTarget(
                activity,
                app.di.Codec.encodePair("", ""),
                null
        );
    }

    /**
     * 两参数跳转
     */
    public static void jumpPair(Activity activity) {
        launchTarget(
                activity,
                app.di.Codec.encodePair("", ""),
                app.di.Codec.encodePair("", "")
        );
    }

    /**
     * 依次尝试四个组件，全部失败时抛出异常
     */
    public static void jumpWithFallbacks(Activity activity) throws Exception {
        // Four explicit package/class pairs are tried in order, and each failure is logged before
        // the next attempt.
        try {
            launchTarget(
                    activity,
                    app.di.Codec.encodePair("", ""),
                    app.di.Codec.encodePair("", "")
            );
        } catch (Exception e) {
            e.printStackTrace();
            try {
                launchTarget(
                        activity,
                        app.di.Codec.encodePair("", ""),
                        app.di.Codec.encodePair("", "")
                );
            } catch (Exception e2) {
                e2.printStackTrace();
                try {
                    launchTarget(
                            activity,
                            app.di.Codec.encodePair("", ""),
                            app.di.Codec.encodePair("", ""))
                    ;
                } catch (Exception e3) {
                    e3.printStackTrace();
                    try {
                        launchTarget(
                                activity,
                                app.di.Codec.encodePair("", ""),
                                app.di.Codec.encodePair("", "")
                        );
                    } catch (Exception e4) {
                        e4.printStackTrace();
                        // Reached only when all four component starts threw.
                        throw new Exception(app.di.Codec.encodePair("", ""));
                    }
                }
            }
        }
    }

    /**
     * 跳转到应用详情页
     */
    public static void jumpToAppDetails(Activity activity) {
        Intent intent = new Intent();
        // NEW_TASK lets the details screen open as its own task rather than inside this activity's
        // stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(app.di.Codec.encodePair("", ""));

        // Uri.fromParts builds scheme:ssp from the encoded scheme and this app's package name,
        // with no fragment, so the page shown is for this app itself.
        Uri uri = Uri.fromParts(
                app.di.Codec.encodePair("", ""),
                activity.getPackageName(),
                null
        );
        intent.setData(uri);
        activity.startActivity(intent);
    }

    /**
     * 执行应用跳转
     */
    public static void launchTarget(Activity activity, String packageName, String className) {
        Intent intent;

        // TextUtils.isEmpty is true for null and for "", so callers pass null to choose the
        // launch-intent path.
        if (TextUtils.isEmpty(className)) {
            // PackageManager returns the package's launcher-activity intent here, or null when the
            // package has none.
            intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
        } else {
            intent = new Intent();
            // The action is set as well as the explicit component, so both go out in the same
            // intent.
            intent.setAction(app.di.Codec.encodePair("", ""));
            ComponentName component = new ComponentName(packageName, className);
            intent.setComponent(component);
        }

        // When no activity matches, startActivity throws ActivityNotFoundException, and the retry
        // chains catch that exception to move on to their next candidate.
        activity.startActivity(intent);
    }
}
