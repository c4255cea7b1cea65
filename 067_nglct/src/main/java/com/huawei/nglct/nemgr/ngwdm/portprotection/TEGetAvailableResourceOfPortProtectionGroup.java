/*
 * Builds the list of ports on one network element that are still free for port protection groups,
 * and returns it as row data. handleMessage runs a fixed sequence of steps. First it collects
 * candidate ports per board into availableResList. It then removes ports already used by separate
 * protection groups, as reported in the incoming operations, and ports that hold APS channels, as
 * read back from the device. Next it records fiber link slot and port for boards fed by board
 * types 944 or 943. Finally it turns the remaining entries into one row per entry. Each filtering
 * step changes the shared availableResList and drops an entry whose port list becomes empty, so
 * constructRtnData sees only what survives all earlier steps.
 */
package com.huawei.nglct.nemgr.ngwdm.portprotection;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Option;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.TENEListMgrIF;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEPort;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nelist.model.datamgr.TEPortModelConfigurationDataMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgAttribute;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgModel;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgPortAttribute;
import com.huawei.trans.gnlcfg.frame.pnp.boardmgr.TEPNPBDCfgDataMgr;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

public class TEGetAvailableResourceOfPortProtectionGroup extends TENEExplorerBean
{
	
	protected TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
	
	/**
	 * setFiberLinkOTU reads only index 0 of OLPPORTS but both entries of DCPPORTS when matching a
	 * fiber's source port.
	 */
	private static final int[] OLPPORTS = new int[]{3};//OLP允许的端口
	private static final int[] DCPPORTS = new int[]{5,6};//DCP允许的端口
	/**
	 * When protectionGroupUnit equals this value on the boards listed in
	 * filterSeparateProtecitonGroup, portId+1 is removed along with portId.
	 */
	private static final int CONTROL_UNIT = 0x03;
	/**
	 * Passed to sendCommand for both the fiber query and the APS channel query.
	 */
	private static final int TIME_OUT = 20;//命令超时时间
	private static final int WDM_FUNC_UNIT_LPU = 0x4000;
	/**
	 * A returnNeId equal to this string is skipped before Integer.parseInt runs; the value is
	 * larger than Integer.MAX_VALUE, so parsing it would throw NumberFormatException.
	 */
	private static final String MANAGE_RANGE_OUT = "4294967295";
	
	private TENEListMgrIF neListMgr = TENEListMgr.getInstance();
	
	/**
	 * Shared state for every step of handleMessage, holding
	 * TEAvailableResourceOfPortProtectionGroup entries. A normal board gets at most one entry,
	 * while a new PNP2 board gets one entry per attribute that has ports, so one slot can appear
	 * several times.
	 */
	protected ArrayList availableResList = new ArrayList();
	//内部保护组 工作和保护端口都可以供用户选择
	private static final String W32PORT_ATTR_OPPG_CLIENT = "W32PORT_ATTR_OPPG_CLIENT"; //客户侧端口
	private static final String W32PORT_ATTR_OPPG_CONTROL = "W32PORT_ATTR_OPPG_CONTROL"; //外部保护(板内1+1) 保护组控制单元
	private static final String W32PORT_ATTR_OPPG_INNERBOARD_WORK = "W32PORT_ATTR_OPPG_INNERBOARD_WORK"; //板内保护(板内1+1) 工作单元
	private static final String W32PORT_ATTR_OPPG_INNERBOARD_PROTECT = "W32PORT_ATTR_OPPG_INNERBOARD_PROTECT";//板内保护(板内1+1) 保护单元
	private static final String W32PORT_ATTR_OPPG_DETECT = "W32PORT_ATTR_OPPG_DETECT"; // 外部保护(板内1+1)  观察单元
	//odu线路保护
	private static final String W32PORT_ATTR_OPPG_OLP_WORK = "W32PORT_ATTR_OPPG_OLP_WORK"; //ODU线路保护 工作单元 "W32PORT_ATTR_OPPG_OLP"
	private static final String W32PORT_ATTR_OPPG_OLP_PROTECT = "W32PORT_ATTR_OPPG_OLP_PROTECT"; // ODU线路保护 保护单元 "W32PORT_ATTR_OPPG_OLP"
	//odu线路灵活保护
	private static final String W32PORT_ATTR_OPPG_OLSP_WORK = "W32PORT_ATTR_OPPG_OLSP_WORK"; //odu线路灵活保护(线路1+1) 工作单元
	private static final String W32PORT_ATTR_OPPG_OLSP_APS = "W32PORT_ATTR_OPPG_OLSP_APS"; //odu线路灵活保护(线路1+1) APS单元
		
	/**
	 * Maps an attribute id to the protectUnitType stored on the entry. The INNERBOARD_PROTECT and
	 * OLP_PROTECT ids are not keys, because their ports are merged into the matching work entry.
	 * HashMap iteration order is unspecified, so a PNP2 board's entries come out in no fixed
	 * order.
	 */
	private static Map<String, String> genCfgModeAttrMap = new HashMap<String, String>();
	static{
		genCfgModeAttrMap.put(W32PORT_ATTR_OPPG_CLIENT, "client");
		genCfgModeAttrMap.put(W32PORT_ATTR_OPPG_CONTROL, "boardolp");
		genCfgModeAttrMap.put(W32PORT_ATTR_OPPG_INNERBOARD_WORK, "board1plus1");
		genCfgModeAttrMap.put(W32PORT_ATTR_OPPG_DETECT, "boarddetect");
		genCfgModeAttrMap.put(W32PORT_ATTR_OPPG_OLP_WORK, "line");
		genCfgModeAttrMap.put(W32PORT_ATTR_OPPG_OLSP_WORK, "lineplus");
		genCfgModeAttrMap.put(W32PORT_ATTR_OPPG_OLSP_APS, "lineplusdetect");
	}

	
	/**
	 * The order matters: the filters and the fiber lookup only act on entries that getAllResource
	 * created. operationList is cleared after filtering, and the result is stored in outputData.
	 */
	public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
	{
		getAllResource(neid);
		filterSeparateProtecitonGroup(operationList);//过滤分离型保护组
		getUsedApsChannel();//获得已经使用的Aps信道
		setFiberLinkOTU();
		operationList.clear();
		outputData = constructRtnData(neid);
	}
	
	// 是否需要操作记录
    public boolean isNeedOperationlog() {
		return false;
	}
	
	/**
	 * Null boards are skipped, and new PNP2 boards go through the general-config path. For any
	 * other board, a function type of 0x4000, 4 or 16 replaces any entry built by the board-type
	 * check above it, so each board adds at most one entry. Boards that match none of these cases
	 * add no entry.
	 */
	protected void getAllResource(int neid){
			
		TENE ne = neListMgr.getNE(neid);
		Vector boardList = ne.getBoardList();
		int size = boardList.size();
		
		for(int x=0; x<size; x++){
			TEBoard board = (TEBoard) boardList.get(x);
			
			if(board != null){
				int boardType = board.getBoardType();
				
				if (TEPNPBDCfgDataMgr.getInstance().isNewPNP2Board(boardType)) {
					this.addGenCfgModeResource(board);
					continue;
				}
				
				TEAvailableResourceOfPortProtectionGroup availableRes = null;
				ArrayList portList = null;
				int slotId = board.getSlotID();
				int boardWDMFunType = mgr.getBoardWDMFunType(neid, board.getBoardType());
				
				// For these board types, or when the CP attribute is set, the port list comes from
				// the board type alone. One of the function-type branches below may still replace
				// this entry.
				if ((boardType == 0x04FB) || (boardType == 0x04EE) || (boardType == 0x0E2D)
						|| (boardType == 0x0E3F)
						|| TESpecialAttrMgr.getInstance().isCPSupportByType(boardType, "TE_FUNC_CFG_WDM_OPPG",
								"OTN_ATTR_SUPPORT_PORTPTCTUNIT_REMOVEPORTBYPORTUSED")){
					portList  = mgr.getBoardPortList(neid, boardType);
					availableRes = new TEAvailableResourceOfPortProtectionGroup(
							neid, slotId, boardType, board.getBoardName(), portList, boardWDMFunType);
					
				}
				
				
				//现在应该分离型保护要用物理单元，观察单元和保护单元要能选逻辑端口
				if(boardWDMFunType == WDM_FUNC_UNIT_LPU){
					
					portList  = mgr.getBoardPortList(neid, boardType);
					// For dynamic-port boards, supported dynamic ports are removed and the slot's
					// logical ports are appended. For example, ports [1,2,3] with dynamic [2,3]
					// and logical [3] become [1,3].
					if(mgr.isDynPortBoardType(neid, boardType)){
						//如果是单板类型是动态端口，端口为动态端口和逻辑端口的合集
						portList.removeAll(mgr.getSupportedDynPortList(neid, boardType));
						portList.addAll(mgr.getLogicPortList(neid, slotId));
					}
					
					availableRes = new TEAvailableResourceOfPortProtectionGroup(
							neid, slotId, boardType, board.getBoardName(), portList, WDM_FUNC_UNIT_LPU);
					
				}else if(boardWDMFunType == 4){
					// Function types 4 and 16 look up ports by slot as well as board type, unlike
					// the 0x4000 branch.
					portList  = mgr.getBoardPortList(neid, boardType, slotId);
					if(mgr.isDynPortBoardType(neid, boardType)){
						//如果是单板类型是动态端口，端口为动态端口和逻辑端口的合集
						portList.removeAll(mgr.getSupportedDynPortList(neid, boardType));
						portList.addAll(mgr.getLogicPortList(neid, slotId));
					}
					
					availableRes = new TEAvailableResourceOfPortProtectionGroup(
							neid, slotId, boardType, board.getBoardName(), portList, 4);
					
				}else if(boardWDMFunType == 16){
					portList  = mgr.getBoardPortList(neid, boardType, slotId);
					if(mgr.isDynPortBoardType(neid, boardType)){
						//如果是单板类型是动态端口，端口为动态端口和逻辑端口的合集
						portList.removeAll(mgr.getSupportedDynPortList(neid, boardType));
						portList.addAll(mgr.getLogicPortList(neid, slotId));
					}
					
					availableRes = new TEAvailableResourceOfPortProtectionGroup(
							neid, slotId, boardType, board.getBoardName(), portList, 16);
					
				}
				
				if(availableRes!=null) {
                    availableResList.add(availableRes);
			    }
			}
		}
		
	}
	
	/**
	 * 为新PNP2单板添加GenCfgModel对应的可用资源
	 * @param board
	 * @return 是否添加了资源
	 */
	private boolean addGenCfgModeResource(TEBoard board){
		// Tries every attribute in genCfgModeAttrMap and returns true if at least one of them
		// added an entry.
		boolean isAdded = false;
		
		Set<Map.Entry<String, String>> entrySet = genCfgModeAttrMap.entrySet();
		Iterator<Map.Entry<String,String>> iter = entrySet.iterator();
		
		while (iter.hasNext()) {
			Map.Entry<String, String> item = iter.next();
			if (addOneAttrGenCfgModeResource(board, item.getKey(), item.getValue()))
				isAdded = true;
		}
		
		return isAdded;
	}
	
	/**
	 * 添加一个属性对应的PortProtectionGroup
	 * @param board
	 * @param attrName
	 * @param protectUnitType
	 * @return 空或增加成功
	 */
	private boolean addOneAttrGenCfgModeResource(TEBoard board, String attrName, String protectUnitType){
		// Creates an entry only when the attribute has ports. For the inner-board work and OLP
		// work attributes, the matching protect ports are appended without duplicates, so one
		// entry carries both work and protect ports. This method uses the neid field rather than a
		// parameter.
		boolean isAdded = false;
		TEAvailableResourceOfPortProtectionGroup availableRes = null;
		int slotId = board.getSlotID();
		int boardType = board.getBoardType();
		
		ArrayList portList = getBoardGenCfgModelPort(board, attrName);
		List<Integer> pctPortList = null;
		
		if (portList != null && !portList.isEmpty()) {
			//加入保护端口List
			if (attrName.equals(W32PORT_ATTR_OPPG_INNERBOARD_WORK)) {
				pctPortList = getBoardGenCfgModelPort(board, W32PORT_ATTR_OPPG_INNERBOARD_PROTECT);
			} else if (attrName.equals(W32PORT_ATTR_OPPG_OLP_WORK)) {
				pctPortList = getBoardGenCfgModelPort(board, W32PORT_ATTR_OPPG_OLP_PROTECT);
			}
			
			if (pctPortList != null) {
				for (int  pctPort : pctPortList) {
					// pctPort is boxed back to Integer here, so contains compares by value.
					if (portList.contains(pctPort))
						continue;
					portList.add(pctPort);
				}
			}
			
			isAdded = true;
			int boardWDMFunType = mgr.getBoardWDMFunType(neid, board.getBoardType());
			availableRes = new TEAvailableResourceOfPortProtectionGroup(
					neid, slotId, boardType, board.getBoardName(), portList, boardWDMFunType);
			availableRes.setProtectUnitType(protectUnitType);
			availableResList.add(availableRes);
		}
		
		return isAdded;
	}
	
	/**
	 * Returns null when the board type has no general-config model, the model lacks the attribute,
	 * or the attribute lists no ports. Otherwise it returns a new list of port numbers in the
	 * order the configuration lists them.
	 */
	private ArrayList getBoardGenCfgModelPort(TEBoard board, String attrName) {
		int slotId = board.getSlotID();
		int boardType = board.getBoardType();
		
		TEGenCfgModel genCfgModel = TEGenCfgDataMgr.getInstance().getGenCfgMode(boardType);
		if (genCfgModel == null) return null;
		TEGenCfgAttribute cfgAttribute = genCfgModel.getAttrFromId(attrName);
		if (null == cfgAttribute) return null;
		ArrayList<TEGenCfgPortAttribute> genCfgPortList = cfgAttribute.getPortList();
		
		if (genCfgPortList != null && !genCfgPortList.isEmpty()) {
			
			TEGenCfgPortAttribute genCfgPort = null;
			ArrayList<Integer> portList  = new ArrayList<Integer>();
			if(mgr.isDynPortBoardType(neid, boardType)){
				//如果是单板类型是动态端口，端口为动态端口和逻辑端口的合集
				ArrayList dynPortList = mgr
						.getSupportedDynPortList(neid, boardType);
				ArrayList logicPortList = mgr.getLogicPortList(neid, slotId);
				
				for (int j = 0, l = genCfgPortList.size(); j < l; ++j) {	
					genCfgPort = genCfgPortList.get(j);
					int portNo = genCfgPort.getPort();
					// Keeps a port that is either not dynamic or dynamic and also present as a
					// logical port. For example, configured [1,2,3] with dynamic [2,3] and logical
					// [3] gives [1,3].
					if (!dynPortList.contains(portNo) || (dynPortList.contains(portNo) && logicPortList.contains(portNo)) ) {
						portList.add(genCfgPort.getPort());
					}
				}
				
			} else {
				//单板没有动态端口
				for (int j = 0, l = genCfgPortList.size(); j < l; ++j) {	
					genCfgPort = genCfgPortList.get(j);
					portList.add(genCfgPort.getPort());
				}
			}
			
			
			
			return portList;
		}
		
		return null;
	}
	/**
	 	过滤分离型保护组
	 *参数:@param operationList APS请求的响应。
	 */
	protected void filterSeparateProtecitonGroup(ArrayList operationList){

		// Only successful NSCMD_PPS_GET_PROTPAIR_BDPARA outputs whose returnNeId parses to this
		// NE's id are used. Each one removes its port from every entry in the same slot.
		int length = operationList.size();				
		for (int i = 0; i < length; i++) 
		{
			Operation operation = (Operation) operationList.get(i);
			String operationName = operation.getName();
			if (operationName.equals("NSCMD_PPS_GET_PROTPAIR_BDPARA"))
			{
				Output[] outputList = operation.getOutput();
				int len = outputList.length;
				for (int j = 0; j < len; j++)
				{	
					Output output = outputList[j];
					if(output.getFault(0).getCode().equals("0"))
					{
						String returnNeId = output.getPartValue("returnNeId");
						int protectionGroupUnit = Integer.parseInt(output.getPartValue("protectionGroupUnit"));					
						int portId = Integer.parseInt(output.getPartValue("portId"));
						int slotId = Integer.parseInt(output.getPartValue("slotId"));
						int boardType = Integer.parseInt(output.getPartValue("boardType"));
						
						if (!returnNeId.equals(MANAGE_RANGE_OUT)) 
						{
							if (Integer.parseInt(returnNeId) == neid)
							{
								// The loop runs backwards so that availableResList.remove(x) does
								// not shift entries that have not been visited yet.
								for(int x=availableResList.size()-1; x>=0; x--)
								{
									TEAvailableResourceOfPortProtectionGroup availableRes = (TEAvailableResourceOfPortProtectionGroup) availableResList.get(x);
									//如果有分离型保护，直接从可用资源中去掉这个端口
									if(slotId == availableRes.getSlotID()){
										// Wrapping in Integer selects remove(Object);
										// remove(portId) with a plain int would remove by index
										// instead.
										availableRes.getPortList().remove(new Integer(portId));
										if (protectionGroupUnit == CONTROL_UNIT 
												&& (boardType == 0x03AF 
														|| boardType == 0x03B0 
														|| TESpecialAttrMgr.getInstance().isCPSupportByType(boardType, "TE_FUNC_CFG_WDM_OPPG",
																"OTN_ATTR_SUPPORT_PORTPTCTUNIT_REMOVEPORTBYPORTUSED")))//分离型配一个端口涉及两个端口为CP不支持NS组件，去除公共端口
										{
											// For example, a control unit on port 3 also removes
											// port 4 from the entry.
											availableRes.getPortList().remove(new Integer(portId+1));
										}
										
										if(availableRes.getPortList().size() <= 0){//如果列表为空，则可用资源列表中去除此保护组资源
											availableResList.remove(x);
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}
	
	/**
	 * Builds one row per entry with a non-empty port list. Each row holds the board fields, a
	 * portId parameter and a portName parameter, where the first port that passes becomes the
	 * value and the later ports become options.
	 */
	private Datainterface constructRtnData(int neid){
		
		//输出参数
		Datainterface datainterface = new Datainterface();
		//业务数据
		BussinessParams bParams = new BussinessParams();
		
		int size = availableResList.size();
		int i=0;
		
		for(i=0; i<size; i++){
			TEAvailableResourceOfPortProtectionGroup res = (TEAvailableResourceOfPortProtectionGroup) availableResList.get(i);
			
			RowParams rParams = new RowParams();
			Param param = null;
			
			param = new Param("neId", String.valueOf(res.getNeid()));
			rParams.addParam(param);
			
			param = new Param("neName", mgr.getNE(res.getNeid()).getNEName());
			rParams.addParam(param);
			
			param = new Param("shelfName", TEBoardUtil.getSubrackNameFromSlot(res.getNeid(), res.getSlotID()));
			rParams.addParam(param);
			
			param = new Param("shelfId", String.valueOf(TEBoardUtil.getSubrackIDFromSlot(res.getNeid(), res.getSlotID())));
			rParams.addParam(param);
			
			param = new Param("slotId", String.valueOf(res.getSlotID()));
			rParams.addParam(param);
			
			param = new Param("boardType", String.valueOf(res.getBoardType()));
			rParams.addParam(param);
			
			param = new Param("boardName", res.getBoardName());
			rParams.addParam(param);
			
			param = new Param("wdmFuncUnit", String.valueOf(res.getWdmFuncUnit()));
			rParams.addParam(param);
			
			param = new Param("linkSlot", String.valueOf(res.getLinkSlot()));
			rParams.addParam(param);
			
			param = new Param("linkPort", String.valueOf(res.getLinkPort()));
			rParams.addParam(param);
			
			param = new Param("protectUnitType", res.getProtectUnitType());
			rParams.addParam(param);
			
			//设置一个标志位，用来标记rParams中是否已经放入端口信息
			boolean temp = true;
			Param portParam = null;
			Param portNameParam = null;
			Option option = null;
			
			ArrayList portList = res.getPortList();
			
			// This continue runs before the row is added, so an entry with no ports produces no
			// row at all.
			if(portList == null || portList.size() == 0)
			{
				continue;
			}
		    
            // Removes duplicates, which can come from merged work and protect ports or appended
            // logical ports, then sorts. For example, [5,3,5,1] becomes [1,3,5]. This rewrites the
            // entry's own list.
            HashSet portSet = new HashSet(portList);
            portList.clear();
            portList.addAll(portSet);
            
    		Collections.sort(portList);
			
		    // When the port domain is dynamic, only ports whose domain type is 3 in the slot's
		    // logical port info are shown.
		    boolean isPortDomainDynamic = TESpecialAttrMgr.getInstance().isCPSupport(res.getNeid(), 
		    		res.getSlotID(), "TECMDCODE_GET_CPOBJINFO", "CPATTR_PORT_DOAMIN_DYNAMIC");
		    List<TEPort> vLogicPortInfoList = new ArrayList<TEPort>();
			if(isPortDomainDynamic) {
				vLogicPortInfoList = TEPortModelConfigurationDataMgr.getInstance()
						.geLogicPortInfoList(res.getNeid(), res.getSlotID(), res.getBoardType());
			}
			for(int j=0, len=portList.size(); j<len; j++){
				int vportId = (Integer) portList.get(j);//端口id
				//端口域动态时，只显示域类型为3的端口
				if (!isPortDomainDynamic
						|| TEPortModelConfigurationDataMgr.getPortDomainType(vLogicPortInfoList, vportId) == 3) {
					String portName = mgr.getPortName(neid, res.getSlotID(), res.getBoardType(), vportId);
					
					// temp is true only for the first port that passes, and that port creates the
					// two main parameters.
					if(temp){
						portParam = new Param("portId", portList.get(j).toString());
						portNameParam = new Param("portName", portName);
						temp = false;
					}else{
						option = new Option(portList.get(j).toString());
						if(null != portParam) {
                            portParam.addOption(option);
						}
						option = new Option(portName);
						if(null != portNameParam) {
                            portNameParam.addOption(option);
						}
					}
				}
			}			
			if(null != portParam) {
                rParams.addParam(portParam);
			}
			if(null != portNameParam) {
                rParams.addParam(portNameParam);
			}
			// The row is added even when no port passed the domain filter, in which case it has no
			// portId or portName.
			bParams.addRowParams(rParams);
		}
		
		//返回码、返回信息
		datainterface.setBussinessParams(bParams);
		// The error message is looked up for code 0.
		datainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
		
		return datainterface;
	}
	/**
	 * Sends one fiber query per entry whose board type is 944 or 943, with the source set to that
	 * slot and the sink slot set to "0". For each response where every fault code checked is "0",
	 * if the sink board's function type is 4 or 16 and the source port matches OLPPORTS or
	 * DCPPORTS, every entry in the sink slot gets that link slot and port. Exceptions are logged
	 * and not rethrown.
	 */
	protected void setFiberLinkOTU(){
		
		try{
			Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_FIBERMGR_GET");
			TEAvailableResourceOfPortProtectionGroup res = null;
			operationList = new ArrayList();
			for (int i = 0, m=availableResList.size(); i < m; i++) {
				res =  (TEAvailableResourceOfPortProtectionGroup)availableResList.get(i);
				int boardType = res.getBoardType();
				if ((944 == boardType) || (943 == boardType)) {
					Input input = operation.getInput();
					input.setPartValue("srcNE", String.valueOf(neid));
					input.setPartValue("srcSolt", String.valueOf(res.getSlotID()));
					input.setPartValue("snkNE", String.valueOf( neid));
					input.setPartValue("snkSolt", "0");
					// The same Operation's input is overwritten for each entry, so a clone is
					// stored to keep this entry's values.
					operationList.add(operation.clone());
				}
			}
			if (operationList.size() > 0) {
				OperationResult result = TENECommMgr.getInstance().sendCommand(neid, operationList, TIME_OUT);
				// A null result or a non-zero retCode leaves every entry's link slot and port
				// unchanged.
				if (null != result && (0 == result.retCode)) {
					for (int i = operationList.size() - 1; i >= 0; i--) {
						operation = (Operation) operationList.get(i);
						boolean flag = true;
						for (int j = operation.getOutputCount() - 1; j >= 0; j--) {
							Output output = operation.getOutput(j);
							for (int k = 0, m1 = output.getFaultCount(); k < m1; k++) {
								if (!output.getFault(k).getCode().equals(
										"0")) {
									flag = false;
									break;
								}
							}
							if (flag) {
								int srcSlot = Integer.parseInt(output.getPartValue("srcSolt"));
								int boardType = mgr.getBoardType(neid, srcSlot);
								int srcPort = Integer.parseInt(output.getPartValue("srcPort"));
								int snkSlot = Integer.parseInt(output.getPartValue("snkSolt"));
								int bType = mgr.getBoardType(neid, snkSlot);
								int funType = mgr.getBoardWDMFunType(neid, bType);
								if (((4 == funType) || (16 == funType))
										&& ((944 == boardType && srcPort == OLPPORTS[0])
										|| (943 == boardType && srcPort == DCPPORTS[0]) 
										|| (943 == boardType && srcPort == DCPPORTS[1])))
								{
									for (int t = 0, n=availableResList.size(); t < n; t++) {									
										res = (TEAvailableResourceOfPortProtectionGroup) availableResList.get(t);								
										if (res.getSlotID() == snkSlot) {
											res.setLinkSlot(srcSlot);								
											res.setLinkPort(srcPort);

										}
									}
								}
							}
						}
					}
				}
			}
		}catch (Exception e)
		{
			TELogFactory.getNormalLogger().error("handleFiber fail!", e);
		}	
	}

	/**
	 * Reads APS channels for groupId "0" and removes each reported slot and port from the entries
	 * in that slot, dropping any entry left empty. A null operation, a null result or a non-zero
	 * retCode returns without changes, and exceptions are logged.
	 */
	private void getUsedApsChannel(){
		try {
			Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_OPS_GET_APSCHANNEL");
			if(operation == null) {
                return;
            }
	
			Input input = operation.getInput();
			input.getPart("groupId").setValue("0");
			
			ArrayList operationList = new ArrayList();
			operationList.add(operation.clone());
			if (operationList.size() > 0) {
				OperationResult result = TENECommMgr.getInstance()
						.sendCommand(neid,operationList,TIME_OUT);
				if (null != result) {
					if(0 != result.retCode) {
                        return;
					}
				} else {
                    return;
				}
				
				operation = (Operation) operationList.get(0);
				for (int j = operation.getOutputCount() - 1; j >= 0; j--) {
					Output output = operation.getOutput(j);
					for (int k = 0, m = output.getFaultCount(); k < m; k++) {
						// The body runs once for each fault whose code is "0". A repeat pass for
						// the same output does nothing more, because the port is already gone.
						if (output.getFault(k).getCode().equals("0")) {
							int slotid = Integer.parseInt(output.getPart("slotId").getValue());
							int portid = Integer.parseInt(output.getPart("port").getValue());
							for (int x=availableResList.size()-1; x>=0; x--)
							{
								TEAvailableResourceOfPortProtectionGroup availableRes = (TEAvailableResourceOfPortProtectionGroup) availableResList.get(x);
								if(availableRes.getSlotID() == slotid)
								{
									// portid is autoboxed, so contains compares by value, and the
									// removal below uses an Integer so it removes by value rather
									// than by index.
									if(availableRes.getPortList().contains(portid))
									{
										availableRes.getPortList().remove(new Integer(portid));
									}									
									if(availableRes.getPortList().isEmpty()){//如果列表为空，则可用资源列表中去除此保护组资源
										availableResList.remove(x);
									}
								}
							}
						}
					}
				}
			}
		} catch (Exception e) {
			TELogFactory.getNormalLogger().error("handleFiber fail!", e);
		}
	}
}
