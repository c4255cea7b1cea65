package com.huawei.nglct.nemgr.ptn.ethprotocolconfig_r6c02.mstp;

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

/**
 * the bean of query particular port group service.
 * 
 * 
 */
public class TEQueryPGPortBean extends TENEExplorerBean
{

    /**
     * the message describe by definition.
     */
    private Definitions definitions = null;

    /**
     * the array of the row errors.
     */
    private ArrayList rowErrorList = new ArrayList();

    /**
     * the invalid value of the sub slot ID.
     */
    private static final int INVALIDVALUE = 255;

    /**
     * Handle the business.
     * 
     * @param neid
     *            the network element ID
     * @param subFunc
     *            the sub function
     * @param inputData
     *            the input data
     * @param memeryData
     *            the memory data
     * @param user
     *            the user's name
     * @param ipAddress
     *            the IP address
     * @return the business output data
     */
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress)
    {
        this.operationList = new ArrayList();

        this.outputData = new Datainterface();

        outputData.setBussinessParams(new BussinessParams());

        this.neid = neid;

        try
        {
            // On failure, definitions stays null and the later getOperation call throws, because
            // there is no catch around it.
            this.definitions = TECreateObjectFactory.parseQxDesFile(neid);
        }
        catch (Exception exx)
        {
            TELogFactory.getNormalLogger().error("getOperation fail!", exx);
        }

        // get the input parameters
        BussinessParams businessparams = inputData.getBussinessParams();
        RowParams rowparams = businessparams.getRowParams(0);

        // the port group ID
        String portGroupId = rowparams.getParam("portGroupID").getValue();

        int resuCode = -1;

        // Get all port
        resuCode = queryPort(portGroupId);

        // Get all port's protocol status
        if (resuCode == 0)
        {
            resuCode = queryPortProtocol(portGroupId);
        }

        if (resuCode != 0)
        {
            // The NE fault code is mapped to the generic code 2, and the detail goes in the row
            // errors.
            resuCode = 2;

            int size = rowErrorList.size();

            // Get query result
            for (int i = 0; i < size; i++)
            {
                RowParams rParam = new RowParams();
                RowErrors rError = (RowErrors) rowErrorList.get(i);
                rParam.addRowErrors(rError);
                outputData.getBussinessParams().addRowParams(rParam);
            }
        }

        // On success resuCode is 0, so a success message is set.
        ErrorMessage bigErr = TEErrorResourceUtil.getErrorMessage(resuCode);
        outputData.setErrorMessage(bigErr);

        if (isNeedOperationlog())
        {
            // write the operation log
            writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
        }
        return outputData;
    }

    /**
     * Query port.
     * 
     * @param portGroupID
     *            the port group ID
     * @return the query result
     */
    private int queryPort(String portGroupID)
    {

        Part part = null;

        RowParams rowparam = null;

        Param param = null;

        // the instance of TEConfigurationDataMgr
        TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.getInstance();

        Operation oper;

        Input input;

        Output[] outputArr;

        // the operation position
        oper = definitions.getOperation("NSCMD_PTN_GET_MSTPPORTGROUP");

        input = oper.getInput();

        // Input parameter assignment
        input.setPartValue("portGroupID", portGroupID);

        // Add operation position to operation list
        operationList.add(oper);

        // Get port
        int result = sendMessage(neid);

        if (result != 0)
        {
            return result;
        }

        Operation tmpOper = (Operation) operationList.get(0);

        // clear the operations list
        operationList.clear();

        outputArr = tmpOper.getOutput();

        // Handle the processing result
        for (int i = 0, len = outputArr.length; i < len; i++)
        {

            Output output = outputArr[i];

            Fault[] faultArr = output.getFault();

            for (int j = 0, len2 = faultArr.length; j < len2; j++)
            {

                Fault fault = faultArr[j];

                int ecode = Integer.parseInt(fault.getCode());

                if (ecode != 0)
                {
                    TELogFactory.getNormalLogger().info(TEErrorResourceUtil.getErrCodeResWithDot(neid, ecode));
                    RowErrors rowError = new RowErrors();

                    Param errorParam = new Param("portGroupID", portGroupID);

                    rowError.addParam(errorParam);

                    rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, ecode));

                    rowErrorList.add(rowError);

                    return ecode;
                }

                // get the parts with the name
                part = Definitions.getParam(output.getPart(), "portInfo");

                // This uses getBytes() with the platform default charset, so the byte layout
                // depends on the part value being single-byte text.
                byte[] bValue = part.getValue().getBytes();

                // Traverse the set which contains the mstp port info
                int stepLength = 10;

                // Each port record is 10 bytes: slot in bytes 0-3, sub slot in bytes 4-5, and port
                // in bytes 6-9. A partial record at the end is ignored.
                for (int startIndex = 0; startIndex + stepLength <= bValue.length; startIndex += stepLength)
                {
                    // the parameters of each row
                    rowparam = new RowParams();
                    param = new Param("portGroupID", portGroupID);
                    rowparam.addParam(param);

                    byte[] bTmp = new byte[4];

                    // Four bytes are copied, and readPositiveInt reads them from offset 0 of this
                    // buffer.
                    System.arraycopy(bValue, startIndex + 0, bTmp, 0, 4);

                    // get the slot id
                    int slotid = IOStreamConvertor.readPositiveInt(bTmp, 0);

                    param = new Param("slotid", slotid + "");
                    rowparam.addParam(param);

                    // the board type
                    int boardType = configurDataMgr.getBoard(neid, slotid).getBoardType();

                    String boardName = configurDataMgr.getBoardTypeName(neid, boardType);

                    param = new Param("boardName", boardName);

                    rowparam.addParam(param);

                    bTmp = new byte[2];

                    System.arraycopy(bValue, startIndex + 4, bTmp, 0, 2);

                    // get the sub slot id
                    int subslotid = IOStreamConvertor.readPositiveShort(bTmp, 0);

                    // The sub slot defaults to empty, which is the key queryPortProtocol uses for
                    // the value 255.
                    param = new Param("subslotid", "");

                    rowparam.addParam(param);

                    // A subBoardType of 0 later means the board type is used for the port name.
                    int subBoardType = 0;
                    if (INVALIDVALUE != subslotid)
                    {
                        // the sub slot ID
                        rowparam.getParam("subslotid").setValue(subslotid + "");

                        // the sub board type
                        subBoardType = configurDataMgr.getSubboardType(neid, slotid, subslotid);

                        String subBoardName = configurDataMgr.getBoardTypeName(neid, subBoardType);

                        param = new Param("subBoardName", subBoardName);

                        rowparam.addParam(param);
                    }

                    bTmp = new byte[4];

                    System.arraycopy(bValue, startIndex + 6, bTmp, 0, 4);

                    // the port
                    int port = IOStreamConvertor.readPositiveInt(bTmp, 0);

                    param = new Param("port", port + "");

                    rowparam.addParam(param);

                    String portName = "";
                    if (0 == subBoardType)
                    {
                        // the port name
                        portName = configurDataMgr.getPortName(neid, slotid, boardType, port);
                    }
                    else
                    {
                        // the port name
                        portName = configurDataMgr.getPortName(neid, slotid, subBoardType, port);
                    }

                    param = new Param("portName", portName);

                    rowparam.addParam(param);

                    // An empty value marks the row as not yet matched by queryPortProtocol.
                    param = new Param("portProtocolEnable", "");

                    rowparam.addParam(param);

                    // add the row parameters to the business parameters
                    outputData.getBussinessParams().addRowParams(rowparam);
                }
            }
        }

        return 0;
    }

    /**
     * Query port's protocol status.
     * 
     * @param portGroupID
     *            the port group ID
     * @return the query result
     */
    private int queryPortProtocol(String portGroupID)
    {

        RowParams rowparam = null;

        Param param = null;

        Operation oper;

        Input input;

        Output[] outputArr = null;

        // the operation position
        oper = definitions.getOperation("NSCMD_PTN_GET_MSTPPORTSTATE");

        input = oper.getInput();

        // Input parameter assignment
        input.setPartValue("portGroupID", portGroupID);

        // The zero slot, sub slot and port are sent as the input values for this query.
        input.setPartValue("slotid", "0");

        input.setPartValue("subslotid", "0");

        input.setPartValue("port", "0");

        // add the operation position to operation list
        operationList.add(oper);

        // Get port protocol status
        OperationResult result = TENECommMgr.getInstance().sendCommand(neid, operationList, getTimeOut());

        if (result.retCode != 0)
        {
            return result.retCode;
        }

        Operation tmpOper = (Operation) operationList.get(0);

        // clear the operations list
        operationList.clear();

        outputArr = tmpOper.getOutput();

        // Handle processing result
        for (int i = 0, len = outputArr.length; i < len; i++)
        {
            Output output = outputArr[i];

            Fault[] faultArr = output.getFault();

            for (int j = 0, len2 = faultArr.length; j < len2; j++)
            {
                Fault fault = faultArr[j];

                int code = Integer.parseInt(fault.getCode());

                if (code != 0)
                {

                    // the error info
                    TELogFactory.getNormalLogger().info(TEErrorResourceUtil.getErrCodeResWithDot(neid, code));

                    RowErrors rowErr = new RowErrors();

                    // add error info to row errors
                    Param errParam = new Param("errorBbj", neid + "Query Port Protocol Status");

                    rowErr.addParam(errParam);

                    rowErr.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, code));

                    rowErrorList.add(rowErr);

                    return code;
                }

                // the slot id
                String slotid = output.getPartValue("slotid");

                // the port
                String port = output.getPartValue("port");

                // the sub slot id
                String subslotid = output.getPartValue("subslotid");

                // 255 is stored as "" so that it matches the rows built in queryPort.
                if (INVALIDVALUE == Integer.parseInt(subslotid))
                {
                    subslotid = "";
                }

                // Port configured protocol type
                String portProtocolEnable = output.getPartValue("portProtocolEnable");

                BussinessParams businessparams = outputData.getBussinessParams();

                int size = businessparams.getRowParamsCount();

                for (int index = 0; index < size; index++)
                {
                    rowparam = businessparams.getRowParams(index);

                    // the port protocol enable
                    param = rowparam.getParam("portProtocolEnable");

                    // Only rows still empty can match, so two replies for the same port fill two
                    // separate rows in order. Replies with no matching row are dropped.
                    if (param.getValue().equals("") && rowparam.getParam("slotid").getValue().equals(slotid)
                            && rowparam.getParam("subslotid").getValue().equals(subslotid)
                            && rowparam.getParam("port").getValue().equals(port))
                    {
                        // if the port protocol enable is still empty
                        // and the slot id and the sub slot id and the port is
                        // the same as we expected
                        // set the param to the row parameter
                        param.setValue(portProtocolEnable);

                        break;
                    }
                }
            }
        }

        return 0;
    }

}
