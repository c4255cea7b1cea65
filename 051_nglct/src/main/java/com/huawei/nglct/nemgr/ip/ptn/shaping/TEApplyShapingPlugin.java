/*
 * Merges a configuration apply into the stored port shaping records of one NE. It reads the stored
 * records once. It lets each input row overwrite the rate fields of the records whose slot,
 * subcard and port match. It then deletes all stored records for the NE and writes the changed
 * list back. The read, the delete and every create share one TEErrInfoReturn, and no call's result
 * stops the later calls.
 */
package com.huawei.nglct.nemgr.ip.ptn.shaping;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TEWNEMgrBusinessInterface;
import com.huawei.nglct.po.embeddednemgrmo.policy.TEPortShapingMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

import java.util.List;

public class TEApplyShapingPlugin implements TEWNEMgrBusinessInterface
{
    public void perfomWNEMgrBussinessProcess(int neID, Datainterface inputData, Datainterface outputData)
    {
        TEErrInfoReturn errRet = new TEErrInfoReturn();

        // If the input, its business params or its row array is null, the method returns before
        // touching the store.
        if ((inputData == null) || (inputData.getBussinessParams() == null)
            || (inputData.getBussinessParams().getRowParams() == null))
        {
            return;
        }

        // 查看数据库
        List<TEPortShapingMOPO> shapingMOList = TEShapingDBMgr.getShapingFromDB(neID, errRet);

        // 比对并修改配置下载时指定的配置下载MO
        for (TEPortShapingMOPO shapingMO : shapingMOList)
        {
            // Every row is tried against every record, so if two rows match the same record, each
            // non-empty value from the later row wins.
            for (RowParams row : inputData.getBussinessParams().getRowParams())
            {
                setShapingMO(row, shapingMO);
            }
        }

        // 清空数据库
        TEShapingDBMgr.delAllShapingsFromDB(neID, errRet);

        for (TEPortShapingMOPO shapingMO : shapingMOList)
        {
            // 再次写入数据库
            TEShapingDBMgr.createShapingToDB(neID, shapingMO, errRet);
        }
    }

    /**
     * Copies the rate values from the row into the record only when the row's slot, subcard and
     * port equal the record's. Slot and port are parsed with Integer.parseInt, so a missing or
     * non-numeric value throws NumberFormatException. For example, a row with slotid "3", no
     * subcard, port "1", cir "1000" and an empty pbs, checked against a record with slot 3,
     * subcard -1 and port 1, sets cir to 1000 and leaves pbs unchanged.
     */
    private void setShapingMO(RowParams row, TEPortShapingMOPO shapingMO)
    {
        // A missing or empty subcard param leaves subcard at -1, so such a row matches only records
        // whose subcard ID is -1.
        String slotid = row.getParam("slotid").getValue();
        int subcard = -1;
        if ((null != row.getParam("subcard")) && !("".equals(row.getParam("subcard").getValue())))
        {
            subcard = Integer.parseInt(row.getParam("subcard").getValue());
        }
        String port = row.getParam("port").getValue();
        String cir = row.getParam("cir").getValue();
        String cbs = row.getParam("cbs").getValue();
        String pir = row.getParam("pir").getValue();
        String pbs = row.getParam("pbs").getValue();

        if ((shapingMO.getSlotID() == Integer.parseInt(slotid)) && (shapingMO.getPortID() == Integer.parseInt(port))
            && (shapingMO.getSubCardID() == subcard))
        {
            // A null or empty rate string leaves that field as stored, so a row may change any
            // subset of cir, cbs, pir and pbs.
            if ((cir != null) && !cir.isEmpty())
            {
                shapingMO.setCir(Long.parseLong(cir));
            }
            if ((cbs != null) && !cbs.isEmpty())
            {
                shapingMO.setCbs(Long.parseLong(cbs));
            }
            if ((pir != null) && !pir.isEmpty())
            {
                shapingMO.setPir(Long.parseLong(pir));
            }
            if ((pbs != null) && !pbs.isEmpty())
            {
                shapingMO.setPbs(Long.parseLong(pbs));
            }
        }
    }
}
