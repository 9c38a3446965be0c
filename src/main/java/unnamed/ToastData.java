package unnamed;

/**
 * One toast for ToastUtils.show(ToastData): its text and, optionally, the factory of a custom
 * view. The text goes into the view's TextView (the view itself, or its child with id
 * android.R.id.message).
 */
public class ToastData {
    public CharSequence message;
    public ViewFactory<?> viewFactory;
}
