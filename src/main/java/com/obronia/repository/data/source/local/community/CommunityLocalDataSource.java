/*
 * Supplies the community module with one process-wide CommunityDataSource, created on the first
 * getInstance call and reused afterwards. Every declared operation returns null instead of a
 * stream. This covers the listings that take a Page, the search and reply queries, and the
 * publish, praise, delete and collection actions. In the interface's signatures, queries are typed
 * as Flowable streams of models or lists, and actions as Completable, which carries only
 * completion or an error and no value.
 */
package com.obronia.repository.data.source.local.community;

import com.obronia.repository.data.model.params.common.Page;
import com.obronia.repository.data.model.params.repository.community.CollectionParams;
import com.obronia.repository.data.model.params.repository.community.CommentParams;
import com.obronia.repository.data.model.params.repository.community.CommunityListParams;
import com.obronia.repository.data.model.params.repository.community.CommunityPublishParams;
import com.obronia.repository.data.model.params.repository.community.DeleteItemParams;
import com.obronia.repository.data.model.params.repository.community.MyPublishParams;
import com.obronia.repository.data.model.params.repository.community.PraiseParams;
import com.obronia.repository.data.model.params.repository.community.ReplyDeleteParams;
import com.obronia.repository.data.model.params.repository.community.ReplyParams;
import com.obronia.repository.data.model.params.repository.community.SearchParams;
import com.obronia.repository.data.model.response.repository.community.CommunityGameModel;
import com.obronia.repository.data.model.response.repository.community.ad.CommunityAdModel;
import com.obronia.repository.data.model.response.repository.community.article.CommunityListItemModel;
import com.obronia.repository.data.model.response.repository.community.article.CommunityListModel;
import com.obronia.repository.data.model.response.repository.community.article.ReplyListModel;
import com.obronia.repository.data.model.response.repository.community.article.ReplyLvItemModel;
import com.obronia.repository.data.model.response.repository.community.article.SearchUserListModel;
import com.obronia.repository.data.source.declare.community.CommunityDataSource;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.List;

/**
 * 社区模块
 */

public class CommunityLocalDataSource implements CommunityDataSource {

    /**
     * Marked volatile so the reference is published only after construction has finished; without
     * it, double-checked locking could let another thread see a partly built object.
     */
    private static volatile CommunityLocalDataSource INSTANCE = null;

    /**
     * Private constructor keeps construction inside getInstance.
     */
    private CommunityLocalDataSource() {
    }

    /**
     * Each call first reads the field without locking, which is the cheap path once the instance
     * exists. Only while it is still null does a caller enter the class-level lock.
     */
    public static CommunityLocalDataSource getInstance() {
        if (INSTANCE == null) {
            synchronized (CommunityLocalDataSource.class) {
                // Re-tested under the lock because a second thread may have passed the outer check
                // before the first one assigned the field.
                if (INSTANCE == null) {
                    INSTANCE = new CommunityLocalDataSource();
                }
            }
        }
        return INSTANCE;
    }


    @Override
    public Flowable<List<CommunityGameModel>> getCommunityGameList() {
        return null;
    }

    @Override
    public Flowable<CommunityAdModel> getCommunityAdList() {
        return null;
    }

    @Override
    public Flowable<CommunityListModel> getCommunityList(CommunityListParams params, Page page) {
        return null;
    }

    @Override
    public Flowable<CommunityListItemModel> getCommunityDetail(int articleId) {
        return null;
    }

    @Override
    public Flowable<CommunityListModel> getSearchCommunityList(SearchParams params, Page page) {
        return null;
    }

    @Override
    public Flowable<SearchUserListModel> getSearchUserList(SearchParams params, Page page) {
        return null;
    }

    @Override
    public Flowable<List<String>> getHotSearchRecommend(int limit) {
        return null;
    }

    /**
     * Publishing is typed as a Completable, so its contract is only success or failure with no
     * returned model; here null is returned instead of one.
     */
    @Override
    public Completable publish(CommunityPublishParams params) {
        return null;
    }

    @Override
    public Completable postPraise(PraiseParams params) {
        return null;
    }

    @Override
    public Flowable<List<ReplyLvItemModel>> getHotReply(ReplyParams params) {
        return null;
    }

    /**
     * Paged queries take a Page next to their parameter object. This one and the other Page-taking
     * methods return null here without using either.
     */
    @Override
    public Flowable<ReplyListModel> getReplyList(ReplyParams params, Page page) {
        return null;
    }

    @Override
    public Completable postPraiseReply(PraiseParams params) {
        return null;
    }

    @Override
    public Completable postDeleteReply(ReplyDeleteParams params) {
        return null;
    }

    @Override
    public Completable postPublishReply(CommentParams params) {
        return null;
    }

    @Override
    public Flowable<CommunityListModel> getMyPublishList(MyPublishParams params, Page page) {
        return null;
    }

    @Override
    public Completable postDeleteCommunity(DeleteItemParams params) {
        return null;
    }

    @Override
    public Completable postCollection(CollectionParams params) {
        return null;
    }

    @Override
    public Flowable<List<String>> privsList() {
        return null;
    }

}
