/*
 * Builds a guide pager with one page and one indicator dot per drawable id. The selected dot
 * follows the current page, and the enter button shows only on the last page. init must run first:
 * it looks up the views, stores the list, and sets up the pager before the dots.
 */
package com.obronia.worker.main.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.kx.mallwin.base.R;

import java.util.List;

/**
 * 展示引导页图片
 */
public class GuiHolder {

    List<Integer> images = null;

    LinearLayout indicator = null;

    ViewPager pager = null;

    TextView into = null;

    /**
     * 引导页初始值
     *
     * 需要在布局中包含 id=pager,indicator,into
     */
    public void init(View rootView,List<Integer> imageIds,View.OnClickListener onClickListener ) {

        // On null or empty input no view is looked up, so every field stays null and the enter
        // button gets no listener.
        if (imageIds == null || imageIds.isEmpty()) {
            return;
        }
        pager = rootView.findViewById(R.id.pager);
        indicator = rootView.findViewById(R.id.indicator);
        into = rootView.findViewById(R.id.into);
        // into starts invisible (layout); onPageSelected shows it only on the last page.
        into.setOnClickListener(onClickListener);

        this.images = imageIds;

        initPager();
        initIndicator();
    }

    void initIndicator() {
        if (images == null || images.isEmpty()) {
            return;
        }
        // Clears old dots so a repeat call does not double them.
        indicator.removeAllViews();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // 为单个指示器添加间隔
        params.setMargins(10, 0, 10, 0);
        // Adds one dot per image, all sharing the same layout params; with 3 images there are 3
        // dots, and the first is selected.
        for (int i = 0; i < images.size(); i++) {
            ImageView indIv = new ImageView(pager.getContext());
            indIv.setClickable(true);

            indIv.setImageResource(R.drawable.selector_gui_indicator);
            indIv.setLayoutParams(params);
            indicator.addView(indIv, params);

        }
        indicator.getChildAt(0).setSelected(true);//默认选中第一个
    }

    void initPager() {
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                // With 3 images, position 2 gives 2 + 1 == 3, so the button shows; positions 0 and
                // 1 hide it.
                into.setVisibility((position + 1) == images.size() ? View.VISIBLE : View.INVISIBLE);// 判断是否是最后一页，若是则显示按钮
                // Only the dot at the current position stays selected.
                for (int i = 0; i < indicator.getChildCount(); i++) {
                    indicator.getChildAt(i).setSelected((i == position));
                }
            }
        });
        pager.setAdapter(new PagerAdapter() {
            // Caches one view per page; the array is created on the first instantiate and sized by
            // getCount at that time.
            ImageView[] imageViews = null;

            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Identity works here because instantiateItem returns the page view itself as the
                // key.
                return view == object;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the view from the container but keeps it cached, so returning to that
                // page re-adds the same view.
                container.removeView(imageViews[position]);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                if (imageViews == null) {
                    imageViews = new ImageView[getCount()];
                }
                // Each position's view is built once; later visits reuse the cached view.
                if (imageViews[position] == null) {
                    imageViews[position] = new ImageView(container.getContext());
                    imageViews[position].setImageResource(images.get(position));
                    imageViews[position].setBackgroundColor(0xFFFF0000);
                    imageViews[position].setScaleType(ImageView.ScaleType.FIT_XY);
                    imageViews[position].setLayoutParams(new ViewPager.LayoutParams());
                }
                container.addView(imageViews[position]);
                return imageViews[position];
            }

        });
    }

}
