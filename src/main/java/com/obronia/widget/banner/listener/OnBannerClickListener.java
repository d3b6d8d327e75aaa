/*
 * Callback for a clicked banner item, given only its position.
 */
package com.obronia.widget.banner.listener;

@Deprecated
public interface OnBannerClickListener {

    /**
     * banner被点击了
     */
    void OnBannerClick(int position);
}
