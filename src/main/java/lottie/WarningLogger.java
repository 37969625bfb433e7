package lottie;

import java.util.HashSet;
import java.util.Set;

/**
 * Lottie's logcat logger: remembers which warning texts were already written, so LottieLogger
 * writes each one once.
 */
public final class WarningLogger {
    public static final Set<String> warnedMessages = new HashSet<>();
}
