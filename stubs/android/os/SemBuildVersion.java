// Stand-in for Samsung's Build.VERSION.SEM_PLATFORM_INT (the Samsung platform version that only
// Samsung's framework adds to android.os.Build.VERSION). It is read from the platform's system
// property; a device without Samsung's platform reports 0.
package android.os;

public final class SemBuildVersion {
    public static final int SEM_PLATFORM_INT = SemSystemProperties.getInt("ro.build.version.sep", 0);

    private SemBuildVersion() {
    }
}
