/*
 * Binds the views of the fragment_flash_app_my_scroll_layout layout to typed, final fields, so
 * callers reach each view without repeating id lookups. Both inflate overloads build the view tree
 * and pass its root to bind. bind looks up twenty-three descendants by id in a fixed order. It
 * then either passes all of them to the private constructor or throws an exception naming the
 * first id it could not find. The root must be a NestedScrollView; it is held privately and
 * returned by getRoot.
 */
package com.kx.mallwin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obronia.widget.marquee.MarqueeTextView;
import com.kx.mallwin.R;

/**
 * Instances cannot change: every field is final and set once in the private constructor, and the
 * only way to get an instance is through bind.
 */
public final class FragmentFlashAppMyScrollLayoutBinding implements ViewBinding {
    /**
     * Root of the inflated tree, returned by getRoot; bind also stores this same object in
     * nestScroll.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final AppCompatImageView avatarIv;

    @NonNull
    public final AppCompatImageView avatarIvBox;

    @NonNull
    public final CardView cdBalance;

    @NonNull
    public final ConstraintLayout clBalance;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final ImageView ivArrowDeposit;

    @NonNull
    public final FrameLayout llAvatar;

    @NonNull
    public final LinearLayout llAvatarBox;

    @NonNull
    public final LinearLayout llLogin;

    @NonNull
    public final ConstraintLayout myClyTop;

    @NonNull
    public final AppCompatImageView myIvNews;

    /**
     * myLine and myNewsRedPoint are bound as plain View, so a view of any class with those ids
     * satisfies the lookup, and callers get only View methods without a cast.
     */
    @NonNull
    public final View myLine;

    @NonNull
    public final View myNewsRedPoint;

    /**
     * Not found by id: bind fills this with the root itself, so for every instance nestScroll and
     * getRoot() are the same object.
     */
    @NonNull
    public final NestedScrollView nestScroll;

    @NonNull
    public final ConstraintLayout personInfo;

    @NonNull
    public final RecyclerView rvBottom;

    @NonNull
    public final CardView rvBottomCd;

    @NonNull
    public final MarqueeTextView tvBalance;

    @NonNull
    public final AppCompatTextView tvBalanceTxt;

    @NonNull
    public final AppCompatTextView tvDeposit;

    @NonNull
    public final AppCompatTextView tvLine;

    @NonNull
    public final AppCompatTextView tvLogin;

    @NonNull
    public final AppCompatTextView tvRegister;

    @NonNull
    public final AppCompatTextView welcomeTipsTv;

    /**
     * Stores references only and checks nothing; it is private because bind has already confirmed
     * that each argument is non-null before calling it.
     */
    private FragmentFlashAppMyScrollLayoutBinding(@NonNull NestedScrollView rootView, @NonNull AppCompatImageView avatarIv, @NonNull AppCompatImageView avatarIvBox, @NonNull CardView cdBalance, @NonNull ConstraintLayout clBalance, @NonNull ImageView ivArrow, @NonNull ImageView ivArrowDeposit, @NonNull FrameLayout llAvatar, @NonNull LinearLayout llAvatarBox, @NonNull LinearLayout llLogin, @NonNull ConstraintLayout myClyTop, @NonNull AppCompatImageView myIvNews, @NonNull View myLine, @NonNull View myNewsRedPoint, @NonNull NestedScrollView nestScroll, @NonNull ConstraintLayout personInfo, @NonNull RecyclerView rvBottom, @NonNull CardView rvBottomCd, @NonNull MarqueeTextView tvBalance, @NonNull AppCompatTextView tvBalanceTxt, @NonNull AppCompatTextView tvDeposit, @NonNull AppCompatTextView tvLine, @NonNull AppCompatTextView tvLogin, @NonNull AppCompatTextView tvRegister, @NonNull AppCompatTextView welcomeTipsTv) {
        this.rootView = rootView;
        this.avatarIv = avatarIv;
        this.avatarIvBox = avatarIvBox;
        this.cdBalance = cdBalance;
        this.clBalance = clBalance;
        this.ivArrow = ivArrow;
        this.ivArrowDeposit = ivArrowDeposit;
        this.llAvatar = llAvatar;
        this.llAvatarBox = llAvatarBox;
        this.llLogin = llLogin;
        this.myClyTop = myClyTop;
        this.myIvNews = myIvNews;
        this.myLine = myLine;
        this.myNewsRedPoint = myNewsRedPoint;
        this.nestScroll = nestScroll;
        this.personInfo = personInfo;
        this.rvBottom = rvBottom;
        this.rvBottomCd = rvBottomCd;
        this.tvBalance = tvBalance;
        this.tvBalanceTxt = tvBalanceTxt;
        this.tvDeposit = tvDeposit;
        this.tvLine = tvLine;
        this.tvLogin = tvLogin;
        this.tvRegister = tvRegister;
        this.welcomeTipsTv = welcomeTipsTv;
    }

    /**
     * Narrows the View return type of ViewBinding to NestedScrollView, so callers can use scroll
     * methods without casting.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the caller must add getRoot() to a container
     * itself.
     */
    @NonNull
    public static FragmentFlashAppMyScrollLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFlashAppMyScrollLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here and attaching is done by hand below; passing parent
        // still lets the inflater build LayoutParams for the root that suit the parent's type.
        View root = inflater.inflate(R.layout.fragment_flash_app_my_scroll_layout, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup sits inside the labelled block, and a null result breaks out with id still
     * holding the id that failed. The return is reached only when all twenty-three lookups
     * succeed.
     */
    @NonNull
    public static FragmentFlashAppMyScrollLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.avatar_iv;
            // findChildViewById searches below rootView and returns null when no view has the id.
            // The result is assigned to the declared type without a check, so a view of another
            // class under this id fails with ClassCastException instead of the missing-id error.
            AppCompatImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
            if (avatarIv == null) {
                break missingId;
            }

            // Example: if avatar_iv is found but avatar_iv_box is not, the break leaves id =
            // R.id.avatar_iv_box. The exception then names avatar_iv_box, and no later lookup
            // runs.
            id = R.id.avatar_iv_box;
            AppCompatImageView avatarIvBox = ViewBindings.findChildViewById(rootView, id);
            if (avatarIvBox == null) {
                break missingId;
            }

            id = R.id.cd_balance;
            CardView cdBalance = ViewBindings.findChildViewById(rootView, id);
            if (cdBalance == null) {
                break missingId;
            }

            id = R.id.cl_balance;
            ConstraintLayout clBalance = ViewBindings.findChildViewById(rootView, id);
            if (clBalance == null) {
                break missingId;
            }

            id = R.id.iv_arrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.iv_arrow_deposit;
            ImageView ivArrowDeposit = ViewBindings.findChildViewById(rootView, id);
            if (ivArrowDeposit == null) {
                break missingId;
            }

            id = R.id.ll_avatar;
            FrameLayout llAvatar = ViewBindings.findChildViewById(rootView, id);
            if (llAvatar == null) {
                break missingId;
            }

            id = R.id.ll_avatar_box;
            LinearLayout llAvatarBox = ViewBindings.findChildViewById(rootView, id);
            if (llAvatarBox == null) {
                break missingId;
            }

            id = R.id.ll_login;
            LinearLayout llLogin = ViewBindings.findChildViewById(rootView, id);
            if (llLogin == null) {
                break missingId;
            }

            id = R.id.my_cly_top;
            ConstraintLayout myClyTop = ViewBindings.findChildViewById(rootView, id);
            if (myClyTop == null) {
                break missingId;
            }

            id = R.id.my_iv_news;
            AppCompatImageView myIvNews = ViewBindings.findChildViewById(rootView, id);
            if (myIvNews == null) {
                break missingId;
            }

            id = R.id.my_line;
            View myLine = ViewBindings.findChildViewById(rootView, id);
            if (myLine == null) {
                break missingId;
            }

            id = R.id.my_news_red_point;
            View myNewsRedPoint = ViewBindings.findChildViewById(rootView, id);
            if (myNewsRedPoint == null) {
                break missingId;
            }

            // No lookup and no missing-id case here. The cast throws ClassCastException if the
            // inflated root is some other type; the first argument on the return line uses the
            // same cast.
            NestedScrollView nestScroll = (NestedScrollView) rootView;

            id = R.id.person_info;
            ConstraintLayout personInfo = ViewBindings.findChildViewById(rootView, id);
            if (personInfo == null) {
                break missingId;
            }

            id = R.id.rv_bottom;
            RecyclerView rvBottom = ViewBindings.findChildViewById(rootView, id);
            if (rvBottom == null) {
                break missingId;
            }

            id = R.id.rv_bottom_cd;
            CardView rvBottomCd = ViewBindings.findChildViewById(rootView, id);
            if (rvBottomCd == null) {
                break missingId;
            }

            id = R.id.tv_balance;
            MarqueeTextView tvBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvBalance == null) {
                break missingId;
            }

            id = R.id.tv_balance_txt;
            AppCompatTextView tvBalanceTxt = ViewBindings.findChildViewById(rootView, id);
            if (tvBalanceTxt == null) {
                break missingId;
            }

            id = R.id.tv_deposit;
            AppCompatTextView tvDeposit = ViewBindings.findChildViewById(rootView, id);
            if (tvDeposit == null) {
                break missingId;
            }

            id = R.id.tv_line;
            AppCompatTextView tvLine = ViewBindings.findChildViewById(rootView, id);
            if (tvLine == null) {
                break missingId;
            }

            id = R.id.tv_login;
            AppCompatTextView tvLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvLogin == null) {
                break missingId;
            }

            id = R.id.tv_register;
            AppCompatTextView tvRegister = ViewBindings.findChildViewById(rootView, id);
            if (tvRegister == null) {
                break missingId;
            }

            id = R.id.welcome_tips_tv;
            AppCompatTextView welcomeTipsTv = ViewBindings.findChildViewById(rootView, id);
            if (welcomeTipsTv == null) {
                break missingId;
            }

            return new FragmentFlashAppMyScrollLayoutBinding((NestedScrollView) rootView, avatarIv, avatarIvBox,
                    cdBalance, clBalance, ivArrow, ivArrowDeposit, llAvatar, llAvatarBox, llLogin, myClyTop,
                    myIvNews, myLine, myNewsRedPoint, nestScroll, personInfo, rvBottom, rvBottomCd, tvBalance,
                    tvBalanceTxt, tvDeposit, tvLine, tvLogin, tvRegister, welcomeTipsTv);
        }
        // Reached only by a break. getResourceName turns the int id into a string of the form
        // package:id/name, for example ending in id/tv_login, and throws
        // Resources.NotFoundException if these resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        // A layout that lacks a required view therefore fails here, when bind runs, rather than
        // later when a null field is first used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
