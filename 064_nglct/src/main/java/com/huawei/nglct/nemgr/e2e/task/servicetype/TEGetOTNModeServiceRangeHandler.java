/*
 * Answers a request for the service types that ports support under each of their work modes,
 * filling one response entry per port and path with a list of mode and service-range pairs.
 * handleRequestImpl checks the first port index's extra attributes for a name/value pair that sets
 * the dt flag. When it is set, the requested ports are replaced by every port of every supporting
 * board on the listed NEs. The ports are turned into range keys, grouped by NE, filtered to boards
 * whose adapter supports service types, and their board modes are loaded into a per-handler cache;
 * each key is then expanded into port, path and mode entries. Service types come from the
 * value-range rules of the service-type attribute, matched on board type, NE version, port, path,
 * board mode, port mode and logical port type, or else from the board's full supported list.
 * Per-board errors are appended to the response while processing continues, and the result code is
 * replaced by a global code only when nothing was returned.
 */
package com.huawei.nglct.nemgr.e2e.task.servicetype;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.core.util.errinfo.ErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_common.QAsnPortIndex;
import com.huawei.network.qasn.m_q_common.QAsnPortIndexList;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnGetOTNModeServiceRangeReq;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnGetOTNModeServiceRangeRsp;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnOTNPathModeServiceRange;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnOTNPathModeServiceRangeList;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnOTNPathServiceRange;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnOTNPathServiceRangeList;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnOTNPortModeServiceRange;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnOTNPortModeServiceRangeList;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler;
import com.huawei.nglct.gencfg.frame.attrvaluernge.BoardModeCondition;
import com.huawei.nglct.gencfg.frame.attrvaluernge.ConditionInterface;
import com.huawei.nglct.gencfg.frame.attrvaluernge.MatchData;
import com.huawei.nglct.gencfg.frame.attrvaluernge.PortModeCondition;
import com.huawei.nglct.gencfg.frame.attrvaluernge.PortTypeCondition;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEPort;
import com.huawei.nglct.nelist.model.TEQueryPortForDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.neadapter.TENEFuntionAdapterMgr;
import com.huawei.nglct.nemgr.neadapter.functionadapter.WDMServiceTypeListAdapterIF;
import com.huawei.nglct.nemgr.neadapter.functionadapter.WDMSrvRangeKey;
import com.huawei.nglct.nemgr.necommon.workmode.QueryWDMMode;
import com.huawei.nglct.nemgr.necommon.workmode.TEWorkModeMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.trans.gnlcfg.frame.attrdes.valuerange.AttrValueRangeConditions;
import com.huawei.trans.gnlcfg.frame.attrdes.valuerange.TEGnlAttrRangeMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgPortAttribute;
import com.huawei.trans.gnlcfg.service.TEGnlAttrMgr;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import net.quarania.fstru.FStruct;

import org.eclipse.collections.impl.list.mutable.primitive.IntArrayList;
import org.eclipse.collections.impl.map.mutable.primitive.IntObjectHashMap;
import org.slf4j.Logger;

/**
 * Holds two pieces of per-instance state: the dt flag, set at the start of each request and read
 * while building modes, and boardModeMap, a cache of board mode by NE ID and then slot ID. Nothing
 * in this class clears the cache, so on an instance that serves several requests, modes cached
 * earlier are reused.
 */
public class TEGetOTNModeServiceRangeHandler extends TEWNEMgrHandler {
    /**
     * Sentinel for "no mode". getBoardMode turns a stored 0 into this value, getServiceType leaves
     * out the portmode parameter when given it, and constructWorkMode returns it for board types
     * it does not list.
     */
    public static final int WORKMODE_DEFAULT = -1;

    /**
     * Work mode that constructWorkMode reports for the first group of board types it lists, used
     * when a board has no board mode or no port-mode support.
     */
    public static final int PORT_MODE_T_ODU2_NOCROSS = 512;

    /**
     * Work mode that constructWorkMode reports for the single board type 3403.
     */
    public static final int PORT_MODE_T_ODU4_NOCROSS = 514;

    /**
     * Attribute key under which the value-range rules for service types are looked up, both for
     * condition sets and for the resulting ranges.
     */
    protected static final String ATTR_SERVICETYPE = "W32PORT_ATTR_ST_SERVICETYPE";

    private static final Logger LOGGER = TELogFactory.getNormalLogger();

    /**
     * Name half of the extra-attribute pair that turns on the dt flag; both name and value must
     * match exactly, with case-sensitive comparison.
     */
    private static final String GET_SERVICE_TYPE_RANGE_BY_NE_ID_NAME = "GET_SERVICE_TYPE_RANGE_BY_NE_ID";

    private static final String GET_SERVICE_TYPE_RANGE_BY_NE_ID_VALUE = "YES";

    /**
     * Fixed value passed as the crossmode match parameter in getServiceType;
     * getPortModeServiceType does not add a crossmode parameter.
     */
    private static final int CROSS_MODE = 6;

    /**
     * if is dt
     */
    private boolean isDt;

    /**
     * this ne boardMode
     */
    private Map<Integer, Map<Integer, Integer>> boardModeMap = new Hashtable<>();

    /**
     * <br>功能简述: 获取端口各模式支持的业务类型范围
     *
     * @param qReq qReq
     * @param qRsp qRsp
     * @param tm  tm
     * @return 返回结果码
     */
    @Override
    public int handleRequestImpl(FStruct qReq, FStruct qRsp, TaskMgr tm) {
        // Sets result to 0 first, so any later error only needs to overwrite it with 1. An empty
        // or null port list returns here before portModeServiceRangeList is assigned.
        QAsnGetOTNModeServiceRangeReq req = (QAsnGetOTNModeServiceRangeReq) qReq;
        QAsnGetOTNModeServiceRangeRsp rsp = (QAsnGetOTNModeServiceRangeRsp) qRsp;

        rsp.errInfo.result = 0;
        final long globalTimeBegin = System.currentTimeMillis();
        if (LOGGER.isInfoEnabled()) {
            LOGGER.info("Start TEGetOTNModeServiceRangeHandler, start time " + globalTimeBegin);
        }
        QAsnPortIndexList portIndexList = req.portList;
        if (null == portIndexList || portIndexList.isEmpty()) {
            rsp.errInfo.result = 0;
            return 0;
        }
        QAsnNVSList poExAttrList = ((QAsnPortIndex) portIndexList.get(0)).poExAttrList;

        // isDt is an instance field read later by gainPortModeServiceType, so it must be set
        // before the per-port loop. Only the first port index's extra attributes decide it for the
        // whole request.
        isDt = checkIsDt(poExAttrList);
        if (isDt) {
            if (LOGGER.isInfoEnabled()) {
                LOGGER.info("dt: " + isDt);
            }
            // In dt mode only the NE and ONE IDs of the requested entries matter; their shelf,
            // slot and port are discarded in favour of every supporting port on each NE.
            portIndexList = parsePortId(portIndexList);
        }

        List<WDMSrvRangeKey> srvRangeKeyList = constructKeyList(portIndexList);
        IntObjectHashMap<List<WDMSrvRangeKey>> rangeKeyMap = getRangeKeyMap(srvRangeKeyList);
        // NE order comes from the hash map's key set, so entries in the response are grouped by NE
        // but not necessarily in request order.
        int[] neIDArr = rangeKeyMap.keySet().toArray();
        List<WDMSrvRangeKey> tempRangeKeyList = null;
        rsp.portModeServiceRangeList = new QAsnOTNPortModeServiceRangeList();
        for (int element : neIDArr) {
            tempRangeKeyList = rangeKeyMap.get(element);
            // Drops keys whose board is missing or unsupported, recording an error for each in
            // rsp. An NE with nothing left is skipped before any board mode query.
            tempRangeKeyList = getBoardSupportedServiceType(tempRangeKeyList, rsp);
            if (tempRangeKeyList.isEmpty()) {
                continue;
            }
            // Loads the modes of all distinct slots of this NE in one batch into boardModeMap.
            // Later getBoardMode calls then hit the cache instead of querying slot by slot, which
            // is why this runs before gainPortServiceType.
            initBoardModeMap(tempRangeKeyList);
            for (WDMSrvRangeKey portkey : tempRangeKeyList) {
                gainPortServiceType(portkey, rsp.portModeServiceRangeList);
            }
        }
        // Must run after the loop, because it looks at whether any entry was produced at all.
        constructGlobalErrCode(rsp);

        if (LOGGER.isInfoEnabled()) {
            LOGGER.info("Get rsp success! size: " + rsp.portModeServiceRangeList.size());
        }

        final long globalTimeEnd = System.currentTimeMillis();
        debug("global time: ", globalTimeBegin, globalTimeEnd, true);
        return 0;
    }

    /**
     * Returns false for a null list. Entries with a null pair, name or value are skipped. For
     * example, a pair named GET_SERVICE_TYPE_RANGE_BY_NE_ID with value YES returns true, while the
     * value yes does not, because equals is case-sensitive.
     */
    private boolean checkIsDt(QAsnNVSList poExAttrList) {
        if (poExAttrList == null) {
            return false;
        }
        boolean flag = false;
        for (Object item : poExAttrList) {
            QAsnNameAndValueString pair = (QAsnNameAndValueString) item;
            if (pair == null || pair.name == null || pair.value == null) {
                continue;
            }
            String name = new String(pair.name);
            String value = new String(pair.value);
            if (name.equals(GET_SERVICE_TYPE_RANGE_BY_NE_ID_NAME) && value.equals(GET_SERVICE_TYPE_RANGE_BY_NE_ID_VALUE)) {
                flag = true;
                break;
            }
        }
        return flag;
    }

    /**
     * Builds a new port list rather than editing the input. For each request entry, every board on
     * its NE is visited, the configured port IDs for that board type are listed, and a port index
     * is added only if isBoardSupportedServiceType accepts the board. Boards with no configured
     * ports and NEs without boards contribute nothing.
     */
    private QAsnPortIndexList parsePortId(QAsnPortIndexList qAsnPortIndexList) {
        if (LOGGER.isInfoEnabled()) {
            LOGGER.info("Start parsePortId");
        }

        QAsnPortIndexList allPortIndexList = new QAsnPortIndexList();
        for (Object object : qAsnPortIndexList) {
            QAsnPortIndex qAsnPortIndex = (QAsnPortIndex) object;
            TENE ne = TENEListMgr.getInstance().getNE(qAsnPortIndex.neID);
            if (ne == null) {
                continue;
            }

            if (LOGGER.isInfoEnabled()) {
                LOGGER.info(
                        "neID " + qAsnPortIndex.neID + " neName " + ne.getNEName());
            }

            // NE IDs that are not in the NE list are skipped above.
            List<TEBoard> boardList = Collections.list(ne.getBoardList().elements());
            // The board list is copied from the NE's enumeration into a List before iterating.
            if (boardList.isEmpty()) {
                continue;
            }
            for (TEBoard board : boardList) {
                int bdType = board.getBoardType();
                int slotId = board.getSlotID();
                ArrayList<Integer> portList =
                        TEConfigurationDataMgr.getInstance().getBoardPortList(qAsnPortIndex.neID, bdType);
                if (portList == null || portList.isEmpty()) {
                    continue;
                }
                for (int portId : portList) {
                    QAsnPortIndex portIndex = new QAsnPortIndex();
                    portIndex.oneID = qAsnPortIndex.oneID;
                    portIndex.neID = qAsnPortIndex.neID;
                    // 大槽位号拆分为子架号和子架内槽位号
                    int shelfId = slotId / 0x010000;
                    // The board's slot ID packs the shelf in its upper part. For example, 0x020005
                    // (131077) gives shelf 131077 / 65536 = 2 and slot 131077 % 65536 = 5.
                    int slot = slotId % 0x010000;
                    portIndex.slotID = slot;
                    portIndex.shelfID = shelfId;
                    portIndex.portID = portId;

                    if (LOGGER.isInfoEnabled()) {
                        LOGGER.info("parsePortId neId:" + qAsnPortIndex.neID + " BoardType:" + bdType + " boardname:"
                                + board.getBoardName() + " big_slotID:" + slotId + " after_slotId:" + slot
                                + " after_shelfId:" + shelfId + " portID:" + portId);
                    }

                    // The key converts the shelf and slot back into the management slot ID through
                    // constructKey. Here it is used only for the support check; the port index
                    // itself is what gets returned.
                    WDMSrvRangeKey key = constructKey(portIndex);
                    if (isBoardSupportedServiceType(key)) {
                        allPortIndexList.add(portIndex);
                    }
                }
            }
        }
        return allPortIndexList;
    }

    /**
     * All keys in the list belong to one NE because getRangeKeyMap grouped them, so the first
     * key's NE ID and host version stand for the whole list. Duplicate slots are removed before
     * the batch query. The returned map is not used here; the call matters for the cache it fills.
     */
    private void initBoardModeMap(List<WDMSrvRangeKey> tempRangeKeyList) {
        WDMSrvRangeKey key = tempRangeKeyList.get(0);
        int neID = key.getNeID();
        TENE neObj = TENEListMgr.getInstance().getNE(neID);
        String neVersion = neObj.getHostVersion();
        List<ErrInfo> errInfoList = new ArrayList<>();
        IntArrayList slotIDList = new IntArrayList();
        for (WDMSrvRangeKey portkey : tempRangeKeyList) {
            int slotID = portkey.getSlotid();
            if (!slotIDList.contains(slotID)) {
                slotIDList.add(portkey.getSlotid());
            }
        }
        queryBoardMode(neID, slotIDList, neVersion, errInfoList);
        if (LOGGER.isInfoEnabled()) {
            LOGGER.info("init boardModeMap end,neID:" + neID);
        }
    }

    /**
     * Works on a clone, because setPortid and setPathid below would otherwise change the key held
     * in the caller's list. There are three cases: a port ID of 0 expands to every port on the
     * board, a path ID of 0 expands to every path of one port, and anything else yields exactly
     * one entry.
     */
    private void gainPortServiceType(WDMSrvRangeKey key, QAsnOTNPortModeServiceRangeList portModeServiceRangeList) {
        WDMSrvRangeKey portkey = (WDMSrvRangeKey) key.clone();
        int neID = portkey.getNeID();
        int slotID = portkey.getSlotid();
        int portID = portkey.getPortid();
        int pathtID = portkey.getPathid();
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neID, slotID);
        List<TEPort> portList = TEQueryPortForDataMgr.getPortListOnInter(neID, slotID, boardType);
        // Ports come from the board's port list here, and the key holds the relative port ID used
        // by the later lookups.
        if (portID == 0) {
            // For each board port, the key gets the relative port ID, while the adapter is asked
            // with the absolute port number. Each path returned by the adapter becomes a separate
            // response entry; a null path list adds nothing for that port.
            for (TEPort port : portList) {
                portkey.setPortid(TEConfigurationDataMgr.getPortRelativeID(port.getPortNo()));
                List<TEGenCfgPortAttribute> pathList =
                        getSupportServiceTypePortList(neID, slotID, port.getPortNo(), boardType);
                if (pathList != null) {
                    for (TEGenCfgPortAttribute path : pathList) {
                        portkey.setPathid(path.getPath());
                        QAsnOTNPortModeServiceRange portModeServiceRange = new QAsnOTNPortModeServiceRange();
                        portModeServiceRange.portIndex = cosntructPortIndex(portkey);
                        portModeServiceRange.pathModeServiceRangeList = new QAsnOTNPathModeServiceRangeList();
                        gainPortModeServiceType(portkey, portModeServiceRange.pathModeServiceRangeList);
                        portModeServiceRangeList.add(portModeServiceRange);
                    }
                }
            }
        } else if (pathtID == 0) {
            // Only the given port is expanded: one response entry per path the adapter reports for
            // it, each carrying that path ID in its port index.
            List<TEGenCfgPortAttribute> pathList = getSupportServiceTypePortList(neID, slotID, portID, boardType);
            if (pathList != null) {
                for (TEGenCfgPortAttribute path : pathList) {
                    portkey.setPathid(path.getPath());
                    QAsnOTNPortModeServiceRange portModeServiceRange = new QAsnOTNPortModeServiceRange();
                    portModeServiceRange.portIndex = cosntructPortIndex(portkey);
                    portModeServiceRange.pathModeServiceRangeList = new QAsnOTNPathModeServiceRangeList();
                    gainPortModeServiceType(portkey, portModeServiceRange.pathModeServiceRangeList);
                    portModeServiceRangeList.add(portModeServiceRange);
                }
            }
        } else {
            // Port and path are both given, so a single entry is built from the key as is.
            QAsnOTNPortModeServiceRange portModeServiceRange = new QAsnOTNPortModeServiceRange();
            portModeServiceRange.portIndex = cosntructPortIndex(portkey);
            portModeServiceRange.pathModeServiceRangeList = new QAsnOTNPathModeServiceRangeList();
            gainPortModeServiceType(portkey, portModeServiceRange.pathModeServiceRangeList);
            portModeServiceRangeList.add(portModeServiceRange);
        }

    }

    /**
     * @param pathId pathId
     * @return int
     */
    private int handlePathId(int pathId) {
        // -1 and 0 both mean "no specific path" and are mapped to path 1. For example, 0 gives 1,
        // -1 gives 1 and 4 stays 4.
        int pathIdLocal = pathId;
        if (-1 == pathIdLocal || 0 == pathIdLocal) {
            pathIdLocal = 1;
        }
        return pathIdLocal;
    }

    /**
     * @param data data
     * @return boolean
     */
    private boolean checkBreak(MatchData data) {
        // True once boardmode, portmode and portype have all been added, so getMatchData can stop
        // scanning further condition sets.
        return null != data.getMacthParam("boardmode")
                && null != data.getMacthParam("portmode")
                && null != data.getMacthParam("portype");
    }

    /**
     * @param condition condition
     * @param data      data
     * @return boolean
     */
    private boolean checkContinue(ConditionInterface condition, MatchData data) {
        // Because && binds tighter than ||, this reads: not a board-mode or port-mode condition,
        // or both modes already set. It returns false, letting getMatchData add the modes, only
        // for a BoardModeCondition or PortModeCondition met while either mode is still missing.
        return !(condition instanceof BoardModeCondition
                || condition instanceof PortModeCondition)

                || null != data.getMacthParam("boardmode")
                && null != data.getMacthParam("portmode");
    }

    /**
     * @param portMode      portMode
     * @param logicPortType logicPortType
     * @param boardMode     boardMode
     * @param data          data
     * @return MatchData
     */
    private MatchData getMatchData(int portMode, int logicPortType, int boardMode,
            MatchData data) {
        // Adds match parameters only as far as some applicable condition set asks for them. If no
        // condition sets exist, data comes back with no mode parameters. Example: a matching set
        // with a PortTypeCondition and then a BoardModeCondition adds portype at the first and
        // both modes at the second; the next set that passes the filter check then hits
        // checkBreak.
        List<AttrValueRangeConditions> attrValRangeCondList =
                TEGnlAttrMgr.getInstance().getAttrValueRangeConditions(ATTR_SERVICETYPE);
        if (attrValRangeCondList == null) {
            return data;
        }
        for (AttrValueRangeConditions attrValRangeConds : attrValRangeCondList) {
            // The filter check runs against the parameters gathered so far, so the outcome for a
            // later set can depend on what earlier sets added.
            if (!attrValRangeConds.isSupportFilterCondition(data)) {
                continue;
            }
            if (checkBreak(data)) {
                break;
            }
            for (ConditionInterface condition : attrValRangeConds.getConditions()) {
                if (condition instanceof PortTypeCondition && null == data.getMacthParam("portype")) {
                    // portype is set at most once; later PortTypeConditions leave the first value
                    // in place.
                    data.addMacthParam("portype", String.valueOf(logicPortType));
                }
                if (checkContinue(condition, data)) {
                    continue;
                }
                // 增加单板模式和端口模式
                data.addMacthParam("boardmode", String.valueOf(boardMode));
                // boardmode and portmode are always added together, so after the first addition
                // checkContinue skips every further mode condition.
                data.addMacthParam("portmode", String.valueOf(portMode));
            }
        }
        return data;
    }

    /**
     * @param isSupportSDHSpecialProcess isSupportSDHSpecialProcess
     * @param data                       data
     * @return List
     */
    private List<Integer> getServiceTypeByMatchData(boolean isSupportSDHSpecialProcess, MatchData data) {
        // When the special SDH handling is supported, the range of the second attribute replaces
        // the first result; the first lookup still runs, but its value is overwritten.
        if (LOGGER.isInfoEnabled()) {
            LOGGER.info("getServiceType: start to parser attrib_value_range.xml to get serviceType");
        }
        // 读取attrib_value_range.xml，获取允许的范围
        List<Integer> serviceType =
                TEGnlAttrRangeMgr.getInstance().getAttrValueRageByList(ATTR_SERVICETYPE,
                        data);
        if (isSupportSDHSpecialProcess) {
            serviceType = TEGnlAttrRangeMgr.getInstance().getAttrValueRageByList(
                    "W32PORT_ATTR_ST_SERVICETYPE_2", data);
        }
        return serviceType;
    }

    /**
     * Used only on the dt path. Returns null when the service-type attribute has no range rules or
     * the matched range is empty, and gainPortModeServiceType then leaves that mode out. Otherwise
     * it returns one mode entry whose work mode is portMode, holding a single path range under the
     * normalized path ID.
     */
    private QAsnOTNPathModeServiceRange getPortModeServiceType(int neID, int slotID, int portID, int pathID,
            int portMode) {
        if (LOGGER.isInfoEnabled()) {
            LOGGER.info("getPortModeServiceType: start to judge attrib_value_range.xml");
        }

        boolean isContain = TEGnlAttrRangeMgr.getInstance().isContainAttrID(
                ATTR_SERVICETYPE);
        if (!isContain) {
            return null;
        }

        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neID, slotID);
        // The same normalized path ID is used for matching and is written to the response, so a
        // requested path of 0 or -1 appears as path 1.
        int pathId = handlePathId(pathID);
        MatchData data = new MatchData();
        data.setBoardType(boardType);
        data.setNeVersion(getNeVersion(neID));
        data.setPortid(portID);
        data.setPathid(pathId);
        // 增加逻辑端口类型
        int boardMode = getBoardMode(neID, slotID);
        int logicPortType = getLogicPortType(neID, slotID, boardType, portID);
        data = getMatchData(portMode, logicPortType, boardMode, data);

        // Board-level capability check on this NE and slot that selects which attribute's range
        // getServiceTypeByMatchData uses.
        boolean isSuppportSDHSpecialProcess =
                TESpecialAttrMgr.getInstance().isCPSupport(neID, slotID, "TE_FUNC_CFG_PATH_GRAPH",
                        "PORT_ATTR_PATH_GRAPH_PORTTYPE_SPECIALHANDLE");
        // 根据支持范围，获取业务类型
        List<Integer> serviceType = getServiceTypeByMatchData(isSuppportSDHSpecialProcess, data);
        if (serviceType == null || serviceType.isEmpty()) {
            return null;
        }
        QAsnOTNPathServiceRange pathServiceRange = new QAsnOTNPathServiceRange();
        pathServiceRange.pathID = pathId;
        pathServiceRange.supportServiceList.addAll(serviceType);

        QAsnOTNPathModeServiceRange pathModeServiceRange = new QAsnOTNPathModeServiceRange();
        pathModeServiceRange.workMode = portMode;
        pathModeServiceRange.pathServiceRangeList = new QAsnOTNPathServiceRangeList();
        pathModeServiceRange.pathServiceRangeList.add(pathServiceRange);

        return pathModeServiceRange;
    }

    /**
     * @param neID     neID
     * @param slotID   slotID
     * @param boardType boardType
     * @param portID   portID
     * @return int
     */
    public int getLogicPortType(int neID, int slotID, int boardType, int portID) {
        // portID is the relative ID stored in range keys, so the board's ports are indexed by
        // relative ID before the lookup. Returns the port's addible type, or -1 (with an error
        // log) when the port list is null or has no such port.
        List<TEPort> portList = TEQueryPortForDataMgr.getPortListOnInter(neID, slotID, boardType);
        IntObjectHashMap<TEPort> portMap = new IntObjectHashMap<>();
        if (null != portList) {
            for (TEPort port : portList) {
                portMap.put(TEConfigurationDataMgr.getPortRelativeID(port.getPortNo()), port);
            }
        }
        TEPort port = portMap.get(portID);
        int logicPortType = -1;
        if (null != port) {
            logicPortType = port.getPortAddibleType();
        } else if (LOGGER.isErrorEnabled()) {
            LOGGER.error("can't get port with portid:" + portID);
        }
        return logicPortType;
    }

    /**
     * @param srvRangeList          srvRangeList
     * @param pathModeServiceRangeList pathModeServiceRangeList
     * @param pathID                pathID
     * @param workMode              workMode
     */
    private void handlerServiceTypeRange(IntArrayList srvRangeList,
            QAsnOTNPathModeServiceRangeList pathModeServiceRangeList, int pathID, int workMode) {
        // Wraps the list in one path range, inside one mode entry, and appends it. Unlike
        // getPortModeServiceType, an empty srvRangeList still produces an entry, with an empty
        // support list.
        QAsnOTNPathServiceRange pathServiceRange = new QAsnOTNPathServiceRange();
        pathServiceRange.pathID = pathID;
        int len = srvRangeList.size();
        for (int index = 0; index < len; index++) {
            pathServiceRange.supportServiceList.add(srvRangeList.get(index));
        }

        QAsnOTNPathModeServiceRange pathModeServiceRange = new QAsnOTNPathModeServiceRange();
        pathModeServiceRange.workMode = workMode;
        pathModeServiceRange.pathServiceRangeList = new QAsnOTNPathServiceRangeList();
        pathModeServiceRange.pathServiceRangeList.add(pathServiceRange);

        pathModeServiceRangeList.add(pathModeServiceRange);

    }

    /**
     * Picks one of four cases from the board mode and from whether the board type supports port
     * modes. The normalized path ID is what goes into the response, while getServiceType matches
     * on the key's unnormalized path ID.
     */
    private void gainPortModeServiceType(WDMSrvRangeKey key,
            QAsnOTNPathModeServiceRangeList pathModeServiceRangeList) {
        int neID = key.getNeID();
        int slotID = key.getSlotid();
        int portID = key.getPortid();
        int pathID = handlePathId(key.getPathid());

        int boardMode = getBoardMode(neID, slotID);
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neID, slotID);
        int logicPortType = getLogicPortType(neID, slotID, boardType, portID);
        int portMode = WORKMODE_DEFAULT;
        // 获取端口模式列表
        ArrayList<Integer> portModeList =
                TEWorkModeMgr.getInstance().getPortModeList(neID, boardType, boardMode, portID);

        // No board mode and no port-mode support: one entry, built with no portmode parameter,
        // whose work mode comes from the board type through constructWorkMode.
        if (boardMode == WORKMODE_DEFAULT && !TEWorkModeMgr.getInstance().isSupportPortMode(boardType, boardMode)) {
            IntArrayList srvRangeList =
                    getServiceType(key, boardType, boardMode, logicPortType, portMode);

            handlerServiceTypeRange(srvRangeList, pathModeServiceRangeList, pathID, constructWorkMode(boardType));
        } else if (boardMode == WORKMODE_DEFAULT) {
            final int portModeLocal = portMode;
            portModeList.forEach(boardModeItem -> {
                IntArrayList srvRangeList =
                        getServiceType(key, boardType, boardModeItem, logicPortType, portModeLocal);
                handlerServiceTypeRange(srvRangeList, pathModeServiceRangeList, pathID, boardModeItem);
            });
        } else {
            if (TEWorkModeMgr.getInstance().isSupportPortMode(boardType, boardMode)) {
                if (isDt) {
                    // dt replaces the list with every port mode for this board type and mode, and
                    // resolves each one through the rule-based getPortModeServiceType. The return
                    // inside the lambda skips only that item when no range is found.
                    portModeList = TEWorkModeMgr.getInstance().getAllPortModeList(neID, boardType, boardMode);
                    portModeList.forEach(portModeItem -> {
                        QAsnOTNPathModeServiceRange pathModeServiceRange = getPortModeServiceType(neID, slotID, portID,
                                pathID, portModeItem);

                        if (pathModeServiceRange == null) {
                            return;
                        }
                        pathModeServiceRangeList.add(pathModeServiceRange);
                    });
                } else {
                    // Non-dt: the board mode stays fixed and each port mode yields one entry, with
                    // that port mode as its work mode.
                    portModeList.forEach(portModeItem -> {
                        IntArrayList srvRangeList =
                                getServiceType(key, boardType, boardMode, logicPortType, portModeItem);
                        handlerServiceTypeRange(srvRangeList, pathModeServiceRangeList, pathID, portModeItem);
                    });
                }
            } else {
                // A board mode exists but the board type has no port modes: one entry, again with
                // the work mode taken from constructWorkMode.
                IntArrayList srvRangeList =
                        getServiceType(key, boardType, boardMode, logicPortType, portMode);
                handlerServiceTypeRange(srvRangeList, pathModeServiceRangeList, pathID, constructWorkMode(boardType));
            }
        }

    }

    /**
     * 构造workmode
     *
     * @param boardType 单板类型
     * @return 返回值
     */
    private int constructWorkMode(int boardType) {
        // Maps listed board types to a fixed work mode for entries built without port modes. For
        // example, 3403 gives 514, 2450 gives 512, and any unlisted type gives -1.
        switch (boardType) {
            case 2450:
            case 2556:
            case 3406:
            case 4414:
                return PORT_MODE_T_ODU2_NOCROSS;
            case 3403:
                return PORT_MODE_T_ODU4_NOCROSS;
            default:
                return WORKMODE_DEFAULT;
        }
    }

    /**
     * Builds match data and asks the range manager for the condition set of the service-type
     * attribute. A remove-type set subtracts its types from the board's full supported list; any
     * other set supplies the list directly. With no matching set, or a set without types, the full
     * supported list is used.
     */
    private IntArrayList getServiceType(WDMSrvRangeKey key, int boardType, int boardMode, int logicPortType,
            int portMode) {
        int neVersion = getNeVersion(key.getNeID());
        MatchData data = new MatchData();
        data.setBoardType(boardType);
        data.setNeVersion(neVersion);
        data.setPortid(key.getPortid());
        data.setPathid(key.getPathid());
        data.addMacthParam("boardmode", String.valueOf(boardMode));
        data.addMacthParam("portype", String.valueOf(logicPortType));
        // A port mode of -1 is left out, so -1 never appears as a portmode match value.
        if (WORKMODE_DEFAULT != portMode) {
            data.addMacthParam("portmode", String.valueOf(portMode));
        }

        // 增加交叉板模式
        data.addMacthParam("crossmode", String.valueOf(CROSS_MODE));
        List<Integer> attrServiceType = null;
        List<Integer> allServiceType = null;
        boolean isRemove = false;
        AttrValueRangeConditions servRage = TEGnlAttrRangeMgr.getInstance().getAttrValueRageCondition(
                ATTR_SERVICETYPE, data);
        if (null != servRage) {
            isRemove = servRage.isRemoveRange();
            attrServiceType = servRage.getAttrValueRageByList();
        }
        if (null != attrServiceType) {
            // Example: supported types [1, 2, 3, 4] with a remove range of [2, 4] give [1, 3].
            // removeAll works on the list returned by getSupportServiceType.
            if (isRemove) {
                allServiceType = TEConfigurationDataMgr.getInstance().getSupportServiceType(key.getNeID(), boardType,
                        key.getPortid(), neVersion);
                allServiceType.removeAll(attrServiceType);
            } else {
                allServiceType = attrServiceType;
            }
        }
        // Also reached when servRage exists but lists no types, so an empty rule match falls back
        // to everything the board supports.
        if (null == allServiceType) {
            allServiceType = TEConfigurationDataMgr.getInstance().getSupportServiceType(key.getNeID(), boardType,
                    key.getPortid(), neVersion);
        }
        IntArrayList srvRangeList = new IntArrayList();
        // Null elements are dropped when copying into the primitive list; a null result gives an
        // empty list.
        if (null != allServiceType) {
            for (Integer serviceType : allServiceType) {
                if (null != serviceType) {
                    srvRangeList.add(serviceType);
                }
            }
        }
        return srvRangeList;
    }

    /**
     * <br>功能简述: 获取单板模式属性
     *
     * @param neid       neid
     * @param slotIDList slotIDList
     * @param hostVersion hostVersion
     * @param errInfoList 入参
     * @return IntObjectHashMap
     */
    public IntObjectHashMap<Integer> queryBoardMode(int neid, IntArrayList slotIDList, String hostVersion,
            List<ErrInfo> errInfoList) {

        // Queries the modes of several slots in one call and copies each slot/mode pair into
        // boardModeMap through setBoardMode. It returns the queried map as well; initBoardModeMap
        // relies only on the cache side effect.
        IntObjectHashMap<Integer> boardModeMapLocal =
                QueryWDMMode.queryBoardMode(neid, slotIDList, hostVersion, errInfoList);
        boardModeMapLocal.forEachKeyValue((key, value) -> setBoardMode(neid, key, value));

        return boardModeMapLocal;
    }

    /**
     * Reads the cache first and on a miss queries that single slot, which also caches it. The raw
     * value is stored, and 0 is mapped to -1 only in what is returned. For example, a cached 0
     * returns -1 (WORKMODE_DEFAULT), while a cached 3 returns 3.
     */
    private int getBoardMode(int neID, int slotID) {
        Map<Integer, Integer> neMapdata = null;
        if (boardModeMap.get(neID) != null) {
            neMapdata = boardModeMap.get(neID);
        } else {
            neMapdata = new HashMap<>();
            boardModeMap.put(neID, neMapdata);
        }
        int boardMode = -1;
        if (neMapdata.get(slotID) != null) {
            boardMode = neMapdata.get(slotID);
        } else {
            boardMode = queryBoardMode(neID, slotID);
        }
        if (boardMode == 0) {
            boardMode = -1;
        }
        return boardMode;
    }

    /**
     * 获取单板模式
     *
     * @param neID   网元ID
     * @param slotID 槽位ID
     * @return 单板模式
     */
    private int queryBoardMode(int neID, int slotID) {
        // Caches the raw queried value, including 0, so the next getBoardMode for this slot does
        // not query again.
        int boardMode = TEQueryPortForDataMgr.queryBoardMode(neID, slotID);
        setBoardMode(neID, slotID, boardMode);
        return boardMode;
    }

    /**
     * Creates the NE's inner map on first use; a second value for the same slot replaces the
     * first.
     */
    private void setBoardMode(int neid, int slotid, int boardMode) {
        Map<Integer, Integer> neMapdata = null;
        if (boardModeMap.get(neid) != null) {
            neMapdata = boardModeMap.get(neid);
        } else {
            neMapdata = new HashMap<>();
            boardModeMap.put(neid, neMapdata);
        }
        neMapdata.put(slotid, boardMode);
    }

    /**
     * Strips the dots and parses the rest as an integer. For example, "5.51.3" becomes "5513",
     * which parses to 5513. If parsing fails, the error is logged and 0 is returned.
     */
    private int getNeVersion(int neID) {
        // 获取网元版本
        int version = 0;
        TENE neObj = TENEListMgr.getInstance().getNE(neID);
        String neVersion = neObj.getHostVersion();
        try {
            version = Integer.parseInt(neVersion.replace(".", ""));
        } catch (NumberFormatException e) {
            if (LOGGER.isErrorEnabled()) {
                LOGGER.error("format error." + neVersion);
            }
        }
        return version;
    }

    /**
     * Groups keys by NE ID, keeping request order within each NE and skipping null keys. A null
     * input gives an empty map.
     */
    private IntObjectHashMap<List<WDMSrvRangeKey>> getRangeKeyMap(List<WDMSrvRangeKey> srvRangeKeyList) {
        IntObjectHashMap<List<WDMSrvRangeKey>> rangeKeyMap = new IntObjectHashMap<>();
        if (null != srvRangeKeyList) {
            int neID = -1;
            List<WDMSrvRangeKey> rangeKeyList = null;
            for (WDMSrvRangeKey rangeKey : srvRangeKeyList) {
                if (null != rangeKey) {
                    neID = rangeKey.getNeID();
                    rangeKeyList = rangeKeyMap.get(neID);
                    if (null == rangeKeyList) {
                        rangeKeyList = new ArrayList<>();
                        rangeKeyMap.put(neID, rangeKeyList);
                    }
                    rangeKeyList.add(rangeKey);
                }
            }
        }
        return rangeKeyMap;
    }

    /**
     * One key per port index, in the same order; the list is pre-sized to the index count.
     */
    private List<WDMSrvRangeKey> constructKeyList(QAsnPortIndexList portIndexList) {
        List<WDMSrvRangeKey> keyList = new ArrayList<>(portIndexList.size());
        portIndexList.forEach(portIndexItem -> {
            QAsnPortIndex portIndex = (QAsnPortIndex) portIndexItem;
            keyList.add(constructKey(portIndex));
        });
        return keyList;
    }

    /**
     * The shelf ID is converted first and then combined with the slot into the management slot ID
     * kept in the key. The port ID is copied unchanged, and no path ID is set here.
     */
    private WDMSrvRangeKey constructKey(QAsnPortIndex portIndex) {
        WDMSrvRangeKey rangeKey = null;
        int cnemgrSlotID = -1;
        cnemgrSlotID = TEBoardUtil.neToSlotIDNM(
                TEBoardUtil.convertShelfID(portIndex.shelfID), portIndex.slotID);
        rangeKey = new WDMSrvRangeKey();
        rangeKey.setOneID(portIndex.oneID);
        rangeKey.setNeID(portIndex.neID);
        rangeKey.setSlotid(cnemgrSlotID);
        rangeKey.setPortid(portIndex.portID);
        return rangeKey;
    }

    /**
     * False when the key is null, no adapter is found for the NE, the NE is not in the NE list, or
     * no board sits at the key's slot; otherwise the adapter decides by NE and board type.
     */
    private boolean isBoardSupportedServiceType(WDMSrvRangeKey sourceRange) {
        if (null == sourceRange) {
            return false;
        }

        int neid = sourceRange.getNeID();

        WDMServiceTypeListAdapterIF adpater = getApater(neid);
        if (adpater == null) {
            return false;
        }

        TENE currentNE = TENEListMgr.getInstance().getNE(neid);
        if (currentNE == null) {
            return false;
        }

        int currentSlotid = sourceRange.getSlotid();
        TEBoard currentBoard = currentNE.getBoard(currentSlotid);
        if (currentBoard == null) {
            return false;
        }

        return adpater.isBoardSupportServiceType(neid, currentBoard.getBoardType());

    }

    /**
     * Creates the error list on first use, so the response carries no list until some error is
     * recorded.
     */
    private void addErrorInfo(QAsnGetOTNModeServiceRangeRsp rsp, ErrInfo errInfo) {
        if (null == rsp.errInfo.errList) {
            rsp.errInfo.errList = new QAsnErrInfoList();
        }
        rsp.errInfo.errList.add(constructErr(errInfo));
    }

    /**
     * All keys are assumed to share the first key's NE, which holds for lists grouped by
     * getRangeKeyMap. Any recorded error also sets result to 1, but processing goes on with the
     * remaining keys.
     */
    private List<WDMSrvRangeKey> getBoardSupportedServiceType(List<WDMSrvRangeKey> sourceRangeList,
            QAsnGetOTNModeServiceRangeRsp rsp) {
        List<WDMSrvRangeKey> supportedConditionList = new ArrayList<>();

        if (null == sourceRangeList || sourceRangeList.isEmpty()) {
            return supportedConditionList;
        }

        WDMSrvRangeKey key = sourceRangeList.get(0);
        int neid = key.getNeID();

        // A missing adapter records one NE-level error and does not return. The loop below then
        // records a port error for each key whose board is found, because the support check needs
        // the adapter.
        WDMServiceTypeListAdapterIF adpater = getApater(key.getNeID());
        if (adpater == null) {
            rsp.errInfo.result = 1;
            int[] objID = new int[1];
            objID[0] = key.getNeID();
            ErrInfo errInfo =
                    constructErrInfo(objID, 1090596385);
            addErrorInfo(rsp, errInfo);
        }

        TENE currentNE = TENEListMgr.getInstance().getNE(neid);
        if (currentNE == null) {
            // An NE missing from the NE list returns an empty list without a per-port error.
            return supportedConditionList;
        }

        for (WDMSrvRangeKey currentRangeKey : sourceRangeList) {
            int currentSlotid = currentRangeKey.getSlotid();
            TEBoard currentBoard = currentNE.getBoard(currentSlotid);
            // A key whose slot has no board gets an error carrying NE, slot and port IDs, and is
            // left out.
            if (currentBoard == null) {
                rsp.errInfo.result = 1;
                int[] objID = new int[3];
                objID[0] = currentRangeKey.getNeID();
                objID[1] = currentRangeKey.getSlotid();
                objID[2] = currentRangeKey.getPortid();
                ErrInfo errInfo = constructErrInfo(objID, 41702);
                addErrorInfo(rsp, errInfo);
                continue;
            }

            // Only keys whose board type the adapter accepts are passed on to mode loading and
            // entry building.
            if ((adpater != null) && adpater.isBoardSupportServiceType(neid, currentBoard.getBoardType())) {
                supportedConditionList.add(currentRangeKey);
            } else {
                rsp.errInfo.result = 1;
                int[] objID = new int[3];
                objID[0] = currentRangeKey.getNeID();
                objID[1] = currentRangeKey.getSlotid();
                objID[2] = currentRangeKey.getPortid();
                ErrInfo errInfo = constructErrInfo(objID, 39123);
                addErrorInfo(rsp, errInfo);
            }
        }

        return supportedConditionList;
    }

    /**
     * @param neid      neid
     * @param slotid    slotid
     * @param portid    portid
     * @param boardType boardType
     * @return List
     */
    private List<TEGenCfgPortAttribute> getSupportServiceTypePortList(int neid, int slotid, int portid, int boardType) {
        // Returns an empty list when the NE has no adapter; otherwise it returns whatever the
        // adapter returns, which callers still check for null.
        List<TEGenCfgPortAttribute> portList = new ArrayList<>();
        WDMServiceTypeListAdapterIF adpater = getApater(neid);
        if (adpater == null) {
            return portList;
        }
        portList = adpater.getSupportServiceTypePortList(neid, slotid, portid, boardType);
        return portList;
    }

    /**
     * The adapter is looked up per NE by the interface's class name, so different NEs can resolve
     * to different implementations or to null.
     */
    private WDMServiceTypeListAdapterIF getApater(int neID) {
        WDMServiceTypeListAdapterIF adpater = null;
        TENEFuntionAdapterMgr adapterMgr = TENEFuntionAdapterMgr.getInstance();
        String adapterName = WDMServiceTypeListAdapterIF.class.getName();
        adpater = (WDMServiceTypeListAdapterIF) adapterMgr.findFunctionInterface(neID, adapterName);
        return adpater;
    }

    /**
     * Reverses constructKey for the response. The management slot ID is split back into a relative
     * shelf and a small slot, and the relative port ID in the key is converted into the board's
     * abstract port ID.
     */
    private QAsnPortIndex cosntructPortIndex(WDMSrvRangeKey key) {
        QAsnPortIndex portIndex = new QAsnPortIndex();
        portIndex.oneID = key.getOneID();
        portIndex.neID = key.getNeID();
        portIndex.shelfID = TEBoardUtil.getRelativeShelfID(key.getSlotid());
        portIndex.slotID = TEBoardUtil.bigSlotToSmall(key.getSlotid());
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(portIndex.neID,
                key.getSlotid());
        portIndex.portID = TEQueryPortForDataMgr.getBoardAbstractPortID(portIndex.neID, boardType,
                key.getPortid());
        return portIndex;
    }

    /**
     * Replaces the result code only when an error was recorded and no entry was produced; partial
     * success keeps result 1 alongside the entries that were built.
     */
    private void constructGlobalErrCode(QAsnGetOTNModeServiceRangeRsp rsp) {
        if (1 == rsp.errInfo.result
                && rsp.portModeServiceRangeList.isEmpty()) {
            rsp.errInfo.result = 1090650122;
        }
    }

    /**
     * objID holds the NE ID alone for NE-level errors, or the NE, slot and port IDs for port-level
     * errors.
     */
    private ErrInfo constructErrInfo(int[] objID, int errorCode) {
        ErrInfo errInfo = new ErrInfo();
        errInfo.setObjID(objID);
        errInfo.setErrorCode(errorCode);

        return errInfo;
    }

    /**
     * Returns true unconditionally.
     */
    @Override
    protected boolean isLogReq() {
        boolean isLog = true;
        return isLog;
    }

    /**
     * Returns true unconditionally, like isLogReq.
     */
    @Override
    protected boolean isLogRsp() {
        boolean isLog = true;
        return isLog;
    }

}
