/*
 * Handles a request to modify one board port. It reads slot, port, signal type and speed from the
 * first input row, works out the abstract port ID and a port type, and sends one modify command to
 * the NE. If the board supports it, it then sends wavelength-module operations for laser type and
 * wavelength. It merges both outcomes into one error message on the shared output and lists the
 * collected device error codes as per-row sub-errors. performBussinessProcess sets the fields
 * neID, slotID, output and errCodeList, and the helpers read them, so the helpers depend on that
 * method running first.
 */
package com.huawei.trans.cpportmgr.httpfunc.bd05boardgrah;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.xmlinterpreter.SDXMLInterpreterMgr;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.jni.dbservice.bean.TEGeneralKeyValue;
import com.huawei.nglct.db.jni.dbservice.bean.TEGeneralValue;
import com.huawei.nglct.db.jni.dbservice.bean.TEGnlValueElement;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEQueryPortForDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.nglct.nemgr.f_interface.bscfg.port.AsnModifyPortReq;
import com.huawei.nglct.nemgr.f_interface.bscfg.port.AsnReplacePort;
import com.huawei.nglct.util.convertor.IPAddressUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.collections.impl.list.mutable.primitive.IntArrayList;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 修改端口
 */
public class TEModifyPortOnInter implements TENEMgrInterface {

	/**
	 * Used for failures while building database values; sendWaveModule logs through TELogFactory
	 * instead.
	 */
	private static final Logger LOGGER = LoggerFactory.getLogger(TEModifyPortOnInter.class);
    /**
     * Result returned to the caller. The error message is set after the modify command, may be
     * overwritten by dealErrorInfo, and gets fresh business params from constructError.
     */
    private Datainterface output = new Datainterface();
    /**
     * Distinct device error codes from the modify response and from failed wave-module operations,
     * kept in arrival order. The list is never cleared, so codes from earlier calls on the same
     * instance stay in it.
     */
    private ArrayList<Object> errCodeList = new ArrayList<Object>();
    /**
     * Both stay -1 until performBussinessProcess assigns them from its arguments and the input
     * row.
     */
    private int neID = -1;
    private int slotID = -1;

    private static final int EPORT = 0;
	/**
	 * Port number that, together with port 1, enables SDH special handling when the board
	 * attribute allows it.
	 */
	private static final int REALEPORT = 2;

    /**
     * Board sub-type value from queryBoardMode that forces the SDH port type for ports 1 and 2.
     */
    private static final int SDH_MODE = 173;
    private static final int SINGAL_TYPE_SDH_OPTICAL_PORT = 1;
    private static final int SINGAL_TYPE_CLIENT_BLANK_OPTICAL = 6;
    /**
     * Port type codes written to portInfoExt.portType. PORTTYPE_SDH is also compared with the
     * configured port type.
     */
    private static final int PORTTYPE_SDH = 256;
    private static final int PORTTYPE_SDH_ODU1 = 265;
    private static final int PORTTYPE_WDM = 769;
    
    /**
     * No operation-log entry is requested for this function.
     */
    public boolean isNeedOperationlog() {
        return false;
    }
    
    /**
     * Runs the modify command, then the optional wave-module commands, then merges their error
     * outcomes. Only row 0 of the input is read. slotID, portID, portType, speedLevel and user
     * must be numeric strings, or parseInt throws NumberFormatException.
     */
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
                                                    Datainterface memeryData, String user, String ipAddress) {
        neID = neid;
        // The string address is converted to an int because TEBD05FInterUtil.sendCommand takes it
        // in that form.
        int ipAddr = IPAddressUtil.convertIPStrToInt(ipAddress);
        
        RowParams rParams = inputData.getBussinessParams().getRowParams()[0];
        slotID = Integer.parseInt(rParams.getParam("slotID").getValue());

        AsnModifyPortReq req = new AsnModifyPortReq();

        req.userID = Integer.parseInt(user);
        req.neID = neID;
        req.slotID = slotID;
        AsnReplacePort portInfoExt = new AsnReplacePort();
        int portNo = Integer.parseInt(rParams.getParam("portID").getValue());
        // 是否支持SDH单板特殊处理
        boolean isSuppportSDHSpecialProcess = TESpecialAttrMgr.getInstance().isCPSupport(
                neid, slotID, "TE_FUNC_CFG_PATH_GRAPH", "PORT_ATTR_PATH_GRAPH_PORTTYPE_SPECIALHANDLE");
        int boardMode = 0;
        // The NE is queried for the board sub-type only on the special path. Elsewhere boardMode
        // stays 0, which can never match SDH_MODE in the port-type choice below.
        if (isSuppportSDHSpecialProcess && (portNo == 1 || portNo == REALEPORT)) {
        	boardMode = queryBoardMode(neID, slotID);
        	int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neID, slotID);
        	req.portID = TEQueryPortForDataMgr.getBoardAbstractPortID(neID, boardType, portNo, boardMode);
		}else{
			req.portID = TEQueryPortForDataMgr.getBoardAbstractPortID(neID, 
					TEConfigurationDataMgr.getInstance().getBoardType(neID, slotID), portNo);
		}
        int tempSgType = Integer.parseInt(rParams.getParam("portType").getValue());
        portInfoExt.signalType = tempSgType;
        int portType = TEConfigurationDataMgr.getInstance().getPortType(neID,
                TEConfigurationDataMgr.getInstance().getBoardType(neID, slotID), portNo);
        if (TEQueryPortForDataMgr.getCNEMgrDomainType(neID) == 3 && portType == 1798) {
        	portInfoExt.signalType = tempSgType;
        }

        portInfoExt.interfaceLevel = Integer.parseInt(rParams.getParam("speedLevel").getValue());
        // The port type is chosen by the first rule that matches. A board-level attribute value
        // wins. Next, a special-path port whose board mode is 173 gets 256. A configured type of
        // 256 gets 256 with signal 1 and 265 with signal 6. Everything else gets 769. Example:
        // board attribute off, port 3, configured type 256, signal 6 → 265.
        if (TESpecialAttrMgr.getInstance().
        	isCPSupport(neID, slotID, "TE_FUNC_CFG_NE_ATTRIB", "SUPPORT_GETPORTTYPE_BYBOARD")) {
        	portInfoExt.portType = TESpecialAttrMgr.getInstance().
        		getCPAttrIntValue(neID, slotID, "TE_FUNC_CFG_NE_ATTRIB", "SUPPORT_GETPORTTYPE_BYBOARD");
		} else if(isSuppportSDHSpecialProcess && (portNo == 1 || portNo == REALEPORT) && SDH_MODE == boardMode ){
			portInfoExt.portType = PORTTYPE_SDH;
		} else if (portType == PORTTYPE_SDH && portInfoExt.signalType == SINGAL_TYPE_SDH_OPTICAL_PORT) {
			portInfoExt.portType = PORTTYPE_SDH;
		} else if (portType == PORTTYPE_SDH && portInfoExt.signalType == SINGAL_TYPE_CLIENT_BLANK_OPTICAL) {
			portInfoExt.portType = PORTTYPE_SDH_ODU1;
		} else {
			portInfoExt.portType = PORTTYPE_WDM;
		}
        req.replacePort = portInfoExt;
        AsnSingleReturn rsp = new AsnSingleReturn();
        // A result of 0 means the command reached the NE, and the device's reply is then held in
        // rsp.
        int result = TEBD05FInterUtil.sendCommand(neID, ipAddr, req, rsp, 2175102, 120);            
        ErrorMessage errorMessage = null;
        // If the command was sent and the device succeeded, the message is built for code 0. If
        // the device failed, its code is recorded once and its message used. If sending failed,
        // the message for code 2 is used.
        if (result == 0) {
		    // 命令发送成功
			if (!rsp.isSuccess) {
				// 记录错误码
				if(!errCodeList.contains(rsp.getRetCode())){
					errCodeList.add(rsp.getRetCode());
				}
				errorMessage = TEErrorResourceUtil.getErrorMessage(neID, rsp.getRetCode());
			} else {
				//未发生错误
				errorMessage = TEErrorResourceUtil.getErrorMessage(neID, result);
			}           
        } else {
       	    // 命令发送失败
        	errorMessage = TEErrorResourceUtil.getErrorMessage(neID, 2);
		}
        output.setErrorMessage(errorMessage);
        
        // Runs whether or not the modify command succeeded. It returns -1 when no wave-module
        // command was sent.
        int retCode = sendWaveModule(neid, rParams);
        
        
        dealErrorInfo(retCode, rParams);
        
        return output;
    }
    
    /**
     * Combines the modify outcome, read back from output, with the wave-module code. If the wave
     * code is -1, nothing changes and no sub-errors are built, even when the modify failed. Both 0
     * leaves the result unchanged. Modify 0 with a nonzero wave code gives 1. A failed modify with
     * wave code 2 gives 2; with wave code 0 or 1 it gives 1. Every case except -1 and both-0 then
     * builds sub-errors.
     */
    private void dealErrorInfo(int retCode, RowParams rParams) {
    	// -1 表示未下发波长模块命令
    	if(-1 == retCode){
    		return;
    	}
    	int preErroCode = Integer.parseInt(output.getErrorMessage().getErrorcode()); 
    	if(preErroCode == 0){
    		if(retCode == 0){
    			return;
    		}else{
    			ErrorMessage errorMessage = TEErrorResourceUtil.getErrorMessage(neID, 1);
    			output.setErrorMessage(errorMessage);
    		}
    	}else{
    		if(retCode == 2){
    			// 总的失败
    			ErrorMessage errorMessage = TEErrorResourceUtil.getErrorMessage(neID, 2);
    			output.setErrorMessage(errorMessage);
    		}else{
    			ErrorMessage errorMessage = TEErrorResourceUtil.getErrorMessage(neID, 1);
    			output.setErrorMessage(errorMessage);
    		}
    	}
    	// 构造子错误信息
    	constructError(neID, rParams);
    }
    /**
	 * 构造子错误信息
	 */
	private void constructError(int neid, RowParams rParams) {
		
		// Replaces any business params on output with a new set, then adds one RowParams per
		// recorded code. Each row holds the code, its text, and the NE name, NE ID, slot, board
		// name and requested port. With an empty errCodeList the params stay empty.
		TENE neObj = TENEListMgr.getInstance().getNE(neid);
		output.setBussinessParams(new BussinessParams());
		for (int i = 0; i < errCodeList.size(); i++) {

			RowErrors rowError = new RowErrors();
			ErrorMessage errorMessage = new ErrorMessage();
			Param neparam = null;
			errorMessage.setErrorcode(String.valueOf(errCodeList.get(i)));
			errorMessage.setErrorinfo(TEErrorResourceUtil.getErrCodeResWithDot(Integer.parseInt(String
			    .valueOf(errCodeList.get(i)))));
			rowError.setErrorMessage(errorMessage);
			
			neparam = new Param("nename", neObj.getNEName());
			rowError.addParam(neparam);
			Param neidparam = new Param("neid", String.valueOf(neid));
			rowError.addParam(neidparam); 
			Param slotparam = new Param("slotID", String.valueOf(slotID));
			rowError.addParam(slotparam);
			Param boardnmparam = new Param("boardname",
			    TEConfigurationDataMgr.getInstance().getBoardName(neid, slotID));
			rowError.addParam(boardnmparam);
			Param ptparam = new Param("portID", rParams.getParam("portID").getValue());
			rowError.addParam(ptparam);
			
			RowParams rowParam = new RowParams();
			
			rowParam.addRowErrors(rowError);
			output.getBussinessParams().addRowParams(rowParam);
		}
	}
    /**
     * Returns -1 if the board lacks the wave-module attribute or no operation was queued. It
     * returns 0 when every operation succeeded, and only then persists the values. It returns 1 on
     * partial success, and 2 when none succeeded or the batch send failed. Exceptions are logged,
     * and the retCode reached so far is returned.
     */
    private int sendWaveModule(int neid,RowParams rParams){
    	
    	int retCode = -1;
    	if (!TESpecialAttrMgr.getInstance().isCPSupport(neid, slotID,
    			"TE_FUNC_CFG_PATH_GRAPH", "ATTR_OTN_ISSUPPORT_WAVEMODULECAP")) {
    		return retCode;
		}
    	try {
			ArrayList<Operation> operationList = new ArrayList<Operation>();
			//OTN模块
			if(rParams.getParam("W32PORT_ATTR_OTN_LSRTYPE")!=null){
				
				// The laser-type operation is queued only if the input row has the parameter and
				// the factory returns an operation.
				Operation oper = TECreateObjectFactory.getOperation(neID, "NSCMD_SET_LOGIC_LSR");
				
				if (null != oper) {
					oper.getInput().setPartValue("slotID", String.valueOf(slotID));
					oper.getInput().setPartValue("portID", rParams.getParam("portID").getValue());
					oper.getInput().setPartValue("W32PORT_ATTR_OTN_LSRTYPE",rParams.getParam("W32PORT_ATTR_OTN_LSRTYPE").getValue());
					operationList.add(oper);
				}
				
			}
			
			//波长设置
			if(rParams.getParam("waveno") != null){
				String tempVal = rParams.getParam("waveno").getValue();
				Operation oper = TECreateObjectFactory.getOperation(neID,"NSCMD_CFG_SET_LOGICWAVELEN");
				
				// The wavelength read from the NE takes priority over the requested waveno. The
				// request value is used only when getWaveNo returns null.
				String waveLen = getWaveNo(slotID,Integer.parseInt(rParams.getParam("portID").getValue()));
				if(null!=oper){
					oper.getInput().setPartValue("slotID", String.valueOf(slotID));
					oper.getInput().setPartValue("portID", rParams.getParam("portID").getValue());
					
					if(null!=waveLen){
						oper.getInput().setPartValue("waveno", waveLen);
					}else{
						oper.getInput().setPartValue("waveno",tempVal);
					}
					
				}
				operationList.add(oper);
			}
			
			//逻辑端口
			if (!operationList.isEmpty()) {
				// A nonzero batch result means no per-operation outcome is available, so the whole
				// step counts as failed (2).
				int result = TENECommMgr.getInstance().sendCommand(neID, operationList, 20).retCode;
				// 命令发送成功
				if (0 == result) {
					boolean allSucFlag = true;
					boolean partSucFlag = false;
					// An operation counts as successful when its first output's first fault code
					// is "0". Example: laser op fails with code "5" and wave op returns "0": "5"
					// is recorded, allSucFlag becomes false and partSucFlag true, so retCode is 1.
					for(Operation op : operationList){
						if (!op.getOutput(0).getFault(0).getCode().equals("0")) {
							// 记录错误码
							if(null != op.getOutput(0).getFault(0).getCode() && !errCodeList.contains(op.getOutput(0).getFault(0).getCode())){
								errCodeList.add(op.getOutput(0).getFault(0).getCode());
							}
							allSucFlag = false;
						}else{
							// 未发生错误
							partSucFlag = true;
						}
					}
					if(allSucFlag == false && partSucFlag == false) {
						retCode = 2;
					}else if(allSucFlag == false && partSucFlag) {
						retCode = 1;
					}else {
						retCode = 0;
						saveGnlValueToDB(operationList);
					}
					
				} else {
					retCode = 2;
				}
			}
    	} catch (Exception e) {
			TELogFactory.getNormalLogger().error("sendWaveModule() failed!", e);
		}
		return retCode;
    } 
    
    /**
     * Builds one database element per operation. Each element is keyed by the object ID list
     * [61443, neID, slot, abstract port], plus an attribute chosen by which input part is set. If
     * both lsrType and waveno were present, waveno would win because it is applied last. If an
     * element fails to build, it is logged and skipped, and the DAO is called only when at least
     * one element exists.
     */
    protected void saveGnlValueToDB(List<Operation> operationList) {
    	List<TEGnlValueElement> elements = new ArrayList<TEGnlValueElement>(operationList.size());
    	for (Operation operation : operationList) {
        	try {
	        	int slotId = Integer.parseInt(operation.getInput().getPartValue("slotID"));
	            int portId = Integer.parseInt(operation.getInput().getPartValue("portID"));
				// Converts the port number to the abstract ID using the same three-argument lookup
				// as the non-special path in performBussinessProcess.
				portId = TEQueryPortForDataMgr.getBoardAbstractPortID(neID, 
		    			TEConfigurationDataMgr.getInstance().getBoardType(neID, slotID), portId);
				
	            TEGnlValueElement element = new TEGnlValueElement();
	            TEGeneralKeyValue key = new TEGeneralKeyValue();
	            TEGeneralValue value = new TEGeneralValue();
	            IntArrayList objList = new IntArrayList();
	            objList.add(61443);// TE_OBJTYPE_PORT = 0XF003
	            objList.add(neID);// NE_ID
	            objList.add(slotId);// slotID
	            objList.add(portId);// port_toIndex
	            key.setTeObjectID(objList.toArray());
	            String lsrType = operation.getInput().getPartValue("W32PORT_ATTR_OTN_LSRTYPE");
	            String waveno = operation.getInput().getPartValue("waveno");
	            if(lsrType != null){
	            	key.setAttrID(SDXMLInterpreterMgr.getInstance().getMacroValueByName("W32PORT_ATTR_LOGICLSR"));
	            	value.setiValue(Integer.parseInt(lsrType));
	            }
	            if(waveno != null){
	            	key.setAttrID(SDXMLInterpreterMgr.getInstance().getMacroValueByName("W32PORT_ATTR_LOGICWDMTYPE"));
	            	value.setiValue(Integer.parseInt(waveno));
	            }
	            element.setGnlKeyValue(key);
	            element.setGnlValue(value);
	            elements.add(element);
        	} catch (Exception ex) {
        		LOGGER.error("Failed to create Gnl Value.",ex);
        	}
        }
        if (!elements.isEmpty()) {
        	TECommonDaoService.saveGnlValueToDB(elements);
        }
    }
    
    /**
     * Asks the NE for the configured wavelength of the given slot and port, using the instance's
     * neID. It returns the W32PORT_ATTR_CFGWAVELENTYPE output value when the send result is 0 and
     * the fault code is "0". It returns null when the operation cannot be created, the send fails
     * or the device reports a fault.
     */
    public String getWaveNo(int slot,int port){
    	
    	Operation oper = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_GET_WAVELEN_EX");
    	List<Operation> operList = new ArrayList<Operation>();
    	if(null != oper){
    		Input input = oper.getInput();
    		Part part = input.getPart("slotid");
    		part.setValue(String.valueOf(slot));
    		part = input.getPart("port");
    		part.setValue(String.valueOf(port));
    		operList.add(oper);
    		
    	}
    	if(!operList.isEmpty()){
    		int result = TENECommMgr.getInstance().sendCommand(neID, operList, 20).retCode;
    		if(0 == result){
    			Operation temOper = operList.get(0);
    			if (temOper.getOutput(0).getFault(0).getCode().equals("0")) {
    				String waveType = temOper.getOutput(0).getPartValue("W32BRD_ATTR_CFGWDMTYPE");
    				String waveNo = temOper.getOutput(0).getPartValue("W32PORT_ATTR_CFGWAVELENTYPE");
    				if(waveType.equals(waveType))
    				return waveNo;
    			}
    		}
    	}
    	return null;
    }
    
    
    /**
	 * 查询单板子类型
	 */
    public static int queryBoardMode(int neId, int slotId) {
    	
		// Static, so it uses no instance state. It returns the W32BD_ATTR_SUBBDTYPE value, or 0
		// when the operation is unavailable, the send fails or the device fault code is nonzero. A
		// non-numeric fault code or sub-type throws NumberFormatException to the caller.
		Operation oper = TECreateObjectFactory.getOperation(neId, "NSCMD_CFG_GET_SUBBDTYPE");
		if (null != oper) {
			ArrayList<Operation> operationList = new ArrayList<Operation>();
			oper.getInput().setPartValue("slotid", String.valueOf(slotId));
			operationList.add(oper);
			// 发送命令
			int result = TENECommMgr.getInstance().sendCommand(neId, operationList, 10).retCode;
			if (0 == result) {
				oper = operationList.get(0);
				Output output = oper.getOutput(0);
				result = Integer.parseInt(output.getFault(0).getCode());
				if (0 == result) {
					return Integer.parseInt(output.getPartValue("W32BD_ATTR_SUBBDTYPE"));
				}
			}
		}
		return 0;
	}
}
