/*
 * Sets or reads per-period performance monitor start and end times on the element given by neid,
 * using the sendMessage and handleMessage flow inherited from TENEExplorerBean. On the apply path,
 * input rows become TEPfmBsTimePara entries in paraList, and these expand into start-time and
 * end-time operations. On the query path, the input is converted directly. Afterwards,
 * handleMessage either merges the query rows into row 0 under period-specific names or turns UTC
 * times in row errors back into local text. writeLog reads paraList on the apply path, so it
 * depends on getApplyOperationList having run earlier in the same call.
 */
package com.huawei.nglct.nemgr.necommon.performance.pfmconfig;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TEWriteLogCommonImpl;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.gencfg.TimeZoneDateBean;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEPfmUtility;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;

import org.slf4j.Logger;

public class TEPfmMonTimeBean extends TENEExplorerBean {
	/**
	 * Command ids passed to TEPfmUtility.getOperation; fillInputParts also checks for the end-time
	 * id to decide which part gets the date.
	 */
	private static final int NSCMD_PER_SET_STARTTIME                 = 0x00006601 ;/*26113*/  
	private static final int NSCMD_PER_SET_ENDTIME                   = 0x00006603 ;/*26115*/
    private static Logger log = TELogFactory.getNormalLogger();
	/**
	 * Rebuilt on every getFilterErrorCodeList call.
	 */
	private ArrayList<Integer> errcodeList = null;
    private TEResourceUtil res = null;
    /**
     * Filled only by getApplyOperationList and read by performanceToString on the apply path; the
     * query path does not touch it.
     */
    private ArrayList<TEPfmBsTimePara> paraList = null;
    /**
     * Kept as a string so it can be compared with row error codes; it is parsed to int to build
     * the replacement message.
     */
    private static final String NE_NOT_LOGIN = "37926";
    private TimeZoneDateBean timeProccessor = null;
	/**
	 * @see com.huawei.nglct.explorer.TENEExplorerBean#performBussinessProcess
	 * @param neid int   
	 * @param subFunc SubFunc   
	 * @param inputData Datainterface   
	 * @param memeryData Datainterface   
	 * @param user String   
	 * @param ipAddress String   
	 * @return Datainterface   
	 */
	@Override
	public Datainterface performBussinessProcess(int neid,SubFunc subFunc,Datainterface inputData,Datainterface memeryData,String user,String ipAddress) {
		int result = 0;
		
		try {
			// Fetched first because both getApplyOperationList and handleMessage convert times
			// through it.
			timeProccessor = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid);
			// Stored in inherited fields that sendMessage and handleMessage read; outputData
			// starts empty on each call.
			this.neid = neid;
			this.subfunc = subFunc;
			this.inputData = inputData;
			outputData = new Datainterface();
			// Any other subfunction code leaves the inherited operationList as it already is.
			if (subfunc.getCode() == 2101264){// apply monitor time
				operationList = getApplyOperationList();
			} else if (subfunc.getCode() == 2101266) {// query monitor time
				operationList = TEDataConverter.convertToOperation(subFunc, inputData, neid);
			} 
			// send msg, and get result
			result = sendMessage(neid);
			// A zero result means the send succeeded; any other value replaces the output's error
			// message with the one for that code.
			if (result == 0){
				// handle msg for special  info 
				handleMessage(neid, operationList, subFunc);
			} else {
				outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
			}	                           
            // write log at the end of business
			if (isNeedOperationlog()) {
				writeLog(neid, subFunc, inputData, user, ipAddress, outputData);
			}
		} catch (Exception e) {
			// Any exception, including a NumberFormatException from a bad period, sets the message
			// for code 2; writeLog is skipped if the throw came before it.
			log.error("Get/Modify Ne Performance Monitor Time Fail!\n",e);
			outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
		}
        // On a failed call, if the first RowErrors of the last row carries NE_NOT_LOGIN, the whole
        // output is replaced by a fresh Datainterface that holds only that error, dropping all row
        // data.
        if (!outputData.getErrorMessage().getErrorcode().equals("0")){
        	BussinessParams bussinessParams = outputData.getBussinessParams();
        	if (bussinessParams == null ){
        		return outputData;
        	}
        	if (bussinessParams.getRowParamsCount() == 0){
        		return outputData;
        	}
        	// A last row without RowErrors entries leaves the output as it is.
        	RowParams rowparams = bussinessParams.getRowParams(bussinessParams.getRowParamsCount() -1);
        	if (rowparams.getRowErrorsCount() == 0){
        		return outputData;
        	}
        	RowErrors rowErrors = rowparams.getRowErrors(0);
        	if (rowErrors.getErrorMessage().getErrorcode().equals(NE_NOT_LOGIN)){
    			outputData = new  Datainterface();
    			outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(Integer.parseInt(NE_NOT_LOGIN)));
        	}		
        }
        return outputData;	
	}
	
	
	/**
	 * Makes one TEPfmBsTimePara per input row, classifies it by which times are present, then
	 * expands each into one or two operations.
	 */
	private ArrayList<Operation> getApplyOperationList() {
		paraList = new ArrayList<TEPfmBsTimePara>();
		ArrayList<Operation> operationList = new ArrayList<Operation>();
		RowParams[] rParams = inputData.getBussinessParams().getRowParams();
		for ( int i = 0 ; i < rParams.length ; i ++ ) {
			TEPfmBsTimePara para = new TEPfmBsTimePara(); 
			for( int j = 0 ; j < rParams[i].getParam().length ; j++) {
				Param param = rParams[i].getParam()[j];
				// The period value must be numeric, because Integer.parseInt throws otherwise.
				if (TEPfmUtility.validateParam(param, "period") ) 
					para.m_usPeriod = Integer.parseInt(param.getValue());
				else if (TEPfmUtility.validateParam(param, "pfmBeginTime") ) {
					 // On one-touch rows, the start time is converted with the element's base year
					 // through a fresh TimeZoneDateBean instead of strToUTC; the end time always
					 // goes through timeProccessor.
					 if(this.isOneTouchTest(rParams[i])){
	        				TimeZoneDateBean m_instance = new TimeZoneDateBean(neid,TESysManagerBean.getInstance().getSysStauts());
	        				// Called before nebaseyear is read.
	        				m_instance.getNETimeZone();
	        				para.m_tmStart = TEDateUtils.dateStrToByteStr(param.getValue(),m_instance.nebaseyear);
	        		}else{
						para.m_tmStart = timeProccessor.strToUTC(param.getValue());
	        		}
		    	} else if(TEPfmUtility.validateParam(param, "pfmEndTime") )
					para.m_tmEnd = timeProccessor.strToUTC(param.getValue()); 
			}
			// With neither time present, the type is 0; with only a start, it is 1; otherwise it
			// is 2. A row with only pfmEndTime therefore also gets type 2, and its start operation
			// carries a null start.
			if ( para.m_tmStart == null && para.m_tmEnd == null)
				para.m_usType = 0;
			else if ( para.m_tmEnd == null )
				para.m_usType = 1; 
			else
				para.m_usType = 2;
			paraList.add(para);
		}
		// convert input data to operationList and get each period relative info
		int size = paraList.size();
		// Operations follow row order, with a row's start before its end. For example, a type 0
		// row followed by a type 1 row gives three operations: start(nullDate), end(nullDate),
		// start(time).
		for( int i = 0 ; i < size ; i ++ ) {
			TEPfmBsTimePara para = paraList.get(i);
			if ( para.m_usType == 0 ) {
				Operation oper = TEPfmUtility.getOperation(neid, NSCMD_PER_SET_STARTTIME);
				fillInputParts(oper, para.m_usPeriod, TEDateUtils.nullDate());
				operationList.add(oper);
				oper = TEPfmUtility.getOperation(neid, NSCMD_PER_SET_ENDTIME);
				fillInputParts(oper, para.m_usPeriod, TEDateUtils.nullDate());
				operationList.add(oper);
			}
			if ( para.m_usType == 1 ) {
				Operation oper = TEPfmUtility.getOperation(neid, NSCMD_PER_SET_STARTTIME);
				fillInputParts(oper, para.m_usPeriod, para.m_tmStart);
				operationList.add(oper);
			}
			if ( para.m_usType == 2 ) {
				Operation oper = TEPfmUtility.getOperation(neid, NSCMD_PER_SET_STARTTIME);
				fillInputParts(oper, para.m_usPeriod, para.m_tmStart);
				operationList.add(oper);
				oper = TEPfmUtility.getOperation(neid, NSCMD_PER_SET_ENDTIME);
				fillInputParts(oper, para.m_usPeriod, para.m_tmEnd);
				operationList.add(oper);
			}	
		}
		return operationList;
	}
	
	 /**
	  * The name is matched case-insensitively, but the value must be exactly "1".
	  */
	 private boolean isOneTouchTest(RowParams rParams) {
			  for( int j = 0 ; j < rParams.getParam().length ; j++) {
					Param param = rParams.getParam()[j];
					if(param.getName().equalsIgnoreCase("U2000onetouch")&&param.getValue().equals("1")){
						return true;
					}
				}
			  return false;
			  
		  }

	/**
	 * Matches part names case-insensitively. It sets every "period" part and the single date part
	 * that belongs to the command, and leaves other parts untouched.
	 */
	private void fillInputParts(Operation oper, int period, String dateStr) {
		String paraName = "";
		if(oper.getCmdid() == NSCMD_PER_SET_ENDTIME) {
			paraName = "pfmEndTime";
		} else {
			paraName = "pfmBeginTime";
		}
		Input input = oper.getInput();
		Part[] partArr = input.getPart();
		int len = partArr.length;
		for (int k = 0; k < len; k++) {
			if (partArr[k].getName().equalsIgnoreCase("period")) {
				partArr[k].setValue(String.valueOf(period));
			} else if (partArr[k].getName().equalsIgnoreCase(paraName)) {
				partArr[k].setValue(dateStr);
			}
		}	
	}
	
	@Override
	public void handleMessage(int neid,
			ArrayList<Operation> operationList, SubFunc subfunc) {
		// The base handling runs first with the filter list; the steps below then reshape whatever
		// output it produced.
		super.handleMessage(neid, operationList, subfunc,getFilterErrorCodeList());
		// The query path folds every result row into row 0 and starts with a neid param.
		if (subfunc.getCode() == 2101266){
			BussinessParams bParams = outputData.getBussinessParams();
			RowParams[] rParams = bParams.getRowParams();
			RowParams newRowParam = new RowParams();
			Param neidParam = new Param();
			neidParam.setName("neid");
			neidParam.setValue(String.valueOf(neid));	
			newRowParam.addParam(neidParam);
			for (int i =0; i< rParams.length; i++){
				String pfmPeriod = "";
				for (int j =0; j< rParams[i].getParam().length; j++){
					Param param = rParams[i].getParam()[j];
					if (param.getName().equalsIgnoreCase("period")){
						pfmPeriod = param.getValue();
						// A period of "1" renames the param to the 15M name and "2" to the 24H
						// name. Any other value sets error 2 and returns, leaving row 0 only
						// partly built. A row with no period param keeps pfmPeriod as "", so its
						// times get the 24H names.
						if (pfmPeriod.equalsIgnoreCase(String.valueOf(1))){
							param.setName(_15MPeriodName);
						}
						else if (pfmPeriod.equalsIgnoreCase(String.valueOf(2))){
							param.setName(_24HPeriodName);
						}
						else {
							log.info("error: the pfmPeriod is 0!");
							outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
							return;
						}
						break;
					}
				}
				// The begin and end values are byte strings converted through Calendar into local
				// time text, with null or empty values becoming "". Every param of the row,
				// renamed or not, is queued for the merge.
				for (int j =0; j< rParams[i].getParam().length; j++){
					Param param = rParams[i].getParam()[j];
					if (param.getName().equalsIgnoreCase("pfmBeginTime")){
						if (pfmPeriod.equals(String.valueOf(1))){
							param.setName(_15MBeginTime);
						}
						else {
							param.setName(_24HBeginTime);
						}
						if (null == param.getValue() || "".equals(param.getValue())){
							param.setValue("");
						}else{
							param.setValue(timeProccessor.calendarToTime( TEDateUtils.byteStrToCalendar( param.getValue())));
						}
					}
					if (param.getName().equalsIgnoreCase("pfmEndTime")){
						if (pfmPeriod.equals(String.valueOf(1))){
							param.setName(_15MEndTime);
						}
						else {
							param.setName(_24HEndTime);
						}
						if (null == param.getValue() || "".equals(param.getValue())){
							param.setValue("");
						}else{
						param.setValue(timeProccessor.calendarToTime( TEDateUtils.byteStrToCalendar( param.getValue())));
						}
					}
					newRowParam.addParam(rParams[i].getParam()[j]);
				}
			}
			// A name that already exists in row 0 with a non-null value is overwritten; otherwise
			// the param is appended. For example, row 1's period, renamed pfm24HState, is not in
			// row 0 and gets appended.
			int size = newRowParam.getParamCount();
			for (int z =0;z< size; z++){
				Param tempParam = newRowParam.getParam(z);
				String name = tempParam.getName();
				if (bParams.getRowParams(0).getParam(name) != null && bParams.getRowParams(0).getParam(name).getValue()!=null){
					bParams.getRowParams(0).getParam(name).setValue(tempParam.getValue());
				}
				else{
					bParams.getRowParams(0).addParam(newRowParam.getParam(z));
				}
			}

			// neName is appended without checking whether row 0 already holds one.
			Param neNameParam = new Param();
			neNameParam.setName("neName");
			neNameParam.setValue(TENEListMgr.getInstance().getNE(neid).getNEName());
			bParams.getRowParams(0).addParam(neNameParam);
			// Error rows are borrowed from row 1 when row 0 has none. Like removeRowParams(1)
			// below, this assumes a second row exists.
			if (bParams.getRowParams(0).getRowErrorsCount() == 0) {
				bParams.getRowParams(0).setRowErrors(bParams.getRowParams(1).getRowErrors());
			}

			// clear error codes repeated later in the list
			int errCount1=bParams.getRowParams(0).getRowErrorsCount();
			// Later duplicates are blanked to "0", not removed. For example, codes A, B, A become
			// A, B, 0.
			for (int t = 0; t< errCount1; t++){
				int errCount2=bParams.getRowParams(0).getRowErrorsCount();
				for (int r = t + 1; r < errCount2; r++){
					if(bParams.getRowParams(0).getRowErrors(t).getErrorMessage().getErrorcode().equals(
							bParams.getRowParams(0).getRowErrors(r).getErrorMessage().getErrorcode())){
							bParams.getRowParams(0).getRowErrors(r).getErrorMessage().setErrorcode("0");
					}
				}
			}
			
			// Only row 1 is removed, after its params were merged; any rows beyond it remain.
			bParams.removeRowParams(1);
		} else {
			// On the apply path, the UTC begin and end values in each row error are turned back
			// into local time text, reversing the strToUTC used when the operations were built.
			RowParams[] params = outputData.getBussinessParams().getRowParams();
	        for  (int i = 0; i < params.length; i ++) {
	             RowParams rowparams = params[i];
	             RowErrors[] rowErrs = rowparams.getRowErrors();
	             for(int j = 0; j < rowErrs.length; j++) {
	            	 RowErrors tempRowErrors = rowErrs[j];
				    if (tempRowErrors.getParam("pfmBeginTime") != null){
						String beginTime = timeProccessor.UTCToTime(tempRowErrors.getParam("pfmBeginTime").getValue());
						tempRowErrors.getParam("pfmBeginTime").setValue(beginTime);
				     }
				      if (tempRowErrors.getParam("pfmEndTime") != null) {
						String endTime = timeProccessor.UTCToTime(tempRowErrors.getParam("pfmEndTime").getValue());
						tempRowErrors.getParam("pfmEndTime").setValue(endTime);
				     }
	             }
	        }
		}	
	}
	
	/**
	 * @see com.huawei.nglct.common.TEBaseNESyncBean#getFilterErrorCodeList
	 * @return ArrayList<Integer> 
	 */
	@Override
	public ArrayList<Integer> getFilterErrorCodeList() {
		// A new one-entry list is built on each call and handed to super.handleMessage in
		// handleMessage.
		errcodeList = new ArrayList<Integer>();
		errcodeList.add(38422);
		return errcodeList;
	}

	/**
	 * @see com.huawei.nglct.common.TEBaseNESyncBean#writeLog
	 * @param neid int   
	 * @param subfunc SubFunc   
	 * @param inputData Datainterface   
	 * @param user String   
	 * @param ipAddress String   
	 * @param outputData Datainterface   
	 */
	@Override
	public void writeLog(int neid, SubFunc subfunc, Datainterface inputData,
			String user, String ipAddress, Datainterface outputData) {
		// The anonymous logger takes its description from performanceToString of this input.
		Datainterface montimeinputData = inputData;
		new TEWriteLogCommonImpl() {
            public String getOperationDescribtion() {
                return performanceToString(montimeinputData);
            }
        }.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
	}

	private String performanceToString(Datainterface inputData) {
		StringBuffer strBuf = new StringBuffer();
		// 37 is only the initial buffer capacity; the buffer grows as needed.
		StringBuffer filePath = new StringBuffer(37);
		filePath.append("necommon").append(File.separator).append(
				TEPathManager.RESOURCE_PROFILE_PATH).append("performance")
				.append(File.separator).append("stringsource_").append(
						TESysManagerBean.getInstance().getlanguage()).append(
								".ini");
		// The language resource file is loaded per call and kept in res.
		res = TEGetFilePath.getResource(neid, filePath);
		// Each entry adds "label (start_time X, end_time Y),", and the final comma is deleted. For
		// example, a period 2 entry with only a start gives "<apply_24h_monitor_time>
		// (<start_time> <date>, <end_time> <no_modify>)". Periods other than 1 or 2 get no label.
		if (subfunc.getCode() == 2101264){// apply monitor time
			TEPfmBsTimePara tEPfmBsTimePara = null;
			int size = paraList.size();
			for ( int i = 0 ; i < size ; i ++ ) {
				tEPfmBsTimePara = paraList.get(i);
				if (1 == tEPfmBsTimePara.m_usPeriod){
					strBuf.append(res.getString("apply_15m_monitor_time")).append(" (");
				} else if (2 == tEPfmBsTimePara.m_usPeriod){
					strBuf.append(res.getString("apply_24h_monitor_time")).append(" (");
				} 
				if(tEPfmBsTimePara.m_tmStart == null && tEPfmBsTimePara.m_tmEnd == null) {
					strBuf.append(res.getString("close")).append(')');
				} else if(tEPfmBsTimePara.m_tmEnd == null) {
					strBuf.append(res.getString("start_time")).append(' ').append(TEDateUtils.byteStrToDateStr(tEPfmBsTimePara.m_tmStart)).append(
						", ").append(res.getString("end_time")).append(' ').append(res.getString("no_modify")).append(')');
				} else {
					strBuf.append(res.getString("start_time")).append(' ').append(TEDateUtils.byteStrToDateStr(tEPfmBsTimePara.m_tmStart)).append(
						", ").append(res.getString("end_time")).append(' ').append(TEDateUtils.byteStrToDateStr(tEPfmBsTimePara.m_tmEnd)).append(')');
				}
				strBuf.append(',');
			}
			strBuf.delete(strBuf.length() - 1, strBuf.length());
		} else if (subfunc.getCode() == 2101266){// query monitor time
			// The query path logs fixed text that does not depend on the input.
			strBuf.append(res.getString("query_24h_monitor_time")).append(',').
			append(res.getString("query_15m_monitor_time"));
		}
		return strBuf.toString();
	}
	/**
	 * Target names that handleMessage gives to the period, begin and end params, chosen by the
	 * row's period.
	 */
	private String _15MPeriodName="pfm15MState";
	private String _15MBeginTime="pfm15MBeginTime";
	private String _15MEndTime="pfm15MEndTime";
	private String _24HPeriodName="pfm24HState";
	private String _24HBeginTime="pfm24HBeginTime";
	private String _24HEndTime="pfm24HEndTime";

}
