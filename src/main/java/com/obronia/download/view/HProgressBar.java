/*
 * Draws a horizontal pill-shaped progress bar with a gradient fill, diagonal stripes and a marker
 * icon at the fill's head. The constructor reads colors, sizes and limits from XML attributes
 * before it builds the paints, because each paint takes its color from those fields. onMeasure
 * fixes the view height at the circle height. onSizeChanged builds the vertical gradient that
 * onDraw later puts on the fill paint. setProgress stores the value in a volatile field and calls
 * postInvalidate, so progress can be pushed from a non-UI thread.
 */
package com.obronia.download.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.obronia.download.R;

public class HProgressBar extends View {

    /**
     * Fill color of the rounded background window. The default is opaque black, and the
     * hProgress_bg_color attribute overrides it.
     */
    private int mProgress_bg_color = 0xff000000;
    /**
     * 外边框颜色
     */
    private int mProgress_outline_color = 0xffffffff;

    /**
     * Stroke color of the thin outline drawn just outside the progress fill, which appears only
     * while progress is above zero.
     */
    private int mProgress_inline_color = 0xffffffff;
    /**
     * 进度条画笔的渐变色
     */
    private int mProgress_color_start = 0xffffffff;
    /**
     * The gradient runs top to bottom, so the start color is at the top edge of the fill and this
     * color is at its bottom.
     */
    private int mProgress_color_end = 0xffffffff;
    /**
     * 园画笔的颜色
     */
    private int mProgress_circle_color = 0x00ffffff;
    /**
     * 进度条内部字体颜色
     */
    private int mProgress_text_color = 0xffffffff;

    /**
     * 进度条内部文字背景色
     */
    private int mProgress_text_bg_color = 0x50FFFFFF;
    /**
     * 条纹的颜色
     */
    private int mProgress_line_color = 0x33ffffff;
    /**
     * 控件的高度
     */
    private float mProgress_circle_height = 56;
    /**
     * 背景的高度
     */
    private float mProgress_height = 40;
    /**
     * 进度的高度
     */
    private float mProgress_bar_height = 30;

    /**
     * 最大进度
     */
    private float mMaxProgress = 100;
    /**
     * 条纹线的间距
     */
    private int mProgress_line_duration = 15;

    /**
     * 条纹线的宽度
     */
    private int mProgress_line_width = 10;
    /**
     * 条纹线的角度
     */
    private int mProgress_line_angle = 10;

    private Paint mProgressBgPaint;
    private Paint mOutLinePaint;
    private Paint mInLinePaint;
    private Paint mCirClePaint;
    private Paint mWhitePaint;
    private Paint mProgressPaint;
    private Paint mBitmapPaint;

    /**
     * Held as a float but read back truncated through getProgress. It is volatile because
     * setProgress may run on a worker thread while onDraw reads it on the UI thread.
     */
    private volatile float mProgress_progress_bar = 0;
    /**
     * These rectangles are allocated once in initDefStyleAttr and reset on every draw, so onDraw
     * creates no RectF objects.
     */
    private RectF rectFBg;
    private RectF rectF;
    private RectF rectF1;
    private RectF rectF2;
    private LinearGradient gradient;
    /**
     * Width taken from the measure spec. onDraw uses it in place of getWidth for all horizontal
     * layout.
     */
    private int mProgressWidth;

    public HProgressBar(Context context) {
        this(context, null);
    }

    public HProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HProgressBar(Context context, AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDefStyleAttr(attrs);

        mProgressBgPaint = new Paint();
        mProgressBgPaint.setColor(mProgress_bg_color);
        mProgressBgPaint.setAntiAlias(true);
        mOutLinePaint = new Paint();
        mOutLinePaint.setColor(mProgress_outline_color);
        mOutLinePaint.setAntiAlias(true);
        mOutLinePaint.setStrokeWidth(1);
        mOutLinePaint.setStyle(Paint.Style.STROKE);

        mInLinePaint = new Paint();
        mInLinePaint.setColor(mProgress_inline_color);
        mInLinePaint.setAntiAlias(true);
        mInLinePaint.setStrokeWidth(1);
        mInLinePaint.setStyle(Paint.Style.STROKE);

        mProgressPaint = new Paint();
        mProgressPaint.setAntiAlias(true);


        mWhitePaint = new Paint();
        mWhitePaint.setColor(mProgress_line_color);
        mWhitePaint.setAntiAlias(true);
        mBitmapPaint = new Paint();
        mBitmapPaint.setAntiAlias(true);

    }

    /**
     * Each attribute falls back to the field's current value. Dimensions are cast to int, so a
     * 20.5px size becomes 20, and progress and max are read as integers.
     */
    private void initDefStyleAttr(final AttributeSet attrs) {
        final TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.HProgress);
        mProgress_outline_color = attributes.getColor(R.styleable.HProgress_hProgress_outline_color, mProgress_outline_color);
        mProgress_inline_color = attributes.getColor(R.styleable.HProgress_hProgress_inline_color, mProgress_inline_color);
        mProgress_color_start = attributes.getColor(R.styleable.HProgress_hProgress_color_start, mProgress_color_start);
        mProgress_color_end = attributes.getColor(R.styleable.HProgress_hProgress_color_end, mProgress_color_end);
        mProgress_circle_color = attributes.getColor(R.styleable.HProgress_hProgress_circle_color, mProgress_circle_color);
        mProgress_text_color = attributes.getColor(R.styleable.HProgress_hProgress_text_color, mProgress_text_color);
        mProgress_text_bg_color = attributes.getColor(R.styleable.HProgress_hProgress_text_bg_color, mProgress_text_bg_color);
        mProgress_circle_height = (int) attributes.getDimension(R.styleable.HProgress_hProgress_circle_height, mProgress_circle_height);
        mProgress_height = (int) attributes.getDimension(R.styleable.HProgress_hProgress_height, mProgress_height);
        mProgress_bar_height = (int) attributes.getDimension(R.styleable.HProgress_hProgress_bar_height, mProgress_bar_height);
        mProgress_progress_bar = attributes.getInteger(R.styleable.HProgress_hProgress_progress_bar, (int) mProgress_progress_bar);
        mProgress_bg_color = attributes.getColor(R.styleable.HProgress_hProgress_bg_color, mProgress_bg_color);
        mMaxProgress = attributes.getInteger(R.styleable.HProgress_hProgress_maxProgress, (int) mMaxProgress);
        mProgress_line_duration = attributes.getInteger(R.styleable.HProgress_hProgress_line_duration, mProgress_line_duration);
        mProgress_line_width = attributes.getInteger(R.styleable.HProgress_hProgress_line_width, mProgress_line_width);
        mProgress_line_angle = attributes.getInteger(R.styleable.HProgress_hProgress_line_angle, mProgress_line_angle);

        rectFBg = new RectF();
        rectF = new RectF();
        rectF1 = new RectF();
        rectF2 = new RectF();

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The gradient spans y from 0 to the fill's bottom edge. With the defaults 56, 40 and 30:
        // vPadding is 8, hPadding is 5, and bottom is 30+5+8-5 = 38. This matches the bottom that
        // onDraw computes for the fill, and MIRROR tiling covers anything beyond it.
        float vPadding = (mProgress_circle_height - mProgress_height) / 2;
        float hPadding = (mProgress_height - mProgress_bar_height) / 2;
        float padding = 5;
        float bottom = (mProgress_bar_height + hPadding + vPadding) - padding;
        gradient = new LinearGradient(0, 0, 0, bottom, mProgress_color_start, mProgress_color_end, Shader.TileMode.MIRROR);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //宽度自适应，
        mProgressWidth = MeasureSpec.getSize(widthMeasureSpec);
        // The height ignores heightMeasureSpec and is always the circle height. The width is the
        // spec size whatever its mode.
        int height = (int) mProgress_circle_height;
        setMeasuredDimension(mProgressWidth, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float vPadding = (mProgress_circle_height - mProgress_height) / 2;
        float hPadding = (mProgress_height - mProgress_bar_height) / 2;
        float tmpHPadding = mProgress_circle_height / 2;
        // Travel length of the fill's right edge. With width 396 and the defaults: tmpHPadding is
        // 28 and hPadding is 5, so 396 - 66 - 30 = 300. At progress 50 of 100, pointLeft is 33 +
        // 15 + 150 = 198.
        float aliveWith = ((mProgressWidth - (tmpHPadding + hPadding) * 2) - mProgress_bar_height);
        float progressLeft = tmpHPadding + hPadding;
        float pointLeft = progressLeft + (mProgress_bar_height / 2)
                + (getProgress() * aliveWith / mMaxProgress);

        // The background window is inset by half the circle height on each side and centered
        // vertically, with its radius set to half its height.
        rectFBg.set(tmpHPadding, vPadding, mProgressWidth - tmpHPadding,
                mProgress_height + vPadding);
        //画背景窗口
        canvas.drawRoundRect(rectFBg, mProgress_height / 2, mProgress_height / 2,
                mProgressBgPaint);
        //画边框
        rectF.set(tmpHPadding, vPadding, mProgressWidth - tmpHPadding,
                mProgress_height + vPadding);
        // The outline reuses the same bounds as the background so the stroke sits exactly on its
        // edge.
        canvas.drawRoundRect(rectF, mProgress_height / 2, mProgress_height / 2,
                mOutLinePaint);
        //进度条
        float left = progressLeft;
        float top = vPadding + hPadding;
        // The fill is always at least one bar-height wide, so its rounded ends form a circle at
        // small progress. At 50 of 100 with width 396, right is 213. After the 5px inset, the fill
        // rect is left 38, top 18, right 208, bottom 38.
        float right = left + mProgress_bar_height + (getProgress() * aliveWith / mMaxProgress);
        float bottom = (mProgress_bar_height + hPadding + vPadding);
        float padding = 5;
        top = top + padding;
        bottom = bottom - padding;
        left = left + padding;
        right = right - padding;
        if (getProgress() > 0) {
            mProgressPaint.setShader(gradient);
            rectF1.set(left, top, right, bottom);
            canvas.drawRoundRect(rectF1, mProgress_bar_height / 2, mProgress_bar_height / 2,
                    mProgressPaint);
        }
        /**画白缝*/
        float lineAlive = (right - left);
        // Stripes are laid out over the inset fill width. Each stripe is mProgress_line_width wide
        // and repeats every width plus spacing, 25px by default.
        int aliveLine = mProgress_line_width;
        int oneLineWith = mProgress_line_duration + mProgress_line_width;
        // Stripes are drawn only when the fill is longer than one period plus one stripe, which is
        // 35px by default. At an empty bar the fill is 20px wide, so no stripes appear. At 50 of
        // 100 it is 170px, giving 6 stripes.
        if (lineAlive - oneLineWith - aliveLine > 0) {
            Path path = new Path();
            int canAdd = (int) (lineAlive / oneLineWith);
            for (int i = 0; i < canAdd; i++) {
                // Each stripe is clipped separately between save and restore, so one
                // parallelogram's clip never narrows the next one. The path's bottom edge runs
                // from b1 to b1+width, and its top edge is shifted right by width plus the angle
                // value, which slants the stripe.
                canvas.save();
                float b1 = i * oneLineWith + (left);
                float b2 = b1 + aliveLine;
                path.moveTo(b1, bottom);
                path.lineTo(b2, bottom);
                path.lineTo(b2 + aliveLine + mProgress_line_angle, top);
                path.lineTo(b2 + mProgress_line_angle, top);
                canvas.clipPath(path);
                canvas.drawColor(mProgress_line_color);
                canvas.restore();
                path.reset();
            }
        }
        //画内边框
        if (getProgress() > 0) {
            // The inner outline sits 1px outside the fill on every side and uses the background's
            // corner radius.
            rectF2.set(left - 1, top - 1, right + 1, bottom + 1);
            canvas.drawRoundRect(rectF2, mProgress_height / 2, mProgress_height / 2,
                    mInLinePaint);
        }

        if (getProgress() > 0&&getProgress()<100) {
            // The icon drawable is loaded and converted to a bitmap on every frame. It is hidden
            // at 0 and at 100 or more.
            Drawable rightIcon = getResources().getDrawable(R.drawable.icon_point_light);
            Bitmap rightLogo = drawableToBitmap(rightIcon);
            // Drawn from the top of the view, with its left edge 16px before the fill's head
            // position.
            canvas.drawBitmap(rightLogo, pointLeft - 16, 0, mBitmapPaint);
        }
    }

    /**
     * Renders a drawable at its intrinsic size, using ARGB_8888 unless the drawable reports itself
     * opaque. createBitmap rejects non-positive sizes, so the drawable must have a positive
     * intrinsic width and height.
     */
    public static final Bitmap drawableToBitmap(Drawable drawable) {
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                : Bitmap.Config.RGB_565;
        Bitmap bitmap = Bitmap.createBitmap(w, h, config);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    public int getProgress() {
        return (int) mProgress_progress_bar;
    }

    /**
     * Values above the maximum are logged and ignored, leaving the old progress. Negative values
     * are accepted.
     */
    public void setProgress(final int progress) {
        if (progress > mMaxProgress) {
            Log.e("HProgressBar Error", "progress must less than mMaxProgress");
            return;
        }
        mProgress_progress_bar = progress;
        postInvalidate();
    }

    /**
     * Triggers no redraw, so the new maximum shows on the next draw. A progress value already
     * above it is not rejected.
     */
    public void setMaxProgress(int maxProgress) {
        mMaxProgress = maxProgress;
    }
}
