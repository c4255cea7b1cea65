/*
 * Clears performance registers on a network element. performBussinessProcess turns each input row
 * into a monitored object and reads a list of register types, then getOperationList builds
 * protocol operations per object and register type. sendBatchMsg sends these operations in slices,
 * and handleMessage folds the per-row replies into one success, partial or failure message. The
 * fields set in performBussinessProcess (neid, isNgwdmDomain, objTypeMgr, pfmMonObjArr) must be in
 * place before operations are built, because setQXData reads them. getSinleDetailInfo builds a
 * readable description of the request from its first row.
 */
package com.huawei.nglct.nemgr.necommon.performance_v2r7c02.pfmconfig;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.lpara.TEAlmReturnParamParse;
import com.huawei.nglct.nelist.lpara.TELParamMgr;
import com.huawei.nglct.nelist.lpara.TEObjectParam;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEPfmUtility;
import com.huawei.nglct.nelist.model.performance.TEPfmMonObjID;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.device.ne.TEGetNEDomainVersion;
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
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;

public class TEPfmRegResetBean extends TECommonWriteLogBean {
	/**
	 * Passed to every sendCommand call in sendBatchMsg.
	 */
	private int timeOut = 30;
	private static Logger log = TELogFactory.getNormalLogger();
    /**
     * Command names resolved into operation templates by TEPfmUtility.getOperation.
     */
    private static final String NSCMD_PER_CLEAR_CURDATA_NEW = "NSCMD_PER_CLEAR_CURDATA_NEW";
    private static final String NSCMD_PER_CLEAR_HISDATA_NEW = "NSCMD_PER_CLEAR_HISDATA_NEW";
    private static final String NSCMD_PER_CLEAR_CSES_NEW = "NSCMD_PER_CLEAR_CSES_NEW";
    private static final String NSCMD_PER_CLEAR_UAT_NEW = "NSCMD_PER_CLEAR_UAT_NEW";
    private TEResourceUtil res = null;
    /**
     * Monitored objects parsed from the input rows; handleMessage also uses them to match each
     * reply back to its object.
     */
    private List<TEPfmMonObjID> pfmMonObjArr = new ArrayList<TEPfmMonObjID>();
    private TELParamMgr objTypeMgr = null;
    /**
     * True for the ngwdm, tl1ngwdm, wdm and marine domains (compared case-insensitively); it
     * selects fixed object parameters in setQXData and a first-object-only loop in
     * getOperationList.
     */
    private boolean isNgwdmDomain = true;
    /**
     * sendBatchMsg sends BATCH_NUMBER - 50 = 150 operations per batch.
     */
    private static final int BATCH_NUMBER = 200;
	@Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
			Datainterface inputData, Datainterface memeryData, String user,
			String ipAddress) {
		// Stored so that getOperationList and getSinleDetailInfo use the same element.
		this.neid = neid;
		TENE ne = TENEListMgr.getInstance().getNE(neid);
		String domain = TEGetNEDomainVersion.getInstance().getDomain(ne.getNEType());
		if (domain.equalsIgnoreCase("ngwdm") 
		  || domain.equalsIgnoreCase("tl1ngwdm")
		  || domain.equalsIgnoreCase("wdm")
		  || domain.equalsIgnoreCase("marine")) {
			isNgwdmDomain = true;
		} else {
			isNgwdmDomain = false;
		}
		// Must exist before getOperationList runs, because setQXData asks it for the object
		// parameters.
		objTypeMgr = new TELParamMgr(neid);
		String regtypes = "";
		RowParams[] rParams = inputData.getBussinessParams().getRowParams();
		// More than one row means several objects were selected; in ngwdm-type domains
		// getOperationList then builds operations from the first object only.
		boolean isALLMonObjFlag = rParams.length > 1;
		for (int i = 0, length = rParams.length; i < length; i++) {
			TEPfmMonObjID pfmmonobj = new TEPfmMonObjID();
			// Parameters are matched by name and unknown names are ignored; Integer.parseInt
			// throws on a non-numeric value.
			for (int j = 0, len = rParams[i].getParam().length; j < len; j++) {
				Param[] params = rParams[i].getParam();
				Param param = params[j];
				String value = param.getValue();
                if(TEPfmUtility.validateParam(param, "neID")) {
					pfmmonobj.m_ulNEID = Integer.parseInt(value);
                } else if (TEPfmUtility.validateParam(param, "slotID")) {
					pfmmonobj.m_usSlotID = Integer.parseInt(value);
                } else if (TEPfmUtility.validateParam(param, "fbType")) {
					pfmmonobj.m_usFBType = Integer.parseInt(value);
                } else if (TEPfmUtility.validateParam(param, "portID")) {
					pfmmonobj.m_usPortID = Integer.parseInt(value);
                } else if (TEPfmUtility.validateParam(param, "pathID")) {
					pfmmonobj.m_usPathID = Integer.parseInt(value);
                } else if (TEPfmUtility.validateParam(param, "regtypes")) {
					// Overwritten by every row that carries it, so the last row's register list
					// applies to all objects.
					regtypes = value;
				}
			}
			// Adjusts the path ID in place before the object is stored; setQXData later sends the
			// object as its string form.
			pfmmonobj.decPathID();
			pfmMonObjArr.add(pfmmonobj);
		}
		
		// getOperationList returns null on any parsing error; sendBatchMsg treats that as zero
		// operations and returns null, so the result carries no error message.
		ArrayList<Operation> operationList = getOperationList(regtypes, pfmMonObjArr, isALLMonObjFlag);
		Datainterface output = handleMessage(neid, operationList, pfmMonObjArr);
		// Logging is skipped for subclasses whose isNeedOperationlog returns false.
		if(isNeedOperationlog()) {
			writeLog(neid, subFunc, inputData, user, ipAddress, output);
		}
		return output;
	}
	/**
	 * Sends every operation, then walks each operation's outputs to set the overall result flags
	 * and collect row errors.
	 */
	private Datainterface handleMessage(int neid,
			ArrayList<Operation> operationList, List<TEPfmMonObjID> pfmMonObjArr) {
        TEPfmMonObjID pfmmonobjItem = null;

        Datainterface outputData = new Datainterface();
		OperationResult resultReg = null;
		resultReg = sendBatchMsg(neid, operationList);

	    // A null result means nothing was sent, for an empty or null list, and outputData goes
	    // back empty.
	    if(null != resultReg) {
	    	if(resultReg.retCode == 0) {
	    		// succ records any success and fault any error; addFault limits the failing rows
	    		// copied to the output to one, across all operations.
	    		boolean succ = false, fault = false, row_succ = false;
		        boolean addFault = false;

		        outputData.setBussinessParams(new BussinessParams());
				for(int i = 0, size = operationList.size(); i < size; i++) {
		            Operation operationTmp = operationList.get(i);
					// Applied to each operation before its outputs are read.
					TEDataConverter.handleSpecialStr(operationTmp);            
		        	if(operationTmp.getOutputCount() == 0) {
		        		succ = true;
		        	}
		        	Output[] outputArr = operationTmp.getOutput();
		            Input input = operationTmp.getInput();
		            RowParams rowparams = new RowParams();
		            for(int j = 0; j < outputArr.length; j++) {
		            	Output output = outputArr[j];
		            	// Outputs accepted by faultFilter count as success and skip row handling.
		            	if (TEPfmUtility.faultFilter(output)) {
		            		succ = true;
		            		continue;
		            	}
	                    // Outputs that cannot be matched to a monitored object are skipped and
	                    // leave both flags unchanged.
	                    pfmmonobjItem = TEAlmReturnParamParse.getInstance().
	                    	getMonObj(output, input, pfmMonObjArr);
	                    if(pfmmonobjItem != null) {
		                    row_succ = TEPfmUtility.handleRowError(rowparams, output, pfmmonobjItem);
	                    } else {
	                    	row_succ = false;
	                    	continue;
	                    }

		               if(row_succ) {
	                        succ = true;
	                        // rowparams is shared by all outputs of one operation, so errors from
	                        // earlier outputs of the same operation also set fault here.
	                        if(rowparams.getRowErrorsCount() > 0) {
	                            fault = true;
	                        }
		                } else {
	                        fault = true;
	                        if(!addFault) {
	                            outputData.getBussinessParams().addRowParams(rowparams);
	                        }
	                        addFault = true;
	                    } 
	                }
		        }		        
		        outputData.setErrorMessage(new ErrorMessage());
		        // Only successes gives code 0, only faults gives 2, and a mix or neither gives 1;
		        // for example one cleared row and one failed row yield 1.
		        if (succ && !fault) {
		            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));

		        } else if (!succ && fault) {
		            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));

		        } else {
		            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1));
		        }
	    	} else {
	            // A non-zero send result is passed straight through as the error code.
	            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(resultReg.retCode));
	            return outputData; 		
	    	}
	    }
		return outputData;
		
	  }

	/**
	 * Splits the list into slices of 150; for 320 operations it sends [0,150), [150,300) and
	 * [300,320). It stops at the first non-zero retCode and returns the last result, or null when
	 * the list is null or empty.
	 */
	private OperationResult sendBatchMsg(int neid, ArrayList<Operation> operationList) {
		List<Operation> operList = null;
		OperationResult resultReg = null;
		int m = BATCH_NUMBER - 50;
		int n = (operationList == null) ? 0 : operationList.size();
		for (int i = 0; i < n; i += m) {
			operList = new ArrayList<Operation>();
			if (i + m > n) {
				operList.addAll(operationList.subList(i, n));
			} else {
				operList.addAll(operationList.subList(i, i + m));
			}

			TELogFactory.getNormalLogger().info("reset board performance operation length:" + operList.size());
			TELogFactory.getNormalLogger().info("reset board performance start:" + new Date().toString());

		    resultReg = TENECommMgr.getInstance().sendCommand(neid, operList, timeOut);
		    
			TELogFactory.getNormalLogger().info(
					"reset board performance suppress sendBatchMessage end:" + new Date().toString() + "result="
							+ resultReg.retCode);
		    if (0 != resultReg.retCode) {
		    	break;
		    }
			try {
				// The one-second pause follows every successful batch, the last one included.
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				TELogFactory.getNormalLogger().error("Tread.Sleep Error:\n", e);
			}
		}
		return resultReg;
	}

	private ArrayList<Operation> getOperationList(String regTypes,
			List<TEPfmMonObjID> pfmMonObjArr, boolean isALLMonObjFlag) {
		ArrayList<Operation> operationList = new ArrayList<Operation>();
		Operation oper = null;
		// A period of 0 makes setQXData leave the period part untouched.
		int period = 0;      //period是int型的默认值为0
		
		try {
			// In ngwdm-type domains with several rows, only the first object is turned into
			// operations.
			int monObjSize = (isNgwdmDomain && isALLMonObjFlag) ? 1 : pfmMonObjArr.size();
			for (int m = 0; m < monObjSize; m++) {
				TEPfmMonObjID pfmmonobj = pfmMonObjArr.get(m);
				// Integer.parseInt on a non-numeric token throws, and the catch below turns that
				// into a null list.
				ArrayList<String> regList = TEPfmUtility.getTokensFromStr(regTypes);
				for (int i = 0, size = regList.size(); i < size; i++) {
					String tmp = regList.get(i);
					switch (Integer.parseInt(tmp)) {
					// Types 1 and 2 clear current data and types 3 and 4 clear history data, with
					// period 1 or 2; type 5 clears UAT data, type 6 clears CSES data, and any
					// other value adds nothing.
					case 1:
						oper = TEPfmUtility.getOperation(neid, NSCMD_PER_CLEAR_CURDATA_NEW);
						fillInputParts(operationList, oper, 1, pfmmonobj);
		                break;
					case 2:
						oper = TEPfmUtility.getOperation(neid, NSCMD_PER_CLEAR_CURDATA_NEW);
						fillInputParts(operationList, oper, 2, pfmmonobj);
		                break;
					case 3:
						oper = TEPfmUtility.getOperation(neid, NSCMD_PER_CLEAR_HISDATA_NEW);
						fillInputParts(operationList, oper, 1, pfmmonobj);
		                break;
					case 4:
						oper = TEPfmUtility.getOperation(neid, NSCMD_PER_CLEAR_HISDATA_NEW);
						fillInputParts(operationList, oper, 2, pfmmonobj);
		                break;
					case 5:
						oper = TEPfmUtility.getOperation(neid, NSCMD_PER_CLEAR_UAT_NEW);
						fillInputParts(operationList, oper, period, pfmmonobj);
		                break;
					case 6:
						oper = TEPfmUtility.getOperation(neid, NSCMD_PER_CLEAR_CSES_NEW);
						fillInputParts(operationList, oper, period, pfmmonobj);
		                break;
		            default:
		            	break;
					}
				}
			}
			
			return operationList;
		} catch (Exception e) {
			log.error("Parse Qx description file fail!", e);
			return null;
		}
	}
	
	private void fillInputParts(ArrayList<Operation> operationList, Operation oper, int period, TEPfmMonObjID pfmmonobj) {
		setQXData(operationList, oper, period, pfmmonobj);
	}
	
	/**
	 * Fills the shared parts of the template (peid 0, reserve 255, the object string), then
	 * appends a clone for each object-parameter set. Cloning is needed because the same template
	 * is modified again on each pass.
	 */
	private void setQXData(ArrayList<Operation> operationList, Operation oper, int period, TEPfmMonObjID monObj) { 
		Input input = oper.getInput();
		Part part = input.getPart("peid");
		part.setValue(String.valueOf(0));
		
		// Types 5 and 6 pass period 0 and keep the template's own period value.
		if (period != 0) {
			part = input.getPart("period");
			part.setValue(Integer.toString(period));
		}
		part = input.getPart("reserve");
		part.setValue(Integer.toString(255));
		part = new Part();
		part.setName("monObj");
		part.setValue(monObj.toString());
		input.addPart(part);
		List<TEObjectParam> objParams = objTypeMgr.getObjectParams(monObj, 0);
		TEObjectParam objParam = null;
		// Ngwdm-type domains get one operation with object type 0, length 2 and parameter "0000".
		if (isNgwdmDomain) {
			part = input.getPart("objtype");
			part.setValue("0");
			part = input.getPart("paralen");
			part.setValue("2");
			part = input.getPart("objpara");
			part.setValue("0000");
			operationList.add(TENEExplorerBean.cloneOperation(oper));
		} else {
			// Adds one operation per object parameter; an empty parameter list adds none for this
			// object and register type.
			for (int i = 0, m = objParams.size(); i < m; i++) {
				objParam = objParams.get(i); 
				part = input.getPart("objtype");
				part.setValue(objParam.getObjType());
				part = input.getPart("paralen");
				part.setValue(objParam.getParamLength());
				part = input.getPart("objpara");
				part.setValue(objParam.getObjParam());
				operationList.add(TENEExplorerBean.cloneOperation(oper));
			}
		}
	}

	/**
	 * Builds text from the first row only: the board label, then either operObjName or
	 * subrack-slot-boardTypeName, a space, and the reset label followed by one label per register
	 * type. For regtypes "1-3" this appends PFM_REGTYPE1, Dot_Flag, PFM_REGTYPE3.
	 */
	public String getSinleDetailInfo(RowParams[] rParamsArr) {
		// 38 is only the starting capacity; the buffer grows as needed.
		StringBuffer filePath = new StringBuffer(38);
		filePath.append("necommon").append(File.separator)
				.append(TEPathManager.RESOURCE_PROFILE_PATH)
				.append("performance")
				.append(File.separator).append("stringsource_")
				.append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
		// The resource file is chosen by the current system language.
		TEResourceUtil regResetres = TEGetFilePath.getResource(neid, filePath);
		TEConfigurationDataMgr tEConfigurationDataMgr = TEConfigurationDataMgr.getInstance();
		StringBuffer strRegresetBuf = new StringBuffer();
		
		String boardString = regResetres.getString("board");
		strRegresetBuf.append(boardString); 
		Param operObjNameParam = rParamsArr[0].getParam("operObjName");
		// Without operObjName the name is built from slotID, which must then be present and
		// numeric.
		if (operObjNameParam == null) {
			int slotID = Integer.parseInt(rParamsArr[0].getParam("slotID")
					.getValue());
			String subrackName = TEBoardUtil.getSubrackNameFromSlot(neid,
					slotID);
			// The subrack prefix and its dash are left out when the name is empty.
			if (!"".equals(subrackName)) {
				strRegresetBuf.append(subrackName).append('-');
			}
			int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid,
					slotID);
			strRegresetBuf.append(
					TEBoardUtil.getSlotIDFromSlot(neid, slotID)).append('-')
					.append(tEConfigurationDataMgr.getBoardTypeName(
									neid, boardType));
		} else {
			strRegresetBuf.append(operObjNameParam.getValue());
		}
		strRegresetBuf.append(' ');

		Param param = rParamsArr[0].getParam("regtypes");
		if(param != null) {
			strRegresetBuf.append(regResetres.getString("ReSetRegistor"));
			String[] regtypes = rParamsArr[0].getParam("regtypes").getValue().split("-");
			for (int i = 0, len = regtypes.length; i < len; i++) {
				strRegresetBuf
						.append(regResetres.getString("PFM_REGTYPE" + regtypes[i]));
				// The separator goes only between labels, never after the last one.
				if (i != len - 1) {
					strRegresetBuf.append(regResetres.getString("Dot_Flag"));
				}
			}
		}
		return strRegresetBuf.toString();
	}

    protected boolean isSingletonLog() {
        return true;
    }
}
