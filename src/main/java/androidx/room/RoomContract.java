package androidx.room;

/**
 * The type that B_2 and b_2 stand under. Neither they nor any caller uses a member of it, so it
 * declares none.
 */
public interface RoomContract {
}
