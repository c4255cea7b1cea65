/*
 * Queries MSTP bridge port attributes from an NE in two rounds. The first round reads the
 * configured edge, point-to-point and transmit-limit values for a VB, slot and logic port. The
 * second reads the actual edge, point-to-point and protocol-enable state for every port the first
 * round returned. performBussinessProcess resets the shared fields neid, operationList, outputData
 * and subfunc before the query, because the helpers read these fields rather than taking
 * parameters. On success the converted reply rows, with LP port names and -1 shown as 9, become
 * the output; on failure the output holds one row per collected row error.
 */
package com.huawei.nglct.nemgr.ip.sdh.mstp;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

public class TEQueryBridgePortBean extends TENEExplorerBean
{
    /**
     * Row errors gathered by handleErrorInfo and copied into the output when the query fails; the
     * list is created with the bean, not per call.
     */
    private ArrayList rowErrorList = new ArrayList();

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData,
            String user, String ipAddress)
    {
        // These assignments must come before the query, since getQueryBridgePortOper and its
        // helpers read neid, operationList, outputData and subfunc from the bean.
        this.neid = neid;
        operationList = new ArrayList();
        outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());
        this.subfunc = subFunc;

        // Only the first input row is read, for vbid, slotid and logicPortID.
        String portGroupID = inputData.getBussinessParams().getRowParams(0).getParam("vbid").getValue();

        String slotid = inputData.getBussinessParams().getRowParams(0).getParam("slotid").getValue();

        String logicPortID = inputData.getBussinessParams().getRowParams(0).getParam("logicPortID").getValue();

        int result = getQueryBridgePortOper(portGroupID, slotid, logicPortID);

        // on failure, return the collected row errors
        if (result != 0)
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            // Each collected error goes into its own otherwise empty row.
            int size = rowErrorList.size();
            for (int i = 0; i < size; i++)
            {
                RowParams rParam = new RowParams();
                RowErrors rError = (RowErrors)rowErrorList.get(i);
                rParam.addRowErrors(rError);
                outputData.getBussinessParams().addRowParams(rParam);
            }
            if (isNeedOperationlog() == true)
            {
                writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }
            return outputData;

        }
        else
        {
            // On success, outputData is the object built by the conversion in
            // getQueryBridgePortOper, not the empty one created above.
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));

            if (isNeedOperationlog() == true)
            {
                writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }
            return outputData;
        }
    }

    /**
     * Queries the configured and actual MSTP attributes of the bridge ports.
     */
    private int getQueryBridgePortOper(String vbid, String slotid, String logicPortID)
    {

        // The three configured-value queries go out in one message; a non-zero return from
        // sendMessage is passed up unchanged.
        ArrayList firstOperationList = new ArrayList();
        firstOperationList.add(getQueryOperationFromName("NSCMD_ETHN_GET_MST_ADMINEDGE_WBID", slotid, vbid, logicPortID));

        firstOperationList.add(getQueryOperationFromName("NSCMD_ETHN_GET_MST_ADMINP2P_WBID", slotid, vbid, logicPortID));
        firstOperationList.add(getQueryOperationFromName("NSCMD_ETHN_GET_MST_TRANSLIMIT_WBID", slotid, vbid, logicPortID));
        int result = sendMessage(neid, firstOperationList);
        if (0 != result)
        {
            return result;
        }

        // query the actual values for every port returned by the first query
        Output[] output1 = ((Operation)firstOperationList.get(0)).getOutput();
        // operationList is emptied so that, from here on, it holds only the actual-value queries
        // built below.
        operationList.clear();
        int len1 = output1.length;
        for (int i = 0; i < len1; i++)
        {
            // Only the first operation's outputs are checked for faults and supply the port list;
            // the first non-zero fault code stops the query through handleErrorInfo, which returns
            // 2.
            Fault[] faultArr1 = output1[i].getFault();

            int len2 = faultArr1.length;
            for (int j = 0; j < len2; j++)
            {
                Fault fault = faultArr1[j];
                int code = Integer.parseInt(fault.getCode());
                if (code != 0)
                {
                    return handleErrorInfo(slotid, vbid, code);

                }

            }

            // Three actual-value queries are added per returned port, each addressed with that
            // output's logicPortID; for example, two returned ports give six queries.
            operationList.add(getQueryOperationFromName("NSCMD_ETHN_GET_MST_ADMINEDGEREAL_WBID", slotid, vbid,
                    output1[i].getPartValue("logicPortID")));
            operationList.add(getQueryOperationFromName("NSCMD_ETHN_GET_MST_ADMINP2PREAL_WBID", slotid, vbid,
                    output1[i].getPartValue("logicPortID")));
            operationList.add(getQueryOperationFromName("NSCMD_ETHN_GET_MST_PORTENABLE_WBID", slotid, vbid,
                    output1[i].getPartValue("logicPortID")));
        }

        result = sendMessage(neid);
        if (0 != result)
        {
            return result;
        }
        // The first-round operations are appended only after the second send, so they are not sent
        // again, but their replies are converted together with the actual values.
        operationList.addAll(firstOperationList);

        // This replaces the outputData set up by performBussinessProcess.
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList);
        BussinessParams bussiness = outputData.getBussinessParams();
        RowParams rowparams = null;
        int len = bussiness.getRowParamsCount();
        for (int i = 0; i < len; i++)
        {
            rowparams = bussiness.getRowParams(i);
            // Rows that carry errors are left untouched; every other row must hold logicPortID,
            // edgeAttriInFact, p2pinfact and portProtocolEnable.
            if (rowparams.getRowErrorsCount() > 0)
            {
                continue;
            }
            int portid = Integer.valueOf(rowparams.getParam("logicPortID").getValue());
            // Example: logicPortID 28673 gives portname "LP1".
            String portName = "LP" + (portid - 28672);
            rowparams.addParam("portname", portName);
            // a value of -1 is shown as 9
            String edgeAttriInFact = rowparams.getParam("edgeAttriInFact").getValue();
            if ("-1".equals(edgeAttriInFact))
            {
                rowparams.getParam("edgeAttriInFact").setValue("9");
            }
            String p2pinfact = rowparams.getParam("p2pinfact").getValue();
            if ("-1".equals(p2pinfact))
            {
                rowparams.getParam("p2pinfact").setValue("9");
            }
            String portProtocolEnable = rowparams.getParam("portProtocolEnable").getValue();
            if ("-1".equals(portProtocolEnable))
            {
                rowparams.getParam("portProtocolEnable").setValue("9");
            }

        }
        return 0;
    }

    /**
     * Records a row error for the failed query.
     */
    private int handleErrorInfo(String slotid, String vbid, int code)
    {
        // Logs the code, then resolves the NE name, the board at the parsed slot and its subrack;
        // slotid must be numeric, and the NE and board must exist for these lookups.
        TELogFactory.getNormalLogger().info(TEErrorResourceUtil.getErrCodeResWithDot(neid, code));
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        String neName = neObj.getNEName();
        TEBoard bd = neObj.getBoard(Integer.parseInt(slotid));
        String bdName = bd.getBoardName();

        String subrack = TEBoardUtil.getSubrackNameFromSlot(neid, Integer.valueOf(slotid));

        RowErrors rowError = new RowErrors();
        // The error row names the object as the slot followed by "Query Port Group" and the NE as
        // name-subrack, and adds the board name, slot and VB.
        Param errorParam = new Param("errorBbj", slotid + "Query Port Group");
        rowError.addParam(errorParam);
        Param errorParamNeName = new Param("nename", neName + "-" + subrack);
        rowError.addParam(errorParamNeName);
        Param errorParamBdName = new Param("boardname", bdName);
        rowError.addParam(errorParamBdName);
        Param errorParamSlotId = new Param("slotid", slotid);
        rowError.addParam(errorParamSlotId);

        Param errorParamVbID = new Param("vbid", vbid);
        rowError.addParam(errorParamVbID);
        rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, code));
        rowErrorList.add(rowError);
        // Any non-zero return marks failure, and performBussinessProcess passes this 2 to
        // getErrorMessage for the overall message.
        return 2;
    }

    private Operation getQueryOperationFromName(String name, String slotid, String vbid, String logicPortID)
    {
        // Builds an operation from its name for the current neid and fills the three input parts
        // that every query in this bean shares.
        Operation oper = TECreateObjectFactory.getOperation(neid, name);
        Input input1 = oper.getInput();
        input1.setPartValue("slotid", slotid);
        input1.setPartValue("vbid", vbid);
        input1.setPartValue("logicPortID", logicPortID);
        return oper;
    }

    @Override
    public int getTimeOut()
    {
        // Timeout value this bean reports in place of the inherited one.
        return 120;
    }

}
