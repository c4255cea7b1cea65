/*
 * Answers a threshold-crossing performance query for one NE. Sort settings come from the page
 * params, and filter criteria come from the first business row into a monitor object and a
 * TEThrshPfmFilter. The NE's in-memory threshold records that pass the filter, checked against the
 * board's monitor objects and event list, are sorted with TEThrshPfmComparator and turned into
 * rows of strings. sortby, sortCol, the three lists and timeProccessor are instance fields, so
 * values from one call can carry into the next. Each call then sets the error message and writes
 * an operation log whose description names the board's subrack, slot and type.
 */
package com.huawei.nglct.nemgr.necommon.performance.pfmbrowse;

import com.huawei.nglct.cbb.log.TEWriteLogCommonImpl;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.PageParams;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.gencfg.TimeZoneDateBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEPfmUtility;
import com.huawei.nglct.nelist.model.performance.TEPerformModel;
import com.huawei.nglct.nelist.model.performance.TEPfmMonObjID;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.convertor.TETimeSlotConvertUtil;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Vector;

/**
 * <br>
 * Threshold pfm bean
 * 
 */
public class TEThrshPfmDataBean extends TENEExplorerBean{

    /**
     * Sort by column string
     */
    private static final String SORT_BY_COL = "sortParam";
    
    /**
     * Sort by param string
     */
    private static final String SORT_BY_PARAM = "sortby";
    
    /**
     * Sort by asc string
     */
    private static final String SORT_BY_ASC = "asc";
    
    /**
     * Sort by des string
     */
    private static final String SORT_BY_DES = "des";
    
    /**
     * To sort the model. <br> <br>
     */
    private String sortby = SORT_BY_ASC;
    
    /**
     * To get the column is sort.<br>
     * 
     */
    private int sortCol = 1;
    
    /**
     * the pfm event list
     */
    ArrayList<TEThrshPfmRecord> pfmEventList = new ArrayList<TEThrshPfmRecord>();
    
    /**
     * pfmMonobjects
     */
    ArrayList<TEPfmMonObjID> pfmMonObjIDs = new ArrayList<TEPfmMonObjID>();
    
    /**
     * pfm event list
     */
    ArrayList<Integer> eventList = new ArrayList<Integer>();
    
    /**
     * Replaced at the start of every call for the requested neid. It converts the filter times to
     * UTC and formats the output times.
     */
    private TimeZoneDateBean timeProccessor = null;

    @Override
    public Datainterface performBussinessProcess(
            int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData, String user, String ipAddress) {
        
        // This must run before the parameter loop, because beginTime and endTime are converted
        // through it as they are read.
        timeProccessor = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid);

        // ne is used later for the in-memory threshold list and for the log status that picks the
        // error message.
        TENE ne = TENEListMgr.getInstance().getNE(neid);
         // External input and parse Object
       
        TEPfmMonObjID thrshpfmmonobj = new TEPfmMonObjID();
       
        TEThrshPfmFilter thrshfilter = new TEThrshPfmFilter();

        PageParams thrshPageParams = inputData.getPageParams();

        // Parameters with other names are ignored. A sortby or sortParam missing from this request
        // keeps its value from the previous call. sortParam goes through Integer.parseInt, so a
        // non-numeric value throws NumberFormatException.
        int size = thrshPageParams.getParamCount();
        for (int i = 0; i < size; i++) {
            if (thrshPageParams.getParam(i).getName().equals(SORT_BY_PARAM)) {
                sortby = thrshPageParams.getParam(i).getValue();
            } else if(thrshPageParams.getParam(i).getName().equals(SORT_BY_COL)) {
                sortCol = Integer.parseInt(thrshPageParams.getParam(i).getValue());
            }
        }
        
        // Only the first row is read, so the input must carry at least one row. For example, a
        // param slotID with value "5" sets m_usSlotID to 5; unmatched names leave the defaults in
        // place.
        RowParams[] rParams = inputData.getBussinessParams().getRowParams();
        int len = rParams[0].getParam().length;
        for(int j = 0; j < len; j++) {
            
            Param[] params = rParams[0].getParam();
            
            Param param = params[j];
            String value = param.getValue();

            if (TEPfmUtility.validateParam(param, "neID")) { 
                    thrshpfmmonobj.m_ulNEID = Integer.parseInt(value);
            } else if (TEPfmUtility.validateParam(param, "slotID")) {
                thrshpfmmonobj.m_usSlotID = Integer.parseInt(value);
            } else if (TEPfmUtility.validateParam(param, "fbType")) {
                thrshpfmmonobj.m_usFBType = Integer.parseInt(value);
            } else if (TEPfmUtility.validateParam(param, "portID")) {
                thrshpfmmonobj.m_usPortID = Integer.parseInt(value);
            } else if (TEPfmUtility.validateParam(param, "pathID")) {
                thrshpfmmonobj.m_usPathID = Integer.parseInt(value);
            } else if (TEPfmUtility.validateParam(param, "period")) {
                thrshfilter.setPeriod(Integer.parseInt(value));
            } else if (TEPfmUtility.validateParam(param, "endFlag")) {
                thrshfilter.setEndFlag(Integer.parseInt(value));
            } else if (TEPfmUtility.validateParam(param, "mainType")) {
                thrshfilter.setMainTypeList(value);
            } else if (TEPfmUtility.validateParam(param, "beginTime")) {
                thrshfilter.setStartTime(timeProccessor.strToNewUTC(value));
            } else if (TEPfmUtility.validateParam(param, "endTime")) {
                thrshfilter.setEndTime(timeProccessor.strToNewUTC(value));
            }
            
        }
        //The input structure converted to bearing mode
        if (thrshpfmmonobj.m_usFBType == 92) {
            // Only for fb type 92, the path ID is passed through revertSlotMode before any other
            // adjustment.
            thrshpfmmonobj.m_usPathID = TETimeSlotConvertUtil.revertSlotMode(thrshpfmmonobj.m_usPathID);
        }

        // This runs after the slot-mode revert, so the revert sees the path ID as it arrived in
        // the input.
        thrshpfmmonobj.decPathID();
               
        //The filtration conditions are objected to leave values after a statistical object condition
        thrshfilter.setPfmmonobj(thrshpfmmonobj);
        // When fb type, path ID and port ID are all zero, no specific object was chosen, and the
        // filter checks each record against the board's monitor-object list. Otherwise a record's
        // object must equal this one.
        if (thrshpfmmonobj.m_usFBType == 0 && 
                thrshpfmmonobj.m_usPathID == 0 && 
                thrshpfmmonobj.m_usPortID == 0) {
            thrshfilter.setFb(false);
        } else {
            thrshfilter.setFb(true);
        }

        // Get threshold data of memory
        Vector<Object> thrshList = ne.getThrshData();
        
        // Used to store the result data
        Datainterface outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());

        // Get the performance model of the board
        TEPerformModel model = TEPfmUtility.getPfmModel(thrshpfmmonobj.m_ulNEID, 
                thrshpfmmonobj.m_usSlotID);
        // With no model, pfmMonObjIDs and eventList keep whatever they held before. On a first
        // call both are empty, so the filter rejects every record because eventList.contains
        // fails.
        if (null != model) {
            pfmMonObjIDs = model.getPfmMonObjIDList(thrshpfmmonobj.m_usSlotID);
            eventList = model.getEventList();
         }
        
        // pfmEventList is an instance field, so it is emptied before the matches of this call
        // are collected.
        pfmEventList.clear();
        // A null or empty list simply yields zero rows. The response still goes on to get an error
        // message and a log entry.
        if (null != thrshList && !thrshList.isEmpty()) {          
            // To match the filter criteria and returns the events will be
            // filtered
            int size1 = thrshList.size();
            for (int i = 0; i < size1; i++) {
                // Every element is cast to TEThrshPfmRecord. An accepted record may also be
                // changed by the filter, which copies fbID1 and fbID2 from the matching board
                // object into it.
                TEThrshPfmRecord record = (TEThrshPfmRecord) thrshList.get(i);
                if (thrshfilter.filter(record, pfmMonObjIDs, eventList)) {
                    pfmEventList.add(record);
                }
            }
        }
        
        // Only a sortby of "des", in any case, gives descending order (1); any other value gives
        // ascending order (0). Both branches pass sortCol unchanged, and it defaults to 1, the
        // monitor-object column.
        TEThrshPfmComparator thrshPfmComparator = new TEThrshPfmComparator();
        
        if (sortby.equalsIgnoreCase(SORT_BY_DES)) {
            thrshPfmComparator.setSortBy(1);
            thrshPfmComparator.setcolSort(sortCol);
        } else {
            thrshPfmComparator.setSortBy(0);
            thrshPfmComparator.setcolSort(sortCol);
        }
        // Collections.sort is stable, so for a column the comparator does not know, every pair is
        // equal and the list keeps its filter order.
        Collections.sort (pfmEventList, thrshPfmComparator);

        // Set up the return value data
        int size1 = pfmEventList.size(); 
        // One row is added per record, in sorted order.
        for (int i = 0; i < size1; i++) {
            outputData.getBussinessParams().addRowParams(
                    convertPfmDataToRowData(pfmEventList.get(i),timeProccessor));
        }
        
        // Setting the return code and error code
        outputData.setErrorMessage(new ErrorMessage());
        // Code 0 is set first. It is replaced with 37926 only when the NE's log status is 0.
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
        if(0 == ne.getLogStatus()) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(
                    neid, 37926));
        }
        
        // isNeedOperationlog returns true here, so every call writes an operation log.
        if (isNeedOperationlog()) {
            writeLog(neid, subFunc, inputData, user, ipAddress, outputData);
        }
        return outputData;
    }
    
    @Override
    public boolean isNeedOperationlog() {
        return true;
    }
    
  /**
   * The threshold of convert data into rowdata
   * @param record event
   * @param TimeProccessor time zone converter
   * @return return value
   */
    private static RowParams convertPfmDataToRowData(TEThrshPfmRecord record, 
            final TimeZoneDateBean TimeProccessor) {

        // Every field becomes a string. The stored time strings are parsed to Calendar and
        // formatted in the NE's time zone through the processor. peValue uses
        // String.valueOf(double), so 12 becomes "12.0".
        RowParams rowParamsThrsh = new RowParams();

        rowParamsThrsh.addParam("pfmMonObj", record.pfmmonobj.toString());
        rowParamsThrsh.addParam("peid", String.valueOf(record.peid));
        rowParamsThrsh.addParam("peName", record.peName);
        rowParamsThrsh.addParam("period", String.valueOf(record.period));
        //transfor the current start time into latest UTC with time zone to show
        Calendar startTime = TEDateUtils.strToCalendar(record.startTime);        
        rowParamsThrsh.addParam("startTime", TimeProccessor.calendarToTime(startTime));
        //transfor the current end time into latest UTC with time zone to show
        Calendar endTime = TEDateUtils.strToCalendar(record.endTime);        
        rowParamsThrsh.addParam("endTime", TimeProccessor.calendarToTime(endTime));
        rowParamsThrsh.addParam("peValue", String.valueOf(record.peValue));

        return rowParamsThrsh;
    }

    @Override
    public void writeLog(int neid, SubFunc subfunc, 
            final Datainterface inputData, String user, String ipAddress,
            Datainterface outputData) {

        // The anonymous TEWriteLogCommonImpl reads neid and inputData through these final copies
        // in getOperationDescribtion. This way the description is built from the same request that
        // is being logged.
        final int thpfmneid = neid;
        final Datainterface thpfminputData = inputData;
        
        new TEWriteLogCommonImpl(){
            public String getOperationDescribtion() {
                return  permanceToString(thpfmneid, thpfminputData);
            }
        }.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
    }
    
    
    /**
     * To get log information.<br>
     * @param neid
     *            network element ID
     * @param inputData
     *            input data structure
     * @return log information String
     */
    private String permanceToString(int neid, Datainterface inputData) {
        
        //初始化所要使用的资源文件

        StringBuffer filePath = new StringBuffer(36);
        // The file name follows the current system language, so the board label is read from the
        // resource for that language.
        filePath.append("necommon").append(File.separator).append(
                TEPathManager.RESOURCE_PROFILE_PATH).append("performance").append(
                File.separator).append("stringsource_").append(
                TESysManagerBean.getInstance().getlanguage()).append(".ini");
        
        TEResourceUtil thpfmres = TEGetFilePath.getResource(neid, filePath);        

        //得到配置数据管理实例，用于获取单板类型名称
        TEConfigurationDataMgr tEConfigurationDataMgr = TEConfigurationDataMgr.getInstance();
        
        StringBuffer strBuf = new StringBuffer();
        // 拼接DESC中的数据
        String boardString = thpfmres.getString("board");
        strBuf.append(boardString);
        
        // 当前单板所在子框的名称，如果没有明确子框，则为空
        RowParams[] rParams = inputData.getBussinessParams().getRowParams();
        // The slot is read from the same first-row slotID parameter the query filtered on, and it
        // is parsed with Integer.parseInt.
        int slotID = Integer.parseInt(rParams[0].getParam("slotID").getValue());
        
        String subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, slotID); 

        // 【子框名-】
        if (!"".equals(subrackName)) {
            // The subrack name and its dash are added only when the name is non-empty. The text
            // becomes board label, optional subrack-, slot, a dash, then the board type name.
            strBuf.append(subrackName).append('-');
        }
       
       //获取单板类型ID
        int  boardType =  TEConfigurationDataMgr.getInstance().getBoardType(neid, slotID);
        // 【子框名-单板槽位号-单板类型】
        strBuf.append(TEBoardUtil.getSlotIDFromSlot(neid, slotID)).append('-')
            .append(
                    tEConfigurationDataMgr.getBoardTypeName(neid, boardType));
        return strBuf.toString();
    }
}
