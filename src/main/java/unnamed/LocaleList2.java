/*
 * Declares locale-list operations: building a Locale from tags, size and index queries, element
 * access, tag serialization, and unwrapping an underlying object.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import java.util.Locale;

interface LocaleList2 {
    @Nullable
    Locale fromLanguageTags(@NonNull String[] languageTags);

    @IntRange(from = 0)
    int size();

    @IntRange(from = -1)
    int indexOf(Locale locale);

    boolean isEmpty();

    Locale get(int index);

    String toLanguageTags();

    Object unwrap();
}
