/*
 * Shows one group of face items in a scrolling grid. When the type string is "1", the grid has
 * eight columns of emoji text cells; any other type gets five padded columns of image cells. The
 * handler, type and items are set through init(handler, type, items) before the view is built, and
 * init(Bundle) then registers the matching binder and feeds the items to the adapter. A touch
 * listener watches vertical drags and posts to ScrollStatusLiveData whether the list sits at the
 * edge it is being dragged toward. It never consumes the events.
 */
package com.obronia.face.ui;

import android.os.Bundle;
import android.view.MotionEvent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obronia.adapter.rv.BaseRvAdapter;
import com.obronia.component.ui.fragment.BaseSupportFragment;
import com.obronia.face.R;
import com.obronia.face.ui.binder.EmojiItemBinder;
import com.obronia.face.ui.binder.FaceGifItemBinder;
import com.obronia.face.utils.ScrollStatusLiveData;
import com.obronia.repository.data.model.response.common.FaceItem;
import com.obronia.util.SizeUtils;

import java.util.List;

public class FaceListFragment extends BaseSupportFragment {

    private RecyclerView mFaceRv;
    private BaseRvAdapter mAdapter;
    private IFaceHandler mFaceHandler;
    private List<FaceItem> mFaceItems;
    //表情类型
    private String mFaceType;

    /**
     * Only fills fields; it must run before init(Bundle), which does nothing while mFaceItems is
     * null.
     */
    public void init(IFaceHandler iFaceHandler, String type, List<FaceItem> items) {
        this.mFaceHandler = iFaceHandler;
        this.mFaceItems = items;
        this.mFaceType = type;
    }

    /**
     * The arguments Bundle stays empty; the handler, type and items live only in fields set by
     * init.
     */
    public static FaceListFragment newInstance(IFaceHandler iFaceHandler, String type, List<FaceItem> items) {
        Bundle args = new Bundle();
        FaceListFragment fragment = new FaceListFragment();
        fragment.setArguments(args);
        fragment.init(iFaceHandler, type, items);
        return fragment;
    }


    @Override
    public int layoutRes() {
        return R.layout.fragment_face_list;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // With no context or no items, no adapter or layout manager is set up, and the grid stays
        // empty.
        if (getContext() == null || mFaceItems == null) {
            return;
        }
        mFaceRv = root.findViewById(R.id.face_select);

        mAdapter = new BaseRvAdapter();

        // The "1" check is the only thing that picks the binder, the column count and the padding
        // for this fragment.
        if ("1".equals(mFaceType)) {
            mAdapter.register(FaceItem.class, new EmojiItemBinder(mFaceType, mFaceHandler));
            mFaceRv.setLayoutManager(new GridLayoutManager(getContext(), 8));
        } else {
            mAdapter.register(FaceItem.class, new FaceGifItemBinder(mFaceType, mFaceHandler));
            mFaceRv.setLayoutManager(new GridLayoutManager(getContext(), 5));
            // Adds 5dp top and bottom and 6dp left and right around the image grid.
            int top = SizeUtils.dp2px(getContext(), 5);
            int side = SizeUtils.dp2px(getContext(), 6);
            mFaceRv.setPadding(side, top, side, top);
        }
        mFaceRv.scrollToPosition(0);
        mFaceRv.setAdapter(mAdapter);

        mAdapter.setData(mFaceItems);

        // Tracks drag direction from the last DOWN position so other code can tell whether the
        // grid can still scroll.
        mFaceRv.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            int lastY = 0;

            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                switch (e.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        lastY = (int) e.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // A finger moving up (smaller y) scrolls the content toward its end.
                        boolean isScrollBottom = e.getY() < lastY;

                        // GridLayoutManager is a LinearLayoutManager, so this cast holds for both
                        // branches above.
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mFaceRv.getLayoutManager();
                        if (linearLayoutManager != null) {
                            // Example: with 40 items, an upward drag while index 39 is fully
                            // visible posts true. A downward drag while index 0 is fully visible
                            // also posts true; anything else posts false.
                            if ((isScrollBottom && linearLayoutManager.findLastCompletelyVisibleItemPosition() == mAdapter.getItemCount() - 1)
                                    || (!isScrollBottom && linearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0)) {
                                ScrollStatusLiveData.INSTANCE.getLiveData().postValue(true);
                            } else {
                                ScrollStatusLiveData.INSTANCE.getLiveData().postValue(false);
                            }
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        lastY = 0;
                        // Release always reports true, whatever the position.
                        ScrollStatusLiveData.INSTANCE.getLiveData().postValue(true);
                        break;
                    default:
                        break;
                }

                // Returning false leaves scrolling and clicks to the RecyclerView itself.
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
    }

    @Override
    public void initData() {

    }
}
