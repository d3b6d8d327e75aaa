/*
 * Base delegate for face cells that stores the group type and handler shared by every holder it
 * creates. onBindViewHolder hands each item to the holder's bind, which tags the item view with
 * the item. It also sets a click listener that wraps the tagged item and the type in a FaceResult
 * for the handler.
 */
package com.obronia.face.ui.binder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obronia.adapter.rv.BaseItemViewDelegate;
import com.obronia.face.R;
import com.obronia.face.ui.IFaceHandler;
import com.obronia.repository.data.model.response.common.FaceItem;
import com.obronia.repository.data.model.response.common.FaceResult;

public abstract class FaceItemBinder<VH extends FaceItemBinder.FaceItemHolder> extends BaseItemViewDelegate<FaceItem, VH> {

    protected IFaceHandler mFaceHandler;

    //表情类型
    protected String mFaceType;

    public FaceItemBinder(String faceType, IFaceHandler iFaceHandler) {
        this.mFaceHandler = iFaceHandler;
        this.mFaceType = faceType;
    }

    public class FaceItemHolder extends RecyclerView.ViewHolder {
        public FaceItemHolder(View itemView) {
            super(itemView);
        }

        /**
         * 绑定item数据
         */
        public void bind(FaceItem item) {
            // The listener reads the item back from this tag at click time, so a recycled holder
            // reports the item it was last bound to.
            itemView.setTag(R.id.face_tag_id, item);
            itemView.setOnClickListener(v -> {
                // With no handler, clicks are ignored.
                if (mFaceHandler != null) {
                    mFaceHandler.onFaceSelected(new FaceResult(mFaceType, (FaceItem) v.getTag(R.id.face_tag_id)));
                }
            });

        }

    }

    @Override
    public void onBindViewHolder(VH holder, FaceItem item) {
        // Subclass holders override bind to fill their own views first and then call super.bind to
        // wire the click.
        holder.bind(item);
    }
}
