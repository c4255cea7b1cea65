/*
 * Queries the Ethernet links of one board with Qx commands, turns the replies into TEEVPL objects,
 * classifies them for display and pairs opposite links into bidirectional rows; it also collects
 * per-port properties for a second request code. performBussinessProcess adjusts the command list
 * to the board type and records the board. It then either answers from the static link lists or
 * hands over to the base class. handleMessage empties and refills the static eplList and evplList
 * through the parse methods, and coupleEvplList merges them into output rows with an overall error
 * code. The board ids and link lists are static and shared by all instances, while port types are
 * cached per instance in port2portTypeMap.
 */
package com.huawei.nglct.nemgr.ip.sdh.service_v2r6c03;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.QxMapping;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEBatchSendMessageBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.ip.TEIPDescription;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class TEEVPLMgmt extends TECommonWriteLogBean
{
	
	/**
	 * Values of TEEVPL.linkType: parseVlanSwitchLink sets 0 or 10, and coupleEVPL sorts 6, 7 and 1
	 * as ingress, 8, 9 and 3 as egress, and 5 and 10 as transit.
	 */
	public static final int TYPE_LINK = 0; //链路类型ALL 
	public static final int WDMQinQInLink_SL = 1; //QinQ入链路，QinQ ELINE的源链路 
	public static final int WDMQinQELink_SL = 3; //QinQ出链路，QinQ ELINE的宿链路 
	public static final int WDMQinQTransitLink = 5;  //QinQ转接链路
	public static final int TYPE_QINQINLINKSL = 6; //QinQ入链路，QinQ ELINE的源链路 
	public static final int TYPE_QINQINLINKDL = 7; //QinQ入链路，QinQ ELINE的宿链路 
	public static final int TYPE_QINQELINKSL = 8; //QinQ出链路，QinQ ELINE的源链路 
	public static final int TYPE_QINQELINKDL = 9; //QinQ出链路，QinQ ELINE的宿链路 
	public static final int TYPE_QINQTRANSIT = 10;  //QinQ转接链路
	
	public static final int EPL = 0;
	public static final int EVPL_MPLS = 1;
	public static final int TRANSIT = 2;
	
	public static final int EVPL_VLAN = 3;
	
	public static final int EVPL_QINQ = 4;
	public static final int EVPL_QINQ_TRANSIT = 5;
	
	// qinq显示类型范围100~155
	public static final int EVPL_QINQ_BASE = 100; 
	/**
	 * Values for TEEVPL.showLinkType, assigned by parseLinkType and parseLinkTypeForQinq.
	 */
	public static final int EVPL_QINQ_PORT_ADD_S = 100;
	public static final int EVPL_QINQ_PORT_ADD_S_C = 101;
	public static final int EVPL_QINQ_VLAN_ADD_S = 102;
	public static final int EVPL_QINQ_VLAN_ADD_S_TRANS_C = 103;
	public static final int EVPL_QINQ_SVLAN_POP_S = 110;
	public static final int EVPL_QINQ_SVLAN_POP_S_C = 111;
	public static final int EVPL_QINQ_SCVLAN_POP_S_C = 112;
	public static final int EVPL_QINQ_SCVLAN_POP_S_TRANS_C = 113;
	public static final int EVPL_QINQ_SCVLAN_POP_S = 114;
	public static final int EVPL_QINQ_SVLAN_TRANS_S = 120;
	public static final int EVPL_QINQ_SCVLAN_TRANS_C = 121;
	public static final int EVPL_QINQ_SCVLAN_TRANS_S = 122;
	public static final int EVPL_QINQ_SCVLAN_TRANS_S_C = 123;
	public static final int EVPL_QINQ_SVLAN_THROUGH = 130;
	public static final int EVPL_QINQ_PORT_THROUGH = 131;
	public static final int EVPL_QINQ_SCVLAN_THROUGH = 132;
	public static final int EVPL_QINQ_CVLAN_THROUGH_C = 140;
	public static final int EVPL_QINQ_CVLAN_TRANS_C = 141;
	public static final int EVPL_QINQ_PORT_THROUGH_C = 142;
	public static final int EVPL_QINQ_CVLAN_POP_C = 143;
	public static final int EVPL_QINQ_PORT_POP_S = 150;
	public static final int EVPL_QINQ_PORT_POP_S_C = 151;
	public static final int EVPL_QINQ_PORT_POP_S_TRANS_C = 152;
	public static final int EVPL_QINQ_SVLAN_POP_S_TRANS_C = 153;
	public static final int EVPL_QINQ_PORT_ADD_S_TRANS_C = 154;
	public static final int EVPL_QINQ_THROUGH = 155;
	public static final int EVPL_QINQ_END = 155;
	
	public static final int NETNOQINQ = 0xFF;
	/**
	 * Port type that parseLinkType requires at both ends of a link, and that makes
	 * parseVlanSwitchLink retype a link as TYPE_QINQTRANSIT.
	 */
	public static final int PORTMPLSTYPE_CAWARE = 5;
	
	// qinq类型
	public static final int QINQ_COMMONQINQ = 7;
	
	/**
	 * The branch comments in parseLinkTypeForQinq treat 0xffff as an untagged VLAN; the methods
	 * compare with the literal rather than with this constant.
	 */
	public static final int INVALIDVALUE = 0xffff;
	/**
	 * A sink C VLAN equal to this value makes parseLinkType classify a C-Aware link as
	 * EVPL_QINQ_CVLAN_POP_C, and it keeps the link out of EVPL_QINQ_CVLAN_TRANS_C.
	 */
	public static final int POPCVALUE = 0xfffd;

	/**
	 * Display switches read by coupleEvplList. They are set from the first row of each link
	 * request and default to true, so they stay on the instance until a later request changes
	 * them.
	 */
	private boolean showCouple = true;
	private boolean showShared = true;

	/**
	 * Shared by every instance: handleMessage refills them for each link reply, and
	 * performBussinessProcess reuses them for a fromNE=0 request on the same board. The coupling
	 * methods change the direction and coupledFlag of the TEEVPL objects held here in place.
	 */
	private static ArrayList eplList = new ArrayList();
	private static ArrayList evplList = new ArrayList();
	
	// click board operator
	private static int neID = -1;
	/**
	 * Together with neID, identifies the board of the last link request; both are -1 until one
	 * arrives. The classification, port-type and detail-text methods also read them to address the
	 * slot.
	 */
	private static int slotID = -1;
	
	/**
	 * Command count of the unextended mapping; performBussinessProcess appends the two VLAN switch
	 * commands only when the mapping has this length.
	 */
	private static final int ECOM_QX_LEN = 2;
	private static final int C_AWARE     = 5;
	
	// 保存所有portID，以及其类型
	HashMap port2portTypeMap = new HashMap();
	
	public TEEVPLMgmt()
	{
		
	}
	
	/**
	 *  the func is called to perform business process
	 */
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memoryData, String user, String ipAddress)
	{
		// Code 2108702 is the link request that handleMessage parses; every other code goes
		// straight to the base class.
		if(subFunc.getCode() == 2108702)
		{
			// The board type is read from the first request row. Boards of type 1095 or 2095 keep
			// only the two QinQ commands, so their replies carry only QinQ links and default
			// priorities.
			Param boardtypeParam = inputData.getBussinessParams().getRowParams()[0].getParam("boardtype");
			QxMapping[] qxList = subFunc.getQxMapping();
			// 根据单板类型动态改变协议
			if (null != boardtypeParam && (String.valueOf(1095).equals(boardtypeParam.getValue())
					|| String.valueOf(2095).equals(boardtypeParam.getValue()))) {
				// Kept commands stay in their existing order; every other mapping entry is
				// dropped.
				ArrayList newQxList = new ArrayList(2);
				for (int index = 0; index < qxList.length; index++) {
					String qxName = qxList[index].getContent();
					if(qxName.equals("NSCMD_ETHN_GET_QINQLINK")||qxName.equals("NSCMD_ETHN_GET_QINQINLINKDEFVLANPRI")){
						newQxList.add(qxList[index]);
					}
				}
				subFunc.setQxMapping(newQxList);
			} else {
				// On other boards the switch-link and OAM commands are added only when the mapping
				// holds exactly ECOM_QX_LEN entries, so a mapping that already has four entries is
				// left as it is. The added entries take serial numbers 1 and 3 under parent 0.
				if (ECOM_QX_LEN == qxList.length){
					ArrayList newQxList = new ArrayList(4);
					newQxList.add(qxList[0]);
					newQxList.add(qxList[1]);
					QxMapping qxMapping = new QxMapping();					
					qxMapping.setContent("NSCMD_ETHN_GET_VLANSWITCHLINK");				
					qxMapping.setParent(0);
					qxMapping.setSerialno(1);
					qxMapping.deleteParent();					
					
					newQxList.add(qxMapping);

					qxMapping = new QxMapping();					
					qxMapping.setContent("NSCMD_ETHN_GET_VLANSNCP_OAMEN");				
					qxMapping.setParent(0);
					qxMapping.setSerialno(3);
					qxMapping.deleteParent();					
					
					newQxList.add(qxMapping);
					
					subFunc.setQxMapping(newQxList);
				}
			}
			// Every parameter of the first row is scanned and unknown names are ignored; neID and
			// slotID must parse as integers or parseInt throws. fromNE defaults to true, so a
			// request that omits it always clears the lists and queries the NE.
			if (inputData.getBussinessParams().getRowParams().length > 0){
				int tempNEID = -1;
				int tempSlotID = -1;
				boolean fromNE = true;

				Param params[] = inputData.getBussinessParams().getRowParams()[0].getParam();
				int size = params.length;
				for (int i = 0; i < size; i++)
				{
					if ("showCouple".equalsIgnoreCase(params[i].getName()))
						showCouple = !"0".equalsIgnoreCase(params[i].getValue());
					else if ("showShared".equalsIgnoreCase(params[i].getName()))
						showShared = !"0".equalsIgnoreCase(params[i].getValue());
					else if ("fromNE".equalsIgnoreCase(params[i].getName()))
						fromNE = !"0".equalsIgnoreCase(params[i].getValue());
					else if ("neID".equalsIgnoreCase(params[i].getName()))
						tempNEID = Integer.parseInt(params[i].getValue());
					else if ("slotID".equalsIgnoreCase(params[i].getName()))
						tempSlotID = Integer.parseInt(params[i].getValue());
				}
			
				// With fromNE=0 and the same board as the previous request, the answer is rebuilt
				// from the static lists without contacting the NE, and it always carries the
				// no-fault code 0. Example: a call with neID=5 and slotID=3 fills the lists; a
				// second call with fromNE=0, neID=5 and slotID=3 returns here, while slotID=4
				// falls through and clears them.
				if (!fromNE && tempNEID == neID && tempSlotID == slotID)
				{
					TEEVPL link = null;
					ArrayList returnList = coupleEvplList(eplList, evplList);

					outputData = new Datainterface();
					BussinessParams bussinessParams = new BussinessParams();
					outputData.setBussinessParams(bussinessParams);

					RowParams rowparams = null;
					int size1 = returnList.size();
					for(int i = 0; i < size1; i++)
					{
						link = (TEEVPL)returnList.get(i);
						rowparams = link.toRowParams();

						bussinessParams.addRowParams(rowparams);
					}
					// Only the temporary result list is cleared; the static lists stay available
					// for the next reuse.
					returnList.clear();

					outputData.setErrorMessage(new ErrorMessage());
					outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));

					return outputData;
				}
			
				// Remembers this board and empties the lists, so the next request with fromNE=0 can
				// reuse only the lists built in handleMessage for it.
				neID = tempNEID;
				slotID = tempSlotID;
				eplList.clear();
				evplList.clear();
			}
		}
		
		return super.performBussinessProcess(neid, subFunc, inputData, memoryData, user, ipAddress);
	}
	
	/**
	 * The function is called to send the message to ne.
	 */
	public int sendMessage(int neid)
	{
		// Batches of fewer than 50 operations use the configured timeout, and larger ones use 60.
		// operationList is the field that holds the queued commands, not a parameter.
		TENEBatchSendMessageBean batcher = new TENEBatchSendMessageBean();

		if (operationList.size() < 50)
			batcher.setTimeout(getTimeOut());
		else
			batcher.setTimeout(60);

		return batcher.sendMessageBatch(neid, operationList, 200);
	}
	
	/**
	 *  The function is called to handle the returned message
	 */
	public void handleMessage(int neid, ArrayList operationList, SubFunc subFunc)
	{
		// The static lists are emptied on every reply, so only this reply's links remain. Replies
		// are handled in list order, and the OAM and priority rows only update links parsed from
		// earlier operations. Error rows reach the output before any link rows.
		if (subFunc.getCode() == 2108702)
		{
			BussinessParams bussinessParams = new BussinessParams();
			outputData.setBussinessParams(bussinessParams);

			Operation operation = null;
			eplList.clear();
			evplList.clear();
			boolean hasFault = false;
			boolean hasSucc = false;

			ArrayList errList = null;
			int size = operationList.size();
			for(int i = 0; i < size; i++)
			{
				operation = (Operation)operationList.get(i);

				if ("NSCMD_ETHN_GET_VLANSWITCHLINK".equals(operation.getName()))
				{
					//查询eth物理链路
					errList = parseVlanSwitchLink(operation, eplList);
					//对EVPL链路和普通的EPL链路进行区分
					parseLinkType(eplList);

					if (!errList.isEmpty())
					{
						hasFault = true;

						int errNum = errList.size();
						for(int i1 = 0; i1 < errNum; i1++)
						{
							bussinessParams.addRowParams((RowParams)errList.get(i1));
						}
					}
					// For this command and the OAM command, success means eplList is non-empty, so
					// it reflects links parsed so far and not only this command's rows.
					if (!eplList.isEmpty())
						hasSucc = true;
				}
				else if("NSCMD_ETHN_GET_QINQLINK".equals(operation.getName()))
				{
					//查询Q-in-Q链路
					errList = parseQinQLink(operation, evplList);
					// Runs over the whole evplList. If the switch-link reply came first, links
					// that parseLinkType moved there with linkType TYPE_QINQTRANSIT get their
					// showLinkType recomputed by the transit rules, while links with TYPE_LINK
					// keep theirs.
					parseLinkTypeForQinq(evplList);

					if (!errList.isEmpty())
					{
						hasFault = true;

						int errNum = errList.size();
						for(int i1 = 0; i1 < errNum; i1++)
						{
							bussinessParams.addRowParams((RowParams)errList.get(i1));
						}
					}
					if (!evplList.isEmpty())
						hasSucc = true;
					
				}
				else if ("NSCMD_ETHN_GET_VLANSNCP_OAMEN".equals(operation.getName()))
				{
					// 查询oam状态
					errList = parseOAMEnable(operation, eplList, evplList);

					if (!errList.isEmpty())
					{
						hasFault = true;

						int errNum = errList.size();
						for(int i1 = 0; i1 < errNum; i1++)
						{
							bussinessParams.addRowParams((RowParams)errList.get(i1));
						}
					}
					if (!eplList.isEmpty())
						hasSucc = true;
				}
				else if ("NSCMD_ETHN_GET_QINQINLINKDEFVLANPRI".equals(operation.getName())) 
				{
					// 查询缺省VLAN优先级
					errList = parseVlanPri(operation, evplList);

					if (!errList.isEmpty())
					{
						hasFault = true;

						int errNum = errList.size();
						for(int i1 = 0; i1 < errNum; i1++)
						{
							bussinessParams.addRowParams((RowParams)errList.get(i1));
						}
					}

					// Here success counts this command's own rows, outputs minus error rows; for
					// example, 5 outputs with 2 errors leave 3 and set hasSucc.
					if (operation.getOutputCount() - errList.size() > 0)
						hasSucc = true;
				}
				else
				{
					TELogFactory.getNormalLogger().error("handleMessage() SFUN_QUERY_EVPL got an invalid cmd: " + operation.getCmdid());
				}
			}

			// Coupling follows the showCouple and showShared values of the latest request.
			ArrayList returnList = coupleEvplList(eplList, evplList);

			TEEVPL link = null;
			RowParams rowparams = null;
			int size1 = returnList.size();
			for(int i = 0; i < size1; i++)
			{
				link = (TEEVPL)returnList.get(i);
				rowparams = link.toRowParams();

				bussinessParams.addRowParams(rowparams);
			}
			returnList.clear();

			// Code 0 when no command returned an error row, 2 when errors came and no data did,
			// and 1 for a mix.
			outputData.setErrorMessage(new ErrorMessage());
			if (!hasFault)
				outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
			else if (!hasSucc)
				outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 2));
			else
				outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 1));
		}
		else if (subFunc.getCode() == 2173799)
		{
			BussinessParams bussinessParams = new BussinessParams();
			outputData.setBussinessParams(bussinessParams);

			Operation operation = null;
			// One TEEVPLPortProperty per port gathers the type, enable state and tag from the
			// three port commands.
			List portList = new ArrayList();
			boolean hasFault = false;
			boolean hasSucc = false;

			ArrayList errList = null;
			int size = operationList.size();
			for(int i = 0; i < size; i++)
			{
				operation = (Operation)operationList.get(i);

				if ("NSCMD_ETHN_GET_PORT_TYPE".equals(operation.getName()) ||
					"NSCMD_ETHN_GET_PORTENABLE".equals(operation.getName()) ||
									"NSCMD_ETHN_GET_ETHTAG".equals(operation.getName()))
				{
					errList = parsePortProp(operation, portList);

					if (!errList.isEmpty())
					{
						hasFault = true;

						int errNum = errList.size();
						for(int i1 = 0; i1 < errNum; i1++)
						{
							bussinessParams.addRowParams((RowParams)errList.get(i1));
						}
					}
				}
				else
				{
					TELogFactory.getNormalLogger().error("handleMessage() SFUN_QUERY_BINDPATH got an invalid cmd: " + operation.getCmdid());
				}
			}

			if (!portList.isEmpty())
				hasSucc = true;

			// Sorted by the natural order of TEEVPLPortProperty, so that class must be Comparable
			// or the sort throws.
			Collections.sort(portList);
			int size1 = portList.size();
			for(int i = 0; i < size1; i++)
			{
				bussinessParams.addRowParams(((TEEVPLPortProperty)portList.get(i)).toRowParams());
			}
			portList.clear();

			// Uses the same three-way error code as the link request.
			outputData.setErrorMessage(new ErrorMessage());
			if (!hasFault)
				outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
			else if (!hasSucc)
				outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 2));
			else
				outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 1));
		}
		else
		{
			// Any other code uses the base-class reply handling.
			super.handleMessage(neid, operationList, subFunc);
		}
	}

	/**
	 * 源宿端口均为C-Aware的链路按VLAN情况设置显示类型，并移入evplList
	 * @param eplList
	 */
	private void parseLinkType(ArrayList eplList){
		// Both port types come from queryTeType, which may query the NE once for each uncached
		// port. Only links whose two ends have port type 5 are classified. Example: source C VLAN
		// 100 and sink 200 give EVPL_QINQ_CVLAN_TRANS_C (141), and both at 0xffff give
		// EVPL_QINQ_PORT_THROUGH_C (142).
		int srcValue = 0;
		int snkValue = 0;
		 for(Object obj:eplList){
			 TEEVPL epl = (TEEVPL)obj;
			 
			 srcValue = this.queryTeType(this.slotID,epl.srcPort);
			 snkValue = this.queryTeType(this.slotID,epl.snkPort);
			 if(this.PORTMPLSTYPE_CAWARE == snkValue &&  this.PORTMPLSTYPE_CAWARE == srcValue){
				 int srcVlanID = epl.srcVlan;
				 int snkVlanID = epl.snkVlan;
				 if(srcVlanID == snkVlanID && srcVlanID!=0xffff && snkVlanID!=0xffff ){
					 epl.showLinkType = this.EVPL_QINQ_CVLAN_THROUGH_C;
					 // Links go into the static evplList directly, whatever list was passed in.
					 this.evplList.add(epl);
				 }
				 //QinQ转接c/c
				 if(srcVlanID !=snkVlanID && srcVlanID!=0xffff && snkVlanID!=0xffff && snkVlanID!=POPCVALUE ){
					 epl.showLinkType = this.EVPL_QINQ_CVLAN_TRANS_C;
					 this.evplList.add(epl);
				 }
				 if(srcVlanID == 0xffff && snkVlanID==0xffff ){
					 epl.showLinkType = this.EVPL_QINQ_PORT_THROUGH_C;
					 this.evplList.add(epl);
				 }
				 if(srcVlanID != 0xffff && snkVlanID==0xfffd ){
					 epl.showLinkType = this.EVPL_QINQ_CVLAN_POP_C;
					 this.evplList.add(epl);
				 }
			 }
		 }
		 // Moved links are then taken out of the EPL list; removeAll matches them with
		 // TEEVPL.equals.
		 eplList.removeAll(evplList);
	}
	
	/**
	 * Returns a port's PE_TYPE, first from port2portTypeMap keyed by the port number as a string,
	 * otherwise from one NSCMD_ETHN_GET_PORT_TYPE query for the given slot. Port 0xffff, a null
	 * command template or a failed send all give 0xffff. A failure is not cached, so that port is
	 * queried again on the next call.
	 */
	private int queryTeType(int slotid,int port){
		
		if(this.port2portTypeMap.containsKey(String.valueOf(port))){
			return Integer.parseInt((String)this.port2portTypeMap.get(String.valueOf(port)));
		}else{
			if(port == 0xffff){
				return 0xffff;
			}
			String cmdCode = "NSCMD_ETHN_GET_PORT_TYPE";
			ArrayList<Operation> list = new ArrayList<Operation>();
			Operation operation = TECreateObjectFactory.getOperation(neid, cmdCode);
			if(null == operation){
				return 0xffff;
			}
			operation.getInput().getPart("slotid").setValue(String.valueOf(slotid));
			operation.getInput().getPart("port").setValue(String.valueOf(port));
			list.add(operation);
			int result = sendMessage(neid, list);
			if(result == 0){
				// Only successful replies are cached, and the raw string is stored, so each later
				// lookup parses it again.
				this.port2portTypeMap.put(String.valueOf(port), operation.getOutput(0).getPart("PE_TYPE").getValue());
				return Integer.parseInt(operation.getOutput(0).getPart("PE_TYPE").getValue());
			}
		}
		return 0xffff;
	}
	
	/**
	 * Sets each QinQ link's showLinkType from its linkType and from which of its C and S VLANs are
	 * 0xffff. Links that match no branch, or an ignored tag combination, keep their previous
	 * showLinkType. Example: an ingress source link with source C VLAN 0xffff and sink C VLAN 20
	 * gets EVPL_QINQ_PORT_ADD_S_TRANS_C (154).
	 */
	private void parseLinkTypeForQinq(ArrayList eplList){
				
		 for(Object obj:eplList){
			 TEEVPL epl = (TEEVPL)obj;
			 int srcVlanID = epl.srcVlan;// C Vlan
			 int snkVlanID = epl.snkVlan;// C Vlan
			 int srcSVlanID = epl.srcSVlan; //S Vlan
			 int snkSVlanID = epl.snkSVlan; //S Vlan
			 int linkType = epl.linkType;// 链路类型	
			 //QinQ入链路，源链路
			 if(linkType == this.TYPE_QINQINLINKSL || linkType ==this.WDMQinQInLink_SL){ 
				 if(srcVlanID == 0xffff){    //源C不带标签
					 if(snkVlanID !=0xffff){   //宿C带标签
						 epl.showLinkType = this.EVPL_QINQ_PORT_ADD_S_TRANS_C;
					 } else {
						 epl.showLinkType = this.EVPL_QINQ_PORT_ADD_S;
					 }
				 } else {   //源C带标签
					 if (srcVlanID!=snkVlanID){    
						 //C转接
						 epl.showLinkType = this.EVPL_QINQ_VLAN_ADD_S_TRANS_C;
					 } else {    
						 epl.showLinkType = this.EVPL_QINQ_VLAN_ADD_S;
					 }
				 }
			 }
			 
			 //QinQ入链路，宿链路
			 else if(linkType == this.TYPE_QINQINLINKDL || linkType ==this.WDMQinQInLink_SL) {
				 epl.showLinkType = this.EVPL_QINQ_PORT_ADD_S_C;
			 }
			 
			 //QinQ出链路，源链路
			 else if(linkType == this.TYPE_QINQELINKSL || linkType ==this.WDMQinQELink_SL) {
					 //源链路：s带标签 
					 if(srcSVlanID !=0xffff){
						 if(srcVlanID !=0xffff){ 
							 epl.showLinkType = this.EVPL_QINQ_SCVLAN_POP_S_TRANS_C;
						 } else {
							 if(snkVlanID !=0xffff){
								 epl.showLinkType = this.EVPL_QINQ_SVLAN_POP_S_TRANS_C;
							 } else {
								 epl.showLinkType = this.EVPL_QINQ_SVLAN_POP_S;
							 }
						 }  
					 } else { //源链路：s不带标签
						 //宿链路：c带标签
						 if(snkVlanID !=0xffff){ 
							 epl.showLinkType = this.EVPL_QINQ_PORT_POP_S_TRANS_C;
						 } else {// 宿链路：c不带标签
							epl.showLinkType = this.EVPL_QINQ_PORT_POP_S;
						 }
					 }
			 }
			 
			 //QinQ出链路，宿链路
			 else if(linkType == this.TYPE_QINQELINKDL || linkType ==this.WDMQinQELink_SL){
					 // Only the egress sink branch looks at the board. Its QinQ model type decides
					 // whether the C VLAN matters: types up to QINQ_COMMONQINQ (7) split on it,
					 // and higher types always get EVPL_QINQ_SVLAN_POP_S_C.
					 int cpType = TEConfigurationDataMgr.getInstance().getBoardType(neID,slotID);
					 int qinqType = TEIPDescription.getInstance().getIPModel(cpType).getQinqType();
					 //普通qinq板，按普通qinq处理
					 if (qinqType<=QINQ_COMMONQINQ){
						 if(srcVlanID !=0xffff){
							 epl.showLinkType = this.EVPL_QINQ_SCVLAN_POP_S_C;
						 } else {
							 epl.showLinkType = this.EVPL_QINQ_SVLAN_POP_S_C;
						 }
					 }else {
						 epl.showLinkType = this.EVPL_QINQ_SVLAN_POP_S_C;
					 }
			 //QinQ转接
			 } else if(linkType == this.TYPE_QINQTRANSIT || linkType == this.WDMQinQTransitLink) { 
				// Example: C VLANs 30 and 30 with S VLANs 400 and 500 give EVPL_QINQ_SVLAN_TRANS_S
				// (120).
				if(srcVlanID !=0xffff  && srcVlanID == snkVlanID){ //源宿c带相同标签 
					if (srcSVlanID!=0xffff && snkSVlanID !=0xffff){ //源宿均带S标签
						if (srcSVlanID==snkSVlanID){ //源宿s标签一致
							epl.showLinkType = this.EVPL_QINQ_SCVLAN_THROUGH; 	
						} else {//源宿s标签不一致
							epl.showLinkType = this.EVPL_QINQ_SVLAN_TRANS_S; 	
						}
					} else if(srcSVlanID ==0xffff && snkSVlanID ==0xffff) {
						//源宿链路C带标签S不带标签
						epl.showLinkType = this.EVPL_QINQ_CVLAN_THROUGH_C; 
					}//其他情况忽略
				} else if(srcVlanID ==0xffff  && snkVlanID ==0xffff){ //源c，宿c均不带标签 
					if(srcSVlanID!=0xffff  && snkSVlanID!=0xffff ){ //源宿链路S带标签C不带标签
						if (srcSVlanID==snkSVlanID){ //源宿s标签一致
							epl.showLinkType = this.EVPL_QINQ_SVLAN_THROUGH; 	
						} else {//源宿s标签不一致
							epl.showLinkType = this.EVPL_QINQ_SVLAN_TRANS_S; 	
						}
					} else if(srcSVlanID ==0xffff && snkSVlanID ==0xffff) {
						//源宿链路均不带标签透传
						epl.showLinkType = this.EVPL_QINQ_PORT_THROUGH; 	
					}//其他情况忽略					 				 
				}// 其他情况忽略
			 }
		 }
	 }

	/**
	 * Sends one NSCMD_ETHN_GET_PORT_TYPE query for the current slot, with port 0, straight through
	 * TENECommMgr. It records port to PE_TYPE for every reply row whose fault code is 0. The
	 * instance's own port2portTypeMap is returned, so entries the caller adds go into the cache
	 * that queryTeType reads. A nonzero retCode leaves the map unchanged.
	 */
	private HashMap getAllPortType()
	{
		ArrayList portTypeList = new ArrayList();
		Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_GET_PORT_TYPE");		
		Input input = oper.getInput();
		input.setPartValue("slotid",slotID+"");
		input.setPartValue("port","0");
		portTypeList.add(oper);
		
		OperationResult result = TENECommMgr.getInstance().sendCommand(neid, portTypeList, getTimeOut());
		if(result.retCode == 0)
		{
			Operation tmpOper = (Operation)portTypeList.get(0);
			portTypeList.clear();
			
			for(int i = 0; i < tmpOper.getOutputCount(); i++)
			{
				Output output = tmpOper.getOutput()[i];
				if(0 == Integer.parseInt(output.getFault(0).getCode()))
				{
					port2portTypeMap.put(output.getPartValue("port"),output.getPartValue("PE_TYPE"));
				}				
			}
		}
		
		return port2portTypeMap;
	}
	
	/**
	 * Builds a TEEVPL from each non-error row of the switch-link reply and keeps those whose
	 * upLinkID is above 0 and not 0xFFFF, each starting as a unidirectional TYPE_LINK. Source
	 * ports missing from the port-type map get their own query, and all such queries are sent in
	 * one batch after the loop. Links whose source port then reports type 5 become
	 * TYPE_QINQTRANSIT. Error rows are returned, and links go into the given list.
	 */
	private ArrayList parseVlanSwitchLink(Operation operation, ArrayList eplList)
	{
		ArrayList errList = new ArrayList();
		Output output = null;
		TEEVPL link = null;
		RowParams errRow = null;
		
		// 得到端口，然后判断端口类型
		ArrayList portTypeList = new ArrayList();
		
		// Template for the per-port queries; each queued query is a fresh clone of it.
		Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_GET_PORT_TYPE");
		
		//先获取全盘的端口类型
		HashMap allPortType = this.getAllPortType();
		
		TELogFactory.getNormalLogger().info("start parseVlanSwitchLink" );
		
		// 将SNE中查到的EPL转为TEEPL
		int linkNum = operation.getOutputCount();
		for(int j = 0; j < linkNum; j++)
		{
			output = operation.getOutput(j);
			if(output != null)
			{
				errRow = TEIPUtils.handleRowError(output);
				if(errRow != null)
				{
					errList.add(errRow);
				}
				else
				{
					link = new TEEVPL();
					int partNum = output.getPartCount();
					for(int k = 0; k < partNum; k++)
					{
						link.setPropValue(output.getPart(k));
					}
					
					// 初始化该链路一些状态
					link.direction = 0;
					//linktype全量为0用于区分epl
					link.linkType = this.TYPE_LINK;
					
					// 查询一下源端口属性
					if(0 == Integer.parseInt(output.getFault(0).getCode()))
					{
						//得到源端口类型,查询全盘端口类型对应map中
						Integer temp = link.srcPort;
						if(allPortType.containsKey(temp))
						{
							String portType = (String)allPortType.get(temp);
						}
						else
						{
							//这里需要重置input里面的内容
							oper = (Operation) oper.clone();
							Input input = oper.getInput();
							input.setPartValue("slotid",this.slotID+"");
							input.setPartValue("port",link.srcPort+"");
							portTypeList.add(oper);
						}
					}

					// 保存到结果集
					if (link.upLinkID > 0 && link.upLinkID != 0xFFFF)
						eplList.add(link);
					else
						TELogFactory.getNormalLogger().error("parseVlanSwitchLink() invalid link=" + link);
				}
			}
		}
		
		//现在再查询所有的pe类型
		TENEBatchSendMessageBean batcher = new TENEBatchSendMessageBean();

		// Uses the same timeout rule as sendMessage.
		if (portTypeList.size() < 50)
			batcher.setTimeout(getTimeOut());
		else
			batcher.setTimeout(60);

		int sendResult = batcher.sendMessageBatch(neid, portTypeList, 200);
		
		// If the batch fails, no link is retyped and all of them keep TYPE_LINK.
		if(sendResult == 0)
		{
				//根据查询结果设置源端口为C-Aware的链路类型
				for (int i = 0; i < eplList.size(); i++)
				{
					
					TEEVPL evplObj = (TEEVPL)eplList.get(i);
					
					//获取端口ID
					int protid = evplObj.srcPort;
					
					// 查询指令返回
					for (int j = 0; j < portTypeList.size(); j++)
					{
						Operation tmpOper = (Operation)portTypeList.get(j);
						String srcport = tmpOper.getInput().getPart("port").getValue();
						if(srcport.equals(String.valueOf(protid)))
						{
							if(tmpOper.getOutput().length>0){
								Output outputPortType = tmpOper.getOutput()[0];
								//获取操作字中端口类型字段
								String portType = (String)outputPortType.getPartValue("PE_TYPE");
								allPortType.put(protid,portType);
								
								if(this.PORTMPLSTYPE_CAWARE == Integer.parseInt(portType)){
									evplObj.linkType = this.TYPE_QINQTRANSIT;
								}
							}
						}
					}
				}
		}
		
		TELogFactory.getNormalLogger().info("end parseVlanSwitchLink" );
		
		return errList;
	}

	/**
	 * Copies oamEnable from each reply row onto the first link with the same upLinkID in the EPL
	 * list and onto the first in the EVPL list. Rows whose upLinkID is 0 or below are logged and
	 * skipped, and rows that match no link change nothing.
	 */
	private ArrayList parseOAMEnable(Operation operation
		, ArrayList eplList, ArrayList evplList)
	{
		ArrayList errList = new ArrayList();
		Output output = null;
		TEEVPL link = null;
		RowParams errRow = null;

		// 将SNE中查询到的OAM状态转为TEEPL
		int linkNum = operation.getOutputCount();
		for(int j = 0; j < linkNum; j++)
		{
			output = operation.getOutput(j);

			errRow = TEIPUtils.handleRowError(output);
			if(errRow != null)
			{
				errList.add(errRow);
			}
			else
			{
				link = new TEEVPL();
				int partNum = output.getPartCount();
				for(int k = 0; k < partNum; k++)
				{
					link.setPropValue(output.getPart(k));
				}

				// 查找对应的链路
				if (link.upLinkID > 0)
				{
					TEEVPL eplData;
					int len = eplList.size();
					for(int i = 0; i < len; i++)
					{
						eplData = (TEEVPL)eplList.get(i);

						if (eplData.upLinkID == link.upLinkID)
						{
							eplData.oamEnable = link.oamEnable;
							break;
						}
					}

					len = evplList.size();
					for(int i = 0; i < len; i++)
					{
						eplData = (TEEVPL)evplList.get(i);

						if (eplData.upLinkID == link.upLinkID)
						{
							eplData.oamEnable = link.oamEnable;
							break;
						}
					}
				}
				else
					TELogFactory.getNormalLogger().error("parseVlanSwitchLink() invalid link=" + link);
			}
		}

		return errList;
	}

	/**
	 * Handles rows like parseVlanSwitchLink does, but without port lookups. Each valid row becomes
	 * a unidirectional TEEVPL, and its linkType is left as setPropValue sets it. Rows whose
	 * upLinkID is 0 or below, or 0xFFFF, are only logged.
	 */
	private ArrayList parseQinQLink(Operation operation, ArrayList evplList)
	{
		ArrayList errList = new ArrayList();
		Output output = null;
		TEEVPL link = null;
		RowParams errRow = null;

		// 将SNE中查到的EVPL转为TEEPL
		int linkNum = operation.getOutputCount();
		for(int j = 0; j < linkNum; j++)
		{
			output = operation.getOutput(j);

			errRow = TEIPUtils.handleRowError(output);
			if(errRow != null)
			{
				errList.add(errRow);
			}
			else
			{
				link = new TEEVPL();
				int partNum = output.getPartCount();
				for(int k = 0; k < partNum; k++)
				{
					link.setPropValue(output.getPart(k));
				}

				link.direction = 0;
				
				if (link.upLinkID > 0 && link.upLinkID != 0xFFFF)
					evplList.add(link);
				else
					TELogFactory.getNormalLogger().error("parseQinQLink() invalid link=" + link.upLinkID);
			}
		}

		return errList;
	}

	/**
	 * One seed TEEVPL is refilled from each row and looked up in evplList with indexOf, so
	 * matching follows TEEVPL.equals. Ingress sink links take both the C and S priorities, ingress
	 * source links take only the S priority, and a match of any other type is left as it is.
	 * Unmatched rows are only logged.
	 */
	private ArrayList parseVlanPri(Operation operation, ArrayList evplList)
	{
		ArrayList errList = new ArrayList();
		Output output = null;
		TEEVPL link = null;
		RowParams errRow = null;
		TEEVPL seedLink = new TEEVPL();
		seedLink.direction = 0;

		// 将SNE中查到的EVPL优先级转为TEEPL
		int linkNum = operation.getOutputCount();
		for(int j = 0; j < linkNum; j++)
		{
			output = operation.getOutput(j);

			errRow = TEIPUtils.handleRowError(output);
			if(errRow != null)
			{
				errList.add(errRow);
			}
			else
			{
				int partNum = output.getPartCount();
				for(int k = 0; k < partNum; k++)
				{
					seedLink.setPropValue(output.getPart(k));
				}

				// 查找对应的链路
				link = null;
				int index = evplList.indexOf(seedLink);
				if (index < 0)
				{
					TELogFactory.getNormalLogger().error("parseVlanPri() invalid link=" + seedLink.upLinkID);
				}
				else
				{
					link = (TEEVPL)evplList.get(index);
					if (TYPE_QINQINLINKDL == link.linkType)
					{
						link.cVlanPri = seedLink.cVlanPri;
						link.sVlanPri = seedLink.sVlanPri;
					}
					else if (TYPE_QINQINLINKSL == link.linkType)
					{
						link.sVlanPri = seedLink.sVlanPri;
					}
				}
			}
		}

		return errList;
	}
	
	/**
	 * EPL links always come before EVPL links. showCouple chooses between paired and raw lists,
	 * and with showShared off the EVPL list is left out in both cases. Example: showCouple=0 with
	 * showShared=1 returns eplList followed by evplList, both unchanged.
	 */
	private ArrayList coupleEvplList(ArrayList eplList, ArrayList evplList)
	{
		ArrayList resultList = new ArrayList();

		if (showCouple)
		{
			resultList.addAll(coupleEPL(eplList));

			if (showShared)
			{
				resultList.addAll(coupleEVPL(evplList));
			}
		}
		else
		{
			resultList.addAll(eplList);

			if (showShared)
			{
				resultList.addAll(evplList);
			}
		}
		return resultList;
	}
	
	/**
	 * 将互为反向的EPL链路合并为双向链路，其余作为单向链路返回
	 * @param eplList
	 * @return
	 */
	private ArrayList coupleEPL(ArrayList eplList)
	{
		// Works on a copy of the list, so the caller's list keeps its contents. The TEEVPL objects
		// are shared, however, and their coupledFlag is set in place.
		ArrayList resultList = new ArrayList();
		ArrayList tempEplList = new ArrayList();
		TEEVPL cur = null;
		TEEVPL newLink = null;
		
		tempEplList.addAll(eplList);
		for(int i = 0; i < tempEplList.size();)
		{
			
			cur = (TEEVPL)tempEplList.get(i);
			
			// Links that are already bidirectional pass through unchanged.
			if(1 == cur.direction)
			{
				resultList.add(cur);
				tempEplList.remove(i);
				continue;
			}
			
			//判断
			int index = findCoupleQinQEvpl(cur, tempEplList, i + 1);
			// The merged row is a new copy of the current link with the partner's upLinkID as
			// downLinkID and the partner's OAM state. Example: link 10 from port 1 to port 2 and
			// link 11 from port 2 to port 1, both TYPE_LINK with C VLAN 100 at both ends and the
			// same OAM state, give one row with upLinkID 10 and downLinkID 11.
			if(index >= 0)
			{
				newLink = new TEEVPL(cur);
				newLink.direction = 1;
				newLink.downLinkID = ((TEEVPL)tempEplList.get(index)).upLinkID;
				newLink.oamEnable = ((TEEVPL)tempEplList.get(index)).oamEnable;
				
				newLink.coupledFlag = true;;
				((TEEVPL)tempEplList.get(index)).coupledFlag = true;
				resultList.add(newLink);
				// Only the current link is removed. The partner stays in the copy with its flag
				// set, so the final pass skips it. i is not advanced because the removal shifts
				// the next link into slot i.
				tempEplList.remove(i);
				continue;
			}
			
			i++;
		}
		
		//这块就是处理单向链路
		for(int i = 0; i < tempEplList.size(); i++)
		{
			cur = (TEEVPL)tempEplList.get(i);
			if (!cur.coupledFlag)
			{
				cur.direction = 0;
				
				resultList.add(cur);
			}
		}
		
		return resultList;
		
	}
	
	/**
	 * Sorts links by linkType into ingress, egress and transit groups; any other type is logged
	 * and left out of the result. Ingress links are paired against egress links, and transit links
	 * against later transit links. Pairs come first in the result, followed by the unpaired links
	 * with direction 0.
	 */
	private ArrayList coupleEVPL(ArrayList evplList)
	{
		ArrayList resultList = new ArrayList();
		ArrayList ingressEvpls = new ArrayList();
		ArrayList egressEvpls = new ArrayList();
		ArrayList transitEvpls = new ArrayList();
		TEEVPL cur = null;
		TEEVPL newLink = null;

		int size = evplList.size();
		for (int i = 0; i < size; i++)
		{
			cur = (TEEVPL)evplList.get(i);
			int type = cur.linkType;
			//入链路（src）
			if (TYPE_QINQINLINKSL == type || TYPE_QINQINLINKDL == type || WDMQinQInLink_SL == type)
			{
				ingressEvpls.add(cur);
			}
			//出链路（snk）
			else if (TYPE_QINQELINKSL == type || TYPE_QINQELINKDL == type || WDMQinQELink_SL == type)
			{
				egressEvpls.add(cur);
			}
			//转接
			else if(TYPE_QINQTRANSIT == type || WDMQinQTransitLink == type)
			{
				transitEvpls.add(cur);
			}
			else
			{
				TELogFactory.getNormalLogger().error("coupleEVPL() invalid linkType: " + cur.upLinkID + ", " + cur.linkType);
			}
		}
		
		// 入链路与出链路配对
		for (int i = 0; i < ingressEvpls.size();)
		{
			cur = (TEEVPL)ingressEvpls.get(i);
			// The egress partner is searched from index 0. isCoupleQinQEvpl accepts only the TYPE_
			// constants, so WDM ingress and egress links never pair and stay unidirectional.
			int index = findCoupleQinQEvpl(cur, egressEvpls, 0);
			if(index >= 0)
			{
				newLink = new TEEVPL(cur);
				newLink.direction = 1;
				newLink.downLinkID = ((TEEVPL) egressEvpls.get(index)).upLinkID;
				newLink.coupledFlag = true;;
				((TEEVPL) egressEvpls.get(index)).coupledFlag = true;
				resultList.add(newLink);
				ingressEvpls.remove(i);
				continue;
			}
			
			i++;
		}
		
		//转接链路配对
		for (int i = 0; i < transitEvpls.size();)
		{
			cur = (TEEVPL)transitEvpls.get(i);
			// findCoupleTransitEvpl ignores linkType, so WDM transit links can pair as well.
			int index = findCoupleTransitEvpl(cur, transitEvpls, i + 1);
			if(index >= 0)
			{
				newLink = new TEEVPL(cur);
				newLink.direction = 1;
				newLink.downLinkID = ((TEEVPL) transitEvpls.get(index)).upLinkID;
				newLink.coupledFlag = true;;
				resultList.add(newLink);
				// The partner is removed first because its index is always greater than i;
				// removing i first would shift the partner down by one and drop the wrong link.
				transitEvpls.remove(index);
				transitEvpls.remove(i);
				continue;
			}
			
			i++;
		}
		
		//入链路单向
		for (int i = 0; i < ingressEvpls.size(); i++)
		{
			// Every ingress link still here is unpaired, because paired ones were removed, so no
			// flag check is needed.
			cur = (TEEVPL)ingressEvpls.get(i);
			cur.direction = 0;
			resultList.add(cur);
		}
		
		// 出链路
		for (int i = 0; i < egressEvpls.size(); i++)
		{
			cur = (TEEVPL)egressEvpls.get(i);
			if (!cur.coupledFlag)
			{
				cur.direction = 0;
				resultList.add(cur);
			}
			
		}

		// 转接链路
		for (int i = 0; i < transitEvpls.size(); i++)
		{
			cur = (TEEVPL)transitEvpls.get(i);
			if (!cur.coupledFlag)
			{
				cur.direction = 0;
				resultList.add(cur);
			}
			
		}
		
		return resultList;
	}
	
	/**
	 * Linear scan that returns the first index isCoupleQinQEvpl accepts, or -1. Passing i + 1 from
	 * coupleEPL keeps a link from matching itself or an earlier link.
	 */
	private int findCoupleQinQEvpl(TEEVPL seed, ArrayList linkList, int fromIndex)
	{
		for(int i = fromIndex; i < linkList.size(); i++)
		{
			if(isCoupleQinQEvpl(seed, (TEEVPL)linkList.get(i)))
			{
				return i;
			}
		}
		
		return -1;
	}
	
	/**
	 * Two transit links pair when their ports and S VLANs are mirrored and their OAM states agree;
	 * C VLANs are not compared. Example: ports 1 to 2 with S VLANs 400 to 500 pair with ports 2 to
	 * 1 with S VLANs 500 to 400.
	 */
	private int findCoupleTransitEvpl(TEEVPL first, ArrayList linkList, int fromIndex){
		TEEVPL second = null;
		for(int i = fromIndex; i < linkList.size(); i++){
			second = (TEEVPL)linkList.get(i);
			if(first.srcPort == second.snkPort &&
					first.snkPort == second.srcPort &&
					first.srcSVlan == second.snkSVlan &&
					first.snkSVlan == second.srcSVlan &&
					first.oamEnable == second.oamEnable	
				){
				return i;
			}
		}
		
		return -1;
	}

	/**
	 * Ports must be mirrored and OAM states equal before any type check. The pair must then be an
	 * ingress and egress source pair, an ingress and egress sink pair, two TYPE_LINK links or two
	 * TYPE_QINQTRANSIT links; any other combination, WDM codes included, returns false.
	 */
	private boolean isCoupleQinQEvpl(TEEVPL first, TEEVPL second)
	{
		if(first.srcPort != second.snkPort ||
			first.snkPort != second.srcPort ||
			first.oamEnable != second.oamEnable)
		{
			return false;
		}
		
		int firstType = first.linkType;
		int secondType = second.linkType;
		
		if((secondType == TYPE_QINQINLINKSL && firstType == TYPE_QINQELINKSL) 
		|| (secondType == TYPE_QINQELINKSL && firstType == TYPE_QINQINLINKSL))
		{
			// For source pairs the S VLANs must be mirrored. When the ingress link changes its C
			// VLAN (source differs from sink), the egress sink C VLAN must equal the ingress
			// source C VLAN and the egress source C VLAN must differ from it; otherwise both C
			// VLANs must be mirrored.
			if (firstType == TYPE_QINQELINKSL){
				if(second.srcVlan!=second.snkVlan){
					return second.srcSVlan == first.snkSVlan
						&& second.snkSVlan == first.srcSVlan
						&& second.srcVlan == first.snkVlan
						&& second.srcVlan != first.srcVlan ;
				} else {
					return second.snkSVlan == first.srcSVlan
					&& second.srcSVlan == first.snkSVlan
					&& second.snkVlan == first.srcVlan 
					&& second.srcVlan == first.snkVlan ;
				}
			} else if (secondType == TYPE_QINQELINKSL){//镜像
				if(first.srcVlan!=first.snkVlan){
					return second.srcSVlan == first.snkSVlan
					&& second.snkSVlan == first.srcSVlan
					&& second.snkVlan == first.srcVlan 
					&& second.srcVlan != first.srcVlan ;
				} else {
					return second.snkSVlan == first.srcSVlan
					&& second.srcSVlan == first.snkSVlan
					&& second.snkVlan == first.srcVlan 
					&& second.srcVlan == first.snkVlan ;
				}
			}
		}
		else if((secondType == TYPE_QINQINLINKDL && firstType == TYPE_QINQELINKDL) 
		|| (secondType == TYPE_QINQELINKDL && firstType == TYPE_QINQINLINKDL))
		{
			// Sink pairs compare only the mirrored S VLANs.
			return second.srcSVlan == first.snkSVlan
				&& second.snkSVlan == first.srcSVlan;
		}
		else if((secondType == TYPE_LINK && firstType == TYPE_LINK) 
		|| (secondType == TYPE_QINQTRANSIT && firstType == TYPE_QINQTRANSIT)){
			// Plain EPL pairs and transit pairs compare only the mirrored C VLANs.
			return second.srcVlan == first.snkVlan
			&& second.snkVlan == first.srcVlan;
		}
		
		return false;
	}

	/**
	 * Merges rows of the three port commands into one TEEVPLPortProperty per port. A reused seed
	 * is filled from each row and found with indexOf, so matching follows that class's equals.
	 * When no entry exists, a new one holding only the port is added. Only the field that belongs
	 * to the current command is copied, so each entry collects the type, enable state and tag from
	 * whichever commands returned that port.
	 */
	private ArrayList parsePortProp(Operation operation, List portList)
	{
		ArrayList errList = new ArrayList();
		Output output = null;
		TEEVPLPortProperty port = null;
		RowParams errRow = null;
		TEEVPLPortProperty seedPort = new TEEVPLPortProperty();

		// 将SNE中查到的端口属性INFO转为TEEVPLPortProperty
		int portNum = operation.getOutputCount();
		for(int j = 0; j < portNum; j++)
		{
			output = operation.getOutput(j);

			errRow = TEIPUtils.handleRowError(output);
			if(errRow != null)
			{
				errList.add(errRow);
			}
			else
			{
				int partNum = output.getPartCount();
				for(int k = 0; k < partNum; k++)
				{
					seedPort.setPropValue(output.getPart(k));
				}

				// 查找对应的端口信息
				port = null;
				int index = portList.indexOf(seedPort);
				if (index < 0)
				{
					port = new TEEVPLPortProperty();
					port.port = seedPort.port;
					portList.add(port);
				}
				else
					port = (TEEVPLPortProperty)portList.get(index);

				// 设置相应信息
				if("NSCMD_ETHN_GET_PORT_TYPE".equals(operation.getName()))
					port.portType = seedPort.portType;
				else if ("NSCMD_ETHN_GET_PORTENABLE".equals(operation.getName()))
					port.portEnable = seedPort.portEnable;
				else if ("NSCMD_ETHN_GET_ETHTAG".equals(operation.getName()))
					port.portTag = seedPort.portTag;
			}
		}

		return errList;
	}
	
	protected boolean isSingletonLog()
	{
		return true;
	}
	
	/**
	 * Builds the log detail text: the localized board label from the ethernetInfo resource file
	 * for the current language, a colon, and the shelf-board name of the static neID and slotID.
	 * When the first row has a non-empty opDesc, a space follows with every row's opDesc joined
	 * with no separator; each row then needs an opDesc param, since each one is read without a
	 * null check. Example: rows with opDesc A and B end in " AB".
	 */
	public String getDetailInfo(RowParams[] rParamsArr)
	{
		int size;
		StringBuffer operDesc = new StringBuffer();

		// 29 is only the starting capacity; the buffer grows as the path is appended.
		StringBuffer filePath = new StringBuffer(29);
		filePath.append("ip")
		.append(File.separator)
		.append("sdh")
		.append(File.separator)
		.append(TEPathManager.RESOURCE_PROFILE_PATH)
		.append("service")
		.append(File.separator)
		.append("ethernetInfo_")
		.append(TESysManagerBean.getInstance().getlanguage())
		.append(".ini");
		TEResourceUtil res = TEGetFilePath.getResource(this.neID,filePath);
		operDesc.append(res.getString("board")).append(':').append(TEBoardUtil.getShelfBoardName(neID, slotID));
		if(rParamsArr[0].getParam("opDesc")!=null&&!rParamsArr[0].getParam("opDesc").getValue().equals(""))
		{
			operDesc.append(" ");
			size=rParamsArr.length;
			for(int i=0;i<size;i++){
				operDesc.append(rParamsArr[i].getParam("opDesc").getValue());
			}
		}
		return operDesc.toString();
	}

}
