/*
 * Reduces path IDs from 1280 to 4096 to their low seven bits, so 1283 becomes 3.
 */
package com.huawei.trans.ptn.vmtperformance.impl.convert.asnconvert;

public class CommonUtil
{
    public static int nmToNePathID(int nmPathID)
    {
        if (nmPathID >= 1280 && nmPathID <= 4096)
        {
            return nmPathID & 0x7F;
        }

        return nmPathID;
    }
}
