/*
 * Runs the junk-clean screen: Launcher builds the start intent with a source and a splash flag,
 * and initView lays out a status line, an expandable list and a clean button inside the bound
 * container. CleanViewModel drives the screen through LiveData. Scan progress and totals go to the
 * status line, groups and children go to ExpandListAdapter, and the selected size goes to the
 * button. The button runs cleanAllSelected, and the completion signal opens NewRecommandActivity
 * with the cleaned size before this screen finishes. Selection taps come back through
 * SelectionChangeListener and change the view model's entries one at a time.
 */
package com.bellevo.cleanandroid.function.clean.garbage;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellevo.cleanandroid.databinding.LbesecActivityGarbageCleanBinding;
import com.bellevo.cleanandroid.function.common.CleanFeature;
import com.bellevo.cleanandroid.function.common.NewRecommandActivity;
import com.fileandroid.server.ctsward.R;
import com.jalritec.ui.base.BaseActivity;
import com.torsavio.library.function.clean.CleanViewModel;

import java.util.List;

import app.clean.model.CleanExpandItemBean;
import app.clean.model.GarbageCleanManager;
import app.click.FileSizeFormatter;
import clean.expand.ui.ExpandListAdapter;
import clean.expand.ui.SelectionChangeListener;

/**
 * Junk clean: scans the storage into five groups, lets the user keep or drop each entry, deletes
 * the selected ones and opens the finish page.
 */
public final class GarbageCleanActivity extends BaseActivity<CleanViewModel, LbesecActivityGarbageCleanBinding>
        implements SelectionChangeListener {
    /**
     * Single shared launcher, which callers reach as GarbageCleanActivity.Companion.
     */
    public static final Launcher Companion = new Launcher();
    /**
     * Extra keys that initView reads back when it opens the finish page.
     */
    private static final String EXTRA_SOURCE = "source";
    private static final String EXTRA_LAUNCH_SPLASH = "extra_launch_splash";

    /**
     * Created in initView; both selection callbacks redraw through it.
     */
    private ExpandListAdapter adapter;
    private TextView status;
    private Button cleanButton;

    public static final class Launcher {
        public final void launch(Context context, String source, boolean launchSplash) {
            Intent intent = new Intent(context, GarbageCleanActivity.class);
            intent.putExtra(EXTRA_SOURCE, source);
            intent.putExtra(EXTRA_LAUNCH_SPLASH, launchSplash);
            // Starting an activity from a context that isn't an Activity, such as an application
            // or service context, needs FLAG_ACTIVITY_NEW_TASK, or the platform throws.
            if (!(context instanceof android.app.Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }

        /** Bit 2 of mask leaves the source unset and bit 4 the splash flag. */
        public static void launch$default(Launcher launcher, Context context, String source, boolean launchSplash,
                int mask, Object unused) {
            // Example: mask 6 (bits 2 and 4) launches with a null source and launchSplash false,
            // whatever was passed in; mask 0 passes both through unchanged.
            launcher.launch(context, (mask & 2) != 0 ? null : source, (mask & 4) == 0 && launchSplash);
        }

        public static void launchDefault$default(Launcher launcher, Context context, String source,
                boolean launchSplash, int mask, Object unused) {
            // Applies the same defaults as launch$default and passes the mask on untouched.
            launch$default(launcher, context, source, launchSplash, mask, unused);
        }
    }

    public static void launch(Context context, String source) {
        // Never requests the splash on the finish page.
        Companion.launch(context, source, false);
    }

    /** True once no scan ran in the last three minutes, so a new scan would find fresh junk. */
    public static boolean isScanIntervalElapsed() {
        return !GarbageCleanManager.getInstance().isScannedRecently();
    }

    @Override
    public int getBindLayout() {
        return R.layout.lbesec_activity_garbage_clean;
    }

    @Override
    public Class<CleanViewModel> getViewModelClass() {
        return CleanViewModel.class;
    }

    @Override
    public void initView() {
        binding.tvBack.setText(R.string.garbage_clean_title);
        binding.tvBack.setOnClickListener(v -> onBackPressed());
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        status = new TextView(this);
        ExpandableListView list = new ExpandableListView(this);
        cleanButton = new Button(this);
        // Stays disabled until the expand data arrives, so a clean can't start before the scan has
        // produced entries.
        cleanButton.setEnabled(false);
        cleanButton.setText(R.string.garbage_scanning_button);
        content.addView(status);
        // A height of 0 with weight 1 gives the list all the space left between the status line
        // and the button.
        content.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        content.addView(cleanButton);
        binding.flContainer.addView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        adapter = new ExpandListAdapter(this, this);
        list.setAdapter(adapter);
        CleanViewModel model = getViewModel();
        model.getItemBeanLiveData().observe(this, groups -> adapter.setGroups(groups));
        // The status line shows the path being scanned. Once a total arrives, the found size
        // replaces it, and a later path would overwrite it again.
        model.getScanningFile().observe(this, path -> status.setText(getString(R.string.garbage_scanning, path)));
        model.getTotalGarbageSize().observe(this, size ->
                status.setText(getString(R.string.garbage_found, FileSizeFormatter.INSTANCE.formatSize(size, false))));
        model.getSelectedGarbageSize().observe(this, size ->
                cleanButton.setText(getString(R.string.garbage_clean_button, FileSizeFormatter.INSTANCE.formatSize(size, false))));
        // Children arrive after the scan; this is the only place the button is enabled.
        model.getExpandLiveData().observe(this, children -> {
            adapter.setChildren(children);
            cleanButton.setEnabled(true);
        });
        cleanButton.setOnClickListener(v -> {
            // Disabled first, so a second tap can't start another clean while this one runs.
            cleanButton.setEnabled(false);
            model.cleanAllSelected();
        });
        model.getCleanGarbageComplete().observe(this, done -> {
            if (Boolean.TRUE.equals(done)) {
                // Reads the selected size as it stands when cleaning ends; null counts as 0 before
                // formatSize.
                Long selected = model.getSelectedGarbageSize().getValue();
                NewRecommandActivity.Companion.launchSimple(this, getString(R.string.garbage_clean_title),
                        getString(R.string.garbage_cleaned, FileSizeFormatter.INSTANCE.formatSize(selected == null ? 0L : selected, false)),
                        "", null, CleanFeature.GARBAGE_CLEAN, "event_trash_clean_finish_page_show",
                        getIntent().getStringExtra(EXTRA_SOURCE), "event_trash_clean_finish_page_close",
                        getIntent().getBooleanExtra(EXTRA_LAUNCH_SPLASH, false));
                // Finished so that Back from the finish page doesn't return to the emptied list.
                finish();
            }
        });
        // Starts the scan only after every observer above is registered.
        model.loadExpandData();
    }

    @Override
    public void onGroupSelectionChanged(int group) {
        List<List<CleanExpandItemBean>> children = getViewModel().getExpandLiveData().getValue();
        // Ignores callbacks for a group the view model doesn't hold, for example before the
        // children arrive.
        if (children == null || group >= children.size()) {
            return;
        }
        // A group with any entry left out selects all its entries; a fully selected one drops all.
        boolean select = false;
        for (CleanExpandItemBean item : children.get(group)) {
            // select ends true if any entry is unchecked. Example: checked, checked, unchecked
            // gives true, so only the third entry changes. All checked gives false, so every entry
            // is cleared. An empty group gives false and changes nothing.
            select |= !item.isChecked();
        }
        List<CleanExpandItemBean> items = children.get(group);
        for (int i = 0; i < items.size(); i++) {
            // Only entries whose state differs from the target are passed to the view model.
            if (items.get(i).isChecked() != select) {
                getViewModel().changeExpandItemSelectState(group, i);
            }
        }
        // The adapter shows the view model's entries, so one redraw after the loop shows every
        // change.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemSelectionChanged(int group, int child) {
        getViewModel().changeExpandItemSelectState(group, child);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view model's data after the base teardown.
        getViewModel().clearData();
    }
}
