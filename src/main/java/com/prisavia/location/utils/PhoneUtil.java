package com.prisavia.location.utils;

import config.BuildFlavor;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.h_2;
import androidx.lifecycle.i_2;

import app.diag.AppLogger;
import encoding.StringEncoder;

import com.prisavia.location.dialog.CommonRemindDialog;
import com.findlocation.assistant.R;

import d.o0_2;

import i4.r0_2;
import i4.u0_2;
import i4.x0_2;

import permission.PermissionChecker;
import common.AppContext;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PhoneUtil {

    public static void showPermissionRationale(
        u0_2 subscriber,
        ComponentActivity activity
    ) {
        if (PermissionChecker.hasPermissions(StringEncoder.decrypt("", ""))) {
            subscriber.onSuccess(Boolean.TRUE);
        } else {
            CommonRemindDialog dialog = new CommonRemindDialog(activity);
            dialog.setTitleText(R.string.reminder)
                    .setPositiveText(R.string.go_request_contacts_permission)
                    .setShowCancel(false)
                    .setContent(R.string.request_contacts_content)
                    .setOutsideCancelable(true)
                    .setOnConfirmListener(new PhoneUtil$PermissionDialogListener(subscriber));
            dialog.setCancelable(true);
            dialog.show();
        }
    }

    public static void requestPermissionOnMainThread(
        ComponentActivity activity,
        u0_2 subscriber
    ) {
        activity.runOnUiThread(() -> showPermissionRationale(subscriber, activity));
    }

    public static x0_2<Boolean> ensurePermissionState(
        ComponentActivity activity,
        Integer permissionState
    ) throws Throwable{
        if (permissionState == 0) {
            return subscriber -> requestPermissionOnMainThread(activity, subscriber);
        }
        boolean granted = PermissionChecker.hasPermissions(StringEncoder.decrypt("", ""));
        return r0_2.O0(granted ? Boolean.TRUE : Boolean.FALSE);
    }

    public static void onPermissionResult(
        u0_2 subscriber,
        Boolean granted
    ) {
        if (granted) {
            subscriber.onSuccess(Boolean.TRUE);
        } else {
            subscriber.onError(new PermissionDeniedException());
        }
    }

    public static void requestPermissionIfNeeded(
        Boolean hasPermission,
        ComponentActivity activity,
        u0_2 subscriber
    ) {
        if (hasPermission) {
            subscriber.onSuccess(Boolean.TRUE);
        } else {
            new ActivityForResultUtil<String, Boolean>()
                    .launch(
                        activity,
                        new c.b_2.m_2(),
                        StringEncoder.decrypt("", ""),
                        result -> onPermissionResult(subscriber, result)
                    );
        }
    }

    public static x0_2<Boolean> permissionStateStep(
        ComponentActivity activity,
        Boolean hasPermission
    ) throws Throwable {
        return subscriber -> requestPermissionIfNeeded(hasPermission, activity, subscriber);
    }

    public static void handleContactUri(
        ContactPickCallback callback,
        u0_2 subscriber,
        Uri uri
    ) {
        if (uri != null) {
            if (callback != null) {
                String[] contactInfo = queryContact(uri);
                if (contactInfo == null) {
                    return;
                }
                subscriber.onSuccess(contactInfo);
            }
        } else {
            subscriber.onError(new CancelledException());
        }
    }

    public static void launchContactPicker(
        ComponentActivity activity,
        ContactPickCallback callback,
        u0_2 subscriber
    ) {
        new ActivityForResultUtil<Void, Uri>()
                .launch(
                    activity,
                    new c.b_2.i_2(),
                    null,
                    uri -> handleContactUri(callback, subscriber, uri)
                );
    }

    public static x0_2<String[]> pickContactIfPermitted(
        ComponentActivity activity,
        ContactPickCallback callback,
        Boolean permissionGranted
    ) throws Throwable{
        return subscriber -> launchContactPicker(activity, callback, subscriber);
    }

    public static void pickContact(
        ComponentActivity activity,
        ContactPickCallback callback
    ) {
        r0_2
                .O0(BuildFlavor.getPermissionState())
                .s0(permissionState -> ensurePermissionState(activity, permissionState))
                .s0(permissionResult -> permissionStateStep(activity, permissionResult))
                .s0(permissionResult -> pickContactIfPermitted(activity, callback, permissionResult))
                .d(
                    new u0_2<String[]>() {
                        @Override
                        public void a(@h4.f_2 j4.f_2 disposable) {
                            activity.getLifecycle().a(new i_2() {
                                @Override
                                public void a(LifecycleOwner owner) {
                                    h_2.d(this, owner);
                                }

                                @Override
                                public void c(LifecycleOwner owner) {
                                    h_2.a(this, owner);
                                }

                                @Override
                                public void f(LifecycleOwner owner) {
                                    h_2.c(this, owner);
                                }

                                @Override
                                public void onDestroy(@o0_2 LifecycleOwner owner) {
                                    h_2.b(this, owner);
                                    disposable.e();
                                }

                                @Override
                                public void onStart(LifecycleOwner owner) {
                                    h_2.e(this, owner);
                                }

                                @Override
                                public void onStop(LifecycleOwner owner) {
                                    h_2.f(this, owner);
                                }
                            });
                        }

                        @Override
                        public void onSuccess(String[] result) {
                            if (callback != null) {
                                callback.onContactPicked(result[0], stripSpaces(result[1]));
                            }
                        }

                        @Override
                        public void onError(@h4.f_2 Throwable throwable) {
                            if (throwable instanceof CancelledException) {
                                if (callback != null) {
                                    callback.onCancelled();
                                }
                            } else if (throwable instanceof PermissionDeniedException) {
                                if (callback != null) {
                                    callback.onPermissionDenied();
                                }
                            }
                        }
                    }
                );
    }

    public static String[] queryContact(Uri uri) {
        if (uri == null) {
            return null;
        }
        String phone = null;
        String name = null;

        Cursor cursor = null;
        try {
            // 创建内容解析者
            ContentResolver contentResolver = AppContext.getContext().getContentResolver();
            cursor = contentResolver.query(uri,
                    null,
                    null,
                    null,
                    null);
            while (cursor != null && cursor.moveToFirst()) {
                // 获取联系人姓名
                int nameFieldColumnIndex = cursor.getColumnIndex(StringEncoder.decrypt("", ""));
                name = cursor.getString(Math.max(nameFieldColumnIndex, 0));
                // 获取联系人ID
                int contactIdColumnIndex = cursor.getColumnIndex(StringEncoder.decrypt("", ""));
                String contactId = cursor.getString(Math.max(contactIdColumnIndex, 0));
                // 通过联系人ID获取联系人手机号码
                Cursor phones = AppContext.getContext().getContentResolver().query(
                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        null,
                        StringEncoder.decrypt("", "") + contactId,
                        null,
                        null);
                if (phones != null && phones.moveToFirst()) {
                    // 获取联系人手机号码
                    int phoneNumberIndex = phones.getColumnIndex(StringEncoder.decrypt("", ""));
                    phone = phones.getString(Math.max(phoneNumberIndex, 0));
                }
                if (phones != null) {
                    phones.close();
                }
                break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // 关闭cursor
            if (cursor != null) {
                cursor.close();
            }

        }

        return new String[]{name, phone};
    }

    public static String stripSpaces(String phone) {
        // 去掉所有的空格
        if (phone == null) {
            return null;
        }
        String phoneString = phone.replaceAll(" ", "");
        return phoneString;
    }

    public static boolean isValidPhone(String phone) {
        // 使用正则表达式验证
        Pattern pattern = Pattern.compile(StringEncoder.decrypt("", ""));
        if (phone == null) {
            return false;
        }
        // 去掉空格
        phone = phone.trim();
        // 为空则也立即返回
        if (TextUtils.isEmpty(phone)) {
            return false;
        }
        Matcher matcher = pattern.matcher(phone);
        return matcher.matches();
    }

    public static class CancelledException extends Exception {
    }

    public static class PermissionDeniedException extends Exception {
    }

    public interface ContactPickCallback {
        void onContactPicked(String name, String number);

        void onCancelled();

        void onPermissionDenied();
    }

    // 请求通讯录权限，权限申请完成之后的结果回调写在回调方法里
    public static void requestContactsPermission(ComponentActivity activity, PermissionCallback callback) {
        AppLogger.logMessage(StringEncoder.decrypt("", ""));
        new ActivityForResultUtil<String, Boolean>()
                .launch(
                        activity,
                        new c.b_2.m_2(),
                        StringEncoder.decrypt("", ""),
                        new ActivityResultCallback<Boolean>() {
                            @Override
                            public void onActivityResult(Boolean result) {
                                if (result) {
                                    AppLogger.logMessage(StringEncoder.decrypt("", ""));
                                    if (callback != null) {
                                        callback.onSuccess();
                                    }
                                } else {
                                    AppLogger.logMessage(StringEncoder.decrypt("", ""));
                                    if (callback != null) {
                                        callback.onDenied();
                                    }
                                }
                            }
                        }
                );
    }

    public interface PermissionCallback {
        void onSuccess();
        void onDenied();
    }
}
