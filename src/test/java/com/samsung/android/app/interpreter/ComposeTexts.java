/*
 * Walks the view hierarchy depth-first from a root. At each Compose host (ViewRootForTest), it
 * forces measure and layout so the semantics tree is current. It then walks that tree pre-order
 * and appends every Text value. The list is in tree order and is empty when no Compose host is
 * found.
 */
package com.samsung.android.app.interpreter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import java.util.ArrayList;
import java.util.List;

/** The texts of a window's Compose content, from its semantics tree (laid out first). */
public final class ComposeTexts {
    private ComposeTexts() {
    }

    public static List<String> of(Activity activity) {
        return of(activity.getWindow().getDecorView());
    }

    public static List<String> of(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A host that is also a ViewGroup has its texts listed before those of its child views.
        if (view instanceof ViewRootForTest) {
            ((ViewRootForTest) view).measureAndLayoutForTest();
            // The unmerged tree keeps each node's own text rather than merging it into an
            // ancestor.
            collect(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    private static void collect(SemanticsNode node, List<String> out) {
        SemanticsConfiguration config = node.getConfig();
        // A node's Text property is a list, so a node can contribute several entries.
        if (config.contains(SemanticsProperties.INSTANCE.getText())) {
            for (AnnotatedString s : config.get(SemanticsProperties.INSTANCE.getText())) {
                out.add(s.getText());
            }
        }
        for (SemanticsNode child : node.getChildren()) {
            collect(child, out);
        }
    }
}
