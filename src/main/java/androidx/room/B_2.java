/*
 * Declares an empty abstract base that implements RoomContract and adds no members.
 */
package androidx.room;


public abstract class B_2 implements RoomContract {
}
