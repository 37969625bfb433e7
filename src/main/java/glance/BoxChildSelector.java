/*
 * Holds a child layout type with a horizontal and a vertical alignment value, all in final fields,
 * and gives them value semantics. equals compares the type by reference and each alignment through
 * its alignment helper. hashCode mixes the same three fields, so equal selectors hash alike and
 * can be used as map keys or set elements.
 */
package glance;

import alignment.HorizontalAlignment;
import alignment.VerticalAlignment;

import androidx.datastore.preferences.protobuf.o0_2;

import hashing.HashCodes;

public final class BoxChildSelector {
    public final ChildLayoutType type;
    public final int horizontalAlignment;
    public final int verticalAlignment;

    public BoxChildSelector(ChildLayoutType type, int i, int i3) {
        this.type = type;
        this.horizontalAlignment = i;
        this.verticalAlignment = i3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BoxChildSelector)) {
            return false;
        }
        BoxChildSelector boxChildSelector = (BoxChildSelector) obj;
        if (this.type != boxChildSelector.type) {
            return false;
        }
        // Alignments go through equalsValue rather than a plain int comparison, so any equality
        // rule those helpers define applies here too.
        if (!HorizontalAlignment.equalsValue(this.horizontalAlignment, boxChildSelector.horizontalAlignment)) {
            return false;
        }
        return VerticalAlignment.equalsValue(this.verticalAlignment, boxChildSelector.verticalAlignment);
    }

    @Override
    public final int hashCode() {
        // The type's hash times 31 is combined with the horizontal value, and the vertical hash is
        // then added; a null type throws NullPointerException here, although equals accepts it.
        return Integer.hashCode(this.verticalAlignment) + HashCodes.combine(this.horizontalAlignment, this.type.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        // toString shows the described alignment text instead of the raw int values.
        String horizontalText = HorizontalAlignment.describe(this.horizontalAlignment);
        String verticalText = VerticalAlignment.describe(this.verticalAlignment);
        return o0_2.q(new StringBuilder("BoxChildSelector(type=").append(this.type)
                .append(", horizontalAlignment=").append(horizontalText).append(", verticalAlignment="), verticalText, ")");
    }
}
