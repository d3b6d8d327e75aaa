// Stand-in for lwkandroid ImagePicker: RecyclerView adapter over a list; each row takes the layout of
// the first registered item view that accepts it.
package com.lwkandroid.imagepicker.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lwkandroid.imagepicker.listener.IImagePickerItemView;

import java.util.ArrayList;
import java.util.List;

public class ImagePickerBaseAdapter<T> extends RecyclerView.Adapter<ImagePickerViewHolder> {
    protected final Context mContext;
    protected final List<T> mDataList;
    private final List<IImagePickerItemView<T>> itemViews = new ArrayList<>();

    public ImagePickerBaseAdapter(Context context, List<T> dataList) {
        this.mContext = context;
        this.mDataList = dataList == null ? new ArrayList<>() : dataList;
    }

    public void addItemView(IImagePickerItemView<T> itemView) {
        itemViews.add(itemView);
    }

    public T getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        T item = mDataList.get(position);
        for (int i = 0; i < itemViews.size(); i++) {
            if (itemViews.get(i).isForViewType(item, position)) {
                return i;
            }
        }
        throw new IllegalStateException("No item view for position " + position);
    }

    @NonNull
    @Override
    public ImagePickerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(itemViews.get(viewType).getItemViewLayoutId(), parent, false);
        return new ImagePickerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ImagePickerViewHolder holder, int position) {
        itemViews.get(getItemViewType(position))
                .setData(holder, mDataList.get(position), position, (ViewGroup) holder.itemView.getParent());
    }
}
