/*
 * Hosts the damage report web form in a WebView and loads the form URL from resources when the
 * view is created and again whenever connectivity returns. The WebViewClient shows loading on each
 * page start and hides it on finish. Links containing the youtube short host go to an exported
 * external activity instead of loading in place. Back presses step through WebView history first,
 * and losing connectivity reveals the error-state text.
 */
package co.taltevio.tvm.fragments;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;
import butterknife.ButterKnife;

import co.taltevio.tvm.R;
import co.taltevio.tvm.custom.views.CustomFontTextView;
import co.taltevio.tvm.dagger.components.AppComponent;
import co.taltevio.tvm.fragments.base.BaseFragment;

import com.zplesac.connectionbuddy.models.ConnectivityEvent;
import com.zplesac.connectionbuddy.models.ConnectivityState;

/**
 * This is container for form that you can find on {@link R.string#damage_report_url}.
 */
public class ReportDamageFormFragment extends BaseFragment {

    /**
     * The match is a plain substring check, so a URL containing this text anywhere, not only in
     * its host, takes the external path.
     */
    private static final CharSequence youtubeHost = "youtu.be";

    @Bind(R.id.webview)
    WebView webview;

    @Bind(R.id.error_state)
    CustomFontTextView errorState;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_report_damage_form, container, false);

        ButterKnife.bind(this, view);

        loadForm();
        return view;
    }

    @Override
    public void injectDependencies(AppComponent appComponent) {

    }

    private void loadForm() {
        showLoading();

        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // A page can finish loading after the fragment is detached, so hideLoading runs
                // only while the fragment is still added.
                if (isAdded()) {
                    hideLoading();
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                showLoading();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String urlString) {
                boolean overrideUrlLoading = true;
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(urlString));
                // The intent is started only when the URL is non-empty, contains the host and
                // resolves to an exported activity. In that case true is returned, so the WebView
                // does not load the URL itself. Otherwise the default WebViewClient decision is
                // returned.
                if (!TextUtils.isEmpty(urlString) && urlString.contains(youtubeHost) && isExported(intent.resolveActivityInfo(getActivity().getPackageManager(), intent.getFlags()))) {
                    startActivity(intent);
                } else {
                    overrideUrlLoading = super.shouldOverrideUrlLoading(view, urlString);
                }
                return overrideUrlLoading;
            }
        });
        webview.setWebChromeClient(new WebChromeClient());
        // JavaScript and DOM storage are switched on for the form page.
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setDomStorageEnabled(true);
        // loadForm is also called from onConnectionChange, so the clients and settings are
        // reapplied and the form restarts from its first page on every reconnect.
        webview.loadUrl(getString(R.string.damage_report_url));
    }

    /**
     * Returns true when it stepped back in WebView history, which tells the caller to skip its own
     * back handling. It returns false on the first page.
     */
    public boolean onBackPressed() {
        boolean canGoBack = false;
        if (webview.canGoBack()) {
            webview.goBack();
            canGoBack = true;
        }

        return canGoBack;
    }

    @Override
    public void onConnectionChange(ConnectivityEvent event) {
        // Every state other than CONNECTED shows the error text. Reconnecting hides it and reloads
        // the form.
        if (event.getState() == ConnectivityState.CONNECTED) {
            errorState.setVisibility(View.GONE);
            loadForm();
        } else {
            errorState.setVisibility(View.VISIBLE);
        }
    }

    private static boolean isExported(ActivityInfo activityInfo) {
        // A null ActivityInfo means no activity resolved the intent.
        return activityInfo != null && activityInfo.exported;
    }

    @Override
    public String getFragmentName() {
        return getString(R.string.report_damage_intro_toolbar_title);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Unbinding here drops the view references when the view is destroyed, while the fragment
        // itself may live on.
        ButterKnife.unbind(this);
    }

}
