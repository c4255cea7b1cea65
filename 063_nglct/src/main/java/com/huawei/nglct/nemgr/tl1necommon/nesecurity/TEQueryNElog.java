/*
 * Queries an NE's operation log (OPLOG) or another log over TL1 and turns each returned log line
 * into a row of output params. Only lines inside the requested time window, and optionally from
 * one user, are kept. performBussinessProcess sends the built operations, then
 * convertToDatainterface walks every reply line. handleRowData and isFilterRowData filter each
 * line, and convertParamValue with the convert helpers split it into time, user and detail.
 * Results go to the static outputData, and the offset field and allLogUserMap carry state from the
 * request into the per-line parsing, so offset must be read before conversion starts.
 */
package com.huawei.nglct.nemgr.tl1necommon.nesecurity;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TESplitPageBean;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.gencfg.TimeZoneDateBean;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1DataConverter;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.tl1.OperationResult;
import com.huawei.uflight.tl1.TETL1NECommMgr;
import com.huawei.uflight.tl1.tl1operation.InMsg;
import com.huawei.uflight.tl1.tl1operation.OutMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class TEQueryNElog extends TETL1NEExplorerBean{
	
	/**
	 * Timeout handed to sendCommand together with the operation list.
	 */
	private static final int TIME_OUT = 900;
	private static final String SUCCESSCODE = "0";
	/**
	 * Rebuilt timestamp text marking a reply line with no usable date; isFilterRowData drops such
	 * lines.
	 */
	private static final String INVALID_DATE = "DATA NOT R ADY, LOG";
	/**
	 * Keys are users seen on matching operation-log lines; nothing here clears it, so names build
	 * up over every query run on the same instance.
	 */
	private final HashMap allLogUserMap = new HashMap();
	/**
	 * Static, so it is shared by every instance; the filename branch hands back whatever the last
	 * conversion stored here.
	 */
	private static Datainterface outputData = null;
	
	/**
	 * Millisecond shift read from the request, added to both filter bounds and echoed into any
	 * output param whose name ends in offset.
	 */
	private String offset = "";
	@Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
			Datainterface inputData, Datainterface memeryData, String user,
			String ipAddress) {
		// A cached result with error code 0 is reused instead of querying the NE again; a page
		// param whose value is neName returns it without re-sorting.
		if (null != memeryData && null != memeryData.getErrorMessage()&&SUCCESSCODE.equals(memeryData.getErrorMessage().getErrorcode())){
			int size=inputData.getPageParams().getParamCount();
			for(int i=0;i<size;i++){
				if(inputData.getPageParams().getParam(i).getValue().equals("neName")){
			    	return  memeryData;
			    }
			}
	        //筛选排序
	        TESplitPageBean.sortData(memeryData,subFunc,inputData.getPageParams());
	        return memeryData;
		}else{
		    try{
		    	this.neid = neid;
		        this.subfunc = subFunc;
		        this.inputData = inputData;
		        RowParams []rParams = inputData.getBussinessParams().getRowParams();
		        //下载日志不走正常流程
		        if(null != rParams[0].getParam("filename")){
		        	return outputData;
		        }
		        
		        // Must be a numeric string: isFilterRowData parses it with Long.parseLong, and a
		        // failure there lands in the catch below and yields null.
		        offset = inputData.getBussinessParams().getRowParams(0).getParam("offset").getValue();
		        
		        //初始化outputData
		        outputData = new Datainterface();
		        
		        //构建TL1Operation
		        tl1OperList = getTL1Operation(neid,subFunc,inputData,memeryData);
		        //查询数据
		        OperationResult result = TETL1NECommMgr.getInstance().sendCommand(
		        		neid, tl1OperList, TIME_OUT);
		        // A non-zero send code skips conversion, so the result carries only the error
		        // message and no business params.
		        if (0 != result.retCode) {
		            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 
		            		result.retCode));
		        }else{
		        	//数据处理(转成Datainterface)
		            handleMessage(neid,tl1OperList,subFunc,getFilterErrorCodeList(),inputData);
		        }
		        
		        //日志管理
		        if (isNeedOperationlog()) {
		            // Logs the clones made during conversion, so it depends on
		            // cloneTL1OperationList as filled by convertToDatainterface.
		            writeLog(neid, subfunc, user, ipAddress, cloneTL1OperationList);
		        }
		    }catch(Exception e){
		    	TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
		        return null;
		    }
		}
		return outputData;
	}
	
	public void handleMessage(int neid, ArrayList tl1OperList, SubFunc subfunc,
	            ArrayList filterErrorCodeList,Datainterface inputData) {
        convertToDatainterface(neid, subfunc, tl1OperList,filterErrorCodeList,inputData);
    }
	
	protected Datainterface convertToDatainterface(int neid, SubFunc subfunc,
			ArrayList tl1OperList, ArrayList filterErrorCodeList,Datainterface inputData) {
		if(null == filterErrorCodeList) {
			filterErrorCodeList = new ArrayList(); 
		}
		// Taken before joinTL1Operation can change the list, so the final error code compares
		// errors against the number of operations originally sent.
		int tl1OperSize = tl1OperList.size();
		// Only the first operation's first reply decides whether the error path runs: it needs a
		// non-empty description and a non-zero completion code.
		TL1Operation errtl1oper = (TL1Operation) tl1OperList.get(0);
		String specilerr = "";
		int specilerrcode = 0;
		if(errtl1oper.getOutMsgCount()>0){
			specilerr = errtl1oper.getOutMsg(0).getFault().getErrDesc();
			specilerrcode = errtl1oper.getOutMsg(0).getFault().getCompletionCode();
		}
		ArrayList errorData = null;
        RowParams rowparams = null;
        //初始化 outputData
        outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());
		if(!specilerr.equals("")&&specilerrcode!=0){
			//执行过程可能产生错误
			errorData = joinTL1Operation(neid, subfunc, tl1OperList, 
					filterErrorCodeList);
			// If no operations remain after joinTL1Operation, returns early with the error rows
			// and code 2, or with one empty row and getErrorMessage(0).
			if(0 == tl1OperList.size()){
				
				if(null != errorData && 0 != errorData.size()) {
					
					rowparams = new RowParams();
					
					int sizei  = errorData.size();
					for(int ii=0 ; ii<sizei ; ii++) {
						rowparams.addRowErrors((RowErrors) errorData.get(ii) );
					}
					outputData.getBussinessParams().addRowParams(rowparams);
					outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 2));
				}else {
					rowparams = new RowParams();
					outputData.getBussinessParams().addRowParams(rowparams);
					outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
				}
				return outputData;
			}
		}
		
        TL1Operation tl1Operation = null;
        InMsg input = null;
        OutMsg output = null;
        int size;
        //先清空再克隆
        cloneTL1OperationList.clear();
        for (int i = 0, len = tl1OperList.size(); i < len; i++) {
            //获得TL1Operation对象
            tl1Operation = (TL1Operation) tl1OperList.get(i);
            //入操作行对象
            input = tl1Operation.getInMsg();
            List commentList = tl1Operation.getCommentList();
            //获得MOL行列表
            size = tl1Operation.getOutMsgCount();
            //遍历MOL行对象
            for (int row = 0; row < size; row++) {
                //获取MOL行对象
                output = tl1Operation.getOutMsg(row);
                rowparams = new RowParams();
                //处理分多行显示的情况
                output.getFault().setErrDesc(((String) commentList.get(row)));
                //处理每一行数据，作相应转换
                if (handleRowData(neid, subfunc, rowparams, input,output,inputData)) {
                    outputData.getBussinessParams().addRowParams(rowparams);
                }
            }
            //克隆TL1Operation对象，供日志保存
            cloneTL1OperationList.add(tl1Operation.clone());
        }
        // When errors were collected, they are returned in one extra row after the converted rows.
        if(null != errorData && 0 != errorData.size()) {
            rowparams = new RowParams();
            int sizei  = errorData.size();
            for(int ii=0 ; ii<sizei ; ii++) {
                rowparams.addRowErrors((RowErrors) errorData.get(ii) );
            }
            outputData.getBussinessParams().addRowParams(rowparams);
        }
        
        // Builds a colon-terminated user list from entry text key=value, keeping the part before
        // the first equals sign, e.g. users admin and guest give admin:guest: in HashMap order.
        Set nameset = allLogUserMap.entrySet();
	    Iterator nameit = nameset.iterator();

	    StringBuffer namesetit = new StringBuffer();

	    while(nameit.hasNext()){

	    	String tempnext = nameit.next().toString();
	    	String[] temparray = tempnext.split("=");
	    	
	    	namesetit.append(temparray[0] + ":");
	    }


	    if(namesetit.length() != 0 )
	    {
	    	// Writes onto the first row, so that row must exist and hold an allloguser param;
	    	// reached only when some user was recorded.
	    	outputData.getBussinessParams().getRowParams(0).getParam("allloguser").setValue(namesetit.toString());
	    }
	    
	    outputData.setErrorMessage(new ErrorMessage());
	    // Code 2 when errors are at least the original operation count, 1 when fewer, 0 when none;
	    // e.g. 1 error from 3 operations gives 1.
	    if(null != errorData && 0 != errorData.size() ) {
			if(errorData.size() >= tl1OperSize ) {
				outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 2));
			}else {
				outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 1));
			}
			
	    }else {
	    	outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
	    }
	    
        return  outputData;
	}
	
	protected boolean handleRowData(int neid, SubFunc subfunc,
			RowParams rowparams, InMsg input, OutMsg output,
			Datainterface inputData) {
		Part tmpPart = null;
        //获取所有的Part
        HashMap partmap = TETL1CommonUtil.getOutMsgPart(output);
        String faultstr = output.getFault().getErrDesc();
        
        // Filtering happens first, so a line outside the window or user filter yields no row at
        // all.
        if(!isFilterRowData(faultstr,input,inputData)){
            return false;
        }
        
        Param param = null;
        //遍历功能点的出参
        int len = subfunc.getOutput().getParamCount();
        for (int col = 0; col < len; col++) {
        	// Each output column starts empty, then takes neid, then any same-named input part,
        	// and convertParamValue may still overwrite it from the log line.
        	param = new Param(subfunc.getOutput().getParam(col).getName(), "");
        	 //处理只有一行数据、没有分页的情况下，neid是从参数输入获取，也是放入Datainterface
        	if ("neid".equalsIgnoreCase(param.getName())) {
        		param.setValue(String.valueOf(neid));
        	}
        	//获取输入行中的Part（将输入的值也放入Datainterface中）
        	if (null != input) {
        		tmpPart = input.getPart(param.getName());
        	}
        	if(null != tmpPart){
        		param.setValue(tmpPart.getValue());
        	}
            convertParamValue(param, partmap, input,output);
        	//增加参数
        	rowparams.addParam(param);
        }
        //增加额外的返回参数
        TETL1DataConverter.addReturnParam(neid, rowparams);
        return true;
	}
	
	/*
     * 判定否有当前开始时间到结束时间之间的日志
     */
	protected boolean isFilterRowData(String faultcode, InMsg input, Datainterface inputData){
		TENEListUtils.getNEObj(neid);
		// Start bound: the request text is parsed with the configured format, shifted by offset
		// and moved by setUtcDateToNMTime; an offset of 3600000 moves it one hour later.
		String filterStartDate = inputData.getBussinessParams()
        .getRowParams(0).getParam("starttime").getValue();
		long startTime = TEDateUtils.strToCalendar(filterStartDate,
				TimeZoneDateBean.getTimeConvertFormat()).getTimeInMillis() + Long.parseLong(offset) ;
		Calendar startTimeCal = TEDateUtils.setUtcDateToNMTime(startTime);
		String filterEndDate = inputData.getBussinessParams()
        .getRowParams(0).getParam("endtime").getValue();
		Calendar endTimeCalendar = TEDateUtils.strToCalendar(filterEndDate,
				TimeZoneDateBean.getTimeConvertFormat());
		// Only the end date is null-checked; an unparsable end drops the line.
		if(endTimeCalendar == null)
		{
			TELogFactory.getNormalLogger().info("endTimeCalendar is null!");
			return false;
		}
		long endTime = endTimeCalendar.getTimeInMillis() + Long.parseLong(offset) ;
		Calendar endTimeCal = TEDateUtils.setUtcDateToNMTime(endTime);

		
		String filteruser = inputData.getBussinessParams()
        .getRowParams(0).getParam("logusername").getValue();
		
		String logdate = convertCDate(faultcode);
		String logtime = convertCTime(faultcode);
		String loguser = "";
		
		// The user is extracted only for OPLOG requests; other logs keep an empty user, so they
		// pass only when filteruser is 0.
		if("OPLOG".equalsIgnoreCase(input.getPart("LOGNAME").getValue()))//操作日志
		{
			loguser = convertCusername(faultcode);//用户
		}
		// The line's time uses hyphens, matching this pattern rather than the request format.
		String format = "yyyy-MM-dd HH-mm-ss";
		
		// Rebuilt from characters 0-9 and 11-18, so a line shorter than 19 characters throws.
		String currentDate = logdate + " " + logtime;
		
		if(currentDate.equals(INVALID_DATE)){
			TELogFactory.getNormalLogger().info("long time is not a valid date: " + currentDate);
			return false;
		}
		Calendar logcal = TEDateUtils.strToCalendar(currentDate,format);
		if(logcal == null)
		{
			TELogFactory.getNormalLogger().info("currentDate a valid date: " + currentDate);
			return false;
		}
		// The line time is converted from NE time to NM time before the comparison.
		long time = TEDateUtils.getTL1NMTimeFromNETime(neid, logcal.getTimeInMillis()).getTimeInMillis();
		boolean logflag = false;
		// A filteruser of 0 accepts every user; otherwise the name must match exactly.
		if(filteruser.equals("0")||filteruser.equals(loguser)){
			logflag = true;
		}
		if(logflag){
			// Both bounds are exclusive: a line exactly at the start or end time is dropped.
			if(time > startTimeCal.getTimeInMillis() && time < endTimeCal.getTimeInMillis())
			{
				logflag = true;
			}
			else
			{
				logflag = false;
			}
		}
		// Only matched lines with a user add to allLogUserMap, which later feeds allloguser.
		if(logflag && !loguser.equals("")){
			allLogUserMap.put(loguser,loguser);
		}
		return logflag;
	}
	
	/*
     * 根据回显内容转换param参数值
     */
    protected Param convertParamValue(Param oldParam, HashMap partmap, InMsg input,OutMsg output) {
    	String content = output.getFault().getErrDesc();
    	// Gives date-time, user and detail, parsed the OPLOG way or the other way according to the
    	// request's LOGNAME part.
    	String[] callbackcontent = convertContentString(content,input);
		 
		 	// Matched by name suffix in this order, so any name ending in time, such as starttime,
		 	// gets the converted log time in place of the request value.
		 	if (oldParam.getName().endsWith("UID")) {
	            oldParam.setValue(callbackcontent[1]);
	        }else if (oldParam.getName().endsWith("LOGNAME")) {
	        	if("OPLOG".equalsIgnoreCase(input.getPart("LOGNAME").getValue()))
	        	{
	        		oldParam.setValue("OPT");
	        	}
	        	else
	        	{
	        		oldParam.setValue("NR");
	        	}
	        }else if (oldParam.getName().endsWith("time")) {
	        	TENEListUtils.getNEObj(neid);
	        	String format = "yyyy-MM-dd HH-mm-ss";
	    		
	    		Calendar logcal = TEDateUtils.strToCalendar(callbackcontent[0], format);
	    		// Stored as NM-time milliseconds in decimal text.
	    		long time = TEDateUtils.getTL1NMTimeFromNETime(neid, logcal.getTimeInMillis()).getTimeInMillis();//时间
	    		oldParam.setValue(String.valueOf(time));
	        }else if (oldParam.getName().endsWith("detail")) {
	        	oldParam.setValue(callbackcontent[2]); //详细信息
	        }else if (oldParam.getName().endsWith("offset")) {
	        	oldParam.setValue(offset); //偏移量
	        }
		 return oldParam;
	}

	private String[] convertContentString(String logLine,InMsg input){
		
		String[] result;

		if("OPLOG".equalsIgnoreCase(input.getPart("LOGNAME").getValue()))//操作日志
		{
			result = convertOPContent(logLine);
		}
		else
		{
			result = convertNRContent(logLine);
		}
		return result;
	}

	private String[] convertOPContent(String logLine){
		// Fields from index 2 on form the detail: each is split on colons, trimmed and rejoined
		// with colons, so commas between fields also become colons; fields a:b and space c give
		// a:b:c.
		String[] errcode = logLine.split(",");
		String cdate = convertCDate(logLine);
		String ctime = convertCTime(logLine);
		String cusername = convertCusername(logLine);
		StringBuffer useract = new StringBuffer();
		for(int i = 2; i < errcode.length;i++){
			String[] tempstr = errcode[i].split(":");
			for(int j = 0; j < tempstr.length;j++){

				if(i == errcode.length-1 && j == tempstr.length-1){
				    useract.append(tempstr[j].trim());
				}
				else{
				    useract.append(tempstr[j].trim() + ":");
				}
			}
		}


		String[] content = new String[3];
		content[0] = cdate + " " +ctime;
		content[1] = cusername;
		content[2] = useract.toString();

		return content;
	}

	private String[] convertNRContent(String logLine){

		String cdate = convertCDate(logLine);
		String ctime = convertCTime(logLine);
		String cusername = "-";
		// Pieces 0 and 1 are skipped; the rest are trimmed and rejoined with colons.
		String[] contentInfo = logLine.split(":");
		StringBuffer useract = new StringBuffer();

		for(int i = 2;i < contentInfo.length;i++)
		{
			if(i == contentInfo.length - 1)
			{
				useract.append(contentInfo[i].trim());
			}
			else
			{
				useract.append(contentInfo[i].trim() + ":");
			}
		}


		String[] content = new String[3];
		content[0] = cdate + " " +ctime;
		content[1] = cusername;
		content[2] = useract.toString();

		// Drops the first and last character when at least two remain, e.g. [msg] becomes msg.
		if( useract.length () >= 2)
		{
			content[2] = useract.substring(1 , useract.length() -1 );
		}
		return content;
	}

	private String convertCDate(String logLine){
		// Relies on a fixed-width stamp with the date in characters 0-9.
		return logLine.substring(0, 10);
	}

	private String convertCTime(String logLine){
		// The time sits in characters 11-18.
		return logLine.substring(11, 19);
	}

	private String convertCusername(String logLine){
		// The user is the second comma field minus its first six characters, trimmed, e.g. 123456
		// admin gives admin; a line with no comma, or a field under six characters, throws.
		String[] errstr = logLine.split(",");
		return errstr[1].substring(6, errstr[1].length()).trim();
	}

}
