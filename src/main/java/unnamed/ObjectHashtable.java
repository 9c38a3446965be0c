/*
 * Implements a chained hash table that stores keys by identity and is also its own Enumeration
 * over those keys. put and getByIdentity compare keys with ==, while getByEquals compares with
 * equals, so equal but distinct keys occupy separate entries and getByEquals returns the first one
 * in the chain. elements() resets the shared cursor fields entry and index and returns this table,
 * so only one enumeration runs at a time, and hasMoreElements must be called before each
 * nextElement.
 */
package unnamed;

import java.util.Enumeration;

final class ObjectHashtable implements Enumeration
{
  public ObjectHashtable()
  {
    this(11);
  }

  public ObjectHashtable(int capacity)
  {
    if(capacity < 0) {
      throw new IllegalArgumentException("Illegal Capacity: " + capacity);
    }
    if(capacity == 0) {
      capacity = 1;
    }
    this.table = new Entry[capacity];
    // Capacity 0 becomes 1 with threshold (int)0.75 = 0, so the first put rehashes to 3 buckets;
    // the default 11 gives threshold 8.
    this.threshold = (int)(capacity * LOAD_FACTOR);
  }

  private void rehash()
  {
    Entry[] oldTable = this.table;
    int oldCapacity = oldTable.length;
    // Capacity grows to 2n+1, so 11 becomes 23 with threshold 17; entries are prepended, so those
    // that move into the same bucket end up in reverse order.
    int newCapacity = oldCapacity * 2 + 1;
    Entry[] newTable = new Entry[newCapacity];

    this.threshold = (int)(newCapacity * LOAD_FACTOR);
    this.table = newTable;

    for(int i = oldCapacity; i-- > 0; ) {
      for(Entry old = oldTable[i]; old != null; ) {
        Entry e = old;
        old = old.next;

        int index = (e.hash & 0x7FFFFFFF) % newCapacity;
        e.next = newTable[index];
        newTable[index] = e;
      }
    }
  }

  public Enumeration elements()
  {
    this.index = 0;
    this.entry = null;
    return this;
  }

  public void clear()
  {
    this.count = 0;
    this.index = 0;
    this.entry = null;
    for(int i = 0; i < this.table.length; i++) {
      this.table[i] = null;
    }
  }

  public Object put(Object key, Object value)
  {
    if(value == null) {
      // null values are rejected with a NullPointerException
      value.getClass();
    }

    Object old;

    Entry[] tab = this.table;
    int hash = key.hashCode();
    // Masking the sign bit keeps the index non-negative: hash -1 becomes 2147483647, and
    // 2147483647 % 11 = 1.
    int index = (hash & 0x7FFFFFFF) % tab.length;
    for(Entry e = tab[index]; e != null; e = e.next) {
      if((e.hash == hash) && (e.key == key)) {
        old = e.value;
        e.value = value;
        return old;
      }
    }

    if(this.count >= this.threshold) {
      rehash();

      // The table has changed size, so the bucket index must be recomputed before inserting.
      tab = this.table;
      index = (hash & 0x7FFFFFFF) % tab.length;
    }

    tab[index] = new Entry(hash, key, value, tab[index]);
    this.count += 1;
    return null;
  }

  @Override
  public boolean hasMoreElements()
  {
    if(this.entry != null) {
      return true;
    }
    while(this.index < this.table.length) {
      if((this.entry = this.table[this.index++]) != null) {
        return true;
      }
    }
    return false;
  }

  @Override
  public Object nextElement()
  {
    // Only hasMoreElements loads entry, so calling nextElement without calling it first throws
    // IllegalStateException.
    Entry e = this.entry;
    if(e == null) {
      throw new IllegalStateException();
    }
    Object key = e.key;
    this.entry = e.next;
    return key;
  }

  public Object getByEquals(String key)
  {
    Entry tab[] = this.table;

    int hash = key.hashCode();
    int index = (hash & 0x7FFFFFFF) % tab.length;
    for(Entry e = tab[index]; e != null; e = e.next) {
      if((e.hash == hash) && (e.key.equals(key))) {
        return e.value;
      }
    }
    return null;
  }

  public Object getByIdentity(String key)
  {
    Entry tab[] = this.table;

    int hash = key.hashCode();
    int index = (hash & 0x7FFFFFFF) % tab.length;
    for(Entry e = tab[index]; e != null; e = e.next) {
      if((e.hash == hash) && (e.key == key)) {
        return e.value;
      }
    }
    return null;
  }

  public int size()
  {
    return this.count;
  }

  private static class Entry
  {
    int hash;
    Object key;
    Object value;
    Entry next;

    protected Entry(int hash, Object key, Object value, Entry next)
    {
      this.hash = hash;
      this.key = key;
      this.value = value;
      this.next = next;
    }
  }

  private Entry[] table;
  private int count;
  private int threshold;
  private static final float LOAD_FACTOR = 0.75F;

  private Entry entry = null;
  private int index = 0;
}
