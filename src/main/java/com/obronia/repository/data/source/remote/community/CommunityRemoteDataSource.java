/*
 * Remote data source for community content: game and ad lists, article lists and detail, search,
 * hot search terms, publishing, praise, replies, a user's own posts, deletion, collection and
 * privsList. Every method takes the CommunityApi from the CommunityHttpUtil returned by
 * HttpUtilFactory, calls the matching endpoint and composes HttpResultFlowableTransformer.
 * Parameter objects are first wrapped by RequestContent.create, together with a Page for paged
 * lists, while single ids and the limit are passed as they are. Write operations then drop every
 * item with ignoreElements, so callers learn only success or failure.
 */
package com.obronia.repository.data.source.remote.community;

import com.obronia.http.HttpUtilFactory;
import com.obronia.repository.data.api.community.CommunityApi;
import com.obronia.repository.data.model.params.RequestContent;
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
import com.obronia.repository.data.transform.flowable.HttpResultFlowableTransformer;
import com.obronia.repository.util.http.impl.CommunityHttpUtil;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.List;

public class CommunityRemoteDataSource implements CommunityDataSource {
    /**
     * Holds the one shared instance; volatile so the unsynchronized first check in getInstance
     * never sees a half-built object.
     */
    private static volatile CommunityRemoteDataSource INSTANCE = null;

    /**
     * Private, so getInstance is the only way to get an instance.
     */
    private CommunityRemoteDataSource() {
    }

    public static CommunityRemoteDataSource getInstance() {
        // The outer check skips the lock once the instance exists. The inner check, made under the
        // class lock, stops two threads that both saw null from each building an instance.
        if (INSTANCE == null) {
            synchronized (CommunityRemoteDataSource.class) {
                if (INSTANCE == null) {
                    INSTANCE = new CommunityRemoteDataSource();
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public Flowable<List<CommunityGameModel>> getCommunityGameList() {
        // Takes no arguments, so nothing is wrapped in RequestContent and the transformer is the
        // only step between the API call and the caller.
        return HttpUtilFactory.create(CommunityHttpUtil.class)
                .getApi(CommunityApi.class)
                .getCommunityGameList()
                .compose(new HttpResultFlowableTransformer<>());
    }

    @Override
    public Flowable<CommunityAdModel> getCommunityAdList() {
        return HttpUtilFactory.create(CommunityHttpUtil.class)
                .getApi(CommunityApi.class)
                .getCommunityAdList()
                .compose(new HttpResultFlowableTransformer<>());
    }

    @Override
    public Flowable<CommunityListModel> getCommunityList(CommunityListParams communityListParams, Page page) {
        // Filter parameters and the Page go together in one RequestContent, so each page is a
        // separate call with its own Page.
        return HttpUtilFactory.create(CommunityHttpUtil.class)
                .getApi(CommunityApi.class)
                .getCommunityList(RequestContent.create(communityListParams, page))
                .compose(new HttpResultFlowableTransformer<>());
    }

    @Override
    public Flowable<CommunityListItemModel> getCommunityDetail(int article_id) {
        // The article id is passed straight to the API rather than wrapped in RequestContent.
        return HttpUtilFactory.create(CommunityHttpUtil.class)
                .getApi(CommunityApi.class)
                .getCommunityDetail(article_id)
                .compose(new HttpResultFlowableTransformer<>());
    }

    @Override
    public Flowable<CommunityListModel> getSearchCommunityList(SearchParams searchParams, Page page) {
        // Uses the same SearchParams and Page types as getSearchUserList but calls its own
        // endpoint and returns article lists instead of users.
        return HttpUtilFactory.create(CommunityHttpUtil.class)
                .getApi(CommunityApi.class)
                .getSearchCommunityList(RequestContent.create(searchParams, page))
                .compose(new HttpResultFlowableTransformer<>());
    }

    @Override
    public Flowable<SearchUserListModel> getSearchUserList(SearchParams searchParams, Page page) {
        return HttpUtilFactory.create(CommunityHttpUtil.class)
                .getApi(CommunityApi.class)
                .getSearchUserList(RequestContent.create(searchParams, page))
                .compose(new HttpResultFlowableTransformer<>());
    }

    @Override
    public Flowable<List<String>> getHotSearchRecommend(int limit) {
        // limit is sent to the endpoint unchanged, and zero or negative values are not checked
        // here.
        return HttpUtilFactory.create(CommunityHttpUtil.class)
                .getApi(CommunityApi.class)
                .getHotSearchRecommend(limit)
                .compose(new HttpResultFlowableTransformer<>());
    }

    @Override
    public Completable publish(CommunityPublishParams params) {
        // The transformer handles each response before ignoreElements drops the items, so the
        // caller sees only completion or an error.
        return HttpUtilFactory.create(CommunityHttpUtil.class)
                .getApi(CommunityApi.class)
                .publish(RequestContent.create(params))
                .compose(new HttpResultFlowableTransformer<>())
                .ignoreElements();
    }

    @Override
    public Completable postPraise(PraiseParams params) {
        // postPraiseReply takes the same PraiseParams type, and the two methods differ only in the
        // endpoint they call.
        return HttpUtilFactory.create(CommunityHttpUtil.class)
                .getApi(CommunityApi.class)
                .postPraise(RequestContent.create(params))
                .compose(new HttpResultFlowableTransformer<>())
                .ignoreElements();
    }

    @Override
    public Flowable<List<ReplyLvItemModel>> getHotReply(ReplyParams params) {
        // Hot replies come back as one list without paging, whereas getReplyList adds a Page to
        // the same ReplyParams.
        return HttpUtilFactory.create(CommunityHttpUtil.class)
                .getApi(CommunityApi.class)
                .getHotReply(RequestContent.create(params))
                .compose(new HttpResultFlowableTransformer<>());
    }

    @Override
    public Flowable<ReplyListModel> getReplyList(ReplyParams replyParams, Page page) {
        return HttpUtilFactory.create(CommunityHttpUtil.class)
                .getApi(CommunityApi.class)
                .getReplyList(RequestContent.create(replyParams, page))
                .compose(new HttpResultFlowableTransformer<>());
    }

    @Override
    public Completable postPraiseReply(PraiseParams params) {
        // Has the same shape as postPraise but sends the request to the reply praise endpoint.
        return HttpUtilFactory.create(CommunityHttpUtil.class)
                .getApi(CommunityApi.class)
                .postPraiseReply(RequestContent.create(params))
                .compose(new HttpResultFlowableTransformer<>())
                .ignoreElements();
    }

    @Override
    public Completable postDeleteReply(ReplyDeleteParams replyDeleteParams) {
        // Returns a Completable, so only completion or an error reaches the caller.
        return HttpUtilFactory.create(CommunityHttpUtil.class)
                .getApi(CommunityApi.class)
                .postDeleteReply(RequestContent.create(replyDeleteParams))
                .compose(new HttpResultFlowableTransformer<>())
                .ignoreElements();
    }

    @Override
    public Completable postPublishReply(CommentParams comment_content) {
        return HttpUtilFactory.create(CommunityHttpUtil.class)
                .getApi(CommunityApi.class)
                .postPublishReply(RequestContent.create(comment_content))
                .compose(new HttpResultFlowableTransformer<>())
                .ignoreElements();
    }

    @Override
    public Flowable<CommunityListModel> getMyPublishList(MyPublishParams myPublishParams, Page page) {
        // Returns the same CommunityListModel as getCommunityList and getSearchCommunityList, so
        // all three paged article queries share one result shape.
        return HttpUtilFactory.create(CommunityHttpUtil.class)
                .getApi(CommunityApi.class)
                .getMyPublishList(RequestContent.create(myPublishParams, page))
                .compose(new HttpResultFlowableTransformer<>());
    }

    @Override
    public Completable postDeleteCommunity(DeleteItemParams deleteItemParams) {
        // Like the other writes, it produces no value on success.
        return HttpUtilFactory.create(CommunityHttpUtil.class)
                .getApi(CommunityApi.class)
                .postDeleteCommunity(RequestContent.create(deleteItemParams))
                .compose(new HttpResultFlowableTransformer<>())
                .ignoreElements();
    }

    @Override
    public Completable postCollection(CollectionParams params) {
        // The result carries no item, only completion or an error.
        return HttpUtilFactory.create(CommunityHttpUtil.class)
                .getApi(CommunityApi.class)
                .postCollection(RequestContent.create(params))
                .compose(new HttpResultFlowableTransformer<>())
                .ignoreElements();
    }

    @Override
    public Flowable<List<String>> privsList() {
        // Takes no input and returns the endpoint's string list after the transformer, without
        // interpreting the strings here.
        return HttpUtilFactory.create(CommunityHttpUtil.class)
                .getApi(CommunityApi.class)
                .privsList()
                .compose(new HttpResultFlowableTransformer<>());
    }

}
