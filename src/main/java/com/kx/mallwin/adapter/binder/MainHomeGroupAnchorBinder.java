/*
 * Shows a titled section that holds its own two-column RecyclerView of anchor and match cards. A
 * new BaseRvAdapter is built and set on every bind. It registers MainHomeAnchorItemBinder for the
 * room list and MainHomeMatchItemBinder for the match list, each only when that list is non-null.
 * parentCategoryId is handed down to both binders.
 */
package com.kx.mallwin.adapter.binder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obronia.adapter.rv.BaseItemViewDelegate;
import com.obronia.adapter.rv.BaseRvAdapter;
import com.obronia.repository.data.model.response.repository.mallwin.anchor.ranking.AnchorModel;
import com.obronia.repository.data.model.response.repository.mallwin.anchor.ranking.GroupAnchorModel;
import com.obronia.repository.data.model.response.repository.mallwin.anchor.ranking.MatchModel;
import com.kx.mallwin.R;

public class MainHomeGroupAnchorBinder extends BaseItemViewDelegate<GroupAnchorModel, MainHomeGroupAnchorBinder.ViewHolder> {
    public String parentCategoryId;

    public MainHomeGroupAnchorBinder(String parentCategoryId) {
        super();
        this.parentCategoryId = parentCategoryId;
    }

    @Override
    public ViewHolder onCreateViewHolder(Context context, ViewGroup parent) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.rv_item_group_anchor, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, GroupAnchorModel item) {
        // An empty group name falls back to the main_tab_match string.
        holder.title.setText(TextUtils.isEmpty(item.name) ? holder.itemView.getContext().getString(R.string.main_tab_match) : item.name);

        BaseRvAdapter adapter = new BaseRvAdapter();

        if (item.roomList != null) {
            // scrolled is true only for category "0" or "1"; any other value, including null,
            // gives false.
            boolean scrolled = "0".equals(item.category) || "1".equals(item.category); //界面是否滑动的
            adapter.register(AnchorModel.class, new MainHomeAnchorItemBinder(parentCategoryId, scrolled));
            adapter.setData(item.roomList);
        }

        if (item.matchList != null) {
            // The match binder always gets false for its second argument, whatever the category.
            adapter.register(MatchModel.class, new MainHomeMatchItemBinder(parentCategoryId, false));
            adapter.setData(item.matchList);
        }

        holder.rv.setAdapter(adapter);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        RecyclerView rv;
        TextView title;
        public View moreTv;
        public TextView tvMore;

        public ViewHolder(View itemView) {
            super(itemView);
            Context context = itemView.getContext();
            rv = itemView.findViewById(R.id.rv);
            // The inner grid has two columns, matching the left/right margin split that
            // MainHomeAnchorItemBinder computes from position parity.
            rv.setLayoutManager(new GridLayoutManager(context, 2));
            title = itemView.findViewById(R.id.title);
            moreTv = itemView.findViewById(R.id.more_tv);
            tvMore = itemView.findViewById(R.id.tvMore);
        }
    }
}
