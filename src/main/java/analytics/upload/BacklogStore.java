/*
 * Stores event records as individually numbered files in a private directory and passes them to an
 * uploader. enqueue checks each record's name against a skip set and submits a WriteTask to a
 * single-thread executor. Each task takes the exclusive lock, picks the next free number, writes a
 * little-endian length, type and payload, releases the lock, and then asks the uploader to
 * schedule an upload. readRecord parses the same layout back, and indexFiles maps file numbers to
 * files so a reader can walk them in number order.
 */
package analytics.upload;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import com.zenralix.mpsp.impl.LockFile;

public class BacklogStore
{
    /**
     * Only entries whose names parse as integers count as records; any other name in this
     * directory is ignored by allocateFile and indexFiles.
     */
    public final File backlogDir;

    public final ExecutorService executor;

    public final LockFile lockFile;

    public BacklogStore(Context ctx, LockFile lockFile)
    {
        this.lockFile = lockFile;
        this.backlogDir = ctx.getDir("td_backlogs_v2", Context.MODE_PRIVATE);
        // Core size 0, maximum 1 and an unbounded queue mean at most one worker thread, so write
        // tasks run one at a time in submit order; the thread exits after 5 seconds idle.
        this.executor = new ThreadPoolExecutor(0, 1, 5000L, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<Runnable>());
        // Starts empty, so enqueue stores every record until setSkippedNames is called.
        this.skippedNames = new HashSet<String>();
    }

    public static EventSyncer getUploader(BacklogStore store)
    {
        return store.uploader;
    }

    public static LockFile getLockFileOf(BacklogStore store)
    {
        return store.lockFile;
    }

    /**
     * WriteTask calls this while holding the exclusive lock, so two holders of the same lock
     * cannot pick the same number.
     */
    public static File getNextFile(BacklogStore store)
    {
        return store.allocateFile();
    }

    // picks the number after the highest numbered backlog file
    public final File allocateFile()
    {
        File[] files = this.backlogDir.listFiles();
        // listFiles returns null when the directory cannot be listed; numbering then starts at 0.
        if (files == null)
        {
            return fileAt(0);
        }
        int max = -1;
        for (File file : files)
        {
            try
            {
                // A name such as "tmp" throws NumberFormatException and is skipped; with files "0"
                // and "3" max becomes 3 and the new file is "4", and an empty directory gives -1 +
                // 1 = 0.
                int val = Integer.parseInt(file.getName());
                if (val > max)
                {
                    max = val;
                }
            }
            catch (Throwable e)
            {
            }
        }
        max++;
        return fileAt(max);
    }

    public final File fileAt(int num)
    {
        return new File(this.backlogDir, Integer.toString(num));
    }

    // record layout (little-endian): payload length, record type, payload
    public EventDispatcher.EventRecord readRecord(File file)
            throws IOException
    {
        FileInputStream strm = new FileInputStream(file);
        FileChannel chan = strm.getChannel();
        // The whole file is mapped, and the first 8 bytes are read as the header; if the file
        // holds fewer payload bytes than the stored length, buf.get throws
        // BufferUnderflowException.
        MappedByteBuffer buf = chan.map(FileChannel.MapMode.READ_ONLY, 0L, file.length());
        buf.load();
        buf.order(ByteOrder.LITTLE_ENDIAN);
        int len = buf.getInt();
        int type = buf.getInt();
        byte[] bytes = null;
        // A length of 0 gives null data, matching WriteTask, which writes 0 when a record has no
        // data.
        if (len > 0)
        {
            bytes = new byte[len];
            buf.get(bytes);
        }
        chan.close();
        strm.close();
        // Built with the type constructor, so the returned record has no name.
        return new EventDispatcher.EventRecord(type, bytes);
    }

    public Set<String> skippedNames;

    public void setSkippedNames(Collection<String> names)
    {
        // Copies the caller's collection, so later changes to it do not affect filtering; null or
        // empty clears the filter.
        this.skippedNames = ((names != null) && (!names.isEmpty()) ? new HashSet(names) : new HashSet());
    }

    public EventSyncer uploader;

    public void setUploader(EventSyncer syncer)
    {
        // Only the first call that finds no uploader takes effect; later calls are ignored.
        if (this.uploader == null)
        {
            this.uploader = syncer;
        }
    }

    public void enqueue(EventDispatcher.EventRecord eventRecord)
    {
        // Records without a name always pass; only named records whose name is in the skip set are
        // dropped.
        if ((TextUtils.isEmpty(eventRecord.name)) || (!this.skippedNames.contains(eventRecord.name)))
        {
            this.executor.submit(new WriteTask(eventRecord));
        }
    }

    public LockFile getLockFile()
    {
        return this.lockFile;
    }

    public SparseArray<File> indexFiles()
    {
        // SparseArray keeps its keys in ascending order, so iterating the result visits
        // lower-numbered, earlier-allocated files first.
        SparseArray<File> result = new SparseArray<>();
        File[] files = this.backlogDir.listFiles();
        if (files != null)
        {
            for (File file : files)
            {
                try
                {
                    int val = Integer.parseInt(file.getName());
                    result.put(val, file);
                }
                catch (Throwable e)
                {
                }
            }
        }
        return result;
    }

    public class WriteTask
            implements Runnable
    {
        public final EventDispatcher.EventRecord record;

        public WriteTask(EventDispatcher.EventRecord eventRecord)
        {
            this.record = eventRecord;
        }

        @Override
        public void run()
        {
            // The lock is held across allocation and writing, so both happen as one step for every
            // holder of the same lock.
            LockFile.LockHandle handle = getLockFileOf(BacklogStore.this).acquireExclusive();
            File fileRead = getNextFile(BacklogStore.this);
            try
            {
                int len = this.record.data != null ? this.record.data.length : 0;
                // "rws" mode makes each write reach storage synchronously; setLength(0) clears
                // anything already in a file with this number.
                RandomAccessFile file = new RandomAccessFile(fileRead, "rws");
                file.setLength(0);
                // 8 header bytes plus payload, e.g. 10 data bytes give an 18-byte file: length 10,
                // the type, then the 10 bytes.
                ByteBuffer buffer = ByteBuffer.allocate(len + 8);
                buffer.order(ByteOrder.LITTLE_ENDIAN);
                buffer.putInt(len);
                buffer.putInt(this.record.type);
                if (len > 0)
                {
                    buffer.put(this.record.data);
                }
                file.write(buffer.array());
                file.close();
            }
            catch (Throwable e)
            {
                e.printStackTrace();
                // A failed write removes the file so no partial record remains under that number.
                fileRead.delete();
            }
            finally
            {
                handle.release();
            }
            // Upload scheduling happens after the lock is released and only once an uploader has
            // been set.
            if (getUploader(BacklogStore.this) != null)
            {
                getUploader(BacklogStore.this).scheduleUpload();
            }
        }
    }
}
