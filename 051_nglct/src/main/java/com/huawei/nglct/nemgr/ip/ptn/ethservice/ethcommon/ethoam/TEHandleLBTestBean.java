/*
 * Dispatches an LB test request on the configFlg of the first input row. Flag 2 runs handleMessage
 * at once and returns outputData. Flag 1 first clears the NE's TELBTestProcess state and then
 * continues with the inherited processing, as any other value does. configFlg must be an integer
 * string, or Integer.valueOf throws.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon.ethoam;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;

/**
 * 类功能描述。 处理LB测试业务
 * 
 *
 */
public class TEHandleLBTestBean extends TELBTestComm {

    @Override
    public Datainterface performBussinessProcess(final int neid, final SubFunc subFunc,
            final Datainterface inputData, final Datainterface memolyData, final String username, final String ip) {
        
        //获取配置标识Key,2直接处理，1先清除LB测试数据
        configKey = Integer.valueOf(inputData.getBussinessParams().getRowParams()[0].getParam("configFlg").getValue());
        
        //若是配置，来一个处理一个
        if(2==configKey){
            // Passes the inherited operationList and subfunc fields; for this flag the inherited
            // performBussinessProcess is not run.
            handleMessage(neid, operationList, subfunc);
            
            return outputData;
        }else if(1==configKey){
            TELBTestProcess processs = TELBTestProcess.getInstance(neid);
            // Clearing before the super call discards the NE's earlier LB test data before the new
            // test starts.
            processs.clear();
        }
        return super.performBussinessProcess(neid, subFunc, inputData, memolyData, username, ip);
    }

    

}
