/*
 * Wraps a TTNativeAd as a full-screen ad of type EXT_INTERSTITIAL_EXPRESS and shows it in a dialog
 * it builds itself from the native ad's parts. The constructor copies metadata out of the ad's
 * nested field 'h' into the inherited fields. Each show call creates an InterstitialDialog, whose
 * constructor binds the views, starts the logo, icon and main image loads, and registers clicks
 * and the dislike control with the SDK. The dialog appears only once the main image arrives from
 * Glide, and a failed image load reports dismissal instead. Show, click and dismiss events all go
 * out through callbackHelper, which the inner dialog shares with the outer ad.
 */
package app.ads;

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
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.zenralix.uniads.Ad;
import com.zenralix.uniads.Ad.AdType;
import com.zenralix.uniads.R;
import com.zenralix.uniads.internal.AdUtils;
import com.zenralix.uniads.internal.UniAdsManager;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPage;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPlacement;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

import ads.page.AdsRequestParams;
import app.ads.api.FullScreenAd;

public class InterstitialNativeAd extends AbstractAd implements FullScreenAd {

    public final TTNativeAd nativeAd;

    public InterstitialNativeAd(UniAdsManager manager,
                                UUID adsId,
                                UniAdsProto$AdsPage page,
                                UniAdsProto$AdsPlacement placement,
                                long requestTime,
                                TTNativeAd nativeAd) {
        super(manager, adsId, page, placement, requestTime, AdType.EXT_INTERSTITIAL_EXPRESS);
        this.nativeAd = nativeAd;
        // loadAdInfo runs after nativeAd is assigned because every reflective read starts from
        // that object.
        loadAdInfo();
    }

    @Override
    public Context getContext() {
        return super.getContext();
    }

    @Override
    public void show(Activity activity) {
        // The dialog wires itself up inside its constructor, so nothing needs to keep the returned
        // object. It does not become visible here; showDialog is reached later from the main
        // image's success callback.
        new InterstitialDialog(activity, nativeAd);
    }

    public final void loadAdInfo() {
        // Every value below is read from the object held in the ad's field 'h'. The landing page
        // comes one level deeper, from field 'h' inside field 'y'.
        AdUtils.ReflectiveValue fieldH = AdUtils.wrap(nativeAd).getField("h");

        creative = fieldH.getField("n").asString();
        campaign = fieldH.getField("m").asString();
        cta = fieldH.getField("o").asString();
        deepLink = fieldH.getField("e").asString();
        landingPage = fieldH.getField("y").getField("h").asString();

        // Field 'ap' holds a JSON string. If it cannot be parsed, the Throwable is swallowed
        // before any assignment, so all four app fields keep what they held. A key missing from
        // valid JSON makes optString return an empty string for that field only.
        try {
            JSONObject apData = new JSONObject(fieldH.getField("ap").asString());
            appName = apData.optString("app_name");
            appVersion = apData.optString("app_version");
            developer = apData.optString("developer_name");
            packageName = apData.optString("package_name");
        } catch (Throwable ignored) {
        }
    }

    /**
     * Nothing from the request parameters is needed, because every listener is attached when the
     * dialog is built in show.
     */
    @Override
    public void onAttach(AdsRequestParams<? extends Ad> params) {
    }

    /**
     * Holds one Dialog and its views for a single show call. As an inner class it reaches the
     * enclosing ad's callbackHelper, which is how its events reach the ad's callers.
     */
    public class InterstitialDialog {

        public final Activity activity;
        public final Dialog dialog;
        public final RequestManager imageLoader;

        public final ImageView adImage;
        public final ImageView closeIcon;
        public final ImageView logoImage;
        public final ViewGroup root;
        public final ImageView icon;
        public final TextView title;
        public final TextView desc;
        public final TextView actionButton;
        public final LinearLayout contentLayout;
        public final TextView dislikeText;

        /**
         * Becomes true on the first onDownloadActive callback and returns to false on onIdle.
         * Nothing else in this file changes it.
         */
        public boolean downloading = false;

        public InterstitialDialog(Activity activity, TTNativeAd ttNativeAd) {
            this.activity = activity;
            dialog = new Dialog(activity, R.style.native_insert_dialog);
            // Window features must be requested before content is added, so this call has to stay
            // ahead of setContentView.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            //初始化弹窗样式
            dialog.setContentView(R.layout.tt_native_insert_ad_layout);
            // The dialog can only be closed through the close icon, so callbackHelper.fireDismiss() is
            // always reached on dismissal.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.setTitle("TTInterstitialNativeAds");

            // These lookups depend on ids in the layout set above, so they must run after
            // setContentView.
            dislikeText = dialog.findViewById(R.id.native_insert_dislike_text);
            adImage = dialog.findViewById(R.id.native_insert_ad_img);
            logoImage = dialog.findViewById(R.id.native_insert_ad_logo);
            root = dialog.findViewById(R.id.native_insert_ad_root);

            icon = dialog.findViewById(R.id.tt_bu_icon);
            title = dialog.findViewById(R.id.tt_bu_title);
            desc = dialog.findViewById(R.id.tt_bu_desc);
            actionButton = dialog.findViewById(R.id.tt_bu_download);
            contentLayout = dialog.findViewById(R.id.ttad_content_layout);

            imageLoader = Glide.with(activity);

            // The window spans the screen width and wraps its height, so the image width set below
            // can fill it edge to edge.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            DisplayMetrics dm = activity.getResources().getDisplayMetrics();
            // The main image gets the full screen width and a height of width divided by 1.78,
            // truncated to an int. For a 1080-pixel-wide screen that is 1080 / 1.78 = 606.7, so
            // the height is 606 pixels. If no usable metrics exist, the sizes from the layout
            // stay.
            if (dm != null && dm.widthPixels > 0) {
                ViewGroup.LayoutParams lp = adImage.getLayoutParams();
                lp.width = dm.widthPixels;
                lp.height = (int) (lp.width / 1.78f);
                adImage.setLayoutParams(lp);
            }
            // closeIcon must be assigned before setCloseListener runs below, which attaches its
            // click handler.
            closeIcon = dialog.findViewById(R.id.native_insert_close_icon_img);

            // The SDK gives the logo as a Bitmap, so it is encoded to PNG bytes and handed to
            // Glide as a byte array. The quality value of 100 has no effect on the lossless PNG
            // format.
            ByteArrayOutputStream baos = new ByteArrayOutputStream();

            // Any exception here, including one caused by a null logo, only leaves the logo view
            // empty, and building the dialog continues.
            try {
                ttNativeAd.getAdLogo().compress(Bitmap.CompressFormat.PNG, 100, baos);
                imageLoader.load(baos.toByteArray())
                        .into(logoImage);
            } catch (Exception ignored) {
            } finally {
                try {
                    baos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            setCloseListener();

            // The icon, title and description each hide themselves when the ad has no value for
            // them, so the layout collapses around whatever is present.
            loadIcon(icon, ttNativeAd);
            setTextOrHide(title, ttNativeAd.getTitle());
            setTextOrHide(desc, ttNativeAd.getDescription());
            setActionText(actionButton, ttNativeAd);
            // The dialog becomes visible only from this load's success callback, never directly
            // from the constructor.
            loadImage(ttNativeAd);

            bindDislike(ttNativeAd);
            registerInteraction(ttNativeAd);
        }

        /**
         * Only the first image in the list is used. With a null or empty list this method starts
         * no load at all.
         */
        public final void loadImage(TTNativeAd ttNativeAd) {
            if (ttNativeAd.getImageList() != null && !ttNativeAd.getImageList().isEmpty()) {
                TTImage adGroupImage = ttNativeAd.getImageList().get(0);
                String url = adGroupImage.getImageUrl();

                imageLoader.load(url)
                        .into(new com.bumptech.glide.request.target.SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                                if (adImage != null) {
                                    adImage.setImageDrawable(resource);
                                    showDialog();
                                }
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                // The dialog is not shown without its main image; the caller is
                                // told that this ad has ended.
                                callbackHelper.fireDismiss();
                            }
                        });
            }
        }

        public final void setCloseListener() {
            closeIcon.setOnClickListener(v -> {
                dialog.dismiss();
                callbackHelper.fireDismiss();
            });
        }

        /**
         * If the activity is finishing, the call is dropped with no callback. Off the main thread
         * it throws; the message refers to TTInteractionAd.showInteractionAd. Otherwise the dialog
         * is shown.
         */
        public void showDialog() {
            if (activity.isFinishing()) {
                return;
            }
            if (Looper.getMainLooper() != Looper.myLooper()) {
                throw new IllegalStateException("不能在子线程调用 TTInteractionAd.showInteractionAd");
            }
            dialog.show();
        }

        /**
         * Picks the button label from the SDK interaction type. Every type other than the two
         * listed gets the go-detail label.
         */
        public final void setActionText(TextView actionButton, TTNativeAd ttNativeAd) {
            final int type = ttNativeAd.getInteractionType();
            switch (type) {
                case 4: // download app
                    actionButton.setText(R.string.tt_video_download_apk);
                    break;
                case 5: // dial phone
                    actionButton.setText(R.string.tt_video_dial_phone);
                    break;
                default:
                    actionButton.setText(R.string.tt_video_mobile_go_detail);
                    break;
            }
        }

        /**
         * Shows the icon only when the SDK gives an image whose URL is non-empty. Otherwise the
         * view is set to GONE, which removes it from the layout instead of leaving blank space.
         */
        public final void loadIcon(ImageView iconView, TTNativeAd ad) {
            final TTImage image = ad.getIcon();
            if (image != null && !TextUtils.isEmpty(image.getImageUrl())) {
                iconView.setVisibility(View.VISIBLE);
                imageLoader.load(image.getImageUrl())
                        .into(iconView);
            } else {
                iconView.setVisibility(View.GONE);
            }
        }

        /**
         * A null view is tolerated and skipped. Null or empty text hides the view, and any other
         * text makes it visible with that text.
         */
        public final void setTextOrHide(TextView view, String text) {
            if (view == null) {
                return;
            }
            if (TextUtils.isEmpty(text)) {
                view.setVisibility(View.GONE);
            } else {
                view.setVisibility(View.VISIBLE);
                view.setText(text);
            }
        }

        /**
         * The same seven views are passed as the first three view lists, so a tap on any of them
         * reaches the SDK. root is the container handed to the SDK, and dislikeText is passed as
         * its own argument.
         */
        public final void registerInteraction(TTNativeAd ttNativeAd) {
            List<View> clickViewList = new ArrayList<>();
            clickViewList.add(adImage);
            clickViewList.add(logoImage);
            clickViewList.add(icon);
            clickViewList.add(title);
            clickViewList.add(desc);
            clickViewList.add(actionButton);
            clickViewList.add(contentLayout);

            // Both onAdClicked and onAdCreativeClick report an interaction, and the show event
            // comes from the SDK's onAdShow rather than from showDialog.
            ttNativeAd.registerViewForInteraction(root, clickViewList, clickViewList,
                    clickViewList, dislikeText,
                    new TTNativeAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, TTNativeAd ad) {
                            if (ad != null) {
                                new StringBuilder().append("onAdClicked: ").append(ad.getTitle());
                            }
                            callbackHelper.fireInteraction();
                        }

                        @Override
                        public void onAdCreativeClick(View view, TTNativeAd ad) {
                            if (ad != null) {
                                new StringBuilder().append("onAdCreativeClick: ").append(ad.getTitle());
                            }
                            callbackHelper.fireInteraction();
                        }

                        @Override
                        public void onAdShow(TTNativeAd ad) {
                            callbackHelper.fireShow();
                        }
                    });
            // Of these download callbacks, only onIdle and onDownloadActive change state, through
            // the downloading flag.
            ttNativeAd.setDownloadListener(new TTAppDownloadListener() {
                @Override
                public void onIdle() {
                    downloading = false;
                }

                @Override
                public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                    new StringBuilder().append("onDownloadActive ==totalBytes=").append(totalBytes).append(",currBytes=")
                            .append(currBytes).append(",fileName=").append(fileName).append(",appName=").append(appName);
                    if (!downloading) {
                        downloading = true;
                    }
                }

                @Override
                public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                    new StringBuilder().append("onDownloadPaused ===totalBytes=").append(totalBytes).append(",currBytes=")
                            .append(currBytes).append(",fileName=").append(fileName).append(",appName=").append(appName);
                }

                @Override
                public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                    new StringBuilder().append("onDownloadFailed ==totalBytes=").append(totalBytes).append(",currBytes=")
                            .append(currBytes).append(",fileName=").append(fileName).append(",appName=").append(appName);
                }

                @Override
                public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                }

                @Override
                public void onInstalled(String fileName, String appName) {
                    new StringBuilder().append("onInstalled ==,fileName=").append(fileName).append(",appName=").append(appName);
                }
            });
        }

        /**
         * When getDislikeDialog gives null, no callback is set. The click listener on dislikeText
         * is still installed, and showDislike then does nothing.
         */
        public final void bindDislike(TTNativeAd ttNativeAd) {
            TTAdDislike ttAdDislike = ttNativeAd.getDislikeDialog(activity);
            if (ttAdDislike != null) {
                ttAdDislike.setDislikeInteractionCallback(new TTAdDislike.DislikeInteractionCallback() {

                    @Override
                    public void onShow() {
                    }

                    @Override
                    public void onSelected(int position, String value, boolean enforce) {
                        new StringBuilder().append("ttAdDislike onSelected position:").append(position).append(" ").append(value)
                                .append(" enforce:").append(enforce);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
            }
            if (dislikeText == null) {
                return;
            }
            // The lambda captures ttAdDislike even when it is null, so the null check happens in
            // showDislike at tap time.
            dislikeText.setOnClickListener(v -> showDislike(ttAdDislike, v));
        }

        private void showDislike(TTAdDislike ttAdDislike, View v) {
            if (ttAdDislike != null) {
                ttAdDislike.showDislikeDialog();
            }
        }
    }
}
