/*
 * Manages which survey lines are bound to a submarine cable and works out which lines physically
 * run over a given cable. doBindAction and getBondLineInfo read a cable record through
 * TECommonDaoService, then edit or report the set of bound-line keys it holds; doBindAction writes
 * the record back. getBondLineInfoImpl and autoBindLine call getLineOnCable. That method loads
 * every station and every line record, then keeps the lines whose endpoint stations and BU devices
 * match the cable's endpoints. Two static tables drive the matching: CABLETYPEMAP classifies a
 * cable by its endpoint types, and LINE2CABLEMAP lists, for each line type, the cable types passed
 * to the filter.
 */
package com.huawei.nglct.nemgr.marine.e2e.cablemgr;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.db.jni.dbservice.bean.TEDaoNameValuePair;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnBindMarineLineReq;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnBindMarineLineRsp;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnCableBindDetailErr;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnCableBindDetailErrList;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnGetMarineCableBindLineInfoReq;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnGetMarineCableBindLineInfoRsp;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnMarineCableBindLine;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnMarineCableBindLineList;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnMarineLineStruct;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnNeLineStr;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnNeLineStrList;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnQueryLineStr;
import com.huawei.nglct.nemgr.marine.slmnewlinemgr.linee2e.TEMarineLinePubFun;
import com.huawei.nglct.nemgr.marine.slmnewlinemgr.linee2e.TEMarineLineStruct;
import com.huawei.nglct.nemgr.marine.slmnewlinemgr.linee2e.TEQueryLineData;
import com.huawei.nglct.po.embeddednemgrmo.marine.TECableBondLinePO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TELineDevicePO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineCablePO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineStationNEPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineStationPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TESLMLinePO;

import gnu.trove.list.array.TIntArrayList;
import gnu.trove.map.hash.TIntIntHashMap;
import gnu.trove.map.hash.TIntObjectHashMap;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Every member used by callers is static, and the private constructor keeps the class from being
 * instantiated.
 */
final class TEMarineCableBindLineHandler {

    /**
     * UNBINDED and BINDED are the status values written into AsnMarineCableBindLine.status in
     * query responses.
     */
    private static final byte UNBINDED = 0;

    private static final byte BINDED = 1;

    /**
     * These are the endpoint type codes read from getSrcType on a cable. They tell whether the
     * source end sits at a station (CTB) or at a BU, and so which station ID and which node name
     * describe the cable's ends.
     */
    private static final int MARINE_CABLE_ENDPOINT_CTB = 0;

    private static final int MARINE_CABLE_ENDPOINT_BU = 1;

    /**
     * BU-BU记录
     */
    static final int BU_BU_CABLE = 0;

    /**
     * CTB-CTB记录
     */
    static final int STN_STN_CABLE = 1;

    /**
     * CTB-BU或BU-CTB
     */
    static final int STN_AND_BU_CABLE = 2;

    /**
     * doBindAction binds only when req.bindAction equals this value; any other value unbinds.
     */
    private static final int BIND_ACTION = 0;

    /**
     * <code> bu-bu:0,stn-stn:1,stn-bu:2</code>
     */
    private static final TIntIntHashMap CABLETYPEMAP = new TIntIntHashMap();

    /**
     * OADM BU 类型
     */
    public static final int OADM_BU_TYPE = 1;

    /**
     * PS BU 类型
     */
    public static final int PS_BU_TYPE = 2;

    /**
     * OEQ类型
     */
    public static final int OEQ_TYPE = 3;

    /**
     * 单跨记录
     */
    static final int SINGLE_LINE = 0;

    /**
     * 末知目的端记录
     */
    static final int UNKONW_DST_LINE = 1;

    /**
     * stn-bu类型或者bu-stn类型
     */
    static final int NE_AND_BU_LINE = 2;

    /**
     * NE-NE类型 且两个NE之间没有BU设备且NE不是单跨记录
     */
    static final int NE_NE_NON_BU_LINE = 3;

    /**
     * NE-NE类型 且两个NE之间有一个BU设备 或者中间有很多非BU设备或者NE，但有且只有一个BU设备
     */
    static final int NE_NE_HAS_ONE_BU_LINE = 4;

    /**
     * NE-NE类型，且两个NE之间有多个BU设备
     */
    static final int NE_NE_HAS_MORE_BU_LINE = 5;

    /**
     * Maps a line type returned by getLineType to the array of cable-type codes consulted by
     * checkByLineTypeAndCableType. SINGLE_LINE and UNKONW_DST_LINE have no entry, so lines of
     * those types never pass the filter.
     */
    private static final TIntObjectHashMap<int[]> LINE2CABLEMAP;

    static {
        // Keys are (srcType << 4) | snkType as built in getCableType(int, int). For example, a BU
        // source (1) and a CTB sink (0) give 16, which maps to STN_AND_BU_CABLE.
        CABLETYPEMAP.put(0, 1); // STN - STN
        CABLETYPEMAP.put(17, 0); // BU - BU
        CABLETYPEMAP.put(16, 2); // BU - STN
        CABLETYPEMAP.put(1, 2); // STN- BU

        LINE2CABLEMAP = new TIntObjectHashMap<int[]>();

        int[] NE_AND_BU_LINE_COLLEC = { BU_BU_CABLE,
                STN_STN_CABLE };
        int[] NE_NE_NON_BU_LINE_COLLEC = { BU_BU_CABLE, STN_AND_BU_CABLE };
        int[] NE_NE_HAS_ONE_BU_LINE_COLLEC = { BU_BU_CABLE,
                STN_STN_CABLE };
        int[] NE_NE_HAS_MORE_BU_LINE_COLLEC = { BU_BU_CABLE, STN_AND_BU_CABLE };

        LINE2CABLEMAP.put(NE_AND_BU_LINE, NE_AND_BU_LINE_COLLEC);
        LINE2CABLEMAP.put(NE_NE_NON_BU_LINE, NE_NE_NON_BU_LINE_COLLEC);
        LINE2CABLEMAP
                .put(NE_NE_HAS_ONE_BU_LINE, NE_NE_HAS_ONE_BU_LINE_COLLEC);
        LINE2CABLEMAP
                .put(NE_NE_HAS_MORE_BU_LINE, NE_NE_HAS_MORE_BU_LINE_COLLEC);
    }

    private TEMarineCableBindLineHandler() {
    }

    /**
     * Applies one bind or unbind request to a cable's set of bound-line keys and saves the cable.
     * Success or failure is reported only through rsp. The method returns 0 on every path, so
     * callers must read rsp.result and rsp.detailRet rather than the return value.
     */
    public static int doBindAction(AsnBindMarineLineReq req,
            AsnBindMarineLineRsp rsp, TaskMgr tm) {
        int cableID = req.cableID.intValue();

        List<TEDaoNameValuePair> criteria = new ArrayList<TEDaoNameValuePair>();
        TEDaoNameValuePair id = new TEDaoNameValuePair();
        id.setName("CableID");
        id.setValue(String.valueOf(cableID));
        criteria.add(id);

        // The response is marked successful up front. Each failure branch below overwrites the
        // flag and the return code before returning.
        rsp.result.isSuccess = true;
        rsp.result.setRetCode(0);

        // 检查cableid对应的记录是否存在
        TEDaoOperationResult dbResult = null;
        try {
            dbResult = TECommonDaoService.findByID(TEMarineCablePO.class,
                    criteria);
        }
        catch (Exception e) {
            TELogFactory.getNormalLogger().info("", e);
        }
        // A null dbResult means findByID threw and the exception was only logged. A non-zero
        // result is copied to the response as the return code. Only when both checks pass is
        // getData().get(0) read, and that call expects at least one row.
        if (null == dbResult) {
            rsp.result.isSuccess = false;
            rsp.result.setRetCode(1090614790);
            return 0;
        }
        else {
            if (dbResult.getResult() != 0) {
                rsp.result.isSuccess = false;
                rsp.result.setRetCode(dbResult.getResult());
                return 0;
            }
        }
        // 获取该记录
        TEMarineCablePO cable = (TEMarineCablePO) dbResult.getData().get(0);
        // cable中原有的绑定线路记录
        Set<TECableBondLinePO> blist = cable.getBONDLineList();

        int bindAction = req.bindAction.intValue();
        AsnNeLineStrList lineList = req.lineList;
        AsnCableBindDetailErrList detailRet = rsp.detailRet;
        int llen = lineList.size();
        // One detail entry is added per requested line and marked successful before the set is
        // touched. The entries are returned as they stand, or removed as a group if the save
        // fails.
        for (int li = 0; li < llen; li++) {
            AsnNeLineStr al = (AsnNeLineStr) lineList.get(li);
            AsnCableBindDetailErr err = new AsnCableBindDetailErr();
            detailRet.add(err);
            err.line = al;
            err.result.isSuccess = true;
            int lid = al.lineID.intValue();
            int srcid = al.srcNeID.intValue();
            int snkid = al.snkNeID.intValue();

            // A bound line is identified by the triple lineID, source NE ID and sink NE ID. The
            // contains and remove calls below depend on how TECableBondLinePO compares in the set.
            // The contains check means binding an already bound triple adds nothing, and unbinding
            // an absent triple is a no-op.
            TECableBondLinePO po = new TECableBondLinePO();
            po.setLineId(lid);
            po.setSrcNeID(srcid);
            po.setSnkNeID(snkid);
            // Unbind does not check whether the key was present, so the per-line result stays
            // successful either way.
            if (BIND_ACTION == bindAction) {
                if (!blist.contains(po)) {
                    blist.add(po);
                }
            }
            else {
                blist.remove(po);
            }
        }

        try {
            // On an exception dbResult is cleared, so the checks below report failure.
            dbResult = TECommonDaoService.update(cable);
        }
        catch (Exception e) {
            dbResult = null;
            TELogFactory.getNormalLogger().info("", e);
        }

        // If the save fails, every per-line entry is cleared as well as the overall result set to
        // failure. The caller then sees no line-level success next to a failed save.
        if (null == dbResult) {
            rsp.result.isSuccess = false;
            rsp.result.setRetCode(1090614790);
            rsp.detailRet.clear();
            return 0;
        }
        else {
            if (dbResult.getResult() != 0) {
                rsp.result.isSuccess = false;
                rsp.result.setRetCode(dbResult.getResult());
                rsp.detailRet.clear();
                return 0;
            }
        }

        // This point is reached only after a successful save, with all per-line entries still
        // successful.
        return 0;
    }

    /**
     * 按网元ID和线路ID删除线路记录
     * 
     * @param al
     * @return 返回错误码,成功时返回0
     */
    private static int checkLine(AsnNeLineStr al) {
        int neID = al.srcNeID.intValue();
        int lineID = al.lineID.intValue();

        List<TEDaoNameValuePair> criteria = new ArrayList<TEDaoNameValuePair>();
        TEDaoNameValuePair neIDPair = new TEDaoNameValuePair();
        TEDaoNameValuePair lineIDPair = new TEDaoNameValuePair();

        neIDPair.setName("NeID");
        neIDPair.setValue(String.valueOf(neID));
        criteria.add(neIDPair);

        lineIDPair.setName("LineID");
        lineIDPair.setValue(String.valueOf(lineID));
        criteria.add(lineIDPair);

        TEDaoOperationResult dbresult = null;
        try {
            dbresult = TECommonDaoService.deleteByID(new int[] { neID },
                    TESLMLinePO.class, criteria);
        }
        catch (Exception e) {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            return 1090614790;
        }

        int errCode = dbresult.getResult();
        if (0 != errCode) {

            return errCode;
        }

        return 0;
    }

    /**
     * Reports the lines stored as bound on the cable, not the lines computed to run over it. The
     * same null/non-zero checks as doBindAction guard the lookup, and the return value is always
     * 0.
     */
    public static int getBondLineInfo(AsnGetMarineCableBindLineInfoReq req,
            AsnGetMarineCableBindLineInfoRsp rsp, TaskMgr tm) {
        int cableID = req.cableID.intValue();

        List<TEDaoNameValuePair> criteria = new ArrayList<TEDaoNameValuePair>();
        TEDaoNameValuePair id = new TEDaoNameValuePair();
        id.setName("CableID");
        id.setValue(String.valueOf(cableID));
        criteria.add(id);

        // 检查cableid对应的记录是否存在
        TEDaoOperationResult dbResult = null;
        try {
            dbResult = TECommonDaoService.findByID(TEMarineCablePO.class,
                    criteria);
        }
        catch (Exception e) {
            TELogFactory.getNormalLogger().info("", e);
        }

        if (null == dbResult) {
            rsp.result.isSuccess = false;
            rsp.result.setRetCode(1090614790);
            return 0;
        }
        else {
            if (dbResult.getResult() != 0) {
                rsp.result.isSuccess = false;
                rsp.result.setRetCode(dbResult.getResult());
                return 0;
            }
        }

        // 获取该记录
        TEMarineCablePO cable = (TEMarineCablePO) dbResult.getData().get(0);

        // From here each stored key becomes one response entry. An empty set yields a successful
        // response with an empty list.
        rsp.result.isSuccess = true;

        Set<TECableBondLinePO> BONDLineList = cable.getBONDLineList();

        // Every entry produced here has status BINDED, because it comes straight from the bound
        // set.
        for (TECableBondLinePO bline : BONDLineList) {
            rsp.lineList.add(convert2AsnLine(bline));
        }

        return 0;
    }

    /**
     * Builds a line structure with every numeric field set to BigInteger.ZERO and isR3 false.
     * convert2AsnLine then only needs to overwrite the line and NE IDs it actually knows.
     */
    private static AsnMarineLineStruct getDefaultStruct() {
        AsnMarineLineStruct struct = new AsnMarineLineStruct();

        struct.neID = BigInteger.ZERO;
        struct.lineID = BigInteger.ZERO;
        struct.lmuSlotID = BigInteger.ZERO;
        struct.lmuPortID = BigInteger.ZERO;

        struct.lasSlotID = BigInteger.ZERO;
        struct.lasPortID = BigInteger.ZERO;
        struct.lmiSlotID = BigInteger.ZERO;
        struct.lmiPortID = BigInteger.ZERO;

        struct.probeWaveBand = BigInteger.ZERO;
        struct.probeWaveIndex = BigInteger.ZERO;

        struct.loadingWaveBand = BigInteger.ZERO;
        struct.loadingWaveIndex = BigInteger.ZERO;
        struct.isR3 = false;
        struct.pluSlotID = BigInteger.ZERO;
        struct.pluPortID = BigInteger.ZERO;
        struct.lduSlotID = BigInteger.ZERO;
        struct.lduPortID = BigInteger.ZERO;
        struct.rauSlotID = BigInteger.ZERO;
        struct.rauPortID = BigInteger.ZERO;

        struct.loadingWaveIndex2 = BigInteger.ZERO;
        struct.loadingWaveIndex3 = BigInteger.ZERO;
        struct.loadingWaveIndex4 = BigInteger.ZERO;

        return struct;
    }

    /**
     * A stored binding holds only three IDs, so the full line structure is mostly zero defaults.
     * Both directions share the same lineID; the source side carries srcNeID and the sink side
     * carries snkNeID.
     */
    private static AsnMarineCableBindLine convert2AsnLine(TECableBondLinePO bline) {
        AsnMarineCableBindLine asnLine = new AsnMarineCableBindLine();

        AsnQueryLineStr line = asnLine.line;
        line.srcLineStr = getDefaultStruct();
        line.snkLineStr = getDefaultStruct();

        line.srcLineStr.lineID = BigInteger.valueOf(bline.getLineId());
        line.srcLineStr.neID = BigInteger.valueOf(bline.getSrcNeID());

        line.snkLineStr.lineID = BigInteger.valueOf(bline.getLineId());
        line.snkLineStr.neID = BigInteger.valueOf(bline.getSnkNeID());

        // Remark is set to an empty byte array and isConsistent to zero, because the bound-line
        // record carries neither value.
        line.remark = "".getBytes();
        line.isConsistent = BigInteger.ZERO;
        asnLine.status = BigInteger.valueOf(BINDED);

        return asnLine;
    }

    /**
     * Fills rsp with every line that getLineOnCable finds running over the cable. Each entry is
     * marked BINDED or UNBINDED depending on whether the cable's bound set holds its key.
     * Direction records of one line are merged first, so each bidirectional line appears once.
     * Nothing is added when no line matches.
     */
    public static void getBondLineInfoImpl(TEMarineCablePO cablePO,
            AsnGetMarineCableBindLineInfoRsp rsp) {
        List<TESLMLinePO> linesOnCable = getLineOnCable(cablePO);
        if (null == linesOnCable || linesOnCable.isEmpty()) {
            // 1.此光缆下无线路
            return;
        }
        // Keys have the form "src_snk_line", so both direction records of one line meet in a
        // single TEQueryLineData entry.
        Map<String, TEQueryLineData> marineLineStrMap = new HashMap<String, TEQueryLineData>();

        // 2.把线路信息按照源宿端分开存放
        getBiLineData(linesOnCable, marineLineStrMap);

        AsnMarineCableBindLineList lineList = rsp.lineList;
        Iterator<Map.Entry<String, TEQueryLineData>> itMap = marineLineStrMap
                .entrySet().iterator();
        TEQueryLineData lineStr = null;
        AsnQueryLineStr lineStrInfo = null;
        // 3. 根据光缆已绑定的线路设置每条线路的绑定状态
        Set<TECableBondLinePO> llist = cablePO.getBONDLineList();

        // Entries come out in HashMap iteration order, so the response list has no defined order.
        if (!marineLineStrMap.isEmpty()) {
            while (itMap.hasNext()) {
                AsnMarineCableBindLine bline = new AsnMarineCableBindLine();
                Map.Entry<String, TEQueryLineData> entry = itMap.next();
                lineStr = entry.getValue();
                // The merged source and sink records are converted together into one ASN line
                // structure.
                lineStrInfo = TEMarineLinePubFun.mgrLine2AsnLine(lineStr, null);
                bline.line = lineStrInfo;

                TECableBondLinePO cp = new TECableBondLinePO();
                // The binding key is taken from the source-direction record. If a line has only a
                // sink-direction record, getLineStrSrc is TEQueryLineData's empty default record,
                // so the key holds zero IDs.
                cp.setLineId(lineStr.getLineStrSrc().getLineID());
                cp.setSrcNeID(lineStr.getLineStrSrc().getNeID());
                cp.setSnkNeID(lineStr.getLineStrSrc().getOpNeID());

                // The key built above uses the same triple shape as doBindAction and autoBindLine:
                // lineID, source NE, sink NE.
                byte status = UNBINDED;
                if (llist.contains(cp)) {
                    status = BINDED;
                }

                bline.status = BigInteger.valueOf(status);

                lineList.add(bline);
            }
        }
    }

    /**
     * 获取双向线路数据,填充到MAP
     * 
     * @param data
     * @param marineLineStrMap
     */
    private static void getBiLineData(List<TESLMLinePO> data,
            Map<String, TEQueryLineData> marineLineStrMap) {
        // Each record's key is always written with the source-side NE first. The two direction
        // records of one line therefore share the key.
        String keyStr = null;
        for (Object obj : data) {
            TESLMLinePO linePO = (TESLMLinePO) obj;

            TEMarineLineStruct lineStr = TEMarineLineStruct.convertPO(linePO);

            keyStr = null;
            if (1 == linePO.getDirection()) {
                // The IDs are joined with "_". For example, NE 1, opposite 23, line 4 gives
                // "1_23_4".
                keyStr = String.valueOf(linePO.getNeID())
                        + "_" + linePO.getOppositeNEID() + "_" + linePO.getLineID();
            }
            else {
                keyStr = String.valueOf(linePO.getOppositeNEID())
                        + "_" + linePO.getNeID() + "_" + linePO.getLineID();
            }
            // 放到MAP中
            fillMarineStrMap(keyStr, lineStr, marineLineStrMap,
                    linePO.getDirection());

        }

    }

    /**
     * 填充MAP
     * 
     * @param keyStr
     * @param lineStr
     * @param marineLineStrMap
     */
    private static void fillMarineStrMap(String keyStr,
            TEMarineLineStruct lineStr,
            Map<String, TEQueryLineData> marineLineStrMap, int direction) {
        // Reuses the entry already stored under the key, or starts a new one. A second record with
        // the same key and direction replaces the earlier one.
        TEQueryLineData marineLine = marineLineStrMap.get(keyStr);
        if (null == marineLine) {
            marineLine = new TEQueryLineData();
        }

        // Only direction 1 fills the source slot; every other direction value fills the sink slot.
        if (1 == direction) {
            marineLine.setLineStrSrc(lineStr);
        }
        else {
            marineLine.setLineStrSnk(lineStr);
        }
        // 放到MAP中
        marineLineStrMap.put(keyStr, marineLine);
    }

    /**
     * Binds every line that getLineOnCable finds over the cable and saves the cable. Lines already
     * bound are skipped by the contains check, so repeated calls add no duplicates. A failed save
     * is only logged, and callers get no indication of it.
     */
    static void autoBindLine(TEMarineCablePO cablePO) {
        List<TESLMLinePO> linesOnCable = getLineOnCable(cablePO);
        if (null == linesOnCable || linesOnCable.isEmpty()) {
            return;
        }
        Set<TECableBondLinePO> llist = cablePO.getBONDLineList();

        // The key is taken directly from the raw record: its NE as source and its opposite NE as
        // sink.
        for (TESLMLinePO line : linesOnCable) {
            TECableBondLinePO cp = new TECableBondLinePO();
            cp.setLineId(line.getLineID());
            cp.setSrcNeID(line.getNeID());
            cp.setSnkNeID(line.getOppositeNEID());
            if (!llist.contains(cp)) {
                llist.add(cp);
            }
        }
        try {
            TECommonDaoService.update(cablePO);
        }
        catch (Exception e) {
            TELogFactory.getNormalLogger().info("", e);
        }
    }

    /**
     * 是否是bu或ps类型的设备
     * 
     * @param type
     */
    private static boolean isBUDevType(int type) {
        // Only OADM_BU_TYPE and PS_BU_TYPE count as BU devices. OEQ_TYPE and every other device
        // type are ignored when lines are classified.
        return (OADM_BU_TYPE == type) || (PS_BU_TYPE == type);
    }

    /**
     * 获取属于指定光缆的线路
     * 
     * @param cablePO
     */
    static List<TESLMLinePO> getLineOnCable(TEMarineCablePO cablePO) {
        // 获取指定光缆的类型
        int cableType = getCableType(cablePO);

        // Each call reloads all stations and every NE's line records from the database, so its
        // cost grows with the whole network, not with the cable.
        List<TEMarineStationPO> stations = getAllStations();
        List<TESLMLinePO> linesOnCable = new ArrayList<TESLMLinePO>();
        // 在某一条光缆上,它的源地址类型和宿地址类型可能有多条线路
        // STN<-->BU(srcstn<->srcbu or srcbu<->snkstn); BU<->BU(srcbu<->snkbu)
        // STN<->STN少数情况也存在(只有3个网元)
        List<TESLMLinePO> lines = getAllRawLineInfo();

        // A line is kept only if it passes every stage in order: classification, the line/cable
        // type filter, resolving both end stations, and the branch for its BU count. Any failed
        // stage moves on to the next line.
        for (TESLMLinePO line : lines) {
            // 获取线路的线路的源宿网元ID
            int srcNEID = (int) line.getNeID();
            int snkNEID = (int) line.getOppositeNEID();

            // 如果不是单跨,获取该线路上残存的BU设备名,并且已经按照Spanid,distance排序
            List<TELineDevicePO> buDeviceList = new ArrayList<TELineDevicePO>();
            // 获取线路的类型
            int lineType = getLineType(line, buDeviceList);

            // getLineType adds BUs in the device set's iteration order. Sorting by span and
            // distance is what makes index 0 the BU nearest the source and the last index the BU
            // nearest the sink, which the positional checks below depend on.
            sortBU(buDeviceList);

            // Single-span lines and lines with an undefined end (either NE ID 0) are classified
            // SINGLE_LINE. That type has no entry in LINE2CABLEMAP, so such lines are dropped
            // here.
            boolean canContinue = checkByLineTypeAndCableType(lineType,
                    cableType);
            if (!canContinue) {
                continue;
            }

            // 根据网元ID获取所属站点
            TEMarineStationPO srcLineStation = getStationByNEID(srcNEID,
                    stations);
            // A line whose source or sink NE is not listed under any station cannot be placed, and
            // is skipped.
            if (null == srcLineStation) {
                continue;
            }

            // 获取宿地址站点
            TEMarineStationPO snkLineStation = getStationByNEID(snkNEID,
                    stations);
            if (null == snkLineStation) {
                continue;
            }

            // With no BU in between, the line matches when its two end stations equal the cable's
            // two stations in either order. For example, cable stations 3 and 8 match a line
            // running from station 8 to station 3.
            if (NE_NE_NON_BU_LINE == lineType) {// 两点之间没有BU设备
                // 比较光缆的源宿地址和线路所在站点是否相同
                int cableSrcStnID = cablePO.SrcStationID;
                int cableSnkStnID = cablePO.SinkStationID;
                int lineSrcStnID = srcLineStation.StationID;
                int lineSnkStnID = snkLineStation.StationID;
                if ((cableSrcStnID == lineSrcStnID && cableSnkStnID == lineSnkStnID)
                        || (cableSnkStnID == lineSrcStnID && cableSrcStnID == lineSnkStnID)) {
                    linesOnCable.add(line);
                }

            }
            else if (NE_NE_HAS_ONE_BU_LINE == lineType) { // 在两点之间有一个BU设备
                // 获取光缆所在站以及另一端的BU
                int cableStationID = -1; // 光缆端点所在的站点
                String cableBUName = null; // 光缆另一端BU名字
                // 获取CTB-BU光缆的站点ID以及BU名称
                int cableSrcendType = cablePO.getSrcType();
                boolean cableSrcEndIsStation = true;
                // A cable whose source type is neither CTB nor BU leaves the station ID at -1 and
                // the BU name null, and the check below skips the line.
                if (MARINE_CABLE_ENDPOINT_CTB == cableSrcendType) { // STN-BU类型
                    cableStationID = cablePO.getSrcStationID();
                    cableBUName = cablePO.getSinkNodeName();
                    cableSrcEndIsStation = true;
                }
                else if (MARINE_CABLE_ENDPOINT_BU == cableSrcendType) { // BU-STN类型
                    cableStationID = cablePO.getSinkStationID();
                    cableBUName = cablePO.getSrcNodeName();
                    cableSrcEndIsStation = false;
                }
                if (-1 == cableStationID || null == cableBUName) {
                    continue;
                }

                // 检查光缆端点的BU是否与线路上残存的BU是一致的
                boolean checkBUName = false;
                // A line of this type has exactly one BU, so index 0 is that BU. Its remark is
                // compared with the node name at the cable's BU end.
                String lineBUName = buDeviceList.get(0).getRemark();
                checkBUName = cableBUName.equals(lineBUName);
                if (!checkBUName) {
                    continue;
                }

                // 检查光缆端点所在的站点是不是与线路上的站点编号一致
                boolean checkStation = false;
                // The station end of the cable must sit on the same side as the line's end. A
                // cable whose source end is the station is compared with the line's source
                // station; otherwise it is compared with the line's sink station.
                int tmpStnID = snkLineStation.getStationID();
                if (cableSrcEndIsStation) {
                    tmpStnID = srcLineStation.getStationID();
                }

                // 与残存设备(目前只有一个(NE_NE_HAS_ONE_BU_LINE))相邻的
                // 一个站的ID是否与光缆上的站端点位置一致
                checkStation = (cableStationID == tmpStnID) ? true : false;
                if (!checkStation) {
                    continue;
                }
                linesOnCable.add(line);
            }
            else if (NE_NE_HAS_MORE_BU_LINE == lineType) { // 在两点之间有不止一个BU设备
                // For a BU-to-BU cable, both end BU names must appear in the sorted BU list, at
                // neighbouring positions. For example, with sorted BUs P, Q and R, a cable Q-R
                // gives positions 1 and 2 and matches. A cable P-R gives 0 and 2 and is skipped.
                if (BU_BU_CABLE == cableType) { // BU-BU类型光缆
                    // 获取光缆两端BU的名字
                    String cableSrcBUName = cablePO.getSrcNodeName();
                    String cableSinkBUName = cablePO.getSinkNodeName();
                    // 查找源端BU在线路中的位置
                    int leftindex = findBUPos(cableSrcBUName, buDeviceList);
                    if (-1 == leftindex) {
                        continue;
                    }
                    // 查找宿端BU在线路中的位置
                    int rightindex = findBUPos(cableSinkBUName, buDeviceList);
                    if (-1 == rightindex) {
                        continue;
                    }
                    // The absolute difference lets the cable's source and sink names appear in
                    // either order along the line.
                    if (Math.abs(leftindex - rightindex) != 1) {
                        continue;
                    }
                    linesOnCable.add(line);
                }
                else if (STN_AND_BU_CABLE == cableType) { // STN-BU类型光缆
                    int cableStnID = -1; // 光缆在站端点的站编号
                    String cableBUName = null; // 光缆在BU端的BU名

                    // As in the one-BU branch, the source end type decides which of the cable's
                    // fields hold the station ID and the BU name. An unknown type leaves the name
                    // null, and findBUPos then returns -1.
                    int cableSrcendType = cablePO.getSrcType();
                    if (MARINE_CABLE_ENDPOINT_CTB == cableSrcendType) {
                        cableStnID = cablePO.getSrcStationID();
                        cableBUName = cablePO.getSinkNodeName();
                    }
                    else if (MARINE_CABLE_ENDPOINT_BU == cableSrcendType) {
                        cableStnID = cablePO.getSinkStationID();
                        cableBUName = cablePO.getSrcNodeName();
                    }
                    // 查找光缆BU端的BU在线路BU列表中的位置
                    int index = findBUPos(cableBUName, buDeviceList);

                    if (-1 == index) {
                        continue;
                    }
                    // A BU at the first position faces the line's source station, so the cable's
                    // station must equal that station. If it does not, the line falls through
                    // without being added.
                    if (0 == index) { // 对0要特殊处理
                        // 管线端BU就是线路上最左边(最右边)的BU
                        // 利用线路两端的站点和光缆两端的站点是否一致决定.
                        if (cableStnID == srcLineStation.StationID) {
                            linesOnCable.add(line);
                            continue;
                        }
                    }
                    else {
                        // Any other BU must sit at the last position, facing the line's sink
                        // station. A BU in the middle of the list cannot connect to a station and
                        // is skipped. Cable types other than BU-BU and STN-BU add nothing in this
                        // branch.
                        if (buDeviceList.size() - 1 != index) {
                            continue;
                        }
                        if (cableStnID == snkLineStation.StationID) {
                            linesOnCable.add(line);
                            continue;
                        }
                    }

                }
            }

        }

        return linesOnCable;
    }

    /**
     * 查找BU的位置(在线路上的BU列表,BU按照Spanid, distance排序的)
     * 
     * @param buName
     * @param buDeviceList (已经按spanID和distance升序排列的设备列表)
     * @return 位置下标,找不到时返回-1
     */
    private static int findBUPos(String buName,
            List<TELineDevicePO> buDeviceList) {
        // Returns the index of the first device whose remark equals buName, or -1 if none does. A
        // null buName therefore gives -1, because equals(null) is false.
        int pos = -1;
        int devSize = buDeviceList.size();
        for (int devIndex = 0; devIndex < devSize; devIndex++) {
            TELineDevicePO dev = buDeviceList.get(devIndex);
            if (dev.getRemark().equals(buName)) {
                pos = devIndex;
                break;
            }
        }
        return pos;
    }

    /**
     * 排序设备
     * 
     * @param buNameList
     */
    private static void sortBU(List<TELineDevicePO> buNameList) {
        // Sorts the list in place, so the caller's list is reordered.
        Collections.sort(buNameList, new BUComparator());
    }

    /**
     * Orders devices by span ID ascending, then by distance ascending within one span. The result
     * is their order along the line from the source NE.
     */
    private static class BUComparator implements Comparator {

        @Override
        public int compare(Object o1, Object o2) {
            TELineDevicePO abu = (TELineDevicePO) o1;
            TELineDevicePO bbu = (TELineDevicePO) o2;

            // 按spanID升序
            if (abu.getSpanID() < bbu.getSpanID()) {
                return -1;
            }
            else if (abu.getSpanID() > bbu.getSpanID()) {
                return 1;
            }

            // 在同一跨内的,按距离升序

            return (abu.getDistance() - bbu.getDistance());
        }

    }

    /**
     * @param line
     * @param buList 保存BU设备列表(传入一个空的List,输出要用, return 0时表示无意义)
     * @return 线路类型 <code>SINGLE_LINE</code>单跨记录或者目的网元没定义,
     *         <code>NE_NE_NON_BU_LINE</code> NE-NE类型 且两个NE之间没有BU设备
     *         <code>NE_NE_HAS_ONE_BU_LINE</code> NE-NE类型 且两个NE之间有且只有一个BU设备
     *         （其它设备只要不是BU一律不予考虑）
     *         <code>NE_NE_HAS_MORE_BU_LINE</code>NE-NE类型，且两个NE之间有多个BU设备
     */
    private static int getLineType(TESLMLinePO line, List<TELineDevicePO> buList) {
        // buList is only filled when both NE IDs are non-zero. When this method returns
        // SINGLE_LINE, the list stays empty.
        int type = TEMarineCableBindLineHandler.SINGLE_LINE;

        int srcNEID = (int) line.getNeID();
        int snkNEID = (int) line.getOppositeNEID();

        if (0 == srcNEID || 0 == snkNEID) {// 单跨记录,或者目的网元没定义
            type = TEMarineCableBindLineHandler.SINGLE_LINE;
            return type;
        }
        int buC = 0;
        Set<TELineDevicePO> DeviceList = line.getDeviceList();

        // Every device counted as a BU is also appended to buList, so its size always equals buC.
        for (TELineDevicePO device : DeviceList) {
            int dtype = device.getDeviceType();
            if (isBUDevType(dtype)) {
                buList.add(device);
                buC++;
            }
        }
        // getLineType never returns NE_AND_BU_LINE or UNKONW_DST_LINE; its results are SINGLE_LINE
        // or one of the three NE_NE types.
        if (0 == buC) {// 中间无BU设备
            type = TEMarineCableBindLineHandler.NE_NE_NON_BU_LINE;
        }
        else if (1 == buC) {
            type = TEMarineCableBindLineHandler.NE_NE_HAS_ONE_BU_LINE;
        }
        else if (buC > 1) {
            type = TEMarineCableBindLineHandler.NE_NE_HAS_MORE_BU_LINE;
        }

        return type;
    }

    private Map<String, TEQueryLineData> marineLineStrMap = new HashMap<String, TEQueryLineData>();

    /**
     * 获取所有的线路裸数据
     */
    private static List<TESLMLinePO> getAllRawLineInfo() {
        // Collects the line records of every NE returned by TEMarineLinePubFun.getNeList.
        List lineInfo = new ArrayList<TESLMLinePO>();

        int neID = 0;
        TIntArrayList neList = null;

        // 获取全网网元
        neList = TEMarineLinePubFun.getNeList();
        int size = neList.size();

        // Each NE is queried separately, with its ID passed as the metadata argument to findAll.
        for (int i = 0; i < size; i++) {
            neID = neList.get(i);

            int[] metadata = { neID };
            TEDaoOperationResult dbResult = null;

            try {
                dbResult = TECommonDaoService.findAll(metadata,
                        TESLMLinePO.class);
            }
            catch (Exception e) {
                TELogFactory.getNormalLogger().info("", e);
            }

            // A failed query for one NE is logged or ignored, and the loop continues. The returned
            // list may therefore lack some NEs' lines without any error reaching the caller.
            if (null != dbResult) {
                int retCode = dbResult.getResult();
                if (0 == retCode) {
                    lineInfo.addAll(dbResult.getData());
                }
            }

        }
        return lineInfo;
    }

    /**
     * @param src 站点(CTB)为0; BU为1
     * @param snk
     * @return 光缆类型 <code>BU_BU_CABLE</code>, <code>STN_STN_CABLE</code>或<code>STN_AND_BU_CABLE</code>
     */
    public static int getCableType(int src, int snk) {
        // The source code is shifted into the high bits so the two endpoint codes stay distinct.
        // For example, src 1 and snk 1 give (1 << 4) | 1 = 17, which maps to BU_BU_CABLE.
        int code = (src << 4) | snk;
        return CABLETYPEMAP.get(code);
    }

    /**
     * Reads the cable's stored source and sink endpoint types and classifies them through the int
     * overload.
     */
    private static int getCableType(TEMarineCablePO cablePO) {
        int srcType = cablePO.getSrcType();
        int snkType = cablePO.getSinkType();
        return getCableType(srcType, snkType);
    }

    /**
     * Returns false at once for a line type with no entry in LINE2CABLEMAP. Otherwise the result
     * comes from a binary search of the cable type in that line type's array.
     */
    private static boolean checkByLineTypeAndCableType(int lineType,
            int cableType) {
        boolean result = false;
        int[] cc = LINE2CABLEMAP.get(lineType);
        if (null == cc) {
            result = false;
        }
        else {
            Arrays.sort(cc);
            int index = Arrays.binarySearch(cc, cableType);

            result = -1 != index ? true : false;
        }

        return result;
    }

    /**
     * 获取指定网元所在站点
     * 
     * @param neID
     * @param stations
     */
    private static TEMarineStationPO getStationByNEID(int neID,
            List<TEMarineStationPO> stations) {
        // Searches every station's shelf list for the NE ID. The break leaves only the inner loop,
        // so if several stations list the same NE, the last one in the list is returned. The
        // method returns null when no station holds it.
        TEMarineStationPO tStation = null;
        Set<TEMarineStationNEPO> nes = null;
        for (TEMarineStationPO station : stations) {
            nes = station.getShelfList();
            for (TEMarineStationNEPO ne : nes) {
                if (neID == ne.neID) {
                    tStation = station;
                    break;
                }
            }
        }
        return tStation;
    }

    /**
     * 获取所有站点
     */
    private static List<TEMarineStationPO> getAllStations() {
        // Returns every station record. The result is an empty list, never null, when the query
        // throws or reports a non-zero result; such failures are only logged.
        List<TEMarineStationPO> stations = new ArrayList<TEMarineStationPO>();
        TEDaoOperationResult dbResult = null;

        try {
            dbResult = TECommonDaoService.findAll(TEMarineStationPO.class);

            if (null != dbResult) {
                int retCode = dbResult.getResult();
                if (0 == retCode) {
                    for (Object obj : dbResult.getData()) {
                        stations.add((TEMarineStationPO) obj);
                    }
                }
            }
        }
        catch (Exception e) {
            TELogFactory.getNormalLogger().info("", e);
        }

        return stations;
    }

    /**
     * Returns every cable record as a typed list. As with getAllStations, a failed query yields an
     * empty list, and the exception is only logged.
     */
    public static List<TEMarineCablePO> getAllCables() {
        List<TEMarineCablePO> cables = new ArrayList<TEMarineCablePO>();
        TEDaoOperationResult dbResult = null;
        try {
            dbResult = TECommonDaoService.findAll(TEMarineCablePO.class);
            if (null != dbResult) {
                int retCode = dbResult.getResult();
                if (0 == retCode) {
                    for (Object obj : dbResult.getData()) {
                        cables.add((TEMarineCablePO) obj);
                    }
                }
            }
        }
        catch (Exception e) {
            TELogFactory.getNormalLogger().info("", e);
        }
        return cables;
    }

}
