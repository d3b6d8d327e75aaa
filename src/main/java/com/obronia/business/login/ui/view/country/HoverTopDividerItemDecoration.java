/*
 * Draws alphabetical section headers and thin dividers for a vertical RecyclerView, with the
 * current section's header pinned to the top. Group names come from the OnGroupListener by adapter
 * position and are upper-cased. A row starts a group when it is position 0 or its name differs
 * from the previous row's. getItemOffsets reserves 30dp above each group's first row and 0.5dp
 * above the others. onDraw fills those gaps with a band and letter or a thin line, and onDrawOver
 * paints the pinned header, pushing it up as the next group's first row arrives.
 */
package com.obronia.business.login.ui.view.country;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obronia.business.login.R;
import com.obronia.util.SizeUtils;

public class HoverTopDividerItemDecoration extends RecyclerView.ItemDecoration {
    private static final String TAG = "HoverTopDivider";
    private final Context context;
    private final OnGroupListener listener; //用于获取组名回调
    /**
     * Height in pixels of the header band above each group's first row, converted from 30dp.
     */
    private final int groupDividerHeight; //分组 Item 分割线高度
    private final int itemDividerHeight; //Item 分割线高度

    private Paint dividerPaint, topDividerPaint; //Item 分割线画笔、分组 Item 分割线画笔
    private Paint textPaint; //文字画笔

    private int dividerPaddingLeft; //分割线距左侧位置
    private int dividerPaddingRight; //分割线距离右侧位置

    //分组分割线
    public HoverTopDividerItemDecoration(Context context, OnGroupListener listener) {
        super();
        this.context = context;
        this.listener = listener;
        this.groupDividerHeight = SizeUtils.dp2px(context, 30f);
        this.itemDividerHeight = SizeUtils.dp2px(context, 0.5f);
        initPaint();
    }

    private void initPaint() {
        //Item 分割线画笔
        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setColor(Color.parseColor("#f5f5f5"));
        dividerPaint.setStyle(Paint.Style.FILL);

        //分组 Item 分割线画笔
        topDividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        topDividerPaint.setColor(context.getResources().getColor(R.color.grey));
        topDividerPaint.setStyle(Paint.Style.FILL);

        //文字画笔
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG); //抗锯齿
        textPaint.setColor(context.getResources().getColor(R.color.black));
        textPaint.setTextSize(SizeUtils.dp2px(context, 14f));
    }

    //返回Item 偏移量
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int pos = parent.getChildAdapterPosition(view);
        String groupName = getGroupName(pos);

        // Without a listener the group name is null and no space is reserved, so rows sit flush.
        if (groupName == null) {
            return;
        }

        //只有是同一组的第一个才显示悬停栏
        if (pos == 0 || isGroupFirst(pos)) {
            //第一个的 Item 分割线空间为分组分割线高度
            outRect.top = groupDividerHeight;
        } else {
            //其他的 Item 分割线空间为普通量分割线高度
            outRect.top = SizeUtils.dp2px(context, 0.5f);
        }
    }

    //普通的绘制
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            View childView = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(childView);
            // The gap reserved in getItemOffsets lies directly above the child, so the child's top
            // is the bottom edge of whatever is drawn there.
            int bottom = childView.getTop();
            int left = parent.getPaddingLeft(); //分组 Item 分割线左侧偏移
            int right = parent.getPaddingRight(); //分组 Item 分割线右侧偏移


            //绘制 Item 分割线
            if (isGroupFirst(position)) {
                //绘制分组分割线
                int top = bottom - groupDividerHeight;
                Log.d(TAG, "onDraw: top = " + top + ",bottom = " + bottom);
                // The letter is centred vertically in the band by taking the band's middle minus
                // half of descent plus ascent; with top 0, bottom 90, ascent -30 and descent 8 the
                // baseline is 45 + 11 = 56.
                c.drawRect(left + dividerPaddingLeft, top, childView.getWidth() - right - dividerPaddingRight, bottom, dividerPaint);

                //计算文字绘制位置，即位于分组分割线区域的垂直中间位置
                float baseline = (top + bottom) / 2f - (textPaint.descent() + textPaint.ascent()) / 2;
                //绘制文字
                c.drawText(getGroupName(position), SizeUtils.dp2px(context, 10) + left, baseline, textPaint);
            } else {
                //绘制普通分割线
                int top = bottom - SizeUtils.dp2px(context, 0.5f);
                c.drawRect(left + dividerPaddingLeft, top, childView.getWidth() - right - dividerPaddingRight, bottom, dividerPaint);
            }
        }
    }

    //悬停效果
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        // An empty adapter gets no pinned header, since there is no first child to read.
        if (parent.getAdapter().getItemCount() <= 0) {
            return;
        }
        // Child 0 is the topmost visible row, and its group is the one pinned.
        View topChild = parent.getChildAt(0); //获取可视范围内的第一个View
        int topChildPosition = parent.getChildAdapterPosition(topChild); //获取View 对应的 Position
        String groupName = getGroupName(topChildPosition); //获取该组的组名

        int left = parent.getPaddingLeft(); //分割线距左侧偏移
        int right = topChild.getWidth() - parent.getPaddingRight(); //分割线距右侧偏移

        // When the top row's bottom has risen to the band height and the next row starts a new
        // group, the band is drawn only down to that bottom edge, so the next header appears to
        // push it up; with a 90px band and the row ending at 40px, a 40px band is drawn with its
        // text centred. Otherwise the full band is drawn at the top.
        if (topChild.getBottom() <= groupDividerHeight && isGroupFirst(topChildPosition + 1)) {
            c.drawRect(left, 0, right, topChild.getBottom(), dividerPaint);
            float baseline = topChild.getBottom() / 2f - (textPaint.descent() + textPaint.ascent()) / 2;
            c.drawText(groupName, SizeUtils.dp2px(context, 10) + left, baseline, textPaint); //绘制文字，距离左侧间距 10dp
        } else {
            c.drawRect(left, 0, right, groupDividerHeight, dividerPaint);
            float baseline = groupDividerHeight / 2f - (textPaint.descent() + textPaint.ascent()) / 2;
            c.drawText(groupName, SizeUtils.dp2px(context, 10) + left, baseline, textPaint); //绘制文字，距离左侧间距 10dp
        }
    }

    //外部接口，返回组名
    public interface OnGroupListener {
        String getGroupName(int position);
    }

    //获取改组组名
    public String getGroupName(int position) {
        //抽象接口，由外部实现
        if (listener != null) {
            // Upper-casing makes grouping ignore case, so names starting with a and A share one
            // section.
            return listener.getGroupName(position).toUpperCase(); //返回大写，比较方便
        } else {
            return null;
        }
    }

    //判断改部分的中的第几个，是否是第一个
    private boolean isGroupFirst(int position) {
        // Position 0 always starts a group; any other row starts one when its name differs from
        // the previous row's under TextUtils.equals, which also treats two nulls as equal.
        if (position == 0) {
            return true;
        }

        String preGroupName = getGroupName(position - 1);
        String groupName = getGroupName(position);
        if (TextUtils.equals(preGroupName, groupName)) {
            //当前分组名称和前一个分组名称一致，则不是分组的第一个
            return false;
        }

        return true;
    }

}
