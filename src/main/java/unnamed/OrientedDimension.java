/*
 * A dependency node whose type follows the run's orientation. Its first update stores the value,
 * marks it resolved and notifies each dependent; later updates are ignored.
 */
package unnamed;

class OrientedDimension extends DependencyNode {
   public int offset;

   public OrientedDimension(WidgetRun run) {
      super(run);
      if (run instanceof HorizontalWidgetRun) {
         type = Type.HORIZONTAL_DIMENSION;
      } else {
         type = Type.VERTICAL_DIMENSION;
      }
   }

   @Override
   public void update(int runValue) {
      if (resolved)
         return;
      resolved = true;
      this.value = runValue;
      for (Dependency node : dependencies) {
         node.update(node);
      }
   }
}
