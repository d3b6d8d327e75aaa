package com.obronia.app.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obronia.adapter.rv.BaseItemViewDelegate;

/**
 * Rows of the settings and "mine" lists: an IData describes one row, a Holder shows it (left text,
 * right text, arrow) and a Binder plugs both into a BaseRvAdapter.
 */
public interface ISettings {

    /**
     * One row. Drawable getters return a drawable resource id, 0 for none.
     *
     * @param <H> the holder type that bind receives
     */
    interface IData<H extends Holder> {

        /**
         * Holder.bind sets this text on every bind, so an empty string clears whatever a recycled
         * row showed.
         */
        String leftTxt(Context context);

        default String rightTxt(Context context) {
            return "";
        }

        /** Click of the whole row; null for none. */
        default View.OnClickListener itemClickListener() {
            return null;
        }

        default boolean needLogin() {
            return false;
        }

        /** Whether a divider follows the row; the last row of a group says false. */
        default boolean showSpacer() {
            return true;
        }

        /**
         * Drawable ids go to setCompoundDrawablesWithIntrinsicBounds, where 0 leaves that side
         * empty.
         */
        default int leftDrawLeft() {
            return 0;
        }

        default int leftDrawRight() {
            return 0;
        }

        default int rightDrawLeft() {
            return 0;
        }

        /**
         * 0 also makes the arrow view GONE, so a row without an arrow takes no room for it.
         */
        default int arrowDrawRight() {
            return 0;
        }

        /** Row specific binding, run after Holder.bind filled the common views. */
        default void bind(H holder) {
        }

        /** A blank gap between groups of rows. */
        enum Empty implements IData<Holder> {
            EMPTY;

            @Override
            public String leftTxt(Context context) {
                return "";
            }
        }

        /**
         * Binder for rows without a layout of their own: Empty and any unknown IData show as a
         * 10dp high blank gap.
         */
        class EmptyBinder extends BaseItemViewDelegate<IData, RecyclerView.ViewHolder> {

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(Context context, ViewGroup parent) {
                View gap = new View(context);
                // 10dp in px, e.g. 30 at density 3; the cast drops any fraction.
                int height = (int) (10 * context.getResources().getDisplayMetrics().density);
                gap.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
                // Anonymous subclass because RecyclerView.ViewHolder is abstract.
                return new RecyclerView.ViewHolder(gap) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, IData item) {
            }
        }
    }

    /**
     * Holder of a row layout with the ids settings_left, settings_right and settings_arrow (each
     * may be missing).
     */
    class Holder extends RecyclerView.ViewHolder {

        public TextView settings_left;
        public TextView settings_right;
        public TextView settings_arrow;

        public Holder(@NonNull View itemView) {
            super(itemView);
            // findViewById gives null for an id the layout lacks; bind checks each view for that.
            settings_left = itemView.findViewById(R.id.settings_left);
            settings_right = itemView.findViewById(R.id.settings_right);
            settings_arrow = itemView.findViewById(R.id.settings_arrow);
        }

        /**
         * Fills texts, drawables and the row click from item, then lets the item bind its extras.
         */
        @SuppressWarnings("unchecked")
        public void bind(IData item) {
            Context context = itemView.getContext();
            // Every view is set on every bind, also to empty values, so a recycled holder keeps
            // nothing from its earlier row.
            if (settings_left != null) {
                settings_left.setText(item.leftTxt(context));
                settings_left.setCompoundDrawablesWithIntrinsicBounds(item.leftDrawLeft(), 0, item.leftDrawRight(), 0);
            }
            if (settings_right != null) {
                settings_right.setText(item.rightTxt(context));
                settings_right.setCompoundDrawablesWithIntrinsicBounds(item.rightDrawLeft(), 0, 0, 0);
            }
            if (settings_arrow != null) {
                int arrow = item.arrowDrawRight();
                settings_arrow.setCompoundDrawablesWithIntrinsicBounds(0, 0, arrow, 0);
                settings_arrow.setVisibility(arrow == 0 ? View.GONE : View.VISIBLE);
            }
            // Set even when null, replacing the listener a recycled holder had from an earlier
            // row.
            itemView.setOnClickListener(item.itemClickListener());
            // Runs last so the item's own binding can override what was set above.
            item.bind(this);
        }
    }

    /**
     * Binder for IData rows; subclasses inflate the holder, binding is done by Holder.bind.
     */
    abstract class Binder<H extends Holder> extends BaseItemViewDelegate<IData, H> {

        @Override
        public void onBindViewHolder(H holder, IData item) {
            holder.bind(item);
        }
    }
}
