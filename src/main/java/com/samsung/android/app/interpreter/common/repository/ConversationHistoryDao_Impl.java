package com.samsung.android.app.interpreter.common.repository;

import text.StringFormatter;

import U8.j_2;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.e_2;
import androidx.room.h_2;

import com.samsung.android.app.interpreter.common.CommonContract;
import com.samsung.android.app.interpreter.common.repository.vo.ConversationHistory;

import i3.f_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room-style data access for interpretation_history. Every write runs inside a transaction that
 * commits only if the statement finished without throwing.
 */
public final class ConversationHistoryDao_Impl implements ConversationHistoryDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter __insertionAdapterOfConversationHistory;
    private final SharedSQLiteStatement __preparedStmtOfDelete;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * The insert statement and both fixed delete statements are built once here and shared across
     * calls.
     */
    public ConversationHistoryDao_Impl(RoomDatabase db) {
        this.__db = db;
        this.__insertionAdapterOfConversationHistory = new EntityInsertionAdapter(db) {

            @Override
            public String createQuery() {
                // OR REPLACE makes a key conflict overwrite the stored row instead of failing the
                // insert.
                return "INSERT OR REPLACE INTO `interpretation_history` (`timestamp`,`participant`,`inputText`,`inputLanguageCode`,`translatedText`,`translatedLanguageCode`,`isFavorite`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(f_2 statement, Object obj) {
                bind(statement, (ConversationHistory) obj);
            }

            // Indices 1 to 7 follow the column list of the INSERT query. Changing one side needs
            // the same change on the other.
            public void bind(f_2 statement, ConversationHistory conversationHistory) {
                statement.F(conversationHistory.getTimestamp(), 1);
                // Participant is stored as the text of its enum name and read back by
                // __InterpretationParticipant_stringToEnum.
                statement.o(2, ConversationHistoryDao_Impl.this.__InterpretationParticipant_enumToString(conversationHistory.getParticipant()));
                if (conversationHistory.getInputText() == null) {
                    statement.y(3);
                } else {
                    statement.o(3, conversationHistory.getInputText());
                }
                if (conversationHistory.getInputLanguageCode() == null) {
                    statement.y(4);
                } else {
                    statement.o(4, conversationHistory.getInputLanguageCode());
                }
                if (conversationHistory.getTranslatedText() == null) {
                    statement.y(5);
                } else {
                    statement.o(5, conversationHistory.getTranslatedText());
                }
                if (conversationHistory.getTranslatedLanguageCode() == null) {
                    statement.y(6);
                } else {
                    statement.o(6, conversationHistory.getTranslatedLanguageCode());
                }
                // Stored as 1 or 0; reading treats any nonzero value as true.
                statement.F((long) (conversationHistory.isFavorite() ? 1 : 0), 7);
            }
        };
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(db) {

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // Strictly less than: with endTimestamp 1000, a row at 999 is deleted and a row at
                // 1000 is kept.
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
     * No type converters are needed because the participant enum is mapped by hand below.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    private String __InterpretationParticipant_enumToString(CommonContract.InterpretationParticipant interpretationParticipant) {
        // A null participant makes this switch throw NullPointerException. Any constant besides
        // HOST and GUEST throws IllegalArgumentException.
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
        // Matching is exact and case-sensitive. Any other stored text throws, which fails the
        // whole read instead of skipping that row.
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
        return h_2.c(this.__db, new Callable<Unit>() {

            @Override // java.util.concurrent.Callable
            public Unit call() {
                f_2 acquire = ConversationHistoryDao_Impl.this.__preparedStmtOfDelete.acquire();
                acquire.F(endTimestamp, 1);
                // The outer finally returns the shared statement even when beginning or running
                // the transaction throws.
                try {
                    ConversationHistoryDao_Impl.this.__db.beginTransaction();
                    try {
                        acquire.u();
                        // Reached only if execution did not throw. Otherwise endTransaction rolls
                        // the delete back.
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
        return h_2.c(this.__db, new Callable<Unit>() {

            @Override // java.util.concurrent.Callable
            public Unit call() {
                f_2 acquire = ConversationHistoryDao_Impl.this.__preparedStmtOfDeleteAll.acquire();
                try {
                    ConversationHistoryDao_Impl.this.__db.beginTransaction();
                    try {
                        acquire.u();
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
    public U8.h_2 getInterpretationHistories() {
        // Rows come newest first; the query takes no arguments.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.c(0, "SELECT * FROM interpretation_history ORDER BY timestamp DESC");
        return new j_2(2, new e_2(false, this.__db, new String[]{"interpretation_history"}, new Callable<List<ConversationHistory>>() {

            @Override // java.util.concurrent.Callable
            public List<ConversationHistory> call() {
                ArrayList arrayList;
                boolean z;
                Cursor queryCopyingWindow = e3.b_2.t(ConversationHistoryDao_Impl.this.__db, _statement, false);
                try {
                    int columnIndexOrThrow = e3.a_2.u(queryCopyingWindow, "timestamp");
                    int columnIndexOrThrow2 = e3.a_2.u(queryCopyingWindow, "participant");
                    int columnIndexOrThrow3 = e3.a_2.u(queryCopyingWindow, "inputText");
                    int columnIndexOrThrow4 = e3.a_2.u(queryCopyingWindow, "inputLanguageCode");
                    int columnIndexOrThrow5 = e3.a_2.u(queryCopyingWindow, "translatedText");
                    int columnIndexOrThrow6 = e3.a_2.u(queryCopyingWindow, "translatedLanguageCode");
                    int columnIndexOrThrow7 = e3.a_2.u(queryCopyingWindow, "isFavorite");
                    // Sized to the row count so the list does not grow while rows are added.
                    arrayList = new ArrayList(queryCopyingWindow.getCount());
                    while (true) {
                        if (!queryCopyingWindow.moveToNext()) {
                            return arrayList;
                        }
                        long timestamp = queryCopyingWindow.getLong(columnIndexOrThrow);
                        CommonContract.InterpretationParticipant participant = ConversationHistoryDao_Impl.this.__InterpretationParticipant_stringToEnum(queryCopyingWindow.getString(columnIndexOrThrow2));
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
                    // The cursor is closed even when a row fails to map.
                    queryCopyingWindow.close();
                }
            }

            @Override
            public void finalize() {
                _statement.g();
            }
        }, null));
    }

    @Override // com.samsung.android.app.interpreter.common.repository.ConversationHistoryDao
    public Object insert(final ConversationHistory conversationHistory, Continuation<? super Unit> continuation) {
        return h_2.c(this.__db, new Callable<Unit>() {

            @Override // java.util.concurrent.Callable
            public Unit call() {
                // Each call inserts one row in its own transaction.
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
        return h_2.c(this.__db, new Callable<Unit>() {

            @Override // java.util.concurrent.Callable
            public Unit call() {
                // The SQL depends on the list length, so this statement is compiled per call
                // instead of being shared.
                StringBuilder newBuilder = StringFormatter.newBuilder("DELETE FROM interpretation_history WHERE timestamp in (");
                e3.c_2.h(list.size(), newBuilder);
                newBuilder.append(")");
                f_2 compileStatement = ConversationHistoryDao_Impl.this.__db.compileStatement(newBuilder.toString());
                // Parameters are numbered from 1 in list order. A null id takes a separate call
                // but still uses its slot, so list.size() slots are always bound.
                int i = 1;
                for (Long l : list) {
                    if (l == null) {
                        compileStatement.y(i);
                    } else {
                        compileStatement.F(l.longValue(), i);
                    }
                    i++;
                }
                // Only execution is inside the transaction; compiling and binding happen before
                // it.
                ConversationHistoryDao_Impl.this.__db.beginTransaction();
                try {
                    compileStatement.u();
                    ConversationHistoryDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ConversationHistoryDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }
}
