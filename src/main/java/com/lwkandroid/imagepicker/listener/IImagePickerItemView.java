/*
 * Describes one row type: its layout id, a test of whether an item at a position uses this type,
 * and setData to bind the item into a holder.
 */
package com.lwkandroid.imagepicker.listener;

import android.view.ViewGroup;

import com.lwkandroid.imagepicker.base.adapter.ImagePickerViewHolder;

/**
 * 描述：
 * item布局接口，用于添加不同的Item布局
 */

public interface IImagePickerItemView<T>
{
    /**
     * @return layout的id
     */
    int getItemViewLayoutId();

    /**
     * 判断是否当前ViewType的S展示Item样式
     */
    boolean isForViewType(T item, int position);


    void setData(ImagePickerViewHolder holder, T t, int position, ViewGroup parent);

}
