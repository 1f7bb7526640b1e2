/*
 * Hosts the video-cache clean screen. Companion.start passes a type and a source as intent extras,
 * and initView reads them and asks VideoCleanViewModel whether cleaning is enabled for that type.
 * If it is, a VideoCleanFragment is added to the parent container, and back presses are routed
 * through that fragment. If not, NewRecommandActivity is launched with a "no videos found" message
 * and this activity finishes at once. The source string is passed on to both the fragment and the
 * result page.
 */
package com.bellevo.cleanandroid.function.video;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentTransaction;

import com.fileandroid.server.ctsward.R;
import com.jalritec.ui.base.BaseActivity;
import com.torsavio.library.function.video.VideoCleanViewModel;
import com.bellevo.cleanandroid.databinding.LbesecActivityVideoBinding;
import com.bellevo.cleanandroid.function.common.CleanFeature;
import com.bellevo.cleanandroid.function.common.NewRecommandActivity;


import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 视频垃圾清理，包含：抖音和快手的缓存垃圾清理
 *
 */
public final class VideoCleanActivity extends BaseActivity<VideoCleanViewModel, LbesecActivityVideoBinding> {
    public static final Companion Companion = new Companion(null);
    /**
     * Set by initView from the intent extra; getSource throws if it is read before that.
     */
    public String source;
    private VideoCleanFragment mFragment;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Both values go into the "type" and "source" extras that initView reads back; context and
         * source must be non-null.
         */
        public final void start(Context context, int i, String source) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(source, "source");
            Intent intent = new Intent(context, VideoCleanActivity.class);
            intent.putExtra("type", i);
            intent.putExtra("source", source);
            context.startActivity(intent);
        }
    }

    public static void start(Context context, int type, String source) {
        Companion.start(context, type, source);
    }

    @Override
    public int getBindLayout() {
        return R.layout.lbesec_activity_video;
    }

    public final VideoCleanFragment getMFragment() {
        return this.mFragment;
    }

    /**
     * Throws an uninitialized-property exception instead of returning null when setSource has not
     * yet run.
     */
    public final String getSource() {
        String source = this.source;
        if (source != null) {
            return source;
        }
        Intrinsics.throwUninitializedPropertyAccessException("source");
        return null;
    }

    @Override
    public Class<VideoCleanViewModel> getViewModelClass() {
        return VideoCleanViewModel.class;
    }

    @Override
    public void initView() {
        // A missing "type" extra defaults to 17, the Douyin case; 18 is Kuaishou and 16 every
        // short-video app.
        int intExtra = getIntent().getIntExtra("type", 17);
        String stringExtra = getIntent().getStringExtra("source");
        // A missing source extra becomes "feature".
        if (stringExtra == null) {
            stringExtra = "feature";
        }
        setSource(stringExtra);
        // When cleaning is enabled for the type, the fragment owns the screen and initView stops
        // here; otherwise it falls through to the empty-result page.
        if (getViewModel().isVideoCleanEnable(intExtra)) {
            this.mFragment = VideoCleanFragment.Companion.newInstance(intExtra, getSource());
            FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
            VideoCleanFragment videoCleanFragment = this.mFragment;
            Intrinsics.checkNotNull(videoCleanFragment);
            // commitAllowingStateLoss lets the add go through even if the activity state was
            // already saved.
            beginTransaction.add(R.id.parent, videoCleanFragment).commitAllowingStateLoss();
            return;
        }
        // Only type 17 picks the douyin show and close event names; every other type uses the
        // kuaishou ones.
        boolean isDouYin = intExtra == 17;
        String string = getString(R.string.found_no_videos);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.found_no_videos)");

        NewRecommandActivity.Companion.launchSimple(
                this,
                getString(VideoCleanFragment.titleRes(intExtra)),
                string,
                " ",
                "",
                VideoCleanFragment.featureOf(intExtra),
                isDouYin ? "event_douyin_clean_finish_page_show" : "event_kuaishou_clean_finish_page_show",
                getSource(),
                isDouYin ? "event_douyin_clean_finish_page_close" : "event_kuaishou_clean_finish_page_close",
                false);
        // Finishing leaves only the result page, with no empty host behind it.
        finish();
    }

    @Override
    public void onBackPressed() {
        // With no fragment the press is ignored; otherwise the activity closes only when the
        // fragment's onBackPressed returns true.
        if (this.mFragment != null) {
            VideoCleanFragment videoCleanFragment = this.mFragment;
            Intrinsics.checkNotNull(videoCleanFragment);
            if (videoCleanFragment.onBackPressed()) {
                super.onBackPressed();
            }
        }
    }

    public final void setMFragment(VideoCleanFragment videoCleanFragment) {
        this.mFragment = videoCleanFragment;
    }

    public final void setSource(String source) {
        Intrinsics.checkNotNullParameter(source, "<set-?>");
        this.source = source;
    }
}
