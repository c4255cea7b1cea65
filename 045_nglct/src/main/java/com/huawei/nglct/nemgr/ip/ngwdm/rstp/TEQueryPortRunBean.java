/*
 * Runs a two-step port query for one slot, VB and port. queryPort sends NSCMD_STP_GET_VBPORTPRI
 * for the first input row. On the first nonzero fault it records an error row and returns that
 * code. Otherwise it queues one NSCMD_STP_GET_VBPORTPARA query per returned output, using the port
 * each output reports. performBussinessProcess then sends the queued queries, passes the replies
 * to the base four-argument handleMessage with the filter codes, and writes an operation log when
 * the base allows it. The two methods share operationList, outputData and rowErrorList, and
 * queryPort must run before the second send because it leaves the follow-up queries in the list.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.rstp;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

public class TEQueryPortRunBean extends TENEExplorerBean
{

    /**
     * Error rows filled by queryPort. When the query fails they are copied into outputData, one
     * row per error.
     */
    private ArrayList rowErrorList = new ArrayList();

    public TEQueryPortRunBean()
    {
        super();
    }

    /**
     * Returns outputData with its error message set, or null if any exception is thrown. In that
     * case no operation log is written.
     */
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData,
            String user, String ipAddress)
    {
        this.neid = neid;
        this.subfunc = subFunc;
        this.inputData = inputData;
        // A fresh list and output are made for each call because queryPort, sendMessage and
        // handleMessage all work through these fields.
        this.operationList = new ArrayList();
        this.outputData = new Datainterface();
        this.outputData.setBussinessParams(new BussinessParams());
        try
        {
            BussinessParams businessparams = inputData.getBussinessParams();
            // Only the first input row is queried.
            RowParams rowparams = businessparams.getRowParams(0);
            int resultCode = -1;
            resultCode = queryPort(rowparams);

            if (resultCode != 0)
            {
                // 端口查询失败，统一返回业务处理错误码
                resultCode = 2;

                int size = this.rowErrorList.size();
                for (int i = 0; i < size; i++)
                {
                    RowParams rParam = new RowParams();
                    RowErrors rError = (RowErrors) this.rowErrorList.get(i);
                    rParam.addRowErrors(rError);
                    this.outputData.getBussinessParams().addRowParams(rParam);
                }

                // 设置大错误码并记录操作日志
                ErrorMessage bigErr = TEErrorResourceUtil.getErrorMessage(resultCode);
                this.outputData.setErrorMessage(bigErr);

                // 判断是否需要记录操作日志
                if (isNeedOperationlog())
                {
                    this.writeLog(neid, subfunc, inputData, user, ipAddress, this.outputData);
                }
                // This path returns before the second send, so follow-up queries queued for
                // earlier outputs are never sent.
                return this.outputData;
            }

            // If no follow-up query was queued because the reply had no outputs, success code 0 is
            // returned at once and no operation log is written.
            if ((null == this.operationList) || (0 == this.operationList.size()))
            {
                this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                return this.outputData;
            }

            // Sends the NSCMD_STP_GET_VBPORTPARA queries that queryPort left in the list.
            int result = this.sendMessage(this.neid);
            if (result == 0)
            {
                // 获取需过滤的错误码
                ArrayList filterErrorCodeList = getFilterErrorCodeList();

                // 处理下发结果
                this.handleMessage(this.neid, this.operationList, subFunc, filterErrorCodeList);
            }
            else
            {
                // A failed second send maps its result to the overall error, and handleMessage is
                // skipped.
                this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            }

            // 判断是否需要记录操作日志
            if (isNeedOperationlog())
            {
                this.writeLog(neid, subfunc, inputData, user, ipAddress, this.outputData);
            }
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!",e);
            return null;
        }
        return this.outputData;
    }

    /**
     * Returns 0 on success, the send result if sending fails, or the first nonzero fault code
     * found in the reply.
     */
    private int queryPort(RowParams rowparams)
    {
        Operation oper = null;
        Input inputTmp = null;
        oper = TECreateObjectFactory.getOperation(this.neid, "NSCMD_STP_GET_VBPORTPRI");
        inputTmp = oper.getInput();
        inputTmp.setPartValue("slotid", rowparams.getParam("slotid").getValue());
        inputTmp.setPartValue("vbid", rowparams.getParam("vbid").getValue());
        inputTmp.setPartValue("port", rowparams.getParam("port").getValue());
        // The list was just created by performBussinessProcess, so this is its only entry, which
        // is why index 0 is read back below.
        this.operationList.add(oper);
        int resultTemp = this.sendMessage(this.neid);
        if (resultTemp == 0)
        {
            Operation tmpOperation = (Operation) this.operationList.get(0);
            // Cleared before the follow-up queries are added, so the next send carries only those
            // queries.
            this.operationList.clear();
            Output[] outputTmpArr = tmpOperation.getOutput();
            int len = outputTmpArr.length;
            // Each output produces one follow-up query for the port it reports, so one priority
            // reply can fan out to several parameter queries.
            for (int i = 0; i < len; i++)
            {
                Output outputInfo = outputTmpArr[i];
                Fault[] faultInfoArr = outputInfo.getFault();
                int len2 = faultInfoArr.length;
                for (int j = 0; j < len2; j++)
                {
                    Fault fault = faultInfoArr[j];
                    int codeValue = Integer.parseInt(fault.getCode());
                    if (0 != codeValue)
                    {
                        TELogFactory.getNormalLogger().info(TEErrorResourceUtil.getErrCodeResWithDot(neid, codeValue));
                        RowErrors rowError = new RowErrors();
                        String slotid = rowparams.getParam("slotid").getValue();
                        int boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, Integer.parseInt(slotid));
                        String boardName = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardtype);
                        // The slot is shown as the slot number, a dash and the board type name,
                        // for example "3-B" for slot 3 on a board of type B.
                        Param errorParam = new Param("slotid", (slotid +  "-"  + boardName));
                        rowError.addParam(errorParam);
                        rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, codeValue));
                        this.rowErrorList.add(rowError);
                        // Stops at the first nonzero fault; later faults and outputs are not
                        // examined.
                        return codeValue;
                    }
                }
                oper = TECreateObjectFactory.getOperation(this.neid, "NSCMD_STP_GET_VBPORTPARA");
                inputTmp = oper.getInput();
                inputTmp.setPartValue("slotid", rowparams.getParam("slotid").getValue());
                inputTmp.setPartValue("vbid", rowparams.getParam("vbid").getValue());
                inputTmp.setPartValue("port", outputInfo.getPartValue("port"));
                this.operationList.add(oper);
            }
            // 0 here means the first send and every fault succeeded, not that any follow-up query
            // was queued.
            return 0;
        }
        return resultTemp;
    }
}
