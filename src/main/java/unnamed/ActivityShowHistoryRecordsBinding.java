/*
 * Binds the activity_show_history_records layout to typed fields. Both inflate methods expand the
 * layout and pass its root to bind, which finds the button and text view by ID and wraps them with
 * the LinearLayout root. If a child view is missing, bind throws instead of returning a partial
 * binding.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvabex.logoai.R;

public final class ActivityShowHistoryRecordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button showHistoryRecordsBtn;

  @NonNull
  public final TextView showHistoryRecordsText;

  private ActivityShowHistoryRecordsBinding(@NonNull LinearLayout rootView,
      @NonNull Button showHistoryRecordsBtn, @NonNull TextView showHistoryRecordsText) {
    this.rootView = rootView;
    this.showHistoryRecordsBtn = showHistoryRecordsBtn;
    this.showHistoryRecordsText = showHistoryRecordsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowHistoryRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowHistoryRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view by hand, so the returned binding
    // wraps the layout's own root, not the parent. parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_show_history_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowHistoryRecordsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump to one shared error path, with id still
    // holding the ID that was not found.
    missingId: {
      id = R.id.show_history_records_btn;
      Button showHistoryRecordsBtn = ViewBindings.findChildViewById(rootView, id);
      if (showHistoryRecordsBtn == null) {
        break missingId;
      }

      id = R.id.show_history_records_text;
      TextView showHistoryRecordsText = ViewBindings.findChildViewById(rootView, id);
      if (showHistoryRecordsText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityShowHistoryRecordsBinding((LinearLayout) rootView, showHistoryRecordsBtn,
          showHistoryRecordsText);
    }
    // Resolves the missing ID to its package:type/entry resource name so the exception message
    // names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
