/*
 * View binding for the item_speech_generator layout: inflate builds the layout's view tree and
 * bind finds the name_tv child, wrapping the root ConstraintLayout together with that TextView.
 * Callers then use nameTv and getRoot on the returned object.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.velvabex.logoai.R;

public final class ItemSpeechGeneratorBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final TextView nameTv;

	private ItemSpeechGeneratorBinding(@NonNull ConstraintLayout rootView, @NonNull TextView nameTv) {
		this.rootView = rootView;
		this.nameTv = nameTv;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ItemSpeechGeneratorBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ItemSpeechGeneratorBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent,
			boolean attachToParent) {
		// Inflates with attach set to false so the parent only supplies layout parameters;
		// attaching happens explicitly below, which needs a non-null parent whenever
		// attachToParent is true.
		View root = inflater.inflate(R.layout.item_speech_generator, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ItemSpeechGeneratorBinding bind(@NonNull View rootView) {

		int id = R.id.name_tv;

		TextView nameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
		// A layout without name_tv fails at once, with the view's resource name in the message.
		if (nameTv == null) {
			String resourceName = rootView.getResources().getResourceName(id);
			throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
		}

		// The cast requires the layout's root view to be a ConstraintLayout.
		return new ItemSpeechGeneratorBinding((ConstraintLayout) rootView, nameTv);
	}

}
