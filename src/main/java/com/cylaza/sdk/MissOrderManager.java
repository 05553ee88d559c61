package com.cylaza.sdk;

import android.app.Activity;
import android.util.Log;

import com.myapp.sdkproxy.OnPayListener;
import com.myapp.sdkproxy.PayOrder;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Lazily created singleton. Pays through the vivo SDK and keeps the orders vivo reports as paid but
 * not delivered (missed orders) until check_pay delivers them.
 */
public class MissOrderManager {

    private static MissOrderManager instance;

    private final List<OrderResultInfo> missOrders = new ArrayList<>();
    private boolean paying = false;

    public static MissOrderManager getInstance() {
        if (instance == null) {
            instance = new MissOrderManager();
        }

        return instance;
    }

    // The lifecycle calls have nothing to do: vivo reports missed orders on its own.
    public void onCreate(Activity activity) {
    }

    public void init(Activity activity) {
    }

    public void onResume(Activity activity) {
    }

    public void onPause(Activity activity) {
    }

    public void destroy() {
    }

    /**
     * True from pay until vivo answers.
     */
    public boolean isPaying() {
        return paying;
    }

    public void pay(Activity activity, String orderNo, PayOrder order, final OnPayListener listener) {
        paying = true;
        VivoUnionSDK.pay(activity, new OrderResultInfo(orderNo, order.getProductId()), new VivoPayCallback() {
            @Override
            public void onVivoPayResult(int code, OrderResultInfo info) {
                Log.e("Pay", "pay result " + code + " " + info.cpOrderNumber);
                paying = false;
                if (code == PAY_SUCCESS) {
                    listener.onPaySuccess();
                } else if (code == PAY_CANCEL) {
                    listener.onPayCanceled();
                } else {
                    listener.onPayFailure(code, "支付失败");
                }
            }
        });
    }

    /**
     * Keeps the orders vivo reports as paid but not delivered.
     */
    public void handleMissOrder(List orders) {
        for (Object order : orders) {
            missOrders.add((OrderResultInfo) order);
        }
    }

    /**
     * Success when a missed order of the order's product is kept; that order is then delivered and
     * dropped. Otherwise failure.
     */
    public void checkPay(Activity activity, String orderNo, PayOrder order, OnPayListener listener) {
        for (Iterator<OrderResultInfo> it = missOrders.iterator(); it.hasNext(); ) {
            if (it.next().productId.equals(order.getProductId())) {
                it.remove();
                listener.onPaySuccess();
                return;
            }
        }
        Log.e("Pay", "no paid order " + orderNo);
        listener.onPayFailure(VivoPayCallback.PAY_FAILED, "支付失败");
    }
}
