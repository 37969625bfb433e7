/*
 * One Robolectric test that reads the translation mode through the app's content provider, reached
 * by its authority and registered through the manifest. A query on the translation_mode path must
 * give exactly one row with a single column, translation_mode, holding the name of the mode stored
 * in the repository preferences. A query on an unknown path, such as /other, must give null.
 */
package com.samsung.android.app.interpreter.translation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import com.samsung.android.app.interpreter.common.CommonContextHolder;
import com.samsung.android.app.interpreter.common.repository.Repository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Other apps read the current translation mode from the manifest's settings provider. */
@RunWith(RobolectricTestRunner.class)
public class TranslationSettingsProviderTest {
    private static final String AUTHORITY = "com.samsung.android.app.interpreter.translation.settings";

    @Test
    public void queryGivesTheTranslationMode() {
        // Set first so the repository has a context when the query runs.
        CommonContextHolder.INSTANCE.setContext(RuntimeEnvironment.getApplication());
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

        try (Cursor cursor = resolver.query(
                Uri.parse("content://" + AUTHORITY + "/translation_mode"), null, null, null, null)) {
            assertNotNull(cursor);
            assertEquals(1, cursor.getCount());
            assertTrue(cursor.moveToFirst());
            assertEquals(0, cursor.getColumnIndex("translation_mode"));
            // The column holds the enum constant's name, so it is compared with name() of the
            // stored mode.
            assertEquals(Repository.INSTANCE.getPreferences().getTranslationMode().name(), cursor.getString(0));
        }
        assertNull(resolver.query(Uri.parse("content://" + AUTHORITY + "/other"), null, null, null, null));
    }
}
