/*
 * Post-processing after OWSP delete commands. For each delete operation that succeeded, it looks
 * up the OWSP's channel and subchannel in TEOWSPData and returns that subchannel to
 * TEProChannelData's available pool. It then removes the OWSP from the registry and finally lets
 * the parent class write the log.
 */
package com.huawei.nglct.nemgr.ngwdm.owsp;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

/**
 * 后处理类.<br>
 */
public class TEOWSPDeleteBean extends TECommonWriteLogBean
{
    /**
     * 函数功能说明.<br>
     * 刷新可用通道并写日志.<br> 
     *   
     * @param subfunc 子功能.<br>
     * @param neid 网元标识.<br>
     * @param operationList Operation序列.<br>
     * @param filterErrorCodeList 过滤的错误码列表.<br>
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList,
        SubFunc subfunc, ArrayList filterErrorCodeList)
    {
        // The channel pool and registry are updated before logging.
        refreshAvailabledChannel();
        // 写日志
        super.handleMessage(neid, operationList, subfunc, filterErrorCodeList);

    }

    /**
     * 刷新通道可用状态.<br/>
     */
    public void refreshAvailabledChannel()
    {

        // No local operationList exists in this method, so this reads the field inherited from the
        // parent, not the handleMessage argument; it relies on that field holding the operations
        // to inspect.
        int size = operationList.size();
        // 遍历输出结果
        for (int i = 0; i < size; i++)
        {
            Operation aOperation = (Operation)operationList.get(i);
            // Operations with any other name are skipped.
            if ("NSCMD_OWSP_DEL_PG".equals(aOperation.getName()))
            {
                // Only the first fault of the first output decides success ("0").
                Output aOutput = aOperation.getOutput(0);
                if (TEOWSPCommon.OPERATION_SUCCESS.equals(aOutput.getFault(0).getCode()))
                {
                    // 操作成功.<br>
                    String owspID = aOperation.getInput().getPart(TEOWSPCommon.OWSP_ID).getValue();
                    // The instance must be read before it is removed, since it supplies the
                    // channel and subchannel ids; an unregistered id returns null and the next
                    // line throws.
                    TEOWSPInstance aOWSPInstance = TEOWSPData.getInstance().getOWSPByID(owspID);
                    String channelID = aOWSPInstance.getChannelID();
                    String subChannelID = aOWSPInstance.getSubChannelID();
                    // Frees the subchannel first, then drops the OWSP, so the pool reflects the
                    // deletion before the registry entry goes.
                    TEProChannelData.getInstance().addAvailableSubChan(channelID, subChannelID);
                    TEOWSPData.getInstance().removeOWSP(owspID);

                }
            }
        }
    }
}
