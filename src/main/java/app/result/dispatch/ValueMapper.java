/*
 * Packs many small unrelated conversions into one Function, chosen by the type code: numeric
 * extraction, hidden or plain string forms for logs, queue-item bookkeeping, Android service
 * lookups, and permission or privacy-dialog checks. Code 1 itself returns a new ValueMapper, so
 * one mapper can choose the formatter another will use. Each code casts its input to the type it
 * expects, and any other type throws ClassCastException.
 */
package app.result.dispatch;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.session.MediaController;
import android.media.session.PlaybackState;
import android.os.UserManager;

import app.audio.AudioLevel;
import app.bluetooth.EpdManager;
import app.bluetooth.Logger3;
import app.bluetooth.PrivacySensorUtils;
import app.speech2.IntSequence;
import app.speech2.QueuedItem;

import com.samsung.android.app.interpreter.common.utils.DeviceInfoUtils;
import com.samsung.android.app.interpreter.interpretation.data.TtsData;
import com.samsung.android.app.interpreter.voiceframework.report.InterpretReportEntry;
import com.samsung.android.sdk.scs.ai.visual.c2pa.C2paUtils;
import com.samsung.phoebus.audio.AudioReader;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.function.Function;

public final class ValueMapper implements Function {
    public final int type;

    public ValueMapper(int i) {
        this.type = i;
    }

    @Override
    public final Object apply(Object obj) {
        // shown is only changed by code 26 and objectString only by codes 2 and 3. Both start at
        // their fallback values.
        boolean shown = true;
        String objectString = "NULL";

        switch (this.type) {
            case 0:
                return ((AudioLevel) obj).getRms();
            case 1:
                if (((Integer) obj).intValue() >= 6)
                    return new ValueMapper(2);
                return new ValueMapper(3);

            case 2:
                if (obj != null) {
                    // Arrays become their length, and other values become only the length of their
                    // text, e.g. "hello" gives {s:5}. Null stays NULL.
                    objectString = obj.getClass().isArray() ? String.valueOf(Array.getLength(obj))
                            : "{s:" + String.valueOf(obj).length() + "}";
                }
                return objectString;

            case 3:
                if (obj != null) {
                    // Same as code 2, except that non-arrays are printed in full, e.g. "hello"
                    // gives hello.
                    objectString = obj.getClass().isArray() ? String.valueOf(Array.getLength(obj)) : String.valueOf(obj);
                }
                return objectString;

            case 4:
                // Throws NullPointerException on null input, unlike codes 2 and 3.
                return obj.toString();
            case 5:
                return DeviceInfoUtils.isUserManagerLocked((UserManager) obj);
            case 6:
                return ((TtsData) obj).getDuration();
            case 7:
                return C2paUtils.getParcelFileDescriptor((String) obj);
            case 8:
                return C2paUtils.getFileExtension((String) obj);
            case 9:
                return InterpretReportEntry.InterpretReportEntryImpl.toStringValue((Serializable) obj);
            case 10:
                return String.valueOf((Integer) obj);
            case 11:
                QueuedItem item = (QueuedItem) obj;
                // Takes the value out and clears the slot, so a second call on the same item
                // returns null.
                Object value = item.item;
                item.item = null;
                return value;

            case 12:
                QueuedItem item2 = (QueuedItem) obj;
                // Counts repeated passes: each call that passes the filter adds one to retries, a
                // failure resets it to zero, and the same item is returned.
                if (item2.filter.test(item2.item)) {
                    item2.retries++;
                } else {
                    item2.retries = 0;
                }
                return item2;

            case 13:
                return Long.valueOf(((AudioReader) obj).getOffset());
            case 14:
                return new IntSequence((String) obj);
            case 15:
                return ((IntSequence) obj).toString();
            case 16:
                short[] samples = (short[]) obj;
                Function lookup = EpdManager.lookupFunction;
                return 0;
            case 17:
                return (Integer) obj;
            case 18:
                return ((Application) obj).getPackageName();
            case 19:
                // Formats a frame as method(File:line) with a trailing space, e.g.
                // run(Task.java:42) .
                StackTraceElement stackTraceElement = (StackTraceElement) obj;
                StringBuilder sb = new StringBuilder();
                sb.append(stackTraceElement.getMethodName());
                sb.append("(");
                sb.append(stackTraceElement.getFileName());
                sb.append(":");
                sb.append(stackTraceElement.getLineNumber());
                sb.append(") ");
                return sb.toString();
            case 20:
                // Class.cast throws ClassCastException for non-Intent input and passes null
                // through.
                return (Intent) Intent.class.cast(obj);
            case 21:
                return ((MediaController) obj).getPlaybackState();
            case 22:
                return ((PlaybackState) obj).getState();
            case 23:
                return ((Throwable) obj).toString();
            case 24:
                return ((Application) obj).getPackageName();
            case 25: {
                Context sensorContext = (Context) obj;
                ArrayList listeners = PrivacySensorUtils.registeredListeners;
                return Boolean.FALSE;
            }
            case 26:
                Context context = (Context) obj;
                // Calls showSensorUseDialog by reflection with the configured sensor type. Any
                // exception, such as a missing method, is logged and turns the result to false.
                try {
                    Class cls = PrivacySensorUtils.sensorPrivacyManagerClass;
                    Object systemService = context.getSystemService(cls);
                    cls.getMethod("showSensorUseDialog", new Class[]{Integer.TYPE}).invoke(
                            systemService,
                            new Object[]{PrivacySensorUtils.sensorType}
                    );
                } catch (Exception e) {
                    Logger3.error("PrivacySensorUtils", "Failed to show sensor use dialog" + e.getMessage());
                    shown = false;
                }
                return Boolean.valueOf(shown);

            case 27:
                // True when the list has at least one element. Null input throws.
                return Boolean.valueOf(((ArrayList) obj).size() > 0);
            case 28:
                return ((Context) obj).getContentResolver();
            default:
                // Returns PackageManager.PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1) for the
                // named permission.
                return Integer.valueOf(((Context) obj).checkSelfPermission(
                        "com.samsung.android.intellivoiceservice.ai.asr.permission.SYSTEM_SPEECH_RECOGNITION_SERVICE_CONFIG_PROVIDER"));
        }
    }
}
