/*
 * Sets up an SNCP protection group on one network element by sending a normal-to-protection
 * command, and reports the outcome as an overall message plus per-row errors.
 * performBussinessProcess parses the input rows into pctInfo, workOjectInfo and excObjectInfo,
 * then calls doConvertToSncp. doConvertToSncp reads the group IDs in use, picks the lowest free ID
 * from 1 to 512, and sends the conversion, adding a TCM level command for SNCP types. It then
 * auto-creates cross-connections through doAutoCreateExc and sends the switching parameters. The
 * allSuccess and allFailed flags and rowErrorList are instance state written along this path, and
 * are read back to build the returned Datainterface.
 */
package com.huawei.nglct.nemgr.marine.exc;

import com.huawei.nglct.nemgr.ngwdm.exc.TEWDMEXCUtil;
import com.huawei.nglct.nemgr.ngwdm.exc.PctInfo;
import com.huawei.nglct.nemgr.ngwdm.exc.ExcObjectInfo;
import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.ngwdm_pub.TEOTNModelShowPathMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TEWDMEXCConvertNormalToSNCPBean extends TECommonWriteLogBean {
	
	/**
	 * Result handed back by performBussinessProcess; doConvertToSncp and doAutoCreateExc may also
	 * set its error message on a transport failure.
	 */
	private Datainterface rtnDatainterface = new Datainterface();
	
	/**
	 * RowErrors collected by doConvertToSncp, each tagged with the NE ID as "errorObj";
	 * performBussinessProcess wraps each one in its own RowParams.
	 */
	ArrayList rowErrorList = new ArrayList();
	
	BussinessParams rtnBParams = new BussinessParams();
	
	/**
	 * Value sent as pctUnit when setting the protection channel's delay time.
	 */
	private static final int PROTECT_UNIT = 1;
	
	/**
	 * Value sent as pctUnit when setting the working channel's delay time.
	 */
	private static final int WORK_UNIT = 2;
	
	/**
	 * Cleared by any failure. If it stays true, the overall message uses code 0.
	 */
	private boolean allSuccess = true;
	
	/**
	 * Cleared only by a successful conversion command or a successful parameter operation. When
	 * allSuccess is false, it selects code 2 (all failed) or code 1 (partial).
	 */
	private boolean allFailed = true;
	
	/**
	 * pgno values, as strings, read from the NE's protection pair query; getPctGroupID skips
	 * these.
	 */
	private ArrayList usedPgIDList = new ArrayList();
	
	private static final String PROTECT_ID = "pgno";
	
	// SNCP保护组个数达到最大值（最大512个）
    private static final int REACHE_MAX_NUM_PG = 78338;
    
    // NE_WSON_RESULT_NOEXIST
    private static final int RESULT_IS_NULL = 38662;
    
    /**
     * Like RESULT_IS_NULL, this fault code from the group ID query is tolerated rather than
     * treated as an error.
     */
    private static final int RESULT_IS_NULL2 = 39326;
    
	/**
	 * Filled from the basicInfo row, then reused for the commands and for getDetailInfo.
	 */
	private PctInfo pctInfo = new PctInfo();
	
	private WorkObjectInfo workOjectInfo = new WorkObjectInfo();
	
	private static final int SERVICE_TYPE_ODU1 = 529;
	
	private static final int SERVICE_TYPE_ODU2 = 530;
	
	private static final int BOARD_TN12NS2 = 1199;
	
	private static final int BOARD_TN11ND2 = 1200;
	
	// 倒换类型
	private int switchType = -1;
	
	// aps协议通道数
	private int apsChannel = -1;
	
	/**
	 * Strings looked up by doAutoCreateExc in "slot-port-path:slot-port-path" form to skip
	 * cross-connections that already exist.
	 */
	private List excOdu2AndNoFixed = null;

	@Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
			Datainterface inputData, Datainterface memeryData, String user,
			String ipAddress) {
		// The argument neid addresses every command; neID, parsed from the basicInfo row, is used
		// only for the result message and the log.
		this.neid = neid;
		RowParams rParamsArr[] = inputData.getBussinessParams().getRowParams();
		
		ArrayList sdCdnRowParamList = new ArrayList();
		ArrayList sfCdnRowParamList = new ArrayList();
		int neID = -1;
	    ExcObjectInfo excObjectInfo = new ExcObjectInfo();
	    
	    // 转换数据到对应的对象
		for(int i=0,len=rParamsArr.length;i<len;i++){
			// Rows are sorted by their rowName value, compared ignoring case; rows with any other
			// name are ignored.
			if (rParamsArr[i].getParam("rowName").getValue().equalsIgnoreCase("basicInfo")) {
				// If several basicInfo rows arrive, the last one's neID wins; with none, neID
				// stays -1 for the message and the log.
				neID = Integer.parseInt(rParamsArr[i].getParam("neID")
						.getValue());
				
				if (!usedPgIDList.isEmpty()) {
					// Group IDs from an earlier call are dropped so getPctGroupID sees only this
					// call's query result.
					usedPgIDList.clear();
				}
				
				pctInfo.parserParam(rParamsArr[i]);
				workOjectInfo.parseParam(rParamsArr[i]);
				excObjectInfo.parseParam(rParamsArr[i]);
				
                // 倒换类型
				if (rParamsArr[i].getParam("switchType") != null) {
					switchType = Integer.parseInt(rParamsArr[i].getParam("switchType").getValue());
				}
                
                // APSChannel
				if (rParamsArr[i].getParam("apsChannel") != null) {
					apsChannel = Integer.parseInt(rParamsArr[i].getParam("apsChannel").getValue());
				}
				
            } else if (rParamsArr[i].getParam("rowName").getValue().equalsIgnoreCase("SDCondition")) {
                sdCdnRowParamList.add(rParamsArr[i]);
            } else if (rParamsArr[i].getParam("rowName").getValue().equalsIgnoreCase("SFCondition")) {
                sfCdnRowParamList.add(rParamsArr[i]);
            }
		}
		
		// 得到所有ODU2交叉和非固定交叉
		this.excOdu2AndNoFixed = TEWDMEXCUtil.getAllODU2EXC(neid, true);
		// Runs after excOdu2AndNoFixed is loaded, because doAutoCreateExc checks that list.
		doConvertToSncp(pctInfo, workOjectInfo, excObjectInfo, sdCdnRowParamList, sfCdnRowParamList); 
		
	    // Each collected error becomes a separate result row, in the order it was added.
	    int size = rowErrorList.size();
		for (int i = 0; i < size; i++) {
			RowParams rParam = new RowParams();
			RowErrors rError = (RowErrors) rowErrorList.get(i);

			rParam.addRowErrors(rError);
			rtnBParams.addRowParams(rParam);
		}
		
        // 设置返回的错误信息
	 	if (allSuccess) {
	 		rtnDatainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 0));
	 	} else {
	 		if (allFailed) {
	 			rtnDatainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 2));
	 		} else {
	 			rtnDatainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 1));
	 		}
	 	}
	 	
	 	rtnDatainterface.setBussinessParams(rtnBParams);
	 	//写入日志, 组装日志描述信息
	    writeLog(neID, subFunc, inputData, user, ipAddress, rtnDatainterface);
	 	
		return rtnDatainterface;
	}

	/**
	 * Returns the lowest ID from 1 to 512 whose string form is not in usedPgIDList, or -1 when all
	 * 512 are used. For example, with "1", "2" and "4" used, the loop stops at 3. The comparison
	 * is on strings, so the NE's pgno values must match String.valueOf(i) exactly to count as
	 * used.
	 */
	public int getPctGroupID() {
		int pctGPID = -1;

        for (int i = 1; i <= 512; i++)
        {
            if (!usedPgIDList.contains(String.valueOf(i)))
            {
                pctGPID = i;
                break;
            }
        }
        return pctGPID;
	}

	/**
	 * Runs in a fixed order: query group IDs, choose a free ID, convert, auto-create
	 * cross-connections, then set parameters. Each failing stage returns early, so later stages
	 * are never sent. Any exception clears allSuccess and is logged, without adding a row error.
	 */
	public void doConvertToSncp(PctInfo pctInfo, WorkObjectInfo workOjectInfo,
			ExcObjectInfo excObjectInfo, List sdList, List sfList) {
		ArrayList operList = new ArrayList();
        try {
            ArrayList operListPGID = new ArrayList();

            // 查询SNCP保护组ID
            Operation operPGID = TECreateObjectFactory.getOperation(neid, "NSCMD_OPS_GET_WXCPS_PROTPAIR");
            Input inputPGID = operPGID.getInput();
            // The query goes out with pgno set to "0", and the loop below reads one pgno per
            // Output returned.
            inputPGID.setPartValue("pgno", "0");
            operListPGID.add(operPGID);
            OperationResult resultPGID = TENECommMgr.getInstance().sendCommand(neid, 
            		operListPGID,
            		10);
            // A failure to query the protection groups sets the overall message and clears
            // allSuccess. No row error is added.
            if (resultPGID.retCode != 0) {
                allSuccess = false;
            	rtnDatainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 
            			resultPGID.retCode));
                return;
            }

            // sendCommand fills the outputs in the Operation objects held in operListPGID, so
            // results are read back from that list.
            Operation tmpOperPGID = (Operation) operListPGID.get(0);
            Output[] outputArrPGID = tmpOperPGID.getOutput();
            for (int i = 0, len = outputArrPGID.length; i < len; i++) {
                Output outputPGID = outputArrPGID[i];
                Fault[] faultArrPGID = outputPGID.getFault();
                int code = -1;
                for (int j = 0, len2 = faultArrPGID.length; j < len2; j++) {
                    Fault fault = faultArrPGID[j];
                    // Any fault code other than 0, RESULT_IS_NULL or RESULT_IS_NULL2 stops the
                    // whole conversion with one row error; the two tolerated codes fall through to
                    // reading pgno.
                    code = Integer.parseInt(fault.getCode());
                    if (code != 0 && code != RESULT_IS_NULL && code != RESULT_IS_NULL2) {
                        allSuccess = false;
                        //添加到错误信息列
                        // 添加参数对象错误列表列:网元ID
                        RowErrors rowError = new RowErrors();
                        Param errorParam = new Param("errorObj", String.valueOf(neid));
                        rowError.addParam(errorParam);
                        // 添加错误描述信息
                        rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, code));
                        rowErrorList.add(rowError);
                        
                        return;
                    }
                }
                
                Part[] partArr = outputPGID.getPart();
                // An output whose faults are all 0 or tolerated still has its pgno part read and
                // added to the used list.
                Part part = Definitions.getParam(partArr, PROTECT_ID);

                usedPgIDList.add(part.getValue());
            }

            // Must follow the query loop, because getPctGroupID reads the usedPgIDList it filled.
            int groupID = getPctGroupID();
            // 大于最大保护组个数
            if (-1 == groupID) {
            	allSuccess = false;
                //添加到错误信息列
                // 添加参数对象错误列表列:网元ID
                RowErrors rowError = new RowErrors();
                Param errorParam = new Param("errorObj", String.valueOf(neid));
                rowError.addParam(errorParam);
                // 添加错误描述信息
                rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, REACHE_MAX_NUM_PG));
                
                rowErrorList.add(rowError);
                return;
            }

            Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_OPS_SET_SNCPS_NORTOPRO");
            
            Input input = oper.getInput();
            //设置Part值
            input.setPartValue("pctGroupID", String.valueOf(groupID));
            // The work and protect parts are filled first, because the path conversions below read
            // the slot and path values these calls wrote.
            pctInfo.buildInputParam(input);
            workOjectInfo.buildInputParam(input);
            
            // 下发的时候转化成网元路径ID
            input.setPartValue("workSourcePath", String.valueOf(TEWDMEXCUtil.convertPathIDNM2Ne(neid, 
            		Integer.parseInt(input.getPartValue("workSourceSlot")),
            		Integer.parseInt(input.getPartValue("workSourcePath")))));
            input.setPartValue("workSinkPath", String.valueOf(TEWDMEXCUtil.convertPathIDNM2Ne(neid, 
            		Integer.parseInt(input.getPartValue("workSinkSlot")),
            		Integer.parseInt(input.getPartValue("workSinkPath")))));
            input.setPartValue("pctSourcePath", String.valueOf(TEWDMEXCUtil.convertPathIDNM2Ne(neid, 
            		Integer.parseInt(input.getPartValue("pctSourceSlot")),
            		Integer.parseInt(input.getPartValue("pctSourcePath")))));
            
            // Clones are queued, and the fault check below reads the results from these clones in
            // operList.
            operList.add(oper.clone());

            //SNCP TCM级别
            if (pctInfo.isSNCPctType()) {
                Operation operOTN = TECreateObjectFactory.getOperation(neid, "NSCMD_OPS_SET_SNCPS_TCMLEVEL");
                Input inputOTN = operOTN.getInput();
                inputOTN.setPartValue("pctGroupID", String.valueOf(groupID));
                inputOTN.setPartValue("serviceType", String.valueOf(pctInfo.getPctServiceType()));
                inputOTN.setPartValue("OTNLevel", String.valueOf(excObjectInfo.getOtnLevel()));

                operList.add(operOTN.clone());
            }

            OperationResult result = TENECommMgr.getInstance().sendCommand(neid, operList, null, 10, true);
            
            
            if (result.retCode != 0) {
                allSuccess = false;
            	rtnDatainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, result.retCode));
                return;
            }

            // Only the first fault of the first operation, the conversion command, decides whether
            // to continue.
            Fault fault = ((Operation) operList.get(0)).getOutput()[0].getFault()[0];
            
            int code = Integer.parseInt(fault.getCode());
            if (code == 0) {
            	// A successful conversion means the call did not entirely fail, even if later
            	// steps fail.
            	allFailed = false;
            } else {
            	allSuccess = false;
            	
            	//添加到错误信息列
            	// 添加参数对象错误列表列:网元ID
            	RowErrors rowError = new RowErrors();
            	Param errorParam = new Param("errorObj", String.valueOf(neid));
            	rowError.addParam(errorParam);
            	// 添加错误描述信息
            	rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, code));
            	rowErrorList.add(rowError);
            	return;
            }
            
            // Runs only after the group exists. A false result stops the call before any
            // parameters are set.
            boolean blAutoCreate = doAutoCreateExc(neid, pctInfo, workOjectInfo);
            if (!blAutoCreate) {
                allSuccess = false;
            	return;
            }
            ArrayList operList2 = new ArrayList();
            
            // 直接设置保护组倒换参数
            oper = TECreateObjectFactory.getOperation(neid, "NSCMD_OPS_SET_WXCPS_REVPARA");
            oper.getInput().setPartValue("pctGroupID", String.valueOf(groupID));
            oper.getInput().setPartValue("resumeMode", String.valueOf(excObjectInfo.getRevertiveMode()));
            oper.getInput().setPartValue("resumeTime", String.valueOf(excObjectInfo.getwTRTime()));
            operList2.add(oper.clone());
            
            // 信号劣化触发倒换标志
            oper = TECreateObjectFactory.getOperation(neid, "NSCMD_OPS_SET_WXCPS_SDFLAG");
            oper.getInput().setPartValue("pctGroupID", String.valueOf(groupID));
            oper.getInput().setPartValue("SDFlag", String.valueOf(excObjectInfo.getsDTriggerFlag()));
            operList2.add(oper.clone());
                
            // 工作通道倒换等待时间
            oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_SET_SNCPS_DELAYTIME");
            oper.getInput().setPartValue("pctGroupID", String.valueOf(groupID));
            // WORK_UNIT (2) marks this delay time as the working channel's; the next command sends
            // PROTECT_UNIT (1) for the protection channel.
            oper.getInput().setPartValue("pctUnit", String.valueOf(WORK_UNIT));
            oper.getInput().setPartValue("delayTime", String.valueOf(excObjectInfo.getDelayTime()));
            operList2.add(oper.clone());
                
            // 保护通道倒换等待时间
            oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_SET_SNCPS_DELAYTIME");
            oper.getInput().setPartValue("pctGroupID", String.valueOf(groupID));
            oper.getInput().setPartValue("pctUnit", String.valueOf(PROTECT_UNIT));
            oper.getInput().setPartValue("delayTime", String.valueOf(excObjectInfo.getProDelayTime()));
            operList2.add(oper.clone());

            // 倒换类型
            if (switchType != -1) {
                oper = TECreateObjectFactory.getOperation(neid, "NSCMD_OPS_SET_SNCPS_SWITCHTYPE");
                oper.getInput().setPartValue("pctGroupID", String.valueOf(groupID));
                oper.getInput().setPartValue("switchType", String.valueOf(switchType));

                operList2.add(oper);
            }

            // APSChannel
            if (apsChannel != -1) {
                oper = TECreateObjectFactory.getOperation(neid, "NSCMD_SNCP_SET_MFASNUM");
                oper.getInput().setPartValue("pgno", String.valueOf(groupID));
                oper.getInput().setPartValue("apsChannel", String.valueOf(apsChannel));
                operList2.add(oper);
            }
                
            // This batch is sent through TECommuNEMgr with subfunc, unlike the earlier batches
            // sent through TENECommMgr.
            OperationResult result2 = TECommuNEMgr.getInstance().sendCommand(neid, operList2, 10, subfunc);
            // A transport-level failure here returns without adding a row error or an error
            // message, and clears allSuccess.
            if (result2.retCode != 0) {
                allSuccess = false;
            	return;
            }
            
            
            // Unlike the earlier stages, a failing operation here does not stop the loop, so every
            // parameter result is checked. Each failure adds its own row error, and any success
            // clears allFailed.
            for (int i = 0, len = operList2.size(); i < len; i++) {
                Operation tempOper = (Operation) operList2.get(i);
                Output output = tempOper.getOutput()[0];
                Fault fault2 = output.getFault()[0];

                int code2 = Integer.parseInt(fault2.getCode());
                if (code2 != 0) {
                	TELogFactory.getNormalLogger().info(TEErrorResourceUtil.getErrCodeResWithDot(neid, code2));
                	allSuccess = false;
                	
                	//添加到错误信息列
                	// 添加参数对象错误列表列:网元ID
                	RowErrors rowError = new RowErrors();
                	Param errorParam = new Param("errorObj", String.valueOf(neid));
                	rowError.addParam(errorParam);
                	// 添加错误描述信息
                	rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, code2));
                	rowErrorList.add(rowError);
                }else{
                	allFailed = false;
                }
            }
        } catch (Exception e) {
            allSuccess = false;
        	TELogFactory.getNormalLogger().error("TEWDMEXCConvertNormalToSNCPBean.doConvertToSncp() fail!", e);
        }
		
	}
	
	// 获取对应的保护组交叉
    private Operation getAutoCreateExcOper(int sourceSlot, int sourcePort, int sourcePath, 
    		int sinkSlot, int sinkPort, int sinkPath, int oduflexSlot) {
    	// Builds one add-cross-connection operation at the level SERVICE_TYPE_ODU2, with paths
    	// converted to NE path IDs before they are written. Both reserved-byte parts are sent as
    	// String.valueOf(0xffff), which is "65535".
    	Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_NGWDM_ADD_XC");
    	sourcePath = TEWDMEXCUtil.convertPathIDNM2Ne(neid, sourceSlot, sourcePath);
    	sinkPath = TEWDMEXCUtil.convertPathIDNM2Ne(neid, sinkSlot, sinkPath);
    	
    	oper.getInput().setPartValue("srcSoltID", String.valueOf(sourceSlot));
        oper.getInput().setPartValue("srcPortNO", String.valueOf(sourcePort));
        oper.getInput().setPartValue("srcPathNO", String.valueOf(sourcePath));
        oper.getInput().setPartValue("srcReseredByte", String.valueOf(0xffff));
        oper.getInput().setPartValue("snkSoltID", String.valueOf(sinkSlot));
        oper.getInput().setPartValue("snkPortNO", String.valueOf(sinkPort));
        oper.getInput().setPartValue("snkPathNO", String.valueOf(sinkPath));
        oper.getInput().setPartValue("snkReseredByte", String.valueOf(0xffff));
        oper.getInput().setPartValue("level", String.valueOf(SERVICE_TYPE_ODU2));
        
        // oduflexslot is set only when the operation template defines that part.
        if (oper.getInput().getPart("oduflexslot") != null) {
        	// ODUFlex占用的时隙
        	oper.getInput().setPartValue("oduflexslot", String.valueOf(oduflexSlot));
        }
        
        return (Operation) oper.clone();
    }

    // 自动创建保护组的交叉
	private boolean doAutoCreateExc(int neID, PctInfo pctInfo, WorkObjectInfo workOjectInfo) {
		// Returns true when nothing needs creating, so callers treat "no work" as success.
		boolean blResult = true;
		// 仅对ODU1业务自动创建ODU2交叉
    	if (pctInfo.getPctServiceType() == SERVICE_TYPE_ODU1) {
    		ArrayList operListAutoExc = new ArrayList();
    		Operation oper = null;
    		int worksourceBoard = TEConfigurationDataMgr.getInstance()
                    .getBoardType(neID, workOjectInfo.getWorkSourceSlot());
                int worksinkBoard = TEConfigurationDataMgr.getInstance()
                    .getBoardType(neID, workOjectInfo.getWorkSinkSlot());
                int pctsourceBoard = TEConfigurationDataMgr.getInstance()
                    .getBoardType(neID, pctInfo.getPctSourceSlot());
    		
                // If both the work source and protect source boards are TN12NS2 or TN11ND2 types,
                // each source gets a cross-connection from port+20 to the port, both on path 1.
                // Otherwise, a qualifying work sink board gets one from the port to port+20. For
                // example, work source slot 3 and port 1 give the key "3-21-1:3-1-1".
                if (isAutoCreateBoard(worksourceBoard) && isAutoCreateBoard(pctsourceBoard)) {
                	String firstExcStr = workOjectInfo.getWorkSourceSlot() + "-" 
                		+ (workOjectInfo.getWorkSourcePort() + 20) + "-1:" 
                		+ workOjectInfo.getWorkSourceSlot() + "-" 
                		+ workOjectInfo.getWorkSourcePort()+ "-1";
                	
                	String secondExcStr = pctInfo.getPctSourceSlot() + "-" 
                		+ (pctInfo.getPctSourcePort() + 20)+ "-1:" 
                		+ pctInfo.getPctSourceSlot() + "-" 
                		+ pctInfo.getPctSourcePort() + "-1";
                	
                	// A cross-connection already listed in excOdu2AndNoFixed is not created again.
                	if (!this.excOdu2AndNoFixed.contains(firstExcStr)) {
                		oper = getAutoCreateExcOper(workOjectInfo.getWorkSourceSlot(), 
                				workOjectInfo.getWorkSourcePort() + 20, 1,
                				workOjectInfo.getWorkSourceSlot(), 
                				workOjectInfo.getWorkSourcePort(), 1,
                				pctInfo.getOduFlexSlot());
                		operListAutoExc.add(oper);
                	}
                	
                	if (!this.excOdu2AndNoFixed.contains(secondExcStr)) {
                		oper = getAutoCreateExcOper(pctInfo.getPctSourceSlot(), 
                				pctInfo.getPctSourcePort() + 20, 1,
                				pctInfo.getPctSourceSlot(), 
                				pctInfo.getPctSourcePort(), 1,
                				pctInfo.getOduFlexSlot());
                		operListAutoExc.add(oper.clone());
                	}
                    
                } else if (isAutoCreateBoard(worksinkBoard)) {
                	// In the sink case the direction is reversed: the key runs from port to
                	// port+20, for example slot 5 and port 2 give "5-2-1:5-22-1".
                	String firstExcStr = workOjectInfo.getWorkSinkSlot() + "-" 
                		+ workOjectInfo.getWorkSinkPort() + "-1:"
                		+ workOjectInfo.getWorkSinkSlot() + "-" 
                		+ (workOjectInfo.getWorkSinkPort() + 20)+ "-1";
                	
                	if (!this.excOdu2AndNoFixed.contains(firstExcStr)) {
                		oper = getAutoCreateExcOper(workOjectInfo.getWorkSinkSlot(), 
                				workOjectInfo.getWorkSinkPort(), 1,
                				workOjectInfo.getWorkSinkSlot(), 
                				workOjectInfo.getWorkSinkPort() + 20, 1,
                				pctInfo.getOduFlexSlot());
                		operListAutoExc.add(oper.clone());
                	}
                }
                
                if (!operListAutoExc.isEmpty()) {
                	// A transport failure sets the overall message and returns false.
                	// Per-operation faults of this batch are not read; only the verify code below
                	// is checked.
                	OperationResult result = TENECommMgr.getInstance().sendCommand(neID, operListAutoExc, 10);
                	if (result.retCode != 0) {
                    	rtnDatainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, result.retCode));
                        return false;
                    }
                	
                	int code2 = 0;
                	try {
                    	// VERIFY
	                	code2 = TENEListUtils.sendVerify(neID);
                    } catch (Exception e) {
                    	TELogFactory.getNormalLogger().error("TEWDMEXCConvertNormalToSNCPBean.doAutoCreateExc() fail!", e);
                	}
                    
                    if (code2 != 0) {
                    	TELogFactory.getNormalLogger().info(TEErrorResourceUtil.getErrCodeResWithDot(neID, code2));
                    	blResult = false;
                    }
                }
    	}
    	
    	return blResult;
	}
	
	/**
	 * True only for the two board types BOARD_TN12NS2 and BOARD_TN11ND2.
	 */
	public boolean isAutoCreateBoard(int boardType) {
		boolean isResult = false;
        if (boardType == BOARD_TN12NS2 
                || boardType == BOARD_TN11ND2) {
        	isResult = true;
        }
        
        return isResult;
	}

	@Override
	protected boolean isSingletonLog() {
		return true;
	}
	//写入日志, 组装日志描述信息
	public String getDetailInfo(RowParams[] rParamsArr) {
		StringBuffer operDesc = new StringBuffer(100);
		StringBuffer filePath = new StringBuffer(100);
		// The file name includes the current language from TESysManagerBean, so the labels follow
		// that language.
		filePath.append("ngwdm").append(File.separator)
					.append(TEPathManager.RESOURCE_PROFILE_PATH)
					.append("exc").append(File.separator)
					.append("wdmexcInfo_")
					.append(TESysManagerBean.getInstance().getlanguage())
					.append(".ini");
		TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);
		//工作业务
		operDesc.append(res.getString("workService"))
				.append(':')
				.append(res.getString("srcSlot"))
				.append(' ');
		String subrackName = TEBoardUtil.getSubrackNameFromSlot(neid,workOjectInfo.getWorkSourceSlot());
		// The subrack name and a '-' are prefixed only when the name is non-empty; otherwise just
		// the slot ID is written.
		if (!"".equals(subrackName)) {
			operDesc.append(subrackName).append('-');
		}
		operDesc.append(TEBoardUtil.getSlotIDFromSlot(neid,workOjectInfo.getWorkSourceSlot()))
				.append(',')
				.append(res.getString("srcPort"))
				.append(' ')
				.append(workOjectInfo.getWorkSourcePort())
				.append(',')
				.append(res.getString("srcPath"))
				.append(' ')
				.append(TEOTNModelShowPathMgr.getInstance().getOTNModelShowPath(workOjectInfo.getWorkSourcePath()))
				.append(',')
				.append(res.getString("snkSlot"))
				.append(' ');
		subrackName = TEBoardUtil.getSubrackNameFromSlot(neid,workOjectInfo.getWorkSinkSlot());
		if (!"".equals(subrackName)) {
			operDesc.append(subrackName).append('-');
		}
		operDesc.append(TEBoardUtil.getSlotIDFromSlot(neid,workOjectInfo.getWorkSinkSlot()))
				.append(',')
				.append(res.getString("snkPort"))
				.append(' ')
				.append(workOjectInfo.getWorkSinkPort())
				.append(',')
				.append(res.getString("snkPath"))
				.append(' ')
				.append(TEOTNModelShowPathMgr.getInstance().getOTNModelShowPath(workOjectInfo.getWorkSinkPath()))
				.append(';');
		//保护业务
		operDesc.append(res.getString("protectService"))
				.append(':')
				.append(res.getString("srcSlot"))
				.append(' ');
		subrackName = TEBoardUtil.getSubrackNameFromSlot(neid,pctInfo.getPctSourceSlot());
		if (!"".equals(subrackName)) {
			operDesc.append(subrackName).append('-');
		}
		operDesc.append(TEBoardUtil.getSlotIDFromSlot(neid,pctInfo.getPctSourceSlot()))
				.append(',')
				.append(res.getString("srcPort"))
				.append(' ')
				.append(pctInfo.getPctSourcePort())	
				.append(',')
				.append(res.getString("srcPath"))
				.append(' ')
				.append(TEOTNModelShowPathMgr.getInstance().getOTNModelShowPath(pctInfo.getPctSourcePath()));
		
		return operDesc.toString();
	}
}
