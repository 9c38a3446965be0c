/*
 * Reads a transform from a JSON stream into a Layer. Each recognised key is routed by its index in
 * NAMES to a matching value parser, and unknown keys are skipped. After reading, anchor, position,
 * rotation, scale and the two skews are set to null when static and equal to their identity value
 * (0,0 for anchor and position, 1,1 for scale, 0 for the others). Opacity values are never
 * dropped. The reader must be positioned at the transform's value, and the wrapping object is
 * optional.
 */
package unnamed;

import android.graphics.PointF;

import java.io.IOException;

public class LayerParser {
    /**
     * selectName returns the index of the matched key, and the switch in parse uses that index as
     * its case label. Inserting or reordering keys here therefore shifts the meaning of every
     * later case.
     */
    private static final JsonReader.Options NAMES = JsonReader.Options.of(
            "a", "p", "s", "rz", "r", "o", "so", "eo", "sk", "sa"
    );
    /**
     * The anchor's value sits under "k" inside the "a" object.
     */
    private static final JsonReader.Options KEY_NAME = JsonReader.Options.of("k");

    private LayerParser() {
    }

    private static boolean isDefaultScale(AnimatableScalarTransform animatableTransform) {
        // A scale counts as default when absent, or when static with its first key path starting
        // at (1,1).
        return animatableTransform == null || (animatableTransform.isStatic() && (animatableTransform.getKeyPaths().get(0).startValue).equals(1, 1));
    }

    private static boolean isDefaultAnchor(AnimatablePointValue anchor) {
        return anchor == null ||
                (anchor.isStatic() && (anchor.getKeyPaths().get(0).startValue).equals(0, 0));
    }

    private static boolean isDefaultRotation(AnimatableFloatValue animatableFloatValue) {
        return animatableFloatValue == null || (animatableFloatValue.isStatic() && ((Float)(animatableFloatValue.getKeyPaths().get(0). startValue)) == 0.0f);
    }

    private static boolean isDefaultSkew(AnimatableFloatValue animatableFloatValue) {
        return animatableFloatValue == null || (animatableFloatValue.isStatic() && ((Float)(animatableFloatValue.getKeyPaths().get(0).startValue)) == 0.0f);
    }

    private static boolean isDefaultSkewAngle(AnimatableFloatValue animatableFloatValue) {
        return animatableFloatValue == null || (animatableFloatValue.isStatic() && ((Float)(animatableFloatValue.getKeyPaths().get(0).startValue)) == 0.0f);
    }

    /**
     * A StaticKeyedSpec is never treated as default, even at (0,0), so it always reaches the
     * Layer.
     */
    private static boolean isDefaultPosition(KeyedGroupSpec<PointF, PointF> animatableValue) {
        return animatableValue == null ||
                (!(animatableValue instanceof StaticKeyedSpec) && animatableValue.isStatic() && (animatableValue.getKeyPaths().get(0).startValue).equals(0, 0));
    }

    public static Layer parse(JsonReader reader, LottieComposition composition) throws IOException {
        // Records whether an object was opened, so the matching endObject is called after the
        // loop.
        boolean isObject = reader.peek() == JsonReader.JsonToken.BEGIN_OBJECT;


        if (isObject) {
            // The transform may be wrapped in its own object
            reader.beginObject();
        }

        AnimatableFloatValue rotation = null;
        AnimatablePointValue anchor = null;
        KeyedGroupSpec<PointF, PointF>  position = null;
        AnimatableScalarTransform scale = null;
        AnimatableFloatValue skew = null;
        AnimatableFloatValue skewAngle = null;
        AnimatableIntegerValue opacity = null;
        AnimatableFloatValue startOpacity = null, endOpacity = null;

        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    reader.beginObject();

                    // Only "k" is read. Any other key inside the anchor object is skipped.
                    while (reader.hasNext()) {
                        switch (reader.selectName(KEY_NAME)) {
                            case 0:
                                anchor = AnimatableValueParser.parse(reader, composition);
                                break;
                            default:
                                reader.skipName();
                                reader.skipValue();
                                break;
                        }
                    }
                    reader.endObject();
                    break;
                case 1:
                    position = AnimatableValueParser.parseSplitPath(reader, composition);
                    break;
                case 2:
                    scale = AnimatableParsers.parseScale(reader, composition);
                    break;
                // No break: after the warning, control falls into case 4, so "rz" is parsed as
                // rotation.
                case 3:
                    composition.addWarning("Lottie doesn't support 3D layers.");
                case 4:
                    // Make sure the rotation has a first keyframe with a start value of 0
                    rotation = AnimatableParsers.parseFloat(reader, composition, false);
                    // Ensures get(0) exists and has a non-null start value, because
                    // isDefaultRotation casts and unboxes that value. An empty list gets one key
                    // path valued 0 spanning frame 0 to the end frame. A null first start value is
                    // replaced by the same key path.
                    if (rotation.getKeyPaths().isEmpty()) {
                        rotation.getKeyPaths().add(new KeyPath<>(composition, 0f, 0f, null, 0f, composition.getEndFrame()));
                    } else if ((rotation.getKeyPaths().get(0). startValue) == null) {
                        rotation.getKeyPaths().set(0, new KeyPath<>(composition, 0f, 0f, null, 0f, composition.getEndFrame()));
                    }
                    break;
                case 5:
                    opacity = AnimatableParsers.parseInteger(reader, composition);
                    break;
                case 6:
                    startOpacity = AnimatableParsers.parseFloat(reader, composition, false);
                    break;
                case 7:
                    endOpacity = AnimatableParsers.parseFloat(reader, composition, false);
                    break;
                case 8:
                    skew = AnimatableParsers.parseFloat(reader, composition, false);
                    break;
                case 9:
                    skewAngle = AnimatableParsers.parseFloat(reader, composition, false);
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }

        // Closes only the object opened at the start, keeping the reader balanced for the caller.
        if (isObject) {
            reader.endObject();
        }

        // Treat the default values of these properties as if they aren't set.
        anchor = isDefaultAnchor(anchor) ? null : anchor;
        // Example: a static scale of (1,1) becomes null below, while an animated scale or a static
        // (2,2) is kept.
        position = isDefaultPosition(position) ? null : position;
        rotation = isDefaultRotation(rotation) ? null : rotation;
        scale = isDefaultScale(scale) ? null : scale;
        skew = isDefaultSkew(skew) ? null : skew;
        skewAngle = isDefaultSkewAngle(skewAngle) ? null : skewAngle;

        return new Layer(anchor, position, scale, rotation, opacity, startOpacity, endOpacity, skew, skewAngle);
    }
}
