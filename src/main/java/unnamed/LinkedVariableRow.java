/*
 * Holds one sparse row of coefficients keyed by solver variable. The entries live in parallel slot
 * arrays that serve two roles: a doubly linked list, and a 16-bucket hash on id chained through
 * chainNext. addVariable and updateVariable go through indexOf. They either change a value in
 * place or take a free slot via insertEntry, which links the entry into both the list and its
 * bucket; removeVariable undoes both. A new entry goes after the last entry with a smaller id,
 * which keeps the list in ascending id order. Values within epsilon of zero are removed rather
 * than stored. Each insert and removal also adjusts the variable's usageInRowCount and, through
 * addToRow and removeFromRow, its tie to the owning row.
 */
package unnamed;

import java.util.Arrays;

public class LinkedVariableRow implements LinearRow.RowVariables {
  private static float epsilon = 0.001f;
  private static final boolean ENABLE_TRACE = false;
  private static final boolean ENABLE_CHECKS = true;

  /**
   * Marks a free slot, a missing list link, and a failed lookup.
   */
  private final int unsetIndex = -1;

  // Array capacity (grows as needed)
  private int capacity = 16;
  // Hash table size for fast lookup
  private int hashSize = 16;

  // Hash table: maps hash(variableId) -> chain of indices
  int[] hashHeads = new int[hashSize];

  // Chain links for handling hash collisions
  int[] chainNext = new int[capacity];

  // Parallel arrays storing entry data
  int[] variableIds = new int[capacity];
  float[] values = new float[capacity];
  int[] prevLinks = new int[capacity];
  int[] nextLinks = new int[capacity];

  // Sorted linked list state
  int size = 0;
  /**
   * Slot of the list head; -1 when the row is empty.
   */
  int firstIndex = -1;

  // Reference back to parent row
  private final LinearRow cache;
  /**
   * Its layers array maps a stored id back to its SolverVariable for getVariable, updateFromRow
   * and toString.
   */
  protected final ResourcePools variables;

  /**
   * New slots are marked free and unchained; hashHeads keeps its size, since buckets depend only
   * on hashSize.
   */
  private void grow() {
    int newCapacity = capacity * 2;
    variableIds = Arrays.copyOf(variableIds, newCapacity);
    values = Arrays.copyOf(values, newCapacity);
    prevLinks = Arrays.copyOf(prevLinks, newCapacity);
    nextLinks = Arrays.copyOf(nextLinks, newCapacity);
    chainNext = Arrays.copyOf(chainNext, newCapacity);
    for (int i = capacity; i < newCapacity; i++) {
      variableIds[i] = unsetIndex;
      chainNext[i] = -1;
    }
    capacity = newCapacity;
  }

  LinkedVariableRow(LinearRow row, ResourcePools variables) {
    this.cache = row;
    this.variables = variables;
    clear();
  }

  /**
   * Linear scan for a slot whose id is unset; addVariable grows the arrays beforehand, so a slot
   * is found there.
   */
  private int findFreeSlot() {
    for (int i = 0; i < capacity; i++) {
      if (variableIds[i] == unsetIndex) return i;
    }
    return unsetIndex;
  }

  /**
   * Appends the entry at the tail of its bucket's chain and terminates the chain at it.
   */
  private void addToHashBucket(SolverVariable variable, int entryIndex) {
    int hash = variable.id % hashSize;
    int bucketHead = hashHeads[hash];
    if (bucketHead != -1) {
      int traverse = bucketHead;
      while (chainNext[traverse] != -1) {
        traverse = chainNext[traverse];
      }
      chainNext[traverse] = entryIndex;
    } else {
      hashHeads[hash] = entryIndex;
    }
    chainNext[entryIndex] = -1;
  }

  private void dumpHashTable() {
    for (int i = 0; i < hashSize; i++) {
      if (hashHeads[i] != -1) {
        String toPrint = hashCode() + " hash [" + i + "] => ";
        int traverse = hashHeads[i];
        boolean done = false;
        while (!done) {
          toPrint += " " + variableIds[traverse];
          traverse = chainNext[traverse];
          if (traverse == -1) {
            done = true;
          }
        }
        System.out.println(toPrint);
      }
    }
  }

  /**
   * Inserts a new entry after the given entry of the sorted list, or at its head when none is given.
   */
  private void insertEntry(int afterIndex, SolverVariable variable, float value) {
    // initEntry runs first, so size already counts the new entry when the list is relinked.
    int newEntryIndex = findFreeSlot();
    initEntry(newEntryIndex, variable, value);
    if (afterIndex != unsetIndex) {
      prevLinks[newEntryIndex] = afterIndex;
      nextLinks[newEntryIndex] = nextLinks[afterIndex];
      nextLinks[afterIndex] = newEntryIndex;
    } else {
      prevLinks[newEntryIndex] = -1;
      if (size > 0) {
        nextLinks[newEntryIndex] = firstIndex;
        firstIndex = newEntryIndex;
      } else {
        nextLinks[newEntryIndex] = -1;
      }
    }
    // Completes the doubly linked splice by pointing the successor back at the new entry.
    int nextIndex = nextLinks[newEntryIndex];
    if (nextIndex != -1) {
      prevLinks[nextIndex] = newEntryIndex;
    }
    addToHashBucket(variable, newEntryIndex);
  }

  /**
   * Matches chain entries by variableIds, so it must run while the slot still holds the id;
   * removeVariable calls it before freeing the slot.
   */
  private void removeFromHashBucket(SolverVariable variable) {
    int targetId = variable.id;
    int hash = targetId % hashSize;
    int entryIndex = hashHeads[hash];
    if (entryIndex == unsetIndex) {
      return;
    }
    if (variableIds[entryIndex] == targetId) {
      hashHeads[hash] = chainNext[entryIndex];
      chainNext[entryIndex] = -1;
      return;
    }
    while (entryIndex != unsetIndex) {
      int prev = entryIndex;
      entryIndex = chainNext[entryIndex];
      if (entryIndex != unsetIndex && variableIds[entryIndex] == targetId) {
        chainNext[prev] = chainNext[entryIndex];
        chainNext[entryIndex] = -1;
        return;
      }
    }
  }

  /**
   * Fills the slot and registers the variable with the row; callers then link the slot into the
   * list and the hash.
   */
  private void initEntry(int index, SolverVariable variable, float value) {
    variableIds[index] = variable.id;
    values[index] = value;
    prevLinks[index] = unsetIndex;
    nextLinks[index] = unsetIndex;
    variable.addToRow(cache);
    variable.usageInRowCount++;
    size++;
  }

  @Override
  public void invert() {
    int count = size;
    int entryIndex = firstIndex;
    for (int i = 0; i < count; i++) {
      values[entryIndex] *= -1;
      entryIndex = nextLinks[entryIndex];
      if (entryIndex == unsetIndex) {
        break;
      }
    }
  }

  @Override
  public int getCount() {
    return size;
  }

  @Override
  public boolean contains(SolverVariable variable) {
    return indexOf(variable) != unsetIndex;
  }

  /**
   * The bucket is id % 16, so ids 3 and 35 share a chain and are told apart by variableIds.
   */
  @Override
  public int indexOf(SolverVariable variable) {
    int variableCount = size;
    if (variableCount == 0) return -1;
    int targetId = variable.id;
    int hash = targetId % hashSize;
    int linkIndex = hashHeads[hash];
    if (linkIndex == -1) return -1;
    if (variableIds[linkIndex] == targetId) {
      return linkIndex;
    }
    while (true) {
      linkIndex = chainNext[linkIndex];
      if (linkIndex == -1 || variableIds[linkIndex] == targetId) {
        break;
      }
    }
    if (linkIndex != -1 && variableIds[linkIndex] == targetId) return linkIndex;
    return -1;
  }

  @Override
  public void clear() {
    // Each listed variable is detached from the row before the slots are wiped; from the
    // constructor, size is 0 and this loop does nothing.
    int count = size;
    for (int i = 0; i < count; i++) {
      SolverVariable variable = getVariable(i);
      if (variable != null) {
        variable.removeFromRow(cache);
      }
    }

    // Only ids and chain links are reset; values and list links are overwritten by initEntry when
    // a slot is reused.
    for (int j = 0; j < capacity; j++) {
      variableIds[j] = unsetIndex;
      chainNext[j] = -1;
    }
    for (int i = 0; i < hashSize; i++) {
      hashHeads[i] = -1;
    }
    this.size = 0;
    this.firstIndex = unsetIndex;
  }

  @Override
  public int sizeInBytes() {
    return 0;
  }

  /**
   * Walks the list from the head, so the cost grows with index; an out-of-range index gives 0.
   */
  @Override
  public float getValueAt(int index) {
    int variableCount = size;
    int linkIndex = firstIndex;
    for (int i = 0; i < variableCount; i++) {
      if (i == index) {
        return values[linkIndex];
      }
      linkIndex = nextLinks[linkIndex];
      if (linkIndex == unsetIndex) {
        break;
      }
    }
    return 0;
  }

  @Override
  public void divideByAmount(float amount) {
    int variableCount = size;
    int linkIndex = firstIndex;
    for (int i = 0; i < variableCount; i++) {
      values[linkIndex] /= amount;
      linkIndex = nextLinks[linkIndex];
      if (linkIndex == unsetIndex) {
        break;
      }
    }
  }

  @Override
  public float updateFromRow(LinearRow row, boolean removeFromDefinition) {
    float value = getValue(row.pivot);
    removeVariable(row.pivot, removeFromDefinition);
    LinkedVariableRow rowVariables = (LinkedVariableRow) row.variables;
    int count = rowVariables.getCount();

    // j scans raw slots of the other row, skipping free ones, until count occupied slots have been
    // used.
    for (int i = 0, j = 0; i < count; j++) {
      int varIndex = rowVariables.variableIds[j];
      if (varIndex != -1) {
        float actualValue = rowVariables.values[j];
        SolverVariable var = variables.layers[varIndex];
        updateVariable(var, actualValue * value, removeFromDefinition);
        i++;
      }
    }
    return value;
  }

  @Override
  public String toString() {
    String result = hashCode() + " { ";
    int count = size;
    for (int i = 0; i < count; i++) {
      SolverVariable variable = getVariable(i);
      if (variable == null) {
        continue;
      }
      result += variable + " = " + getValueAt(i) + " ";
      int p = indexOf(variable);
      result += "[p: ";
      if (prevLinks[p] != -1) {
        result += variables.layers[variableIds[prevLinks[p]]];
      } else {
        result += "none";
      }
      result += ", n: ";
      if (nextLinks[p] != -1) {
        result += variables.layers[variableIds[nextLinks[p]]];
      } else {
        result += "none";
      }
      result += "]";
    }
    result += " }";
    return result;
  }

  @Override
  public SolverVariable getVariable(int index) {
    int variableCount = size;
    if (variableCount == 0) {
      return null;
    }
    int linkIndex = firstIndex;
    for (int i = 0; i < variableCount; i++) {
      if ((i == index) && (linkIndex != unsetIndex)) {
        return variables.layers[variableIds[linkIndex]];
      }
      linkIndex = nextLinks[linkIndex];
      if (linkIndex == unsetIndex) {
        break;
      }
    }
    return null;
  }

  @Override
  public float getValue(SolverVariable variable) {
    int index = indexOf(variable);
    if (index != unsetIndex) {
      return values[index];
    }
    return 0f;
  }

  @Override
  public float removeVariable(SolverVariable variable, boolean removeFromDefinition) {
    int index = indexOf(variable);
    if (index == unsetIndex) {
      return 0;
    }
    // Runs before the slot is marked free, because the bucket search matches on variableIds.
    removeFromHashBucket(variable);
    float value = values[index];
    if (firstIndex == index) {
      firstIndex = nextLinks[index];
    }
    variableIds[index] = unsetIndex;
    if (prevLinks[index] != unsetIndex) {
      nextLinks[prevLinks[index]] = nextLinks[index];
    }
    if (nextLinks[index] != unsetIndex) {
      prevLinks[nextLinks[index]] = prevLinks[index];
    }
    size--;
    variable.usageInRowCount--;
    // usageInRowCount is always decremented, but the row link is dropped only on request.
    if (removeFromDefinition) {
      variable.removeFromRow(cache);
    }
    return value;
  }

  @Override
  public void addVariable(SolverVariable variable, float value) {
    // With epsilon 0.001, adding 0.0005 removes the variable instead of storing it.
    if (value > -epsilon && value < epsilon) {
      removeVariable(variable, true);
      return;
    }
    // With no entries, every slot is free, so slot 0 is used and set as head directly.
    if (size == 0) {
      initEntry(0, variable, value);
      addToHashBucket(variable, 0);
      firstIndex = 0;
      return;
    }
    int index = indexOf(variable);
    if (index == unsetIndex) {
      // new entry
      if (size + 1 >= capacity) {
        grow();
      }
      int count = size;
      int ci = firstIndex;
      int previousIndex = unsetIndex;

      for (int i = 0; i < count; i++) {
        if (variableIds[ci] == variable.id) {
          values[ci] = value;
          return;
        }
        // Ends as the last entry with a smaller id, or unset when the new id is the smallest.
        if (variableIds[ci] < variable.id) {
          previousIndex = ci;
        }
        ci = nextLinks[ci];
        if (ci == unsetIndex) {
          break;
        }
      }
      insertEntry(previousIndex, variable, value);
    } else {
      // update existing entry
      values[index] = value;
    }
  }

  @Override
  public void display() {
    int count = size;
    System.out.print("{ ");
    for (int i = 0; i < count; i++) {
      SolverVariable variable = getVariable(i);
      if (variable == null) {
        continue;
      }
      System.out.print(variable + " = " + getValueAt(i) + " ");
    }
    System.out.println(" }");
  }

  /**
   * Adds a delta rather than setting a value and ignores deltas within epsilon. For example, 0.5
   * plus -0.4995 leaves 0.0005, which is zeroed and removed.
   */
  @Override public void updateVariable(
      SolverVariable variable, float whatValue, boolean removeFromDefinition) {
    if (whatValue > -epsilon && whatValue < epsilon) {
      return;
    }
    int index = indexOf(variable);
    if (index == unsetIndex) {
      addVariable(variable, whatValue);
    } else {
      values[index] += whatValue;
      if (values[index] > -epsilon && values[index] < epsilon) {
        values[index] = 0f;
        removeVariable(variable, removeFromDefinition);
      }
    }
  }
}
