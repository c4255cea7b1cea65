/*
 * Handles the reply to an XPIC group change sent to a network element. When the commands return,
 * handleMessage resends a failed ODU power command, converts the operations into output data and
 * drops repeated error codes from the last row. In integrated mode it then queries each group's
 * horizontal and vertical member capacity and stores their sum. Separately, writeLog loads the
 * language resource file into resourceUtil and builds a localized description of the request rows
 * for the operation log. The methods share the inherited neid, inputData and outputData, and
 * getOperaStr needs resourceUtil, which only writeLog sets.
 */
package com.huawei.nglct.nemgr.rtn.xpic_u2kv1r2c00;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.db.jni.dbservice.bean.TEDaoNameValuePair;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.explorer.beanplugin.TEMODBMgr;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.necommon.TEOperationLogUtility;
import com.huawei.nglct.nemgr.rtn.interfreinterface.TEIfCfgDataMgr;
import com.huawei.nglct.nemgr.rtn.xpic.TEGetXpicInfoFromDB;
import com.huawei.nglct.po.embeddednemgrmo.rtn.xpic.TEWebLCTRtnXpicGroupMOPO;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.errinfo.TECommonResult;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TEModifyXPIC extends TENEExplorerBean{
	/**
	 * Read once when the class loads, so the resource file follows the system language at that
	 * moment and not any later change.
	 */
	private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
	private static final int TIME_OUT = 80;
	private static final String BASE_PATH =  "rtn" + File.separator + "res" + File.separator;
	/**
	 * Per-language resource file such as rtn/res/xpic/xpicres_<language>.ini, built with the
	 * platform separator; writeLog resolves it for the current NE.
	 */
	private static final String STRING_SOURCE = BASE_PATH + "xpic" + File.separator + "xpicres_" + LANGUAGE + ".ini";
	/**
	 * Set on each writeLog call; getOperaStr and getAptcLogSting read it, so they must run only
	 * after writeLog has loaded it.
	 */
	private TEResourceUtil resourceUtil =null;
	/**
	 * Compared as text with the first fault code of a command's first output in
	 * reProcessAfterSendMessage.
	 */
	private static final String ERR_TXPW= "41680";
	/**
	 * Command names that reProcessAfterSendMessage may resend when they fail with ERR_TXPW.
	 */
	private static final List<String> OPERS_OF_NEDDING_ADD_TRANS = new ArrayList<String>();
	static{
		OPERS_OF_NEDDING_ADD_TRANS.add("NSCMD_CFG_SET_XPIC_ODUMAXTSL");
		OPERS_OF_NEDDING_ADD_TRANS.add("NSCMD_CFG_SET_XPIC_ODU_TXPOWER");
	}
	/**
	 * The resource file is loaded before the description is built. An empty description, as given
	 * by group id "-1", means nothing is logged. The description is built twice: once for the
	 * check and again when it is passed on.
	 */
	@Override
	public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress, Datainterface outputData) {
		resourceUtil = TEGetFilePath.getResource(neid, STRING_SOURCE);
		String operDesc = getOperaStr();
		if(!operDesc.isEmpty()){
			TEOperationLogUtility.setOperaStr(getOperaStr());
			TEOperationLogUtility.writeAllLog(neid, subfunc, inputData, user, ipAddress, outputData);
		}
	}
	
	/**
	 * Builds comma-separated "label:value" pairs. Board/port, bandwidth, modes, E1/STM-1 counts
	 * and receive power are added for every row. Group id, transmit power, frequencies, work
	 * status, AM boost and ATPC come from row 0 only. Labels and enumerated values are
	 * resourceUtil lookups.
	 */
	private String  getOperaStr(){
		String des = "";
		RowParams rowParams = null;
		rowParams = inputData.getBussinessParams().getRowParams(0);
		String groupid = rowParams.getParam("groupid").getValue();
		// A group id of "-1" in row 0 suppresses the whole description, so writeLog skips logging.
		if("-1".equals(groupid))
		{
			return "";
		}
		des =resourceUtil.getString("groupid")+":"+rowParams.getParam("groupid").getValue()+",";
		int len = inputData.getBussinessParams().getRowParams().length;
		for(int i=0;i<len;i++)
		{
			rowParams = inputData.getBussinessParams().getRowParams(i);
			// Board text needs a non-empty slot and a port param. Slot 3 with board name X and
			// port 1 gives "3-X-1" after the Board label. The slot must parse as an int or parsing
			// throws.
			if(null!=rowParams.getParam("slotid")&&!rowParams.getParam("slotid").getValue().isEmpty()&&rowParams.getParam("port")!=null)
			{
				int slotid = Integer.parseInt(rowParams.getParam("slotid").getValue());
				des += resourceUtil.getString("Board")+":"+String.valueOf(slotid)+"-"+this.getBoardName(neid, slotid)+"-"+rowParams.getParam("port").getValue()+ " ,";
			}
			if(null!=rowParams.getParam("bandwidth"))
			{
				String bandwidthStr = rowParams.getParam("bandwidth").getValue();
				if(!"".equals(bandwidthStr))
				{
					// Enumerated values are looked up as "<name>_<value>" keys; bandwidth "2" uses
					// key "bandwidth_2".
					des += resourceUtil.getString("bandwidth")+":"+resourceUtil.getString("bandwidth_"+bandwidthStr)+",";
				}
			}
			if(null!=rowParams.getParam("amstate"))
			{
				String bandwidthStr = rowParams.getParam("amstate").getValue();
				if(!"".equals(bandwidthStr))
				{
					des += resourceUtil.getString("amstate")+":"+resourceUtil.getString("amstate_"+bandwidthStr)+",";
				}
			}
			if(null!=rowParams.getParam("ensuremode"))
			{
				String bandwidthStr = rowParams.getParam("ensuremode").getValue();
				if(!"".equals(bandwidthStr))
				{
					des += resourceUtil.getString("ensuremode")+":"+resourceUtil.getString("ensuremode_"+bandwidthStr)+",";
				}
			}
			if(null!=rowParams.getParam("fullmode"))
			{
				String bandwidthStr = rowParams.getParam("fullmode").getValue();
				if(!"".equals(bandwidthStr))
				{
					des += resourceUtil.getString("fullmode")+":"+resourceUtil.getString("fullmode_"+bandwidthStr)+",";
				}
			}
			if(null!=rowParams.getParam("manualmode"))
			{
				String bandwidthStr = rowParams.getParam("manualmode").getValue();
				if(!"".equals(bandwidthStr))
				{
					des += resourceUtil.getString("manualmode")+":"+resourceUtil.getString("manualmode_"+bandwidthStr)+",";
				}
			}
			if(null!=rowParams.getParam("IFPORT_ATTR_ENSUREE1NUM"))
			{
				String bandwidthStr = rowParams.getParam("IFPORT_ATTR_ENSUREE1NUM").getValue();
				if(!"".equals(bandwidthStr))
				{
					des += resourceUtil.getString("IFPORT_ATTR_ENSUREE1NUM")+":"+bandwidthStr+",";
				}
			}
			if(null!=rowParams.getParam("IFPORT_ATTR_FULLE1NUM"))
			{
				String bandwidthStr = rowParams.getParam("IFPORT_ATTR_FULLE1NUM").getValue();
				// A full E1 count of 255 is left out of the description.
				if(!"".equals(bandwidthStr)&&!"255".equals(bandwidthStr))
				{
					des += resourceUtil.getString("IFPORT_ATTR_FULLE1NUM")+":"+bandwidthStr+",";
				}
			}
			if(null!=rowParams.getParam("IFPORT_ATTR_STM1NUM"))
			{
				String bandwidthStr = rowParams.getParam("IFPORT_ATTR_STM1NUM").getValue();
				if(!"".equals(bandwidthStr))
				{
					des += resourceUtil.getString("IFPORT_ATTR_STM1NUM")+":"+bandwidthStr+",";
				}
			}
			
			StringBuilder sbTmp = new StringBuilder("");
			
			// Both receive-power entries read W32BRD_ATTR_RECEIVEPOWER. The V or H label depends
			// on whether receivedPowerVFalg or receivedPowerHFalg is present, and both are added
			// when both flags are. The value is in tenths of dBm, so 100 gives 10.0dBm.
			if(null!=rowParams.getParam("W32BRD_ATTR_RECEIVEPOWER") && null!=rowParams.getParam("receivedPowerVFalg"))
			{
				String receivedPowerVStr = rowParams.getParam("W32BRD_ATTR_RECEIVEPOWER").getValue();
				if(!"".equals(receivedPowerVStr))
				{
					int receivedPowerV = Integer.parseInt(receivedPowerVStr);
					sbTmp.append(resourceUtil.getString("receivedPowerV")).append(':').append(String.valueOf(receivedPowerV*0.1)).append("dBm").append(',');
				}
			}
			if(null!=rowParams.getParam("W32BRD_ATTR_RECEIVEPOWER") && null!=rowParams.getParam("receivedPowerHFalg"))
			{
				String receivedPowerHStr = rowParams.getParam("W32BRD_ATTR_RECEIVEPOWER").getValue();
				if(!"".equals(receivedPowerHStr))
				{
					int receivedPowerH = Integer.parseInt(receivedPowerHStr);
					sbTmp.append(resourceUtil.getString("receivedPowerH")).append(':').append(String.valueOf(receivedPowerH*0.1)).append("dBm").append(',');
				}
			}
			// sbTmp is created anew for each row, so each row adds only its own receive-power
			// text.
			des += sbTmp.toString();
		}
		// The remaining fields are read from row 0 only.
		rowParams = inputData.getBussinessParams().getRowParams(0);
		if(null!=rowParams.getParam("maxTransmitPower")) 
		{
			String maxTransmitPowerStr = rowParams.getParam("maxTransmitPower").getValue();
			if(!"".equals(maxTransmitPowerStr) )	 
			{
				int maxTransmitPower = Integer.parseInt(rowParams.getParam("maxTransmitPower").getValue());
				// Power is stored in tenths of dBm, so 100 logs as 10.0dBm.
				des += resourceUtil.getString("maxTransmitPower")+":"+String.valueOf(maxTransmitPower*0.1)+"dBm,";
			}
		}
		if(null!=rowParams.getParam("transmitPower"))
		{
			String transmitPowerStr = rowParams.getParam("transmitPower").getValue();
			if(!"".equals(transmitPowerStr) )	
			{
				int transmitPower = Integer.parseInt(rowParams.getParam("transmitPower").getValue());
				des += resourceUtil.getString("transmitPower")+":"+String.valueOf(transmitPower*0.1)+"dBm,";
			}
		}
		if(null!=rowParams.getParam("transmitFrequency") ) 
		{
			String transmitFrequencyCheck = rowParams.getParam("transmitFrequency").getValue();
			if(!"".equals(transmitFrequencyCheck) )	
			{
				// Frequencies are divided by 1000 with integer division and shown as MHz, so
				// 15000999 logs as 15000MHz.
				long transmitFrequency = Long.parseLong(transmitFrequencyCheck);
				des += resourceUtil.getString("transmitFrequency")+":"+String.valueOf(transmitFrequency/1000)+"MHz,";
			}
		}
		if(null!=rowParams.getParam("W32BRD_ATTR_RECEIVEFRE"))
		{
			String cfgFreStr = rowParams.getParam("W32BRD_ATTR_RECEIVEFRE").getValue();
			if(!"".equals(cfgFreStr) )	
			{
				long cfgFreval = Long.parseLong(cfgFreStr);
				des += resourceUtil.getString("W32BRD_ATTR_RECEIVEFRE")+":"+String.valueOf(cfgFreval/1000)+"MHz,";
			}
		}
		if(null!=rowParams.getParam("trInterval")) 
		{
			String trIntervalStr = rowParams.getParam("trInterval").getValue();
			if(!"".equals(trIntervalStr) )	
			{
				long trInterval = Long.parseLong(trIntervalStr);
				// The interval uses the same divide-by-1000 MHz display.
				des += resourceUtil.getString("trInterval")+":"+String.valueOf(trInterval/1000)+"MHz,";
			}
		}
		if(null!=rowParams.getParam("workStatus")) 
		{
			String workStatusStr = rowParams.getParam("workStatus").getValue();
			if(!"".equals(workStatusStr) )	
			{
				int workStatus = Integer.parseInt(rowParams.getParam("workStatus").getValue());
				// Only 0 and 1 are described; any other work status adds nothing.
				if(0 == workStatus)
				{
					des += resourceUtil.getString("workStatus")+":"+resourceUtil.getString("sleep")+",";
				}
				else if( 1 == workStatus)
				{
					des += resourceUtil.getString("workStatus")+":"+resourceUtil.getString("shoot") +",";
				}
			}
		}
		Param amboostParam = rowParams.getParam("W32PORT_ATTR_XPICAMBOOSTSTATUS");
		if(amboostParam != null) {
			String amboostValue = amboostParam.getValue();
			if(!"".equals(amboostValue) )	
			{
				des += resourceUtil.getString("W32PORT_ATTR_XPICAMBOOSTSTATUS")+":";
				int amboostStatus = Integer.parseInt(amboostValue);
				if( 0 == amboostStatus){
					des += resourceUtil.getString("disable")+",";
				}else if( 1 == amboostStatus){
					des += resourceUtil.getString("enable") +",";
				}
			}
			// ATPC text is added whenever the AM boost param exists, even when its value is empty.
			des += getAptcLogSting(rowParams);
		}
		// One trailing comma is stripped. ATPC threshold text ends in " ." and is kept as it is.
		if(des.endsWith(","))
		{
			des = des.substring(0, des.length()-1);
		}
		return des;
	}
	
	/**
	 * Returns "" when no board is configured in the slot; otherwise returns the board-type name
	 * from the configuration data.
	 */
	private String getBoardName(int neid, int slotid){
		TEBoard board = TEConfigurationDataMgr.getInstance().getBoard(neid,slotid);
		if( board == null ){
			return "";
		}
		int boardtype = board.getBoardType();
		String boardname = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardtype);
		return boardname;
	}
	
	/**
	 * Status 0 or 1 is labelled disable or enable; any other value adds nothing. With status 1,
	 * atpcUpperThreshold and atpcLowerThreshold must be present and numeric, or parsing throws.
	 * They are in tenths of dBm, so 50 and -50 log as 5.0 and -5.0 dBm.
	 */
	private String getAptcLogSting(RowParams rowParams){
		String des = "";
		String atpcEnableStatusCheck = "";
		if( null != rowParams.getParam("atpcEnableStatus") ){
			atpcEnableStatusCheck = rowParams.getParam("atpcEnableStatus").getValue();
		}
		if( !"".equals(atpcEnableStatusCheck) ){
			int atpcEnableStatus = Integer.parseInt(atpcEnableStatusCheck);
			if( 0 == atpcEnableStatus){
				des += resourceUtil.getString("atpcEnableStatus") + ":" + resourceUtil.getString("disable") +",";
			}else if( 1 == atpcEnableStatus){
				des += resourceUtil.getString("atpcEnableStatus")+":"+resourceUtil.getString("enable") +",";
			}
			if( 1 == atpcEnableStatus){//aptc enable
				int atpcUpperThreshold =Integer.parseInt(rowParams.getParam("atpcUpperThreshold").getValue());
				int atpcLowerThreshold = Integer.parseInt(rowParams.getParam("atpcLowerThreshold").getValue());
				des += resourceUtil.getString("atpcUpperThreshold")+":"+ String.valueOf(atpcUpperThreshold*0.1)+"dBm,";
				des += resourceUtil.getString("atpcLowerThreshold")+":"+ String.valueOf(atpcLowerThreshold*0.1)+"dBm .";
			}	
		}
		return des;
	}
	
	/**
	 * Works only on the last output row. For each error it scans backwards from the end and
	 * removes later errors with the same code, so the first occurrence is kept: codes [A, B, A]
	 * become [A, B]. At least one row must exist, which handleMessage checks.
	 */
	public void distinctErrorCodeItemFilter(Datainterface output) {
		//去除重复的错误码
		int Paramscount = output.getBussinessParams().getRowParamsCount();
		RowParams rowParams = output.getBussinessParams().getRowParams()[Paramscount-1];
		RowErrors[] rowErrors = rowParams.getRowErrors();
		int len = rowErrors.length;
		RowErrors tmp_rowerrors = null;
		RowErrors tmp_rowerrors_1 = null;
		for(int i=0;i<len;i++)
		{
			tmp_rowerrors = rowErrors[i];
			for(int j=len-1;j>i;j--)
			{
				tmp_rowerrors_1 = rowErrors[j];
				if(tmp_rowerrors.getErrorMessage().getErrorcode().equals(tmp_rowerrors_1.getErrorMessage().getErrorcode()))
				{
					rowParams.removeRowErrors(rowErrors[j]);
					// len shrinks with each removal, so the outer loop covers fewer entries of the
					// original array snapshot.
					len--;
				}
			}
		}
	}
	/**
	 * Reads the XPIC group MO whose GroupID matches. It returns the first match when the result
	 * code is zero, and null when the query fails or finds nothing.
	 */
	private TEWebLCTRtnXpicGroupMOPO getMOByID(int neid,String groupId){
		TEWebLCTRtnXpicGroupMOPO xpicMO = null;
		TEDaoNameValuePair groupIdPair = new TEDaoNameValuePair("GroupID",groupId);	
		List<TEDaoNameValuePair> criteria = new ArrayList<TEDaoNameValuePair>();
		criteria.add(groupIdPair);
		TEMODBMgr<TEWebLCTRtnXpicGroupMOPO> dbmgr = new TEMODBMgr<TEWebLCTRtnXpicGroupMOPO>();
		TECommonResult<List<TEWebLCTRtnXpicGroupMOPO>> result = dbmgr.getMOFromDB(neid, TEWebLCTRtnXpicGroupMOPO.class, criteria);
		if(result.getErrInfoRet().getResult() == 0 && result.getReturnObject()!= null && result.getReturnObject().size()>0){
			xpicMO = result.getReturnObject().get(0);
		}
		return xpicMO;
	}
	
	/**
	 * Returns one member port's capacity for the group's current bandwidth and modulation, or 0 on
	 * any failure. Three queries go out in one message: all ACM capacities for the slot and port,
	 * the group bandwidth, and the group ACM parameters.
	 */
	private int queryXPICByIdx(String groupid, String slotid, String portid) {
		Operation queryXPICOper;
		Operation queryBANDWIDTHOper;
		Operation queryMODEOper;
		Input queryXPICinput;
		Input queryBANDWIDTHinput;
		Input queryMODEinput;

		try
		{
			//获取操作对象的命令别名
			queryXPICOper = TECreateObjectFactory.getOperation(neid,"NSCMD_CFG_GET_ACM_ALLCAPACITY");
			queryBANDWIDTHOper = TECreateObjectFactory.getOperation(neid,"NSCMD_CFG_GET_XPIC_BANDWIDTH");
			queryMODEOper = TECreateObjectFactory.getOperation(neid,"NSCMD_CFG_GET_XPIC_ACM_PARAM");
			//获取输入对象
			queryXPICinput = queryXPICOper.getInput();
			queryBANDWIDTHinput = queryBANDWIDTHOper.getInput();
			queryMODEinput = queryMODEOper.getInput();
			//设置 slotid port
			queryXPICinput.setPartValue("slotid", slotid);
			queryXPICinput.setPartValue("port", portid);
			queryBANDWIDTHinput.setPartValue("groupid", groupid);
			queryMODEinput.setPartValue("groupid", groupid);
			
			ArrayList queryXPICOperationList = new ArrayList();
			queryXPICOperationList.add(queryXPICOper);
			queryXPICOperationList.add(queryBANDWIDTHOper);
			queryXPICOperationList.add(queryMODEOper);
			int retCode = this.sendMessage(neid, queryXPICOperationList);

			// A 0 result is still added into the sum by saveXpicCaption.
			if ( retCode != 0 ) {
				TELogFactory.getNormalLogger().error("query XPIC By Index fail! retCode");
				return 0;
			}
	
			int count = queryXPICOper.getOutputCount();
			Map<String, String> capMap = new HashMap<String, String>();
			// Each capacity output holds "key:value" entries separated by ";". Text without ":" is
			// first turned into display form. Keys are trimmed, and later outputs overwrite
			// earlier ones with the same key.
			for(int i=0; i<count; i++){ 
				String cap = queryXPICOper.getOutput(i).getPart("capacity").getValue();
				TELogFactory.getNormalLogger().info("query0000 capacity from dev = " + cap);
				if (null != cap){
					if(!cap.contains(":")){
						cap = getDisplayString(cap.trim()).trim();
					}
					String[] rowOutput = cap.split(";");
					for (int k = 0; k < rowOutput.length; k++) {
						String[] ss = rowOutput[k].split(":");
						if (ss.length > 1) {
							ss[0] = ss[0].trim();
							capMap.put(ss[0], ss[1]);
						}
					}
				}
			}

			String capacity = "";
			String bandWidth = queryBANDWIDTHOper.getOutput(0).getPart("bandwidth").getValue();
			if (bandWidth == null){
				return 0;
			}
			// On NEs without 56M support, bandwidth codes 6 and 23 are treated as 2, and the
			// output part is rewritten too so later readers see the same code.
			if(true == TESpecialAttrMgr.getInstance().isNESupport(neid, "ATTR_NE_NOT_SUPPORT_56M", "ATTR_NOT_SUPPORT_56M")) {
				if((bandWidth.equals("6"))||(bandWidth.equals("23"))) {
					bandWidth = "2";
					queryBANDWIDTHOper.getOutput(0).getPart("bandwidth").setValue("2");
				}
			}
			String tempbandWidthValue = TEIfCfgDataMgr.getInstance().getBandWidthScriptDescrip(bandWidth);
			
			// The capacity map is keyed by the bandwidth's script description, not by the raw
			// code.
			capacity = capMap.get(tempbandWidthValue);
			TELogFactory.getNormalLogger().info("query0000 capMap="+capMap+",bandWidth="+bandWidth+",tempbandWidthValue="+tempbandWidthValue+",capacity="+capacity);
			if(null == capacity) {
				return 0;
			}
			// The capacity is "%"-separated mode entries. Each entry with at least three
			// ","-separated fields maps field 1, the mode, to field 2, the capacity.
			String[] modeStrs = capacity.split("%");
			Map<String, String> mMap = new HashMap<String, String>();
			for (String string : modeStrs) {
				String[] mds = string.split(",");
				if (mds.length > 2) {
					mMap.put(mds[1], mds[2]);
				}
			}
			Output output = queryMODEOper.getOutput(0);
			String enable = output.getPart("acmenable").getValue();
			String peakmod = output.getPart("peakmod").getValue();
			String manualmod = output.getPart("manualmod").getValue();
			// An acmenable of "1" selects peak modulation; any other value selects manual
			// modulation.
			String res = "1".equals(enable) ? peakmod : manualmod ;
			if(res == null){
				return 0;
			}

			String tempModeValue = TEIfCfgDataMgr.getInstance().getModeScriptDescrip(res);
	      
			// Uppercased to match the mode keys in mMap.
			tempModeValue = tempModeValue.toUpperCase();      
	        
			// A mode with no entry gives null here, so the trim throws and the catch returns 0.
			String capvalue = mMap.get(tempModeValue);
			capvalue = capvalue.trim();
			// The last character of the trimmed value is dropped before parsing, so "350X" gives
			// 350.
			int cpt = Integer.valueOf(capvalue.substring(0, capvalue.length() - 1));
			return cpt;
        } catch(Exception e){
            TELogFactory.getNormalLogger().error("query XPIC By Index fail!", e);
            return 0;
        }
	}
	
	/**
	 * Invalid sequences are removed first, then the ASCII-coded string is converted to text.
	 */
	private static String getDisplayString(String input){
		return TEStringUtils.ascStrToStr(TEStringUtils.delInvalidSeq(input));
	}

	
	/**
	 * The power command is resent before conversion. Duplicate errors are filtered only when rows
	 * exist. Capacity is saved last, whatever errors the output holds.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc,  ArrayList filterErrorCodeList) {
		reProcessAfterSendMessage(neid, operationList, subfunc);
		outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList);
		if (outputData.getBussinessParams().getRowParamsCount() > 0) {
			distinctErrorCodeItemFilter(outputData);
		}
		
		saveXpicCaption();
		
	}

	/**
	 * Runs only in integrated status. For each row with a non-empty group id it reads the group
	 * MO, queries both member capacities and stores their sum; 200 + 200 stores 400, and a failed
	 * member adds 0. Rows that share a group id repeat the queries. Any exception stops the
	 * remaining rows and is only logged.
	 */
	private void saveXpicCaption() {
		try {
			if (TESysManagerBean.getInstance().isIntegratedStatus()) {
				RowParams rowParams = null; 
				for (int i = 0; i < inputData.getBussinessParams().getRowParamsCount(); i++) {
					rowParams = inputData.getBussinessParams().getRowParams(i);
					if(rowParams.getParam("groupid") != null && !TEStringUtils.isEmpty(rowParams.getParam("groupid").getValue())){
						String groupidStr = rowParams.getParam("groupid").getValue();
						TEWebLCTRtnXpicGroupMOPO xpicMO = this.getMOByID(neid,groupidStr);
						if(xpicMO == null){
							TELogFactory.getNormalLogger().error("TEModifyXPIC:query failed, can not find MO!the groupid is "+groupidStr);
						}else{						
							String  hSlotID = String.valueOf(xpicMO.getHSlotID());
							String  hPortID = String.valueOf(xpicMO.getHPortID());
							String	vSlotID = String.valueOf(xpicMO.getVSlotID());
							String	vPortID = String.valueOf(xpicMO.getVPortID());
							int hCapacity = queryXPICByIdx(groupidStr, hSlotID, hPortID);
							int vhCapacity = queryXPICByIdx(groupidStr, vSlotID, vPortID);
							// Enable state is queried for both members; its result is not read in
							// this class.
							queryXPICEnable(hSlotID, hPortID);
							queryXPICEnable(vSlotID, vPortID);
							int capacity = hCapacity + vhCapacity;
							int groupid = Integer.parseInt(groupidStr);
							TEGetXpicInfoFromDB xpicInfo = new TEGetXpicInfoFromDB();
							xpicInfo.UpdateCapcityMO(neid, groupid, capacity);
						}
					}
				}
			}
		}
		catch (Exception e) {
			TELogFactory.getNormalLogger().error("update capacity error");
		}
	}
	
	/**
	 * Sends the enable query for one slot and port. Nothing is returned to the caller, and
	 * exceptions are only logged.
	 */
	private void queryXPICEnable(String slotid, String portid) {
		Operation queryEnableOper;
		Input queryXPICenable;
		try{
			/*query xpic enbale*/
			queryEnableOper = TECreateObjectFactory.getOperation(neid,"NSCMD_CFG_GET_RADIO_XPIC_ENABLE");
			queryXPICenable = queryEnableOper.getInput();
			queryXPICenable.setPartValue("slotid", slotid);
			queryXPICenable.setPartValue("port", portid);
			ArrayList<Operation> queryXPICOperationList = new ArrayList<Operation>();
			queryXPICOperationList.add(queryEnableOper);
			this.sendMessage(neid, queryXPICOperationList);
		}catch(Exception e){
			TELogFactory.getNormalLogger().error( "query XPIC By Index fail!", e );
		}
	}
	
	/**
	 * Resends the first ODU max transmit power / transmit power operation
	 * whose first fault code is ERR_TXPW.
	 */
	private void reProcessAfterSendMessage(int neid, ArrayList operationList,SubFunc subfunc) {
		// The loop breaks after the first match, so there is at most one resend per call even if
		// both power commands failed. The resend uses getTimeOut, which is 80.
		ArrayList<Operation> tmpOpers = new ArrayList<Operation>();
		for(Iterator<Operation> iter = operationList.iterator(); iter.hasNext();){
			Operation oper = iter.next();
			if(OPERS_OF_NEDDING_ADD_TRANS.contains(oper.getName()) && oper.getOutput(0).getFault(0).getCode().equals(ERR_TXPW)){
				tmpOpers.add(oper);
				TECommuNEMgr.getInstance().sendCommand(neid, tmpOpers, this.getTimeOut(), subfunc);
				break;
			}
		}
	}

	/**
	 * Copies the inherited filter codes into a new list and adds two more, leaving the parent's
	 * list object unmodified by these additions.
	 */
	@Override
	public ArrayList getFilterErrorCodeList() {
		ArrayList<Integer> errorList = new ArrayList<Integer>();
		errorList.addAll(super.getFilterErrorCodeList());
		errorList.add(37898);
		errorList.add(38737);
		return errorList;
	}

	/**
	 * This value is also the timeout for the power-command resend in reProcessAfterSendMessage.
	 */
	@Override
	public int getTimeOut() {
		return TIME_OUT;
	}
	
}
