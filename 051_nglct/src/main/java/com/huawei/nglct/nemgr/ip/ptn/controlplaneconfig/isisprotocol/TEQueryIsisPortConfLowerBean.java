/*
 * Masks the authenticationCode value in every reply before the inherited handleMessage processes
 * the replies, and turns off operation logging for this query.
 */
package com.huawei.nglct.nemgr.ip.ptn.controlplaneconfig.isisprotocol;

import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

/**
 * 查询ISIS的端口列表
 * 
 * 对authenticationCode参数做掩码处理
 */
public class TEQueryIsisPortConfLowerBean extends TENEExplorerBean
{
    
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
         // Each output of each operation is checked; outputs without an authenticationCode part
         // are left as they are.
         int size = operationList.size();

        for (int i = 0; i < size; i++)
        {
            Operation opertion = (Operation) operationList.get(i);
            Output[] outputArr = opertion.getOutput();

            int len = outputArr.length;
            for (int j = 0; j < len; j++)
            {
                Output output = outputArr[j];

                Part part = Definitions.getParam(output.getPart(), "authenticationCode");

                if (null != part)
                {
                    part.setValue("******");
                }
            }
        }
        
        // Called only after masking, so the parent handler sees the masked value and never the
        // real code.
        super.handleMessage(neid, operationList, subfunc);

    }
    
    /**
     * 是否需要写操作日志
     * 
     * @return 是否需要写操作日志
     */
    @Override
    public boolean isNeedOperationlog()
    {
        // With false, this query writes no operation log entry.
        return false;
    }

}
