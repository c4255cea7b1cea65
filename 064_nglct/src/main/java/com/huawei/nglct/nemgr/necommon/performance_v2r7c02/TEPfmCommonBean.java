/*
 * Answers three performance queries for one board slot of a network element: its list of
 * performance monitoring objects, its supported performance events with their thresholds, and its
 * supported event types. performBussinessProcess stores the NE id, parses slot and query type into
 * fields with getCpType, then picks a handler by sub-function code. The monitoring-object path
 * takes the object list from the board's performance model and removes or re-types entries in
 * stages. These stages cover dynamic ports, board and port work modes, port type replies from the
 * NE, VC4 path counts and path payload types. Board mode, service type and path payload type are
 * cached in instance maps for one request and cleared before getPfmMonObjIDs returns.
 */
package com.huawei.nglct.nemgr.necommon.performance_v2r7c02;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.circuitpack.TEPortParaRecord;
import com.huawei.nglct.nelist.model.circuitpack.TEPortProperty;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nelist.model.performance.TEPerformModel;
import com.huawei.nglct.nelist.model.performance.TEPfmBsEvent;
import com.huawei.nglct.nelist.model.performance.TEPfmMonObjID;
import com.huawei.nglct.nemgr.necommon.fault.TEAlarmAdapterCache;
import com.huawei.nglct.nemgr.necommon.workmode.QueryWDMMode;
import com.huawei.nglct.nemgr.necommon.workmode.TEWorkModeMgr;
import com.huawei.nglct.util.device.port.TEVirtualPortUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.gnlcfg.frame.common.TEGenCfgCommon;
import com.huawei.trans.gnlcfg.frame.pnp.boardmgr.TEPNPBDCfgDataMgr;
import com.huawei.trans.gnlcfg.fservice.workmode.TEGetBoardMode;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * 实现ddep的getPfmMonObjIDs接口功能
 *
 */
public class TEPfmCommonBean extends TENEExplorerBean {
    /**
     * 槽位
     */
    private int slotid = -1;
    /**
     * Board type of the parsed slot, looked up in getCpType; stays -1 until a slot ID has been
     * parsed successfully, and most filters compare it against specific board type numbers.
     */
    private int cpType = -1;
    /**
     * 槽位
     */
    private int slotID = -1;

    /**
     * 请求类型
     */
    private int queryType = -1;

    /**
     * Cache for getPathWorkMode: a key holding just the port number marks that the port has been
     * queried, and keys of the form "port_path" hold the payload type returned for each path.
     */
    private HashMap<String, String> pathworkmode = new HashMap<String, String>();

    /**
     * WDM_OTN模式
     */
    public static final String WDM_OTNMode = "WDM_OTN";

    /**
     * WDM_SDH模式
     */
    public static final String WDM_SDHMode = "WDM_SDH";

    /**
     * Declared alongside the two WDM mode names but not read anywhere in this class.
     */
    public static final String WDM_NONE = "WDM_NONE";

    /**
     * FEC_BEF_COR_ER
     */
    public static final int FEC_BEF_COR_ER = 252;

    /**
     * FEC_AFT_COR_ER
     */
    public static final int FEC_AFT_COR_ER = 253;

    /**
     * ODU1汇聚工作模式
     */
    public static final String ODU1_CONVERGENCE = "260";

    /**
     * STM-1业务类型，1个VC4
     */
    private static final String SERVICE_TYPE_STM1 = "769";

    /**
     * STM-4业务类型，4个VC4
     */
    private static final String SERVICE_TYPE_STM4 = "770";

    /**
     * STM-16业务类型
     */
    private static final String SERVICE_TYPE_STM16 = "771";

    /**
     * Board mode value compared with the cached board mode; in this mode OCH function blocks are
     * dropped and VC4 paths on ports 1 and 2 are limited by service type.
     */
    private static final int SDH_MODE = 0xAD;

    /**
     * Board mode value in which VC4 function blocks are dropped for ports 1 and 2, and VC4 paths
     * on ports 201 and 202 are limited by service type.
     */
    private static final int SDH_WDM_MODE = 0xAC;

    /**
     * 功能块：SPI，需要根据单板工作模式判断过滤
     */
    private static final int FB_SPI = 1;

    /**
     * 功能块：RS，需要根据单板工作模式判断过滤
     */
    private static final int FB_RS = 2;

    /**
     * 功能块：MS，需要根据单板工作模式判断过滤
     */
    private static final int FB_MS = 3;

    /**
     * 功能块：VC4，需要根据单板工作模式判断过滤
     */
    private static final int FB_VC4 = 4;

    /**
     * 功能块：PPI，需要根据单板工作模式判断过滤
     */
    private static final int FB_PPI = 5;

    /**
     * 功能块:OCH
     */
    public static final int FB_OCH = 0xC;

    /**
     * Per-request cache of the board mode, keyed "cpType-slotID" (for example "1622-3"), so
     * TEGetBoardMode is asked at most once per slot while filtering many objects.
     */
    private HashMap<String, Integer> tspBoardMode = new HashMap<String, Integer>();

    /**
     * Per-request cache of the service type from TEGetBoardMode.getTSPServiceType, under the same
     * "cpType-slotID" key as tspBoardMode.
     */
    private HashMap<String, String> serviceTypeMap = new HashMap<String, String>();

    /**
     * Board types whose objects filtePortList also filters by the function-block list for the
     * port, path and board mode; only 1620 is added.
     */
    private static final List<Integer> NEED_FILTER_BYBOARDMODE = new ArrayList<Integer>();

    static {
        NEED_FILTER_BYBOARDMODE.add(1620);
    }

    /**
     * 各ddep接口的回调方法
     * 
     * @param neId
     *            网元ID
     * @param subFunc
     *            功能号
     * @param inputData
     *            输入
     * @param memeryData
     *            暂时没用到
     * @param account
     *            帐号信息
     * @param clientIP
     *            客户端的IP
     * @return 返回结果
     */
    @Override
    public Datainterface performBussinessProcess(int neId, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String account, String clientIP) {
        // Every helper reads neid, so it must be set before getCpType, which uses it to look up
        // the board type.
        this.neid = neId; // 此行代码必备
        getCpType(inputData);
        Datainterface output = null;

        // Any sub-function code other than the three handled here leaves output null, and null is
        // returned.
        if (subFunc.getCode() == 2101281) {

            output = getPfmMonObjIDs();
        } else if (subFunc.getCode() == 2101283) {

            output = getCpSupportEvents();
        }
        // 2101284
        else if (subFunc.getCode() == 2101284) {

            // Event-type query is delegated with the slot and query type that getCpType parsed; an
            // unparsed value is passed as -1.
            output = com.huawei.nglct.nelist.model.TEPfmUtility.getCpSupportEventType(neId, slotid, queryType);
        }

        return output;
    }

    private void getCpType(Datainterface inputData) {
        // Only the first row of the input is read; parameter names are matched case-insensitively
        // and unknown names are ignored.
        RowParams rowParams = inputData.getBussinessParams().getRowParams(0);
        Param[] params = rowParams.getParam();
        for (int i = 0, size = params.length; i < size; i++) {
            if (params[i].getName().equalsIgnoreCase("slotID")) {
                try {
                    slotID = Integer.parseInt(params[i].getValue()); // 获得槽位号
                    this.slotid = slotID;
                    // Board type is looked up right after the slot parses; a non-numeric slotID
                    // logs the error and leaves slotID, slotid and cpType unchanged.
                    this.cpType = TEConfigurationDataMgr.getInstance().getBoardType(neid, this.slotid);
                } catch (NumberFormatException nfe) {
                    TELogFactory.getNormalLogger().error("Get slotid fail:\n", nfe);
                }

            } else if (params[i].getName().equalsIgnoreCase("queryType")) {
                try {
                    // A non-numeric queryType is logged and the field keeps its earlier value.
                    this.queryType = Integer.parseInt(params[i].getValue()); // 获得请求类型
                } catch (NumberFormatException nfe) {
                    TELogFactory.getNormalLogger().error("Get queryType fail:\n", nfe);
                }
            }

        }
    }

    /**
     * 功能描述：获取单板的性能监视对象id列表 返回值说明：性能id列表
     */
    private Datainterface getPfmMonObjIDs() {
        Datainterface output = new Datainterface(); // 最后返回的对象
        output.setBussinessParams(new BussinessParams());

        // With no model for the slot, the reply carries no rows, only the error message for code
        // 0.
        TEPerformModel model = com.huawei.nglct.nelist.model.TEPfmUtility.getPfmModel(this.neid, this.slotid);

        if (null == model) {
            TELogFactory.getNormalLogger().error("get perform model failed! slotid is " + this.slotid);

            output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(this.neid, 0));

            return output;
        }
        // New plug-and-play boards skip the dynamic-port, port-type and port-mode steps and later
        // bypass filFunblock.
        boolean isPnPBoard = TEPNPBDCfgDataMgr.getInstance().isNewPNP2Board(cpType);
        ArrayList<TEPfmMonObjID> monObjIDList = model.getPfmMonObjIDList(this.slotid, true); // 获取字典表中的数据

        if (!isPnPBoard) {
            // Filters run before sorting because queryPortType removes re-typed objects and
            // appends them at the end of the list.
            filterDynPort(this.neid, this.cpType, this.slotID, monObjIDList);
            queryPortType(this.cpType, monObjIDList);
        }

        // Sorts by the natural ordering of TEPfmMonObjID, so re-typed entries return to their
        // ordered position.
        Collections.sort(monObjIDList);

        if (!isPnPBoard && TEWorkModeMgr.getInstance().isSupportPortMode(cpType)) {
            // Runs before the row loop, where filFunblock reads per-port work modes through
            // getWorkModeByPort on the same cache.
            TEAlarmAdapterCache.getInstatce().queryPortModeByBoard(neid, slotID);
        }

        filterB1LTXPort(neid, slotID, monObjIDList);

        RowParams rowParams = null;
        TEPfmMonObjID moeo = null;
        // Each remaining object becomes one row whose params are the object's own toRowParams
        // output, in list order.
        for (int i = 0, size = monObjIDList.size(); i < size; i++) {
            moeo = monObjIDList.get(i);
            // Keeps the object when the board is plug-and-play, when the board type is 1620, or
            // when filFunblock accepts it; for plug-and-play boards filFunblock is never called.
            if (!((isPnPBoard || this.filFunblock(moeo) || this.cpType == Integer.valueOf(1620)))) {
                continue;
            }
            // 过滤2P20PA单板的特殊端口
            if (isFilterTSPPort(moeo)) {
                continue;
            }
            rowParams = new RowParams();
            Param[] params = moeo.toRowParams(); // 获取ID信息，Param[]
            for (int j = 0, len = params.length; j < len; j++) { // 遍历每个param，添加ID信息
                rowParams.addParam(params[j]);
            }

            output.getBussinessParams().addRowParams(rowParams);
        }

        output.setErrorMessage(new ErrorMessage());
        // The error message for code 0 is attached even when no rows were produced.
        output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(this.neid, 0));
        // Clearing the per-request caches makes the next call query board mode, service type and
        // path payload types from the NE again.
        tspBoardMode.clear();
        serviceTypeMap.clear();
        pathworkmode.clear();
        return output;
    }

    /**
     * For board types 4328 and 4494 in board mode 188, drops every monitoring object on port 1;
     * other boards or modes leave the list untouched.
     */
    private void filterB1LTXPort(int neId, int slotId, List<TEPfmMonObjID> monObjIDList) {
        boolean isSupportGray = (this.cpType == 4328 || this.cpType == 4494);
        if (isSupportGray && 188 == TEGetBoardMode.getBoardMode(neId, slotId)) {
            // Walks backwards so removing index i does not shift entries that are still to be
            // checked.
            for (int i = monObjIDList.size() - 1; i >= 0; i--) {
                if (monObjIDList.get(i) == null) {
                    continue;
                }
                if (monObjIDList.get(i).getPortID() == 1) {
                    monObjIDList.remove(i);
                }
            }
        }
    }

    /**
     * 
     * 功能描述：过滤2P20掉端口201,202,01,02 返回值说明：bool
     */
    private boolean isFilterTSPPort(TEPfmMonObjID moeo) {
        // Returns true, meaning drop, only for board type 1622 on ports 201, 202, 1 or 2 when
        // filterDynVc4Num reports the VC4 path out of range; for example, STM-1 service, port 201,
        // VC4 path 2.
        List<Integer> fileterPortsList = new ArrayList<Integer>(Arrays.asList(201, 202, 1, 2));
        if (Integer.valueOf(1622) == this.cpType && fileterPortsList.contains(moeo.getPortID()) && !filterDynVc4Num(moeo)) {
            return true;
        }
        return false;
    }

    /**
     * Returns false to drop an object: board mode 0 keeps all, SDH_WDM_MODE drops FB_VC4 and
     * SDH_MODE drops FB_OCH; the board mode is fetched once and then read from tspBoardMode.
     */
    private boolean filteFBByBoardMode(TEPfmMonObjID pfmMonObjID) {
        int boardMode = 0;
        if (!tspBoardMode.containsKey(this.cpType + "-" + this.slotID)) {
            boardMode = TEGetBoardMode.getBoardMode(this.neid, this.slotID);
            if (!tspBoardMode.containsKey(this.cpType + "-" + this.slotID)) {
                tspBoardMode.put(this.cpType + "-" + this.slotID, boardMode);
            }
        }
        boardMode = tspBoardMode.get(this.cpType + "-" + this.slotID);

        if (0 == boardMode) {
            return true;
        }

        if (SDH_WDM_MODE == boardMode && pfmMonObjID.m_usFBType == FB_VC4) {
            return false;
        }
        if (SDH_MODE == boardMode && pfmMonObjID.m_usFBType == FB_OCH) {
            return false;
        }

        return true;
    }

    /**
     * Removes objects on dynamic ports not yet created on the slot and virtual SDH paths past the
     * VC4 count, then always applies the board-mode port filter and the E1 path filter.
     */
    private void filterDynPort(int neID, int cpType, int slotID, ArrayList<TEPfmMonObjID> monObjIDList) {
        TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();

        if (mgr.isDynPortBoardType(neID, cpType)) {
            ArrayList<Integer> dynPortList = mgr.getSupportedDynPortList(neID, cpType); // portid 逻辑端口
            // What remains is ports the board type supports but the slot has not configured; for
            // example, supported [1, 2, 3] minus configured [1] leaves [2, 3].
            dynPortList.removeAll(mgr.getLogicPortList(neID, slotID));

            List<Integer> v_sdh_ports = new ArrayList<Integer>();
            if (TEVirtualPortUtil.isMSOTNBoard(cpType)) {
                v_sdh_ports.addAll(TEVirtualPortUtil.getVPortsByDomain(cpType, 1)); // 虚拟端口
            }

            TEPfmMonObjID moeo = null;
            for (int i = monObjIDList.size() - 1; i >= 0; i--) {
                moeo = monObjIDList.get(i); // 性能对象
                // 判断虚拟SDH端口 Path范围 1~n
                if (v_sdh_ports.contains(moeo.getPortID()) && (moeo.getPathID() > TEVirtualPortUtil.getVC4NumByVSDHPortLevel(neID, slotID, moeo.getPortID()))) { // Path范围1~n
                    monObjIDList.remove(i);
                } else {
                    for (int m = 0, size = dynPortList.size(); m < size; m++) {
                        if (moeo.m_usPortID == dynPortList.get(m)) {
                            monObjIDList.remove(i);
                            break;
                        }
                    }
                }
            }

        }

        // remove the ports and function blocks which are not supported at the current board mode
        this.filtePortList(neID, cpType, slotID, monObjIDList);

        // remove path by valid E1
        TEPfmUtility.filterIFBoardPathByE1Num(neID, cpType, slotID, monObjIDList);

    }

    /**
     * Keeps only objects whose ports are valid in the slot's current board mode; port 0 is never
     * removed by the port checks.
     */
    private void filtePortList(int neid, int bdType, int slotID, List<TEPfmMonObjID> monObjIDList) {
        TECircuitPackDescription cpDesc = TECircuitPackDescription.getInstance();
        int boardMode = TEGetBoardMode.getBoardMode(neid, slotID);
        // A board mode of 0 on a board type without SYNC support means no port filtering.
        if (boardMode == 0 && !cpDesc.isCPSupportSYNC(bdType)) {
            return;
        }

        TEPortParaRecord portPara = null;

        List<Integer> nowList = new ArrayList<Integer>();
        TEConfigurationDataMgr cfgMgr = TEConfigurationDataMgr.getInstance();

        List<TEPortProperty> boardPortPropertyList = cfgMgr.getBoardPortPropertyList(neid, bdType);
        int portNo = -1;
        TEPortProperty portproperty = null;
        boolean isSuppportSDHSpecialProcess = TESpecialAttrMgr.getInstance().isCPSupport(neid, slotID, "TE_FUNC_CFG_PATH_GRAPH",
                "PORT_ATTR_PATH_GRAPH_PORTTYPE_SPECIALHANDLE");
        for (int i = 0, size = boardPortPropertyList.size(); i < size; i++) {
            portproperty = boardPortPropertyList.get(i);
            portNo = portproperty.getPortNo();

            portPara = cfgMgr.getPortParaRecord(neid, bdType, portNo);

            // A port record with no board-mode list is valid in every mode; a port without a
            // record is kept only through the special-handling rule for ports 1 and 2.
            if (portPara != null && portPara.boardModeList == null) {
                nowList.add(portNo);
            } else if (isSuppportSDHSpecialProcess && (portNo == 1 || portNo == 2)) {
                // 支持特殊处理时，端口1、2始终保留
                nowList.add(portNo);
            } else if (portPara != null && portPara.boardModeList.contains(boardMode)) {
                // Example: board mode 0xAD and a record listing only 0xAC leaves that port out of
                // nowList, so its objects are removed below.
                nowList.add(portNo);
            }
        }

        if (null != monObjIDList) {
            TEPfmMonObjID moeo = null;
            for (int i = monObjIDList.size() - 1; i >= 0; i--) {
                moeo = monObjIDList.get(i);
                // With a port property list, any nonzero port missing from nowList is removed.
                if (!boardPortPropertyList.isEmpty() && moeo.m_usPortID != 0 && !nowList.contains(moeo.m_usPortID)) {
                    monObjIDList.remove(i);
                    continue;
                } else if ((boardPortPropertyList.isEmpty() && moeo.m_usPortID != 0)) {
                    // boardPortPropertyList为空时，按端口参数中的工作模式列表过滤
                    portPara = cfgMgr.getPortParaRecord(neid, bdType, moeo.m_usPortID);
                    // Without a port property list, an object is dropped only when its port record
                    // has a mode list that lacks the current mode; a missing record or list keeps
                    // it.
                    if ((portPara != null) && (portPara.boardModeList != null) && !portPara.boardModeList.contains(boardMode)) {
                        monObjIDList.remove(i);
                        continue;
                    }
                }
                // For board type 1620, the object must also have a function-block type in the list
                // for its port, path and mode; a null list keeps it.
                if (NEED_FILTER_BYBOARDMODE.contains(bdType)) {
                    List<Integer> fbList = TEAlarmAdapterCache.getInstatce().getDynPortFbList(bdType, moeo.m_usPortID, moeo.m_usPathID,
                            String.valueOf(boardMode));
                    if (fbList != null && !fbList.contains(moeo.getFBType())) {
                        monObjIDList.remove(i);
                    }

                }

            }
        }
    }

    /**
     * Returns true to keep an object; checks run in order: board type 1622 ports 1 and 2 by board
     * mode, port work-mode function blocks, ports 201 to 208 outside ODU1 convergence, then
     * dynamic-port function blocks.
     */
    private boolean filFunblock(TEPfmMonObjID monobjid) {
        int funid = monobjid.m_usFBType;

        // 2P20PA单板端口1、2按单板工作模式过滤
        if (Integer.valueOf(1622) == this.cpType && (monobjid.getPortID() == 1 || monobjid.getPortID() == 2)) {
            return filteFBByBoardMode(monobjid);
        }

        TEAlarmAdapterCache instace = TEAlarmAdapterCache.getInstatce();
        if (TEWorkModeMgr.getInstance().isSupportPortMode(this.cpType)) {
            //получение режима порта
            String boardMode = TEAlarmAdapterCache.getInstatce().getWorkModeByPort(neid, this.slotID, monobjid.m_usPortID);
            // An unknown or empty port mode skips the function-block check, so the object is not
            // dropped here.
            if (null != boardMode && !boardMode.equals("")) {
                List<Integer> fbTypeList = TEAlarmAdapterCache.getInstatce().getPortWorkModeFBTypeList(this.cpType, monobjid.m_usPortID,
                        monobjid.m_usPathID, boardMode);
                if (fbTypeList != null && !fbTypeList.contains(monobjid.m_usFBType)) {
                    return false;
                }
            }
            // 非ODU1汇聚模式时过滤端口201~208
            int portID = monobjid.m_usPortID;
            boolean isSupportFEC_AFT = ((Integer.valueOf(2557) == this.cpType) || TESpecialAttrMgr
                    .getInstance().isCPSupport(neid, slotID, "TE_FUNC_CFG_WDM_UNIT", "ATTR_OTN_ODU1_ALARMQUERY"));
            // A null port mode never drops ports 201 to 208; any other mode except
            // ODU1_CONVERGENCE does, for board type 2557 or when the attribute is set.
            if (isSupportFEC_AFT && null != boardMode && !boardMode.equals(ODU1_CONVERGENCE) && (portID >= 201 && portID <=208) ) {
                return false;
            } 
        }
        // 动态端口：先匹配固定FB，再按通道业务类型获取FBlist过滤
        if (instace.getDynPort(this.cpType, monobjid.m_usPortID)) {
            // A fixed function block matches first and keeps the object without asking the NE for
            // the path payload type.
            ArrayList<Integer> fixfbList = instace.getPortFixMode(this.cpType, monobjid.m_usPortID, monobjid.m_usPathID);
            // 先匹配固定FB
            if (fixfbList != null && fixfbList.contains(funid)) {
                return true;
            } else {
                // Without the service-type attribute on this path, a dynamic port with no fixed
                // match falls through to the final true.
                if (TEGenCfgCommon.isSupportAttr(neid, monobjid.m_usSlotID, monobjid.m_usPortID, monobjid.m_usPathID, "W32PORT_ATTR_ST_SERVICETYPE")) {
                    String pathworkmode = getPathWorkMode(monobjid.m_usSlotID, monobjid.m_usPortID, monobjid.m_usPathID);
                    List<Integer> fbList = instace.getDynPortFbList(this.cpType, monobjid.m_usPortID, monobjid.m_usPathID, pathworkmode);
                    // The payload type from getPathWorkMode selects the allowed function blocks; a
                    // null list or an unlisted block drops the object.
                    return fbList != null && fbList.contains(funid);
                }
            }
        }
        return true;
    }

    /**
     * Returns false when a VC4 path number exceeds the VC4 count of the service type: STM-1 allows
     * path 1 and STM-4 paths 1 to 4; other service types or board mode 0 return true.
     */
    private boolean filterDynVc4Num(TEPfmMonObjID monObjID) {
        int boardMode = 0;

        String serviceType = "0";
        if (!tspBoardMode.containsKey(this.cpType + "-" + this.slotID)) {
            boardMode = TEGetBoardMode.getBoardMode(this.neid, this.slotID);
            tspBoardMode.put(this.cpType + "-" + this.slotID, boardMode);
        }
        boardMode = tspBoardMode.get(this.cpType + "-" + this.slotID);

        if (0 != boardMode) {
            if (!serviceTypeMap.containsKey(this.cpType + "-" + this.slotID)) {
                // Service type depends on the board mode just cached, so it is fetched once per
                // slot and reused for every object.
                serviceType = TEGetBoardMode.getTSPServiceType(this.neid, this.slotID, tspBoardMode.get(this.cpType + "-" + this.slotID));
                serviceTypeMap.put(this.cpType + "-" + this.slotID, serviceType);
            }

            serviceType = serviceTypeMap.get(this.cpType + "-" + this.slotID);

            if (SDH_WDM_MODE == boardMode) {
                // In SDH_WDM_MODE the limit applies to ports 201 and 202; for example STM-4 with
                // VC4 path 5 on port 202 returns false.
                if (monObjID.m_usFBType == FB_VC4 && serviceType.equals(SERVICE_TYPE_STM1) && (monObjID.getPortID() == 201 || monObjID.getPortID() == 202)
                        && monObjID.getPathID() > 1) {
                    return false;
                } else if (serviceType.equals(SERVICE_TYPE_STM4) && monObjID.m_usFBType == FB_VC4 && (monObjID.getPortID() == 201 || monObjID.getPortID() == 202)
                        && monObjID.getPathID() > 4) {
                    return false;
                }
            } else if (SDH_MODE == boardMode) {
                // In SDH_MODE the same path limits apply to ports 1 and 2 instead.
                if ((monObjID.getPortID() == 1) || (monObjID.getPortID() == 2)) {
                    if (serviceType.equals(SERVICE_TYPE_STM1) && monObjID.m_usFBType == FB_VC4 && monObjID.getPathID() > 1) {
                        return false;
                    } else if (serviceType.equals(SERVICE_TYPE_STM4) && monObjID.m_usFBType == FB_VC4 && monObjID.getPathID() > 4) {
                        return false;
                    }
                }
            }
        }

        return true;
    }

    /** 获取TSPort子端口service type */
    private String getPathWorkMode(int slotID, int port, int path) {
        String workMode = "";
        Operation operation = null;
        Input input = null;
        Output[] output = null;
        Part part = null;
        // 获取TSPORT接口业务类型
        if (!pathworkmode.containsKey(String.valueOf(port))) {
            // The port marker is stored before the command is sent, so a failed query is not
            // repeated for that port within the request.
            pathworkmode.put(String.valueOf(port), "");
            operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_PAYLOADTYPE");
            input = operation.getInput();
            part = input.getPart("slotid");
            part.setValue(String.valueOf(slotID));
            part = input.getPart("port");
            part.setValue(String.valueOf(port));
            part = input.getPart("path");
            part.setValue(String.valueOf(path));
            ArrayList<Operation> operationList = new ArrayList<Operation>();
            operationList.add(operation);
            // One command for the requested path; the reply can carry several outputs, each with
            // its own path value, and every one is cached.
            int resualt = TENECommMgr.getInstance().sendCommand(neid, operationList, TIME_OUT).retCode;

            if (resualt == 0) {
                output = operationList.get(0).getOutput();
                Part[] parts = null;
                for (int j = 0; j < output.length; j++) {
                    // Only outputs whose first fault code is "0" are read.
                    if (String.valueOf(0).equals(output[j].getFault(0).getCode())) {
                        parts = output[j].getPart();
                        String name = "";
                        String pathid = "";
                        String payloadType = "";
                        for (int i = 0, len = parts.length; i < len; i++) {
                            // Port Attr Payload Type
                            part = parts[i];
                            name = part.getName();
                            if (name.equalsIgnoreCase("W32PORT_ATTR_ST_SERVICETYPE")) {
                                // The numeric service-type value is turned into a payload type
                                // name by QueryWDMMode.getPayloadType.
                                payloadType = QueryWDMMode.getPayloadType(Integer.parseInt(part.getValue()));
                            } else if (name.equalsIgnoreCase("path")) {
                                pathid = part.getValue();
                            }
                        }
                        if (pathid.equals(String.valueOf(path))) {
                            workMode = payloadType;
                        }
                        // Each successful output is cached under "port_path", so later paths of
                        // the same port are answered from the map without another command.
                        pathworkmode.put(port + "_" + pathid, payloadType);
                    }
                }
            }

        } else {
            // A path that the earlier reply did not include has no entry and yields an empty
            // string.
            if (null != pathworkmode.get(port + "_" + path)) {
                workMode = String.valueOf(pathworkmode.get(port + "_" + path));
            }
        }
        return workMode;
    }

    /**
     * 功能描述：获取单板支持的事件
     */
    private Datainterface getCpSupportEvents() {
        Datainterface output = new Datainterface(); // 最后返回的对象
        output.setBussinessParams(new BussinessParams());

        TEPerformModel model = com.huawei.nglct.nelist.model.TEPfmUtility.getPfmModel(this.neid, this.slotid);

        if (null != model) {
            // Event function-block data for the slot is refreshed before the event list is read.
            model.updateCpEventFBMap(this.slotid);

            ArrayList<Integer> upEventTypes = model.getEventList();
            RowParams rowParams = null;
            TEPfmBsEvent event = null;
            Integer tmp = null;
            for (int i = 0, size = upEventTypes.size(); i < size; i++) {
                rowParams = new RowParams();
                tmp = upEventTypes.get(i);
                event = model.getPfmBsEvent(tmp);

                if (null != event) {

                    TENE neObj = TENEListMgr.getInstance().getNE(neid);
                    // 网元不支持时，不返回FEC_BEF_COR_ER/FEC_AFT_COR_ER事件
                    boolean isSupportFEC = (neObj == null || neObj.getNEType() != 67 && !TESpecialAttrMgr.getInstance().isNESupport(neid,
                            "TE_FUNC_GET_PERFDATA", "PER_ATTR_NOTSUPPORT_FEC_BEFAFT"));
                    // Events 252 and 253 are left out only when FEC is unsupported; other events
                    // are always sent.
                    if (!isSupportFEC && (event.m_usEventID == FEC_BEF_COR_ER || event.m_usEventID == FEC_AFT_COR_ER)) {
                        continue;
                    }
                    rowParams.addParam("peid", String.valueOf(event.m_usEventID));

                    // Thresholds are cast to long before formatting, so fractional parts are cut
                    // off; for example 12.7 is sent as "12".
                    rowParams.addParam("m_dMinThr15mLow", String.valueOf((long) event.m_dMinThr15mLow));
                    rowParams.addParam("m_dMaxThr15mLow", String.valueOf((long) event.m_dMaxThr15mLow));
                    rowParams.addParam("m_dMinThr15mHigh", String.valueOf((long) event.m_dMinThr15mHigh));
                    rowParams.addParam("m_dMaxThr15mHigh", String.valueOf((long) event.m_dMaxThr15mHigh));
                    rowParams.addParam("m_dMinThr24h", String.valueOf((long) event.m_dMinThr24h));
                    rowParams.addParam("m_dMaxThr24h", String.valueOf((long) event.m_dMaxThr24h));
                    rowParams.addParam("m_dDefThr15mLow", String.valueOf((long) event.m_dDefThr15mLow));
                    rowParams.addParam("m_dDefThr15mHigh", String.valueOf((long) event.m_dDefThr15mHigh));
                    rowParams.addParam("m_dDefThr24h", String.valueOf((long) event.m_dDefThr24h));

                    output.getBussinessParams().addRowParams(rowParams);

                }
            }
        } else {
            TELogFactory.getNormalLogger().error("get perform model failed! slotid is " + this.slotid);
        }

        output.setErrorMessage(new ErrorMessage());
        output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(this.neid, 0));

        return output;
    }
    // 查询端口类型，7为客户侧彩光，8为线路侧彩光
    private void queryPortType(int cpType, ArrayList<TEPfmMonObjID> monObjIDList) {
        final int CLIENT_SIDE_COLOR_OPTICAL_PORT = 7;
        final int LINE_SIDE_COLOR_OPTICAL_PORT = 8;
        Operation operation = null;
        try {
            operationList = new ArrayList<Operation>();
            operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_PORT");
            Input input = operation.getInput();
            ArrayList<TEPfmMonObjID> tempList = new ArrayList<TEPfmMonObjID>();
            TEPfmMonObjID moeo = null;
            int m = monObjIDList.size();
            for (int i = 0; i < m; i++) {
                moeo = monObjIDList.get(i);
                if (255 == (moeo.m_usFBType)) {
                    // Slot and port are set on one shared operation and a copy is added per
                    // object, so each queued operation keeps that object's values.
                    input.setPartValue("slotID", String.valueOf(moeo.m_usSlotID));
                    input.setPartValue("portID", String.valueOf(moeo.m_usPortID));

                    // The object clone and the operation copy are appended together, so index k in
                    // tempList matches index k in operationList.
                    tempList.add((TEPfmMonObjID) moeo.clone());
                    operationList.add(TENEExplorerBean.cloneOperation(operation));
                }
            }
            // With no type-255 objects no command is sent.
            if (operationList.size() == 0) {
                return;
            }
            Output output;
            int result = sendMessage(neid);
            // Replies are read when the send result is 0 or 1; other results leave the list
            // unchanged.
            if (0 == result || 1 == result) {
                int n = operationList.size();
                for (int j = 0; j < n; j++) {
                    operation = (Operation) operationList.get(j);
                    output = operation.getOutput(0);
                    if (output.getFault(0).getCode().equals("0")) {
                        int portId = Integer.parseInt(output.getPartValue("portID"));
                        int portType = Integer.parseInt(output.getPartValue("portType"));
                        int t = tempList.size();
                        for (int k = 0; k < t; k++) {
                            moeo = tempList.get(k);
                            // Reply j belongs to clone j (both lists are filled in step). The clone
                            // replaces the original in the list and gets FB_OCH when the port type
                            // is 7 or 8, and 200 otherwise.
                            if (k == j && moeo.m_usPortID == portId) {
                                if (monObjIDList.contains(moeo)) {
                                    // contains and remove compare by equals, so the list entry
                                    // equal to the clone is removed before the clone's
                                    // function-block type changes.
                                    monObjIDList.remove(moeo);
                                }
                                if (CLIENT_SIDE_COLOR_OPTICAL_PORT == portType || LINE_SIDE_COLOR_OPTICAL_PORT == portType) {
                                    // 指定功能块
                                    moeo.m_usFBType = FB_OCH;
                                } else {
                                    moeo.m_usFBType = 200; // 非彩光端口
                                }
                                // After the type change, any entry equal to the updated clone is
                                // removed too, so the appended clone is not listed twice.
                                if (monObjIDList.contains(moeo)) {
                                    monObjIDList.remove(moeo);
                                }
                                monObjIDList.add(moeo);
                                break;
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
            TELogFactory.getNormalLogger().error("[TEQueryFBBean] queryPortType fail!", ex);
        }
    }

    @Override
    public boolean isNeedOperationlog() {
        // Queries from this bean are reported as not needing an operation log entry.
        return false;
    }
}
