/*
 * Queries, for each usable port of one board, whether certain alarms trigger a clock switch.
 * performBussinessProcess reads the slot, getClockSourceResList builds clock sources from the
 * configuration file and the board's usable ports, and getOperation creates
 * NSCMD_CFG_GET_ALM2CLKSW operations for each source and alarm ID. After the send, handleMessage
 * builds one row per source with "-" placeholders. handleQuery and jointRow then fill the switch
 * columns from successful replies, matched on "slot,port". The outputData field is replaced in
 * handleMessage and read and changed by jointRow.
 */
package com.huawei.nglct.nemgr.device.wdm.ne_67.clock;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.string.TEConvertUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * 从 1800站 查询时钟告警信息 <br/>
 */
public class TEQueryClockSwitchConBean extends TENEClockWriteLogBean {
    /**
     * 12ND2单板查询时使用的端口标识
     */
    private static final int PORT_71 = 71;
    /**
     * The port number used for every 12ND2 port other than port 1.
     */
    private static final int PORT_72 = 72;
    /**
     * Comes from the last non-null input row and is parsed as an int in getClockSourceResList, so
     * it must be numeric.
     */
    private String slotID = "";

    @Override
    public Datainterface performBussinessProcess(int neID, SubFunc subfunc, Datainterface inputData, Datainterface memeryData,
            String userName, String ipAddress) {
        this.neid = neID;
        this.subfunc = subfunc;
        this.inputData = inputData;
        outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());

        RowParams[] rowRarams = inputData.getBussinessParams().getRowParams();
        int len = rowRarams.length;
        for (int i = 0; i < len; i++) {
            RowParams params = rowRarams[i];
            if (params != null) {
                slotID = params.getParam("clockslotno").getValue();
            }
        }
        // -1 is passed both to the configuration lookup and to each TEClockSource built.
        ArrayList<TEClockSource> clockSourceList = getClockSourceResList(neID, ClockUtil.clockSourceCfgFile_switch, -1);
        // With no sources, the method returns the message for code 0 and writes no operation log.
        if (null == clockSourceList || clockSourceList.isEmpty()) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 0));
            return outputData;
        }
        operationList = getOperation(neid, clockSourceList);
        if (null == operationList || operationList.isEmpty()) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            return outputData;
        } else {
            // On a send failure the error message is set and the empty BussinessParams from above
            // remains; the log is still written.
            int result = sendMessage(neid);
            if (result == 0) {
                handleMessage(neid, operationList, clockSourceList);
            } else {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            }
        }
        if (isNeedOperationlog()) {
            writeLog(neid, subfunc, inputData, userName, ipAddress, outputData);
        }
        return outputData;
    }

    /**
     * 构造 查询倒换告警 的操作信息
     */
    public ArrayList<Operation> getOperation(int neid, ArrayList<TEClockSource> clockSourceList) {
        if (null == clockSourceList || clockSourceList.isEmpty()) {
            return null;
        }
        try {
            Definitions definitions = TECreateObjectFactory.parseQxDesFile(neid);
            ArrayList<Operation> operList = new ArrayList<Operation>();
            // One template operation is used. Its input is rewritten for each source and alarm ID,
            // and a clone is added after each rewrite.
            Operation operation = definitions.getOperation("NSCMD_CFG_GET_ALM2CLKSW");
            Input input = operation.getInput();
            TENE ne = TENEListMgr.getInstance().getNE(neid);
            int ulVersion = TEConvertUtil.convertVerStrToInt(ne.getHostVersion());
            int len = clockSourceList.size();
            for (int i = 0; i < len; i++) {
                TEClockSource clockSource = clockSourceList.get(i);
                input.setPartValue("slotno", String.valueOf(clockSource.getSlotID()));
                input.setPartValue("subboardno", String.valueOf(clockSource.getSubboardId()));
                // 12ND2单板的端口1映射为71，其他端口映射为72
                if (clockSource.getBoardName().equals("12ND2")) {
                    if (1 == clockSource.getPortID()) {
                        clockSource.setPortID(PORT_71);
                    } else {
                        clockSource.setPortID(PORT_72);
                    }
                }
                input.setPartValue("port", String.valueOf(clockSource.getPortID()));

                // F1ELQM always queries alarm 12315, and also 12340 when the host version is at
                // least 5.67.3.28. Other boards query 12354 and 12350.
                if ("F1ELQM".equals(clockSource.getBoardName())) {
                    input.setPartValue("alarmid", String.valueOf(12315));
                    operList.add(TENEExplorerBean.cloneOperation(operation));
                    if (ulVersion >= TEConvertUtil.neVersion(5, 67, 3, 28)) {
                        input.setPartValue("alarmid", String.valueOf(12340));
                        operList.add(TENEExplorerBean.cloneOperation(operation));
                    }

                } else {
                    input.setPartValue("alarmid", String.valueOf(12354));
                    operList.add(TENEExplorerBean.cloneOperation(operation));
                    input.setPartValue("alarmid", String.valueOf(12350));
                    operList.add(TENEExplorerBean.cloneOperation(operation));
                }
            }
            return operList;
        } catch (Exception e) {
            // Any exception gives null, which the caller reports with the message for code 0.
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
        }
        return null;

    }

    /**
     * 处理 查询信息 结果集
     */
    public void handleMessage(int neid, ArrayList<Operation> operationList,
            ArrayList<TEClockSource> clockSourceList) {
        ArrayList<Operation> tempOperList = new ArrayList<Operation>();
        Operation oper = null;
        // 进行返回消息处理的 List
        for (int i = operationList.size() - 1; i >= 0; i--) {
            oper = operationList.get(i);
            tempOperList.add(TENEExplorerBean.cloneOperation(oper));
        }

        // Replaces outputData. Its rows are dropped below, except the last one when the error code
        // is not "0".
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, getFilterErrorCodeList());
        if (null == clockSourceList || clockSourceList.isEmpty()) {
            return;
        }
        RowParams errorRowParams = null;
        int num = outputData.getBussinessParams().getRowParamsCount();
        String errorCode = outputData.getErrorMessage().getErrorcode();
        if (num > 0 && !errorCode.equals("0")) {
            errorRowParams = outputData.getBussinessParams().getRowParams(num - 1);
        }
        outputData.getBussinessParams().clearRowParams();

        // Rows follow TEClockSource's natural order, not the order of the operations.
        Collections.sort(clockSourceList);

        int len = clockSourceList.size();
        for (int i = 0; i < len; i++) {
            TEClockSource clockSource = clockSourceList.get(i);
            RowParams row = new RowParams();
            row.addParam("slotno", "" + clockSource.getSlotID());
            row.addParam("subboardno", "" + clockSource.getSubboardId());
            row.addParam("port", "" + clockSource.getPortID());
            row.addParam("clockname", ClockUtil.getClockName(clockSource));
            // flag becomes "true" once any successful reply matches this slot and port. Columns
            // for alarms that were never answered keep "-".
            row.addParam("flag", "false");
            row.addParam("pmaisswitch", "-");
            row.addParam("pmdgeswitch", "-");
            row.addParam("msaisswitch", "-");
            row.addParam("b2excswitch", "-");
            outputData.getBussinessParams().addRowParams(row);
        }
        // The error row goes after the data rows; jointRow skips it because it carries row errors.
        if (null != errorRowParams) {
            outputData.getBussinessParams().addRowParams(errorRowParams);
        }

        handleQuery(tempOperList);
    }

    /**
     * 处理 返回结果集 中告警标识符
     *
     * @param operList
     *            操作信息
     */
    private void handleQuery(ArrayList<Operation> operList) {
        if (operList == null) {
            return;
        }
        Operation opr = null;
        for (int index = operList.size() - 1; index >= 0; index--) {
            opr = operList.get(index);
            Output[] outputs = opr.getOutput();
            Output output = null;
            int len = outputs.length;
            for (int i = 0; i < len; i++) {
                output = outputs[i];
                // Only outputs with fault code "0" update rows.
                if (output.getFault(0).getCode().equals("0")) {
                    int alarmid = Integer.parseInt(output.getPartValue("alarmid"));
                    // The key is slot and port joined with a separator, for example slot 3 and
                    // port 12 give "3,12"; it is matched against the rows the same way.
                    String key = output.getPartValue("slotno") + "," + output.getPartValue("port");
                    String isswitch = output.getPartValue("isswitch");
                    jointRow(key, alarmid, isswitch);
                }
            }
            // Each operation is removed once handled, so the passed list is empty when the loop
            // ends.
            operList.remove(index);
        }

    }

    /**
     * 处理 结果集
     *
     * @param keyIn
     *            复合key
     * @param alarmid
     *            告警ID
     * @param isswitch
     *            倒换标识
     */
    private void jointRow(String keyIn, int alarmid, String isswitch) {
        RowParams[] rows = outputData.getBussinessParams().getRowParams();
        int len = rows.length;
        for (int j = 0; j < len; j++) {
            // Rows with errors, such as the appended error row, are never matched.
            if (rows[j].getRowErrorsCount() > 0) {
                continue;
            }
            String key = rows[j].getParam("slotno").getValue() + "," + rows[j].getParam("port").getValue();
            // Only the first row with the same key is updated, and the method then returns.
            if (key.equalsIgnoreCase(keyIn)) {
                rows[j].getParam("flag").setValue("true");
                // getOperation requests only 12315, 12340, 12350 and 12354; cases 33 and 35 fill
                // columns for other IDs if they appear.
                switch (alarmid) {
                    case 33:
                        rows[j].getParam("msaisswitch").setValue(isswitch);
                        break;
                    case 35:
                        rows[j].getParam("b2excswitch").setValue(isswitch);
                        break;
                    case 12315:
                    case 12350:
                        rows[j].getParam("pmdgeswitch").setValue(isswitch);
                        break;
                    case 12340:
                    case 12354:
                        rows[j].getParam("pmaisswitch").setValue(isswitch);
                        break;
                    default:
                        break;
                }
                return;
            }
        }
    }

    @Override
    public ArrayList<Integer> getFilterErrorCodeList() {
        // A new list is built on each call and handed to TEDataConverter in handleMessage.
        ArrayList<Integer> list = new ArrayList<Integer>();
        // 该功能下使用到的列表元素返回值
        list.add(Integer.valueOf(38737));
        list.add(Integer.valueOf(38671));
        list.add(Integer.valueOf(39170));
        list.add(Integer.valueOf(38675));
        return list;
    }

    /**
     * 读取配置文件，查询可供检查的时钟源列表。<br/>
     * 可检查的时钟源为：配置文件中包含该单板类型，且端口可用。
     *
     * @param neID
     *            网元ID
     * @param cfgFile
     *            配置文件名
     * @param clockSourceType
     *            时钟源类型
     * @return 可查各类时钟源列表；若执行失败，则返回null
     */
    private ArrayList<TEClockSource> getClockSourceResList(int neID, String cfgFile, int clockSourceType) {
        HashMap<String, ArrayList<String>> clockSourceMap = ClockUtil.getCfgClockSourceRes(neID, cfgFile, clockSourceType);
        // A missing or empty configuration gives null, which the caller reports with the message
        // for code 0.
        if (clockSourceMap == null || clockSourceMap.isEmpty()) {
            return null;
        }
        ArrayList<TEClockSource> resList = new ArrayList<TEClockSource>();
        ArrayList<String> filterList = null;
        int iSlotID = Integer.parseInt(slotID);
        TEBoard board = TEConfigurationDataMgr.getInstance().getBoard(neid, iSlotID);
        int boardType = board.getBoardType();
        // Map keys are board types as strings; a board type not in the configuration gives null.
        if (clockSourceMap.containsKey(boardType + "")) {
            filterList = clockSourceMap.get(boardType + "");
        } else {
            return null;
        }
        String bdName = board.getBoardName();
        // Every source built here uses sub-board 0 and an empty sub-board name.
        int subBoardId = 0;
        String subdName = "";
        ArrayList<Integer> portList = TEUsableBoardPortResource.getBoardPortList(neID, board);
        // Ports come from the board's usable-port list after ClockUtil.filterPort is applied with
        // this board type's configuration entry.
        ClockUtil.filterPort(portList, filterList);
        int num = portList.size();
        for (int j = 0; j < num; j++) {
            int portID = portList.get(j);
            String portName = TEConfigurationDataMgr.getInstance().getPortName(neID, iSlotID, boardType, portID);
            TEClockSource clockSource = new TEClockSource(iSlotID, bdName, subBoardId, subdName, portID, portName, clockSourceType);
            // Duplicates are skipped according to TEClockSource equality.
            if (!resList.contains(clockSource)) {
                resList.add(clockSource);
            }
        }
        return resList;
    }
}
