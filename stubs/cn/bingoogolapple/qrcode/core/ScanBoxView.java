// Stand-in for BGAQRCode cn.bingoogolapple.qrcode.core.ScanBoxView: the scan frame over the preview,
// here a plain view.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.view.View;

public class ScanBoxView extends View {

    public ScanBoxView(Context context) {
        super(context);
    }

    public void setTipText(String tipText) {
        // The tip text is ignored here, while the library draws it in the scan box.
        invalidate();
    }
}
