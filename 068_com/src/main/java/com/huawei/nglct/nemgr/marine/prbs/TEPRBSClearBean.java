/*
 * Clears the PRBS results of one port on the network element and applies the same clear to
 * TEPRBSCache. performBussinessProcess takes the first operation from getOperation and stores neid
 * from the input row, and slot, port and path from that operation's input, in fields. It then
 * sends the message, and only a zero result leads to handleMessage. That method resets the cached
 * data of a running test or removes the entry, then passes the reply to the parent handler with a
 * filtered error code. handleMessage depends on the fields having been set first.
 */
package com.huawei.nglct.nemgr.marine.prbs;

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
     * These fields are filled by performBussinessProcess and parsed by handleMessage; if the read
     * failed, the empty default makes parseInt throw there.
     */
    private String strneid = "";
    
    private String slotid = "";
    
    private String portid = "";
    
    private String path = "";
    
    /**
     * 函数功能：
     * 业务处理函数
     * 1. 发送消息
     * 2. 接消消息
     * 3. 消息回调处理
     * 4. 数据加工
     * 5. 返回给客户端
     * 
     * @参数:
     *          neid 网元id
     *          subFunc
     *          inputData
     *          memeryData
     *          user
     *          ipAddress
     * @return OutputData
     */
    public Datainterface performBussinessProcess(int neid,
        SubFunc subFunc,
        Datainterface inputData,
        Datainterface memeryData,
        String user,
        String ipAddress)
    {
        try 
        {
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            
            // 输出参数对象
            outputData = new Datainterface();
            operationList = getOperation(neid, subFunc, inputData, memeryData);
         
            // With no operation there is nothing to send, so the reply carries the error 0 message
            // and the cache is not touched.
            if ((null == operationList) || (operationList.size() == 0))
            {
                outputData.setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(0));
                return outputData;
            }
            Operation op = (Operation)operationList.get(0);
            Input input = op.getInput();
            try
            {
                Datainterface inData = this.inputData;
                strneid = inData.getBussinessParams()
                    .getRowParams(0)
                    .getParam("neid")
                    .getValue();
                slotid = input.getPartValue("slotid");
                portid = input.getPartValue("portid");
                path = input.getPartValue("path");
            }
            catch (Exception e)
            {
                // A failed read is only logged. The fields keep their previous values (empty on a
                // new bean) and processing goes on to sendMessage.
                TELogFactory.getNormalLogger()
                    .error("TEPRBSClearBean.performBussinessProcess() fail!", e);
            }  
            
            // A nonzero result leaves the cache as it is and puts that code's error message into
            // the reply.
            int result = sendMessage(neid);
            // 消息发送成功
            if (result == 0)
            {
                handleMessage(neid, operationList, subFunc);
            }
            else
            {
                outputData.setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(result));
            }
            // 鼠标操作是否记操作日志控制
            if (isNeedOperationlog())
            {
                // The operation log is written whether or not the send succeeded.
                writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            // Any unexpected exception returns null instead of a reply object.
            return null;
        }
        return outputData;
    }

    /**
     * 函数功能：
     * 返回需要过滤、不显示的错误码
     * 
     * @参数:
     * @return 过滤返回码List
     */
    public ArrayList getFilterErrorCodeList()
    {
        // This code is given to the parent handleMessage as one to filter out and not show; its
        // meaning is not defined here.
        ArrayList codeList = new ArrayList();
        codeList.add(Integer.valueOf(37898));
        return codeList;
    }
    
    /**
     * 重写父类的handleMessage方法，清除或删除缓存中的PRBS测试数据
     * @param neid
     * @param operationList
     * @param subfunc
     */
    public void handleMessage(int neid,
    ArrayList operationList,
    SubFunc subfunc)
    {
        int iNeId = 0;
        int iSlotId = 0;
        int iPortId = 0;
        try
        {
            // An empty or missing path is keyed as -1; a non-numeric one makes parseInt throw,
            // and then neither the cache nor the parent handling runs.
            iNeId = Integer.parseInt(strneid);
            iSlotId = Integer.parseInt(slotid);
            iPortId = Integer.parseInt(portid);
            int iPath = (path == null || path.trim().isEmpty()) ? -1 : Integer.parseInt(path.trim());
            String hashvalue = TEPRBSUtility.getPortName(iNeId, iSlotId, iPortId, 
                    iPath);

            TEPRBSData prbsData = TEPRBSCache.getInstance().getCahce(hashvalue);
            // A test still in TESTSTATENORMAL keeps its cache entry so new reports can continue;
            // only its report list, total error count and last report time are reset. A stopped
            // test, or a missing entry, removes the key, and removing a missing key changes
            // nothing.
            if(prbsData!=null&&prbsData.getTeststate()==TEPRBSConstant.TESTSTATENORMAL)
            {
                prbsData.clearReportResult();
                prbsData.setTotalErrNum(0L);
                prbsData.setLastreportTime(0L);
            }
            else
            {
                TEPRBSCache.getInstance().delCahce(hashvalue);
            }

            ArrayList filterErrorCodeList = getFilterErrorCodeList();
            // The parent receives the list from getFilterErrorCodeList, so code 37898 is filtered
            // from what the reply shows.
            super.handleMessage(neid, operationList, subfunc, filterErrorCodeList);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger()
                .error("TEPRBSClearBean.handleMessage() fail!", e);
        } 

    }
}
