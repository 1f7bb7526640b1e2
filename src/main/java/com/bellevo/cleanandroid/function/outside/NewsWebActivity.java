/*
 * Shows one news page in a WebView, with the title and address passed in as intent extras by
 * launchAct or launchActNews. Navigations the page starts itself are not followed in place: a
 * confirmation dialog appears and, on confirm, the link is handed to an external app. The back key
 * and the back button both just finish the activity.
 */
package com.bellevo.cleanandroid.function.outside;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Browser;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fileandroid.server.ctsward.R;
import com.bellevo.cleanandroid.databinding.LbesecActivityNewsLayoutBinding;

public class NewsWebActivity extends BaseBindingActivity<LbesecActivityNewsLayoutBinding> implements View.OnClickListener{



    @Override
    public void initView() {
        // 获取传递过来的新闻链接
        String url = getIntent().getStringExtra("url");
        // 拦截页面内跳转，确认后交给外部浏览器打开
        mBinding.wvNews.setWebViewClient(new WebViewClient(){
            // Returning true stops the WebView from loading the link itself; the initial loadUrl
            // call does not pass through here.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                showAlertDialog(new Runnable() {
                    @Override
                    public void run() {
                        openUrlAct(url);
                    }
                });
                return true;
            }
        });
        // JavaScript is on so script-driven news pages render.
        mBinding.wvNews.getSettings().setJavaScriptEnabled(true);
        mBinding.wvNews.loadUrl(url);
        mBinding.imgBack.setOnClickListener(this);
        String title = getIntent().getStringExtra("title");
        // Falls back to the default page title when no title extra was passed or it is empty.
        if (!TextUtils.isEmpty(title)) {
            mBinding.tvNewsTitle.setText(title);
        } else {
            mBinding.tvNewsTitle.setText(R.string.news_page_title);
        }
    }

    @Override
    public int getBindingLayout() {
        return R.layout.lbesec_activity_news_layout;
    }

    @Override
    public void onBackPressed() {
        close();
    }

    @Override
    public void onClick(View v) {
        // Only the back image is handled; any other clicked view is ignored.
        switch (v.getId()) {
            case R.id.img_back:
                close();
                break;
            default:
                break;
        }
    }

    /**
     * 开启一个 WebView 页面来打开链接
     */
    public static void launchAct(Context context, String title, String url) {
        // Carries no task flags, so the given context must be able to start an activity the normal
        // way.
        Intent intent = new Intent(context, NewsWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * 以新任务开启一个 WebView 页面来打开新闻
     */
    public static void launchActNews(Context context, String title, String url) {
        Intent intent = new Intent(context, NewsWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        // NEW_TASK lets a non-activity context, such as the floating news view's, start this page;
        // CLEAR_TOP removes activities above an existing copy of it in that task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    private void openUrlAct(String url) {
        Uri uri = Uri.parse(url);
        Intent browser = new Intent(Intent.ACTION_VIEW, uri);
        // Tags the intent with this app's package so the browser can tell which app sent the link.
        browser.putExtra(Browser.EXTRA_APPLICATION_ID, getPackageName());
        // If no installed app can open the address, the exception is swallowed and nothing
        // happens.
        try {
            startActivity(browser);
        } catch (ActivityNotFoundException ignored) {

        }
    }

    /**
     * The cancel button has no action and just closes the dialog; only confirm runs the given
     * action.
     */
    private void showAlertDialog(Runnable onNextRunnable) {
        new AlertDialog.Builder(this)
                .setMessage("您将打开外部链接，内容不受我们控制")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onNextRunnable.run();
                    }
                })
                .show();
    }

    /**
     * 关闭当前页面
     */
    public void close() {
        // Both the back key and the back image end here, so any extra cleanup on leaving belongs
        // in this method.
        finish();
    }
}
