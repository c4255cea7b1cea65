/*
 * Builds a table of the ports in one MSTP port group, showing each port's priority and path cost
 * for a given MSTI. queryPort sends a port-group query and turns each decoded port record into an
 * output row carrying board and port names. Each row's priority and pathCost start empty, and
 * queryPort queues a priority query and a path-cost query for every port in the shared
 * operationList. queryPortProtocol then sends that batch and writes each reply value into the
 * matching empty field, so the two methods must run in this order on the same list and outputData.
 * Any failure sets the overall result to 1 and appends the collected error rows.
 */
package com.huawei.nglct.nemgr.ptn.ethprotocolconfig.mstp;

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
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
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

public class TEQueryCMPortBean extends TENEExplorerBean
{
    private Definitions definitions = null;

    /**
     * Error rows gathered by both query methods; they are copied into outputData only when the
     * overall result is non-zero.
     */
    private ArrayList rowErrorList = new ArrayList();
    
    /**
     * A subslot equal to this value is treated as having no sub-board: no sub-board name is looked
     * up, and the row's subslotid stays empty.
     */
    private static final int INVALIDVALUE = 255;

    /**
     * Command ids compared with each reply's getCmdid to tell path-cost replies from priority
     * replies; the two ids correspond to the two layouts.
     */
    private static final int GET_PORTPATHCOST = 32105;
    
    private static final int GET_PORTPATHCOST_DOUBLE = 33817;
    
    /**
     * When true, the slot field of each portInfo record is 4 bytes rather than 2.
     */
    private boolean isDoubleByte = true;
    
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user, String ipAddress)
    {
        this.neid = neid;
        subfunc = subFunc;
        this.inputData = inputData;
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        String neVer = ne.getHostVersion();
        // A host version string containing either listed marker selects the narrow 2-byte slot
        // layout.
        if ((0 <= neVer.indexOf("58.01")) || (0 <= neVer.indexOf("59.01")))
        {
            isDoubleByte = false;
        }
        operationList = new ArrayList();
        outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());
        // 获取getOperation
        try
        {
            definitions = TECreateObjectFactory.parseQxDesFile(neid);
        }
        catch (Exception eee)
        {
            TELogFactory.getNormalLogger().error("getOperation fail!", eee);
        }
        // 组包，通过Operation对象，添加返回值，最终返回outputData
        BussinessParams businesparams = inputData.getBussinessParams();
        // Only the first input row is read, giving the port group and the MSTI id.
        RowParams rowparams = businesparams.getRowParams(0);
        String portGroupID = rowparams.getParam("portGroupID").getValue();
        String mstiI = rowparams.getParam("mstiID").getValue();
        int resltCode = -1;
        resltCode = queryPort(portGroupID, mstiI);
        // The protocol query runs only if the port query succeeded, because it sends the
        // operations that queryPort queued.
        if (0 == resltCode)
        {
            resltCode = queryPortProtocol(portGroupID);
        }
        if (0 != resltCode)
        {
            // Every failure, whether a send code or a device fault code, is reported as overall
            // code 1. Error rows are appended after any port rows already added.
            resltCode = 1;
            int size = rowErrorList.size();
            for (int i = 0; i < size; i++)
            {
                RowParams rParam = new RowParams();
                RowErrors rError = (RowErrors) rowErrorList.get(i);
                rParam.addRowErrors(rError);
                outputData.getBussinessParams().addRowParams(rParam);
            }
        }
        ErrorMessage bigEror = TEErrorResourceUtil.getErrorMessage(resltCode);
        outputData.setErrorMessage(bigEror);
        if (isNeedOperationlog())
        {
            writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
        }
        return outputData;
    }

    /**
     * 此方法的目的是查询端口号和截至上述步骤，portGroup和mstid固定的情况下，可以确定protocolPortInfo
     * 
     * @param portGroupID
     * @param mstiID
     * @return
     */
    private int queryPort(String portGroupID, String mstiID)
    {
        // Returns the send result code or the first non-zero fault code. On success, it has added
        // one output row per port and queued two operations per port in operationList.
        Part part = null;
        RowParams rowparam = null;
        Param param = null;
        TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr
                .getInstance();
        int doubleByte = 0;
        if (isDoubleByte)
        {
            doubleByte = 2;
        }
        Operation oper = definitions.getOperation("NSCMD_PTN_GET_MSTPPORTGROUP");
        Input input = oper.getInput();
        input.setPartValue("portGroupID", portGroupID);
        operationList.add(oper);
        // sendMessage sends operationList, and the reply is then read back from the same Operation
        // object.
        int result = sendMessage(neid);
        if (0 != result)
        {
            return result;
        }
        Operation tmpOper = (Operation) operationList.get(0);
        // The list is cleared so it holds only the per-port priority and path-cost queries for
        // queryPortProtocol.
        operationList.clear();

        Output[] outputArr = tmpOper.getOutput();
        for (int i = 0, len = outputArr.length; i < len; i++)
        {
            Output output = outputArr[i];
            Fault[] faultArr = output.getFault();
            for (int j = 0, len2 = faultArr.length; j < len2; j++)
            {
                Fault fault = faultArr[j];
                int code = Integer.parseInt(fault.getCode());
                if (0 != code)
                {
                    TELogFactory.getNormalLogger().info(
                            TEErrorResourceUtil.getErrCodeResWithDot(neid,
                                    code));
                    RowErrors rowError = new RowErrors();
                    // The error row is keyed by portGroupID, and the raw device code is returned;
                    // performBussinessProcess later reduces it to 1.
                    Param errorParam = new Param("portGroupID", portGroupID);
                    rowError.addParam(errorParam);
                    rowError.setErrorMessage(TEErrorResourceUtil
                            .getErrorMessage(neid, code));
                    rowErrorList.add(rowError);
                    return code;
                }
                part = Definitions.getParam(output.getPart(), "portInfo");
                byte[] bValue = part.getValue().getBytes();
                // With the wide layout, each record is 10 bytes: slot in bytes 0-3, subslot in
                // bytes 4-5 and port in bytes 6-9; the narrow layout uses 8 bytes with a 2-byte
                // slot. A trailing partial record is ignored.
                int stepLength = 8 + doubleByte;
                for (int startIndex = 0; startIndex + stepLength <= bValue.length; startIndex += stepLength)
                {//截止到为止，portGroup 和 slot port 是确定的，后面找的slot port 都是依托于 portGroup的
                    // Every port gets a fresh row that starts with the portGroupID.
                    rowparam = new RowParams();// 不使用rowparams.newInstance
                    param = new Param("portGroupID", portGroupID);
                    rowparam.addParam(param);
                    byte[] bTmp = new byte[2+doubleByte];
                    System.arraycopy(bValue, startIndex + 0, bTmp, 0, 2+doubleByte);
                    int slotid = 0;
                    if (isDoubleByte)
                    {
                        slotid = IOStreamConvertor.readPositiveInt(bTmp, 0);
                    }
                    else
                    {
                        slotid = IOStreamConvertor.readPositiveShort(bTmp, 0);
                    }
                    param = new Param("slotid", (slotid + ""));
                    rowparam.addParam(param);
                    // The board type is looked up by NE and slot to get its display name, and it
                    // is reused for the port name when there is no sub-board.
                    int boardType = configurDataMgr.getBoard(neid, slotid).getBoardType();
                    String boardName = configurDataMgr.getBoardTypeName(neid, boardType);
                    param = new Param("boardname", boardName);
                    rowparam.addParam(param);
                    bTmp = new byte[2];
                    System.arraycopy(bValue, startIndex + 2 + doubleByte, bTmp, 0, 2);
                    int subslotid = IOStreamConvertor.readPositiveShort(bTmp, 0);
                    // subslotid is added empty and filled only for a real sub-board, so
                    // queryPortProtocol can match on an empty string for the invalid value.
                    param = new Param("subslotid", "");
                    rowparam.addParam(param);
                    int subBoardType = 0;
                    if (INVALIDVALUE != subslotid)
                    {
                        rowparam.getParam("subslotid").setValue(
                                (subslotid + ""));
                        subBoardType = configurDataMgr.getSubboardType(neid,
                                slotid, subslotid);
                        String subBoardName = configurDataMgr.getBoardTypeName(
                                neid, subBoardType);
                        param = new Param("subBoardName", subBoardName);
                        rowparam.addParam(param);
                    }
                    bTmp = new byte[4];
                    System.arraycopy(bValue, startIndex + 4 + doubleByte, bTmp, 0, 4);
                    int port = IOStreamConvertor.readPositiveInt(bTmp, 0);
                    param = new Param("port", (port + ""));
                    rowparam.addParam(param);
                    // portname
                    String PortName = "";
                    // subBoardType stays 0 when the subslot is the invalid value, so the port name
                    // then comes from the main board type.
                    if (0 == subBoardType)
                    {
                        PortName = configurDataMgr.getPortName(neid, slotid,
                                boardType, port);
                    }
                    else
                    {
                        PortName = configurDataMgr.getPortName(neid, slotid,
                                subBoardType, port);
                    }
                    param = new Param("portname", PortName);
                    rowparam.addParam(param);
                    // priority--protocolPortInfo;
                    param = new Param("priority", "");
                    rowparam.addParam(param);
                    // pathCost--protocolPortInfo;
                    param = new Param("pathCost", "");
                    rowparam.addParam(param);
                    // One priority query and one path-cost query are queued per port, both
                    // carrying the same keys as the row.
                    oper = definitions.getOperation("NSCMD_PTN_GET_MSTPPORTPRI");
                    input = oper.getInput();
                    input.setPartValue("portGroupID", portGroupID);
                    input.setPartValue("mstiID", mstiID);
                    input.setPartValue("slotid", (slotid + ""));
                    input.setPartValue("subslotid", (subslotid + ""));
                    input.setPartValue("port", (port + ""));
                    operationList.add(oper);

                    oper = definitions.getOperation("NSCMD_PTN_GET_MSTPPORTPATHCOST");
                    input = oper.getInput();
                    input.setPartValue("portGroupID", portGroupID);
                    input.setPartValue("mstiID", mstiID);
                    input.setPartValue("slotid", (slotid + ""));
                    input.setPartValue("subslotid", (subslotid + ""));
                    input.setPartValue("port", (port + ""));
                    operationList.add(oper);
                    // The row is added before any reply arrives; on failure it stays in the output
                    // alongside the error rows.
                    outputData.getBussinessParams().addRowParams(rowparam);
                }
            }
        }

        return 0;
    }

    /**
     * 此方法是获取protocolportingo下的 priority和pathCost
     * 
     * @param portGroupID
     * @return
     */
    private int queryPortProtocol(String portGroupID)
    {
        // Sends the queued batch directly through TENECommMgr with getTimeOut, and returns the
        // batch return code or the first fault code. On success, it returns 0 after filling the
        // rows and emptying operationList.
        RowParams rowparam = null;
        Param param = null;
        OperationResult result = TENECommMgr.getInstance().sendCommand(neid,
                operationList, getTimeOut());
        if (result.retCode != 0)
        {
            return result.retCode;
        }
        for (int i = 0, ii = operationList.size(); i < ii; i++)
        {
            Operation tmpOper = (Operation) operationList.get(i);
            // Only the first output of each operation is read.
            Output outputArr = tmpOper.getOutput()[0];
            Output output = outputArr;
            Fault[] faultArr = output.getFault();
            int len2 = faultArr.length;
            for (int j = 0; j < len2; j++)
            {
                Fault fault = faultArr[j];
                int code = Integer.parseInt(fault.getCode());
                if (0 != code)
                {
                    TELogFactory.getNormalLogger().info(
                            TEErrorResourceUtil.getErrCodeResWithDot(neid,
                                    code));
                    RowErrors rowError = new RowErrors();
                    Param errorParam = new Param("portGroupID", portGroupID);
                    rowError.addParam(errorParam);
                    rowError.setErrorMessage(TEErrorResourceUtil
                            .getErrorMessage(neid, code));
                    rowErrorList.add(rowError);
                    return code;
                }
            }
            String slotid = output.getPartValue("slotid");
            String subslotid = output.getPartValue("subslotid");
            // The reply's subslot is mapped from the invalid value to an empty string to match how
            // queryPort stored it. For example, slot 3, subslot 255 and port 1 match a row with
            // slotid "3", subslotid "" and port "1".
            if (INVALIDVALUE == Integer.parseInt(subslotid))
            {
                // 包卡没有子卡结果
                subslotid = "";
            }
            String port = output.getPartValue("port");
            String partName = "priority";
            // A reply whose command id is either path-cost id fills pathCost; every other reply
            // fills priority.
            if ((GET_PORTPATHCOST == tmpOper.getCmdid()) || (GET_PORTPATHCOST_DOUBLE == tmpOper.getCmdid()))
            {
                partName = "pathCost";
            }
            String partValue = output.getPartValue(partName);
            BussinessParams businessparams = outputData
                    .getBussinessParams();
            int size = businessparams.getRowParamsCount();
            // The first row with the same slot, subslot and port whose target field is still empty
            // receives the value. The break ensures that one reply fills exactly one row, so
            // duplicate port records are filled in order.
            for (int index = 0; index < size; index++)
            {
                rowparam = businessparams.getRowParams(index);
                param = rowparam.getParam(partName);
                if (param.getValue().equals("")
                        && rowparam.getParam("slotid").getValue().equals(slotid) 
                        && rowparam.getParam("subslotid").getValue().equals(subslotid) 
                        && rowparam.getParam("port").getValue().equals(port))
                {

                    param.setValue(partValue);
                    break;
                }
            }
        }
        // The list is emptied after a successful pass so no stale operations remain.
        operationList.clear();
        return 0;
    }



}
