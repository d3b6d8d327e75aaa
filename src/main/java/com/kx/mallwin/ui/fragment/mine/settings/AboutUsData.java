/*
 * One settings row backed by an H5Article. Its left text is the article's title string and its
 * right text is a single space. A click builds the article's H5 bundle from the clicked view's
 * context and posts it, wrapped in an intent, as an "event_h5" event on EventIntentLiveData.
 */
package com.kx.mallwin.ui.fragment.mine.settings;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.obronia.app.view.ISettings;
import com.obronia.liveevent.data.EventIntentLiveData;
import com.obronia.liveevent.data.EventWrapper;
import com.obronia.repository.constants.H5Article;

public class AboutUsData implements ISettings.IData{

    public H5Article article;

    public AboutUsData(H5Article article) {
        this.article = article;
    }

    @Override
    public String leftTxt(Context context) {
        return context.getString(article.titleRes);
    }

    @Override
    public String rightTxt(Context context) {
        return " ";
    }

    @Override
    public View.OnClickListener itemClickListener() {
        return view -> {
            Intent data = new Intent();
            data.putExtras(article.buildH5Bundle(view.getContext()));
            EventIntentLiveData.send(new EventWrapper<>("event_h5", data));
        };
    }
}
