/*
 * Reads, creates and deletes logical ports on one board of a network element, and converts port
 * type and speed level codes between the element's values and those of the ASN.1 requests. Reading
 * uses one query operation. Adding and deleting take one of two paths, chosen by the system
 * manager's integrated status. Outside integrated status, a batch of cloned command operations
 * goes through the communication facade and each output's fault code is checked. In integrated
 * status, one ASN.1 request carrying absolute port IDs goes through sendCommand, which first
 * obtains a process ID. Every add, delete and read returns 0 on success or the first nonzero code
 * it meets.
 */
package com.huawei.nglct.nemgr.rtn.cpri;

import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.core.mdp.TEASN1CommMgr;
import com.huawei.nglct.core.neproxy.TEProcID;
import com.huawei.nglct.nelist.TENECommMgrFacade;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEPort;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnDelCPPortReq;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnDelCPPortRsp;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnPortInfoExt;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnPortResult;
import com.huawei.nglct.nemgr.f_interface.bscfg.port.AsnCreateCPPortReq;
import com.huawei.nglct.nemgr.f_interface.bscfg.port.AsnCreateCPPortRsp;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import net.quarania.fstru.FStruct;

public class TECpriModeUtility {
	/**
	 * getPortTypeByMode tests these with endsWith, so any mode string ending in "1" is CPRI and
	 * any ending in "3" is OBSAI.
	 */
	public static final String MODE_CPRI="1";
	public static final String MODE_NONE_CPRI="2";
	public static final String MODE_OBSAI="3";
	public static final int PORT_NO_CPRI = 3;

	/**
	 * Port types as the element reports them; convertPortType turns 30 into 1806 and 31 into 1807
	 * for the ASN.1 request.
	 */
	public static final int  PORT_TYPE_CPRI = 30;
	public static final int  PORT_TYPE_OBSAI = 31;
	//非CPRI/OBSAI模式下单板上报的接口类型
	public static final int  PORT_TYPE_SDHOP = 1; 
	//南北向ETH口，统一为1799
	public static final int PORTTYPE_PTN_ETH = 1799;
	//CPRI 南向ETH口
	public static final int PORTTYPE_PTN_ETH_CPRI = 1806;
	 
	//OBSAI 南向ETH口
	public static final int PORTTYPE_PTN_ETH_OBSAI = 1807;
	
	//高两位：00(CPRI)；01(以太网口)
	public static final int  IL_ETH_1250M = 0x4009;
	/**
	 * Each IL_ value is what convertPortLevel returns for the matching NE_ or CPRI_ level below;
	 * e.g. NE_ETH_2500M_COMPRESS (133) becomes IL_ETH_2500M_COMPRESS (0x401A).
	 */
	public static final int  IL_ETH_2500M = 0x400A;
	public static final int  IL_ETH_1250M_TRANSPARENT = 0x4017;
	public static final int  IL_ETH_1250M_COMPRESS = 0x4018;
	public static final int  IL_ETH_2500M_TRANSPARENT = 0x4019;
	public static final int  IL_ETH_2500M_COMPRESS = 0x401A;
	public static final int  IL_ETH_3000M_TRANSPARENT = 0x401B;
	public static final int  IL_ETH_3000M_COMPRESS = 0x401C;
	public static final int  IL_ETH_5000M_TRANSPARENT = 0x401D;
	public static final int  IL_ETH_5000M_COMPRESS = 0x401E;
	public static final int  IL_ETH_6000M_TRANSPARENT = 0x401F;
	public static final int  IL_ETH_6000M_COMPRESS = 0x4020;
	public static final int  IL_ETH_10000M_TRANSPARENT = 0x4021;
	public static final int  IL_ETH_10000M_COMPRESS = 0x4022;
	public static final int  IL_OBSAI_1P5 = 0x4023;
	public static final int  IL_OBSAI_3G = 0x4024;
	
	/**
	 * Speed levels as carried in a TEPort's level; 128 to 143 are the inputs convertPortLevel
	 * maps, and any other value passes through unchanged.
	 */
	public static final int  CPRI_SPEEDLEVEL_125G = 128;          
	public static final int  CPRI_SPEEDLEVEL_250G = 129; 

	public static final int  NE_ETH_1250M_TRANSPARENT = 130;
	public static final int  NE_ETH_1250M_COMPRESS = 131;
	public static final int  NE_ETH_2500M_TRANSPARENT = 132;
	public static final int  NE_ETH_2500M_COMPRESS = 133;
	public static final int  NE_ETH_3000M_TRANSPARENT = 134;
	public static final int  NE_ETH_3000M_COMPRESS = 135;
	public static final int  NE_ETH_5000M_TRANSPARENT = 136;
	public static final int  NE_ETH_5000M_COMPRESS = 137;
	public static final int  NE_ETH_6000M_TRANSPARENT = 138;
	public static final int  NE_ETH_6000M_COMPRESS = 139;
	public static final int  NE_ETH_10000M_TRANSPARENT = 140;
	public static final int  NE_ETH_10000M_COMPRESS = 141;
	public static final int  NE_ETH_OBSAI_1P5 = 142;
	public static final int  NE_ETH_OBSAI_3G = 143;
	
	/**
	 * Command codes passed as the last argument of sendCommand by the ASN.1 delete and add paths.
	 */
	public static final int TECMDCODE_DEL_PORT=2105370;
	public static final int TECMDCODE_ADD_PORT=2105369;
		 
	/**
	 * Sends one query for the slot and appends a TEPort to the caller's list for each output whose
	 * fault code is "0". Outputs with any other code are skipped. If the send itself fails, its
	 * code is returned and the list is left as it was.
	 */
	public static int getLogicPortListFromNE(int neid, int slotid, List<TEPort> portList) {
		Operation operation =TECreateObjectFactory.getOperation(neid,
				"NSCMD_CFG_SUBBD_GET_PORT_WBID");

		Input input = operation.getInput();
		input.getPart("slotid").setValue(
				String.valueOf(slotid));
		input.getPart("subslotid").setValue(
				String.valueOf(255));
		input.getPart("port").setValue(
				String.valueOf(0));
		ArrayList<Operation> operations = new ArrayList<Operation>();
		operations.add(operation);
		OperationResult ret = TENECommMgrFacade.getInstance().sendCommand(neid,
				operations,
				TESysManagerBean.getInstance().getExplorerBeanTimeout());

		int result = ret.retCode;
		if (result != 0) return ret.retCode;

		Output output = null;
		TEPort tePort = null;
		int size =operation.getOutputCount();
		for(int i =0; i< size;i++){
			output = operation.getOutput(i);
			// Calling equals on the literal keeps a null fault code from throwing; it simply
			// counts as a failed output.
			if("0".equals(output.getFault(0).getCode())) {
				// Integer.valueOf throws NumberFormatException if the port, type or level part is
				// missing or not a number.
				int portNo =Integer.valueOf(output.getPartValue("port"));
				int portType= Integer.valueOf(output.getPartValue("ATTR_ETHOVERPTN_LOGIC_PORTTYPE"));
				int speedLevel = Integer.valueOf(output.getPartValue("speedLevel"));
				tePort= new  TEPort(neid,slotid, portNo, portType, speedLevel);
				portList.add(tePort);
			}
		}
		return 0;
	}

	/**
	 * Chooses the ASN.1 path when the system is in integrated status and the operation batch
	 * otherwise; the caller gets that path's code unchanged.
	 */
	public static int addLogicPortList(int neid, int slotid, List<TEPort> portList) {
		int result =0;

		if (!TESysManagerBean.getInstance().isIntegratedStatus()) {

			result =addLogicPortListOnS(neid,  slotid,  portList); 

		} else {
			//on I use ASN.1
			result = addLogicPortListOnI(neid,  slotid,  portList); 

		}
		return result;

	}

	/**
	 * An empty list returns 0 without sending anything. Each port reuses one template operation,
	 * with slot, subslot 255, port number, type and level, and a clone is queued for it.
	 */
	public static int addLogicPortListOnS(int neid, int slotid, List<TEPort> portList) {
		int result =0;
		if (portList.isEmpty()) return result;

		ArrayList<Operation> operations = new ArrayList<Operation>(portList.size());
		Operation operation =TECreateObjectFactory.getOperation(neid,
				"NSCMD_CFG_SUBBD_ADD_PORT_WBID");

		for(TEPort port:portList){
			//fill one port addInfo into a Operation.
			Input input = operation.getInput();
			input.getPart("slotID").setValue(
					String.valueOf(slotid));
			input.getPart("subslotid").setValue(
					String.valueOf(255));
			input.getPart("portID").setValue(
					String.valueOf(port.getPortNo()));
			input.getPart("portType").setValue(
					String.valueOf(port.getPortType()));

			input.getPart("speedLevel").setValue(
					String.valueOf(port.getLevel()));
			// The clone is what keeps each queued operation distinct; adding the template itself
			// would leave every entry as one object holding the last port's values.
			operations.add((Operation) operation.clone());
		}

		OperationResult ret = TENECommMgrFacade.getInstance().sendCommand(neid,
				operations,
				TESysManagerBean.getInstance().getExplorerBeanTimeout());

		result = ret.retCode;
		// A failed send is reported before any output is examined.
		if (result != 0) return ret.retCode;

		Output output = null;
		for(Operation oper:operations){
			int size =oper.getOutputCount();
			for(int i =0; i< size;i++){
				output = oper.getOutput(i);
				// Outputs are scanned in list order, and the first nonzero fault code is returned
				// at once, leaving later outputs unchecked.
				int faultCode = Integer.valueOf(output.getFault(0).getCode());
				if(faultCode != 0) return faultCode;
			}
		}
		return 0;
	}

	/**
	 * Builds one create request, with user 0, the element and the slot, holding one entry per
	 * port. Port numbers are converted to absolute IDs, and types and levels are converted for the
	 * request. An empty list returns 0 without sending.
	 */
	public static int addLogicPortListOnI(int neid, int slotid, List<TEPort> portList) {
		int result =0;
		if (portList.isEmpty()) return result;

		//send ASN.1 cmd
		AsnCreateCPPortReq req = new AsnCreateCPPortReq();
		req.userID = BigInteger.valueOf(0);
		req.neID = BigInteger.valueOf(neid);
		req.slotID = BigInteger.valueOf(slotid);

		AsnPortInfoExt portInfo = null;
		for(TEPort port : portList) {
			portInfo = new AsnPortInfoExt();
			// Converts the board-relative port number to the absolute ID the request carries; the
			// first argument is fixed at 16.
			int absolutePortID = TEConfigurationDataMgr.getAbsolutPort(16, port.getPortNo()); //对应请求VO类AsnPortInfoExt的portID
			portInfo.portID = absolutePortID;
			portInfo.portType = convertPortType(port.getPortType());
			portInfo.ifLevel = convertPortLevel(port.getLevel());
			//如果没取到PortAddibleType，默认为1，对应AsnPortInfoExt的addibleType
			if (port.getPortAddibleType() == -1){
				port.setPortAddibleType(1);
			}
			portInfo.addibleType=port.getPortAddibleType();
			
			req.portInfoList.add(portInfo);
		}

		AsnCreateCPPortRsp rsp = new AsnCreateCPPortRsp();

		result = sendCommand(neid, req, rsp,TECMDCODE_ADD_PORT);
		// The response is read only if the send returned 0. When it reports failure, the code of
		// the first failDetail entry is returned. If that list is empty, the result stays 0.
		if(result == 0) {
			if(!rsp.result.isSuccess) {
				for(Object element : rsp.addPortfailDetail) {
					AsnPortResult portresult = (AsnPortResult)element;
					result = portresult.result.retCode.intValue();
					break;
				}
			}
		}
		return result;
	}	
	

	
	 /**
	  * Same dispatch as addLogicPortList, for deletion.
	  */
	 public static int delLogicPortList(int neid, int slotid, List<TEPort> portList) {
			int result =0;

			if (!TESysManagerBean.getInstance().isIntegratedStatus()) {

				result =delLogicPortListOnS(neid,  slotid,  portList); 

			} else {
				//on I use ASN.1
				result = delLogicPortListOnI(neid,  slotid,  portList); 

			}
			return result;

		}

		/**
		 * Same flow as addLogicPortListOnS, except that each queued operation carries only slot,
		 * subslot 255 and port number, and its fault codes are checked the same way.
		 */
		public static int delLogicPortListOnS(int neid, int slotid, List<TEPort> portList) {
			int result =0;
			if (portList.isEmpty()) return result;

			ArrayList<Operation> operations = new ArrayList<Operation>(portList.size());
			Operation operation =TECreateObjectFactory.getOperation(neid,
					"NSCMD_CFG_SUBBD_DEL_PORT_WBID");

			for(TEPort port:portList){
				//fill one port delInfo into a Operation.
				Input input = operation.getInput();
				input.getPart("slotID").setValue(
						String.valueOf(slotid));
				input.getPart("subslotid").setValue(
						String.valueOf(255));
				input.getPart("portID").setValue(
						String.valueOf(port.getPortNo()));

				// Cloning keeps one distinct operation per port, as on the add path.
				operations.add((Operation) operation.clone());
			}

			OperationResult ret = TENECommMgrFacade.getInstance().sendCommand(neid,
					operations,
					TESysManagerBean.getInstance().getExplorerBeanTimeout());

			result = ret.retCode;
			if (result != 0) return ret.retCode;

			Output output = null;
			for(Operation oper:operations){
				int size =oper.getOutputCount();
				for(int i =0; i< size;i++){
					output = oper.getOutput(i);
					// Returns the first nonzero fault code found in any output of any operation.
					int faultCode = Integer.valueOf(output.getFault(0).getCode());
					if(faultCode != 0) return faultCode;
				}
			}
			return 0;
		}

		/**
		 * All ports go into one delete request under a single slot, with port numbers converted to
		 * absolute IDs as on the add path. An empty list returns 0 without sending.
		 */
		public static int delLogicPortListOnI(int neid, int slotid, List<TEPort> portList) {
			int result =0;
			if (portList.isEmpty()) return result;

			//send ASN.1 cmd
			AsnDelCPPortReq req = new AsnDelCPPortReq();
			req.userID = BigInteger.valueOf(0);
			req.neID = BigInteger.valueOf(neid);
	
			req.portInfo.slotID = slotid;
		
			for(TEPort port : portList) {	
				int absolutePortID = TEConfigurationDataMgr.getAbsolutPort(16, port.getPortNo());
				req.portInfo.portIDList.add(absolutePortID);
			}
			// Logs the request's own text form; sendCommand logs it again in ASN.1 form.
			TELogFactory.getInterfaceLogger().debug(req.toString());
			AsnDelCPPortRsp rsp = new AsnDelCPPortRsp();

			result = sendCommand(neid, req, rsp,TECMDCODE_DEL_PORT);
			if(result == 0) {
				if(!rsp.result.isSuccess) {
					// Same rule as the add path: a failed response yields the first failDetail
					// entry's code, or 0 if that list is empty.
					for(Object element : rsp.failDetail) {
						AsnPortResult portresult = (AsnPortResult)element;
						result = portresult.result.retCode.intValue();
						break;
					}
				}
			}
			return result;
		}	

		
		/**
		 * Gets the process ID for the element first. If that fails, the error is logged and its
		 * code is returned without sending. Otherwise the request and response are logged around
		 * the send, and the send's code is returned. Callers read rsp only when this returns 0.
		 */
		public static int sendCommand(int neid, FStruct req, FStruct rsp, int command) {
		int result = 0;
		TEProcID procID = new TEProcID();
		result = TEASN1CommMgr.getProcID(neid,procID);
		if(result == 0 ){
			
			TELogFactory.getInterfaceLogger().debug(TEAsn1Util.getAsn1String(req));
		 	result = TEASN1CommMgr.sendCommand(procID, req, rsp, command);				
		 	TELogFactory.getInterfaceLogger().debug(TEAsn1Util.getAsn1String(rsp));
					    
		}else{
			TELogFactory.getInterfaceLogger().info("get Proc ID Failed!result->"+ result);
		}
		return result;
	}
	
	//根据cpri 模式定义CPRI的接口类型
	private static int convertPortType(int nePortType){
		// 30 maps to 1806 and 31 maps to 1807; any other type, such as 1, is returned as is.
		int nmPortType = nePortType;
		switch(nePortType){
			case PORT_TYPE_CPRI:
				nmPortType = PORTTYPE_PTN_ETH_CPRI;
				break;
			case PORT_TYPE_OBSAI:
				nmPortType = PORTTYPE_PTN_ETH_OBSAI;
				break;
			default:
		}
		return nmPortType;
	}
	
	//根据cpri的模式定义CPRI的接口类型
	public static int getPortTypeByMode(String cpriMode) {
		
		// The initial 0xff is always replaced, because every branch assigns a value. E.g. "1"
		// gives 30, "3" gives 31, and "2" or any other ending gives 1. A null mode throws
		// NullPointerException.
		int nePortType =0xff; 
		
		if(cpriMode.endsWith(MODE_CPRI)){
			
			nePortType = PORT_TYPE_CPRI;
			
		}else if(cpriMode.endsWith(MODE_OBSAI)){
			
			nePortType = PORT_TYPE_OBSAI;
			
		}else {
			
			nePortType = PORT_TYPE_SDHOP;
			
		}
		
		return nePortType;
		
	}
	
	/**
	 * With a null or empty keep list, allPorts itself is returned, not a copy. Otherwise a new
	 * list holds the ports that equal no kept port; e.g. all {1, 2, 3} with keep {2} gives {1, 3}.
	 */
	public static List<TEPort> getNeedDelPortList(List<TEPort> allPorts, List<TEPort> notDelPorts){
		List<TEPort> delPortList = new ArrayList<TEPort>();
		if (notDelPorts == null || notDelPorts.isEmpty()){
			return allPorts;
		}
		for (TEPort vPort : allPorts){
			if (isContainsPort(notDelPorts, vPort) == true){
				continue;
			}
			delPortList.add(vPort);
		}
		return delPortList;
	}
	/**
	 * Linear scan using TEPort.equals. A null ports list throws NullPointerException.
	 */
	public static boolean isContainsPort(List<TEPort> ports, TEPort teport){
		for(TEPort vPort : ports){
			if (vPort.equals(teport) == true){
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Maps element speed levels 128 to 143 to the IL_ codes of the ASN.1 request; e.g. 129 becomes
	 * 0x400A, while an unlisted value such as 200 stays 200.
	 */
	private static int convertPortLevel(int nePortLevel){
		
		int nmPortLevel = nePortLevel;
	
		switch(nePortLevel){
		
			case CPRI_SPEEDLEVEL_125G:
				nmPortLevel = IL_ETH_1250M;
				break;
			case CPRI_SPEEDLEVEL_250G:
				nmPortLevel = IL_ETH_2500M;
				break;
			case NE_ETH_1250M_TRANSPARENT:
				nmPortLevel = IL_ETH_1250M_TRANSPARENT;
				break;
			case NE_ETH_1250M_COMPRESS:
				nmPortLevel = IL_ETH_1250M_COMPRESS;
				break;
			case NE_ETH_2500M_TRANSPARENT:
				nmPortLevel = IL_ETH_2500M_TRANSPARENT;
				break;
			case NE_ETH_2500M_COMPRESS:
				nmPortLevel = IL_ETH_2500M_COMPRESS;
				break;
			case NE_ETH_3000M_TRANSPARENT:
				nmPortLevel = IL_ETH_3000M_TRANSPARENT;
				break;
			case NE_ETH_3000M_COMPRESS:
				nmPortLevel = IL_ETH_3000M_COMPRESS;
				break;
			case NE_ETH_5000M_TRANSPARENT:
				nmPortLevel = IL_ETH_5000M_TRANSPARENT;
				break;
			case NE_ETH_5000M_COMPRESS:
				nmPortLevel = IL_ETH_5000M_COMPRESS;
				break;
			case NE_ETH_6000M_TRANSPARENT:
				nmPortLevel = IL_ETH_6000M_TRANSPARENT;
				break;
			case NE_ETH_6000M_COMPRESS:
				nmPortLevel = IL_ETH_6000M_COMPRESS;
				break;
			case NE_ETH_10000M_TRANSPARENT:
				nmPortLevel = IL_ETH_10000M_TRANSPARENT;
				break;
			case NE_ETH_10000M_COMPRESS:
				nmPortLevel = IL_ETH_10000M_COMPRESS;
				break;
			case NE_ETH_OBSAI_1P5:
				nmPortLevel = IL_OBSAI_1P5;
				break;
			case NE_ETH_OBSAI_3G:
				nmPortLevel = IL_OBSAI_3G;
				break;
			default:
		}
		return nmPortLevel;
	}
	
	/**
	 * Copies the value of the named row parameter into the named input part. The parameter must
	 * exist, since getParam's result is dereferenced directly.
	 */
	public static void setInputValue(Operation oper, RowParams rowParams, String inputParamName, String rowParamName) {
		oper.getInput().setPartValue(inputParamName, rowParams.getParam(rowParamName).getValue());
	}
}
