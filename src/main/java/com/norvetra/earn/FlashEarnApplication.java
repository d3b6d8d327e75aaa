/*
 * Sets up the application process: the app configuration and language are installed in
 * attachBaseContext, before the base context is attached, and the environment config resources are
 * registered in onCreate. The configuration from getCfgMgr is pushed to AppConfigManager first,
 * and its user-agent method reads values back from AppConfigManager each time it is called.
 */
package com.norvetra.earn;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import androidx.multidex.MultiDex;

import com.obronia.appsflyer.Appsflyer;
import com.obronia.appsflyer.AppsflyerAnalytics;
import com.obronia.business.analytics.Analytics;
import com.obronia.repository.data.model.common.AppConfig;
import com.obronia.repository.util.AppConfigManager;
import com.obronia.repository.util.Local;
import com.obronia.repository.util.http.ApiEnv;
import com.obronia.worker.main.activity.SimpleGUIActivity;
import com.telvarex.game.BuildConfig;
import com.telvarex.game.R;
import com.kx.mallwin.Enter;
import com.kx.mallwin.ui.activity.NavigationActivity;

import java.util.Arrays;
import java.util.List;

public class FlashEarnApplication extends Application {
    @Override
    protected void attachBaseContext(Context base) {
        //主工程更新 module 里面的
        AppConfigManager.update(getCfgMgr());

        // super receives the language-wrapped context so that application resources follow the
        // chosen language; MultiDex is then installed on the original base.
        Context configBase = ConfigConstants.checkLanguage(base);

        super.attachBaseContext(configBase);
        //多dex分包方法
        MultiDex.install(base);
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Registers the four raw environment config resources before the analytics setup runs.
        ConfigConstants.init(this, Arrays.asList(R.raw.dev, R.raw.uat, R.raw.official, R.raw.google_official));
        initMultipleProcess();
    }


    protected void initMultipleProcess(){
        if(ApiEnv.isOfficial("dev") && "debug".equals("release")){
            Appsflyer.INSTANCE.init(this,"YOUR_APPSFLYER_DEV_KEY");
            Analytics.getInstance().register(new AppsflyerAnalytics(this,null));
        }
    }
    protected AppConfig getCfgMgr() {
        // Anonymous subclass whose instance initializer fills the base config fields, and which
        // overrides the user-agent and language list.
        return new AppConfig() {
            {
                serviceId = "7000-7000";

                mainClsName = NavigationActivity.class.getName();
                guiClsName = SimpleGUIActivity.class.getName();
                enterClsName = Enter.class.getName();
                jsName = "maxlive";
                userAgentFlag = "maxlive";
                userArea = "singapore";
                platform = "CCLive";
                phoneAreaCode = "+886";
            }

            @Override
            public String getUserAgent() {
                // The format fills the flag twice, then apiVersion, the environment key, the
                // Android release and the current language code.
                return String.format("Mozilla/5.0 (%s; %s/%s) Env/%s (Android;Android OS %s;%s)" + ("dev".contains("google") ? " Google" : ""),
                        AppConfigManager.get().userAgentFlag,
                        AppConfigManager.get().userAgentFlag,
                        apiVersion,
                        ApiEnv.getEnvKey("dev"),
                        Build.VERSION.RELEASE,
                        Local.getCurrentCode(FlashEarnApplication.this.getApplicationContext())
                );
            }

            @Override
            public List<Local.Language> getLocalLanguageList() {
                // Both build types offer the same three languages; debug builds list vi_vn first
                // and release builds list zh_tw first.
                return BuildConfig.DEBUG ? Arrays.asList(Local.Language.vi_vn, Local.Language.zh_tw, Local.Language.th) : Arrays.asList(Local.Language.zh_tw, Local.Language.vi_vn, Local.Language.th);
            }
        };
    }

}
