/*
 * Static hub for in-app payments that shares the activity and a main-looper Handler with the tasks
 * and listeners of this package. init must run first, since pay, showToast and
 * checkPendingPayments all post to mainHandler, which is null until then. A payment goes from pay
 * to PayTask, which stores the pay id in GameStorage before calling SdkProxy. The listeners reset
 * that id to -1 when a result arrives, so a positive stored id marks an order that was started but
 * never answered. checkPendingPayments posts a CheckPayTask that rechecks such an order.
 */
package com.galvolio.popstar.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.galvolio.lib.entity.group.EntityGroup;
import com.galvolio.popstar.sdk.gift.DialogBase;
import com.galvolio.popstar.sdk.gift.GiftDialog;
import com.galvolio.popstar.storage.GameStorage;

import java.util.HashMap;

public class PayManager {

    /**上下文*/
    static Activity activity;
    /**UI线程处理器*/
    private static Handler mainHandler;

    /**
     * Static table filled once, in the initializer below, with twelve entries keyed by three-digit
     * strings.
     */
    public static HashMap<String, ProductInfo> products = new HashMap<>();
    static {
        products.put("001", new ProductInfo("204"));
        products.put("002", new ProductInfo("101"));
        products.put("003", new ProductInfo("202"));
        products.put("004", new ProductInfo("401"));
        products.put("005", new ProductInfo("402"));
        products.put("006", new ProductInfo("201"));
        products.put("007", new ProductInfo("301"));
        products.put("008", new ProductInfo("302"));
        products.put("009", new ProductInfo("303"));
        products.put("010", new ProductInfo("205"));
        products.put("011", new ProductInfo("203"));
        products.put("012", new ProductInfo("206"));
    }

    private static DialogBase pendingOrder = null;

    /**本次支付是否已经解锁*/
    public static boolean vipUnlocked = false;

    /**保存当前订单的支付状态*/
    static void saveSettingValue(int pid) {
        GameStorage.setPayId(activity, pid);
    }

    public static interface PayMarkerCallback {

    }

    /**检查是否有待支付的订单，订单被中断的情况*/
    public static void checkPendingPayments() {
        mainHandler.post(new CheckPayTask());
    }

    /**处理支付结果
     * */
    static void clearPayState(int payid, int paystate, String paylabel) {
        // Only the stored id is reset. The state and label arguments are not read, and -1 makes
        // CheckPayTask skip its check.
        GameStorage.setPayId(activity, -1);
    }

    public interface PayListener {
        /**支付成功*/
        void onPaySuccess();
        /**支付取消*/
        void onPayCanceled();

        /**支付失败*/
        void onPayFailure(int errCode, String errMsg);
    }

    static void showToast(String res) {
        mainHandler.post(new ToastTask(res));
    }

    /**初始化*/
    public static void init(Activity ins) {
        activity = ins;
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**发起支付请求*/
    public static void pay(int payid, PayListener listener) {
        // The task is posted rather than run inline, so the SDK call runs on the main thread from
        // whatever thread calls pay.
        mainHandler.post(new PayTask(payid, listener));
    }

    public static void showPayOrder(EntityGroup group, int id) {
        GiftDialog dialog = new GiftDialog(group, id);
        if (!dialog.isShowing()) {
            dialog.showWithAnimation();
        }
    }

    public static void showPayOrderWithText(EntityGroup group, String content, int iconId) {
    }

    public static void reservedHook() {
    }
}
