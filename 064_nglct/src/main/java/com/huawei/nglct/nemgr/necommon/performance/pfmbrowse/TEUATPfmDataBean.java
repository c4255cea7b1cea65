/*
 * Serves an online query for UAT performance records of one network element:
 * performBussinessProcess reads sort settings and the requested monitored object from the request,
 * then queryUATPfmData sends one query command, turns each returned output into a record, filters
 * and sorts the records, and writes them back as rows with a summary error message. The bean keeps
 * state across calls in its fields: sort order and column, the NE id used to build the command,
 * the time-zone processor, the performance model and the lists taken from it. On a fresh instance
 * performBussinessProcess must run before queryUATPfmData, because command building reads the neid
 * field and row output reads TimeProccessor. Every processed request is also written to the
 * operation log with a description naming the board.
 */
package com.huawei.nglct.nemgr.necommon.performance.pfmbrowse;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TEWriteLogCommonImpl;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.PageParams;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.gencfg.TimeZoneDateBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEPfmUtility;
import com.huawei.nglct.nelist.model.performance.TEPerformModel;
import com.huawei.nglct.nelist.model.performance.TEPfmBsEvent;
import com.huawei.nglct.nelist.model.performance.TEPfmMonObjID;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.convertor.TETimeSlotConvertUtil;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;

/**
 *  描述: 在线查看UAT性能数据
 */
public class TEUATPfmDataBean implements TENEMgrInterface
{

    /**
     * Time-zone formatter for the current NE, replaced at the start of each request and used to
     * format start and end times when rows are built.
     */
    private TimeZoneDateBean TimeProccessor = null;

    /**
     * Timeout handed to sendCommand together with the query operation.
     */
    private static final int TIME_OUT = 15;

    /**
     * Command code used to look up the query operation template.
     */
    private static final int NSCMD_PER_GET_UAT = 0x6616;

    /**
     * Records kept after filtering for the current query; sorted in place before they are turned
     * into output rows.
     */
    ArrayList<TEUATPfmRecord> pfmEventList = new ArrayList<TEUATPfmRecord>();

    private static final String SORT_BY_COL = "sortParam";

    private static final String SORT_BY_PARAM = "sortby";

    private static final String SORT_BY_ASC = "asc";

    private static final String SORT_BY_DES = "des";

    /**
     * Sort direction and column persist across requests: a request that omits them reuses the last
     * values, starting from ascending on column 1.
     */
    private String sortby = SORT_BY_ASC;

    private int sortCol = 1;

    /**
     * NE id from the latest performBussinessProcess call; createQueryUATPfmDataRequest reads this
     * field rather than the NE id of the object it is given.
     */
    private int neid = 0;
    
    /**
     * Monitored objects and event ids from the model, replaced only when a model is found; if none
     * is found, the lists from the previous query stay and are handed to the filter.
     */
    ArrayList<TEPfmMonObjID> pfmMonObjIDs = new ArrayList<TEPfmMonObjID>();
    ArrayList<Integer> eventList = new ArrayList<Integer>();
    /**
     * Model of the queried slot, also read by convertPfmDataFromNE to derive each record's FB
     * type; it is null when no model was found.
     */
    private TEPerformModel model;

    /**
     *  描述: UAT性能查询
     * 参数:输入参数inputData 返回UAT性能数据outputData
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData, String user, String ipAddress)
    {
        this.neid = neid;
        this.TimeProccessor = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid);
        Datainterface outputData = null;
        TEPfmMonObjID uatpfmmonobj = new TEPfmMonObjID();
        TEUATPfmFilter uatfilter = new TEUATPfmFilter();

        // Page parameters carry only the sort settings; sortCol goes through Integer.parseInt, so
        // a non-numeric value throws NumberFormatException.
        PageParams uatPageParams = inputData.getPageParams();
        int size = uatPageParams.getParamCount();
        for (int i = 0; i < size; i++)
        {
            if (uatPageParams.getParam(i).getName().equals(SORT_BY_PARAM))
            {
                this.sortby = uatPageParams.getParam(i).getValue();
            }
            else if (uatPageParams.getParam(i).getName().equals(SORT_BY_COL))
            {
                this.sortCol = Integer.parseInt(uatPageParams.getParam(i).getValue());
            }
        }
        // Only the first business row is read, so at least one row must be present; each
        // recognised parameter fills the requested object or the filter, and a repeated name
        // overwrites the earlier value.
        RowParams[] rParams = inputData.getBussinessParams().getRowParams();
        int len = rParams[0].getParam().length;
        for (int j = 0; j < len; j++)
        {
            String value = rParams[0].getParam()[j].getValue();
            Param param = rParams[0].getParam()[j];
            if (TEPfmUtility.validateParam(param, "neID"))
            {
                uatpfmmonobj.m_ulNEID = Integer.parseInt(value);                
            }
            else if (TEPfmUtility.validateParam(param, "slotID"))
            {
            	uatpfmmonobj.m_usSlotID = Integer.parseInt(value);              
            }
            else if (TEPfmUtility.validateParam(param, "fbType"))
            {
            	uatpfmmonobj.m_usFBType =  Integer.parseInt(value);               
            }
            else if (TEPfmUtility.validateParam(param, "portID"))
            {
                uatpfmmonobj.m_usPortID =  Integer.parseInt(value);             
            }
            else if (TEPfmUtility.validateParam(param, "pathID"))
            {
                uatpfmmonobj.m_usPathID =  Integer.parseInt(value);        
            }
            else if (TEPfmUtility.validateParam(param, "funcType")||TEPfmUtility.validateParam(param, "mainType"))
            {
                uatfilter.setMainTypeList(value);              
            }
            else if (TEPfmUtility.validateParam(param, "endFlag"))
            {
                uatfilter.setEndFlag(Integer.parseInt(value));             
            }
        }
              
        // The requested object passes through decPathID just as each converted record does in
        // convertPfmDataFromNE, so both sides are in the same form when the filter compares them.
        uatpfmmonobj.decPathID();
        uatfilter.setPfmmonobj(uatpfmmonobj);
       
        // With FB type, path and port all zero the request names only a slot, and the filter then
        // looks records up in the model's object list; otherwise each record must equal the
        // requested object. Example: slot 4 with port 2 sets FB mode to true.
        if(uatpfmmonobj.m_usFBType == 0
        		&&uatpfmmonobj.m_usPathID == 0
        		&& uatpfmmonobj.m_usPortID == 0)
        {               	
        	uatfilter.setFb(false);
        }
        else
        {
        	uatfilter.setFb(true);
        }

        // Logging runs after the query, so the log entry receives the finished output.
        outputData = queryUATPfmData(neid, uatpfmmonobj,uatfilter);
        if (isNeedOperationlog())
        {
            writeLog(neid, subFunc, inputData, user, ipAddress, outputData);
        }
        return outputData;
    }

    /**
     *  描述: 查询UAT性能数据
     * 网元上报数据->查询结果(网元查询)->转换为页面数据返回给前台 
     */
    public Datainterface queryUATPfmData(int neID, TEPfmMonObjID pfmmonobj, TEUATPfmFilter filter)
    {
        // 01.创建命令
        ArrayList<Operation> operationList = createQueryUATPfmDataRequest(pfmmonobj);
        Datainterface outputData = new Datainterface();
        // A nonzero retCode yields no rows, only the error message looked up from that code.
        OperationResult result = TENECommMgr.getInstance().sendCommand(neID, operationList, TIME_OUT);
        // 2.解析结果
        if (result.retCode == 0)
        {
            // Model, object list and event list are loaded before any output is converted, because
            // both conversion and filtering read them.
            model = TEPfmUtility.getPfmModel(pfmmonobj.m_ulNEID, pfmmonobj.m_usSlotID);            
            if(model != null)
            {
            	pfmMonObjIDs = model.getPfmMonObjIDList(pfmmonobj.m_usSlotID);
            	eventList = model.getEventList();
            }  
            boolean succ = false;
            boolean fault = false;
            boolean row_succ = false;
            RowParams rowparams = null;

            outputData.setBussinessParams(new BussinessParams());
            Operation operation = operationList.get(0);
            //勿删 特殊字符处理 发命令时变成<\?>... 得到数据需逆处理
            TEDataConverter.handleSpecialStr(operation);
            // An operation with no outputs counts as success with no rows.
            if (operation.getOutputCount() == 0)
            {
                succ = true;
            }
            this.pfmEventList.clear();
            Output[] outputArr = operation.getOutput();

            // Each output is sorted into one of three cases: rejected by handleRowError, it is
            // returned as an error row; accepted but carrying row errors, it marks a fault and is
            // dropped; clean, it is converted and kept if the filter accepts it.
            for (int j = 0; j < outputArr.length; j++)
            {
                Output output = outputArr[j];
                rowparams = new RowParams();
                row_succ = TEPfmUtility.handleRowError(rowparams, output, pfmmonobj);
                if (row_succ)
                {
                    succ = true;
                    if (rowparams.getRowErrorsCount() > 0)
                    {
                        fault = true;
                    }
                    else
                    {
                        TEUATPfmRecord record = convertPfmDataFromNE(neID, output);
                        // A null record means the event id had no matching event, and the record
                        // is skipped.
                        if (record != null&&filter.filter(record,pfmMonObjIDs,eventList))
                        {               	
                                // pfmEventList is a field that is cleared before each query's
                                // rows are collected.
                                this.pfmEventList.add(record);
                        }
                    }
                }
                else
                {
                    fault = true;
                    outputData.getBussinessParams().addRowParams(rowparams);
                }
                row_succ = false;
            }
            
            // 排序
            TEUATPfmComparator pfmComparator = new TEUATPfmComparator();
            // Only "des" in any case sorts descending; every other value, including an unknown
            // one, sorts ascending.
            if (this.sortby.equalsIgnoreCase(SORT_BY_DES))
            {
                pfmComparator.setSortBy(1);
                pfmComparator.setcolSort(sortCol);
            }
            else
            {
                pfmComparator.setSortBy(0);
                pfmComparator.setcolSort(sortCol);
            }
            Collections.sort(pfmEventList, pfmComparator);
            int size = pfmEventList.size();
            // Data rows are appended after any error rows added in the loop above.
            for (int i = 0; i < size; i++)
            {
                rowparams = new RowParams();
                outputData.getBussinessParams().addRowParams(convertPfmDataToRowData(rowparams, pfmEventList.get(i), TimeProccessor));
            }
            outputData.setErrorMessage(new ErrorMessage());
            // Summary code: 0 when some row succeeded and none faulted (this includes an operation
            // with no outputs), 2 when none succeeded and some faulted, 1 for a mix. Example: two
            // clean outputs and one rejected by handleRowError set both succ and fault, giving
            // code 1.
            if (succ && !fault)
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            }
            else if (!succ && fault)
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
            }
            else
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1));
            }
        }
        else
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result.retCode));
        }
        return outputData;
    }

    /**
     *  描述: 创建查询命令
     */
    private ArrayList<Operation> createQueryUATPfmDataRequest(TEPfmMonObjID pfmmonobj)
    {
        // The list stays empty if building the operation throws, since the exception is only
        // logged.
        ArrayList<Operation> operationList = new ArrayList<Operation>();
        try
        {
            // Template lookup uses the neid field, not the NE id held in pfmmonobj.
            Operation oper = TEPfmUtility.getOperation(neid, NSCMD_PER_GET_UAT);
            Input input = oper.getInput();

            Part[] partArr = input.getPart();
            int partCount = partArr.length;
            // Input parts are matched by name, ignoring case; parts with other names keep their
            // template values.
            for (int k = 0; k < partCount; k++)
            {
                if (partArr[k].getName().equalsIgnoreCase("slotID"))
                {
                    partArr[k].setValue(String.valueOf(pfmmonobj.m_usSlotID));
                }
                else if (partArr[k].getName().equalsIgnoreCase("portID"))
                {
                    partArr[k].setValue(String.valueOf(pfmmonobj.m_usPortID));
                }
                
                else if (partArr[k].getName().equalsIgnoreCase("pathID"))
                {
                	int path = pfmmonobj.m_usPathID;
                    // For FB type 92 the path is sent through revertSlotMode; convertPfmDataFromNE
                    // applies convertSlotMode to replies of the same type.
                    if (pfmmonobj.m_usFBType == 92)
                    {
                    	path = TETimeSlotConvertUtil.revertSlotMode(pfmmonobj.m_usPathID);                  
                    }
                    partArr[k].setValue(String.valueOf(path));
                }
                else if (partArr[k].getName().equalsIgnoreCase("peid"))
                {
                    // The event id part is sent as 0.
                    partArr[k].setValue("0");
                }
                
            }
            operationList.add(oper);
        }
        catch (Exception e)
        {
            //异常处理
            TELogFactory.getNormalLogger().error("TEUATPfmDataBean.createQueryUATPfmDataRequest() fail!", e);
        }
        return operationList;
    }

    /**
     *  描述:网络上报数据->界面数据(网元查询)
     */
    private TEUATPfmRecord convertPfmDataFromNE(int neID, Output output)
    {
        Part[] partArr = output.getPart();
        TEUATPfmRecord uatRecord = new TEUATPfmRecord();
        // The NE id comes from the argument, because the reply parts read below are only slot,
        // port, path, event id and times.
        uatRecord.pfmmonobj.m_ulNEID = neID;

        int partCount = partArr.length;
        for (int k = 0; k < partCount; k++)
        {
            if (TEPfmUtility.validatePart(partArr[k], "slotID"))
            {
                uatRecord.pfmmonobj.m_usSlotID = Integer.parseInt(partArr[k].getValue());
            }
            else if (TEPfmUtility.validatePart(partArr[k], "portID"))
            {
            	uatRecord.pfmmonobj.m_usPortID = Integer.parseInt(partArr[k].getValue());
            }
            else if (TEPfmUtility.validatePart(partArr[k], "pathID"))
            {
            	uatRecord.pfmmonobj.m_usPathID = Integer.parseInt(partArr[k].getValue());
            }
            else if (TEPfmUtility.validatePart(partArr[k], "peid"))
            {
                // A missing, empty or -1 event id becomes 0; any other value is mapped through
                // qx5Eid2PfmEid with the slot read from earlier parts, so the slot part must come
                // before it for the mapping to use the reply's slot.
                if (null == partArr[k].getValue() || "".equals(partArr[k].getValue()) || "-1".equals(partArr[k].getValue()))
                {
                    uatRecord.peid = 0;
                }
                else
                {
                	uatRecord.peid = TEPfmUtility.qx5Eid2PfmEid(uatRecord.pfmmonobj.m_ulNEID, uatRecord.pfmmonobj.m_usSlotID, Integer.parseInt(partArr[k].getValue()));           	
                }
                
            }
            else if (TEPfmUtility.validatePart(partArr[k], "startTime"))
            {
                // Empty or -1 times are stored as null; other values are converted by
                // byteStrToDateStr.
                if ("".equals(partArr[k].getValue()) || "-1".equals(partArr[k].getValue()))
                {
                    uatRecord.startTime = null;
                }
                else
                {
                    uatRecord.startTime = TEDateUtils.byteStrToDateStr(partArr[k].getValue());
                }
            }
            else if (TEPfmUtility.validatePart(partArr[k], "endTime"))
            {
                if ("".equals(partArr[k].getValue()) || "-1".equals(partArr[k].getValue()))
                {
                    uatRecord.endTime = null;
                }
                else
                {
                    uatRecord.endTime = TEDateUtils.byteStrToDateStr(partArr[k].getValue());
                }
            }
        }
        // Type 2 marks a record with an end time and type 1 one without; the filter's endFlag
        // chooses between them.
        uatRecord.ucType = 2;

        if (null == uatRecord.endTime || "".equalsIgnoreCase(uatRecord.endTime))
        {
            uatRecord.ucType = 1;
        }
        // Without a matching event the method returns null, and the caller skips null records.
        TEPfmBsEvent event = TEPfmUtility.getPfmBsEvent( uatRecord.pfmmonobj.m_ulNEID, uatRecord.pfmmonobj.m_usSlotID, uatRecord.peid);
        if (null == event)
        {
            return null;
        }
        
        // The FB type is not in the reply; it is derived from the model field and the event, which
        // is why queryUATPfmData loads the model first.
        int m_usFBType = TEPfmUtility.getFbTypeFromModel(model, uatRecord.pfmmonobj.getPortID(), uatRecord.pfmmonobj.getPathID(), uatRecord.peid, event);
        
        uatRecord.pfmmonobj.m_usFBType = m_usFBType;
        
        // 开销对象路径转换      
        if (uatRecord.pfmmonobj.m_usFBType == 92)
        {
        	uatRecord.pfmmonobj.m_usPathID = TETimeSlotConvertUtil.convertSlotMode(uatRecord.pfmmonobj.m_usPathID);           	
        }
        // decPathID runs after the slot conversion, matching the order used for the requested
        // object, so filter comparisons line up.
        uatRecord.pfmmonobj.decPathID();
        TELogFactory.getNormalLogger().info(
                "UAT Performance Data:" + '\n' + uatRecord.toString());
        return uatRecord;
    }

    /**
     *  描述:根据任务获取的信息映射到页面
     */
    public static RowParams convertPfmDataToRowData(RowParams rowparams, TEUATPfmRecord record, TimeZoneDateBean TimeProccessor)
    {
        // Adds four named parameters to the given row and returns that same row; start and end
        // strings are parsed into calendars and formatted by the time-zone processor passed in.
        rowparams.addParam("pfmMonObj", record.pfmmonobj.toString());
        rowparams.addParam("peid", String.valueOf(record.peid));

        Calendar startTime = TEDateUtils.strToCalendar(record.startTime);
        rowparams.addParam("startTime", TimeProccessor.calendarToTime(startTime));

        Calendar endTime = TEDateUtils.strToCalendar(record.endTime);
        rowparams.addParam("endTime", TimeProccessor.calendarToTime(endTime));

        return rowparams;
    }

    /**
     * Returns true, so every request handled by performBussinessProcess is logged.
     */
    public boolean isNeedOperationlog()
    {
        return true;
    }
   
    /**
     * An anonymous subclass supplies the operation description; the NE id and input are captured
     * so the description is built from the same request being logged.
     */
    public void writeLog(final int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress, Datainterface outputData)
    {
        final int uatpfmneid = neid;
        
        final Datainterface uatpfminputData = inputData;
        new TEWriteLogCommonImpl()
        {
            public String getOperationDescribtion()
            {
                return permanceToString(uatpfmneid, uatpfminputData);
            }
            
        }.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
    }

    private String permanceToString(int neid, Datainterface inputData)
    {
        // The resource path is necommon, the profile path, performance, then stringsource_ plus
        // the current language and .ini; the board label is read from that file.
        TEConfigurationDataMgr tEConfigurationDataMgr = TEConfigurationDataMgr.getInstance();
        StringBuffer filePath = new StringBuffer(36);
        filePath.append("necommon").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH).append("performance").append(File.separator)
                .append("stringsource_").append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);
        StringBuffer strBuf = new StringBuffer();

        String boardString = res.getString("board");
        strBuf.append(boardString);

        RowParams[] rParams = inputData.getBussinessParams().getRowParams();

        // slotID is read from the first business row, so logging needs it there; example: slot 3
        // gives the board label, then "3-" and the board type name.
        int slotID = Integer.parseInt(rParams[0].getParam("slotID").getValue());
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotID);
        strBuf.append(slotID).append('-').append(tEConfigurationDataMgr.getBoardTypeName(neid, boardType));

        return strBuf.toString();
    }
 
}
