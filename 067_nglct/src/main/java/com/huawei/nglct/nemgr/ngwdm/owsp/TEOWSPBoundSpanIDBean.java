/*
 * Post-processing after span-ID set commands. For each operation whose first output reports
 * success, it reads the OWSP id, direction and span id from the input. It then updates the
 * matching in-memory OWSP instance in TEOWSPData before handing off to the parent's log writing.
 */
package com.huawei.nglct.nemgr.ngwdm.owsp;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

/**
 * 后处理类.<br>
 */
public class TEOWSPBoundSpanIDBean extends TECommonWriteLogBean
{
    /**
     * 函数功能说明.<br>
     * 更新设置成功的OWSP的跨段ID并写日志.<br>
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
        // 设置成功的WDM OWSP
        int size = operationList.size();
        // Each operation is checked on its own, so a partly failed batch still updates the OWSPs
        // that succeeded.
        for (int i = 0; i < size; i++)
        {
            // The list is raw, so each entry is cast; anything that is not an Operation throws
            // ClassCastException.
            Operation aOperation = (Operation)operationList.get(i);
            Output aOutput = aOperation.getOutput(0);
            // Only the first fault of the first output is compared with "0".
            if (TEOWSPCommon.OPERATION_SUCCESS
                .equals(aOutput.getFault(0).getCode()))
            {
                Input aInput = aOperation.getInput();
                String owspID = aInput.getPartValue(TEOWSPCommon.OWSP_ID);
                String direction = aInput.getPartValue(TEOWSPCommon.SERVICE_DIRECTION);
                String spanID = aInput.getPartValue(TEOWSPCommon.SPAN_ID);
                // Returns null when the id is not registered, and setSpanId below would then
                // throw.
                TEOWSPInstance aOWSPInstance = TEOWSPData.getInstance()
                    .getOWSPByID(owspID);
                // Direction is 1-based in the input and 0-based here: "1" (west) maps to index 0
                // and "2" (east) to index 1.
                aOWSPInstance.setSpanId(Integer.parseInt(direction) - 1,
                    spanID);
                
            }
        }
        // 写日志
        super.handleMessage(neid, operationList, subfunc, filterErrorCodeList);
    }
}
