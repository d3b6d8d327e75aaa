/*
 * Shows a full-screen dialog listing the countries of one CountryParams.Type, with a search box
 * and an alphabet side bar, and reports the tapped country to a listener before closing. initData
 * fills mCountries from the locally cached list for the type. When that cache is empty it fetches
 * the list through the repository, caches it and rereads it. The first successful load builds the
 * adapter, group decoration, index-bar handler and search watcher. Search and the index bar read
 * mCountries, while mShownCountries holds whichever list the adapter shows so that group headers
 * can name rows by position.
 */
package com.obronia.business.login.ui.view.country;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obronia.adapter.rv.BaseRvAdapter;
import com.obronia.app.util.EditTxtUtils;
import com.obronia.business.login.R;
import com.obronia.component.ui.fragment.BaseSupportDialogFragment;
import com.obronia.http.data.flowable.ResultFlowableTransformer;
import com.obronia.repository.constants.CountyDataConstants;
import com.obronia.repository.data.model.params.repository.mallwin.resource.CountryParams;
import com.obronia.repository.data.model.response.repository.mallwin.resource.CountryModel;
import com.obronia.repository.data.resources.mallwin.MwResourceRepository;
import com.obronia.repository.data.source.local.mallwin.MwResourceLocalDataSource;
import com.obronia.repository.data.source.remote.mallwin.MwResourceRemoteDataSource;
import com.obronia.weight.skeleton.Skeleton;
import com.obronia.weight.skeleton.ViewSkeleton;

import org.reactivestreams.Publisher;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.ArrayList;
import java.util.List;

public class CountrySelector extends BaseSupportDialogFragment {
    /**
     * Bundle key under which newInstance stores the type that initData reads back with
     * getSerializable.
     */
    public static final String TYPE = "type";

    private RecyclerView mDataRv;

    private SideBar mIndexSb;

    private AppCompatEditText mSearchEt;

    private BaseRvAdapter mAdapter;

    private ViewSkeleton mSkeleton;

    /**
     * Receives the chosen country and answers onlyAreaCode; it stays null when neither the context
     * nor the parent fragment implements the interface, and then row taps do nothing.
     */
    private IOnCountrySelectedListener mSelectedListener;

    /**
     * Holds the full list from the last load; it is cleared and refilled in place and never
     * replaced, so mShownCountries can point at the same object.
     */
    private final List<CountryModel> mCountries = new ArrayList<>();

    /**
     * Starts as the same object as mCountries, points at a filtered copy during a search, and is
     * set back to mCountries when the search text is cleared.
     */
    private List<CountryModel> mShownCountries = mCountries;

    public static CountrySelector newInstance(CountryParams.Type type) {
        Bundle args = new Bundle();

        args.putSerializable(TYPE, type);

        CountrySelector fragment = new CountrySelector();

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        //context 若是实现了该接口，则自动设置
        if (context instanceof IOnCountrySelectedListener) {
            mSelectedListener = (IOnCountrySelectedListener) context;
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        //设置为SOFT_INPUT_ADJUST_NOTHING模式，输入法弹出时不调整布局
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        // A parent fragment that implements the interface is also taken as the listener,
        // overwriting one found on the context.
        if (getParentFragment() != null && getParentFragment() instanceof IOnCountrySelectedListener) {
            mSelectedListener = (IOnCountrySelectedListener) getParentFragment();
        }

        root.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });

        mDataRv = root.findViewById(R.id.recycler_view);
        mIndexSb = root.findViewById(R.id.slide_bar);
        mSearchEt = root.findViewById(R.id.etv_search);

        // The skeleton covers the root layout in the loading state until the first load hides it
        // or shows the empty state.
        mSkeleton = Skeleton.create(root.findViewById(R.id.cl_root));
        mSkeleton.show(ViewSkeleton.STATE_LOADING);
        mSkeleton.setOnClickListener(new ViewSkeleton.OnClickListener() {
            @Override
            public void onClick(View view, int viewState) {
                // View states 1, 2 and 3 retry by calling initData again; clicks in any other
                // state are ignored.
                switch (viewState) {
                    case 1:
                    case 2:
                    case 3:
                        initData();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 初始化数据
     */
    @SuppressLint("CheckResult")
    @Override
    public void initData() {
        final CountryParams.Type type = (CountryParams.Type) getArguments().getSerializable(TYPE);
        // onlyCode is true only when a listener exists and its onlyAreaCode returns true, which is
        // the interface default; with no listener it is false, and its negation selects which
        // cached list is read.
        final Boolean onlyCode = mSelectedListener != null && mSelectedListener.onlyAreaCode();
        Flowable.just(onlyCode)
                .concatMap((Function<Boolean, Publisher<List<CountryModel>>>) aBoolean -> {
                    // The cached list for the type is copied first; when it is non-empty it is
                    // emitted directly and no repository request is made.
                    final List<CountryModel> models = new ArrayList<>(CountyDataConstants.getCountryList(type, !aBoolean));
                    mCountries.clear();
                    if (models.size() > 0) {
                        return Flowable.just(models);
                    }
                    // On an empty cache the list is fetched through the repository, saved only
                    // when non-empty, and then read back from the cache with the same flag, so
                    // both paths return what getCountryList gives.
                    return MwResourceRepository.getInstance(MwResourceRemoteDataSource.getInstance(),
                            MwResourceLocalDataSource.getInstance()).getCountryList(type)
                            .map(models1 -> {
                                if (!models1.isEmpty()) {
                                    CountyDataConstants.saveCountryList(type, models1);
                                }

                                return CountyDataConstants.getCountryList(type, !onlyCode);
                            });
                })
                .map(new Function<List<CountryModel>, List<CountryModel>>() {
                    @Override
                    public List<CountryModel> apply(List<CountryModel> countryModels) throws Exception {
                        // mCountries is the master copy. Search filters it, the index bar scans
                        // it, and the group decoration indexes it by adapter position while it is
                        // shown, so it must match the list that was shown.
                        mCountries.clear();
                        mCountries.addAll(countryModels);
                        return countryModels;
                    }
                })
                .compose(new ResultFlowableTransformer<>())
                .singleOrError()
                .subscribe(new DisposableSingleObserver<List<CountryModel>>() {
                    @Override
                    public void onSuccess(List<CountryModel> countryOrBankModels) {
                        // A null or empty result, including an empty fetch, shows the empty state
                        // and leaves the adapter untouched.
                        if (countryOrBankModels == null || countryOrBankModels.isEmpty()) {
                            mSkeleton.show(ViewSkeleton.STATE_EMPTY);
                            return;
                        }

                        // The adapter and its listeners are built only on the first non-empty
                        // load; later reloads only replace its data.
                        if (mAdapter == null) {
                            initAdapter();
                        }

                        mSkeleton.hide();
                        mAdapter.setData(countryOrBankModels);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error in the stream, including singleOrError failing when the stream
                        // ends without an item or emits more than one, shows the empty state.
                        mSkeleton.show(ViewSkeleton.STATE_EMPTY);
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Adapter初始化
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initAdapter() {
        mAdapter = new BaseRvAdapter();
        // The anonymous subclass keeps the binder's binding and adds a row click that reports the
        // item and closes the dialog, but only while a listener exists.
        mAdapter.register(CountryModel.class, new CountrySelectorBinder(mSelectedListener) {
            @Override
            public void onBindViewHolder(@NonNull CountrySelectorHolder holder, CountryModel item) {
                super.onBindViewHolder(holder, item);
                holder.itemView.setOnClickListener(v -> {
                    if (mSelectedListener != null) {
                        mSelectedListener.onCountrySelected(item);
                        dismissAllowingStateLoss();
                    }
                });
            }
        });
        // The decoration is added only if data existed when the adapter was first built. Its
        // callback reads mShownCountries by adapter position, which is mCountries or the
        // filtered list, whichever is currently shown.
        if (mCountries.size() > 0) {
            // A row's group is the first character of its name, upper-cased by the decoration, so
            // each starting letter forms one section.
            mDataRv.addItemDecoration(new HoverTopDividerItemDecoration(mDataRv.getContext(),
                    position -> mShownCountries.get(position).getName().substring(0, 1)));
        }

        mDataRv.setAdapter(mAdapter);
        //索引右侧滑动效果
        mIndexSb.setOnTouchingLetterChangedListener(index -> {
            // The touched letter is lower-cased and compared case-insensitively with each name's
            // first character, and the first match is used; for Argentina, Australia, Belgium,
            // touching B picks index 2. Positions come from mCountries, which match the adapter
            // because the bar is hidden while a filtered list is shown. Every name must be
            // non-empty for substring(0, 1).
            String s = SideBar.characters[index].toLowerCase();
            if (mCountries.size() > 0) {
                for (int i = 0; i < mCountries.size(); i++) {
                    if (mCountries.get(i).getName().substring(0, 1).compareToIgnoreCase(s) == 0) {
                        mDataRv.scrollToPosition(i);
                        LinearLayoutManager mLayoutManager = (LinearLayoutManager) mDataRv.getLayoutManager();
                        // An offset of 0 pins the matched row to the top edge, whereas
                        // scrollToPosition only brings it into view.
                        mLayoutManager.scrollToPositionWithOffset(i, 0);
                        break;
                    }
                }
            }
        });

        // The watcher is attached only here, after the adapter exists, so its reset branch can
        // call mAdapter directly.
        mSearchEt.addTextChangedListener(mSearchTextWatcher);
        EditTxtUtils.setEditTextInputSpaceFilter(mSearchEt);
    }

    private final TextWatcher mSearchTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The text is trimmed first, so whitespace alone counts as empty and restores the full
            // list along with the index bar.
            if (!TextUtils.isEmpty(s.toString().trim())) {
                // The index bar is hidden during a search because it scrolls by positions in
                // mCountries, not in the filtered list.
                mIndexSb.setVisibility(View.GONE);
                filterContacts(s.toString().trim());
            } else {
                mIndexSb.setVisibility(View.VISIBLE);
                // mShownCountries is pointed back at mCountries before setData, so the group
                // headers read the list that is being shown.
                mShownCountries = mCountries;
                mAdapter.setData(mCountries);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Builds a new list of the countries in mCountries whose names contain the text, upper-casing
     * both so case is ignored and keeping the original order; with "an", Japan and Andorra are
     * kept.
     */
    private void filterContacts(final String filterStr) {
        Flowable.just(filterStr)
                .map(new Function<String, List<CountryModel>>() {
                    private boolean contains(String bigStr, String smallStr) {
                        return bigStr.toUpperCase().contains(smallStr.toUpperCase());
                    }

                    @Override
                    public List<CountryModel> apply(String filter) throws Exception {
                        ArrayList<CountryModel> filters = new ArrayList<>();
                        for (CountryModel country : mCountries) {
                            if (contains(country.getName(), filterStr)) {
                                filters.add(country);
                            }
                        }
                        return filters;
                    }
                })
                .compose(new ResultFlowableTransformer<>())
                .singleOrError()
                .subscribe(new DisposableSingleObserver<List<CountryModel>>() {
                    @Override
                    public void onSuccess(List<CountryModel> countryModels) {
                        if (mAdapter != null) {
                            // The filtered list is shown only if the adapter exists, and
                            // mShownCountries is updated before setData so the decoration never
                            // reads positions from the old list.
                            mShownCountries = countryModels;
                            mAdapter.setData(countryModels);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }
                });
    }


    @Override
    public void onStart() {
        super.onStart();
        // 设置白色背景
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        //设置 全屏
        WindowManager.LayoutParams layout = getDialog().getWindow().getAttributes();
        // Match-parent width and height, applied after the white background, make the dialog fill
        // the screen.
        layout.width = WindowManager.LayoutParams.MATCH_PARENT;
        layout.height = WindowManager.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(layout);
    }

    /**
     * 绑定布局
     * @return 布局ID
     */
    @Override
    public int layoutRes() {
        return R.layout.fragment_mcenter_select_country;
    }

    /**
     * On country selected listener.
     * 选择回调
     */
    public interface IOnCountrySelectedListener {
        /**
         * On selected.
         * 返回当前选择的国家信息
         * @param item the countryinfo
         */
        void onCountrySelected(CountryModel item);

        /**
         * 是否只显示国家和国家代码
         * @return 默认 true
         */
        default boolean onlyAreaCode() {
            // With this default, rows show the area code and initData reads the cached list with
            // false as its second argument.
            return true;
        }
    }
}
