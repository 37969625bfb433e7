/*
 * Source-only marker annotation with no members, discarded at compilation.
 */
package com.samsung.android.app.interpreter.voiceframework.audio;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface BixbyAudioSource {
}
