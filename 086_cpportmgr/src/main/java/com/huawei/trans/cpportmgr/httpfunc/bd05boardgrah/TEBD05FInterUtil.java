/*
 * Static helpers behind the board graph talk to an NE over ASN commands, work out which port IDs
 * to draw for a board or its sub-cards from circuit-pack configuration, pick image suffixes for
 * ports, and build small bracketed text lists for the page. sendCommand first resolves the NE's
 * process through getProcID and only sends when that lookup returns 0. getLogicPortListOnInter and
 * the three-argument getInstallCPSubBoard build on sendCommand and return an empty list on
 * failure. The port-list methods read configuration and the NE model only and send no commands.
 */
package com.huawei.trans.cpportmgr.httpfunc.bd05boardgrah;

import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.mdp.TEASN1CommMgr;
import com.huawei.nglct.core.neproxy.TEProcID;
import com.huawei.nglct.core.neproxy.TEProxyUtil;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TELCTFunBlock;
import com.huawei.nglct.nelist.model.TEPort;
import com.huawei.nglct.nelist.model.TESubBoard;
import com.huawei.nglct.nelist.model.circuitpack.TECPAddiblePortRecord;
import com.huawei.nglct.nelist.model.circuitpack.TEInstallCPPortRecord;
import com.huawei.nglct.nelist.model.circuitpack.TEInstallSubCPRecord;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nelist.model.datamgr.TEBoardConfigurationDataMgr;
import com.huawei.nglct.nelist.model.datamgr.TEPortModelConfigurationDataMgr;
import com.huawei.nglct.nemgr.f_interface.bscfg.AsnCPObjInfo;
import com.huawei.nglct.nemgr.f_interface.bscfg.AsnGetCPObjInfoReq;
import com.huawei.nglct.nemgr.f_interface.bscfg.AsnGetCPObjInfoRsp;
import com.huawei.nglct.nemgr.f_interface.bscfg.AsnQueryNeCPStateReq;
import com.huawei.nglct.nemgr.f_interface.bscfg.AsnQueryNeCPStateRsp;
import com.huawei.nglct.nemgr.f_interface.bscfg.AsnSubCPInfo;
import com.huawei.nglct.nemgr.f_interface.bscfg.AsnSubCPInfoList;
import com.huawei.nglct.util.convertor.IPAddressUtil;
import com.huawei.nglct.util.device.port.TEVirtualPortUtil;
import com.huawei.nglct.util.string.TEConvertUtil;

import java.util.ArrayList;
import java.util.List;

import net.quarania.fstru.FStruct;

public class TEBD05FInterUtil
{
    // port suffix
    public static final String ELECTRIC_PORT_IMG = "0";
    /**
     * Image suffixes returned by getPortImageType: "2" for a double optic port and "1" for a
     * single optic port, with ELECTRIC_PORT_IMG "0" as the default.
     */
    public static final String OPTIC_DOUBLE_PORT_IMG = "2";
    public static final String OPTIC_SINGLE_PORT_IMG = "1";
    
    // port key.
    public static final String PORT_STATE = "state";
    public static final String PORT_IMAGE = "portType";
    
    // port manager type.
    public static final int PORT_UNINSTALL=0;
    public static final int PORT_INSTALL=1;
    
    /**
     * getInstallCPPort(int) drops configured port IDs of 130 and above unless isPortShouldShow
     * accepts the board type.
     */
    public static final int MAX_PORTCOUNT = 130;
    
    /**
     * Timeout used by the logic-port and sub-card-state queries; the add-sub-card action passes
     * its own value.
     */
    private static final int TIME_OUT = 90;

    //fault
	public static TEProcID faultProcID = new TEProcID('8', '\0');
	public static int FAULT_CMD_NB_ALM_LEVEL_STAT_REQ  = 4547;      
    
    /**
     * get proc id and proc handler by NE ID.
     * 
     * @param neid
     * @param procID
     * @return
     */
    private static int getProcID(int neid, TEProcID procID)
    {
        // The process handle and ID are copied into procID only on a 0 result, so callers must
        // check the returned code before using procID.
        ProcessInfo processInfo = new ProcessInfo();
        int resule = TEProxyUtil.getProcessInfoFromNEID(neid, processInfo);
        if (0 == resule)
        {
            procID.setProcHandle(processInfo.getProcHandle());
            procID.setProcID(processInfo.getProcID());
        }
        return resule;
    }
    
    /**
     * send ASN command to NE, get the info of board from NE.
     * 
     * @param neid
     * @param ipAddr
     * @param req
     * @param rsp
     * @param command
     * @param timeOut
     * @return
     */
    public static int sendCommand(int neid,int ipAddr,
            FStruct req, FStruct rsp, int command, int timeOut)
    {
        TEProcID procID = new TEProcID();
        //get proc id.
        int result = getProcID(neid, procID);
        
        // The request is logged before the send and the response after it, both even when the
        // process lookup failed and nothing was sent, in which case the logged response is the
        // struct as the caller passed it.
        TELogFactory.getInterfaceLogger().debug(TEAsn1Util.getAsn1String(req));
        
        // A nonzero lookup code skips the send and is returned as the result.
        if (0 == result)
        {
            try
            {
                result = TEASN1CommMgr.sendCommand(ipAddr,
                        procID, req, rsp, command, timeOut);
            }catch (Exception e)
            {
                TELogFactory.getNormalLogger().error("TEBD05FInterUtil.sendCommand failed!:", e.getMessage());
            }
        }
        TELogFactory.getInterfaceLogger().debug(TEAsn1Util.getAsn1String(rsp));
        return result;
    }
    /**
     * get install cp port list on graph by neID , slotID and boardType from configuration file.
     * @param neID
     * @param slotID
     * @param boardType
     * @return
     */
    public static List<Integer> getInstallCPPort(int neID, int slotID, int boardType)
    {
        // Sub-card ports are shifted into blocks of 50 by sub-slot so that ports of different
        // sub-cards stay distinct: port 3 on sub-slot 1 stays 3, and on sub-slot 2 it becomes 53.
        int portIdOffset = 50;
        List<Integer> installCPPortList = new ArrayList<Integer>();
        List<Integer> installPortList = null;
        List<Integer> portList = null;
        TEInstallCPPortRecord portRecord = null;
        TENE neObj = TENEListMgr.getInstance().getNE(neID);
        TEBoard board = neObj.getBoard(slotID);
        
        // Sub-boards come from the board model already held for this NE, not from a query to the
        // NE; boardType is not consulted.
        List<TESubBoard> subBoardList = TEBD05FInterUtil
                .getInstallCPSubBoard(neID, board);
                
        for (int subBoardIndex = 0; subBoardIndex < subBoardList.size(); subBoardIndex++)
        {
            TESubBoard subBoard = subBoardList.get(subBoardIndex);
            List<TEInstallCPPortRecord> portRecordList = TECircuitPackDescription
                    .getInstance().getInstallCPPort(subBoard.getSubBoardType());
            installPortList = new ArrayList<Integer>();
            for (int i = 0, size = portRecordList.size(); i < size; i++)
            {
                portRecord = portRecordList.get(i);
                portList = portRecord.getPortIDList();
                // A record's ports are appended only if not all of them are present yet, so a
                // partly overlapping record can add duplicates here; the contains check in the
                // merge loop below removes them.
                if (!installPortList.containsAll(portList))
                {
                    installPortList.addAll(portList);
                }
            }
            /* merge port list. */
            int portId = 0;
            for (int j = 0; j < installPortList.size(); j++)
            {
                portId = installPortList.get(j)
                        + ((subBoard.getSubSlotID() - 1) * portIdOffset);
                if (!installCPPortList.contains(portId))
                {
                    installCPPortList.add(portId);
                }
            }
        }
        return installCPPortList;
    }
    /**
     * get install cp port list on graph by boardType from configuration file.
     * @param boardType
     * @return
     */
    public static List<Integer> getInstallCPPort(int boardType)
    {
        List<Integer> installPortList = new ArrayList<Integer>();
        List<Integer> installCPPortList = new ArrayList<Integer>();
        List<Integer> portList = null;
        TEInstallCPPortRecord portRecord = null;
        // Board types 6000, 6001 and 6002 use fixed port lists (1 to 8, and 1 to 4) and skip the
        // configuration lookup entirely.
        if(boardType == 6000)
        {
            installCPPortList.add(1);
            installCPPortList.add(2);
            installCPPortList.add(3);
            installCPPortList.add(4);
            
            installCPPortList.add(5);
            installCPPortList.add(6);
            installCPPortList.add(7);
            installCPPortList.add(8);
        }
        else if(boardType == 6001
            || boardType == 6002)
        {
            //Combine board offer four port.
            installCPPortList.add(1);
            installCPPortList.add(2);
            installCPPortList.add(3);
            installCPPortList.add(4);
        }
        else
        {
            int portId = 0;
            List<TEInstallCPPortRecord> portRecordList = TECircuitPackDescription.getInstance().getInstallCPPort(boardType);
            boolean isMSOTNBoard = TEVirtualPortUtil.isMSOTNBoard(boardType);
            for (int i = 0, size = portRecordList.size() ; i < size; i++)
            {
                portRecord = portRecordList.get(i);
                portList = portRecord.getPortIDList();
                if (!installPortList.containsAll(portList))
                {
                    installPortList.addAll(portList);
                }
            }
            /* merge port list. */
            //supportOuterPort
            List<String> outPortList = TESpecialAttrMgr.getInstance().getCPAttrListValueByType(boardType,
                    "TE_FUNC_CFG_NE_DECOUPLE_PNP",
                    "ATTR_SUPPORT_OUTER_PORTS");
            // When outer ports are configured, they alone form the result and the record-based
            // list gathered above is ignored; entries containing "." or "0:1" are skipped, and
            // non-integer entries are logged and dropped.
            if(outPortList.size() > 0){
                for (int ii = 0; ii < outPortList.size(); ii++)
                {
                    if (!outPortList.get(ii).contains(".") && !outPortList.get(ii).contains("0:1")){
                        try
                        {
                            installCPPortList.add(Integer.parseInt(outPortList.get(ii)));
                        }catch (NumberFormatException nfe)
                        {
                            TELogFactory.getNormalLogger().error("TEBD05FInterUtil getInstallCPPort.outPortList.get() ", outPortList.get(ii));
                        }
                    }
                }
                return installCPPortList;
            }
            
            // Ports keep their configuration order and duplicates are skipped. IDs of 130 and
            // above are kept only for the board types in isPortShouldShow. Boards that
            // TEVirtualPortUtil.isMSOTNBoard accepts also drop IDs above 50, so on such a board ID
            // 51 is left out while 50 stays.
            for (int j = 0; j < installPortList.size(); j++)
            {
                portId = installPortList.get(j);
                // FOR LOGIC BOARD,KEEP THE PORT SHOW ID ON GRAPH
                if (portId < TEBD05FInterUtil.MAX_PORTCOUNT || isPortShouldShow(boardType))
                {
                    if (!installCPPortList.contains(portId))
                    {
                        // this port is not logic port.
                        if ((isMSOTNBoard && portId > 50) == false)
                        {
                            installCPPortList.add(portId);
                        }
                    }
                }
            }
        }
        return installCPPortList;
    }
    /**
     * when port ID reaches MAX_PORTCOUNT but port should be showed, the method will reutrn true.
     * @param boardType
     * @return
     */
    public static boolean isPortShouldShow(int boardType)
    {
        // These five board types keep port IDs at or above MAX_PORTCOUNT in getInstallCPPort(int).
        if (boardType == 4734
            || boardType == 4732
            || boardType == 4733
            || boardType == 4735
            || boardType == 4880)
        {
            return true;
        }
        return false;
    }
    /**
     * get dynimic config port order by port ID.
     * @param neid
     * @param boardType
     * @return
     */
    public static List<Integer> getDynPortList(int neid, int boardType)
    {
        List<Integer> allDynPorts = new ArrayList<Integer>();
        // The NE's host version string is turned into an integer so that each addible-port record
        // can test whether its range covers it; matching port IDs are returned in record order,
        // duplicates included.
        int neVersion = TEConvertUtil
                .convertVerStrToInt(TENEListMgr.getInstance().getNE(neid)
                        .getHostVersion());
        TECPAddiblePortRecord addiblePortRecord = null;
        List<TECPAddiblePortRecord> addiblePortRecordList = TECircuitPackDescription
                .getInstance().getAddibleCPPort(boardType);
        for (int j = 0, n = addiblePortRecordList.size(); j < n; j++)
        {
            addiblePortRecord = addiblePortRecordList.get(j);
            if (addiblePortRecord.isWithInRange(neVersion))
            {
                allDynPorts.add(addiblePortRecord.portID);
            }
        }
        return allDynPorts;
    }
    
    /**
     * get port image suffix by its port type and addible type.
     * @param port
     * @return
     */
    public static String getPortImageType(TEPort port)
    {
        // A null port gets the electric suffix.
        String portType = ELECTRIC_PORT_IMG;
        if(null == port){
            return portType;
        }
			
		// Port types 256, 1798, 1025 and 1799 depend only on isOpticalPort, while 63952 and 65535
		// always get the double optic suffix.
		switch(port.getPortType())
        {
    		case 256:
    		case 1798:
    			portType = port.isOpticalPort() ? OPTIC_DOUBLE_PORT_IMG : ELECTRIC_PORT_IMG;
    			break;
    			
    		case 769:
    		    
    			// Bits 8 to 15 of the addible type decide this case: 0x0301 gives 3 and thus the
    			// single optic suffix, while 0x0101 gives 1 and the port stays electric.
    			int realAddibleType = (port.getPortAddibleType() >> 8) & 0xff; //the 8 bits is the real addible type.
    			//combine board should be decided for what the combine with.
    			if(realAddibleType == 2 || realAddibleType == 3)
    			{
    			    portType = OPTIC_SINGLE_PORT_IMG;
    			}
    			
    			break;
    			
            case 1025:
            case 1799:
            	portType = port.isOpticalPort() ? OPTIC_DOUBLE_PORT_IMG : ELECTRIC_PORT_IMG;
            	break;
            	
            case 63952: // for combine port,part is in logic base.
            case 65535:
       	    	portType = OPTIC_DOUBLE_PORT_IMG;
            break;
    		
    		//ohter port type,pin it as optic port.
    		default:
    		{
    		    // For any other port type only the low byte of the addible type matters: 0x0201
    		    // has low byte 1 and is drawn as double optic, while 0x0102 stays electric.
    		    if((port.getPortAddibleType() & 0xff) == 1)
    		    {
    		        portType = OPTIC_DOUBLE_PORT_IMG;
    		    }
    		    break;
    		}
        }
        return portType;
    }
    
    /**
     * get logic port list by interface board.
     * @param ipAddr
     * @param user
     * @param neID
     * @param slotID
     * @return
     */
    public static List<Integer> getLogicPortListOnInter(int ipAddr, String user,
            int neID, int slotID)
    {
        // build AsnReq
        AsnGetCPObjInfoReq req = new AsnGetCPObjInfoReq();
        // user id.
        req.userID = Integer.parseInt(user);
        // neid.
        req.neID = neID;
        // pro slotID.
        req.slotID = slotID;
        // NE
        req.queryFromNE = 0;

        // get the logic port list.
        AsnGetCPObjInfoRsp rsp = new AsnGetCPObjInfoRsp();
        // The user string was parsed with Integer.parseInt above, so a non-numeric user throws
        // before this send.
        int result = TEBD05FInterUtil.sendCommand(neID, ipAddr, req, rsp,
                2109572, TIME_OUT);
        
        // A failed send and a rejected response both give an empty list.
        if (result != 0)
        {
            return new ArrayList<Integer>();
        }
        if(!rsp.result.isSuccess)
        {
            return new ArrayList<Integer>();
        }
        
        List<TELCTFunBlock> functionBlockList = new ArrayList<TELCTFunBlock>();
        List<Integer> portList = new ArrayList<Integer>();
        functionBlockList.clear();
        // update function block list.
        for (int i = 0, size = rsp.ttpList.size(); i < size; i++)
        {
            AsnCPObjInfo objInfo = (AsnCPObjInfo) rsp.ttpList.get(i);
            
            // Entries with no id are skipped, as are entries whose first id element is 122 or 20.
            if (objInfo.id.size() < 1)
            {
                continue;
            }
            if (objInfo.id.get(0) == 122
                    || objInfo.id.get(0) == 20)
            {
                continue;
            }
            
            // Only entries with exactly one location element greater than 1 contribute; its low 16
            // bits are the parent port ID, so 0x00030007 yields 7. Duplicates are kept, and the
            // list follows response order.
            if((objInfo.aidLoc.size() == 1) && (objInfo.aidLoc.get(0) > 0x01))
            {
                int parentPortID = ((int)objInfo.aidLoc.get(0));
                parentPortID = parentPortID & 0xffff;
                portList.add(parentPortID);
            }
        }
        return portList;
    }
    /**
     * get the install sub-board list from the host board of NE.
     * @param neid
     * @param board
     * @return
     */
    public static List<TESubBoard> getInstallCPSubBoard(int neid,TEBoard board)
    {
        // Sets the type name on each sub-board object in the list that board.getSubBoardList
        // returns, then returns that list; no NE query is made.
        List<TESubBoard> subBoardList = board.getSubBoardList();
        TESubBoard subBoard = null;
        for (int i = 0, size = subBoardList.size(); i < size; i++)
        {
            subBoard = subBoardList.get(i);
            // get subcard name
            subBoard.setSubBoardName(TEConfigurationDataMgr.getInstance()
                    .getBoardTypeName(neid, subBoard.getSubBoardType()));
        }
        return subBoardList;
    }
    
    /**
     * get the install sub-board list from NE.
     * @param neid
     * @param board
     * @param ipAddress
     * @return
     */
    public static List<TESubBoard> getInstallCPSubBoard(int neid,TEBoard board, String ipAddress)
    {
        // The query covers the whole NE and uses the user ID from the task context. Only entries
        // whose slotID matches the board's slot become new TESubBoard objects, so other slots are
        // ignored.
        List<TESubBoard> subBoardList = new ArrayList<TESubBoard>();
        AsnQueryNeCPStateReq req = new AsnQueryNeCPStateReq();
        req.neID = neid;
        req.userID = TaskContext.getUserID();
        AsnQueryNeCPStateRsp rsp = new AsnQueryNeCPStateRsp();
        int ipAddr = IPAddressUtil.convertIPStrToInt(ipAddress);
        int neErrCode = TEBD05FInterUtil.sendCommand(neid, ipAddr, req, rsp, 
                2109779, TIME_OUT);
        // A failed send or a response without a sub-card list yields an empty list.
        if(neErrCode != 0)
        {
            return subBoardList;
        }
        if(rsp.subCpInfoList == null)
        {
            return subBoardList;
        }
        
        AsnSubCPInfoList subCpInfoList = rsp.subCpInfoList;
        int size = subCpInfoList.size();
        for(int i=0;i<size;i++)
        {
            AsnSubCPInfo asnSubCPInfo = (AsnSubCPInfo)subCpInfoList.get(i);
            if(asnSubCPInfo.slotID == board.getSlotID()){
                TESubBoard subBoard = new TESubBoard(board,neid,asnSubCPInfo.subSlotID,asnSubCPInfo.subCircuitPackType,asnSubCPInfo.operationalState);
                // get subcard name
                subBoard.setSubBoardName(TEConfigurationDataMgr.getInstance()
                        .getBoardTypeName(neid, asnSubCPInfo.subCircuitPackType));
                subBoardList.add(subBoard);
            }
        }
        
        return subBoardList;
    }
    
    /**
     * whether the board support sub board.
     * @param boardType
     * @return
     */
    public static boolean isSupportSubCard(int boardType)
    {
        return TEBoardConfigurationDataMgr.getInstance().isSupportSubCard(boardType);
    }
    
    /**
     * get Support SubCardTypes.
     * @param neID
     * @param boardType
     * @param subSlotID
     * @return
     */
    public static String getSupportSubCardTypes(int neID,int boardType,int subSlotID)
    {
        // Keys are written unquoted, following the pattern in the comment below rather than strict
        // JSON; "[]" comes back when the board type does not support sub-cards or has no record
        // for this sub-slot.
        StringBuilder strBd = new StringBuilder();
        strBd.append('[');
        if(isSupportSubCard(boardType))
        {
            TEInstallSubCPRecord subBoardType = TECircuitPackDescription
                    .getInstance().getInstallSubCPType(boardType, subSlotID);
            if (null != subBoardType)
            {
                int subBoardTypeID = 0;
                String subBoardTypeName = "";
                for (int i = 0, len = subBoardType.subCPTypeList.size(); i < len; i++)
                {
                    
                    // Each entry is turned into text and parsed as an int, so a non-numeric entry
                    // throws NumberFormatException.
                    subBoardTypeID = Integer
                            .parseInt(subBoardType.subCPTypeList.get(i).toString());
                    
                    subBoardTypeName = TEConfigurationDataMgr.getInstance()
                            .getBoardTypeName(neID, subBoardTypeID);
                    strBd.append('{');
                    //{boardType:51,boardName:XSBT}
                    strBd.append("boardType:").append(subBoardTypeID).append(',');
                    strBd.append("boardName:").append(subBoardTypeName);
                    strBd.append('}');
                    strBd.append(',');
                }
                // Removes the comma after the last entry; the check keeps '[' from being deleted
                // when the list is empty.
                if(!subBoardType.subCPTypeList.isEmpty())
                {
                    strBd.deleteCharAt(strBd.length() - 1);
                }
            }
        }
        strBd.append(']');
        return strBd.toString();
    }
    
    public static int getSubBoardNum(int boardType)
    {
        return TECircuitPackDescription.getInstance().getSubCPNum(boardType);
    }
    

    
    /**
     * build port list json.
     * @param portList
     * @return
     */
    public static String buildJsonPortList(List<Integer>portList)
    {
        // Each port becomes {"portId":N,"portState":1,"alarmLevel":7} with a fixed state and alarm
        // level; for [3,5] the output holds two such objects, for 3 and then 5, and null or empty
        // input gives "[]".
        StringBuilder sb = new StringBuilder();
        sb.append('[');
        if(null != portList && !portList.isEmpty())
        {
            for(int portId : portList)
            {
                sb.append('{');
                sb.append('"').append("portId").append('"').append(':').append(portId);
                sb.append(',').append('"').append("portState").append('"').append(':').append(1);
                //add alarm level.
                sb.append(',').append('"').append("alarmLevel").append('"').append(':').append(7);
                sb.append('}').append(',');
            }
            // Drops the trailing comma after the last object; this runs only for a non-empty list,
            // so '[' is never removed.
            sb.deleteCharAt(sb.length() - 1);
        }
        sb.append(']');
        return sb.toString();
    }
    /**
     * 从单板模型中取的端口名称
     * @param neID NE ID
     * @param slot slot ID
     * @param iBoardType board type
     * @param portID port ID
     * @return
     */
    public static String getPortNameFromBoardModel(int neID, int slot, int iBoardType, int portID)
    {
        // WDM board types for this NE take their name from the WDM lookup; every other type uses
        // the generic port-model lookup.
        if(TEBoardConfigurationDataMgr.getInstance().isWDMBoardType(neID, iBoardType))
        {
            return TEPortModelConfigurationDataMgr.getInstance().getWDMPortNameFromBoardModel(neID, slot, iBoardType, portID);
        }
        return TEPortModelConfigurationDataMgr.getInstance()
                .getPortName(neID, slot, iBoardType, portID);
    }
}
