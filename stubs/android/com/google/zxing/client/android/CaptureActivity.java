/*
 * Stand-in for the zxing camera scanner's CaptureActivity (not served; see README.md): the code is
 * typed into a text field instead of scanned, and the button returns it as "RESULT" with RESULT_OK.
 */
package com.google.zxing.client.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EditText code = new EditText(this);
        code.setHint("序列号");
        Button done = new Button(this);
        done.setText("确定");
        done.setOnClickListener(v -> {
            // Returns RESULT_OK even for an empty field, while the scanner returns only after it
            // has decoded a code.
            setResult(RESULT_OK, new Intent().putExtra("RESULT", code.getText().toString()));
            finish();
        });
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(code);
        layout.addView(done);
        setContentView(layout);
    }
}
