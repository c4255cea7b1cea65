/*
 * Adds a functionid output part to each Qx routing strategy get operation, then hands the
 * operations to the inherited handling. The part is "0" for the attenuated link exclusion query
 * and "1" for the low margin query.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason;

import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

/**
 * 路由策略管理获取实现类
 *
 */
public class TEASONStrategyMgrGetBean extends TEASONWriteLog
{
    /**
     * 排除衰减的链路
     */
    private static final String GET_ATTENUATE_EXCEPT_LINK = "0";
    
    /**
     * The same value that TEASONStrategyMgrSetBean reads from functionid to choose the low margin
     * set operation.
     */
    private static final String GET_USE_LOWMARIN = "1";

    @Override
    public void handleMessage(int neid, ArrayList operationList,SubFunc subfunc)
    {
        Operation operation = null;
        int size = operationList.size();
        for (int i = 0; i < size; i++)
        {
            operation = (Operation) operationList.get(i);
            Output output = operation.getOutput(0);
            Part part = new Part();
            part.setName("functionid");
            // The two name checks are independent; a name that matches neither still gets the
            // part, with no value set. Names are trimmed first.
            if(operation.getName().trim().equals("NSCMD_ION_CSPF_GET_ATTENUATE_EXCEPT_LINK"))
            {
                part.setValue(GET_ATTENUATE_EXCEPT_LINK);
            }
            if(operation.getName().trim().equals("NSCMD_ION_CSPF_GET_USE_LOWMARIN"))
            {
                part.setValue(GET_USE_LOWMARIN);
            }
            output.addPart(part);
         }
        
        super.handleMessage(neid, operationList, subfunc);
        
    }
    

}
