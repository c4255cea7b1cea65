/*
 * Queries an NE board for which alarms may be inserted as AIS on each port, and returns the answer
 * grouped per port. performBussinessProcess reads slotID and boardType from the first input row
 * and notes whether the slot holds a branch board. convertToOperation then builds
 * NSCMD_CFG_GET_ALM2AIS operations from the alarm data manager's template list and records an
 * empty holder per port in supportPortNOList. After sendMessage returns 0, handleMessage fills
 * those holders from the replies and turns each one into an output row. The resource bundle read
 * by getDetailInfo is set only in getOperateName.
 */
package com.huawei.nglct.nemgr.sdh.fault;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEAlarmDataMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.alarm.TEAISTh;
import com.huawei.nglct.nelist.model.alarm.TEAlarmAISTh;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;

public class TEQueryAISInsertBean extends TECommonWriteLogBean {
    /**
     * Resource strings for the operation-log text; assigned only in getOperateName and read again
     * in getDetailInfo.
     */
    private TEResourceUtil res = null;
    private int slotID = 0;
    private int boardType = 0;
    /**
     * Set only to true in this class; it decides whether each port is queried once with alarm ID 0
     * or once per templated alarm.
     */
    private boolean isBranchBoard = false;

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress) {
        this.neid = neid;
        outputData = new Datainterface();

        Param slotidParam = Datainterface.getParam(inputData
                .getBussinessParams().getRowParams(0).getParam(), "slotID");
        Param boardTypeParam = Datainterface.getParam(inputData
                .getBussinessParams().getRowParams(0).getParam(), "boardType");
        boardType = Integer.parseInt(boardTypeParam.getValue());
        slotID = Integer.parseInt(slotidParam.getValue());

        if (TEConfigurationDataMgr.getInstance().isBranchBoard(neid, slotID)) {
            isBranchBoard = true;
        }
        this.neid = neid;
        subfunc = subFunc;
        this.inputData = inputData;
        // Built only after boardType, slotID and isBranchBoard are set, since convertToOperation
        // reads all three.
        operationList = convertToOperation(subfunc, inputData);

        // With no operations built, nothing is sent to the NE, and the reply carries the message
        // for code 0 with no rows; the log is still written when required.
        if (operationList.size() == 0) {
            outputData.setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(neid, 0));
            if (isNeedOperationlog()) {
                writeLog(neid, subFunc, inputData, user, ipAddress, outputData);
            }
            return outputData;
        }
        // A result of 0 lets the replies be parsed; any other code becomes the error message and
        // no rows are returned.
        int result = sendMessage(neid);

        if (result == 0) {
            handleMessage(neid, operationList, subFunc, result);
        } else {
            outputData.setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(result));
        }
        if (isNeedOperationlog()) {
            writeLog(neid, subFunc, inputData, user, ipAddress, outputData);
        }
        return outputData;
    }

    /**
     * One TEAlarmAISTh per template port, in template order, each starting with an empty alarm
     * list that handleMessage fills.
     */
    ArrayList supportPortNOList = null;

    private ArrayList convertToOperation(SubFunc func, Datainterface inputData) {

        // Both lists are created only when null; otherwise new entries are appended to what they
        // hold.
        if (operationList == null) {
            operationList = new ArrayList<Operation>();
        }
        if (supportPortNOList == null) {
            supportPortNOList = new ArrayList();
        }

        ArrayList PortNOList = TEAlarmDataMgr.getInstance().getAISList(
                boardType);

        Operation oper = null;
        Input input = null;
        Part part = null;

        int len = PortNOList.size();
        int port = 0, path = 0;
        for (int i = 0; i < len; i++) {
            TEAlarmAISTh tempAISTh = (TEAlarmAISTh) PortNOList.get(i);
            port = tempAISTh.getPortID();
            path = tempAISTh.getPathID();
            // The holder copies the template's port and path but gets its own empty list, so
            // replies are not added to the template kept by the data manager.
            TEAlarmAISTh aisTH = new TEAlarmAISTh(port, path,
                    new ArrayList<TEAISTh>());
            aisTH.setBranchBoard(isBranchBoard);
            supportPortNOList.add(aisTH);
            int size = tempAISTh.getAisThList().size();
            for (int j = 0; j < size; j++) {
                TEAISTh ais = (TEAISTh) tempAISTh.getAisThList().get(j);

                oper = TECreateObjectFactory.getOperation(neid,
                        "NSCMD_CFG_GET_ALM2AIS");
                input = oper.getInput();
                part = input.getPart("slotID");
                part.setValue(String.valueOf(slotID));
                part = input.getPart("portID");
                // handleMessage later parses this value back as an int to match each reply to its
                // port holder.
                part.setValue(aisTH.getOperationInput());
                part = input.getPart("alarmID");
                // A branch board is queried only once per port, with alarm ID 0
                if (isBranchBoard) {
                    part.setValue("0");
                    operationList.add(oper);
                    // The break leaves the alarm loop after a single operation for this port. A
                    // port whose template has no alarms gets no operation at all.
                    break;
                } else {
                    part.setValue(ais.getThType());
                }
                // For a normal board there is one operation per templated alarm, e.g. a port with
                // three alarms yields three operations.
                operationList.add(oper);
            }
        }
        return operationList;
    }

    public void handleMessage(int neid, ArrayList operationList,
            SubFunc subfunc, int result) {
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        // With log status 0 the replies are not read: the message for code 37926 is returned and
        // no rows are set.
        if (ne.getLogStatus() == 0) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(
                    neid, 37926));
            return;
        }
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid,
                result));
        Operation operation = null;
        Output outPut = null;
        Part part = null;

        TEAISTh ais = null;
        String alarmid = null;
        String alarmEnable = null;

        int size = operationList.size();
        int port;
        for (int i = 0; i < size; i++) {
            operation = (Operation) operationList.get(i);
            Input input = operation.getInput();
            port = Integer.parseInt(input.getPart("portID").getValue());
            Output[] outputs = operation.getOutput();

            TEAlarmAISTh portAisTh = null;
            int size2 = supportPortNOList.size();
            // Finds the holder for this reply's port with portEqueal.
            for (int j = 0; j < size2; j++) {
                portAisTh = (TEAlarmAISTh) supportPortNOList.get(j);
                if (portAisTh.portEqueal(port)) {
                    break;
                }
            }
            int len = outputs.length;
            for (int j = 0; j < len; j++) {
                outPut = outputs[j];
                // Only outputs whose first fault code is "0" are kept; each adds a TEAISTh holding
                // its alarmID and alarmEnable to the port's holder.
                if (outPut.getFault()[0].getCode().equalsIgnoreCase(
                        String.valueOf(0))) {
                    part = outPut.getPart("alarmID");
                    alarmEnable = outPut.getPartValue("alarmEnable");
                    alarmid = part.getValue();
                    ais = new TEAISTh();
                    ais.setThType(alarmid);
                    ais.setIsAllowInsertion(alarmEnable);
                    if (portAisTh != null) {
                        portAisTh.getAisThList().add(ais);
                    }
                }
            }
        }
        BussinessParams bussinessParams = new BussinessParams();
        TEAlarmAISTh portAisTh;
        // There is one row per port in supportPortNOList order, including ports that got no
        // successful reply.
        int size1 = supportPortNOList.size();
        for (int i = 0; i < size1; i++) {
            portAisTh = (TEAlarmAISTh) supportPortNOList.get(i);
            bussinessParams.addRowParams(portAisTh.toRowParams());
        }

        outputData.setBussinessParams(bussinessParams);
    }

    protected String getOperateName() {
        // The path is necommon, a separator, RESOURCE_PROFILE_PATH, "fault", a separator, and
        // stringsource_ followed by the current language and ".ini".
        StringBuffer filePath = new StringBuffer(30);
        filePath.append("necommon").append(File.separator).append(
                TEPathManager.RESOURCE_PROFILE_PATH).append("fault").append(
                File.separator).append("stringsource_").append(
                TESysManagerBean.getInstance().getlanguage())
                .append(".ini");
        res = TEGetFilePath.getResource(neid, filePath);

        return res.getString("QueryAisInsert");
    }

    public String getDetailInfo(RowParams[] rParamsArr) {
        TEConfigurationDataMgr tEConfigurationDataMgr = TEConfigurationDataMgr
                .getInstance();
        StringBuffer desc = new StringBuffer();
        // This local shadows the boardType field: the type is looked up again from configuration
        // for this NE and slot.
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid,
                slotID);
        desc.append(res.getString("QueryAisInsert"));
        String boardString = res.getString("board");
        desc.append(boardString);
        // The text is the operation name, the board label, then slot and type name, e.g. slot 5
        // gives the label followed by "5-" and the type name.
        desc.append(slotID).append('-').append(
                tEConfigurationDataMgr.getBoardTypeName(neid, boardType));
        return desc.toString();
    }

}
