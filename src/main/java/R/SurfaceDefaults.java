/*
 * Supports composable surfaces. Surface first resolves each defaulted parameter from bits of
 * defaultFlags. It then adds its tonal elevation to the ambient elevation from
 * localSurfaceElevation and provides both the content colour and that sum to its content.
 * SurfaceContent renders that content with the resolved shape, colour, border and shadow.
 * applyBorderAndShadow assembles the modifier chain for a surface. elevatedColor blends the theme
 * tint over the surface colour when the given colour is the theme surface and tonal tinting is on.
 */
package R;

import app.ui.graphics.Color;
import app.ui.graphics.Shape;
import app.ui.graphics.ShapeDefaults;
import app.ui.modifier.Modifier;
import app.ui.modifier.ModifierFactory;
import app.ui.material.BorderStroke;
import app.ui.compose.internal.ComposableFunction;
import app.ui.compose.internal.ComposableLambdas;
import app.ui.runtime.Composer;
import app.ui.runtime.ComposerImpl;
import app.ui.runtime.Composables;
import app.ui.runtime.LocalProvider;
import app.ui.runtime.LocalValueFactory;
import app.ui.runtime.ProvidedEntry;
import app.ui.runtime.ProvidedValue;
import app.ui.surface.SurfaceContent;
import app.util.Dp;
import app.util.ModifierUtils;

import androidx.compose.foundation.BorderModifierNodeElement;

public abstract class SurfaceDefaults {
    public static final ProvidedValue localSurfaceElevation = new ProvidedValue(
        LocalValueFactory.STATIC, LocalKey.SURFACE_ELEVATION);

    public static final void Surface(Modifier modifier, Shape shape, long color,
                                     long contentColor, float tonalElevation, float shadowElevation,
                                     BorderStroke border, ComposableFunction content,
                                     Composer composer, int flags, int defaultFlags) {

        // Bit 2 of defaultFlags means no shape was passed, so a rectangle is used.
        Shape resolvedShape = (defaultFlags & 2) != 0 ? ShapeDefaults.RECTANGLE : shape;

        final long resolvedContentColor;
        // Bit 8 means no content colour was passed, so it is derived from the container colour
        // through the ambient surface colours. When contentColorFor returns 16, the ambient
        // CONTENT_COLOR is used instead.
        if ((defaultFlags & 8) != 0) {

            LocalProvider localSurfaceColors = SplitAttributes.LOCAL_SURFACE_COLORS;
            ComposerImpl impl = (ComposerImpl) composer;
            // The group brackets local reads that happen only in this branch. This keeps the
            // composer's group structure consistent across recompositions whether or not the
            // branch runs.
            impl.startGroup(-1680936624);

            SurfaceColors surfaceColors = (SurfaceColors) impl.consume(
                SplitAttributes.LOCAL_SURFACE_COLORS);
            long bg = color;
            long textColor = SplitAttributes.contentColorFor(surfaceColors, bg);
            if (textColor == 16) {
                textColor = ((Color) impl.consume(SurfaceLocals.CONTENT_COLOR)).value;
            }

            impl.endGroup(false);

            resolvedContentColor = textColor;
        } else {
            resolvedContentColor = contentColor;
        }

        // Bits 0x10, 0x20 and 0x40 mark tonal elevation, shadow elevation and border as defaulted;
        // they become 0, 0 and null.
        float resolvedTonalElevation = (defaultFlags & 0x10) != 0 ? 0.0f : tonalElevation;
        float resolvedShadowElevation = (defaultFlags & 0x20) != 0 ? 0.0f : shadowElevation;
        BorderStroke resolvedBorder = (defaultFlags & 0x40) != 0 ? null : border;

        ProvidedValue ce = SurfaceDefaults.localSurfaceElevation;
        ComposerImpl impl = (ComposerImpl) composer;
        // Elevations add up down the tree. Example: inside a parent that provided 1 dp, a surface
        // with 3 dp of tonal elevation gets 4 dp and provides 4 dp to its own content.
        float finalElevation = resolvedTonalElevation + ((Dp) impl.consume(ce)).value;
        ProvidedValue pe = SurfaceDefaults.localSurfaceElevation;

        // Only these two locals are overridden for the content. The shape, colour, border and
        // shadow reach SurfaceContent as arguments instead.
        ProvidedEntry[] providedEntries = new ProvidedEntry[]{
            SurfaceLocals.CONTENT_COLOR.provides(new Color(resolvedContentColor)),
            pe.provides(new Dp(finalElevation))
        };

        Composables.provideLocals(providedEntries,
            ComposableLambdas.composableLambda(-70914509,
                new SurfaceContent(
                    modifier,
                    resolvedShape,
                    color,
                    finalElevation,
                    resolvedBorder,
                    resolvedShadowElevation,
                    content,
                    1),
                impl),
            impl, 56);
    }

    /**
     * Builds the chain in a fixed order: shadow, then border, then background colour in the shape,
     * then a clip to the shape around the whole result.
     */
    public static final Modifier applyBorderAndShadow(Modifier modifier, Shape shape, long color,
                                                      BorderStroke border, float elevation) {

        Modifier emptyModifier = ModifierFactory.EMPTY;

        // An elevation of zero or less adds the empty modifier, so no shadow layer is created.
        Modifier shadowModifier = modifier.then(
                elevation > 0.0f
                        ? androidx.compose.ui.graphics.a_2.b(
                        emptyModifier,
                    0.0f, 0.0f, 0.0f, elevation, 0.0f, shape, false,
                        124895)
                        : emptyModifier);

        // A null border likewise adds the empty modifier; otherwise the stroke's width and colour
        // are drawn along the same shape.
        Modifier borderModifier = shadowModifier.then(
                (border != null)
                        ? new BorderModifierNodeElement(border.width, border.color, shape)
                        : emptyModifier);

        return ModifierUtils.clipToShape(
                androidx.compose.foundation.a_2.a(borderModifier, color, shape),
                shape);
    }

    /**
     * Returns the colour unchanged unless it equals the ambient surface colour and the
     * LOCAL_TONAL_ENABLED local is true.
     */
    public static final long elevatedColor(long color, float tonalElevation, Composer composer) {
        LocalProvider surfaceColorsKey = SplitAttributes.LOCAL_SURFACE_COLORS;
        ComposerImpl impl = (ComposerImpl) composer;

        SurfaceColors colors = (SurfaceColors) impl.consume(surfaceColorsKey);
        boolean useTonal = (Boolean) impl.consume(SplitAttributes.LOCAL_TONAL_ENABLED);

        final long finalColor;
        if (Color.isEqual(color, colors.surface) && useTonal) {

            if (!Dp.isEqual(tonalElevation, 0)) {
                // Alpha grows logarithmically with elevation. At 3 dp it is (4.5 ln 4 + 2) / 100,
                // about 0.082, so the tint at about 8% alpha is composited over the surface
                // colour.
                float blendFraction = ((float) Math.log(tonalElevation + 1) * 4.5F + 2.0F) / 100.0F;

                finalColor = ShapeDefaults.compositeOver(
                        Color.withAlpha(blendFraction, colors.tint),
                        colors.surface);

            } else {
                // Elevation is 0, so no elevation tint should be applied.
                finalColor = colors.surface;
            }
        } else {
            // If we aren't in "surface" or "tonal" mode then we bail and return the color as it isn't a surface color.
            finalColor = color;
        }

        return finalColor;
    }
}
