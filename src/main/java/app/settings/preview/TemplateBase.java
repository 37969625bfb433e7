/*
 * Abstract TemplateCore subtype whose constructor always passes null, 0 and null to its parent.
 */
package app.settings.preview;

public abstract class TemplateBase extends TemplateCore {

    public static final int DEFAULT_ID = 0;

    protected TemplateBase() {
        super(null, 0, null);
    }
}
