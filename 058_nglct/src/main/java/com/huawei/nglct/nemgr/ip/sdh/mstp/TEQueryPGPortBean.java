/*
 * Lists the member ports of one port group with board and subboard names, port names and
 * protocol-enable state, using two rounds of messages. queryPort sends the port-group query,
 * decodes each 8-byte portInfo record into an output row and queues one port-state query per port
 * in the shared operationList. queryPortProtocol then sends that batch and copies each reply's
 * portProtocolEnable into the matching row. performBussinessProcess runs the two in this order,
 * stops at the first nonzero code, and on failure appends the row errors collected in
 * rowErrorList.
 */
package com.huawei.nglct.nemgr.ip.sdh.mstp;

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
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

public class TEQueryPGPortBean extends TENEExplorerBean
{
    /**
     * Both query methods add a RowErrors entry here when a reply carries a nonzero fault. It is
     * created once per instance and is not cleared by performBussinessProcess, so entries
     * accumulate across calls on the same instance.
     */
    private ArrayList rowErrorList = new ArrayList();
    /**
     * Passed as the timeout argument of TENECommMgr.sendCommand in queryPortProtocol.
     */
    private int TIMEOUT = 10; // 发送命令的超时参数.

    /**
     * 
     * 无效的数值
     */
    private static final int INVALIDVALUE = 0xff;

    public Datainterface performBussinessProcess(int neid,
            SubFunc subfunc, Datainterface inputData,
            Datainterface memeryData, String userInfo, String ip)
    {
        this.neid = neid;
        operationList = new ArrayList();
        outputData = new Datainterface();
        // The output rows object must exist before queryPort runs, because queryPort adds data
        // rows to it directly.
        outputData.setBussinessParams(new BussinessParams());

        BussinessParams businessparams = inputData.getBussinessParams();
        RowParams rowparams = businessparams.getRowParams(0);
        String portGroupID = rowparams.getParam("portGroupID").getValue();

        int resultCode = -1;
        resultCode = queryPort(portGroupID);
        // The protocol query runs only when the port query returned 0, since it sends the
        // operations that queryPort queued.
        if (resultCode == 0)
        {
            resultCode = queryPortProtocol(portGroupID);
        }
        // Any failure is reported overall as code 1, and the specific codes stay in the row
        // errors. Each RowErrors is wrapped in its own row and appended after any data rows
        // already added, which remain in the output.
        if (resultCode != 0)
        {
            resultCode = 1;
            int size = rowErrorList.size();
            for (int i = 0; i < size; i++)
            {
                RowParams rParam = new RowParams();
                RowErrors rError = (RowErrors) rowErrorList.get(i);
                rParam.addRowErrors(rError);
                outputData.getBussinessParams().addRowParams(rParam);
            }
        }

        ErrorMessage bigErr = TEErrorResourceUtil.getErrorMessage(resultCode);
        outputData.setErrorMessage(bigErr);

        if (isNeedOperationlog())
        {
            writeLog(neid, this.subfunc, inputData, userInfo, ip, outputData);
        }

        return outputData;
    }

    /**
     * Sends the group query alone, reads its reply back from index 0, then reuses the cleared
     * operationList for one port-state query per decoded port while adding one output row per
     * port.
     */
    private int queryPort(String portGroupID)
    {
        RowParams rowparam = null;
        Param param = null;
        Part part = null;
        TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr
                .getInstance();

        Operation oper = TECreateObjectFactory.getOperation(neid,
                "NSCMD_PTN_GET_MSTPPORTGROUP");
        Input input = oper.getInput();
        input.setPartValue("portGroupID", portGroupID);
        operationList.add(oper);
        int result = sendMessage(neid);
        if (result != 0)
        {
            return result;
        }

        Operation pgPortOper = (Operation) operationList.get(0);
        operationList.clear();
        Output[] outputArr = pgPortOper.getOutput();
        int len = outputArr.length;
        for (int i = 0; i < len; i++)
        {
            Output output = outputArr[i];
            Fault[] faultArr = output.getFault();
            int faultLen = faultArr.length;
            for (int j = 0; j < faultLen; j++)
            {
                Fault fault = faultArr[j];
                int errorCode = Integer.parseInt(fault.getCode());
                // The first nonzero fault is logged, recorded as a row error keyed by the group
                // ID, and returned; rows already added from earlier outputs stay in outputData.
                if (errorCode != 0)
                {
                    TELogFactory.getNormalLogger().info(
                            TEErrorResourceUtil.getErrCodeResWithDot(neid, errorCode));

                    RowErrors rowError = new RowErrors();
                    Param errorParam = new Param("portGroupID", portGroupID);
                    rowError.addParam(errorParam);
                    rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, errorCode));
                    rowErrorList.add(rowError);
                    return errorCode;
                }
            }

            // Each output's portInfo is decoded in turn, so records from several outputs are
            // appended to the same row list.
            part = Definitions.getParam(output.getPart(), "portInfo");

            byte[] bValue;
            // 从后台收到的消息中取得portInfo部分的内容，并解析
            bValue = part.getValue().getBytes();

            int stepLength = 8;
            // Records are 8 bytes: slot, subslot, then a 4-byte port; any trailing bytes shorter
            // than a record are skipped.
            for (int startIndex = 0; startIndex + stepLength <= bValue.length; startIndex += stepLength)
            {
                rowparam = new RowParams();
                param = new Param("portGroupID", portGroupID);
                rowparam.addParam(param);

                byte[] bTmp = new byte[2];
                System.arraycopy(bValue, startIndex + 0, bTmp, 0, 2);
                int slotid = IOStreamConvertor.readPositiveShort(bTmp, 0);
                param = new Param("slotid", slotid + "");
                rowparam.addParam(param);
                int boardType = configurDataMgr.getBoard(neid, slotid).getBoardType();

                String boardName = configurDataMgr.getBoardTypeName(neid,
                        boardType);
                param = new Param("boardName", boardName);
                rowparam.addParam(param);

                bTmp = new byte[2];
                System.arraycopy(bValue, startIndex + 2, bTmp, 0, 2);
                int subslotid = IOStreamConvertor.readPositiveShort(bTmp, 0);

                // subslotid starts empty and is filled only for a real subslot, so rows without
                // one hold "" (queryPortProtocol matches on this).
                param = new Param("subslotid", "");
                rowparam.addParam(param);

                int subBoardType = 0;
                // A subslot of 255 is handled as no subboard: subslotid stays "", no subBoardName
                // is added, and subBoardType stays 0, so the port name below comes from the board
                // type.
                if (255 != subslotid)
                {
                    rowparam.getParam("subslotid").setValue(subslotid + "");
                    subBoardType = configurDataMgr.getSubboardType(neid,
                            slotid, subslotid);

                    String subBoardName = configurDataMgr.getBoardTypeName(
                            neid, subBoardType);
                    param = new Param("subBoardName", subBoardName);
                    rowparam.addParam(param);
                }

                bTmp = new byte[4];
                System.arraycopy(bValue, startIndex + 4, bTmp, 0, 4);
                int port = IOStreamConvertor.readPositiveInt(bTmp, 0);
                param = new Param("port", port + "");
                rowparam.addParam(param);

                String portName = "";
                // 有子板时按子板类型获取端口名，否则按单板类型获取
                if (0 == subBoardType)
                {
                    portName = configurDataMgr.getPortName(neid, slotid,
                            boardType, port);
                }
                else
                {
                    portName = configurDataMgr.getPortName(neid, slotid,
                            subBoardType, port);
                }

                param = new Param("portName", portName);
                rowparam.addParam(param);

                // The empty portProtocolEnable marks the row as not yet filled; queryPortProtocol
                // looks for this empty value.
                param = new Param("portProtocolEnable", "");
                rowparam.addParam(param);
                oper = TECreateObjectFactory.getOperation(neid,
                        "NSCMD_PTN_GET_MSTPPORTSTATE");
                input = oper.getInput();
                input.setPartValue("portGroupID", portGroupID);
                input.setPartValue("slotid", slotid + "");
                // The port-state query carries the raw subslot, including 255, while the row holds
                // "" for that case.
                input.setPartValue("subslotid", subslotid + "");
                input.setPartValue("port", port + "");
                operationList.add(oper);
                // Rows are added in the same order as their queued queries.
                outputData.getBussinessParams().addRowParams(rowparam);
            }
        }

        return 0;
    }

    /**
     * Sends the whole queued batch directly through TENECommMgr with TIMEOUT, then reads each
     * reply from its own Operation object. The list is cleared only when every reply was
     * processed; an early return leaves it filled.
     */
    private int queryPortProtocol(String portGroupID)
    {
        RowParams rowparam = null;
        Param param = null;

        OperationResult result = TENECommMgr.getInstance().sendCommand(neid,
                        operationList, TIMEOUT);
        if (result.retCode != 0)
        {
            return result.retCode;
        }

        Operation tmpOper = null;
        Output output = null;
        int len = operationList.size();
        for (int i = 0; i < len; i++)
        {
            tmpOper = (Operation) operationList.get(i);
            Output[] outputArr = tmpOper.getOutput();
            // Only the first output of each reply is examined.
            output = outputArr[0];
            Fault[] faultArr = output.getFault();
            int faultLen = faultArr.length;
            for (int j = 0; j < faultLen; j++)
            {
                Fault fault = faultArr[j];
                int code = Integer.parseInt(fault.getCode());
                if (code != 0)
                {
                    TELogFactory.getNormalLogger().info(
                            TEErrorResourceUtil.getErrCodeResWithDot(neid, code));

                    RowErrors rowError = new RowErrors();
                    Param errorParam = new Param("portGroupID", portGroupID);
                    rowError.addParam(errorParam);
                    rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, code));
                    rowErrorList.add(rowError);
                    return code;
                }
            }

            String slotid = output.getPartValue("slotid");
            String subslotid = output.getPartValue("subslotid");
            // 255 is normalised to "" to match what queryPort stored; for example, a reply with
            // slot 3, subslot 255 and port 1 matches a row with slotid "3", subslotid "" and port
            // "1".
            if (0xff == Integer.parseInt(subslotid))
            {
                subslotid = "";
            }
            String port = output.getPartValue("port");
            String portProtocolEnable = output.getPartValue("portProtocolEnable");
            // 将端口的协议使能状态填入第一条尚未填写且槽位、子槽位、端口都匹配的行
            BussinessParams businessparams = outputData.getBussinessParams();
            int size = businessparams.getRowParamsCount();
            // Only the first unfilled row with equal slot, subslot and port is updated, so
            // duplicate ports are filled in reply order. A reply that matches no row is ignored.
            for (int index = 0; index < size; index++)
            {
                rowparam = businessparams.getRowParams(index);
                param = rowparam.getParam("portProtocolEnable");
                if (param.getValue().equals("")
                        && rowparam.getParam("slotid").getValue().equals(slotid)
                        && rowparam.getParam("subslotid").getValue().equals(subslotid)
                        && rowparam.getParam("port").getValue().equals(port))
                {
                    param.setValue(portProtocolEnable);
                    break;
                }
            }
        }
        operationList.clear();
        return 0;
    }

}
