/*
 * Queries a network element's cross-connections and SNCP protection pairs, for both hand-made and
 * ITG services, and turns them into rows for printing. doQueryEXC sends two batches: first the
 * cross-connection get commands, whose outputs dealWithExc turns into rows, then the
 * protection-pair commands, which dealWithSNCP filters by status and follows with one
 * cross-connection parameter query per protection group. All rows go into the inherited
 * outputData. handleMessage then calls encapsulataQueryData to fill in board and port names and
 * drop rows without boards, and replaces codes with text from a language-specific ini resource.
 * writeLog builds its description from the same resource.
 */
package com.huawei.nglct.nemgr.wdm.exc;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TEWriteLogCommonImpl;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class TEPrintExcBean extends com.huawei.nglct.nemgr.ngwdm.exc.TEPrintExcBean {
	/**
	 * These two values go into the serviceSource column; handleMessage later maps them to text
	 * through the resource keys "serviceSource0" and "serviceSource1".
	 */
	private static final int WDM_SERVICE_SOURCE_HAND = 0;
	private static final int WDM_SERVICE_SOURCE_ITG = 1;
	private static final String FLAG = "flag";
	private static final String SERVICE_SOURCE = "serviceSource";

	/**
	 * Returns 0 when all four handlers succeed, 1 when at least one does, and 2 when none do or an
	 * exception is thrown. A nonzero sendMessage result is returned as is. For example, if both
	 * cross-connection handlers return true and the plain SNCP handler returns false, the result
	 * is 1.
	 */
	@SuppressWarnings("unchecked")
	@Override
	protected int doQueryEXC() {
		try {
			boolean excResult1 = Boolean.FALSE;
			boolean excResult2 = Boolean.FALSE;
			boolean sncpResult1 = Boolean.FALSE;
			boolean sncpResult2 = Boolean.FALSE;
			this.operList = new ArrayList();
			Definitions definitions = TECreateObjectFactory.parseQxDesFile(this.neid);
			Operation oper = definitions.getOperation("NSCMD_CFG_NGWDM_GET_XC");
			Input input = oper.getInput();
			input.setPartValue("sourceSlot", "0");
			input.setPartValue("sinkSlot", "0");
			this.operList.add(oper);
			
			//for ITG
			oper = definitions.getOperation("NSCMD_CFG_NGWDM_GET_ITG_XC");
			input = oper.getInput();
			input.setPartValue("sourceSlot", "0");
			input.setPartValue("sinkSlot", "0");
			this.operList.add(oper);
			// Both operations go out in one batch, and the results are read back by position.
			// Index 0 is therefore the plain command and index 1 the ITG command, matching the
			// order in which they were added.
			int result = sendMessage(this.neid, operList);
			if (0 == result) {
				Operation tmpOper = (Operation) this.operList.get(0);
				excResult1 = dealWithExc(tmpOper);
				//for ITG
				tmpOper = (Operation) this.operList.get(1);
				excResult2 = dealWithExc(tmpOper);
			} else {
				return result;
			}

			// A fresh list is used so that the second batch does not resend the cross-connection
			// commands already handled.
			this.operList = new ArrayList();
			oper = definitions.getOperation("NSCMD_OPS_GET_WXCPS_PROTPAIR");
			Input input2 = oper.getInput();
			input2.setPartValue("pgno", "0");
			// The plain command is added as a clone and the ITG one directly. dealWithSNCP tells
			// them apart by operation name, so the add order must still match the index reads
			// below.
			this.operList.add(oper.clone());

			//for ITG
			oper = definitions.getOperation("NSCMD_OPS_GET_ITGWXCPS_PROTPAIR");
			input2 = oper.getInput();
			input2.setPartValue("pgno", "0");
			this.operList.add(oper);
			
			result = sendMessage(this.neid, this.operList);
			if (0 == result) {
				Operation tmpOper2 = (Operation) this.operList.get(0);
				sncpResult1 = dealWithSNCP(tmpOper2, definitions);
				//for ITG
				tmpOper2 = (Operation) this.operList.get(1);
				sncpResult2 = dealWithSNCP(tmpOper2, definitions);
			} else {
				return result;
			}
			// Both batches must have been sent successfully to reach this point, so only the
			// handler results decide the outcome from here on.
			if(excResult1 && excResult2 && sncpResult1 && sncpResult2)
				return 0;
			if(excResult1 || excResult2 || sncpResult1 || sncpResult2)
				return 1;
			else{
				return 2;
			}
		} catch (Exception ex) {
			// Any exception, including a NumberFormatException from a non-numeric fault code in
			// the handlers, is logged and falls through to return 2.
			this.log.error("expand operation object fail!", ex);
		}
		return 2;
	}

	/**
	 * Each output is one cross-connection. Fault codes 0 and 38662 are tolerated; any other code
	 * makes the method return false at once, but rows already added from earlier outputs stay in
	 * outputData. Only outputs whose connectStatus is "3" become rows. Board and port names are
	 * left empty here for encapsulataQueryData to fill, and flag is set to "-1" for it to
	 * overwrite.
	 */
	@SuppressWarnings("unchecked")
	private boolean dealWithExc(Operation oper) {
		RowParams rowparam = null;
		Param param = null;
		Part partTmp = null;
		int serviceSource = WDM_SERVICE_SOURCE_HAND;		
		Output[] outputs = oper.getOutput();
		//for ITG
		if (oper.getName().equalsIgnoreCase("NSCMD_CFG_NGWDM_GET_ITG_XC"))
			serviceSource = WDM_SERVICE_SOURCE_ITG;
		
		for (int i = 0, outputCount = outputs.length; i < outputCount; i++) {
			boolean hasFault = false;
			Output output = outputs[i];
			Fault[] faults = output.getFault();
			for (int j = 0, faultCount = faults.length; j < faultCount; j++) {
				Fault fault = faults[j];
				int code = Integer.parseInt(fault.getCode());
				if ((0 != code) && (38662 != code)) {
					hasFault = true;
					break;
				}
			}
			if (hasFault) {
				return Boolean.FALSE;
			}
			rowparam = new RowParams();
			Part[] parts = output.getPart();
			partTmp = Definitions.getParam(parts, "connectStatus");
			if ("3".equals(partTmp
					.getValue())) {
				partTmp = Definitions.getParam(parts, "sourceSlot");
				param = new Param("sourceSlot", partTmp.getValue());
				rowparam.addParam(param);
				partTmp = Definitions.getParam(parts, "sourcePort");
				param = new Param("sourcePort", partTmp.getValue());
				rowparam.addParam(param);
				partTmp = Definitions.getParam(parts, "sourcePath");
				param = new Param("sourcePath", partTmp.getValue());
				rowparam.addParam(param);

				partTmp = Definitions.getParam(parts, "sinkSlot");
				param = new Param("sinkSlot", partTmp.getValue());
				rowparam.addParam(param);
				partTmp = Definitions.getParam(parts, "sinkPort");
				param = new Param("sinkPort", partTmp.getValue());
				rowparam.addParam(param);
				partTmp = Definitions.getParam(parts, "sinkPath");
				param = new Param("sinkPath", partTmp.getValue());
				rowparam.addParam(param);

				partTmp = Definitions.getParam(parts, "serviceType");
				param = new Param("serviceType", partTmp.getValue());
				rowparam.addParam(param);

				// Rows built from plain cross-connections get the fixed values pgno "-1",
				// direction "1" and isProtect "2". Rows from dealWithSNCP carry the real group
				// number and protect unit instead.
				param = new Param("pgno", "-1");
				rowparam.addParam(param);
				param = new Param("direction", "1");
				rowparam.addParam(param);
				param = new Param("srcBoardName", "");
				rowparam.addParam(param);
				param = new Param("srcPortName", "");
				rowparam.addParam(param);
				param = new Param("snkBoardName", "");
				rowparam.addParam(param);
				param = new Param("snkPortName", "");
				rowparam.addParam(param);
				param = new Param("isProtect", "2");
				rowparam.addParam(param);
				param = new Param("neName", neName);
				rowparam.addParam(param);
				param = new Param(FLAG, "-1");
				rowparam.addParam(param);
				param = new Param(SERVICE_SOURCE, String.valueOf(serviceSource));
				rowparam.addParam(param);
				
				this.outputData.getBussinessParams().addRowParams(rowparam);
			}
		}
		return Boolean.TRUE;
	}

	/**
	 * Works in two phases. The first phase keeps the pgno of each output whose protectStatus is
	 * "3", at the same index in strPgno, leaving null elsewhere, and maps that pgno to its
	 * protectType. A fault code other than 0 or 38662 is logged and recorded in rowErrorList, and
	 * the method returns false. The second phase queries the cross-connection parameters for each
	 * kept group and adds one row per successful output. If that query fails as a whole, no rows
	 * are added and the method still returns true.
	 */
	@SuppressWarnings("unchecked")
	private boolean dealWithSNCP(Operation oper, Definitions definitions) {
		RowParams rowparam = null;
		Param param = null;
		Part part = null;
		HashMap map = new HashMap();
		Output[] outputs = oper.getOutput();
		String[] strPgno = new String[outputs.length];
		for (int i = 0, outputCount = outputs.length; i < outputCount; i++) {
			Output output = outputs[i];
			Fault[] faults = output.getFault();
			int code = -1;
			for (int j = 0, faultCount = faults.length; j < faultCount; j++) {
				Fault fault = faults[j];
				code = Integer.parseInt(fault.getCode());
				if ((0 != code) && (38662 != code)) {
					TELogFactory.getNormalLogger().info(TEErrorResourceUtil.getErrCodeResWithDot(neid, code));
					RowErrors rowError = new RowErrors();
					Param errorParam = new Param("errorBbj", this.neid + "Query EXC");
					rowError.addParam(errorParam);
					rowError.setErrorMessage(TEErrorResourceUtil
							.getErrorMessage(this.neid, code));
					this.rowErrorList.add(rowError);
					return Boolean.FALSE;
				}
			}
			Part[] parts = output.getPart();
			part = Definitions.getParam(parts, "protectStatus");
			if ("3".equals(part.getValue())) {
				part = Definitions.getParam(parts, "pgno");
				strPgno[i] = part.getValue();
				map.put( part.getValue(), Definitions
						.getParam(parts, "protectType").getValue());
			}
		}
		// The ITG protection-pair command is followed up with the ITG parameter command, and the
		// plain command with the plain one. The ITG command also marks its rows with the ITG
		// source.
		int serviceSource = WDM_SERVICE_SOURCE_HAND;
		//for ITG
		if (oper.getName().equalsIgnoreCase("NSCMD_OPS_GET_ITGWXCPS_PROTPAIR")){
			serviceSource = WDM_SERVICE_SOURCE_ITG;
			oper = definitions
			.getOperation("NSCMD_OPS_GET_ITGSNCPS_PROTPAIR_XCPARA");
		}else{		
			oper = definitions
				.getOperation("NSCMD_OPS_GET_SNCPS_PROTPAIR_XCPARA");
		}
		ArrayList pgnoOperList = new ArrayList();
		for (int i = 0, pgnoCount = strPgno.length; i < pgnoCount; i++) {
			if (null != strPgno[i]) {
				// The same operation object is reused for every group, so a clone is taken after
				// each pgno is set, giving one entry per group.
				Input input = oper.getInput();
				input.setPartValue("pgno",
						strPgno[i]);
				pgnoOperList.add(oper.clone());
			}
		}
		String flag = "-1";
		if (pgnoOperList.size() > 0) {
			int result = sendMessage(this.neid, pgnoOperList);
			if (0 == result) {
				for (int j = 0, operCount = pgnoOperList.size(); j < operCount; j++) {
					Operation tmpOper = (Operation) pgnoOperList.get(j);
					Output[] outputs3 = tmpOper.getOutput();
					for (int k = 0, outputCount3 = outputs3.length; k < outputCount3; k++) {
						Output output = outputs3[k];
						// Only the first fault of each output is checked. The first output with a
						// nonzero code stops reading the rest of that operation's outputs, though
						// later operations are still read.
						int eCode = Integer.parseInt(output.getFault(0).getCode());
						if (0 == eCode) {
							Part[] parts = output.getPart();
							rowparam = new RowParams();
							part = Definitions.getParam(parts, "sourceSlot");
							param = new Param("sourceSlot", part.getValue());
							rowparam.addParam(param);
							part = Definitions.getParam(parts, "sourcePort");
							param = new Param("sourcePort", part.getValue());
							rowparam.addParam(param);
							part = Definitions.getParam(parts, "sourcePath");
							param = new Param("sourcePath", part.getValue());
							rowparam.addParam(param);
							part = Definitions.getParam(parts, "sinkSlot");
							param = new Param("sinkSlot", part.getValue());
							rowparam.addParam(param);
							part = Definitions.getParam(parts, "sinkPort");
							param = new Param("sinkPort", part.getValue());
							rowparam.addParam(param);
							part = Definitions.getParam(parts, "sinkPath");
							param = new Param("sinkPath", part.getValue());
							rowparam.addParam(param);
							part = Definitions.getParam(parts, "serviceType");
							param = new Param("serviceType", part.getValue());
							rowparam.addParam(param);
							part = Definitions.getParam(parts, "pgno");
							param = new Param("pgno", part.getValue());
							rowparam.addParam(param);

							// each row gets its own protection-type flag
							flag = "-1";
							if (map.containsKey(part.getValue())) {
								String sncpType = (String) map
										.get(part.getValue());
								if ("5"
										.equals(sncpType)) {
									flag = sncpType;
								}
							}
							param = new Param("direction", "1");
							rowparam.addParam(param);
							param = new Param("srcBoardName", "");
							rowparam.addParam(param);
							param = new Param("srcPortName", "");
							rowparam.addParam(param);
							param = new Param("snkBoardName", "");
							rowparam.addParam(param);
							param = new Param("snkPortName", "");
							rowparam.addParam(param);
							// isProtect is taken from the device's protectUnit value here, instead
							// of the fixed "2" used for plain cross-connections.
							part = Definitions.getParam(parts, "protectUnit");
							param = new Param("isProtect", part.getValue());
							rowparam.addParam(param);
							param = new Param(FLAG, flag);
							rowparam.addParam(param);
							param = new Param(SERVICE_SOURCE, String.valueOf(serviceSource));
							rowparam.addParam(param);
							
							this.outputData.getBussinessParams().addRowParams(rowparam);							
						} else {
							break;
						}
					}
				}
			}
		}
		return Boolean.TRUE;
	}

	/**
	 * First fills in names and drops rows through encapsulataQueryData, then replaces code values
	 * with resource text. The resource key for the service type is spelled "serviceTyepe" followed
	 * by the trimmed value, so a serviceType of "12" looks up "serviceTyepe12".
	 */
	@Override
	public void handleMessage(int neid, ArrayList operationList,
			SubFunc subfunc) {
		this.outputData = encapsulataQueryData(this.outputData);
		StringBuffer filePath = new StringBuffer();
		filePath.append("wdm").append(File.separator)
				.append(TEPathManager.RESOURCE_PROFILE_PATH).append("exc")
				.append(File.separator).append("wdmexcInfo_")
				.append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
		TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);
		Param param = null;
		String key = "";
		int len = this.outputData.getBussinessParams().getRowParamsCount();
		for (int i = 0; i < len; i++) {
			RowParams rowparam = this.outputData.getBussinessParams()
					.getRowParams(i);
			param = rowparam.getParam("serviceType");
			key = "serviceTyepe" + param.getValue().trim();
			param.setValue(res.getString(key));
			param = rowparam.getParam("direction");
			key = "direction" + param.getValue().trim();
			param.setValue(res.getString(key));
			
			param = rowparam.getParam(SERVICE_SOURCE);
			key = "serviceSource" + param.getValue().trim();
			param.setValue(res.getString(key));
			//入轨道为 ：槽位-板名-端口号-轨道号  //WDM设备上携带的信息为 ：            槽位-端口号-轨道号
			StringBuffer srcPath = new StringBuffer();
			srcPath.append(rowparam.getParam("sourceSlot").getValue()).append("-")
				.append(rowparam.getParam("srcBoardName").getValue()).append("-")
			    .append(rowparam.getParam("srcPortName").getValue()).append("-")
				.append(rowparam.getParam("sourcePath").getValue());
			param = new Param("srcPath", srcPath.toString());
			rowparam.addParam(param);
			//出轨道
			StringBuffer snkPath = new StringBuffer();
			snkPath.append(rowparam.getParam("sinkSlot").getValue()).append("-")
				.append(rowparam.getParam("snkBoardName").getValue()).append("-")
				.append(rowparam.getParam("snkPortName").getValue()).append("-")
				.append(rowparam.getParam("sinkPath").getValue());
			param = new Param("snkPath", snkPath.toString());
			rowparam.addParam(param);
		}
	}

	/**
	 * Returns the list it is given, so no operations are filtered out.
	 */
	public ArrayList removeInvalidData(ArrayList operationList) {
		return operationList;
	}

	/**
	 * This fills board and port names from the configuration data, drops rows whose source or
	 * sink board is missing, and sets the flag column. If the input is null, has no business params or has no
	 * rows, it is returned unchanged.
	 */
	@Override
	public Datainterface encapsulataQueryData(Datainterface wdmData) {
		if (null == wdmData)
			return wdmData;
		if (null == wdmData.getBussinessParams()) {
			return wdmData;
		}
		int rowLength = wdmData.getBussinessParams().getRowParamsCount();
		if (rowLength <= 0) {
			return wdmData;
		}
		String boardName = "";
		String portName = "";
		int boardType = -1;
		int portID = -1;
		int slotID = -1;
		int flag = -1;
		int fixExcFlag = -1;
		TEConfigurationDataMgr configurDataMgr =  TEConfigurationDataMgr.getInstance(); 
		// The loop bound is re-read on every pass, and i is decremented after each removal. This
		// makes the row that shifts into position i get checked next instead of being skipped.
		for (int i = 0; i < wdmData.getBussinessParams().getRowParamsCount(); i++) {
			flag = 0;
			fixExcFlag = 0;
			Param[] rowparams = wdmData.getBussinessParams().getRowParams(i)
					.getParam();
			// A row with no params stops the whole pass, and the rows after it are returned
			// without names or flags.
			if (rowparams.length <= 0) {
				return wdmData;
			}
			Param param = Datainterface.getParam(rowparams, "sourceSlot");
			slotID = Integer.parseInt(param.getValue());
			if (null == configurDataMgr.getBoard(this.neid, slotID)) {
				wdmData.getBussinessParams().removeRowParams(i);
				i--;
				rowLength --;
				continue;
			}
			boardType = configurDataMgr.getBoard(this.neid, slotID).getBoardType();
			boardName = configurDataMgr.getBoardTypeName(this.neid, boardType);
			param = Datainterface.getParam(rowparams, "srcBoardName");
			param.setValue(boardName);
			param = Datainterface.getParam(rowparams, "sourcePort");
			portID = Integer.parseInt(param.getValue());
			portName = configurDataMgr.getPortName(this.neid, slotID, boardType,
					portID);
			param = Datainterface.getParam(rowparams, "srcPortName");
			param.setValue(portName);
			// A source port of 1 or 2 sets fixExcFlag, which skips the sink checks below and keeps
			// flag at 0. A source port of 201 on board type 924, 925 or 926 sets flag to 1.
			if (portID == 1 || portID == 2) {
				fixExcFlag = 1;
			} else if ((portID == 201)
					&& ((boardType == 926)
							|| (boardType == 925)
							|| (boardType == 924)
							)) {
				flag = 1;
			}

			param = Datainterface.getParam(rowparams, "sinkSlot");
			slotID = Integer.parseInt(param.getValue());
			// Like the source slot, a row whose sink slot has no board is dropped.
			if (null == configurDataMgr.getBoard(this.neid, slotID)) {
				wdmData.getBussinessParams().removeRowParams(i);
				i--;
				rowLength --;
				continue;
			}
			boardType = configurDataMgr.getBoard(this.neid, slotID).getBoardType();
			boardName = configurDataMgr.getBoardTypeName(this.neid, boardType);
			param = Datainterface.getParam(rowparams, "snkBoardName");
			param.setValue(boardName);

			param = Datainterface.getParam(rowparams, "sinkPort");
			portID = Integer.parseInt(param.getValue());
			portName = configurDataMgr.getPortName(this.neid, slotID, boardType,
					portID);
			param = Datainterface.getParam(rowparams, "snkPortName");
			param.setValue(portName);

			// The sink checks run only when the source port was not 1 or 2. For example, a source
			// on port 201 of board type 925 sets flag to 1, but a sink on port 1 then sets it back
			// to 0.
			if (fixExcFlag != 1) {
				if (portID == 1 || portID == 2)
					flag = 0;
				if ((portID == 201)
						&& ((boardType == 926)
								|| (boardType == 925)
								|| (boardType == 924)
								)) {
					flag = 1;
				}
			}
			param = Datainterface.getParam(rowparams, FLAG);
			// A "5" set by dealWithSNCP for a protection type is kept. Every other value,
			// including the "-1" placeholders, is replaced with the computed 0 or 1.
			if (!(param.getValue()).equals("5"))
				param.setValue(String.valueOf(flag));
		}
		return wdmData;
	}

	/**
	 * An anonymous TEWriteLogCommonImpl does the writing, and this bean supplies only its
	 * operation description.
	 */
	@Override
	public void writeLog(int neid, SubFunc subfunc, Datainterface inputData,
			String user, String ipAddress, Datainterface outputData) {
		new TEWriteLogCommonImpl() {
			@Override
			public String getOperationDescribtion() {
				return TEPrintExcBean.this.operationDescribtion();
			}
		}.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
	}

	/**
	 * Builds the description by joining the resource texts for level, direction, srcPath and
	 * snkPath with commas. It reads the same ini file that handleMessage uses.
	 */
	private String operationDescribtion() {
		StringBuffer operDesc = new StringBuffer();
		StringBuffer filePath = new StringBuffer();
		filePath.append("wdm").append(File.separator)
				.append(TEPathManager.RESOURCE_PROFILE_PATH).append("exc")
				.append(File.separator).append("wdmexcInfo_")
				.append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
		TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);
		operDesc.append(res.getString("level")).append(",")
				.append(res.getString("direction")).append(",")
				.append(res.getString("srcPath")).append(",")
				.append(res.getString("snkPath"));
		return operDesc.toString();
	}
}
