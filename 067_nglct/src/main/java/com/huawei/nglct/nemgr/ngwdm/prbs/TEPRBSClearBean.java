/*
 * Clears bit-error test results for one port. The clear operation from getOperation is sent to the
 * device. On success, a running test's cached data is reset in place; otherwise the cache entry is
 * removed. The NE, slot, port and path strings are captured into fields in
 * performBussinessProcess, before sending, and are parsed back in handleMessage to rebuild the
 * cache key.
 */
package com.huawei.nglct.nemgr.ngwdm.prbs;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

public class TEPRBSClearBean extends TENEExplorerBean
{
    
    /**
     * These fields carry request values from performBussinessProcess to handleMessage, and they
     * start as "" until the first request sets them.
     */
    private String strneid = "";
    
    private String slotid = "";
    
    private String portid = "";
    
    // 端口测试的点id
    private String path = "";
    
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress)
    {
        try
        {
            // The inherited neid, subfunc and inputData fields are set before operations are built
            // and sent.
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            outputData = new Datainterface();
            operationList = this.getOperation(neid, subFunc, inputData, memeryData);
            // With no operation to send, success (code 0) is returned and the cache is left
            // untouched.
            if (null == operationList || operationList.size() == 0)
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                return outputData;
            }
            Operation op = (Operation) operationList.get(0);
            Input input = op.getInput();
            try
            {
                // The NE ID comes from the first input row, while slot, port and path come from
                // the built operation's input parts.
                strneid = inputData.getBussinessParams()
                        .getRowParams(0)
                        .getParam("neid")
                        .getValue();
                slotid = input.getPartValue("slotid");
                portid = input.getPartValue("portid");
                path = input.getPartValue("path");
            }
            catch (Exception e)
            {
                // Reading failures are only logged. The fields keep their earlier values, and an
                // empty one later makes handleMessage's parseInt fail, which is logged there.
                TELogFactory.getNormalLogger()
                        .error("TEPRBSClearBean.performBussinessProcess() fail!", e);
            }
            
            int result = this.sendMessage(neid);
            
            // A non-zero send result becomes the error message and leaves the cache unchanged.
            if (result == 0)
            {
                this.handleMessage(neid, operationList, subFunc);
            }
            else
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            }
            
            if (this.isNeedOperationlog())
            {
                this.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }
            
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            // Any exception yields null instead of outputData.
            return null;
        }
        return outputData;
    }
    
    @Override
    public ArrayList getFilterErrorCodeList()
    {
        ArrayList codeList = new ArrayList();
        codeList.add(0x940A);
        return codeList;
    }
    
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        // The cache key is rebuilt from the captured strings. If the cached test state is 1, the
        // results are cleared and the total error count and last report time are set to 0. If
        // there is no entry or any other state, the entry is deleted. The base handler then
        // receives this bean's filter list.
        int iNeId = 0;
        int iSlotId = 0;
        int iPortId = 0;
        try
        {
            iNeId = Integer.parseInt(strneid);
            iSlotId = Integer.parseInt(slotid);
            iPortId = Integer.parseInt(portid);
            // An empty or missing path is keyed as -1.
            int iPath = (path == null || path.trim().isEmpty()) ? -1 : Integer.parseInt(path.trim());
            String hashvalue = TEPRBSUtility.getPortName(iNeId,
                    iSlotId,
                    iPortId,
                    iPath);
            TEPRBSData prbsData = TEPRBSCache.getInstance().getCahce(hashvalue);
            // 测试进行中只清空结果，否则删除缓存
            if (null != prbsData && 1 == prbsData.getTeststate())
            {
                prbsData.clearReportResult();
                prbsData.setTotalErrNum(0L);
                prbsData.setLastreportTime(0L);
            }
            else
            {
                TEPRBSCache.getInstance().delCahce(hashvalue);
            }
            ArrayList filterErrorCodeList = this.getFilterErrorCodeList();
            super.handleMessage(neid, operationList, subfunc, filterErrorCodeList);
        }
        catch (Exception e)
        {
            // A parse failure is logged and skips the base handleMessage call as well as the cache
            // update.
            TELogFactory.getNormalLogger().error("TEPRBSClearBean.handleMessage() fail!", e);
        }
    }
    
}
