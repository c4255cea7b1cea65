package com.huawei.nglct.nemgr.ip.sdh.qos_u2kv1r2.portshaping;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.ip.sdh.qos.portshaping.TEQoSPortShapingData;
import com.huawei.nglct.nemgr.ip.sdh.qos.portshaping.TEQoSPortShapingInstance;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

/**
 * Handles the NE reply to a shaping-parameter set: for each operation whose first fault code is
 * "0", it copies the submitted enable, rate, mode and weight values onto the matching queue in the
 * shared TEQoSPortShapingData cache, so later cache reads reflect the change without a new NE
 * query. Parameters absent from the request (null part values) leave the cached values untouched,
 * and queues not in the cache are ignored. The base class's handleMessage runs afterwards for
 * every operation.
 */
public class TEQoSSetShapingParamsBean extends TECommonWriteLogBean
{
    /**
     * 处理设置整形参数的应答，成功时同步更新内存中的队列数据
     * 
     * @param neid int
     * @param operationList ArrayList
     * @param subfunc SubFunc
     * @see com.huawei.nglct.cbb.log.TECommonWriteLogBean#handleMessage(int, java.util.ArrayList,
     *      com.huawei.nglct.common.functions.SubFunc)
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        int size = operationList.size();
        for(int i = 0; i < size; i++)
        {
            Operation aOperation = (Operation)operationList.get(i);
            // Only the first output and its first fault decide success for each operation.
            Output aOutput = aOperation.getOutput(0);
            // Fault code "0" is treated as success, and any other code leaves the cache unchanged
            // for that operation.
            if(String.valueOf(0).equals(aOutput.getFault(0).getCode()))
            {
                Input input = aOperation.getInput();
                String slotID = input.getPartValue("slotid");
                String port = input.getPartValue("port");
                String queueID = input.getPartValue("portqueid");
                String enable = input.getPartValue("enable");
                String cir = input.getPartValue("cir");
                String dcbs = input.getPartValue("dcbs");
                String pir = input.getPartValue("pir");
                String dmbs = input.getPartValue("dmbs");
                String mode = input.getPartValue("mode");
                String weight = input.getPartValue("weight");
                // The cache is keyed by NE, slot, port and queue ID, all taken from the
                // operation's own input.
                TEQoSPortShapingInstance queueInstance = TEQoSPortShapingData.getInstance()
                    .getQueue(neid, slotID, port, queueID);
                if(null != queueInstance)
                {
                    // A null part value means the request did not set that field, so the cached
                    // value is kept.
                    if(enable != null)
                    {
                        queueInstance.setEnable(enable);
                    }
                    // The presence of cir gates all four rate fields, so dcbs, pir and dmbs are
                    // written together with it even if one of them is null.
                    if(cir != null)
                    {
                        queueInstance.setCir(cir);
                        queueInstance.setDcbs(dcbs);
                        queueInstance.setPir(pir);
                        queueInstance.setDmbs(dmbs);
                    }
                    
                    if(mode != null)
                    {
                        queueInstance.setMode(mode);
                    }
                    if(weight != null)
                    {
                        queueInstance.setWeight(weight);
                    }
                }
                
            }
        }
        // The base handler runs after the cache update, and for failed operations as well.
        super.handleMessage(neid, operationList, subfunc);
    }
}
