/*
 * Renders one Baidu content feed item (ad, news, image or video) in an inflated layout and links
 * it to the SDK's click and impression tracking. setItemData is the entry point: it reads the
 * type, title and image URLs into fields and derives a source line and an extra-info line by type.
 * It then calls updateViews to bind these to the views and registers the item view and its title
 * and image views for interaction. Impression and click notifications from the SDK reach the
 * AdEventDispatcher set through setInteractionHandler, so that handler should be set before the
 * item is shown. Views whose content is empty are hidden, and images load through Glide.
 */
package com.zenralix.uniads.baidu;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zenralix.uniads.R;
import com.zenralix.uniads.internal.AdEventDispatcher;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ExpressItemView extends RelativeLayout {
    public AdEventDispatcher interactionHandler;
    public View itemView;
    public TextView topTextView;
    public ImageView leftImageView;
    public ImageView midImageView;
    public ImageView rightImageView;
    public ImageView bigPicImageView;
    public ImageView videoPlayIcon;
    public TextView bottomFirstTextView;
    public TextView bottomSecondTextView;

    public ExpressItemView(Context context) {
        this(context, null);
    }

    public ExpressItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpressItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context, attrs);
    }

    /**
     * Sets text only when the view really is a TextView; any other view is left untouched.
     */
    public static void setTextIfTextView(View view, CharSequence text) {
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }

    public void setInteractionHandler(AdEventDispatcher sdkHelper) {
        this.interactionHandler = sdkHelper;
    }

    /**
     * A null config returns at once without binding or registering anything, so the views keep
     * whatever the previous item put there.
     */
    public void setItemData(final IBasicCPUData config) {
        if (config == null) {
            return;
        }
        type = config.getType();
        {
            title = config.getTitle();
            extractImageUrls(config);

            // extra info
            if ("ad".equalsIgnoreCase(type)) {
                // Ads fall back to a fixed label when the brand name is empty, and their extra
                // info is always a fixed label rather than a time or a count.
                source = config.getBrandName();
                if (TextUtils.isEmpty(source)) {
                    source = "精选推荐";
                }
                extraInfo = "广告";
            } else if ("news".equalsIgnoreCase(type)) {
                source = config.getAuthor();
                extraInfo = formatUpdateTime(config.getUpdateTime());
            } else if ("image".equalsIgnoreCase(type)) {
                source = config.getAuthor();
                extraInfo = formatUpdateTime(config.getUpdateTime());
            } else if ("video".equalsIgnoreCase(type)) {
                source = config.getAuthor();
                extraInfo = formatPlayCount(config.getPlayCounts());
            }

            // For a type matching none of the four branches, source and extraInfo keep the values
            // from the previous setItemData call, because they are not reset here.
            updateViews();

            // Only the title and the four image views are registered as clickable; creativeViews
            // stays empty, and the bottom text lines and the play icon are not registered.
            List<View> clickViews = new ArrayList<>();
            List<View> creativeViews = new ArrayList<>();
            clickViews.add(topTextView);
            clickViews.add(bigPicImageView);
            clickViews.add(midImageView);
            clickViews.add(rightImageView);
            clickViews.add(leftImageView);
            // Registration uses this item's view, so impression tracking covers only this item.
            config.registerViewForInteraction(
                    itemView,
                    clickViews,
                    creativeViews,
                    new IBasicCPUData.CpuNativeStatusCB() {
                        @Override
                        public void onAdStatusChanged(String pkg, int status) {
                            new StringBuilder().append("Baidu NativeCPUView pkg = ").append(pkg)
                                    .append(", onAdStatusChanged: ").append(status);
                        }

                        @Override
                        public void onNotifyPerformance(String what) {
                            // forwards impression and click events to the dispatcher
                            if (interactionHandler != null) {
                                // Both comparisons ignore case; any performance string other than
                                // impression or click causes no dispatcher call.
                                if ("impression".equalsIgnoreCase(what)) {
                                    interactionHandler.fireShow();
                                } else if ("click".equalsIgnoreCase(what)) {
                                    interactionHandler.fireInteraction();
                                }
                            }
                            new StringBuilder().append("Baidu NativeCPUView performance: ").append(what)
                                    .append(",IBasicCPUData.hashCode = ").append(config.hashCode());
                        }

                        @Override
                        public void onAdDownloadWindowShow() {
                            // 下载弹窗显示时的回调
                        }

                        @Override
                        public void onPrivacyLpClose() {
                            // 监听关闭 LandingPage 的回调
                        }

                        @Override
                        public void onPrivacyClick() {
                            // 监听点击隐私信息的回调
                        }

                        @Override
                        public void onPermissionClose() {
                            // 权限弹窗关闭时的回调
                        }

                        @Override
                        public void onPermissionShow() {
                            // 权限弹窗显示时的回调
                        }
                    });
        }
    }

    public final void updateViews() {
        boolean isAd = "ad".equalsIgnoreCase(type);
        boolean isVideo = "video".equalsIgnoreCase(type);

        bindContent(topTextView, title, 1);

        // three small images when available, otherwise a single big picture
        if (TextUtils.isEmpty(secondImageUrl) || TextUtils.isEmpty(thirdImageUrl)) {
            bindContent(bigPicImageView, firstImageUrl, 2);
            leftImageView.setVisibility(GONE);
            midImageView.setVisibility(GONE);
            rightImageView.setVisibility(GONE);
        } else {
            bindContent(leftImageView, firstImageUrl, 2);
            bindContent(midImageView, secondImageUrl, 2);
            bindContent(rightImageView, thirdImageUrl, 2);
            bigPicImageView.setVisibility(GONE);
        }

        // The play icon shows only for the video type, whichever image layout was chosen above.
        videoPlayIcon.setVisibility(isVideo ? VISIBLE : GONE);

        bindContent(bottomFirstTextView, source, 1);
        bindContent(bottomSecondTextView, extraInfo, 1);
    }

    /**
     * Negative counts show 0 and counts under 10000 show as they are. Larger counts are divided by
     * 10000 with one truncated decimal: 123456 gives 12 and remainder 3456, and 3456 / 1000 = 3,
     * so 12.3 before the unit. 10500 gives remainder 500 and 500 / 1000 = 0, so 1.0; 20000 has no
     * remainder and gives 2 with no decimal.
     */
    public final String formatPlayCount(int count) {
        StringBuilder builder = new StringBuilder("播放: ");
        if (count < 0) {
            builder.append(0);
        } else if (count < 10000) {
            builder.append(count);
        } else {
            builder.append(count / 10000);
            int remain = count % 10000;
            if (remain > 0) {
                builder.append(".");
                builder.append(remain / 1000);
            }
            builder.append("万");
        }
        return builder.toString();
    }

    /**
     * Turns a yyyy-MM-dd HH:mm string, read in the default time zone, into a relative age.
     * Unparseable input, a null parse result or a time in the future returns the input string
     * unchanged.
     */
    public final String formatUpdateTime(String dateTime) {
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
            Date date = simpleDateFormat.parse(dateTime);
            if (date == null) {
                return dateTime;
            }
            long when = date.getTime();
            long now = System.currentTimeMillis();
            if (now < when) {
                return dateTime;
            }
            // The age in whole seconds picks the bucket. 5400 s (90 minutes) is under one day and
            // gives 1 hour. Months count as 30 days and years as 365, so 40 days gives 1 month.
            long duration = (now - when) / 1000;
            if (duration < 60) {
                return "刚刚";
            } else if (duration < 60 * 60) {
                return (int) (duration / 60) + "分钟前";
            } else if (duration < 60 * 60 * 24) {
                return (int) (duration / (60 * 60)) + "小时前";
            } else if (duration < 60 * 60 * 24 * 30) {
                return (int) (duration / (60 * 60 * 24)) + "天前";
            } else if (duration < 60 * 60 * 24 * 365) {
                return (int) (duration / (60 * 60 * 24 * 30)) + "月前";
            } else {
                return (int) (duration / (60 * 60 * 24 * 365)) + "年前";
            }

        } catch (Throwable ignored) {
            return dateTime;
        }
    }

    public final void initViews(Context context, AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // With attachToRoot true, inflate returns this view itself, so itemView is the layout root
        // that is later registered for interaction.
        itemView = inflater.inflate(R.layout.baidu_content_express_item, this, true);

        topTextView = itemView.findViewById(R.id.baidu_content_express_top_text_view);
        leftImageView = itemView.findViewById(R.id.baidu_content_express_image_left);
        midImageView = itemView.findViewById(R.id.baidu_content_express_image_mid);
        rightImageView = itemView.findViewById(R.id.baidu_content_express_image_right);
        bigPicImageView = itemView.findViewById(R.id.baidu_content_express_image_big_pic);
        videoPlayIcon = itemView.findViewById(R.id.baidu_content_express_video_play);
        bottomFirstTextView = itemView.findViewById(R.id.baidu_content_express_bottom_first_text);
        bottomSecondTextView = itemView.findViewById(R.id.baidu_content_express_bottom_second_text);
        ImageView itemViewDislikeIcon = itemView.findViewById(R.id.baidu_content_express_dislike_icon);
    }

    // type 1 binds text, type 2 loads an image url
    public final void bindContent(View view, String content, int type) {
        // Empty or null content hides the view, so a missing title, URL or source collapses
        // instead of showing the previous item's value.
        if (TextUtils.isEmpty(content)) {
            view.setVisibility(GONE);
            return;
        }
        view.setVisibility(VISIBLE);
        if (type == 1) {
            setTextIfTextView(view, content);
        } else if (type == 2) {
            if (view instanceof ImageView) {
                // DiskCacheStrategy.ALL caches both the source and the transformed image on disk;
                // centerCrop fills the view.
                Glide.with(getContext())
                     .load(content)
                     .diskCacheStrategy(DiskCacheStrategy.ALL)
                     .centerCrop()
                     .into((ImageView) view);
            }
        }
    }

    /**
     * Per-item state written by setItemData and extractImageUrls and read by updateViews; each
     * call overwrites these fields and never clears them.
     */
    public String type;
    public String title;
    public String firstImageUrl;
    public String secondImageUrl;
    public String thirdImageUrl;
    public String source;
    public String extraInfo;

    /**
     * Prefers the small image URLs when there are at least three. Otherwise it uses the first
     * large image URL, then the thumbnail URL, and blanks the second and third URLs so that
     * updateViews shows one big picture.
     */
    public final void extractImageUrls(IBasicCPUData data) {
        List<String> imageUrls = data.getImageUrls();
        List<String> smallUrls = data.getSmallImageUrls();

        if (smallUrls != null && smallUrls.size() > 2) {
            firstImageUrl = smallUrls.get(0);
            secondImageUrl = smallUrls.get(1);
            thirdImageUrl = smallUrls.get(2);
        } else {
            if (imageUrls != null && imageUrls.size() > 0) {
                firstImageUrl = imageUrls.get(0);
                secondImageUrl = "";
                thirdImageUrl = "";
            } else {
                firstImageUrl = data.getThumbUrl();
                secondImageUrl = "";
                thirdImageUrl = "";
            }
        }
    }
}
