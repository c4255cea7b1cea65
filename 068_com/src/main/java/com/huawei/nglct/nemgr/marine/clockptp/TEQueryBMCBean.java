/*
 * Queries PTP time attributes and keeps the NE name in step with the NE list. getOperation reuses
 * the parent's operations and turns off subrack conversion on the slotid part of each
 * NSCMD_CFG_GET_PTPTIMEATTR operation. After the reply, handleMessage converts the results and
 * copies the NE name between the first row and the NE held by TENEListMgr.
 */
package com.huawei.nglct.nemgr.marine.clockptp;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

/**
 * PTP_BMC外端口时钟失步线路亮灯配置查询
 */
public class TEQueryBMCBean extends TENEClockWriteLogBean
{
    /**
     * Takes the list built by TENEClockWriteLogBean unchanged except for that flag; a null list
     * from the parent is returned as null, and operations with other names are left untouched. The
     * name match ignores case.
     */
    public ArrayList getOperation(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData)
    {
        ArrayList operationList = super.getOperation(neid, subFunc, inputData,
                memeryData);
        if (null == operationList)
        {
            return null;
        }
        Operation operation = null;
        
        for (int i = operationList.size() - 1; i >= 0; i--)
        {
            operation = (Operation) operationList.get(i);
            if (operation.getName().equalsIgnoreCase("NSCMD_CFG_GET_PTPTIMEATTR"))
            {
                operation.getInput().getPart("slotid").setSubrackConvertFlag(false);  
            }
        }
        
        return operationList;
    }
    
    /**
     * 查询数据的转换，并同步网元名称
     */
    public void handleMessage(int neid, ArrayList operationList,
            SubFunc subfunc, ArrayList filterErrorCodeList)
    {
        outputData = TEDataConverter.convertToDatainterface(neid,
                subfunc,
                operationList,
                filterErrorCodeList);
        Operation operation = (Operation) operationList.get(0);
        Output output = operation.getOutput(0);
        // Only the first operation's first fault decides the outcome: the code must parse to 0 and
        // at least one row must exist. A non-numeric code makes parseInt throw
        // NumberFormatException.
        if (0 == Integer.parseInt(output.getFault(0).getCode())
                && outputData.getBussinessParams().getRowParamsCount() > 0)
        {
            RowParams rowdata = outputData.getBussinessParams()
                    .getRowParams(0);
            TENE ne = TENEListMgr.getInstance().getNE(neid);
            Param neNameParam = rowdata.getParam("neName");
            // When neName is present, its trimmed value is stored on the NE and then written back
            // from the NE, so row and NE list agree. Without it, the row gets the NE's current
            // name added.
            if (null != neNameParam)
            {
                ne.setNEName(neNameParam.getValue().trim());
                neNameParam.setValue(ne.getNEName());
            }
            else
            {
                rowdata.addParam("neName", ne.getNEName());
            }
        }
    }
}
