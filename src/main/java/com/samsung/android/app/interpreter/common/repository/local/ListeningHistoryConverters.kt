package com.samsung.android.app.interpreter.common.repository.local

/**
 * Type converters registered on ListeningHistoryDatabase. The listening entities hold only Long,
 * String and Boolean columns, which Room stores as they are, so there is nothing to convert.
 */
class ListeningHistoryConverters
