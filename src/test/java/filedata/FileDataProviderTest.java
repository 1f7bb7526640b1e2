package filedata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.home.FileItemMapper;
import app.home.FileShowItem;
import files.DuplicateFile;
import files.FileItem;

import com.torsavio.library.function.clean.wechat.PellaNiaViewModelTest;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FileDataProviderTest {

    private static File text(String path, String content) throws Exception {
        File f = PellaNiaViewModelTest.write(path, 0);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        }
        return f;
    }

    private static <T> T load(LiveData<T> data, Runnable start) throws Exception {
        T before = data.getValue(); // the provider is shared: a list from an earlier test is not this load's
        start.run();
        for (int i = 0; i < 500 && data.getValue() == before; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return data.getValue();
    }

    private static Map<String, Long> sizes(List<FileItem> items) {
        Map<String, Long> map = new HashMap<>();
        for (FileItem item : items) {
            map.put(item.getName(), item.getSize());
        }
        return map;
    }

    @Test
    public void listsEachKindWithSizesAndGroupsIdenticalFiles() throws Exception {
        PellaNiaViewModelTest.write("DCIM/Camera/a.jpg", 120);
        PellaNiaViewModelTest.write("Pictures/b.png", 80);
        PellaNiaViewModelTest.write("Documents/report.pdf", 60);
        File copy1 = text("Download/notes.txt", "same content");
        File copy2 = text("Documents/notes (1).txt", "same content");
        text("Documents/other.txt", "SAME CONTENT");
        PellaNiaViewModelTest.write("Documents/plan.doc", 30);

        FileDataProvider provider = FileDataProvider.getInstance();
        Map<String, Long> photos = sizes(load(provider.getPhotos(), provider::loadPhotoFiles));
        assertEquals(2, photos.size());
        assertEquals(120L, (long) photos.get("a.jpg"));
        assertEquals(80L, (long) photos.get("b.png"));
        Map<String, Long> docs = sizes(load(provider.getDocuments(), provider::loadDocumentFiles));
        assertEquals(5, docs.size());
        assertEquals(60L, (long) docs.get("report.pdf"));

        List<DuplicateFile> groups = load(provider.getDuplicateGroups(), provider::loadDuplicateMedia);
        assertEquals(1, groups.size());
        assertEquals(2, groups.get(0).getFiles().size());
        assertEquals(copy1.length() * 2, groups.get(0).getSize());
        assertTrue(groups.get(0).getPath().equals(copy1.getPath()) || groups.get(0).getPath().equals(copy2.getPath()));

        // the Optimize tab's card shows 4 files, the last one with the count of the rest
        List<FileShowItem> tiles = FileItemMapper.toFileItems(provider.getDocuments().getValue(), "media_type_doc");
        assertEquals(4, tiles.size());
        assertEquals(0, tiles.get(2).getNumber());
        assertEquals(1, tiles.get(3).getNumber());
    }
}
