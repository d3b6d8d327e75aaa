/*
 * Lists the picker's image folders, using the folder list from the ImageDataModel singleton as
 * data. Every row uses one item view. It loads the folder's first image through the singleton's
 * display listener at a 300 by 300 size and fills in the folder name and image count.
 * mCurFolderPosition is kept from the constructor.
 */
package com.lwkandroid.imagepicker.ui.grid.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lwkandroid.imagepicker.R;
import com.lwkandroid.imagepicker.base.adapter.ImagePickerBaseAdapter;
import com.lwkandroid.imagepicker.base.adapter.ImagePickerViewHolder;
import com.lwkandroid.imagepicker.data.ImageDataModel;
import com.lwkandroid.imagepicker.data.ImageFolderModel;
import com.lwkandroid.imagepicker.listener.IImagePickerItemView;

/**
 * 描述：图片文件夹列表适配器
 */

public class ImageFolderAdapter extends ImagePickerBaseAdapter<ImageFolderModel>
{
    private int mCurFolderPosition;

    public ImageFolderAdapter(Context context, int curFolderPosition)
    {
        super(context, ImageDataModel.getInstance().getAllFolderList());
        this.mCurFolderPosition = curFolderPosition;
        addItemView(new ImageFolderItemView());
    }

    private class ImageFolderItemView implements IImagePickerItemView<ImageFolderModel>
    {

        @Override
        public int getItemViewLayoutId()
        {
            return R.layout.layout_image_floder_rv_item;
        }

        @Override
        public boolean isForViewType(ImageFolderModel item, int position)
        {
            // Always true, since this is the only row type the adapter registers.
            return true;
        }

        @Override
        public void setData(ImagePickerViewHolder holder, final ImageFolderModel imageFolderModel, int position, ViewGroup parent)
        {
            ImageView imgFirst = holder.findView(R.id.iv_folder_item);
            // A null folder leaves the row's views untouched, so a reused row keeps its earlier
            // content.
            if(imageFolderModel != null)
            {
                //显示文件夹内的第一张图片
                ImageDataModel.getInstance().getDisPlayer()
                        .display(holder.getContext(), imageFolderModel.getFirstImgPath(), imgFirst,
                                R.drawable.glide_default_picture, R.drawable.glide_default_picture,300,300);
                //设置文件名称和图片数量
                holder.setTvText(R.id.tv_folder_pop_item_name, imageFolderModel.getFolderName());
                // The count is put into the localized format string as text: a folder with 12
                // images passes "12".
                holder.setTvText(R.id.tv_folder_pop_item_num, holder.getContext().getResources()
                        .getString(R.string.imagepicker_folder_image_num, String.valueOf(imageFolderModel.getNum())));
            }
        }
    }
}
