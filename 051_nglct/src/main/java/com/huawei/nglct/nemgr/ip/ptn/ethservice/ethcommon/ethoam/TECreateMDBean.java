/*
 * Post-processes the reply to a maintenance-domain create command. The reply operations are
 * converted into outputData. When the create succeeded and produced at least one row, the name and
 * level from the request row are copied onto the first reply row.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon.ethoam;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

/**
 * [业务流程] 以太网管理域新建管理域实现
 * 
 */
public class TECreateMDBean extends TENEExplorerBean
{
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        // Unlike the MA beans, this conversion passes no filter error code list.
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList);
        Operation operation = (Operation) operationList.get(0);
        Output output = operation.getOutput(0);
        // The first fault of the first output must read "0" before any row is changed. A
        // non-numeric code makes parseInt throw NumberFormatException.
        int faultCode = Integer.parseInt(output.getFault(0).getCode());
        // The row count check keeps rowdatas[0] valid; a success reply with no rows is left as
        // converted.
        if (faultCode == 0 && outputData.getBussinessParams().getRowParamsCount() > 0)
        {
            RowParams inputrow = inputData.getBussinessParams().getRowParams(0);
            RowParams[] rowdatas = outputData.getBussinessParams().getRowParams();
            // The name and level are copied only when the request row has a non-null mdid value.
            // They are taken as given from the request, not checked against the NE.
            if (inputrow.getParam("mdid").getValue() != null)
            {
                rowdatas[0].addParam("mdname", inputrow
                        .getParam("mdname").getValue());
                rowdatas[0].addParam("mdlevel", inputrow
                        .getParam("mdlevel").getValue());
            }
        }
    }
}
