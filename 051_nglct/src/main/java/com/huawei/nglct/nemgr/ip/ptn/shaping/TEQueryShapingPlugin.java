/*
 * Rebuilds the NE's stored shaping records from the rows of a query result, reading outputData
 * rather than inputData. When the result has a row array, all stored records are deleted first.
 * One new record is then created for each row that has a slotid, so the store afterwards holds
 * only what this result produced.
 */
package com.huawei.nglct.nemgr.ip.ptn.shaping;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TEWNEMgrBusinessInterface;
import com.huawei.nglct.po.embeddednemgrmo.policy.TEPortShapingMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

public class TEQueryShapingPlugin implements TEWNEMgrBusinessInterface
{
    public void perfomWNEMgrBussinessProcess(int neID, Datainterface inputData, Datainterface outputData)
    {
        TEErrInfoReturn errRet = new TEErrInfoReturn();

        // A missing result, business params or row array returns before the delete, leaving the
        // stored records as they were.
        if ((outputData == null) || (outputData.getBussinessParams() == null)
            || (outputData.getBussinessParams().getRowParams() == null))
        {
            return;
        }

        // 清空数据库
        TEShapingDBMgr.delAllShapingsFromDB(neID, errRet);

        for (RowParams row : outputData.getBussinessParams().getRowParams())
        {
            // Rows without a slotid param are skipped without parsing any of their values.
            if (row.getParam("slotid") != null)
            {
                String slotid = row.getParam("slotid").getValue();
                String subcard = "";
                if (row.getParam("subcard") != null)
                {
                    subcard = row.getParam("subcard").getValue();
                }
                String port = row.getParam("port").getValue();
                String cir = row.getParam("cir").getValue();
                String cbs = row.getParam("cbs").getValue();
                String pir = row.getParam("pir").getValue();
                String pbs = row.getParam("pbs").getValue();
                TEPortShapingMOPO shapingMO = new TEPortShapingMOPO();
                shapingMO.setSlotID(Integer.parseInt(slotid));
                // An absent or empty subcard leaves the record's subcard ID at its construction
                // value. Port and all four rates must parse as numbers.
                if ((null != subcard) && !("".equals(subcard)))
                {
                    shapingMO.setSubCardID(Integer.parseInt(subcard));
                }
                shapingMO.setPortID(Integer.parseInt(port));
                shapingMO.setCir(Long.parseLong(cir));
                shapingMO.setCbs(Long.parseLong(cbs));
                shapingMO.setPir(Long.parseLong(pir));
                shapingMO.setPbs(Long.parseLong(pbs));

                // 写入数据库
                TEShapingDBMgr.createShapingToDB(neID, shapingMO, errRet);
            }
        }
    }
}
