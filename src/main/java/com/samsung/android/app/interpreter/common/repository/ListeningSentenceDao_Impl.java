/*
 * Stores and reads ListeningSentence rows in the listening_sentence table through a RoomDatabase.
 * The constructor builds one insertion adapter and two shared delete statements, which every later
 * call reuses for the life of this DAO. Each public method takes a Kotlin continuation and hands a
 * Callable to CoroutinesRoom.execute. Inserts and deletes pass true and wrap their work in begin,
 * setTransactionSuccessful and end, so a thrown exception leaves the table unchanged. The two
 * reads pass false plus a CancellationSignal and map cursor rows back into ListeningSentence
 * objects, with nullable text columns handled the same way on both paths.
 */
package com.samsung.android.app.interpreter.common.repository;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.samsung.android.app.interpreter.common.repository.vo.ListeningSentence;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;


import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class ListeningSentenceDao_Impl implements ListeningSentenceDao {
    /**
     * Database every statement and query runs against; it also supplies the beginTransaction,
     * setTransactionSuccessful and endTransaction calls used by the write methods.
     */
    private final RoomDatabase __db;

    /**
     * Serves both insert and insertSentences; it binds each entity into the INSERT OR REPLACE
     * statement built in the constructor.
     */
    private final EntityInsertionAdapter __insertionAdapterOfListeningSentence;

    /**
     * Shared prepared statement: acquire() hands it out and release() must follow, which delete()
     * does in a finally block.
     */
    private final SharedSQLiteStatement __preparedStmtOfDelete;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public ListeningSentenceDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfListeningSentence = new EntityInsertionAdapter<ListeningSentence>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE means a row that breaks a uniqueness constraint replaces the
                // conflicting row instead of raising an error. The column list fixes placeholder
                // order for bind() below.
                return "INSERT OR REPLACE INTO `listening_sentence` (`sessionId`,`inputText`,`translatedText`,`timestamp`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                    final ListeningSentence entity) {
                // Placeholders are 1-based and follow the column list: 1 sessionId, 2 inputText, 3
                // translatedText, 4 timestamp. The two long values are always bound directly.
                statement.bindLong(1, entity.getSessionId());
                // Either text may be null and is then bound as SQL NULL; the read methods turn
                // NULL back into null, so a null text survives a save and reload.
                if (entity.getInputText() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getInputText());
                }
                if (entity.getTranslatedText() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getTranslatedText());
                }
                statement.bindLong(4, entity.getTimestamp());
            }
        };
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes every sentence of one session; a sessionId with no rows simply deletes
                // nothing.
                return "DELETE FROM listening_sentence WHERE sessionId = ?";
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // No WHERE clause: clears the whole table.
                return "DELETE FROM listening_sentence";
            }
        };
    }

    @Override
    public Object insert(final ListeningSentence listeningSentence,
            final Continuation<? super Unit> $completion) {
        // true makes CoroutinesRoom run the Callable on Room's transaction executor. The Callable
        // returns Unit because this method produces no value.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
                    @Override
                    public Unit call() throws Exception {
                        // The explicit transaction makes the insert atomic. If insert throws,
                        // setTransactionSuccessful is skipped and endTransaction in the finally
                        // block rolls the change back.
                        __db.beginTransaction();
                        try {
                            __insertionAdapterOfListeningSentence.insert(listeningSentence);
                            __db.setTransactionSuccessful();
                            return Unit.INSTANCE;
                        } finally {
                            __db.endTransaction();
                        }
                    }
                }, $completion);
    }

    @Override
    public Object insertSentences(final List<ListeningSentence> sentences,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
                    @Override
                    public Unit call() throws Exception {
                        __db.beginTransaction();
                        try {
                            // The whole list goes in one transaction: if the third of five rows
                            // fails, none of the five remain. An empty list inserts nothing and
                            // still commits.
                            __insertionAdapterOfListeningSentence.insert(sentences);
                            __db.setTransactionSuccessful();
                            return Unit.INSTANCE;
                        } finally {
                            __db.endTransaction();
                        }
                    }
                }, $completion);
    }

    @Override
    public Object delete(final long sessionId,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
                    @Override
                    public Unit call() throws Exception {
                        // The statement is acquired and bound before the transaction starts. The
                        // outer finally returns it to the shared slot even when the delete throws,
                        // so later delete calls can acquire it again.
                        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
                        int _argIndex = 1;
                        _stmt.bindLong(_argIndex, sessionId);
                        try {
                            __db.beginTransaction();
                            try {
                                // The affected-row count is discarded; callers learn only that the
                                // delete finished.
                                _stmt.executeUpdateDelete();
                                __db.setTransactionSuccessful();
                                return Unit.INSTANCE;
                            } finally {
                                __db.endTransaction();
                            }
                        } finally {
                            __preparedStmtOfDelete.release(_stmt);
                        }
                    }
                }, $completion);
    }

    @Override
    public Object deleteAll(final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
                    @Override
                    public Unit call() throws Exception {
                        // Same nesting as delete(): acquire, then a transaction, then release in
                        // the outer finally. There is no argument to bind.
                        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
                        try {
                            __db.beginTransaction();
                            try {
                                _stmt.executeUpdateDelete();
                                __db.setTransactionSuccessful();
                                return Unit.INSTANCE;
                            } finally {
                                __db.endTransaction();
                            }
                        } finally {
                            __preparedStmtOfDeleteAll.release(_stmt);
                        }
                    }
                }, $completion);
    }

    @Override
    public Object getAllSentences(
            final Continuation<? super List<ListeningSentence>> $completion) {
        final String _sql = "SELECT * FROM listening_sentence";
        // A pooled query sized for 0 arguments. It must be released, which the finally block in
        // call() does once the cursor has closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Lets cancelling the calling coroutine cancel the running query.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // false: the read does not need Room's transaction executor.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal,
                new Callable<List<ListeningSentence>>() {
                    @Override
                    public List<ListeningSentence> call() throws Exception {
                        // false asks DBUtil not to copy the cursor into memory before returning
                        // it.
                        final Cursor _cursor = DBUtil.query(__db, _statement,
                                false);
                        try {
                            // Column positions are looked up by name once, before the loop, so the
                            // column order of SELECT * does not matter. A missing column throws
                            // here instead of reading the wrong field.
                            final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
                            final int _cursorIndexOfInputText = CursorUtil.getColumnIndexOrThrow(_cursor, "inputText");
                            final int _cursorIndexOfTranslatedText = CursorUtil.getColumnIndexOrThrow(_cursor, "translatedText");
                            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
                            // Capacity is the row count, so an empty table yields an empty list,
                            // never null.
                            final List<ListeningSentence> _result = new ArrayList<ListeningSentence>(_cursor.getCount());
                            while (_cursor.moveToNext()) {
                                final ListeningSentence _item;
                                final long _tmpSessionId;
                                _tmpSessionId = _cursor.getLong(_cursorIndexOfSessionId);
                                final String _tmpInputText;
                                // isNull is checked first so a stored NULL comes back as a null
                                // field, matching how bind() wrote it.
                                if (_cursor.isNull(_cursorIndexOfInputText)) {
                                    _tmpInputText = null;
                                } else {
                                    _tmpInputText = _cursor.getString(_cursorIndexOfInputText);
                                }
                                final String _tmpTranslatedText;
                                if (_cursor.isNull(_cursorIndexOfTranslatedText)) {
                                    _tmpTranslatedText = null;
                                } else {
                                    _tmpTranslatedText = _cursor.getString(_cursorIndexOfTranslatedText);
                                }
                                final long _tmpTimestamp;
                                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                                // Arguments follow the constructor's order: sessionId, inputText,
                                // translatedText, timestamp. Swapping the two Strings would
                                // compile but mix up the texts.
                                _item = new ListeningSentence(_tmpSessionId,_tmpInputText,_tmpTranslatedText,_tmpTimestamp);
                                _result.add(_item);
                            }
                            return _result;
                        } finally {
                            // The cursor closes before the query goes back to the pool, and both
                            // steps run even if mapping a row throws.
                            _cursor.close();
                            _statement.release();
                        }
                    }
                }, $completion);
    }

    /**
     * Returns a list of every row whose sessionId matches; an unknown session yields an empty
     * list.
     */
    @Override
    public Object getSentence(final long sessionId,
            final Continuation<? super List<ListeningSentence>> $completion) {
        final String _sql = "SELECT * FROM listening_sentence WHERE sessionId = ?";
        // A pooled query sized for one argument. The session id is bound here, before execution;
        // after that the flow matches getAllSentences.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, sessionId);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal,
                new Callable<List<ListeningSentence>>() {
                    @Override
                    public List<ListeningSentence> call() throws Exception {
                        final Cursor _cursor = DBUtil.query(__db, _statement,
                                false);
                        try {
                            final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
                            final int _cursorIndexOfInputText = CursorUtil.getColumnIndexOrThrow(_cursor, "inputText");
                            final int _cursorIndexOfTranslatedText = CursorUtil.getColumnIndexOrThrow(_cursor, "translatedText");
                            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
                            final List<ListeningSentence> _result = new ArrayList<ListeningSentence>(_cursor.getCount());
                            while (_cursor.moveToNext()) {
                                final ListeningSentence _item;
                                final long _tmpSessionId;
                                _tmpSessionId = _cursor.getLong(_cursorIndexOfSessionId);
                                final String _tmpInputText;
                                if (_cursor.isNull(_cursorIndexOfInputText)) {
                                    _tmpInputText = null;
                                } else {
                                    _tmpInputText = _cursor.getString(_cursorIndexOfInputText);
                                }
                                final String _tmpTranslatedText;
                                if (_cursor.isNull(_cursorIndexOfTranslatedText)) {
                                    _tmpTranslatedText = null;
                                } else {
                                    _tmpTranslatedText = _cursor.getString(_cursorIndexOfTranslatedText);
                                }
                                final long _tmpTimestamp;
                                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                                _item = new ListeningSentence(_tmpSessionId,_tmpInputText,_tmpTranslatedText,_tmpTimestamp);
                                _result.add(_item);
                            }
                            return _result;
                        } finally {
                            _cursor.close();
                            _statement.release();
                        }
                    }
                }, $completion);
    }

    /**
     * The list is empty because every column maps to a long or a String, so no type converter is
     * involved.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
