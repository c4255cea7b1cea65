/*
 * Works out, for one NE, slot, port and path key, the list of service types or cross-connect
 * levels that a WDM board port can carry, building on a base service-type resolver. Initialization
 * methods fill shared caches from the NE's boards: board modes, per-slot port-mode maps, per-slot
 * port maps, and a range table keyed "ne-slot-port-path". getServiceType then reads only these
 * caches, so the init methods must run first for results to match the board state. Each list comes
 * either from NE-queried ranges or from attribute range files matched on board mode, port type and
 * port mode, and some board types then adjust it. deleteCache clears the subclass caches together
 * with the base caches.
 */
package com.huawei.nglct.nemgr.ngwdm.wdminterface;

import com.huawei.core.util.errinfo.ErrInfo;
import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.db.jni.dbservice.bean.TEGeneralKeyValue;
import com.huawei.nglct.gencfg.frame.attrvaluernge.MatchData;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEPort;
import com.huawei.nglct.nelist.model.TEQueryPortForDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.neadapter.functionadapter.TEGetServiceType;
import com.huawei.nglct.nemgr.neadapter.functionadapter.WDMSrvRangeKey;
import com.huawei.nglct.nemgr.neadapter.functionadapter.WDMSrvRangeResult;
import com.huawei.nglct.nemgr.necommon.fault.TEAlarmAdapterCache;
import com.huawei.nglct.nemgr.necommon.workmode.TEWorkModeMgr;
import com.huawei.nglct.nemgr.servicemgr.TEServiceCenter;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.gnlcfg.frame.attrdes.valuerange.AttrValueRangeConditions;
import com.huawei.trans.gnlcfg.frame.attrdes.valuerange.TEGnlAttrRangeMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.trans.gnlcfg.frame.pnp.boardmgr.TEPNPBDCfgDataMgr;

import org.eclipse.collections.api.tuple.primitive.IntObjectPair;
import org.eclipse.collections.impl.list.mutable.primitive.IntArrayList;
import org.eclipse.collections.impl.map.mutable.primitive.IntObjectHashMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * 获取NE上的业务类型或者客户侧端口上可承载的信号类型范围
 */
public class TENgwdmGetServiceType extends TEGetServiceType
{
    /**
     * ODUFlex端口类型
     */
    public static final int PORT_MODE_ODU_FLEX = 0xA00;
    
    /**
     * Service type that specailAppendServiceType adds for ports of board type 2292 whose cached
     * port mode is PORT_MODE_ODU_FLEX.
     */
    public static final int NM_PACKET = 0x83F1;
    
    /**
     * The only service type left in the list for board types 2313, 2951, 3009 and 3010.
     */
    public static final int IL_SAN_40GE = 35004;
    
    /**
     * 缓存单板编号和单板模式
     */
    protected IntObjectHashMap<Integer> cacheBoardModeMap = new IntObjectHashMap<Integer>();
    
    /**
     * 缓存一块单板的编号，模式映射
     */
    protected IntObjectHashMap<HashMap<Integer, Integer>> cachePortModeMap = new IntObjectHashMap<HashMap<Integer, Integer>>();
    
    /**
     * 级联的端口模式编号
     */
    private static int CASCADING_PORTMODE = 162;
    
    /**
     * 非级联的端口模式编号
     */
    private static int NONE_CASCADING_PORTMODE = 163;
    
    /**
     * Mode passed to isSupportPortMode when no board mode is known, to ask whether the board type
     * supports port mode at all.
     */
    private static final int INVALID_VALUE = -1;
    
    /**
     * 初始化单板模式
     * 
     * @param result service range result
     */
    protected void initBoardMode(WDMSrvRangeResult result)
    {
        // Without a cached NE there is no NE ID to query with, so nothing is cached.
        if (null == cacheNE)
        {
            return;
        }
        int neID = cacheNE.getNEID();
        int slotID = -1;
        int boardType = -1;
        IntArrayList slotIDList = new IntArrayList();
        // First pass over the cached boards: collect slots whose boards carry a board mode, either
        // through the sub-board-type attribute or through work-mode support. Boards that support
        // port mode regardless of board mode get their port-mode map preloaded here.
        Iterator<IntObjectPair<TEBoard>> iter = cacheBoardMap.keyValuesView().iterator();
        while (iter.hasNext())
        {
            IntObjectPair<TEBoard> entry = iter.next();
            slotID = entry.getOne();
            boardType = TEConfigurationDataMgr.getInstance().getBoardType(neID, slotID);
            // Boards of type 1573 are skipped here; initSpecialServiceRange reads their service
            // types from the NE instead.
            if (boardType == 1573)
            {
                continue;
            }
            if (TEGenCfgDataMgr.getInstance()
                    .isSupportAttr(neID, slotID, "W32BD_ATTR_SUBBDTYPE", entry.getTwo().getBoardType())
                    || TEWorkModeMgr.getInstance().isSupportBoardMode(entry.getTwo().getBoardType()))
            {
                slotIDList.add(slotID);
            }
            if (TEWorkModeMgr.getInstance().isSupportPortMode(boardType, INVALID_VALUE))
            {
                HashMap<Integer, Integer> modeMap = cachePortModeMap.get(slotID);
                // Each slot's port-mode map is fetched at most once until deleteCache runs, so the
                // second pass below reuses it.
                if (null == modeMap)
                {
                    modeMap = (HashMap<Integer, Integer>) TEWDMInfUtil.getPortModeByBoard(neID, slotID);
                    cachePortModeMap.put(slotID, modeMap);
                }
            }
        }
        // Board modes for all collected slots come back in one call and are merged into the cache
        // before the second pass reads them.
        if (!slotIDList.isEmpty())
        {
            IntObjectHashMap<Integer> boardModeMap = null;
            boardModeMap = this.getBoardListMode(slotIDList);
            cacheBoardModeMap.putAll(boardModeMap);
        }
        int size = slotIDList.size();
        int slotid = -1;
        Integer tempboardMode = null;
        // Second pass: with board modes known, load port-mode maps for boards whose port-mode
        // support depends on the mode. Type 1620 needs its map only in mode 20. Other types need
        // it when isSupportPortMode accepts the cached mode.
        for (int i = 0; i < size; i++)
        {
            slotid = slotIDList.get(i);
            boardType = TEConfigurationDataMgr.getInstance().getBoardType(neID, slotid);
            tempboardMode = cacheBoardModeMap.get(slotid);
            if (1620 == boardType)
            {
                if (tempboardMode != null && tempboardMode == 20)
                {
                    HashMap<Integer, Integer> modeMap = cachePortModeMap.get(slotid);
                    if (null == modeMap)
                    {
                        modeMap = (HashMap<Integer, Integer>) TEWDMInfUtil.getPortModeByBoard(neID, slotid);
                        cachePortModeMap.put(slotid, modeMap);
                    }
                }
            }
            else if (tempboardMode != null
                    && TEWorkModeMgr.getInstance().isSupportPortMode(boardType, tempboardMode))
            {
                HashMap<Integer, Integer> modeMap = cachePortModeMap.get(slotid);
                if (null == modeMap)
                {
                    modeMap = (HashMap<Integer, Integer>) TEWDMInfUtil.getPortModeByBoard(neID, slotid);
                    cachePortModeMap.put(slotid, modeMap);
                }
            }
        }
    }
    
    /**
     * 查询每一块单板的单板模式
     * 
     * @param slotIDList -list of slotID
     * @return IntObjectHashMap<Integer>
     */
    protected IntObjectHashMap<Integer> getBoardListMode(IntArrayList slotIDList)
    {
        IntObjectHashMap<Integer> boardModeMap = null;
        // In integration status the modes are queried through the alarm adapter cache for the neID
        // field, and the errors it reports go into a local list that is dropped. In any other
        // status each board's own getBoardMode value is used, and slots missing from cacheBoardMap
        // are left out of the map.
        if (TESysManagerConstants.SYS_INTEGRATION_STATUS == TESysManagerBean.getInstance().getSysStauts())
        {
            String hostVersion = cacheNE.getHostVersion();
            List<ErrInfo> errInfoList = new ArrayList<ErrInfo>();
            boardModeMap = TEAlarmAdapterCache.getInstatce().queryBoardMode(neID, slotIDList, hostVersion, errInfoList);
        }
        else
        {
            boardModeMap = new IntObjectHashMap<Integer>();
            int len = slotIDList.size();
            int slotid = -1;
            TEBoard board = null;
            for (int i = 0; i < len; i++)
            {
                slotid = slotIDList.get(i);
                board = cacheBoardMap.get(slotid);
                if (null != board)
                {
                    boardModeMap.put(slotid, board.getBoardMode());
                }
            }
        }
        return boardModeMap;
    }
    
    /**
     * init the special attr that have other range than the general attr
     * 
     * @param result -special service result
     */
    protected void initSpecialServiceRange(WDMSrvRangeResult result)
    {
        if (null == cacheNE)
        {
            return;
        }
        int neID = cacheNE.getNEID();
        int slotID = -1;
        int boardType = -1;
        // Sorts boards into two groups. Type 1573 boards are queried with their full board and
        // port context; boards whose capability says the NE answers service-type range queries use
        // the range query.
        IntArrayList tomSlotIDList = new IntArrayList();
        IntArrayList fromNESlotIDList = new IntArrayList();
        Iterator<IntObjectPair<TEBoard>> iter = cacheBoardMap.keyValuesView().iterator();
        while (iter.hasNext())
        {
            IntObjectPair<TEBoard> entry = iter.next();
            slotID = entry.getOne();
            boardType = entry.getTwo().getBoardType();
            if (1573 == boardType)
            {
                tomSlotIDList.add(slotID);
            }
            if (TESpecialAttrMgr.getInstance().isCPSupportByType(boardType, "TE_FUNC_CFG_WDM_UNIT",
                    "W32PORT_SERVICETYPE_RANGE_SUPPORT_QUERY"))
            {
                fromNESlotIDList.add(slotID);
            }
        }
        if (!tomSlotIDList.isEmpty())
        {
            Hashtable<String, IntArrayList> serviceTypeTable = null;
            List<ErrInfo> errInfoList = new ArrayList<ErrInfo>();
            serviceTypeTable = TEQueryServieType.queryServiceType(neID, tomSlotIDList, cacheBoardMap, cacheSlotPortMap,
                    errInfoList);
            // Only the 1573 query reports errors, and they are passed on through the caller's
            // result object.
            result.getErrInfoReturn().addErrInfo(errInfoList);
            // Entries go into cacheRangeTable, which getSevTypeFromNE reads using the same
            // "ne-slot-port-path" key form.
            cacheRangeTable.putAll(serviceTypeTable);
        }
        if (!fromNESlotIDList.isEmpty())
        {
            Hashtable<String, IntArrayList> serviceTypeTable = null;
            serviceTypeTable = TEQueryServieType.queryServiceTypeRange(neID, fromNESlotIDList);
            cacheRangeTable.putAll(serviceTypeTable);
        }
    }
    
    /**
     * When the key asks for service types, type 1573 boards and NE-query-capable boards read the
     * NE-provided table, and all other boards go through the attribute files. Any other key gets
     * the cross-connect level list. Either result is then passed through the board-type
     * adjustments. The slot must already be in cacheBoardMap.
     */
    public IntArrayList getServiceType(WDMSrvRangeKey key)
    {
        int neid = key.getNeID();
        int slotid = key.getSlotid();
        int portid = key.getPortid();
        int pathid = key.getPathid();
        int allPortMode = key.allPortMode();
        IntArrayList serviceType = null;
        int boardType = cacheBoardMap.get(slotid).getBoardType();
        if (key.isServiceType())
        {
            if (1573 == boardType)
            {
                serviceType = this.getSevTypeFromNE(neid, slotid, portid, pathid);
            }
            else if (TESpecialAttrMgr.getInstance().isCPSupport(neid, slotid, "TE_FUNC_CFG_WDM_UNIT",
                    "W32PORT_SERVICETYPE_RANGE_SUPPORT_QUERY"))
            {
                serviceType = this.getSevTypeFromNE(neid, slotid, portid, pathid);
            }
            else
            {
                serviceType = this.getSevTypeFromFile(neid, slotid, portid, pathid, allPortMode);
            }
        }
        else
        {
            serviceType = this.getXCLevelList(neid, slotid, portid, pathid);
        }
        // special process: append or replace service types for some board types
        serviceType = specailAppendServiceType(slotid, portid, serviceType);
        return serviceType;
    }
    
    private IntArrayList specailAppendServiceType(int slotid, int portid, IntArrayList serviceType)
    {
        // A null input becomes an empty list, so callers of getServiceType always get a non-null
        // list. Type 2292 gains NM_PACKET only on ports whose mode entry equals PORT_MODE_ODU_FLEX
        // (0xA00). Types 2313, 2951, 3009 and 3010 are cut to IL_SAN_40GE alone. Types 3047 and
        // 3045 are emptied. All other types pass through unchanged.
        int boardType = cacheBoardMap.get(slotid).getBoardType();
        if (null == serviceType)
        {
            serviceType = new IntArrayList();
        }
        if (boardType == 2292)
        {
            HashMap<Integer, Integer> modeMap = cachePortModeMap.get(slotid);
            if (null != modeMap)
            {
                // A port missing from the board's port mode map is skipped.
                Integer portMode = modeMap.get(portid);
                if (null != portMode && PORT_MODE_ODU_FLEX == portMode)
                {
                    serviceType.add(NM_PACKET);
                }
            }
        }
        else if (boardType == 2313 || boardType == 2951
                || boardType == 3009 || boardType == 3010)
        {
            serviceType.clear();
            serviceType.add(IL_SAN_40GE);
        }
        else if (boardType == 3047 || boardType == 3045)
        {
            serviceType.clear();
        }
        return serviceType;
    }
    
    private IntArrayList getSevTypeFromNE(int neid, int slotid, int portid, int pathid)
    {
        // get service type from NE, directly
        String key = this.neID + "-" + slotid + "-" + portid + "-" + pathid;
        IntArrayList srvList = cacheRangeTable.get(key);
        return srvList;
    }
    
    /**
     * Resolves the allowed service types from configuration data instead of the NE. When the
     * service-type attribute has a range definition, it builds match conditions from the cached
     * port type, board mode and port mode. Otherwise it returns the board's full supported list.
     * In every branch, null and zero entries are dropped.
     */
    protected IntArrayList getSevTypeFromFile(int neid, int slotid, int portid, int pathid, int allPortMode)
    {
        List<Integer> attrServiceType = null;
        List<Integer> allServiceType = null;
        int boardType = cacheBoardMap.get(slotid).getBoardType();
        // For NE-query-capable boards the range comes straight from getSupportSrvTypeRange and
        // skips the file matching below.
        if (TESpecialAttrMgr.getInstance().isCPSupport(neid, slotid, "TE_FUNC_CFG_WDM_UNIT",
                "W32PORT_SERVICETYPE_RANGE_SUPPORT_QUERY"))
        {
            IntArrayList supportSrvTypeRange = new IntArrayList();
            List<Integer> srvTypeRangeList = TEQueryServieType.getSupportSrvTypeRange(neid, slotid, portid, pathid);
            for (Integer serviceType : srvTypeRangeList)
            {
                if (null != serviceType && 0 != serviceType)
                {
                    supportSrvTypeRange.add(serviceType);
                }
            }
            return supportSrvTypeRange;
        }
        // Match conditions are built only when the attribute-range manager holds a definition for
        // the service-type attribute; without one, the full supported list is used.
        boolean isContain = TEGnlAttrRangeMgr.getInstance()
                .isContainAttrID("W32PORT_ATTR_ST_SERVICETYPE");
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        if (isContain)
        {
            IntObjectHashMap<TEPort> portMap = cacheSlotPortMap.get(slotid);
            // Ports are keyed by relative id, or by port number on V8, matching how initSlotPortMap
            // fills cacheSlotPortMap; a null portMap for the slot throws here.
            TEPort port = TESysManagerBean.getInstance().isV8Status() ? portMap.get(portid)
                    : portMap.get(TEConfigurationDataMgr.getPortRelativeID(portid));
            // logicPortType stays -1 when the port is not cached, and that -1 is still passed as
            // the "portype" match parameter.
            int logicPortType = -1;
            if (null != port)
            {
                logicPortType = port.getPortAddibleType();
            }
            else
            {
                TELogFactory.getNormalLogger().error("can't get port with portid:" + portid);
            }
            int boardMode = -1;
            
            Integer tempboardMode = cacheBoardModeMap.get(slotid);
            if (null != tempboardMode)
            {
                boardMode = tempboardMode;
            }
            // How boardMode and portMode are read from the port-mode map depends on the board
            // type. For 1620, the remapped port's entry becomes the board mode. For 2292, ports
            // 101 to 116 use the entry at portid plus 100; port 105, for example, reads key 205.
            // Boards with no cached board mode take the port's own entry. Boards with a board mode
            // prefer the entry of the port they depend on.
            HashMap<Integer, Integer> portModeMap = cachePortModeMap.get(slotid);
            int portMode = -1;
            if (null != portModeMap)
            {
                if (boardType == 1620)
                {
                    // portid is reassigned here, so the remapped ID is also what MatchData and
                    // getSupportServiceType receive below.
                    portid = getELOMPortID(portid);
                    boardMode = portModeMap.get(portid);
                }
                else if (boardType == 2292)
                {
                    if (portid >= 101 && portid <= 116)
                    {
                        // Ports of type 2292 outside 101 to 116 keep the cached board mode, or -1
                        // when none is cached.
                        boardMode = portModeMap.get(portid + 100);
                    }
                }
                else if (tempboardMode == null
                        && TEWorkModeMgr.getInstance().isSupportPortMode(boardType, INVALID_VALUE))
                {
                    if (portModeMap.containsKey(portid))
                    {
                        // New PNP2 boards treat the port's entry as a port mode; other boards
                        // treat it as the board mode.
                        if (TEPNPBDCfgDataMgr.getInstance().isNewPNP2Board(boardType))
                        {
                            portMode = portModeMap.get(portid);
                        }
                        else
                        {
                            boardMode = portModeMap.get(portid);
                        }
                    }
                    else
                    {
                        TELogFactory.getNormalLogger().error(
                                "Get portMode fail, cpType=" + boardType + ", portid=" + portid);
                    }
                }
                else if (tempboardMode != null)
                {
                    // A dependent port of -1, or one without a mode entry, falls back to the
                    // port's own entry. If neither has an entry, portMode stays -1 and is left out
                    // of the match.
                    int dependPort = TEWorkModeMgr.getInstance().getDependPortID(neid, boardType, tempboardMode,
                            portid);
                    if (-1 != dependPort && null != portModeMap.get(dependPort))
                    {
                        portMode = portModeMap.get(dependPort);
                    }
                    else if (null != portModeMap.get(portid))
                    {
                        portMode = portModeMap.get(portid);
                    }
                }
            }
            MatchData data = new MatchData();
            data.setBoardType(boardType);
            data.setNeVersion(this.neVersion);
            data.setPortid(portid);
            data.setPathid(pathid);
            AttrValueRangeConditions servRage = null;
            // An allPortMode of -1 means a single-condition match that uses board mode, port type,
            // optional port mode and cross mode. Any other value asks for the list form, which
            // uses only board type, NE version, port and path.
            if (-1 == allPortMode)
            {
                data.addMacthParam("boardmode", String.valueOf(boardMode));
                data.addMacthParam("portype", String.valueOf(logicPortType));
                short crossMode = 0x6;
                if (-1 != portMode)
                {
                    data.addMacthParam("portmode", String.valueOf(portMode));
                }
                if (-1 != crossMode)
                {
                    data.addMacthParam("crossmode", String.valueOf(crossMode));
                }
                servRage = TEGnlAttrRangeMgr.getInstance()
                        .getAttrValueRageCondition("W32PORT_ATTR_ST_SERVICETYPE", data);
                if (null != servRage)
                {
                    attrServiceType = servRage.getAttrValueRageByList();
                }
            }
            else
            {
                attrServiceType = TEGnlAttrRangeMgr.getInstance()
                        .getAttrValueRageConditionforList("W32PORT_ATTR_ST_SERVICETYPE", data);
            }
            // Only the single-condition branch sets isRemove; the list branch always treats its
            // result as the allowed set.
            boolean isRemove = false;
            if (null != servRage)
            {
                isRemove = servRage.isRemoveRange();
            }
            if (null != attrServiceType)
            {
                // A remove range names the types to exclude, so the result is the board's full
                // supported list minus them. For example, supported {1,2,3} with range {2} gives
                // {1,3}.
                if (isRemove)
                {
                    allServiceType = TEConfigurationDataMgr.getInstance().getSupportServiceType(neid, boardType,
                            portid, ne.getNEVersion());
                    allServiceType.removeAll(attrServiceType);
                }
                else
                {
                    allServiceType = attrServiceType;
                }
            }
            else
            {
                // When no range matched, the board's full supported list is used as it is.
                allServiceType = TEConfigurationDataMgr.getInstance().getSupportServiceType(neid, boardType, portid,
                        ne.getNEVersion());
            }
        }
        else
        {
            allServiceType = TEConfigurationDataMgr.getInstance().getSupportServiceType(neid, boardType, portid,
                    ne.getNEVersion());
        }
        IntArrayList srvRangeList = new IntArrayList();
        // Null and zero entries are skipped, and a null source yields an empty list rather than
        // null.
        if (null != allServiceType)
        {
            for (Integer serviceType : allServiceType)
            {
                if (null != serviceType && 0 != serviceType)
                {
                    srvRangeList.add(serviceType);
                }
            }
        }
        return srvRangeList;
    }
    
    /**
     * Maps ports 3 to 10 onto 201 to 208, the keys used in the 1620 port-mode map: port 3 becomes
     * 201 and port 10 becomes 208. All other IDs are returned unchanged.
     */
    private static int getELOMPortID(int portid)
    {
        if (portid >= 3 && portid <= 10)
        {
            return portid - 2 + 200;
        }
        else
        {
            return portid;
        }
    }
    
    /**
     * Reads cross-connect levels by board type, port, slot, path and board mode, with -1 as the
     * mode when none is cached. Null entries are skipped, and a null range gives an empty list.
     */
    protected IntArrayList getXCLevelList(int neid, int slotid, int portid, int pathid)
    {
        IntArrayList serviceTypeList = new IntArrayList();
        int boardMode = -1;
        Integer tmpBoardMode = cacheBoardModeMap.get(slotid);
        if (null != tmpBoardMode)
        {
            boardMode = tmpBoardMode;
        }
        int boardType = cacheBoardMap.get(slotid).getBoardType();
        List<Object> srvRange = TEConfigurationDataMgr.getInstance().getSupportXCLevelList(neid, boardType, portid,
                boardMode, slotid, pathid);
        if (null != srvRange)
        {
            for (Object serviceType : srvRange)
            {
                if (null != serviceType)
                {
                    serviceTypeList.add((Integer) serviceType);
                }
            }
        }
        return serviceTypeList;
    }
    
    /**
     * Builds a general key from a fixed attribute ID and the object ID array made by
     * createObjTypeIDImpl.
     */
    protected TEGeneralKeyValue createGenKey(WDMSrvRangeKey rangeKey)
    {
        TEGeneralKeyValue genkeyValue = new TEGeneralKeyValue();
        genkeyValue.setAttrID(271534);
        genkeyValue.setTeObjectID(createObjTypeIDImpl(rangeKey));
        return genkeyValue;
    }
    
    /**
     * The object ID has the form [61509, ne, slot, abstract port, path]. The key's port is
     * converted to the board's abstract port ID, using the board type looked up through the neID
     * field.
     */
    private int[] createObjTypeIDImpl(WDMSrvRangeKey key)
    {
        IntArrayList objIDList = new IntArrayList();
        objIDList.add(61509);
        objIDList.add(key.getNeID());
        objIDList.add(key.getSlotid());
        int portID = key.getPortid();
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neID, key.getSlotid());
        portID = TEQueryPortForDataMgr.getBoardAbstractPortID(neID, boardType, portID);
        objIDList.add(portID);
        objIDList.add(key.getPathid());
        return objIDList.toArray();
    }
    
    @Override
    protected void deleteCache()
    {
        // Base caches are cleared first, then the board-mode and port-mode caches, so the next
        // initBoardMode fetches everything again.
        super.deleteCache();
        cacheBoardModeMap.clear();
        cachePortModeMap.clear();
    }
    
    /**
     * Narrows or replaces pathIDSet in place according to the cached modes. For the five listed
     * board types, a port mode with an entry in PORTMODEPATHMAP replaces the set with paths 1 to
     * N; N of 4, for example, gives {1,2,3,4}. An unknown mode or a missing map leaves the set as
     * it is.
     */
    protected void filterPathFromPortMode(Set<Integer> pathIDSet, int slotID, int boardType, int portID)
    {
        if (boardType == 2280
                || boardType == 2279
                || boardType == 2296
                || boardType == 2596 || boardType == 2508) // 端口模式可能影响路径枚举,根据端口模式来过滤可选子路径
        {
            HashMap<Integer, Integer> portModeMap = cachePortModeMap.get(slotID);
            if (portModeMap != null)
            {
                Integer portMode = portModeMap.get(portID);
                if (portMode == null)
                {
                    return;
                }
                // PORTMODEPATHMAP is keyed by the mode written as a decimal string.
                Integer pathNum = PORTMODEPATHMAP.get(String.valueOf(portMode));
                if (pathNum == null)
                {
                    return;
                }
                pathIDSet.clear();
                for (int path = 1; path <= pathNum; path++)
                {
                    pathIDSet.add(path);
                }
            }
        }
        if (boardType == 1194)
        {
            Integer boardMode = cacheBoardModeMap.get(slotID);
            // Without a cached board mode, a 1194 board keeps its path set unchanged.
            if (boardMode == null)
            {
                return;
            }
            if (CASCADING_PORTMODE == boardMode && portID > 201) // 级联模式下，只有201端口能进行路径枚举
            {
                pathIDSet.clear();
            }
            if (NONE_CASCADING_PORTMODE == boardMode && portID == 201) // 非级联时，201端口路径5到8必须去掉
            {
                pathIDSet.remove(5);
                pathIDSet.remove(6);
                pathIDSet.remove(7);
                pathIDSet.remove(8);
            }
        }
    }
    
    @Override
    protected IntObjectHashMap<TEBoard> findBoard(int neID, IntArrayList slotIDList)
    {
        // Boards are found through the base lookup outside V8 status, and from the NE's own board
        // list in V8 status.
        if (!TESysManagerBean.getInstance().isV8Status())
        {
            return super.findBoard(neID, slotIDList);
        }
        return findBoardOfV8Ne(neID, slotIDList);
    }
    
    private IntObjectHashMap<TEBoard> findBoardOfV8Ne(int neID, IntArrayList slotIDList)
    {
        // Only boards whose slot is in the request are kept, so requested slots without a board
        // are absent. A later board with the same slot overwrites an earlier one.
        IntObjectHashMap<TEBoard> boardMap = new IntObjectHashMap<TEBoard>();
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        List<TEBoard> boards = ne.getBoardList();
        for (TEBoard board : boards)
        {
            if (slotIDList.contains(board.getSlotID()))
            {
                boardMap.put(board.getSlotID(), board);
            }
        }
        return boardMap;
    }
    
    /**
     * Builds each slot's port map keyed the way getSevTypeFromFile reads it: by relative port ID
     * outside V8 status, and by port number in V8 status. Every cached slot gets a map, which is
     * empty when no ports come back.
     */
    protected void initSlotPortMap()
    {
        if (null == cacheNE)
        {
            return;
        }
        int neID = cacheNE.getNEID();
        int slotID = -1;
        int boardType = -1;
        List<TEPort> portList = null;
        IntObjectHashMap<TEPort> portMap = null;
        Iterator<IntObjectPair<TEBoard>> iter = cacheBoardMap.keyValuesView().iterator();
        while (iter.hasNext())
        {
            IntObjectPair<TEBoard> entry = iter.next();
            slotID = entry.getOne();
            if (!TESysManagerBean.getInstance().isV8Status())
            {
                boardType = entry.getTwo().getBoardType();
                portList = TEQueryPortForDataMgr.getPortListOnInter(neID, slotID, boardType);
                portMap = new IntObjectHashMap<TEPort>();
                if (null != portList)
                {
                    for (TEPort port : portList)
                    {
                        portMap.put(TEConfigurationDataMgr.getPortRelativeID(port.getPortNo()), port);
                    }
                }
            }
            else
            {
                portMap = this.getPortObjOfV8Ne(neID, slotID);
            }
            cacheSlotPortMap.put(slotID, portMap);
        }
    }
    
    private IntObjectHashMap<TEPort> getPortObjOfV8Ne(int neID, int slotID)
    {
        // Each port returned for the slot is wrapped as a TEPort. When its "cSignalType" dynamic
        // attribute is present, it is parsed as an integer into the port's addible type, which
        // getSevTypeFromFile later passes as the "portype" match parameter.
        Result<List<TETransPort>> ports = TEServiceCenter.getTEMOService().getPortBySlot(neID, 0,
                255, slotID);
        IntObjectHashMap<TEPort> portMap = new IntObjectHashMap<TEPort>();
        for (TETransPort port : ports.getResultObj())
        {
            TEPort tempPort = new TEPort(neID, slotID, port.getPortid(), port.getPortType(), 0);
            if (port.getDynamicAttr("cSignalType") != null && port.getDynamicAttr("cSignalType").getResultObj() != null)
            {
                tempPort.setPortAddibleType(Integer.valueOf((String) port.getDynamicAttr("cSignalType").getResultObj()));
            }
            portMap.put(tempPort.getPortNo(), tempPort);
        }
        return portMap;
    }
}
