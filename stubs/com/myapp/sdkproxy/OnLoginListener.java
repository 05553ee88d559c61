// Stand-in for the SDK proxy's OnLoginListener (outside code): the signed-in user's id.
package com.myapp.sdkproxy;

public interface OnLoginListener {
    void onLoginSuccess(String userId);
}
