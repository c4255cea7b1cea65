/*
 * Builds lists of port resources (slot, subslot, board name, port IDs and port names) that a
 * configuration function may offer for one network element, chosen by a function ID string.
 * Physical ports come from the local board list, board filter sets and model port properties,
 * merged with dynamic ports read from the device. Logical ports (ML-PPP, virtual Ethernet and
 * serial) come from commands sent through TENECommMgr. Callers use the singleton, and getPorts
 * returns the combined list sorted by slot and then subslot.
 */
package com.huawei.nglct.nemgr.ptn.util;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TESubBoard;
import com.huawei.nglct.nelist.model.circuitpack.TEPortProperty;
import com.huawei.nglct.nemgr.ptn.model.ptn_pub.TEPTNDataMgr;
import com.huawei.nglct.nemgr.ptn.model.ptn_pub.TEPTNPortNumData;
import com.huawei.nglct.nemgr.ptn.model.ptn_pub.TEPTNUtil;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import gnu.trove.set.hash.TIntHashSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;

/**
 * Stateless apart from shared manager references, so one shared instance serves every caller; each
 * call rebuilds its lists from current NE data and fresh device queries.
 */
public class TEGetPortRes {

    /**
     * Function IDs accepted by getPortsProxy; any other ID yields an empty list.
     */
    private static final String FUN_CLOCK_DOMAIN = "TE_CLOCK_DOMAIN_CREATE";
    
    private static final String FUN_PROCESS_BOARD = "TE_PROCESS_BOARD";
    private static final String FUN_CONTROL_PLANE_ISIS_OSPF = "TE_CONTROL_PLANE_ISIS_OSPF";
    private static final String TE_PPP_PORTS = "TE_PPP_PORTS";
    
    private static final String FUN_STATIC_ROUTE = "FUN_STATIC_ROUTE";
    private static final String FUN_ETH_PORT = "TE_ETH_PORTS";
    private static final String TE_MSTP_PORTS = "TE_MSTP_PORTS";
    
    /**
     * Both managers are resolved once when the singleton is built and reused for every query.
     */
    private TEPTNUtil          util         = TEPTNUtil.instance();
    private TEConfigurationDataMgr cfgDataMgr =TEConfigurationDataMgr.getInstance(); 
    
    private static final TEGetPortRes instance = new TEGetPortRes();
    
    private static final int     LAST_E1_PORTID = 32;
    private static final int     LAST_FE_PORTID = 12;
    
    
    /**
     * Timeout argument passed unchanged to every sendCommand call in this class.
     */
    private static final int     TIME_OUT           = 60;
    
    /**
     * Remaps raw port types reported by the device's dynamic-port query onto the types the model
     * data uses; getDynPortPropertyList keeps any raw type not listed here unchanged.
     */
    private static final HashMap<Integer, Integer> portTypeMap = new HashMap<Integer, Integer>();
    
    static {
        portTypeMap.put(Integer.valueOf(1), Integer.valueOf(1798));
        portTypeMap.put(Integer.valueOf(5), Integer.valueOf(1799));
        portTypeMap.put(Integer.valueOf(6), Integer.valueOf(1025));
    }

    /**
     * Returns the instance created eagerly at class load.
     */
    public static final TEGetPortRes getInstance(){
    	return instance;
    }

    /**
     * funid must be non-null, because getPortsProxy calls trim on it.
     */
    public ArrayList<TEPortResource> getPorts(int neid, String funid) {
        ArrayList<TEPortResource> allPorts = getPortsProxy(neid, funid);
        //对端口资源进行排序
        Collections.sort(allPorts, new Comparator<TEPortResource>(){
            @Override
            public int compare(TEPortResource t1, TEPortResource t2) {
                // Orders by slot ID, then by subslot ID. Collections.sort is stable, so resources
                // with the same slot and subslot keep their insertion order. For example, the
                // ML-PPP entry at slot 65535 sorts after an entry at slot 3.
                int boarddiv = t1.getSlotID()-t2.getSlotID();
                int subbddiv = t1.getSubslotID()-t2.getSubslotID();
                if(boarddiv!=0) {
                    return boarddiv;
                }else if(subbddiv!=0) {
                    return subbddiv;
                }else {
                    return 0;
                }
            }
        });
        return allPorts;
    }
    
    /**
     * Dispatches on the trimmed function ID. Clock-domain, Ethernet and MSTP use the plain
     * physical-port scan; the two routing functions use the PPP board filter plus logical ports;
     * the process-board function uses getProcessBoard.
     */
    private ArrayList<TEPortResource> getPortsProxy(int neid, String funid) {
        funid = funid.trim();
        ArrayList<TEPortResource> ports = new ArrayList<TEPortResource>();
        // The original funid is passed on, so getCommonPhyPorts can apply its Ethernet/MSTP
        // port-type filter and the MSTP board-set merge.
        if (funid.equals(FUN_CLOCK_DOMAIN) || funid.equals(FUN_ETH_PORT)||funid.equals(TE_MSTP_PORTS)) {
            ports = getCommonPhyPorts(neid, funid);
        }
        //控制平面资源，增加PPP端口，逻辑端口放在物理端口最后
        else if(funid.equals(FUN_CONTROL_PLANE_ISIS_OSPF)) {
            // Logical ports are appended after the physical ones here, but getPorts re-sorts
            // everything by slot afterwards.
            ports = getCommonPhyPorts(neid, TE_PPP_PORTS);
            ArrayList<TEPortResource> logicPorts = queryMLPPPPorts(neid);
            logicPorts.addAll(queryVETHPorts(neid));
            // Names must be filled before merging, because ML-PPP and virtual Ethernet resources
            // come back with empty name lists. One name map serves both kinds, keyed only by port
            // ID.
            processLogicPortWithName(logicPorts, queryLogicPortNameMap(neid));
            ports.addAll(logicPorts);
        }
        //静态路由资源，增加PPP端口，串口、ML和虚拟以太口
        else if(funid.equals(FUN_STATIC_ROUTE)) {
            ports = getCommonPhyPorts(neid, TE_PPP_PORTS);
            // Serial ports are merged into physical entries with matching slot and subslot before
            // logical ports are added; serial entries with no match are appended.
            joinSerialPorts(ports, querySerialPorts(neid));
            ArrayList<TEPortResource> logicPorts = queryMLPPPPorts(neid);
            logicPorts.addAll(queryVETHPorts(neid));
            processLogicPortWithName(logicPorts, queryLogicPortNameMap(neid));
            ports.addAll(logicPorts);
        }
        else if(funid.equals(FUN_PROCESS_BOARD)) {
            ports = getProcessBoard(neid);
        }
        return ports;
    }
    
    /**
     * Walks every board of the NE whose type is in the filter set for funid. For a board with
     * subboards, each filtered subboard becomes one resource. For a board without subboards, the
     * main board becomes one resource with subslot 0xff, holding only the ports that survive type,
     * duplicate and processing-board exclusion checks.
     */
    private ArrayList<TEPortResource> getCommonPhyPorts(int neid, String funid) {
        // Boards listed under the DCN interface key are merged into the board set only for MSTP.
        TIntHashSet  ifboards = util.getFilterBoardsSet(neid, "DCN_QUERY_IFDCNIF");
 
        ArrayList<TEPortResource> allPorts = new ArrayList<TEPortResource>();
        
        TIntHashSet filterBoards = null;

        if (funid.equals(TE_MSTP_PORTS)) {
            filterBoards = util.getFilterBoardsSet(neid, FUN_ETH_PORT);
            filterBoards.addAll(ifboards.toArray());
        } else {
            filterBoards = util.getFilterBoardsSet(neid, funid);
        }

        
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        Vector boardList = ne.getBoardList(); // 得到单板列表

        int neType = ne.getNEType();

        // Per-NE-type rules listing physical ports that become unusable when a matching processing
        // board sits in a paired slot; may be null, which the loop below guards against.
        List<TEPTNPortNumData> portNumBoardList = TEPTNDataMgr.getInstance().getPortNumList(neType);

        ArrayList<TEPortProperty> ports = null;
        TEBoard board = null;
        TESubBoard subBoard = null;
        TEPortProperty pProperty = null;

        ArrayList<String> portNameList = null;
        ArrayList<Integer> portIDList = null;

        int size = boardList.size();
        // 遍历单板列表得到所需的单板
        for (int i = 0; i < size; i++) {
            board = (TEBoard) boardList.get(i);
            int boardType = board.getBoardType();
            int boardSlotID = board.getSlotID();
            // Board type is tested against the same set that holds subboard types, so a board must
            // pass this check before its subboards are considered.
            if (filterBoards.contains(boardType)) {
                // 对应处理板在位时，获取本板上需要排除的物理口
                boolean hasInvalidPort = false;
                Set<Integer> invalid_portlist = new HashSet<Integer>();
                if (null != portNumBoardList) {
                    for (TEPTNPortNumData portNumData : portNumBoardList) {
                        // A rule applies only when this board's slot and type match the rule's
                        // current-board fields and the rule's processing slot holds a board whose
                        // type is in the rule's list. The first such rule supplies the excluded
                        // port numbers.
                        if (boardSlotID == portNumData.getCur_cpslotID() && portNumData.getCur_cptype_list().contains(boardType)) {
                            TEBoard processBoard = ne.getBoard(portNumData.getPcp_slotID());
                            if (null != processBoard && portNumData.getPcp_type_list().contains(processBoard.getBoardType())) {
                                hasInvalidPort = true;
                                invalid_portlist = portNumData.getInvalid_portlist();
                                break;
                            }
                        }
                    }
                }
                // 增加子板
                List subBoardList = board.getSubBoardList();
                if (!subBoardList.isEmpty()) { // 有子板时查询子板的端口信息
                    int sbSize = subBoardList.size();
                    for (int j = 0; j < sbSize; j++) {
                        subBoard = (TESubBoard) subBoardList.get(j);
                        int subBoardType = subBoard.getSubBoardType();

                        // Subboards are filtered by subboard type. This path does not apply the
                        // processing-board exclusions, the Ethernet/MSTP port-type filter or the
                        // duplicate-ID check used for main boards.
                        if (filterBoards.contains(subBoardType)) {
                            // Dynamic ports are fetched for the real subslot here, while main
                            // boards use subslot 0xff.
                            ports = getAllPorts(neid, boardSlotID, subBoard.getSubSlotID(), subBoardType); // 这里获取的端口属性值已经过滤掉了服务口

                            portNameList = new ArrayList<String>();
                            portIDList = new ArrayList<Integer>();

                            int pSize = ports.size();
                            for (int pi = 0; pi < pSize; pi++) { // 过滤端口类型为64001的端口为服务口
                                pProperty = (TEPortProperty) ports.get(pi);
                                if (pProperty.getPortType() != 64001) {
                                    portIDList.add(Integer.valueOf(pProperty.getPortNo()));
                                    portNameList.add(cfgDataMgr.getPortName(neid, boardSlotID, boardType, pProperty.getPortNo()));
                                }
                            }
                            // Added even when every port was filtered out, so a subboard may
                            // appear with empty ID and name lists.
                            allPorts.add(new TEPortResource(boardSlotID, board.getBoardName(), subBoard.getSubSlotID(), TEConfigurationDataMgr
                                    .getInstance().getBoardTypeName(neid, subBoardType), portIDList, portNameList));
                        }
                    }
                }
                // 没有子板则查询主板的端口属性值
                else {

                    // 0xff as subslot addresses the main board itself rather than a subboard.
                    ports = getAllPorts(neid, boardSlotID, 0xff, boardType); // 这里获取的端口属性值已经过滤掉了服务口
                    portNameList = new ArrayList<String>();
                    portIDList = new ArrayList<Integer>();
                    int pSize = ports.size();
                    for (int pi = 0; pi < pSize; pi++) { // 过滤端口类型为64001的端口为服务口
                        pProperty = (TEPortProperty) ports.get(pi);
                        // A port is dropped if any of three conditions holds. For example, under
                        // TE_ETH_PORTS a port of type 1798 is dropped. Under TE_CLOCK_DOMAIN the
                        // same port is kept unless it is a service port or is in the
                        // processing-board exclusion set.
                        if (pProperty.getPortType() == 64001 // 过滤类型为64001的服务口
                                || ((funid.equals(FUN_ETH_PORT) || funid.equals(TE_MSTP_PORTS))
                                        && (pProperty.getPortType() != 1799 && pProperty.getPortType() != 1025)) // 以太网口和MSTP资源只保留类型为1799和1025的端口
                                || (hasInvalidPort && invalid_portlist.contains(pProperty.getPortNo()))) { // 过滤启用处理口的物理口
                            continue;
                        }
                        // IDs and names are appended together, so index i in both lists always
                        // refers to the same port. A repeated port number keeps its first entry
                        // and is only logged.
                        if (!portIDList.contains(Integer.valueOf(pProperty.getPortNo()))) {// 过滤端口ID相同的端口
                            portIDList.add(Integer.valueOf(pProperty.getPortNo()));
                            portNameList.add(cfgDataMgr.getPortNameForPTN(neid, boardSlotID, boardType, pProperty.getPortNo(), 0x10));
                        } else {
                            TELogFactory.getNormalLogger().error("Board " + board.getBoardName() + "'s model file have some errors,please check it.");
                        }
                    }
                    // Main boards with no surviving ports are left out of the result, unlike
                    // subboards.
                    if (!portIDList.isEmpty()) {
                        allPorts.add(new TEPortResource(boardSlotID, board.getBoardName(), 0xff, "", portIDList, portNameList));
                    }

                }
            }
        }
        return allPorts;
    }
    
    /**
     * Lists boards and subboards whose types are in the process-board filter set. Each resource
     * carries empty port ID and name lists, so only the slot, subslot and board names matter to
     * callers.
     */
    private ArrayList<TEPortResource> getProcessBoard(int neid) {
        ArrayList<TEPortResource> allPorts = new ArrayList<TEPortResource>();       
        
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        TIntHashSet filterBoards = null;

        filterBoards = util.getFilterBoardsSet(neid, FUN_PROCESS_BOARD);
        
        Vector boardList = ne.getBoardList(); //得到单板列表
   
        TEBoard board = null;
        TESubBoard subBoard = null;

        ArrayList<String> portNameList = null;
        ArrayList<Integer> portIDList = null;

        int slotid = 0;
        int size = boardList.size();
        //遍历单板列表得到所需的单板
        for (int i=0;i<size;i++){
            board = (TEBoard)boardList.get(i);
            int boardType = board.getBoardType();
            slotid = board.getSlotID();
            if(filterBoards.contains(boardType)){
                // 增加子板
                List subBoardList = board.getSubBoardList();
                if(!subBoardList.isEmpty()){   //有子板时查询子板的端口信息
                    
                    boolean isSlotValid = false;
                    // Slot ranges that accept a processing subboard depend on NE type. Type 59
                    // accepts slots below 5 or above 14, type 78 accepts slots below 7 or above
                    // 13, and type 58 accepts only slots 1 and 2. For example, type 78 with slot 8
                    // is rejected, so its subboards are skipped. Other NE types reject every slot.
                    if((ne.getNEType() == 59 && (slotid<5 || slotid>14))
                        ||(ne.getNEType() == 78 && (slotid<7 || slotid>13))
                        ||(ne.getNEType() == 58 && (slotid == 1||slotid == 2))){ //支持处理板的槽位
                        isSlotValid = true;
                    }
                    
                    int sbSize = subBoardList.size();
                    for(int j=0;j<sbSize;j++){
                        subBoard = (TESubBoard)subBoardList.get(j);
                        int subBoardType = subBoard.getSubBoardType();

                        // The slot check applies only to subboards; a filtered main board without
                        // subboards is always listed.
                        if(filterBoards.contains(subBoardType) && isSlotValid){  
                        	portNameList = new ArrayList<String>();
                            portIDList = new ArrayList<Integer>();
                            
                            allPorts.add(new TEPortResource(board.getSlotID(),board.getBoardName(),subBoard.getSubSlotID(),TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, subBoardType),portIDList,portNameList)); 
                        }
                    }
                }
                //没有子板则查询主板的端口属性值
                else if(filterBoards.contains(boardType)){  
                    portNameList = new ArrayList<String>();
                    portIDList = new ArrayList<Integer>();
                    
                    // Main-board entries use subslot 0xff and an empty subboard name, the same
                    // convention as getCommonPhyPorts.
                    allPorts.add(new TEPortResource(board.getSlotID(),board.getBoardName(),0xff,"",portIDList,portNameList)); 
                }
            }
        }   
        return allPorts;
    } 

    /**
     * Queries the NE for its ML-PPP groups and packs every distinct group ID into a single
     * resource at slot 65535, subslot 255, named "ML-PPP". The name list is left empty for
     * processLogicPortWithName to fill.
     */
    private ArrayList<TEPortResource> queryMLPPPPorts(int neid) {
        ArrayList<Operation> operationList = new ArrayList<Operation>();
        // The extended command is tried first; the basic one is used when the factory returns null
        // for this NE.
        Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_MLPPP_GET_MP_EX");
        if(null == operation){
            operation = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_MLPPP_GET_MP");
        }
        Input input = operation.getInput();
        input.setPartValue("mpid", "0");

        operationList.add(operation);

        // Blocks until the NE answers or the timeout passes; results are then read from the same
        // Operation object's outputs.
        TENECommMgr.getInstance().sendCommand(neid, operationList, TIME_OUT);

        Operation tmpOper = operationList.get(0);
        operationList.clear();
        Output[] outputArr = tmpOper.getOutput();

        String boardname = "ML-PPP";
        int slotid = 65535;
        int subslotid = 255;
        String subboardname = "";
        ArrayList<Integer> portidList = new ArrayList<Integer>();
        ArrayList<String> portNameList = new ArrayList<String>();
        String mpid = "";
        Output output = null;
        String returnCode = null;

        int len = outputArr.length;
        for (int i = 0; i < len; i++) {
            output = (Output) outputArr[i];
            // Each output is expected to carry at least one fault entry; only entries whose first
            // fault code is exactly "0" count as results.
            returnCode = output.getFault()[0].getCode();
            if (returnCode == null || !returnCode.equals("0"))
                continue;

            mpid = output.getPartValue("mpid");
            // Duplicate group IDs across outputs are collapsed, so each ID appears once in the
            // list.
            if (!portidList.contains(Integer.valueOf(mpid))) {
                portidList.add(Integer.valueOf(mpid));
            }
        }
        ArrayList<TEPortResource> mpPorts = new ArrayList<TEPortResource>();
        // No successful outputs gives an empty list rather than an empty resource.
        if (0 < portidList.size()) {
            TEPortResource usableRes = new TEPortResource(slotid, boardname, subslotid, subboardname, portidList, portNameList);
            mpPorts.add(usableRes);
        }
        return mpPorts;
    }
    //获取VPort list
    private ArrayList<TEPortResource> queryVETHPorts(int neid) {
        // Collects virtual Ethernet port numbers into one resource whose slot comes from
        // getInvalidSlotID, with subslot 255 and an empty name list. Ports the utility classifies
        // as VE ports are skipped. Unlike the ML-PPP query, repeated port numbers are not
        // collapsed.
        ArrayList<Operation> operationList = new ArrayList<Operation>();
        Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_PORT_GET_VPORT");
        // The same slot string is sent in the query and parsed back for the resource, so the two
        // always match.
        String slotid = getInvalidSlotID(neid);
        Input input = operation.getInput();
        input.setPartValue("slotid", slotid);
        input.setPartValue("subslotid", "255");
        input.setPartValue("vport", "0");

        operationList.add(operation);

        TENECommMgr.getInstance().sendCommand(neid, operationList, TIME_OUT);

        Operation tmpOper = operationList.get(0);
        Output[] outputArr = tmpOper.getOutput();

        String boardname = "Virtual Ethernet";
        int subslotid = 255;
        String subboardname = "";
        ArrayList<Integer> portidList = new ArrayList<Integer>();
        ArrayList<String> portNameList = new ArrayList<String>();
        int vport = 0;
        Output output = null;
        String returnCode = null;

        int len = outputArr.length;
        for (int i = 0; i < len; i++) {
            output = (Output) outputArr[i];
            returnCode = output.getFault()[0].getCode();
            if (returnCode == null || !returnCode.equals("0"))
                continue;

            // The "vport" value must be a decimal integer; Integer.parseInt throws on anything
            // else.
            vport = Integer.parseInt(output.getPartValue("vport"));
            if (!TEPTNUtil.instance().isVEPort(vport)){ // VE端口不添加
                portidList.add(Integer.valueOf(vport));
            }
        }
        ArrayList<TEPortResource> vPorts = new ArrayList<TEPortResource>();
        if (0 < portidList.size()) {
            // Only built when at least one port survived the filter.
            TEPortResource usableRes = new TEPortResource(Integer.parseInt(slotid), boardname, subslotid, subboardname, portidList, portNameList);
            vPorts.add(usableRes);
        }
        return vPorts;
    }
    
    /**
     * 
     * 获取逻辑端口名称map 包括VPORT和ML-PPP
     * <br/><br/>
     */
    private HashMap<Integer, String> queryLogicPortNameMap(int neid) {
        Output[] outputArr;
        String returnCode;
        Output output2;
        ArrayList<Operation> operationList = new ArrayList<Operation>();

        // Asks the NE for port names using the same slot value as the virtual Ethernet query. The
        // result maps port number to trimmed name, and later outputs overwrite earlier ones with
        // the same port number.
        Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_PORT_GET_NAME");
        Input input2 = oper.getInput();
        String slotid1 = this.getInvalidSlotID(neid);
        input2.setPartValue("slotid", slotid1);
        input2.setPartValue("subslotid", "255");
        input2.setPartValue("port", "0");
        operationList.add(oper);

        TENECommMgr.getInstance().sendCommand(neid, operationList, TIME_OUT);

        HashMap<Integer, String> portNameMap = new HashMap<Integer, String>();
        
        outputArr = oper.getOutput();
        // A null output array leaves the map empty, so every logical port is later named with a
        // null lookup value.
        if (outputArr != null) {
            int len = outputArr.length;
            output2 = null;
            returnCode = null;
            for (int i = 0; i < len; i++) {
                output2 = (Output) outputArr[i];
                returnCode = output2.getFault()[0].getCode();
                if (returnCode == null || !returnCode.equals("0")) {
                    continue;
                }
                portNameMap.put(new Integer(output2.getPart("port").getValue()), output2.getPart("portName").getValue().trim());
            }
        }
        
        return portNameMap;
    }
    
    /**
     * Chooses the slot value used when addressing logical ports. It returns "255" only for NE
     * types 58 and 59 whose host version contains ".01.", and "65535" otherwise. A null host
     * version would throw at indexOf.
     */
    private String getInvalidSlotID(int neid) {
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        int neType = ne.getNEType(); // 获取网元类型
        String neVersion = ne.getHostVersion(); // 获取网元CPU版本号
        if ((neType == 58 || neType == 59) && neVersion.indexOf(".01.") >= 0) {
            return "255";
        }

        return "65535"; // 默认值
    }
    
    /**
     * Appends one name per port ID to each resource's name list, in ID order. The two lists stay
     * aligned only because callers pass resources created with empty name lists.
     */
    private void processLogicPortWithName(ArrayList<TEPortResource> rawPorts, HashMap<Integer, String> portNameMap) {
        TEPortResource tpr = null;
        ArrayList<Integer> portList = null;
    
        int size = rawPorts.size();
        for (int i=0;i<size;i++){
            tpr = (TEPortResource)rawPorts.get(i);
            portList = tpr.getPortidList();
            Integer portid = null;
            int sizep = portList.size();
            for(int pi =0;pi<sizep;pi++){
                portid = (Integer)portList.get(pi);
                // portNameMap.get returns null for IDs the NE did not name; that null is passed on
                // to the utility as-is.
                tpr.getPortNameList().add(util.getLogicPortName(portid, portNameMap.get(portid)));     
            }
      }      
    }

    /**
     * Sends two serial-port queries, plain and VC12, for each board from the first one found to
     * carry a serial-capable subboard or board type. It then groups every successful result by the
     * slot reported in the output, not the slot queried.
     */
    private ArrayList<TEPortResource> querySerialPorts(int neid) {
        TIntHashSet serial_boards =util.getFilterBoardsSet(neid, "TE_PHY_SERIAL_PORT");
        
        ArrayList<TEPortResource> tpr = new ArrayList<TEPortResource>();
        HashMap<Integer, TEPortResource> _tempMap = new HashMap<Integer, TEPortResource>();
        ArrayList<Operation> operationList = new ArrayList<Operation>();
     
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        Vector boardList = ne.getBoardList(); //得到单板列表
        TEBoard board = null;
        TESubBoard sb = null;
   
        boolean isSupportSerial = false;
        int size = boardList.size();
        for (int i=0;i<size;i++){
            board = (TEBoard)boardList.get(i);
            // A board with subboards is judged only by its subboards' types; its own type is
            // checked only when it has none.
            if(board.getSubBoardList().size()>0){
                int jsize = board.getSubBoardList().size();
                for(int j=0;j<jsize;j++){
                    sb =(TESubBoard)board.getSubBoardList().get(j);
                    if(serial_boards.contains(sb.getSubBoardType())){
                        isSupportSerial = true;
                        break;
                    }
                }
            }
            else {
                if(serial_boards.contains(board.getBoardType())){
                    isSupportSerial = true;
                }
            }

            // isSupportSerial is never cleared inside the loop, so once set it stays true for
            // every later board in the list.
            if(isSupportSerial){
                int slotID = board.getSlotID();
                Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_PORT_GET_SERIALPORT");
                Input input = operation.getInput();                      
                input.setPartValue("slotid",slotID+""); 
                input.setPartValue("subslotid","0");
                input.setPartValue("serialport","0");
                
                operationList.add(operation);
                
                // The plain and VC12 queries share the same slot, subslot and port inputs and are
                // sent in one batch.
                Operation operation1 = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_PORT_GET_SERIALPORT_VC12");
                Input input1 = operation1.getInput();                       
                input1.setPartValue("slotid",slotID+""); 
                input1.setPartValue("subslotid","0");
                input1.setPartValue("serialport","0");
                
                operationList.add(operation1);
            }

      }
        
        int slotid = 0;
        int boardtype = 0;
        String boardname ="";
        int subslotid =0;
        int subboardtype=0;
        String subboardname ="";
        int serialport=0;
        
    
        // No serial-capable board means no command is sent and an empty list is returned.
        if(!operationList.isEmpty()){
            TENECommMgr.getInstance().sendCommand(neid, operationList, TIME_OUT);
            Operation tmpOper = null;
            Output[] outputArr;
            Output output;
            String returnCode;
            TEPortResource  usableRes = null;
            int size1 = operationList.size();
            for(int index=0;index < size1;index++){
                tmpOper = (Operation)operationList.get(index);
                outputArr = tmpOper.getOutput();
                int len = outputArr.length;
                for(int i=0;i<len;i++){
                    output = (Output)outputArr[i];
                    returnCode = output.getFault()[0].getCode();
                    if(returnCode==null || !returnCode.equals("0")){
                        continue;
                    }
    
                    // Board and subboard names are looked up from local configuration using the
                    // slot and subslot the NE reported; subslot 0xff means no subboard, so the
                    // name stays empty.
                    slotid = Integer.parseInt(output.getPartValue("slotid"));
                    boardtype = cfgDataMgr.getBoardType(neid, slotid);
                    boardname = cfgDataMgr.getBoardTypeName(neid, boardtype);
                    subslotid =Integer.parseInt(output.getPartValue("subslotid"));
                    subboardname = "";
                    if(0xff != subslotid){
                        subboardtype = cfgDataMgr.getSubboardType(neid, slotid, subslotid);
                        subboardname = cfgDataMgr.getBoardTypeName(neid, subboardtype);
                    }
                    serialport = Integer.parseInt(output.getPartValue("serialport"));
           
                    // Grouping is keyed on slot only. The first successful output for a slot fixes
                    // that resource's subslot and names, and later ports on the same slot are
                    // appended to it even if their subslot differs.
                    usableRes = _tempMap.get(slotid);
                    if(usableRes == null) {
                        ArrayList<Integer> portidList = new ArrayList<Integer>();
                        ArrayList<String> portNameList = new ArrayList<String>();
                        usableRes = new TEPortResource(slotid,boardname, subslotid, subboardname, portidList, portNameList);
                        _tempMap.put(slotid, usableRes);
                        tpr.add(usableRes);
                    }

                    // IDs and names are appended in pairs; the name is built with an empty base
                    // name.
                    usableRes.getPortidList().add(serialport);
                    usableRes.getPortNameList().add(util.getLogicPortName(serialport, ""));
      
               }
            }
        }
        
        return tpr;
    }
    
    
    /**
     * Merges serial ports into the physical list in place. A physical resource with the same slot
     * and subslot gets the serial IDs and names appended. Afterwards, serial resources that
     * phyBoards does not contain are appended whole.
     */
    private void joinSerialPorts(ArrayList<TEPortResource> phyBoards, ArrayList<TEPortResource> serialBoards) {
        TEPortResource phyPort = null;
        TEPortResource serialPort = null;
        
        int size = phyBoards.size();
        for(int i=0;i<size;i++) {
            phyPort = (TEPortResource)phyBoards.get(i);
            int lsize = serialBoards.size();
            for(int li=0;li<lsize;li++) {
                serialPort = (TEPortResource)serialBoards.get(li);
                // Several serial entries may match one physical entry; each one's ports are
                // appended in serial-list order.
                if(phyPort.getSlotID()==serialPort.getSlotID() && phyPort.getSubslotID()==serialPort.getSubslotID()) {
                    phyPort.getPortidList().addAll(serialPort.getPortidList());
                    phyPort.getPortNameList().addAll(serialPort.getPortNameList());
                }
            }
        }
        //未包含在物理端口列表中的串口单板追加到列表
        int lsize = serialBoards.size();
        for(int li=0;li<lsize;li++) {
            serialPort = (TEPortResource)serialBoards.get(li);
            // Whether a serial entry counts as already present depends on TEPortResource.equals.
            if(!phyBoards.contains(serialPort)) phyBoards.add(serialPort);
        }
    }
    
    /*
     * 获取单板 动态端口号
     * */ 
    private ArrayList<Integer> getDynPortList(int neid,int slotid) {
        // Reads the dynamic port numbers of a main board (subslot 255) from the NE. Outputs are
        // parsed only when the whole command returns 0, and only entries whose first fault code is
        // "0" are kept.
        ArrayList<Operation> operationList = new ArrayList<Operation>();
        Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_SUBBD_GET_PORT");
        Input  input = oper.getInput();
        Part part = input.getPart("slotid");
        part.setValue(String.valueOf(slotid));
        input.setPartValue("subslotid","255");
        input.setPartValue("port","0");
        operationList.add(oper);  
        
        ArrayList<Integer> returnList = new ArrayList<Integer>();
        if(operationList.isEmpty()){
            return returnList;
        }
        
        // A non-zero retCode yields an empty list, with no distinction between failure and no
        // ports.
        int ret = TENECommMgr.getInstance().sendCommand(neid, operationList, TIME_OUT).retCode;
        if(ret==0){ //仅仅正确时才需要解析
            Operation oOperation = (Operation)operationList.get(0);
            Output[] outputArray = oOperation.getOutput();
            int len = outputArray.length;
            for(int i=0;i<len;i++){
                Output output = outputArray[i];  
                if (String.valueOf(0).equals(output.getFault()[0].getCode())) {   //解析正确
                    String portId = output.getPartValue("port");
                    returnList.add(Integer.valueOf(portId));
                }   
            }            
        }
        return returnList;
    }
    
    /**
     * Reads dynamic ports with type and speed for one slot and subslot and turns each successful
     * output into a TEPortProperty. Note the argument order: subslot comes before slot.
     */
    private ArrayList<TEPortProperty> getDynPortPropertyList(int neid,int subslotid,int slotid,int boardType) {
        ArrayList<Operation> operationList = new ArrayList<Operation>();
        Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_SUBBD_GET_PORT_WBID");
        Input  input = oper.getInput();  
        Part part = input.getPart("slotid");
        part.setValue(String.valueOf(slotid));
        input.setPartValue("subslotid",""+subslotid);
        input.setPartValue("port","0");

        operationList.add(oper);
        
        ArrayList<TEPortProperty> returnList = new ArrayList<TEPortProperty>();
        if(operationList.isEmpty()){
            return returnList;
        }     
        
        // Nothing is parsed unless the overall return code is 0.
        int ret = TENECommMgr.getInstance().sendCommand(neid, operationList, TIME_OUT).retCode;
        if(ret==0){ //仅仅正确时才需要解析
            Operation oOperation = (Operation)operationList.get(0);
            Output[] outputArray = oOperation.getOutput();
            TEPortProperty portProperty =null;
            int len = outputArray.length;
            for(int i=0;i<len;i++){
                Output output = (Output)outputArray[i]; 
                if (String.valueOf(0).equals(output.getFault()[0].getCode())) {   //解析正确
                    String portNo = output.getPartValue("port");
                    String portType = output.getPartValue("portType");
                    String speedLevel = output.getPartValue("speedLevel");
                    // Raw types found in portTypeMap are replaced, others pass through. For
                    // example, raw type 5 becomes 1799, while raw type 2 stays 2.
                    Integer mapPortType = portTypeMap.get(Integer.valueOf(portType));
                    if(mapPortType==null){
                        mapPortType=Integer.valueOf(portType);
                    }
                    // port, portType and speedLevel must all be decimal integers or parsing
                    // throws; each property is given a new empty list as its last argument.
                    portProperty = new TEPortProperty(mapPortType, Integer.parseInt(speedLevel), Integer.parseInt(portNo),new ArrayList<>());
                    returnList.add(portProperty);
                }    
            }                
        }
        return returnList;
    }
    
    /**
     * 根据指定板地获取所有端口属性值(含动态)
     * <br/><br/>
     */
    public final ArrayList<TEPortProperty> getAllPorts(int neid, int slotid, int subslotid, int boardType){
        // Combines model (static) port properties for the board type with dynamic ones read from
        // the NE when the type is in the dynamic-port set. It then drops service ports and keeps
        // the first property seen for each port number.
        TIntHashSet dynports = util.getFilterBoardsSet(neid, "CREATE_BFD_QUERYPORT_DYNPORTS");
        ArrayList<TEPortProperty> allPorts = new ArrayList<TEPortProperty>();
        
        ArrayList staticPorts = cfgDataMgr.getBoardPortPropertyList(neid, boardType);
        allPorts.addAll(staticPorts);
        
        ArrayList<TEPortProperty> dynPorts = null;
        if(dynports.contains(boardType)) {
            dynPorts = getDynPortPropertyList(neid, subslotid, slotid, boardType);
            // Dynamic ports go before static ones only when both lists are non-empty and the first
            // dynamic port number is lower than the first static one. Otherwise they go after. For
            // example, static [3,4] and dynamic [1,3] gives [1,3dyn,3static,4], and deduplication
            // keeps 1, dynamic 3 and 4.
            if(!dynPorts.isEmpty()&&!staticPorts.isEmpty()){
                if(dynPorts.get(0).getPortNo() < ((TEPortProperty)staticPorts.get(0)).getPortNo()) {
                    allPorts.addAll(0, dynPorts);               
                } else {
                    allPorts.addAll(dynPorts);
                }
            }else {
                allPorts.addAll(dynPorts);
            }               
        }

        ArrayList<TEPortProperty> portList = new ArrayList<TEPortProperty>();
        //过滤相同PortNo的端口，同时过滤服务口
        List<Integer> portIDList = new ArrayList<Integer>();
        // Deduplication keeps the earlier entry, so the placement chosen above decides whether the
        // dynamic or static property wins for a shared port number.
        int size = allPorts.size();
        for(int i=0;i<size;i++){
            if(allPorts.get(i).getPortType()!=64001){ //去除服务口
                int portID = allPorts.get(i).getPortNo();
                if(!portIDList.contains(portID)){ //ID相同的端口只添加一次
                    portIDList.add(portID);
                    portList.add(allPorts.get(i));
                }
            }
        }
        return portList;
    }
    
    /**
     * 根据指定板地获取所有自定义端口类型端口属性值(含动态)
     * <br/><br/>
     */
    public final ArrayList<TEPortProperty> getAllFilterPorts(int neid, int slotid, int subslotid, int boardType, ArrayList<Integer> includedPortTypes){
        // Unlike getAllPorts, dynamic ports always precede static ones, duplicates are kept, and
        // service ports are not removed unless their type is missing from includedPortTypes.
        TIntHashSet dynports = util.getFilterBoardsSet(neid, "CREATE_BFD_QUERYPORT_DYNPORTS");
        ArrayList<TEPortProperty> allPorts = new ArrayList<TEPortProperty>();
        
        ArrayList staticPorts = cfgDataMgr.getBoardPortPropertyList(neid, boardType);;
        
        ArrayList<TEPortProperty> dynPorts = null;
        if(dynports.contains(boardType)) {
            dynPorts = getDynPortPropertyList(neid, subslotid, slotid, boardType);
            allPorts.addAll(dynPorts);               
        }        
        // Static ports are appended after the optional dynamic query, so they follow dynamic ones
        // with the same number.
        allPorts.addAll(staticPorts); //动态端口在前，静态端口在后
        
        //过滤指定端口类型
        int portType = 0;
        // Iterates from the end so that removing index i does not shift entries not yet visited.
        // Only ports whose type is in includedPortTypes remain, and an empty includedPortTypes
        // list removes everything.
        for (int i = allPorts.size() - 1; i >= 0; i--) {
            portType = allPorts.get(i).getPortType();
            if(!includedPortTypes.contains(portType)){
                allPorts.remove(i);
            }
        }
        
        return allPorts;
    }
}
