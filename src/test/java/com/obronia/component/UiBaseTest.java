package com.obronia.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.kx.mallwin.R;
import com.kx.mallwin.ui.activity.ReminderManagerActivity;
import com.kx.mallwin.ui.activity.VideoQualityActivity;
import com.obronia.aouter.Router;
import com.obronia.repository.data.model.response.repository.mallwin.live.LiveUrlType;
import com.obronia.repository.mmkv.impl.Setting;
import com.obronia.weight.skeleton.Skeleton;
import com.obronia.weight.skeleton.ViewSkeleton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The base screen, list, state-view and router parts that the app's screens stand on. */
@RunWith(RobolectricTestRunner.class)
public class UiBaseTest {

    @Test
    public void routerStartsTheRegisteredActivityWithExtrasAndIgnoresAnUnknownKey() {
        Application app = RuntimeEnvironment.getApplication();
        Intent extras = new Intent().putExtra("from", "test");
        assertTrue(Router.Companion.getInstance().navigateActivity(app, "reminder_management", extras));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ReminderManagerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("test", started.getStringExtra("from"));

        assertFalse(Router.Companion.getInstance().navigateActivity(app, "member_main", extras));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void stateViewsSwitchAndReportRetry() {
        Application app = RuntimeEnvironment.getApplication();
        FrameLayout parent = new FrameLayout(app);
        View content = new View(app);
        parent.addView(content);
        ViewSkeleton skeleton = Skeleton.create(content);
        int[] clicked = {-1};
        skeleton.setOnClickListener((view, state) -> clicked[0] = state);

        skeleton.show(ViewSkeleton.STATE_LOADING);
        assertTrue(skeleton.isShow());
        View loading = ((FrameLayout) parent.getChildAt(0)).getChildAt(0);
        skeleton.show(ViewSkeleton.STATE_NO_NET);
        View noNet = ((FrameLayout) parent.getChildAt(0)).getChildAt(0);
        assertTrue(loading != noNet);
        noNet.performClick();
        assertEquals(ViewSkeleton.STATE_NO_NET, clicked[0]);

        skeleton.hide();
        assertSame(content, parent.getChildAt(0));
    }

    @Test
    public void baseActivityShowsItsListAndAClickMovesTheChoice() {
        VideoQualityActivity activity = Robolectric.buildActivity(VideoQualityActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        assertEquals(LiveUrlType.values().length, rv.getAdapter().getItemCount());

        LiveUrlType other = Setting.getLiveUrlType() == LiveUrlType.values()[0] ? LiveUrlType.values()[1] : LiveUrlType.values()[0];
        int position = java.util.Arrays.asList(LiveUrlType.values()).indexOf(other);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        assertEquals(other, Setting.getLiveUrlType());
    }
}
