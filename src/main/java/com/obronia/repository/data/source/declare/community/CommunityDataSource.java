/*
 * Declares the community operations: ad and game lists; paged article, reply, search and
 * own-publish lists; single item detail; hot replies and hot search terms; and write actions for
 * praise, collection, replies, deletion and publishing. The paged queries pair a params object
 * with a Page. Each write returns a Completable, which carries no value, only completion or an
 * error.
 */
package com.obronia.repository.data.source.declare.community;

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

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.List;

/**
 * 社区
 *
 */
public interface CommunityDataSource {

    Flowable<CommunityAdModel> getCommunityAdList();

    Flowable<List<CommunityGameModel>> getCommunityGameList();

    Flowable<CommunityListModel> getCommunityList(CommunityListParams params, Page page);

    Flowable<CommunityListModel> getMyPublishList(MyPublishParams params, Page page);

    /**
     * The same SearchParams and Page drive both this article search and the user search below,
     * which return different models.
     */
    Flowable<CommunityListModel> getSearchCommunityList(SearchParams params, Page page);

    Flowable<SearchUserListModel> getSearchUserList(SearchParams params, Page page);

    Flowable<ReplyListModel> getReplyList(ReplyParams params, Page page);

    /**
     * Unlike getReplyList, hot replies take no Page and arrive as a plain list of
     * ReplyLvItemModel.
     */
    Flowable<List<ReplyLvItemModel>> getHotReply(ReplyParams params);

    Flowable<CommunityListItemModel> getCommunityDetail(int communityId);

    /**
     * count is passed as a plain int rather than a Page, so this query has no paging.
     */
    Flowable<List<String>> getHotSearchRecommend(int count);

    Completable postPraise(PraiseParams communityPraiseParams);

    Completable postCollection(CollectionParams collectionParams);

    Completable postPublishReply(CommentParams commentParams);

    /**
     * Reuses PraiseParams from postPraise; the method chosen, not the parameter type, separates
     * praising a reply from praising an item.
     */
    Completable postPraiseReply(PraiseParams praiseParams);

    Completable postDeleteReply(ReplyDeleteParams replyDeleteParams);

    Completable postDeleteCommunity(DeleteItemParams deleteParams);

    /**
     * Takes no arguments and emits a list of strings.
     */
    Flowable<List<String>> privsList();

    Completable publish(CommunityPublishParams communityPublishParams);
}
