/*
 * Renders one feed item as a title, either three small images or one large picture, an optional
 * video play marker and two bottom text lines. setItemData copies values from the SDK item into
 * fields, choosing image URLs and bottom texts by item type. refreshViews then binds those fields
 * to the views, hiding any view whose value is empty.
 */
package com.zenralix.uniads.baidu2;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zenralix.uniads.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import com.baidu.mobads.sdk.api.IBasicCPUData;

public class CpuItemView extends RelativeLayout {
    public TextView topTextView;
    public ImageView imageLeft;
    public ImageView imageMid;
    public ImageView imageRight;
    public ImageView bigPicView;
    public ImageView videoPlayIcon;
    public TextView bottomFirstText;
    public TextView bottomSecondText;
    /**
     * Cached from the last setItemData call and read by refreshViews; an instance is reused across
     * items as rows recycle.
     */
    public String type;
    public String title;
    public String leftImageUrl;
    public String midImageUrl;
    public String rightImageUrl;
    public String updateInfo;
    public String author;
    public View rootView;

    public CpuItemView(Context context) {
        this(context, null);
    }

    public CpuItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CpuItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context, attrs);
    }

    /**
     * A view that is not a TextView is ignored.
     */
    public static void setTextIfView(View view, CharSequence text) {
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }


    public final void initViews(Context context, AttributeSet attrs) {
        final LayoutInflater layoutInflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with attachToRoot true returns the root, so rootView is this layout itself.
        rootView = layoutInflater
                .inflate(R.layout.baidu_content_express_item, this, true);
        topTextView = rootView.findViewById(R.id.baidu_content_express_top_text_view);
        imageLeft = rootView.findViewById(R.id.baidu_content_express_image_left);
        imageMid = rootView.findViewById(R.id.baidu_content_express_image_mid);
        imageRight = rootView.findViewById(R.id.baidu_content_express_image_right);
        bigPicView = rootView.findViewById(R.id.baidu_content_express_image_big_pic);

        videoPlayIcon = rootView.findViewById(R.id.baidu_content_express_video_play);
        bottomFirstText = rootView
                .findViewById(R.id.baidu_content_express_bottom_first_text);
        bottomSecondText = rootView
                .findViewById(R.id.baidu_content_express_bottom_second_text);
        ImageView dislikeIcon = rootView.findViewById(R.id.baidu_content_express_dislike_icon);
    }

    // 传递资源加载数据
    public void setItemData(IBasicCPUData response) {
        // A null item leaves the previously shown item in place.
        if (response == null) {
            return;
        }

        type = response.getType();
        title = response.getTitle();

        pickImageUrls(response);

        // Types are compared case-insensitively. For a type other than these four, author and
        // updateInfo keep the values from the previous item.
        if ("ad".equalsIgnoreCase(type)) {
            author = response.getBrandName();
            if (TextUtils.isEmpty(author)) {
                author = "精选推荐";
            }
            updateInfo = "广告";
        } else if ("news".equalsIgnoreCase(type)) {
            author = response.getAuthor();
            updateInfo = formatUpdateTime(response.getUpdateTime());
        } else if ("image".equalsIgnoreCase(type)) {
            author = response.getAuthor();
            updateInfo = formatUpdateTime(response.getUpdateTime());
        } else if ("video".equalsIgnoreCase(type)) {
            author = response.getAuthor();
            updateInfo = formatPlayCount(response.getPlayCounts());
        }

        refreshViews();
    }

    /**
     * Values under 10000 are shown as is; larger ones are in units of 10000 with one truncated
     * decimal. Example: 123456 gives 12, remainder 3456 gives ".3", then the unit suffix. 50000
     * has no remainder and gets no decimal. Negative counts show 0.
     */
    public final String formatPlayCount(int playCounts) {
        StringBuilder playCountsBuilder = new StringBuilder().append("播放: ");
        if (playCounts < 0) {
            playCountsBuilder.append(0);
        } else if (playCounts < 10000) {
            playCountsBuilder.append(playCounts);
        } else {
            playCountsBuilder.append(playCounts / 10000);
            int left = playCounts % 10000;
            if (left > 0) {
                playCountsBuilder.append(".").append(left / 1000);
            }
            playCountsBuilder.append("万");
        }
        return playCountsBuilder.toString();
    }

    /**
     * Parses in the device's default time zone. Future, unparsable or null input returns the input
     * unchanged. Example: 9000 seconds ago gives 9000 / 3600 = 2 with the hours suffix. Months
     * count as 30 days and years as 365.
     */
    public final String formatUpdateTime(String updateTime) {
        try {
            SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
            Date date = fmt.parse(updateTime);
            if (date == null) {
                return updateTime;
            }
            long time = date.getTime();
            long now = System.currentTimeMillis();
            if (now < time) {
                return updateTime;
            }
            long duration = (now - time) / 1000;
            if (duration < 60) {
                return "刚刚";
            }
            if (duration < 60 * 60) {
                return (int) (duration / 60) + "分钟前";
            }
            if (duration < 60 * 60 * 24) {
                return (int) (duration / (60 * 60)) + "小时前";
            }
            if (duration < 60 * 60 * 24 * 30) {
                return (int) (duration / (60 * 60 * 24)) + "天前";
            }
            if (duration < 60 * 60 * 24 * 365) {
                return (int) (duration / (60 * 60 * 24 * 30)) + "月前";
            } else {
                return (int) (duration / (60 * 60 * 24 * 365)) + "年前";
            }
        } catch (Throwable e) {
        }
        return updateTime;
    }

    /**
     * type 1 sets text and type 2 loads an image URL with Glide, caching all and center-cropping.
     * Null or empty values hide the view. Any other type code only makes the view visible.
     */
    public final void bindField(View view, String value, int type) {
        if (!TextUtils.isEmpty(value)) {
            view.setVisibility(VISIBLE);
            if (type == 1) {
                setTextIfView(view, value);
            } else if (type == 2 && view instanceof ImageView) {
                Glide.with(getContext())
                        .load(value)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .centerCrop()
                        .into((ImageView) view);
            }
        } else {
            view.setVisibility(GONE);
        }
    }

    /**
     * Three or more small images give a three-image layout, and any beyond the third are ignored.
     * Otherwise the first large image is used, then the thumbnail, with mid and right cleared to
     * empty.
     */
    public final void pickImageUrls(IBasicCPUData response) {
        List<String> imageUrls = response.getImageUrls();
        List<String> smallImageUrls = response.getSmallImageUrls();
        if (smallImageUrls != null && smallImageUrls.size() > 2) {
            leftImageUrl = smallImageUrls.get(0);
            midImageUrl = smallImageUrls.get(1);
            rightImageUrl = smallImageUrls.get(2);
        } else if (imageUrls != null && imageUrls.size() > 0) {
            leftImageUrl = imageUrls.get(0);
            midImageUrl = "";
            rightImageUrl = "";
        } else {
            leftImageUrl = response.getThumbUrl();
            midImageUrl = "";
            rightImageUrl = "";
        }
    }

    public final void refreshViews() {
        boolean isAd = "ad".equalsIgnoreCase(type);
        boolean isVideo = "video".equalsIgnoreCase(type);
        bindField(topTextView, title, 1);
        // The three-image row is used only when both mid and right URLs are present; otherwise the
        // left URL goes to the big picture.
        if (!TextUtils.isEmpty(midImageUrl) && !TextUtils.isEmpty(rightImageUrl)) {
            bindField(imageLeft, leftImageUrl, 2);
            bindField(imageMid, midImageUrl, 2);
            bindField(imageRight, rightImageUrl, 2);
            bigPicView.setVisibility(GONE);
        } else {
            bindField(bigPicView, leftImageUrl, 2);
            imageLeft.setVisibility(GONE);
            imageMid.setVisibility(GONE);
            imageRight.setVisibility(GONE);
        }
        videoPlayIcon.setVisibility(isVideo ? VISIBLE : GONE);
        bindField(bottomFirstText, author, 1);
        bindField(bottomSecondText, updateInfo, 1);
    }
}
