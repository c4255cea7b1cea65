/*
 * Handles a UI request to start a ping from a maintenance point on one board of a network element,
 * in up to three device commands run in order. performBussinessProcess reads the first input row
 * and may set ping parameters and then the point's IP address, each step gated by its own flag. It
 * then starts the ping and stops at the first step that fails. Each helper fills an Operation,
 * sends it through TENECommMgr and scans the returned faults. Failures are collected in
 * rowErrorList and copied into the reply. Success prunes matching rows from TEPingTestReport, and
 * every request writes an operation log entry.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethserviceoam;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TEWriteLogCommonImpl;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TEStartPingBean implements TENEMgrInterface{

	private static final int TIME_OUT = 10;
	/**
	 * Read once when the class loads, so the resource path built from it below stays fixed from
	 * then on.
	 */
	private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
	
	// 用于返回UI的数据对象
	Datainterface outputData = new Datainterface();
	/**
	 * Receives one RowParams per collected error. Neither this nor rowErrorList is cleared inside
	 * performBussinessProcess, so entries stay for the life of the instance.
	 */
	BussinessParams rtnBParams = new BussinessParams();
	ArrayList rowErrorList = new ArrayList();
	/**
	 * Stays -1 until performBussinessProcess sets it. The helpers use it for the factory, the send
	 * and error lookup, so they rely on that call coming first.
	 */
	private int neID = -1;
	/**
	 * Resolves to ip/ngwdm/res/serviceoam/serviceoamres_<LANGUAGE>.ini, using the platform
	 * separator between parts.
	 */
	private static final String SERVICE_OAM_RES = "ip"+File.separator+"ngwdm"+File.separator+"res"+
			File.separator+"serviceoam"+File.separator+"serviceoamres_"+LANGUAGE+".ini";
	/**
	 * performBussinessProcess 函数是特性处理函数。<br>
	 * 
	 * @param neid
	 *            网元ID
	 * @param subFunc
	 *            子特性
	 * @param inputData
	 *            前台传入的数据
	 * @param memeryData
	 *            内存中
	 * @param user
	 *            用户名
	 * @param ipAddress
	 *            ip地址
	 * @return Datainterface 返回数据给前台
	 */
	@Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
			Datainterface memeryData, String user, String ipAddress) {
		// slotid comes from the first input row; a non-numeric value throws NumberFormatException
		// before any command is sent.
		Param slotidParam = Datainterface.getParam(inputData.getBussinessParams().getRowParams(0).getParam(), "slotid");
		int slotID = Integer.parseInt(slotidParam.getValue());
		TEPingTestReport  pingReport = TEPingTestReport.getInstance();
		// Registration happens only on the first call, using the neid of that call.
		if (!pingReport.hasRegisterd()) {
			pingReport.register(neid);
		}
		neID = neid;
		outputData.setBussinessParams(new BussinessParams());
		int errorCode = 0;
		RowParams[] rParams = inputData.getBussinessParams().getRowParams();
		// Both flags are read through getParam(...).getValue(), so each must be present in the
		// first row.
		String pingChangeFlag = rParams[0].getParam("pingChangeFlag").getValue();
		String changeFlag = rParams[0].getParam("ipChangeFlag").getValue();
		if ("true".equalsIgnoreCase(pingChangeFlag)) {
			errorCode = setPingParameter(rParams[0]);
		}
		// Nested checks make a failure in any step skip every later step, including the cleanup.
		if (0 == errorCode) {
			if ("true".equalsIgnoreCase(changeFlag)) {
				errorCode = setIPAddress(rParams[0]);
			}
			if (0 == errorCode) {
				errorCode = startPing(rParams[0]);
				if (0 == errorCode) {
					// Report rows for this mpID are pruned only after the device accepted the
					// start-ping command.
					deleteDirtyData(neID, slotID, rParams[0]);
				}
			}
		}
		//返回）错误信息给前台
		int size = rowErrorList.size();
		// Each collected RowErrors is wrapped in its own RowParams row of the reply.
		for(int ii=0;ii<size;ii++){
			RowParams rParam = new RowParams();
			RowErrors rError = (RowErrors)rowErrorList.get(ii);
			rParam.addRowErrors(rError);
			rtnBParams.addRowParams(rParam);
		}

		// 设置返回前台信息
		if(0==errorCode){
			// Codes 0 and 2 get a message here. Any other nonzero code is a transport return code
			// whose message the failing helper already set on outputData, so it is kept.
			outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 0));
		}else if(2==errorCode){
			outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 2));
		}
		// Replaces the empty BussinessParams set at the start with the one holding the error rows.
		outputData.setBussinessParams(rtnBParams);
		
		//判断日志记录是否可以记录
		if(isNeedOperationlog()){
			writeLog(neid, subFunc, inputData, user, ipAddress, outputData);
		}
		return outputData;
	}
	
	/**
	 * Sends slotid, the compacted mpID, frameLength and timeout, the last two unchanged. Returns
	 * the transport retCode when nonzero, 2 on the first nonzero fault code, otherwise 0.
	 */
	public int setPingParameter(RowParams rParamsArr)
	{
		ArrayList sendOperList = new ArrayList();

		Operation operation = TECreateObjectFactory.getOperation(neID,
				"NSCMD_ETHN_ETHOAM_SET_OAMPINGPARA");

		Input input = operation.getInput();
		input.setPartValue("slotid",rParamsArr.getParam("slotid").getValue());
		String []strMPIPArry = rParamsArr.getParam("mpID").getValue().split("-");
		// mpID must have at least three dash-separated parts, and only the first three are joined:
		// "1-2-3" becomes "123".
		input.setPartValue("mpID",strMPIPArry[0]+strMPIPArry[1]+strMPIPArry[2]);
	    input.setPartValue("frameLength", rParamsArr.getParam("frameLength").getValue());
	    input.setPartValue("timeout", rParamsArr.getParam("timeout").getValue());
		sendOperList.add(operation);

		OperationResult resultPGID = TENECommMgr.getInstance()
				.sendCommand(neID, sendOperList, TIME_OUT);
		
		// A transport-level failure sets the reply message here and passes the code back
		// unchanged.
		if (resultPGID.retCode != 0 ) {
			outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID,
					resultPGID.retCode));
			return resultPGID.retCode;
		}
		
		// Outputs are read back from the same Operation instance that was put in the list and
		// sent.
		Operation tmpOper = (Operation) sendOperList.get(0);
		Output[] outputArr = tmpOper.getOutput();

		for (int ii = 0, len = outputArr.length; ii < len; ii++) {

			Output outputPGID = (Output) outputArr[ii];
			Fault[] faultArrPGID = outputPGID.getFault();
			int acode = -1;

				for (int j = 0, len2 = faultArrPGID.length; j < len2; j++) {
					Fault fault = (Fault) faultArrPGID[j];
					// A non-numeric fault code throws NumberFormatException. The first nonzero
					// code is logged and recorded as a RowErrors, then 2 is returned without
					// checking the remaining outputs.
					acode = Integer.parseInt(fault.getCode());
					if (0 != acode) {
						
						TELogFactory.getNormalLogger().info(TEErrorResourceUtil.getErrCodeResWithDot(neID, acode));
						
						RowErrors rowError1 = new RowErrors();
						Param errorParam = new Param("errorBbj", neID + "Set Ping Parameter");
						rowError1.addParam(errorParam);
						rowError1.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, acode));
						rowErrorList.add(rowError1);
						return 2;
					}
				}
			}
		return 0;
	}
	
	/**
	 * Follows the same send-and-check flow as setPingParameter, but sends the compacted mpID and
	 * mpIP as a hex string.
	 */
	public int setIPAddress(RowParams rParamsArr){
		ArrayList operList = new ArrayList();
		String strTemp;

		Operation operation = TECreateObjectFactory.getOperation(neID,
				"NSCMD_ETHN_ETHOAM_SET_MPIP");

		Input input = operation.getInput();
		input.setPartValue("slotid",rParamsArr.getParam("slotid").getValue());
		String []strMPIDArry = rParamsArr.getParam("mpID").getValue().split("-");
		strTemp = strMPIDArry[0]+strMPIDArry[1]+strMPIDArry[2];
		input.setPartValue("mpID", strTemp);
		String []strMPIPArry = rParamsArr.getParam("mpIP").getValue().replace('.','-').split("-");
		
		StringBuffer strBuffer = new StringBuffer(0);
		for(int i=0,len = strMPIPArry.length;i<len;i++){
			strMPIPArry[i] = Integer.toHexString(Integer.parseInt(strMPIPArry[i]));
			// Pads single hex digits so each part takes two characters: 5 becomes "5" and then
			// "05".
			if(2>strMPIPArry[i].length()){
				strMPIPArry[i] ="0" + strMPIPArry[i];
			}
			strBuffer.append(strMPIPArry[i]);
			
		}
	    input.setPartValue("mpIP", strBuffer.toString());
		
		operList.add(operation);

		OperationResult resultPGID = TENECommMgr.getInstance()
				.sendCommand(neID, operList, TIME_OUT);
		
		if (resultPGID.retCode != 0 ) {
			
			outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID,
					resultPGID.retCode));
			
			return resultPGID.retCode;
		}
		
		Operation tmpOperPGID = (Operation) operList.get(0);
		Output[] outputArrPGID = tmpOperPGID.getOutput();

		for (int i = 0, len = outputArrPGID.length; i < len; i++) {

			Output outputPGID = (Output) outputArrPGID[i];
			Fault[] faultArrPGID = outputPGID.getFault();
			int code = -1;

				for (int j = 0, len2 = faultArrPGID.length; j < len2; j++) {
					Fault fault = (Fault) faultArrPGID[j];
					code = Integer.parseInt(fault.getCode());
					if (0 != code) {
						TELogFactory.getNormalLogger().info(TEErrorResourceUtil.getErrCodeResWithDot(neID, code));
						RowErrors rowError = new RowErrors();
						Param errorParam = new Param("errorBbj", neID + "Set IP Address");
						rowError.addParam(errorParam);
						rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, code));
						//将错误信心保存下来返回给前台
						rowErrorList.add(rowError);
						return 2;
					}
				}
			}
		return 0;
	}
	
	/**
	 * Sends srcMPID built from mpID, destMPIP hex-encoded as in setIPAddress, and pingTimes
	 * unchanged. Returns the same codes as the other helpers.
	 */
	public int startPing(RowParams rParamsArr){
		ArrayList operList = new ArrayList();
		String strTemp;

		Operation operation = TECreateObjectFactory.getOperation(neID,"NSCMD_ETHN_ETHOAM_START_PING");

		Input input = operation.getInput();
		input.setPartValue("slotid",rParamsArr.getParam("slotid").getValue());
		String []strMPIDArry = rParamsArr.getParam("mpID").getValue().split("-");
		strTemp = strMPIDArry[0]+strMPIDArry[1]+strMPIDArry[2];
		input.setPartValue("srcMPID", strTemp);
		
		String []strMPIPArry = rParamsArr.getParam("destMPIP").getValue().replace('.','-').split("-");
		
		StringBuffer strbuf = new StringBuffer(0);

		for(int i =0,len=strMPIPArry.length;i<len;i++){
			strMPIPArry[i] = Integer.toHexString(Integer.parseInt(strMPIPArry[i]));
			if(2>strMPIPArry[i].length()){
				strMPIPArry[i] ="0" + strMPIPArry[i];
			}
			strbuf.append(strMPIPArry[i]);
		}
		input.setPartValue("destMPIP", strbuf.toString());	
		// pingTimes is passed as entered; the log text treats "65535" as continuous mode.
		input.setPartValue("pingTimes", rParamsArr.getParam("pingTimes").getValue());
		operList.add(operation);

		OperationResult resultPGID = TENECommMgr.getInstance()
				.sendCommand(neID, operList, TIME_OUT);
		
		if (resultPGID.retCode != 0 ) {
			
			outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID,
					resultPGID.retCode));
			
			return resultPGID.retCode;
		}
		
		Operation tmpOperPGID = (Operation) operList.get(0);
		Output[] outputArrPGID = tmpOperPGID.getOutput();

		for (int i = 0, len = outputArrPGID.length; i < len; i++) {

			Output outputPGID = (Output) outputArrPGID[i];
			Fault[] pgidArr = outputPGID.getFault();
			int code = -1;

			for (int j = 0, len2 = pgidArr.length; j < len2; j++) {
					Fault fault = (Fault) pgidArr[j];
					code = Integer.parseInt(fault.getCode());
					if (0 != code) {
						TELogFactory.getNormalLogger().info(TEErrorResourceUtil.getErrCodeResWithDot(neID, code));
						RowErrors rowError1 = new RowErrors();
						Param errorParam = new Param("errorBbj", neID + "Set IP Address11");
						rowError1.addParam(errorParam);
						rowError1.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, code));
						//将错误信心保存下来返回给前台
						rowErrorList.add(rowError1);
						return 2;
					}
				}
			}
		return 0;
	}

	/**
	 * Removes every row whose mpID equals the compacted mpID of this request from the list
	 * returned by getReportData.
	 */
	private void deleteDirtyData(int neid, int slotID, RowParams rParamsArr) {
		String []strMPIDArry = rParamsArr.getParam("mpID").getValue().split("-");
		String mpID = strMPIDArry[0]+strMPIDArry[1]+strMPIDArry[2];
		List<RowParams> reportList = TEPingTestReport.getInstance().getReportData(neid, slotID);
		Datainterface returnReportData = new Datainterface();
		BussinessParams bussinessParams = new BussinessParams();
		returnReportData.setBussinessParams(bussinessParams);
		String tempMPID = "";
		// The list is walked from the end, so removing by index never shifts an entry that has not
		// been visited yet.
		for (int len = reportList.size() - 1; len >= 0; len--) {
			tempMPID = reportList.get(len).getParam("mpID").getValue();
			RowParams rowparams = (RowParams)reportList.get(len).clone();
			// Report rows match only when their stored mpID equals the joined form with no dashes,
			// such as "123".
			if (tempMPID.equals(mpID)) {
				bussinessParams.addRowParams(rowparams);
				reportList.remove(len);
			}
	}
	}

	/**
	 * 是否需要记录特性日志，此处始终记录。
	 * 
	 * @return true 需要记录特性日志
	 */
	public boolean isNeedOperationlog(){
		return true;
	}
	
	/**
	 * The anonymous TEWriteLogCommonImpl takes its description from operationDescribtion. neid and
	 * inputData are copied into final locals so the anonymous class can capture them.
	 */
	public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress,
			Datainterface outputData){
		final int pingNeid = neid;
		final Datainterface pingIntputData1 = inputData;
		new TEWriteLogCommonImpl() {

			public String getOperationDescribtion() {
				return TEStartPingBean.this.operationDescribtion(pingNeid, pingIntputData1);
			}

		}.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);

	}

	/**
	 * 特性对应的描述，每条日志的标记
	 * 
	 * @param neID
	 *            网元ID
	 * @param inputData
	 *            前台传入的数据
	 * @return String 写入日志的描述
	 */
	private String operationDescribtion(int neID, Datainterface inputData) {
		// Labels come from the resource file for the language fixed at class load.
		TEResourceUtil res = TEGetFilePath.getResource(neID,SERVICE_OAM_RES);
		StringBuffer operDescNgwdm = new StringBuffer();
		RowParams rParamsArr = inputData.getBussinessParams().getRowParams()[0];
		String slotid = rParamsArr.getParam("slotid").getValue();
		operDescNgwdm.append(TEBoardUtil.getShelfBoardName(neID,Integer.parseInt(slotid))).append(',');
		String pingTimes = rParamsArr.getParam("pingTimes").getValue();
		// "65535" selects the continueMode label. Any other value writes burstMode and the count,
		// for example "burstMode,pingTimes:5,".
		if("65535".equals(pingTimes)){
			operDescNgwdm.append(res.getString("continueMode")).append(',');
		}else{
			operDescNgwdm.append(res.getString("burstMode")).append(',').append(res.getString("pingTimes")).append(':').append(rParamsArr.getParam("pingTimes").getValue()).append(',');
		}
		operDescNgwdm.append(res.getString("frameLength")).append(':').append(rParamsArr.getParam("frameLength").getValue()).append(',');
		operDescNgwdm.append(res.getString("timeout")).append(':').append(rParamsArr.getParam("timeout").getValue()).append(res.getString("second")).append(',');
		operDescNgwdm.append(res.getString("mpIP")).append(':').append(rParamsArr.getParam("mpIP").getValue()).append(',');
		// The last item has no trailing comma. The text reads board, mode, frame length, timeout
		// with unit, source IP and destination IP.
		operDescNgwdm.append(res.getString("destMPIP")).append(':').append(rParamsArr.getParam("destMPIP").getValue());
		
		return operDescNgwdm.toString();
	}

}
