// Stand-in for the SDK proxy's BaseActivity (outside code): initialises the proxy with the Application.
package com.myapp.sdkproxy.app;

import android.app.Activity;
import android.os.Bundle;

import com.myapp.sdkproxy.SdkProxy;

public class BaseActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SdkProxy.init(getApplication());
    }
}
