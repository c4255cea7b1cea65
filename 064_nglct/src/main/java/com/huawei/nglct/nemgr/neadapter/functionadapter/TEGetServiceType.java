/*
 * Works out, for a list of slot and port keys on one network element, which service types each
 * port path supports, and returns them with per-key errors in a WDMSrvRangeResult.
 * getWDMServiceTypeList runs a fixed sequence: initCache loads the NE named by the first key, logs
 * in if needed, loads boards for the requested slots, builds slot-to-port maps and calls the
 * subclass hooks; getServiceRange then handles each key; constructResultError sets the overall
 * code; deleteCache drops the per-call state. The NE, boards, ports and range table live in
 * instance fields shared by all these steps for the length of one call. Subclasses supply
 * getServiceType, filterPathFromPortMode, initBoardMode and initSpecialServiceRange, and can
 * override createGenKey.
 */
package com.huawei.nglct.nemgr.neadapter.functionadapter;

import com.huawei.core.util.errinfo.ErrInfo;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.db.jni.dbservice.bean.TEGeneralKeyValue;
import com.huawei.nglct.db.jni.dbservice.bean.TEGnlValueElement;
import com.huawei.nglct.mo.CfgDataMgr;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEPort;
import com.huawei.nglct.nelist.model.TEQueryPortForDataMgr;
import com.huawei.nglct.nelist.model.circuitpack.TEPortParaRecord;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nelist.nemgr.TEBoardFactory;
import com.huawei.nglct.nemgr.necommon.gencfg.TEGenObjectID;
import com.huawei.nglct.po.embeddednemgrmo.TECircuitPackMOPO;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.cache.TETimeStatMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgPortAttribute;
import com.huawei.trans.gnlcfg.service.TEGnlAttrMgr;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.collections.api.block.procedure.primitive.IntObjectProcedure;
import org.eclipse.collections.impl.list.mutable.primitive.IntArrayList;
import org.eclipse.collections.impl.map.mutable.primitive.IntObjectHashMap;
import org.eclipse.collections.impl.set.mutable.primitive.IntHashSet;
import org.slf4j.Logger;

/**
 * 支持的端口速率／属性值方法
 */
public abstract class TEGetServiceType {
    protected static int SEVTYPE_10GELAN = 0x102;

    protected static int PORT_AP1 = 0x65;
    protected static int PORT_AP2 = 0x66;
    private static final int TL1_10GETH = 0x800a;

    private static final int QX_10GE_LAN = 0x4005;

    /**
     * Sentinel for unset IDs, for the path of a port-level key (one that covers the whole port),
     * and for the reset state left by deleteCache.
     */
    private static final int INVALID_VALUE = -1;

    /** 端口对象ID信息 */
    protected static final int ID_OBJECT_TYPE_NE_BOARD_PORT_PATH = 0xF045;

    protected static final int ID_OBJECT_TYPE_NE_BOARD_PORT_CHANNEL = 0xF054;

    protected static final int DWDMTL1_ATTRPORT_PAYLOAD = 0x420B0;

    /** 端口属性-当前业务类型 */
    protected static final int W32PORT_ATTR_ST_SERVICETYPE = 0x424AE;

    /**
     * For NEs where getIsTL1OrQX() is 1, the three DWDMTL1 names are tried in order; for all other
     * NEs the two W32PORT names are tried instead. Both isSupportServiceType and getPortAttrmap
     * use this split.
     */
    protected static final String ATTR_CLIENTPRO = "DWDMTL1_ATTRPORT_CLIENTPRO";

    protected static final String ATTR_CLNTPLDTYPE = "DWDMTL1_ATTRPORT_CLNTPLDTYPE";

    protected static final String ATTR_PLDTYPE = "DWDMTL1_ATTRPORT_PLDTYPE";

    protected static final String ATTR_SERVICETYPE = "W32PORT_ATTR_ST_SERVICETYPE";

    protected static final String ATTR_SERVICETYPE_2 = "W32PORT_ATTR_ST_SERVICETYPE_2";

    protected static final Logger e2eLogger = TELogFactory.getE2ELogger();

    protected static final HashMap<String, Integer> PORTMODEPATHMAP = new HashMap<String, Integer>();
    static {
        PORTMODEPATHMAP.put("1", 2);
        PORTMODEPATHMAP.put("257", 1);
        PORTMODEPATHMAP.put("260", 8);
        PORTMODEPATHMAP.put("261", 1);
        PORTMODEPATHMAP.put("2560", 1);
        PORTMODEPATHMAP.put("4097", 2);
        PORTMODEPATHMAP.put("4354", 1);
        PORTMODEPATHMAP.put("4355", 1);
        PORTMODEPATHMAP.put("4608", 1);
        PORTMODEPATHMAP.put("6656", 1);
    };

    /**
     * Taken from the first key only; the cached NE, boards and ports are all loaded for this ID,
     * even though later keys carry their own NE ID.
     */
    protected int neID;

    /**
     * Null when the NE is not in the NE list; initBoardMap and initSlotPortMap then do nothing and
     * getServiceRange reports the NE as missing.
     */
    protected TENE cacheNE;

    /**
     * Host version with its dots removed, read as an integer, e.g. "8.1.3" becomes 813; it is 0 if
     * parsing fails.
     */
    protected int neVersion;

    /**
     * Slot ID to board, filled by findBoard; a slot with no entry is reported as having no board.
     */
    protected IntObjectHashMap<TEBoard> cacheBoardMap = new IntObjectHashMap<TEBoard>();

    /**
     * Slot ID to a map of relative port number to port; every slot in cacheBoardMap gets a map,
     * possibly empty.
     */
    protected IntObjectHashMap<IntObjectHashMap<TEPort>> cacheSlotPortMap = new IntObjectHashMap<IntObjectHashMap<TEPort>>();

    /**
     * String-keyed lists of integers, emptied and released together with the other caches in
     * deleteCache.
     */
    protected Hashtable<String, IntArrayList> cacheRangeTable = new Hashtable<String, IntArrayList>();

    /**
     * 获取支持的端口速率／属性值方法
     *
     * @param keyList WDMSrvRangeKey
     * @return WDMSrvRangeResult
     */
    public WDMSrvRangeResult getWDMServiceTypeList(List<WDMSrvRangeKey> keyList) {
        // Only the range lookup is timed here; the separate cache phases are timed inside
        // initCache.
        TETimeStatMgr timer2 = new TETimeStatMgr(1);
        WDMSrvRangeResult result = new WDMSrvRangeResult();
        // A null or empty key list returns an empty result with no error, and the cache is never
        // built or cleared.
        if ((null == keyList) || (keyList.isEmpty())) {
            return result;
        }
        // 初始化缓存
        initCache(keyList, result);

        // 获取速率范围
        timer2.startStat("get range time");
        // Needs the caches from initCache; each key either adds port ranges or an error entry to
        // result.
        getServiceRange(keyList, result);
        timer2.stopStat();

        // 构造错误结果
        constructResultError(result);

        // 清除缓存
        deleteCache();

        return result;
    }

    /**
     * The order is required: initNE sets cacheNE, which every later step checks; boards must be
     * loaded before initSlotPortMap walks them; the subclass hooks run last so both maps are
     * ready. A failed login only adds an error; loading carries on.
     */
    private void initCache(List<WDMSrvRangeKey> keyList, WDMSrvRangeResult result) {
        TETimeStatMgr timer = new TETimeStatMgr(1);
        // 初始化NE
        initNE(keyList);

        // 登录
        timer.startStat("login ne time");
        loginNE(result);
        timer.stopStat();

        // 初始化单板
        timer.startStat("init board time");
        initBoardMap(keyList);
        timer.stopStat();

        // 初始化端口
        timer.startStat("init port time");
        initSlotPortMap();
        timer.stopStat();

        // 初始化单板模式
        timer.startStat("int board mode time");
        initBoardMode(result);
        timer.stopStat();

        // 初始化查询NE业务范围时传入的参数
        timer.startStat("init query ne service type time");
        initSpecialServiceRange(result);
        timer.stopStat();
    }

    /**
     * 初始化网元缓存
     *
     * @param keyList 参数列表
     */
    private void initNE(List<WDMSrvRangeKey> keyList) {
        // The caller has already rejected an empty list, so this guard only protects direct use.
        if (!keyList.isEmpty()) {
            WDMSrvRangeKey key = keyList.get(0);
            neID = key.getNeID();
            cacheNE = TENEListMgr.getInstance().getNE(neID);
            if (null != cacheNE) {
                // The version is read only when the NE exists, because getNeVersion dereferences
                // the NE object.
                neVersion = getNeVersion(neID);
            }
        }
    }

    /**
     * [获取NE版本]
     *
     * @param neID [网元ID]
     * @return int [网元版本]
     */
    protected static int getNeVersion(int neID) {
        // Strips the dots and parses the rest, e.g. "5.2.10" becomes 5210; text that is not all
        // digits after stripping is logged and gives 0.
        int version = 0;
        TENE neObj = TENEListMgr.getInstance().getNE(neID);
        String neVersion = neObj.getHostVersion();
        try {
            version = Integer.parseInt(neVersion.replace(".", ""));
        } catch (NumberFormatException e) {
            e2eLogger.error("format error." + neVersion);
        }
        return version;
    }

    /**
     * 初始化单板
     *
     * @param keyList 参数列表
     */
    protected void initBoardMap(List<WDMSrvRangeKey> keyList) {
        // Without an NE no boards are loaded, and getServiceRange reports the NE error instead.
        if (null == cacheNE) {
            return;
        }
        int neID = INVALID_VALUE;
        int slotID = INVALID_VALUE;
        // Slot IDs are passed in key order, duplicates included; the resulting map holds one board
        // per slot.
        IntArrayList slotIDList = new IntArrayList();
        if (null != keyList) {
            for (WDMSrvRangeKey key : keyList) {
                slotID = key.getSlotid();
                slotIDList.add(slotID);
            }
        }
        if (!slotIDList.isEmpty()) {
            neID = cacheNE.getNEID();
            cacheBoardMap.putAll(findBoard(neID, slotIDList));
        }
    }

    /**
     * Reads the circuit packs for the given slots from the database and builds one TEBoard per
     * row, keyed by slot. An exception, a null result or a non-zero result code all yield an empty
     * map, so every requested slot is later reported as having no board.
     */
    protected IntObjectHashMap<TEBoard> findBoard(int neID, IntArrayList slotIDList) {
        IntObjectHashMap<TEBoard> boardMap = new IntObjectHashMap<TEBoard>();
        TEDaoOperationResult dbResult = null;
        try {
            dbResult = TECommonDaoService.findBoards(neID, slotIDList.toArray());
        } catch (Exception e) {
            e2eLogger.error("Get board list fail!", e);
        }
        if (null == dbResult) {
            e2eLogger.error("dbResult is null.");
            return boardMap;
        }
        if (0 != dbResult.getResult()) {
            e2eLogger.error("dbResult.result is: " + dbResult.getResult());
            return boardMap;
        }
        int boardType = INVALID_VALUE;
        int slotID = INVALID_VALUE;
        int cpMode = INVALID_VALUE;
        TEBoard board = null;
        TECircuitPackMOPO cp = null;
        List<Object> boards = dbResult.getData();
        if (null != boards) {
            for (Object cpObj : boards) {
                // Each data element must be a TECircuitPackMOPO; any other type throws
                // ClassCastException out of this loop.
                cp = (TECircuitPackMOPO) cpObj;
                boardType = cp.getTypeID();
                slotID = (int) cp.getSlotID();
                cpMode = (int) cp.getCpMode();
                board = TEBoardFactory.getInstance().buildBoard(neID, slotID, boardType, cpMode);
                // If two rows share a slot, the later board replaces the earlier one.
                boardMap.put(slotID, board);
            }
        }
        return boardMap;
    }

    /**
     * For each cached board, fetches its ports by NE, slot and board type and indexes them by
     * relative port number. A slot with no ports still gets an empty map, so later lookups find an
     * empty map rather than null.
     */
    protected void initSlotPortMap() {
        if (null == cacheNE) {
            return;
        }
        int neID = cacheNE.getNEID();
        // The lambda is cast to an intersection with Serializable so that the procedure object is
        // serializable; neID is captured from the enclosing method.
        cacheBoardMap.forEachKeyValue((IntObjectProcedure & Serializable) (key, value) -> {
            int slotID = INVALID_VALUE;
            int boardType = INVALID_VALUE;
            List<TEPort> portList = null;
            IntObjectHashMap<TEPort> portMap = null;
            slotID = key;
            boardType = ((TEBoard) value).getBoardType();
            portList = TEQueryPortForDataMgr.getPortListOnInter(neID, slotID, boardType);
            portMap = new IntObjectHashMap<TEPort>();
            if (null != portList) {
                for (TEPort port : portList) {
                    // Ports are keyed by the relative ID from getPortRelativeID; if two ports give
                    // the same relative ID, the last one kept wins.
                    portMap.put(TEConfigurationDataMgr.getPortRelativeID(port.getPortNo()), port);
                }
            }
            cacheSlotPortMap.put(slotID, portMap);
        });
    }

    /**
     * 初始化单板模式
     *
     * @param result 结果对应
     */
    protected abstract void initBoardMode(WDMSrvRangeResult result);

    /**
     * 查询特殊业务返回
     *
     * @param result 结果对象
     */
    protected abstract void initSpecialServiceRange(WDMSrvRangeResult result);

    /**
     * 登录NE
     *
     * @param result 登录
     */
    private void loginNE(WDMSrvRangeResult result) {
        // Connects only when the log status is not 1. A non-zero return code is stored as an error
        // against the NE ID, and the rest of the request still runs.
        if (null != cacheNE) {
            // 没有登录，则需要登录
            if (1 != cacheNE.getLogStatus()) {
                int retCode = TEHandleSbiInfo.getInstance().handleSBIConnectOnInter2(cacheNE.getNEID());
                if (0 != retCode) {
                    // 登录失败，网元不可达
                    ErrInfo errInfo = new ErrInfo();
                    errInfo.setObjID(new int[] {neID});
                    errInfo.setErrorCode(retCode);
                    result.addErrInfo(errInfo);
                }
            }
        }
    }

    /**
     * Without an NE, one error is added against the NE ID, the result code is set to 2 and no keys
     * are processed. Otherwise each key whose slot has no cached board adds an error and sets code
     * 2; the other keys are still processed, which is what makes partial results possible.
     */
    private void getServiceRange(List<WDMSrvRangeKey> portRangeKeyList, WDMSrvRangeResult result) {
        ErrInfo errInfo = null;
        if (null == cacheNE) {
            result.getErrInfoReturn().setResult(2);
            int[] objID = new int[] {neID};
            errInfo = constructErrInfo(objID, 0x41012E21);
            result.addErrInfo(errInfo);
            return;
        }
        int slotID = INVALID_VALUE;
        int shelfID = INVALID_VALUE;
        int ralativeSlotID = INVALID_VALUE;
        List<WDMPortSrvRangeObj> objList = null;
        for (WDMSrvRangeKey key : portRangeKeyList) {
            slotID = key.getSlotid();
            // 该槽位无单板信息
            if (null == cacheBoardMap.get(slotID)) {
                result.getErrInfoReturn().setResult(2);
                // objID -> Unit ID / Slot ID
                shelfID = TEBoardUtil.getRelativeShelfID(slotID);
                ralativeSlotID = TEBoardUtil.bigSlotToSmall(slotID);
                int[] objID = new int[] {neID, shelfID, ralativeSlotID};
                errInfo = constructErrInfo(objID, 0x4101B006);
                result.addErrInfo(errInfo);
                continue;
            }
            objList = getServiceRangeImpl(key);
            result.addPortSrvRangeObj(objList);
        }
    }

    private ErrInfo constructErrInfo(int[] objID, int errorCode) {
        ErrInfo errInfo = new ErrInfo();
        errInfo.setObjID(objID);
        errInfo.setErrorCode(errorCode);
        return errInfo;
    }

    /**
     * Picks one of four lookups. If the board has a service-type attribute, the attribute-driven
     * methods are used; otherwise the circuit pack description supplies the paths. A special port
     * value asks for all ports; any other value asks for that port alone. getServiceRange has
     * already checked that the slot has a board, so the board lookup here is not null.
     */
    private List<WDMPortSrvRangeObj> getServiceRangeImpl(WDMSrvRangeKey key) {
        List<WDMPortSrvRangeObj> objList = new ArrayList<WDMPortSrvRangeObj>();
        int oneID = key.getOneID();
        // Uses the key's own NE ID, not the cached one, for the attribute and conversion lookups.
        int neID = key.getNeID();
        int slotID = key.getSlotid();
        int boardType = cacheBoardMap.get(slotID).getBoardType();
        // Only the low 16 bits are kept, e.g. 0x00010065 becomes 0x65.
        int port = (key.getPortid()) & 0xFFFF;
        // allPortMode is passed on only to the attribute-driven methods, which copy it into every
        // path key.
        int allPortMode = key.allPortMode();
        boolean isSpeialPortValue = checkIsSpecialPort(port);
        boolean isSupport = isSupportServiceType(neID, boardType);
        if (isSupport) {
            if (isSpeialPortValue) {
                // 获取所有端口
                objList.addAll(getPortSrvRangeOnSP(oneID, neID, slotID, boardType, allPortMode));
            } else {
                // 按输入的端口获取该端口支持的业务
                objList.addAll(getServiceTypeRangeByPort(oneID, neID, slotID, boardType, port, allPortMode));
            }
        } else {
            if (isSpeialPortValue) {
                objList.addAll(getPortSrvRangeOnNotSP(oneID, neID, slotID, boardType));
            } else {
                objList.addAll(getServiceTypeRangeByCache(oneID, neID, slotID, boardType, port));
            }
        }
        // For these two board types the extra paths of one port are emptied after the lookup.
        if (1084 == boardType || 60011 == boardType) {
            // LP 板业务范围清除
            clearLPPortPathList(objList);
        }
        // For this board type a copy of port 0xfb's ranges is appended as port 0xfc.
        if (1622 == boardType) {
            // 复制端口251的业务范围到端口252
            copyLPPortPathList(objList);
        }
        return objList;
    }

    /**
     * Port 0 or -1 means "all ports" for getServiceRangeImpl.
     */
    private boolean checkIsSpecialPort(int port) {
        if (port == (int) 0xFFFFFFFF || port == 0) {
            return true;
        }
        return false;
    }

    /**
     * Looks only at the first port object. Every path entry keyed to port 0xc9 with a path above 1
     * has its range list emptied; the entries themselves stay in the list.
     */
    private void clearLPPortPathList(List<WDMPortSrvRangeObj> objList) {
        if (objList.isEmpty()) {
            return;
        }
        List<WDMPathSrvRangeObj> pathObjList = objList.get(0).getPortServiceRangeList();
        int size = pathObjList.size();
        for (int i = 0; i < size; i++) {
            WDMPathSrvRangeObj obj = pathObjList.get(i);
            // For example, if port 0xc9 has paths 1, 2 and 3, paths 2 and 3 end up with empty
            // lists and path 1 is kept.
            if (obj.getKey().getPortid() == 0xc9 && obj.getKey().getPathid() > 1) {
                obj.getPathServiceRangeList().clear();
            }
        }
    }

    /**
     * Acts only when the first port object is for port 0xfb. A clone is relabelled to port 0xfc
     * and appended after the original.
     */
    private void copyLPPortPathList(List<WDMPortSrvRangeObj> objList) {
        if (objList.isEmpty()) {
            return;
        }
        WDMPortSrvRangeObj wdmPortSrvRangeObj = objList.get(0);
        WDMSrvRangeKey key = wdmPortSrvRangeObj.getKey();
        if (key.getPortid() == 0xfb) {
            WDMPortSrvRangeObj portSrvRangeObjClo = (WDMPortSrvRangeObj) wdmPortSrvRangeObj.clone();
            portSrvRangeObjClo.getKey().setPortid(0xfc);
            Iterator<WDMPathSrvRangeObj> serIT = portSrvRangeObjClo.getPortServiceRangeList().iterator();
            while (serIT.hasNext()) {
                WDMPathSrvRangeObj obj = serIT.next();

                // Only the first path entry keyed to 0xfb is relabelled, because the loop breaks
                // after one match.
                if (obj.getKey().getPortid() == 0xfb) {
                    obj.getKey().setPortid(0xfc);
                    break;
                }
            }
            objList.add(portSrvRangeObjClo);
            return;
        }
    }

    /**
     * Boards 2272 and 3005 always take the circuit-pack route. Any other board qualifies if it
     * supports at least one service-type attribute name for its NE family; the first match ends
     * the search. The family is read from cacheNE, not from the neID argument.
     */
    private boolean isSupportServiceType(int neID, int boardType) {
        if ((2272 == boardType) || (3005 == boardType)) {
            // 这些单板直接返回false
            return false;
        }
        String[] serviceTypeAttr;
        if (1 == cacheNE.getIsTL1OrQX()) {
            serviceTypeAttr = new String[] {ATTR_PLDTYPE, ATTR_CLNTPLDTYPE, ATTR_CLIENTPRO, };
        } else {
            serviceTypeAttr = new String[] {ATTR_SERVICETYPE, ATTR_SERVICETYPE_2, };
        }
        // 判断方式
        for (String attr : serviceTypeAttr) {
            if (TEGenCfgDataMgr.getInstance().isBoardSupportAttr(neID, boardType, attr)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Walks the slot's cached ports in ascending order. For each port that has attribute entries,
     * it collects the paths, lets the subclass filter them by mode, sorts them and asks
     * getServiceType for each path. The answers are converted to NM types, and paths with no types
     * are dropped. A port is kept only if at least one path remains. Path exclusion runs last if
     * the board supports it.
     */
    private List<WDMPortSrvRangeObj> getPortSrvRangeOnSP(int oneID, int neID, int slotID, int boardType,
        int allPortMode) {
        List<WDMPortSrvRangeObj> objList = new ArrayList<WDMPortSrvRangeObj>();

        // 该槽位单板无端口信息
        IntObjectHashMap<TEPort> portMap = cacheSlotPortMap.get(slotID);
        // A slot with no cached ports yields an empty list, not an error.
        if ((null == portMap) || (portMap.isEmpty())) {
            return objList;
        }

        // 端口集合排序
        int[] portIDs = portMap.keySet().toArray();
        // Sorting fixes the order of ports in the result as ascending relative port numbers.
        Arrays.sort(portIDs);

        // 根据端口的非0值判断端口的属性是否存在
        IntObjectHashMap<List<TEGenCfgPortAttribute>> portAttrMap = getPortAttrmap(neID, boardType);
        int portID = INVALID_VALUE;
        int pathID = INVALID_VALUE;
        List<TEGenCfgPortAttribute> portAttrList = null;
        Set<Integer> pathIDSet = null;
        Iterator<Integer> iter = null;
        WDMPortSrvRangeObj portRangObj = null;
        WDMPathSrvRangeObj pathRangeobj = null;
        WDMSrvRangeKey key = null;
        IntArrayList pathRangeList = null;
        IntHashSet pathRangeSet = null;
        int len = portIDs.length;
        for (int i = 0; i < len; i++) {
            portID = portIDs[i];
            if (null != portAttrMap) {
                portAttrList = portAttrMap.get(portID);
            }

            // 对于特殊处理的单板端口需要绑定到路径上
            if (boardType == 2292 && 209 <= portID && portID <= 216) {
                TEGenCfgPortAttribute attribute = new TEGenCfgPortAttribute();
                attribute.setPort(portID);
                portAttrList = new ArrayList<TEGenCfgPortAttribute>();
                portAttrList.add(attribute);
            }

            // 端口属性存在
            if (null != portAttrList) {
                // 端口范围对象
                portRangObj = new WDMPortSrvRangeObj();
                // The port-level key uses INVALID_VALUE as its path to stand for the whole port.
                key = new WDMSrvRangeKey(oneID, neID, slotID, portID, INVALID_VALUE);
                portRangObj.setKey(key);

                // 获取端口的路径集合
                pathIDSet = new HashSet<Integer>();
                for (TEGenCfgPortAttribute portAttr : portAttrList) {
                    // Several attribute entries can name the same path; the set keeps each path
                    // once.
                    pathIDSet.add(portAttr.getPath());
                }

                // 针对模式重新过滤路径
                filterPathFromPortMode(pathIDSet, slotID, boardType, portID);

                // 路径通道号排序
                List<Integer> pathIDList = new ArrayList<Integer>(pathIDSet);
                Collections.sort(pathIDList);

                // 支持的速率进行端口对应速率的设置，不支持则不设置
                iter = pathIDList.iterator();
                while (iter.hasNext()) {
                    pathID = iter.next();
                    key = new WDMSrvRangeKey(oneID, neID, slotID, portID, pathID);
                    key.setAllPortMode(allPortMode);
                    pathRangeList = getServiceType(key);
                    // 转换为网管的业务类型
                    IntHashSet nmServiceTypeSet = convertFromNEToNM(neID, pathRangeList);
                    pathRangeList = new IntArrayList(nmServiceTypeSet.toArray());
                    if (null != pathRangeList && !pathRangeList.isEmpty()) {
                        // 去重
                        pathRangeSet = new IntHashSet(pathRangeList.toArray());
                        pathRangeList = new IntArrayList(pathRangeSet.toArray());

                        // 路径响应对象
                        pathRangeobj = new WDMPathSrvRangeObj();
                        pathRangeobj.setKey(key);
                        pathRangeobj.addPathServiceRange(pathRangeList);

                        portRangObj.addPortServiceRange(pathRangeobj);
                    }
                }

                // 只有存在路径速率范围才加入
                if (!portRangObj.getPortServiceRangeList().isEmpty()) {
                    // Ports with no path left are not reported at all.
                    objList.add(portRangObj);
                }
            }
        }

        // 路径互斥处理
        if (TESpecialAttrMgr.getInstance().isCPSupportByType(boardType, "TE_FUNC_CFG_E2E",
            "OTN_ATTR_SUPPORT_PATH_EXCLUSION")) {
            // 查询当前配置的业务
            Hashtable<String, String> curObjMap = querySeviceTypeFromDB(objList);

            handlePathSevType(objList, curObjMap);
        }
        return objList;
    }

    /**
     * Same steps as getPortSrvRangeOnSP, but for the single requested port. A port with no
     * attribute entries (apart from board 2292's ports 209 to 216) yields an empty list, which
     * still goes through the exclusion step.
     */
    private List<WDMPortSrvRangeObj> getServiceTypeRangeByPort(int oneID, int neID, int slotID, int boardType, int portid,
        int allPortMode) {
        List<WDMPortSrvRangeObj> objList = new ArrayList<WDMPortSrvRangeObj>();

        // 根据端口的非0值判断端口的属性是否存在
        IntObjectHashMap<List<TEGenCfgPortAttribute>> portAttrMap = getPortAttrmap(neID, boardType);
        int pathID = INVALID_VALUE;
        List<TEGenCfgPortAttribute> portAttrList = null;
        Set<Integer> pathIDSet = null;
        Iterator<Integer> iter = null;
        WDMPortSrvRangeObj portRangObj = null;
        WDMPathSrvRangeObj pathRangeobj = null;
        WDMSrvRangeKey key = null;
        IntArrayList pathRangeList = null;
        IntHashSet pathRangeSet = null;
        if (null != portAttrMap) {
            portAttrList = portAttrMap.get(portid);
        }

        // 对于特殊处理的单板端口需要绑定到路径上
        if (boardType == 2292 && 209 <= portid && portid <= 216) {
            TEGenCfgPortAttribute attribute = new TEGenCfgPortAttribute();
            attribute.setPort(portid);
            portAttrList = new ArrayList<TEGenCfgPortAttribute>();
            portAttrList.add(attribute);
        }

        // 端口属性存在
        if (null != portAttrList) {
            // 端口范围对象
            portRangObj = new WDMPortSrvRangeObj();
            key = new WDMSrvRangeKey(oneID, neID, slotID, portid, INVALID_VALUE);
            portRangObj.setKey(key);

            // 获取端口的路径集合
            pathIDSet = new HashSet<Integer>();
            for (TEGenCfgPortAttribute portAttr : portAttrList) {
                pathIDSet.add(portAttr.getPath());
            }

            // 针对模式重新过滤路径
            filterPathFromPortMode(pathIDSet, slotID, boardType, portid);

            // 路径通道号排序
            List<Integer> pathIDList = new ArrayList<Integer>(pathIDSet);
            Collections.sort(pathIDList);

            // 支持的速率进行端口对应速率的设置，不支持则不设置
            iter = pathIDList.iterator();
            while (iter.hasNext()) {
                pathID = iter.next();
                key = new WDMSrvRangeKey(oneID, neID, slotID, portid, pathID);
                key.setAllPortMode(allPortMode);
                pathRangeList = getServiceType(key);
                // 转换为网管的业务类型
                IntHashSet nmServiceTypeSet = convertFromNEToNM(neID, pathRangeList);
                pathRangeList = new IntArrayList(nmServiceTypeSet.toArray());
                if (null != pathRangeList && !pathRangeList.isEmpty()) {
                    // 去重
                    pathRangeSet = new IntHashSet(pathRangeList.toArray());
                    pathRangeList = new IntArrayList(pathRangeSet.toArray());

                    // 路径响应对象
                    pathRangeobj = new WDMPathSrvRangeObj();
                    pathRangeobj.setKey(key);
                    pathRangeobj.addPathServiceRange(pathRangeList);

                    portRangObj.addPortServiceRange(pathRangeobj);
                }
            }

            // 只有存在路径速率范围才加入
            if (!portRangObj.getPortServiceRangeList().isEmpty()) {
                objList.add(portRangObj);
            }
        }
        // 路径互斥处理
        if (TESpecialAttrMgr.getInstance().isCPSupportByType(boardType, "TE_FUNC_CFG_E2E",
            "OTN_ATTR_SUPPORT_PATH_EXCLUSION")) {
            // 查询当前配置的业务
            Hashtable<String, String> curObjMap = querySeviceTypeFromDB(objList);

            handlePathSevType(objList, curObjMap);
        }
        return objList;
    }

    /**
     * Only ports with exactly two path entries are considered. For each such path that has a
     * configured service type other than null, "0" or "NONE", the range list of its partner path
     * is emptied: an odd path n pairs with n+1, an even path with n-1. The table holds the lists
     * returned by getPathServiceRangeList, and clearing them is the method's only effect on
     * objList.
     */
    private void handlePathSevType(List<WDMPortSrvRangeObj> objList, Hashtable<String, String> curObjList) {
        Hashtable<String, IntArrayList> tempSevTable = new Hashtable<String, IntArrayList>();
        int size = objList.size();
        for (int i = 0; i < size; i++) {
            WDMPortSrvRangeObj srcRangeObj = objList.get(i);
            List<WDMPathSrvRangeObj> rangeList = srcRangeObj.getPortServiceRangeList();
            if (rangeList.size() == 2) {
                for (WDMPathSrvRangeObj pathRange : rangeList) {
                    String strKey = convertAsnTostrKey(pathRange.getKey());
                    tempSevTable.put(strKey, pathRange.getPathServiceRangeList());
                }
            }
        }
        Iterator<?> it = tempSevTable.entrySet().iterator();
        while (it.hasNext()) {
            @SuppressWarnings("unchecked")
            Map.Entry<String, ?> entry = (Map.Entry<String, ?>) it.next();
            String key = entry.getKey();
            // The keys from convertAsnTostrKey and from the database's createKey both have the
            // form ne-slot-port-path, and they must give the same text for this lookup to find a
            // match.
            String curSevTypeValue = curObjList.get(key);
            if (curSevTypeValue == null || curSevTypeValue.equals("0")
                || curSevTypeValue.equalsIgnoreCase("NONE")) {
                continue;
            }
            // 需要清除相邻
            int path = parsePortFromKey(key);
            String newKey = null;
            // For example, a configured path 3 empties path 4 of the same port, and a configured
            // path 4 empties path 3.
            if ((path % 2) != 0) {
                newKey = createKey(key, path + 1);
            } else {
                newKey = createKey(key, path - 1);
            }
            IntArrayList sevList = tempSevTable.get(newKey);
            if (sevList != null) {
                sevList.clear();
            }
        }
    }

    /**
     * Builds the text key ne-slot-port-path, e.g. NE 9, slot 3, port 1, path 2 gives "9-3-1-2".
     */
    private String convertAsnTostrKey(WDMSrvRangeKey key) {
        int neid = key.getNeID();
        int slotid = key.getSlotid();
        int portid = key.getPortid();
        int pathid = key.getPathid();
        return neid + "-" + slotid + "-" + portid + "-" + pathid;
    }

    /**
     * Returns the fourth dash-separated field as an integer, or -1 when the key has fewer than
     * four fields.
     */
    private static int parsePortFromKey(String key) {
        String[] keyarr = key.split("-");
        if (keyarr.length < 4) {
            return INVALID_VALUE;
        }
        int path = Integer.parseInt(keyarr[3]);
        return path;
    }

    /**
     * Keeps the first three fields of the old key and puts the given path in place of the fourth;
     * a key with fewer than four fields gives an empty string.
     */
    private static String createKey(String oldkey, int path) {
        String[] keyarr = oldkey.split("-");
        if (keyarr.length < 4) {
            return "";
        }
        return keyarr[0] + "-" + keyarr[1] + "-" + keyarr[2] + "-" + path;
    }

    /**
     * Builds one general-value request per path through createGenKey, runs the query and maps each
     * returned element to an ne-slot-port-path key. The value is the integer value as text when
     * the attribute's value type is 0, and the string value otherwise.
     */
    protected Hashtable<String, String> querySeviceTypeFromDB(List<WDMPortSrvRangeObj> sevList) {
        Hashtable<String, String> dataTable = new Hashtable<String, String>();

        List<TEGnlValueElement> elementList = constructGnlElementList(sevList);
        TEDaoOperationResult result = getElementFromDB(elementList);
        List<Object> data = result.getData();
        TELogFactory.getNormalLogger().info("find gnl value. data.size->" + data.size());
        TELogFactory.getNormalLogger().info("find gnl value. result->" + result.toString());
        TEGeneralKeyValue key = null;
        // 值
        String attrValue = null;
        if (!data.isEmpty()) {
            TEGnlValueElement ele = null;
            for (Iterator<Object> dataIter = data.iterator(); dataIter.hasNext();) {
                ele = (TEGnlValueElement) dataIter.next();
                key = ele.getGnlKeyValue();
                int valueType = TEGnlAttrMgr.getInstance().getAttrValueType(key.getAttrID());
                if (0 == valueType) {
                    attrValue = String.valueOf(ele.getGnlValue().getiValue());
                } else {
                    attrValue = ele.getGnlValue().getsValue();
                }
                String sevKey = createKey(key);
                dataTable.put(sevKey, attrValue);
            }
        }
        return dataTable;
    }

    /**
     * If createGenKey gives null for any path, the rest of that port's paths are skipped; the next
     * port is tried again.
     */
    private List<TEGnlValueElement> constructGnlElementList(List<WDMPortSrvRangeObj> sevList) {
        List<TEGnlValueElement> elementList = new ArrayList<TEGnlValueElement>();
        for (WDMPortSrvRangeObj srvObj : sevList) {
            List<WDMPathSrvRangeObj> pathRangeList = srvObj.getPortServiceRangeList();
            for (WDMPathSrvRangeObj pathObj : pathRangeList) {
                TEGeneralKeyValue genKey = createGenKey(pathObj.getKey());
                if (genKey == null) {
                    break;
                }
                TEGnlValueElement element = new TEGnlValueElement();
                element.setGnlKeyValue(genKey);
                elementList.add(element);
            }
        }
        return elementList;
    }

    /**
     * Returns null here, so constructGnlElementList builds no requests and the exclusion step
     * finds no configured values; an override that returns real keys is what lets exclusion act.
     */
    protected TEGeneralKeyValue createGenKey(WDMSrvRangeKey rangeKey) {
        return null;
    }

    /**
     * Decodes the element's object ID through TEGenObjectID into the same ne-slot-port-path form
     * used by convertAsnTostrKey.
     */
    private String createKey(TEGeneralKeyValue key) {
        int[] objList = key.getTEOBJECTID();
        TEGenObjectID genObjectID = new TEGenObjectID(objList);
        int neid = genObjectID.getNEID();
        String slotid = genObjectID.getSlotID();
        String portid = genObjectID.getPortID();
        String pathid = genObjectID.getPathID();
        StringBuilder builder = new StringBuilder();
        return builder.append(neid).append("-").append(slotid).append("-").append(portid).append("-").append(pathid)
            .toString();
    }

    protected abstract void filterPathFromPortMode(Set<Integer> pathIDSet, int slotID, int boardType, int portID);

    /**
     * [获取端口属性集合]
     *
     * @param neID [网元ID]
     * @param boardType [单板类型]
     * @return IntObjectHashMap<List<TEGenCfgPortAttribute>> [端口属性集合]
     */
    private IntObjectHashMap<List<TEGenCfgPortAttribute>> getPortAttrmap(int neID, int boardType) {
        // Board 2292 always gets fixed ports 101 to 116, each with one default attribute. Other
        // boards try the family's attribute names in order, and the first non-empty map wins. If
        // none qualifies, the last name's map is returned, which may be empty or null; callers
        // check for null.
        String attrID = null;
        IntObjectHashMap<List<TEGenCfgPortAttribute>> portAttrMap = new IntObjectHashMap<>();

        // 该单板的端口属性固定为端口101~116
        if (boardType == 2292) {
            portAttrMap = new IntObjectHashMap<>();
            List<TEGenCfgPortAttribute> attrList = null;
            for (int i = 101; i <= 116; i++) {
                TEGenCfgPortAttribute attribute = new TEGenCfgPortAttribute();
                attribute.setPort(i);
                attrList = new ArrayList<>();
                attrList.add(attribute);
                portAttrMap.put(i, attrList);
            }
            return portAttrMap;
        }

        String[] srvTypeAttr;
        if (1 == cacheNE.getIsTL1OrQX()) {
            srvTypeAttr = new String[] {ATTR_PLDTYPE, ATTR_CLNTPLDTYPE, ATTR_CLIENTPRO, };
        } else {
            srvTypeAttr = new String[] {ATTR_SERVICETYPE, ATTR_SERVICETYPE_2, };
        }
        // 判断方式
        for (String attr : srvTypeAttr) {
            attrID = attr;
            portAttrMap = TEGenCfgDataMgr.getInstance().getPortAttrMap(neID, attrID, boardType);
            if (null != portAttrMap && !portAttrMap.isEmpty()) {
                break;
            }
        }
        return portAttrMap;
    }

    /**
     * 获取所有端口的信息
     */
    private List<WDMPortSrvRangeObj> getPortSrvRangeOnNotSP(int oneID, int neID, int slotID, int boardType) {
        // Used for boards without a service-type attribute. It walks the cached ports in ascending
        // order and takes each port's paths from the circuit pack description, as the union of
        // source and sink path lists. Here there is no mode filter, no allPortMode and no
        // exclusion step. A port with no description record is logged and skipped.
        List<WDMPortSrvRangeObj> objList = new ArrayList<WDMPortSrvRangeObj>();
        // 该槽位单板无端口信息
        IntObjectHashMap<TEPort> portMap = cacheSlotPortMap.get(slotID);
        if ((null == portMap) || (portMap.isEmpty())) {
            return objList;
        }

        // 定义变量
        int portID = INVALID_VALUE;
        int pathID = INVALID_VALUE;
        Set<Integer> pathIDSet = null;
        Iterator<Integer> iter = null;
        WDMPortSrvRangeObj portRangObj = null;
        WDMPathSrvRangeObj pathRangeobj = null;
        WDMSrvRangeKey key = null;
        IntArrayList pathRangeList = null;
        IntHashSet pathRangeSet = null;
        TECircuitPackDescription cpDesc = TECircuitPackDescription.getInstance();
        TEPortParaRecord portRecord = null;

        // 端口集合排序
        int[] portIDs = portMap.keySet().toArray();
        Arrays.sort(portIDs);

        int len = portIDs.length;
        for (int i = 0; i < len; i++) {
            portID = portIDs[i];

            // 端口范围对象
            portRangObj = new WDMPortSrvRangeObj();
            key = new WDMSrvRangeKey(oneID, neID, slotID, portID, INVALID_VALUE);
            // Every key built on this route, port-level and per path, is marked with
            // setServiceType(false); the attribute-driven methods never call it.
            key.setServiceType(false);
            portRangObj.setKey(key);

            // 获取端口的路径集合CP描述
            portRecord = cpDesc.getCPPortPara(boardType, portID);
            if (null == portRecord) {
                String tipStr = "get port record error! ";
                tipStr += String.format("neID:%d, boardType:%d, portID:%d", neID, boardType, portID);
                e2eLogger.error(tipStr);
                continue;
            }
            pathIDSet = new HashSet<Integer>();
            // A path that is both a source and a sink appears once.
            pathIDSet.addAll(portRecord.srcPathIDList);
            pathIDSet.addAll(portRecord.snkPathIDList);

            // 路径通道号排序
            List<Integer> pathIDList = new ArrayList<Integer>(pathIDSet);
            Collections.sort(pathIDList);

            // 支持的速率进行端口对应速率的设置，不支持则不设置
            iter = pathIDList.iterator();
            while (iter.hasNext()) {
                pathID = iter.next();
                key = new WDMSrvRangeKey(oneID, neID, slotID, portID, pathID);
                key.setServiceType(false);
                pathRangeList = getServiceType(key);
                // 转换为网管的业务类型
                IntHashSet nmServiceTypeSet = convertFromNEToNM(neID, pathRangeList);
                pathRangeList = new IntArrayList(nmServiceTypeSet.toArray());

                // 去重
                pathRangeSet = new IntHashSet(pathRangeList.toArray());
                pathRangeList = new IntArrayList(pathRangeSet.toArray());

                if (null != pathRangeList && !pathRangeList.isEmpty()) {
                    // 路径响应对象
                    pathRangeobj = new WDMPathSrvRangeObj();
                    pathRangeobj.setKey(key);

                    pathRangeobj.addPathServiceRange(pathRangeList);
                    portRangObj.addPortServiceRange(pathRangeobj);
                }
            }

            // 只有存在路径速率范围才加入
            if (!portRangObj.getPortServiceRangeList().isEmpty()) {
                objList.add(portRangObj);
            }
        }
        return objList;
    }

    /**
     * Single-port version of getPortSrvRangeOnNotSP. It requires the slot to have at least one
     * cached port, but takes the requested port's paths straight from the description record
     * without checking that this port is in the map. A missing record logs and returns an empty
     * list.
     */
    private List<WDMPortSrvRangeObj> getServiceTypeRangeByCache(int oneID, int neID, int slotID, int boardType, int port) {
        List<WDMPortSrvRangeObj> objList = new ArrayList<WDMPortSrvRangeObj>();
        // 该槽位单板无端口信息
        IntObjectHashMap<TEPort> portMap = cacheSlotPortMap.get(slotID);
        if ((null == portMap) || (portMap.isEmpty())) {
            return objList;
        }

        // 定义变量
        int pathID = INVALID_VALUE;
        Set<Integer> pathIDSet = null;
        Iterator<Integer> iter = null;
        WDMPortSrvRangeObj portRangObj = null;
        WDMPathSrvRangeObj pathRangeobj = null;
        WDMSrvRangeKey key = null;
        IntArrayList pathRangeList = null;
        IntHashSet pathRangeSet = null;
        TECircuitPackDescription cpDesc = TECircuitPackDescription.getInstance();
        TEPortParaRecord portRecord = null;

        // 端口范围对象
        portRangObj = new WDMPortSrvRangeObj();
        key = new WDMSrvRangeKey(oneID, neID, slotID, port, INVALID_VALUE);
        key.setServiceType(false);
        portRangObj.setKey(key);

        // 获取端口的路径集合CP描述
        portRecord = cpDesc.getCPPortPara(boardType, port);
        if (null == portRecord) {
            String tipStr = "get port record error! ";
            tipStr += String.format("neID:%d, boardType:%d, portID:%d", neID, boardType, port);
            e2eLogger.error(tipStr);
            return objList;
        }

        int portID = port;
        pathIDSet = new HashSet<Integer>();
        pathIDSet.addAll(portRecord.srcPathIDList);
        pathIDSet.addAll(portRecord.snkPathIDList);

        // 路径通道号排序
        List<Integer> pathIDList = new ArrayList<Integer>(pathIDSet);
        Collections.sort(pathIDList);

        // 支持的速率进行端口对应速率的设置，不支持则不设置
        iter = pathIDList.iterator();
        while (iter.hasNext()) {
            pathID = iter.next();
            key = new WDMSrvRangeKey(oneID, neID, slotID, portID, pathID);
            key.setServiceType(false);
            pathRangeList = getServiceType(key);
            // 转换为网管的业务类型
            IntHashSet nmServiceTypeSet = convertFromNEToNM(neID, pathRangeList);
            pathRangeList = new IntArrayList(nmServiceTypeSet.toArray());

            // 去重
            pathRangeSet = new IntHashSet(pathRangeList.toArray());
            pathRangeList = new IntArrayList(pathRangeSet.toArray());

            if (null != pathRangeList && !pathRangeList.isEmpty()) {
                // 路径响应对象
                pathRangeobj = new WDMPathSrvRangeObj();
                pathRangeobj.setKey(key);
                pathRangeobj.addPathServiceRange(pathRangeList);

                portRangObj.addPortServiceRange(pathRangeobj);
            }
        }

        // 只有存在路径速率范围才加入
        if (!portRangObj.getPortServiceRangeList().isEmpty()) {
            objList.add(portRangObj);
        }
        return objList;
    }

    /**
     * 支持的端口速率／属性值方法
     *
     * @param key 参数对象
     * @return 端口路径速率范围对象
     */
    public abstract IntArrayList getServiceType(WDMSrvRangeKey key);

    /**
     * 构造错误
     *
     * @param result 响应消息
     */
    private void constructResultError(WDMSrvRangeResult result) {
        // 存在错误
        if (!result.getErrInfoReturn().getErrList().isEmpty()) {
            // The overall code changes only when errors exist: with no port ranges at all it
            // becomes the all-failed code, otherwise the partial-failure code. Either one
            // overwrites the 2 set in getServiceRange. For example, one key with a missing board
            // and one with ranges gives the partial code.
            if (result.getPortSrvRangeObjList().isEmpty()) {
                // 全失败
                result.getErrInfoReturn().setResult(0x4102000A);
            } else {
                // 部分失败
                result.getErrInfoReturn().setResult(0x41020009);
            }
        }
    }

    /**
     * Resets the IDs to -1, empties the inner port maps and range lists as well as the outer maps,
     * then sets all three map fields to null.
     */
    protected void deleteCache() {
        cacheNE = null;
        neID = INVALID_VALUE;
        neVersion = INVALID_VALUE;
        cacheBoardMap.clear();
        cacheBoardMap = null;
        Iterator<IntObjectHashMap<TEPort>> iter = cacheSlotPortMap.iterator();
        while (iter.hasNext()) {
            IntObjectHashMap<TEPort> tePorts = iter.next();
            tePorts.clear();
        }
        cacheSlotPortMap.clear();
        cacheSlotPortMap = null;

        // 清空业务范围缓存数据
        Collection<IntArrayList> rangeTableValues = cacheRangeTable.values();
        Iterator<IntArrayList> rangeIter = rangeTableValues.iterator();
        while (rangeIter.hasNext()) {
            rangeIter.next().clear();
        }
        cacheRangeTable.clear();
        cacheRangeTable = null;
    }

    /**
     * 将网元的业务类型转换为网管的业务类型
     *
     * @param neID 网元ID
     * @param neServiceTypeList 网元服务类型列表
     * @return 网管的服务类型
     */
    private static IntHashSet convertFromNEToNM(int neID, IntArrayList neServiceTypeList) {
        // Maps each NE service type to an NM type through CfgDataMgr, then through specialHandle.
        // The set removes duplicates, so two NE types that map to the same NM type give one entry.
        // A null or empty input gives an empty set.
        IntHashSet nmTypeSet = new IntHashSet();
        CfgDataMgr dataMgr = CfgDataMgr.getInstance();
        int neServiceType = INVALID_VALUE;
        int nmServiceType = INVALID_VALUE;
        if ((null != neServiceTypeList) && (!neServiceTypeList.isEmpty())) {
            int len = neServiceTypeList.size();
            for (int i = 0; i < len; i++) {
                neServiceType = neServiceTypeList.get(i);
                nmServiceType = dataMgr.getNMSerTypeByNE(neServiceType);
                nmServiceType = specialHandle(neID, nmServiceType);
                nmTypeSet.add(nmServiceType);
            }
        }
        return nmTypeSet;
    }

    /**
     * In V8 status the type is returned unchanged. Otherwise, for NEs whose getIsTL1OrQX() is 1, a
     * small table rewrites a few NM types, such as QX_10GE_LAN to TL1_10GETH; any type not in the
     * table passes through. The table is rebuilt on every call.
     */
    private static int specialHandle(int neID, int serviceType) {
        int spicialServiceType = serviceType;
        if (TESysManagerBean.getInstance().isV8Status()) {
            return spicialServiceType;
        }
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        if (1 == ne.getIsTL1OrQX()) {
            Map<Integer, Integer> tl1ServiceTypeMap = new HashMap<Integer, Integer>();
            tl1ServiceTypeMap.put(QX_10GE_LAN, TL1_10GETH);
            tl1ServiceTypeMap.put(0x8538, 0x2a03);
            tl1ServiceTypeMap.put(0x8539, 0x2a0c);
            tl1ServiceTypeMap.put(0x8536, 0x2a30);
            tl1ServiceTypeMap.put(0x853a, 0x2ac0);
            tl1ServiceTypeMap.put(0x853b, 0x2d00);
            Integer obj = tl1ServiceTypeMap.get(serviceType);
            if (null != obj) {
                spicialServiceType = obj.intValue();
            }
        }
        return spicialServiceType;
    }

    /**
     * [从数据库中查询通用属性值]
     *
     * @param elementList [查询列表]
     * @return dbResult [查询结果]
     */
    public static TEDaoOperationResult getElementFromDB(List<TEGnlValueElement> elementList) {
        // Logs every request element, runs findGnlValue and logs only the result code; the result
        // is returned to the caller unchanged.
        StringBuffer buffer = new StringBuffer(0);
        buffer.append("find gnl value. req->").append('\n');
        for (TEGnlValueElement ele : elementList) {
            buffer.append(ele.toString()).append('\n');
        }
        TELogFactory.getNormalLogger().info("find gnl value. req->" + buffer.toString());
        TEDaoOperationResult result = TECommonDaoService.findGnlValue(elementList);
        TELogFactory.getNormalLogger().info("find gnl value. rsp->" + result.getResult());
        return result;
    }

}
