/*
 * Runs the bankruptcy grant dialog. init sets up the window, the rotation and a disabled accept
 * button. initData then loads the grant, and only a positive giveAmount is stored and enables the
 * button. Accepting calls receiveGrant, which on success opens AcceptSubsidyDialog with the amount
 * and closes this dialog, or on failure enables the button again for another try. When no grant is
 * available or loading fails, noGrantLeft records the current time in Setting, may send the
 * recharge event, and dismisses; the grant field links the load path to the accept path.
 */
package com.kx.mallwin.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.obronia.component.ui.fragment.BaseSupportDialogFragment;
import com.obronia.lifecycle.DisposableManager;
import com.obronia.liveevent.data.EventIntentLiveData;
import com.obronia.liveevent.data.EventWrapper;
import com.obronia.repository.data.exception.ResponseErrorException;
import com.obronia.repository.data.model.response.repository.mallwin.activity.BankruptcyGrant;
import com.obronia.repository.data.resources.mallwin.MemberCenterRepository;
import com.obronia.repository.data.source.local.mallwin.MemberCenterLocalDataSource;
import com.obronia.repository.data.source.remote.mallwin.MemberCenterRemoteDataSource;
import com.obronia.repository.mmkv.impl.Setting;
import com.obronia.util.SizeUtils;
import com.obronia.util.ToastUtils;
import com.kx.mallwin.R;
import com.kx.mallwin.databinding.DialogBankruptSubsidyBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Bankruptcy subsidy offered in the game hall when the player runs out of gold. It reads the grant
 * (MemberCenterApi.bankruptcyGrant), and on accept claims it (receiveGrant) and shows
 * {@link AcceptSubsidyDialog} with the granted gold.
 *
 * @param gameScreenType 0 when the game runs in landscape (the dialog is turned 90 degrees), 1 portrait
 * @param gameAmountType -1 when the game asked for recharge or bankrupt; with no grant left it
 *                       then opens the recharge dialog instead
 */
public class BankruptSubsidyDialog extends BaseSupportDialogFragment {

    /**
     * These defaults apply when the no-argument constructor builds the dialog: portrait, and a
     * value other than -1, so noGrantLeft sends no recharge event.
     */
    private int gameScreenType = 1;
    private long gameAmountType = 0;

    private DialogBankruptSubsidyBinding binding;
    private MemberCenterRepository repository;
    /**
     * Set only when a load returns a positive amount. receiveGrant does nothing while it is null,
     * and onComplete reads the amount and the day's count from it.
     */
    private BankruptcyGrant grant;

    public BankruptSubsidyDialog() {
    }

    public BankruptSubsidyDialog(int gameScreenType, long gameAmountType) {
        this.gameScreenType = gameScreenType;
        this.gameAmountType = gameAmountType;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_FRAME removes the framework's dialog frame and title, so the look comes from
        // R.style.SimpleDialog and the layout.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.SimpleDialog);
    }

    @Override
    public int layoutRes() {
        return R.layout.dialog_bankrupt_subsidy;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        binding = DialogBankruptSubsidyBinding.bind(root);
        repository = MemberCenterRepository.getInstance(MemberCenterRemoteDataSource.getInstance(),
                MemberCenterLocalDataSource.getInstance());
        // The window exists only once the dialog has been created, so both checks are needed
        // before it is sized.
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.CENTER);
            // A square window, so turning the content a quarter for landscape keeps it inside.
            int size = SizeUtils.dp2px(getContext(), 360f);
            // At a density of 3, 360dp gives 1080 px on each side.
            window.setLayout(size, size);
        }
        if (gameScreenType == 0) {
            // The rotation turns around the view's pivot, which defaults to its centre, so the
            // turned square stays inside the same square window.
            root.setRotation(90);
        }
        binding.tvAcceptDesc.setText(R.string.launch_bankrupt_desc);
        binding.tvGoldDesc.setText(R.string.launch_bankrupt_gold_desc);
        binding.tvAccept.setText(R.string.launch_bankrupt_accept);
        // Stays disabled until initData has a grant, so a tap before loading finishes cannot claim
        // anything.
        binding.tvAccept.setEnabled(false);
        binding.tvAccept.setOnClickListener(v -> receiveGrant());
    }

    @Override
    public void initData() {
        // singleOrError takes the single emission of bankruptcyGrant; an empty source, or more
        // than one item, goes to onError, which then treats the case as no grant.
        DisposableManager.getInstance().add(this, repository.bankruptcyGrant().singleOrError()
                .subscribeWith(new DisposableSingleObserver<BankruptcyGrant>() {
                    @Override
                    public void onSuccess(@NonNull BankruptcyGrant result) {
                        // A zero or negative amount counts as no grant left. For example,
                        // giveAmount 0 goes straight to noGrantLeft, and the dialog closes without
                        // showing an amount.
                        if (result.giveAmount <= 0) {
                            noGrantLeft();
                            return;
                        }
                        grant = result;
                        binding.tvGoldCount.setText(String.valueOf(result.giveAmount));
                        if (result.subsidy != null) {
                            // Fills the string with the used and total counts, for example times 1
                            // and timesTotal 3. Without subsidy data the tips text stays as the
                            // layout set it.
                            binding.tvGoldTips.setText(getString(R.string.launch_bankrupt_times,
                                    result.subsidy.times, result.subsidy.timesTotal));
                        }
                        binding.tvAccept.setEnabled(true);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Shows the server message, if there is one, then closes the same way as
                        // when no grant is left.
                        showError(e);
                        noGrantLeft();
                    }
                }));
    }

    private void receiveGrant() {
        if (grant == null) return;
        // Disabled while the claim runs, so a second tap cannot send a second request; onError
        // enables it again.
        binding.tvAccept.setEnabled(false);
        DisposableManager.getInstance().add(this, repository.receiveGrant()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        // The last grant of the day: later bankrupt events of today open recharge.
                        if (grant.subsidy != null && grant.subsidy.times + 1 >= grant.subsidy.timesTotal) {
                            // With times 2 and timesTotal 3, 2 + 1 >= 3 holds and the time is
                            // saved; with times 1 it does not.
                            Setting.saveCurrentTime(System.currentTimeMillis());
                        }
                        // The accept dialog is added to the same manager before this one
                        // dismisses. commitAllowingStateLoss lets both steps run even after the
                        // host has saved its state.
                        FragmentManager manager = getParentFragmentManager();
                        manager.beginTransaction()
                                .add(new AcceptSubsidyDialog(grant.giveAmount, gameScreenType), "fragment_accept_subsidy_tag")
                                .commitAllowingStateLoss();
                        dismissAllowingStateLoss();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        showError(e);
                        binding.tvAccept.setEnabled(true);
                    }
                }));
    }

    /**
     * No grant today: remembers the day, and offers recharge when the game asked for it.
     */
    private void noGrantLeft() {
        // Saves the time whatever gameAmountType is, so the day is marked even when no recharge
        // follows.
        Setting.saveCurrentTime(System.currentTimeMillis());
        if (gameAmountType == -1) {
            // The same string serves as the intent action and as the event key; the extra carries
            // gameScreenType to whoever receives the event.
            Intent intent = new Intent("event_money_recharge");
            intent.putExtra("hall_game_screen_type", gameScreenType);
            EventIntentLiveData.send(new EventWrapper<>("event_money_recharge", intent));
        }
        dismissAllowingStateLoss();
    }

    private void showError(Throwable e) {
        if (getContext() == null) return;
        // Only a ResponseErrorException with a non-empty message produces a toast; other errors
        // stay silent. The early return above covers a detached fragment, since the toast needs a
        // context.
        if (e instanceof ResponseErrorException && !TextUtils.isEmpty(((ResponseErrorException) e).error())) {
            ToastUtils.showShort(getContext(), ((ResponseErrorException) e).error());
        }
    }
}
