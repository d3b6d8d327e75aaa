// Stand-in for BGAQRCode cn.bingoogolapple.qrcode.core.ScanBoxView: the scan frame over the preview,
// here a plain view keeping its tip text.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.view.View;

public class ScanBoxView extends View {

    private String tipText;

    public ScanBoxView(Context context) {
        super(context);
    }

    public void setTipText(String tipText) {
        this.tipText = tipText;
        invalidate();
    }

    public String getTipText() {
        return tipText;
    }
}
