// Stand-in for the SDK proxy's protocol screen (outside code): the user agreement, accepted or refused.
package com.myapp.sdkproxy;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Finishes with RESULT_OK when accepted, RESULT_CANCELED when refused or left with back. */
public class ProtocolActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView text = new TextView(this);
        text.setText("用户协议与隐私政策：请阅读并同意后开始游戏。");
        layout.addView(text);
        layout.addView(button("同意", RESULT_OK));
        layout.addView(button("不同意", RESULT_CANCELED));
        setContentView(layout);
    }

    private Button button(String label, int result) {
        Button button = new Button(this);
        button.setText(label);
        button.setOnClickListener(v -> {
            setResult(result);
            finish();
        });
        return button;
    }
}
