/*
 * Creates a new InspectionCompanion.UninitializedPropertyMapException on each call, ready for the
 * caller to throw.
 */
package unnamed;

import android.view.inspector.InspectionCompanion;

/**
 * A factory for InspectionCompanion.UninitializedPropertyMapException.
 */
public final class UninitializedPropertyFactory {

    public static InspectionCompanion.UninitializedPropertyMapException newUninitializedPropertyMapException(){
        return new InspectionCompanion.UninitializedPropertyMapException();
    }

}
