/*
 * Finds the VRFs a route policy is applied to and returns their attributes.
 * performBussinessProcess sends one query for the policyID taken from the first input row. It
 * splits each successful reply's packed vrfIndex string into indexes and sends one VRF instance
 * query per index in a second batch. The kept batch goes through handleMessage to fill outputData;
 * that is the second batch, or the first when no index qualifies. A failed send sets an error
 * message instead, and any exception yields null.
 */
package com.huawei.nglct.nemgr.ptn.controlplaneconfig.routepolicy;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

/**
 * 该类用于实现对关联对象的查询.
 */
public class QueryApplyObjects extends TENEExplorerBean
{

    /**
     * 在此处为第二次向网元发起请求，需要实现performBussinessProcess()方法，接口描述如下：<br>
     * 方法功能：根据业务流程处理客户端发送到服务器端的业务数据<br>
     * 方法输入：neid 网元ID；subfunc 子功能对象；memeryData 有可能进行业务处理需要用到的历史数据；user 操作员；ip Client IP <br>
     * 先查询策略所关联的VRF列表，再根据查询到的VRF索引获取VRF的相关属性.<br>
     * 方法输出：返回处理后的对象，查询业务时用来构造请求返回报文；处理异常时返回null<br>
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress)
    {
        try
        {
            // Resets the per-request state held in inherited fields, including a fresh outputData.
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            this.outputData = new Datainterface();

            operationList = new ArrayList();
            ArrayList fstOperationList = new ArrayList(); // 第一次查询策略所关联的VRF列表
            ArrayList scdOperationList = new ArrayList();// 第二次查询VRF属性

            Definitions definitions = TECreateObjectFactory.parseQxDesFile(neid);

            Operation operation = definitions.getOperation("NSCMD_RTM_RULE_GET_VRF");
            operation.getInput().setPartValue(
                    "policyID",
                    inputData.getBussinessParams().getRowParams()[0].getParam(
                            "policyID").getValue());
            fstOperationList.add(operation);
            // 第一次查询信息
            OperationResult result = TENECommMgr.getInstance()
                    .sendCommand(neid, fstOperationList, TIME_OUT);

            // Any non-zero transport code skips all VRF work and reaches the error branch below.
            if (result.retCode == 0)
            {
                Operation oper = (Operation) fstOperationList.get(0);
                int count = oper.getOutputCount();

                for (int i = 0; i < count; i++)
                {
                    Output output = oper.getOutput(i);

                    // Outputs whose fault code is not "0" contribute no VRFs.
                    if (output.getFault()[0].getCode().equals("0"))
                    {
                        String vrfIndexs = output.getPartValue("vrfIndex");
                        int vrfCount = Integer.parseInt(output
                                .getPartValue("vrfCount"));
                        String vrfindex = null;

                        // Each index takes 8 characters, so vrfCount 2 reads characters 0–8 and
                        // 8–16. A string shorter than vrfCount times 8 throws and ends in the
                        // catch.
                        for (int iVrf = 0; iVrf < vrfCount; iVrf++)
                        {
                            operation = definitions
                                    .getOperation("NSCMD_PTN_L3VPN_GET_VRF_INSTANCE");
                            // 每个VRF索引占8位十六进制字符
                            vrfindex = vrfIndexs.substring(iVrf * 8, iVrf * 8 + 8);
                            if (!"00000001".equals(vrfindex))
                            {
                                // The hex text is parsed base 16 and sent as decimal, so
                                // "0000000A" becomes "10".
                                Long iValue = Long.parseLong(vrfindex, 16);

                                operation.getInput().setPartValue("vrfIndex",
                                        iValue.toString());
                                // A clone is queued, so the second batch holds one operation per
                                // accepted index.
                                scdOperationList.add(operation.clone());
                            }
                        }
                    }
                }
                // 查询所有VRF
                if (scdOperationList.isEmpty())
                {
                    // With no VRF to query, the first reply itself is handed to handleMessage.
                    operationList.clear();
                    operationList.addAll(fstOperationList);
                }
                else
                {
                    // result is overwritten here, so the checks below reflect the second send
                    // whenever one happened.
                    result = TENECommMgr.getInstance().sendCommand(neid,
                            scdOperationList, TIME_OUT);
                    if (result.retCode == 0)
                    {
                        operationList.clear();
                        operationList.addAll(scdOperationList);
                    }
                }
                if (result.retCode == 0)
                {
                    handleMessage(neid, operationList,
                            subFunc, getFilterErrorCodeList());
                }
            }
            // Reached both when the first send fails and when the second fails; the error message
            // is built from that retCode.
            if (result.retCode != 0)
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result.retCode));
            }
            // The log is written on success and on send failure, but not when an exception ends
            // the method.
            if (isNeedOperationlog())
            {
                writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            return null;
        }
        return outputData;
    }
}
