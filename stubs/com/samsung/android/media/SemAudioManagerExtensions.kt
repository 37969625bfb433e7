// Stand-in for Samsung's AudioManager.semGetAudioFocusedPackageName(), which only Samsung's
// framework has. Stock Android does not tell which package holds the audio focus, so the answer is
// null (unknown) and callers request the focus themselves.
@file:JvmName("SemAudioManagerExtensions")

package com.samsung.android.media

import android.media.AudioManager

fun AudioManager.semGetAudioFocusedPackageName(): String? = null
