package com.telvarex.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The resource apk that the build makes resolves through the generated R and the tree's own R ids. */
@RunWith(RobolectricTestRunner.class)
public class ResourcePipelineTest {

    @Test
    public void stringAndLayoutResolveThroughR() {
        Context context = RuntimeEnvironment.getApplication();
        // com.obronia.http.R is the tree's own R.java: its id is pinned in the resource apk
        assertEquals(com.obronia.http.R.string.app_name, R.string.app_name);
        assertEquals("Flash Earn", context.getString(com.obronia.http.R.string.app_name));
        View view = LayoutInflater.from(context).inflate(com.kx.mallwin.R.layout.tpl_navigation_main_container, null);
        assertTrue(view instanceof FrameLayout);
    }
}
