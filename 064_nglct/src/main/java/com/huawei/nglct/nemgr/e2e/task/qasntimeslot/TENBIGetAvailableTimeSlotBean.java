/*
 * Queries network elements for time-slot usage and for automatic MSI enablement. It builds batches
 * of protocol operations, sends each batch to one network element in a single command, and then
 * reads the outputs of each operation. performBussinessProcess turns the input rows into
 * NSCMD_CFG_GET_STMSI operations and passes successful replies to addOperationResult, which
 * flattens the output parts into rows of a Datainterface. initMsiEnableStatus works on its own: it
 * fills a map supplied by the caller with one Boolean per network element, slot and port.
 */
package com.huawei.nglct.nemgr.e2e.task.qasntimeslot;

import com.huawei.network.qasn.m_q_inventory_ttp.QAsnTTPIndex;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.TENECommMgrFacade;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.device.port.TEPortUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.Map;

import org.slf4j.Logger;

public class TENBIGetAvailableTimeSlotBean {

    /**
     * Second logger, written next to the normal logger in addOperationResult so that result
     * conversion also shows in the end-to-end log.
     */
    private static final Logger e2eLogger = TELogFactory.getE2ELogger();

    /**
     * Value of the automsienable output part that counts as enabled; any other value, including
     * null, maps to false.
     */
    private static final String MSI_ENABLE = "1";

    /**
     * Timeout passed to sendCommand by initMsiEnableStatus; performBussinessProcess passes its own
     * literal 30 instead.
     */
    private static final int TIME_OUT = 20;

    /*
     * 获取设备上时隙资源利用率
     * NSCMD_CFG_GET_STMSI
     * @param Datainterface:(neID:设备编号;slotID:设备槽位编号;port:端口号;path:path号)
     */
    @SuppressWarnings({ "unused"})
    public static Datainterface performBussinessProcess(Datainterface inputData, int neID) {
        Datainterface outputData = new Datainterface();
        BussinessParams bussiness = inputData.getBussinessParams();

        ArrayList<Operation> operationList = new ArrayList<>();
        // One template operation is built for this network element, and each row gets a clone of
        // it, so the slot, port and path values of one row do not overwrite those of another in
        // the list.
        Operation oper = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_GET_STMSI");

        // Each input row must carry slotid, port and path params, and the number of rows decides
        // how many operations go into the single batch.
        for (int i = 0; i < bussiness.getRowParamsCount(); i++) {
            Operation operTmp = (Operation) oper.clone();
            String slotId = bussiness.getRowParams(i).getParam("slotid").getValue();
            TELogFactory.getNormalLogger().error(" performBussinessProcess:slotId:" + slotId);
            String port = bussiness.getRowParams(i).getParam("port").getValue();
            TELogFactory.getNormalLogger().error(" performBussinessProcess:port:" + port);
            String path = bussiness.getRowParams(i).getParam("path").getValue();
            TELogFactory.getNormalLogger().error(" performBussinessProcess:path:" + path);
            operTmp.getInput().getPart("slotid").setValue(String.valueOf(slotId));
            operTmp.getInput().getPart("port").setValue(String.valueOf(port));
            operTmp.getInput().getPart("path").setValue(String.valueOf(path));
            operationList.add(operTmp);
        }

        // All operations go to the network element in one command; retCode 0 means the batch as a
        // whole was handled, and the faults of each operation are then checked in
        // addOperationResult.
        OperationResult result = TENECommMgrFacade.getInstance().sendCommand(neID, operationList,30);
        if(result.retCode == 0) {
            addOperationResult(neID, operationList, outputData);
        } else {
            // On batch failure the output carries only the error code and no business rows.
            ErrorMessage errorMessage = new ErrorMessage();
            errorMessage.setErrorcode(String.valueOf(result.retCode));
            outputData.setErrorMessage(errorMessage);
        }
        return outputData;
    }

    /**
     * Fills msiEnableStatus with keys of the form neID-slot-port and adds to the map without
     * clearing it. Network elements that TENEListMgr does not know are skipped, as are those whose
     * operation template is null, so their ports get no entry.
     */
    public static void initMsiEnableStatus(Map<Integer, Map<QAsnTTPIndex, String>> totalPortInfoMap,
                                           Map<String, Boolean> msiEnableStatus) {
        for (Map.Entry<Integer, Map<QAsnTTPIndex, String>> entryPortInfo : totalPortInfoMap.entrySet()) {
            int neID = entryPortInfo.getKey();
            if (TENEListMgr.getInstance().getNE(neID) == null) {
                continue;
            }
            ArrayList<String> portInfoList = new ArrayList<>();
            ArrayList<Operation> operationList = new ArrayList<>();
            // A single operation object serves as the template for every port of this network
            // element: its input is overwritten and then cloned, so each queued operation keeps
            // its own slot and port.
            Operation operation = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_GET_AUTOMSIENABLE");
            if (operation != null) {
                for (Map.Entry<QAsnTTPIndex, String> entryQAsnInfo : entryPortInfo.getValue().entrySet()) {
                    QAsnTTPIndex ttpIndex = entryQAsnInfo.getKey();
                    // The shared utilities turn shelf and slot into one slot number and the port
                    // id into a port number; the results are both the command input and the key
                    // used to drop duplicates.
                    int slotID = TEBoardUtil.neToSlotIDNM(ttpIndex.shelfID, ttpIndex.slotID);
                    int portID = TEPortUtil.getPortNo(ttpIndex.portID);
                    String portInfo = slotID + "-" + portID;
                    // Several TTPs can sit on the same port; for example, two paths on slot 3 port
                    // 1 both give "3-1", so only one query is queued for them.
                    if (!portInfoList.contains(portInfo)) {
                        operation.getInput().setPartValue("slotid", String.valueOf(slotID));
                        operation.getInput().setPartValue("port", String.valueOf(portID));
                        operationList.add((Operation) operation.clone());
                        portInfoList.add(portInfo);
                    }
                }
            }
            if (!operationList.isEmpty()) {
                // If the batch as a whole fails, nothing is recorded for this network element.
                int result = TENECommMgrFacade.getInstance().sendCommand(neID, operationList,TIME_OUT).retCode;
                if (result == 0) {
                    for (Operation oper : operationList) {
                        String tmpSlotID = oper.getInput().getPartValue("slotid");
                        String tmpPortID = oper.getInput().getPartValue("port");
                        // The key is built from the input parts read back as strings; for example,
                        // neID 5, slot 3 and port 1 give "5-3-1".
                        String tmpTtpKey = neID + "-" + tmpSlotID + "-" + tmpPortID;
                        // Only fault code "0" on the first output counts as success, and the port
                        // is then marked enabled exactly when automsienable equals MSI_ENABLE.
                        if (oper.getOutput(0).getFault(0).getCode().equals(String.valueOf(0))) {
                            String autoMsiEnable = oper.getOutput(0).getPartValue("automsienable");
                            msiEnableStatus.put(tmpTtpKey, MSI_ENABLE.equals(autoMsiEnable));
                        } else {
                            // 标识其他异常，设置为true，下发msu配置时在进行错误信息的输出
                            msiEnableStatus.put(tmpTtpKey, true);
                        }
                    }
                }
            }
        }
    }

    /**
     * Turns the outputs of each operation into result rows on outputData; each row starts with a
     * neid param and then gets the recognised output parts.
     */
    private static void addOperationResult(int neID, ArrayList<Operation> operationList, Datainterface outputData) {
        TELogFactory.getNormalLogger().error(" addOperationResult start！");
        e2eLogger.info(" addOperationResult start！");
        for (int i = 0; i < operationList.size(); i++) {
            Operation operation = operationList.get(i);
            Output[] outputArr = operation.getOutput();

            BussinessParams bussiness = new BussinessParams();
            outputData.setBussinessParams(bussiness);
            TELogFactory.getNormalLogger().error(" addOperationResult:outputArr:" + outputArr.toString());
            int len = outputArr.length;
            for (int j = 0; j < len; j++) {
                Output output = outputArr[j];
                // Success is judged from the first fault of each output; a code that is not
                // numeric makes Integer.parseInt throw NumberFormatException, which this method
                // does not catch.
                int retCode = Integer.parseInt(output.getFault()[0].getCode());
                TELogFactory.getNormalLogger().error(" addOperationResult:retCode:" + retCode);
                // A failing output sets its code on outputData, replacing any earlier error, and
                // adds no row; rows from other outputs are still added.
                if (retCode != 0) {
                    ErrorMessage errorMessage = new ErrorMessage();
                    errorMessage.setErrorcode(String.valueOf(retCode));
                    outputData.setErrorMessage(errorMessage);
                } else {
                    RowParams rowparams = new RowParams();
                    bussiness.addRowParams(rowparams);
                    Param param = new Param("neid", String.valueOf(neID));
                    rowparams.addParam(param);

                    Part[] partArr = output.getPart();
                    TELogFactory.getNormalLogger().error(" addOperationResult:partArr:" + partArr.toString());
                    int len2 = partArr.length;
                    for (int k = 0; k < len2; k++) {
                        Part part = partArr[k];
                        String name = part.getName();
                        String value = part.getValue();

                        // Part names match without regard to case and are stored under fixed
                        // names, so slotid becomes slotID; parts with any other name are dropped.
                        if (name.equalsIgnoreCase("slotid") && (value != null)) {
                            param = new Param("slotID", String.valueOf(value));
                            rowparams.addParam(param);
                        } else if (name.equalsIgnoreCase("subCardId") && (value != null)) {
                            param = new Param("subCardId", String.valueOf(value));
                            rowparams.addParam(param);
                        } else if (name.equalsIgnoreCase("port") && (value != null)) {
                            param = new Param("port", String.valueOf(value));
                            rowparams.addParam(param);
                        } else if (name.equalsIgnoreCase("path") && (value != null)) {
                            param = new Param("path", String.valueOf(value));
                            rowparams.addParam(param);
                        } else if (name.equalsIgnoreCase("stmsi_value") && (value != null)) {
                            param = new Param("stmsi_value", String.valueOf(value));
                            rowparams.addParam(param);
                        } else if (name.equalsIgnoreCase("stmsi_timeslotsamount")) {
                            param = new Param("stmsi_timeslotsamount", value);
                            rowparams.addParam(param);
                        } else if (name.equalsIgnoreCase("stmsi_timeslotsnumber")) {
                            param = new Param("stmsi_timeslotsnumber", value);
                            rowparams.addParam(param);
                        }
                    }
                    TELogFactory.getNormalLogger().error(" addOperationResult:rowparams:" + rowparams.toString());
                    e2eLogger.info(" addOperationResult:rowparams:" + rowparams.toString());
                }
            }
        }
    }
}
