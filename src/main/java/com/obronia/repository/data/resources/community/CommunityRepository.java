/*
 * Gives the community screens their articles, ads, game list, search results, replies, praise,
 * collection, publishing and deletion by calling the remote data source. It follows one rule
 * throughout: every method returning a Flowable composes ResultFlowableTransformer onto the remote
 * stream, and every method returning a Completable hands the remote Completable back unchanged.
 * Paged reads pass their params object together with a Page, so paging is decided by the caller
 * and the remote source. Callers obtain the shared instance through getInstance.
 */
package com.obronia.repository.data.resources.community;

import com.obronia.http.data.flowable.ResultFlowableTransformer;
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
import com.obronia.repository.data.source.remote.community.CommunityRemoteDataSource;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.List;

public class CommunityRepository implements CommunityDataSource {
    private static volatile CommunityRepository INSTANCE;
    /**
     * Typed as the concrete remote class rather than the interface, so getInstance accepts only
     * that implementation.
     */
    private final CommunityRemoteDataSource mRemoteDataSource;
    private final CommunityDataSource mLocalDataSource;

    private CommunityRepository(CommunityRemoteDataSource remoteDataSource, CommunityDataSource localDataSource) {
        this.mRemoteDataSource = remoteDataSource;
        this.mLocalDataSource = localDataSource;
    }

    /**
     * Creates a repository under the class lock whenever INSTANCE reads null and returns what is
     * stored. Once set, later calls ignore the sources they are given.
     */
    public static CommunityRepository getInstance(CommunityRemoteDataSource remoteDataSource, CommunityDataSource localDataSource) {
        if (INSTANCE == null) {
            synchronized (CommunityRepository.class) {
                INSTANCE = new CommunityRepository(remoteDataSource, localDataSource);
            }
        }
        return INSTANCE;
    }

    @Override
    public Flowable<List<CommunityGameModel>> getCommunityGameList() {
        // Read calls like this one pass their result through ResultFlowableTransformer before it
        // reaches subscribers.
        return mRemoteDataSource.getCommunityGameList().compose(new ResultFlowableTransformer<>());
    }

    @Override
    public Flowable<CommunityAdModel> getCommunityAdList() {
        return mRemoteDataSource.getCommunityAdList().compose(new ResultFlowableTransformer<>());
    }

    @Override
    public Flowable<CommunityListModel> getCommunityList(CommunityListParams params, Page page) {
        // Forwards the filter params and the Page as they are; the page to fetch is set entirely
        // by the caller.
        return mRemoteDataSource.getCommunityList(params, page).compose(new ResultFlowableTransformer<>());
    }

    @Override
    public Flowable<CommunityListItemModel> getCommunityDetail(int articleId) {
        return mRemoteDataSource.getCommunityDetail(articleId).compose(new ResultFlowableTransformer<>());
    }

    /**
     * Article search and user search take the same SearchParams and Page, but return different
     * models.
     */
    @Override
    public Flowable<CommunityListModel> getSearchCommunityList(SearchParams params, Page page) {
        return mRemoteDataSource.getSearchCommunityList(params, page).compose(new ResultFlowableTransformer<>());
    }

    @Override
    public Flowable<SearchUserListModel> getSearchUserList(SearchParams params, Page page) {
        return mRemoteDataSource.getSearchUserList(params, page).compose(new ResultFlowableTransformer<>());
    }

    /**
     * Passes limit through untouched; no range is checked on this side.
     */
    @Override
    public Flowable<List<String>> getHotSearchRecommend(int limit) {
        return mRemoteDataSource.getHotSearchRecommend(limit).compose(new ResultFlowableTransformer<>());
    }

    /**
     * Write operations return the remote Completable directly, with no transformer applied.
     */
    @Override
    public Completable publish(CommunityPublishParams params) {
        return mRemoteDataSource.publish(params);
    }

    @Override
    public Completable postPraise(PraiseParams params) {
        return mRemoteDataSource.postPraise(params);
    }

    /**
     * Hot replies come back as one unpaged list, while getReplyList below takes the same
     * ReplyParams plus a Page.
     */
    @Override
    public Flowable<List<ReplyLvItemModel>> getHotReply(ReplyParams params) {
        return mRemoteDataSource.getHotReply(params).compose(new ResultFlowableTransformer<>());
    }

    @Override
    public Flowable<ReplyListModel> getReplyList(ReplyParams params, Page page) {
        return mRemoteDataSource.getReplyList(params, page).compose(new ResultFlowableTransformer<>());
    }

    @Override
    public Completable postPraiseReply(PraiseParams params) {
        return mRemoteDataSource.postPraiseReply(params);
    }

    @Override
    public Completable postDeleteReply(ReplyDeleteParams params) {
        return mRemoteDataSource.postDeleteReply(params);
    }

    @Override
    public Completable postPublishReply(CommentParams params) {
        return mRemoteDataSource.postPublishReply(params);
    }

    /**
     * Uses the same CommunityListModel as the main list, so both can be shown by the same list
     * code.
     */
    @Override
    public Flowable<CommunityListModel> getMyPublishList(MyPublishParams params, Page page) {
        return mRemoteDataSource.getMyPublishList(params, page).compose(new ResultFlowableTransformer<>());
    }

    @Override
    public Completable postDeleteCommunity(DeleteItemParams params) {
        return mRemoteDataSource.postDeleteCommunity(params);
    }

    @Override
    public Completable postCollection(CollectionParams params) {
        return mRemoteDataSource.postCollection(params);
    }

    /**
     * Emits a list of strings from the remote source after ResultFlowableTransformer has been
     * applied.
     */
    @Override
    public Flowable<List<String>> privsList() {
        return mRemoteDataSource.privsList().compose(new ResultFlowableTransformer<>());
    }
}
