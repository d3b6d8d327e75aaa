// Stand-in for MagicIndicator ClipPagerTitleView: a one-line title drawn in the clip colour once its page
// is more than half entered (or selected), in the text colour otherwise.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class ClipPagerTitleView extends TextView implements IPagerTitleView {

    private int mTextColor;
    private int mClipColor;

    public ClipPagerTitleView(Context context) {
        super(context, null);
        setGravity(Gravity.CENTER);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.END);
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
        mTextColor = getCurrentTextColor();
    }

    @Override
    public void setTextColor(int color) {
        mTextColor = color;
        super.setTextColor(color);
    }

    public void setClipColor(int clipColor) {
        mClipColor = clipColor;
    }

    private void showClipped(boolean clipped) {
        super.setTextColor(clipped ? mClipColor : mTextColor);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        showClipped(true);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        showClipped(false);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        // MagicIndicator paints the clip colour over a part of the text that grows with the
        // percent, from the side given by leftToRight. This stub switches the whole title at 0.5
        // and ignores leftToRight.
        showClipped(leavePercent < 0.5f);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        showClipped(enterPercent >= 0.5f);
    }
}
