/*
 * Callback contract for reacting to a click on a non-null view.
 */
package unnamed;

import androidx.annotation.NonNull;
import android.view.View;

public interface OnViewClickListener {
    void onClick(@NonNull View view);
}
