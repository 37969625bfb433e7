/*
 * Produces switch specs and states. create returns one of two shared default instances when no
 * height or colour is given, and allocates a new SwitchSpec otherwise. rememberSwitchState picks
 * between SwitchImpl.create and create based on the boolean in localColors. It does this inside
 * its own composer group.
 */
package R;

import app.ui.material.SwitchImpl;
import app.ui.material.SwitchState;
import app.ui.runtime.Composer;
import app.ui.runtime.ComposerImpl;
import app.ui.runtime.LocalProvider;
import app.ui.runtime.ProvidedValue;
import app.ui.runtime.LocalValueFactory;
import app.ui.graphics.Color;
import app.util.Dp;

public abstract class SwitchDefaults {

    public static final SwitchSpec checkedDefault;
    public static final LocalProvider localColors;
    public static final ProvidedValue localSwitchDimens;
    public static final SwitchSpec uncheckedDefault;

    public static final SwitchSpec create(boolean checked, float height, long color) {
        SwitchSpec spec;

        // Only the pair of a NaN height and an UNSPECIFIED colour reuses a shared spec; any other
        // height or colour allocates a new one.
        if (Dp.isEqual(height, Float.NaN) && Color.isEqual(color, Color.UNSPECIFIED)) {
            spec = checked ? checkedDefault : uncheckedDefault;
        } else {
            spec = new SwitchSpec(checked, height, color);
        }

        return spec;
    }

    /**
     * The result is always unchecked with an unspecified colour. Bit 2 of flags replaces the given
     * height with NaN.
     */
    public static SwitchSpec createDefault(int flags, float height) {
        return create(
            false,
            (flags & 2) != 0 ? Float.NaN : height,
            Color.UNSPECIFIED);
    }

    public static final SwitchState rememberSwitchState(int height, boolean checked, Composer composer, int size) {
        // Bit 1 of size forces checked to true, whatever value was passed.
        if ((size & 1) != 0) {
            checked = true;
        }

        long color = Color.UNSPECIFIED;

        ComposerImpl composer2 = (ComposerImpl) composer;

        composer2.startGroup(-1280632857);

        Boolean isSpec = ((Boolean) composer2.consume(localColors)).booleanValue();

        // Both branches receive a NaN height and an UNSPECIFIED colour. SwitchImpl.create also
        // gets bits 1 to 3 of height, passed through unchanged.
        SwitchState state = isSpec
            ? SwitchImpl.create(
                checked,
                Float.NaN,
                color,
                composer2,
                height & 0x0e,
                0)
            : create(
                checked,
                Float.NaN,
                color);

        composer2.endGroup(false);

        return state;
    }

    static {
        localColors = new LocalProvider(LocalKey.COLORS);
        localSwitchDimens = new ProvidedValue(LocalValueFactory.STATIC, LocalKey.SWITCH_DIMENS);

        checkedDefault = new SwitchSpec(true, Float.NaN, Color.UNSPECIFIED);
        uncheckedDefault = new SwitchSpec(false, Float.NaN, Color.UNSPECIFIED);
    }
}
