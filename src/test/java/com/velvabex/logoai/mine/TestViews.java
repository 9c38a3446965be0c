/*
 * Searches a view tree depth-first for a shown TextView with exactly the given text, and clicks it
 * or fails the test.
 */
package com.velvabex.logoai.mine;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Finds views by their text, as a user does. */
final class TestViews {
    private TestViews() {
    }

    static View withText(View root, String text) {
        // isShown excludes views that are themselves hidden or inside a hidden parent; the first
        // match in child order wins.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void clickText(View root, String text) {
        View view = withText(root, text);
        if (view == null) {
            throw new AssertionError("no view with text " + text);
        }
        view.performClick();
    }
}
