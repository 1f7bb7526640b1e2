/*
 * Shows one group of duplicate files, chosen by the MD5 passed in the launch intent, as a header
 * row followed by one row per file, and lets the user pick files to delete. The provider's
 * duplicate-group LiveData feeds onDuplicateGroupsChanged, which rebuilds the adapter list and the
 * selectFiles set from the files' own selection flags. Row and header clicks change flags and
 * selectFiles together, then checkDeleteView refreshes the size label and delete button, and
 * checkAutoChoose recomputes the header flag. Confirmed deletion removes files from MediaStore and
 * disk, drops their rows on the UI thread and asks the provider to reload, and the screen closes
 * once no group matches the MD5.
 */
package com.bellevo.cleanandroid.function.filemanager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.MultiTypeAdapter;
import com.fileandroid.server.ctsward.R;
import com.zenralix.matrix.DeviceUtils;
import com.jalritec.ui.base.BaseActivity;
import com.jalritec.ui.base.BaseViewModel;
import com.bellevo.cleanandroid.databinding.LbesecActivityDuplicatePreviewFileBinding;
import com.bellevo.cleanandroid.function.filemanager.viewitem.DuplicateContentViewBinder;
import com.bellevo.cleanandroid.function.filemanager.viewitem.DuplicateTopViewBinder;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Ref;

import app.click.ClickFilter;

import logging.Logger;

import media.MediaStoreUtil;

import files.DuplicateFile;
import model.SelectableFileItem;

import filedata.FileDataProvider;

import tasks.TaskRunner;

import app.tracking.JsonBuilder;
import app.tracking.Tracker;

import app.click.FileSizeFormatter;
import app.click.Toaster;

import ui.dialog.DeleteConfirmDialog;
import ui.dialog.ItemClickListener;
import ui.dialog.LoadingDialog;

public final class FileManagerDuplicatePreActivity extends BaseActivity<BaseViewModel, LbesecActivityDuplicatePreviewFileBinding> {
    /**
     * Shared launcher instance; the static launch method at the end of the class delegates to it.
     */
    public static final FileManagerDuplicatePreActivityLauncher Companion = new FileManagerDuplicatePreActivityLauncher(null);
    private FileDataProvider fileDataProvider;
    /**
     * MD5 of the group to display, read from the "file_md5" extra in initView and compared against
     * each group on every update.
     */
    private String file_md5;
    private LoadingDialog mDialog;
    private MultiTypeAdapter multiTypeAdapter;
    /**
     * Files chosen for deletion. It must mirror the isSelected flags of the rows; both click
     * listeners and onDuplicateGroupsChanged update it alongside those flags, and checkDeleteView
     * and deleteFiles read it.
     */
    private final ArrayList<SelectableFileItem> selectFiles = new ArrayList<>();

    public static final class FileManagerDuplicatePreActivityLauncher {
        public FileManagerDuplicatePreActivityLauncher() {
        }

        public FileManagerDuplicatePreActivityLauncher(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Packs the MD5 and the boolean into extras and starts the screen for a result with
         * request code 0.
         */
        public final void start(Activity ctx, String file_md5, boolean z) {
            Intent intent = new Intent(ctx, FileManagerDuplicatePreActivity.class);
            intent.putExtra("file_md5", file_md5);
            intent.putExtra("is_checked", z);
            ctx.startActivityForResult(intent, 0);
        }
    }

    // Marks the group header as selected when every file but one is selected and the first one is not.
    private void checkAutoChoose() {
        // Assumes item 0 is the DuplicateFile header and at least one SelectableFileItem follows; with only
        // the header, subList(1, 1) is empty and get(0) throws.
        MultiTypeAdapter multiTypeAdapter = this.multiTypeAdapter;
        // Items are laid out as [DuplicateFile header, file, file, ...], so the sublist from index
        // 1 holds only the files.
        List<Object> items = multiTypeAdapter.getItems();
        MultiTypeAdapter multiTypeAdapter2 = this.multiTypeAdapter;
        List<Object> subList = items.subList(1, multiTypeAdapter2.getItems().size());
        // A selected first file breaks the "keep the first copy" pattern, so the header is cleared
        // without counting.
        if (((SelectableFileItem) subList.get(0)).isSelected()) {
            MultiTypeAdapter multiTypeAdapter3 = this.multiTypeAdapter;
            ((DuplicateFile) multiTypeAdapter3.getItems().get(0)).setSelected(false);
            return;
        }
        int selectedCount = 0;
        for (Object obj : subList) {
            if (((SelectableFileItem) obj).isSelected()) {
                selectedCount++;
            }
        }
        MultiTypeAdapter multiTypeAdapter4 = this.multiTypeAdapter;
        ((DuplicateFile) multiTypeAdapter4.getItems().get(0)).setSelected(selectedCount + 1 == subList.size());
    }

    /**
     * Enables the bottom delete area only while at least one file is selected, and shows the
     * summed size of the selection.
     */
    private void checkDeleteView() {
        ((LbesecActivityDuplicatePreviewFileBinding) getBinding()).layoutBottom.setEnabled(this.selectFiles.size() != 0);
        // An empty selection shows the fixed text "0KB" in white instead of formatting a zero
        // total.
        if (this.selectFiles.size() == 0) {
            ((LbesecActivityDuplicatePreviewFileBinding) getBinding()).tvFileSize.setText("0KB");
            ((LbesecActivityDuplicatePreviewFileBinding) getBinding()).tvFileSize.setTextColor(Color.parseColor("#ffffff"));
            return;
        }
        long totalSize = 0;
        Iterator<SelectableFileItem> it = this.selectFiles.iterator();
        while (it.hasNext()) {
            // Sums getSize() of every selected file; for example, 2048 and 1024 give 3072, which
            // FileSizeFormatter then turns into display text.
            totalSize += it.next().getFile().getSize();
        }
        ((LbesecActivityDuplicatePreviewFileBinding) getBinding()).tvFileSize.setText(FileSizeFormatter.formatSize(totalSize));
        ((LbesecActivityDuplicatePreviewFileBinding) getBinding()).tvFileSize.setTextColor(Color.parseColor("#FFFFFB00"));
    }

    /**
     * Shows the loading dialog and hands the deletion to TaskRunner.execute; every view change
     * inside the task is posted back with runOnUiThread.
     */
    private void deleteFiles() {
        showProgressInner(false);
        TaskRunner.execute(new Function0<Unit>() {

            // Runs on the UI thread through the post at the end of invokeInner; it toasts the
            // freed size followed by a "space has been freed" message and closes the loading
            // dialog.
            private void showFreedSpace(FileManagerDuplicatePreActivity activity, Ref.LongRef total) {
                Toaster.INSTANCE.toastAsync(activity, FileSizeFormatter.formatSize(total.element) + " 空间已经释放");
                activity.hideProgress();
            }

            @Override
            public Unit invoke() {
                invokeInner();
                return Unit.INSTANCE;
            }

            public final void invokeInner() {
                // A LongRef holder lets the running total change inside the loop and still be
                // captured by the final UI-thread lambda, which a plain local long could not be.
                final Ref.LongRef total = new Ref.LongRef();
                FileManagerDuplicatePreActivity fileManagerDuplicatePreActivity = FileManagerDuplicatePreActivity.this;
                for (SelectableFileItem fileItem : fileManagerDuplicatePreActivity.selectFiles) {
                    total.element += fileItem.getFile().getSize();
                    Context applicationContext = fileManagerDuplicatePreActivity.getApplicationContext();
                    if (applicationContext != null) {
                        // The MediaStore entry is removed before the file itself, and only when an
                        // application context is available.
                        MediaStoreUtil.remove(applicationContext, fileItem.getFile().getPath());
                    }
                    File file = new File(fileItem.getFile().getPath());
                    if (file.exists()) {
                        file.delete();
                    }
                    // Each row removal is posted separately to the UI thread; the cast relies on
                    // onDuplicateGroupsChanged having set the items to an ArrayList.
                    fileManagerDuplicatePreActivity.runOnUiThread(() -> {
                        MultiTypeAdapter multiTypeAdapter = fileManagerDuplicatePreActivity.getMultiTypeAdapter();
                        ((ArrayList<Object>) multiTypeAdapter.getItems()).remove(fileItem);
                        multiTypeAdapter.notifyDataSetChanged();
                    });
                }
                FileDataProvider fileDataProvider = FileManagerDuplicatePreActivity.this.fileDataProvider;
                // Asks the provider to rescan duplicates after every file has been processed, so
                // the group list observed in initView can reflect the deletions.
                fileDataProvider.loadDuplicateMedia();
                final FileManagerDuplicatePreActivity fileManagerDuplicatePreActivity2 = FileManagerDuplicatePreActivity.this;
                // Posted after the loop, so the toast reports the total of all files processed.
                fileManagerDuplicatePreActivity2.runOnUiThread(() -> showFreedSpace(fileManagerDuplicatePreActivity2, total));
            }
        });
    }

    private void hideProgress() {
        // Does nothing if showProgressInner never created a dialog.
        LoadingDialog loadingDialog = this.mDialog;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Used by the click listeners, the deletion task's UI callbacks and onDuplicateGroupsChanged
     * to reach the current adapter.
     */
    public final MultiTypeAdapter getMultiTypeAdapter() {
        return this.multiTypeAdapter;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public final void setMultiTypeAdapter(MultiTypeAdapter multiTypeAdapter) {
        this.multiTypeAdapter = multiTypeAdapter;
    }

    @Override
    public int getBindLayout() {
        return R.layout.lbesec_activity_duplicate_preview_file;
    }

    @Override
    public Class<BaseViewModel> getViewModelClass() {
        return BaseViewModel.class;
    }

    /**
     * Wires the title bar, reads the group MD5, creates the listeners and adapter, subscribes to
     * duplicate groups and hooks the delete button to a confirmation dialog.
     */
    @Override
    public void initView() {
        ((LbesecActivityDuplicatePreviewFileBinding) getBinding()).tvTitle.setText("重复文件");
        ((LbesecActivityDuplicatePreviewFileBinding) getBinding()).layoutTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                FileManagerDuplicatePreActivity.onTitleClick(FileManagerDuplicatePreActivity.this, view);
            }
        });
        // If the extra is missing this is null, and Objects.equals then matches only a group whose
        // MD5 is also null.
        String stringExtra = getIntent().getStringExtra("file_md5");
        this.file_md5 = stringExtra;
        ((LbesecActivityDuplicatePreviewFileBinding) getBinding()).layoutBottom.setEnabled(false);
        Tracker.trackWithJson("event_file_preview_click", new JsonBuilder().put("source", "feature").put("type", "duplicate_file").getJson());
        // Toggles one file row. selectFiles is changed according to the flag before it flips, so
        // an unselected file is added and a selected one removed. The selection event is tracked
        // only when adding.
        final ItemClickListener<SelectableFileItem> fileListener = new ItemClickListener<SelectableFileItem>() {
            @Override
            public void onItemClick(SelectableFileItem fileItem, int position) {
                if (fileItem.isSelected()) {
                    FileManagerDuplicatePreActivity.this.selectFiles.remove(fileItem);
                } else {
                    Tracker.trackWithJson("event_file_selected_click", new JsonBuilder().put("source", "feature").put("type", "duplicate_file").getJson());
                    FileManagerDuplicatePreActivity.this.selectFiles.add(fileItem);
                }
                fileItem.setSelected(!fileItem.isSelected());
                FileManagerDuplicatePreActivity.this.checkDeleteView();
                // Must follow the flag change so the header reflects the new per-file state.
                FileManagerDuplicatePreActivity.this.checkAutoChoose();
                MultiTypeAdapter multiTypeAdapter = FileManagerDuplicatePreActivity.this.getMultiTypeAdapter();
                multiTypeAdapter.notifyDataSetChanged();
            }

            @Override
            public void onItemLongClick(SelectableFileItem fileItem) {
            }
        };
        // Header click: if the header is selected, everything is deselected; otherwise every file
        // except the first is selected. The header flag itself is never set here; checkAutoChoose
        // recomputes it afterwards.
        final ItemClickListener<DuplicateFile> groupListener = new ItemClickListener<DuplicateFile>() {
            @Override
            public void onItemClick(DuplicateFile duplicateFile, int position) {
                MultiTypeAdapter multiTypeAdapter = FileManagerDuplicatePreActivity.this.getMultiTypeAdapter();
                // A live view over the adapter's items past the header, so the flag changes below
                // act on the displayed rows.
                List list = multiTypeAdapter.getItems().subList(1, multiTypeAdapter.getItems().size());
                if (duplicateFile.isSelected()) {
                    FileManagerDuplicatePreActivity.this.selectFiles.clear();
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        ((SelectableFileItem) it.next()).setSelected(false);
                    }
                } else {
                    FileManagerDuplicatePreActivity.this.selectFiles.clear();
                    FileManagerDuplicatePreActivity fileManagerDuplicatePreActivity = FileManagerDuplicatePreActivity.this;
                    // Selects every file of the group except the first one.
                    int index = 0;
                    for (Object obj : list) {
                        int nextIndex = index + 1;
                        SelectableFileItem fileItem = (SelectableFileItem) obj;
                        if (index == 0) {
                            fileItem.setSelected(false);
                        } else {
                            fileItem.setSelected(true);
                            fileManagerDuplicatePreActivity.selectFiles.add(fileItem);
                        }
                        index = nextIndex;
                    }
                }
                FileManagerDuplicatePreActivity.this.checkDeleteView();
                // Trace: after "select all but first" with n files, the count is n - 1, so the
                // header becomes selected. After deselecting with n ≥ 2, 0 + 1 != n, so it clears;
                // with a single file, 0 + 1 == 1 keeps it selected.
                FileManagerDuplicatePreActivity.this.checkAutoChoose();
                MultiTypeAdapter multiTypeAdapter2 = FileManagerDuplicatePreActivity.this.getMultiTypeAdapter();
                multiTypeAdapter2.notifyDataSetChanged();
            }

            @Override
            public void onItemLongClick(DuplicateFile duplicateFile) {
            }
        };
        // Shared provider instance; deleteFiles later calls loadDuplicateMedia on the same object.
        FileDataProvider companion = FileDataProvider.Companion.getInstance();
        this.fileDataProvider = companion;
        // The observer is tied to this activity's lifecycle, so LiveData stops delivering after
        // the activity is destroyed.
        companion.getDuplicateGroups().observe(this, list -> onDuplicateGroupsChanged(this, list));
        this.multiTypeAdapter = new MultiTypeAdapter();
        MultiTypeAdapter multiTypeAdapter = this.multiTypeAdapter;
        // The two registrations match the list shape built in onDuplicateGroupsChanged:
        // DuplicateFile for the header and SelectableFileItem for each file row.
        multiTypeAdapter.register(SelectableFileItem.class, new DuplicateContentViewBinder(fileListener));
        MultiTypeAdapter multiTypeAdapter2 = this.multiTypeAdapter;
        multiTypeAdapter2.register(DuplicateFile.class, new DuplicateTopViewBinder(groupListener));
        RecyclerView.LayoutManager linearLayoutManager = new LinearLayoutManager(this);
        ((LbesecActivityDuplicatePreviewFileBinding) getBinding()).recyclerView.setLayoutManager(linearLayoutManager);
        ((LbesecActivityDuplicatePreviewFileBinding) getBinding()).recyclerView.setAdapter(this.multiTypeAdapter);
        ((LbesecActivityDuplicatePreviewFileBinding) getBinding()).layoutBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                final FileManagerDuplicatePreActivity fileManagerDuplicatePreActivity = FileManagerDuplicatePreActivity.this;
                ClickFilter clickFilter = ClickFilter.Companion.getInstance();
                // Ignores taps that ClickFilter reports as too fast, so repeated taps do not open
                // several dialogs.
                if (clickFilter.isFastClick(view)) {
                    return;
                }
                // One JSON payload is reused for the click, show, confirm and cancel events.
                final JsonBuilder put = new JsonBuilder().put("type", "dulicate_file");
                Tracker.trackWithJson("event_file_delete_click", put.getJson());
                Tracker.trackWithJson("event_file_delete_dialog_show", put.getJson());
                DeleteConfirmDialog deleteConfirmDialog = DeleteConfirmDialog.INSTANCE;
                String string = fileManagerDuplicatePreActivity.getString(R.string.delete_confirm_title);
                String string2 = fileManagerDuplicatePreActivity.getString(R.string.delete_content);
                deleteConfirmDialog.show(fileManagerDuplicatePreActivity, string, string2, new View.OnClickListener() {
                    @Override
                    public final void onClick(View it2) {
                        Logger.d("delete files");
                        Tracker.trackWithJson("event_file_delete_dialog_confirm", put.getJson());
                        // Only exceptions thrown while deleteFiles runs on this call stack are
                        // caught here.
                        try {
                            fileManagerDuplicatePreActivity.deleteFiles();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new View.OnClickListener() {
                    @Override
                    public final void onClick(View it2) {
                        Tracker.trackWithJson("event_file_delete_dialog_cancel", put.getJson());
                    }
                });
            }
        });
    }

    /**
     * The title bar acts as a back button by finishing the activity.
     */
    private static void onTitleClick(FileManagerDuplicatePreActivity activity, View view) {
        activity.finish();
    }

    /**
     * Rebuilds the screen from a fresh list of duplicate groups. If several groups share the MD5,
     * the last one wins because the loop keeps overwriting matchedGroup.
     */
    private static void onDuplicateGroupsChanged(FileManagerDuplicatePreActivity activity, List it) {
        Object[] objArr = new Object[1];
        String str = activity.file_md5;
        objArr[0] = str;
        Logger.d("file md5:" + str);
        DuplicateFile matchedGroup = null;
        Iterator iterator = it.iterator();
        while (iterator.hasNext()) {
            DuplicateFile duplicateFile = (DuplicateFile) iterator.next();
            String md5 = duplicateFile.getMd5();
            String str2 = activity.file_md5;
            // Objects.equals compares null-safely, so a null MD5 on either side causes no
            // exception.
            if (Objects.equals(md5, str2)) {
                matchedGroup = duplicateFile;
            }
        }
        if (matchedGroup != null) {
            // Cleared before refilling, so selectFiles holds exactly the flagged files of the new
            // list.
            activity.selectFiles.clear();
            for (SelectableFileItem fileItem : matchedGroup.getFiles()) {
                fileItem.getFile().getSize();
            }
            ArrayList<Object> arrayList = new ArrayList<>();
            // The header goes first; checkAutoChoose and both listeners depend on index 0 being
            // the DuplicateFile.
            arrayList.add(matchedGroup);
            for (SelectableFileItem fileItem2 : matchedGroup.getFiles()) {
                // Selection flags carried on the shared SelectableFileItem objects are copied into
                // selectFiles, cleared above, so repeated updates add each file once.
                if (fileItem2.isSelected()) {
                    activity.selectFiles.add(fileItem2);
                }
                arrayList.add(fileItem2);
            }
            MultiTypeAdapter multiTypeAdapter = activity.getMultiTypeAdapter();
            multiTypeAdapter.setItems(arrayList);
            MultiTypeAdapter multiTypeAdapter2 = activity.getMultiTypeAdapter();
            multiTypeAdapter2.notifyDataSetChanged();
            activity.checkDeleteView();
            activity.checkAutoChoose();
        }
        // No matching group, for example once deletions leave the group absent from the refreshed
        // list, closes the screen.
        if (matchedGroup == null) {
            activity.finish();
        }
    }

    private void showProgressInner(boolean z) {
        // Skips showing the dialog when DeviceUtils reports the activity as no longer alive.
        if (!DeviceUtils.isActivityAlive(this)) {
            return;
        }
        // The dialog is created lazily once and then reused, which is why hideProgress can dismiss
        // it by field.
        if (this.mDialog == null) {
            this.mDialog = new LoadingDialog(this);
        }
        LoadingDialog loadingDialog = this.mDialog;
        loadingDialog.show(z);
    }

    /**
     * Static entry point that forwards its arguments unchanged to Companion.start.
     */
    public static final void launch(Activity activity, String str, boolean z) {
        Companion.start(activity, str, z);
    }
}
