/*
 * A qualified name that adds its own bit mask of flags. hasFlag is true when any bit of the asked
 * mask is set here; otherwise the base class decides.
 */
package unnamed;

public final class FlaggedQName extends BaseQName {
   private static final long serialVersionUID = 1L;

   private final int flags;

   public FlaggedQName(QualifiedName src, int flags) {
      this(src.getNamespaceUri(), src.getName(), src, flags);
   }

   @Override
   public boolean hasFlag(int flag) {
      if ((flags & flag) != 0) {
         return true;
      }
      return super.hasFlag(flag);
   }

   public FlaggedQName(String nskey, String name2, QualifiedName src,
                       int flags) {
      super(nskey, name2, src);
      this.flags = flags;
   }
}
