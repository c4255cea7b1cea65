/*
 * Works out which service (signal) types each WDM port or path of a network element supports,
 * building on the NE and board caches held by the base class. First, initBoardMode caches board
 * modes queried from the NE and port modes read from stored port data. Next,
 * initSpecialServiceRange asks the NE for the port types of board type 1573 and stores the
 * converted lists in cacheRangeTable under their AIDs. getServiceType then picks a source per
 * board type and request kind: that table, the attribute-range file with a database fallback, a
 * fixed list, or the cross-connect processor. deleteCache empties both mode caches with the base
 * caches.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.wdminterface;

import com.huawei.core.util.errinfo.ErrInfo;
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
import com.huawei.nglct.nemgr.tl1necommon.staticdata.TL1MapDesMgr;
import com.huawei.nglct.nemgr.tl1ngwdm.config.workmode.TEWorkModeMgr;
import com.huawei.nglct.tl1.TEAIDAndType;
import com.huawei.nglct.tl1.TEAIDAndTypeList;
import com.huawei.nglct.tl1.TETL1BoardConfigurationDataMgr;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.trans.gnlcfg.frame.attrdes.valuerange.AttrValueRangeConditions;
import com.huawei.trans.gnlcfg.frame.attrdes.valuerange.TEGnlAttrRangeMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;

import gnu.trove.list.array.TIntArrayList;
import gnu.trove.map.hash.TIntObjectHashMap;

import org.eclipse.collections.api.tuple.primitive.IntObjectPair;
import org.eclipse.collections.impl.list.mutable.primitive.IntArrayList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Set;

public class TETL1GetServieType
    extends TEGetServiceType
{ 
	/**
	 * A port mode string that parses to this value (2560 in decimal) on board type 2292 makes
	 * specailAppendServiceType add NM_PACKET to the result.
	 */
	public static final int PORT_MODE_ODU_FLEX = 0xA00;
	public static final int NM_PACKET = 33777;
    /**
     * key 单板槽位号，value 单板模式值
     */
    protected TIntObjectHashMap<String> cacheBoardModeMap = new TIntObjectHashMap<String>();

    /**
     * key 单板槽位号，value端口模式
     */
    protected TIntObjectHashMap<TIntObjectHashMap<String>> cachePortModeMap =
        new TIntObjectHashMap<TIntObjectHashMap<String>>();
    
    /**
     * Runs two passes over cacheBoardMap. The first queries the NE for board modes of every board
     * that has the W32BD_ATTR_SUBBDTYPE attribute or a board mode, and merges them into
     * cacheBoardModeMap. The second uses those cached modes to pick the boards whose mode allows
     * port modes. Query errors are added to result. The order matters, because port-mode support
     * is judged from the board mode cached by the first pass.
     */
    protected void initBoardMode(WDMSrvRangeResult result)
    { 
        if (null == cacheNE)
        {
            return;
        }
        
        int neID = cacheNE.getNEID();
        int slotID = -1;
        
        TIntArrayList slotIDList = new TIntArrayList();
        // 查询需要输入板单板模式的单板
        for (IntObjectPair<TEBoard> iter : cacheBoardMap.keyValuesView())
        { 
            slotID = iter.getOne();
            // A board is skipped only when both checks fail, so support from either source is
            // enough to query its mode.
            if (!TEGenCfgDataMgr.getInstance()
                .isSupportAttr(neID,
                    slotID,
                    "W32BD_ATTR_SUBBDTYPE",
                    iter.getTwo().getBoardType()) &&!TEWorkModeMgr.getInstance().isSupportBoardMode(iter.getTwo().getBoardType()))
            {  
                continue;
            }
            slotIDList.add(slotID);
        }
        if (!slotIDList.isEmpty())
        { 
            TIntObjectHashMap<String> modeMap = new TIntObjectHashMap<String>();
            TEErrInfoReturn errReturn =
                TETL1BoardConfigurationDataMgr.queryBoardMode(neID,
                    slotIDList,
                    modeMap);
            result.addErrInfoReturn(errReturn.getErrList());
            // putAll merges, so modes cached for other slots by earlier calls are kept.
            cacheBoardModeMap.putAll(modeMap);
        } 
        int boardType = -1;  
        // The list is reused for the second pass and is cleared so that it holds only the slots
        // whose board mode supports port modes.
        slotIDList.clear();
        for (IntObjectPair<TEBoard> iter : cacheBoardMap.keyValuesView())
        { 
            slotID = iter.getOne();
            boardType = (int)iter.getTwo().getBoardType();
            // Slots that were not queried have no entry, so a null mode is passed on to the
            // work-mode manager as it is.
            String tempboardMode = (String)cacheBoardModeMap.get(slotID); 
            int boardModeint = TEWorkModeMgr.getInstance().getWorkModeIntValue("boardmode",tempboardMode);
            if (TEWorkModeMgr.getInstance().isSupportPortMode(boardType,  boardModeint))
            {
                slotIDList.add(slotID);
            }
        }  
        if (!slotIDList.isEmpty())
        { 
            initBoardPortMode(slotIDList, result);
        }
    }

    /**
     * Fills cachePortModeMap for each given slot from the port list stored for that board. Each
     * slot is assumed to be a key of cacheBoardMap, because its board type is read without a null
     * check.
     */
    private void initBoardPortMode(TIntArrayList slotIDList,
        WDMSrvRangeResult result)
    { 
        int slotID = -1;
        int boardType = -1;
        TIntObjectHashMap<String> modeMap = null;
        int len = slotIDList.size();
        for (int i = 0; i < len; i++)
        { 
            slotID = slotIDList.get(i);
            boardType = (int)cacheBoardMap.get(slotID).getBoardType();
            modeMap = cachePortModeMap.get(slotID);
            // Port modes are read only for slots not cached yet, so repeated initialisation reuses
            // the first reading until deleteCache clears it.
            if (null == modeMap)
            { 
                modeMap =
                    getPortModeByBoardInIntel(cacheNE.getNEID(),
                        slotID,
                        boardType);
                cachePortModeMap.put(slotID, modeMap);
            }
            List<ErrInfo> errInfoList = new ArrayList<ErrInfo>();
            result.getErrInfoReturn()
                .addErrInfo(errInfoList);
        }
    }
    
    /**
     * Gathers the slots holding board type 1573 and merges the NE-reported service types for their
     * ports into cacheRangeTable. getServiceType later reads them back under the same AID strings.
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
        
        // 需要查询NE的单板槽位
        Set<Integer> slotIDSet = new HashSet<Integer>();
        for (IntObjectPair<TEBoard> iter : cacheBoardMap.keyValuesView())
        { 
            slotID = iter.getOne();
            boardType = (int)iter.getTwo().getBoardType();
            if (1573 == boardType)
            {
                slotIDSet.add(slotID);
            }
        }
        // When no board of that type is present, no NE query is sent and cacheRangeTable is left
        // unchanged.
        if (!slotIDSet.isEmpty())
        {
            Hashtable<String, IntArrayList> rangeTable = null;
            List<ErrInfo> errInfoList = new ArrayList<ErrInfo>();
            rangeTable = queryServiceType(neID, slotIDSet, errInfoList);
            result.getErrInfoReturn().addErrInfo(errInfoList);
            cacheRangeTable.putAll(rangeTable);
        }
    }

    @Override
    protected void deleteCache()
    {
        // The base caches are cleared first, then both mode caches, so the next initialisation
        // starts from empty maps.
        super.deleteCache();
        cacheBoardModeMap.clear();
        cachePortModeMap.clear();
    }

    /**
     * Builds a new table keyed by port AID and returns it for the caller to merge; it shadows the
     * field of the same name. The cast at the query call requires slotIDSet to be a HashSet, which
     * initSpecialServiceRange supplies.
     */
    private Hashtable<String, IntArrayList> queryServiceType(int neID,
        Set<Integer> slotIDSet,
        List<ErrInfo> errInfoList)
    {
        
        Hashtable<String, IntArrayList> cacheRangeTable =
            new Hashtable<String, IntArrayList>();

        TEAIDAndTypeList aidAndTypeList =
            TETL1CommonUtil.queryPortType(neID,
                (HashSet<Integer>)slotIDSet,
                errInfoList);

        // 创建int list
        IntArrayList serviceType = null;
        TEAIDAndType aidType = null;
        List<String> typeList = null;
        String shelfSlotID = null;
        for (Integer slotID : slotIDSet)
        { 
            // The NE reply is keyed by its own shelf-slot form, so each slot number is converted
            // before the lookup. Slots with no reply are skipped.
            shelfSlotID = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neID, slotID);
            List aidTypeList = (List) aidAndTypeList.getAidAndTypeMap().get(shelfSlotID);
            if (null == aidTypeList)
            {
                continue;
            }
            
            int size = aidTypeList.size();
            for (int i = 0; i < size; i++)
            {
                serviceType = new IntArrayList();
                aidType = (TEAIDAndType)aidTypeList.get(i);
                typeList = aidType.getTypeList();
                int len = typeList.size();
                for (int j = 0; j < len; j++)
                {
                    // Each type string is mapped to an integer through TL1MapDesMgr under the
                    // fixed key 271534. Strings with no mapping return null and are dropped.
                    Integer srvType =
                            TL1MapDesMgr.getInstance()
                                .getIntValueByStr(
                                    String.valueOf(typeList.get(j)),
                                    String.valueOf(271534));

                    if (null != srvType)
                    {
                        serviceType.add(srvType);
                    }
                }
                // A 0 is added after every AID's types, so each stored list has at least one
                // element. For example, types mapping to 5 and null give [5, 0]. If an AID
                // repeats, the later put replaces the earlier list.
                serviceType.add(0);
                cacheRangeTable.put(aidType.getAid(), serviceType);
            }
        }
        
        return cacheRangeTable;
    }

    /**
     * Returns an empty list when no NE is cached. The key's slot must be in cacheBoardMap, since
     * its board type is read without a null check. Service-type requests use the NE table for
     * board 1573 and the file or database path for other boards. Cross-connect requests use the
     * LEM18 rule for board 2272 and the row-data processor for all other boards.
     * specailAppendServiceType may then add NM_PACKET.
     */
    public IntArrayList getServiceType(WDMSrvRangeKey key)
    {
        IntArrayList serviceTypeList = new IntArrayList();
        if (null == cacheNE)
        {
            return serviceTypeList;
        }

        int neid = key.getNeID();
        int slotid = key.getSlotid();
        int portid = key.getPortid();
        int pathid = key.getPathid();
        int boardType = (int)cacheBoardMap.get(slotid).getBoardType();
        List<Integer> tempList = null;
        if (key.isServiceType())
        {
            if (boardType == 1573)
            {
                String aid =
                    TETL1CommonUtil.combineAID(neid,
                        slotid,
                        portid,
                        pathid,
                        boardType);
                tempList = getSevTypeFromNE(aid);
            }
            else
            { 
                tempList = getSevTypeFromFile(neid, slotid, portid, pathid);
            }
        }
        else
        { 
            if (2272 == boardType)
            {
                // LEM18的交叉信号类型单独处理
                tempList = getLEM18SevType(neid, slotid, portid, pathid);
            }
            else
            {
                tempList = TEServiceTypeRowDataProcessor.getXCTypeList(neid, slotid, portid, pathid, boardType);
            }

        }

        if (null != tempList)
        {
            // Null elements are skipped because IntArrayList holds primitives and unboxing a null
            // would throw.
            for (Integer serviceType : tempList)
            {
                if (null != serviceType)
                {
                    serviceTypeList.add(serviceType);
                }
            }
        }
        serviceTypeList =
            specailAppendServiceType(slotid, portid, serviceTypeList );
        return serviceTypeList;
    }

    /**
     * Changes the list only for board 2292 whose cached port mode for this port is numeric and
     * equals PORT_MODE_ODU_FLEX. For example, mode "2560" parses to 2560, which equals 0xA00, so
     * 33777 is added. Every other case returns the list unchanged.
     */
    private IntArrayList specailAppendServiceType(int slotid, int portid,
        IntArrayList serviceType )
    { 
        int boardType = (int)cacheBoardMap.get(slotid).getBoardType();
        if (boardType == 2292)
        { 
            TIntObjectHashMap<String> modeMap = cachePortModeMap.get(slotid);
            if (null != modeMap )
            {
                String portMode = (String)modeMap.get(portid);
                // isNumber is checked before parseInt, so a non-numeric mode string is ignored
                // rather than throwing.
                if (null != portMode && TEStringUtils.isNumber(portMode) && PORT_MODE_ODU_FLEX == Integer.parseInt(portMode))
                {
                    if (null == serviceType)
                    {
                        serviceType = new IntArrayList();
                        serviceType.add(NM_PACKET);
                    }
                    else
                    {
                        serviceType.add(NM_PACKET);
                    }
                }
            }
        }    
        return serviceType;
    }

    /**
     * Returns SEVTYPE_10GELAN only for ports PORT_AP1 and PORT_AP2 when the board mode equals
     * OTNMODE, ignoring case. Any other port or mode, including an uncached mode, gives an empty
     * list.
     */
    private List<Integer> getLEM18SevType(int neid, int slotid, int portid,
        int pathid)
    { 
        List<Integer> srvRangeList = new ArrayList<Integer>();
        if (portid == PORT_AP1 || portid == PORT_AP2)
        { 
            // LEM18只有OTN支持ETHERNETAND10GE
            String tempboardMode = (String)cacheBoardModeMap.get(slotid);
            if (null != tempboardMode && tempboardMode.equalsIgnoreCase("OTNMODE"))
            { 
                srvRangeList.add(Integer.valueOf(SEVTYPE_10GELAN));
            }
        }
        return srvRangeList;
    }
    
    /**
     * Copies the cached integers for the AID into a boxed list, including the trailing 0 added by
     * queryServiceType. An AID with no entry gives an empty list.
     */
    private List<Integer> getSevTypeFromNE(String aid)
    {
        List<Integer> sevTypeList = new ArrayList<Integer>();
        IntArrayList typeList = cacheRangeTable.get(aid);
        if (null != typeList)
        {
            int len = typeList.size();
            for (int i = 0; i < len; i++)
            {
                sevTypeList.add(Integer.valueOf(typeList.get(i)));
            }
        }
        return sevTypeList;
    }
    
    /**
     * When the range file defines SERIVCE_TYPE, builds match conditions from board type, NE
     * version, port, path, board mode, port mode and port type. A matching range is either a
     * removal list, subtracted from the database-supported types, or the allowed list itself. With
     * no match, or no such attribute in the file, the database list is used. The result is then
     * filtered by NE type and sorted ascending. The NE is assumed to exist in TENEListMgr, since
     * its version is read without a null check.
     */
    private List<Integer> getSevTypeFromFile(int neid, int slotid, int portid, int pathid)
    { 
        List<Integer> attrServiceType = null;
        List<Integer> allServiceType = null;
        int boardType = (int)cacheBoardMap.get(slotid).getBoardType();
        // 查询当前网元
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        // 文件是否包含信号类型
        if (TEGnlAttrRangeMgr.getInstance()
            .isContainAttrID("SERIVCE_TYPE"))
        {
            MatchData data = new MatchData();

            data.setBoardType(boardType);
            data.setNeVersion(neVersion);
            data.setPortid(portid);
            data.setPathid(pathid);
            
            String boardMode = (String)cacheBoardModeMap.get(slotid);
            if (null != boardMode )
            {
                data.addMacthParam("boardmode", boardMode);
            }
  
            String portMode = "";
            // Stays -1 when neither the board's own port-mode support nor a dependent port
            // supplies a mode.
            int portModeInt = -1;
            String portType = getPortType(neid,slotid,portid);
            int boardModeint = TEWorkModeMgr.getInstance().getWorkModeIntValue("boardmode",boardMode);
            if (TEWorkModeMgr.getInstance().isSupportPortMode(boardType,  boardModeint) )  
            {     
                // Relies on initBoardPortMode having cached this slot, with a numeric mode string
                // for the port, since neither the map nor the parse is guarded.
                portMode = (String)cachePortModeMap.get(slotid).get(portid);
                portModeInt = Integer.parseInt(portMode);
            } 
            else
            {
                // Otherwise the mode may come from a dependent port, offset by 1000000 unless it
                // is 65535. For example, dependent mode "3" becomes 1000003, while "65535" stays
                // 65535.
                int dependPort = TEWorkModeMgr.getInstance().getDependPortID(neid, boardType, boardModeint, portid);
                if (-1 != dependPort && null != cachePortModeMap.get(slotid) && null != cachePortModeMap.get(slotid).get(dependPort))
                {
                    portMode = (String)cachePortModeMap.get(slotid).get(dependPort);
                    portModeInt = Integer.parseInt(portMode);
                    if (portModeInt !=65535)
                    {
                        portModeInt = portModeInt + 1000000;
                    }
                }
            }
            String portModeNA = TEWorkModeMgr.getInstance().getWorkModeValue("portmode", portModeInt);

            // A board with a non-empty board mode passes the mode name as portmode. A board
            // without one passes it under the boardmode key instead.
            if (null != boardMode  && !boardMode.isEmpty())
            {
                data.addMacthParam("portmode", portModeNA);
            }
            else
            {
                data.addMacthParam("boardmode", portModeNA);
            }
            
            data.addMacthParam("portype", portType);
             
            boolean isRemove = false;
            // 根据匹配条件取范围
            AttrValueRangeConditions servRage =
                TEGnlAttrRangeMgr.getInstance()
                    .getAttrValueRageCondition("SERIVCE_TYPE",
                        data);
            if (null != servRage)
            {
                // 配置的范围可能是删除项
                isRemove = servRage.isRemoveRange();
                attrServiceType =
                        servRage.getAttrValueRageByList();

            }

            if (null != attrServiceType)
            {
                // 如果取到文件的数据
                if (isRemove)
                {
                    // 如果文件中配置的是删除项
                    allServiceType =
                        TEConfigurationDataMgr.getInstance()
                            .getSupportServiceType(neid,
                                boardType,
                                portid,
                                ne.getNEVersion());
                    // Subtracts every type listed in the file from the database set; for example,
                    // database [1, 2, 3] minus file [2] leaves [1, 3].
                    allServiceType.removeAll(attrServiceType);
                }
                else
                {
                    // 如果文件中配置的是可选项
                    allServiceType = attrServiceType;
                }
            }
            else
            {
                // 如果查询文件后，无数据，则查询数据库数据
                allServiceType =
                        TEConfigurationDataMgr.getInstance()
                            .getSupportServiceType(neid,
                                boardType,
                                portid,
                                ne.getNEVersion());
            }
        }
        else
        {
            // 文件中无配置，则查询数据库数据(不管工作模式)
            allServiceType =
                    TEConfigurationDataMgr.getInstance()
                        .getSupportServiceType(neid,
                            boardType,
                            portid,
                            ne.getNEVersion());
        } 
        
        
        // Filtering and sorting act on the list in place and run only when some source gave a
        // non-null list.
        if (null != allServiceType)
        {
            // 过滤网元类型不支持的信号类型
            TEServiceTypeRowDataProcessor.removeNotSupport(cacheNE.getNEType(),
                allServiceType);
 
            // 排序
            Collections.sort(allServiceType);
        }       
        
        
        return allServiceType;
    } 

    /**
     * The key pairs attribute 270512 with the object ID built from the range key.
     */
    protected TEGeneralKeyValue createGenKey(WDMSrvRangeKey rangeKey)
    {
        TEGeneralKeyValue genkeyValue = new TEGeneralKeyValue();
        
        genkeyValue.setAttrID(270512);
        genkeyValue.setTeObjectID(createObjTypeIDImpl(rangeKey));
        
        return genkeyValue;
    }
    
    /**
     * Builds a five-element ID: the fixed value 61524, NE ID, physical slot, port and path. The
     * port number is first converted to the board's abstract port ID, which uses the board type
     * read for the slot.
     */
    private int[] createObjTypeIDImpl(WDMSrvRangeKey key)
    {
        TIntArrayList objIDList = new TIntArrayList();
        // 产品ID
        objIDList.add(61524);
        
        // NEID
        objIDList.add(key.getNeID());
        // 槽位号（物理槽位号）
        objIDList.add( key.getSlotid());
        
        // 端口号
        int portID = key.getPortid();

        // 对端口号转换
        int boardType = TEConfigurationDataMgr.getInstance()
        .getBoardType(neID, key.getSlotid());
        portID = TEQueryPortForDataMgr.getBoardAbstractPortID(neID ,boardType, portID);
        objIDList.add( portID);
        // 通道号
        objIDList.add( key.getPathid());     
        
        return objIDList.toArray();
        
    }

    /**
     * Maps each port number in the stored port list to its port mode written as a decimal string.
     * If a port number repeats, the later port wins, and an empty list gives an empty map.
     */
    private TIntObjectHashMap<String> getPortModeByBoardInIntel(int neid,
        int slotid, int boardType)
    {
        List<TEPort> portList =
            TEQueryPortForDataMgr.getPortListOnInter(neid,
                slotid,
                boardType);

        TIntObjectHashMap<String> portModeMap =
            new TIntObjectHashMap<String>();

        int len = portList.size(); 
        for (int i = 0; i < len; i++)
        {
            TEPort port = portList.get(i);  
            String portMode = String.valueOf(port.getPortMode());
            portModeMap.put(port.getPortNo(), portMode);
        }

        return portModeMap;

    }
     
    /**
     * 根据端口模式，过滤通道号
     * 
     * @param pathIDSet
     * @param slotID
     * @param boardType
     * @param portID
     */
    protected void filterPathFromPortMode(Set<Integer> pathIDSet, int slotID,
        int boardType, int portID)
    {
        // Applies only to boards 2280, 2279 and 2296. When the port's cached mode has a path count
        // in PORTMODEPATHMAP, the set is replaced by 1 to that count; a count of 4 gives {1, 2, 3,
        // 4}, and 0 leaves it empty. Without a cached mode or a count, the set is left unchanged.
        if (boardType == 2280 || boardType == 2279 || boardType == 2296)
        {
            TIntObjectHashMap<String> portModeMap =
                    cachePortModeMap.get(slotID);
            if (portModeMap != null)
            { 
                String portMode = (String)portModeMap.get(portID);
                if (portMode == null)
                {
                    return;
                } 
                Integer pathNum = (Integer)PORTMODEPATHMAP.get(portMode);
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
    }
    
    
    /**
     * Scans the board's stored port list for the first port with this number and returns its
     * addible type as a string, or "0" when no port matches.
     */
    private String getPortType(int neid, int slotID, int portid)
    { 
        int boardType =
                TEConfigurationDataMgr.getInstance()
                    .getBoardType(neid, slotID);
 
       int portNo ;
        List<TEPort> portList =
            TEQueryPortForDataMgr.getPortListOnInter(neid,
                slotID,
                boardType); 
        for(TEPort port : portList)
        {
            portNo = port.getPortNo();
            if (portNo  == portid)
            {
                return String.valueOf(port.getPortAddibleType());
            }
        } 
        return "0";
    }
}
