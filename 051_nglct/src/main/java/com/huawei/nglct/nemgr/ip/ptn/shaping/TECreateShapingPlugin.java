/*
 * Builds one new shaping record from each input row and stores it for the NE through
 * TEShapingDBMgr.createShapingToDB. Nothing is compared with records already stored.
 */
package com.huawei.nglct.nemgr.ip.ptn.shaping;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TEWNEMgrBusinessInterface;
import com.huawei.nglct.po.embeddednemgrmo.policy.TEPortShapingMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

/**
 * 新建端口策略参数配置，并将其写入数据库
 */
public class TECreateShapingPlugin implements TEWNEMgrBusinessInterface
{
    public void perfomWNEMgrBussinessProcess(int neID, Datainterface inputData, Datainterface outputData)
    {
        TEErrInfoReturn errRet = new TEErrInfoReturn();

        // Null input, business params or row array means nothing is written.
        if ((inputData == null) || (inputData.getBussinessParams() == null)
            || (inputData.getBussinessParams().getRowParams() == null))
        {
            return;
        }

        // Slot, port and all four rates are required in every row. Integer.parseInt or
        // Long.parseLong throws NumberFormatException on a null or non-numeric value, which ends
        // the loop and leaves the earlier rows already written.
        for (RowParams rows : inputData.getBussinessParams().getRowParams())
        {
            String slotid = rows.getParam("slotid").getValue();
            String port = rows.getParam("port").getValue();
            String cir = rows.getParam("cir").getValue();
            String cbs = rows.getParam("cbs").getValue();
            String pir = rows.getParam("pir").getValue();
            String pbs = rows.getParam("pbs").getValue();
            TEPortShapingMOPO shapingMO = new TEPortShapingMOPO();
            shapingMO.setSlotID(Integer.parseInt(slotid));
            Param param = rows.getParam("subcard");//子卡id
            // An absent or empty subcard param skips setSubCardID, so the record keeps the subcard
            // ID it had from construction.
            if (null != param && !("".equals(param.getValue())))
            {
                shapingMO.setSubCardID(Integer.parseInt(param.getValue()));
            }
            shapingMO.setPortID(Integer.parseInt(port));
            shapingMO.setCir(Long.parseLong(cir));
            shapingMO.setCbs(Long.parseLong(cbs));
            shapingMO.setPir(Long.parseLong(pir));
            shapingMO.setPbs(Long.parseLong(pbs));

            TEShapingDBMgr.createShapingToDB(neID, shapingMO, errRet);
        }
    }

}
