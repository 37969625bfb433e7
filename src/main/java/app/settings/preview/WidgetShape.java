/*
 * Five bubble shapes, each with five ints (resId and a radius for each corner) and a getter per
 * value; toString gives a lowercase name. None has zero for all five values.
 */
package app.settings.preview;

public enum WidgetShape {
    None(0, 0, 0, 0, 0),
    LeftLeaf(2131231258, 2131166302, 2131166303, 2131166301, 2131166300),
    RightLeaf(2131231260, 2131166310, 2131166311, 2131166309, 2131166308),
    LeftSpeechBalloon(2131231259, 2131166306, 2131166307, 2131166305, 2131166304),
    RightSpeechBalloon(2131231261, 2131166314, 2131166315, 2131166313, 2131166312);

    private static final kotlin.enums.EnumEntries<WidgetShape> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final int bottomLeftRadius;
    private final int bottomRightRadius;
    private final int resId;
    private final int topLeftRadius;
    private final int topRightRadius;

    /**
     * Parameters run top-left, top-right, bottom-right, bottom-left, clockwise around the corners,
     * while the fields are declared in another order, so a new constant's numbers must follow this
     * parameter list.
     */
    WidgetShape(int resId, int topLeftRadius, int topRightRadius, int bottomRightRadius, int bottomLeftRadius) {
        this.resId = resId;
        this.topLeftRadius = topLeftRadius;
        this.topRightRadius = topRightRadius;
        this.bottomRightRadius = bottomRightRadius;
        this.bottomLeftRadius = bottomLeftRadius;
    }

    public final int getBottomLeftRadius() {
        return this.bottomLeftRadius;
    }

    public final int getBottomRightRadius() {
        return this.bottomRightRadius;
    }

    public final int getResId() {
        return this.resId;
    }

    public final int getTopLeftRadius() {
        return this.topLeftRadius;
    }

    public final int getTopRightRadius() {
        return this.topRightRadius;
    }

    @Override
    public final String toString() {
        // Each constant maps to its lowercase name, so LeftSpeechBalloon gives
        // "leftspeechballoon"; every current constant has a case, so default is not reached now
        // and would also give "none".
        switch (this) {
            case None:
                return "none";
            case LeftLeaf:
                return "leftleaf";
            case RightLeaf:
                return "rightleaf";
            case LeftSpeechBalloon:
                return "leftspeechballoon";
            case RightSpeechBalloon:
                return "rightspeechballoon";
            default:
                return "none";
        }
    }
}
