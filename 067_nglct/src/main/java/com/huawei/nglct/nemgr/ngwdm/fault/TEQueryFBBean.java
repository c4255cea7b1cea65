/*
 * Builds the list of alarm monitoring objects (function blocks identified by NE, slot, port, path
 * and type) that a board can report, pruned to what its current configuration and work modes
 * allow, and returns one row per kept object. performBussinessProcess reads the board type and
 * slot from the request into fields, then getAlmMonObjIDs loads the candidates, removes
 * duplicates, prunes them through filterDynPort and filtePortList, and resolves placeholder type
 * 255 through queryPortType. It then sorts the list and tests each entry with filFunblock. The
 * helpers share instance state: neid, cpType and slotID, per-request caches of board mode and
 * service type, and caches of path work modes and port types. Several helpers send Qx commands to
 * the NE, so one query can reach the device several times.
 */
package com.huawei.nglct.nemgr.ngwdm.fault;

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
import com.huawei.nglct.nelist.model.TEAlarmDataMgr;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEPortFBModel;
import com.huawei.nglct.nelist.model.TESpecialBoardData;
import com.huawei.nglct.nelist.model.alarm.TEAlarmMonObjID;
import com.huawei.nglct.nelist.model.channel.ChannelPathNode;
import com.huawei.nglct.nelist.model.channel.TEChannelModeDataMgr;
import com.huawei.nglct.nelist.model.circuitpack.TEPortParaRecord;
import com.huawei.nglct.nelist.model.circuitpack.TEPortProperty;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.necommon.fault.TEAlarmAdapterCache;
import com.huawei.nglct.nemgr.necommon.workmode.QueryWDMMode;
import com.huawei.nglct.nemgr.necommon.workmode.TEWorkModeMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.device.ne.TEGetNEDomainVersion;
import com.huawei.nglct.util.device.port.TEVirtualPortUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.gnlcfg.frame.common.TEGenCfgCommon;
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
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * neid, subfunc, operationList and TIME_OUT are inherited, as are sendMessage and the
 * operation-log helpers. Instance fields carry state between the helpers of one query, so
 * concurrent calls on one instance would share that state.
 */
public class TEQueryFBBean extends TENEExplorerBean
{
    /**
     * Work-mode strings compared with port modes from the adapter cache and with path work modes
     * returned by getPathWorkMode.
     */
    public static final String WDM_OTNMode = "WDM_OTN";
    
    public static final String WDM_SDHMode = "WDM_SDH";
    
    public static final String WDM_NONE = "WDM_NONE";
    
    /**
     * Mode value treated as ODU1 convergence. filFunblock lets ports 201 to 208 into its main
     * filter when the mode equals it, and for board type 4773 requires it on port portID - 200.
     */
    public static final String ODU1_CONVERGENCE = "260";
    
    /**
     * Service type codes from TEGetBoardMode.getTSPServiceType. filterDynVc4Num caps VC4 paths at
     * 1 for STM1 and at 4 for STM4.
     */
    private static final String SERVICE_TYPE_STM1 = "769";
    
    private static final String SERVICE_TYPE_STM4 = "770";
    
    private static final String SERVICE_TYPE_STM16 = "771";
    
    /**
     * Board mode values from TEGetBoardMode.getBoardMode. filteFBByBoardMode drops SDH function
     * blocks in mode 172 and the OCH block in mode 173, while mode 0 keeps everything.
     */
    private static final int SDH_MODE = 173;
    
    private static final int SDH_WDM_MODE = 172;
    
    /**
     * Function block type codes (m_usFBType) for the SDH layers checked by filteFBByBoardMode and
     * filterDynVc4Num.
     */
    private static final int FB_SPI = 1;
    
    private static final int FB_RS = 2;
    
    private static final int FB_MS = 3;
    
    private static final int FB_VC4 = 4;
    
    private static final int FB_PPI = 5;
    
    /**
     * OCH and client function block types. queryPortType turns a placeholder type 255 into one of
     * these depending on the reported port type.
     */
    public static final int FB_OCH = 12;
    
    public static final int FB_CLIENT = 200;
    
    /**
     * Port type codes as returned by NSCMD_CFG_GET_PORT. The static block groups them into the
     * line and client sets that filFunblock uses.
     */
    public static final int PORT_TYPE_LINE_BLACK = 10;

    public static final int PORT_TYPE_LINE_COLOR = 8;

    public static final int PORT_TYPE_CLIENT_BLACK = 6;

    public static final int PORT_TYPE_CLIENT_COLOR = 7;

    public static final int PORT_TYPE_E_PORT = 9;
    
    /**
     * Filled by getCpType. It keeps -1, or the previous request's value, when the parameter is
     * missing or not numeric.
     */
    private int cpType = -1;// 单板类型
    
    /**
     * Filled by getCpType with the same fallback as cpType. Several filters read this field rather
     * than the slot of the object being checked.
     */
    private int slotID = -1;// 槽位号
    
    // 缓存端口路径的工作模式
    private HashMap pathworkmode = new HashMap();
    
    /**
     * Board mode cached under the key "cpType-slotID", for example "1622-3", so filteFBByBoardMode
     * and filterDynVc4Num read it from the NE once per request. getAlmMonObjIDs clears it before
     * returning.
     */
    private HashMap<String, Integer> tspBoardMode = new HashMap<String, Integer>();

    /**
     * TSP service type under the same "cpType-slotID" key. filterDynVc4Num fills it only when the
     * board mode is non-zero, and it is cleared together with tspBoardMode.
     */
    private HashMap<String, String> serviceTypeMap = new HashMap<String, String>();
    
    /**
     * Port type by port ID string, filled by getPortType. getAlmMonObjIDs clears and refills it
     * only for board type 4773, and filFunblock consults it for ports that are not change ports.
     */
    private HashMap<String, Integer> portTypeMap = new HashMap<String, Integer>();

    /**
     * Line port types 8 and 10 and client port types 6, 7 and 9, added in the static block at the
     * end of the class. These field initialisers run before that block because they come earlier
     * in the source.
     */
    private static final HashSet<Integer> linePortSet = new HashSet<Integer>();

    private static final HashSet<Integer> clientPortSet = new HashSet<Integer>();

    /**
     * Board type exempt, on port 201, from the port-parameter removal that filtePortList applies
     * when a board has no port property list.
     */
    private static final int BDTYPE_TNF1LDE = 1318;

    /**
     * Stores the NE ID and sub-function in inherited fields first, because the helpers read neid,
     * cpType and slotID as fields. getCpType therefore has to run before getAlmMonObjIDs. The
     * operation log, when enabled, receives the finished result.
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData,
            String user, String ipAddress)
    {
        this.neid = neid;
        subfunc = subFunc;
        // 获取需要操作的单板类型
        Datainterface datainterface = null;
        getCpType(inputData);
        datainterface = getAlmMonObjIDs(cpType, slotID, neid);
        
        if (isNeedOperationlog())
        {
            writeLog(neid, subFunc, inputData, user, ipAddress, datainterface);
        }
        return datainterface;
    }

    // 對pfmMonObjIDs進行去重
    private ArrayList<TEAlarmMonObjID> repeatList(ArrayList<TEAlarmMonObjID> pfmMonObjIDs)
    {

        // Keys each object by toString(), so entries with equal strings collapse to the last one
        // seen. The returned order follows HashMap key order, which getAlmMonObjIDs later replaces
        // by sorting.
        Map<String, TEAlarmMonObjID> teAlarmMonObjIDMap = new HashMap<String, TEAlarmMonObjID>();
        for (TEAlarmMonObjID obj : pfmMonObjIDs)
        {
            teAlarmMonObjIDMap.put(obj.toString(), obj);
        }
        ArrayList<TEAlarmMonObjID> teAlarmMonObjIDList = new ArrayList<TEAlarmMonObjID>();
        for (String key : teAlarmMonObjIDMap.keySet())
        {
            teAlarmMonObjIDList.add(teAlarmMonObjIDMap.get(key));
        }
        return teAlarmMonObjIDList;
    }

    /**
     * 获取监控对象列表
     * 
     * @param cpType 单板类型
     * @param slotID 槽位號
     * @param neID 网元ID
     * @return 监控对象列表
     */
    private Datainterface getAlmMonObjIDs(int cpType, int slotID, int neID)
    {
        Datainterface outputData;
        Param[] params;
        RowParams rowParam;
        TEAlarmMonObjID monObjID;
        // 获取單板中能监控的功能块列表
        ArrayList pfmMonObjIDs = TEAlarmDataMgr.getInstance().getAlmMonObjIDList(cpType, slotID, neID);
        // The pipeline runs deduplication, then port and mode pruning, then queryPortType, which
        // swaps each type-255 placeholder for an OCH or client entry. The per-entry checks in the
        // loop below run after all of these.
        pfmMonObjIDs = repeatList(pfmMonObjIDs);
        filterDynPort(neID, cpType, slotID, pfmMonObjIDs);
        
        queryPortType(cpType, pfmMonObjIDs);
        
        outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());
        // This first row added to the output holds no parameters, so the object rows follow it.
        rowParam = new RowParams();
        //出口參數
        outputData.getBussinessParams().addRowParams(rowParam);
        
        // The board-level entry, with port, path and type 0, is added after the pruning helpers
        // have run, so none of them can remove it. It still has to pass filFunblock in the loop.
        monObjID = new TEAlarmMonObjID(neID, slotID, 0, 0, 0, 0, 0);
        pfmMonObjIDs.add(0, monObjID);
        Collections.sort(pfmMonObjIDs); // 过滤后的功能块id集合进行排序

        // For board 4773, port types are refreshed from the NE before filtering. filFunblock uses
        // portTypeMap to drop OCH blocks on client-type ports and client blocks on line-type
        // ports.
        if (cpType == 4773)
        {
            portTypeMap.clear();
            getPortType();
        }

        // Port work modes for the slot are requested before the loop, ahead of the
        // getWorkModeByPort calls made in filFunblock.
        if (TEWorkModeMgr.getInstance().isSupportPortMode(cpType))
        {
            // 下发查询命令
            TEAlarmAdapterCache.getInstatce().queryPortModeByBoard(neID, slotID);
        }

        // Virtual SDH ports of domain 1 on MS-OTN boards. An entry on one of these ports is kept
        // only when its path ID does not exceed the VC4 count reported for that port; for example,
        // path 5 is dropped when the count is 4.
        List<Integer> v_sdh_ports = new ArrayList<Integer>();
        //MS-OTN  SDH端口
        if (TEVirtualPortUtil.isMSOTNBoard(cpType))
        {
            v_sdh_ports.addAll(TEVirtualPortUtil.getVPortsByDomain(cpType, 1));
        }
        TEAlarmMonObjID tempid;
        
        for (int i = 0, size = pfmMonObjIDs.size(); i < size; i++)
        {
            tempid = (TEAlarmMonObjID)pfmMonObjIDs.get(i);
            if (filFunblock(tempid))
            {
                if (!v_sdh_ports.contains(tempid.getPortID()) || tempid.getPathID() <= TEVirtualPortUtil.getVC4NumByVSDHPortLevel(neID, slotID, tempid.getPortID()))
                {
                    // On board 1622, ports 201, 202, 1 and 2 must also pass filterDynVc4Num, which
                    // trims VC4 paths beyond what the service type carries.
                    if (1622 == cpType && (201 == tempid.getPortID() || 202 == tempid.getPortID()
                            || 1 == tempid.getPortID() || 2 == tempid.getPortID()))
                    {
                        if (!filterDynVc4Num(tempid))
                        {
                            continue;
                        }
                    }
                    // Each kept object becomes one row holding the params from toRowParams, in
                    // sorted order.
                    rowParam = new RowParams();
                    params = tempid.toRowParams();
                    for (int j = 0; j < params.length; j++)
                    {
                        rowParam.addParam(params[j]);
                    }
                    outputData.getBussinessParams().addRowParams(rowParam);
                }
            }
        }

        // The empty ErrorMessage is immediately replaced by the resource-based message for code 0.
        outputData.setErrorMessage(new ErrorMessage());
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
        // The board mode and service type caches are reset for each request, whereas pathworkmode
        // keeps its entries across calls.
        tspBoardMode.clear();
        serviceTypeMap.clear();
        return outputData;
    }
    
    /**
     * Removes objects on dynamic ports that the board type supports but that are absent from the
     * slot's logical port list. It then applies filtePortList and, for board types 2415, 2446,
     * 2447, 2503 and 2502, filtering by WDM board mode.
     */
    private void filterDynPort(int neID, int cpType, int slotID, ArrayList pfmMonObjIDs)
    {
        TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
        if (mgr.isDynPortBoardType(neID, cpType))
        {
            ArrayList list = mgr.getSupportedDynPortList(neID, cpType);
            // After removeAll, list holds the supported dynamic ports that are not in the slot's
            // logical port list; for example, supported {1,2,3} and logical {1} leave {2,3}.
            list.removeAll(mgr.getLogicPortList(neID, slotID));
            int m;
            TEAlarmMonObjID monObjID = null;
            // Walks backwards so that removals don't shift entries not yet visited. The loop stops
            // at index 1, leaving index 0 as it is.
            for (int i = pfmMonObjIDs.size() - 1; i > 0; i--)
            {
                monObjID = (TEAlarmMonObjID)pfmMonObjIDs.get(i);
                m = list.size();
                for (int j = 0; j < m; j++)
                {
                    // The object's port is compared with the unboxed Integer from the list. One
                    // match removes the object and ends the inner scan.
                    if (monObjID.m_usPortID == ((Integer)list.get(j)).intValue())
                    {
                        pfmMonObjIDs.remove(i);
                        break;
                    }
                }
            }
        }
        
        filtePortList(neID,cpType,slotID,pfmMonObjIDs);
        // 工作模式相关过滤
        if(cpType == 2415 ||
                cpType == 2446 ||
                cpType == 2447 ||
                cpType == 2503 ||
                cpType == 2502)
        {
            filterDynPortByBoardMode(neID,cpType,slotID,pfmMonObjIDs);
        }
    }

    /**
     * Decides whether a block on board 1622 ports 1 and 2 fits the board mode, returning true to
     * keep it. Mode 0 and any unlisted mode keep it, mode 172 drops VC4, SPI, MS, RS and PPI, and
     * mode 173 drops OCH.
     */
    private boolean filteFBByBoardMode(TEAlarmMonObjID pfmMonObjID)
    {
        int boardMode = 0;

        // The board mode is fetched from the NE once per cpType-slotID key and reused for the rest
        // of the request.
        if (!tspBoardMode.containsKey(cpType + "-" + slotID))
        {
            boardMode = TEGetBoardMode.getBoardMode(neid, Integer.valueOf(slotID));

            if (!tspBoardMode.containsKey(cpType + "-" + slotID))
            {
                tspBoardMode.put(cpType + "-" + slotID, boardMode);
            }
        }
        boardMode = tspBoardMode.get(cpType + "-" + slotID);

        if (boardMode == 0)
        {
            return true;
        }
        else if (boardMode == SDH_WDM_MODE
                && (pfmMonObjID.m_usFBType == FB_VC4 || pfmMonObjID.m_usFBType == FB_SPI
                        || pfmMonObjID.m_usFBType == FB_MS
                        || pfmMonObjID.m_usFBType == FB_RS || pfmMonObjID.m_usFBType == FB_PPI))
        {
            return false;
        }
        else if (boardMode == SDH_MODE
                && pfmMonObjID.m_usFBType == FB_OCH)
        {
            return false;
        }
        return true;
    }
    
    /**
     * 按业务类型过滤超出支持路径数的VC4功能块
     * 
     * @param monObjID
     * @return 保留：true；过滤：false；
     */
    private boolean filterDynVc4Num(TEAlarmMonObjID monObjID)
    {
        // Uses the same cached board mode as filteFBByBoardMode. A mode of 0 skips every check and
        // keeps the object.
        int boardMode = 0;
        String serviceType = "0";
        if (!tspBoardMode.containsKey(cpType + "-" + slotID))
        {
            boardMode = TEGetBoardMode.getBoardMode(neid, Integer.valueOf(slotID));
            tspBoardMode.put(cpType + "-" + slotID, boardMode);
        }
        boardMode = tspBoardMode.get(cpType + "-" + slotID);
        if (boardMode != 0)
        {
            // The service type is fetched once per key, passing the cached board mode to the NE
            // query.
            if (!serviceTypeMap.containsKey(cpType + "-" + slotID))
            {
                serviceType = TEGetBoardMode.getTSPServiceType(neid, slotID,
                        tspBoardMode.get(cpType + "-" + slotID));
                serviceTypeMap.put(cpType + "-" + slotID, serviceType);
            }
            serviceType = serviceTypeMap.get(cpType + "-" + slotID);
            // In mode 172 the limits apply to VC4 on ports 201 and 202: STM1 keeps path 1 and STM4
            // keeps paths 1 to 4. For example, an STM4 VC4 on path 5 of port 202 returns false.
            if (boardMode == SDH_WDM_MODE)
            {
                if (monObjID.m_usFBType == FB_VC4 && serviceType.equals(SERVICE_TYPE_STM1)
                        && (monObjID.getPortID() == 201 || monObjID.getPortID() == 202)
                        && monObjID.getPathID() > 1)
                {
                    return false;
                }
                else if (serviceType.equals(SERVICE_TYPE_STM4) && monObjID.m_usFBType == FB_VC4
                        && (monObjID.getPortID() == 201 || monObjID.getPortID() == 202)
                        && monObjID.getPathID() > 4)
                {
                    return false;
                }
            }
            else if (boardMode == SDH_MODE)
            {
                if (monObjID.getPortID() == 1 || monObjID.getPortID() == 2)
                {
                    if (serviceType.equals(SERVICE_TYPE_STM1) && monObjID.m_usFBType == FB_VC4
                            && monObjID.getPathID() > 1)
                    {
                        return false;
                    }
                    else if (serviceType.equals(SERVICE_TYPE_STM4) && monObjID.m_usFBType == FB_VC4
                            && monObjID.getPathID() > 4)
                    {
                        return false;
                    }
                }
            }
        }
        // Any other combination of mode, service type, port or block type is kept.
        return true;
    }

    /**
     * Keeps an object only if the adapter cache lists its FB type for the board type, port, path
     * and the WDM board mode read from the NE. A null list removes the object. As in
     * filterDynPort, the backward loop stops at index 1.
     */
    private void filterDynPortByBoardMode(int neID, int cpType, int slotID, ArrayList pfmMonObjIDs)
    {
        String boardMode = QueryWDMMode.queryBoardMode(neID,slotID);

        TEAlarmMonObjID monObjID = null;
        List<Integer> fbtypeList = null;
        for (int i = pfmMonObjIDs.size() - 1; i > 0; i--)
        {
            monObjID = (TEAlarmMonObjID)pfmMonObjIDs.get(i);
            fbtypeList = TEAlarmAdapterCache.getInstatce().getBoardModeFBList(cpType, monObjID.getPortID(), monObjID.getPathID(), boardMode);

            if(fbtypeList == null)
            {
                pfmMonObjIDs.remove(i);
            }
            else
            {
                if (!fbtypeList.contains(monObjID.m_usFBType))
                {
                    pfmMonObjIDs.remove(i);
                }
            }
        }
    }

    /**
     * 根据工作模式过滤不支持的端口
     * 
     * @param neid
     * @param bdType
     */
    private void filtePortList(int neid, int bdType, int slotID, List pfmMonObjIDs)
    {
        // Builds nowList, the ports whose port parameter record excludes the current board mode
        // (or, for board 2109, the subrack device type), then removes objects on those ports.
        // Objects on port 0 are never removed here.
        TECircuitPackDescription cpDesc = TECircuitPackDescription.getInstance();
        int boardMode = TEGetBoardMode.getBoardMode(neid, slotID);

        // No filtering happens when the board mode is 0, unless the board supports SYNC or is type
        // 2109.
        if (boardMode == 0 && !cpDesc.isCPSupportSYNC(bdType) && !(bdType == 2109))
        {
            return;
        }
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        int neType = ne.getNEType();
        int portID = -1;

        TEPortProperty portproperty = null;
        TEPortParaRecord record = null;
        List nowList = new ArrayList();
        List portPropertyList = TEConfigurationDataMgr.getInstance().getBoardPortPropertyList(neid, bdType);
        // When this special-handling attribute is set, ports 1 and 2 of boards other than 2109 are
        // never added to nowList, so the mode does not restrict them.
        Boolean isSuppportSDHSpecialProcess = TESpecialAttrMgr.getInstance().isCPSupport(neid, slotID, "TE_FUNC_CFG_PATH_GRAPH", "PORT_ATTR_PATH_GRAPH_PORTTYPE_SPECIALHANDLE");

        if (portPropertyList != null && portPropertyList.size() > 0)
        {
            for (int i = 0, size = portPropertyList.size(); i < size; i++)
            {
                portproperty = (TEPortProperty)portPropertyList.get(i);
                portID = portproperty.getPortNo();
                record = cpDesc.getCPPortPara(bdType, portID);

                // Board 2109 is checked against the subrack's device type instead of the board
                // mode.
                if (bdType == 2109)
                {

                    int subrackType = TEGetNEDomainVersion.getInstance().getDevType(TEBoardUtil.getSubrackType(neid, neType, slotID));
                    if (null != record && null != record.boardModeList && !record.boardModeList.contains(subrackType))
                    {
                        nowList.add(portID);
                    }
                }
                else if (isSuppportSDHSpecialProcess && (portID == 1 || portID == 2))
                {

                    // 不进行处理.
                }
                else
                {
                    // Ports without a record or without a mode list stay supported.
                    if (null != record && null != record.boardModeList)
                    {
                        if (!record.boardModeList.contains(boardMode))
                        {

                            nowList.add(portID);
                        }
                    }
                }
            }
        }

        if (pfmMonObjIDs != null)
        {
            // 滤除不支持端口的监控对象
            TEAlarmMonObjID monObjID = null;
            // Unlike the other filters, this loop runs down to index 0, so every entry is checked.
            for (int i = pfmMonObjIDs.size() - 1; i >= 0; i--)
            {
                monObjID = (TEAlarmMonObjID)pfmMonObjIDs.get(i);
                // With a port property list, removal uses nowList. Without one, each object's port
                // record is looked up directly, and the object is removed when the record's mode
                // list lacks the board mode, except port 201 on board 1318.
                if (portPropertyList.size() > 0 && monObjID.m_usPortID != 0 && nowList.contains(monObjID.m_usPortID))
                {
                    pfmMonObjIDs.remove(i);
                }
                else if (portPropertyList.size() <= 0 && monObjID.m_usPortID != 0)
                {
                    TEPortParaRecord portPara = TEConfigurationDataMgr.getInstance().getPortParaRecord(neid, bdType,
                            monObjID.m_usPortID);
                    if (portPara != null && portPara.boardModeList != null)
                    {
                        if (!portPara.boardModeList.contains(boardMode))
                        {
                            if (!(bdType == BDTYPE_TNF1LDE && monObjID.m_usPortID == 201))
                            {
                                pfmMonObjIDs.remove(i);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Resolves placeholder function blocks of type 255. One NSCMD_CFG_GET_PORT operation is queued
     * per such entry. For each reply with fault code "0", the placeholder is replaced by its clone
     * typed 12 (OCH) for port types 7 and 8, or 200 (client) otherwise. Entries whose reply fails
     * keep type 255, and exceptions are logged with the list left as far as it got.
     */
    private void queryPortType(int cpType, ArrayList pfmMonObjIDs)
    {
        final int CLIENT_SIDE_COLOR_OPTICAL_PORT = 7;
        final int LINE_SIDE_COLOR_OPTICAL_PORT = 8;

        try
        {
            // operationList is the inherited field that is read back after sendMessage. It is set
            // to a new list for this query.
            operationList = new ArrayList();
            Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_PORT");
            Input input = operation.getInput();
            ArrayList tempList = new ArrayList();
            TEAlarmMonObjID monObjID = null;
            int result;
            Output output;
            
            for (int i = 0, m = pfmMonObjIDs.size(); i < m; i++)
            {
                monObjID = (TEAlarmMonObjID)pfmMonObjIDs.get(i);
                if (255 == monObjID.m_usFBType)
                {
                    monObjID.m_usOldFBType = 255;
                    input.setPartValue("slotID", String.valueOf(monObjID.m_usSlotID));
                    input.setPartValue("portID", String.valueOf(monObjID.m_usPortID));
                    // tempList and operationList grow together, so index j in one corresponds to
                    // index j in the other.
                    tempList.add(monObjID.clone());
                    operationList.add(operation.clone());
                }
            }

            if (operationList.size() == 0)
            {
                return;
            }

            result = sendMessage(neid);
            // Return codes 0 and 1 are both treated as usable replies.
            if (0 == result || 1 == result)
            {
                for (int j = 0, n = operationList.size(); j < n; j++)
                {
                    operation = (Operation)operationList.get(j);
                    output = operation.getOutput(0);
                    if (output.getFault(0).getCode().equals("0"))
                    {
                        int portId = Integer.parseInt(output.getPartValue("portID"));
                        int portType = Integer.parseInt(output.getPartValue("portType"));
                        for (int k = 0, t = tempList.size(); k < t; k++)
                        {
                            monObjID = (TEAlarmMonObjID)tempList.get(k);
                            // Only the tempList entry at the same index as the operation is
                            // checked, and its port must match the portID in the reply.
                            if (k == j && monObjID.m_usPortID == portId)
                            {
                                // While the clone is still typed 255, it removes the placeholder
                                // through equals-based contains/remove. After the type change, a
                                // second removal keeps an equal OCH or client entry from appearing
                                // twice before the clone is appended.
                                if (pfmMonObjIDs.contains(monObjID))
                                {
                                    pfmMonObjIDs.remove(monObjID);
                                }
                                if ((CLIENT_SIDE_COLOR_OPTICAL_PORT == portType) || LINE_SIDE_COLOR_OPTICAL_PORT == portType)
                                {

                                    monObjID.m_usFBType = 12;
                                }
                                else
                                {
                                    monObjID.m_usFBType = 200;
                                }
                                if (pfmMonObjIDs.contains(monObjID))
                                {
                                    pfmMonObjIDs.remove(monObjID);
                                }
                                pfmMonObjIDs.add(monObjID);
                                break;
                            }
                        }
                    }
                }
            }
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("[TEQueryFBBean] queryPortType fail!", e);
        }
    }

    /**
     * The main test for each object, returning true to keep it. Board 1573 ports above 0 are
     * matched against the special board data, and board 1622 ports 1 and 2 against the board mode.
     * Other objects pass through port work-mode lists, the ODU1 gate, change-port rules using
     * channel mode data, dynamic-port lists and fixed OTN and SDH code sets, and finally the
     * port-type check.
     */
    private boolean filFunblock(TEAlarmMonObjID monobjid)
    {
        if (cpType == 1573 && monobjid.m_usPortID > 0)
        {

            // 按单板记录的端口功能块列表过滤
            List<TEPortFBModel> fbList = TESpecialBoardData.getInstance().getFBList(neid, slotID);

            return filterFunBlock(fbList, monobjid);
        }
        else
        {

            if (cpType == 1622 && (monobjid.getPortID() == 1 || monobjid.getPortID() == 2))
            {

                return filteFBByBoardMode(monobjid);

            }
            int funid = monobjid.m_usFBType;
            TEAlarmAdapterCache instace = TEAlarmAdapterCache.getInstatce();
            String boardMode = instace.getBoardMode(neid, monobjid.m_usSlotID);

            int boardModeint = QueryWDMMode.convertBoardMode(boardMode);
            int portID = monobjid.m_usPortID;

            // If the board supports per-port work mode in this board mode, boardMode is replaced
            // by the port's own mode, and every later check in this method uses that value.
            if (TEWorkModeMgr.getInstance().isSupportPortMode(cpType, boardModeint))
            {
                boardMode = TEAlarmAdapterCache.getInstatce().getWorkModeByPort(neid, slotID, portID);
                if (boardMode != null && !boardMode.equals(""))
                {
                    List<Integer> fbTypeList = TEAlarmAdapterCache.getInstatce().getPortWorkModeFBTypeList(cpType, monobjid.m_usPortID, monobjid.m_usPathID,
                            boardMode);
                    if (fbTypeList != null && !fbTypeList.contains(monobjid.m_usFBType))
                    {
                        return false;
                    }
                }
            }
            // && binds tighter than ||, so this reads: (cpType != 2557 and the ODU1 alarm
            // attribute unsupported) or no mode or mode 260 or port outside 201..208. For example,
            // board 2557 with port 203 and mode "1" fails every part, and the else branch drops
            // the object.
            if (cpType != 2557 && !TESpecialAttrMgr.getInstance().isCPSupport(neid, slotID, "TE_FUNC_CFG_WDM_UNIT", "ATTR_OTN_ODU1_ALARMQUERY")
                    || null == boardMode || boardMode.equals(ODU1_CONVERGENCE)
                    || portID < 201 || portID > 208)
            {
                String portMode;
                // For board 4773, ports 201 to 210 are kept only when port portID - 200 is in ODU1
                // convergence mode; for example, port 203 checks port 3.
                if (cpType == 4773 && portID >= 201 && portID <= 210)
                {
                    portMode = TEAlarmAdapterCache.getInstatce().getWorkModeByPort(neid, slotID, portID - 200);
                    if (!ODU1_CONVERGENCE.equals(portMode))
                    {

                        return false;
                    }
                }
                ArrayList channelModeData = (ArrayList)TEChannelModeDataMgr.getInstance().getChannelData(cpType,
                        monobjid.m_usPortID);
                // The FB type name is matched as a prefix of the channel node FB names below.
                String srcFBType = TEConfigurationDataMgr.getInstance().getFunBlockTypeName(monobjid.m_usFBType);

                // Change ports are decided entirely inside this block. Other ports fall through to
                // the port type check.
                if (instace.isChangePort(neid, monobjid.m_usSlotID, monobjid.m_usPortID))
                {
                    String mode = instace.getPortMode(neid, monobjid.m_usSlotID, monobjid.m_usPortID);

                    ArrayList fixfbList = instace.getPortFixMode(cpType, monobjid.m_usPortID, monobjid.m_usPathID);
                    // Fixed blocks of the port keep the object whatever its mode.
                    if (fixfbList != null && fixfbList.contains(funid))
                    {

                        return true;
                    }
                    else
                    {
                        String tempboardMode = String.valueOf(boardModeint);
                        if (TEWorkModeMgr.getInstance().isSupportPortMode(cpType, boardModeint) && boardMode != null)
                        {
                            tempboardMode = boardMode;
                        }
                        // On a dynamic port the result is final: the object is kept if the port's
                        // block list contains its type and dropped otherwise, including when the
                        // list is null.
                        if (instace.getDynPort(cpType, monobjid.m_usPortID))
                        {
                            List fbList = instace.getDynPortFbList(cpType, monobjid.m_usPortID, monobjid.m_usPathID, mode,
                                    tempboardMode);
                            if (fbList != null && !fbList.isEmpty() && fbList.contains(funid))
                            {

                                return true;
                            }
                            // 動態端口只保留其功能塊列表中的功能塊
                            if (fbList == null || !fbList.contains(funid))
                            {

                                return false;
                            }

                        }

                    }
                    // Channel nodes are scanned in order. A node is considered when the board mode
                    // is empty or the node's mode is empty or equal, and its work mode is empty or
                    // matches mode ignoring case. A matching node name, or a matching child on the
                    // same path, keeps the object; no match drops it.
                    if (channelModeData != null)
                    {

                        ChannelPathNode modeNode = null;
                        ChannelPathNode cNode = null;
                        String pathworkmodeChannel;
                        for (int i = 0, m = channelModeData.size(); i < m; i++)
                        {
                            modeNode = (ChannelPathNode)channelModeData.get(i);
                            if (boardMode != null && (boardMode.equals("") || modeNode.getBoardMode().equals("") || modeNode.getBoardMode().equals(boardMode)))
                            {
                                int relatePort = modeNode.getRelatedPort();
                                if (relatePort > 0 && modeNode.isDependRrelatePortWorkMode())
                                {
                                    // mode is overwritten with the related port's mode and keeps
                                    // that value for later nodes in this scan.
                                    mode = instace.getPortMode(neid, monobjid.m_usSlotID, relatePort);
                                }
                                if ("".equals(modeNode.getWorkMode()) || (null == modeNode.getWorkMode()) || modeNode.getWorkMode().equalsIgnoreCase(mode))
                                {
                                    // A node without children whose name does not match is
                                    // skipped, with no children to check.
                                    if (modeNode.getFbName().indexOf(srcFBType) == 0 || modeNode.getChildren() == null)
                                    {
                                        if (modeNode.getFbName().indexOf(srcFBType) == 0)
                                        {

                                            return true;
                                        }
                                    }
                                    else
                                    {
                                        for (int j = 0, n = modeNode.getChildren().size(); j < n; j++)
                                        {
                                            cNode = (ChannelPathNode)modeNode.getChildren().get(j);
                                            if (cNode.getFbName().indexOf(srcFBType) == 0
                                                    && (cNode.getPathId() == monobjid.m_usPathID))
                                            {
                                                // When the path carries the service type attribute
                                                // and its payload-derived work mode is known,
                                                // fbMatchWorkMode decides using that mode.
                                                if (TEGenCfgCommon.isSupportAttr(neid, monobjid.m_usSlotID,
                                                        monobjid.m_usPortID, monobjid.m_usPathID,
                                                        "W32PORT_ATTR_ST_SERVICETYPE"))
                                                {
                                                    pathworkmodeChannel = getPathWorkMode(monobjid.m_usSlotID, monobjid.m_usPortID,
                                                            monobjid.m_usPathID);
                                                    // 路径工作模式为空时不过滤
                                                    if (pathworkmodeChannel != null && !pathworkmodeChannel.equals(""))
                                                    {
                                                        return fbMatchWorkMode(pathworkmodeChannel, funid);
                                                    }
                                                    else
                                                    {
                                                        return true;
                                                    }
                                                }
                                                return true;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        return false;
                    }
                    else if (WDM_OTNMode.equals(mode))// OTN
                    {
                        return funid >= 801 && funid <= 812
                                || funid >= 820 && funid <= 834
                                || funid >= 851 && funid <= 862
                                || funid >= 871 && funid <= 882 || funid == 233;
                    }
                    else
                    {
                        // Any other mode keeps only OCH, client, 201, 202, 233 and 999.
                        switch (funid)
                        {
                        case FB_OCH:
                        case FB_CLIENT:
                        case 201:
                        case 202:
                        case 233:
                        case 999:
                            return true;
                        default:
                            return false;
                        }
                    }
                }
                // Port types 6, 7 and 9 drop OCH blocks, and port types 8 and 10 drop client
                // blocks. Ports absent from portTypeMap keep the object.
                if (portTypeMap != null && portTypeMap.get(String.valueOf(portID)) != null)
                {
                    int portType = portTypeMap.get(String.valueOf(portID));
                    if (clientPortSet.contains(portType) && funid == FB_OCH)
                    {
                        return false;
                    }
                    else if (linePortSet.contains(portType) && funid == FB_CLIENT)
                    {
                        return false;
                    }
                }
                return true;
            }
            else
            {
                return false;
            }
        }
    }

    /**
     * Keeps the object when no list is recorded for the slot. Otherwise it is kept only when some
     * entry matches it through isEqualsMonObj.
     */
    private boolean filterFunBlock(List<TEPortFBModel> fbList, TEAlarmMonObjID monobjid)
    {
        if (null == fbList)
        {
            return true;
        }
        int size = fbList.size();
        for (int i = 0; i < size; i++)
        {
            TEPortFBModel fb = fbList.get(i);
            if (this.isEqualsMonObj(fb, monobjid))
            {

                return true;
            }
        }

        return false;

    }

    /**
     * Matches when the entry's path type has a row in FBQxTable, NE, slot, port and path are all
     * equal, and that row contains the object's FB type. A path type without a row never matches.
     */
    public boolean isEqualsMonObj(TEPortFBModel fb, TEAlarmMonObjID monobjid)
    {
        int pathType = fb.getPathType();

        if (null == TESpecialBoardData.FBQxTable.get(pathType))
        {
            return false;
        }

        boolean flag = (fb.getNeId() == monobjid.m_ulNEID) && (fb.getSlotId() == monobjid.m_usSlotID)
                && (fb.getPortId() == monobjid.m_usPortID) && (fb.getPath() == monobjid.m_usPathID);
        List<Integer> fblist = Arrays.asList(TESpecialBoardData.FBQxTable.get(pathType));
        return flag && fblist.contains(monobjid.m_usFBType);
    }

    /**
     * Maps a path work mode to the FB codes it allows. OTN keeps 801-812, 820-831, 851-862,
     * 871-882 and 233, and WDM_NONE keeps nothing. Any other mode keeps client, 201, 202, 233 and
     * 999, but not OCH.
     */
    private boolean fbMatchWorkMode(String mode, int funid)
    {
        if (WDM_OTNMode.equals(mode))// OTN
        {
            return funid >= 801 && funid <= 812
                    || funid >= 820 && funid <= 831
                    || funid >= 851 && funid <= 862
                    || funid >= 871 && funid <= 882 || funid == 233;
        }
        else if (WDM_NONE.equals(mode))
        {
            return false;
        }
        else
        {
            switch (funid)
            {
            case FB_CLIENT:
            case 201:
            case 202:
            case 233:
            case 999:
                return true;
            default:
                return false;
            }
        }
    }

    /**
     * Returns the payload-derived work mode of a path, or "" when it is unknown. The first call
     * for a port marks the port in pathworkmode and queries NSCMD_CFG_GET_PAYLOADTYPE, storing
     * every returned path under "port_path", for example "201_3". Later calls for that port read
     * only the cache; the keys carry port and path but not slot.
     */
    private String getPathWorkMode(int slotID, int port, int path)
    {
        String workMode = "";
        if (!pathworkmode.containsKey(String.valueOf(port)))
        {
            int resualt;
            // The marker is stored before the query, so a failed or partial query is not repeated
            // for this port.
            pathworkmode.put(String.valueOf(port), "");
            try
            {
                Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_PAYLOADTYPE");
                Input input = oper.getInput();
                Part part = input.getPart("slotid");
                part.setValue(String.valueOf(slotID));
                part = input.getPart("port");
                part.setValue(String.valueOf(port));
                part = input.getPart("path");
                part.setValue(String.valueOf(path));
                ArrayList operationList = new ArrayList();
                operationList.add(oper);
                // This command is sent directly with TIME_OUT rather than through sendMessage, and
                // only return code 0 is parsed.
                resualt = TENECommMgr.getInstance().sendCommand(neid, operationList, TIME_OUT).retCode;
                if (resualt == 0)
                {
                    Part part_tmp = null;
                    String pathid;
                    String payloadType;
                    String name ;
                    Part[] parts;
                    Output[] outputArr = ((Operation)operationList.get(0)).getOutput();
                    for (int j = 0; j < outputArr.length; j++)
                    {
                        parts = outputArr[j].getPart();
                        name = "";
                        pathid = "";
                        payloadType = "";
                        for (int i = 0, len=parts.length; i <len; i++)
                        {

                            part_tmp = parts[i];
                            name = part_tmp.getName();
                            if (name.equalsIgnoreCase("W32PORT_ATTR_ST_SERVICETYPE"))
                            {
                                // A non-numeric service type throws here, and the catch below logs
                                // it. Entries already stored in the cache remain.
                                payloadType = QueryWDMMode.getPayloadType(Integer.parseInt(part_tmp.getValue()));
                            }
                            else if (name.equalsIgnoreCase("path"))
                            {
                                pathid = part_tmp.getValue();
                            }
                        }

                        // Only the output whose path matches the request sets the return value. If
                        // none matches, "" is returned even though other paths were cached.
                        if (pathid.equals(String.valueOf(path)))
                        {
                            workMode = payloadType;
                        }
                        pathworkmode.put(port + "_" + pathid, payloadType);
                    }
                }
            }
            catch (Exception e)
            {
                TELogFactory.getNormalLogger().error("Parse Qx description file fail!", e);
            }
        }
        else
        {
            if (null != pathworkmode.get(port + "_" + path))
            {
                workMode = String.valueOf(pathworkmode.get(port + "_" + path));
            }
        }

        return workMode;
    }
    
    /**
     * 从业务参数中获取单板类型和槽位号
     * 
     * @param inputData
     *            输入参数
     */
    private void getCpType(Datainterface inputData)
    {
        // Only the first row of the business params is read, and names match case-insensitively. A
        // value that fails to parse is logged and leaves the field unchanged.
        Param[] paramArr = inputData.getBussinessParams().getRowParams(0).getParam();
        for (int i = 0, size = paramArr.length; i < size; i++)
        {
            if (paramArr[i].getName().equalsIgnoreCase("boardType"))
            {
                try
                {
                    cpType = Integer.parseInt(paramArr[i].getValue());
                }
                catch (NumberFormatException e)
                {
                    TELogFactory.getNormalLogger().error("Get slotid fail:\n", e);
                }
            }
            if (paramArr[i].getName().equalsIgnoreCase("slotID"))
            {
                try
                {
                    slotID = Integer.parseInt(paramArr[i].getValue());
                }
                catch (NumberFormatException e)
                {
                    TELogFactory.getNormalLogger().error("Get slotid fail:\n", e);
                }
            }
        }
    }
    
    /**
     * Queries NSCMD_CFG_GET_PORT for the slot with portID "0" and reads every output, so one
     * command can fill portTypeMap with several ports. Outputs with a non-zero fault code are
     * skipped, and exceptions are logged.
     */
    private void getPortType()
    {
        try
        {
            ArrayList operationList = new ArrayList();
            Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_PORT");
            Input input = oper.getInput();
            Part part = input.getPart("slotid");
            part.setValue(String.valueOf(slotID));
            part = input.getPart("portID");
            part.setValue("0");
            operationList.add(oper);

            int resualt = TENECommMgr.getInstance().sendCommand(neid, operationList, TIME_OUT).retCode;
            if (resualt == 0)
            {
                for (int size = 0; size < operationList.size(); size++)
                {
                    Operation operation = (Operation)operationList.get(size);
                    for (int count = 0; count < operation.getOutputCount(); count++)
                    {
                        Output output = operation.getOutput(count);
                        if (output.getFault(0).getCode().equals("0"))
                        {
                            String portID = output.getPartValue("portID");
                            // Keys stay as the raw portID strings, matching the
                            // String.valueOf(portID) lookups in filFunblock.
                            int portType = Integer.valueOf(output.getPartValue("portType"));
                            portTypeMap.put(portID, portType);
                        }
                    }
                }
            }

        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("[TEQueryFBBean] getPortType fail!", e);
        }
    }

    /**
     * Runs at class load, after the set fields above are initialised, because static initialisers
     * execute in source order.
     */
    static
    {
        linePortSet.add(PORT_TYPE_LINE_COLOR);
        linePortSet.add(PORT_TYPE_LINE_BLACK);
        clientPortSet.add(PORT_TYPE_CLIENT_BLACK);
        clientPortSet.add(PORT_TYPE_CLIENT_COLOR);
        clientPortSet.add(PORT_TYPE_E_PORT);
    }
}
