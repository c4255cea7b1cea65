/*
 * Fetches the NE's node ID with one command, then sends an ISIS link TE info query that uses that
 * ID as the remote node IP. performBussinessProcess loads the NE's command definitions, then calls
 * doQueryNodeIP, which stores the ID in nodeIP and collects row errors in rowErrorList. If that
 * query fails, the method returns those errors without sending the link query. Otherwise it fills
 * the link operation from nodeIP and the request's level, then sends it and converts the reply
 * through the inherited sendMessage and handleMessage.
 */
package com.huawei.nglct.nemgr.ptn.controlplaneconfig.isisprotocol;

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
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

/**
 * 先查询节点ID，再以其为远端节点IP查询ISIS链路TE信息
 */
public class TEQueryLinkBean extends TENEExplorerBean
{

    /**
     * Command definitions parsed for this NE at the start of each call; doQueryNodeIP also reads
     * them, so they must be loaded before it runs.
     */
    private Definitions definitions = null;

    /**
     * RowErrors added by doQueryNodeIP for each nonzero fault code; performBussinessProcess wraps
     * each one in its own RowParams row.
     */
    private ArrayList rowErrorList = new ArrayList();

    /**
     * Node ID read from the first query's "nodeID" output part; it becomes the remoteNodeIP of the
     * link query.
     */
    String nodeIP = "";

    @Override
    public Datainterface performBussinessProcess(final int neid,
            final SubFunc subFunc, final Datainterface inputData,
            final Datainterface memeryData, final String user, final String ipAddress)
    {

        // Resets the inherited per-request state so no operations or output from an earlier call
        // carry over.
        this.neid = neid;
        subfunc = subFunc;
        operationList = new ArrayList();
        outputData = new Datainterface();

        try
        {
            definitions = TECreateObjectFactory.parseQxDesFile(neid);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);

        }

        int resultCode = -1;

        // The node query has to run first, because its result supplies the remoteNodeIP part of
        // the second command.
        resultCode = doQueryNodeIP(nodeIP);
        if (resultCode != 0)
        {
            // On failure the result carries one overall error message for the code, plus one row
            // for each collected row error.
            ErrorMessage bigErr = TEErrorResourceUtil
                    .getErrorMessage(resultCode);
            outputData.setErrorMessage(bigErr);
            int size = rowErrorList.size();
            for (int i = 0; i < size; i++)
            {
                RowParams rParam = new RowParams();
                RowErrors rError = (RowErrors) rowErrorList.get(i);
                rParam.addRowErrors(rError);
                outputData.getBussinessParams().addRowParams(rParam);
            }
            return outputData;
        }

        BussinessParams businessparams = inputData.getBussinessParams();
        // Only the first input row is read, and only its "level" parameter goes into the link
        // query.
        RowParams rowparams = businessparams.getRowParams(0);

        Operation oper = definitions
                .getOperation("NSCMD_IP_ISIS_GET_LINKTEINFO");
        Input input = oper.getInput();
        input.setPartValue("remoteNodeIP", nodeIP);
        input.setPartValue("level",
                rowparams.getParam("level").getValue());
        operationList.add(oper);

        if (operationList.size() == 0)
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            return outputData;
        }
        int result;
        // 发送
        result = sendMessage(neid);
        if (result == 0)
        {
            ArrayList filterErrorCodeList = getFilterErrorCodeList();
            // 对结果处理
            handleMessage(neid, operationList, subFunc, filterErrorCodeList);
        }
        else
        {
            outputData.setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(result));
        }
        // The operation log is written on this path whether or not the send succeeded.
        if (isNeedOperationlog())
        {
            writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
        }
        return outputData;
    }

    
    /**
     * Returns the transport retCode when it is nonzero. Otherwise it scans every fault of every
     * output: code 0 sets the result to 0 and stores nodeID, and the first nonzero code is logged,
     * recorded as a RowErrors and returned at once. If the reply has no faults, the result stays
     * -1. For example, faults [0] give 0 with nodeIP set, and faults [0, 5] return 5.
     */
    private int doQueryNodeIP(final String nodeIP)
    {

        int resultNode = -1;
        ArrayList operList = new ArrayList();
        Operation oper = definitions
                .getOperation("NSCMD_CFG_GET_GCPNODEID");
        operList.add(oper);

        TENECommMgr commMgr = TENECommMgr.getInstance();

        OperationResult result = commMgr.sendCommand(neid, operList,
                getTimeOut());

        if (result.retCode != 0)
        {
            return result.retCode;
        }
        Operation tmpOper = (Operation) operList.get(0);
        Output[] outputArr = tmpOper.getOutput();
        for (int i = 0, len = outputArr.length; i < len; i++)
        {
            Output output = outputArr[i];
            Fault[] faultArr = output.getFault();
            int faultCount = faultArr.length;
            for (int j = 0; j < faultCount; j++)
            {
                Fault fault = faultArr[j];
                // The fault code comes back as a string; a non-numeric value makes parseInt throw
                // NumberFormatException.
                int code = Integer.parseInt(fault.getCode());
                if (code == 0)
                {
                    resultNode = code;
                    this.nodeIP = output.getPart("nodeID").getValue();
                }
                else
                {
                    TELogFactory.getNormalLogger().info(
                            TEErrorResourceUtil.getErrCodeResWithDot(neid,
                                    code));
                    RowErrors rowError = new RowErrors();

                    // The error object name joins the NE id and the text, so neid 5 gives "5Query
                    // Node IP".
                    Param errorParam = new Param("errorBbj", neid
                            + "Query Node IP");

                    rowError.addParam(errorParam);
                    rowError.setErrorMessage(TEErrorResourceUtil
                            .getErrorMessage(neid, code));
                    rowErrorList.add(rowError);
                    return code;
                }
            }
        }
        operList.clear();

        return resultNode;
    }
}
