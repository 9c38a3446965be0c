/*
 * Extends ReaderBase with fifteen volatile long fields and no methods, so every instance carries
 * that extra state.
 */
package unnamed;

class PaddedCounters extends ReaderBase
{
  volatile long pad1;

  volatile long pad2;

  volatile long pad3;

  volatile long pad4;

  volatile long pad5;

  volatile long pad6;

  volatile long pad7;

  volatile long pad8;

  volatile long pad9;

  volatile long pad10;

  volatile long pad11;

  volatile long pad12;

  volatile long pad13;

  volatile long pad14;

  volatile long pad15;
}
