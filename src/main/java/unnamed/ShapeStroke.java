/*
 * Immutable description of a stroke shape item: a name, two animatable values, a Layer and a
 * hidden flag, all set once in the constructor and exposed through getters. toContent turns it
 * into a RepeaterContent bound to the given drawable and layer, passing this item along.
 */
package unnamed;

import androidx.annotation.Nullable;
import com.airbnb.lottie.LottieDrawable;

public class ShapeStroke implements GroupItem {
  private final String name;

  private final AnimatableFloatValue color;
  private final AnimatableFloatValue width;

  private final Layer cap;

  private final boolean hidden;

  public ShapeStroke(
      String name,
      AnimatableFloatValue color,
      AnimatableFloatValue width,

      Layer cap,
      boolean hidden) {
    this.name = name;
    this.color = color;
    this.width = width;

    this.cap = cap;
    this.hidden = hidden;
  }

  public AnimatableFloatValue getWidth() {
    return width;
  }

  @Override
  public @Nullable Content toContent(LottieDrawable drawable, BaseLayer layer) {
    // Each call builds a new RepeaterContent; none is cached here.
    return new RepeaterContent(drawable, layer, this);
  }

  public Layer getCap() {
    return cap;
  }

  public boolean isHidden() {
    return hidden;
  }

  public String getName() {
    return name;
  }

  public AnimatableFloatValue getColor() {
    return color;
  }

}
