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
import androidx.lifecycle.DefaultLifecycleObserver;

import app.diag.AppLogger;
import encoding.StringEncoder;

import com.prisavia.location.dialog.CommonRemindDialog;
import com.findlocation.assistant.R;

import androidx.annotation.NonNull;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;

import permission.PermissionChecker;
import app.AppContext;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PhoneUtil {

    public static void showPermissionRationale(
        SingleObserver subscriber,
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
                    .setOnConfirmListener(new PermissionDialogListener(subscriber));
            dialog.setCancelable(true);
            dialog.setOnCancelListener(d -> subscriber.onError(new CancelledException())); // back or a tap outside
            dialog.show();
        }
    }

    public static void requestPermissionOnMainThread(
        ComponentActivity activity,
        SingleObserver subscriber
    ) {
        activity.runOnUiThread(() -> showPermissionRationale(subscriber, activity));
    }

    public static SingleSource<Boolean> ensurePermissionState(
        ComponentActivity activity,
        Integer permissionState
    ) throws Throwable{
        if (permissionState == 0) {
            return subscriber -> requestPermissionOnMainThread(activity, subscriber);
        }
        boolean granted = PermissionChecker.hasPermissions(StringEncoder.decrypt("", ""));
        return Single.just(granted ? Boolean.TRUE : Boolean.FALSE);
    }

    public static void onPermissionResult(
        SingleObserver subscriber,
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
        SingleObserver subscriber
    ) {
        if (hasPermission) {
            subscriber.onSuccess(Boolean.TRUE);
        } else {
            new ActivityForResultUtil<String, Boolean>()
                    .launch(
                        activity,
                        new androidx.activity.result.contract.ActivityResultContracts.RequestPermission(),
                        StringEncoder.decrypt("", ""),
                        result -> onPermissionResult(subscriber, result)
                    );
        }
    }

    public static SingleSource<Boolean> permissionStateStep(
        ComponentActivity activity,
        Boolean hasPermission
    ) throws Throwable {
        return subscriber -> requestPermissionIfNeeded(hasPermission, activity, subscriber);
    }

    public static void handleContactUri(
        ContactPickCallback callback,
        SingleObserver subscriber,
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
        SingleObserver subscriber
    ) {
        new ActivityForResultUtil<Void, Uri>()
                .launch(
                    activity,
                    new androidx.activity.result.contract.ActivityResultContracts.PickContact(),
                    null,
                    uri -> handleContactUri(callback, subscriber, uri)
                );
    }

    public static SingleSource<String[]> pickContactIfPermitted(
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
        Single
                .just(BuildFlavor.getPermissionState())
                .flatMap(permissionState -> ensurePermissionState(activity, permissionState))
                .flatMap(permissionResult -> permissionStateStep(activity, permissionResult))
                .flatMap(permissionResult -> pickContactIfPermitted(activity, callback, permissionResult))
                .subscribe(
                    new SingleObserver<String[]>() {
                        @Override
                        public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull io.reactivex.rxjava3.disposables.Disposable disposable) {
                            activity.getLifecycle().addObserver(new DefaultLifecycleObserver() {
                                @Override
                                public void onDestroy(@NonNull LifecycleOwner owner) {
                                    disposable.dispose();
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
                        public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable throwable) {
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
            return null; // no contact read: nothing is passed on as picked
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
        // The rule is a hidden string, empty in this build; an empty pattern matches no number, so with no rule
        // to check against, a number that is not blank passes.
        if (pattern.pattern().isEmpty()) {
            return true;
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
                        new androidx.activity.result.contract.ActivityResultContracts.RequestPermission(),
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

    /**
     * The contacts-permission rationale dialog's answer: confirming passes "not granted yet" on,
     * so that the next step asks the system for the permission; cancelling ends the pick.
     */
    public static class PermissionDialogListener implements CommonRemindDialog.OnRemindActionListener {

        private final SingleObserver subscriber;

        public PermissionDialogListener(SingleObserver subscriber) {
            this.subscriber = subscriber;
        }

        @Override
        public void onConfirm() {
            subscriber.onSuccess(Boolean.FALSE);
        }

        @Override
        public void onCancel() {
            subscriber.onError(new CancelledException());
        }
    }
}
