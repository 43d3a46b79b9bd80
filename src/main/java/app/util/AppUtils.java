/*
 * Static helpers used across the app: Material colour lookup and blending, a blocking wait on a
 * request adapter, uninterruptible waits on a Future, Base64 in two alphabets, reads from an
 * offline signals SQLite store, and a search for a ZIP end-of-central-directory record. The
 * statistic readers go through queryStatistic, which turns a numeric id into a statistic_name
 * lookup and hands back an open cursor for the caller to close. The ZIP search reads the tail of
 * the file into a little-endian buffer and checks that order before parsing any fields.
 */
package app.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.ColorUtils;

import com.google.ads.mediation.customevent.CustomEventAdapter;
import com.google.android.material.resources.MaterialAttributes;
import com.google.protobuf.InvalidProtocolBufferException;

import h3.ar1;
import h3.el;
import h3.es1;
import h3.wq1;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import k2.h1_2;

public class AppUtils implements SignalHelper {

    /**
     * Throws through resolveOrThrow when the view's theme lacks the attribute; the view's class
     * name is passed only for the error message.
     */
    public static int resolveThemeColor(View view, int colorAttr) {
        return MaterialAttributes.resolveOrThrow(view.getContext(), colorAttr, view.getClass().getCanonicalName());
    }

    /**
     * Scales the overlay's own alpha by alphaFactor and then draws it over the background; for
     * example, an opaque overlay with factor 0.5 gets alpha round(127.5) = 128, giving roughly
     * half overlay and half background.
     */
    public static int blendColorWithAlpha(int backgroundColor, int overlayColor, float alphaFactor) {
        int alpha = Math.round(Color.alpha(overlayColor) * alphaFactor);
        int colorWithAlpha = ColorUtils.setAlphaComponent(overlayColor, alpha);
        return ColorUtils.compositeColors(colorWithAlpha, backgroundColor);
    }

    /**
     * Blocks for up to 50 seconds on the adapter's queue d. An interrupt is reported to the
     * adapter with its exception and counts as no response, and a second report is made in every
     * case before returning. With a response, the static wq1.e becomes 3 when the response's i is
     * 7 and 2 otherwise; without one, ar1.b() supplies the result.
     */
    public static es1 fetchWithTimeout(Context context, int requestType, int method, String url, String tag, wq1 listener) {
        ar1 adapter = new ar1(context, 1, method, url, tag, listener);
        es1 response;
        try {
            response = adapter.d.poll(50000L, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            adapter.c(2009, adapter.g, e);
            response = null;
        }
        adapter.c(3004, adapter.g, null);
        if (response != null) {
            wq1.e = response.i == 7 ? 3 : 2;
        }
        return response != null ? response : ar1.b();
    }

    // The parameters are not used.
    public AppUtils(CustomEventAdapter adapter, CustomEventAdapter secondAdapter, b2.d_2 listener) {}

    /**
     * Multiplies the colour's existing alpha by alpha/255 instead of replacing it; with colour
     * alpha 200 and alpha 128, integer math gives 128*200/255 = 100.
     */
    public static int applyAlpha(int color, int alpha) {
        return ColorUtils.setAlphaComponent(color, alpha * Color.alpha(color) / 255);
    }

    /**
     * Returns the resolved value's raw data without checking its type, and returns defaultColor
     * only when the theme has no such attribute.
     */
    public static int resolveAttrOrDefault(Context context, int attrResId, int defaultColor) {
        TypedValue typedValue = MaterialAttributes.resolve(context, attrResId);
        return typedValue != null ? typedValue.data : defaultColor;
    }

    /**
     * Looks only at direct children and returns the first TextView whose text matches;
     * TextUtils.equals treats two null texts as equal, and null is returned when nothing matches.
     */
    public static TextView findToolbarTextView(Toolbar toolbar, CharSequence text) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof TextView) {
                TextView textView = (TextView) child;
                if (TextUtils.equals(textView.getText(), text)) {
                    return textView;
                }
            }
        }
        return null;
    }

    /**
     * Retries get after every interrupt instead of giving up, then sets the thread's interrupt
     * flag again before returning or rethrowing, so callers can still see that an interrupt
     * happened.
     */
    public static Object getUninterruptibly(Future future) throws ExecutionException {
        boolean interrupted = false;
        while (true) {
            Object result;
            try {
                result = future.get();
            } catch (InterruptedException e) {
                interrupted = true;
                continue;
            } catch (Throwable th) {
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                throw th;
            }
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
            return result;
        }
    }

    /**
     * URL-safe mode uses the URL alphabet with no padding and no line breaks; otherwise the
     * standard alphabet keeps its padding but still adds no line breaks. decodeBase64 must be
     * given the same flag.
     */
    public static String encodeBase64(byte[] data, boolean urlSafe) {
        return Base64.encodeToString(data, urlSafe ? Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP : Base64.NO_WRAP);
    }

    /**
     * Rows whose blob fails to parse with InvalidProtocolBufferException are logged and skipped, so
     * the list can be shorter than the table.
     */
    public static ArrayList readOfflineSignals(SQLiteDatabase db) {
        ArrayList signals = new ArrayList();
        // Walks every row of the table in the order the query returns them, and each blob is
        // parsed by el.E.
        Cursor cursor = db.query("offline_signal_contents", new String[]{"serialized_proto_data"}, null, null, null, null, null);
        while (cursor.moveToNext()) {
            byte[] data = cursor.getBlob(cursor.getColumnIndexOrThrow("serialized_proto_data"));
            try {
                signals.add(el.E(data));
            } catch (InvalidProtocolBufferException e) {
                h1_2.f("Unable to deserialize proto from offline signals database:");
                h1_2.f(e.getMessage());
            }
        }
        cursor.close();
        return signals;
    }

    /**
     * Reads the first matching row's value as an int and returns 0 when the statistic has no row.
     */
    public static int getStatisticInt(SQLiteDatabase db, int statisticId) {
        Cursor cursor = queryStatistic(db, statisticId);
        int value = 0;
        if (cursor.getCount() > 0) {
            cursor.moveToNext();
            value = cursor.getInt(cursor.getColumnIndexOrThrow("value"));
        }
        cursor.close();
        return value;
    }

    /**
     * Uses the same flags as encodeBase64. An empty result from a non-empty string counts as a
     * failure, while an empty string decodes to an empty array.
     */
    public static byte[] decodeBase64(String encoded, boolean urlSafe) {
        byte[] data = Base64.decode(encoded, urlSafe ? Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP : Base64.NO_WRAP);
        if (data.length == 0 && encoded.length() > 0) {
            throw new IllegalArgumentException("Unable to decode ".concat(encoded));
        }
        return data;
    }

    /**
     * Id 2 selects the last_successful_request_time row in queryStatistic; 0 is returned when that
     * row is absent.
     */
    public static long getLastSuccessfulRequestTime(SQLiteDatabase db) {
        Cursor cursor = queryStatistic(db, 2);
        long time = 0L;
        if (cursor.getCount() > 0) {
            cursor.moveToNext();
            time = cursor.getLong(cursor.getColumnIndexOrThrow("value"));
        }
        cursor.close();
        return time;
    }

    /**
     * Maps 0 to failed_requests, 1 to total_requests, and any other id, including negative ones,
     * to last_successful_request_time. The caller must close the returned cursor.
     */
    public static Cursor queryStatistic(SQLiteDatabase db, int statisticId) {
        String columnValue;
        String[] tableColumns = {"value"};
        if (statisticId != 0) {
            columnValue = statisticId != 1 ? "last_successful_request_time" : "total_requests";
        } else {
            columnValue = "failed_requests";
        }
        String[] whereArgs = {columnValue};
        return db.query("offline_signal_statistics", tableColumns, "statistic_name = ?", whereArgs, null, null, null);
    }

    /**
     * Returns a little-endian slice that starts at the end-of-central-directory record, paired
     * with that record's absolute file offset. Returns null when the file is too short or no
     * record is found. maxCommentSize limits how much trailing comment is searched.
     */
    public static Pair findZipEndOfCentralDirectory(RandomAccessFile file, int maxCommentSize) throws IOException {
        long fileLength = file.length();
        // 22 bytes is the smallest possible record, one with an empty comment.
        if (fileLength < 22) {
            return null;
        }
        // Reads the last 22 + min(maxCommentSize, length - 22) bytes; for example, a 1000-byte
        // file with maxCommentSize 65535 gives a 1000-byte buffer that starts at offset 0.
        int maxBufferSize = 22 + ((int) Math.min(maxCommentSize, fileLength - 22));
        ByteBuffer buffer = ByteBuffer.allocate(maxBufferSize);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        long bufferStartPosition = fileLength - buffer.capacity();
        file.seek(bufferStartPosition);
        file.readFully(buffer.array(), buffer.arrayOffset(), buffer.capacity());
        checkLittleEndian(buffer);
        int startIndex = buffer.capacity();
        int eocdPosition = -1;
        if (startIndex >= 22) {
            int maxIndex = buffer.capacity() - 22;
            int searchBound = Math.min(maxIndex, 65535);
            // Scans backwards from the last place a record could start, so i is the comment length
            // that position implies. The scan also stops at 65535, the largest value a 16-bit
            // comment length can hold, and the char cast reads that field as unsigned.
            for (int i = 0; i <= searchBound; i++) {
                int currentPos = maxIndex - i;
                // 101010256 is the end-of-central-directory signature; the comment length field must match
                if (buffer.getInt(currentPos) == 101010256 && ((char) buffer.getShort(currentPos + 20)) == i) {
                    eocdPosition = currentPos;
                    break;
                }
            }
        }
        if (eocdPosition == -1) {
            return null;
        }
        ((Buffer) buffer).position(eocdPosition);
        // The slice shares the buffer's bytes but starts at the record, so its offsets are
        // relative to the record; a slice does not keep the byte order, so the order is set again.
        ByteBuffer eocd = buffer.slice();
        eocd.order(ByteOrder.LITTLE_ENDIAN);
        return Pair.create(eocd, bufferStartPosition + eocdPosition);
    }

    /**
     * Guards the parsing above, which reads ZIP's little-endian fields.
     */
    public static void checkLittleEndian(ByteBuffer buffer) {
        if (buffer.order() != ByteOrder.LITTLE_ENDIAN) {
            throw new IllegalArgumentException("ByteBuffer byte order must be little endian");
        }
    }
}
