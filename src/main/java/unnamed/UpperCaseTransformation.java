/*
 * Shows text in upper case using the locale taken from the context's configuration at
 * construction, leaving the source text itself unchanged; focus changes are ignored.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import java.util.Locale;

/**
 * Transforms source text to ALL CAPS.
 */
@ApiRestriction(ApiRestriction.Scope.LIBRARY_GROUP_PREFIX)
public class UpperCaseTransformation implements TransformationMethod {
    /**
     * Fixed at construction, so a later locale change does not reach this instance.
     */
    private Locale mLocale;

    public UpperCaseTransformation(Context context) {
        mLocale = context.getResources().getConfiguration().locale;
    }

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        // A null source passes through as null; spans are lost because only the String form is
        // upper-cased.
        return source != null ? source.toString().toUpperCase(mLocale) : null;
    }

    @Override
    public void onFocusChanged(View view, CharSequence sourceText, boolean focused,
            int direction, Rect previouslyFocusedRect) {
    }
}
