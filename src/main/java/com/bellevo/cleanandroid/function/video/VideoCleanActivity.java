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

import kotlin.Metadata;

import runtime.DefaultArgsMarker;
import runtime.NullChecks;

/**
 * 视频垃圾清理，包含：抖音和快手的缓存垃圾清理
 *
 */
@Metadata
public final class VideoCleanActivity extends BaseActivity<VideoCleanViewModel, LbesecActivityVideoBinding> {
    public static final Companion Companion = new Companion(null);
    public String source;
    private VideoCleanFragment mFragment;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultArgsMarker marker) {
            this();
        }

        public final void start(Context context, int i, String source) {
            NullChecks.checkNotNullParameter(context, "context");
            NullChecks.checkNotNullParameter(source, "source");
            Intent intent = new Intent(context, VideoCleanActivity.class);
            intent.putExtra("type", i);
            intent.putExtra("source", source);
            context.startActivity(intent);
        }
    }

    @Override
    public int getBindLayout() {
        return R.layout.lbesec_activity_video;
    }

    public final VideoCleanFragment getMFragment() {
        return this.mFragment;
    }

    public final String getSource() {
        String source = this.source;
        if (source != null) {
            return source;
        }
        // Throws if read before initView has assigned the source.
        NullChecks.throwUninitializedPropertyAccessException("source");
        return null;
    }

    @Override
    public Class<VideoCleanViewModel> getViewModelClass() {
        return VideoCleanViewModel.class;
    }

    @Override
    public void initView() {
        // A missing "type" extra defaults to 17, which this class treats as the Douyin case; any
        // other value is treated as Kuaishou.
        int intExtra = getIntent().getIntExtra("type", 17);
        String stringExtra = getIntent().getStringExtra("source");
        // The source defaults to "feature" so getSource never throws for an intent started without
        // it.
        if (stringExtra == null) {
            stringExtra = "feature";
        }
        setSource(stringExtra);
        // When cleaning is unavailable for this type, no fragment is added and the activity jumps
        // straight to the finish page, so mFragment stays null.
        if (getViewModel().isVideoCleanEnable(intExtra)) {
            this.mFragment = VideoCleanFragment.Companion.newInstance(intExtra, getSource());
            FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
            VideoCleanFragment videoCleanFragment = this.mFragment;
            NullChecks.checkNotNull(videoCleanFragment);
            // commitAllowingStateLoss lets the add go through even if state was already saved; the
            // fragment may then be lost on restore.
            beginTransaction.add(R.id.parent, videoCleanFragment).commitAllowingStateLoss();
            return;
        }
        boolean isDouYin = intExtra == 17;
        String string = getString(R.string.found_no_videos);
        NullChecks.checkNotNullExpressionValue(string, "getString(R.string.found_no_videos)");

        // The title, feature and both event names all switch on the same type check, so Douyin and
        // Kuaishou values never mix.
        NewRecommandActivity.Companion.launch(NewRecommandActivity.Companion,
                this,
                getString(intExtra == 17 ? R.string.dy_clean : R.string.ks_clean),
                string,
                " ",
                "",
                intExtra == 17 ? CleanFeature.DOU_YIN : CleanFeature.KUAI_SHOU,
                isDouYin ? "event_douyin_clean_finish_page_show" : "event_kuaishou_clean_finish_page_show",
                getSource(),
                isDouYin ? "event_douyin_clean_finish_page_close" : "event_kuaishou_clean_finish_page_close",
                false,
                512,
                null);
        // Finished right after launching the result page so back does not return to an empty
        // screen.
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back is only handled when a fragment exists, and only passes to the default handling
        // when the fragment's onBackPressed returns true.
        if (this.mFragment != null) {
            VideoCleanFragment videoCleanFragment = this.mFragment;
            NullChecks.checkNotNull(videoCleanFragment);
            if (videoCleanFragment.onBackPressed()) {
                super.onBackPressed();
            }
        }
    }

    public final void setMFragment(VideoCleanFragment videoCleanFragment) {
        this.mFragment = videoCleanFragment;
    }

    public final void setSource(String source) {
        NullChecks.checkNotNullParameter(source, "<set-?>");
        this.source = source;
    }
}
