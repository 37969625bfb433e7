/*
 * Declares an empty abstract base that implements RoomContract and adds no members.
 */
package androidx.room;


public abstract class b_2 implements RoomContract {
}
