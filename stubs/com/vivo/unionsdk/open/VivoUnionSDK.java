// Stand-in for the vendor account and payment SDK (outside code).
// Sign-in answers a local guest account; exit asks with an AlertDialog. Payment is a billing stand-in:
// every payment answers unpaid (PAY_FAILED), and it reports no missed orders. Only a test's own call
// changes that, through the two test hooks:
//   setPaidForTest(true)               - payments answer paid (PAY_SUCCESS) until setPaidForTest(false);
//   addMissOrderForTest(orderNo, pid)  - reports one paid-but-undelivered order to the MissOrderEventHandler.
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;

public final class VivoUnionSDK {
    private static VivoAccountCallback accountCallback;
    private static MissOrderEventHandler missOrderHandler;
    private static boolean paid;

    private VivoUnionSDK() {
    }

    private static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    public static void onPrivacyAgreed(Context context) {
    }

    public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
        accountCallback = callback;
    }

    public static void login(Activity activity) {
        post(() -> accountCallback.onVivoAccountLogin("游客", "guest0001", "guesttoken"));
    }

    public static void reportLoginResult(Activity activity, String code, String message) {
    }

    public static void exit(Activity activity, VivoExitCallback callback) {
        new AlertDialog.Builder(activity)
                .setMessage("确定要退出游戏吗？")
                .setPositiveButton("退出", (dialog, which) -> callback.onExitConfirm())
                .setNegativeButton("取消", (dialog, which) -> callback.onExitCancel())
                .show();
    }

    public static void registerMissOrderEventHandler(Context context, MissOrderEventHandler handler) {
        missOrderHandler = handler;
    }

    /** Answers PAY_FAILED, or PAY_SUCCESS only while a test has set paid. */
    public static void pay(Activity activity, OrderResultInfo order, VivoPayCallback callback) {
        int code = paid ? VivoPayCallback.PAY_SUCCESS : VivoPayCallback.PAY_FAILED;
        post(() -> callback.onVivoPayResult(code, order));
    }

    /** Test hook: payments answer paid while set. */
    public static void setPaidForTest(boolean paidForTest) {
        paid = paidForTest;
    }

    /** Test hook: reports one missed order (paid, not delivered) to the registered handler. */
    public static void addMissOrderForTest(String cpOrderNumber, String productId) {
        missOrderHandler.process(Collections.singletonList(new OrderResultInfo(cpOrderNumber, productId)));
    }
}
