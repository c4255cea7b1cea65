/*
 * Queries historical performance records for one monitored port path from the network element and
 * turns them into result rows. performBussinessProcess checks each input row, converts the begin
 * and end times to UTC and appends the object parameters. It then calls the inherited getOperation
 * and sendMessage and, on a zero result, handleMessage. handleMessage classifies each returned
 * output through handleRowError and decodes the good ones with convertHisDataFromNE into
 * historyList, which it sorts and emits after a totalResultNum row. A later request carrying a
 * filename param does not query the element; it relabels the event IDs in the shared outputData
 * left by the last query.
 */
package com.huawei.nglct.nemgr.necommon.rmon_v2r7c02;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.gencfg.TimeZoneDateBean;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.lpara.TELParamMgr;
import com.huawei.nglct.nelist.lpara.TEObjectParam;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEPfmUtility;
import com.huawei.nglct.nelist.model.performance.TEPfmMonObjID;
import com.huawei.nglct.nemgr.necommon.rmon.TEHistoryDataRecord;
import com.huawei.nglct.nemgr.necommon.rmon.TERmonConstant;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;

/**
 * 历史性能查询 Bean
 */
public class TEQueryHistoryBean extends TECommonWriteLogBean {
    
    private static final double FLAG = 4294967296.0;
    
    /**
     * Rebuilt on each handleMessage call, filled by convertHisDataFromNE and sorted by the record
     * type's natural order before it is emitted.
     */
    private ArrayList<TEHistoryDataRecord> historyList = null;
    
    private TimeZoneDateBean TimeProccessor = null;
    
    /**
     * Static, so every instance of this bean shares it: the query path replaces it and the
     * filename path reads and edits whatever the last query left there.
     */
    private static Datainterface outputData = null;
    
    TELParamMgr objTypeMgr = null;
    
    /**
     * These keep the last input row's begin and end times as the caller sent them, before UTC
     * conversion; getSinleDetailInfo puts them into the log text.
     */
    String strBeginTime = "";
    
    String strEndTime = "";
    
    private int slotID;
    
    private int portID;
    
    private int subPortID;
    
    private TEResourceUtil newres = null;
    
    @Override
    public Datainterface performBussinessProcess(final int neid, final SubFunc subFunc, final Datainterface inputData,
            final Datainterface memoryData, String user, String ipAddress) {
        try {
            this.TimeProccessor = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid);
            this.neid = neid;
            this.objTypeMgr = new TELParamMgr(neid);
            Datainterface datainterface = null;
            RowParams[] rParams = inputData.getBussinessParams().getRowParams();
            // A request with a filename param skips the element query and relabels the rows of the
            // previous result held in outputData.
            if (null != rParams[0].getParam("filename")) {
                rParams = outputData.getBussinessParams().getRowParams();
                
                // 根据eventID调用资源文件的接口获得事件名称
                String eventID = rParams[0].getParam("eventID").getValue();
                // indexOf(40) looks for '(' after the first character; the loop below writes
                // 'name(unit)' into eventID, so a match means the rows were already relabelled and
                // they are returned unchanged rather than wrapped twice.
                if (0 < eventID.indexOf(40)) {
                    return outputData;
                }
                StringBuffer filePath = new StringBuffer();
                // The path is necommon, the profile path, rmon, then rmonres_ plus the system
                // language and .ini, resolved for this element, so the labels follow the current
                // language.
                filePath.append("necommon").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH)
                        .append("rmon").append(File.separator).append("rmonres_")
                        .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
                newres = TEGetFilePath.getResource(neid, filePath);
                int len = rParams.length;
                for (int i = 0; i < len; i++) {
                    Param param = rParams[i].getParam("eventID");
                    
                    String value = param.getValue();
                    
                    // 事件描述+单位（*）
                    param.setValue(newres.getString("event" + value) + "(" + newres.getString("unit" + value) + ")");
                }
                return outputData;
            }
            for (int i = 0; i < rParams.length; i++) {
                this.slotID = Integer.parseInt(rParams[i].getParam("slotID").getValue());
                int boardTypeTemp = TEConfigurationDataMgr.getInstance().getBoardType(neid, this.slotID);
                // A slot with no known board type ends the whole request before any message is
                // sent, and the caller gets only an error.
                if (-1 == boardTypeTemp) {
                    datainterface = new Datainterface();
                    datainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090597951));
                    return datainterface;
                }
                this.portID = Integer.parseInt(rParams[i].getParam("portID").getValue());
                this.subPortID = Integer.parseInt(rParams[i].getParam("subPortID").getValue());
                this.strBeginTime = rParams[i].getParam("beginTime").getValue();
                // Missing or empty times are left as they are; otherwise the input param is
                // overwritten with UTC text while the field keeps the local text.
                if (null != this.strBeginTime && this.strBeginTime.length() > 0) {
                    rParams[i].getParam("beginTime").setValue(this.TimeProccessor.strToUTC(this.strBeginTime));
                }
                this.strEndTime = rParams[i].getParam("endTime").getValue();
                if (null != this.strEndTime && this.strEndTime.length() > 0) {
                    rParams[i].getParam("endTime").setValue(this.TimeProccessor.strToUTC(this.strEndTime));
                }
                TEPfmMonObjID monObj = new TEPfmMonObjID();
                monObj.m_usSlotID = this.slotID;
                monObj.m_usPortID = this.portID;
                monObj.m_usPathID = this.subPortID;
                // The object type depends on slot, port and sub-port. The object parameter derived
                // from it supplies objtype, paralen and objpara, which are appended with a fixed
                // reserve value to the same input row that getOperation receives below.
                String objType = TERmonConstant.getInstance().getObjType(neid, this.slotID, this.portID, this.subPortID);
                TEObjectParam objparam = this.objTypeMgr.getObjectParam(objType, monObj);
                rParams[i].addParam(new Param("reserve", "255"));
                rParams[i].addParam(new Param("objtype", objparam.getObjType()));
                rParams[i].addParam(new Param("paralen", objparam.getParamLength()));
                rParams[i].addParam(new Param("objpara", objparam.getObjParam()));
            }
            // A new result replaces the shared one before the request is built; an empty operation
            // list returns at once with the message for code 0.
            outputData = new Datainterface();
            operationList = getOperation(neid, subFunc, inputData, memoryData);
            if (null == operationList || operationList.isEmpty()) {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                return outputData;
            }
            // A non-zero send result is reported as that code's message; the return value of
            // handleMessage is not used because it fills outputData itself.
            int result = sendMessage(neid);
            if (0 == result) {
                handleMessage(neid, operationList);
            }
            else {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            }
            if (isNeedOperationlog()) {
                writeLog(neid, subFunc, inputData, user, ipAddress, outputData);
            }
        }
        catch (Exception ex) {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", ex);
            return null;
        }
        return outputData;
    }
    
    /**
     * Walks every output of every operation and records whether any part succeeded (succ) and
     * whether any failed (fault); together these two flags choose the overall code at the end.
     */
    private Datainterface handleMessage(final int neid, final ArrayList<?> operationList) {
        boolean succ = false;
        boolean fault = false;
        boolean row_succ = false;
        boolean addFault = false;
        historyList = new ArrayList<TEHistoryDataRecord>();
        outputData.setBussinessParams(new BussinessParams());
        int size = operationList.size();
        for (int i = 0; i < size; i++) {
            Operation newoperation = (Operation) operationList.get(i);
            TEDataConverter.handleSpecialStr(newoperation);
            
            // 成功响应汇总
            if (0 == newoperation.getOutputCount()) {
                succ = true;
            }
            Output[] outputArr = newoperation.getOutput();
            RowParams newrowparams = new RowParams();
            for (int j = 0; j < outputArr.length; j++) {
                Output output = outputArr[j];
                // Outputs accepted by the utility filter count as successes and are skipped
                // without decoding.
                if (TEPfmUtility.faultFilter(output)) {
                    succ = true;
                    continue;
                }
                row_succ = handleRowError(newrowparams, output, neid);
                if (row_succ) {
                    succ = true;
                    // A row with a zero code and other errors as well counts as partly successful:
                    // its error row is returned and its data is not decoded.
                    if (newrowparams.getRowErrorsCount() > 0) {
                        fault = true;
                        
                        // 处理失败的传入数据
                        outputData.getBussinessParams().addRowParams(newrowparams);
                    }
                    else {
                        convertHisDataFromNE(neid, output);
                    }
                }
                else {
                    fault = true;
                    
                    // 对于只给出一行传入数据错误，其他都为传入超长数据的情况只给出第一行传入数据信息
                    if (!addFault) {
                        // Only the first failing row's errors reach the result; later rows that
                        // fail with no zero code still set fault but are dropped.
                        outputData.getBussinessParams().addRowParams(newrowparams);
                    }
                    addFault = true;
                }
                row_succ = false;
            }
        }
        // Error rows were added before this point, so the output order is error rows, then one row
        // holding totalResultNum, then the sorted records; three records give totalResultNum 3
        // followed by three record rows.
        Collections.sort(this.historyList);
        int PageSize = historyList.size();
        RowParams rtnRowParams = new RowParams();
        Param tempParam = new Param();
        tempParam.setName("totalResultNum");
        tempParam.setValue(String.valueOf(PageSize));
        
        // 在返回结果中增加 totalResultNum 来记录该次查询数据总条数方便界面处理
        rtnRowParams.addParam(tempParam);
        outputData.getBussinessParams().addRowParams(rtnRowParams);
        for (int k = 0, len = historyList.size(); k < len; k++) {
            outputData.getBussinessParams().addRowParams(historyList.get(k).toRowParams());
        }
        outputData.setErrorMessage(new ErrorMessage());
        
        // common_successful 0 成功
        // common_ul_fail 1 局部失败
        // common_fail 2 全部失败
        if (succ && !fault) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        }
        else if (!succ && fault) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
        }
        else {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1));
        }
        return outputData;
    }
    
    /**
     * 解析网元返回的历史性能数据并加入历史数据列表
     * 
     * @param neid 网元id
     * @param output 网元返回的数据
     */
    public void convertHisDataFromNE(final int neid, final Output output) {
        // Decodes only when the first fault entry's code is exactly "0"; any other code adds
        // nothing to historyList.
        if (!String.valueOf(0).equals(output.getFault(0).getCode())) {
            return;
        }
        TEHistoryDataRecord tEHistoryDataRecord = null;
        
        // 获取历史性能数据
        Part timePart = Definitions.getParam(output.getPart(), "time");
        // Every record decoded from this output gets the same time, taken from the time part.
        Calendar startTime =
                TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid).byteStrToCalendar(timePart.getValue());
        int paralen = Integer.parseInt(Definitions.getParam(output.getPart(), "paralen").getValue());
        String strTemp = Definitions.getParam(output.getPart(), "objpara").getValue();
        // objpara is hex text: the first paralen*2 characters (two per byte of a paralen-byte
        // parameter) and the next two characters are skipped, leaving fixed 22-character records.
        String strValue = strTemp.substring(paralen * 2);
        strValue = strValue.substring(2);
        byte[] bValue = strValue.getBytes();
        final int nParaSize = strValue.length();
        // Each record holds 4 characters of event ID, 16 hex characters of value and 2 characters
        // of valid flag. A tail shorter than 22 is ignored, so 50 remaining characters yield two
        // records, at positions 0 and 22.
        int nCount = 22;
        for (int nPos = 0; nPos + nCount <= nParaSize; nPos += nCount) {
            byte[] bNewTmp = new byte[4];
            // 取事件ID
            System.arraycopy(bValue, nPos + 0, bNewTmp, 0, 4);
            int tempEventID = IOStreamConvertor.readPositiveInt(bNewTmp, 0);
            tEHistoryDataRecord = new TEHistoryDataRecord();
            tEHistoryDataRecord.setTimeFlag(this.TimeProccessor.calendarToTime(startTime));
            
            // 取事件数据
            bNewTmp = new byte[16];
            System.arraycopy(bValue, nPos + 4, bNewTmp, 0, bNewTmp.length);
            String sNewTmp = new String(bNewTmp);
            // The value is read as unsigned base-16 text and stored in decimal, so
            // 00000000000001F4 becomes 500; a non-hex character throws NumberFormatException,
            // which the catch in performBussinessProcess turns into a null result.
            BigInteger bigNewTmp = new BigInteger(sNewTmp, 16);
            String tempEventData = String.valueOf(bigNewTmp);
            
            // 取有效标志位
            bNewTmp = new byte[] {'0', '0', '0', '0'};
            System.arraycopy(bValue, nPos + 20, bNewTmp, 2, 2);
            int isValid = IOStreamConvertor.readPositiveInt(bNewTmp, 0);
            tEHistoryDataRecord.setIsValid(isValid);
            tEHistoryDataRecord.setEventID(tempEventID);
            tEHistoryDataRecord.setEventValue(tempEventData);
            
            // 结果添加到合并列表中
            this.historyList.add(tEHistoryDataRecord);
        }
    }
    
    /**
     * 根据网元返回结果处理错误
     * 
     * @param rowparams 存放错误信息的行数据
     * @param output 网元返回的数据
     * @param neid 网元id
     * @return 是否存在成功的返回码
     */
    public boolean handleRowError(RowParams rowparams, Output output, int neid) {
        // Any fault code "0" makes the result true. Every other code, with a null code treated as
        // empty, adds one RowErrors entry that names the element as monObject.
        String errorCode = "";
        String errorinfo = "";
        boolean row_succ = false;
        int faultlen = output.getFaultCount();
        for (int i = 0; i < faultlen; i++) {
            errorCode = output.getFault(i).getCode();
            errorCode = null == errorCode ? "" : errorCode;
            errorinfo = output.getFault(i).getValue();
            errorinfo = null == errorinfo ? "" : errorinfo;
            if (errorCode.equals(String.valueOf(0))) {
                row_succ = true;
                continue;
            }
            RowErrors rowNewError = new RowErrors();
            ErrorMessage errorMessage = new ErrorMessage();
            errorMessage.setErrorcode(errorCode);
            // With a code but no text, the text comes from the error resource for that code, which
            // requires the code to be numeric; otherwise the element's own text is kept, even when
            // it is empty.
            if (!errorCode.equals("") && errorinfo.equals("")) {
                errorMessage.setErrorinfo(TEErrorResourceUtil.getErrCodeResWithDot(Integer.parseInt(errorCode)));
            }
            else {
                errorMessage.setErrorinfo(errorinfo);
            }
            rowNewError.setErrorMessage(errorMessage);
            String neName = TENEListMgr.getInstance().getNE(neid).getNEName();
            Param rowObj = new Param();
            rowObj.setName("monObject");
            rowObj.setValue(neName);
            rowNewError.addParam(rowObj);
            rowparams.addRowErrors(rowNewError);
        }
        return row_succ;
    }
    
    /**
     * 生成操作日志的详细信息
     * 
     * @param rParams 输入行数据
     * @return 日志详细信息
     */
    public String getSinleDetailInfo(RowParams[] rParams) {
        // Builds one segment per input row: slot-boardName-portName, then the time range, sample
        // type and event name from the resource file, with segments joined by ';'.
        TEConfigurationDataMgr tEConfigurationDataMgr = TEConfigurationDataMgr.getInstance();
        String boardTypeName = null;
        String portName = null;
        StringBuffer logBuffer = new StringBuffer(30);
        for (int i = 0, length = rParams.length; i < length; i++) {
            int slotID = Integer.parseInt(rParams[i].getParam("slotID").getValue());
            int portID = Integer.parseInt(rParams[i].getParam("portID").getValue());
            int subPortID = Integer.parseInt(rParams[i].getParam("subPortID").getValue());
            // peid is looked up the same way as the event IDs above, under the key event plus its
            // value.
            String eventName = newres.getString("event" + rParams[i].getParam("peid").getValue());
            String period = rParams[i].getParam("period").getValue();
            
            int boardType = tEConfigurationDataMgr.getBoardType(neid, slotID);
            boardTypeName = tEConfigurationDataMgr.getBoardTypeName(neid, boardType);
            portName = TERmonConstant.getPortPathName(neid, slotID, boardType, portID, subPortID);
            // Every segment uses the same time range from the fields, which are the local begin
            // and end of the last row handled by performBussinessProcess.
            logBuffer.append(slotID).append('-').append(boardTypeName).append('-').append(portName).append(',')
                    .append(this.newres.getString("period_stop_time"))
                    .append(this.newres.getString("period_stop_time_from")).append(this.strBeginTime)
                    .append(this.newres.getString("period_stop_time_to")).append(this.strEndTime).append(',')
                    .append(this.newres.getString("history_sample_type"))
                    .append(this.newres.getString("history_sample_type_" + period)).append(',')
                    .append(this.newres.getString("alarm_event_name")).append(eventName).append(';');
        }
        // Removes the separator after the last segment.
        logBuffer.deleteCharAt(logBuffer.lastIndexOf(";"));
        return logBuffer.toString();
    }
    
    protected boolean isSingletonLog() {
        return true;
    }
    
    
}
