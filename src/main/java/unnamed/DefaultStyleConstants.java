/*
 * Holds shared default values as interface fields, which are implicitly public, static and final
 * and are created once when the interface is initialized. They cover boxed Integer and Float
 * numbers, origin points, an empty color filter, the default typeface, a 1×1 ALPHA_8 bitmap and a
 * text label.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ColorFilter;
import android.graphics.PointF;
import android.graphics.Typeface;

public interface DefaultStyleConstants {

    Integer intOne = 1;
    Integer intTwo = 2;
    Integer intThree = 3;
    Integer intFour = 4;
    Integer intFive = 5;
    /**
     * PointF is mutable, and these instances are shared by every user, so changing one changes it
     * everywhere.
     */
    PointF pointZero = new PointF();
    PointF pointOne = new PointF();
    Float floatFifteen = 15f;
    Float floatSixteen = 16f;
    Float floatSeventeen = 17f;
    PointF pointTwo = new PointF();
    PointF pointThree = new PointF();
    Float floatZero = 0.0f;
    PointF pointFour = new PointF();
    JrHolder defaultJr = new JrHolder();
    Float floatOne = 1.0f;
    /**
     * Both aliases refer to the same boxed object as floatZero.
     */
    Float floatZeroAlias = floatZero;
    Float floatZeroAliasTwo = floatZeroAlias;
    Float floatTwo = 2f;
    Float floatThree = 3f;
    Float floatFour = 4f;
    Float floatFive = 5f;
    Float floatSix = 6f;
    Float floatSeven = 7f;
    Float floatEight = 8f;
    Float floatNine = 9f;
    Float floatTen = 10f;
    Float floatEleven = 11f;
    Float floatTwelve = 12f;
    Float floatTwelvePointOne = 12.1f;
    Float floatThirteen = 13f;
    Float floatFourteen = 14f;
    Float floatFifteenAlias = floatFifteen;
    Float floatSixteenAlias = floatSixteen;
    Float floatSeventeenAlias = floatSeventeen;
    Float floatEighteen = 18f;
    ColorFilter emptyColorFilter = new ColorFilter();
    Integer[] emptyIntegers = new Integer[]{};
    Typeface defaultTypeface = Typeface.DEFAULT;
    Bitmap defaultBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);
    /**
     * Filled by calling dynamicTextLabel when the interface initializes; the static method can
     * also be called directly.
     */
    CharSequence dynamicText = dynamicTextLabel();

    static CharSequence dynamicTextLabel() {
        return "dynamic_text";
    }
}
