// Stand-in for the camera QR-code scanner module (zxing.android.CaptureActivity), which no registry
// here serves. There is no camera: the code to "scan" comes in the start Intent's extra
// "stub_code" and goes back as RESULT_OK in the extra "codedContent"; without one the scan is
// cancelled (RESULT_CANCELED).
package zxing.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CaptureActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String code = getIntent().getStringExtra("stub_code");
        if (code != null) {
            setResult(RESULT_OK, new Intent().putExtra("codedContent", code));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
