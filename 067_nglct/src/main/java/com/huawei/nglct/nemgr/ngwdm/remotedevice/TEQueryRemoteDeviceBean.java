/*
 * Post-processes the rows an NE returns after a remote-device configuration query, then asks the
 * NE for each remote device's barcode. handleMessage converts the operation list into outputData
 * and drops rows whose deviceid is not numeric. For each error-free row it splits the raw info
 * string into inputBarCode and devMemo and adds shelf, board and port names.
 * handleBarCodeOperation then sends one barcode query per row in a single command and hands the
 * remaining operations to handleOperation, which writes a remoteBarCode value onto each row with
 * the same deviceid.
 */
package com.huawei.nglct.nemgr.ngwdm.remotedevice;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

/**
* 根据网元下发的配置命令后，查询网元配置后的返回结果
*/
public class TEQueryRemoteDeviceBean extends TENEExplorerBean {
    /**
     * Shared configuration cache used to look up boards, board types and port names by neid and
     * slot.
     */
    private TEConfigurationDataMgr configInstance = TEConfigurationDataMgr.getInstance();
    /**
     * Command name passed to TECreateObjectFactory to build the template barcode query operation.
     */
    private static final String QUERY_EXTDEVICE_BARCODE = "NSCMD_CFG_GET_EXTDEV_BARCODE";
    /**
     * Shown as remoteBarCode when the barcode query reports fault 38669 or returns a blank
     * barcode.
     */
    private static final String OFFLINE_DISPLAY = "/";
    /**
     * Shown as remoteBarCode for any other fault code.
     */
    private static final String INVALID_DISPLAY = "-";
    /**
     * Zero means success for a row's error count, for a command's retCode and for a fault code;
     * handleOperation also compares an operation's output count against it.
     */
    private static final int ROW_SUCCESS_CODE = 0;
    private static final int START_SUBSTRING_INDEX = 0;
    /**
     * Each barcode byte takes two characters of the info string, so byte lengths are doubled
     * before slicing.
     */
    private static final int BYTE_LENGTH = 2;
    /**
     * Number of characters skipped between the end of the barcode and the start of the memo in the
     * info string.
     */
    private static final int DEVMO_LENGTH = 4;
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        // datainterface分析
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, getFilterErrorCodeList());

        BussinessParams bussiness = outputData.getBussinessParams();

        if (null == bussiness || bussiness.getRowParamsCount() < 0) {
            return;
        }

        RowParams[] rowparams = bussiness.getRowParams();
        int size = rowparams.length;

        // Walks backwards so that removing a row from the business params leaves the indexes of
        // the rows still to visit unchanged.
        for (int index = size - 1; index >= 0; index--) {
            // getParam and getValue are dereferenced without checks, so every row needs a deviceid
            // param with a value; surrounding spaces are trimmed before the numeric test.
            String deviceid = rowparams[index].getParam("deviceid").getValue().trim();
            if (TEStringUtils.isNumber(deviceid)) {
                subStringInputBarCode(rowparams[index]);
                addSlotPortParam(rowparams[index]);
            } else {
                // Rows whose deviceid is not numeric are removed from outputData and get no names.
                outputData.getBussinessParams().removeRowParams(index);
            }
        }
        // The barcode query is made once for all rows, after the per-row processing.
        handleBarCodeOperation(rowparams);
    }

    /**
     * Splits the raw info param of an error-free row into inputBarCode and devMemo and then
     * removes info. Example: inputBarCodeLength 3 takes characters 0 to 5 as the barcode, and
     * devemoLen is 3*2+4 = 10, so the memo starts at character 10 and characters 6 to 9 are
     * skipped. Both pieces pass through delInvalidSeq and then ascStrToStr. A non-numeric length
     * throws NumberFormatException, and an info string shorter than devemoLen throws
     * StringIndexOutOfBoundsException.
     */
    public void subStringInputBarCode(RowParams rowparams) {
        Param inputBarCodeLengthParam = null;
        Param unparseParam = null;
        if (rowparams.getRowErrorsCount() == ROW_SUCCESS_CODE) { // 没有错误码才取数下发
            inputBarCodeLengthParam = rowparams.getParam("inputBarCodeLength");
            unparseParam = rowparams.getParam("info");
            String unparseValue = unparseParam.getValue();
            int barCodeByteLen = Integer.parseInt(inputBarCodeLengthParam.getValue());
            int devemoLen = barCodeByteLen * BYTE_LENGTH + DEVMO_LENGTH;
            String intputBarCode = TEStringUtils
                    .ascStrToStr(TEStringUtils.delInvalidSeq(unparseValue.substring(START_SUBSTRING_INDEX, barCodeByteLen * BYTE_LENGTH)));
            String devemo = TEStringUtils
                    .ascStrToStr(TEStringUtils.delInvalidSeq(unparseValue.substring(devemoLen)));
            rowparams.addParam("inputBarCode", intputBarCode);
            rowparams.addParam("devMemo", devemo);
            // info is removed only after both derived params have been added.
            rowparams.removeParam(unparseParam);
        }
    }

    /**
     * Adds display names for the device end (suffix 1) and the local end (suffix 2) of an
     * error-free row. shelfname is the subrack name, a dash and the slot id; boardname comes from
     * the configured board; portname comes from configInstance using slot, board type and port
     * number. Slot and port values must parse as integers.
     */
    public void addSlotPortParam(RowParams rowparams) {
        Param deviceSlotparam = null;
        Param devicePortparam = null;
        int deviceSlotid = 0;
        int deviceBoardType = 0;
        String deviceShelfName = "";
        Param localSlotparam = null;
        Param localPortparam = null;
        int localSlotid = 0;
        int localBoardType = 0;
        String localShelfName = "";
        if (rowparams.getRowErrorsCount() == ROW_SUCCESS_CODE) {
            deviceSlotparam = rowparams.getParam("deviceSlot");
            localSlotparam = rowparams.getParam("localSlot");
            devicePortparam = rowparams.getParam("deviceBoardPort");
            localPortparam = rowparams.getParam("localBoardPort");
            deviceSlotid = Integer.parseInt(deviceSlotparam.getValue());
            localSlotid = Integer.parseInt(localSlotparam.getValue());
            deviceShelfName = TEBoardUtil.getSubrackNameFromSlot(neid, deviceSlotid);
            localShelfName = TEBoardUtil.getSubrackNameFromSlot(neid, localSlotid);
            rowparams.addParam(new Param("shelfname1", deviceShelfName + "-" + TEBoardUtil.getSlotIDFromSlot(deviceSlotid)));
            rowparams.addParam(new Param("shelfname2", localShelfName + "-" + TEBoardUtil.getSlotIDFromSlot(localSlotid)));
            // boardname1 is added only when a board is configured in deviceSlot, while boardname2
            // falls back to an empty string.
            if (configInstance.getBoard(neid, deviceSlotid) != null) {
                rowparams.addParam(new Param("boardname1", configInstance.getBoard(neid, deviceSlotid).getBoardName()));
            }
            if (configInstance.getBoard(neid, localSlotid) != null) {
                rowparams.addParam(new Param("boardname2", configInstance.getBoard(neid, localSlotid).getBoardName()));
            } else {
                rowparams.addParam(new Param("boardname2", ""));
            }
            // Board types are looked up even when no board was found, and are passed to
            // getPortName together with the parsed port numbers.
            deviceBoardType = configInstance.getBoardType(neid, deviceSlotid);
            localBoardType = configInstance.getBoardType(neid, localSlotid);
            rowparams.addParam(
                    new Param("portname1", configInstance.getPortName(neid, deviceSlotid, deviceBoardType, Integer.parseInt(devicePortparam.getValue()))));
            rowparams.addParam(
                    new Param("portname2", configInstance.getPortName(neid, localSlotid, localBoardType, Integer.parseInt(localPortparam.getValue()))));
        }
    }
    /**
     * 配置屏蔽方法
     */
    @Override
    public ArrayList<Integer> getFilterErrorCodeList() {
        // Only fault code 38662 is listed; handleMessage passes this list to TEDataConverter.
        ArrayList<Integer> errCodeList = new ArrayList<Integer>();
        errCodeList.add(38662);
        return errCodeList;
    }

    /**
     * Builds one barcode query per row from a single template operation, sends them all in one
     * command, filters them by the result and passes them to handleOperation. Any exception, such
     * as a row without a deviceId param, is logged and ends the method without adding barcodes.
     */
    public void handleBarCodeOperation(RowParams[] rowParams) {
        try {
            ArrayList<Operation> barCodeOperationList = new ArrayList<Operation>(rowParams.length);
            Operation extendOperation = TECreateObjectFactory.getOperation(neid, QUERY_EXTDEVICE_BARCODE);
            Input inputParams = extendOperation.getInput();
            // 组装命令参数
            for (int index = 0; index < rowParams.length; index++) {
                RowParams currentParam = rowParams[index];
                // The shared template Input is rewritten for each row and the operation is cloned
                // right after, so each clone is taken while that row's deviceId is set.
                inputParams.setPartValue("deviceId", currentParam.getParam("deviceId").getValue());
                barCodeOperationList.add((Operation) extendOperation.clone());
            }
            // Operation有内容时才下发请求
            if (barCodeOperationList.size() > 0) {
                // 条形码查请求下发到网元并获取查询结果
                OperationResult result = TENECommMgr.getInstance().sendCommand(neid, barCodeOperationList, TIME_OUT);
                // A null result skips the filtering, so the list is passed on as built.
                if (null != result) {
                    int retCode = result.retCode;
                    if (ROW_SUCCESS_CODE == retCode) { // 只有接口调用成功才删除没有输出的Operation
                        // Removing from the end keeps the indexes of entries not yet checked
                        // valid.
                        for (int index = barCodeOperationList.size() - 1; index >= 0; index--) {
                            extendOperation = barCodeOperationList.get(index);
                            if (extendOperation.getOutputCount() <= 0) {
                                barCodeOperationList.remove(index);
                            }
                        }
                    } else { // 接口调用失败直接清空所有Operation
                        // With the list empty, handleOperation adds nothing, so no row gets a
                        // remoteBarCode.
                        barCodeOperationList.clear();
                    }
                }
                handleOperation(rowParams, barCodeOperationList);
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("handleBarCodeOperation fail!", e);
        }
    }

    /**
     * 处理条形码查询返回结果
     */
    public void handleOperation(RowParams[] totalOutputs, ArrayList<Operation> operationList) {
        Operation currentOperaion = null;
        // Each operation that has output is matched to rows by deviceid, using only the first
        // fault of its first output. Example: fault 38669 gives "/", fault 0 with barCode " AB1 "
        // gives "AB1", fault 0 with a blank barCode gives "/", and any other code gives "-". Rows
        // with no matching operation get no remoteBarCode.
        for (int index = 0; index < operationList.size(); index++) {
            currentOperaion = operationList.get(index);
            // Operations with zero outputs are skipped, and getOutput(0).getFault(0) expects at
            // least one fault to be present.
            if (currentOperaion.getOutputCount() != ROW_SUCCESS_CODE) {
                String errorCode = currentOperaion.getOutput(0).getFault(0).getCode();// 只取第一条错误码
                Input inputParams = currentOperaion.getInput();
                Output currentOutput = currentOperaion.getOutput(0);
                String deviceId = inputParams.getPartValue("deviceid");
                for (int i = 0; i < totalOutputs.length; i++) {
                    // Every row with an equal deviceid gets the value, so rows with duplicate ids
                    // each receive it.
                    if (totalOutputs[i].getParam("deviceid").getValue().equals(deviceId)) {
                        if (errorCode.equals(String.valueOf(38669))) { // 条形码查询返回错误，结果/
                            totalOutputs[i].addParam("remoteBarCode", OFFLINE_DISPLAY);
                        } else if (errorCode.equals(String.valueOf(ROW_SUCCESS_CODE))) {
                            String value = currentOutput.getPart("barCode").getValue().trim();
                            if(value.length()>0) {
                                totalOutputs[i].addParam("remoteBarCode", value); // 条形码查询返回成功
                            }else {
                                totalOutputs[i].addParam("remoteBarCode", OFFLINE_DISPLAY); // 条形码查询返回成功但条形码为空，结果/
                            }
                        } else {// 条形码查询返回其他错误码，结果-
                            totalOutputs[i].addParam("remoteBarCode", INVALID_DISPLAY); 
                        }
                    }
                }
            }
        }
    }
}
