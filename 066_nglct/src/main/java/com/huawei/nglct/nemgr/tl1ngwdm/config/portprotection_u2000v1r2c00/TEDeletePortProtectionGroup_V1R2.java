/*
 * Variant of the port protection group deletion that sets the inherited bQueryAidAndType flag and
 * keeps a table from protection type to mod2 value. It replaces getSlotIDFromInputDdata with the
 * same slot recoding: each comma-separated number in a row's "slotid" param is parsed and added to
 * a set. Outside single-shelf status the number is recoded and written back into that param. Parse
 * failures are logged per row, and numbers added before the failure are kept.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.portprotection_u2000v1r2c00;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;

import java.util.HashMap;
import java.util.HashSet;

/**
 * delete port protection group
 * 
 */
public class TEDeletePortProtectionGroup_V1R2
        extends com.huawei.nglct.nemgr.tl1ngwdm.config.portprotection.TEDeletePortProtectionGroup
{
    /**
     * Keyed by protection type string, with the mod2 value as the entry; filled once in the
     * constructor.
     */
    private HashMap protectionTypeToMod2 = null;

    public TEDeletePortProtectionGroup_V1R2()
    {
        // Set before any inherited processing runs, since the flag is a field of the parent that
        // its own logic reads.
        bQueryAidAndType = true;
        // Three fixed entries map "OLP1+1" to "WDM", "INNER1+1" to "OCH" and "CLIENT1+1" to "OC".
        protectionTypeToMod2 = new HashMap();
        protectionTypeToMod2.put("OLP1+1", "WDM");
        protectionTypeToMod2.put("INNER1+1", "OCH");
        protectionTypeToMod2.put("CLIENT1+1", "OC");
    }

    /**
     * get the slotid From inputData; outside single-shelf mode the slotid param is rewritten
     * 
     * @param inputData
     * @return HashSet
     **/
    @Override
    protected HashSet getSlotIDFromInputDdata(Datainterface inputData)
    {
        // Rows without a "slotid" param add nothing; duplicate slot numbers across rows collapse
        // into one entry.
        HashSet set = new HashSet();
        BussinessParams businessparams = inputData.getBussinessParams();
        RowParams rowparams = null;
        Param tmpParam = null;
        int rowlen = businessparams.getRowParamsCount();
        for (int row = 0; row < rowlen; row++)
        {
            // 一行数据查找
            rowparams = businessparams.getRowParams(row);
            tmpParam = rowparams.getParam("slotid");
            if (null != tmpParam)
            {
                try
                {
                    // A value like "305,285" yields two pieces; an empty or non-numeric piece
                    // throws and jumps to the catch.
                    String[] slotidarr = tmpParam.getValue().split(",");
                    int numlen = slotidarr.length;
                    for (int num = 0; num < numlen; num++)
                    {
                        int slotID = Integer.parseInt(slotidarr[num]);
                        int shelf;
                        // When the system is in single-shelf status, the number goes into the set
                        // unchanged and the param is not rewritten.
                        if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance()
                                .getSysStauts())
                        {
                            // For 285, shelf is 2 and the remaining slot is 85.
                            shelf = slotID / 100;
                            slotID = slotID % 100;
                            // Slot 85 gives 85 + 40 + 1000 = 1125 with no shelf part; slot 5 on
                            // shelf 3 gives 5 + 300 = 305, the same as its input.
                            if (slotID>=80)
                            {
                                slotID = slotID+40+1000;
                            }
                            else
                            {
                                slotID = slotID + shelf * 100;
                            }
                            // The param is overwritten on every piece, so after the loop it holds
                            // only the last recoded number.
                            tmpParam.setValue(String.valueOf(slotID));
                        }
                        
                        set.add(new Integer(slotID));
                    }
                }
                catch (Exception e)
                {
                    // Only the current row stops; the outer loop goes on with the next row.
                    TELogFactory.getNormalLogger().error(
                        "TEDeletePortProtectionGroup.getSlotIDFromInputDdata() Exception!", e);
                }
            }
        }
        return set;
    }

}
