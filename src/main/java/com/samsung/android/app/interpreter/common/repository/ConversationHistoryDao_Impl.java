/*
 * Stores conversation history rows in the interpretation_history table through Room. The
 * constructor builds one insert-or-replace adapter and two shared delete statements once, and each
 * suspend method wraps its work in a Callable handed to CoroutinesRoom. Write methods acquire or
 * compile a statement, run it inside a database transaction, and return shared statements
 * afterwards so later calls can reuse them. Reads come back as a Flow that re-queries the whole
 * table newest first and turns each cursor row into a ConversationHistory. The participant enum is
 * stored as its text name and converted both ways by the two private helpers.
 */
package com.samsung.android.app.interpreter.common.repository;

import text.StringFormatter;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.CoroutinesRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.samsung.android.app.interpreter.common.CommonContract;
import com.samsung.android.app.interpreter.common.repository.vo.ConversationHistory;


import java.util.ArrayList;
import kotlinx.coroutines.flow.Flow;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ConversationHistoryDao_Impl implements ConversationHistoryDao {
    private final RoomDatabase __db;
    /**
     * Binds a ConversationHistory into the seven placeholders of the insert query and is reused
     * for every insert call.
     */
    private final EntityInsertionAdapter __insertionAdapterOfConversationHistory;
    /**
     * Both shared statements are reused across calls, so each use must acquire one and release it
     * afterwards.
     */
    private final SharedSQLiteStatement __preparedStmtOfDelete;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public ConversationHistoryDao_Impl(RoomDatabase db) {
        this.__db = db;
        this.__insertionAdapterOfConversationHistory = new EntityInsertionAdapter(db) {

            @Override
            public String createQuery() {
                // OR REPLACE makes an insert that collides with an existing row's key overwrite
                // that row instead of failing. The column order here fixes bind indices 1 to 7
                // below.
                return "INSERT OR REPLACE INTO `interpretation_history` (`timestamp`,`participant`,`inputText`,`inputLanguageCode`,`translatedText`,`translatedLanguageCode`,`isFavorite`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object obj) {
                // Bridges the untyped adapter callback to the typed binder below.
                bind(statement, (ConversationHistory) obj);
            }

            public void bind(SupportSQLiteStatement statement, ConversationHistory conversationHistory) {
                statement.bindLong(1, conversationHistory.getTimestamp());
                // Participant is always bound as text, never NULL. A null participant fails inside
                // the enum conversion instead.
                statement.bindString(2, ConversationHistoryDao_Impl.this.__InterpretationParticipant_enumToString(conversationHistory.getParticipant()));
                // The four text columns accept NULL, so each nullable getter is checked and bound
                // as SQL NULL rather than passed to bindString.
                if (conversationHistory.getInputText() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, conversationHistory.getInputText());
                }
                if (conversationHistory.getInputLanguageCode() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, conversationHistory.getInputLanguageCode());
                }
                if (conversationHistory.getTranslatedText() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, conversationHistory.getTranslatedText());
                }
                if (conversationHistory.getTranslatedLanguageCode() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, conversationHistory.getTranslatedLanguageCode());
                }
                // SQLite has no boolean type, so the flag is stored as 1 or 0 and read back as
                // true for any non-zero value.
                statement.bindLong(7, (long) (conversationHistory.isFavorite() ? 1 : 0));
            }
        };
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(db) {

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // The comparison is strictly less-than. With an argument of 1000, a row at 999 is
                // deleted and a row at exactly 1000 is kept.
                return "DELETE FROM interpretation_history WHERE timestamp < ?";
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(db) {

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM interpretation_history";
            }
        };
    }

    /**
     * No type converters are listed because the enum column is handled by the private string
     * helpers in this class.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    private String __InterpretationParticipant_enumToString(CommonContract.InterpretationParticipant interpretationParticipant) {
        // A null participant throws NullPointerException at the switch before any case is tested.
        // The default branch throws for any constant other than HOST or GUEST.
        switch (interpretationParticipant) {
            case HOST:
                return "HOST";
            case GUEST:
                return "GUEST";
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + interpretationParticipant);
        }
    }

    private CommonContract.InterpretationParticipant __InterpretationParticipant_stringToEnum(String str) {
        // Matching is exact and case-sensitive. A stored NULL makes equals throw
        // NullPointerException, and any other text throws IllegalArgumentException, so one bad row
        // fails the whole query.
        if (!str.equals("HOST")) {
            if (!str.equals("GUEST")) {
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(str));
            }
            return CommonContract.InterpretationParticipant.GUEST;
        }
        return CommonContract.InterpretationParticipant.HOST;
    }

    @Override // com.samsung.android.app.interpreter.common.repository.ConversationHistoryDao
    public Object delete(final long endTimestamp, Continuation<? super Unit> continuation) {
        // The true flag asks Room to run the callable inside a transaction context. The Unit
        // result reaches the caller through the continuation.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {

            @Override // java.util.concurrent.Callable
            public Unit call() {
                // The shared statement is bound before the transaction starts. The outer finally
                // returns it to the pool only after the transaction has ended, on success and on
                // failure alike.
                SupportSQLiteStatement acquire = ConversationHistoryDao_Impl.this.__preparedStmtOfDelete.acquire();
                acquire.bindLong(1, endTimestamp);
                try {
                    ConversationHistoryDao_Impl.this.__db.beginTransaction();
                    try {
                        acquire.executeUpdateDelete();
                        // Marking success before endTransaction is what commits the delete. If
                        // executeUpdateDelete throws, this step is skipped and endTransaction
                        // rolls the change back.
                        ConversationHistoryDao_Impl.this.__db.setTransactionSuccessful();
                        Unit unit = Unit.INSTANCE;
                        return unit;
                    } finally {
                        ConversationHistoryDao_Impl.this.__db.endTransaction();
                    }
                } finally {
                    ConversationHistoryDao_Impl.this.__preparedStmtOfDelete.release(acquire);
                }
            }
        }, continuation);
    }

    @Override // com.samsung.android.app.interpreter.common.repository.ConversationHistoryDao
    public Object deleteAll(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {

            @Override // java.util.concurrent.Callable
            public Unit call() {
                // Follows the same acquire, transaction and release order as the timestamp delete,
                // but has nothing to bind, so every row is removed.
                SupportSQLiteStatement acquire = ConversationHistoryDao_Impl.this.__preparedStmtOfDeleteAll.acquire();
                try {
                    ConversationHistoryDao_Impl.this.__db.beginTransaction();
                    try {
                        acquire.executeUpdateDelete();
                        ConversationHistoryDao_Impl.this.__db.setTransactionSuccessful();
                        Unit unit = Unit.INSTANCE;
                        return unit;
                    } finally {
                        ConversationHistoryDao_Impl.this.__db.endTransaction();
                    }
                } finally {
                    ConversationHistoryDao_Impl.this.__preparedStmtOfDeleteAll.release(acquire);
                }
            }
        }, continuation);
    }

    @Override // com.samsung.android.app.interpreter.common.repository.ConversationHistoryDao
    public Flow<List<ConversationHistory>> getInterpretationHistories() {
        // The query has no placeholders, hence zero parameters. The same acquired query object
        // serves every re-run of the flow.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM interpretation_history ORDER BY timestamp DESC", 0);
        // Room re-runs the callable whenever a write invalidates interpretation_history, so
        // collectors get a fresh full list after each insert or delete. The false flag leaves the
        // read outside a transaction.
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"interpretation_history"}, new Callable<List<ConversationHistory>>() {

            @Override // java.util.concurrent.Callable
            public List<ConversationHistory> call() {
                ArrayList arrayList;
                boolean z;
                Cursor queryCopyingWindow = DBUtil.query(ConversationHistoryDao_Impl.this.__db, _statement, false);
                try {
                    // Column positions are looked up by name once per run and throw if a column is
                    // missing. The loop below therefore does not depend on the table's column
                    // order.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(queryCopyingWindow, "timestamp");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(queryCopyingWindow, "participant");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(queryCopyingWindow, "inputText");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(queryCopyingWindow, "inputLanguageCode");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(queryCopyingWindow, "translatedText");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(queryCopyingWindow, "translatedLanguageCode");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(queryCopyingWindow, "isFavorite");
                    // Capacity is set to the row count, so the list does not grow while rows are
                    // added. An empty table yields an empty list.
                    arrayList = new ArrayList(queryCopyingWindow.getCount());
                    while (true) {
                        // Running out of rows is the loop's only exit. The list is returned from
                        // inside try, so finally still closes the cursor.
                        if (!queryCopyingWindow.moveToNext()) {
                            return arrayList;
                        }
                        long timestamp = queryCopyingWindow.getLong(columnIndexOrThrow);
                        CommonContract.InterpretationParticipant participant = ConversationHistoryDao_Impl.this.__InterpretationParticipant_stringToEnum(queryCopyingWindow.getString(columnIndexOrThrow2));
                        // Each nullable text column is checked with isNull first, so a missing
                        // value becomes a null field in the result.
                        String string = queryCopyingWindow.isNull(columnIndexOrThrow3) ? null : queryCopyingWindow.getString(columnIndexOrThrow3);
                        String string2 = queryCopyingWindow.isNull(columnIndexOrThrow4) ? null : queryCopyingWindow.getString(columnIndexOrThrow4);
                        String string3 = queryCopyingWindow.isNull(columnIndexOrThrow5) ? null : queryCopyingWindow.getString(columnIndexOrThrow5);
                        String string4 = queryCopyingWindow.isNull(columnIndexOrThrow6) ? null : queryCopyingWindow.getString(columnIndexOrThrow6);
                        if (queryCopyingWindow.getInt(columnIndexOrThrow7) != 0) {
                            z = true;
                        } else {
                            z = false;
                        }
                        arrayList.add(new ConversationHistory(timestamp, participant, string, string2, string3, string4, z));
                    }
                } finally {
                    queryCopyingWindow.close();
                }
            }

            @Override
            public void finalize() {
                // Returns the acquired query to Room's pool when this callable is finalized. The
                // flow keeps reusing the query for as long as the callable is reachable.
                _statement.release();
            }
        });
    }

    @Override // com.samsung.android.app.interpreter.common.repository.ConversationHistoryDao
    public Object insert(final ConversationHistory conversationHistory, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {

            @Override // java.util.concurrent.Callable
            public Unit call() {
                // Unlike the deletes, the insertion adapter manages its own statement, so only the
                // transaction is opened here.
                ConversationHistoryDao_Impl.this.__db.beginTransaction();
                try {
                    ConversationHistoryDao_Impl.this.__insertionAdapterOfConversationHistory.insert(conversationHistory);
                    ConversationHistoryDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ConversationHistoryDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // com.samsung.android.app.interpreter.common.repository.ConversationHistoryDao
    public Object delete(final List<Long> list, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {

            @Override // java.util.concurrent.Callable
            public Unit call() {
                // The IN list size is known only at call time, so this statement is built and
                // compiled per call instead of shared. For three timestamps the SQL ends with in
                // (?,?,?), and the values bind to indices 1, 2 and 3.
                StringBuilder newBuilder = StringFormatter.newBuilder("DELETE FROM interpretation_history WHERE timestamp in (");
                StringUtil.appendPlaceholders(newBuilder, list.size());
                newBuilder.append(")");
                SupportSQLiteStatement compileStatement = ConversationHistoryDao_Impl.this.__db.compileStatement(newBuilder.toString());
                int i = 1;
                for (Long l : list) {
                    // A null element is bound as SQL NULL. It matches no row, because NULL never
                    // compares equal inside an IN list.
                    if (l == null) {
                        compileStatement.bindNull(i);
                    } else {
                        compileStatement.bindLong(i, l.longValue());
                    }
                    i++;
                }
                // Binding happens before the transaction begins, so only the execution itself is
                // covered by the commit or rollback.
                ConversationHistoryDao_Impl.this.__db.beginTransaction();
                try {
                    compileStatement.executeUpdateDelete();
                    ConversationHistoryDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ConversationHistoryDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }
}
