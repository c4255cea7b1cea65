/*
 * Builds, for one network element, a table of boards and ports still free to join a port
 * protection group. handleMessage drives the flow: getAllResource collects a port set per eligible
 * board into availableResList, filterSeparateProtecitonGroup strips each port named by existing
 * protection groups in RTRV-FFP-ALL responses, setFiberLinkOTU queries fibers for the board types
 * in needFileOLPBoardTypes and needFileDCPBoardTypes and stores the linked source slot and port,
 * and constructRtnData turns what remains into rows. Both board-type lists must be filled before
 * the filtering and fiber steps, since both read them. Commands go through TETL1NECommMgr using
 * the neid field inherited from the base bean, and the table is stored in the inherited
 * outputData.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.portprotection;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Option;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.tl1.OperationResult;
import com.huawei.uflight.tl1.TETL1NECommMgr;
import com.huawei.uflight.tl1.tl1operation.AID;
import com.huawei.uflight.tl1.tl1operation.InMsg;
import com.huawei.uflight.tl1.tl1operation.OutMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

/**
 * query the available resources of port protection group
 */
public class TEGetAvailableResourceOfPortProtectionGroup extends TETL1NEExplorerBean
{
    /**
     * Shared configuration manager used for board types, port lists, port names and WDM function
     * types.
     */
    private TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();

    /**
     * Source port an OLP-list board must use for its fiber to be recorded in setFiberLinkOTU.
     */
    private static final int[] OLPPORTS = { 3 };

    /**
     * Source ports, either one, that a DCP-list board must use for its fiber to be recorded in
     * setFiberLinkOTU.
     */
    private static final int[] DCPPORTS = { 5, 6 };

    /**
     * Timeout passed to sendCommand for the RTRV-FIBER batch; queryWorkMode passes the same value
     * as a literal.
     */
    private static final int TIME_OUT = 20;
    
    /**
     * WDM function type that selects the dynamic-port branch in getAllResource, alongside the
     * types 4 and 16.
     */
    private static final int WDM_FUNC_UNIT_LPU = 0x4000;

    /**
     * Holds at most one entry per board; entries lose ports in removeUsedRes and are dropped once
     * their port set is empty, so the final list is exactly what constructRtnData reports.
     */
    private ArrayList availableResList = new ArrayList();

    /**
     * Board-type codes filled in handleMessage; boards of these types lose port 2 together with
     * port 1 and are queried for fibers, matched against OLPPORTS.
     */
    private ArrayList needFileOLPBoardTypes = new ArrayList();

    /**
     * Board-type codes filled in handleMessage; handled like the OLP list but matched against
     * DCPPORTS.
     */
    private ArrayList needFileDCPBoardTypes = new ArrayList();

    /**
     * Work mode of the board last read by queryWorkMode, or null when that query failed or
     * returned no WORKMODE part.
     */
    private String workMode;

    /**
     * handle message
     * @see com.huawei.nglct.tl1.TETL1NEExplorerBean#handleMessage(int, ArrayList, SubFunc, ArrayList)
     */
    @SuppressWarnings("unchecked")
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc,
            ArrayList filterErrorCodeList)
    {
        // Resources are collected first so the filter step has port sets to remove from.
        getAllResource(neid);
        // These codes must be present before filtering, because removeUsedRes reads them to drop
        // port 2 along with port 1; the lists are appended on every call.
        needFileOLPBoardTypes.add(new Integer(944));
        needFileOLPBoardTypes.add(new Integer(1206));
        needFileOLPBoardTypes.add(new Integer(1339));
        needFileDCPBoardTypes.add(new Integer(943));
        needFileDCPBoardTypes.add(new Integer(1207));
        // Only the RTRV-FFP-ALL operations among the already answered operations are read here.
        filterSeparateProtecitonGroup(operationList);

        setFiberLinkOTU();

        // Cleared after filtering, so the caller gets back no TL1 operations, only the built
        // table.
        operationList.clear();
        outputData = constructRtnData(neid);
    }

    public boolean isNeedOperationlog()
    {
        return false;
    }

    /**
     * get all resource
     * @param neid
     */
    private void getAllResource(int neid)
    {
		// Each board yields at most one resource. A board first qualifies by one of four fixed
		// board-type codes or the OPPG special attribute, with its full port list; if its function
		// type is LPU, 4 or 16, that entry is replaced by the one built in the matching branch.
		// Example: a type 3647 board with function type 4 ends up with the branch-4 entry.
		TENE ne = TENEListUtils.getNEObj(neid);
        Vector boardList = ne.getBoardList();
        int size = boardList.size();
        for (int x = 0; x < size; x++)
        {
            TEAvailableResourceOfPortProtectionGroup availableRes = null;
            ArrayList portList = null;
            TEBoard board = (TEBoard) boardList.get(x);
            int slotId = board.getSlotID();
            int boardType = board.getBoardType();
            // The function type is looked up by board type, not by slot, so all boards of one type
            // share it.
            int boardWDMFunType = mgr.getBoardWDMFunType(neid,board.getBoardType());
			if (boardType == 3647 || boardType == 3629 || boardType == 1275 || boardType == 1262
					|| TESpecialAttrMgr.getInstance().isCPSupportByType(boardType,
							"TE_FUNC_CFG_WDM_OPPG",
							"OTN_ATTR_SUPPORT_PORTPTCTUNIT_REMOVEPORTBYPORTUSED"))
            {
                portList = mgr.getBoardPortList(neid,boardType);
				// Wrapping the list in a HashSet collapses duplicate port numbers and makes later
				// removal by value.
				availableRes = new TEAvailableResourceOfPortProtectionGroup(neid, slotId, boardType,
						board.getBoardName(), new HashSet(portList), boardWDMFunType);
			}

			if(boardWDMFunType == WDM_FUNC_UNIT_LPU)
			{
				portList = mgr.getBoardPortList(neid, boardType);
				// For dynamic-port board types, except on NE type 66 and only when dynamic ports
				// are listed, those dynamic ports are swapped for the logical ports returned for
				// this slot. Example: ports {1,2,3,4}, dynamic {3,4}, logical {3} give {1,2,3}.
				if (mgr.isDynPortBoardType(neid, boardType) && ne.getNEType() != 66
						&& mgr.getSupportedDynPortList(neid, boardType).size() > 0) {
					portList.removeAll(mgr.getSupportedDynPortList(neid, boardType));
					portList.addAll(mgr.getLogicPortList(neid, slotId));
				}
				availableRes = new TEAvailableResourceOfPortProtectionGroup(neid, slotId, boardType,
						board.getBoardName(), new HashSet(portList), WDM_FUNC_UNIT_LPU);
			}
			else if (boardWDMFunType == 4)
			{
				// Same dynamic-port substitution as the LPU branch; only the stored function type
				// differs.
				portList = mgr.getBoardPortList(neid, boardType);
				if (mgr.isDynPortBoardType(neid, boardType) && ne.getNEType() != 66
						&& mgr.getSupportedDynPortList(neid, boardType).size() > 0) {
					portList.removeAll(mgr.getSupportedDynPortList(neid, boardType));
					portList.addAll(mgr.getLogicPortList(neid, slotId));
				}
				availableRes = new TEAvailableResourceOfPortProtectionGroup(neid, slotId, boardType,
						board.getBoardName(), new HashSet(portList), 4);
			}
			else if (boardWDMFunType == 16)
			{
				// Same substitution again, storing function type 16.
				portList = mgr.getBoardPortList(neid, boardType);
				if (mgr.isDynPortBoardType(neid, boardType) && ne.getNEType() != 66
						&& mgr.getSupportedDynPortList(neid, boardType).size() > 0) {
					portList.removeAll(mgr.getSupportedDynPortList(neid, boardType));
					portList.addAll(mgr.getLogicPortList(neid, slotId));
                }
				availableRes = new TEAvailableResourceOfPortProtectionGroup(neid, slotId, boardType,
						board.getBoardName(), new HashSet(portList), 16);
            }
            // Boards matching neither the type test nor any branch add nothing.
            if(availableRes != null)
            {
                availableResList.add(availableRes);
            }
        }
    }

    /**
     * For each RTRV-FFP-ALL output with completion code 0, the PROTECT, WORK and CTRL ports are
     * removed from the available sets; outputs with any other completion code are skipped, so
     * their ports stay listed.
     */
    private void filterSeparateProtecitonGroup(ArrayList operationList)
    {
        int length = operationList.size();
        for(int i = 0; i < length; i++)
        {
            TL1Operation operation = (TL1Operation)operationList.get(i);
            String operationName = operation.getName();
            if(operationName.equals("RTRV-FFP-ALL") )
            {
                OutMsg[] outputList = operation.getOutMsg();
                int len = outputList.length;
                for(int j = 0; j < len; j++)
                {
                    String pPortInfo;
                    int portId;
                    int slotId;
                    int boardType;
                    OutMsg output = outputList[j];
                    if(output.getFault().getCompletionCode() == 0)
                    {
                        if(output.getMsgBlock().getPart("PROTECT") != null)
                        {
                            pPortInfo = output.getMsgBlock().getPart("PROTECT").getValue();
                            // The AID text yields both port number and slot; the board type is
                            // then looked up from the slot because removeUsedRes needs it for the
                            // port-pairing rule.
                            portId = TETL1CommonUtil.getNMPortNOFromAidStruct(pPortInfo,neid);
                            slotId = TETL1CommonUtil.getNMSlotStr(pPortInfo,neid);
							boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotId);
							removeUsedRes(slotId, portId, boardType);
                        }

                        if(output.getMsgBlock().getPart("WORK") != null)
                        {
                            pPortInfo = output.getMsgBlock().getPart("WORK").getValue();
                            portId = TETL1CommonUtil.getNMPortNOFromAidStruct(pPortInfo,neid);
                            slotId = TETL1CommonUtil.getNMSlotStr(pPortInfo,neid);
							boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotId);
							removeUsedRes(slotId, portId, boardType);
                        }

                        // CTRL is taken only when its value is non-null, a check PROTECT and WORK
                        // do not get.
                        if(output.getMsgBlock().getPart("CTRL") != null && output.getMsgBlock().getPart("CTRL").getValue() != null)
                        {
                            pPortInfo = output.getMsgBlock().getPart("CTRL").getValue();
                            portId = TETL1CommonUtil.getNMPortNOFromAidStruct(pPortInfo,neid);
                            slotId = TETL1CommonUtil.getNMSlotStr(pPortInfo,neid);
							boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotId);
							removeUsedRes(slotId, portId, boardType);
                        }
                    }
                }
            }
        }
    }

    /**
     * Removes a used port from every resource in the given slot, walking backwards so deleting
     * entry x does not shift entries not yet visited. For OLP- and DCP-list board types, using
     * port 1 also removes port 2: a DCP-list board with set {1,2,5} keeps {5}. A resource whose
     * set becomes empty is dropped from the list.
     */
    private void removeUsedRes(int sloitid, int portid, int boardtype)
    {
        for (int x = availableResList.size() - 1; x >= 0; x--)
        {
            TEAvailableResourceOfPortProtectionGroup availableRes = (TEAvailableResourceOfPortProtectionGroup) availableResList.get(x);
            if (sloitid == availableRes.getSlotID())
            {
                // Removal is by Integer value from the set; a port not in the set leaves it
                // unchanged.
                availableRes.getPortList().remove(new Integer(portid));
                if ((needFileDCPBoardTypes.contains(new Integer(boardtype)) || needFileOLPBoardTypes.contains(new Integer(boardtype)))
                        		&& portid == 1)
                    availableRes.getPortList().remove(new Integer(portid + 1));
                if (availableRes.getPortList().size() <= 0)
                {
                    availableResList.remove(x);
                }
            }
        }
    }

    /**
     * Builds one row per remaining resource with NE, subrack, shelf, slot, board, function type
     * and link fields, then its ports, and attaches the error message for code 0.
     */
    private Datainterface constructRtnData(int neid)
    {
        Datainterface datainterface = new Datainterface();
        BussinessParams bParams = new BussinessParams();
        String subrackName = "";

        int size = availableResList.size();
        for(int i = 0; i < size; i++)
    	{
            TEAvailableResourceOfPortProtectionGroup res = (TEAvailableResourceOfPortProtectionGroup)availableResList.get(i);
    		RowParams rParams = new RowParams();
    		Param param = null;
    		param = new Param("neId",String.valueOf(res.getNeid()));
    		rParams.addParam(param); 
    		
            param = new Param("neName",mgr.getNE(res.getNeid()).getNEName());
            rParams.addParam(param);
            
            // subrackName uses this method's neid while shelfId uses the resource's; they match
            // because every resource was built in getAllResource with the same neid.
            subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, res.getSlotID());
            param = new Param("subrackName",subrackName);
            rParams.addParam(param);
            
            param = new Param("shelfId",String.valueOf(TEBoardUtil.getSubrackIDFromSlot(res.getNeid(), res.getSlotID())));
            rParams.addParam(param);
            
            param = new Param("slotId",String.valueOf(res.getSlotID()));
            rParams.addParam(param);
            
            param = new Param("boardType",String.valueOf(res.getBoardType()));
            rParams.addParam(param);
            
            param = new Param("boardName",res.getBoardName());
            rParams.addParam(param);

            param = new Param("wdmFuncUnit",String.valueOf(res.getWdmFuncUnit()));
            rParams.addParam(param);
            
            // Link values are those stored by setFiberLinkOTU.
            param = new Param("linkSlot",String.valueOf(res.getLinkSlot()));
            rParams.addParam(param);
            param = new Param("linkPort",String.valueOf(res.getLinkPort()));
            rParams.addParam(param);
            
			// Only board type 1310 triggers a per-row RTRV-EQPT query; workMode is added only when
			// that query produced a value.
			if (res.getBoardType() == 1310) {
				queryWorkMode(res.getSlotID());
                if (workMode != null)
                {
                    param = new Param("workMode",workMode);
                    rParams.addParam(param);
                }
			}
                                          
            // The first port becomes the value of portId and its name the value of portName; each
            // later port and name are added as options in the same pass, so option k of portId
            // matches option k of portName. Order follows HashSet iteration: if {2,7} iterates as
            // 2 then 7, portId is 2 with option 7.
            boolean temp = true;
            Param portParam = null;
            Param portNameParam = null;
            Option option = null;
            Set portList = res.getPortList();
            Iterator it = portList.iterator();

            while(it.hasNext())
            {
                int portid = ((Integer)it.next()).intValue();
				String portName = mgr.getPortName(neid, res.getSlotID(), res.getBoardType(), portid);
				if (temp)
				{
					portParam = new Param("portId", String.valueOf(portid));
					portNameParam = new Param("portName", portName);
					temp = false;
				}
				else
				{
					option = new Option(String.valueOf(portid));
					if (portParam != null)
					{
						portParam.addOption(option);
					}
					option = new Option(portName);
					if (portNameParam != null)
					{
						portNameParam.addOption(option);
					}
				}
			}
			// An empty port set leaves both params null, so that row carries no port fields.
			if (null != portParam)
			{
				rParams.addParam(portParam);
			}
			if (null != portNameParam)
			{
				rParams.addParam(portNameParam);
			}
    		
    		bParams.addRowParams(rParams);
    	}
        datainterface.setBussinessParams(bParams);
        datainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
        return datainterface;
    }
    
    /**
     * Sends one RTRV-FIBER per resource whose board type is in the OLP or DCP list, then for each
     * fiber returned records its source slot and port on every resource in the sink slot, when the
     * sink board's function type is 4 or 16 and the source matches OLPPORTS or DCPPORTS for its
     * type. Any exception is logged and not rethrown.
     */
    private void setFiberLinkOTU()
    {
    	try
		{
			TL1Definitions definitions = TECreateObjectFactory.parseTL1DesFile(neid);
			TL1Operation operation = definitions.getTL1Operation("RTRV-FIBER");
			TEAvailableResourceOfPortProtectionGroup res = null;
			tl1OperList = new ArrayList();
			int m = availableResList.size();
			for (int i = 0; i < m; i++)
			{
				res = (TEAvailableResourceOfPortProtectionGroup)availableResList.get(i);
				int boardType = res.getBoardType();
			    if(needFileDCPBoardTypes.contains(new Integer(boardType)) || needFileOLPBoardTypes.contains(new Integer(boardType)))
				{
					// The single template operation gets this board's AID, FAC-<shelf-slot>-ALL,
					// and a clone of it is queued.
					InMsg input = operation.getInMsg();
					Part aid = new Part();
					aid.setName("AID");
					aid.setValue("FAC-" + TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, res.getSlotID()) + "-ALL");
					AID temaid = new AID();
					temaid.addPart(aid);
					input.getStagBlock().setAID(temaid);
					tl1OperList.add(operation.clone());
				}
			}
			// No command is sent when no OLP- or DCP-list board remains.
			if (tl1OperList.size() > 0){
				OperationResult result = TETL1NECommMgr.getInstance().sendCommand(neid, tl1OperList, TIME_OUT);
				if(null != result)
				{
					int retCode = result.retCode;
					if(0 == retCode)
					{
						// Operations and their outputs are read from last to first. Once an output
						// with an error code other than "0" is met, flag stays false for the rest
						// of that operation, so that output and every lower-indexed one are
						// skipped.
						for(int i = tl1OperList.size()-1; i >= 0; i--)
						{
							operation = (TL1Operation)tl1OperList.get(i);
							boolean flag = true;
								for(int j = operation.getOutMsgCount()-1; j >= 0; j--)
								{
									OutMsg output = (OutMsg)operation.getOutMsg(j);
									if(!output.getFault().getErrCode().equals("0")){
										flag = false;
									}
									if (flag){
										String srcPortInfo = output.getMsgBlock().getPart("SRCPORT").getValue();
										int srcSlot = TETL1CommonUtil.neShelfIDSlotIDToSlotIDNM(srcPortInfo);
										int boardType = mgr.getBoardType(neid, srcSlot);
										int srcPort = TETL1CommonUtil.getNMPortNOFromAidStruct(srcPortInfo,neid);
										
										String snkPortInfo = output.getMsgBlock().getPart("DSTPORT").getValue();
										int snkSlot = TETL1CommonUtil.neShelfIDSlotIDToSlotIDNM(snkPortInfo);
										int bType = mgr.getBoardType(neid, snkSlot);
										int funType = mgr.getBoardWDMFunType(neid,bType);
										// Because && binds tighter than ||, the source test reads
										// as three alternatives: OLP type on OLPPORTS[0], DCP type
										// on DCPPORTS[0], DCP type on DCPPORTS[1]. Example: a
										// DCP-list board sending from port 6 into a function-type
										// 16 board in slot S sets the link on S's resource.
										if((4 == funType || 16 == funType) &&
												(needFileOLPBoardTypes.contains(new Integer(boardType)) && srcPort == OLPPORTS[0]
						                        || needFileDCPBoardTypes.contains(new Integer(boardType)) && srcPort == DCPPORTS[0]
						                        || needFileDCPBoardTypes.contains(new Integer(boardType)) && srcPort == DCPPORTS[1]))
										{
											int n = availableResList.size();
											for(int t = 0; t < n; t++)
											{
												res = (TEAvailableResourceOfPortProtectionGroup)availableResList.get(t);
												// Every resource in the sink slot receives the link;
												// a later matching fiber to the same slot overwrites
												// it.
												if(res.getSlotID() == snkSlot)
												{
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
			}
		}
		catch (Exception e)
		{
			TELogFactory.getNormalLogger().error("handleFiber fail!", e);
		}
    }
    
    /**
     * Reads RTRV-EQPT for one slot with AID SLOT-<shelf-slot> and stores its WORKMODE value in
     * workMode. It returns with workMode null on a null result or nonzero return code, stops at
     * the first output with a nonzero completion code, and when several outputs carry WORKMODE the
     * last one read wins.
     */
    private void queryWorkMode(int slotid)
    {
        // do not carry over the work mode of a previously queried board
        workMode = null;
        TL1Definitions definitions;
        ArrayList operationList = new ArrayList();
        try
        {
            definitions = TECreateObjectFactory.parseTL1DesFile(neid);
            TL1Operation oper1 = definitions.getTL1Operation("RTRV-EQPT");
            InMsg input = oper1.getInMsg();
            String shelfSlot = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, slotid);
            input.getPart("AID").setValue("SLOT-" + shelfSlot);
            operationList.add(oper1.clone());
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("parse file fail", e);
        }
        OperationResult result = TETL1NECommMgr.getInstance().sendCommand(neid, operationList, 20);
        if(null == result)
        {
            return;
        }
        if(result.retCode != 0)
        {
            TELogFactory.getNormalLogger().info("query board fail,the errorCode is " + result.retCode);
            return;
        }
        
        OutMsg[] outMsgs = ((TL1Operation)operationList.get(0)).getOutMsg();
        int size = outMsgs.length;
        for(int i = 0; i < size; i++)
        {
            if(0 != outMsgs[i].getFault().getCompletionCode())
            {
               return;
            }
            HashMap dataBlock = TETL1CommonUtil.getOutMsgPart(outMsgs[i]);
            Part workModePart = (Part)dataBlock.get("WORKMODE");
            if (workModePart != null)
            {
                workMode = workModePart.getValue();
            }
        }
   
    }

}
