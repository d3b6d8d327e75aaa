/*
 * Binds a face item as a text cell showing its code, for the eight-column emoji grid. Tagging the
 * item view and handling clicks come from the base holder via super.bind.
 */
package com.obronia.face.ui.binder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obronia.face.R;
import com.obronia.face.ui.IFaceHandler;
import com.obronia.repository.data.model.response.common.FaceItem;

public class EmojiItemBinder extends FaceItemBinder<EmojiItemBinder.ViewHolder> {
    public EmojiItemBinder(String faceType, IFaceHandler iFaceHandler) {
        super(faceType, iFaceHandler);
    }

    @Override
    public ViewHolder onCreateViewHolder(Context context, ViewGroup parent) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.tpl_rv_item_face_text, parent, false));
    }

    class ViewHolder extends FaceItemHolder {
        TextView face;

        ViewHolder(View itemView) {
            super(itemView);
            face = itemView.findViewById(R.id.face);
        }

        @Override
        public void bind(FaceItem item) {
            face.setText(item.code);
            // Also stores the item on the TextView under R.id.face. This is separate from the
            // item-view tag that the click listener reads.
            face.setTag(R.id.face, item);
            super.bind(item);
        }
    }
}
