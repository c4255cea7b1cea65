package com.huawei.trans.util.convert;

/**
 * 
 * Title: TESlotUtil Description: TESlotUtil 
 *  
 */
public class TESlotUtil
{

    /** BOARD_OFFSET */
    public static final int BOARD_OFFSET = 0x10000;

    /** GET_NESOFT_VER_BID_WEX */
    public static final String GET_NESOFT_VER_BID_WEX = "NSCMD_SFTM_GET_NESOFT_VER_BID_WEX";

    private TESlotUtil()
    {

    }

    /**
     * get sub slot id from port id
     * @param portID
     * @return
     */
    public static int getSubSlotIDbyPortID(int portID)
    {
        // The arithmetic shift keeps the sign, so a port with the top bit set gives a negative sub
        // slot; for example 0x81000000 gives -127.
        return (portID & 0XFF000000) >> 24;
    }

    /**
     * get small board slot id
     * @param neID
     * @param slotID
     * @return
     */
    public static int getSlotIDFromSlot(int neID, int slotID)
    {
        // neID is not used; the result is the same as bigSlotToSmall.
        return slotID % 0x10000;
    }

    /**
     * generate cnemgr slot id
     * @param shelfID
     * @param slotID
     * @return
     */
    public static int neToSlotIDNM(int shelfID, int slotID)
    {
        if (shelfID > 0)
        {
            // For example shelf 2, slot 7 gives 0x20007; bigSlotToSmall and getRelativeShelfID
            // give back 7 and 2 for slot values below 0x10000.
            return shelfID * BOARD_OFFSET + slotID;
        }
        else
        {
            // A shelf of zero or below keeps the plain slot id, so shelf 0 and no shelf encode the
            // same way.
            return slotID;
        }
    }

    /**
     * convert integer to int data type
     * @param value
     * @return
     */
    public static int convertShelfID(Integer value)
    {
        // A null shelf is treated as shelf 0.
        return value == null ? 0 : value.intValue();
    }

    /**
     * from box slot convert to slot
     * @param slotID
     * @return
     */
    public static int bigSlotToSmall(int slotID)
    {
        return slotID % BOARD_OFFSET;
    }

    /**
     * from cnemgr slot to get shelf id
     * @param cnemgrSlotID
     * @return
     */
    public static int getRelativeShelfID(int cnemgrSlotID)
    {
        return cnemgrSlotID / BOARD_OFFSET;
    }
}
