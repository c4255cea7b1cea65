/*
 * Builds the set of slot numbers named in the "slotid" parameter of each input row, for deleting
 * port protection groups. Each row's value is split on commas and each piece parsed as an integer.
 * When the system is not in single-shelf status, each number is recoded from shelf and slot before
 * it is added, and the row's "slotid" param is overwritten with the recoded value. A row whose
 * value fails to parse is logged and skipped from that piece on, while numbers already added stay
 * in the set.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.portprotection_u2000v1r2c00;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nemgr.tl1ngwdm.config.portprotection.TEDeletePortProtectionGroupSuperbean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;

import java.util.HashSet;

/* 
 * delete port protection group
 */
public class TEDeletePortProtectionGroup extends TEDeletePortProtectionGroupSuperbean
{

    /**
     * get the slotid From inputData; outside single-shelf mode the slotid param is rewritten
     * @param inputData
     * @return HashSet
     */
    @Override
    protected HashSet getSlotIDFromInputDdata(Datainterface inputData)
    {
        // The set removes duplicates, so two rows naming the same slot give one entry; rows with
        // no "slotid" param add nothing.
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
                   
                    // One param may carry several slots, such as "5,7"; each piece must be a plain
                    // integer, and a blank or non-numeric piece throws to the catch below.
                    String[] slotidarr = tmpParam.getValue().split(",");
                    int numlen = slotidarr.length;
                    for (int num = 0; num < numlen; num++)
                    {
                        int slotID = Integer.parseInt(slotidarr[num]);
                        int shelf;
                        
                        // In single-shelf status the parsed number is used as it is and the param
                        // is left unchanged.
                        if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance()
                                .getSysStauts())
                        {
                            // The hundreds give the shelf and the last two digits give the slot,
                            // so 285 splits into shelf 2 and slot 85.
                            shelf = slotID / 100;
                            slotID = slotID % 100;
                            // Slots 80 and above become 1040 plus the slot, dropping the shelf:
                            // slot 85 on shelf 2 becomes 1125. Below 80 the shelf is added back,
                            // so 305 stays 305.
                            if (slotID>=80)
                            {
                                slotID = slotID+40+1000;
                            }
                            else
                            {
                                slotID = slotID + shelf * 100;
                            }
                            // Each pass writes the whole param, so after a list like "305,285" the
                            // param holds only the last value, "1125", while the set holds both
                            // 305 and 1125.
                            tmpParam.setValue(String.valueOf(slotID));
                        }
                        set.add(new Integer(slotID));
                    }
                }
                catch (Exception e)
                {
                    TELogFactory.getNormalLogger().error(
                        "TEDeletePortProtectionGroup.getSlotIDFromInputDdata() Exception!", e);
                }
            }
        }
        return set;
    }

}
