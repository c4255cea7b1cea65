/*
 * Runs a two-stage query that lists the clock sources a board receives. performBussinessProcess
 * reads the slot from the input, builds and sends the first operations, and passes each part of
 * every successful reply to the abstract getClockidArr, which may append follow-up operations to
 * operList2nd. If that list is not empty, it is sent and handle2ndQueryBack merges the replies
 * into a map. The map is keyed by lower-case clock ID and holds outclockmode at index 0 and s1byte
 * at index 1. constructOutputData then builds one row per entry of clockidstr up to clocknum. The
 * fields slotID, clocknum, clockidstr and operList2nd carry state between these steps, so the
 * calls must run in this order.
 */
package com.huawei.nglct.nemgr.device.wdm.ne_67.clock;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 1800 基站时钟查询父类
 *
 */
public abstract class TEQueryClockSuperBean extends TENEClockWriteLogBean {
    /**
     * 全局参数
     */
    protected Definitions definitions = null;
    protected String slotID = "";
    
    /**
     * 单板收到的时钟源数量
     */
    protected int clocknum = 0;
    
    /**
     * 单板收到的时钟ID信息（字符串）
     */
    protected String[] clockidstr = null;
    
    /**
     * 准备进行二次查询的操作信息
     */
    protected ArrayList<Operation> operList2nd = null;

    /**
     * Called once for each part of each fault-free first-query output, with the part's name and
     * value; implementations may append second-query operations to operlist, which is operList2nd
     * here.
     */
    protected abstract void getClockidArr(String portStr, String portLim, ArrayList<Operation> operlist);

    public ArrayList<Operation> getOperation(int neid, SubFunc subfunc, Datainterface inputData,
            Datainterface memeryData) {
        try {
            // The parsed QX definitions are kept in the field for later steps. Any exception is
            // logged and gives null, which performBussinessProcess reports with the message for
            // code 0.
            definitions = TECreateObjectFactory.parseQxDesFile(neid);
            return TEDataConverter.convertToOperation(subfunc, inputData, neid);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
        }
        return null;
    }

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subfunc, Datainterface inputData,
            Datainterface memeryData, String username, String ipaddress) {
        RowParams[] rowRarams = inputData.getBussinessParams().getRowParams();
        int len1 = rowRarams.length;
        // Every row is visited, so the clockslotno of the last non-null row becomes slotID.
        for (int i = 0; i < len1; i++) {
            RowParams params = rowRarams[i];
            if (params != null) {
                slotID = params.getParam("clockslotno").getValue();
            }
        }
        
        try {
            this.neid = neid;
            this.subfunc = subfunc;
            this.inputData = inputData;
            outputData = new Datainterface();
            
            operationList = getOperation(neid, subfunc, inputData, memeryData);
            if (null == operationList || operationList.size() == 0) {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                return outputData;
            }
            
            // A non-zero send result skips reply parsing and is turned into the error message
            // below.
            int result = sendMessage(neid);
            if (result == 0) {
                // A fresh list is created before parsing so that getClockidArr appends only this
                // request's follow-up operations.
                operList2nd = new ArrayList<Operation>();
                result = handleFirstQueryBack(neid, operationList, subfunc);
            }
            
            if (result != 0) {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
                return outputData;
            }
            
            HashMap<String, String[]> returnData2nd = new HashMap<String, String[]>();
            // With no follow-up operations the map stays empty and result stays 0, so every row
            // gets the default s1byte and outclockmode.
            if (null != operList2nd && !operList2nd.isEmpty()) {
                result = sendMessage(neid, operList2nd);
                // The send result is passed in; if it is non-zero, handle2ndQueryBack returns it
                // unchanged without reading replies.
                result = handle2ndQueryBack(operList2nd, returnData2nd, result);
            }
            // Rows are built even when the second stage failed; result then shapes the error
            // message.
            outputData = constructOutputData(neid, returnData2nd, result);
            
            if (isNeedOperationlog()) {
                writeLog(neid, subfunc, inputData, username, ipaddress, outputData);
            }
        } catch (Exception e) {
            // On any exception the method returns null rather than a partially filled outputData.
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            return null;
        }
        return outputData;
    }

    /**
     * 处理第一次查询返回数据，并判断是否需要有二次查询。<br/>
     *
     * @param neid
     *            网元ID
     * @param operationList
     *            查询时钟ID的操作列表
     * @param subfunc
     *            当前子功能
     * @return 执行结果：若返回值等于0，则正常返回；否则异常返回。
     */
    protected int handleFirstQueryBack(int neid, ArrayList<Operation> operationList, SubFunc subfunc) {
        int result = 0;
        Operation operation = null;
        int len = operationList.size();
        for (int index = 0; index < len; index++) {
            operation = operationList.get(index);
            Output[] outputs = operation.getOutput();
            Output output = null;
            int listlen = operation.getOutputCount();
            for (int i = 0; i < listlen; i++) {
                output = outputs[i];
                // Only fault 0 of each output is checked. A non-zero code stops this loop and the
                // outer one, so later outputs never reach getClockidArr.
                result = Integer.parseInt(output.getFault(0).getCode());
                if (result != 0) {
                    break;
                }
                Part[] partArr = output.getPart();
                int len2 = partArr.length;
                for (int k = 0; k < len2; k++) {
                    Part part = partArr[k];
                    String portStr = part.getName();
                    String portLim = part.getValue();
                    getClockidArr(portStr, portLim, operList2nd);
                }
            }
            if (result != 0) {
                break;
            }
        }
        return result;
    }

    /**
     * 构造查询时钟源列表结果集。<br/>
     *
     * @param neID
     *            网元ID
     * @param returnData2nd
     *            二次查询返回数据
     * @param result
     *            执行结果：若等于0，则正常返回；否则异常返回。
     * @return 返回给前台的数据
     */
    protected Datainterface constructOutputData(int neID, HashMap<String, String[]> returnData2nd, int result) {
        Datainterface outputData = new Datainterface();
        BussinessParams bussinessParams = new BussinessParams();
        // Builds one row for each index from 0 to clocknum-1, so clockidstr must hold at least
        // clocknum entries.
        for (int index = 0; index < clocknum; index++) {
            // These defaults apply unless a second-query entry for this clock replaces them.
            String s1byte = "5";
            String outclockmode = "2";
            String hexclockIDStr = clockidstr[index];
            TEClockSource clocksource = ClockUtil.hexclockID2TEClockSourceFor1800(neID, hexclockIDStr, slotID);
            RowParams rtnRowParams = new RowParams();
            rtnRowParams.addParam("slotid", "" + clocksource.getSlotID());
            rtnRowParams.addParam("clockSourceType", "" + clocksource.getClockSourceType());
            rtnRowParams.addParam("branchboard", "-");
            // Lower case matches the map keys written by handleBack.
            rtnRowParams.addParam("clockidhex", hexclockIDStr.toLowerCase());
            // The ID is also shown in decimal; for example, hex "1a" gives "26".
            rtnRowParams.addParam("clockid", "" + Integer.parseInt(hexclockIDStr, 16));

            String subrack = TEBoardUtil.getSubrackNameFromSlot(neID, clocksource.getSlotID());
            String clockName = ClockUtil.getClockName(clocksource, neID);
            // A non-empty subrack is joined to the name with "-", for example "S1" and "N" give
            // "S1-N".
            if (!subrack.equals("")) {
                rtnRowParams.addParam("clockname", subrack + "-" + clockName);
            } else {
                rtnRowParams.addParam("clockname", clockName);
            }
            // Only sources of type 2 look up second-query results.
            if (clocksource.getClockSourceType() == 2 && null != returnData2nd && !returnData2nd.isEmpty()) {
                if (returnData2nd.containsKey(hexclockIDStr.toLowerCase())) {
                    String[] arr = returnData2nd.get(hexclockIDStr.toLowerCase());
                    outclockmode = arr[0];
                    s1byte = arr[1];
                }
            }
            // Either array slot can be null when only one of the two second queries answered for
            // this clock ID, so the defaults are applied again.
            s1byte = null == s1byte ? "5" : s1byte;
            rtnRowParams.addParam("s1byte", s1byte);
            outclockmode = null == outclockmode ? "2" : outclockmode;
            rtnRowParams.addParam("outclockmode", outclockmode);
            bussinessParams.addRowParams(rtnRowParams);
        }
        // The second-query operations are converted only to read their error code, using the
        // filter list from getFilterErrorCodeList.
        Datainterface outputDataTemp = TEDataConverter.convertToDatainterface(neid, subfunc, operList2nd, getFilterErrorCodeList());
        if (null != outputDataTemp) {
            // When the conversion succeeds, its error code replaces the result that was passed in.
            result = Integer.valueOf(outputDataTemp.getErrorMessage().getErrorcode());
            if (result != 0) {
                // On an error, the last row of the converted data is appended after the clock
                // rows.
                int index = outputDataTemp.getBussinessParams().getRowParamsCount() - 1;
                bussinessParams.addRowParams(outputDataTemp.getBussinessParams().getRowParams(index));
            }
        }
        outputData.setBussinessParams(bussinessParams);
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, result));
        return outputData;
    }

    /**
     * 处理第2次查询返回数据。<br/>
     *
     * @param operList2nd
     *            二次查询操作列表
     * @param returnMap
     *            存放二次查询返回数据
     * @param retCode
     *            二次查询下发返回值
     * @return 执行结果：若返回值等于0，则正常返回；否则异常返回。
     */
    protected int handle2ndQueryBack(ArrayList<Operation> operList2nd, HashMap<String, String[]> returnMap, int retCode) {
        // A failed send is returned as is, and replies are not read.
        if (retCode != 0) {
            return retCode;
        }
        int len = operList2nd.size();
        for (int i = 0; i < len; i++) {
            Operation opr = operList2nd.get(i);
            Output[] outputArr = opr.getOutput();
            // By default a reply fills index 0 (outclockmode); NSCMD_CFG_GET_EXTIN_S1ASLOT replies
            // fill index 1 (s1byte).
            String partName = "outclockmode";
            int index = 0;
            if (opr.getName().equalsIgnoreCase("NSCMD_CFG_GET_EXTIN_S1ASLOT")) {
                partName = "s1byte";
                index = 1;
            }
            int num = outputArr.length;
            for (int j = 0; j < num; j++) {
                Output output = outputArr[j];
                // The first non-zero fault code stops all further processing and is returned.
                retCode = Integer.parseInt(output.getFault()[0].getCode());
                if (retCode != 0) {
                    break;
                }
                handleBack(returnMap, output, partName, index);
            }
            if (retCode != 0) {
                break;
            }
        }
        return retCode;
    }

    /**
     * 处理查询返回数据。<br/>
     * 将2次查询返回结果保存在returnMap中
     *
     * @param returnMap
     *            处理返回数据的Map
     * @param output
     *            返回包
     * @param partName
     *            每个分块返回数据的名字
     * @param index
     *            分块在数组中的位置
     */
    protected void handleBack(HashMap<String, String[]> returnMap, Output output, String partName, int index) {
        String clockIDStr = "";
        clockIDStr = output.getPartValue("clockid").toLowerCase();
        // Merges the two query results for one clock ID into one array. For example, an
        // outclockmode reply for "0A" stores ["1", null]; a later s1byte reply for "0a" fills
        // index 1 of the same array.
        if (returnMap.containsKey(clockIDStr)) {
            returnMap.get(clockIDStr)[index] = output.getPartValue(partName);
        } else {
            String[] strArray = new String[2];
            strArray[index] = output.getPartValue(partName);
            returnMap.put(clockIDStr, strArray);
        }
    }
}
