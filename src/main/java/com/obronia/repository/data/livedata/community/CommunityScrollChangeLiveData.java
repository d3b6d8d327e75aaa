/*
 * Decides from the list's scroll offset whether the jump-to-top icon shows, and publishes that
 * choice as a Boolean LiveData that reads false until the first post. The last offset is kept, so
 * enable can bring back the matching state after the icon was hidden.
 */
package com.obronia.repository.data.livedata.community;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.obronia.util.ScreenUtils;

public enum CommunityScrollChangeLiveData {
    INSTANCE;

    private MutableLiveData<Boolean> mutableLiveData;
    /**
     * Last offset passed to setShowJumpTopIcon(Context, long); enable(true) recomputes the state
     * from it.
     */
    private long scrollValue = 0;

    public MutableLiveData<Boolean> needRefresh() {
        if (mutableLiveData == null) {
            mutableLiveData = new MutableLiveData<Boolean>() {
                @Override
                public Boolean getValue() {
                    // Readers calling getValue see false rather than null before any value is
                    // posted.
                    return super.getValue() == null ? false : super.getValue();
                }
            };
        }
        return mutableLiveData;
    }

    public void enable(Context context, boolean enable) {
        if (enable) {
            // Reusing the stored offset means re-enabling restores the state that fits the current
            // scroll.
            setShowJumpTopIcon(context, scrollValue);
        } else {
            setShowJumpTopIcon(false);
        }
    }

    /**
     * 直接设置跳转置顶图标的显示状态
     */
    public void setShowJumpTopIcon(boolean b) {
        needRefresh().postValue(b);
    }

    /**
     * 根据刷新组件中的列表滚动状态值，给跳转置顶图标刷新状态值
     */
    public void setShowJumpTopIcon(Context context, long value) {
        scrollValue = value;
        // The icon shows only once the offset passes one screen height; on a 1920 px screen, 1920
        // hides it and 1921 shows it.
        boolean b = value > ScreenUtils.getScreenHeight(context);
        needRefresh().postValue(b);
    }

    public long getScrollValue() {
        return scrollValue;
    }
}
