// Stand-in for the SDK proxy's OnExitListener (outside code): the player confirmed leaving the game.
package com.myapp.sdkproxy;

public interface OnExitListener {
    void onExitConfirm();
}
