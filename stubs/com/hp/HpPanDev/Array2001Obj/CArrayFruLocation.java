// Stand-in for the array object model's FRU location; written from its callers in this repo.
package com.hp.HpPanDev.Array2001Obj;

/**
 * Location of a disk: M/D<slot> in enclosure 0 (the main enclosure), E<enclosure>/D<slot> in
 * the others. Slot 0 and negative values are not valid locations.
 */
public class CArrayFruLocation {

    private final int enclosure;
    private final int slot;

    public CArrayFruLocation(int loop, int enclosure, int slot) {
        if (loop < 0 || enclosure < 0 || slot <= 0) {
            throw new IllegalArgumentException("Not a disk location: loop " + loop
                + ", enclosure " + enclosure + ", slot " + slot);
        }
        this.enclosure = enclosure;
        this.slot = slot;
    }

    public String getString() {
        return (enclosure == 0 ? "M" : "E" + enclosure) + "/D" + slot;
    }
}
