/*
 * Source-retained annotation holding int codes for audio input kinds, used to tag int values; it
 * is discarded at compilation.
 */
package com.samsung.android.app.interpreter.voiceframework.audio;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(value = RetentionPolicy.SOURCE)
public @interface BixbyAudioInput {

  final int DEFAULT = 0;
  final int EARPHONE = 2;
  final int TRANSLATE_ICON = 7;
  final int TRANSLATE_BT = 8;
}
