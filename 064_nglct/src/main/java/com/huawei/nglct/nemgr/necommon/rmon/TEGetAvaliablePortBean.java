/*
 * Builds the list of ports on one board that can be offered for RMON performance monitoring, and
 * returns it as one row per port. The entry method reads the board type and slot from the first
 * input row and stores them in fields. It then fetches the candidate port objects into the shared
 * list field and prunes that list in place. Pruning first uses the board work mode, or a port-path
 * map, or logical ports for special board types, and then drops E1 ports the network element does
 * not report. The row-building step runs last. It reads the same fields, so the fields and the
 * list must be set before any helper runs.
 */
package com.huawei.nglct.nemgr.necommon.rmon;

import com.huawei.nglct.bscfg.equipment.TEEquipmentDescription;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.circuitpack.TEPortParaRecord;
import com.huawei.nglct.nelist.model.circuitpack.TEPortProperty;
import com.huawei.nglct.nelist.model.datamgr.TENEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.performance.TERMONPfmObjSelect;
import com.huawei.nglct.nemgr.necommon.configdata.TEPortConfigurationDataMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.device.ne.TEGetNEDomainVersion;
import com.huawei.nglct.util.device.port.TEVirtualPortUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.gnlcfg.frame.pnp.boardmgr.TEPNPBDCfgDataMgr;
import com.huawei.trans.gnlcfg.fservice.workmode.TEGetBoardMode;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 功能描述:TEGetAvaliablePortBean
 */
public class TEGetAvaliablePortBean implements TENEMgrInterface {

    /**
     * Network element ID copied from the call. The helpers read this field, not a parameter.
     */
    private int neID;

    /**
     * Board type parsed from the input. filterLEM18PortPath and getLEM18SupRmonPort read this
     * field rather than their own arguments.
     */
    private int boardType;

    private int slotID;

    /**
     * Result built by getPort. It is replaced on each call of performBussinessProcess.
     */
    private Datainterface output;

    /**
     * 端口选取框数据源
     */
    protected List <TERMONPfmObjSelect> list = null;

    /**
     * 超时时间, 单位是秒
     */
    protected int TIME_OUT = 20;

    // 新PNP板载口类型
    private static final int OBJ_NEW_PORT_PRI = 107;

    // E1端口类型
    private static final int OBJ_E1_PORT = 108;

    // 封装类型PPP
    private static final String ENCAPSULE_TYPE_PPP = "5";

    /**
     * VC聚合端口的起始号码
     */
    private static final int VCTRUNK_PORT = 0x8000;

    /**
     * IFUP端口的起始号码
     */
    private static final int IFUP_PORT = 0x9000;

    /**
     * IFUP端口的偏移值
     */
    private static final int IFUP_PORT_OFFSET = IFUP_PORT - 4;

    /**
     * Port type value compared against each entry's getType() in filterDynPort. Entries of this
     * type are handled differently on new PNP2 boards.
     */
    private static int PORTTYPE_ETH_MAC = 0x401;

    public TEGetAvaliablePortBean() {
    }

    /**
     * 功能描述:获取字段端口
     *
     * @param neid neID Integer
     * @param subFunc subFunc SubFunc
     * @param inputData inputData Datainterface
     * @param  memeryData Datainterface
     * @param user user String
     * @param ipAddress ipAddress String
     * @return Datainterface
     */
    @Override
    public Datainterface performBussinessProcess(int neid,
        SubFunc subFunc,
        Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress) {
        // The fields are overwritten on every call, so one instance holds the state of one request
        // at a time.
        neID = neid;
        output = new Datainterface();
        // Only the first row is read, so it must carry both "boardType" and "slotID". A missing
        // param or a non-numeric value ends the call with an exception.
        RowParams[] paramsRowParams =
            inputData.getBussinessParams().getRowParams();

        // 板类型
        boardType = Integer.parseInt(paramsRowParams[0].
            getParam("boardType").getValue());

        // 可使用端口预取
        list = TERmonConstant.getInstance().getObjSelectData(neid, boardType);

        //板编号
        slotID =
            Integer.parseInt(paramsRowParams[0].getParam("slotID").
            getValue());

        // 过滤不符合工作模式的端口
        filtePortList(neid, boardType, slotID, list);

        // E1端口过滤
        filterE1Port(neid, boardType, slotID, list);

        // 获取端口名
        getPort(boardType);

        // Error code 0 is set whatever the filters removed, so an empty port list still counts as
        // a success.
        output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        return output;

    }

    /**
     * 功能描述: 获取端口名
     * @param boardType int
     */
    private void getPort(int boardType) {
        // Rows are added to a fresh container. Any earlier business params in output are dropped.
        output.setBussinessParams(new BussinessParams());
        RowParams rowparams = null;
        Param param = null;
        String boardTypeName = null;
        String portName = null;
        StringBuffer monObj = null;
        TEConfigurationDataMgr tEConfigurationDataMgr =
            TEConfigurationDataMgr.getInstance();
        // The subrack name comes from slotID alone, so it is the same for every port. A non-empty
        // name becomes a prefix such as "sub-".
        String subrackName = "";

        int size = list.size();
        for (int i = 0; i < size; i++) {
            TERMONPfmObjSelect temptERMONPfmObjSelect =
                list.get(i);

            int portID = temptERMONPfmObjSelect.getPortIdTE();

            // Each entry gives one row with portID, subPortID (the path ID), monObj and slotID, in
            // that order.
            rowparams = new RowParams();
            param = new Param();
            param.setName("portID");
            param.setValue(String.valueOf(portID));
            rowparams.addParam(param);

            param = new Param();
            param.setName("subPortID");
            param.setValue(String.valueOf(temptERMONPfmObjSelect.getPathId()));
            rowparams.addParam(param);
            monObj = new StringBuffer();
            boardTypeName =
                tEConfigurationDataMgr.getBoardTypeName(neID, boardType);

            subrackName = TEBoardUtil.getSubrackNameFromSlot(neID, slotID);
            if (!(subrackName.equals(""))) {
                monObj.append(subrackName).append("-");
            }
            monObj.append(TEBoardUtil.getSlotIDFromSlot(neID, slotID))
                .append("-")
                .append(boardTypeName)
                .append("-");
            // Entries of object type OBJ_NEW_PORT_PRI get a name with a QoS path suffix. All other
            // entries are named from port and path by TERmonConstant.
            if (OBJ_NEW_PORT_PRI == temptERMONPfmObjSelect.getObjType()) {
                portName = getSpecialPortName(portID,
                    temptERMONPfmObjSelect.getPathId());
            } else {
                portName =
                    TERmonConstant.getPortPathName(neID, slotID, boardType,
                    portID, temptERMONPfmObjSelect.getPathId());
            }

            // TN11MSOTA性能数据分析端口+loop号
            if (TEVirtualPortUtil.isMSOTNBoard(boardType)) {

                portName =
                    TEPortConfigurationDataMgr.getInstance().getPortName(neID,
                    slotID, boardType, portID);
            } else if (IFUP_PORT < portID) {
                // Example: portID 0x9005 gives 0x9005 - 0x8FFC = 9 and 0x9005 - 0x9000 = 5, so the
                // name is "9(IFUP5)". Because the test is strict, 0x9000 itself falls to the
                // VCTRUNK branch.
                portName = (portID - IFUP_PORT_OFFSET) + "(IFUP" +
                    (portID - IFUP_PORT) + ")";
            } else if (VCTRUNK_PORT < portID) {
                // Example: portID 0x8003 asks for the VCTRUNK name of trunk 3.
                portName = TEConfigurationDataMgr.getVCTrunkName(portID -
                    VCTRUNK_PORT);
            }
            // The label reads [subrack-]slot-boardTypeName-portName, for example
            // "3-BOARD-9(IFUP5)" when the subrack name is empty.
            monObj.append(portName);
            param = new Param();
            param.setName("monObj");
            param.setValue(monObj.toString());
            rowparams.addParam(param);

            // 板子ID
            param = new Param();
            param.setName("slotID");
            param.setValue(String.valueOf(slotID));
            rowparams.addParam(param);

            output.getBussinessParams().addRowParams(rowparams);

        }
    }

    /**
     *
     * 过滤PORT_PATH
     * @param neID 网元ID
     * @param slotID 槽位号
     * @param boardType 单板类型
     */
    private void filterPortPath(int neID, int slotID, int boardType) {

        // 按单板的端口-path映射过滤不存在的端口和path
        HashMap <Integer, List <Integer>> portNoMap =
            TEConfigurationDataMgr.getInstance().getBoardPortPathMap(neID,
            boardType, slotID);
        // Without a port-path map for this board, nothing is filtered and every candidate is kept.
        if (null == portNoMap || portNoMap.isEmpty()) {
            return;
        }
        TERMONPfmObjSelect temptERMONPfmObjSelect = null;
        // The loop walks backwards so that removing by index does not shift entries still to be
        // visited.
        for (int i = list.size() - 1; i >= 0; i--) {
            temptERMONPfmObjSelect = list.get(i);

            // Only entries of this board type are checked. Entries of other types are always kept.
            if (temptERMONPfmObjSelect.getBrdType() == boardType) {
                int portID = temptERMONPfmObjSelect.getPortIdTE();
                int pathID = temptERMONPfmObjSelect.getPathId();

                if (!portNoMap.containsKey(portID)) {
                    list.remove(i);
                } else {
                    // 如果这个Map的值不为空，则表明他的role有范围，那么就要对他的role进行过滤
                    List <Integer> pathList = portNoMap.get(portID);
                    // A null path list means every path of that port is allowed. A non-null list
                    // keeps only the path IDs it contains.
                    if (null != pathList) {
                        // 否则把不符合条件的portPath给删除
                        if (!pathList.contains(pathID)) {
                            list.remove(i);
                        }
                    }
                }

            }

        }

    }

    /**
     * 过滤掉不符合工作模式的端口
     * @param neid 网元ID
     * @param bdType 单板类型
     * @param slotID 槽位
     * @param list port列表
     */
    private void filtePortList(int neid, int bdType, int slotID,
        List <TERMONPfmObjSelect> list) {
        int boardMode = 0;
        TECircuitPackDescription cpDesc =
            TECircuitPackDescription.getInstance();

        // Two board types skip the work-mode and dynamic-port filters and use a dedicated port
        // filter instead.
        if (bdType == 1573) {
            filterPortPath(neid, slotID, bdType);
            return;

        } else if (bdType == 2272) {
            // 由于LEM1-8板子可用于VCTRUNK端口PATH的筛选特殊处理
            // 目前LEM1-8板子的MAC端口与VCTRUNK是互斥的，后期如果该情况改变，则需要将端口找出来进行筛选。
            filterLEM18PortPath(neid, slotID, bdType);
            return;

        }
        boardMode = TEGetBoardMode.getBoardMode(neid, slotID);

        // The dynamic-port filter runs before the work-mode check below, so it applies even when
        // no work-mode filtering follows.
        filterDynPort(neid, bdType, list);

        // With work mode 0 on a board without SYNC support, no port is removed for work mode.
        if (boardMode == 0 && !cpDesc.isCPSupportSYNC(bdType)) {
            return;
        }

        int portID = -1;
        TEPortProperty portproperty = null;
        TEPortParaRecord record = null;
        // nowList collects the port numbers whose parameter record lists allowed modes that
        // exclude the current mode. A record with a null mode list places no limit on the port.
        List <Integer> nowList = new ArrayList <Integer>();
        List <TEPortProperty> portPropertyList =
            TEConfigurationDataMgr.getInstance().getBoardPortPropertyList(neid,
            bdType);
        if (portPropertyList != null && portPropertyList.size() > 0) {

            int size = portPropertyList.size();
            for (int i = 0; i < size; i++) {
                portproperty = portPropertyList.get(i);
                portID = portproperty.getPortNo();
                record = cpDesc.getCPPortPara(bdType, portID);
                if(null !=record){
                    if (null != record.boardModeList && !record.boardModeList.
                        contains(boardMode)) {
                        nowList.add(portID);
                    }
                }
               
            }
        }

        TERMONPfmObjSelect temptERMONPfmObjSelect = null;
        if (list == null) {
            return;
        }
        // The loop walks backwards for safe removal by index. Port 0 entries are always kept, even
        // if port 0 is in nowList.
        for (int i = list.size() - 1; i >= 0; i--) {
            temptERMONPfmObjSelect = list.get(i);

            if (temptERMONPfmObjSelect.getBrdType() == bdType) {
                temptERMONPfmObjSelect = list.get(i);
                portID = temptERMONPfmObjSelect.getPortIdTE();
                if (portID == 0) {
                    continue;
                }
                if (nowList.contains(portID)) {
                    list.remove(i);
                }
            }
        }
    }

    /**
     * On RTN900-domain NEs with a dynamic-port board, and on MSOTN boards, this keeps only entries
     * whose port ID is in the slot's logical port list. It uses the slotID field, not a parameter.
     */
    private void filterDynPort(int neid, int bdType,
        List <TERMONPfmObjSelect> list) {
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        TENEConfigurationDataMgr mgr = TENEConfigurationDataMgr.getInstance();
        if ((mgr.isRTN900DomainNEByType(neObj.getNEType()) &&
            TEConfigurationDataMgr.getInstance().isDynPortBoardType(neid,
            bdType)) || TEVirtualPortUtil.isMSOTNBoard(bdType)) {
            ArrayList <Integer> logicPorts =
                TEConfigurationDataMgr.getInstance().getLogicPortList(neid,
                slotID);
            Iterator <TERMONPfmObjSelect> it = list.iterator();
            while (it.hasNext()) {
                TERMONPfmObjSelect temptERMONPfmObjSelect = it.next();
                int tmpPort = temptERMONPfmObjSelect.getPortId();
                if (!logicPorts.contains(tmpPort)) {
                    // When an entry outside the list is of ETH MAC type on a new PNP2 board, the
                    // method returns at once. That entry and all entries after it are left in the
                    // list.
                    if (PORTTYPE_ETH_MAC == temptERMONPfmObjSelect.getType() &&
                        TEPNPBDCfgDataMgr.getInstance().isNewPNP2Board(bdType)){
                        return;
                    }else{
                        it.remove();
                       
                    }
                }
            }
        }
    }

    /**
     * 过滤LEM1-8板不支持RMON的端口
     * @param neid 网元ID
     * @param slotId 槽位号
     * @param bdType 单板类型
     */
    private void filterLEM18PortPath(int neid, int slotId, int bdType) {
        TERMONPfmObjSelect temptERMONPfmObjSelect = null;
        // The work mode here comes from queryBoardMode, not getBoardMode as used in filtePortList.
        int boardMode = TEGetBoardMode.queryBoardMode(neid, slotId);
        ArrayList <Integer> portList =
            getLEM18SupRmonPort(neid, slotId, boardMode);
        // Entries of this board type are kept only if their TE port ID is in the allowed set of
        // MAC and VCTRUNK ports. The loop runs backwards for safe removal.
        for (int i = list.size() - 1; i >= 0; i--) {
            temptERMONPfmObjSelect = list.get(i);
            if (temptERMONPfmObjSelect.getBrdType() == boardType) {
                int portID = temptERMONPfmObjSelect.getPortIdTE();
                if (!portList.contains(portID)) {
                    list.remove(i);
                }
            }
        }

    }

    /**
    * 获取LEM1-8板支持RMON的真实MAC端口和真实VCTRUNK端口
    * @param neid 网元ID
    * @param slotId 槽位号
    * @param boardMode 工作模式
     * @return 可操作端口
    */
    private ArrayList <Integer> getLEM18SupRmonPort(int neid, int slotId,
        int boardMode) {
        TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
        // The logical ports are deduplicated and kept only where the port type in this work mode
        // equals 0x401, the same value as PORTTYPE_ETH_MAC.
        ArrayList <Integer> tempMacPortList = mgr.getLogicPortList(neid,
            slotId);
        ArrayList <Integer> macPortList = new ArrayList <Integer>();
        int m = tempMacPortList.size();
        for (int i = 0; i < m; i++) {
            int portID = tempMacPortList.get(i);
            if (!macPortList.contains(portID)) {
                if (0x401 == mgr.getPortType(neid, boardType, portID,
                    boardMode)) {
                    macPortList.add(tempMacPortList.get(i));
                }
            }
        }

        // 工作模式为13时只支持0x8003的VCTRUNK端口
        final int VCTRUNK3 = VCTRUNK_PORT + 3;
        final int XGETHBOARDMODE = 13;
        ArrayList <Integer> vcTrunkPortList = new ArrayList <Integer>();
        ArrayList <Integer> tempVcTrunkPortList =
            mgr.getETHVCTrunkPort(neid, slotId, boardType);
        int size = tempVcTrunkPortList.size();
        for (int i = 0; i < size; i++) {
            int tempPort = tempVcTrunkPortList.get(i);
            // In work mode 13 only VCTRUNK 0x8003 is kept. In any other mode every ETH VCTRUNK
            // port is kept. For example, in mode 13, [0x8001, 0x8003] becomes [0x8003].
            if (!(boardMode == XGETHBOARDMODE && tempPort != VCTRUNK3)) {
                vcTrunkPortList.add(tempPort);
            }
        }

        // 如果MAC端口中有port号为5的端口，则去掉VCTRUNK端口中的0x8003
        int size1 = macPortList.size();
        for (int i = 0; i < size1; i++) {
            int macPort = macPortList.get(i);
            // If MAC port 5 is present, VCTRUNK 0x8003 is removed. In mode 13 this leaves no
            // VCTRUNK ports at all.
            if (macPort == 5 && vcTrunkPortList.contains(VCTRUNK3)) {
                vcTrunkPortList.remove(Integer.valueOf(VCTRUNK3));
                break;
            }
        }
        // The result lists MAC ports first, then VCTRUNK ports, and is compared against each
        // entry's TE port ID.
        ArrayList <Integer> ethAllPortList = new ArrayList <Integer>();
        ethAllPortList.addAll(macPortList);
        ethAllPortList.addAll(vcTrunkPortList);

        return ethAllPortList;
    }

    /**
     * 不需要记录操作日志
     *
     * @return boolean
     */
    public boolean isNeedOperationlog() {
        return false;
    }

    /**
     * 功能描述:getSpecialPortName
     *
     * @param portID portID int
     * @param pathID pathID int
     * @return String
     */
    private String getSpecialPortName(int portID, int pathID) {

        final int AF4_PATHROLE = 4;
        final int AF3_PATHROLE = 5;
        final int AF2_PATHROLE = 6;
        final int AF1_PATHROLE = 7;
        String portName = "";
        TEConfigurationDataMgr cfgDataMgr =
            TEConfigurationDataMgr.getInstance();

        // 获取站点的类型
        int neType =
            TEGetNEDomainVersion.getInstance().getDevType(cfgDataMgr.getNE(
            neID).getNEType());

        // 若为PTN设备
        if (TEEquipmentDescription.getInstance().isContainDomain(neType,
            16)) {
            // The base name comes from a PTN-specific lookup when the NE's device type contains
            // domain 16. Otherwise it comes from the general port name lookup.
            portName =
                cfgDataMgr.getPortNameForPTN(neID, slotID, boardType, portID);
        } else {
            portName = cfgDataMgr.getPortName(neID, slotID, boardType, portID);
        }
        String tmpPathName = "";

        // Path 0 adds no suffix. Paths 1 to 8 map to the class names CS7, CS6, EF, AF4, AF3, AF2,
        // AF1 and BE. Any other path adds its number, so base name "P" with path 5 gives "P-AF3"
        // and with path 12 gives "P-12".
        if (pathID != 0) {
            switch (pathID) {
                case 1:
                    tmpPathName = "CS7";
                    break;
                case 2:
                    tmpPathName = "CS6";
                    break;
                case 3:
                    tmpPathName = "EF";
                    break;
                case AF4_PATHROLE:
                    tmpPathName = "AF4";
                    break;
                case AF3_PATHROLE:
                    tmpPathName = "AF3";
                    break;
                case AF2_PATHROLE:
                    tmpPathName = "AF2";
                    break;
                case AF1_PATHROLE:
                    tmpPathName = "AF1";
                    break;
                case 8:
                    tmpPathName = "BE";
                    break;
                default:
                    tmpPathName += pathID;
                    break;
            }
            portName += "-" + tmpPathName;

        }

        return portName;
    }

    /**
     * @param neid
     *            网元ID
     * @param bdType
     *            单板类型
     * @param slotID
     *            槽位
     * @param list
     *            filte的list
     */
    protected void filterE1Port(int neid, int bdType, int slotID,
        List <TERMONPfmObjSelect> list) {

        // Scan for any E1 entry first, so the NE is only queried when an E1 entry exists.
        boolean containsE1Port = false;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            TERMONPfmObjSelect temptERMONPfmObjSelect = list.get(i);
            int objtype = temptERMONPfmObjSelect.getObjType();
            if (objtype == OBJ_E1_PORT) {
                containsE1Port = true;
            }
        }
        if (!containsE1Port) {
            return;
        }

        List <String> e1PortList = new ArrayList <String>();
        List<Operation> operationList = new ArrayList <Operation>();
        Operation oper = TECreateObjectFactory.getOperation(neid,
            "NSCMD_L2PORTBASE_GET_ENCAPTYPE_EX");
        // One query is sent for the whole slot, with port "0", and it waits up to TIME_OUT
        // seconds.
        oper.getInput().setPartValue("slotid", slotID + "");
        oper.getInput().setPartValue("port", "0");

        operationList.add(oper);

        OperationResult result =
            TENECommMgr.getInstance().sendCommand(neid, operationList, TIME_OUT);
        // When the command itself fails, the method returns and every E1 entry is kept.
        if (0 != result.retCode) {
            return;
        } else {
            Operation operation = operationList.get(0);
            int errorCode =
                Integer.parseInt(operation.getOutput(0).getFault(0).getCode());
            // A non-zero fault code in the first output leaves e1PortList empty. The loop below
            // then removes every E1 entry.
            if (0 == errorCode) {
                for (int i = 0; i < operation.getOutputCount(); i++) {
                    // The reported ports are kept as strings, so the match below compares
                    // String.valueOf of each entry's port ID.
                    String portIdStr = operation.getOutput(i).getPartValue("port");
                    e1PortList.add(portIdStr);
                }

            }
        }

        for (Iterator <TERMONPfmObjSelect> iterator = list.iterator(); iterator.
            hasNext(); ) {
            TERMONPfmObjSelect temptERMONPfmObjSelect = iterator.next();
            int objType = temptERMONPfmObjSelect.getObjType();
            int portId = temptERMONPfmObjSelect.getPortId();
            // Only E1 entries are filtered here. Their port ID from getPortId must appear in the
            // NE's reply for the entry to stay.
            if (objType != OBJ_E1_PORT) {
                continue;
            }
            if (!e1PortList.contains(String.valueOf(portId))) {
                iterator.remove();
            }
        }

    }

}
