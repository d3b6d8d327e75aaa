/*
 * An image view that draws expanding ring outlines over its image and redraws itself every frame.
 * Each ring in mRipples starts at the content radius and grows one pixel per frame until it passes
 * half the measured width. A new ring is added once the newest has moved a few pixels outward, so
 * the rings follow one another continuously.
 */
package com.kx.mallwin.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.obronia.util.SizeUtils;

import java.util.ArrayList;
import java.util.List;

public class LivingAvatarImageView extends AppCompatImageView{


    private int borderWidth;
    private int borderColor;
    private Paint mBorderPaint;
    private float mWidth;
    private float mHeight;

    private int mSpeed = 1;

    private List<Circle> mRipples;

    /**
     * A ring's current radius in pixels and the alpha its outline is drawn with.
     */
    class Circle {
        int width;//圆当前的半径值
        int alpha = 255;

        public Circle(){

        }
        Circle (int w ,int a) {
            width = w;
            alpha = a;
        }
    }

    private Context context;

    public LivingAvatarImageView(Context context) {
        super(context);
        init();
    }

    /**
     * Reused as the first ring whenever the list becomes empty.
     */
    private Circle startCircle = new Circle();

    public LivingAvatarImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();

    }

    public LivingAvatarImageView(Context context, AttributeSet attrs,int defStyleAttr){
        super(context,attrs,defStyleAttr);
        init();
    }

    public void init(){
        context = getContext();
        mBorderPaint = new Paint();
        mBorderPaint.setAntiAlias(true);
        // The stroke is 1dp wide; its colour is left at the Paint default.
        mBorderPaint.setStrokeWidth(SizeUtils.dp2px(context, 1.0f));
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mRipples = new ArrayList<>();

    }

    public void startAnim() {

    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int myWidthSpecMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int myWidthSpecSize = View.MeasureSpec.getSize(widthMeasureSpec);
        int myHeightSpecMode = View.MeasureSpec.getMode(heightMeasureSpec);
        int myHeightSpecSize = View.MeasureSpec.getSize(heightMeasureSpec);

        // 精确尺寸时直接使用，否则默认 70dp
        if (myWidthSpecMode == View.MeasureSpec.EXACTLY) {
            mWidth   = myWidthSpecSize;
        } else {
            mWidth = SizeUtils.dp2px(context, 70);
        }
        if (myHeightSpecMode == View.MeasureSpec.EXACTLY) {
            mHeight  = myHeightSpecSize;
        } else {
            mHeight = SizeUtils.dp2px(context, 70);
        }

        // Any spec that is not EXACTLY yields 70dp regardless of the image; mWidth and mHeight are
        // kept for onDraw.
        setMeasuredDimension((int)mWidth, (int)mHeight);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Drawing the image first puts the rings on top of it.
        super.onDraw(canvas);
        //画控件
        canvas.save();

        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();

        //圆的半径为去掉左右内边距后宽度的一半
        int realWidth = (int)mWidth;


        int viewWidth = realWidth - paddingLeft - paddingRight;

        // Worked example at 3x density: mWidth of 210px with 30px padding on each side gives
        // viewWidth 150 and radius 75.
        int radius = viewWidth/2;


        //绘制动画
        if(mRipples.isEmpty()) {
            startCircle.width =radius ;
            mRipples.add((startCircle));
        }

        for (int i = 0; i < mRipples.size(); i++) {
            Circle circle = mRipples.get(i);
            Log.e("zhongcg","mRipples.get(mRipples.size() - 1).width -> " + mRipples.get(mRipples.size() - 1).width);

            mBorderPaint.setAlpha(circle.alpha);

            //半径要减去画笔宽度，避免边框超出圆
            canvas.drawCircle(paddingLeft + radius, paddingTop +radius, circle.width-mBorderPaint.getStrokeWidth(), mBorderPaint);

            // Rings are removed once their radius exceeds half the full width, padding included.
            // In the example that is past 105px, so each ring grows from 75 to 106.
            if (circle.width > mWidth / 2f) {
                mRipples.remove(i);
            } else {
                circle.width+=mSpeed;
            }
        }

        // The stroke width, already in pixels, is converted again as dp. With a 3px stroke,
        // dp2px(5) is 15px, so in the example the next ring appears when the newest passes 90px.
        if(mRipples.size() > 0 && mRipples.get(mRipples.size()-1).width > radius + SizeUtils.dp2px(context, mBorderPaint.getStrokeWidth()+2) ) {
            Log.e("zhongcg"," add startCircle -> " + radius);
            mRipples.add(new Circle( radius , 255));
        }

        //通过 invalidate() 不停地重绘
        invalidate();




        canvas.restore();

    }

}
