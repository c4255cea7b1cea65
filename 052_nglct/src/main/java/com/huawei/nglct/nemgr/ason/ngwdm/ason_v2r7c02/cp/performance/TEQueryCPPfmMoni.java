/*
 * Queries performance monitoring state and report data together. It builds operations for two
 * commands, fills each through the inherited setQXData, calls sendMessage once and hands the
 * responses to handleMessage. Unlike TEQueryCPCurPfm it ignores memeryData and does no sorting. If
 * no operation could be built it returns the general code-0 message, and if any later step throws
 * it returns null.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r7c02.cp.performance;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

public class TEQueryCPPfmMoni extends com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r7c01.cp.performance.TEQueryCPPfmMoni
{
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress)
    {
        try
        {
            // step0:设定neid;
            this.neid = neid;
            
            // step2: 获取所发CMD的TASK信息；
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            outputData = new Datainterface();
            operationList = new ArrayList();
            try
            {
                Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_PER_GET_MONSTATE_SDH");

                Operation oper2 = TECreateObjectFactory.getOperation(neid, "NSCMD_PER_GET_REPORT_SDH");
                
                // 同步(发送)CMD之前，要把前台的数据设定(赋值)到Task中;
                Operation operation = setQXData(oper);
                Operation operation2 = setQXData(oper2);
                // Both operations are added only after both have been filled, so a failure in
                // either leaves the list empty rather than half built.
                operationList.add(operation);
                operationList.add(operation2);
            }
            catch (Exception e)
            {
                TELogFactory.getNormalLogger().error("TEQueryCPPfmMoni.performBussinessProcess() fail!", e);
            }
            
            // 如果由于某些原因没有拿到相应的TASK,则按照大错误码处理；
            if (null == operationList || operationList.size() == 0)
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                return outputData;
            }
            
            // step3：发送操作到指定的网元；
            int result = sendMessage(neid);
            
            // step4: 处理返回的响应消息
            if (result == 0)
            {
                // handleMessage receives the operations in the order they were added: the MONSTATE
                // command first, then the REPORT command.
                handleMessage(neid, this.operationList, subFunc);
            }
            else
            // 如果操作发送失败，则在outputData中设置错误信息
            {
                // A non-zero send result sets the matching error message, and no responses are
                // handled.
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            }
            if (isNeedOperationlog())// 如果需要写操作日志，做如下操作：
            {
                // step5: 写操作日志；
                writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            // Exceptions outside operation building are logged and end in null instead of
            // outputData.
            return null;
        }
        return outputData;
    }
}
