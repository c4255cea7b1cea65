/*
 * Answers a page request for the NE's current alarms. It reads filter and paging parameters from
 * the request rows into a TECurrentAlarmFilter, turns that filter into a map of query conditions,
 * and runs the query through TEAlarmUtil. It then returns one page of the sorted results. The
 * filter, the paging fields and oneID are instance state written by setAlarmFilter and read by the
 * later steps, so sendAsnMsg must call it first. getPageParams fixes the page window from
 * totalCount before any alarm is turned into a row of named string params.
 */
package com.huawei.nglct.nemgr.necommon.fault;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.integrateexplorer.TEInterNEExplorerBean;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.gencfg.TimeZoneDateBean;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.nglct.util.fdn.FDNUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEStringUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * TE-side interface for browsing the current alarm list of the NE.
 */
public class TEInterBrowseCurrentAlarmBean extends TEInterNEExplorerBean {
	
	/**
	 * Request parameter name whose integer value is stored in sortCol by setAlarmFilter.
	 */
	private static final String SORT_BY_COL = "sortParam";

    /**
     * Request parameter name whose value is stored in sortby by setAlarmFilter.
     */
    private static final String SORT_BY = "sortby";
    
    private String sortby = "asc";
    
    private int sortCol = 1;
    
    // page information
    protected int pageNum = 1;

    /**
     * Number of results per page
     */
    protected int resultNumPerPage = 40;

    /**
     * Exclusive end of the page window in the sorted alarm list, set by getPageParams and clamped
     * to totalCount.
     */
    protected int pageEndIndex = 0;

    /**
     * Inclusive start of the page window, set by getPageParams; with pageEndIndex it forms the
     * half-open range [start, end) that sendAsnMsg walks.
     */
    protected int pageStartIndex = 0;

    /**
     * Size of the full query result, set in sendAsnMsg before getPageParams so the window can be
     * clamped to it.
     */
    protected int totalCount = 0;

    /**
     * Stays -1 unless the request carries a non-empty optixNEID, and is passed as the first
     * argument of every FDNUtil call in getFDNList.
     */
    protected int oneID = -1;
    
    /**
     * Current alarm filter, to record the fill by user on the GUI
     */
    private TECurrentAlarmFilter filter = null;
    
    /**
     * time processor
     */
    private TimeZoneDateBean timeProcessor = null;

	/**
	 * Is one test
	 */
	private boolean isOneTest = false;
    
    /**
     * Port domain
     */
    private String portDomain = "1";
    
    /**
     * Function block names compared against the name prefix in getFDNList; VC12 and VC3 take the
     * nested-in-VC4 FDN form, with FBTYPE_VC4 passed as the outer level.
     */
    private static final String FBTYPE_VC12 = "VC12";
    
    private static final String FBTYPE_VC3 = "VC3";
    
    private static final String FBTYPE_VC4 = "VC4";
    
    /**
     * Queries the current alarms matching the filter given by the page and
     * returns the requested page of them.
     * 
     * @return the page information followed by one row per alarm
     */
    
    public Datainterface sendAsnMsg() {
    	//step 1:set alarm filter and init 'oneID' parameter
    	setAlarmFilter();
    	
    	//step 2: query current alarm list
        Datainterface output = new Datainterface();
        
        // Runs after setAlarmFilter, because the query reads filter and oneID, which that call
        // fills.
        TEAlarmQueryResponse rsp = queryCurrentAlarm();
        
        int result = rsp.getMsgCode();
        // Any code other than 200 ends the call here: the output carries only the error text for
        // that code, with no business rows, and the operation log is still written.
        if( result != 200)
        {
        	output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        	if (isNeedOperationlog()) {
                writeLog(neid, subfunc, inputData, user, ipAddress, output);
            }
        	return output;
        }
        List<TEAlarmObj> alarmObjList = rsp.getAlarmObjList();
        // totalCount is set before getPageParams, which clamps pageEndIndex to it and derives the
        // page count from it.
        totalCount = alarmObjList.size();
        BussinessParams bussiness = new BussinessParams();
        // The paging summary is always the first row, ahead of the alarm rows.
        bussiness.addRowParams(getPageParams());
        // Sorts in place by TEAlarmObj's natural ordering, so the slice taken below is the same
        // page on each request for the same data.
        Collections.sort(alarmObjList);
        //step 3:convert the alarms of the requested page into rows
        TEAlarmObj alarmObj = null;
        for(int i=pageStartIndex; i<pageEndIndex; i++)
                {
                	alarmObj = alarmObjList.get(i);
                	// Alarms with an empty name are skipped but still counted in totalCount, so a
                	// page can hold fewer rows than resultNumPerPage.
                	if (!TEStringUtils.isEmpty(alarmObj.alarmName))
                    bussiness.addRowParams(convertAlmObjToRowParams(alarmObjList.get(i)));
                }
        output.setBussinessParams(bussiness);
        output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        
        //Must to write the operation log before this method is returned
        if (isNeedOperationlog()) {
            writeLog(neid, subfunc, inputData, user, ipAddress, output);
        }
        return output;
    }



	/**
	 * query current alarm 
	 * @return the query response
	 */
	protected TEAlarmQueryResponse queryCurrentAlarm()
	{
    	// Each key names a query condition and maps to its values as strings;
    	// TEAlarmUtil.queryCurrentAlarm receives the whole map.
    	Map <String, List<String>> filterMap = new HashMap<String, List<String>>();
    	
    	// Step 1: add FDN
    	List<String> fdnList = getFDNList();
    	// The FDN list is always one entry, except with several slots outside one-test mode, where
    	// there is one entry per slot.
    	filterMap.put("nativeMoDn", fdnList);
    	
    	// Step 2: add alarm type 
    	ArrayList<Integer> alarmType = filter.getAlarmType();
        // Integer filter values are turned into strings with toString, so a type of 3 becomes "3".
        List<String> alarmTypeList = alarmType.stream().map(Object::toString).collect(Collectors.toList());
        filterMap.put("eventType", alarmTypeList);
        
        // Step 3: add alarm level 
        ArrayList<Integer> alarmLevel = filter.getAlarmLevel();
        List<String> alarmLevelList = alarmLevel.stream().map(Object::toString).collect(Collectors.toList());
        filterMap.put("severity", alarmLevelList);
        
        // Step 4: add alarm name
        ArrayList<String> alarmNameList = filter.getAlarmName();
        // Names are passed as given; setAlarmFilter has already left out any "-1" entries.
        filterMap.put("alarmName", alarmNameList);
        
        // Step 5 : add occur time
        List<String> occurUtcList = new ArrayList<String>();
        // The occurUtc entry holds zero, one or two millisecond values, start first, and it is
        // always put in the map, even when empty. An end given alone is preceded by 0 as the start.
        if (null != filter.getStartFrom())
        {
        	 // The bound is the UTC string built in setAlarmFilter, parsed back to epoch
        	 // milliseconds.
        	 long startFrom = strToMillis(filter.getStartFrom());
        	 occurUtcList.add(String.valueOf(startFrom));
        }
        else if (null != filter.getStartTo())
        {
        	 occurUtcList.add("0");
        }
        if (null != filter.getStartTo())
        {
        	long startTo = strToMillis(filter.getStartTo());
       	 	occurUtcList.add(String.valueOf(startTo));
        }
        // A single value here is always the start bound.
        filterMap.put("occurUtc", occurUtcList);
        
        TEAlarmQueryResponse rsp = TEAlarmUtil.queryCurrentAlarm(filterMap);
		return rsp;
	}
	

    
    /**
     * string time transfer to millisecond
     */
    private static long strToMillis(String dateStr)
    {
    	// Parsing is done by TEDateUtils.strToCalendar, and the result is that calendar's epoch
    	// milliseconds.
    	Calendar calendar = TEDateUtils.strToCalendar(dateStr);
		return calendar.getTimeInMillis();
    }
    
    private List<String> getFDNList()
    {
    	List<String> fdnList = new ArrayList<String>();
    	
    	// With more than one slot ID the FDNs are built from slots alone, ignoring port, path and
    	// function block.
    	if (filter.getSlotId().length > 1)
    	{
    		if (isOneTest)
    		{
    			// In one-test mode only a single FDN is produced, from oneID and the NE with zero
    			// slot, port and path, however many slots were given.
    			String fdn = FDNUtil.getFdnStrAndDomain(oneID, this.neid, 0, 0, 0, null, null, "0");
    			fdnList.add(fdn);
    		}
    		else
    		{
    			int size = filter.getSlotId().length;
            	for(int i = 0; i < size; i++)
            	{
            		String fdn = FDNUtil.getFdnStr(oneID, this.neid, filter.getSlotId()[i], 0, 0, null, null);
            		fdnList.add(fdn);
            	} 
    		}	
    	}
    	else
    	{
    		 //Get the object type
        	 String fbtype = null;
        	 String fbname = null;
        	 // The type and name are taken only when the function block ID has a comma after its
        	 // first character and more than three comma-separated fields; otherwise both stay
        	 // null.
        	 if (filter.getFunBlockID() != null && filter.getFunBlockID().indexOf(",") > 0)
        	 {
        		 if (filter.getFunBlockID().split(",").length > 3)
        		 {
        			 // The third field is the block type; for an ID such as "1,2,X,4" fbtype
        			 // becomes "X".
        			 fbtype = filter.getFunBlockID().split(",")[2];
        			 // The name is cut at its first "-", and any prefix starting with VC12 is
        			 // treated as plain VC12.
        			 fbname = filter.getFunBlockName().substring(0, filter.getFunBlockName().indexOf("-"));
        			 if (null != fbname && fbname.startsWith("VC12")){fbname = "VC12";}
        		 }
        	 }
        	
    		String fdn = "";
        	

        		// Any name other than VC12 or VC3, null included, takes the flat form built from
        		// the first slot, port, path, type and name.
        		if (!FBTYPE_VC12.equals(fbname) && !FBTYPE_VC3.equals(fbname))
            	{
            		fdn = FDNUtil.getFdnStr(oneID, this.neid, filter.getSlotId()[0], filter.getPortId(), filter.getPathId(),
                            fbtype, fbname);
            	}
            	else// VC3 or VC12 path inside a VC4
            	{
            		// VC4 number is the fourth field of the function block ID
            		int vc4No = Integer.parseInt(filter.getFunBlockID().split(",")[3]);
            		// For ID "1,2,X,4" and name VC3, the VC4 number is 4 and the path ID is passed
            		// last, inside that VC4.
            		fdn = FDNUtil.getFdnStr(oneID, this.neid, filter.getSlotId()[0], filter.getPortId(), fbtype,
   				     FBTYPE_VC4, vc4No, fbname, filter.getPathId());
            	}    	
    		fdnList.add(fdn);
    	}
    	return fdnList;
    }

    
    protected RowParams getPageParams() {
        // Values below one are raised to one, so the division and modulo below never see zero.
        if (resultNumPerPage < 1) {
           resultNumPerPage = 1;
        }
        if (pageNum < 1) {
           pageNum = 1;
        }
        // The product is done in long and capped at Integer.MAX_VALUE, so a large page number
        // cannot wrap to a negative index.
        long startIndex = (long) (pageNum - 1) * resultNumPerPage;
        pageStartIndex = (int) Math.min(startIndex, Integer.MAX_VALUE);
        pageEndIndex = (int) Math.min(startIndex + resultNumPerPage, Integer.MAX_VALUE);
        int totalPageNum = 0;
        
        // Example: page 3 of 40 with 95 alarms gives start 80 and end min(120, 95) = 95.
        if (pageEndIndex > totalCount) {
           pageEndIndex = totalCount;
        }

        // Ceiling division: 95 alarms at 40 per page give 95 / 40 + 1 = 3 pages, 80 give exactly
        // 2.
        if (0 == totalCount % resultNumPerPage) {
           totalPageNum = totalCount / resultNumPerPage;
        } else {
           totalPageNum = totalCount / resultNumPerPage + 1;
        }

        // An empty result still reports one page.
        if (0 == totalPageNum) {
           totalPageNum = 1;
        }

        // A start strictly past the total moves to the last page: page 5 of 40 with 95 alarms
        // becomes page 3, start 80, and the end stays at 95 from the clamp above.
        if (pageStartIndex > totalCount) {
           pageNum = totalPageNum;
           if (0 != pageNum) {
              pageStartIndex = (pageNum - 1) * resultNumPerPage;
           } else {
              pageStartIndex = pageNum;
           }
        }

        // The paging values go back as strings under the same names the request uses for pageNum
        // and resultNumPerPage.
        RowParams rowParams = new RowParams();
        Param tempParam = new Param();
        tempParam.setName("totalPageNum");
        tempParam.setValue("" + totalPageNum);
        rowParams.addParam(tempParam);

        tempParam = new Param();
        tempParam.setName("totalResultNum");
        tempParam.setValue(String.valueOf(totalCount));
        rowParams.addParam(tempParam);

        tempParam = new Param();
        tempParam.setName("pageNum");
        tempParam.setValue("" + pageNum);
        rowParams.addParam(tempParam);

        tempParam = new Param();
        tempParam.setName("resultNumPerPage");
        tempParam.setValue("" + resultNumPerPage);
        rowParams.addParam(tempParam);
        return rowParams;
    }

    /**
     * Builds one output row per alarm; everything but the labels and the times is copied from the
     * alarm object as is.
     */
    protected RowParams convertAlmObjToRowParams(TEAlarmObj alarmObj) {
        RowParams row = new RowParams();
        
        row.addParam(new Param("evtSerialNum",String.valueOf(alarmObj.serialNo)));
        row.addParam(new Param("groupID", String.valueOf(alarmObj.groupID)));
        row.addParam(new Param("alarmID", String.valueOf(alarmObj.alarmID)));
        row.addParam(new Param("alarmName", alarmObj.alarmName));
        row.addParam(new Param("location", alarmObj.location));
        
        // The type label is looked up in the alarm resource file under "inter_alarmType" plus the
        // numeric type.
        String alarmType = TENEListUtils.getString(
        		"inter_alarmType" + alarmObj.alarmType, TEAlarmUtil.ALARM_SOURCE_FILE);
        row.addParam(new Param("alarmType", alarmType));
        
        // Both the raw level and the alarmLevel label, looked up under "alarmLevel" plus the
        // alarm's alarmLevel, are sent.
        row.addParam(new Param("level", String.valueOf(alarmObj.level)));
        
        String alarmLevel = TENEListUtils.getString(
        		"alarmLevel" + alarmObj.alarmLevel, TEAlarmUtil.ALARM_SOURCE_FILE);
        row.addParam(new Param("alarmLevel", alarmLevel));
        
        // The NE's time zone instance converts each UTC calendar to a display time string for
        // start, acknowledge and end.
        TimeZoneDateBean timeProccessor = TETimeTocalizationSwitchBean
                .getTimeZoneDateInstance(neid);
        String startTime = timeProccessor.utcCalendarToTime( alarmObj.startTime);
        row.addParam(new Param("startTime", startTime));
       
        String ackTime = timeProccessor.utcCalendarToTime( alarmObj.ackTime);
        row.addParam(new Param("ackTime", ackTime));
        String endTime = timeProccessor.utcCalendarToTime( alarmObj.endTime);
        row.addParam(new Param("endTime", endTime));
        
        row.addParam(new Param("ackUserName", alarmObj.ackUserName));
        row.addParam(new Param("endUserName", alarmObj.endUserName));
        
        row.addParam(new Param("ackStatus", alarmObj.ackStatus));
        row.addParam(new Param("endStatus", alarmObj.endStatus));
        
        row.addParam(new Param("alarmDetail", alarmObj.alarmDetail));
        row.addParam(new Param("alarmReason", alarmObj.alarmReason));
        row.addParam(new Param("advice", alarmObj.advice));
        row.addParam(new Param("meaning", alarmObj.meaning));
        row.addParam(new Param("remark", alarmObj.remark));
        
        row.addParam(new Param("fdn", alarmObj.fdn));
        return row;
    }
    
    /**
     * time processor of the NE, created on first use
     */
    private TimeZoneDateBean getTimeProcessor()
    {
        // Created on first use for the current neid and then kept on this bean for later calls.
        if (timeProcessor == null)
        {
            timeProcessor = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid);
        }
        return timeProcessor;
    }
    
    /**
     * set filter from input param from page
     */
    protected void setAlarmFilter()
    {
    	ArrayList<String> alarmName = new ArrayList<String>();
    	ArrayList<Integer> alarmLevel = new ArrayList<Integer>();
    	ArrayList<Integer> alarmType = new ArrayList<Integer>();

        String startFrom = null;
        String startTo = null;

        String slotid = null;
        int portid = 0;
        int pathid = 0;
        String funBlockID = null;
        String funBlockName = null;

        // Every param of every request row is scanned; a repeated scalar name keeps its last
        // value, while alarmName, alarmLevel and alarmType add up across rows.
        RowParams[] rParams = inputData.getBussinessParams()
                .getRowParams();
        int size = rParams.length;
        for (int i=0; i<size; i++)
        {
            int len = rParams[i].getParam().length;
            for (int j=0; j<len; j++)
            {
                Param[] params = rParams[i].getParam();
                Param param = params[j];
                String name = param.getName();
                String value = param.getValue();

                if (name.equals(SORT_BY))
                {
                    this.sortby = value;
                }
                else if (name.equals(SORT_BY_COL))
                {
                    // Integer.parseInt throws NumberFormatException on a non-numeric value here
                    // and in the other numeric branches.
                    this.sortCol = Integer.parseInt(value);
                }
                else if (name.equals("pageNum"))
                {
                    this.pageNum = Integer.parseInt(value);
                }
                else if (name.equals("resultNumPerPage"))
                {
                    this.resultNumPerPage = Integer.parseInt(value);
                }
                else if (name.equals("alarmName") && !value.equals("-1"))
                {
                    alarmName.add(value);
                }
                else if (name.equals("alarmLevel") && !value.equals("-1"))
                {
                    alarmLevel.add(Integer.valueOf(value));
                }
                else if (name.equals("alarmType") && !value.equals("-1"))
                {
                    alarmType.add(Integer.valueOf(value));
                }
                else if (name.equals("startFrom"))
                {
                    if (value != null && value.length() > 0)
                    {
                        // A page time is parsed into a Calendar, printed back with TEDateUtils and
                        // then turned into a UTC string by the NE's time processor; an empty value
                        // leaves the bound null.
                        startFrom = getTimeProcessor().strToNewUTC(
                            TEDateUtils.calendarToStr(
                                TEDateUtils.pageTimeToCal(value)));
                    }
                }
                else if (name.equals("startTo"))
                {
                    if (value != null && value.length() > 0)
                    {
                        startTo = getTimeProcessor().strToNewUTC(
                            TEDateUtils.calendarToStr(
                                TEDateUtils.pageTimeToCal(value)));
                    }
                }
                else if (name.equalsIgnoreCase("slotid"))
                {
                    slotid = value;
                }
                else if (name.equals("portid"))
                {
                    if (value != null && value.length() > 0)
                    {
                        portid = Integer.parseInt(value);
                    }
                }
                else if (name.equals("pathid"))
                {
                    if (value != null && value.length() > 0)
                    {
                        pathid = Integer.parseInt(value);
                    }
                }
                else if (name.equals("optixNEID"))
                {
                    if(value!=null && value.length()>0)
                    {
                    	oneID = Integer.parseInt(value);
                    }
                }
                else if (name.equals("funBlockID"))
                {
                    if(value!=null && value.length()>0)
                    {
                    	funBlockID = value;
                    }
                }
                else if (name.equals("funBlockName"))
                {
                    if(value!=null && value.length()>0)
                    {
                    	funBlockName = value;
                    }
                }
                else if (name.equals("isOneTest"))
                {
                    // Only the exact value "1" turns one-test mode on; any other value turns it
                    // off.
                    isOneTest = value.equals("1"); 
                }
                else if (name.equals("portDomain"))
                {
                    portDomain = value; 
                }
            }

        }

        //packed filter
        filter = new TECurrentAlarmFilter();
        filter.setAlarmLevel(alarmLevel);
        filter.setAlarmName(alarmName);
        filter.setAlarmType(alarmType);
        
        if (null != startFrom)
        {
        	filter.setStartFrom(startFrom);
        }
        if (null != startTo)
        {
        	filter.setStartTo(startTo);
        }
        filter.setSlotId(slotid);
        filter.setPortId(portid);
        filter.setPathId(pathid);
        if (null != funBlockID)
        {
        	filter.setFunBlockID(funBlockID);
        }
        if (null != funBlockName)
        {
        	filter.setFunBlockName(funBlockName);
        }
        
    }
}
