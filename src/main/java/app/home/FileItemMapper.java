/*
 * Converts source file items into at most four display items, each tagged with the given group
 * type.
 */
package app.home;

import java.util.ArrayList;
import java.util.List;

import files.FileItem;
import kotlin.ranges.RangesKt;

public final class FileItemMapper {
    public static final List toFileItemList(List list, String type) {
        return toFileItems(list, type);
    }

    public static final List<FileShowItem> toFileItems(List<FileItem> items, String type) {
        // Both branches give the smaller of the size and 4, so a list of 10 yields 4 items.
        int size = items.size() < 4 ? items.size() : RangesKt.coerceAtMost(4, items.size());
        List<FileShowItem> list = new ArrayList<>();
        int i = 0;
        if (size > 0) {
            do {
                int index = i++;
                // Only the fourth item carries a count of the items left out. For 10 inputs that
                // count is 6; for exactly 4 inputs it is 0.
                list.add(new FileShowItem(items.get(index).getType(),
                        items.get(index).getPath(), index == 3 ? items.size() - 4 : 0, type));
            } while (i < size);
        }
        return list;
    }
}
