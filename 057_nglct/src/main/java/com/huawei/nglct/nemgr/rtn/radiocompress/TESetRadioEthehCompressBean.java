/*
 * Adds a readable queue name to each row of the reply handled by the inherited logging write
 * handler, mapping the numeric queueno of each row onto a fixed list of eight class names.
 */
package com.huawei.nglct.nemgr.rtn.radiocompress;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.genfunctionbean.TEGenCommonWriteLogImpl;

import java.util.ArrayList;

public class TESetRadioEthehCompressBean extends TEGenCommonWriteLogImpl
{
    /**
     * Indexed by queue number minus one, so 1 maps to CS7 and 8 maps to BE; queueno must lie in 1
     * to 8.
     */
    private String[] queueNames = { "CS7", "CS6", "EF", "AF4", "AF3","AF2","AF1","BE"};
    @Override
    public void handleMessage(int neid, ArrayList operationList,
            SubFunc subfunc, ArrayList filterErrorCodeList)
    {
        super.handleMessage(neid, operationList, subfunc, filterErrorCodeList);
        BussinessParams bussinessParams = outputData.getBussinessParams();
        int rowCount = bussinessParams.getRowParamsCount();
        for(int i =0; i < rowCount; i++){
            RowParams rowParas = bussinessParams.getRowParams(i);
            // Stops at the first row without queueno, so later rows get no queueName.
            if(rowParas.getParam("queueno")==null) break;
            String queueno = rowParas.getParam("queueno").getValue();
            Integer queueNo = Integer.parseInt(queueno);
            rowParas.addParam("queueName", queueNames[queueNo-1]);
        }
    }
}
