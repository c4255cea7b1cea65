/*
 * Replaces the inherited data handling with a synchronization-class query for the clock slot named
 * in input row 0. The NSCMD_CFG_GET_SYN_CLASS operation gets that slot value, a clone of it is
 * sent, and the inherited handleclockidlist parses the reply. A nonzero code at either step
 * becomes the output error message and stops processing.
 */
package com.huawei.nglct.nemgr.sdh.clock_u2kv1r7c00;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.List;

/**
 * 同步网络查询
 * 
 */
public class TEQueryClockNetBean extends com.huawei.nglct.nemgr.sdh.clock_v2r8c01.TEQueryClockNetBean {
    
    @Override
    protected void handleData(Datainterface otheroutputData) {
        //首先获取时钟的槽位号
        Param clockpara = inputData.getBussinessParams().getRowParams( 0).getParam("clockslotno");
        List<Operation> operationList = new ArrayList<Operation>();
        Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_SYN_CLASS");
    
        Input input = oper.getInput();
        Part[] partArr = input.getPart();
    
        // Sets every input part named clockslotno; other parts keep their defaults.
        for(Part part :partArr)
        {
            String partName = part.getName();
            if (partName.equals("clockslotno"))
            {
                part.setValue(clockpara.getValue());
            }
        }
    
        // The clone is what gets sent and later parsed, so the responses are read from the list
        // entry, not from oper.
        operationList.add((Operation) oper.clone());
    
        OperationResult result = TENECommMgr.getInstance().sendCommand(neid, operationList, 10);
        if (0 != result.retCode) 
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage( neid, result.retCode));
            return;
        }
        int retCode = handleclockidlist(operationList);
        if (0 != retCode)
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, retCode));
            return;
        }
    }
}
