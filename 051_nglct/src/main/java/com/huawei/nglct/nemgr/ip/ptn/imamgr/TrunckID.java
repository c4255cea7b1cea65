/*
 * Parses one enabled-trunk record from a device reply into a slot id, a trunk id and an enable
 * flag. Part names are matched ignoring case, and unknown names are skipped. TEImaTrunkStateBean
 * reads slotid and trunckid from these records to build its per-trunk query rows.
 */
package com.huawei.nglct.nemgr.ip.ptn.imamgr;

import com.huawei.uflight.qxprotocol.definitions.Part;

class TrunckID
{
    public int slotid;
    public int trunckid;
    public int enable;

    // 定义parser的方法用来解析part数组中的值给TrunckID的成员变量赋值
    static TrunckID parserTrunckIDByPart(Part[] parts)
    {
        // Any field whose part never appears keeps the default value 0.
        TrunckID trunck = new TrunckID();
        for (int i = 0; i < parts.length; i++)
        {
            if (parts[i].getName().equalsIgnoreCase("slotid"))
            {
                int slotid;
                try
                {
                    slotid = Integer.parseInt(parts[i].getValue());
                }
                catch (NumberFormatException e)
                {
                    // -1 is the failure marker, so a value that does not parse, or that parses to
                    // -1, makes the whole record null and the caller must check for that.
                    slotid = -1;
                }
                if (slotid == -1)
                {
                    return null;
                }
                trunck.slotid = slotid;
            }
            else if (parts[i].getName().equalsIgnoreCase("trunckid"))
            {
                int trunckid;
                try
                {
                    trunckid = Integer.parseInt(parts[i].getValue());
                }
                catch (NumberFormatException e)
                {
                    trunckid = -1;
                }
                if (trunckid == -1)
                {
                    return null;
                }
                trunck.trunckid = trunckid;
            }
            else if (parts[i].getName().equalsIgnoreCase("imaenable"))
            {
                int imaenable;
                try
                {
                    imaenable = Integer.parseInt(parts[i].getValue());
                }
                catch (NumberFormatException e)
                {
                    imaenable = -1;
                }
                if (imaenable == -1)
                {
                    return null;
                }
                trunck.enable = imaenable;
            }
        }
        return trunck;
    }
}
