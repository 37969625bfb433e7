package app.settings.preview;

public enum ImageKind {
    Image,
    Icon,
    AppIcon;

    /**
     * $ENTRIES is built from values(), so it follows declaration order.
     */
    private static final r7.a_2 $ENTRIES = e9.b_2.j(values());

    ImageKind() {}
}
