/*
 * Shows each search history string as one row: onCreateViewHolder inflates the row layout and
 * keeps its text view in the holder, and onBindViewHolder writes the string into that view.
 */
package com.kx.mallwin.adapter.binder.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.obronia.adapter.rv.BaseItemViewDelegate;
import com.kx.mallwin.R;

public class SearchHistoryBinder extends BaseItemViewDelegate<String,SearchHistoryBinder.TestHistoryHolder> {

    @Override
    public TestHistoryHolder onCreateViewHolder(Context context, ViewGroup parent) {
        // Passing false for attachToRoot leaves adding the row to the parent to RecyclerView,
        // which expects an unattached view here.
        return new TestHistoryHolder(LayoutInflater.from(context).inflate(R.layout.fragment_search_history_item, parent, false));
    }

    @Override
    public void onBindViewHolder(TestHistoryHolder holder, String item) {
        holder.itemView.getLayoutParams();
        holder.tvHistoryItem.setText(item);
    }

    public class TestHistoryHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView tvHistoryItem;

        public TestHistoryHolder(View itemView) {
            super(itemView);
            // The lookup runs once per holder, so each later bind reuses the saved view.
            tvHistoryItem = itemView.findViewById(R.id.tv_history_item);
        }
    }
}
