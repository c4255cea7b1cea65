/*
 * Answers a request for RMON history data on one network element (NE), and in a second kind of
 * call rewrites the event IDs of the previous answer into readable names. A normal call reads
 * startIndex and the "-"-separated event ID filter from the first input row, sends the operations,
 * and passes the replies to handleMessage. handleMessage sorts each reply output into error rows
 * or into data records decoded by convertHisDataFromNE. It then sorts the records and stores the
 * result in the static outputData. A call whose first row has a "filename" parameter only converts
 * that stored result in place. It returns the result without querying the NE again.
 */
package com.huawei.nglct.nemgr.necommon.rmon;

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
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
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
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.StringTokenizer;

/**
 * 
 * <性能监控历史数据查询接口业务处理类>
 */
public class TEQueryHistoryBean extends TECommonWriteLogBean
{   
    
    /**
     * Event IDs to keep when decoding replies; addEventList replaces the list, and a call that
     * sends no eventIDStr keeps the list left by an earlier call.
     */
    private ArrayList<Integer> eventIDList = new ArrayList<Integer>();
    
    /**
     * Equals 2^32; convertHisDataFromNE multiplies the high part of an event value by it before
     * adding the low part.
     */
    private final static double FLAG = 4.294967296E09;
    /**
     * Records decoded from the current replies; handleMessage recreates it on each call, so
     * records never carry over between queries.
     */
    private ArrayList<TEHistoryDataRecord> historyList = null;
    
    /**
     * Resource strings for event names, units and log labels; only the "filename" branch loads it,
     * and getSinleDetailInfo reads it afterwards.
     */
    private TEResourceUtil res = null;
    
    /**
     * Time zone converter for the NE; it is set at the start of each call and is used by
     * convertHisDataFromNE, so that method depends on a prior performBussinessProcess call.
     */
    private TimeZoneDateBean TimeProccessor = null;
    
    /**
     * Static, so it is shared by every instance; the "filename" branch returns whatever the last
     * query by any instance stored here.
     */
    private static Datainterface outputData = null;
    
    /**
     * Lowest event index kept by convertHisDataFromNE; it keeps its last value if a request omits
     * startIndex.
     */
    private int startIndex = 0;
    
    /**
     * Port IDs above this value are VCTRUNK ports numbered from it, e.g. 32770 gives VCTRUNK index
     * 2.
     */
    private static final int VCTRUNK_PORT = 32768;
    
    /**
     * Port IDs above this value are IFUP ports, e.g. 36870 is named "IFUP6"; it is tested before
     * VCTRUNK_PORT because every such ID also exceeds 32768.
     */
    private static final int IFUP_PORT = 36864;
    
    /**
     * Returns outputData, holding either the converted earlier result or the fresh query result;
     * any exception is logged and yields null.
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
                                                 Datainterface inputData, Datainterface memoryData,
                                                 String user, String ipAddress)
    {
        try
        {
            TimeProccessor = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid);
            
            this.neid = neid;
            RowParams rParams[] = inputData.getBussinessParams().getRowParams();
            if (null != rParams[0].getParam("filename"))
            {
                // 根据资源文件将上次查询结果中的事件ID转换为事件名称和单位
                rParams = outputData.getBussinessParams().getRowParams();
                String eventID = rParams[0].getParam("eventID").getValue();
                // An event ID that already has "(" after its first character was converted by an
                // earlier call, so the result is returned unchanged and is not renamed twice.
                if (0 < eventID.indexOf("("))
                {
                    return outputData;
                }
                // Builds the language-specific resource path ending in "rmonres_" plus the current
                // language and ".ini".
                StringBuffer filePath = new StringBuffer();
                filePath.append("necommon").append(File.separator)
                        .append(TEPathManager.RESOURCE_PROFILE_PATH).append("rmon")
                        .append(File.separator).append("rmonres_");
                filePath.append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
                res = TEGetFilePath.getResource(neid, filePath);
                int len = rParams.length;
                for (int i = 0; i < len; i++)
                {
                    Param param = rParams[i].getParam("eventID");
                    String value = param.getValue();
                    // Example: value "3" becomes the "event3" string followed by the "unit3"
                    // string in parentheses; every row is rewritten in place in the static result.
                    param.setValue(res.getString("event" + value) + "(" + res.getString("unit"
                            + value) + ")");
                }
                return outputData;
            }
            else
            {
                //获取startIndex和eventIDStr
                int len = rParams[0].getParam().length;
                // Scans every parameter of the first row only; other input rows are ignored when
                // reading startIndex and the filter.
                for (int j = 0; j < len; j++)
                {
                    Param[] params = rParams[0].getParam();
                    Param param = params[j];
                    String name = param.getName();
                    String value = param.getValue();
                    if (name.equals("startIndex"))
                    {
                        startIndex = Integer.parseInt(value);
                    }
                    // Only a non-empty eventIDStr replaces the filter list. If none is sent,
                    // eventIDList keeps whatever an earlier call left, which may still be empty.
                    if (name.equals("eventIDStr") && null != value && value.length() > 0)
                    {
                        addEventList(value);
                    }
                }
            }
            
            // A fresh result replaces the shared one before the query, so a later "filename" call
            // converts this query's answer.
            outputData = new Datainterface();
            operationList = getOperation(neid, subFunc, inputData, memoryData);
            
            // With no operations to send, the result carries only error message 0 and no rows.
            if (null == operationList || operationList.size() == 0)
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                
                return outputData;
            }
            // A non-zero result from sendMessage skips handleMessage and becomes the error code of
            // the answer.
            int result = sendMessage(neid);
            if (result == 0)
            {
                handleMessage(neid, operationList);
            }
            else
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            }
            if (isNeedOperationlog())
            {
                writeLog(neid, subFunc, inputData, user, ipAddress, outputData);
            }
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            return null;
        }
        return outputData;
    }
    
    /**
     * 解析以"-"分隔的事件ID列表
     * 
     * @param value
     */
    private void addEventList(String value)
    {
        eventIDList = new ArrayList<Integer>();
        StringTokenizer st = new StringTokenizer(value, "-");
        while (st.hasMoreTokens())
        {
            eventIDList.add(Integer.valueOf(st.nextToken()));
        }
    }
    
    /**
     * 
     * @param neid
     * @param operationList 来自网元的operation消息
     * @return
     */
    private Datainterface handleMessage(int neid, ArrayList<Operation> operationList)
    {
        // succ records that some output (or an operation with no outputs) succeeded and fault
        // records that some failure occurred; together they choose the final error message.
        historyList = new ArrayList<TEHistoryDataRecord>();
        
        boolean succ = false;// 初始化成功标志
        boolean fault = false;// 初始化故障标志
        boolean row_succ = false;// 单行成功标志
        boolean addFault = false;// 单行故障添加标志
        
        // 初始化结构
        outputData.setBussinessParams(new BussinessParams());
        
        int size = operationList.size();
        for (int i = 0; i < size; i++)
        {
            Operation operation = operationList.get(i);
            TEDataConverter.handleSpecialStr(operation);
            // 记录当前的operation成功与否
            if (operation.getOutputCount() == 0)
            {
                // An operation with no outputs counts as a success.
                succ = true;
            }
            Output[] outputArr = operation.getOutput();
            // One rowparams per operation, so errors from all outputs of that operation collect in
            // the same row.
            RowParams rowparams = new RowParams();// 初始化一行
            // 处理每个output对象
            for (int j = 0; j < outputArr.length; j++)
            {
                Output output = outputArr[j];
                // handleRowError returns true when at least one fault code means success; error
                // rows may still have been added for other codes.
                row_succ = handleRowError(rowparams, output, neid);
                if (row_succ)
                {
                    succ = true;
                    // A partly successful output adds its errors as a row; only outputs whose row
                    // has no errors yet are decoded into history records.
                    if (rowparams.getRowErrorsCount() > 0)
                    {
                        fault = true;
                        outputData.getBussinessParams().addRowParams(rowparams);
                    }
                    else
                    {
                        convertHisDataFromNE(neid, output);
                    }
                }
                else
                {
                    fault = true;
                    // addFault is not reset between operations, so this branch adds at most one
                    // rowparams per call.
                    if (!addFault)
                    {
                        outputData.getBussinessParams().addRowParams(rowparams);
                    }
                    // 打标志防止重复添加
                    addFault = true;
                }
                // 初始化
                row_succ = false;
            }// -------------------------handleOutput
        }// --------------------------handleOperation
         
        // Records are ordered by the natural ordering of TEHistoryDataRecord, and they follow any
        // error rows in the output.
        Collections.sort(historyList);
        int ksize = historyList.size();
        for (int k = 0; k < ksize; k++)
        {
            outputData.getBussinessParams().addRowParams(historyList.get(k).toRowParams());
        }
        
        outputData.setErrorMessage(new ErrorMessage());
        // Message 0 when there was success and no fault, 2 when there was fault and no success,
        // and 1 for both or neither.
        if (succ && !fault)
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        }
        else if (!succ && fault)
        {
            // 全部失败
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
        }
        else
        {
            // 部分成功
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1));
        }
        return outputData;
    }
    
    /**
     * Decodes one successful output into history records and appends them to historyList, keeping
     * only events in eventIDList with an index of at least startIndex.
     */
    public void convertHisDataFromNE(int neid, Output output)
    {
        // Only a first fault code of "0" is decoded; an output whose first code is "40102" passes
        // handleRowError but yields no records here.
        if (!"0".equals(output.getFault(0).getCode()))
        {
            return;
        }
        TEHistoryDataRecord tEHistoryDataRecord = null;
        Part timePart = Definitions.getParam(output.getPart(), "time");//时间
        // Every record from this output shares this one time stamp, read from the "time" part with
        // the NE's time zone.
        Calendar startTime = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid)
                                                          .byteStrToCalendar(timePart.getValue());
        
        Part indexPart = Definitions.getParam(output.getPart(), "index");//事件索引
        // Example: with startIndex 5, an output with index 4 is dropped whole, while index 5 is
        // kept.
        if (startIndex > Integer.parseInt(indexPart.getValue()))
        {
            return;
        }
        Part eventPart = Definitions.getParam(output.getPart(), "event");//事件数据
        byte[] bValue = eventPart.getValue().getBytes();
        int nParaSize = bValue.length;
        // Each event entry is 20 bytes: a 4-byte ID, an 8-byte high part and an 8-byte low part.
        int nPos = 0, nCount = 4 + 8 + 8;
        byte[] bTmp;
        int tempEventID;
        double highValue;
        String tempEventData;
        // A trailing piece shorter than 20 bytes is ignored; e.g. 45 bytes give two entries, at 0
        // and 20, and the last 5 bytes are skipped.
        while (nPos + nCount <= nParaSize)
        {
            bTmp = new byte[4];
            System.arraycopy(bValue, nPos + 0, bTmp, 0, 4);
            tempEventID = IOStreamConvertor.readPositiveInt(bTmp, 0);//事件id
            
            // Only event IDs listed in the request are kept, so if no list was ever sent, no
            // record is kept.
            if (eventIDList.contains(tempEventID))
            {
                tEHistoryDataRecord = new TEHistoryDataRecord();
                tEHistoryDataRecord.setTimeFlag(TimeProccessor.calendarToTime(startTime));
                tEHistoryDataRecord.setIndex(Integer.parseInt(indexPart.getValue()));
                
                bTmp = new byte[8];
                System.arraycopy(bValue, nPos + 4, bTmp, 0, 8);
                int lHighValue = IOStreamConvertor.readPositiveLong(bTmp, 0);
                // Example: a high part of 1 gives 4294967296.0 before the low part is added.
                highValue = lHighValue * FLAG;
                
                bTmp = new byte[8];
                System.arraycopy(bValue, nPos + 4 + 8, bTmp, 0, 8);
                int lLowValue = IOStreamConvertor.readPositiveLong(bTmp, 0);
                // The sum is formatted as a double, so high 0 and low 5 gives "5.0", while high 1
                // and low 0 gives "4.294967296E9".
                tempEventData = String.valueOf(highValue + lLowValue);
                
                tEHistoryDataRecord.setEventID(tempEventID);
                tEHistoryDataRecord.setEventValue(tempEventData);
                
                historyList.add(tEHistoryDataRecord);
            }
            // The position advances by a full entry even when the ID is filtered out, so the
            // entries stay aligned.
            nPos += nCount;
        }
    }
    
    /**
     * 添加故障
     * 
     * @param rowparams
     * @param output
     * @param neid
     * @return 是否成功
     */
    public boolean handleRowError(RowParams rowparams, Output output, int neid)
    {
        // Appends one error row entry to rowparams for each fault code other than "0" or "40102";
        // it returns false when there are no faults.
        String errorCode = "";
        String errorinfo = "";
        boolean row_succ = false;
        // 逐个处理output中的故障码和故障信息
        int faultlen = output.getFaultCount();
        for (int i = 0; i < faultlen; i++)
        {
            errorCode = output.getFault(i).getCode();
            if (null == errorCode)
            {
                errorCode = "";
            }
            errorinfo = output.getFault(i).getValue();
            if (null == errorinfo)
            {
                errorinfo = "";
            }
            // 故障代码为0或40102时视为成功
            if (errorCode.equals("0") || errorCode.equals("40102"))
            {
                // A success code sets the flag but does not stop the loop, so later failing codes
                // still add error entries.
                row_succ = true;
            }
            else
            {
                RowErrors rowError = new RowErrors();
                ErrorMessage errorMessage = new ErrorMessage();
                errorMessage.setErrorcode(errorCode);
                // A non-empty code with empty text takes its message from the error resources by
                // numeric code; otherwise the NE's own text, possibly empty, is used.
                if (!errorCode.equals("") && errorinfo.equals(""))
                {
                    errorMessage.setErrorinfo(TEErrorResourceUtil.getErrCodeResWithDot(Integer.parseInt(errorCode)));
                }
                else
                {
                    errorMessage.setErrorinfo(errorinfo);
                }
                rowError.setErrorMessage(errorMessage);
                // Each error entry names the NE as its monitored object.
                String neName = TENEListMgr.getInstance().getNE(neid).getNEName();
                Param rowObj = new Param();
                rowObj.setName("monObject");
                rowObj.setValue(neName);
                rowError.addParam(rowObj);
                rowparams.addRowErrors(rowError);
            }
        }
        return row_succ;
    }
    
    protected boolean isSingletonLog()
    {
        return true;
    }
    
    /**
     * Builds the log detail for each input row as slot-board-port-subport, then group, start item
     * and item count, with rows separated by ";".
     */
    public String getSinleDetailInfo(RowParams[] rParams)
    {
        TEConfigurationDataMgr tEConfigurationDataMgr = TEConfigurationDataMgr.getInstance();
        String boardTypeName = null;
        String portName = null;
        StringBuffer logBuffer = new StringBuffer();
        
        for (int i = 0, length = rParams.length; i < length; i++)
        {
            int slotID = Integer.parseInt(rParams[i].getParam("slotID").getValue());
            int portID = Integer.parseInt(rParams[i].getParam("port").getValue());
            
            int subPortID = Integer.parseInt(rParams[i].getParam("subPortID").getValue());
            // This local startIndex comes from the row and hides the field of the same name.
            int startIndex = Integer.parseInt(rParams[i].getParam("startIndex").getValue());
            int range = Integer.parseInt(rParams[i].getParam("range").getValue());
            // Uses res, which only the "filename" branch loads; example: groupID "1" looks up
            // resource key "group1".
            String groupID = res.getString("group"
                    + rParams[i].getParam("groupID").getValue());
            
            int boardType = tEConfigurationDataMgr.getBoardType(neid, slotID);
            boardTypeName = tEConfigurationDataMgr.getBoardTypeName(neid, boardType);
            portName = tEConfigurationDataMgr.getPortName(neid, slotID, boardType, portID);
            
            // Same port naming as the control bean: IFUP above 36864, otherwise VCTRUNK above
            // 32768, otherwise the configured port name.
            if (IFUP_PORT < portID)
            {
                portName = "IFUP" + (portID - IFUP_PORT);
            }
            else if (VCTRUNK_PORT < portID)
            {
                portName = TEConfigurationDataMgr.getVCTrunkName(portID - VCTRUNK_PORT);
            }
            
            logBuffer.append(slotID).append("-").append(boardTypeName).append("-").append(portName)
                    .append("-").append(subPortID).append(",").append(res.getString("group"))
                    .append(groupID).append(",").append(res.getString("start_item")).append(startIndex)
                    .append(",").append(res.getString("items"))
                    .append(range).append(";");
        }
        
        // Removes only the last ";" so that entries stay separated but the text does not end with
        // a separator.
        logBuffer.deleteCharAt(logBuffer.lastIndexOf(";"));
        
        return logBuffer.toString();
    }
}
