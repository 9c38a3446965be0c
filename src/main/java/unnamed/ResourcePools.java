/*
 * Groups three SimplePool instances of capacity 256, two holding LinearRow and one holding
 * SolverVariable, plus a 32-slot SolverVariable array.
 */
package unnamed;

/** Contains all optimizable pools.  */
public class ResourcePools {
  Pools.Pool<LinearRow> glyphCache = new Pools.SimplePool<>(256);
  Pools.Pool<LinearRow> imageCache = new Pools.SimplePool<>(256);
  Pools.Pool<SolverVariable> layerCache = new Pools.SimplePool<>(256);
  SolverVariable[] layers = new SolverVariable[32];
}
