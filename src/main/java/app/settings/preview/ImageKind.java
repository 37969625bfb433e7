/*
 * Three image kinds, Image, Icon and AppIcon, also exposed as Kotlin EnumEntries built from
 * values().
 */
package app.settings.preview;

public enum ImageKind {
    Image,
    Icon,
    AppIcon;

    private static final kotlin.enums.EnumEntries<ImageKind> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    ImageKind() {}
}
