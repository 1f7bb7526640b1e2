/*
 * Builds the styled consent texts used by the privacy dialog. Both builders append plain and bold
 * pieces in order. appendLink records the builder length before and after appending, so its bold
 * and link spans cover exactly the new text. Links use UrlSpanInner, which draws in the given
 * color without an underline and opens the URL in NewsWebActivity with the app name as the title,
 * instead of the default URLSpan handling.
 */
package com.bellevo.cleanandroid.function.extActivity;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.view.View;

import com.bellevo.cleanandroid.App;
import com.bellevo.cleanandroid.function.outside.NewsWebActivity;
import com.fileandroid.server.ctsward.R;


public final class AgreementHelper {
    /**
     * Shared instance; the class has no fields, so it holds no state between calls.
     */
    public static final AgreementHelper instance = new AgreementHelper();

    public final CharSequence buildAgreementText(Context context) {
        String appName = context.getString(R.string.app_name);
        // Fully opaque link color parsed from ARGB hex and passed to every link in this text.
        int parseColor = Color.parseColor("#FF237EFB");
        // The greeting line gets no span; only text added through appendBoldText or appendLink is
        // bold.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("亲爱的用户，欢迎您使用" + appName + '!');
        spannableStringBuilder.append("\n");
        appendBoldText(spannableStringBuilder, "我们根据相关法律法规制定了");
        String serviceUrl = context.getString(R.string.terms_of_service_page_url);
        appendLink(spannableStringBuilder, "《用户服务协议》", serviceUrl, parseColor);
        appendBoldText(spannableStringBuilder, "和");
        String privacyUrl = context.getString(R.string.privacy_policy_page_url);
        appendLink(spannableStringBuilder, "《隐私政策》", privacyUrl, parseColor);
        appendBoldText(spannableStringBuilder, "，这能帮助您了解我们使用、储存和共享个人信息的情况，请您在点击之前仔细阅读并充分理解相关条款，方便您了解自己的相关权利。");
        spannableStringBuilder.append("\n");
        // From here on, each paragraph is appended without spans, so it renders in normal weight.
        spannableStringBuilder.append("【特别注意】我们将通过《隐私政策》向您说明：");
        spannableStringBuilder.append("\n");
        spannableStringBuilder.append("您在使用我们产品或服务时，在征得您的同意后，需要提供与具体功能相关的个人信息(可能涉及地理位置等），如您不希望开启相关功能，可在手机系统-设置-权限管理中手动关闭对我们的授权。");
        spannableStringBuilder.append("\n");
        spannableStringBuilder.append(appName + "将不会开启与用户使用的服务无关的功能。");
        spannableStringBuilder.append("\n");
        spannableStringBuilder.append("当我们要将信息用于本策略未载明的其它用途时，会事先征求您的同意。");
        spannableStringBuilder.append("\n");
        spannableStringBuilder.append("当我们要将基于特定目的收集而来的信息用手其他目的时，会事先征求您的同意。");
        spannableStringBuilder.append("\n");
        spannableStringBuilder.append("您在注册" + appName + "软件账号中或使用" + appName + "服务的过程中，向" + appName + "提供的相关个人信息，例如真实姓名、手机号码、电子邮件、IP地址(下称“个人信息”)等，我们将采取匿名化处理保护您的个人信息的安全。");
        return spannableStringBuilder;
    }

    /**
     * Builds the same two links as the long text, but with only the short closing sentence and no
     * greeting.
     */
    public final CharSequence buildShortAgreementText(Context context) {
        int parseColor = Color.parseColor("#FF237EFB");
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        appendBoldText(spannableStringBuilder, "您可以通过阅读完整版");
        String serviceUrl = context.getString(R.string.terms_of_service_page_url);
        appendLink(spannableStringBuilder, "《用户服务协议》", serviceUrl, parseColor);
        appendBoldText(spannableStringBuilder, "和");
        String privacyUrl = context.getString(R.string.privacy_policy_page_url);
        appendLink(spannableStringBuilder, "《隐私政策》", privacyUrl, parseColor);
        appendBoldText(spannableStringBuilder, "了解详细信息。如您同意，请点击“同意”开始接受我们的服务。");
        return spannableStringBuilder;
    }

    public final void appendLink(SpannableStringBuilder spannableStringBuilder, String text, String url, int color) {
        // For example, a builder of length 10 plus the eight-character service link text gives
        // spans over [10, 18).
        int length = spannableStringBuilder.length();
        spannableStringBuilder.append(text);
        int length2 = spannableStringBuilder.length();
        // Style 1 is Typeface.BOLD and flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text later inserted
        // at either edge does not join the span.
        spannableStringBuilder.setSpan(new StyleSpan(1), length, length2, 33);
        spannableStringBuilder.setSpan(new UrlSpanInner(url, color), length, length2, 33);
    }

    public final void appendBoldText(SpannableStringBuilder spannableStringBuilder, String text) {
        // This append overload attaches the span over only the appended text, with the same bold
        // style and flags as appendLink.
        spannableStringBuilder.append(text, new StyleSpan(1), 33);
    }

    public static final class UrlSpanInner extends URLSpan {
        public final int color;

        public UrlSpanInner(String url, int color) {
            super(url);
            this.color = color;
        }

        @Override
        public void updateDrawState(TextPaint textPaint) {
            // super applies the default link color and underline to the paint, and the two calls
            // after it override both.
            super.updateDrawState(textPaint);
            textPaint.setColor(this.color);
            textPaint.setUnderlineText(false);
        }

        @Override
        public void onClick(View view) {
            // The title comes from the application instance, while the launch uses the context of
            // the clicked view.
            App app = App.Companion.getInstance();
            String appName = app.getString(R.string.app_name);
            NewsWebActivity.launchAct(view.getContext(), appName, getURL());
        }
    }
}
