/*
 * Replaces the parent's operation list with NSCMD_CFG_SET_PORTCLKSYNCENABLE operations that set
 * port clock sync to 0. One operation is built for each row whose clockSourceType is "-1" and
 * whose slot holds board type 0x8a9. The port comes from the digits in the clock name, and rows
 * that fail either test add nothing.
 */
package com.huawei.nglct.nemgr.marine.clock;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

public class TESetClockPortSyncEnable extends TENEClockWriteLogBean
{
    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData)
    {
        // A missing param, a non-numeric slotid or a null operation from the factory throws. Any
        // such exception is logged and null is returned, never a partial list.
        try
        {
            ArrayList operationList = new ArrayList();

            RowParams[] rowParamsArr = inputData.getBussinessParams()
                    .getRowParams();
            Operation operation = null;
            Input input = null;
            int i = 0;
            int len = rowParamsArr.length;
            for (i = 0; i < len; i++)
            {
                RowParams rowParams = rowParamsArr[i];
                String clockSourceType = rowParams.getParam("clockSourceType")
                        .getValue();
                String slotID = rowParams.getParam("slotid").getValue();
                int boardType = TEConfigurationDataMgr.getInstance()
                        .getBoardType(neid, Integer.valueOf(slotID).intValue());
                if (clockSourceType.equalsIgnoreCase("-1")
                        && boardType == 0x8a9)
                {
                    // the port number is the digits after the last '-' of the clock name
                    String clockname = rowParams.getParam("clockname")
                            .getValue();
                    // If the name has no '-', beginIndex is -1 and the leading digits are used.
                    int beginIndex = clockname.lastIndexOf("-");
                    int endIndex = beginIndex + 1;
                    while (endIndex < clockname.length()
                            && Character.isDigit(clockname.charAt(endIndex)))
                    {
                        endIndex++;
                    }
                    // For example, "A-12B" gives beginIndex 1 and port "12". A name ending in "-"
                    // gives an empty port.
                    String port = clockname.substring(beginIndex + 1, endIndex);
                    operation = TECreateObjectFactory.getOperation(neid,
                            "NSCMD_CFG_SET_PORTCLKSYNCENABLE");
                    input = operation.getInput();
                    input.setPartValue("slotid", slotID);
                    input.setPartValue("subslotid", "255");
                    input.setPartValue("port", port);
                    input.setPartValue("W32PORT_ATTR_SYNCLOCKENABLE", "0");
                    operationList.add(operation.clone());
                }
            }
            return operationList;
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
        }
        return null;
    }
}
