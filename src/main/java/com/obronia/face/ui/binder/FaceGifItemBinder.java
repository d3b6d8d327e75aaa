/*
 * Binds a face item as an image cell that Glide loads from the item's icon. Each cell's height is
 * set once, in the holder constructor, from the screen width, so five cells fit across. Clicks are
 * wired by the base holder through super.bind.
 */
package com.obronia.face.ui.binder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obronia.face.R;
import com.obronia.face.ui.IFaceHandler;
import com.obronia.repository.data.model.response.common.FaceItem;
import com.obronia.util.SizeUtils;

public class FaceGifItemBinder extends FaceItemBinder<FaceGifItemBinder.ViewHolder> {

    public FaceGifItemBinder(String faceType, IFaceHandler iFaceHandler) {
        super(faceType, iFaceHandler);
    }

    @Override
    public ViewHolder onCreateViewHolder(Context context, ViewGroup parent) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.tpl_rv_item_face_gif, parent, false));
    }

    class ViewHolder extends FaceItemHolder {
        private final ImageView gif;

        ViewHolder(View itemView) {
            super(itemView);
            gif = itemView.findViewById(R.id.iv_gif);

            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            int width = itemView.getContext().getResources().getDisplayMetrics().widthPixels;
            // Height is (screen width minus 52dp) / 5, computed once per holder. For example, a
            // 1080px-wide screen at 3x density gives (1080 - 156) / 5 = 184px, with integer
            // division dropping any remainder.
            layoutParams.height = (width - SizeUtils.dp2px(itemView.getContext(), 52)) / 5;
            itemView.setLayoutParams(layoutParams);
        }

        @Override
        public void bind(FaceItem item) {
            // Loads through the application context, so the request is not tied to an activity's
            // lifecycle. A recycled holder's next load replaces the previous request on the same
            // ImageView.
            Glide.with(itemView.getContext().getApplicationContext()).load(item.icon).into(gif);
            super.bind(item);
        }
    }
}
