/*
 * Shows groups of duplicate files in a two-column grid, lets the user choose which copies to
 * delete, and deletes them through TaskRunner. Groups come from the duplicate-groups live data of
 * FileDataProvider, which the activity observes. Each reload rebuilds the selection lists
 * selectFolders and selectItems, matching groups by MD5 and files by path. Selection changes
 * through per-group checkboxes, the select-all icon, or a preview screen whose result is folded
 * back in onResume. checkDeleteView reads those lists to enable the delete button and show the
 * total size, and deleteFiles reads them to choose what to remove before reloading. Back and title
 * clicks open a stop-confirmation dialog that shows an ad before finishing.
 */
package com.bellevo.cleanandroid.function.filemanager;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.drakeet.multitype.MultiTypeAdapter;
import com.fileandroid.server.ctsward.R;
import com.zenralix.matrix.DeviceUtils;
import com.zenralix.uniads.AdWrapper;
import com.jalritec.ui.base.BaseActivity;
import com.jalritec.ui.base.BaseViewModel;
import com.bellevo.cleanandroid.databinding.LbesecActivityDuplicateFileBinding;
import com.bellevo.cleanandroid.function.filemanager.viewitem.DuplicateFileItemBinder;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import app.click.FileSizeFormatter;

import tasks.TaskRunner;

import logging.Logger;

import app.click.Toaster;
import app.click.ClickFilter;

import files.DuplicateFile;
import model.SelectableFileItem;

import app.ads.api.FullScreenAd;
import app.ads.api.AdLoadListener;

import kotlin.Unit;

import app.dialog2.ConfirmStopDialog;

import ui.dialog.LoadingDialog;
import ui.dialog.ItemClickListener;
import ui.dialog.DeleteConfirmDialog;

import kotlin.jvm.functions.Function0;

import app.dialog3.BaseDialog;

import filedata.FileDataProvider;

import app.tracking.JsonBuilder;
import app.tracking.Tracker;

import app.prefs.AppPrefs;
import com.zenralix.mpsp.impl.MpspPreferences.PrefsStore;

import media.MediaStoreUtil;

import app.ads2.AdPageLauncher;
import adcontrol.AdManager;

public final class FileManagerDuplicateFileActivity extends BaseActivity<BaseViewModel, LbesecActivityDuplicateFileBinding> {
   /**
    * Holder for start(); the static start method below forwards to it.
    */
   public static final FileManagerDuplicateFileActivity.CompanionHolder Companion = new FileManagerDuplicateFileActivity.CompanionHolder();
   private MultiTypeAdapter multiTypeAdapter;
   /**
    * True only when every group in the adapter is in selectFolders; it is mirrored into the layout
    * binding.
    */
   private boolean selectAll;
   /**
    * Groups currently marked selected; whether this is empty decides if the delete button is
    * enabled.
    */
   private final ArrayList<DuplicateFile> selectFolders = new ArrayList<DuplicateFile>();
   /**
    * Individual files chosen for deletion; their sizes are summed in checkDeleteView.
    */
   private final ArrayList<SelectableFileItem> selectItems = new ArrayList<SelectableFileItem>();
   /**
    * Group last opened in the preview screen; onResume reconciles it, and a reload drops it when
    * no group with its MD5 remains.
    */
   private DuplicateFile selectDuplicateFile;
   private boolean isKsFullScreenAd;
   /**
    * Loading dialog created on first use, reused after that, and released in onDestroy.
    */
   private LoadingDialog mDialog;
   private ConfirmStopDialog deterrentDialog;
   private FileDataProvider fileDataProvider;

   public final MultiTypeAdapter getMultiTypeAdapter() {
      return this.multiTypeAdapter;
   }

   public final void setMultiTypeAdapter(MultiTypeAdapter multiTypeAdapter) {
      this.multiTypeAdapter = multiTypeAdapter;
   }

   public final boolean getSelectAll() {
      return this.selectAll;
   }

   public final void setSelectAll(boolean selectAll) {
      this.selectAll = selectAll;
   }

   @Override
   public void initView() {
      LbesecActivityDuplicateFileBinding binding = this.getBinding();
      binding.tvTitle.setText("重复文件");
      binding = this.getBinding();
      // The delete button starts disabled until checkDeleteView finds at least one selected group.
      binding.layoutBottom.setEnabled(false);
      PrefsStore prefs = AppPrefs.INSTANCE.getPrefs();
      // The prompt banner stays visible until btnAllow stores this flag; the key must match the
      // one written below or the banner returns.
      if (!prefs.getBoolean("is_prompt_dupliate_file", false)) {
         binding = this.getBinding();
         binding.llTop.setVisibility(View.VISIBLE);
      } else {
         binding = this.getBinding();
         binding.llTop.setVisibility(View.GONE);
      }

      binding = this.getBinding();
      binding.btnAllow.setOnClickListener(view -> {
         prefs.edit().putBoolean("is_prompt_dupliate_file", true).apply();
         this.getBinding().llTop.setVisibility(View.GONE);
      });
      binding = this.getBinding();
      binding.layoutTitle.setOnClickListener(view -> this.showDeterrentDialog());
      binding = this.getBinding();
      // Toggles select-all; the tracking event fires only when selection is being turned on.
      binding.ivSelect.setOnClickListener(view -> {
         if (!this.getSelectAll()) {
            Tracker.trackWithJson("event_file_selected_click", (new JsonBuilder()).put("source", "feature").put("type", "duplicate_file").getJson());
         }
         this.checkSelectItem(!this.getSelectAll());
      });
      // On a successful load, preloads the page ad under the same placement name that
      // loadInterruptAd later shows.
      AdManager.instance().showAdWithListener(this, "file_manager_standalone", new AdLoadListener<FullScreenAd>() {
         @Override
         public void onLoadSuccess(AdWrapper<FullScreenAd> ad) {
            if (DeviceUtils.isActivityAlive(FileManagerDuplicateFileActivity.this)) {
               AdPageLauncher.INSTANCE.preload(FileManagerDuplicateFileActivity.this, "file_manager_standalone");
            }

         }

         @Override
         public void onLoadFailure() {
         }
      });
      ItemClickListener<DuplicateFile> itemClickListener = new ItemClickListener<DuplicateFile>() {
         @Override
         public void onCheckBoxClick(DuplicateFile item) {
            if (item.isSelected()) {
               FileManagerDuplicateFileActivity.this.selectFolders.remove(item);
               Iterator<SelectableFileItem> unselectItem = item.getFiles().iterator();

               while(unselectItem.hasNext()) {
                  SelectableFileItem fileItem = unselectItem.next();
                  fileItem.setSelected(false);
               }

               // Removes every file of the group from selectItems, including any chosen one by one
               // in the preview screen.
               FileManagerDuplicateFileActivity.this.selectItems.removeAll(item.getFiles());
            } else {
               Tracker.trackWithJson("event_file_selected_click", (new JsonBuilder()).put("source", "feature").put("type", "duplicate_file").getJson());
               FileManagerDuplicateFileActivity.this.selectFolders.add(item);
               int index = 0;
               FileManagerDuplicateFileActivity activity = FileManagerDuplicateFileActivity.this;
               Iterator<SelectableFileItem> files = item.getFiles().iterator();

               // every file except the first of the group is marked for deletion
               while(files.hasNext()) {
                  SelectableFileItem f = files.next();
                  if (index > 0) {
                     f.setSelected(true);
                     activity.selectItems.add(f);
                  } else {
                     activity.selectItems.remove(f);
                  }
                  index++;
               }
            }

            FileManagerDuplicateFileActivity activity = FileManagerDuplicateFileActivity.this;
            MultiTypeAdapter adapter = activity.getMultiTypeAdapter();
            // Compares counts, so 4 groups in the adapter and 4 in selectFolders gives true and 4
            // against 3 gives false.
            activity.setSelectAll(adapter.getItems().size() == FileManagerDuplicateFileActivity.this.selectFolders.size());
            FileManagerDuplicateFileActivity.this.checkDeleteView();
            LbesecActivityDuplicateFileBinding itemBinding = FileManagerDuplicateFileActivity.this.getBinding();
            itemBinding.setSelectAll(FileManagerDuplicateFileActivity.this.getSelectAll());
            item.setSelected(!item.isSelected());
            MultiTypeAdapter currentAdapter = FileManagerDuplicateFileActivity.this.getMultiTypeAdapter();
            currentAdapter.notifyDataSetChanged();
         }

         @Override
         public void onItemClick(DuplicateFile item, int position) {
            FileManagerDuplicateFileActivity.this.selectDuplicateFile = item;
            if (item != null) {
               FileManagerDuplicatePreActivity.Companion.start(FileManagerDuplicateFileActivity.this, item.getMd5(), item.isSelected());
            }

         }
      };
      MultiTypeAdapter adapter = new MultiTypeAdapter();
      this.multiTypeAdapter = adapter;
      // Only DuplicateFile is registered, which is why checkSelectItem casts every adapter item to
      // it.
      adapter.register(DuplicateFile.class, new DuplicateFileItemBinder(itemClickListener));
      GridLayoutManager manager = new GridLayoutManager(this, 2);
      binding = this.getBinding();
      binding.recyclerView.setLayoutManager(manager);
      binding = this.getBinding();
      binding.recyclerView.setAdapter(this.multiTypeAdapter);
      binding = this.getBinding();
      binding.setSelectAll(this.selectAll);
      this.fileDataProvider = FileDataProvider.Companion.getInstance();
      // Runs on every new value from the provider, including the reload requested after a
      // deletion.
      this.fileDataProvider.getDuplicateGroups().observe(this, list -> {
         Logger.d("duplicateFileData observe()");
         // A null list, or an empty one while the activity is alive, finishes the activity;
         // otherwise the list is shown.
         if (list != null && (!list.isEmpty() || !DeviceUtils.isActivityAlive(this))) {
            // Reloads bring new group objects, so the old selection is copied out before the lists
            // are cleared and is then matched back by MD5 and path.
            ArrayList<DuplicateFile> previousFolders = new ArrayList<>();
            previousFolders.addAll(this.selectFolders);
            HashSet<String> selectedPaths = new HashSet<>();
            for (SelectableFileItem file : this.selectItems) {
               if (file.isSelected()) {
                  selectedPaths.add(file.getFile().getPath());
               }
            }
            this.selectFolders.clear();
            this.selectItems.clear();
            // restores the previous selection on the reloaded groups
            boolean previewedStillPresent = false;
            // Example: group X was selected with files at paths b and c flagged; a new group with
            // the same MD5 becomes selected and its files at b and c are flagged again. Groups
            // absent from the new list fall out of the selection.
            for (DuplicateFile folder : (List<DuplicateFile>) list) {
               boolean wasSelected = false;
               // Checks every previous group against each new one, so the cost grows with the
               // product of the two counts.
               for (DuplicateFile previous : previousFolders) {
                  if (Objects.equals(previous.getMd5(), folder.getMd5())) {
                     wasSelected = true;
                  }
               }
               folder.setSelected(wasSelected);
               if (folder.isSelected()) {
                  this.selectFolders.add(folder);
                  for (SelectableFileItem file : folder.getFiles()) {
                     if (selectedPaths.contains(file.getFile().getPath())) {
                        file.setSelected(true);
                        this.selectItems.add(file);
                     }
                  }
               }
               // selectDuplicateFile survives the reload only if some new group carries the same
               // MD5.
               DuplicateFile previewed = this.selectDuplicateFile;
               if (previewed != null && Objects.equals(previewed.getMd5(), folder.getMd5())) {
                  previewedStillPresent = true;
               }
            }
            if (!previewedStillPresent) {
               this.selectDuplicateFile = null;
            }
            MultiTypeAdapter currentAdapter = this.getMultiTypeAdapter();
            currentAdapter.setItems(list);
            // The count label shows the number of groups, not the number of files.
            this.getBinding().tvFileVideoCount.setText(this.getString(R.string.duplicate_files, Integer.valueOf(list.size())));
            this.getMultiTypeAdapter().notifyDataSetChanged();
            this.checkDeleteView();
            return;
         }
         this.finish();
      });
      // Requested after the observer is registered; the result is delivered through that observer.
      this.fileDataProvider.loadDuplicateMedia();
      binding = this.getBinding();
      binding.layoutBottom.setOnClickListener(view -> {
         // Repeated fast taps are ignored before any tracking or dialog.
         if (ClickFilter.Companion.getInstance().isFastClick(view)) {
            return;
         }
         // The type value is spelled differently from the other events; it is sent as is.
         JsonBuilder deleteJson = (new JsonBuilder()).put("type", "dulicate_file");
         Tracker.trackWithJson("event_file_delete_click", deleteJson.getJson());
         Tracker.trackWithJson("event_file_delete_dialog_show", deleteJson.getJson());
         DeleteConfirmDialog.INSTANCE.show(this, this.getString(R.string.delete_confirm_title),
               this.getString(R.string.delete_content),
               confirmView -> {
                  Tracker.trackWithJson("event_file_delete_dialog_confirm", deleteJson.getJson());
                  Logger.d("delete files");
                  // Exceptions thrown while starting deletion are printed and do not reach the
                  // dialog.
                  try {
                     this.deleteFiles();
                  } catch (Exception e) {
                     e.printStackTrace();
                  }
               },
               cancelView -> Tracker.trackWithJson("event_file_delete_dialog_cancel", deleteJson.getJson()));
      });
      JsonBuilder jsonBuilder = (new JsonBuilder()).put("source", "feature").put("type", "duplicate_file");
      Tracker.trackWithJson("event_file_page_show", jsonBuilder.getJson());
   }

   /**
    * Sets every group's flag to isCheck. Checking rebuilds both lists from scratch, and unchecking
    * clears the flags of listed items before emptying the lists.
    */
   private final void checkSelectItem(boolean isCheck) {
      this.selectAll = isCheck;
      LbesecActivityDuplicateFileBinding binding = this.getBinding();
      if (binding != null) {
         binding.setSelectAll(isCheck);
      }

      MultiTypeAdapter adapter = this.multiTypeAdapter;
      // Raw list from the adapter; each entry is cast to DuplicateFile below.
      List items = adapter.getItems();
      Iterator itemIterator = items.iterator();

      while(itemIterator.hasNext()) {
         DuplicateFile item = (DuplicateFile)itemIterator.next();
         item.setSelected(isCheck);
      }

      if (isCheck) {
         this.selectFolders.clear();
         this.selectItems.clear();
         // Every group goes into selectFolders, and in each group every file but the first goes
         // into selectItems. Example: groups of 2 and 3 files give 1 + 2 = 3 selected files.
         this.selectFolders.addAll(items);
         Iterator folderIterator = items.iterator();

         while(folderIterator.hasNext()) {
            DuplicateFile folder = (DuplicateFile)folderIterator.next();
            int index = 0;
            Iterator<SelectableFileItem> fileIterator = folder.getFiles().iterator();

            // the first file of each group is kept, the rest are selected
            while(fileIterator.hasNext()) {
               SelectableFileItem f = fileIterator.next();
               f.setSelected(index > 0);
               if (index > 0) {
                  this.selectItems.add(f);
               }
               index++;
            }
         }
      } else {
         // Only files in selectItems are unflagged, so files flagged outside that list keep their
         // flag.
         Iterator<SelectableFileItem> selectedFiles = this.selectItems.iterator();

         while(selectedFiles.hasNext()) {
            SelectableFileItem file = selectedFiles.next();
            file.setSelected(false);
         }

         Iterator<DuplicateFile> selectedFolders = this.selectFolders.iterator();

         while(selectedFolders.hasNext()) {
            DuplicateFile folder = selectedFolders.next();
            folder.setSelected(false);
         }

         this.selectFolders.clear();
         this.selectItems.clear();
      }

      this.checkDeleteView();
      MultiTypeAdapter currentAdapter = this.multiTypeAdapter;
      currentAdapter.notifyDataSetChanged();
   }

   /**
    * Enabling depends on selected groups, while the size comes from selected files. A selected
    * group with no flagged files therefore enables the button and shows the formatted sum 0.
    */
   private final void checkDeleteView() {
      Logger.d("checkDeleteView");
      LbesecActivityDuplicateFileBinding binding = this.getBinding();
      binding.layoutBottom.setEnabled(this.selectFolders.size() != 0);
      if (this.selectFolders.size() == 0) {
         binding = this.getBinding();
         // With no selected group the text is the fixed "0KB" rather than a formatted value.
         binding.tvFileSize.setText("0KB");
         binding = this.getBinding();
         binding.tvFileSize.setTextColor(Color.parseColor("#ffffff"));
      } else {
         long s = 0L;

         SelectableFileItem item;
         // The size is added in the update clause, after the body has assigned item. Example:
         // 1,048,576 and 2,048 bytes give 1,050,624, which is passed to FileSizeFormatter.
         for(Iterator<SelectableFileItem> iterator = this.selectItems.iterator(); iterator.hasNext(); s += item.getFile().getSize()) {
            item = iterator.next();
         }

         binding = this.getBinding();
         binding.tvFileSize.setText(FileSizeFormatter.format(s));
         binding = this.getBinding();
         binding.tvFileSize.setTextColor(Color.parseColor("#FFFFFB00"));
      }
   }

   /**
    * Shows the loading dialog, then runs deletion inside TaskRunner.execute, with UI changes
    * posted through runOnUiThread.
    */
   private final void deleteFiles() {
      this.showProgressInner(false);
      TaskRunner.execute(new Function0() {
         @Override
         public Object invoke() {
            // Sums the recorded size of each selected file as it is processed; the sum becomes the
            // freed amount in the toast.
            long total = 0L;
            try {
               // deletes the files that are selected in every selected group
               for (DuplicateFile folder : FileManagerDuplicateFileActivity.this.selectFolders) {
                  for (SelectableFileItem file : folder.getFiles()) {
                     if (file.isSelected()) {
                        total += file.getFile().getSize();
                        File target = new File(file.getFile().getPath());
                        if (target.exists()) {
                           target.delete();
                        }
                        // The MediaStore entry is removed by path after the file deletion is
                        // attempted, using the application context.
                        Context applicationContext = FileManagerDuplicateFileActivity.this.getApplicationContext();
                        if (applicationContext != null) {
                           String path = file.getFile().getPath();
                           MediaStoreUtil.remove(applicationContext, path);
                        }
                     }
                  }
               }
            } catch (Exception e) {
               e.printStackTrace();
            }
            // The reload reaches the observer, which rebuilds the grid and the selection from the
            // remaining groups.
            FileManagerDuplicateFileActivity.this.fileDataProvider.loadDuplicateMedia();
            FileManagerDuplicateFileActivity activity = FileManagerDuplicateFileActivity.this;
            final long freed = total;
            activity.runOnUiThread(() -> {
               activity.hideProgress();
               // Both lists are emptied on the UI thread before checkDeleteView, so the button is
               // disabled and the size reset until the user selects again.
               activity.selectFolders.clear();
               activity.selectItems.clear();
               activity.checkDeleteView();
               Toaster.INSTANCE.toastAsync(activity, FileSizeFormatter.format(freed) + " 空间已经释放");
            });
            return Unit.INSTANCE;
         }
      });
   }

   private final void hideProgress() {
      // Nothing happens if the dialog was never created.
      if (this.mDialog != null) {
         LoadingDialog dialog = this.mDialog;
         dialog.dismiss();
      }

   }

   private final void showProgressInner(boolean indeterminate) {
      // Skipped when the activity is no longer alive; the flag is passed through to
      // LoadingDialog.show.
      if (DeviceUtils.isActivityAlive(this)) {
         if (this.mDialog == null) {
            this.mDialog = new LoadingDialog(this);
         }

         LoadingDialog dialog = this.mDialog;
         dialog.show(indeterminate);
      }
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      // The stop dialog is dismissed if one was ever opened.
      if (this.deterrentDialog != null) {
         BaseDialog dialog = this.deterrentDialog;
         dialog.dismissSafely();
      }

      // Asks the provider obtained through getInstance for a fresh load as the screen closes.
      this.fileDataProvider.loadDuplicateMedia();
      if (this.mDialog != null) {
         LoadingDialog dialog = this.mDialog;
         dialog.release();
         // Nulled so a later showProgressInner would build a new dialog.
         this.mDialog = null;
      }

   }

   @Override
   public void onResume() {
      super.onResume();

      try {
         // Folds back preview changes: the group and all its files leave both lists, then flagged
         // files and the group, if any file is flagged, are re-added. Example: files a, b, c with
         // only c flagged leave c in selectItems and the group selected; with none flagged the
         // group is deselected.
         if (this.selectDuplicateFile != null) {
            DuplicateFile previewed = this.selectDuplicateFile;
            this.selectFolders.remove(previewed);
            Logger.d("duplicateFileData remove");
            boolean anySelected = false;
            Iterator<SelectableFileItem> iterator = previewed.getFiles().iterator();

            while(iterator.hasNext()) {
               SelectableFileItem file = iterator.next();
               this.selectItems.remove(file);
               if (file.isSelected()) {
                  anySelected = true;
                  this.selectItems.add(file);
               }
            }

            previewed.setSelected(anySelected);
            if (previewed.isSelected()) {
               this.selectFolders.add(previewed);
            }
         }

         // Cleared on every resume so the same group is not reconciled twice.
         this.selectDuplicateFile = null;
         MultiTypeAdapter adapter = this.multiTypeAdapter;
         // Guards against a null adapter before refreshing.
         if (adapter != null) {
            adapter.notifyDataSetChanged();
         }

         this.checkDeleteView();
      } catch (Exception e) {
         e.printStackTrace();
      }

      // When this flag is set the activity finishes on resume.
      if (this.isKsFullScreenAd) {
         this.finish();
      }

   }

   /**
    * Builds a new dialog each call and stores it for onDestroy. The stop button tracks the close
    * and shows an ad, and the dialog is only shown while the activity is alive.
    */
   public final void showDeterrentDialog() {
      ConfirmStopDialog dialog = new ConfirmStopDialog(this);
      this.deterrentDialog = dialog;
      dialog.setSource("duplicate_file");
      dialog.setStopListener(view -> {
         JsonBuilder jsonBuilder = (new JsonBuilder()).put("source", "feature").put("type", "duplicate_file");
         Tracker.trackWithJson("event_file_page_close", jsonBuilder.getJson());
         this.loadInterruptAd();
      });
      if (DeviceUtils.isActivityAlive(this)) {
         dialog.show();
      }

   }

   private final void loadInterruptAd() {
      // Finishes only after the ad is dismissed and only if the activity is still alive.
      AdPageLauncher.INSTANCE.showAdWithDismiss(this, "file_manager_standalone", () -> {
         if (DeviceUtils.isActivityAlive(this)) {
            this.finish();
         }
      });
   }

   @Override
   public void onBackPressed() {
      this.showDeterrentDialog();
   }

   public static final void start(Context context, String source) {
      Companion.start(context, source);
   }

   @Override
   public int getBindLayout() {
      return R.layout.lbesec_activity_duplicate_file;
   }

   @Override
   public Class<BaseViewModel> getViewModelClass() {
      return BaseViewModel.class;
   }

   public static final class CompanionHolder {
      public CompanionHolder() {
      }

      /**
       * Passes the source as an extra and starts the activity from the given context.
       */
      public final void start(Context ctx, String source) {
         Intent intent = new Intent(ctx, FileManagerDuplicateFileActivity.class);
         intent.putExtra("source", source);
         ctx.startActivity(intent);
      }
   }
}
