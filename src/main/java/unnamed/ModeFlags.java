/*
 * Integer mode constants: DEFAULT is zero and ALTERNATE sets the lowest bit.
 */
package unnamed;

public interface ModeFlags {

    int DEFAULT = 0x00;
    int ALTERNATE = 0x01;

}
