/*
 * Builds the clock-switch alarm configuration table for one NE. It reads the clock sources from
 * the switch config file and turns each source and alarm ID pair into one cloned query operation.
 * It sends these operations and then rebuilds the output rows itself. performBussinessProcess runs
 * these steps in order and keeps the NE, subfunction, input, output and operation list in
 * inherited fields that the later steps read. handleMessage first writes one row per clock source
 * with every switch column set to "-". handleQuery and jointRow then overwrite the column that
 * matches each successful reply's alarm ID, keyed by slot and port.
 */
package com.huawei.nglct.nemgr.ngwdm.clock_v2r7c03;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

public class TEQueryClockSwitchConBean extends TENEClockWriteLogBean {
    /**
     * 时钟切换页签告警配置OBJ
     */
    @Override
    public Datainterface performBussinessProcess(int neID, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress) {
        // 初始化数据
        this.neid = neID;
        this.subfunc = subFunc;
        this.inputData = inputData;
        // A new output is built on each call, so rows from an earlier call on the same bean do not
        // carry over; the early returns below hand this object back with only an error message
        // set.
        outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());
        // 获取信息
        ArrayList clockSourceList = ClockUtil.getClockSourceResList(neID, ClockUtil.clockSourceCfgFile_switch, -1);
        // A null or empty source list stops the method before any command is built, and error code
        // 0 is reported.
        if (null == clockSourceList || clockSourceList.size() == 0) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 0));
            return outputData;
        }
        // 获取Operation
        operationList = getOperation(neid, clockSourceList);
        // getOperation returns null both for an empty source list and on any exception, so both
        // cases end here with error code 0.
        if (null == operationList || operationList.size() == 0) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            return outputData;
        }
        // 发送命令
        int result = sendMessage(neid);
        if (result == 0) {
            handleMessage(neid, operationList, clockSourceList);
        }
        else {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        }
        // The operation log is written after both success and failure, using the output as it
        // stands at that point.
        if (isNeedOperationlog()) {
            writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
        }
        return outputData;
    }
    
    /**
     * 获取操作
     * 
     * @param neid NE标识
     * @param clockSourceList 时钟源配置文件对象ArrayList
     * @return ArrayList 操作对象ArrayList
     */
    public ArrayList getOperation(int neid, ArrayList clockSourceList) {
        if (null == clockSourceList || clockSourceList.size() == 0) {
            return null;
        }
        try {
            ArrayList operList = new ArrayList();
            // One template operation is reused: its input is rewritten for each entry and a clone
            // is added. Adding the template itself would put the same object, holding only the
            // last values, into every slot.
            Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_ALM2CLKSW");
            Input input = operation.getInput();
            TEClockSource clockSource = null;
            String[] alm = null;
            int i = 0;
            int j = 0;
            int size = clockSourceList.size();
            for (i = 0; i < size; i++) {
                clockSource = (TEClockSource)clockSourceList.get(i);
                // Slot, subboard and port are set once per source and carry into every clone made
                // for that source's alarm IDs.
                input.setPartValue("slotno", "" + clockSource.getSlotID());
                input.setPartValue("subboardno", "" + clockSource.getSubboardId());
                input.setPartValue("port", "" + clockSource.getPortID());
                String alarmID = clockSource.getAlarmID();
                if (!alarmID.isEmpty()) {
                    // IDs are split on commas and passed on as text, without trimming or checking
                    // that they are numbers.
                    alm = alarmID.split(",");
                    int len = alm.length;
                    for (j = 0; j < len; j++) {
                        input.setPartValue("alarmid", alm[j]);
                        operList.add(operation.clone());
                    }
                }
                else {
                    // 未配置告警ID时查询全部告警
                    input.setPartValue("alarmid", "35");
                    operList.add(operation.clone());
                    input.setPartValue("alarmid", "33");
                    operList.add(operation.clone());
                    input.setPartValue("alarmid", "12327");
                    operList.add(operation.clone());
                    input.setPartValue("alarmid", "12333");
                    operList.add(operation.clone());
                    input.setPartValue("alarmid", "13206");
                    operList.add(operation.clone());
                    input.setPartValue("alarmid", "12315");
                    operList.add(operation.clone());
                    input.setPartValue("alarmid", "12361");
                    operList.add(operation.clone());
                    input.setPartValue("alarmid", "12357");
                    operList.add(operation.clone());
                    input.setPartValue("alarmid", "12354");
                    operList.add(operation.clone());
                    input.setPartValue("alarmid", "12350");
                    operList.add(operation.clone());
                    input.setPartValue("alarmid", "13675");
                    operList.add(operation.clone());
                }
            }
            return operList;
        }
        catch (Exception e) {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
            return null;
        }
    }
    
    /**
     * 处理命令返回数据
     * 
     * @param neid NE标识
     * @param operationList 操作对象ArrayList
     * @param clockSourceList 时钟源配置文件对象ArrayList
     */
    public void handleMessage(int neid, ArrayList operationList, ArrayList clockSourceList) {
        
        // Clones of the sent operations are stored in reverse order. handleQuery walks this list
        // from its end, so replies are applied in the original send order.
        ArrayList tempOperList = new ArrayList();
        Operation oper = null;
        for (int i = operationList.size() - 1; i >= 0; i--) {
            oper = (Operation)operationList.get(i);
            tempOperList.add(oper.clone());
        }
        // The converted rows are cleared and rebuilt below; only the error information and, when
        // present, the error row are kept from this conversion.
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, getFilterErrorCodeList());
        if (null == clockSourceList || clockSourceList.size() == 0) {
            return; // 理论上不存在
        }
        // 处理网元基础信息
        TEClockSource clockSource = null;
        RowParams row = null;
        RowParams errorRowParams = null;
        int num = outputData.getBussinessParams().getRowParamsCount();
        String errorCode = outputData.getErrorMessage().getErrorcode();
        // When the conversion reports a nonzero error code, its last row is held back and appended
        // after the rebuilt rows, so it survives clearRowParams.
        if (num > 0 && !errorCode.equals("0")) {
            errorRowParams = outputData.getBussinessParams().getRowParams(num - 1);
        }
        outputData.getBussinessParams().clearRowParams();
        int len = clockSourceList.size();
        for (int i = 0; i < len; i++) {
            clockSource = (TEClockSource)clockSourceList.get(i);
            row = new RowParams();
            row.addParam("slotno", "" + clockSource.getSlotID());
            row.addParam("subboardno", "" + clockSource.getSubboardId());
            row.addParam("port", "" + clockSource.getPortID());
            String subrackname = TEBoardUtil.getSubrackNameFromSlot(neid, clockSource.getSlotID());
            // The subrack name is a prefix only for a positive slot with a known subrack and an
            // outer source number of "-1". For subrack "SR1" and clock name "N" the column reads
            // "SR1-N"; otherwise it reads just "N".
            if (clockSource.getSlotID() <= 0 || subrackname.equals("") || !clockSource.getOuterSourceNo().equals("-1")) {
                row.addParam("clockname", ClockUtil.getClockName(clockSource, neid));
            }
            else {
                row.addParam("clockname", subrackname + "-" + ClockUtil.getClockName(clockSource, neid));
            }
            // flag becomes "true" in jointRow once any successful reply matches this row; columns
            // with no matching reply keep "-".
            row.addParam("flag", "false"); // 是否查询后替换
            row.addParam("pmaisswitch", "-");
            row.addParam("pmdgeswitch", "-");
            row.addParam("odu3pmaisswitch", "-");
            row.addParam("odu3pmdgeswitch", "-");
            row.addParam("msaisswitch", "-");
            row.addParam("b2excswitch", "-");
            row.addParam("otu1degswitch", "-");
            row.addParam("otu2degswitch", "-");
            row.addParam("otu3degswitch", "-");
            row.addParam("otu4degswitch", "-");
            row.addParam("otucndegswitch", "-");
            outputData.getBussinessParams().addRowParams(row);
        }
        if (null != errorRowParams) {
            outputData.getBussinessParams().addRowParams(errorRowParams);
        }
        // Runs after all rows exist, because jointRow looks its target rows up in outputData.
        handleQuery(tempOperList);
    }
    
    // 将查询结果填入对应的行
    private void handleQuery(ArrayList operList) {
        if (operList == null) {
            return;
        }
        Operation opr;
        Output output;
        Output[] outputs;
        for (int index = operList.size() - 1; index >= 0; index--) {
            opr = (Operation)operList.get(index);
            outputs = opr.getOutput();
            output = null;
            for (int i = 0, len = outputs.length; i < len; i++) {
                output = outputs[i];
                // Only the first fault of each output decides success; a failed output leaves the
                // row's column at "-".
                if (output.getFault(0).getCode().equals("0")) {
                    // A non-numeric alarmid in a reply makes parseInt throw NumberFormatException
                    // out of this method.
                    int alarmid = Integer.parseInt(output.getPartValue("alarmid"));
                    // The match key is slot and port joined with a separator, so slot 1 port 12 and
                    // slot 11 port 2 give distinct keys.
                    String key = output.getPartValue("slotno") + "," + output.getPartValue("port");
                    String isswitch = output.getPartValue("isswitch");
                    jointRow(key, alarmid, isswitch);
                }
            }
            // Each operation is removed once read, and walking from the end keeps the remaining
            // indexes valid, so the list is empty on return.
            operList.remove(index);
        }
    }

    /**
     * 填充表头参数
     * @param keyIn 查询出的信息slotno + port
     * @param alarmid 告警ID
     * @param isswitch 是否可倒换
     */
    private void jointRow(String keyIn, int alarmid, String isswitch) {
        // Rows carrying row errors are skipped. The first row whose "slotno,port" key equals
        // keyIn, ignoring case, gets the value and the method returns. The subboard number plays
        // no part: key "3,1" matches the first row with slotno 3 and port 1 on any subboard.
        RowParams[] rows = outputData.getBussinessParams().getRowParams();
        String key = null;
        for (int j = 0, len = rows.length; j < len; j++) {
            if (rows[j].getRowErrorsCount() <= 0) {
                key = rows[j].getParam("slotno").getValue() + "," + rows[j].getParam("port").getValue();
                if (!key.equalsIgnoreCase(keyIn)) {
                    continue;
                }
                // 赋查询出的值
                rows[j].getParam("flag").setValue("true");
                switch (alarmid) {
                    case 35:
                        rows[j].getParam("b2excswitch").setValue(isswitch);
                        break;
                    case 33:
                        rows[j].getParam("msaisswitch").setValue(isswitch);
                        break;
                    case 12315:
                        rows[j].getParam("otu1degswitch").setValue(isswitch);
                        break;
                    case 12327:
                        rows[j].getParam("otu2degswitch").setValue(isswitch);
                        break;
                    case 12333:
                        rows[j].getParam("otu3degswitch").setValue(isswitch);
                        break;
                    case 12350:
                        rows[j].getParam("pmdgeswitch").setValue(isswitch);
                        break;
                    case 12354:
                        rows[j].getParam("pmaisswitch").setValue(isswitch);
                        break;
                    case 12357:
                        rows[j].getParam("odu3pmdgeswitch").setValue(isswitch);
                        break;
                    case 12361:
                        rows[j].getParam("odu3pmaisswitch").setValue(isswitch);
                        break;
                    case 13206:
                        rows[j].getParam("otu4degswitch").setValue(isswitch);
                        break;
                    case 13675:
                        rows[j].getParam("otucndegswitch").setValue(isswitch);
                        break;
                    default:
                        break;
                }
                return;
            }
        }
    }
    
    @Override
    public ArrayList getFilterErrorCodeList() {
        // These codes are passed to TEDataConverter in handleMessage together with the sent
        // operations.
        ArrayList list = new ArrayList();
        list.add(Integer.valueOf(38737));
        list.add(Integer.valueOf(38671));
        list.add(Integer.valueOf(39170));
        list.add(Integer.valueOf(38675));
        list.add(Integer.valueOf(38774));
        list.add(Integer.valueOf(39555));
        list.add(Integer.valueOf(38709));
        return list;
    }
}
