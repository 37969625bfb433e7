/*
 * Immutable bundle of template settings: title, icon, size, border, padding, flags, layout and
 * description. The full constructor needs a title or a nonzero icon id.
 */
package app.settings.preview;

public class TemplateConfig {

    public final String title;
    public final int iconResId;
    public final K2.a_2 sizeConfig;
    public final int width;
    public final int height;
    public final J2.c_2 border;
    public final int padding;
    public final boolean resizable;
    public final boolean previewEnabled;
    public final J2.m_2 layout;
    public final String description;

    public TemplateConfig(String title, int iconResId, K2.a_2 sizeConfig, int width, int height, J2.c_2 border, int padding, boolean resizable, boolean previewEnabled, J2.m_2 layout, String description) {
        this.title = title;
        this.iconResId = iconResId;
        this.sizeConfig = sizeConfig;
        this.width = width;
        this.height = height;
        this.border = border;
        this.padding = padding;
        this.resizable = resizable;
        this.previewEnabled = previewEnabled;
        this.layout = layout;
        this.description = description;
        // A null title together with icon id 0 throws IllegalArgumentException, and every other
        // combination passes; the fields are already assigned when the check runs.
        if (title == null && iconResId == 0) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
    }

    // Bits of defaults select the default width (4) and padding (64).
    public TemplateConfig(int iconResId, K2.a_2 sizeConfig, int width, int padding, int defaults) {
        // Gives no title, height 1, border J2.c_2.b, resizable true, preview off, a new J2.m_2
        // layout and no description. Example: defaults 68 (bits 4 and 64) gives width 4 and
        // padding 1, while defaults 0 keeps both arguments. Title is null here, so iconResId 0
        // always throws.
        this(null,
                iconResId,
                sizeConfig,
                (defaults & 4) != 0 ? 4 : width,
                1,
                J2.c_2.b,
                (defaults & 64) != 0 ? 1 : padding,
                true,
                false,
                new J2.m_2(),
                null);
    }
}
