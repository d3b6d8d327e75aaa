/*
 * Runs a single game in a full-screen screen that hosts a GameFragment, using GameCenter.Params
 * read under the key game.params. The params come from the intent or, failing that, from saved
 * state. init sets up the window and reads the params, newFragmentInstance builds the fragment
 * from them, and onStart switches to landscape when the game asks for rotation. onStop sends a
 * game logout once the activity is finishing. It also handles sub-game exit requests, either
 * asking the fragment to show its invite dialog or closing.
 */
package com.kx.mallwin.game.ui;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.obronia.component.ui.activity.ToolbarContainerActivity;
import com.obronia.repository.data.model.params.repository.mallwin.game.GameLogoutParams;
import com.obronia.repository.data.resources.mallwin.FindGameRepository;
import com.obronia.repository.data.source.local.mallwin.FindGameLocalDataSource;
import com.obronia.repository.data.source.remote.mallwin.FindGameRemoteDataSource;
import com.kx.mallwin.game.GameCenter;
import com.kx.mallwin.game.R;

import io.reactivex.observers.DisposableCompletableObserver;

public class GameActivity extends ToolbarContainerActivity implements GameCenter.Action.GAME.Processor {
    /**
     * While false, init hides the action bar.
     */
    boolean showToolbar = false;
    GameCenter.Params gameParams;

    @Override
    protected String getToolbarTitle() {
        return "";
    }

    private GameFragment gameFragment;

    @Override
    public int layoutRes() {
        return R.layout.activity_game;
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // setStatusBarColor exists from API 21, and the translucent-status flag from API 19.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // Lets content draw under the status bar, which is now transparent.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        if (getSupportActionBar() != null && !showToolbar) {
            getSupportActionBar().hide();
        }
        // Intent extras take priority; saved state is used only when the intent carries no params.
        if (getIntent() != null && getIntent().hasExtra("game.params")) {
            gameParams = getIntent().getExtras().getParcelable("game.params");
        }
        if (gameParams == null && savedInstanceState != null) {
            gameParams = savedInstanceState.getParcelable("game.params");
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // Keeps the params so init can restore them when the recreated activity's intent has none.
        outState.putParcelable("game.params", gameParams);
        super.onSaveInstanceState(outState);
    }

    @Override
    public Fragment newFragmentInstance() {
        // This reads the intent extras again when present; otherwise the params already set
        // are kept.
        if (getIntent() != null && getIntent().hasExtra("game.params")) {
            gameParams = getIntent().getExtras().getParcelable("game.params");
        }
        // The fragment is also kept in gameFragment so doExitSubGame can reach it.
        return gameFragment = GameFragment.newInstance(gameParams, false);
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onStart() {
        super.onStart();
        // Only landscape is forced; with isRotate false the orientation is left unchanged.
        if (gameParams != null &&  gameParams.isRotate) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Logout runs only when the activity is closing for good, not when it simply goes to the
        // background.
        if (isFinishing()) {
            logout();
        }
    }


    private void logout() {
        // Games flagged isNotExit skip the logout. The request is started and not awaited, and
        // errors are only printed.
        if (gameParams != null && !gameParams.isNotExit) {
            FindGameRepository.getInstance(FindGameRemoteDataSource.getInstance(),FindGameLocalDataSource.getInstance())
                    .gameLogout(new GameLogoutParams(String.valueOf(gameParams.vendorId), gameParams.gameCode))
                    .subscribe(new DisposableCompletableObserver() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                        }
                    });
        }
    }

    @Override
    public void doExitSubGame(int exitType) {
        // exitType 1 keeps the game open and shows the invite dialog through the fragment, if one
        // was created; any other value closes the activity.
        if (exitType == 1) {
            if (gameFragment!=null) {
                gameFragment.appShowInviteDialog(false);
            }
        } else {
            finish();
        }
    }
}
