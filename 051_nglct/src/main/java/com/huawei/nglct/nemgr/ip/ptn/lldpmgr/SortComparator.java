/*
 * Orders rows of neighbor data by numeric slot, then port, then path, parsing each field from
 * RowParams text to int. Rows with no slot value go toward the front, and parse failures are
 * logged and fall back to comparing slots alone.
 */
package com.huawei.nglct.nemgr.ip.ptn.lldpmgr;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.RowParams;

import java.io.Serializable;
import java.util.Comparator;

/**
 * <br>
 * 类描述: 排序函数类<br>
 */
class SortComparator implements Comparator, Serializable
{
    private static final long serialVersionUID = -6830446588940827004L;

    /**
     * Both arguments are cast to RowParams outside the try block, so an element of any other type
     * throws ClassCastException instead of being logged.
     */
    @Override
    public int compare(Object o1, Object o2)
    {
        // The first argument is checked before the second, so when it lacks a slot value the
        // result is -1 whatever the second holds.
        if ((o1 == null) || (((RowParams) o1).getParam("slotid") == null)
                || (((RowParams) o1).getParam("slotid").getValue() == null))
        {
            return -1;
        }
        if ((o2 == null) || (((RowParams) o2).getParam("slotid") == null)
                || (((RowParams) o2).getParam("slotid").getValue() == null))
        {
            return 1;
        }

        // Both start at -1 so the catch branch can still subtract them; a slot that failed to
        // parse stays -1.
        int slotid1 = -1;
        int slotid2 = -1;

        try
        {
            slotid1 = Integer.parseInt(((RowParams) o1).getParam("slotid").getValue());
            slotid2 = Integer.parseInt(((RowParams) o2).getParam("slotid").getValue());

            int portid1 = Integer.parseInt(((RowParams) o1).getParam("portid").getValue());
            int portid2 = Integer.parseInt(((RowParams) o2).getParam("portid").getValue());

            // Path breaks ties only when both rows carry it: (slot 1, port 2, path 5) against (1,
            // 2, 3) gives 2, while (1, 2) against (1, 4) gives -2.
            if ((null != ((RowParams) o1).getParam("pathid")) && (null
                    != ((RowParams) o2).getParam("pathid")))
            {
                int pathid1 = Integer.parseInt(((RowParams) o1).getParam("pathid").getValue());

                int pathid2 = Integer.parseInt(((RowParams) o2).getParam("pathid").getValue());

                if ((slotid1 == slotid2) && (portid1 == portid2))
                {
                    return pathid1 - pathid2;
                }
                else if ((slotid1 == slotid2) && (portid1 != portid2))
                {
                    return portid1 - portid2;
                }
                else
                {
                    return slotid1 - slotid2;
                }
            }
            else
            {
                if (slotid1 == slotid2)
                {
                    return portid1 - portid2;
                }

                return slotid1 - slotid2;
            }

        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("SortComparator failed!", e);
            return slotid1 - slotid2;
        }
    }
}
