// Stand-in for Samsung's SESL visual effect library (its feature check, under the package name the code
// uses), which no registry serves: whether views can ask for their own frame rate
// (View.setRequestedFrameRate, Android 15 and later).
package support;

import android.os.Build;

public final class FeatureSupport {
    private FeatureSupport() {
    }

    public static boolean isSupported() {
        return Build.VERSION.SDK_INT >= 35;
    }
}
