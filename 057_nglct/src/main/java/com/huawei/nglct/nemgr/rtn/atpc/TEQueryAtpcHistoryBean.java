/*
 * Reads and exports the ATPC power adjustment history of a board's ports. For a query,
 * getOperation expands the input into one row per port, so the base bean builds one operation per
 * port. handleMessage then rewrites the raw replies: byte-string times become date strings, power
 * values are divided by ten, and times are rendered through the NE time zone bean. For an export,
 * performBussinessProcess instead decorates the rows held in memeryData with an optical name and
 * localized direction and action texts.
 */
package com.huawei.nglct.nemgr.rtn.atpc;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.gencfg.TimeZoneDateBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.io.File;
import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * The act of querying ATPC modification.
 */
public class TEQueryAtpcHistoryBean extends TENEExplorerBean {
    // ATPC timeout.
    private static final int ATPC_TIME_OUT = 60;
    // Field: Transmit power.
    private static final String ACTTRANSMITPOWER = "W32PORT_ATTR_ATPCTRPOWER";
    // Field: Received power.
    private static final String ACTRECEIVEPOWER = "W32PORT_ATTR_ATPCREPOWER";
    // Field: Transmit power before adjusted.
    private static final String ATPCTBEFOREPOWER = "W32PORT_ATTR_ATPCTBEFOREPOWER";
    // Field: Transmit power after adjusted.
    private static final String ATPCRAFTERPOWER = "W32PORT_ATTR_ATPCRAFTERPOWER";
    // Field: Time of adjustment.
    private static final String ATPCADJUSTTIME = "W32PORT_ATTR_ATPCMODIFYTIME";
    // Whether the adjustment time was converted from a byte string.
    private boolean isByteTime = false;
    // Language.
    protected static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
    // Language file directory.
    private static final String BASE_PATH = "rtn" + File.separator + "res" + File.separator;
    // Read properties file.
    private static final String STRING_SOURCE = BASE_PATH + "atpc" + File.separator + "atpcmodifyhistory_" + LANGUAGE + ".ini";
    TEResourceUtil res = null;
    
    /**
     * Rewrites inputData in place before the base bean builds operations. Each input row becomes
     * one row per port, carrying that row's neid and slotid plus a port param. Ports come from
     * port type 2817, or 1802 when that gives none. For example, 2 input rows and 3 ports give 6
     * rows.
     */
    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData) {
        BussinessParams businessparams = inputData.getBussinessParams();
        RowParams rowparams = null;
        // The board type comes only from the first row's slot, so every row is expanded with that
        // board's ports. A non-numeric slotid throws NumberFormatException here.
        int iSlotID = Integer.parseInt(businessparams.getRowParams(0).getParam("slotid").getValue());
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, iSlotID);
        List<Integer> ifPortList = TEConfigurationDataMgr.getInstance().getPortListFromPortType(neid, boardType,
                2817);
        if (ifPortList.isEmpty()) {
            ifPortList = TEConfigurationDataMgr.getInstance().getPortListFromPortType(neid, boardType,
                    1802);
        }
        int rowlen = businessparams.getRowParamsCount();
        // The capacity is rows times ports, which is exactly the number of rows built below.
        List<RowParams> rowParamsforPort = new ArrayList<RowParams>(rowlen * ifPortList.size());
        for (int row = 0; row < rowlen; row++) {
            rowparams = businessparams.getRowParams(row);
            // One row per port of the board.
            for (int port : ifPortList) {
                RowParams newRowparams = new RowParams();
                Param param = new Param();
                newRowparams.addParam(rowparams.getParam("neid"));
                newRowparams.addParam(rowparams.getParam("slotid"));
                param.setName("port");
                param.setValue(String.valueOf(port));
                newRowparams.addParam(param);
                rowParamsforPort.add(newRowparams);
            }
        }
        // Replace the RowParams in the inputData if applicable.
        if (!rowParamsforPort.isEmpty()) {
            // The rows are cleared only when new ones were built, so an empty port list leaves the
            // original rows for the base bean.
            businessparams.clearRowParams();
            for (RowParams params : rowParamsforPort) {
                businessparams.addRowParams(params);
            }
        }
        ArrayList<Operation> opers = super.getOperation(neid, subFunc, inputData, memeryData);       
        return opers;
    }
    
    /**
     * Export the ATPC power change history information.
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        // A request with no filename param on the first row, or with no data in memory, is a query
        // and goes to the base bean. A filename together with memeryData means an export of rows
        // already read.
        if (null == inputData.getBussinessParams().getRowParams()[0].getParam("filename") || null == memeryData) {
            return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
        } else {
            // The resource path uses LANGUAGE, which is fixed when the class loads, so texts
            // follow the system language as it was at that time.
            TEResourceUtil res = TEGetFilePath.getResource(neid, STRING_SOURCE);
            String value = "";
            int len = memeryData.getBussinessParams().getRowParamsCount();
            for (int i = 0; i < len; i++) {
                RowParams rowParams = memeryData.getBussinessParams().getRowParams(i);
                if (null != rowParams.getParam("slotid") && null != rowParams.getParam("boardname")
                        && null != rowParams.getParam("portname")) {
                    // For example, slotid "3", boardname "B" and portname "P" give opticalName
                    // "3-B-P". A row missing any of the three gets no opticalName.
                    String opticalName = rowParams.getParam("slotid").getValue() + "-"
                            + rowParams.getParam("boardname").getValue() + "-"
                            + rowParams.getParam("portname").getValue();
                    rowParams.addParam("opticalName", opticalName);
                }              
                // A numeric code is swapped for resource text under the key name plus "_" plus the
                // code, so code "1" reads W32PORT_ATTR_ATPMODIFYDIR_1. Values that are not numbers
                // are left as they are.
                if (null != rowParams.getParam("W32PORT_ATTR_ATPMODIFYDIR")
                        && TEStringUtils.isNumber(rowParams.getParam("W32PORT_ATTR_ATPMODIFYDIR").getValue())) {
                    value = rowParams.getParam("W32PORT_ATTR_ATPMODIFYDIR").getValue();
                    rowParams.getParam("W32PORT_ATTR_ATPMODIFYDIR").setValue(res.getString("W32PORT_ATTR_ATPMODIFYDIR" + "_" + value));
                }              
                if (null != rowParams.getParam("W32PORT_ATTR_ATPCMODIFYACT")
                        && TEStringUtils.isNumber(rowParams.getParam("W32PORT_ATTR_ATPCMODIFYACT").getValue())) {
                    value = rowParams.getParam("W32PORT_ATTR_ATPCMODIFYACT").getValue();
                    rowParams.getParam("W32PORT_ATTR_ATPCMODIFYACT").setValue(res.getString("W32PORT_ATTR_ATPCMODIFYACT" + "_" + value));
                }
            }
        }
        // The same memeryData object is returned with its rows changed in place; the query branch
        // returns the base bean's result instead.
        return memeryData;
    }

    /**
     * Post-processes the replies in two passes. The first fixes byte-string times inside the
     * operation outputs. The second converts the operations into the inherited outputData and
     * rewrites power and time values row by row. Nothing is returned.
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList) {
        Output output = null;
        Operation operation = null;
        for (int i = 0,m = operationList.size(); i < m; i++) {
            operation = (Operation) operationList.get(i);        
            // These operations return the adjustment time as a byte string.
            if ("NSCMD_CFG_GET_ATPC_HISTORY_WBID".equals(operation.getName())
                    || "NSCMD_RTN_CFG_GET_WLAN_ATPC_ADJUST_RECORD".equals(operation.getName())) {
                // Set whenever an operation with one of these two names is present, even if none
                // of its outputs succeed. Nothing in this class sets it back to false. It selects
                // the parse format used for times in the second pass.
                isByteTime = true;
                for (int j = 0, n = operation.getOutputCount(); j < n; j++) {
                    output = operation.getOutput(j);
                    // Only successful outputs (first fault code "0") with a non-empty time are
                    // converted, so failed or empty entries keep their raw value.
                    if (output.getFault(0).getCode().equals("0")
                            && null != output.getPartValue(ATPCADJUSTTIME)
                            && !output.getPartValue(ATPCADJUSTTIME).equals("")) {
                        output.setPartValue(ATPCADJUSTTIME,
                                TEDateUtils.byteStrToDateStr(output.getPartValue(ATPCADJUSTTIME)));
                    }
                } 
            }
        }
        
        // The conversion reads the outputs as edited above, so rows hold the date string rather
        // than the byte string.
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList);
        String timeFormat ;
        if (null != outputData && null != outputData.getBussinessParams()) {
            // With no rows there is nothing to format, and the empty outputData is kept as it is.
            if (outputData.getBussinessParams().getRowParamsCount() == 0) {
                return;
            }
            RowParams rowparams = null;
            for (int i = 0, len = outputData.getBussinessParams().getRowParamsCount(); i < len; i++) {
                rowparams = outputData.getBussinessParams().getRowParams(i);
                if (rowparams.getParamCount() == 0) {
                    continue;
                }
                // A value of "-1" passes through unchanged. Any other value is read as an integer,
                // cut to its low 16 bits as a signed short, and divided by ten. For example, "123"
                // gives "12.3", and "65486" becomes short -50, giving "-5.0". The three blocks
                // below apply the same rule to the other power fields.
                if (null != rowparams.getParam(ACTTRANSMITPOWER)) {
                    String trpower = rowparams.getParam(ACTTRANSMITPOWER).getValue();
                    if (!trpower.equals("-1")) {
                        int temp = new BigInteger(trpower).intValue();
                        short value = (short) temp;
                        rowparams.getParam(ACTTRANSMITPOWER).setValue(Float.toString(value / 10f));
                    }
                }               
                if (null != rowparams.getParam(ACTRECEIVEPOWER)) {
                    String repower = rowparams.getParam(ACTRECEIVEPOWER).getValue();
                    if (!repower.equals("-1")) {
                        int temp = new BigInteger(repower).intValue();
                        short value = (short) temp;
                        rowparams.getParam(ACTRECEIVEPOWER).setValue(Float.toString(value / 10f));
                    }
                }
                if (null != rowparams.getParam(ATPCTBEFOREPOWER)) {
                    String repower = rowparams.getParam(ATPCTBEFOREPOWER).getValue();
                    if (!repower.equals("-1")) {
                        int temp = new BigInteger(repower).intValue();
                        short value = (short) temp;
                        rowparams.getParam(ATPCTBEFOREPOWER).setValue(Float.toString(value / 10f));
                    }
                }
                if (null != rowparams.getParam(ATPCRAFTERPOWER)) {
                    String repower = rowparams.getParam(ATPCRAFTERPOWER).getValue();
                    if (!repower.equals("-1")) {
                        int temp = new BigInteger(repower).intValue();
                        short value = (short) temp;
                        rowparams.getParam(ATPCRAFTERPOWER).setValue(Float.toString(value / 10f));
                    }
                }
                if (null != rowparams.getParam(ATPCADJUSTTIME)) {
                    String adjustTime = rowparams.getParam(ATPCADJUSTTIME).getValue();
                    // Times that came from a byte string are parsed with the format from
                    // TimeZoneDateBean. All other times are parsed with a fixed pattern that has
                    // milliseconds.
                    if (isByteTime) {
                        timeFormat = TimeZoneDateBean.getTimeConvertFormat(); 
                    } else {
                        timeFormat = "yyyy-MM-dd HH:mm:ss:SSS";
                    }
                    try {
                        SimpleDateFormat sf = new SimpleDateFormat(timeFormat);
                        Calendar neTimeCalendar = new GregorianCalendar();
                        // A "-1" time is left as it is. Other times are parsed into a default-zone
                        // calendar, then rendered by the time zone bean for this NE.
                        if (!adjustTime.equals("-1")) {
                            Date date = sf.parse(adjustTime);
                            neTimeCalendar.setTime(date);
                            rowparams.getParam(ATPCADJUSTTIME).setValue(TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid).calendarToTime(neTimeCalendar));
                        }
                    } catch (Exception e) {
                        // A time that fails to parse is logged and keeps its original text, and
                        // the following rows are still processed.
                        TELogFactory.getNormalLogger().error("Format ATPC adjustment time fail!", e);
                    }
                }
            }
        } else {
            // A null outputData, or one without business params, is only logged as a warning.
            TELogFactory.getNormalLogger().warn("TEQueryAtpcHistoryBean outputData is null!");
        }
    }
    
    @Override
    public ArrayList getFilterErrorCodeList() {
        // A new list is built on each call, so a caller that changes it does not affect later
        // calls.
        ArrayList errorList = new ArrayList();
        errorList.add(Integer.valueOf(38737));
        errorList.add(Integer.valueOf(38662));
        return errorList;
    }
    
    @Override
    public int getTimeOut() {
        // Replaces the base timeout with ATPC_TIME_OUT, which is 60.
        return ATPC_TIME_OUT;
    }
}
