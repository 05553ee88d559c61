// Stand-in for the vendor account and payment SDK (outside code): sign-in events.
package com.vivo.unionsdk.open;

public interface VivoAccountCallback {
    void onVivoAccountLogin(String name, String openId, String token);

    void onVivoAccountLoginCancel();

    void onVivoAccountLogout(int code);
}
