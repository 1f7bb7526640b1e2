/*
 * Checks the file manager reached from the Optimize tab's file-type list against real files
 * written to emulated external storage. openFileType opens MainActivity with storage granted,
 * waits until a type row shows the expected byte total, taps it and returns the intent that tap
 * started. That intent then builds FileManagerActivity, and from there the preview screen.
 * Background scans and deletes finish off the main thread, so every check passes through await,
 * which alternates idling the paused main looper with short real sleeps.
 */
package com.bellevo.cleanandroid.function.filemanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bellevo.cleanandroid.function.main.MainActivity;
import com.fileandroid.server.ctsward.R;
import com.google.android.material.tabs.TabLayout;
import com.torsavio.library.function.clean.wechat.PellaNiaViewModelTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.click.FileSizeFormatter;
import start.Consent;

/** The Optimize tab's file types: the file manager lists the images by folder with sizes; one ticked on its preview is deleted. */
@RunWith(RobolectricTestRunner.class)
public class FileManagerActivityTest {
    /**
     * Runs at most 300 rounds, each advancing the main looper by 100 ms and sleeping 20 ms of real
     * time so worker threads can post results. That bounds the wait at about 30 s of looper time.
     * The final assert fails the test if the condition never held.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /** MainActivity with storage granted, the Optimize tab's file-type row at index, tapped once it shows the given total. */
    static Intent openFileType(int index, long total) throws Exception {
        // Permissions are granted before MainActivity is built, so its size scan can read the
        // files the test wrote.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView types = main.findViewById(R.id.recycler_reduce);
        // The row's size text has to equal the formatter's output for total, which holds only once
        // the scan has finished. Tapping earlier would open the list before the files are counted.
        await(() -> types.getChildCount() > index
                && FileSizeFormatter.format(total, true).equals(((TextView) types.getChildAt(index).findViewById(R.id.tv_size)).getText().toString()));
        types.getChildAt(index).performClick();
        // This is the last activity the tap started, or null if the tap started none.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void listsTheImagesByFolderWithSizesAndDeletesTheSelected() throws Exception {
        Consent.agree();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File a = PellaNiaViewModelTest.write("DCIM/Camera/a.jpg", 1200);
        File b = PellaNiaViewModelTest.write("Pictures/b.png", 800);
        File doc = PellaNiaViewModelTest.write("Documents/report.pdf", 600);

        // The PDF is not an image, so the images row must show 1200 + 800 = 2000 bytes.
        Intent intent = openFileType(0, a.length() + b.length()); // images
        assertEquals("media_type_image", intent.getStringExtra("media_type"));
        ActivityController<FileManagerActivity> controller = Robolectric.buildActivity(FileManagerActivity.class, intent).setup();
        FileManagerActivity screen = controller.get();
        TabLayout tabs = screen.findViewById(R.id.tab_layout);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // Two images in two folders give three tabs, two of them named for the folders, and two
        // rows in the list.
        await(() -> tabs.getTabCount() == 3 && list.getChildCount() == 2);
        StringBuilder labels = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            labels.append(tabs.getTabAt(i).getText()).append('|');
        }
        // Each tab label puts the folder's total in brackets. 1200 / 1024 = 1.171875 prints as
        // 1.17KB, while 800 is below 1024 and stays in bytes.
        assertTrue(labels.toString(), labels.toString().contains("DCIM(1.17KB)") && labels.toString().contains("Pictures(800B)"));

        // tick the first image on its preview, come back and delete it
        String first = ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString();
        // The test does not fix the list order, so it keeps the first row's title to work out
        // which file should go.
        list.getChildAt(0).performClick();
        Intent preview = shadowOf(screen).getNextStartedActivity();
        ActivityController<FileManagerPreviewActivity> page = Robolectric.buildActivity(FileManagerPreviewActivity.class, preview).setup();
        // The preview opens on the tapped image, shown as position 1 of the folder's 2.
        assertEquals("1/2", page.get().<TextView>findViewById(R.id.tv_title).getText().toString());
        page.get().findViewById(R.id.ll_select_all).performClick();
        page.get().findViewById(R.id.iv_back).performClick();
        // The preview is destroyed and the list goes through pause and resume before the delete.
        // The delete relies on the list holding the tick made on the preview.
        page.pause().stop().destroy();
        controller.pause().resume();
        screen.findViewById(R.id.layout_bottom).performClick();
        // Nothing is deleted until the confirm button in the dialog is pressed.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        File deleted = first.equals(a.getName()) ? a : b;
        // The delete finishes asynchronously, so the test waits for both the file to vanish and
        // the list to drop to one row.
        await(() -> !deleted.exists() && list.getChildCount() == 1);
        assertTrue((deleted == a ? b : a).exists());
        // Only the ticked image goes; the unticked image and the PDF, which belongs to another
        // type, stay.
        assertTrue(doc.exists());
    }

    @Test
    public void documentRowsShowTheFileName() throws Exception {
        Consent.agree();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File doc = PellaNiaViewModelTest.write("Documents/report.pdf", 600);

        // Row 3 is documents, whose total must reach the PDF's 600 bytes before the tap.
        Intent intent = openFileType(3, doc.length()); // documents
        FileManagerActivity screen = Robolectric.buildActivity(FileManagerActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        await(() -> list.getChildCount() == 1);
        // Document rows put the file name in tv_name.
        assertEquals("report.pdf", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
    }
}
