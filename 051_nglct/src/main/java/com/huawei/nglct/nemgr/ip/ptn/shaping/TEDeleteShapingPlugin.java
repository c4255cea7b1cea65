/*
 * Deletes the stored shaping records that match the input rows on slot, subcard and port. The
 * stored list is read once. Each row then scans that whole list and passes every match to
 * TEShapingDBMgr.delShapingFromDB.
 */
package com.huawei.nglct.nemgr.ip.ptn.shaping;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TEWNEMgrBusinessInterface;
import com.huawei.nglct.po.embeddednemgrmo.policy.TEPortShapingMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

import java.util.List;

public class TEDeleteShapingPlugin implements TEWNEMgrBusinessInterface
{
    public void perfomWNEMgrBussinessProcess(int neID, Datainterface inputData, Datainterface outputData)
    {
        TEErrInfoReturn errRet = new TEErrInfoReturn();

        if ((inputData == null) || (inputData.getBussinessParams() == null)
            || (inputData.getBussinessParams().getRowParams() == null))
        {
            return;
        }

        // Deletions do not change this list, so each later row still scans every record that was
        // read here.
        List<TEPortShapingMOPO> exsitShapingList = TEShapingDBMgr.getShapingFromDB(neID, errRet);

        for (RowParams rows : inputData.getBussinessParams().getRowParams())
        {
            String slotid = rows.getParam("slotid").getValue();
            int subcard = -1;
            if ((null != rows.getParam("subcard")) && !("".equals(rows.getParam("subcard").getValue())))
            {
                subcard = Integer.parseInt(rows.getParam("subcard").getValue());
            }
            String port = rows.getParam("port").getValue();
            for (TEPortShapingMOPO shaping : exsitShapingList)
            {
                // Slot and port are compared as text against the decimal form of the record's IDs.
                // For example, "03" does not equal String.valueOf(3), which is "3", so that row
                // matches nothing.
                if (slotid.equals(String.valueOf(shaping.getSlotID())) && port.equals(String.valueOf(shaping.getPortID())))
                {
                    // The subcard is compared as a number. A row without a subcard (-1) matches
                    // only records whose subcard ID is -1.
                    if (subcard != shaping.getSubCardID())
                    {
                        continue;
                    }
                    // 查找到了，再进行删除
                    TEShapingDBMgr.delShapingFromDB(neID, shaping, errRet);
                }
            }
        }
    }
}
