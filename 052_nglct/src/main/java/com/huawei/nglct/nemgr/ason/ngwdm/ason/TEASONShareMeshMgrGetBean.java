/*
 * Adds a functionid output part to each Qx shared mesh get operation before the inherited
 * TEASONWriteLog handling processes them.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason;

import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

/**
 * 获取共享Mesh实现类
 *
 */
public class TEASONShareMeshMgrGetBean extends TEASONWriteLog
{
    
    /**
     * Every operation receives the part, but only NSCMD_ION_CSPF_GET_SDH_MESH_CHECK_TIME gets a
     * value, the localized MESH_CHECKTIME text. Every other operation gets the part with no value
     * set. Names are trimmed before they are compared.
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList,SubFunc subfunc)
    {
        TEResourceUtil res = TEASONCommon.getResource(neid);
        Operation operation = null;
        int size = operationList.size();
        for (int i = 0; i < size; i++)
        {
            operation = (Operation) operationList.get(i);
            // Output is fetched at index 0, the first output of each operation.
            Output output = operation.getOutput(0);
            Part part = new Part();
            part.setName("functionid");
            if(operation.getName().trim().equals("NSCMD_ION_CSPF_GET_SDH_MESH_CHECK_TIME"))
            {
                part.setValue(res.getString("MESH_CHECKTIME"));
            }
            output.addPart(part);
         }
        
        // Runs after the loop so the parent handling sees the added parts.
        super.handleMessage(neid, operationList, subfunc);
        
    }
}
