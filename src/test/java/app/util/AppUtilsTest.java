/*
 * Exercises the AppUtils helpers against real Android pieces under Robolectric. Colours are
 * resolved from a themed context and blended. A toolbar title view is found by text. A future is
 * awaited through interrupts. Base64 is encoded in two alphabets. Offline signals and statistics
 * are read from in-memory SQLite tables. The end of a real zip file is located. fetchWithTimeout
 * is checked for its effect on a static field and on the interrupt flag. Each test builds its own
 * inputs, so they share only the themed context and the temporary folder.
 */
package app.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.util.Pair;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.brarenor.currentaffairs.R;

import h3.el;
import h3.es1;
import h3.wq1;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Theme attributes resolve only through a context carrying AppTheme; the bare application
     * context would not supply them.
     */
    private final Context themed = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    @Test
    public void coloursResolveFromTheThemeAndBlend() {
        int primary = AppUtils.resolveAttrOrDefault(themed, R.attr.colorPrimary, Color.BLACK);
        // The value the theme gives colorPrimary, which the View-based lookup must match.
        assertEquals(0xFF6200EE, primary);
        assertEquals(primary, AppUtils.resolveThemeColor(new View(themed), R.attr.colorPrimary));
        // layout_anchor has no colour in the theme, so the default comes back here, while the View
        // variant below throws instead.
        assertEquals(Color.BLACK, AppUtils.resolveAttrOrDefault(themed, R.attr.layout_anchor, Color.BLACK));
        assertThrows(IllegalArgumentException.class, () -> AppUtils.resolveThemeColor(new View(themed), R.attr.layout_anchor));

        // Overlay alpha 200 scaled by 0.5 is 100; white under half-opaque black blends to grey.
        int blended = AppUtils.blendColorWithAlpha(Color.WHITE, Color.argb(200, 0, 0, 0), 0.5f);
        assertEquals(255, Color.alpha(blended));
        // Trace: overlay alpha 200 × 0.5 = 100, so red is 255 − round(255 × 100 / 255) = 155, give
        // or take 1 for rounding.
        assertEquals(255 - Math.round(255 * 100 / 255f), Color.red(blended), 1);
        // The second argument scales the colour's own alpha, so 128 by 128 gives 64, and the red,
        // green and blue values pass through unchanged.
        assertEquals(Color.argb(64, 10, 20, 30), AppUtils.applyAlpha(Color.argb(128, 10, 20, 30), 128));
    }

    @Test
    public void findToolbarTextViewFindsTheTitleOrNull() {
        Toolbar toolbar = new Toolbar(themed);
        toolbar.setTitle("Current Affairs");
        TextView title = AppUtils.findToolbarTextView(toolbar, "Current Affairs");
        assertEquals("Current Affairs", title.getText().toString());
        // No child shows "Other", so the lookup returns null instead of throwing.
        assertNull(AppUtils.findToolbarTextView(toolbar, "Other"));
    }

    @Test
    public void getUninterruptiblyWaitsThroughInterruptsAndKeepsTheFlag() throws Exception {
        // An already completed future returns at once, with no waiting.
        assertEquals("done", AppUtils.getUninterruptibly(CompletableFuture.completedFuture("done")));

        CompletableFuture<String> later = new CompletableFuture<>();
        new Thread(() -> {
            sleep(200);
            later.complete("late");
        }).start();
        // The interrupt is set before the wait, so a plain get would throw at once.
        // getUninterruptibly must keep waiting the 200 ms until the helper thread completes the
        // future.
        Thread.currentThread().interrupt();
        assertEquals("late", AppUtils.getUninterruptibly(later));
        // Thread.interrupted both reads and clears the flag. This proves the interrupt was
        // restored after the wait, and it stops the flag leaking into the next step.
        assertTrue(Thread.interrupted());

        CompletableFuture<String> failed = new CompletableFuture<>();
        failed.completeExceptionally(new IllegalStateException("boom"));
        ExecutionException e = assertThrows(ExecutionException.class, () -> AppUtils.getUninterruptibly(failed));
        assertTrue(e.getCause() instanceof IllegalStateException);
        // The failure path leaves the flag clear when no interrupt came in.
        assertFalse(Thread.currentThread().isInterrupted());
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Turns an interrupt of the helper thread into a test failure rather than a silent
            // early completion.
            throw new AssertionError(e);
        }
    }

    @Test
    public void base64RoundTripsAndRejectsInputThatDecodesToNothing() {
        byte[] data = {(byte) 0xfb, (byte) 0xff};
        // These two bytes are chosen because their encoding differs between alphabets: the
        // URL-safe form uses '-' and '_' and drops padding, while the standard form uses '+' and
        // '/' and pads with '='.
        assertEquals("-_8", AppUtils.encodeBase64(data, true));
        assertEquals("+/8=", AppUtils.encodeBase64(data, false));
        assertArrayEquals(data, AppUtils.decodeBase64("-_8", true));
        assertArrayEquals(data, AppUtils.decodeBase64("+/8=", false));
        // Empty input is allowed and gives an empty array.
        assertEquals(0, AppUtils.decodeBase64("", false).length);
        // Non-empty input that decodes to zero bytes is rejected, and the message repeats the
        // input as given.
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> AppUtils.decodeBase64("\n", false));
        assertEquals("Unable to decode \n", e.getMessage());
    }

    @Test
    public void offlineSignalsAndStatisticsAreReadFromTheDatabase() {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE offline_signal_contents (serialized_proto_data BLOB)");
        db.execSQL("CREATE TABLE offline_signal_statistics (statistic_name TEXT, value INTEGER)");
        byte[] message = {0x08, (byte) 0x96, 0x01, 0x12, 0x02, 'h', 'i'};
        byte[][] rows = {message, {0x0f}, {0x12, 0x05, 'h'}};
        for (byte[] row : rows) {
            ContentValues values = new ContentValues();
            values.put("serialized_proto_data", row);
            db.insert("offline_signal_contents", null, values);
        }
        ArrayList signals = AppUtils.readOfflineSignals(db);
        // Of the three rows only the first is returned, so rows readOfflineSignals cannot parse
        // are dropped rather than failing the whole read.
        assertEquals(1, signals.size());
        assertArrayEquals(message, ((el) signals.get(0)).bytes);

        // An empty statistics table reads as 0 and 0L rather than failing on an empty cursor.
        assertEquals(0, AppUtils.getStatisticInt(db, 0));
        assertEquals(0L, AppUtils.getLastSuccessfulRequestTime(db));
        String[][] statistics = {{"failed_requests", "3"}, {"total_requests", "7"}, {"last_successful_request_time", "1765843200000"}};
        for (String[] statistic : statistics) {
            db.execSQL("INSERT INTO offline_signal_statistics VALUES (?, ?)", statistic);
        }
        // Index 0 reads the failed_requests row and index 1 the total_requests row, as the
        // inserted values 3 and 7 show.
        assertEquals(3, AppUtils.getStatisticInt(db, 0));
        assertEquals(7, AppUtils.getStatisticInt(db, 1));
        // The time is read as a long, so a value above the int range comes back whole.
        assertEquals(1765843200000L, AppUtils.getLastSuccessfulRequestTime(db));
        assertEquals(1, AppUtils.queryStatistic(db, 5).getCount());
    }

    /**
     * Builds a real archive with the given number of three-byte entries and an archive comment,
     * then reopens it read-only for the search.
     */
    private RandomAccessFile zip(String comment, int entries) throws Exception {
        File file = folder.newFile();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file))) {
            for (int i = 0; i < entries; i++) {
                out.putNextEntry(new ZipEntry("entry" + i));
                out.write(new byte[]{1, 2, 3});
            }
            out.setComment(comment);
        }
        return new RandomAccessFile(file, "r");
    }

    @Test
    public void zipEndOfCentralDirectoryIsFoundOrNot() throws Exception {
        RandomAccessFile withComment = zip("a comment", 2);
        Pair found = AppUtils.findZipEndOfCentralDirectory(withComment, 65535);
        ByteBuffer record = (ByteBuffer) found.first;
        // The end-of-central-directory record is 22 bytes and is followed here by the 9-byte
        // comment "a comment", so it starts 31 bytes before the end of the file.
        assertEquals(withComment.length() - 22 - 9, found.second);
        // The buffer starts with the standard end-of-central-directory signature and is read
        // little-endian, as the zip format requires.
        assertEquals(0x06054b50, record.getInt(0));
        assertEquals(ByteOrder.LITTLE_ENDIAN, record.order());
        // A search limit of 8 is shorter than the 9-byte comment, so the record lies out of reach
        // and null comes back.
        assertNull(AppUtils.findZipEndOfCentralDirectory(withComment, 8));

        // An empty archive is the record alone.
        assertEquals(0L, AppUtils.findZipEndOfCentralDirectory(zip("", 0), 65535).second);

        RandomAccessFile notZip = new RandomAccessFile(folder.newFile(), "rw");
        notZip.write(new byte[100]);
        // 100 zero bytes hold no signature, so null comes back.
        assertNull(AppUtils.findZipEndOfCentralDirectory(notZip, 65535));
        notZip.setLength(21);
        // At 21 bytes the file is smaller than a bare 22-byte record, so null comes back without a
        // search.
        assertNull(AppUtils.findZipEndOfCentralDirectory(notZip, 65535));

        AppUtils.checkLittleEndian(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN));
        // ByteBuffer.allocate gives big-endian order by default, which checkLittleEndian rejects.
        assertThrows(IllegalArgumentException.class, () -> AppUtils.checkLittleEndian(ByteBuffer.allocate(4)));
    }

    @Test
    public void fetchWithTimeoutAnswersAndSetsTheStatus() {
        // The static field is reset to -1 first, so a changed value can only come from this call.
        wq1.e = -1;
        es1 response = AppUtils.fetchWithTimeout(themed, 1, 0, "https://signals.example/", "tag", new wq1());
        assertEquals(0, response.i);
        // A completed fetch leaves the static field at 2.
        assertEquals(2, wq1.e);

        // An interrupted wait falls back to the empty response and leaves the status alone.
        wq1.e = -1;
        Thread.currentThread().interrupt();
        es1 fallback = AppUtils.fetchWithTimeout(themed, 1, 0, "https://signals.example/", "tag", new wq1());
        assertEquals(0, fallback.i);
        assertEquals(-1, wq1.e);
        // Unlike getUninterruptibly, this call consumes the pending interrupt instead of restoring
        // it.
        assertFalse(Thread.interrupted());
    }
}
