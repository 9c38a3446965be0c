/*
 * Holds typed references to the dialog_statement layout's three text views, found by id when bind
 * runs. inflate always inflates without attaching, adds the root to the parent itself only when
 * asked, and then calls bind. bind throws NullPointerException naming the first view it cannot
 * find, and builds the binding only when all three are present.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvabex.logoai.R;

public final class DialogStatementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agreementText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView disagreementText;

  private DialogStatementBinding(@NonNull LinearLayout rootView, @NonNull TextView agreement,
      @NonNull TextView content, @NonNull TextView disagreement) {
    this.rootView = rootView;
    this.agreementText = agreement;
    this.contentText = content;
    this.disagreementText = disagreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStatementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the layout's top view rather than the parent,
    // which bind needs; a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.dialog_statement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStatementBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks to the throw below, with id still holding the id that failed.
    missingId: {
      id = R.id.agreement;
      TextView agreement = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (agreement == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.disagreement;
      TextView disagreement = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (disagreement == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout and throws ClassCastException
      // otherwise.
      return new DialogStatementBinding((LinearLayout) rootView, agreement, content, disagreement);
    }
    // The id is turned into its full resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
