package com.lwkandroid.imagepicker.listener;

/**
 * Takes a string resource id rather than text, so messages follow the locale.
 */
public interface IImageBaseViewListener
{
    /**
     * 显示Toast消息
     *
     * @param strId 支持多国语言的strId
     */
    void showShortToast(int strId);
}
