/*
 * Declares only fifteen volatile long fields, each package-visible, and no methods.
 */
package unnamed;

class CacheLinePad {
    volatile long pad1, pad2, pad3, pad4, pad5, pad6, pad7, pad8,
                  pad9, pad10, pad11, pad12, pad13, pad14, pad15;
}
