/*
 * Builds the channel path tree for one board slot of a TL1 network element and returns it as flat
 * rows in a Datainterface. performBussinessProcess reads the slot from the request and, for
 * dynamic-port boards, queries the ports over TL1 into portList. It then creates the root and
 * equipment nodes, lets setTree turn the PortDes entries in portMap with their modules and
 * sub-channels into level 2 to 4 nodes, and lets getChannelData sort all nodes and write one row
 * each with its top alarm level. setPort and setMod2 fill portMap by routing each AID to
 * processPort, processList, processSlotList or processChannelList. Modules under a port are
 * filtered against the board's XML port definition and extended with generated ODU TCM1 to TCM6
 * entries. Per-request state (neid, slotID, boardtype, portMap, portList) lives in instance
 * fields, and this class only ever adds to the two collections.
 */
package com.huawei.nglct.nemgr.tl1marine.channel;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.TESubrack;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TETL1AIDKey;
import com.huawei.nglct.tl1.TEAIDAndType;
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
import com.huawei.uflight.tl1.tl1operation.InMsg;
import com.huawei.uflight.tl1.tl1operation.OutMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * Fills the inherited neid, subfunc, inputData, slotIDList and outputData fields during one
 * request. The inner PortDes, ChannelDes and SubChannel classes carry data from the AID pass to
 * the tree pass.
 */
public class TEChannelPathGraph extends TETL1NEExplorerBean {

    public TEChannelPathGraph() {
        super();
        // Sets the inherited bQueryAidAndType flag on every new instance; what the flag triggers
        // is decided in the base class.
        this.bQueryAidAndType = true;
    }

    /**
     * 当前槽位
     */
    int slotID = -1;
    /**
     * 单板类型
     */
    int boardtype = -1;
    /**
     * Port列表
     */
    private Map portMap = new HashMap();
    /**
     * PortList
     */
    private List portList = new ArrayList();
    /**
     * 是否为动态端口单板类型
     */
    boolean isDynPortBoardType = false;
    
    /**
     * Shared configuration store, used here for the board type, the dynamic-port check and every
     * port or module state lookup through getPortState.
     */
    private TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();

    /**
     * Entry point for one request. The steps run in a fixed order: board type and dynamic-port
     * flag first, then the optional TL1 port query, then the root and board nodes, then setTree,
     * and finally getChannelData, which needs outputData to exist already.
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
                                                 Datainterface inputData,
                                                 Datainterface memeryData,
                                                 String user, String ipAddress) {
        // 存储数据
        this.neid = neid;
        this.subfunc = subFunc;
        this.inputData = inputData;
        ArrayList result = new ArrayList();
        // Row 0 of the input must carry a "slotID" parameter holding a decimal integer;
        // Integer.parseInt throws NumberFormatException for anything else, including an empty
        // value.
        String slotinfo = inputData.getBussinessParams().getRowParams(0)
                .getParam("slotID").getValue();
        this.slotID = Integer.parseInt(slotinfo);
        
        // The slot must hold a board known to the configuration store. boardtype is compared later
        // against fixed codes in isSupportMod2, isSupportState and setTree.
        boardtype = mgr.getBoard(neid, slotID).getBoardType();
        // 获取是否为上下板类型单板类型
        this.isDynPortBoardType = mgr.isDynPortBoardType(neid, boardtype);
        // Stores the inherited slot ID list taken from the same input data; the tree below is
        // built only for the single slotID.
        this.slotIDList = getSlotIDFromInputDdata(inputData);

        // Only dynamic-port boards run the RTRV-EQPT query. It fills portList, which getViewPort
        // searches when processPort copies add, delete and modify permissions onto a port.
        if (this.isDynPortBoardType) {
            queryDynPort(slotID);
        }
        // The root node (id "0") and the EQPT board node are added first, but their final order is
        // set by the sort in getChannelData.
        TEPathViewTreeOBJ root = setRoot(neid, slotID);
        result.add(root);
        // 添加单板
        TEPathViewTreeOBJ board = setBoard(neid, slotID, root);
        result.add(board);
        // A new Datainterface is created here so that getChannelData can attach its
        // BussinessParams. setTree, just above this step in the flow, must already have appended
        // the port, module and channel nodes to result.
        outputData = new Datainterface();
        // 填充数据
        setTree(result, root);
        // Sorts every collected node and converts each into one output row with its alarm level.
        getChannelData(result);
        // Error code 0 is always reported; the TL1 query failure in queryDynPort is only logged.
        outputData
                .setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        return outputData;
    }
    
    /**
     * Walks every list of TEAIDAndType held as a map value and registers each AID as a port
     * through processPort. Map keys are ignored.
     */
    private void setPort(int neid, Map aidMap) {
        Iterator it = aidMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            List aidList = (List) entry.getValue();
            int n = aidList.size();
            for (int i = 0; i < n; i++) {
                TEAIDAndType aidAndType = (TEAIDAndType) aidList.get(i);
                TETL1CommonUtil.parseAID(aidAndType.getAid(),
                        neid);
                String portName = "";
                // Every port registered by this path gets the fixed name "OTHER", whatever the AID
                // contains.
                portName = "OTHER";
                // 添加端口
                processPort(aidAndType, portName, isDynPortBoardType);
            }
        }
    }

    /**
     * Sorts each AID into module, slot-level or channel handling by two parsed fields: field 0,
     * compared with "SLOT", and field 4, where "-1" means no channel.
     */
    private void setMod2(int neid, Map aidMap) {
        Iterator it = aidMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            List aidList = (List)entry.getValue();
            int n = aidList.size();
            for (int i = 0; i < n; i++) {
                TEAIDAndType aidAndType = (TEAIDAndType)aidList.get(i);
                String[] aidArr = TETL1CommonUtil.parseAID(aidAndType.getAid(), neid);

                // A non-SLOT AID without a channel (field 4 is "-1") is a module under a port.
                // Every other AID, including any AID whose first field is "SLOT", gets an "SFP"
                // entry through processSlotList.
                if (!aidArr[0].equals("SLOT") && aidArr[4].equals("-1")) {
                    // 处理端口列表
                    processList(aidAndType);
                } else {
                    processSlotList(aidAndType,"SFP");
                }
                // This check is separate from the branch above. An AID with a channel therefore
                // goes through processSlotList first and then through processChannelList as well.
                if(!aidArr[4].equals("-1")){
                    processChannelList(aidAndType);
                }

            }
        }
    }
    /**
     * Creates the top node: id "0", parent "-1", level 0. The NE must contain a board at slotID,
     * because board is dereferenced without a check.
     */
    private TEPathViewTreeOBJ setRoot(int neID,int slotID){
        TEPathViewTreeOBJ root = new TEPathViewTreeOBJ();
        
        TENE ne = TENEListUtils.getNEObj(neID);
        TEBoard board = ne.getBoard(slotID);

        String shelfSlotName = TETL1CommonUtil.getShelfSlotName(neID, board.getSlotID());

        // The display name joins the shelf-slot name and the board name with "-".
        root.setName(shelfSlotName + "-" + board.getBoardName());
        
        root.setId("0");
        root.setPid("-1");
        root.setSeqenceLevel(0);
        root.setLogicPortInPosition(1);

        return root;
    }
    
    /**
     * Creates the level 1 equipment node under the root. Its pathID of 0 makes geAlarmStatus take
     * the port and slot branch for it.
     */
    private TEPathViewTreeOBJ setBoard(int neID,int slotID,TEPathViewTreeOBJ root){
        TEPathViewTreeOBJ board = new TEPathViewTreeOBJ();
        // The id is the root id plus the NM slot number; slotID 5 gives "0-5".
        board.setId(root.getId() + "-" + slotID);
        board.setPid(root.getId());
        board.setName("EQPT");
        board.setPortid(0);
        board.setSortid(0);
        board.setPathID(0);
        board.setPortName("");
        board.setSeqenceLevel(1);
        // slotID is an NM slot number; the NE slot, shelf and the "SLOT-<shelf-slot>" AID are all
        // derived from it through TETL1CommonUtil.
        board.setSlotID(TETL1CommonUtil.slotIDNMToNESlotID(slotID));
        board.setShelf(TETL1CommonUtil.slotIDNMToNEShelfID(slotID));
        board.setNeid(neID);
        board.setLogicPortInPosition(1);
        board.setMod2("EQPT");
        String shlefSlot = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neID, slotID);
        board.setAid("SLOT-"+shlefSlot);
        board.setIsDynPortBoardType(this.isDynPortBoardType);

        TENE ne = TENEListUtils.getNEObj(neID);
        TEBoard tempBoard = ne.getBoard(slotID);

        // The board node shows the board's own state and allows state setting but not maintenance.
        board.setState(String.valueOf(tempBoard.getState()));
        board.setSetMaintance(false);
        board.setSetState(true);
        return board;
        
    }

    /**
     * Creates or updates the PortDes stored in portMap under the full AID, so a repeated AID
     * overwrites the earlier entry's fields instead of adding a second port.
     */
    private void processPort(TEAIDAndType aidAndType, String portName,
            boolean isDynPortBoardType) {
        PortDes portDes = (PortDes) portMap.get(aidAndType.getAid());
        if (portDes == null) {
            portDes = new PortDes();
            portMap.put(aidAndType.getAid(), portDes);
        }

        // Every field is overwritten even for an existing entry, so the last AID seen decides the
        // port's attributes.
        portDes.setPortAtt(aidAndType.getAidArr());
        portDes.setPortName(portName);
        portDes.setAid(aidAndType.getAid());
        portDes.setDynPortBoardType(isDynPortBoardType);

        String[] aid = TETL1CommonUtil.parseAID(aidAndType.getAid(), this.neid);
        // Field 3 of the parsed AID is the port number and must be numeric; field 0 becomes the
        // index that getViewPort checks for "FAC".
        portDes.setPortID(Integer.parseInt(aid[3]));
        portDes.setIndex(aid[0]);
        // The index must be set before this lookup, because getViewPort only matches ports whose
        // index is "FAC".
        PortDes tempPortDes = this.getViewPort(portDes);

        // State code 7 is used whether or not a dynamic-port entry is found; the branch below sets
        // it to 7 again.
        portDes.setState(7);
        // A matching dynamic-port entry supplies the add, delete and modify permissions, the
        // in-position flag and the provisioned port type from the RTRV-EQPT result.
        if (tempPortDes != null) {
            portDes.setCanAddPort(tempPortDes.getCanAddPort());
            portDes.setCanDelPort(tempPortDes.getCanDelPort());
            portDes.setCanModifyPort(tempPortDes.getCanModifyPort());
            portDes.setLogicPortInPosition(tempPortDes.getLogicPortInPosition());
            portDes.setState(7);

            portDes.setCanSetMaintance(false);
            portDes.setCanSetState(false);
            portDes.setPortType(tempPortDes.getPortType());

        } else {
            // Without a matching entry the port counts as in position, and the permission fields
            // keep whatever they held before (0 for a new PortDes).
            portDes.setLogicPortInPosition(1);
            portDes.setCanSetMaintance(false);
            portDes.setCanSetState(false);
        }
        // A port whose actual type or payload type is exactly "UNEQ" or "NA" is hidden. getPldType
        // must not return null here, because equals is called on it.
        if (aidAndType.getType().equals("UNEQ")
                || aidAndType.getType().equals("NA")
                || aidAndType.getPldType().equals("UNEQ")
                || aidAndType.getPldType().equals("NA")) {
            portDes.setCanVisable(false);
        }

    }

    /**
     * Adds a module named portName under the port whose AID is this AID with every "SLOT" replaced
     * by "FAC". If no such port is in portMap yet, nothing is added.
     */
    private void processSlotList(TEAIDAndType aidAndType,String portName) {
        // For example, an AID "SLOT-x" is looked up as "FAC-x". An AID without "SLOT" is looked up
        // unchanged.
        String aid = aidAndType.getAid().replaceAll("SLOT", "FAC");
        PortDes portDes =(PortDes) portMap.get(aid);
        if (portDes != null) {
            ChannelDes channelDes = new ChannelDes(aidAndType.getAid(), portName);
            channelDes.setChannelMod2(false);
            TETL1AIDKey key = new TETL1AIDKey(this.neid,aidAndType.getAid(),aidAndType.getType());
            TEState state = this.mgr.getPortState(key);
            channelDes.setState(this.getColorFromTEState(state));
            // The key is the original AID plus "-" plus the name, for example "SLOT-x-SFP", so the
            // same AID registered twice replaces its earlier entry.
            portDes.getMod2List().put(aidAndType.getAid()+"-"+portName, channelDes);
        }
    }

    
    /**
     * 将AID对应的模块挂到所属端口下，端口不存在时先创建端口
     * 
     * @param aidAndType
     *            TEAIDAndType
     */
    private void processList(TEAIDAndType aidAndType) {
        String aid = aidAndType.getAid();
        // Returns only when "SLOT" occurs after the first character. An AID that starts with
        // "SLOT" gives index 0 and carries on.
        if (aid.indexOf("SLOT") > 0) {
            return;
        }

        String[] aids = TETL1CommonUtil.parseAID(aidAndType.getAid(), this.neid);
        // Rebuilds the port key from fields 0 to 3, dropping field 1 when it is "-1" and always
        // dropping the channel field 4. For fields [FAC, -1, 1, 3, …] the key is "FAC-1-3".
        if (aids[1].equals("-1")) {
            aid = aids[0] + "-" + aids[2] + "-" + aids[3];
        } else {
            aid = aids[0] + "-" + aids[1] + "-" + aids[2] + "-" + aids[3];
        }
        
        // An existing port only gains modules; its own fields are left as they are.
        PortDes portDes =(PortDes)portMap.get(aid);
        if (portDes != null) {
            setChannelToPort(aidAndType,portDes);
        } else{
            // A new port stores the full AID, but portMap keys it by the rebuilt port AID, so
            // later lookups must use the rebuilt form.
            portDes = new PortDes();
            portDes.setAid(aidAndType.getAid());
            // The display name comes from the AID type, the NM slot and the numeric port number in
            // field 3.
            String portName = TETL1CommonUtil.getPortNameFromNEPort(aids[0], this.slotID,
                    Integer.parseInt(aids[3]), this.neid);
            portDes.setPortName(portName);
            portDes.setPortAtt(aidAndType.getAidArr());
            portDes.setDynPortBoardType(this.isDynPortBoardType);
    
            portDes.setPortID(Integer.parseInt(aids[3]));
            portDes.setIndex(aids[0]);
            portDes.setLogicPortInPosition(1);
            portDes.setCanSetMaintance(false);
            portDes.setCanSetState(false);
            portDes.setState(7);
    
            // The port is put into portMap before its modules are attached, so a later AID for the
            // same port finds it.
            portMap.put(aid, portDes);
            setChannelToPort(aidAndType,portDes);
        } 

    }
    /**
     * 端口下挂模块或通道
     */
    private void setChannelToPort(TEAIDAndType aidAndType, PortDes portDes) {
        String actType = aidAndType.getType();
        String pldType = aidAndType.getPldType();
        // The whole type string must be neither empty nor exactly "UNEQ"; after that, each
        // "|"-separated piece is filtered on its own.
        if (!"".equals(actType) && !"UNEQ".equals(actType)) {
            List actTypesList = TETL1CommonUtil.parseString(actType, "|");
            int n1 = actTypesList.size();
            for (int i = 0; i < n1; i++) {
                // Pieces that are exactly "UNEQ" or "NA" are skipped. "OCH|UNEQ" therefore yields
                // only an OCH module.
                if (!String.valueOf(actTypesList.get(i)).equals("UNEQ")
                        && !String.valueOf(actTypesList.get(i)).equals("NA")) {
                    // Only actual types pass through isSupportMod2. On board type 60008 "OCH|OTU2"
                    // yields only OTU2, while payload types below are never filtered this way.
                    if(this.isSupportMod2(String.valueOf(actTypesList.get(i)))){
                        ChannelDes channelDes = new ChannelDes(portDes.getAid(), String.valueOf(actTypesList.get(i)));
                        channelDes.setChannelMod2(false);
                        TETL1AIDKey key = new TETL1AIDKey(this.neid, aidAndType.getAid(), String.valueOf(actTypesList
                                .get(i)));
                        TEState state = this.mgr.getPortState(key);
                        channelDes.setState(this.getColorFromTEState(state));
                        // The key is the AID plus "-" plus the type name. The same type on the
                        // same AID overwrites, and an actual type and a payload type with the same
                        // name share one key.
                        portDes.getMod2List().put(aidAndType.getAid()+"-"+actTypesList.get(i), channelDes);
                    }
                    
                }
            }
        }

        // Payload types follow the same rules as actual types, except that isSupportMod2 is not
        // applied.
        if (!"".equals(pldType) && !"UNEQ".equals(pldType)) {
            List pldTypesList = TETL1CommonUtil.parseString(pldType, "|");
            int n2 = pldTypesList.size();
            for (int i = 0; i < n2; i++) {
                if (!String.valueOf(pldTypesList.get(i)).equals("UNEQ") && !String.valueOf(pldTypesList.get(i)).equals("NA")) {                 
                    ChannelDes channelDes = new ChannelDes(portDes.getAid(), String.valueOf(pldTypesList.get(i)));
                    channelDes.setChannelMod2(false);
                    TETL1AIDKey key = new TETL1AIDKey(this.neid, aidAndType.getAid(), String.valueOf(pldTypesList
                                .get(i)));
                    TEState state = this.mgr.getPortState(key);
                    channelDes.setState(this.getColorFromTEState(state));
                    portDes.getMod2List().put(aidAndType.getAid()+"-"+pldTypesList.get(i), channelDes);                  
                }
            }
        }
    }

    /**
     * 是否支持显示此FB
     */
    private boolean isSupportMod2(String mod2){
        boolean flag = true;     
        // Only the exact name "OCH" on board type 60008 is rejected; every other name and board
        // passes.
        if(60008 == this.boardtype && "OCH".equals(mod2)){
            flag = false;
        }
        return flag;
    }
    
    /**
     * 通道处理
     * @param aidAndType
     * TEAIDAndType
     */
    private boolean processChannelList(TEAIDAndType aidAndType) {
        boolean flag = false;
        String[] aids = TETL1CommonUtil.parseAID(aidAndType.getAid(), this.neid);
        // AIDs whose first field is "SLOT" get no channel entries, and false is returned.
        if(aids[0].equals("SLOT")){
            return false;
        }
        String aid = "";
        // Uses the same port key rebuild as processList, so every channel of one port lands on one
        // PortDes.
        if (aids[1].equals("-1")) {
            aid = aids[0] + "-" + aids[2] + "-" + aids[3];
        } else {
            aid = aids[0] + "-" + aids[1] + "-" + aids[2] + "-" + aids[3];
        }
        PortDes portDes =(PortDes)portMap.get(aid);
        if (portDes != null) {
            // For an existing port the full AID is passed, so setChannelToPort looks for a channel
            // entry under the AID with its channel field.
            flag = setChannelToPort(aidAndType,aidAndType.getAid(),portDes);
        } else{
            portDes = new PortDes();
            // A port created here stores the full channel AID, yet the rebuilt port key is what is
            // passed on below.
            portDes.setAid(aidAndType.getAid());
            String portName = TETL1CommonUtil.getPortNameFromNEPort(aids[0], this.slotID,
                    Integer.parseInt(aids[3]), this.neid);
            portDes.setPortName(portName);
            portDes.setPortAtt(aidAndType.getAidArr());
            portDes.setDynPortBoardType(this.isDynPortBoardType);
    
            portDes.setPortID(Integer.parseInt(aids[3]));
            portDes.setIndex(aids[0]);
            portDes.setLogicPortInPosition(1);
            portDes.setCanSetMaintance(false);
            portDes.setCanSetState(false);
            portDes.setState(7);
    
            portMap.put(aid, portDes);
            // The returned flag is whatever setChannelToPort reports.
            flag = setChannelToPort(aidAndType,aid,portDes);
        } 
        return flag;
    }
    /**
     * 端口下挂模块或通道
     */
    private boolean setChannelToPort(TEAIDAndType aidAndType,String aid, PortDes portDes) {
        boolean flag = false;
        HashMap mod2List = portDes.getMod2List();
        // The lookup uses the aid argument, but a new placeholder is stored under the full AID of
        // aidAndType. The two keys are the same only when the caller passes the full AID.
        ChannelDes channelDes = (ChannelDes)mod2List.get(aid);
        if(channelDes == null){
            // The placeholder has an empty module name, so setTree skips it as a node; it only
            // marks that the channel has been registered.
            channelDes = new ChannelDes(aid, "");
            channelDes.setChannelMod2(false);
            portDes.getMod2List().put(aidAndType.getAid(), channelDes);
        }
        
        // True for a placeholder just created here, or for an existing entry whose AID equals the
        // argument. Otherwise no sub-channels are added.
        if(channelDes.getAid().equals(aid)){
            // Marks the port as carrying channels.
            portDes.setHasChannel(true);
            String actType = aidAndType.getType();
            String pldType = aidAndType.getPldType();
            // Unlike the two-argument overload, a whole type of "NA" is also rejected before the
            // string is split on "|".
            if (!actType.equals("") && !actType.equals("UNEQ") && !actType.equals("NA")) {
                List actTypesList = TETL1CommonUtil.parseString(actType, "|");
                int m = actTypesList.size();
                for (int j = 0; j < m; j++) {
                    String[] aids = TETL1CommonUtil.parseAID(aidAndType.getAid(),
                            this.neid);
                    // The module name is the type piece plus "-" plus channel field 4. Type "ODU2"
                    // on channel 3 gives "ODU2-3", which Mod2Comparator later sorts by channel.
                    String mod2Name = (String) actTypesList.get(j) + "-"
                            + aids[4];
                    // Any name containing "UNEQ" or "NA" as a substring is dropped, not just exact
                    // matches.
                    if (mod2Name.indexOf("UNEQ") == -1&&mod2Name.indexOf("NA") == -1) {
                        ChannelDes subChannel = new ChannelDes(aidAndType.getAid(),
                                mod2Name);
                        TETL1AIDKey key = new TETL1AIDKey(this.neid, aidAndType.getAid(), String.valueOf(actTypesList
                                .get(j)));
                        TEState state = this.mgr.getPortState(key);
                        subChannel.setState(this.getColorFromTEState(state));
                        // Marks the entry as a per-channel module. The key, for example
                        // "<aid>-ODU2-3", keeps channels of the same type apart.
                        subChannel.setChannelMod2(true);
                        mod2List.put(aidAndType.getAid()+"-"+mod2Name, subChannel);
                        
                    }

                }
            }

            // Payload types go through the same naming and filtering as actual types, under the
            // same "<aid>-<type>-<channel>" keys.
            if (!pldType.equals("") && !pldType.equals("UNEQ") && !pldType.equals("NA")) {
                List pldTypesList = TETL1CommonUtil.parseString(pldType, "|");
                int m = pldTypesList.size();
                for (int j = 0; j < m; j++) {
                    String[] aids = TETL1CommonUtil.parseAID(aidAndType.getAid(),
                            this.neid);
                    String mod2Name = (String) pldTypesList.get(j) + "-"
                            + aids[4];
                    if (mod2Name.indexOf("UNEQ") == -1&&mod2Name.indexOf("NA") == -1) {
                        ChannelDes subChannel = new ChannelDes(aidAndType.getAid(),
                                mod2Name);
                        TETL1AIDKey key = new TETL1AIDKey(this.neid, aidAndType.getAid(), String.valueOf(pldTypesList
                                .get(j)));
                        TEState state = this.mgr.getPortState(key);
                        subChannel.setState(this.getColorFromTEState(state));
                        subChannel.setChannelMod2(true);
                        mod2List.put(aidAndType.getAid()+"-"+mod2Name, subChannel);
                        
                    }

                }
            }
        }

        return flag;
    }
    
    /**
     * 在动态端口查询结果中查找与FAC端口号相同的端口
     */
    public PortDes getViewPort(PortDes portDes) {
        // Linear search of portList, the RTRV-EQPT results, returning the first entry with the
        // same port number.
        int n = portList.size();
        for (int i = 0; i < n; i++) {
            PortDes tmpPortDes = (PortDes) portList.get(i);
            // The index check is on the probe, not on the list entry, so a port whose index is not
            // "FAC" always gets null.
            if (portDes.getIndex().equals("FAC")
                    && tmpPortDes.getPortID() == portDes.getPortID()) {
                return tmpPortDes;
            }
        }
        return null;
    }

    /**
     * Per-port data gathered from AIDs and the dynamic-port query; setTree copies it into a level
     * 2 tree node.
     */
    class PortDes {
        private String portType = "";

        /**
         * Module and channel entries (ChannelDes) keyed by strings such as "<aid>-<type>" or
         * "<aid>-<type>-<channel>". setTree reads only the values.
         */
        private HashMap mod2List = new HashMap();

        private String name = "";

        private String[] portAtt;

        private String portName = "";

        private int portID = -1;

        private String aid = "";

        /**
         * Permission flags stored as ints; queryDynPort sets them to 1, and setTree copies them
         * unchanged into the node.
         */
        private int canAddPort = 0;

        private int canDelPort = 0;

        private int canModifyPort = 0;

        private String portSpeed;

        private boolean isDynPortBoardType = false;

        /**
         * 1 when the port is present or provisioned; queryDynPort uses 0 for a port without a
         * provisioned type.
         */
        private int logicPortInPosition = 0;

        /**
         * Integer state code. Every path in this class sets 7.
         */
        private int state = 0;

        private boolean canSetState = false;

        private boolean canSetMaintance = false;
        
        /**
         * Field 0 of the parsed AID, such as "FAC" or "ACC", used by getViewPort and by the 8800
         * hiding rule in setTree.
         */
        private String index = "";
        
        /**
         * Cleared for UNEQ or NA ports and for the 8800 ACC 3 and 4 ports; copied into the node's
         * canVisable row value.
         */
        private boolean canVisable = true;
        
        private boolean hasChannel = false;

        public boolean isCanVisable() {
            return canVisable;
        }

        public void setCanVisable(boolean canVisable) {
            this.canVisable = canVisable;
        }

        public String getIndex() {
            return index;
        }

        public void setIndex(String index) {
            this.index = index;
        }

        public boolean getCanSetState() {
            return canSetState;
        }

        public void setCanSetState(boolean canSetState) {
            this.canSetState = canSetState;
        }

        public boolean getCanSetMaintance() {
            return canSetMaintance;
        }

        public void setCanSetMaintance(boolean canSetMaintance) {
            this.canSetMaintance = canSetMaintance;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getCanAddPort() {
            return canAddPort;
        }

        public void setCanAddPort(int canAddPort) {
            this.canAddPort = canAddPort;
        }

        public String getAid() {
            return aid;
        }

        public void setAid(String aid) {
            this.aid = aid;
        }

        public int getPortID() {
            return portID;
        }

        public void setPortID(int portID) {
            this.portID = portID;
        }

        public String getPortName() {
            return portName;
        }

        public void setPortName(String portName) {
            this.portName = portName;
        }

        public String[] getPortAtt() {
            return portAtt;
        }

        public void setPortAtt(String[] portAtt) {
            this.portAtt = portAtt;
        }

        public String getPortType() {
            return portType;
        }

        public void setPortType(String portType) {
            this.portType = portType;
        }

        public HashMap getMod2List() {
            return mod2List;
        }

        public void setMod2List(HashMap mod2List) {
            this.mod2List = mod2List;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getCanDelPort() {
            return canDelPort;
        }

        public void setCanDelPort(int canDelPort) {
            this.canDelPort = canDelPort;
        }

        public int getCanModifyPort() {
            return canModifyPort;
        }

        public void setCanModifyPort(int canModifyPort) {
            this.canModifyPort = canModifyPort;
        }

        public String getPortSpeed() {
            return portSpeed;
        }

        public void setPortSpeed(String portSpeed) {
            this.portSpeed = portSpeed;
        }

        public boolean getDynPortBoardType() {
            return isDynPortBoardType;
        }

        public void setDynPortBoardType(boolean isDynPortBoardType) {
            this.isDynPortBoardType = isDynPortBoardType;
        }

        public int getLogicPortInPosition() {
            return logicPortInPosition;
        }

        public void setLogicPortInPosition(int logicPortInPosition) {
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
     * One module or channel entry under a port. Its name drives tree node ids, sorting and the TCM
     * generation in filterMod2List and filter52TomMod2List.
     */
    class ChannelDes {
        private String aid = "";

        private String mod2Name = "";

        /**
         * SubChannel items that setTree turns into level 4 nodes, one per item.
         */
        private List channelList = new ArrayList();
        
        /**
         * True for per-channel entries made by the three-argument setChannelToPort; false for
         * port-level modules and placeholders.
         */
        private boolean isChannelMod2 = false;
        
        private int state = 0;

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getAid() {
            return aid;
        }

        public void setAid(String aid) {
            this.aid = aid;
        }

        public ChannelDes(String aid, String mod2Name) {
            this.aid = aid;
            this.mod2Name = mod2Name;
        }

        public String getMod2Name() {
            return mod2Name;
        }

        public void setMod2Name(String mod2Name) {
            this.mod2Name = mod2Name;
        }

        public List getChannelList() {
            return channelList;
        }

        public void setChannelList(List channelList) {
            this.channelList = channelList;
        }

        /**
         * Returns the module name, so the entry prints as its display name.
         */
        @Override
        public String toString() {
            return mod2Name;
        }

        public boolean isChannelMod2() {
            return isChannelMod2;
        }

        public void setChannelMod2(boolean isChannelMod2) {
            this.isChannelMod2 = isChannelMod2;
        }
    }

    /**
     * A level 4 channel under a module. Its name is used with a 1-based position suffix in
     * setTree.
     */
    class SubChannel {
        private String aid = "";

        private int state = 0;

        private String name = "";

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAid() {
            return aid;
        }

        public void setAid(String aid) {
            this.aid = aid;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

    }

    private void setTree(ArrayList result, TEPathViewTreeOBJ root) {
        // Ports come out ordered by NM port number through PortComparator. This local list hides
        // the portList field inside this method.
        List portList = sortPort();
        TEBoardTypeConvertUtil boardType = TEBoardTypeConvertUtil.getInstance();
        TENE ne = TENEListUtils.getNEObj(neid);
        // The converter is a shared instance, so the NE type and host version are set on it just
        // before the board's port definitions are read.
        boardType.setNeType(ne.getNEType());
        boardType.setHostVersion(ne.getHostVersion());
        // XML port definitions of this board type; filterMod2List matches them to each port by
        // port id.
        List xmlPortList = TEBoardTypeConvertUtil.getInstance().getPortListByBoardType(
                this.boardtype);
        List tempModtStateQueryList = new ArrayList();

        int m = portList.size();
        for (int j = 0; j < m; j++) {
            PortDes portDes = (PortDes) portList.get(j);
            TEPathViewTreeOBJ portObj = new TEPathViewTreeOBJ();
            // Port node ids have the form "0-<slot>-<aid>", and their parent is the root id "0",
            // not the board node.
            portObj.setId(root.getId() + "-" + slotID + "-" + portDes.getAid());
            portObj.setPid(root.getId());
            portObj.setPortid(portDes.getPortID());
            portObj.setName(portDes.getPortName());
            portObj.setSortid(1);
            // Level 2 with sort id 1; getChannelData writes the sort id out as "pathID".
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
            ;
            // 8800子架上2109、2110单板的ACC 3、4端口不可见
            List subrackList = ne.getSubrackList();
            // Finds the logical type of the subrack holding this slot. When no subrack matches,
            // curSubrack stays empty and the 8800 rule below cannot apply.
            int curSubrackId = TEBoardUtil.getSubrackIDFromSlot(neid, slotID);
            String curSubrack = "";
            int nnn = subrackList.size();
            for (int iii = 0; iii < nnn; iii++) {
                TESubrack tempsubrack = (TESubrack)subrackList.get(iii);
                if (tempsubrack.getSubrackID().equals(String.valueOf(curSubrackId))) {
                    curSubrack = tempsubrack.getLogicSubrackType();
                    break;
                }
            }

            // Hides ACC ports 3 and 4 of board types 2109 and 2110 when the subrack type contains
            // "8800"; the flag is written back on the PortDes as well.
            if(curSubrack.indexOf("8800") != -1
                    && (boardtype == 2109 || boardtype == 2110)
                    && portDes.getIndex().equals("ACC") 
                    && (portDes.getPortID() == 3 || portDes.getPortID() == 4)){
                portDes.setCanVisable(false);
            }
            portObj.setCanVisable(portDes.isCanVisable());
            result.add(portObj);
            // Takes the port's modules in HashMap order; the sort below sets the shown order.
            List tempList = getMod2List(portDes.getMod2List());
          
            // NM port number used to find the matching XML port definition.
            int portID = TETL1CommonUtil.getNMPortNOFromAidStruct(portObj.getAid(), neid);
            List mod2List = new ArrayList();
            // Board type 1573 gets TCM entries for every OTU module without XML filtering. All
            // other types are filtered against the XML port definition.
            if(boardtype !=1573){
                mod2List = filterMod2List(tempList,xmlPortList,portID);
            }else{
                mod2List = filter52TomMod2List(tempList,portID);
            }
            
            Mod2Comparator mod2Comparator = new Mod2Comparator();
            // Orders modules by channel suffix and then by name, as Mod2Comparator defines.
            Collections.sort(mod2List, mod2Comparator);

            tempModtStateQueryList.addAll(mod2List);
            int n = mod2List.size();
            for (int i = 0; i < n; i++) {
                ChannelDes mod2 = (ChannelDes) mod2List.get(i);
                // Skips the empty-named placeholders left by setChannelToPort, so they never
                // become nodes.
                if (mod2 != null && !mod2.getMod2Name().equals("")) {
                    TEPathViewTreeOBJ mod2Obj = new TEPathViewTreeOBJ();
                    // Module node ids append "-<module name>" to the port node id, and the port
                    // node id is the parent.
                    mod2Obj.setId(root.getId() + "-" + slotID + "-"
                            + portDes.getAid() + "-" + mod2.getMod2Name());
                    mod2Obj.setPid(root.getId() + "-" + slotID + "-"
                            + portDes.getAid());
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
                    // Modules containing OMS, PL or MCACHN, and OCH on the listed board types,
                    // cannot set state or maintenance and are forced to state "7".
                    if (this.isSupportState(mod2)) {
                        mod2Obj.setSetState(true);
                        mod2Obj.setSetMaintance(true);
                    } else {
                        mod2Obj.setSetState(false);
                        mod2Obj.setSetMaintance(false);
                        mod2Obj.setState("7");
                    }
                    // SFP and EQPT always allow state setting but not maintenance, overriding the
                    // isSupportState result above.
                    if (mod2.getMod2Name().equals("SFP")
                            || mod2.getMod2Name().equals("EQPT")) {
                        mod2Obj.setSetState(true);
                        mod2Obj.setSetMaintance(false);
                    }
                    result.add(mod2Obj);

                    List channleList = mod2.getChannelList();
                    int y = channleList.size();

                    // One level 4 node per non-null SubChannel; the name gets its 1-based
                    // position, so the third item named "X" is shown as "X-3".
                    for (int x = 0; x < y; x++) {
                        SubChannel subChannel = (SubChannel) channleList.get(x);
                        if (subChannel != null) {
                            TEPathViewTreeOBJ channelObj = new TEPathViewTreeOBJ();
                            channelObj.setId(root.getId() + "-" + slotID + "-"
                                    + portDes.getAid() + "-"
                                    + mod2.getMod2Name() + "-"
                                    + subChannel.getName());
                            channelObj.setPid(root.getId() + "-" + slotID + "-"
                                    + portDes.getAid() + "-"
                                    + mod2.getMod2Name());
                            channelObj.setName(subChannel.getName() + "-"
                                    + (x + 1));
                            channelObj.setSortid(3);
                            channelObj.setSeqenceLevel(4);
                            channelObj.setSlotID(TETL1CommonUtil
                                    .slotIDNMToNESlotID(slotID));
                            channelObj.setShelf(TETL1CommonUtil
                                    .slotIDNMToNEShelfID(slotID));
                            channelObj.setNeid(neid);
                            channelObj.setAid(subChannel.getAid());
                            channelObj
                                    .setState(String.valueOf(subChannel.getState()));
                            channelObj.setMod2(subChannel.getName());
                            channelObj.setSetState(true);
                            channelObj.setSetMaintance(true);
                            channelObj.setLogicPortInPosition(1);
                            result.add(channelObj);
                        }
                    }
                }
            }
        }
    }

    private boolean isSupportState(ChannelDes mod2){
        boolean flag = true;
        // 过滤OMS、PL、MCACHN类模块
        if(mod2.getMod2Name() != null){

            // Substring matches, so any module name containing "OMS", "PL" or "MCACHN" disables
            // state setting.
            if(mod2.getMod2Name().indexOf("OMS") != -1){
                flag = false;
            }else if(mod2.getMod2Name().indexOf("PL") != -1){
                flag = false;
            }else if(mod2.getMod2Name().indexOf("MCACHN") != -1){
                flag = false;
            }
        }
        // For the listed board types, names containing "OCH" are also disabled. This check calls
        // getMod2Name without the null guard above.
        if(this.boardtype == 1207 || this.boardtype == 1206){
            if(mod2.getMod2Name().indexOf("OCH")!= -1){
                flag = false;
            }
        }else if(this.boardtype == 1174 
                || this.boardtype == 1173
                || this.boardtype == 1150
                || this.boardtype == 1149
                || this.boardtype == 60026
                || this.boardtype == 60038
                || this.boardtype == 1546
                || this.boardtype == 60015
                || this.boardtype == 60005
                || this.boardtype == 1147
                || this.boardtype == 60027
                || this.boardtype == 1148 
                || this.boardtype == 60037){
            if(mod2.getMod2Name().indexOf("OCH")!= -1){
                flag = false;
            }
        }
        return flag;
    }
    
    /**
     * 按单板配置过滤端口的模块列表，并补充TCM模块
     * 
     * @param mod2List
     *            List
     * @param xmlPortList
     *            List
     * @param portID
     *            int
     * @return List
     */
    private List filterMod2List(List mod2List,List xmlPortList,int portID) {
            Iterator it = mod2List.iterator();
            List tempList = new ArrayList();
            while (it.hasNext()) {
                ChannelDes channelDes = (ChannelDes) it.next();
                int n = xmlPortList.size();
                for (int i = 0; i < n; i++) {
                    TEBoardTypeConvertUtil.Port port = (TEBoardTypeConvertUtil.Port) xmlPortList
                            .get(i);
                    // Only XML ports with the same NM port number affect this module; a module
                    // whose port has no XML entry is kept unchanged.
                    if (portID == port.getPortid()) {

                        // step 2 获取端口中的mod2信息
                        List mod2list = port.getMod2List();

                        // step3 判断是否含有全部模块的信息
                        boolean isAllMod2Flag = isAllMod2(mod2list);

                        // step4 获得TCM模块信息并加入通道列表中
                        List portList = port.getTcmList();
                        // Copies the XML TCM list, because handleTCMModList removes and adds
                        // entries and the definition must stay intact.
                        List tcmList = new ArrayList();
                        tcmList.addAll(portList);
                        this.handleTCMModList(tcmList,channelDes);
                        // SFP modules never get TCM entries, but they still go through the removal
                        // check below.
                        if(!channelDes.getMod2Name().equals("SFP")){
                            int nn = tcmList.size();
                            for(int ii = 0;ii < nn ;ii ++){
                                String tcmMod2 = (String)tcmList.get(ii);
                                // Adds each TCM name once per call across all modules, and only
                                // when its channel suffix matches the module's AID channel (see
                                // getTcmMod2Flag).
                                if(!this.isHasTcmMod2(tempList,tcmMod2)){
                                    boolean flag = this.getTcmMod2Flag(tcmMod2,channelDes);
                                    if(flag){
                                        String pathFlag = port.getDynTcmSupportPath();
                                        String tempTcmMod2 =tcmMod2;
                                        String tempAid = channelDes.getAid();
                                        int channel = TETL1CommonUtil.getPathIDFromAidStruct(tempAid, this.neid);
                                        // For ports whose dynamic TCM flag is
                                        // FB_DYN_PAYLOAD_TCM_NOPATH, the display name drops its
                                        // "-<channel>" suffix, so "ODU2TCM1-3" is shown as
                                        // "ODU2TCM1".
                                        if(pathFlag.equals("FB_DYN_PAYLOAD_TCM_NOPATH") && tcmMod2.indexOf("-") != -1){
                                            tempTcmMod2 = tcmMod2.split("-")[0];
                                        } 
                                        // With the same flag and an AID that has a path, the last
                                        // "-" segment is removed from the AID, so the TCM entry
                                        // belongs to the port rather than the channel.
                                        if (pathFlag.equals("FB_DYN_PAYLOAD_TCM_NOPATH") && channel != -1) {
                                            tempAid = tempAid.substring(0,
                                                    tempAid.lastIndexOf('-'));
                                        }
                                        ChannelDes tcmChannel = new ChannelDes(tempAid, tempTcmMod2);
                                        // The state key always uses the name without its channel
                                        // suffix, together with the possibly shortened AID.
                                        if(tcmMod2.indexOf('-') != -1){
                                            tcmMod2 = tcmMod2.split("-")[0];
                                        }
                                        TETL1AIDKey key = new TETL1AIDKey(this.neid, tempAid,
                                                tcmMod2);

                                        TEState state = this.mgr.getPortState(key);
                                        tcmChannel.setState((this.getColorFromTEState(state)));
                                        // New TCM entries are collected in tempList and appended
                                        // after the loop, because adding to mod2List while its
                                        // iterator is open would break the iteration.
                                        tempList.add(tcmChannel);
                                    }
                                }
                                   
                            }
                        }
                        // Removes the module through the iterator when the XML port has no "ALL"
                        // entry and does not list the module's name. Empty-named placeholders are
                        // never removed.
                        if (!isAllMod2Flag && !channelDes.getMod2Name().equals("")
                                && !mod2list.contains(channelDes.getMod2Name()))  {
                            it.remove();
                        }

                    }
                }

            }
        // Appends the collected TCM entries, so the list passed in is changed in place and also
        // returned.
        int n = tempList.size();
        for(int i = 0 ;i < n;i++){
            mod2List.add(tempList.get(i));
        }
        return mod2List;
    }
    /**
     * 为OTU模块补充TCM模块
     * 
     * @param mod2List
     *            List
     * @param portID
     *            int
     * @return List
     */
    private List filter52TomMod2List(List mod2List,int portID) {
            Iterator it = mod2List.iterator();
            List tempList = new ArrayList();
            while (it.hasNext()) {
                ChannelDes channelDes = (ChannelDes) it.next();


                // step4 获得TCM模块信息并加入通道列表中
                List tcmList = new ArrayList();
                // Every module of a 1573 board is kept; only names containing "OTU" produce TCM
                // names.
                this.handle52TomTCMModList(tcmList,channelDes);
                int nn = tcmList.size();
                for(int ii = 0;ii < nn ;ii ++){
                    String tcmMod2 = (String)tcmList.get(ii);
                    // Same dedupe and channel match as filterMod2List, but the name and AID are
                    // never shortened.
                    if(!this.isHasTcmMod2(tempList,tcmMod2)){
                            boolean flag = this.getTcmMod2Flag(tcmMod2,channelDes);
                            if(flag){
                                String tempTcmMod2 =tcmMod2;
                                String tempAid = channelDes.getAid();
                                ChannelDes tcmChannel = new ChannelDes(tempAid, tempTcmMod2);
                                if(tcmMod2.indexOf('-')!=-1){
                                    tcmMod2 = tcmMod2.split("-")[0];
                                }
                                TETL1AIDKey key = new TETL1AIDKey(this.neid, tempAid,
                                        tcmMod2);

                                TEState state = this.mgr.getPortState(key);
                                tcmChannel.setState((this.getColorFromTEState(state)));
                                tempList.add(tcmChannel);
                            }
                    }
                       
                }
            }
        int n = tempList.size();
        for(int i = 0 ;i < n;i++){
            mod2List.add(tempList.get(i));
        }
        return mod2List;
    }
    
    
    /**
     * 为OTU模块生成ODU TCM1~6模块名
     * @param mod2List
     * @param channelDes
     */
    private void handle52TomTCMModList(List mod2List,ChannelDes channelDes){
        String mod2Name = channelDes.getMod2Name();
        boolean addFlag = false;
        // Only module names containing "OTU" get TCM names; the list stays empty for all others.
        if(mod2Name.indexOf("OTU")!=-1){
                addFlag = true;
        }
        if(addFlag){
            String pathStr = "";
            // Keeps the suffix from the first "-" on, so "OTU2-3" gives pathStr "-3".
            if(mod2Name.indexOf('-')!=-1){
                pathStr = mod2Name.substring(mod2Name.indexOf('-'));
            } 
            // OTU1, OTU2 and OTU3 map to ODU1TCM, ODU2TCM and ODU3TCM; any other OTU name is used
            // as it stands.
            if(mod2Name.indexOf("OTU1") != -1){
                mod2Name = "ODU1TCM";
            }else if(mod2Name.indexOf("OTU2") != -1){
                mod2Name = "ODU2TCM";
            }else if(mod2Name.indexOf("OTU3") != -1){
                mod2Name = "ODU3TCM";
            }
        
            // Adds six names with the suffix: "OTU2-3" gives ODU2TCM1-3 through ODU2TCM6-3.
            for(int j = 1; j<= 6;j++){
                mod2List.add(mod2Name+j+pathStr); 
            }
        }
    }
    
    /**
     * 将ODUNTCM项替换为与OTU模块对应的ODU TCM1~6模块名
     * @param tcmList
     * @param channelDes
     */
    private void handleTCMModList(List tcmList,ChannelDes channelDes){
        String mod2Name = channelDes.getMod2Name();
        String channelStr = "";
        boolean addFlag = false;
        int len = tcmList.size();
        // Handles only the first entry containing "ODUNTCM". The break right after the removal
        // also stops the loop before the shifted indices matter.
        for(int j = 0 ;j<len;j++){
            String str = (String)tcmList.get(j);
            if(str.indexOf("ODUNTCM") != -1){
                String[] strArr = str.split("-");
                String[] mod2Arr = mod2Name.split("-");
                // Only when both the XML entry and the module name carry a "-" part is the channel
                // taken from the entry and the module name cut to its base. "ODUNTCM-1" with
                // "OTU2-1" gives channel "1" and base "OTU2".
                if(strArr.length > 1 && mod2Arr.length > 1){
                    channelStr = strArr[1];
                    mod2Name = mod2Arr[0];
                }
                // Without "OTU" in the module name the ODUNTCM entry is still removed, and nothing
                // replaces it.
                if(mod2Name.indexOf("OTU") != -1){
                    addFlag = true;
                }
                // The placeholder entry is always dropped, so "ODUNTCM" itself never becomes a
                // module.
                tcmList.remove(j);
                break;
            }
        }
        
        if(addFlag){
            // Every "OTU" becomes "ODU", so base "OTU2" yields ODU2TCM1 to ODU2TCM6, each with
            // "-<channel>" when the entry had one.
            mod2Name = mod2Name.replaceAll("OTU", "ODU");
        
            for(int j = 1; j<= 6;j++){
                if(channelStr.equals("")){
                    tcmList.add(mod2Name+"TCM"+j);
                }else{
                    tcmList.add(mod2Name+"TCM"+j+"-"+channelStr);
                }
            }
        }
    }
    
    
    /**
     * 判断模块列表中是否含有全部模块标识
     * @param mod2list
     */
    private boolean isAllMod2(List mod2list){
        int n = mod2list.size();
        for (int i = 0; i < n; i++) {
            String mod2 = (String) mod2list.get(i);
            // Substring match, so any entry containing "ALL" lets the port show every module.
            if (mod2.indexOf("ALL") != -1) {
                return true;
            }

        }
        return false;
    }

    /**
     * 判断TCM模块的通道号是否与模块AID的通道号一致
     * 
     * @param tcmMod2
     *            String
     * @return boolean
     */
    private boolean getTcmMod2Flag(String tcmMod2,ChannelDes channelDes) {
        String[] aids = TETL1CommonUtil.parseAID(channelDes.getAid(),
                    this.neid);
        // AID field 4 must be numeric; "-1" means no channel. A non-numeric field throws
        // NumberFormatException.
        int channel = Integer.parseInt(aids[4]);
        // A suffixed TCM name matches only its own channel: "ODU2TCM3-2" matches channel 2. An
        // unsuffixed name matches only AIDs without a channel.
        if(tcmMod2.indexOf("-")!= -1){
            int tcmPathID = Integer.parseInt(tcmMod2.split("-")[1]);
            return channel == tcmPathID;
        }else{
            return -1 == channel;
        }
    }
    /**
     * 判断列表中是否已含有该TCM模块
     * 
     * @param mod2List
     *            List
     * @param tcmMod2
     *            String
     * @return boolean
     */
    private boolean isHasTcmMod2(List mod2List,String tcmMod2){
        int n = mod2List.size();
        for(int i = 0;i < n;i++){
            ChannelDes temp = (ChannelDes)mod2List.get(i);
            // Exact name comparison against entries already collected for this port.
            if(temp.getMod2Name().equals(tcmMod2)){
                return true;
            }
        }
        return false;
    }
    

    /**
     * 排序端口
     * 
     * @return List
     */
    private List sortPort() {
        List portList = new ArrayList();
        Object[] keys = portMap.keySet().toArray();
        PortComparator comparator = new PortComparator();
        // Sorts the portMap keys, which are AID strings, by NM port number; keys with equal
        // numbers keep their HashMap order, because the object sort is stable.
        Arrays.sort(keys, comparator);
        int n = keys.length;
        for (int i = 0; i < n; i++) {
            portList.add(portMap.get(keys[i]));
        }

        return portList;
    }

    /**
     * Copies the map's values in HashMap order, with no sorting.
     */
    private List getMod2List(HashMap mod2Map) {
        List portList = new ArrayList();
        Object[] keys = mod2Map.keySet().toArray();
        int n = keys.length;
        for (int i = 0; i < n; i++) {
            portList.add(mod2Map.get(keys[i]));
        }

        return portList;
    }

    
    /**
     * 按网管端口号排序AID
     */
    public class PortComparator implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            // Orders AID strings in ascending NM port number, derived by getNMPortNOFromAidStruct
            // for this instance's neid.
            int port1 = TETL1CommonUtil.getNMPortNOFromAidStruct(
                    (String) o1, neid);
            int port2 = TETL1CommonUtil.getNMPortNOFromAidStruct((String) o2,  neid);

            if (port1 > port2) {
                return 1;
            } else if (port2 > port1) {
                return -1;
            }

            return 0;
        }

    }

    /**
     * 按通道号及模块名排序
     */
    public class Mod2Comparator implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            String[] fb1 = ((ChannelDes) o1).getMod2Name().split("-");
            String[] fb2 = ((ChannelDes) o2).getMod2Name().split("-");
            // When both names have a "-" suffix, the numeric channel is compared first and the
            // base name second, so "ODU2TCM1-2" sorts after "OTU2-1". The suffix must be numeric
            // or parseInt throws.
            if (fb1.length > 1 && fb2.length > 1) {
                if (Integer.parseInt(fb1[1]) > Integer.parseInt(fb2[1])) {
                    return 1;
                } else if (Integer.parseInt(fb1[1]) < Integer.parseInt(fb2[1])) {
                    return -1;
                } else {
                    return fb1[0].compareTo(fb2[0]);
                }
            } else {
                // Otherwise only the part before the first "-" is compared as text, so "SFP" sorts
                // after "OTU2-1" because "SFP" is greater than "OTU2".
                if (fb1[0].compareTo(fb2[0]) > 0) {
                    return 1;
                } else if (fb1[0].compareTo(fb2[0]) < 0) {
                    return -1;
                } else {
                    return 0;
                }
            }

        }

    }

    public void getChannelData(ArrayList result) {

        TEPathViewTreeOBJComparator comparator = new TEPathViewTreeOBJComparator();
        // The final row order comes from this comparator, not from the order in which nodes were
        // added.
        Collections.sort(result, comparator);
        // Replaces any earlier business params, so the output holds only this tree.
        outputData.setBussinessParams(new BussinessParams());
        for (int i = 0; i < result.size(); i++) {
            TEPathViewTreeOBJ pv = (TEPathViewTreeOBJ) result.get(i);
            RowParams rowParam = new RowParams();
            rowParam.addParam("id", pv.getId());
            rowParam.addParam("pid", pv.getPid());
            rowParam.addParam("name", pv.getName());
            rowParam.addParam("portID", String.valueOf(pv.getPortid()));
            // The "pathID" column carries the node's sort id: 0 board, 1 port, 2 module, 3
            // channel.
            rowParam.addParam("pathID", String.valueOf(pv.getSortid()));
            rowParam.addParam("portName", pv.getPortName());
            rowParam.addParam("slotid", String.valueOf(pv.getSlotID()));
            rowParam.addParam("shelf", String.valueOf(pv.getShelf()));
            rowParam.addParam("neid", String.valueOf(pv.getNeid()));
            rowParam.addParam("aid", String.valueOf(pv.getAid()));
            rowParam.addParam("mod2", String.valueOf(pv.getMod2()));
            rowParam.addParam("canDelPort", String.valueOf(pv.getCanDelPort()));
            rowParam.addParam("canModifyPort", String
                    .valueOf(pv.getCanModifyPort()));
            rowParam.addParam("logicPortInPosition", String.valueOf(pv
                    .getLogicPortInPosition()));
            rowParam.addParam("IsDynBoard", String
                    .valueOf(pv.getIsDynPortBoardType()));
            rowParam.addParam("isSetState", String.valueOf(pv.getSetState()));
            rowParam.addParam("state", String.valueOf(pv.getState()));
            rowParam.addParam("isSetMaintance", String.valueOf(pv.getSetMaintance()));
            rowParam.addParam("maintance", String.valueOf(pv.getMaintance()));
            rowParam.addParam("portType", String.valueOf(pv.getPortType()));
            rowParam.addParam("portSpeed", String.valueOf(pv.getPortSpeed()));
            rowParam.addParam("canVisable", String.valueOf(pv.isCanVisable()));
            // The alarm level must be computed before the "topAlarmLevel" column is written; nodes
            // with a negative sort id keep whatever level they already hold.
            if(pv.getSortid() >= 0)
                this.geAlarmStatus(neid,slotID,pv);
            rowParam.addParam("topAlarmLevel",
                    String.valueOf(pv.getTopAlarmLevel()));
            outputData.getBussinessParams().addRowParams(rowParam);

        }
    }

    private void geAlarmStatus(int neID, int slotID, TEPathViewTreeOBJ pvTreeOBJ) {
        TENE neobj = TENEListUtils.getNEObj(neID);
        Vector alarams = neobj.getAlarmList();
        // Alarm definitions supported by this board type; the port and board branch below uses
        // them to decide which alarms count.
        ArrayList SupportAlmList = TEBoardSupportAlarmMgr.getInstance().getBoardSupportAlarmFBList(
                this.boardtype);

        // Starts from 0 on every call, so the result depends only on the NE's current alarm list.
        pvTreeOBJ.setTopAlarmLevel(0);
        int size = alarams.size();
        for (int i = 0; i < size; i++) {
            // 找到对应当前所选portid的告警，并求取其中优先级最高的告警

            TETL1Alarm alarm = (TETL1Alarm) alarams.get(i);
            int slot = alarm.getSlotID();
            int port = alarm.getPort();
            int path = alarm.getPath();

            // Nodes with a positive pathID match alarms on port, NM slot and path. All others, the
            // board node included, match on port and slot and also need a supported alarm with
            // that port and path.
            if (pvTreeOBJ.getPathID() > 0) {

                if (port == pvTreeOBJ.getPortid() && slot == slotID
                        && path == pvTreeOBJ.getPathID()) {
                    int AlarmLevel = TETL1FaultUtil.getTL1AlarmLevel(alarm
                            .getAlarmLevel());
                    // Keeps the lowest positive level seen. With levels 3, 2 and 4 in that order
                    // the result is 2; once the value is -1 or 0, the next matching alarm sets it
                    // again.
                    if (pvTreeOBJ.getTopAlarmLevel() > 0) {
                        if (AlarmLevel < pvTreeOBJ.getTopAlarmLevel()) {
                            // In this branch level 5 is stored as -1.
                            if (AlarmLevel == 5) {
                                pvTreeOBJ.setTopAlarmLevel(-1);
                            } else {
                                pvTreeOBJ.setTopAlarmLevel(AlarmLevel);
                            }
                            // Moves on to the next alarm, so a still lower level later in the
                            // list is seen.
                            continue;
                        } else {
                            continue;
                        }
                    } else {
                        if (AlarmLevel == 5) {
                            pvTreeOBJ.setTopAlarmLevel(-1);
                        } else {
                            pvTreeOBJ.setTopAlarmLevel(AlarmLevel);
                        }
                    }
                }

            } else {
                if (port == pvTreeOBJ.getPortid() && slot == slotID) {// 单板、端口告警
                
                    int size2 = SupportAlmList.size();

                    for (int k = 0; k < size2; k++) {
                        TEBoardSupportAlarmAID alarmFb = (TEBoardSupportAlarmAID) SupportAlmList
                                .get(k);
                        // Each supported definition with the alarm's port and path applies the
                        // same alarm again, which cannot change the result after the first match.
                        if (alarmFb.getPortID() == port
                                && alarmFb.getPathID() == path) {
                            int AlarmLevel = TETL1FaultUtil
                                    .getTL1AlarmLevel(alarm.getAlarmLevel());
                            if (pvTreeOBJ.getTopAlarmLevel() > 0) {
                                if (AlarmLevel < pvTreeOBJ.getTopAlarmLevel()) {
                                    // In this branch level 5 is stored as 0 rather than -1.
                                    if (AlarmLevel == 5) {
                                        pvTreeOBJ.setTopAlarmLevel(0);
                                    } else {
                                        pvTreeOBJ.setTopAlarmLevel(AlarmLevel);
                                    }
                                } else {
                                    continue;
                                }
                            } else {
                                if (AlarmLevel == 5) {
                                    pvTreeOBJ.setTopAlarmLevel(0);
                                } else {
                                    pvTreeOBJ.setTopAlarmLevel(AlarmLevel);
                                }

                            }

                        }
                    }

                }

            }

        }

    }
    
    public void queryDynPort(int slotID){
        TL1Operation oper1 = null;
        ArrayList operationList = new ArrayList();
        try {
            // The RTRV-EQPT definition comes from the parsed TL1 description file. Any exception
            // while building the command is logged, and the list stays empty.
            TL1Definitions definitions = TECreateObjectFactory.parseTL1DesFile();
            oper1 = definitions.getTL1Operation("RTRV-EQPT");
            
            InMsg input = oper1.getInMsg();
            
            StringBuffer sb = new StringBuffer();
            // The AID has the form "SLOT-<shelf-slot>-ALL" and asks for every entity in the slot.
            sb.append("SLOT-");
            String shelfSlotID = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(this.neid, slotID);
            sb.append(shelfSlotID);
            sb.append("-ALL");          
            input.getPart("AID").setValue(sb.toString());
            // A clone is sent, and its replies are later read back from the same list element.
            operationList.add(oper1.clone());
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("parse file fail", e);
        }    
        // Sends the single command to this NE with a timeout value of 60.
        OperationResult result = TETL1NECommMgr.getInstance().sendCommand(neid, operationList, 60);
        // A non-zero return code is logged and portList keeps its earlier contents.
        if (result.retCode != 0) {
            TELogFactory.getNormalLogger().info(
                    "query board fail,the errorCode is "
                                            + result.retCode);
            return ;
        }
 
        // The replies are read from the first operation in the list, which is the clone that was
        // sent.
        OutMsg []outMsgs = ((TL1Operation)operationList.get(0)).getOutMsg();
        int size = outMsgs.length;
        for(int i = 0;i<size;i++){
            OutMsg out = outMsgs[i];
            HashMap hm = TETL1CommonUtil.getOutMsgPart(out);
            // Each reply's "slotID" part holds the entity AID; replies with a null value are
            // skipped.
            Part AID = (Part)hm.get("slotID");
            if (AID.getValue()!=null) {
                String[] aid = TETL1CommonUtil.parseAID(AID.getValue(),
                        this.neid);
                PortDes portDes = new PortDes();
                portDes.setAid(AID.getValue());
                // AID field 3 must be numeric; it is the port number that getViewPort matches.
                portDes.setPortID(Integer.parseInt(aid[3]));
                Part provType = (Part) hm.get("PROVTYPE");

                portDes.setPortType(provType.getValue());
                // A reply without a PROVTYPE value gives a port that is not in position and can
                // only be added. With a value, the port is in position and can be deleted or
                // modified.
                if(provType.getValue() == null){
                    portDes.setLogicPortInPosition(0);
                    portDes.setCanAddPort(1);
                }else{
                    portDes.setLogicPortInPosition(1);
                    portDes.setCanDelPort(1);
                    portDes.setCanModifyPort(1);
                }
                portDes.setState(7);
                // Appends without clearing, so each call adds its results to those already in the
                // list.
                portList.add(portDes);
            }
        }
    }
    /**
     * Passes the modules to the shared channel thread manager together with this NE and slot.
     */
    private void queryLogicPortState(List mod2List){
        TEChannelThreadMgr.getInstance().handleStateQueryTask(
                this.neid, this.slotID, mod2List);
    }
    /**
     * 利用PST,SST获取端口状态
     * 
     * @param state
     *            TEState
     * @return int
     */
    private int getColorFromTEState(TEState state) {
        // Maps the primary and secondary state to the integer state code stored on module entries.
        // state must not be null, because it is dereferenced.
        int colorState = TEBoardState.setStateInPSTANDSST(state.getPST(), state
                .getSST());
        return colorState;
    }
    
}
