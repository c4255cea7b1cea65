/*
 * Packs and unpacks a multi-shelf slot value, with the shelf in bits 8 to 15 and the slot in bits
 * 0 to 7; for example, shelf 2 and slot 5 give 0x205 (517).
 */
package com.huawei.trans.inv_qlayer.util;

public class MultiShelfSlotUtil {
    public static int getShelfID(int multishelfslot)
    {
        return ((multishelfslot >> 8) & 0XFF);
    }
    
    public static int getSlotID(int multishelfslot)
    {
        return (multishelfslot & 0XFF);
    }
    
    public static int getMultiShelfSlotID(int shelfID, int slotID)
    {
        // slotID is not masked, so a slot above 255 spills into the shelf bits.
        int multishelfslot = slotID | (shelfID << 8);
        return multishelfslot;
    }
    
    /*
     * @Description:多框槽位号转内部ID
     *  低16位是槽位号，高16位框号<<16 | slot
     */
    public static int getNMBigSlotID(int multishelfslot) {
        // Moves the shelf up to bits 16 and above; for example, 517 (0x205) becomes 0x20005
        // (131077).
        return (getShelfID(multishelfslot) << 16) | getSlotID(multishelfslot);
    }
}
