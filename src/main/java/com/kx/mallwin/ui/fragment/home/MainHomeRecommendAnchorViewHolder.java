/*
 * Fills a short horizontal strip of recommended anchors. On connect it requests the first page of
 * the recommend list, takes the rooms of the first group and sets them on a BaseRvAdapter with one
 * anchor binder. No groups, or fewer than three rooms, clears the strip; otherwise at most eight
 * rooms are shown, followed by a synthetic "more" item. With no connection the RecyclerView is
 * hidden, and onDestroy disposes the request and clears the binder's SVGA cache.
 */
package com.kx.mallwin.ui.fragment.home;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obronia.adapter.rv.BaseRvAdapter;
import com.obronia.app.view.IBaseUi;
import com.obronia.repository.data.model.common.PageResult;
import com.obronia.repository.data.model.params.common.Page;
import com.obronia.repository.data.model.response.repository.mallwin.anchor.ranking.AnchorModel;
import com.obronia.repository.data.model.response.repository.mallwin.anchor.ranking.GroupAnchorModel;
import com.obronia.repository.data.resources.mallwin.HomeRepository;
import com.obronia.repository.data.source.local.mallwin.HomeLocalDataSource;
import com.obronia.repository.data.source.remote.mallwin.HomeRemoteDataSource;
import com.kx.mallwin.R;
import com.kx.mallwin.adapter.binder.MainHomeRecommendAnchorBinder;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.ArrayList;
import java.util.List;

public class MainHomeRecommendAnchorViewHolder extends IBaseUi.ICacheViewHolder<MainHomeRecommendAnchorViewHolder> {
    private RecyclerView recommendAnchorLiveRv;
    private BaseRvAdapter adapter;
    private MainHomeRecommendAnchorBinder anchorBinder;
    private Disposable disposable;
    /**
     * Obtained when the holder is constructed, so it is ready before loadConnected runs.
     */
    private final HomeRepository mRepository = HomeRepository.getInstance(HomeRemoteDataSource.getInstance(), HomeLocalDataSource.getInstance());

    public MainHomeRecommendAnchorViewHolder(@NonNull View root) {
        super(root);
    }

    @Override
    protected void initView(View root) {
        recommendAnchorLiveRv = root.findViewById(R.id.rv_recommend_anchor_live);
        initAdapter();
    }

    @Override
    protected void loadUnConnected() {
        recommendAnchorLiveRv.setVisibility(View.GONE);
    }

    @Override
    protected void loadConnected() {
        loadAnchorList();
    }

    /**
     * Disposes only a request that is still live, then clears the SVGA cache held by the binder.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        if (anchorBinder != null) {
            anchorBinder.clearSvgaCache();
        }
    }

    @Override
    protected View getAnchorView() {
        return recommendAnchorLiveRv;
    }

    @Override
    protected boolean isEmpty() {
        return adapter == null || adapter.getItemCount() == 0;
    }

    /**
     * Creates the adapter once, and skips creation when the RecyclerView was not found in the
     * layout.
     */
    private void initAdapter() {
        if (recommendAnchorLiveRv == null) return;
        if (adapter == null) {
            adapter = new BaseRvAdapter();

            anchorBinder = new MainHomeRecommendAnchorBinder() {
                @Override
                public void onBindViewHolder(AnchorLiveHolder holder, AnchorModel anchorModel) {
                    super.onBindViewHolder(holder, anchorModel);
                }
            };
            adapter.register(AnchorModel.class, anchorBinder);
            recommendAnchorLiveRv.setAdapter(adapter);
        }
    }

    /**
     * Each call asks for a new Page, so the strip always shows first-page data.
     */
    private void loadAnchorList() {
        disposable = mRepository
                .getRecommendList(new Page())
                .singleOrError()
                .subscribeWith(new DisposableSingleObserver<PageResult<GroupAnchorModel>>() {
                    @Override
                    public void onSuccess(PageResult<GroupAnchorModel> anchorModelPageResult) {
                        List<GroupAnchorModel> list = anchorModelPageResult.list;
                        if (list != null && list.size() > 0) {
                            GroupAnchorModel anchorModel = list.get(0);
                            List<AnchorModel> anchorModelList = new ArrayList<>();
                            // Fewer than three rooms in the first group counts as nothing to show,
                            // and the strip is cleared.
                            if (anchorModel.roomList == null || anchorModel.roomList.size() < 3) {
                                adapter.setData(new ArrayList<>());
                                return;
                            }
                            // 首页只保留前8条
                            if (anchorModel.roomList.size() > 8) {
                                for (int i = 0; i < 8; i++) {
                                    anchorModelList.add(anchorModel.roomList.get(i));
                                }
                            } else {
                                anchorModelList.addAll(anchorModel.roomList);
                            }

                            // 添加更多按钮
                            AnchorModel anchorModel1 = new AnchorModel();
                            anchorModel1.memberId = "more";
                            anchorModel1.nickname = getContext().getString(R.string.chat_lib_more);
                            anchorModelList.add(anchorModel1);
                            adapter.setData(anchorModelList);
                        } else {
                            adapter.setData(new ArrayList<>());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the current items stay as they are and the disposable
                        // reference is dropped.
                        e.printStackTrace();
                        disposable = null;
                    }
                });

    }
}
