/*
 * Checks the duplicate-file screens from the Optimize tab. Files with identical content under
 * different folders form one group in the grid, and opening a group shows a header followed by its
 * files. Each test deletes either from inside the group or from the grid after ticking in the
 * group. Both then expect exactly one copy to survive and the screen to finish once the reloaded
 * list is empty. Row 5 of the type list is opened through FileManagerActivityTest.openFileType,
 * which also waits on that row's byte total.
 */
package com.bellevo.cleanandroid.function.filemanager;

import static com.bellevo.cleanandroid.function.filemanager.FileManagerActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fileandroid.server.ctsward.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import model.SelectableFileItem;

import start.Consent;

/** The Optimize tab's duplicate files: the identical pair is one group, and deleting from its preview keeps one copy. */
@RunWith(RobolectricTestRunner.class)
public class FileManagerDuplicateFileActivityTest {
    /**
     * Writes content as UTF-8 under the external storage root, creating missing parent folders. It
     * returns the file so tests can check whether it still exists.
     */
    private static File text(String path, String content) throws Exception {
        File f = new File(Environment.getExternalStorageDirectory(), path);
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        }
        return f;
    }

    @Test
    public void groupsTheIdenticalPairAndDeletingKeepsOne() throws Exception {
        Consent.agree();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File copy1 = text("Download/notes.txt", "the same notes");
        File copy2 = text("Documents/notes (1).txt", "the same notes");
        // Its content differs from the copies, so it must never join their group or be deleted
        // with it.
        File other = text("Documents/other.txt", "other notes of equal size");

        // The duplicates row counts both copies: "the same notes" is 14 bytes in UTF-8, so it must
        // show 28 bytes.
        Intent intent = FileManagerActivityTest.openFileType(5, copy1.length() * 2); // duplicate files
        FileManagerDuplicateFileActivity groups = Robolectric.buildActivity(FileManagerDuplicateFileActivity.class, intent).setup().get();
        RecyclerView grid = groups.findViewById(R.id.recyclerView);
        await(() -> grid.getChildCount() == 1);
        // The single group's badge counts its two copies.
        assertEquals("2", ((TextView) grid.getChildAt(0).findViewById(R.id.tv_count)).getText().toString());

        grid.getChildAt(0).performClick();
        FileManagerDuplicatePreActivity group = Robolectric.buildActivity(FileManagerDuplicatePreActivity.class,
                shadowOf(groups).getNextStartedActivity()).setup().get();
        RecyclerView files = group.findViewById(R.id.recyclerView);
        await(() -> files.getChildCount() == 3); // the group's header and its two files
        files.getChildAt(0).findViewById(R.id.tv_choose).performClick(); // choose automatically: all but the first
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // past the double-tap filter
        group.findViewById(R.id.layout_bottom).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // The two results must differ: one copy deleted and one kept. Which copy survives depends
        // on the order the group lists them.
        await(() -> copy1.exists() != copy2.exists());
        await(group::isFinishing); // the group is gone from the reloaded list
        // The unrelated file is left alone.
        assertTrue(other.exists());
    }

    @Test
    public void deletingTheGroupFollowsTheCopiesTickedInItsPreview() throws Exception {
        Consent.agree();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File copy1 = text("Download/plan.txt", "the same plan");
        File copy2 = text("Documents/plan (1).txt", "the same plan");

        Intent intent = FileManagerActivityTest.openFileType(5, copy1.length() * 2); // duplicate files
        ActivityController<FileManagerDuplicateFileActivity> controller = Robolectric.buildActivity(FileManagerDuplicateFileActivity.class, intent).setup();
        RecyclerView grid = controller.get().findViewById(R.id.recyclerView);
        await(() -> grid.getChildCount() == 1);
        grid.getChildAt(0).performClick();
        ActivityController<FileManagerDuplicatePreActivity> preview = Robolectric.buildActivity(FileManagerDuplicatePreActivity.class,
                shadowOf(controller.get()).getNextStartedActivity()).setup();
        RecyclerView files = preview.get().findViewById(R.id.recyclerView);
        await(() -> files.getChildCount() == 3);
        files.getChildAt(1).performClick(); // tick only the first copy, leave the second unticked
        // Adapter item 1 is the row just tapped, since item 0 is the group header. Its path tells
        // which copy the grid's delete should remove.
        File ticked = new File(((SelectableFileItem) preview.get().getMultiTypeAdapter().getItems().get(1)).getFile().getPath());
        // The title bar is tapped, then the preview is destroyed and the grid goes through pause
        // and resume. The grid's delete then acts on the tick made in the preview.
        preview.get().findViewById(R.id.layout_title).performClick();
        preview.pause().stop().destroy();
        controller.pause().resume();

        // The delete runs from the grid, not the preview, yet it removes only the copy ticked
        // inside the group.
        controller.get().findViewById(R.id.layout_bottom).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        await(() -> !ticked.exists());
        // The copy that was not ticked must still exist.
        assertTrue((ticked.equals(copy1) ? copy2 : copy1).exists());
        await(controller.get()::isFinishing); // the reloaded list has no group left
    }
}
