/*
 * Holds a versioned snapshot of listening sessions and their sentences; every field has a default,
 * so a no-argument instance has version 0 and empty lists.
 */
package com.samsung.android.app.interpreter.common.smartswitch.vo

import com.samsung.android.app.interpreter.common.repository.vo.ListeningSentence
import com.samsung.android.app.interpreter.common.repository.vo.ListeningSession

data class HistoryBackupData(val version: Int = 0,
                             val listeningSessions: List<ListeningSession> = emptyList(),
                             val listeningSentences: List<ListeningSentence> = emptyList())
