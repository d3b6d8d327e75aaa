/*
 * Renders notice items in a RecyclerView. The constructor's type chooses the head icon, and each
 * bind fills in the title, content, time, action label and optional cover image. A tap on the
 * content posts an Intent carrying the notice fields through EventIntentLiveData under
 * "event_notice.action.click". A tap on the cover opens it in a zoom viewer that the binder
 * creates once and shares.
 */
package com.obronia.im.adapter.binder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obronia.adapter.rv.BaseItemViewDelegate;
import com.obronia.app.view.holder.ZoomImageHolder;
import com.obronia.im.data.room.bean.NoticeBase;
import com.obronia.im.ui.R;
import com.obronia.lifecycle.ActivityManager;
import com.obronia.liveevent.data.EventIntentLiveData;
import com.obronia.liveevent.data.EventWrapper;
import com.obronia.util.ViewClickUtils;

public class NoticeBinder extends BaseItemViewDelegate<NoticeBase, NoticeBinder.ViewHolder> {
    /**
     * Created on the first cover tap and reused for every item this binder shows.
     */
    private ZoomImageHolder imageHandler;
    /**
     * The value 1 selects the official-notice icon; any other value gets the system-notice icon.
     */
    private final int type;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView head;
        TextView title;
        TextView content_tv;
        View content_container;
        View bottom_container;
        TextView message_item_time;
        ImageView content_iv;
        TextView skip_tv;

        public ViewHolder(View itemView) {
            super(itemView);
            head = itemView.findViewById(R.id.head);
            title = itemView.findViewById(R.id.title);
            content_tv = itemView.findViewById(R.id.content_tv);
            bottom_container = itemView.findViewById(R.id.bottom_container);
            message_item_time = itemView.findViewById(R.id.message_item_time);
            content_iv = itemView.findViewById(R.id.content_iv);
            skip_tv = itemView.findViewById(R.id.skip_tv);
            content_container = itemView.findViewById(R.id.content_container);
        }
    }

    /**
     * @param type 1：官方通知，其他：系统通知
     */
    public NoticeBinder(int type) {
        this.type = type;
    }

    @Override
    public ViewHolder onCreateViewHolder(Context context, ViewGroup parent) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.rv_item_notice_message, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, NoticeBase item) {
        Context context = holder.itemView.getContext();
        if (type == 1) {
            holder.head.setImageResource(R.drawable.icon_news_gflogo);
        } else {
            holder.head.setImageResource(R.drawable.icon_news_xttz);
        }
        holder.title.setText(item.getTitle());
        holder.content_tv.setText(item.getContent());
        holder.message_item_time.setText(item.getPushTimeFormat(context));
        // The bottom container follows hasAction(), while skip_tv below follows getActionPath(),
        // so the two can differ.
        holder.bottom_container.setVisibility(item.hasAction() ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(item.getActionPath())) {
            // Maps the action path to a button label: FamilyCreate and FamilyApply give the apply
            // text, AnchorAuth gives the edit text, and any other non-empty path falls through to
            // the default branch.
            switch (item.getActionPath()) {
                case "FamilyCreate":
                case "FamilyApply":
                    holder.skip_tv.setText(context.getString(R.string.p2p_to_apply));
                    break;
                case "AnchorAuth":
                    holder.skip_tv.setText(context.getString(R.string.p2p_to_edit));
                    break;
                default:
                    // GameMatch and LiveRoom get the join-room label. Anything else, such as an
                    // unknown path, gets the generic click-to-view label.
                    if (item.getActionPath().equals("GameMatch") || item.getActionPath().equals("LiveRoom")) {
                        holder.skip_tv.setText(context.getString(R.string.live_join_room));
                    } else {
                        holder.skip_tv.setText(context.getString(R.string.click_to_view));
                    }
                    break;
            }
            holder.skip_tv.setVisibility(View.VISIBLE);
        } else {
            holder.skip_tv.setVisibility(View.GONE);
        }
        // A new listener is set on each bind so that it captures the current item and not the one
        // the recycled row showed before.
        holder.content_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fast repeat taps on the same view are dropped, so a double tap posts one event.
                if (ViewClickUtils.isFastClick(v)) return;
                Intent intent = new Intent("event_notice.action.click");
                intent.putExtra("notice_title", item.getTitle());
                // The id and type are sent as strings through String.valueOf, so receivers must
                // read them with getStringExtra.
                intent.putExtra("notice_id", String.valueOf(item.getNoticeId()));
                intent.putExtra("notice_type", String.valueOf(item.getNoticeType()));
                intent.putExtra("notice_action_path", item.getActionPath());
                EventIntentLiveData.send(new EventWrapper<>("event_notice.action.click", intent));
            }
        });
        holder.content_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ViewClickUtils.isFastClick(v)) return;
                if (imageHandler == null) {
                    imageHandler = new ZoomImageHolder(v.getContext(), new ZoomImageHolder.IZoomItemImageHandler() {
                        @Override
                        public String getIndicator(Context context, int i, int count) {
                            // i is zero-based, so index 0 of 3 images shows "1/3".
                            return i + 1 + "/" + count;
                        }

                        @Override
                        public void skipImageBrowser(View itemView, int index) {

                        }
                    }, R.layout.see_picture_custom_layout);
                }
                // The viewer is launched on whatever activity is on top of ActivityManager's
                // stack, not on the view's own context.
                Activity activity = ActivityManager.getInstance().topOfStackActivity();
                // Opens only the cover, at index 0. The listener is set even when the cover is
                // empty, but the view is hidden in that case.
                imageHandler.skipSingle(activity, v, 0, item.getCover());
            }
        });
        if (!TextUtils.isEmpty(item.getCover())) {
            holder.content_iv.setVisibility(View.VISIBLE);
            // The same placeholder drawable is used while loading and on failure.
            Glide.with(holder.content_iv).load(item.getCover()).apply(new RequestOptions().
                    placeholder(R.drawable.icon_default_image_placeholder).
                    error(R.drawable.icon_default_image_placeholder)).into(holder.content_iv);
        } else {
            holder.content_iv.setVisibility(View.GONE);
        }

    }

}
