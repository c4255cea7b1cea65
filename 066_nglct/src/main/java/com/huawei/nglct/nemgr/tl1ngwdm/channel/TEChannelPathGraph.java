/*
 * Builds the tree shown for one board slot of a network element and returns it as rows of a
 * Datainterface: a root node, an equipment node, one node per port, module-layer nodes under each
 * port, and TCM layers derived from a board model. performBussinessProcess drives the run: it
 * reads the slot, resolves board type and mode, and fetches or reuses the cached AID and type
 * list, plus the provisioned ports for dynamic-port boards. setPort fills portMap first, then
 * setMod2 or setSFPMod2 hang ChannelDes layers on those ports, and setTree walks portMap to emit
 * sorted nodes. getChannelData sorts the nodes, adds alarm levels and writes one output row each,
 * while queryLogicPortState hands the node list to the channel thread manager for state polling.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.channel;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.TESubrack;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TETL1AIDKey;
import com.huawei.nglct.ngwdm_pub.TETL1AIDTranslateRuleMgr;
import com.huawei.nglct.tl1.TEAIDAndType;
import com.huawei.nglct.tl1.TEAIDAndTypeList;
import com.huawei.nglct.tl1.TEBoardState;
import com.huawei.nglct.tl1.TEBoardSupportAlarmAID;
import com.huawei.nglct.tl1.TEBoardSupportAlarmMgr;
import com.huawei.nglct.tl1.TEBoardTypeConvertUtil;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.tl1.nemanager.TEState;
import com.huawei.nglct.tl1.nemanager.TETL1Alarm;
import com.huawei.nglct.tl1.nemanager.TETL1FaultUtil;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.tl1.OperationResult;
import com.huawei.uflight.tl1.TETL1NECommMgr;
import com.huawei.uflight.tl1.tl1operation.AID;
import com.huawei.uflight.tl1.tl1operation.InMsg;
import com.huawei.uflight.tl1.tl1operation.OutMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.StagBlock;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.Vector;

/**
 * Per-request state lives in instance fields, including the inherited neid, inputData and
 * outputData, rather than in parameters. performBussinessProcess must therefore set them before
 * any helper runs.
 */
public class TEChannelPathGraph extends TETL1NEExplorerBean
{
    /**
     * Returned by getBoardMode when the slot's WORKMODE part reads BANDPASSMODE. It is stored in
     * boardmode and passed on to TETL1CommonUtil.getPortNameFromNEPort when ports are named.
     */
    public static final int BANDPASSMODE = 10;
    /**
     * Returned by getBoardMode when WORKMODE reads OADMMODE. Like BANDPASSMODE, it reaches port
     * naming through boardmode.
     */
    public static final int OADMMODE = 11;
    /**
     * Sets the inherited bQueryAidAndType flag to true for every instance. The fields below keep
     * their defaults until performBussinessProcess assigns them.
     */
    public TEChannelPathGraph()
    {
        bQueryAidAndType = true;
    }
    /**
     * NM slot number taken from the request's slotID parameter, and -1 until it is parsed. Node
     * IDs, port names and AID translation all read it.
     */
    int slotID = -1;
    /**
     * Numeric board type of the slot, from TEConfigurationDataMgr. Many branches compare it with
     * fixed type numbers to pick board-specific behaviour.
     */
    int boardtype = -1;
    /**
     * Work mode of the board: BANDPASSMODE, OADMMODE or -1. It is queried only for board type
     * 1324; for other types it keeps its current value, which is -1 on a fresh instance.
     */
    int boardmode = -1;
    /**
     * Ports of the slot, keyed by AID string or by the rebuilt port key that processList and
     * processChannelList use. Each value is a PortDes holding its layers; the mod2 passes fill the
     * map and setTree reads it through sortPort.
     */
    private HashMap portMap = new HashMap();
    /**
     * Provisioned ports found by queryDynPort, each a PortDes. getViewPort matches FAC ports
     * against it by port ID to copy the add, delete, modify and position flags.
     */
    private List portList = new ArrayList();
    /**
     * True for board types 1566 and 2209, for types the configuration manager marks as
     * dynamic-port, and for types whose circuit pack supports SYNC. It decides whether to
     * re-query, whether to call queryDynPort and whether to clean up the timer.
     */
    boolean isDynPortBoardType = false;
    /**
     * Shared configuration data manager, used for board lookups and per-AID port states.
     */
    private TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
    /**
     * Runs one tree request for the slot named in inputData and returns the filled outputData.
     * Order matters: queryDynPort runs before setPort so processPort can find view ports, and
     * setPort runs before the mod2 pass so layers have ports to attach to. It returns early, with
     * no tree rows, when the port type query returns null or reports errors. memeryData, user and
     * ipAddress are not read.
     */
    public Datainterface performBussinessProcess(final int neid,
            SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress)
    {
        // These are stored in inherited fields that the helpers read later, instead of passing
        // them along.
        this.neid = neid;
        this.subfunc = subFunc;
        this.inputData = inputData;
        ArrayList result = new ArrayList();
        // Only the first row's slotID parameter is used. A non-numeric value makes
        // Integer.parseInt throw NumberFormatException before the board is looked up.
        String slotinfo = inputData.getBussinessParams().getRowParams(0)
                .getParam("slotID").getValue();
        slotID = Integer.parseInt(slotinfo);
        // Board type drives most later branches, so it is read before anything is queried from the
        // NE.
        boardtype = this.mgr.getBoard((int)neid, slotID).getBoardType();
        // Only board type 1324 has its work mode queried over TL1; the result changes port names
        // in getPortNameFromNEPort.
        if(boardtype==1324)
        {
            boardmode = getBoardMode(slotID);
        }
        HashMap pagerequestTimer = TEChannelThreadMgr.getPagerequestTimer();
        // The page request timer map is shared through TEChannelThreadMgr, so it is locked while
        // this slot's entry is created or refreshed.
        synchronized (pagerequestTimer)
        {
        // Entries are keyed "neid-slotID", so NE 5 and slot 12 give "5-12". The stored value is
        // the current time in milliseconds from Date.getTime.
        RefreshTime refreshTime = (RefreshTime) pagerequestTimer.get(neid
                + "-" + slotID);
        if (refreshTime == null)
        {
            refreshTime = new RefreshTime();
            refreshTime.setNeID(neid);
            refreshTime.setSlotID(slotID);
            refreshTime.setRefreshTime(new Date().getTime());
            pagerequestTimer.put(neid + "-" + slotID, refreshTime);
        }
        else
        {
            refreshTime.setRefreshTime(new Date().getTime());
        }
        }
        // Evaluated after boardtype is known, since it compares the type and asks the
        // configuration manager about it.
        this.isDynPortBoardType = getDynPortBoardType();
        this.slotIDList = getSlotIDFromInputDdata(inputData);
        // Cached AID and type list for this NE, slot and board type. It is null when nothing has
        // been cached yet.
        TEAIDAndTypeList tempTEAIDAndTypeList = TEChannelStaticeData.getInstance().getTempTEAIDAndTypeList(neid,slotID,boardtype);
        outputData = new Datainterface();
        // A fresh port type query is made for dynamic-port boards, when no list is cached, when
        // the cached list holds fault info for this slot with a non-zero completion code, and for
        // board types 1206 and 1207. Otherwise the cached list is reused without contacting the
        // NE.
        if(this.isDynPortBoardType||tempTEAIDAndTypeList == null||(tempTEAIDAndTypeList.getFaultInfo(slotID)!=null&&tempTEAIDAndTypeList.getFaultInfo(slotID).getCompletionCode()!=0)||boardtype==1206||boardtype==1207)
        {
            this.aidAndTypeList = TETL1CommonUtil.queryPortType((int) neid,slotIDList,outputData);
            // outputData was handed to queryPortType and goes back as it is when the query gives
            // no list.
            if(this.aidAndTypeList==null)
            {
                return outputData;
            }
            // Any error count above zero discards the list: errors are reported through
            // addRTRVPORTError and the cache is left unchanged.
            if(this.aidAndTypeList.getErrorCount()>0)
            {
                com.huawei.nglct.nelist.TENE ne =TENEListUtils.getNEObj((int)neid);
                addRTRVPORTError((int) neid,ne);
                return outputData;
            }
            // Only an error-free query replaces the cache entry, so later requests for the same
            // slot and board type can skip the TL1 query.
            tempTEAIDAndTypeList = aidAndTypeList;
            TEChannelStaticeData.getInstance().setTempTEAIDAndTypeList(neid, slotID, boardtype, aidAndTypeList);
        }
        // Each map value is a List of TEAIDAndType; the passes below read only the values, not the
        // keys.
        HashMap aidMap = tempTEAIDAndTypeList.getAidAndTypeMap();
        if(isDynPortBoardType)
        {
            // Must run before setPort, because processPort asks getViewPort, which searches the
            // portList filled here.
            this.queryDynPort(slotID);
        }
        // The root gets ID "0" and the board node gets "0-<slotID>". Port nodes created later also
        // take the root's ID as their parent.
        TEPathViewTreeOBJ root = setRoot((int)neid, slotID);
        result.add(root);
        TEPathViewTreeOBJ board = setBoard((int)neid, slotID,root);
        result.add(board);
        // Simple boards get only an SFP layer per port through setSFPMod2. Other boards get
        // type-derived layers and channel layers through setMod2.
        boolean isSimpleBoard = isSimpleBoardFunction();
        // Ports go into portMap first. setSFPMod2 attaches layers only to ports found there, while
        // setMod2 can also create missing ports.
        setPort((int)neid, aidMap,isSimpleBoard); 
        if(isSimpleBoard) 
        {
            setSFPMod2((int)neid, aidMap);            
        }
        else
        {
            setMod2((int)neid, aidMap); 
        }
        // setTree appends port, layer and channel nodes to result and starts state polling.
        // getChannelData then sorts result and writes the rows.
        setTree(result,root);
        getChannelData(result);
        // The message for code 0 is set only after all rows are in place; the early returns above
        // skip it.
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        return outputData;
    }

    /**
     * True when the translate rule manager marks the board as simple, or when boardtype is in the
     * fixed list below. Such boards get no type-derived layers, only SFP layers.
     */
    private boolean isSimpleBoardFunction()
    {
        boolean isSimpleBoard = TETL1AIDTranslateRuleMgr.getInstance().isSimpleBoard(boardtype);
        if(isSimpleBoard)
        {
            return true;
        }
        else
        {
            // Board types handled like simple boards. A linear scan is used because the list is
            // short and checked once per request.
            int[] noMod2Port = {2298,2299,2300,2301,2306,2433,2434
                    ,2316,2297,2308,2309,2310,2311,2315,2317,2313,
                    2293,2295,2294,2415,2424,2426,2425,2296,2314
                    ,2427,2428,
                    2429,2437,2445,2446,2447,2448,2449,2450,2415};
            boolean noModeFlag = false;
            for(int ii=0;ii<noMod2Port.length;ii++)
            {
                if(noMod2Port[ii] == boardtype)
                {
                    noModeFlag = true;
                    break;
                }
            }
            return noModeFlag;
        }
        
    }

    private boolean getDynPortBoardType()
    {
        // Board types 1566 and 2209 count as dynamic-port without any lookup. Other types count
        // when the configuration manager says so for this NE or the circuit pack description
        // reports SYNC support.
        if(this.boardtype==1566||this.boardtype==2209)
        {
            return true;
        }
        else
        {
            return this.mgr.isDynPortBoardType((int)neid,boardtype)||
            TECircuitPackDescription.getInstance().isCPSupportSYNC(boardtype);
        }
    }
    /**
     * <获取单板的模式>
     * 
     * @param slotID
     * @return 返回单板模式 带通模式10，OADM模式11，失败返回-1
     */
    private int getBoardMode(int slotID)
    {
        // Sends one RTRV-EQPT for the AID SLOT-<shelf-slot> and scans the reply rows for the one
        // whose slotID part equals that AID; its WORKMODE part picks the return value. A failure
        // to load the TL1 definitions is logged and gives -1.
        TL1Definitions tl1definitions = null;
        try
        {
            tl1definitions = TECreateObjectFactory.parseTL1DesFile((int)neid);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("RTRV-PORT getOperation fail!",e);
            return -1;
        }

        ArrayList tl1OperList1 = new ArrayList();
        TL1Operation tl1Operation = tl1definitions.getTL1Operation("RTRV-EQPT");
        // The AID is the NE-side shelf-slot pair prefixed by SLOT-, the same form the reply's
        // slotID part is compared with below.
        String tmpAid = "SLOT-"+TETL1CommonUtil.slotIDNMToNEShelfIDSlotID((int)neid, slotID);
        TL1Operation tmpTl1Operation = (TL1Operation) tl1Operation.clone();

        InMsg inputMsg = tmpTl1Operation.getInMsg();
        StagBlock stagBlock = inputMsg.getStagBlock();
        AID aid1 = stagBlock.getAID();
        // The first part of the cloned operation's AID carries the target slot.
        Part part = aid1.getPart(0);
        part.setValue(tmpAid);

        tl1OperList1.add(tmpTl1Operation);
        // Sent with a timeout argument of 60. Replies are read back from the operation objects in
        // the list that was sent.
        OperationResult result = TETL1NECommMgr.getInstance().sendCommand((int)neid,tl1OperList1,
                60);
        // A non-zero return code skips the scan and ends in -1.
        if (result.retCode == 0)
        {
            TL1Operation tOper1 = (TL1Operation) tl1OperList1.get(0);
            int size = tOper1.getOutMsgCount();
            for (int row = 0; row < size; row++)
            {
                OutMsg output = tOper1.getOutMsg(row);
                // Rows with a non-zero completion code are skipped rather than ending the scan.
                if (output.getFault().getCompletionCode() == 0)
                {
                    HashMap partMap = TETL1CommonUtil.getOutMsgPart(output);
                    String aidStr = ((Part) partMap.get("slotID")).getValue();
                    if (aidStr.equals(tmpAid))
                    {
                        String typeStr = "";
                        // A missing WORKMODE part leaves typeStr empty. Like any value other than
                        // BANDPASSMODE or OADMMODE, it lets the scan go on and finally gives -1.
                        Part phyPart = (Part) partMap.get("WORKMODE");
                        if (phyPart != null)
                            typeStr = TETL1CommonUtil.isNull(phyPart.getValue());
                        if (typeStr.equals("BANDPASSMODE"))
                        {
                            return BANDPASSMODE;
                        }
                        if (typeStr.equals("OADMMODE"))
                        {
                            return OADMMODE;
                        }
                    }
                }
            }
        }
        return -1;
    }
    /**
     *  <设置端口信息>
     * @param neid 
     * @param aidMap 
     * @param isSimpleBoard 
     */
    private void setPort(int neid, HashMap aidMap,boolean isSimpleBoard)
    {
        // Creates a PortDes for each port-level AID, meaning its prefix is not SLOT and its
        // channel part (index 4 of parseAID) is "-1". Entries typed USETYPESTR are skipped. Both
        // branches name the port from prefix, slot, port number (index 3) and board mode; the
        // simple-board flag changes only visibility inside processPort.
        Iterator it = aidMap.entrySet().iterator();
        while (it.hasNext())
        {
            Map.Entry entry = (Map.Entry) it.next();
            List aidList = (List) entry.getValue();
            int n = aidList.size();
            for (int i = 0; i < n; i++)
            {
                TEAIDAndType aidAndType = (TEAIDAndType) aidList.get(i);
                if(aidAndType.getType().equalsIgnoreCase("USETYPESTR"))
                {
                    continue;
                }
                String[] aidArr = TETL1CommonUtil.parseAID(aidAndType.getAid(), neid);
                String portName = "";
                if(!isSimpleBoard&&!aidArr[0].equals("SLOT")&&aidArr[4].equals("-1"))
                {
                    // Integer.parseInt on part 3 requires a numeric port number in every
                    // port-level AID.
                    portName = TETL1CommonUtil.getPortNameFromNEPort(aidArr[0],slotID,Integer.parseInt(aidArr[3]),neid,boardmode);
                    this.processPort(aidAndType, portName,this.isDynPortBoardType,isSimpleBoard); 
                }
                else if(!aidArr[0].equals("SLOT")&&aidArr[4].equals("-1"))
                {
                    portName = TETL1CommonUtil.getPortNameFromNEPort(aidArr[0],slotID,Integer.parseInt(aidArr[3]),neid,boardmode);
                    this.processPort(aidAndType, portName,this.isDynPortBoardType,isSimpleBoard); 
                }               
            }
        }
    }
    /**
     *  <特殊单板设置特殊的模块层>
     * @param neid
     * @param aidMap
     */
    private void setSFPMod2(int neid, HashMap aidMap) {
        // For simple boards, each SLOT AID and each channel AID (part 4 not "-1") adds an SFP
        // layer under the port obtained by swapping SLOT for FAC. Ports missing from portMap get
        // nothing.
        Iterator it = aidMap.entrySet().iterator();
        while (it.hasNext())
        {
            Map.Entry entry = (Map.Entry) it.next();
            List aidList = (List) entry.getValue();
            int n = aidList.size();
            for (int i = 0; i < n; i++)
            {
                TEAIDAndType aidAndType = (TEAIDAndType) aidList.get(i);
                String[] aidArr = TETL1CommonUtil.parseAID(aidAndType.getAid(), neid);
                if(aidArr[0].equals("SLOT")||!aidArr[4].equals("-1"))
                {
                    this.processSlotList(aidAndType,"SFP");
                }
               
            }
        }
        
        
    }
    /**
     * <设置通用类型单板的Mod2层>
     * @param neid
     * @param aidMap
     */
    private void setMod2(int neid, HashMap aidMap)
    {
        // Applies three rules per AID. Port-level AIDs get layers from their types through
        // processList. SLOT AIDs and channel AIDs go to processSlotList for an SFP layer, and
        // channel AIDs also get per-path layers from processChannelList, so a channel AID passes
        // through both of those calls.
        Iterator it = aidMap.entrySet().iterator();
        while (it.hasNext())
        {
            Map.Entry entry = (Map.Entry) it.next();
            List aidList = (List) entry.getValue();
            int n = aidList.size();
            for (int i = 0; i < n; i++)
            {
                TEAIDAndType aidAndType = (TEAIDAndType) aidList.get(i);
                String[] aidArr = TETL1CommonUtil.parseAID(aidAndType.getAid(), neid);
                if(!aidArr[0].equals("SLOT")&&aidArr[4].equals("-1"))
                {
                    this.processList(aidAndType);
                }
                else
                {
                    this.processSlotList(aidAndType,"SFP");
                }
                if(!aidArr[4].equals("-1"))
                {
                    this.processChannelList(aidAndType); 
                }
            }
        }
    }
    /**
     *  <设置根结点>
     * @param neID  网元id
     * @param slotID 槽道号
     */
    private TEPathViewTreeOBJ setRoot(int neID, int slotID)
    {
        // The root label is the shelf-slot name plus the board name, as "<shelf-slot>-<board>". ID
        // "0" with parent "-1" makes it the top of the tree at level 0.
        TEPathViewTreeOBJ root = new TEPathViewTreeOBJ();
        com.huawei.nglct.nelist.TENE ne = TENEListUtils.getNEObj(neID);
        com.huawei.nglct.nelist.TEBoard board = ne.getBoard(slotID);
        String shelfSlotName = TETL1CommonUtil.getShelfSlotName(neID,board.getSlotID());
        root.setName(shelfSlotName+"-"+board.getBoardName());
        root.setId("0");
        root.setPid("-1");
        root.setSeqenceLevel(0);
        root.setLogicPortInPosition(1);
        return root;
    }
    /**
     *  <设置单板节点>
     * @param neID
     * @param slotID
     * @param root
     */
    private TEPathViewTreeOBJ setBoard(int neID, int slotID,TEPathViewTreeOBJ root)
    {
        // The equipment node sits at level 1 under the root, with sort, port and path IDs of 0,
        // mod2 "EQPT" and AID SLOT-<shelf-slot>. Its state is the board's own state as a string,
        // and it allows state setting but not maintenance.
        TEPathViewTreeOBJ board = new TEPathViewTreeOBJ();
        // With root "0" and slot 12, the ID becomes "0-12".
        board.setId(root.getId()+"-"+slotID);
        board.setPid(root.getId());
        board.setName("EQPT");
        board.setPortid(0);
        board.setSortid(0);
        board.setPathID(0);
        board.setPortName("");
        board.setSeqenceLevel(1);
        // Slot and shelf are converted from the NM slot number to the NE-side numbering.
        board.setSlotID(TETL1CommonUtil.slotIDNMToNESlotID(slotID));
        board.setShelf(TETL1CommonUtil.slotIDNMToNEShelfID(slotID));
        board.setNeid(neID);
        board.setLogicPortInPosition(1);
        board.setMod2("EQPT");
        String shlefSlot = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID((int)neID, slotID);
        board.setAid("SLOT-"+shlefSlot);
        board.setIsDynPortBoardType(this.isDynPortBoardType);
        com.huawei.nglct.nelist.TENE ne = TENEListUtils.getNEObj(neID);
        com.huawei.nglct.nelist.TEBoard tempBoard = ne.getBoard(slotID);
        board.setState(String.valueOf(tempBoard.getState()));
        board.setSetMaintance(false);
        board.setSetState(true);
        return board;
    }
    
    /**
     *  <处理端口>
     * @param aidAndType 对象
     * @param portName 端口名 ,isDynPortBoardType 是否为动态端口单板
     * @param isSimpleBoard 是否为特殊单板 
     * <特殊单板指没有模块层的单板>
     */
    private void processPort(TEAIDAndType aidAndType, String portName,boolean isDynPortBoardType, boolean isSimpleBoard)
    {
        // Gets or creates the PortDes for this AID, so a repeated AID updates one entry instead of
        // adding a second port.
        PortDes portDes = (PortDes) this.portMap.get(aidAndType.getAid());
        if(portDes==null)
        {
            portDes = new PortDes();
            this.portMap.put(aidAndType.getAid(), portDes);
        }
        portDes.setPortAtt(aidAndType.getAidArr());
        portDes.setPortName(portName);
        portDes.setAid(aidAndType.getAid());
        portDes.setDynPortBoardType(isDynPortBoardType);
        String[] aid = TETL1CommonUtil.parseAID(aidAndType.getAid(), (int)neid);
        // Part 3 of the parsed AID is the port number, and part 0 is the prefix that getViewPort
        // compares with FAC.
        portDes.setPortID(Integer.parseInt(aid[3]));
        portDes.setIndex(aid[0]);
        // getViewPort returns a port only for a FAC port whose port ID appears in portList, which
        // queryDynPort fills for dynamic-port boards.
        PortDes tempPortDes = this.getViewPort(portDes); 
        portDes.setState(7);//设置默认状态
        // A matching view port supplies the add, delete, modify and in-position flags and the
        // provisioned type. Any other port counts as in position, with those flags left at 0.
        if(tempPortDes!=null)
        {
            portDes.setCanAddPort(tempPortDes.getCanAddPort());
            portDes.setCanDelPort(tempPortDes.getCanDelPort());
            portDes.setCanModifyPort(tempPortDes.getCanModifyPort());
            portDes.setLogicPortInPosition(tempPortDes.getLogicPortInPosition());
            portDes.setState(7);
            portDes.setCanSetMaintance(false);
            portDes.setCanSetState(false);
            portDes.setPortType(tempPortDes.getPortType());
        }
        else
        {
            portDes.setLogicPortInPosition(1);
            portDes.setCanSetMaintance(false);
            portDes.setCanSetState(false);
        }
        String actType = aidAndType.getType();
        String pldType = aidAndType.getPldType();
        // On non-simple boards, a port with neither an actual type nor a payload type returns here
        // and keeps the PortDes default of visible.
        if(!isSimpleBoard&&actType.equals("")&&pldType.equals(""))
        {
            return;
        }
        // Visible when either type names something other than UNEQ or NA. For example, actType ""
        // with pldType "NA|UNEQ" hides the port, while pldType "OTU2" shows it. The combined "|"
        // forms are checked only for the payload type.
        if((!actType.equals("")&&!actType.equals("UNEQ")&&!actType.equals("NA"))
                ||(!pldType.equals("")&&!pldType.equals("UNEQ")&&!pldType.equals("NA")
                &&!pldType.equals("UNEQ|NA")&&!pldType.equals("NA|UNEQ"))
           )
        {
            portDes.setCanVisable(true);
        }
        else
        {
            portDes.setCanVisable(false);//不支持模块层，设置不可见
        }
    }
    
    /**
     * Adds a layer named portName (SFP from both callers) under the port whose AID equals this AID
     * with every SLOT replaced by FAC, so "SLOT-1-3" maps to "FAC-1-3". The layer keeps the
     * original AID, takes its colour from the stored port state, and is keyed "<aid>-SFP", so a
     * repeat overwrites the entry instead of adding one.
     */
    private void processSlotList(TEAIDAndType aidAndType,String portName)
    {
        String aid = aidAndType.getAid().replaceAll("SLOT","FAC");
        PortDes portDes = (PortDes) this.portMap.get(aid);
        if(portDes!=null)
        {
            ChannelDes channelDes = new ChannelDes(aidAndType.getAid(),portName);
            channelDes.setChannelMod2(false);
            TETL1AIDKey key = new TETL1AIDKey((int)neid, aidAndType.getAid(),aidAndType.getType());
            TEState state = this.mgr.getPortState(key);
            channelDes.setState(this.getColorFromTEState(state));
            portDes.getMod2List().put(aidAndType.getAid()+"-"+portName, channelDes);
        }
    }
    
    /**
     *  <处理模块层>
     * @param aidAndType
     */
    private void processList(TEAIDAndType aidAndType)
    {
        // Attaches type-derived layers to the port of a port-level AID, creating the PortDes if
        // setPort did not.
        String aid = aidAndType.getAid();
        // AIDs that contain SLOT after their first character are skipped.
        if(aid.indexOf("SLOT")>0)
        {
            return;
        }
        String[] aids = TETL1CommonUtil.parseAID(aidAndType.getAid(), (int)neid);
        // The port key is rebuilt from the parsed parts, leaving out part 1 when it is "-1". Parts
        // {"FAC","-1","1","3"} give "FAC-1-3", while {"FAC","2","1","3"} give "FAC-2-1-3".
        if(aids[1].equals("-1"))
        {
            aid = aids[0]+"-"+aids[2]+"-"+aids[3];
        }
        else
        {
            aid = aids[0]+"-"+aids[1]+"-"+aids[2]+"-"+aids[3];
        }
        PortDes portDes = (PortDes) this.portMap.get(aid);
        if(portDes!=null)
        {
            this.setChannelToPort(aidAndType,portDes);
        }
        else
        {
            // A new port gets the same defaults as processPort's no-view-port case. It is stored
            // under the rebuilt key while recording the AID it came from.
            portDes = new PortDes();
            portDes.setAid(aidAndType.getAid());
            String portName = TETL1CommonUtil.getPortNameFromNEPort(aids[0],slotID,Integer.parseInt(aids[3]),neid,boardmode);
            portDes.setPortName(portName);
            portDes.setPortAtt(aidAndType.getAidArr());
            portDes.setDynPortBoardType(this.isDynPortBoardType);
            portDes.setPortID(Integer.parseInt(aids[3]));
            portDes.setIndex(aids[0]);
            portDes.setLogicPortInPosition(1);
            portDes.setCanSetMaintance(false);
            portDes.setCanSetState(false);
            portDes.setState(7);
            this.portMap.put(aid,portDes);
            this.setChannelToPort(aidAndType,portDes);
        }
    }
    /**
     *  <设置通道到port>
     * @param aidAndType
     * @param portDes
     */
    private void setChannelToPort(TEAIDAndType aidAndType, PortDes portDes)
    {
        // Splits each type string on "|" and adds one layer per entry to the port's map, keyed
        // "<aid>-<type>". For example, actType "OTU2|UNEQ" on AID A adds only "A-OTU2". Each layer
        // records the port's AID but takes its colour from the state stored for this AID and type.
        String actType = aidAndType.getType();
        String pldType = aidAndType.getPldType();
        // An actual type of exactly "" or "UNEQ" adds nothing; NA entries are dropped inside the
        // loop.
        if(!actType.equals("")&&!actType.equals("UNEQ"))
        {
            List actTypesList = TETL1CommonUtil.parseString(actType, "|");
            int n = actTypesList.size();
            for(int i=0;i<n;i++)
            {
                if(String.valueOf(actTypesList.get(i)).equals("UNEQ")||String.valueOf(actTypesList.get(i)).equals("NA"))
                {
                    continue;
                }
                // Only actual types go through isSupportMod2; payload types below are not filtered
                // by board type.
                if(!isSupportMod2(String.valueOf(actTypesList.get(i))))
                {
                    continue;
                }
                ChannelDes channelDes = new ChannelDes(portDes.getAid(),String.valueOf(actTypesList.get(i)));
                channelDes.setChannelMod2(false);
                TETL1AIDKey key = new TETL1AIDKey((int)neid, aidAndType.getAid(),String.valueOf(actTypesList.get(i)));
                TEState state = this.mgr.getPortState(key);
                channelDes.setState(this.getColorFromTEState(state));
                portDes.getMod2List().put(aidAndType.getAid()+"-"+actTypesList.get(i), channelDes);
            }
            
        }
        // Payload entries use the same key form, so a type present in both strings yields one
        // layer, and the payload one is written last.
        if(!pldType.equals("")&&!pldType.equals("UNEQ"))
        {
            List pldTypesList = TETL1CommonUtil.parseString(pldType, "|");
            int n = pldTypesList.size();
            for(int i=0;i<n;i++)
            {
                if(String.valueOf(pldTypesList.get(i)).equals("UNEQ")||String.valueOf(pldTypesList.get(i)).equals("NA"))
                {
                    continue;
                }
                ChannelDes channelDes = new ChannelDes(portDes.getAid(),String.valueOf(pldTypesList.get(i)));
                channelDes.setChannelMod2(false);
                TETL1AIDKey key = new TETL1AIDKey((int)neid, aidAndType.getAid(),String.valueOf(pldTypesList.get(i)));
                TEState state = this.mgr.getPortState(key);
                channelDes.setState(this.getColorFromTEState(state));
                portDes.getMod2List().put(aidAndType.getAid()+"-"+pldTypesList.get(i), channelDes);
            }
            
        }
    }
    /**
     * 单板类型60008下面的OCH类型模块层不需要添加
     * @param mod2
     * @return
     */
    private boolean isSupportMod2(String mod2)
    {
        // Every layer is supported except OCH on board type 60008.
        boolean flag = true;
        if(boardtype==60008&&mod2.equals("OCH"))
        {
            flag = false;
        }
        return flag;
    }
    
    
    /**
     * 
     * <处理通道>
     * @param aidAndType 原子对象
     * @return 处理标志
     */
    private boolean processChannelList(TEAIDAndType aidAndType)
    {
        // Handles a channel AID by finding or creating its port under the rebuilt port key, then
        // adding per-path layers through the three-argument setChannelToPort. SLOT AIDs return
        // false at once.
        boolean flag = false;
        String[] aids = TETL1CommonUtil.parseAID(aidAndType.getAid(), (int)neid);
        if(aids[0].equals("SLOT"))
        {
            return false;
        }
        String aid = "";
        if(aids[1].equals("-1"))
        {
            aid = aids[0]+"-"+aids[2]+"-"+aids[3];  
        }
        else
        {
            aid = aids[0]+"-"+aids[1]+"-"+aids[2]+"-"+aids[3];  
        }
        PortDes portDes = (PortDes) this.portMap.get(aid);
        if(portDes!=null)
        {
            // With an existing port, the channel's own AID is the lookup key in the port's layer
            // map.
            flag = this.setChannelToPort(aidAndType,aidAndType.getAid(),portDes);
        }
        else
        {
            portDes = new PortDes();
            portDes.setAid(aidAndType.getAid());
            String portName = TETL1CommonUtil.getPortNameFromNEPort(aids[0],slotID,Integer.parseInt(aids[3]),neid,boardmode);
            portDes.setPortName(portName);
            portDes.setPortAtt(aidAndType.getAidArr());
            portDes.setDynPortBoardType(this.isDynPortBoardType);
            portDes.setPortID(Integer.parseInt(aids[3]));
            portDes.setIndex(aids[0]);
            portDes.setLogicPortInPosition(1);
            portDes.setCanSetMaintance(false);
            portDes.setCanSetState(false);
            portDes.setState(7);
            this.portMap.put(aid,portDes);
            // For a newly created port, the rebuilt port key is passed as the lookup key instead
            // of the channel AID.
            flag = this.setChannelToPort(aidAndType,aid,portDes);
        }
        return flag;
    }
    /**
     * 
     * <设置通道到Port>
     * @param aidAndType 原子对象
     * @param aid 原有的aid 可能是通道
     * @param portDes 端口对象
     * @return 处理标志
     */
    private boolean setChannelToPort(TEAIDAndType aidAndType, String aid, PortDes portDes)
    {
        // Looks up a layer under aid in the port's map. If there is none, an empty-named
        // placeholder carrying aid is stored under the channel's AID. Per-path layers are added
        // only when the found or created entry's own AID equals aid.
        boolean flag = false;
        HashMap mod2List = portDes.getMod2List();
        ChannelDes  channelDes = (ChannelDes) mod2List.get(aid);
        if(channelDes==null)
        {
            // setTree skips entries with an empty name, so this placeholder never becomes a tree
            // node.
            channelDes = new ChannelDes(aid,"");
            channelDes.setChannelMod2(false);
            portDes.getMod2List().put(aidAndType.getAid(), channelDes); 
        }
        if(channelDes.getAid().equals(aid))
        {
            // Marks the port as carrying channels whenever a matching entry is reached, even if
            // both type strings are empty.
            portDes.setHasChannel(true);
            String actType = aidAndType.getType();
            String pldType = aidAndType.getPldType();
            if(!actType.equals("")&&!actType.equals("UNEQ")&&!actType.equals("NA"))
            {
                List actTypesList = TETL1CommonUtil.parseString(actType, "|");
                int m = actTypesList.size();
                for(int j=0;j<m;j++)
                {
                    String[] aids = TETL1CommonUtil.parseAID(aidAndType.getAid(), (int)neid);
                    // Layer names append the path from part 4, so type "ODU2" on a channel AID
                    // whose part 4 is "3" gives "ODU2-3", keyed "<channel aid>-ODU2-3". Names
                    // containing UNEQ or NA anywhere are skipped.
                    String mod2Name = (String) actTypesList.get(j)+"-"+aids[4];
                    if(mod2Name.indexOf("UNEQ") != -1||mod2Name.indexOf("NA") != -1)
                    {
                        continue;
                    }
                    ChannelDes subChannel = new ChannelDes(aidAndType.getAid(),mod2Name);
                    TETL1AIDKey key = new TETL1AIDKey((int)neid, aidAndType.getAid(),String.valueOf(actTypesList.get(j)));
                    TEState state = this.mgr.getPortState(key);
                    subChannel.setState(this.getColorFromTEState(state));
                    // Marked as a channel layer so that isSupportState can pick these out for
                    // board type 2281.
                    subChannel.setChannelMod2(true);
                    mod2List.put(aidAndType.getAid()+"-"+mod2Name, subChannel);
                }
            }
            if(!pldType.equals("")&&!pldType.equals("UNEQ")&&!pldType.equals("NA"))
            {
                List pldTypesList = TETL1CommonUtil.parseString(pldType, "|");
                int m = pldTypesList.size();
                for(int j=0;j<m;j++)
                {
                    String[] aids = TETL1CommonUtil.parseAID(aidAndType.getAid(), (int)neid);
                    String mod2Name = (String) pldTypesList.get(j)+"-"+aids[4];
                    if(mod2Name.indexOf("UNEQ") != -1||mod2Name.indexOf("NA") != -1)
                    {
                        continue;
                    }
                    ChannelDes subChannel = new ChannelDes(aidAndType.getAid(),mod2Name);   
                    TETL1AIDKey key = new TETL1AIDKey((int)neid, aidAndType.getAid(),String.valueOf(pldTypesList.get(j)));
                    TEState state = this.mgr.getPortState(key);
                    subChannel.setState(this.getColorFromTEState(state));
                    subChannel.setChannelMod2(true);
                    mod2List.put(aidAndType.getAid()+"-"+mod2Name, subChannel);
                }
            }
        }
        return flag;
    }
    
    /**
     * 
     * <获取虚拟logic口>
     * @param portDes
     * @return
     */
    public PortDes getViewPort(PortDes portDes)
    {
        // Searches portList linearly for a view port with the same port ID. A port whose index is
        // not FAC never matches, so it gets null, just as with an empty list.
        int n = this.portList.size();
        for(int i=0;i<n;i++)
        {
            PortDes tmpPortDes = (PortDes) this.portList.get(i);
            if(portDes.getIndex().equals("FAC"))
            {
                if(tmpPortDes.getPortID()==portDes.getPortID())
                {
                    return tmpPortDes;
                }
            }
        }
        return null;
    }
    
    /**
     * 把端口、模块层及通道对象放入树中
     * 
     * @param result ArrayList
     * @param root 根节点
     */
    private void setTree(ArrayList result,TEPathViewTreeOBJ root)
    {
        // Walks the sorted ports and, for each one, emits a port node, then its filtered and
        // sorted layer nodes, then any sub-channel nodes of each layer, all appended to result.
        // IDs chain from the parent, so "0-12-A" is the parent of "0-12-A-OTU2". The finished list
        // goes to queryLogicPortState.
        List portList = this.sortPort();
        TEBoardTypeConvertUtil boardType = TEBoardTypeConvertUtil.getInstance();
        TENE ne = TENEListUtils.getNEObj((int)neid);
        // NE type and host version are set on the shared converter before getPortListByBoardType
        // reads the board model for this board type.
        boardType.setNeType(ne.getNEType());
        boardType.setHostVersion(ne.getHostVersion());
        List xmlPortList = TEBoardTypeConvertUtil.getInstance().getPortListByBoardType(boardtype);
        List tempModtStateQueryList = new ArrayList();
        int m = portList.size();
        for(int j=0;j<m;j++)
        {
            PortDes portDes = (PortDes) portList.get(j);
            TEPathViewTreeOBJ portObj = new TEPathViewTreeOBJ();
            // Port nodes hang directly under the root, not under the EQPT node, and have the ID
            // "0-<slot>-<aid>".
            portObj.setId(root.getId()+"-"+slotID+"-"+portDes.getAid());
            portObj.setPid(root.getId());
            portObj.setPortid(portDes.getPortID());
            portObj.setName(portDes.getPortName());
            portObj.setSortid(1);
            portObj.setSeqenceLevel(2);
            portObj.setSlotID(TETL1CommonUtil.slotIDNMToNESlotID(slotID));
            portObj.setShelf(TETL1CommonUtil.slotIDNMToNEShelfID(slotID));
            portObj.setAid(portDes.getAid());
            portObj.setNeid(neid);
            portObj.setCanAddPort(portDes.getCanAddPort());
            portObj.setCanModifyPort(portDes.getCanModifyPort());
            portObj.setCanDelPort(portDes.getCanDelPort());
            portObj.setIndex(portDes.getIndex());
            portObj.setPortType(portDes.getPortType());
            portObj.setSetState(false);
            portObj.setSetMaintance(false);
            portObj.setState(String.valueOf(portDes.getState()));
            portObj.setLogicPortInPosition(portDes.getLogicPortInPosition());  
            // Finds the logical type of the subrack that holds this slot; curSubrack stays empty
            // when no subrack ID matches.
            List subrackList = ne.getSubrackList();
            int curSubrackId = TEBoardUtil.getSubrackIDFromSlot((int)neid,slotID);
            String curSubrack = "";
            int nnn = subrackList.size();
            for(int iii=0;iii<nnn;iii++)
            {
                TESubrack tempsubrack = (TESubrack) subrackList.get(iii);
                if(tempsubrack.getSubrackID().equals(String.valueOf(curSubrackId)))
                {
                    curSubrack = tempsubrack.getLogicSubrackType();
                    break;
                }
            }
            // ACC ports 3 and 4 of board types 2109 and 2110 are hidden when the subrack's logical
            // type contains "8800". This overrides the visibility set in processPort.
            if(curSubrack.indexOf("8800")!=-1&&(boardtype==2109||boardtype==2110)&&portDes.getIndex().equals("ACC")&&(portDes.getPortID()==3||portDes.getPortID()==4))
            {
                portDes.setCanVisable(false);
            }
            portObj.setCanVisable(portDes.isCanVisable());
            result.add(portObj);
            // Layers come out of the HashMap in unspecified order, so they are sorted after
            // filtering.
            List tempList = this.getMod2List(portDes.getMod2List());
            // The NM port number of the port's AID selects the matching port in the board model.
            int portID = TETL1CommonUtil.getNMPortNOFromAidStruct(portObj.getAid(),(int)neid);
            List mod2List = null;
            // Board type 1573 gets TCM layers generated from its OTU layers without the board
            // model. All other types filter and extend their layers against the model.
            if(boardtype!=1573)
            {
                mod2List = this.filterMod2List(tempList,xmlPortList,portID);
            }
            else
            {
                mod2List = this.filter52TomMod2List(tempList,portID);
            }
            Mod2Comparator mod2Comparator = new Mod2Comparator(); 
            // Mod2Comparator orders layers by path number first, then by name.
            Collections.sort(mod2List,mod2Comparator);
            tempModtStateQueryList.addAll(mod2List);
            int n = mod2List.size();
            for(int i=0;i<n;i++)
            {
                ChannelDes mod2 = (ChannelDes) mod2List.get(i);
                // Empty names mark channel placeholders from setChannelToPort and are not shown.
                if(mod2==null||mod2.getMod2Name().equals(""))
                {
                    continue;
                }
                TEPathViewTreeOBJ mod2Obj = new TEPathViewTreeOBJ();
                mod2Obj.setId(root.getId()+"-"+slotID+"-"+portDes.getAid()+"-"+mod2.getMod2Name());
                mod2Obj.setPid(root.getId()+"-"+slotID+"-"+portDes.getAid());
                mod2Obj.setName(mod2.getMod2Name());
                mod2Obj.setSortid(2);
                mod2Obj.setSeqenceLevel(3);
                mod2Obj.setSlotID(TETL1CommonUtil.slotIDNMToNESlotID(slotID));
                mod2Obj.setShelf(TETL1CommonUtil.slotIDNMToNEShelfID(slotID));
                mod2Obj.setNeid(neid);
                mod2Obj.setAid(mod2.getAid());
                mod2Obj.setMod2(mod2.getMod2Name());
                mod2Obj.setLogicPortInPosition(1);
                mod2Obj.setState(String.valueOf(mod2.getState()));
                // Layers whose state may be set get both state and maintenance setting enabled.
                // Others get neither, and unless their name contains OMS their state is replaced
                // by the default 7.
                if(this.isSupportState(mod2))
                {
                    mod2Obj.setSetState(true);
                    mod2Obj.setSetMaintance(true);
                }
                else
                {
                    mod2Obj.setSetState(false);
                    mod2Obj.setSetMaintance(false);
                    if(mod2.getMod2Name().indexOf("OMS")== -1)
                    {
                        mod2Obj.setState("7");
                    }
                }
                // SFP and EQPT layers allow state setting but not maintenance, overriding the
                // choice made above.
                if(mod2.getMod2Name().equals("SFP")||mod2.getMod2Name().equals("EQPT"))
                {
                    mod2Obj.setSetState(true);
                    mod2Obj.setSetMaintance(false);
                }
                result.add(mod2Obj);
                // Sub-channel nodes are numbered from 1 in list order, so the first one named X is
                // shown as "X-1".
                List channleList = mod2.getChannelList();
                int y = channleList.size();
                for(int x=0;x<y;x++)
                {
                    SubChannel subChannel = (SubChannel) channleList.get(x);
                    if(subChannel==null)
                    {
                        continue;
                    }
                    TEPathViewTreeOBJ channelObj = new TEPathViewTreeOBJ();
                    channelObj.setId(root.getId()+"-"+slotID+"-"+portDes.getAid()+"-"+mod2.getMod2Name()+"-"+subChannel.getName());
                    channelObj.setPid(root.getId()+"-"+slotID+"-"+portDes.getAid()+"-"+mod2.getMod2Name());
                    channelObj.setName(subChannel.getName()+"-"+(x+1));
                    channelObj.setSortid(3);
                    channelObj.setSeqenceLevel(4);
                    channelObj.setSlotID(TETL1CommonUtil.slotIDNMToNESlotID(slotID));
                    channelObj.setShelf(TETL1CommonUtil.slotIDNMToNEShelfID(slotID));
                    channelObj.setNeid(neid);
                    channelObj.setAid(subChannel.getAid());
                    channelObj.setState(String.valueOf(subChannel.getState()));
                    channelObj.setMod2(subChannel.getName());
                    channelObj.setSetState(true);
                    channelObj.setSetMaintance(true);
                    channelObj.setLogicPortInPosition(1);
                    result.add(channelObj);
                }
               
            }
        }
        // The whole node list, root and board included, is passed on for state polling.
        this.queryLogicPortState(result);
    } 
    /**
     * <是否支持修改状态>
     * @param mod2
     * @return
     */
    private boolean isSupportState(ChannelDes mod2)
    {
        // State is settable by default. Names containing OMS, PL or MCACHN turn it off, as do
        // channel layers on board type 2281 and OCH names on the listed board types. Each rule can
        // only clear the flag, so the order of the checks does not change the result.
        boolean flag = true;
        if(mod2.getMod2Name()!=null)
        {
            if(mod2.getMod2Name().indexOf("OMS")!=-1)
            {
                flag = false;
            }
            else if(mod2.getMod2Name().indexOf("PL")!=-1)
            {
                flag = false;
            }
            else if(mod2.getMod2Name().indexOf("MCACHN")!=-1)
            {
                flag = false;
            }
        }
        if(boardtype==2281)
        {
            if(mod2.isChannelMod2())
            {
                flag = false;
            }
        }
        if((boardtype==1174||boardtype==1173||boardtype==1150||boardtype==1149||boardtype==60026||boardtype==60038||boardtype==1546||boardtype==60015||
                boardtype==60005)||boardtype==1147||boardtype==60027||boardtype==1148||boardtype==60037 )
        {
            if(mod2.getMod2Name().indexOf("OCH")!=-1)
            {
                flag = false;
            }
        }
        return flag;
    }
    
    /**
     * 过滤掉不支持的TCM模块层
     * @param mod2List 模块层的List
     * @param xmlPortList xml源文件转换为对象的list
     * @param portID 端口id
     * @return 过滤后的模块层list
     */
    private List filterMod2List(List mod2List,List xmlPortList,int portID)
    {
        // For each layer of a port, finds the model port with the same port ID and generates the
        // TCM layers that model allows. When the model does not list ALL, it drops layers whose
        // names the model port does not list. New TCM layers collect in tempList and are appended
        // after the scan, because adding to mod2List while iterating it would throw
        // ConcurrentModificationException.
        Iterator it = mod2List.iterator();
        List tempList = new ArrayList();
        while(it.hasNext())
        {
            ChannelDes channelDes = (ChannelDes) it.next();
            if(channelDes.getMod2Name().equals(""))  //删除没有模块层
            {
                it.remove();
            }
            int n = xmlPortList.size();
            for(int i=0;i<n;i++)
            {
                TEBoardTypeConvertUtil.Port port = (TEBoardTypeConvertUtil.Port) xmlPortList.get(i);
                if(portID==port.getPortid())
                {
                    List mod2list = port.getMod2List();      //从模型文件中获取模块层
                    // An ALL entry in the model's layer list turns off the name check at the end
                    // of the loop.
                    boolean isAllMod2Flag = isAllMod2(mod2list);
                    List portList = port.getTcmList();
                    List tcmList = new ArrayList();
                    // The TCM list is copied, so the removal and additions in handleTCMModList
                    // touch only the copy and not the model port's list.
                    tcmList.addAll(portList);
                    handleTCMModList(tcmList,channelDes);
                    // SFP layers get no TCM layers.
                    if(!channelDes.getMod2Name().equals("SFP"))
                    {
                        int nn = tcmList.size();
                        for(int ii=0;ii<nn;ii++)
                        {
                            String tcmMod2 = (String) tcmList.get(ii);
                            // A TCM name already generated for an earlier layer of this port is
                            // not added twice.
                            if(isHasTcmMod2(tempList,tcmMod2))
                            {
                                continue;
                            }
                            // getTcmMod2Flag keeps only TCM names whose path suffix matches the
                            // layer's channel.
                            boolean flag = this.getTcmMod2Flag(tcmMod2, channelDes);
                            if(flag)
                            {
                                String pathFlag = port.getDynTcmSupportPath();
                                String tempTcmMod2 = tcmMod2;
                                String tempAid = channelDes.getAid();
                                int channel = TETL1CommonUtil.getPathIDFromAidStruct(tempAid, (int)neid);
                                // For ports whose model marks FB_DYN_PAYLOAD_TCM_NOPATH, the path
                                // is dropped from both the layer name and a channel AID.
                                // "ODU2TCM1-3" becomes "ODU2TCM1", and the last "-<path>" of the
                                // AID is cut off.
                                if(pathFlag.equals("FB_DYN_PAYLOAD_TCM_NOPATH")&&tcmMod2.indexOf("-")!=-1)
                                {
                                    tempTcmMod2 = tcmMod2.split("-")[0];
                                }
                                if(pathFlag.equals("FB_DYN_PAYLOAD_TCM_NOPATH")&&channel != -1)
                                {
                                    tempAid = tempAid.substring(0,tempAid.lastIndexOf("-"));
                                }
                                ChannelDes tcmChannel = new ChannelDes(tempAid,tempTcmMod2);
                                // State is looked up under the name without its path suffix, so
                                // ODU2TCM1-3 uses ODU2TCM1.
                                if(tcmMod2.indexOf("-")!=-1)
                                {
                                    tcmMod2 = tcmMod2.split("-")[0];
                                }
                                TETL1AIDKey key = new TETL1AIDKey((int)neid, tempAid,tcmMod2);
                                TEState state = this.mgr.getPortState(key);
                                tcmChannel.setState(this.getColorFromTEState(state));
                                tempList.add(tcmChannel);
                            }
                        }
                    }
                    // Removes the layer when the model port lists specific layers and this layer's
                    // name is not among them.
                    if((!isAllMod2Flag)&&!channelDes.getMod2Name().equals("")&&!mod2list.contains(channelDes.getMod2Name()))  
                    {
                        it.remove();
                    }
                }
                
            }
        }
        int n = tempList.size();
        for(int i=0;i<n;i++)
        {
            mod2List.add(tempList.get(i));
        }
        return mod2List;
    }
    /**
     * <设置52T单板的虚拟模块层>
     * @param mod2List
     * @param portID
     * @return
     */
    private List filter52TomMod2List(List mod2List, int portID)
    {
        // Used for board type 1573. Each OTU layer yields six ODU TCM layers with the same path
        // suffix; these are filtered by path match, kept unique by name and appended after the
        // scan. No layer is removed here.
        Iterator it = mod2List.iterator();
        List tempList = new ArrayList();
        while(it.hasNext())
        {
            ChannelDes channelDes = (ChannelDes) it.next();
            List tcmList = new ArrayList();
            this.handle52TomTCMModList(tcmList,channelDes);
            int nn = tcmList.size();
            for(int ii=0;ii<nn;ii++)
            {
                String tcmMod2 = (String) tcmList.get(ii);
                if(this.isHasTcmMod2(tempList,tcmMod2))
                {
                    continue;
                }
                boolean flag = this.getTcmMod2Flag(tcmMod2, channelDes);
                if(flag)
                {
                    String tempTcmMod2 = tcmMod2;
                    String tempAid = channelDes.getAid();
                    ChannelDes tcmChannel = new ChannelDes(tempAid,tempTcmMod2);
                    if(tcmMod2.indexOf("-")!=-1)
                    {
                        tcmMod2 = tcmMod2.split("-")[0];
                    }
                    TETL1AIDKey key = new TETL1AIDKey((int)neid, tempAid,tcmMod2);
                    com.huawei.nglct.tl1.nemanager.TEState state = this.mgr.getPortState(key);
                    tcmChannel.setState(this.getColorFromTEState(state));
                    tempList.add(tcmChannel);
                }
            }
        }
        int n = tempList.size();
        for(int i=0;i<n;i++)
        {
            mod2List.add(tempList.get(i));
        }
        return mod2List;
    }
    /**
     * 为52T单板设置模块层
     * @param mod2List
     * @param channelDes
     */
    private void handle52TomTCMModList(List mod2List, ChannelDes channelDes)
    {
        // Only names containing OTU add anything. The path part keeps its dash, so "OTU2-3" gives
        // pathStr "-3" and the names ODU2TCM1-3 through ODU2TCM6-3, while "OTU1" with no path
        // gives ODU1TCM1 through ODU1TCM6.
        String mod2Name = channelDes.getMod2Name();
        boolean addFlag = false;
        if(mod2Name.indexOf("OTU")!=-1)
        {
            addFlag = true;
        }
        if(addFlag)
        {
            String pathStr = "";
            if(mod2Name.indexOf("-")!=-1)
            {
                pathStr = mod2Name.substring(mod2Name.indexOf("-"));
            }
            if(mod2Name.indexOf("OTU1")!=-1)
            {
                mod2Name = "ODU1TCM";
            }
            else if(mod2Name.indexOf("OTU2")!=-1)
            {
                mod2Name = "ODU2TCM";
            }
            else if(mod2Name.indexOf("OTU3")!=-1)
            {
                mod2Name = "ODU3TCM";
            }
            for(int j=1;j<=6;j++)
            {
                mod2List.add(mod2Name+j+pathStr);
            }
        }
    }
    /**
     * <增加TCM层>
     * @param tcmList
     * @param channelDes
     */
    private void handleTCMModList(List tcmList, ChannelDes channelDes)
    {
        // Replaces the first ODUNTCM entry of the model list with six concrete TCM names built
        // from the layer name. Layer "OTU2-1" gives ODU2TCM1-1 through ODU2TCM6-1, and "OTU3"
        // gives ODU3TCM1 through ODU3TCM6. A layer that is not an OTU still loses the placeholder
        // but adds nothing, and a list without ODUNTCM is left as it is.
        String mod2Name = channelDes.getMod2Name();
        String channelStr = "";
        boolean addFlag = false;
        int i = 0;
        for (int len = tcmList.size(); i < len;)
        {
            String str = (String) tcmList.get(i);
            if (str.indexOf("ODUNTCM") != -1)
            {
                // The name is split at dashes, but only the first two parts are kept as layer and
                // path.
                String[] mod2Arr = mod2Name.split("-");
                if (mod2Arr.length > 1)
                {
                    mod2Name = mod2Arr[0];
                    channelStr = mod2Arr[1];
                }
                if (mod2Name.indexOf("OTU") != -1)
                    addFlag = true;
                tcmList.remove(i);
                break;
            }
            i++;
        }

        if (addFlag)
        {
            mod2Name = mod2Name.replaceAll("OTU", "ODU");
            for (int j = 1; j <= 6; j++)
            {
                if (channelStr.equals(""))
                {
                    tcmList.add((new StringBuilder(String.valueOf(mod2Name))).append("TCM").append(j).toString());
                }
                else
                {
                    tcmList.add((new StringBuilder(String.valueOf(mod2Name))).append("TCM").append(j).append("-")
                            .append(channelStr).toString());
                }
            }
        }
    }

    
    /**
     *  <是否是全mod2>
     * @param mod2list
     * @return
     */
    private boolean isAllMod2(List mod2list)
    {
        // True as soon as any model layer name contains ALL; an empty list gives false.
        int n = mod2list.size();
        for(int i=0;i<n;i++)
        {
            String mod2 = (String) mod2list.get(i);
            if(mod2.indexOf("ALL")!=-1)
            {
                return true;
            }
        }
        return false;
    }
    /**
     * <检查tcm是否符合path逻辑>
     * @param tcmMod2 tcm模块名称
     * @param channelDes 通道的描述对象
     * @return
     */
    private boolean getTcmMod2Flag(String tcmMod2,ChannelDes channelDes)
    {
        // Compares the TCM name's path suffix with part 4 of the layer's AID. "ODU2TCM1-3" matches
        // only a channel AID whose part 4 is "3", and "ODU2TCM1" matches only a port-level AID,
        // whose part 4 is "-1". Both values must be numeric, or parseInt throws.
        String[] aids = TETL1CommonUtil.parseAID(channelDes.getAid(), (int)neid);
        int channel = Integer.parseInt(aids[4]);
        if(tcmMod2.indexOf("-")!=-1)
        {
           int tcmPathID = Integer.parseInt(tcmMod2.split("-")[1]);
           return channel==tcmPathID;
        }
        else
        {
            return channel==-1;
        }
    }
    /**
     * <判断是否还有tcm模块>
     * @param mod2List
     * @param tcmMod2
     * @return
     */
    private boolean isHasTcmMod2(List mod2List,String tcmMod2)
    {
        // Compares only against the TCM layers already generated for the current port, and only by
        // name, not by AID.
        int n = mod2List.size();
        for(int i=0;i<n;i++)
        {
            ChannelDes temp = (ChannelDes) mod2List.get(i);
            // This is an exact name match, so "ODU2TCM1" and "ODU2TCM1-3" are counted as
            // different layers.
            if(temp.getMod2Name().equals(tcmMod2))
            {
                return true;
            }
        }
        return false;
    }
   /**
    * <对端口进行排序>
    * @return
    */
    private List sortPort()
    {
        // Orders portMap's keys by NM port number with PortComparator and returns the PortDes
        // values in that order. Arrays.sort on objects is stable, so keys with the same port
        // number keep the HashMap's unspecified iteration order.
        List portList = new ArrayList();
        Object[] keys = this.portMap.keySet().toArray();
        PortComparator comparator = new PortComparator();
        Arrays.sort(keys,comparator);
        int n = keys.length;
        for(int i=0;i<n;i++)
        {
            portList.add(this.portMap.get(keys[i]));
        }
        return portList;
    }
    /**
     * Copies the layer map's values into a new list in HashMap iteration order. Callers sort the
     * list, and filterMod2List removes from it without touching the port's map.
     */
    private List getMod2List(HashMap mod2Map)
    {
        List portList = new ArrayList();
        Object[] keys = mod2Map.keySet().toArray();
        int n = keys.length;
        for(int i=0;i<n;i++)
        {
            portList.add(mod2Map.get(keys[i]));
        }
        return portList;
    }
    
    /**
     * A non-static inner class, because it reads the outer instance's neid to turn each AID key
     * into an NM port number. It orders ports in ascending number, so port 2 comes before port 10.
     */
    public class PortComparator implements Comparator
    {
        public int compare(Object o1, Object o2)
        {
            int port1 = TETL1CommonUtil.getNMPortNOFromAidStruct((String)o1,(int)neid);
            int port2 = TETL1CommonUtil.getNMPortNOFromAidStruct((String)o2,(int)neid);
            if(port1>port2)
            {
                return 1;
            }
            else if(port2>port1)
            {
                return -1;
            }
            else
            {
                return 0;
            }
        }
    }
    /**
     * 设置返回给前台显示的DataInterface
     * 
     * @param result List
     */
    public void getChannelData(ArrayList result)
    {
        // Sorts result with TEPathViewTreeOBJComparator, replaces outputData's business params,
        // and writes one row per node with its IDs, location, AID, flags, state and top alarm
        // level.
        TEPathViewTreeOBJComparator comparator = new TEPathViewTreeOBJComparator();
        Collections.sort(result,comparator);
        this.outputData.setBussinessParams(new BussinessParams());

        for (int i = 0; i < result.size(); i++)
        {
            TEPathViewTreeOBJ pv = (TEPathViewTreeOBJ) result.get(i);
            com.huawei.nglct.common.datainterface.RowParams rowParam = new com.huawei.nglct.common.datainterface.RowParams();
            rowParam.addParam("id", pv.getId());
            rowParam.addParam("pid", pv.getPid());
            rowParam.addParam("name", pv.getName());
            rowParam.addParam("portID", String.valueOf(pv.getPortid()));
            // The pathID column carries the node's sort ID: 0 for the board, 1 for ports, 2 for
            // layers and 3 for channels.
            rowParam.addParam("pathID", String.valueOf(pv.getSortid()));
            rowParam.addParam("portName", pv.getPortName());
            rowParam.addParam("slotid", String.valueOf(pv.getSlotID()));
            rowParam.addParam("shelf", String.valueOf(pv.getShelf()));
            rowParam.addParam("neid", String.valueOf(pv.getNeid()));
            rowParam.addParam("aid", String.valueOf(pv.getAid()));
            rowParam.addParam("mod2", String.valueOf(pv.getMod2()));
            rowParam.addParam("canDelPort", String.valueOf(pv.getCanDelPort()));
            rowParam.addParam("canModifyPort", String.valueOf(pv.getCanModifyPort()));
            rowParam.addParam("logicPortInPosition", String.valueOf(pv.getLogicPortInPosition()));
            rowParam.addParam("IsDynBoard", String.valueOf(pv.getIsDynPortBoardType()));
            rowParam.addParam("isSetState", String.valueOf(pv.getSetState()));
            rowParam.addParam("state", String.valueOf(pv.getState()));
            rowParam.addParam("isSetMaintance", String.valueOf(pv.getSetMaintance()));
            rowParam.addParam("maintance", String.valueOf(pv.getMaintance()));
            rowParam.addParam("portType",String.valueOf(pv.getPortType()));
            rowParam.addParam("portSpeed",String.valueOf(pv.getPortSpeed()));
            rowParam.addParam("canVisable",String.valueOf(pv.isCanVisable()));
            // The alarm level is computed for each node with a non-negative sort ID before
            // topAlarmLevel is written to its row.
            if (pv.getSortid() >= 0)
                this.geAlarmStatus((int)neid, slotID, pv);
            rowParam.addParam("topAlarmLevel",String.valueOf(pv.getTopAlarmLevel()));
            this.outputData.getBussinessParams().addRowParams(rowParam);
        }
    }
    /**
     * <获取每个对象的告警>
     * @param neID
     * @param slotID
     * @param pvTreeOBJ
     */
    private void geAlarmStatus(int neID, int slotID, TEPathViewTreeOBJ pvTreeOBJ)
    {
        // Computes the node's top alarm level while holding the NE alarm list's lock. A lower
        // non-zero value means more severe, and 5 is NOT_REPORT. Nodes with a path ID
        // compare slot, port and path directly. Other nodes match by slot AID and by the board's
        // supported alarm list.
        TENE neobj = TENEListUtils.getNEObj(neID);
        Vector alarams = neobj.getAlarmList();
        // Alarm entries the board type supports; they are used only for nodes matched by slot AID.
        ArrayList SupportAlmList = TEBoardSupportAlarmMgr.getInstance().getBoardSupportAlarmFBList(boardtype);
        // Starts at 0, so a node that no alarm matches reports 0.
        pvTreeOBJ.setTopAlarmLevel(0);
        // Holding the Vector's monitor blocks its synchronized mutators, so the size read below
        // stays valid for the whole loop.
        synchronized(alarams)
        {
            int size = alarams.size();
            for (int i = 0; i < size; i++)
            {
                TETL1Alarm alarm = (TETL1Alarm)alarams.get(i);
                int slot = alarm.getSlotID();
                int port = alarm.getPort(); 
                int path = alarm.getPath();
                if (pvTreeOBJ.getPathID() > 0)
                {
                    // Once a level is set, each alarm with a lower level replaces it and the scan
                    // goes on. An emergency alarm is then stored as -1 and ends the scan. On the
                    // first match it is stored as -1 and the scan continues.
                    if ((port != pvTreeOBJ.getPortid()) || (slot != slotID) || (path != pvTreeOBJ.getPathID()))
                        continue;
                    // getTL1AlarmLevel converts the alarm's level into the numeric scale that the
                    // comparisons below use.
                    int AlarmLevel = TETL1FaultUtil.getTL1AlarmLevel(alarm.getAlarmLevel());
                    if (pvTreeOBJ.getTopAlarmLevel() > 0)
                    {
                        if (AlarmLevel < pvTreeOBJ.getTopAlarmLevel())
                        {

                            if (AlarmLevel == 5)//紧急级别告警
                            {
                                pvTreeOBJ.setTopAlarmLevel(-1);
                                return;
                            }
                            pvTreeOBJ.setTopAlarmLevel(AlarmLevel);
                            continue;
                        }
                        continue;
                    }
                    if (AlarmLevel == 5)
                    {
                        pvTreeOBJ.setTopAlarmLevel(-1);
                        continue;
                    }
                    pvTreeOBJ.setTopAlarmLevel(AlarmLevel);
                }
                else
                {
                    // Nodes without a positive path ID match alarms first by slot AID, then by
                    // port and path against each supported alarm entry.
                    if (!alarm.getSlotAid().equals(pvTreeOBJ.getAid()))
                        continue;
                    int size2 = SupportAlmList.size();
                    for (int k = 0; k < size2; k++)
                    {
                        TEBoardSupportAlarmAID alarmFb = (TEBoardSupportAlarmAID)SupportAlmList.get(k);
                        // One alarm is evaluated once for each supported entry that has its port
                        // and path.
                        if ((alarmFb.getPortID() != port) || (alarmFb.getPathID() != path))
                            continue;
                        int AlarmLevel = TETL1FaultUtil.getTL1AlarmLevel(alarm.getAlarmLevel());
                        if (pvTreeOBJ.getTopAlarmLevel() > 0)
                        {
                            if (AlarmLevel < pvTreeOBJ.getTopAlarmLevel())
                            {
                                // For nodes without a path, level 5 (TETL1FaultUtil.NOT_REPORT,
                                // the least severe) resets the level to 0, so a later alarm can
                                // set it again.
                                if (AlarmLevel == 5)
                                {
                                    pvTreeOBJ.setTopAlarmLevel(0);
                                }
                                else {
                                    pvTreeOBJ.setTopAlarmLevel(AlarmLevel);
                                }
                            }
                            continue;
                        }
                        if (AlarmLevel == 5)
                        {
                            pvTreeOBJ.setTopAlarmLevel(0);
                        }
                        else
                        {
                            pvTreeOBJ.setTopAlarmLevel(AlarmLevel);
                        }
                    }

                }
            }
        }
        
    }
    /**
     * Reads the slot's provisioned ports with one RTRV-EQPT on SLOT-<shelf-slot>-ALL and adds one
     * PortDes per reply row to portList. On a non-zero return code it logs the code and leaves
     * portList as it was.
     */
    public void queryDynPort(int slotID)
    {
         TL1Operation oper1 = null;
         ArrayList operationList = new ArrayList();
        try
        {
            TL1Definitions definitions = TECreateObjectFactory.parseTL1DesFile();
            oper1 = definitions.getTL1Operation("RTRV-EQPT");
            InMsg input = oper1.getInMsg();
            StringBuffer sb = new StringBuffer();
            sb.append("SLOT-");
            String shelfSlotID = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID((int)neid, slotID);
            sb.append(shelfSlotID);
            sb.append("-ALL");
            input.getPart("AID").setValue(sb.toString());
            operationList.add(oper1.clone());
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("parse file fail",e);
        }
        OperationResult result = TETL1NECommMgr.getInstance().sendCommand((int)neid, operationList, 60);
        if(result.retCode!=0)
        {
            TELogFactory.getNormalLogger().info("query board fail,the errorCode is "+result.retCode);
            return;
        }
        else
        {
             OutMsg[] outMsgs = ((TL1Operation) operationList.get(0)).getOutMsg();
             int size = outMsgs.length;
             for(int i=0;i<size;i++)
             {
                 OutMsg out = outMsgs[i];
                 HashMap hm = TETL1CommonUtil.getOutMsgPart(out);
                 // Rows are read through their slotID part, and rows whose value is null are
                 // skipped.
                 Part AID = (Part) hm.get("slotID");
                 if(AID.getValue()!=null)
                 {
                     String[] aid = TETL1CommonUtil.parseAID(AID.getValue(), (int)neid);
                     PortDes portDes = new PortDes();
                     portDes.setAid(AID.getValue());
                     // Part 3 of the reply AID is the port number that getViewPort matches later.
                     portDes.setPortID(Integer.parseInt(aid[3]));
                     Part provType = (Part) hm.get("PROVTYPE");
                     portDes.setPortType(provType.getValue());
                     // A row with no PROVTYPE value gives a port that is not in position and can
                     // be added. A row with a value gives a port that is in position and can be
                     // deleted or modified.
                     if(provType.getValue()==null)
                     {
                         portDes.setLogicPortInPosition(0);
                         portDes.setCanAddPort(1);
                     }
                     else
                     {
                         portDes.setLogicPortInPosition(1);
                         portDes.setCanDelPort(1);
                         portDes.setCanModifyPort(1);
                     }
                     portDes.setState(7);//显示默认颜色
                     this.portList.add(portDes);
                 }
         }
        }
    }
    /**
     *  <是否查询动态通道状态>
     * @param mod2List 要查询的动态通道列表
     */
    private void  queryLogicPortState(List mod2List)
    {
        // For dynamic-port boards and board types 1206 and 1207, any running timer for this NE and
        // slot is cancelled first. The thread manager then receives the node list.
        if(isDynPortBoardType||boardtype==1206||boardtype==1207)
        {
            this.removeQueryChannelStateTimerTask((int)neid, slotID); 
        }
        TEChannelThreadMgr.getInstance().handleStateQueryTask((int)neid,slotID,mod2List);
        
    }
    
    private void removeQueryChannelStateTimerTask(int neid, int slotid) 
    {
          // Cancels the Timer registered for this NE and slot and removes it from the manager's
          // registry; it does nothing when none is registered.
          TEChannelThreadMgr instance = TEChannelThreadMgr.getInstance();
          Timer task = instance.getTaskInstanceByNeId(neid,slotid);
          if(task!=null)
          {
              task.cancel();
              instance.removeInstanceByNeId(neid,slotid);
          }
    }
   /**
    * <根据pst ,sst得到对应的颜色>
    * @param state
    * @return
    */
   private int getColorFromTEState(TEState state)
   {
       // Maps the primary and secondary states to a display state value through TEBoardState;
       // state must not be null.
       return TEBoardState.setStateInPSTANDSST(state.getPST(), state.getSST());
   }
    /**
     * One port of the slot as collected before tree nodes are made. It holds the AID, prefix
     * index, port ID and name, flags copied from a view port, a display state, and a map of
     * layers.
     */
    static class PortDes
    {
        private String portType = "";
        /**
         * Despite its name, this is a HashMap, holding ChannelDes values keyed by an AID plus a
         * layer name.
         */
        private HashMap mod2List = new HashMap();
        private String name = "";
        private String[] portAtt;
        private String portName = "";
        private int portID = -1;
        private String aid = "";
        /**
         * Add, delete and modify permissions as 0 or 1 integers; only queryDynPort sets them to 1
         * directly, and processPort copies them from the matching view port.
         */
        private int canAddPort = 0;
        private int canDelPort = 0;
        private int canModifyPort = 0;
        private String portSpeed;
        private boolean isDynPortBoardType = false;
        /**
         * 0 on creation; each creation path in this file then sets it explicitly to 0 or 1.
         */
        private int logicPortInPosition = 0;
        private int state = 0;
        private boolean canSetState = false;
        private boolean canSetMaintance = false;
        private String index = "";
        /**
         * Ports start visible; processPort and setTree may hide them.
         */
        private boolean canVisable = true;
        /**
         * Set by the three-argument setChannelToPort when a channel AID reaches this port.
         */
        private boolean hasChannel = false;
        public boolean isCanVisable()
        {
            return canVisable;
        }
        public void setCanVisable(boolean canVisable)
        {
            this.canVisable = canVisable;
        }
        public String getIndex()
        {
            return index;
        }
        public void setIndex(String index)
        {
            this.index = index;
        }
        public boolean getCanSetState()
        {
            return this.canSetState;
        }
        public void setCanSetState(boolean canSetState)
        {
            this.canSetState = canSetState;
        }
        public boolean getCanSetMaintance()
        {
            return this.canSetMaintance;
        }
        public void setCanSetMaintance(boolean canSetMaintance)
        {
            this.canSetMaintance = canSetMaintance;
        }
        public int getState()
        {
            return state;
        }
        public void setState(int state)
        {
            this.state = state;
        }
        public int getCanAddPort()
        {
            return canAddPort;
        }
        public void setCanAddPort(int canAddPort)
        {
            this.canAddPort = canAddPort;
        }
        public String getAid()
        {
            return aid;
        }
        public void setAid(String aid)
        {
            this.aid = aid;
        }
        public int getPortID()
        {
            return portID;
        }
        public void setPortID(int portID)
        {
            this.portID = portID;
        }
        public String getPortName()
        {
            return portName;
        }
        public void setPortName(String portName)
        {
            this.portName = portName;
        }
        public String[] getPortAtt()
        {
            return portAtt;
        }
        public void setPortAtt(String[] portAtt)
        {
            this.portAtt = portAtt;
        }
        public String getPortType()
        {
            return portType;
        }
        public void setPortType(String portType)
        {
            this.portType = portType;
        }
        public HashMap getMod2List()
        {
            return mod2List;
        }
        public void setMod2List(HashMap mod2List)
        {
            this.mod2List = mod2List;
        }
        public String getName()
        {
            return name;
        }
        public void setName(String name)
        {
            this.name = name;
        }
        public int getCanDelPort()
        {
            return canDelPort;
        }
        public void setCanDelPort(int canDelPort)
        {
            this.canDelPort = canDelPort;
        }
        public int getCanModifyPort()
        {
            return canModifyPort;
        }
        public void setCanModifyPort(int canModifyPort)
        {
            this.canModifyPort = canModifyPort;
        }
        public String getPortSpeed()
        {
            return portSpeed;
        }
        public void setPortSpeed(String portSpeed)
        {
            this.portSpeed = portSpeed;
        }
        public boolean getDynPortBoardType()
        {
            return isDynPortBoardType;
        }
        public void setDynPortBoardType(boolean isDynPortBoardType)
        {
            this.isDynPortBoardType = isDynPortBoardType;
        }
        public int getLogicPortInPosition()
        {
            return logicPortInPosition;
        }
        public void setLogicPortInPosition(int logicPortInPosition)
        {
            this.logicPortInPosition = logicPortInPosition;
        }
		public boolean isHasChannel() {
			return hasChannel;
		}
		public void setHasChannel(boolean hasChannel) {
			this.hasChannel = hasChannel;
		}
    }
    /**
     * One module layer under a port: the AID it belongs to, its display name (possibly with a
     * "-<path>" suffix), a display state and a list of sub-channels.
     */
    static class ChannelDes
    {
        private String aid = "";
        private String mod2Name = "";
        /**
         * Sub-channel list read by setTree, which casts each entry to SubChannel.
         */
        private List channelList = new ArrayList();
        /**
         * True for the per-path layers added for channel AIDs.
         */
        private boolean isChannelMod2 = false;
        private int state = 0;//channel对应的状态
        public int getState()
        {
            return state;
        }
        public void setState(int state)
        {
            this.state = state;
        }
        public String getAid()
        {
            return aid;
        }
        public void setAid(String aid)
        {
            this.aid = aid;
        }
        public ChannelDes(String aid, String mod2Name)
        {
            this.aid = aid;
            this.mod2Name = mod2Name;
        }
        public String getMod2Name()
        {
            return mod2Name;
        }
        public void setMod2Name(String mod2Name)
        {
            this.mod2Name = mod2Name;
        }
        public List getChannelList()
        {
            return channelList;
        }
        public void setChannelList(List channelList)
        {
            this.channelList = channelList;
        }
        public String toString()
        {
            return this.mod2Name;
        }
        public boolean isChannelMod2()
        {
            return this.isChannelMod2;
        }
        public void setChannelMod2(boolean isChannelMod2)
        {
            this.isChannelMod2 = isChannelMod2;
        }
    }
    /**
     * Name, AID and display state of one sub-channel node shown under a layer.
     */
    static class SubChannel
    {
        private String aid = "";
        private int state = 0;
        private String name = "";
        public String getName()
        {
            return name;
        }
        public void setName(String name)
        {
            this.name = name;
        }
        public String getAid()
        {
            return aid;
        }
        public void setAid(String aid)
        {
            this.aid = aid;
        }
        public int getState()
        {
            return state;
        }
        public void setState(int state)
        {
            this.state = state;
        }
    }
    
    /**
     * Orders layers by the number after the first dash when both names have one, breaking ties by
     * the base name; otherwise it compares the base names as strings. So ODU2-1 sorts before
     * OTU2-2 by path, and ODU2 before OTU2 by name. A non-numeric suffix makes parseInt throw.
     */
    public static class Mod2Comparator implements Comparator, Serializable
    {
        private static final long serialVersionUID = -4052003052473951398L;
        public int compare(Object o1, Object o2)
        {
            String fb1[] = ((ChannelDes) o1).getMod2Name().split("-");
            String fb2[] = ((ChannelDes) o2).getMod2Name().split("-");
            if (fb1.length > 1 && fb2.length > 1)
            {
                if (Integer.parseInt(fb1[1]) > Integer.parseInt(fb2[1]))
                {
                    return 1;
                }
                if (Integer.parseInt(fb1[1]) < Integer.parseInt(fb2[1]))
                    return -1;
                else
                    return fb1[0].compareTo(fb2[0]);
            }
            else
            {
                // When only one name has a path, just the parts before the dash are compared, so
                // "OTU2" and "OTU2-1" count as equal.
                if (fb1[0].compareTo(fb2[0]) > 0)
                    return 1;
                if (fb1[0].compareTo(fb2[0]) < 0)
                {
                    return -1;
                }
                return 0;
            }

        }
    }
}
