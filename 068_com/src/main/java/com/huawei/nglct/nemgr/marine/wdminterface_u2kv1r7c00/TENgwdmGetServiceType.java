/*
 * Works out which service types or cross-connect levels may be chosen for each board, port and
 * path of one network element. It combines cached board data, board and port work modes, and
 * configured value-range conditions. The init methods fill the caches: initSlotPortMap builds
 * per-slot port maps, initBoardMode fills cacheBoardModeMap and cachePortModeMap, and
 * initSpecialServiceRange stores queried ranges for board type 1573 in cacheRangeTable.
 * getServiceType picks one of three sources per key and passes the list through per-board-type
 * adjustments, and filterPathFromPortMode trims path sets using the same mode caches. The lookups
 * expect the slot's board and port to be cached already, and deleteCache empties every cache,
 * including the two mode maps added here.
 */
package com.huawei.nglct.nemgr.marine.wdminterface_u2kv1r7c00;

import com.huawei.core.util.errinfo.ErrInfo;
import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.db.jni.dbservice.bean.TEGeneralKeyValue;
import com.huawei.nglct.gencfg.frame.attrvaluernge.MatchData;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEPort;
import com.huawei.nglct.nelist.model.TEQueryPortForDataMgr;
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

import gnu.trove.iterator.TIntObjectIterator;
import gnu.trove.list.array.TIntArrayList;
import gnu.trove.map.hash.TIntObjectHashMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Set;

/**
 * Every method here shares the two mode maps declared below with the inherited caches cacheNE,
 * cacheBoardMap, cacheSlotPortMap and cacheRangeTable, and with the neID and neVersion fields.
 */
public class TENgwdmGetServiceType extends TEGetServiceType {
    private static final int BDTYPE_TN96TQX = 2350;
    
    private static final int BDTYPE_TN96TOA = 2348;
    
    
    /**
     * ODU_FLEX端口模式
     */
    public static final int PORT_MODE_ODU_FLEX = 0x0a00; 
    
    /**
     * NM_PACKET
     */
    public static final int NM_PACKET = 33777; 

    /**
     * IL_SAN_40GE
     */
    public static final int IL_SAN_40GE = 35004;

    
    /**
     * 单板的工作模式
     */
    protected TIntObjectHashMap<Integer> cacheBoardModeMap = new TIntObjectHashMap<Integer>();
    
    /**
     * 端口工作模式缓存，键为槽位ID，值为端口ID到端口模式的映射
     */
    protected TIntObjectHashMap<HashMap<Integer, Integer>> cachePortModeMap = 
                            new TIntObjectHashMap<HashMap<Integer,Integer>>();

    /**
     * 单板的工作模式为级联模式
     */
    private static int CASCADING_PORTMODE = 0x00A2;

    /**
     * 单板的工作模式为非级联模式
     */
    private static int NONE_CASCADING_PORTMODE =  0x00A3;
    
    /** 无效值 */
    private static final int INVALID_VALUE = -1;
    
    /**
     * 初始化单板模式
     * 
     * @param result 查询结果
     */
    protected void initBoardMode(WDMSrvRangeResult result)
    {
        // Without a cached NE there is nothing to look up, so both mode caches stay as they are.
        if (null == cacheNE)
        {
            return;
        }
        
        int neID = cacheNE.getNEID();
        int slotID = -1;
        
        // 记录支持单板模式的slotid
        TIntArrayList slotIDList = new TIntArrayList();
        // The first pass collects the slots whose board supports a board mode. For boards whose
        // port mode does not depend on a board mode, checked with INVALID_VALUE, it also loads the
        // port modes at once.
        TIntObjectIterator<TEBoard> iter = cacheBoardMap.iterator();
        while (iter.hasNext())
        {
            iter.advance();
            slotID = iter.key();
            
            int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neID, slotID);
            // Board type 1573 is skipped here because its ranges are queried from the NE in
            // initSpecialServiceRange instead.
            if (1573 == boardType)
            {
                continue;
            }
            
            if (TEGenCfgDataMgr.getInstance().isSupportAttr(neID, slotID, 
                    "W32BD_ATTR_SUBBDTYPE",iter.value().getBoardType())
                || TEWorkModeMgr.getInstance().isSupportBoardMode(iter.value().getBoardType()))
            {
                slotIDList.add(slotID);
            }
            
            // 是否有波道模式
            if (TEWorkModeMgr.getInstance().isSupportPortMode(boardType, INVALID_VALUE))
            {
                HashMap<Integer, Integer> modeMap = cachePortModeMap.get(slotID);
                // Port modes are loaded once per slot, and a map that is already cached is reused.
                if (null == modeMap)
                {
                    modeMap = TEWDMInfUtil.getPortModeByBoard(neID, slotID);
                    cachePortModeMap.put(slotID, modeMap);
                }
            }
        }
        
        // Board modes are fetched in one batch for all collected slots. A slot missing from the
        // returned map gets no entry, and later reads treat that as an unknown mode.
        if (!slotIDList.isEmpty())
        {
            TIntObjectHashMap<Integer> boardModeMap = null;
            boardModeMap = getBoardListMode(slotIDList);
            
            cacheBoardModeMap.putAll(boardModeMap);
        }
    
        // The second pass loads port modes only when the board's current mode uses them, so it
        // must run after the batch query above.
        int size = slotIDList.size();
        // 根据单板模式判断是否需要查询波道模式
        for(int i = 0; i < size; i++)
        {
            int slotid = slotIDList.get(i);
            int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neID, slotid);
            Integer tempboardMode = cacheBoardModeMap.get(slotid);
            // Board type 1620 has a fixed rule: its port modes are loaded only when its board mode
            // is 20. Other types ask TEWorkModeMgr whether their mode uses port modes.
            if(1620 == boardType)
            {
                if(null != tempboardMode  
                    && 20 == tempboardMode)
                {
                    HashMap<Integer, Integer> modeMap = cachePortModeMap.get(slotid);
                    if (null == modeMap)
                    {
                        modeMap = TEWDMInfUtil.getPortModeByBoard(neID, slotid);
                        cachePortModeMap.put(slotid, modeMap);
                    }
                }
            }
            else
            {
                // A slot with no known board mode gets no port mode map in this pass.
                if (null != tempboardMode 
                        && TEWorkModeMgr.getInstance().isSupportPortMode(boardType, tempboardMode))
                {
                    HashMap<Integer, Integer> modeMap = cachePortModeMap.get(slotid);
                    if (null == modeMap)
                    {
                        modeMap = TEWDMInfUtil.getPortModeByBoard(neID, slotid);
                        cachePortModeMap.put(slotid, modeMap);
                    }
                }
            }
        }        
    }
    
    /**
     * 通过列表获取单板模式
     * 
     * @param slotIDList 单板ID列表
     * @return 单板模式
     */
    protected TIntObjectHashMap<Integer> getBoardListMode(TIntArrayList slotIDList)
    {
        TIntObjectHashMap<Integer> boardModeMap = null;
        // In integration status the modes are queried through TEAlarmAdapterCache with the NE host
        // version. Otherwise they are read from the cached TEBoard objects.
        if (TESysManagerConstants.SYS_INTEGRATION_STATUS == TESysManagerBean.getInstance().getSysStauts())
        {
            String hostVersion = cacheNE.getHostVersion();
            List<ErrInfo> errInfoList = new ArrayList<ErrInfo>();
            boardModeMap = TEAlarmAdapterCache.getInstatce().queryBoardMode(neID, slotIDList, hostVersion,errInfoList);
        }
        else
        {
            boardModeMap = new TIntObjectHashMap<Integer>();  
            int len = slotIDList.size();
            for (int i = 0; i < len; i++)
            {
                int slotid = slotIDList.get(i);
                // A slot with no cached board is left out of the result rather than mapped to a
                // default mode.
                TEBoard board = cacheBoardMap.get(slotid);
                if(null != board)
                {
                    boardModeMap.put(slotid, board.getBoardMode());
                }
            }
        }
        return boardModeMap;
    }
    
    /**
     * Queries the NE for the service ranges of every cached board of type 1573 and merges them
     * into cacheRangeTable. Any query errors are appended to the result's error list.
     */
    protected void initSpecialServiceRange(WDMSrvRangeResult result)
    {
        if (null == cacheNE )
        {
            return;
        }
        
        int neID = cacheNE.getNEID();
        int slotID = -1;
        int boardType = -1;
        
        TIntArrayList slotIDList = new TIntArrayList();
        TIntObjectIterator<TEBoard> iter = cacheBoardMap.iterator();
        while (iter.hasNext())
        {
            iter.advance();
            slotID = iter.key();
            boardType = iter.value().getBoardType();
            
            if (1573 == boardType)
            {
                slotIDList.add(slotID);
            }
        }
        
        // No query is sent when the NE has no board of that type.
        if (!slotIDList.isEmpty())
        {
            Hashtable<String, TIntArrayList> serviceTypeTable = null;
            
            List<ErrInfo> errInfoList = new ArrayList<ErrInfo>();
            serviceTypeTable = TEQueryServieType.queryServiceType(neID, slotIDList, cacheBoardMap, cacheSlotPortMap, errInfoList);
            result.getErrInfoReturn().addErrInfo(errInfoList);
            
            // getSevTypeFromNE reads these entries back with a key joined as neID-slot-port-path.
            cacheRangeTable.putAll(serviceTypeTable);
        }
    }
    
    /**
     * 获取相应类型单元的服务类型
     * 
     * @param key 类型范围键值
     * @return 类型范围列表
     */
    public TIntArrayList getServiceType(WDMSrvRangeKey key)
    {
        int neid = key.getNeID();
        int slotid = key.getSlotid();
        int portid = key.getPortid();
        int pathid = key.getPathid();
        
        TIntArrayList serviceType = null;
        
        // The slot must be in cacheBoardMap, because the cast board is dereferenced at once.
        int boardType = ((TEBoard)cacheBoardMap.get(slotid)).getBoardType();
        
        // A service-type key takes the NE-queried range for type 1573 and the file or
        // condition-based range for every other type. Any other key gets the cross-connect level
        // list.
        if (key.isServiceType())
        {
            //如果是特殊单板则从查询结果中获取
            if (1573 == boardType)
            {
                serviceType = getSevTypeFromNE(neid, slotid, portid, pathid);
            }
            else
            {
                serviceType = getSevTypeFromFile(neid, slotid, portid, pathid);
            }
        }
        else
        {
            serviceType = getXCLevelList(neid, slotid, portid, pathid);
        }
        
        // All three sources pass through the same board-specific adjustments, which also turn a
        // null list into an empty one.
        serviceType = specailAppendServiceType(slotid, portid, serviceType);
        
        return serviceType;
    }
    
    /**
     * 模型计算之后的单板一些特殊的服务范围处理
     * 
     * @param slotid 单板ID
     * @param portid 端口ID
     * @param serviceType 当前服务范围
     * @return 当前服务范围列表
     */
    private TIntArrayList specailAppendServiceType(int slotid, int portid, TIntArrayList serviceType)
    {
        int boardType = ((TEBoard)cacheBoardMap.get(slotid)).getBoardType();
        
        // A null list, such as a cache miss from getSevTypeFromNE, becomes an empty list so that
        // the cases below can add to it or clear it.
        if(null == serviceType)
        {
            serviceType = new TIntArrayList();
        }
        
        // Board type 2292 keeps its computed range and gains NM_PACKET (33777) only on ports whose
        // cached mode is PORT_MODE_ODU_FLEX (0x0a00). For example, range [5] on such a port ends
        // as [5, 33777].
        if (2292 == boardType)
        {
            HashMap<Integer, Integer> modeMap =  cachePortModeMap.get(slotid);
            if(null != modeMap)
            {
                // A port missing from the board's port mode map is skipped.
                Integer portMode = modeMap.get(portid);
                if(null != portMode && PORT_MODE_ODU_FLEX == portMode )
                {
                    serviceType.add(NM_PACKET);
                }
            }
        }
        else if(2313 == boardType
                    || 2951 == boardType
                    || 3009 == boardType
                    || 3010 == boardType)
        {
            //父线路的端口服务范围只支持40GE/IL/SAN
            serviceType.clear();
            // For these types the computed range is discarded whatever it held, leaving exactly
            // [35004].
            serviceType.add(IL_SAN_40GE);
        }
        else if (3047 == boardType || 3045 == boardType)
        {
            //这些单板的服务范围为空
            serviceType.clear();
        }
        return serviceType;
    }
    
    /**
     * 从网元查询结果里面获取服务范围
     * 
     * @param neid 网元ID
     * @param slotid 单板ID
     * @param portid 端口ID
     * @param pathid 路径ID
     * @return 服务范围列表
     */
    private TIntArrayList getSevTypeFromNE(int neid, int slotid, int portid, int pathid)
    {
        // The key joins the neID field with the slot, port and path. A miss returns null, which
        // specailAppendServiceType turns into an empty list.
        String key = neID + "-" + slotid + "-" + portid + "-" + pathid;
        TIntArrayList srvList = cacheRangeTable.get(key);
        
        return srvList;
    }

    /**
     * 从加载的文件中获取服务范围
     * 
     * @param neid 网元ID
     * @param slotid 单板ID
     * @param portid 端口ID
     * @param pathid 路径ID
     * @return 服务范围列表
     */
    @SuppressWarnings("deprecation")
    protected TIntArrayList getSevTypeFromFile(int neid, int slotid, int portid, int pathid)
    {
        List<Integer> attrServiceType = null;
        List<Integer> allServiceType = null;
        
        int boardType = ((TEBoard)cacheBoardMap.get(slotid)).getBoardType();
        // When conditional ranges are configured for W32PORT_ATTR_ST_SERVICETYPE, board mode, port
        // type, port mode and cross mode are matched against them. Otherwise the board's full
        // supported list is used.
        boolean isContain = TEGnlAttrRangeMgr.getInstance().isContainAttrID("W32PORT_ATTR_ST_SERVICETYPE");
        
        // ne supplies the NE version in every branch below, so the NE must be registered in
        // TENEListMgr.
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        
        //配置了条件范围
        if (isContain)
        {
            // In V8 status the port map is keyed by port number, otherwise by relative port ID,
            // matching how initSlotPortMap and getPortObjOfV8Ne fill cacheSlotPortMap. The port
            // must exist there.
            TIntObjectHashMap<TEPort> portMap = cacheSlotPortMap.get(slotid);
            TEPort port = TESysManagerBean.getInstance().isV8Status() ? portMap.get(portid)
                    : portMap.get(TEConfigurationDataMgr.getPortRelativeID(portid));
            
            int logicPortType = port.getPortAddibleType();
            int boardMode = INVALID_VALUE;
            // A slot without a cached board mode is matched with -1.
            Integer tempboardMode = cacheBoardModeMap.get(slotid);
            if (null != tempboardMode)
            {
                boardMode = tempboardMode;
            }           
            
            //波道模式
            HashMap<Integer, Integer> portModeMap = cachePortModeMap.get(slotid);
            int portMode = INVALID_VALUE;
            if(null != portModeMap)
            {
                // For board type 1620 the port is first remapped by getELOMPortID, so port 5
                // becomes 203, and the port mode then replaces the board mode. The match data and
                // the supported-list lookup below also use the remapped portid.
                if(boardType == 1620)
                {
                    portid = getELOMPortID(portid);
                    
                    //这个单板的工作模式由波道模式决定
                    boardMode = portModeMap.get(portid);
                }
                else if (2292 == boardType)
                {
                    //内部端口101-116对应波道模式的201-216
                    if (portid >= 101 && portid <= 116){
                        // Internal ports 101-116 read their mode from entries 201-216, so port 103
                        // reads 203. Other ports keep the cached board mode.
                        boardMode = portModeMap.get(portid + 100);
                    }
                }
                else if(tempboardMode == null && TEWorkModeMgr.getInstance().isSupportPortMode(boardType, -1))
                {
                    // A board with no board mode, whose port mode does not depend on one, uses the
                    // port's own mode as its board mode.
                    boardMode = portModeMap.get(portid);
                }
                else if(null != tempboardMode )
                {
                    // When the board mode is known, the port may take its port mode from a depend
                    // port. A result of -1, or a depend port with no cached mode, falls back to
                    // the port's own entry.
                    int dependPort = TEWorkModeMgr.getInstance().getDependPortID(neid, 
                                boardType, tempboardMode, portid);
                    
                    if(-1 == dependPort){
                        portMode = portModeMap.get(portid);
                    }else{
                        if(null == portModeMap.get(dependPort)){
                            portMode = portModeMap.get(portid);
                        }else{
                            portMode = portModeMap.get(dependPort);
                        }}}}
            
            // The match data carries board type, NE version, port, path, board mode and logical
            // port type. portmode is added only when a port mode was found.
            MatchData data = new MatchData();
            data.setBoardType( boardType);
            data.setNeVersion( neVersion);
            data.setPortid( portid);
            data.setPathid( pathid);
            data.addMacthParam("boardmode", String.valueOf(boardMode));
            data.addMacthParam("portype", String.valueOf(logicPortType));
            
            //交叉模式
            short crossMode = 6;
            
            if (-1 != portMode)
            {
                data.addMacthParam("portmode", String.valueOf(portMode));
            }
            
            // crossMode is fixed at 6, so crossmode is always part of the match.
            if (-1 != crossMode)
            {
                data.addMacthParam("crossmode", String.valueOf(crossMode));
            }
            
            boolean isRemove = false;
            AttrValueRangeConditions servRage = TEGnlAttrRangeMgr.getInstance().getAttrValueRageCondition(
                    "W32PORT_ATTR_ST_SERVICETYPE", data);
            // With no matching condition, attrServiceType stays null and the full supported list
            // is used.
            if (null != servRage)
            {
                isRemove = servRage.isRemoveRange();
                attrServiceType = servRage.getAttrValueRageByList();
            }
            
            if (null != attrServiceType)
            {
                // A remove-type condition subtracts its values from the supported list, so
                // supported [1,2,3] minus condition [2] gives [1,3]. Otherwise the condition list
                // itself is the range.
                if (isRemove)
                {
                    allServiceType = TEConfigurationDataMgr.getInstance().getSupportServiceType(neid,
                        boardType, portid, ne.getNEVersion());
                    allServiceType.removeAll(attrServiceType);
                }
                else
                {
                    allServiceType = attrServiceType;
                }
            }
            else
            {
                allServiceType = TEConfigurationDataMgr.getInstance().getSupportServiceType(neid, 
                        boardType, portid, ne.getNEVersion());
            }
        }
        else
        {
            allServiceType = TEConfigurationDataMgr.getInstance().getSupportServiceType(neid, boardType, portid, ne.getNEVersion());
        }
        
        // Null and zero entries are dropped while copying, so [1,0,null,3] becomes [1,3]. A null
        // source yields an empty list.
        TIntArrayList srvRangeList = new TIntArrayList();
        if(null != allServiceType)
        {
            for(Integer serviceType: allServiceType)
            {
                if(null != serviceType && 0 != serviceType)
                {
                    srvRangeList.add(serviceType);
                }
            }
        }
          
        return srvRangeList;
    }
    
    
    /** 端口3-10映射为201-208，其余端口不变 */
    private static int getELOMPortID(int portid)
    {
        // Ports 3 to 10 become 201 to 208, so 3 gives 201 and 10 gives 208. Ports 2 and 11 are
        // returned unchanged.
        if(portid >= 3 && portid <= 10 )
        {
            return portid - 2 + 200;
        }
        else
        {
            return portid;
        }
    }
    
    /**
     * 获取交叉属性的服务范围
     * 
     * @param neid 网元ID
     * @param slotid 单板ID
     * @param portid 端口ID
     * @param pathid 路径ID
     * @return 服务范围列表
     */
    protected TIntArrayList getXCLevelList(int neid, int slotid, int portid, int pathid)
    {
        TIntArrayList serviceTypeList = new TIntArrayList();
        
        // The cached board mode, or -1 when it is unknown, selects the level list together with
        // board type, port, slot and path.
        int boardMode = INVALID_VALUE;
        Integer tmpBoardMode = cacheBoardModeMap.get(slotid);
        if (null != tmpBoardMode)
        {
            boardMode = tmpBoardMode;
        }
        
        int boardType = ((TEBoard)cacheBoardMap.get(slotid)).getBoardType();
        List<Object> srvRange =  TEConfigurationDataMgr.getInstance().
                getSupportXCLevelList(neid, boardType, portid, boardMode, slotid, pathid);
                
        if(null != srvRange)
        {
            for(Object serviceType: srvRange)
            {
                // Null entries are skipped and every other entry is cast to Integer, so the list
                // must hold only integers.
                if(null != serviceType){
                    serviceTypeList.add(((Integer)serviceType).intValue());
                }}}
        
        return serviceTypeList;
    }
    
    /**
     * 根据条件， 返回服务范围的key.
     * 
     * @param rangeKey 范围key键值对象
     * @return 服务范围的键对象
     */
    protected TEGeneralKeyValue createGenKey(WDMSrvRangeKey rangeKey)
    {
        TEGeneralKeyValue genkeyValue = new TEGeneralKeyValue();

        genkeyValue.setAttrID(271534);
        genkeyValue.setTeObjectID(createObjTypeIDImpl(rangeKey));

        return genkeyValue;
    }
    
    private int[] createObjTypeIDImpl(WDMSrvRangeKey key)
    {
        TIntArrayList objIDList = new TIntArrayList();
        
        // The object ID is five ints in a fixed order: 61509, NE ID, slot, abstract port ID, path
        // ID.
        objIDList.add(61509);
        objIDList.add(key.getNeID());
        objIDList.add(key.getSlotid());
        
        int portID = key.getPortid();
        // The port is converted to its abstract ID, using the neID field, before it is added.
        portID = TEQueryPortForDataMgr.getAbstractPortID(neID, portID);
        
        objIDList.add(portID);
        objIDList.add(key.getPathid());

        return objIDList.toArray();
    }
    
    /**
     * 删除缓存数据
     */
    @Override
    protected void deleteCache()
    {        
      // The superclass caches are cleared first, then both mode maps, so the next initBoardMode
      // reloads the modes instead of reusing old ones.
      super.deleteCache();
      
      // 删除缓存的单板和端口工作模式
      cacheBoardModeMap.clear();
      cachePortModeMap.clear();
    }
    
    /**
     * Narrows pathIDSet in place for one port. Some board types get paths 1..N from the path count
     * of their port mode, and type 1194 drops paths according to its cascading mode.
     */
    protected void filterPathFromPortMode(Set<Integer> pathIDSet, int slotID,
            int boardType, int portID)
    {
        // 按波道模式对应的路径数裁剪路径
        if(boardType == 2280 
                || boardType == 2279
                || boardType == 2296
                || boardType == 2596
                || boardType == 2508)
        {
            HashMap<Integer, Integer> portModeMap = cachePortModeMap.get(slotID);
            // Any missing step (no port mode map, no mode for the port, or no path count for the
            // mode) leaves the set untouched and returns.
            if (portModeMap != null)
            {
                Integer portMode = portModeMap.get(portID);
                if(portMode == null)
                {
                    return;
                }
                
                Integer pathNum = PORTMODEPATHMAP.get(String.valueOf(portMode));
                if(pathNum == null)
                {
                    return;
                }
                // The set is replaced, not intersected: a mode whose count is 4 gives {1,2,3,4}
                // even if the set held other paths, and a count of 0 leaves it empty.
                pathIDSet.clear();
                for(int path = 1; path <= pathNum; path++)
                {
                    pathIDSet.add(path);
                }
            }
        }
        
        // The early returns above cannot skip this block, because 1194 is not in that list of
        // types.
        if(boardType == 1194)
        {
            Integer boardMode = cacheBoardModeMap.get(slotID);
            if(boardMode == null)
            {
                return;
            }
            
            //如果是级联，且端口号大于201，清空路径
            if((CASCADING_PORTMODE == boardMode)
                    && (portID > 201))
            {
                // Cascading mode (0x00A2) on a port above 201 leaves that port with no paths.
                pathIDSet.clear();
            }
            
            //如果是非级联，并且端口号是201，去掉5-8路径
            if((NONE_CASCADING_PORTMODE == boardMode)
                    && (portID == 201))
            {
                // Non-cascading mode (0x00A3) on port 201 removes paths 5-8 and keeps every other
                // path.
                pathIDSet.remove(5);
                pathIDSet.remove(6);
                pathIDSet.remove(7);
                pathIDSet.remove(8);
            }
        }
        
    }
    
    /**
     * Outside V8 status the superclass lookup is used. In V8 status the boards come from the NE's
     * board list in TENEListMgr.
     */
    @Override
    protected TIntObjectHashMap<TEBoard> findBoard(int neID, TIntArrayList slotIDList)
    {
        if(!TESysManagerBean.getInstance().isV8Status()){
            return super.findBoard(neID, slotIDList);
        }else{
            return findBoardOfV8Ne(neID, slotIDList);
        }
    }
    
    
    /** 获取V8Ne的Board信息 */
    private TIntObjectHashMap<TEBoard> findBoardOfV8Ne(int neID , TIntArrayList slotIDList)
    {
        TIntObjectHashMap<TEBoard> boardMap = new TIntObjectHashMap<>();
        
        // The NE must exist in TENEListMgr. A requested slot with no board is simply absent from
        // the result, and if two boards share a slot the later one wins.
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        List<TEBoard> boards = ne.getBoardList();
        for (TEBoard board : boards)
        {
            if (slotIDList.contains(board.getSlotID())){
                boardMap.put(board.getSlotID(), board);
            }}
        
        return boardMap;        
    }
    
    /**
     * Builds one port map per cached board and stores it in cacheSlotPortMap, replacing any
     * earlier map for that slot. getSevTypeFromFile later looks ports up here.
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
        TIntObjectHashMap<TEPort> portMap = null;
        
        TIntObjectIterator<TEBoard> iter = cacheBoardMap.iterator();
        while (iter.hasNext())
        {
            iter.advance();
            slotID = iter.key();
            
            if(!TESysManagerBean.getInstance().isV8Status()){
                boardType = iter.value().getBoardType();
                portList = TEQueryPortForDataMgr.getPortListOnInter(neID, slotID, boardType);
                portMap = new TIntObjectHashMap<TEPort>();
                // A null port list still stores an empty map for the slot.
                if(null != portList){
                    for (TEPort port : portList)
                    {
                        // Ports are keyed by relative port ID, which is why non-V8 lookups convert
                        // portid the same way.
                        portMap.put(TEConfigurationDataMgr.getPortRelativeID(port.getPortNo()), port);
                    }}
            }else{
                portMap = getPortObjOfV8Ne(neID, slotID);
            }
            
            cacheSlotPortMap.put(slotID, portMap);
        }
    }

     /** 获取V8Ne型的单板端口信息 */
    private TIntObjectHashMap<TEPort> getPortObjOfV8Ne(int neID, int slotID)
    {
        Result<List<TETransPort>> ports = TEServiceCenter.getTEMOService().getPortBySlot
                                          (neID, 0, 0xff, slotID);
        TIntObjectHashMap<TEPort> portMap = new TIntObjectHashMap<>();
        // Each returned port is wrapped as a TEPort with its port type and 0, and keyed by its
        // port number, which V8 lookups in getSevTypeFromFile use directly.
        for (TETransPort port : ports.getResultObj())
        {
            TEPort tempPort = new TEPort(neID, slotID, port.getPortid(),
                                          port.getPortType(), 0);
            portMap.put(tempPort.getPortNo(), tempPort);
        }
        
        return portMap;
    }
}
