package app.window.embedding

import android.app.Activity

/**
 * Holds the activities in a task fragment and whether the stack is empty.
 */
class ActivityStack(
    val activities: List<Activity>,
    val empty: Boolean // A flag that indicates whether the stack is empty or not
) {

    /**
     * Two stacks are equal only when their activity lists match in order and their empty flags
     * match too.
     */
    override fun equals(other: Any?): Boolean {
        // Check if both references point to the same object
        if (this === other) {
            return true
        }

        // Check if the other object is an instance of ActivityStack
        if (other !is ActivityStack) return false

        // Check equality of activitiesInProcess lists
        if (activities != other.activities) return false

        return empty == other.empty
    }

    override fun hashCode(): Int {
        // Generate hashCode based on activitiesInProcess and isEmpty
        var result = activities.hashCode()
        // Built from the same two fields equals compares, so equal stacks hash alike.
        result = 31 * result + empty.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActivityStack{" +
                "activitiesInProcess=" + activities +
                ", isEmpty=" + empty +
                '}'
    }
}
