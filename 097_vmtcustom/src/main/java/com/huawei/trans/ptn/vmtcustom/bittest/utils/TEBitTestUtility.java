/*
 * Static helpers: one builds a lookup key from five numeric identifiers, and the others return
 * fixed zero or empty values.
 */
package com.huawei.trans.ptn.vmtcustom.bittest.utils;

public class TEBitTestUtility
{
    public static String getHashValue(int neid, int slotid, int portid, int vc4id, int vc12id)
    {
        // The numbers are appended with no separator, so (1, 2, 3, 4, 5) yields the key "12345".
        StringBuffer name = new StringBuffer();
        name.append(neid).append(slotid).append(portid).append(vc4id).append(vc12id);
        return name.toString();
    }
    
    public static int getNeID()
    {
        return 0;
    }
    
    public static int getSlotID()
    {
        return 0;
    }
    
    public static int getPortID()
    {
        return 0;
    }
    
    public static String getPortName()
    {
        return "";
    }
}
