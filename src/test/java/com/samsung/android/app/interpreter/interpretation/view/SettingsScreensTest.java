package com.samsung.android.app.interpreter.interpretation.view;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.os.Bundle;
import android.os.UserManager;

import com.samsung.android.app.interpreter.common.CommonContextHolder;
import com.samsung.android.app.interpreter.interpretation.R;
import com.samsung.android.app.interpreter.interpretation.component.SettingSearchProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The settings search provider. The screens' tests wait in pending/settings for the data-binding
 * mappers (README there).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SettingsScreensTest.TestApp.class)
public class SettingsScreensTest {

    /** Holds the application context for the common helpers, as the app's Application does. */
    public static class TestApp extends Application {
        @Override
        public void onCreate() {
            super.onCreate();
            CommonContextHolder.INSTANCE.setContext(this);
        }
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    @Test
    public void searchProviderReturnsTheSettingsKeys() {
        Bundle policy = new Bundle();
        policy.putBoolean("grayout", true);
        Bundle restrictions = new Bundle();
        restrictions.putBundle("key_samsung_interpreter", policy);
        shadowOf(app().getSystemService(UserManager.class))
                .setApplicationRestrictions("com.samsung.android.knox.galaxyai", restrictions);

        ProviderInfo info = new ProviderInfo();
        info.authority = "com.samsung.android.app.interpreter.interpretation.component.SettingSearchProvider";
        info.exported = true;
        info.grantUriPermissions = true;
        info.readPermission = "android.permission.READ_SEARCH_INDEXABLES";
        info.writePermission = "android.permission.READ_SEARCH_INDEXABLES";
        SettingSearchProvider provider =
                Robolectric.buildContentProvider(SettingSearchProvider.class).create(info).get();
        List<String> keys = new ArrayList<>();
        try (Cursor cursor = provider.queryNonIndexableKeys(null)) {
            while (cursor.moveToNext()) {
                keys.add(cursor.getString(0));
            }
        }
        assertTrue(keys.containsAll(Arrays.asList(app().getResources().getStringArray(R.array.pref_keys))));
        assertTrue(keys.contains(app().getString(R.string.pref_search_top_level_key)));
    }
}
