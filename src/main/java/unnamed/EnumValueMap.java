/*
 * Mutable, serializable map keyed by ValueKey constants that stores each entry at its key's
 * ordinal in the inherited values array; setters return this for chaining, and copy builds a new
 * map through the copy constructor.
 */
package unnamed;

import java.io.Serializable;

public class EnumValueMap extends EnumValueMapBase implements Serializable {
   private static final long serialVersionUID = 1L;

   public EnumValueMap() {
   }

   public EnumValueMap setEnabled(Boolean state) {
      this.enabled = state;
      return this;
   }

   public EnumValueMap setEntry(ValueKey key, ValueEntry value) {
      this.values[key.ordinal()] = value;
      return this;
   }

   public EnumValueMap copy() {
      return new EnumValueMap(this);
   }

   protected EnumValueMap(EnumValueMap src) {
      super(src);
   }
}
