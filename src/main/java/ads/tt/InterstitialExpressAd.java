/*
 * Wraps a native ad object as a full-screen interstitial by building its own dialog around the
 * ad's image, icon, title, description and logo. The constructor first fills the creative,
 * campaign, link and app fields, either from a remote field map or from the object's internal
 * fields. show() then builds an InterstitialDialog, which binds every view and registers clicks.
 * The dialog only appears once the main image has loaded through Glide. Show, click and dismiss go
 * out through eventHelper; the close icon is the only way out, because the dialog cannot be
 * cancelled.
 */
package ads.tt;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.zenralix.uniads.Ad;
import com.zenralix.uniads.R;
import com.zenralix.uniads.internal.AdUtils;
import com.zenralix.uniads.internal.UniAdsManager;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPage;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPlacement;
import com.zenralix.uniads.proto.nano.UniAdsProto$TTAdsReflection;
import com.zenralix.uniads.proto.nano.UniAdsProto$TTAdsReflectionInfo;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

import app.ads.api.FullScreenAd;
import ads.page.AdsRequestParams;

public class InterstitialExpressAd extends BaseAd implements FullScreenAd {
    public final TTNativeAd nativeAd;

    public InterstitialExpressAd(UniAdsManager adsManager,
                          UUID adsUUID,
                          UniAdsProto$AdsPage adsPage,
                          UniAdsProto$AdsPlacement adsPlacement,
                          long adsShakeId,
                          TTNativeAd ad,
                          UniAdsProto$TTAdsReflection reflection) {
        // The type passed to the base class is the interstitial-express type, which the base uses
        // to identify this ad.
        super(adsManager, adsUUID, adsPage, adsPlacement, adsShakeId, Ad.AdType.EXT_INTERSTITIAL_EXPRESS);
        nativeAd = ad;
        // Must run after nativeAd is assigned, because both the map lookup and the fallback read
        // fields from nativeAd.
        applyReflection(reflection);
    }

    @Override
    public Context getContext() {
        return super.getContext();
    }

    @Override
    public void onAttach(AdsRequestParams<? extends Ad> adsParams) {

    }

    /**
     * Prefers the map built by ReflectionInfoReader from reflection.infoList10; a null reflection
     * passes null infos. If the map is null or empty, the same fields are read directly by name
     * from the ad object instead.
     */
    public final void applyReflection(UniAdsProto$TTAdsReflection reflection) {
        UniAdsProto$TTAdsReflectionInfo[] infos = reflection != null ? reflection.infoList10 : null;
        Map<String, Object> infosMap = ReflectionInfoReader.read(nativeAd, infos);
        if (infosMap != null && infosMap.size() > 0) {
            applyRemoteInfo(infosMap);
        } else {
            // Fall back to reading the SDK object's internal fields
            AdUtils.ReflectiveValue obj = AdUtils.wrap(nativeAd).getField("g").getField("a");
            creative = obj.getField("m").asString();
            campaign = obj.getField("n").asString();
            cta = obj.getField("o").asString();
            deepLink = obj.getField("e").asString();
            // Only the first list element is used, and only to fill landingPage; an empty or
            // missing list leaves landingPage unchanged.
            ArrayList<?> images = obj.getField("i").cast(ArrayList.class);
            if (images != null && images.size() > 0) {
                landingPage = AdUtils.wrap(images.get(0)).getField("a").asString();
            }
            try {
                // The app details come from a JSON string; if it is missing or not valid JSON, the
                // exception is swallowed and the four app fields keep their previous values.
                // optString returns an empty string for absent keys rather than failing.
                JSONObject apkInfo = new JSONObject(obj.getField("aK").asString());
                appName = apkInfo.optString("app_name");
                appVersion = apkInfo.optString("app_version");
                developer = apkInfo.optString("developer_name");
                packageName = apkInfo.optString("package_name");
            } catch (Throwable ignore) {
            }
        }
    }

    @Override
    public void show(Activity activity) {
        // Building the dialog does all the work: it binds the views and starts the image load, and
        // the image callback shows it, so nothing else needs to be kept here.
        new InterstitialDialog(activity, nativeAd);
    }

    /**
     * Owns one dialog per show() call. The views are looked up once in the constructor, and the
     * later binding methods use them.
     */
    public class InterstitialDialog {
        public final ImageView adImage;
        public final RequestManager requestManager;
        public final TextView dislikeText;
        public final ImageView logoImage;
        public final ViewGroup adRoot;
        public final ImageView iconImage;
        public final TextView titleText;
        public final TextView descText;
        public final ImageView closeImage;
        public final TextView downloadText;
        public final LinearLayout contentLayout;
        public final Dialog dialog;
        public final Activity activity;

        /**
         * Set to true by onDownloadActive and back to false by onIdle; the other download
         * callbacks leave it unchanged.
         */
        public boolean downloading = false;

        public InterstitialDialog(Activity activity, TTNativeAd nativeAd) {
            this.activity = activity;
            dialog = new Dialog(activity, R.style.native_insert_dialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.tt_native_insert_ad_layout);
            // Both touch-outside and back-button cancelling are turned off, so the close icon is
            // the only way to dismiss the dialog and fire the dismiss event.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.setTitle("TTInterstitialNativeAds");
            dislikeText = dialog.findViewById(R.id.native_insert_dislike_text);
            adImage = dialog.findViewById(R.id.native_insert_ad_img);
            logoImage = dialog.findViewById(R.id.native_insert_ad_logo);
            adRoot = dialog.findViewById(R.id.native_insert_ad_root);
            iconImage = dialog.findViewById(R.id.tt_bu_icon);
            titleText = dialog.findViewById(R.id.tt_bu_title);
            descText = dialog.findViewById(R.id.tt_bu_desc);
            downloadText = dialog.findViewById(R.id.tt_bu_download);
            contentLayout = dialog.findViewById(R.id.ttad_content_layout);

            requestManager = Glide.with(activity);

            // The window width fills the screen so that the image width set below matches the
            // dialog's width.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            // 图片宽度铺满屏幕，按 16:9 的宽高比调整高度
            DisplayMetrics dm = activity.getResources().getDisplayMetrics();
            if (dm != null && dm.widthPixels > 0) {
                ViewGroup.LayoutParams params = adImage.getLayoutParams();
                params.width = dm.widthPixels;
                // 1.78 approximates 16/9; for example, a width of 1080 gives 1080 / 1.78 = 606.7,
                // which is truncated to 606 pixels.
                params.height = (int) ((float) params.width / 1.78f);
                adImage.setLayoutParams(params);
            }


            // closeImage is assigned before bindCloseListener runs below, which needs it to be
            // non-null.
            closeImage = dialog.findViewById(R.id.native_insert_close_icon_img);

            //logo
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            try {
                Bitmap bitmap = nativeAd.getAdLogo();
                if (bitmap != null) {
                    // The logo bitmap is encoded to PNG bytes at quality 100 so Glide can load it
                    // from a byte array. A null logo leaves logoImage empty, and any failure here
                    // is ignored.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                    byte[] imgBytes = baos.toByteArray();
                    requestManager.load(imgBytes).into(logoImage);
                }
            } catch (Exception e) {
            } finally {
                try {
                    // The stream is closed in finally so it is closed on both the success path and
                    // the failure path.
                    baos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            //bind关闭按钮
            bindCloseListener();

            // Fills the views first and starts the image load afterwards, so the content is
            // already in place by the time the load callback shows the dialog.
            loadIcon(iconImage, nativeAd);
            setTextOrHide(titleText, nativeAd.getTitle());
            setTextOrHide(descText, nativeAd.getDescription());
            setInteractionText(downloadText, nativeAd);

            loadImage(nativeAd);

            bindDislike(nativeAd);
            // Registration runs last, after every view it passes has been looked up and filled.
            registerInteraction(nativeAd);
        }

        /**
         * The view argument is not used; the dialog comes only from the dislike object captured in
         * bindDislike.
         */
        private void showDislike(TTAdDislike dislike, View view) {
            // dislike 可能为null，需要做判断
            if (dislike != null) {
                dislike.showDislikeDialog();
            }
        }

        public final void bindDislike(TTNativeAd nativeAd) {
            // The dislike dialog is fetched once and captured by the click listener below, so
            // every click reuses the same instance, which may be null.
            final TTAdDislike dislike = nativeAd.getDislikeDialog(activity);
            if (dislike != null) {
                dislike.setDislikeInteractionCallback(new TTAdDislike.DislikeInteractionCallback() {

                    @Override
                    public void onSelected(int position, String value, boolean enforce) {
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onShow() {
                    }
                });
            }
            // Without a dislike text view there is nothing to attach the click to, although the
            // callback above has already been set.
            if (dislikeText == null) {
                return;
            }
            //点击按钮展示dislike dialog
            dislikeText.setOnClickListener(view -> showDislike(dislike, view));
        }

        /**
         * Chooses the button label from the interaction type: download and dial each get their own
         * string, and every other type falls back to the detail label.
         */
        public final void setInteractionText(TextView btn, TTNativeAd nativeAd) {
            int interactionType = nativeAd.getInteractionType();
            if (interactionType == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                btn.setText(R.string.tt_video_download_apk);
            } else if (interactionType == TTAdConstant.INTERACTION_TYPE_DIAL) {
                btn.setText(R.string.tt_video_dial_phone);
            } else {
                btn.setText(R.string.tt_video_mobile_go_detail);
            }
        }

        public final void loadIcon(ImageView img, TTNativeAd nativeAd) {
            TTImage icon = nativeAd.getIcon();
            // The icon view is shown only when the icon has a non-empty URL; otherwise it is set
            // to GONE so it takes no space in the layout.
            if (icon != null && !TextUtils.isEmpty(icon.getImageUrl())) {
                img.setVisibility(View.VISIBLE);
                requestManager.load(icon.getImageUrl()).into(img);
            } else {
                img.setVisibility(View.GONE);
            }
        }

        public final void setTextOrHide(TextView textView, String text) {
            // A null view is ignored, so optional views in the layout do not need their own
            // checks.
            if (textView == null) return;
            if (TextUtils.isEmpty(text)) {
                textView.setVisibility(View.GONE);
            } else {
                textView.setVisibility(View.VISIBLE);
                textView.setText(text);
            }
        }

        /**
         * Only the first image is used; the dialog is shown from inside the load callback, so a
         * failed load never shows it and ends the ad instead.
         */
        public final void loadImage(final TTNativeAd nativeAd) {
            if (nativeAd.getImageList() == null || nativeAd.getImageList().isEmpty()) {
                return;
            }

            // The image callbacks capture adImage and eventHelper from the enclosing instances.
            TTImage image = nativeAd.getImageList().get(0);
            requestManager.load(image.getImageUrl()).into(new com.bumptech.glide.request.target.SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable drawable, @Nullable com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                    // If adImage is null the dialog is never shown and no dismiss is fired.
                    if (adImage != null) {
                        adImage.setImageDrawable(drawable);
                        showDialog();
                    }
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    // The dialog is not shown without its main image; the caller is told that
                    // this ad has ended.
                    eventHelper.fireDismiss();
                }
            });
        }

        public final void bindCloseListener() {
            // Forwards to onCloseClick, which both dismisses the dialog and reports the dismiss.
            closeImage.setOnClickListener(view -> onCloseClick(view));
        }

        /**
         *  点击关闭按钮：关闭对话框并通知广告已关闭
         */
        private void onCloseClick(View view) {
            dialog.dismiss();
            eventHelper.fireDismiss();
        }

        public void showDialog() {
            // Showing a dialog on a finishing activity would fail, so the show is skipped; no
            // dismiss is fired in that case.
            if (activity.isFinishing()) {
                return;
            }
            // Glide delivers onResourceReady on the main thread, so this check only trips when
            // showDialog is called directly from another thread.
            if (Looper.getMainLooper() != Looper.myLooper()) {
                throw new IllegalStateException("不能在子线程调用 TTInteractionAd.showInteractionAd");
            }
            dialog.show();
        }

        public final void registerInteraction(TTNativeAd nativeAd) {
            // Every content view, including the main image, logo and text fields, is registered so
            // that a tap anywhere on the ad content counts; adding null views here passes nulls on
            // to the SDK.
            List<View> viewList = new ArrayList<View>();
            viewList.add(adImage);
            viewList.add(logoImage);
            viewList.add(iconImage);
            viewList.add(titleText);
            viewList.add(descText);
            viewList.add(downloadText);
            viewList.add(contentLayout);
            // The same list is passed for all three view-list arguments, and dislikeText is passed
            // as the dislike view.
            nativeAd.registerViewForInteraction(adRoot, viewList, viewList, viewList, dislikeText, new TTNativeAd.AdInteractionListener() {

                @Override
                public void onAdClicked(View view, TTNativeAd ad) {
                    // A normal click and a creative click both report the same interaction event.
                    eventHelper.fireInteraction();
                }

                @Override
                public void onAdCreativeClick(View view, TTNativeAd ad) {
                    eventHelper.fireInteraction();
                }

                @Override
                public void onAdShow(TTNativeAd ad) {
                    // The show event comes from the SDK's impression callback, not from
                    // dialog.show().
                    eventHelper.fireShow();
                }
            });

            nativeAd.setDownloadListener(new TTAppDownloadListener() {
                @Override
                public void onIdle() {
                    downloading = false;
                }

                @Override
                public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                    if (!downloading) {
                        downloading = true;
                    }
                }

                @Override
                public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                }

                @Override
                public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                }

                @Override
                public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                }

                @Override
                public void onInstalled(String fileName, String appName) {
                }
            });
        }

    }
}
