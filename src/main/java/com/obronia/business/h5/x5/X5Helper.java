/*
 * Wraps an X5 WebView behind an X5Proxy and ties it to a ViewSkeleton that overlays loading, error
 * and empty states on the page. It also adds a network observer that retries the page on
 * reconnect. The constructors are private, so Builder is the only way in: it creates the helper,
 * which registers the observer, then installs the web and chrome clients, user agent, invalid-URL
 * handler, skeleton and JS interfaces. The two client classes switch the skeleton as page events
 * arrive and publish each state through sendState as a loading-state event. The static destroy
 * must be called when done, since it unregisters the observer, removes the JS interfaces and
 * destroys the proxy.
 */
package com.obronia.business.h5.x5;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.obronia.lifecycle.NetworkStateManager;
import com.obronia.lifecycle.net.NetStateChangeObserver;
import com.obronia.lifecycle.net.NetworkType;
import com.obronia.liveevent.data.EventIntentLiveData;
import com.obronia.liveevent.data.EventWrapper;
import com.obronia.util.NetworkUtils;
import com.obronia.util.RegexUtils;
import com.obronia.weight.skeleton.IViewSkeleton;
import com.obronia.weight.skeleton.SimpleStateView;
import com.obronia.weight.skeleton.Skeleton;
import com.obronia.weight.skeleton.ViewSkeleton;
import com.obronia.widget.X5Host;
import com.obronia.widget.X5WebView;
import com.obronia.widget.x5.IWebChromeClient;
import com.obronia.widget.x5.IWebViewClient;
import com.obronia.widget.x5.X5Proxy;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebView;

import java.util.LinkedHashMap;
import java.util.Map;

public class X5Helper {

  public static boolean thirdAccountBindPhoneIsShowed = false;

  private ViewSkeleton skeleton;
  private NetStateChangeObserver observer;
  private X5Proxy proxy;
  private Map<String, Object> jsInterface = new LinkedHashMap<>();

  private OnInvalidUrlHandler handler;

  /**
   * 构造函数，传进用于承载WebView的FrameLayout
   *
   * @param webParent   用于承载WebView的FrameLayout
   * @param helperParam 帮助类需要的参数
   */
  private X5Helper(FrameLayout webParent, X5Host helperParam, Object... constructParams) {
    proxy = new X5Proxy(webParent, helperParam, constructParams);
    // Registering here means every helper listens for network changes from creation until destroy
    // is called.
    initLocalBroadcastReceiver();
  }

  /**
   * 包含了WebView的构造函数
   *
   * @param webView     想要处理的WebView
   * @param helperParam 帮助类需要的参数
   */
  private X5Helper(X5WebView webView, X5Host helperParam, Object... constructParams) {
    proxy = new X5Proxy(webView, helperParam, constructParams);
    initLocalBroadcastReceiver();
  }

  /**
   * Null-safe entry point for teardown; the instance destroy is private, so outside callers go
   * through here.
   */
  public static void destroy(X5Helper proxy) {
    if (proxy != null) {
      proxy.destroy();
    }
  }

  public X5Proxy getProxy() {
    return proxy;
  }

  public X5WebView getWebView() {
    return proxy == null ? null : proxy.getWebView();
  }

  public X5Helper setUserAgent(String userAgent) {
    // Appends to the existing agent string instead of replacing it, and only when the addition is
    // non-empty and not already contained, so calling this twice with "App/1" adds it once.
    String origin = proxy.getWebView().getSettings().getUserAgentString();
    if (!TextUtils.isEmpty(userAgent) && !origin.contains(userAgent)) {
      proxy.getWebView().getSettings().setUserAgentString(origin + userAgent);
    }
    return this;
  }


  public X5Helper setHandler(OnInvalidUrlHandler handler) {
    this.handler = handler;
    return this;
  }

  public X5Helper setSkeleton(ViewSkeleton skeleton) {
    this.skeleton = skeleton;
    return this;
  }

  /**
   * A null or empty map leaves earlier registrations untouched. Otherwise each value is exposed to
   * page scripts under its key, and the names are kept so destroy can remove the same ones.
   */
  private X5Helper setJsInterfaces(Map<String, Object> jsInterface) {
    if (jsInterface != null && !jsInterface.isEmpty()) {
      this.jsInterface.clear();
      for (Map.Entry<String, Object> entry : jsInterface.entrySet()) {
        getProxy().addJavascriptInterface(entry.getValue(), entry.getKey());
      }
      this.jsInterface.putAll(jsInterface);
    }
    return this;
  }

  private void destroy() {
    // Order matters: the observer goes first so a reconnect callback cannot reach a proxy being
    // torn down, and JS interfaces are removed through the proxy before it is destroyed. Nulling
    // every field makes a second call do nothing.
    if (observer != null) {
      NetworkStateManager.unregisterObserver(observer);
      observer = null;
    }
    if (jsInterface != null && !jsInterface.isEmpty()) {
      for (Map.Entry<String, Object> entry : jsInterface.entrySet()) {
        getProxy().removeJavascriptInterface(entry.getKey());
      }
      jsInterface.clear();
      jsInterface = null;
    }
    if (proxy != null) {
      proxy.destroy();
      proxy = null;
    }
  }

  private void initLocalBroadcastReceiver() {
    if (observer == null) {
      observer = new NetStateChangeObserver() {
        @Override
        public void onNetDisconnected() {
        }

        @Override
        public void onNetConnected(NetworkType networkType) {
          if (proxy != null) {
            // Reloads when the URL is non-empty and either lacks "blank" or no handler is set, but
            // only while the skeleton is shown, so a normally displayed page is left alone.
            // Otherwise the handler, if any, gets the WebView. Example: "about:blank" with a
            // handler calls invalidUrl, without one it reloads, and an empty URL with no handler
            // does nothing. Builder always sets the skeleton this reads.
            if (!TextUtils.isEmpty(proxy.getUrl()) && (!proxy.getUrl().contains("blank") || handler == null)) {
              if (skeleton.isShow()) {
                proxy.reload();
              }
            } else if (handler != null) {
              handler.invalidUrl(proxy.getWebView());
            }
          }
        }
      };
      NetworkStateManager.registerObserver(observer);
    }
  }

  public static class Builder {

    private String userAgent;
    private OnInvalidUrlHandler handler;
    private X5WebViewClient webViewClient;
    private X5WebChromeClient webChromeClient;
    private Skeleton.IStateView stateView;
    private ViewSkeleton skeleton;
    private boolean isGame = false;

    private Map<String, Object> jsInterface;

    /**
     * The argument must be a ViewSkeleton, since it is cast here.
     */
    public Builder action1(IViewSkeleton skeleton) {
      this.skeleton = (ViewSkeleton) skeleton;
      return this;
    }

    /**
     * Supplies the views for an auto-created skeleton; it is ignored once a skeleton was given to
     * the other action1.
     */
    public Builder action1(Skeleton.IStateView view) {
      this.stateView = view;
      return this;
    }

    /**
     * Either client may already carry its own skeleton; initHelper decides which skeleton each one
     * ends up with.
     */
    public Builder action2(X5WebViewClient webViewClient, X5WebChromeClient webChromeClient) {
      this.webViewClient = webViewClient;
      this.webChromeClient = webChromeClient;
      return this;
    }

    /**
     * When true, build passes one extra constructor argument through to X5Proxy.
     */
    public Builder setGame(boolean game) {
      this.isGame = game;
      return this;
    }

    public Builder setUserAgent(String ua) {
      this.userAgent = ua;
      return this;
    }

    public Builder setHandler(OnInvalidUrlHandler handler) {
      this.handler = handler;
      return this;
    }

    public Builder setJsInterface(Map<String, Object> jsInterface) {
      this.jsInterface = jsInterface;
      return this;
    }

    /**
     * Created lazily and cached in the Builder, so every call during one build returns the same
     * instance over that WebView.
     */
    private ViewSkeleton getSkeleton(final X5WebView webView) {

      if (skeleton == null) {
        skeleton = Skeleton.create(webView, new SimpleStateView() {
          @Override
          public View onCreateView(Context context, ViewGroup viewGroup, int type) {
            View view = null;
            // For types 0 to 3 the custom stateView provides the view when set, else the
            // SimpleStateView default; any other type gets null.
            switch (type) {
              case 0:
              case 1:
              case 2:
              case 3:
                view = stateView == null ? super.onCreateView(context, viewGroup, type) : stateView.onCreateView(context, viewGroup, type);
                break;
            }
            return view;
          }
        });
        skeleton.setOnClickListener(new ViewSkeleton.OnClickListener() {
          @Override
          public void onClick(View view, int type) {
            // Clicks on types 2 and 3 show loading, then apply the same URL rule as the reconnect
            // observer: reload, or hand the WebView to the handler. Other types are ignored.
            switch (type) {
              case 2:
              case 3:
                skeleton.show(ViewSkeleton.STATE_LOADING);
                if (!TextUtils.isEmpty(webView.getUrl()) && (!webView.getUrl().contains("blank") || handler == null)) {
                  webView.reload();
                } else if (handler != null) {
                  handler.invalidUrl(webView);
                }
                break;
              default:
                break;
          }
        }
      });
      }
      return skeleton;
    }

    private X5Helper initHelper(X5Helper tmpHelper) {
      // With both clients supplied, a skeleton is shared between them: if neither has one, both
      // get the Builder's; if only one has one, the other copies it; if both have one, each keeps
      // its own.
      if (webChromeClient != null && webViewClient != null) {
        if (webViewClient.isEmpty()) {
          if (webChromeClient.isEmpty()) {
            webViewClient.skeleton = getSkeleton(tmpHelper.getWebView());
            webChromeClient.skeleton = getSkeleton(tmpHelper.getWebView());
          } else {
            webViewClient.skeleton = webChromeClient.skeleton;
          }
        } else {
          if (webChromeClient.isEmpty()) {
            webChromeClient.skeleton = webViewClient.skeleton;
          }
        }
        tmpHelper.proxy.setWebChromeClient(webChromeClient);
        tmpHelper.proxy.setWebViewClient(webViewClient);
      } else {
        tmpHelper.proxy.setWebChromeClient(
            webChromeClient == null ? new X5WebChromeClient(getSkeleton(tmpHelper.getWebView())) : webChromeClient);
        tmpHelper.proxy.setWebViewClient(
            webViewClient == null ? new X5WebViewClient(getSkeleton(tmpHelper.getWebView())) : webViewClient);
      }

      // The helper itself always keeps the Builder's skeleton, given or created, which is the one
      // the reconnect check reads.
      return tmpHelper.setUserAgent(userAgent)
          .setHandler(handler)
          .setSkeleton(getSkeleton(tmpHelper.getWebView()))
          .setJsInterfaces(jsInterface);
    }

    /**
     * The two build methods differ only in whether X5Proxy receives a parent layout or an existing
     * X5WebView.
     */
    public X5Helper build(FrameLayout webParent, X5Host helperParam) {
      return initHelper(isGame ? new X5Helper(webParent, helperParam, "") :
          new X5Helper(webParent, helperParam));
    }

    public X5Helper build(X5WebView webView, X5Host helperParam) {
      return initHelper(isGame ?
          new X5Helper(webView, helperParam, "") :
          new X5Helper(webView, helperParam));
    }
  }

  /**
   * The action names the event and its Intent; EXTRA_H5_LOADDING_STATE is the extra key carrying
   * the state value.
   */
  public static final String H5_LOADDING_STATE_CHANGE_ACTION = "com.h5.loadding.state";

  public static final String EXTRA_H5_LOADDING_STATE = "com.h5.loadding.state.extra";

  /**
   * Values sent in this file are 0 when loading starts, -1 on a real finish and 2 on any error.
   */
  private static void sendState(Context context, int extra) {
    EventIntentLiveData.send(new EventWrapper<>(H5_LOADDING_STATE_CHANGE_ACTION,
        new Intent(H5_LOADDING_STATE_CHANGE_ACTION)
            .putExtra(EXTRA_H5_LOADDING_STATE, extra)));
  }

  public static class X5WebViewClient extends IWebViewClient {

    protected ViewSkeleton skeleton;
    /**
     * Both flags are reset in onPageStarted; isPageFinished lets the first of the finish or error
     * callbacks win for a load.
     */
    protected boolean isPageFinished = false;
    // 主框架加载是否出错
    protected boolean isError;

    public X5WebViewClient() {
      this(null);
    }

    public X5WebViewClient(ViewSkeleton skeleton) {
      this.skeleton = skeleton;
    }

    protected boolean isEmpty() {
      return skeleton == null;
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
      super.onPageStarted(webView, url, favicon);
      isPageFinished = false;
      isError = false;
      if (!TextUtils.isEmpty(url) && !url.startsWith("file://")) {
        if (skeleton != null) {
          skeleton.show(ViewSkeleton.STATE_LOADING);
        }
        sendState(webView.getContext(), 0);
      }
    }

    /**
     * Hook for subclasses, reached only when a finish arrives for a valid URL with no main-frame
     * error.
     */
    protected void onReallyFinished(WebView webView, String url) {
      if (skeleton != null) {
        skeleton.hide();
      }
      sendState(webView.getContext(), -1);
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
      super.onPageFinished(webView, url);
      // A true flag means this load already ended, by an earlier finish callback or an error
      // handler; the flag is cleared and nothing else runs, so an error overlay is not hidden.
      // Example: a main-frame error sets isError and isPageFinished, and the next onPageFinished
      // returns here.
      if (isPageFinished) {
        isPageFinished = false;
        return;
      }
      isPageFinished = true;
      webView.requestFocus();
      // A URL that RegexUtils rejects shows the error state whatever isError says.
      if (!RegexUtils.isURL(url)) {
        if (skeleton != null) {
          skeleton.show(ViewSkeleton.STATE_ERROR);
        }
        sendState(webView.getContext(), 2);
      } else {
        if (!isError) {
          onReallyFinished(webView, url);
        } else {
          if (skeleton != null) {
            skeleton.show(ViewSkeleton.STATE_ERROR);
          }
          sendState(webView.getContext(), 2);
        }
      }
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String url) {
      super.onReceivedError(webView, errorCode, description, url);
      // This overload acts only below SDK 23; from 23 on, main-frame errors are left to the
      // request-based overload below.
      if (Build.VERSION.SDK_INT >= 23) return;
      isError = true;
      // Only an error before the page finished changes the state: no connection shows error, code
      // -2 shows empty, anything else shows error. Setting isPageFinished makes the following
      // onPageFinished return early.
      if (!isPageFinished) {
        if (skeleton != null) {
          if (!NetworkUtils.isConnected(webView.getContext())) {
            skeleton.show(ViewSkeleton.STATE_ERROR);
          } else if (errorCode == -2) {
            skeleton.show(ViewSkeleton.STATE_EMPTY);
          } else {
            skeleton.show(ViewSkeleton.STATE_ERROR);
          }
        }
        sendState(webView.getContext(), 2);
        isPageFinished = true;
      }
    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest req, WebResourceError rerr) {
      super.onReceivedError(webView, req, rerr);
      // Errors from subresources are ignored; only the main frame marks the load as failed.
      if (true == req.isForMainFrame()) {
        isError = true;
        int errorCode = rerr.getErrorCode();
        if (!isPageFinished) {
          if (skeleton != null) {
            if (!NetworkUtils.isConnected(webView.getContext())) {
              skeleton.show(ViewSkeleton.STATE_ERROR);
            } else if (errorCode == -2) {
              skeleton.show(ViewSkeleton.STATE_EMPTY);
            } else {
              skeleton.show(ViewSkeleton.STATE_ERROR);
            }
          }
          sendState(webView.getContext(), 2);
          isPageFinished = true;
        }
      }
    }
  }

  public static class X5WebChromeClient extends IWebChromeClient {

    private ViewSkeleton skeleton;

    private boolean isEmpty() {
      return skeleton == null;
    }

    public X5WebChromeClient() {
    }

    public X5WebChromeClient(ViewSkeleton skeleton) {
      this.skeleton = skeleton;
    }

    @Override
    public void onReceivedTitle(WebView webView, String title) {
      // Example: a title "404 Error" lowercases to contain "error". This client shares no flags
      // with X5WebViewClient, so a later onReallyFinished can still hide the error state shown
      // here.
      if (!TextUtils.isEmpty(title) &&
          (title.toLowerCase().contains("error") ||
              title.contains("找不到网页"))) {
        if (skeleton != null) {
          skeleton.show(ViewSkeleton.STATE_ERROR);
        }
        sendState(webView.getContext(), 2);
      }
    }
  }

  /**
   * 当网页url为空或包含blank时，交由此接口处理
   */
  public interface OnInvalidUrlHandler {

    /**
     * Called with the WebView when a retry finds the URL empty, or containing "blank" while a
     * handler is set.
     */
    void invalidUrl(X5WebView webView);
  }
}
