/*
 * Computes the output voltage of marine BUs from the stored cable topology. It loads BUs, cables
 * and stations, then doCalcMainRoute links the cables into ordered chains that start at a CTB
 * cable and follow BU ports. For each BU, the code picks the chain side that leads to a bonded PFE
 * and reads that PFE's voltage and current. It then moves the PFE voltage toward zero by the drops
 * along the path: station electrical cable, undersea cable, repeaters and the other BUs passed.
 * doCalcBUVoltages fills an ASN.1 response for a batch request and doCalcBUVoltage fills one
 * TEMarineCalcBUVoltageData; both must run the three queries and doCalcMainRoute before any path
 * lookup, because those fill the lists every lookup reads. PFE readings are cached by name in
 * pfeListMap for the life of the instance.
 */
package com.huawei.nglct.nemgr.marine.bumanagement.util;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnMarineBUVoltage;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnMarineBUVoltageList;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnMarineBUVoltageReturn;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnMarineBUVoltageReturnList;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnMarineCalcBUsVoltageReq;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnMarineCalcBUsVoltageRsp;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnPFEPolarityStr;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnPFEPolarityStrList;
import com.huawei.nglct.nemgr.marine.bumanagement.budataoperation.TEBUDataBaseOperService;
import com.huawei.nglct.nemgr.marine.bumanagement.budataoperation.TEBUDataFileOperService;
import com.huawei.nglct.nemgr.marine.bumanagement.budataoperation.TEBUDataOperationInterface;
import com.huawei.nglct.nemgr.marine.bumanagement.model.TEMarineCalcBUVoltageData;
import com.huawei.nglct.nemgr.marine.e2e.stnelecable.TEMarineStnEleCblDBOper;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEBUPortPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TECableBondLinePO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineBUPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineCTBPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineCablePO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarinePowerSupplyUnitPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRepeaterPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineStationNEPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineStationPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineStnEleCablePO;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.uflight.tl1.TETL1NECommMgr;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Each instance keeps the query results, the built chains and the PFE cache in fields, so one
 * instance serves one calculation request; each query method clears its own list before refilling
 * it.
 */
public class TEMarineBUVoltageUtil {

    /** 节点类型-站点 **/
    private static final int NODE_TYPE_STATION             = 0;

    /** 端口类型-接地 **/
    public static final int  BUPORT_EARTH                  = 1;

    /**
     * Single-mode fault type: 3 gives voltage 0 with no lookups, 1 or 2 need a valid control unit,
     * fault length and line ID, and any other value uses both chain directions.
     */
    private int              faultType                     = 0;

    /**
     * Besides matching bond-line NE IDs, the control unit value is cast to a char to form a BU
     * port name, so 65 becomes "A"; -1 means unset and makes getFaultPointCable return null.
     */
    private int              controlUnit                   = -1;

    /**
     * Cumulative cable length that getFaultPointCableInfoDetail compares against while walking
     * outward from the station-side cable.
     */
    private int              faultLength                   = 0;

    /**
     * Line ID that a cable's bond line must carry for isControlUnitCable to accept that cable.
     */
    private int              lineID                        = 0;

    /**
     * BU whose voltage doCalcBUVoltage computes; only the single-mode constructor sets it.
     */
    private TEMarineBUPO     marineBUPO                    = null;

    /**
     * Null in batch mode; every write of a result code into it is guarded by a null check or
     * happens on a single-mode path.
     */
    private TEMarineCalcBUVoltageData buVoltageData        = null;

    /**
     * Batch request and response; only the second constructor sets them and only the batch path
     * reads them.
     */
    private AsnMarineCalcBUsVoltageReq request             = null;

    private AsnMarineCalcBUsVoltageRsp response            = null;

    /**
     * Filled by doQueryBUInfo; getMarineBUByName searches it linearly, so on duplicate names the
     * first BU wins.
     */
    private List<TEMarineBUPO> buList                        = new ArrayList<TEMarineBUPO>();

    /**
     * All cable rows from the DAO, filled by doQueryCableInfo; port lookups that must also find
     * cables outside any chain search this list rather than the chains.
     */
    private List<TEMarineCablePO> cableList                  = new ArrayList<TEMarineCablePO>();

    /**
     * CTBs of all stations, refilled inside doCalcMainRoute before the chains are built.
     */
    private List<TEMarineCTBPO> ctbList                     = new ArrayList<TEMarineCTBPO>();

    /**
     * Stations whose shelf lists doQueryPFEVoltage uses to confirm that a PFE NE belongs to the
     * station at the end of the path.
     */
    private List<TEMarineStationPO> stationList = new ArrayList<TEMarineStationPO>();

    private final static int NSERR_MARINE_QUERY_PFEVOLT_FAIL = 1090615171;

    private final static int NSERR_MARINE_MISS_CABLEINFO     = 1090615170;

    private int              buVoltage                       = 0;

    /**
     * Chains built by doCalcMainRoute. Each inner list is ordered from the cable at a CTB outward
     * through BUs, and ends at a grounded or unresolved BU port, at a cable whose far end is of
     * station type, or where no further cable is found.
     */
    private List<List<TEMarineCablePO>> marineCableInfoList      = new ArrayList<List<TEMarineCablePO>>();

    /**
     * PFE name to reading map. The value stored on first sight is the same map object later handed
     * to TEBUPFEOperations.getPFEVoltageHandler, so whatever that call stores is also seen by
     * later BUs of the same PFE. Error codes recorded in it are seen the same way.
     */
    private HashMap<String, HashMap> pfeListMap              = new HashMap<String, HashMap>();

    /**
     * PSU names. A PFE name found here makes doQueryPFEVoltage return 0 with an empty map, so that
     * side of the path counts as voltage 0.
     */
    Map<String, TEMarinePowerSupplyUnitPO> psuMap = TEMarineBUUtil.doQueryPSUs();

    public TEMarineBUVoltageUtil(TEMarineCalcBUVoltageData buVoltageData) {

        // With null data every field keeps its default, and buVoltageData stays null.
        if (null == buVoltageData) {
            return;
        }

        // Each getter result has intValue called on it, so all four BigInteger fields must be
        // non-null.
        this.faultType = buVoltageData.getFaultType().intValue();
        this.controlUnit = buVoltageData.getControlUnit().intValue();
        this.faultLength = buVoltageData.getFaultLength().intValue();
        this.lineID = buVoltageData.getLineID().intValue();
        this.marineBUPO = buVoltageData.getMarineBUPO();
        this.buVoltageData = buVoltageData;
        psuMap = TEMarineBUUtil.doQueryPSUs();
    }

    public TEMarineBUVoltageUtil(AsnMarineCalcBUsVoltageReq request, AsnMarineCalcBUsVoltageRsp response) {
        // Batch mode: buVoltageData stays null, so results go only into response entries.
        this.request = request;
        this.response = response;
        psuMap = TEMarineBUUtil.doQueryPSUs();
    }

    /**
     * 设置全部BU输出电压计算失败
     */
    private void dealValueReturnAll(int errorCode) {
        // Adds a failed entry with voltage 0 for each requested BU, skipping a BU when the inner
        // loop finds an entry with the same buname reference, so results from the first pass are
        // kept. It then marks the whole response as failed with the given code.
        AsnMarineBUVoltageList buVoltageList = request.buVoltageList;
        AsnMarineBUVoltageReturnList buVoltageResultList = response.buVoltageResultList;
        // A null response list is replaced by an empty one, so the method also works before any
        // result has been stored.
        if (null == buVoltageResultList) {
            buVoltageResultList = new AsnMarineBUVoltageReturnList();
        }
        AsnMarineBUVoltage buVoltage = null;
        AsnMarineBUVoltageReturn buVoltageRtn = null;
        AsnMarineBUVoltageReturn buVoltageRtnTmp = null;
        // The request list must be non-null, because its size is read without a check.
        int len = buVoltageList.size();
        for (int i = 0; i < len; i++) {
            buVoltage = (AsnMarineBUVoltage)buVoltageList.get(i);

            buVoltageRtn = new AsnMarineBUVoltageReturn();
            buVoltageRtn.buname = buVoltage.marineBU.buname;
            buVoltageRtn.voltage = BigInteger.valueOf(0);
            buVoltageRtn.result.setRetCode(errorCode);
            buVoltageRtn.result.isSuccess = false;
            boolean isAdd = true;
            final int rLen = buVoltageResultList.size();
            for (int l = 0; l < rLen; l++) {
                buVoltageRtnTmp = (AsnMarineBUVoltageReturn)buVoltageResultList.get(l);
                if (buVoltageRtnTmp.buname == buVoltageRtn.buname) {
                    isAdd = false;
                    break;
                }
            }
            if (isAdd) {
                buVoltageResultList.add(buVoltageRtn);
            }
        }
        response.buVoltageResultList = buVoltageResultList;
        response.result.isSuccess = false;
        response.result.setRetCode(errorCode);
    }

    /**
     * 设置BU输出电压为0及结果码
     */
    private void dealValueReturn(int errorCode, AsnMarineBUVoltageReturn buVoltageRtn) {
        // Voltage is always forced to 0; the entry counts as a success only when errorCode is 0,
        // so a code of 2 gives a failed entry.
        buVoltageRtn.voltage = BigInteger.valueOf(0);
        buVoltageRtn.result.setRetCode(errorCode);
        buVoltageRtn.result.isSuccess = (0 == errorCode) ? true : false;
    }

    /**
     * 设置BU输出电压
     */
    private void dealValueReturn(int errorCode, AsnMarineBUVoltageReturn buVoltageRtn, int voltage) {
        // Same as the overload above, but it stores the computed voltage, which callers have
        // already truncated to int.
        buVoltageRtn.voltage = BigInteger.valueOf(voltage);
        buVoltageRtn.result.setRetCode(errorCode);
        buVoltageRtn.result.isSuccess = (0 == errorCode) ? true : false;
    }

    /**
     * 批量计算BU输出电压
     */
    public int doCalcBUVoltages() {
        // The three queries run in order and any non-zero code ends the batch, with every BU
        // marked failed with that code and nothing computed.
        int ret = 0;
        // 数据库查询船用BU信息
        ret = doQueryBUInfo();
        if (0 != ret) {
            dealValueReturnAll(ret);
            return ret;
        }
        // 数据库查询船用Cable信息
        ret = doQueryCableInfo();
        if (0 != ret) {
            dealValueReturnAll(ret);
            return ret;
        }
        // 数据库查询船用站点信息
        ret = doQueryStationInfo();
        if (0 != ret) {
            dealValueReturnAll(ret);
            return ret;
        }
        // First pass: settles the BUs that need no topology, so the second pass can skip them by
        // name.
        AsnMarineBUVoltageList buVoltageList = request.buVoltageList;
        AsnMarineBUVoltageReturnList buVoltageResultList = new AsnMarineBUVoltageReturnList();
        AsnMarineBUVoltage buVoltage = null;
        AsnMarineBUVoltageReturn buVoltageRtn = null;
        int len = buVoltageList.size();
        // 处理Bu信息中的直接输出0电压情况
        for (int i = 0; i < len; i++) {
            buVoltage = (AsnMarineBUVoltage)buVoltageList.get(i);
            // Fault type 3 is answered at once as a success with voltage 0.
            if (3 == buVoltage.faultType.intValue()) {
                buVoltageRtn = new AsnMarineBUVoltageReturn();
                buVoltageRtn.buname = buVoltage.marineBU.buname;
                buVoltageRtn.voltage = BigInteger.valueOf(0);
                buVoltageRtn.result.setRetCode(0);
                buVoltageRtn.result.isSuccess = true;
                buVoltageResultList.add(buVoltageRtn);
            }
            if ((1 == buVoltage.faultType.intValue())
                || (2 == buVoltage.faultType.intValue())) {
                // A control unit or line ID of 0 or below, or a negative fault length, fails the
                // BU with code 2; a fault length of 0 is accepted.
                if ((buVoltage.controlUnit.intValue() <= 0) || (buVoltage.faultLength.intValue() < 0)
                    || (buVoltage.lineID.intValue() <= 0)) {
                    // 控制单元、故障发生距离或线路ID无效时，输出电压无法计算
                    buVoltageRtn = new AsnMarineBUVoltageReturn();
                    buVoltageRtn.buname = buVoltage.marineBU.buname;
                    buVoltageRtn.voltage = BigInteger.valueOf(0);
                    buVoltageRtn.result.setRetCode(2);
                    buVoltageRtn.result.isSuccess = false;
                    buVoltageResultList.add(buVoltageRtn);
                }
            }
        }
        // The list is attached before the route build, so if doCalcMainRoute fails,
        // dealValueReturnAll keeps these first-pass entries and adds failures only for the rest.
        response.buVoltageResultList = buVoltageResultList;
        // 计算全局拓扑图
        if (!doCalcMainRoute()) {
            // 缺少Cable信息
            dealValueReturnAll(NSERR_MARINE_MISS_CABLEINFO);
            return ret;
        }
        // Second pass: computes every BU that has no entry yet, in request order.
        boolean isCalc = false;
        TEMarineBUPO marineBUPO = null;
        int len1 = buVoltageList.size();
        for (int i = 0; i < len1; i++) {
            isCalc = false;
            buVoltage = (AsnMarineBUVoltage)buVoltageList.get(i);
            int jlen = buVoltageResultList.size();
            for (int j = 0; j < jlen; j++) {
                buVoltageRtn = (AsnMarineBUVoltageReturn)buVoltageResultList.get(j);
                // Names are compared as Strings built from the byte arrays with the platform
                // default charset, unlike the reference comparison in dealValueReturnAll.
                if ((new String(buVoltageRtn.buname)).equals(new String(buVoltage.marineBU.buname))) {
                    isCalc = true;
                    break;
                }
            }
            // 计算BU的输出电压
            if (!isCalc) {
                marineBUPO = TEMarineBUE2EUtil.convertAsn1ToBUPO(buVoltage.marineBU);
                buVoltageRtn = new AsnMarineBUVoltageReturn();
                buVoltageRtn.buname = buVoltage.marineBU.buname;
                if ((1 == buVoltage.faultType.intValue())
                    || (2 == buVoltage.faultType.intValue())) {
                    // The numeric control unit becomes a one-character port name, for example 66
                    // gives "B".
                    char bPort = (char)buVoltage.controlUnit.intValue();
                    String buPort = String.valueOf(bPort);
                    // If a cable is attached to the BU at that port, the fault branch computes
                    // along one trimmed side of that cable's chain; otherwise both chain sides are
                    // tried.
                    TEMarineCablePO cablePO = getCablePOByBUPort(marineBUPO.getBuName(), buPort);
                    if (null != cablePO) {
                        List<TEMarineCablePO> cableInfoList = getCableListByBUInfo(marineBUPO.getBuName(), buPort);
                        List<TEMarineCablePO> calcCableInfoList = getCalcCableListForFault(marineBUPO, cablePO,
                            cableInfoList);
                        doCalcBUVoltageByCableListForFault(calcCableInfoList, marineBUPO, buVoltageRtn);
                    } else {
                        List<List<TEMarineCablePO>> calcCableInfoList = getCalcCableListByBUPO(marineBUPO);
                        if ((null == calcCableInfoList) || calcCableInfoList.isEmpty()
                            || (calcCableInfoList.get(0).isEmpty() && calcCableInfoList.get(1).isEmpty())) {
                            dealValueReturn(0, buVoltageRtn);
                        }
                        doCalcBUVoltageByCableList(calcCableInfoList, marineBUPO, buVoltageRtn);
                    }
                } else {
                    // Fault types other than 1, 2 and 3 reach this branch and use both chain
                    // directions.
                    List<List<TEMarineCablePO>> calcCableInfoList = getCalcCableListByBUPO(marineBUPO);
                    if ((null == calcCableInfoList) || calcCableInfoList.isEmpty()
                        || (calcCableInfoList.get(0).isEmpty() && calcCableInfoList.get(1).isEmpty())) {
                        dealValueReturn(0, buVoltageRtn);
                    }
                    doCalcBUVoltageByCableList(calcCableInfoList, marineBUPO, buVoltageRtn);
                }
                // Each computed entry is appended here, so the result list ends up holding the
                // first-pass entries followed by the computed ones.
                buVoltageResultList.add(buVoltageRtn);
            }
        }
        // 汇总PFE电源信息
        AsnPFEPolarityStrList pfePolarityList = new AsnPFEPolarityStrList();
        AsnPFEPolarityStr pfePolarity = null;
        // Cache entries from failed lookups may lack pfeNEID; these are skipped.
        for (HashMap value : pfeListMap.values()) {
            if ((null == value) || (null == value.get("pfeNEID"))) {
                continue;
            }
            pfePolarity = new AsnPFEPolarityStr();
            pfePolarity.neID = (BigInteger)value.get("pfeNEID");
            if (null != value.get("polarity")) {
                pfePolarity.polarity = ((String)value.get("polarity")).getBytes();
            } else {
                pfePolarity.polarity = "I".getBytes();
            }

            if (null != value.get("pfeVoltage")) {
                pfePolarity.pfeVoltage = (BigInteger)value.get("pfeVoltage");
            } else {
                pfePolarity.pfeVoltage = BigInteger.valueOf(0);
            }

            if (null != value.get("pfeCurrent")) {
                pfePolarity.pfeCurrent = (BigInteger)value.get("pfeCurrent");
            } else {
                pfePolarity.pfeCurrent = BigInteger.valueOf(0);
            }
            pfePolarityList.add(pfePolarity);
        }
        response.pfePolarityList = pfePolarityList;
        // The overall response is marked successful even when individual BU entries failed; the
        // per-BU result codes carry those failures.
        response.result.isSuccess = true;
        response.result.setRetCode(0);
        return 0;
    }

    /**
     * 计算单个BU输出电压
     */
    public TEMarineCalcBUVoltageData doCalcBUVoltage() {
        int ret = 0;
        // Fault type 3 returns before any query runs, so no database access happens for it.
        if (3 == faultType) {
            buVoltageData.setResultCode(BigInteger.valueOf(0));
            buVoltageData.setBuVoltage(BigInteger.valueOf(0));
            return buVoltageData;
        }
        // 数据库查询船用BU信息
        ret = doQueryBUInfo();
        // Each failure from here on writes the code and a voltage of 0 into the same data object
        // that is returned.
        if (0 != ret) {
            buVoltageData.setResultCode(BigInteger.valueOf(ret));
            buVoltageData.setBuVoltage(BigInteger.valueOf(0));
            return buVoltageData;
        }
        // 数据库查询船用Cable信息
        ret = doQueryCableInfo();
        if (0 != ret) {
            buVoltageData.setResultCode(BigInteger.valueOf(ret));
            buVoltageData.setBuVoltage(BigInteger.valueOf(0));
            return buVoltageData;
        }
        // 数据库查询船用站点信息
        ret = doQueryStationInfo();
        if (0 != ret) {
            buVoltageData.setResultCode(BigInteger.valueOf(ret));
            buVoltageData.setBuVoltage(BigInteger.valueOf(0));
            return buVoltageData;
        }
        // 计算全局拓扑图
        if (!doCalcMainRoute()) {
            // 缺少Cable信息
            buVoltageData.setResultCode(BigInteger.valueOf(NSERR_MARINE_MISS_CABLEINFO));
            buVoltageData.setBuVoltage(BigInteger.valueOf(0));
            return buVoltageData;
        }
        // Unlike the batch path, parameter validation runs only after the queries and the route
        // build have succeeded.
        if ((1 == faultType)
            || (2 == faultType)) {
            // Same rule as the batch path: code 2 for a non-positive control unit or line ID, or a
            // negative fault length.
            if ((controlUnit <= 0) || (faultLength < 0) || (lineID <= 0)) {
                buVoltageData.setResultCode(BigInteger.valueOf(2));
                buVoltageData.setBuVoltage(BigInteger.valueOf(0));
                return buVoltageData;
            }
            char bPort = (char)controlUnit;
            String buPort = String.valueOf(bPort);
            TEMarineCablePO cablePO = getCablePOByBUPort(marineBUPO.getBuName(), buPort);
            if (null != cablePO) {
                List<TEMarineCablePO> cableInfoList = getCableListByBUInfo(marineBUPO.getBuName(), buPort);
                List<TEMarineCablePO> calcCableInfoList = getCalcCableListForFault(marineBUPO, cablePO, cableInfoList);
                // A null return entry makes the calculators write into buVoltageData instead of a
                // response entry.
                doCalcBUVoltageByCableListForFault(calcCableInfoList, marineBUPO, null);
            } else {
                // With no cable attached to the port, both directions are tried; a missing or
                // doubly empty path gives success with voltage 0.
                List<List<TEMarineCablePO>> calcCableInfoList = getCalcCableListByBUPO(marineBUPO);
                if ((null == calcCableInfoList) || calcCableInfoList.isEmpty()
                    || (calcCableInfoList.get(0).isEmpty() && calcCableInfoList.get(1).isEmpty())) {
                    // 没有可计算的Cable路径，则直接给0
                    buVoltageData.setResultCode(BigInteger.valueOf(0));
                    buVoltageData.setBuVoltage(BigInteger.valueOf(0));
                    return buVoltageData;
                }
                doCalcBUVoltageByCableList(calcCableInfoList, marineBUPO, null);
            }
        } else {
            List<List<TEMarineCablePO>> calcCableInfoList = getCalcCableListByBUPO(marineBUPO);
            if ((null == calcCableInfoList) || calcCableInfoList.isEmpty()
                || (calcCableInfoList.get(0).isEmpty() && calcCableInfoList.get(1).isEmpty())) {
                // 没有可计算的Cable路径，则直接给0
                buVoltageData.setResultCode(BigInteger.valueOf(0));
                buVoltageData.setBuVoltage(BigInteger.valueOf(0));
                return buVoltageData;
            }
            doCalcBUVoltageByCableList(calcCableInfoList, marineBUPO, null);
        }
        // On the computed paths the calculators have already set the code and voltage in
        // buVoltageData.
        return buVoltageData;
    }

    private int doCalcBUVoltageByCableListForFault(List<TEMarineCablePO> cableInfoList, TEMarineBUPO marineBUPO,
        AsnMarineBUVoltageReturn buVoltageRtn) {
        // Computes along one given path. The PFE reading is taken only when name, voltage and
        // current are all present; otherwise voltage and current stay 0.
        int buVolt = 0;
        int rptVolt = 0;
        double cableVolt = 0.0;
        double ecableVolt = 0.0;
        double allVolt = 0.0;
        double buVoltage = 0.0;
        HashMap pfeMap1 = new HashMap();

        // A failed PFE lookup ends the BU with code 2. In single mode doQueryPFEVoltage has
        // already put its own code into buVoltageData.
        int queryPFE1 = doQueryPFEVoltage(cableInfoList, pfeMap1, marineBUPO);
        if (0 != queryPFE1) {
            if (null != buVoltageRtn) {
                dealValueReturn(2, buVoltageRtn);
            }
            return 2;
        }
        int pfeVoltage1 = 0;
        int pfeCurrent1 = 0;
        if ((null != pfeMap1.get("pfeName"))
            && (null != pfeMap1.get("pfeVoltage"))
            && (null != pfeMap1.get("pfeCurrent"))) {
            pfeVoltage1 = ((BigInteger)pfeMap1.get("pfeVoltage")).intValue();
            pfeCurrent1 = ((BigInteger)pfeMap1.get("pfeCurrent")).intValue();
        }
        String pfeName = "";
        if (pfeMap1.get("pfeName") != null) {
            pfeName = pfeMap1.get("pfeName").toString();
        }
        // 计算站内电缆电压
        ecableVolt = doCalcECableVoltage(pfeName, pfeCurrent1);
        // 计算海底线缆电压
        cableVolt = doCalcCableVoltage(cableInfoList, pfeCurrent1);
        // 中继器电压
        rptVolt = doCalcRptVoltage(cableInfoList);
        // BU内电压
        buVolt = doCalcBUVoltage(cableInfoList, marineBUPO);

        // 计算总电压
        allVolt = ecableVolt + cableVolt + rptVolt + buVolt;

        // A zero PFE voltage (no PFE, a PSU, or a missing reading) gives success with voltage 0
        // regardless of the drops.
        if (0 == pfeVoltage1) {
            if (null != buVoltageRtn) {
                dealValueReturn(0, buVoltageRtn);
            } else {
                buVoltageData.setResultCode(BigInteger.valueOf(0));
                buVoltageData.setBuVoltage(BigInteger.valueOf(0));
            }
            return 0;
        }

        // Drops move the voltage toward zero: a positive PFE voltage is reduced and a negative one
        // is raised. For example -8000 with drops of 1200.5 gives -6799.5, which the int cast
        // below truncates to -6799.
        if (pfeVoltage1 > 0) {
            buVoltage = pfeVoltage1 - allVolt;
        } else {
            buVoltage = pfeVoltage1 + allVolt;
        }

        if (null != buVoltageRtn) {
            dealValueReturn(0, buVoltageRtn, (int)buVoltage);
        } else {
            buVoltageData.setResultCode(BigInteger.valueOf(0));
            buVoltageData.setBuVoltage(BigInteger.valueOf((int)buVoltage));
        }
        return 0;
    }

    private List<TEMarineCablePO> getCalcCableListForFault(TEMarineBUPO marineBUPO, TEMarineCablePO cablePO,
        List<TEMarineCablePO> cableInfoList) {
        // Trims the chain to the side that reaches the BU without crossing the cable at the given
        // port, which is matched with equals.
        if (null == cableInfoList) {
            return new ArrayList<TEMarineCablePO>();
        }
        TEMarineCablePO tmpCablePO = null;
        boolean isClear = false;
        // Forward scan: copies cables from the chain start and stops at the given cable or at the
        // first cable touching the BU, whichever comes first.
        List<TEMarineCablePO> tmpCableList = new ArrayList<TEMarineCablePO>(cableInfoList.size());
        for (Iterator<TEMarineCablePO> iter = cableInfoList.iterator(); iter.hasNext();) {
            tmpCablePO = (TEMarineCablePO)iter.next();
            tmpCableList.add(tmpCablePO);
            if (cablePO.equals(tmpCablePO)) {
                isClear = true;
                break;
            }
            if (tmpCablePO.getSrcNodeName().equals(marineBUPO.getBuName())
                || tmpCablePO.getSinkNodeName().equals(marineBUPO.getBuName())) {
                break;
            }
        }
        // If the given cable was reached first, power cannot arrive from the front. The list is
        // rebuilt from the chain end backward up to the first cable touching the BU. For example,
        // with chain [c1, c2, c3], given cable c1 and the BU on c1 and c2, the result is [c3, c2].
        if (isClear) {
            tmpCableList.clear();
            for (int j = cableInfoList.size() - 1; j >= 0; j--) {
                tmpCablePO = (TEMarineCablePO)cableInfoList.get(j);
                tmpCableList.add(tmpCablePO);
                if (tmpCablePO.getSrcNodeName().equals(marineBUPO.getBuName())
                    || tmpCablePO.getSinkNodeName().equals(marineBUPO.getBuName())) {
                    break;
                }
            }
            return tmpCableList;
        }
        return tmpCableList;
    }

    private List<List<TEMarineCablePO>> getCalcCableListByBUPO(TEMarineBUPO marineBUPO) {
        // Returns two paths from the first chain that contains a cable touching the BU. Index 0 is
        // the chain start up to and including that cable; index 1 is the chain end back to the BU.
        List<TEMarineCablePO> tmpCableList = new ArrayList<TEMarineCablePO>();
        TEMarineCablePO tmpCablePO = null;
        boolean isFinded = false;
        List<List<TEMarineCablePO>> tmpCableBothList = new ArrayList<List<TEMarineCablePO>>();
        // 正向路径
        int len = marineCableInfoList.size();
        // Forward search: stops at the first chain with a cable whose source or sink name is the
        // BU.
        for (int i = 0; i < len; i++) {
            tmpCableList = marineCableInfoList.get(i);
            for (Iterator<TEMarineCablePO> iter = tmpCableList.iterator(); iter.hasNext();) {
                tmpCablePO = (TEMarineCablePO)iter.next();
                if (tmpCablePO.getSrcNodeName().equals(marineBUPO.getBuName())
                    || tmpCablePO.getSinkNodeName().equals(marineBUPO.getBuName())) {
                    isFinded = true;
                    break;
                }
            }
            if (isFinded) {
                break;
            }
        }
        List<TEMarineCablePO> calcCableList1 = new ArrayList<TEMarineCablePO>(tmpCableList.size());
        for (Iterator<TEMarineCablePO> iter = tmpCableList.iterator(); iter.hasNext();) {
            tmpCablePO = (TEMarineCablePO)iter.next();
            // Any cable with a non-zero fault type empties the path, so that direction yields no
            // PFE. For example, in chain [c1, c2, c3, c4] with the BU between c2 and c3, side 0 is
            // [c1, c2], and a fault on c1 makes it empty.
            if ((0 == tmpCablePO.getFaultType())) {
                calcCableList1.add(tmpCablePO);
            } else {
                calcCableList1.clear();
                break;
            }
            if (tmpCablePO.getSrcNodeName().equals(marineBUPO.getBuName())
                || tmpCablePO.getSinkNodeName().equals(marineBUPO.getBuName())) {
                break;
            }
        }
        tmpCableBothList.add(calcCableList1);

        // 反向路径
        isFinded = false;
        // Second search scans each chain from its tail. Any cable naming the BU still matches, so
        // it selects the same chain as the forward search.
        int len1 = marineCableInfoList.size();
        for (int i = 0; i < len1; i++) {
            tmpCableList = marineCableInfoList.get(i);
            for (int j = tmpCableList.size() - 1; j >= 0; j--) {
                tmpCablePO = (TEMarineCablePO)tmpCableList.get(j);
                if (tmpCablePO.getSrcNodeName().equals(marineBUPO.getBuName())
                    || tmpCablePO.getSinkNodeName().equals(marineBUPO.getBuName())) {
                    isFinded = true;
                    break;
                }
            }
            if (isFinded) {
                break;
            }
        }
        // Backward copy from the chain end up to the first cable touching the BU, with the same
        // fault rule; in the example above side 1 is [c4, c3].
        List<TEMarineCablePO> calcCableList2 = new ArrayList<TEMarineCablePO>(tmpCableList.size());
        for (int j = tmpCableList.size() - 1; j >= 0; j--) {
            tmpCablePO = (TEMarineCablePO)tmpCableList.get(j);
            if ((0 == tmpCablePO.getFaultType())) {
                calcCableList2.add(tmpCablePO);
            } else {
                calcCableList2.clear();
                break;
            }
            if (tmpCablePO.getSrcNodeName().equals(marineBUPO.getBuName())
                || tmpCablePO.getSinkNodeName().equals(marineBUPO.getBuName())) {
                break;
            }
        }
        tmpCableBothList.add(calcCableList2);
        return tmpCableBothList;
    }

    private int doCalcBUVoltageByCableList(List<List<TEMarineCablePO>> calcCableList, TEMarineBUPO marineBUPO,
        AsnMarineBUVoltageReturn buVoltageRtn) {
        // Tries both sides, chooses one path for the drop sum, and then combines the two PFE
        // voltages.
        int buVolt = 0;
        int rptVolt = 0;
        double cableVolt = 0;
        double ecableVolt = 0;
        double allVolt = 0;
        double buVoltage = 0;
        int pfeVoltage = 0;
        int pfeCurrent = 0;
        List<TEMarineCablePO> calcCablePOList = null;

        HashMap pfeMap1 = new HashMap();
        HashMap pfeMap2 = new HashMap();

        int queryPFE1 = doQueryPFEVoltage(calcCableList.get(0), pfeMap1, marineBUPO);
        int queryPFE2 = doQueryPFEVoltage(calcCableList.get(1), pfeMap2, marineBUPO);
        // Code 2 only when both sides fail; a single working side is enough.
        if ((0 != queryPFE1) && (0 != queryPFE2)) {
            if (null != buVoltageRtn) {
                dealValueReturn(2, buVoltageRtn);
            }
            return 2;
        }
        int pfeVoltage1 = 0;
        int pfeVoltage2 = 0;
        int pfeCurrent1 = 0;
        int pfeCurrent2 = 0;
        // A side's voltage and current stay 0 unless its lookup succeeded and the name, voltage
        // and current are all present.
        if (0 == queryPFE1) {
            if ((null != pfeMap1.get("pfeName"))
                && (null != pfeMap1.get("pfeVoltage"))
                && (null != pfeMap1.get("pfeCurrent"))) {
                pfeVoltage1 = ((BigInteger)pfeMap1.get("pfeVoltage")).intValue();
                pfeCurrent1 = ((BigInteger)pfeMap1.get("pfeCurrent")).intValue();
            }
        }
        if (0 == queryPFE2) {
            if ((null != pfeMap2.get("pfeName"))
                && (null != pfeMap2.get("pfeVoltage"))
                && (null != pfeMap2.get("pfeCurrent"))) {
                pfeVoltage2 = ((BigInteger)pfeMap2.get("pfeVoltage")).intValue();
                pfeCurrent2 = ((BigInteger)pfeMap2.get("pfeCurrent")).intValue();
            }
        }

        String pfeName = "";
        // Side 0 is used whenever its voltage is non-zero; otherwise side 1 supplies the voltage,
        // current, path and name for the drop sum.
        if (0 == pfeVoltage1) {
            pfeVoltage = pfeVoltage2;
            pfeCurrent = pfeCurrent2;
            calcCablePOList = calcCableList.get(1);
            if (pfeMap2.get("pfeName") != null) {
                pfeName = pfeMap2.get("pfeName").toString();
            }
        } else {
            pfeVoltage = pfeVoltage1;
            pfeCurrent = pfeCurrent1;
            calcCablePOList = calcCableList.get(0);
            if (pfeMap1.get("pfeName") != null) {
                pfeName = pfeMap1.get("pfeName").toString();
            }
        }
        // 计算站内电缆电压
        ecableVolt = doCalcECableVoltage(pfeName, pfeCurrent);
        // 计算海底线缆电压
        cableVolt = doCalcCableVoltage(calcCablePOList, pfeCurrent);
        // 中继器电压
        rptVolt = doCalcRptVoltage(calcCablePOList);
        // BU内电压
        buVolt = doCalcBUVoltage(calcCablePOList, marineBUPO);

        // 计算总电压
        allVolt = ecableVolt + cableVolt + rptVolt + buVolt;

        // Neither side has a usable PFE voltage, so the result is success with voltage 0.
        if (pfeVoltage1 == pfeVoltage2 && 0 == pfeVoltage1) {
            if (null != buVoltageRtn) {
                dealValueReturn(0, buVoltageRtn);
            } else {
                buVoltageData.setResultCode(BigInteger.valueOf(0));
                buVoltageData.setBuVoltage(BigInteger.valueOf(0));
            }
            return 0;
        }

        // Both sides have a non-zero voltage, so both names are non-null here because the readings
        // were taken only together with a name.
        if ((0 != pfeVoltage1) && (0 != pfeVoltage2)) {
            String pfeName1 = (String)pfeMap1.get("pfeName");
            String pfeName2 = (String)pfeMap2.get("pfeName");
            // The same PFE feeds both sides, so the calculation reduces to the one-sided case
            // using side 0.
            if (pfeName1.equals(pfeName2)) {
                if (pfeVoltage1 >= 0) {
                    buVoltage = pfeVoltage1 - allVolt;
                } else {
                    buVoltage = pfeVoltage1 + allVolt;
                }
            } else {
                // Two different PFEs, and side 0 is the higher. v1 is side 0 minus the drops, and
                // v2 also subtracts this BU's own pressure. The result is v1 if v2 >= 0 and v2 if
                // v1 <= 0; when v1 > 0 > v2, the sign of v1 + v2 decides. For example 5000 - 4800
                // = 200 and 200 - 500 = -300; the sum -100 picks -300.
                if (pfeVoltage1 >= pfeVoltage2) {
                    double buVoltage1 = pfeVoltage1 - allVolt;
                    double buVoltage2 = pfeVoltage1 - allVolt - marineBUPO.getPressure();
                    if (buVoltage2 >= 0) {
                        buVoltage = buVoltage1;
                    }
                    if (buVoltage1 <= 0) {
                        buVoltage = buVoltage2;
                    }
                    if (buVoltage1 > 0 && buVoltage2 < 0) {
                        buVoltage = (buVoltage1 + buVoltage2) >= 0 ? buVoltage1 : buVoltage2;
                    }
                } else {
                    // Mirror case where side 0 is the lower: v1 adds the drops and v2 also adds
                    // the BU pressure. For example -5000 + 4800 = -200 and -200 + 500 = 300; the
                    // sum 100 picks 300.
                    double buVoltage1 = pfeVoltage1 + allVolt;
                    double buVoltage2 = pfeVoltage1 + allVolt + marineBUPO.getPressure();
                    if (buVoltage1 >= 0) {
                        buVoltage = buVoltage2;
                    }
                    if (buVoltage2 <= 0) {
                        buVoltage = buVoltage1;
                    }
                    if (buVoltage2 > 0 && buVoltage1 < 0) {
                        buVoltage = (buVoltage2 + buVoltage1) >= 0 ? buVoltage2 : buVoltage1;
                    }
                }
            }
        } else {
            // Only one side is non-zero: that voltage moves toward zero by the drops of its own
            // path.
            if (pfeVoltage >= 0) {
                buVoltage = pfeVoltage - allVolt;
            } else {
                buVoltage = pfeVoltage + allVolt;
            }
        }
        // The double is truncated toward zero by the int cast before it is stored.
        if (null != buVoltageRtn) {
            dealValueReturn(0, buVoltageRtn, (int)buVoltage);
        } else {
            buVoltageData.setResultCode(BigInteger.valueOf(0));
            buVoltageData.setBuVoltage(BigInteger.valueOf((int)buVoltage));
        }
        return 0;
    }

    /**
     * 计算BU内压降
     */
    private int doCalcBUVoltage(List<TEMarineCablePO> calcCableList, TEMarineBUPO marineBUPO) {
        // Sums getPressure of the BUs found at the sink end of each cable in the path, leaving out
        // the target BU itself. For example, a path whose first cable sinks at a BU with pressure
        // 30 and whose second sinks at the target gives 30.
        if ((null == calcCableList) || calcCableList.isEmpty()) {
            return 0;
        }
        int buVolt = 0;
        TEMarineCablePO marineCable = null;
        TEMarineBUPO marineBU = null;
        for (Iterator<TEMarineCablePO> iter = calcCableList.iterator(); iter.hasNext();) {
            marineCable = (TEMarineCablePO)iter.next();
            // Only sink ends are read, so a BU that appears on the path only as a source end adds
            // nothing; names not found in buList are skipped.
            if (NODE_TYPE_STATION != marineCable.getSinkType()) {
                marineBU = getMarineBUByName(marineCable.getSinkNodeName());
                if (null == marineBU) {
                    continue;
                }
                if (marineBUPO.getBuName().equals(marineBU.getBuName())) {
                    continue;
                }
                buVolt += marineBU.getPressure();
            }
        }
        return buVolt;
    }

    /**
     * 计算中继器电压
     */
    private int doCalcRptVoltage(List<TEMarineCablePO> calcCableList) {
        // Adds the VDrop of every repeater in each cable's repeater set; each cable's set must be
        // non-null.
        if ((null == calcCableList) || calcCableList.isEmpty()) {
            return 0;
        }
        int volt = 0;
        TEMarineCablePO marineCable = null;

        for (Iterator<TEMarineCablePO> iter = calcCableList.iterator(); iter.hasNext();) {
            marineCable = (TEMarineCablePO)iter.next();
            Set<TEMarineRepeaterPO> rptList = marineCable.getRPTList();
            for (Iterator<TEMarineRepeaterPO> rIter = rptList.iterator(); rIter.hasNext();) {
                TEMarineRepeaterPO repeater = (TEMarineRepeaterPO)rIter.next();
                volt += repeater.VDrop;
            }
        }

        return volt;
    }

    /**
     * 计算站内电缆压降
     */
    private double doCalcECableVoltage(String pfeName, int current) {
        // The station electrical cable is looked up by PFE name; with no match the drop is 0.
        TEMarineStnEleCblDBOper eCableDBOper = TEMarineStnEleCblDBOper.getInstance();
        TEMarineStnEleCablePO eCable = eCableDBOper.getStnECableByNodeName(pfeName);
        if (null == eCable) {
            return 0.0;
        }
        double eVoltage = 0.0;
        // Resistance and length are stored as strings and parsed here, so non-numeric text throws
        // NumberFormatException. For example "2.5" and "100" at current 900 give 2.5 * 100 * 900 /
        // 1000 = 225.
        eVoltage = (Double.parseDouble(eCable.getResistance()) * Double.parseDouble(eCable.getLength()) * current)
            / 1000.0;
        return eVoltage;
    }

    /**
     * 计算海底线缆压降
     */
    private double doCalcCableVoltage(List<TEMarineCablePO> calcCableList, int pfeCurrent) {
        // Length times resistance times current, divided by 10000, summed over the path. For
        // example length 20000, resistance 1 and current 900 give 1800 for one cable.
        if ((null == calcCableList) || calcCableList.isEmpty()) {
            return 0.0;
        }
        double volt = 0.0;
        TEMarineCablePO marineCable = null;
        for (Iterator<TEMarineCablePO> iter = calcCableList.iterator(); iter.hasNext();) {
            marineCable = (TEMarineCablePO)iter.next();
            TELogFactory.getNormalLogger().info("The cable is " + marineCable.CableName);
            volt += (marineCable.getCableLen() * marineCable.getCableResistance() * pfeCurrent) / 10000.0;
        }
        return volt;
    }

    /**
     * 查询可用的PFE输出电压
     */
    private int doQueryPFEVoltage(List<TEMarineCablePO> calcCableList, HashMap pfeMap, TEMarineBUPO marineBUPO) {
        // Finds the PFE bonded to the BU port on this path, applies the cache, checks that the PFE
        // NE sits in the station at the path's end, and queries the reading if it is missing. It
        // returns 0 on success or on a deliberate zero (no PFE, or a PSU), and 2 on failure.
        int ret = 0;
        String tmpBUPortName = null;
        TEMarineCablePO cablePO = null;
        // 计算当前使用的PFE信息
        for (Iterator<TEMarineCablePO> iter = calcCableList.iterator(); iter.hasNext();) {
            // The port is taken from the first cable whose non-station end is this BU; the source
            // end is checked before the sink.
            cablePO = (TEMarineCablePO)iter.next();
            if (NODE_TYPE_STATION != cablePO.getSrcType() && marineBUPO.getBuName().equals(cablePO.getSrcNodeName())) {
                tmpBUPortName = cablePO.getSrcBuPortName();
                break;
            }
            if (NODE_TYPE_STATION != cablePO.getSinkType() && marineBUPO.getBuName().equals(cablePO.getSinkNodeName())) {
                tmpBUPortName = cablePO.getSinkBuPortName();
                break;
            }
        }

        // No bonded PFE returns 0 with an empty map, so callers treat this side as voltage 0
        // rather than as a failure.
        String pfeName = getPFEName(tmpBUPortName, marineBUPO);
        if (null == pfeName || pfeName.isEmpty()) {
            return ret;
        }
        if (psuMap.containsKey(pfeName)) {
            return ret;
        }

        HashMap pfeMapTemp = null;
        // Cache hit: copies the stored entries. If voltage or current is missing, the earlier
        // failure is repeated with code 2, and in single mode its stored error code is passed on.
        if (pfeListMap.containsKey(pfeName)) {
            pfeMapTemp = pfeListMap.get(pfeName);
            if (null != pfeMapTemp.get("pfeNEID")) {
                pfeMap.put("pfeNEID",
                    (BigInteger)pfeMapTemp.get("pfeNEID"));
            }
            if (null != pfeMapTemp.get("pfeName")) {
                pfeMap.put("pfeName",
                    (String)pfeMapTemp.get("pfeName"));
            }

            if (null != pfeMapTemp.get("pfeVoltage")) {
                pfeMap.put("pfeVoltage",
                    (BigInteger)pfeMapTemp.get("pfeVoltage"));
            }
            if (null != pfeMapTemp.get("pfeCurrent")) {
                pfeMap.put("pfeCurrent",
                    (BigInteger)pfeMapTemp.get("pfeCurrent"));
            }

            if (null != pfeMapTemp.get("nePolarity")) {
                pfeMap.put("nePolarity",
                    (String)pfeMapTemp.get("nePolarity"));
            }

            if (null != pfeMapTemp.get("errorCode")) {
                pfeMap.put("errorCode",
                    (BigInteger)pfeMapTemp.get("errorCode"));
            }

            if (null == pfeMap.get("pfeVoltage")
                || null == pfeMap.get("pfeCurrent")) {
                if (null != pfeMap.get("errorCode") && null != buVoltageData) {
                    buVoltageData.setResultCode((BigInteger)pfeMap.get("errorCode"));
                }
                return 2;
            }

        } else {
            // First sight: the caller's map itself is cached before any check, so error codes
            // written into it below stay recorded for later BUs of the same PFE.
            pfeMap.put("pfeName", pfeName);
            pfeListMap.put(pfeName, pfeMap);
        }
        TEMarineStationNEPO stationNEPO = null;
        String stationName = null;
        // The path's station is the first cable end of station type, with the source checked
        // before the sink.
        for (Iterator<TEMarineCablePO> iter = calcCableList.iterator(); iter.hasNext();) {
            cablePO = (TEMarineCablePO)iter.next();
            if (NODE_TYPE_STATION == cablePO.getSrcType()) {
                stationName = cablePO.getSrcStationName();
                break;
            }
            if (NODE_TYPE_STATION == cablePO.getSinkType()) {
                stationName = cablePO.getSinkStationName();
                break;
            }
        }

        // A path with no station end cannot be matched to an NE and fails with the
        // missing-cable-info code.
        if (null == stationName) {
            pfeMap.put("errorCode", BigInteger.valueOf(NSERR_MARINE_MISS_CABLEINFO));
            if (null != buVoltageData) {
                buVoltageData.setResultCode(BigInteger.valueOf(NSERR_MARINE_MISS_CABLEINFO));
            }
            return 2;
        }

        // The PFE NE must appear in the shelf list of a station with this name; all stations with
        // the matching name are scanned.
        int pfeNEID = TETL1NECommMgr.getInstance().getLogicNEID(pfeName);
        TEMarineStationPO stationPO = null;
        boolean isExist = false;
        for (Iterator<TEMarineStationPO> iter = stationList.iterator(); iter.hasNext();) {
            stationPO = (TEMarineStationPO)iter.next();
            if (!stationPO.getName().equals(stationName)) {
                continue;
            }
            for (Iterator<TEMarineStationNEPO> iter1 = stationPO.getShelfList().iterator(); iter1.hasNext();) {
                stationNEPO = (TEMarineStationNEPO)iter1.next();
                if (stationNEPO.neID == pfeNEID) {
                    isExist = true;
                    break;
                }
            }
        }
        if (!isExist) {
            pfeMap.put("errorCode", BigInteger.valueOf(NSERR_MARINE_MISS_CABLEINFO));
            if (null != buVoltageData) {
                buVoltageData.setResultCode(BigInteger.valueOf(NSERR_MARINE_MISS_CABLEINFO));
            }
            return 2;
        }

        // The handler is called only when a reading is missing, so a full cache hit costs no
        // query; a map seen for the first time is always missing both readings.
        if (null == pfeMap.get("pfeVoltage")
            || null == pfeMap.get("pfeCurrent")) {
            ret = TEBUPFEOperations.getPFEVoltageHandler(pfeName, pfeMap);
        }
        if (0 != ret) {
            pfeMap.put("errorCode", BigInteger.valueOf(NSERR_MARINE_QUERY_PFEVOLT_FAIL));
            if (null != buVoltageData) {
                buVoltageData.setResultCode(BigInteger.valueOf(NSERR_MARINE_QUERY_PFEVOLT_FAIL));
            }
            return 2;
        }

        return ret;
    }

    private String getPFEName(String buPortName, TEMarineBUPO marineBUPO) {
        // A null port name returns null, which doQueryPFEVoltage treats as no PFE.
        if (null == buPortName) {
            return null;
        }
        String pfeName = null;
        TEBUPortPO buPort = null;
        // Returns the bonded PFE of the first port with this name, or null when no port matches.
        for (Iterator<TEBUPortPO> iter = marineBUPO.getPortList().iterator(); iter.hasNext();) {
            buPort = (TEBUPortPO)iter.next();
            if (buPortName.equals(buPort.getPortName())) {
                pfeName = buPort.getBondPFE();
                break;
            }
        }
        return pfeName;
    }

    /**
     * 计算用于计算BU电压的CABLE信息
     */
    private List<TEMarineCablePO> getCalcCableList(TEMarineBUPO marineBUPO) {
        // Builds the path toward a BU from the fault position: locate the cable where the fault
        // lies, take the chain holding it, then cut out the part on the BU's side.
        List<TEMarineCablePO> calcCableList = new ArrayList<TEMarineCablePO>();
        TEMarineCablePO faultCable = getFaultPointCable();
        if (null == faultCable) {
            return calcCableList;
        }
        List<TEMarineCablePO> faultMainCableList = getCablePOListByCable(faultCable);
        if (null == faultMainCableList) {
            return calcCableList;
        }

        getCalcCablePOList(calcCableList, faultMainCableList, faultCable, marineBUPO);
        return calcCableList;
    }

    /**
     * 获取全部相关的Cable信息
     */
    private void getCalcCablePOList(List<TEMarineCablePO> calcCableList, List<TEMarineCablePO> faultMainCableList,
        TEMarineCablePO faultCable, TEMarineBUPO marineBUPO) {
        // Walks the chain once. If the BU appears as a sink before the fault cable, the slice
        // 0..index is taken; if it appears after, the slice index+1 to the end is taken. For
        // example, with the fault at 1 and the BU sink at 3 in a 5-cable chain, only index 4 is
        // kept.
        boolean isFaultMate = false;
        TEMarineCablePO tmpCablePO;
        int len = faultMainCableList.size();
        for (int index = 0; index < len; index++) {
            tmpCablePO = faultMainCableList.get(index);
            if (faultCable.equals(tmpCablePO)) {
                isFaultMate = true;
            }
            if (!isFaultMate && isSinkBUMate(tmpCablePO, marineBUPO)) {
                getCalcCableListByIndex(calcCableList, faultMainCableList, 0, index);
                break;
            }
            if (isFaultMate && isSinkBUMate(tmpCablePO, marineBUPO)) {
                getCalcCableListByIndex(calcCableList, faultMainCableList, index + 1, len);
                break;
            }
        }
    }

    private void getCalcCableListByIndex(List<TEMarineCablePO> calcCableList,
        List<TEMarineCablePO> faultMainCableList, int startIndex, int endIndex) {
        // Both bounds are inclusive and out-of-range indices are simply not reached, so passing
        // the list size as the end keeps everything through the last cable.
        int len = faultMainCableList.size();
        for (int index = 0; index < len; index++) {
            if (index < startIndex || index > endIndex) {
                continue;
            }
            calcCableList.add(faultMainCableList.get(index));
        }
    }

    /**
     * 判断Cable的宿端是否为指定BU
     */
    private boolean isSinkBUMate(TEMarineCablePO tmpCablePO, TEMarineBUPO marineBUPO) {
        // True only when the sink end is not of station type and its node name is the BU's name.
        if (null == tmpCablePO) {
            return false;
        }
        return (NODE_TYPE_STATION != tmpCablePO.getSinkType() && marineBUPO.getBuName().equals(
            tmpCablePO.getSinkNodeName()));
    }

    /**
     * 获取故障点位置
     */
    private TEMarineCablePO getFaultPointCable() {
        // A control unit of -1 means unset, so there is no fault position.
        if (-1 == controlUnit) {
            return null;
        }
        TEMarineCablePO controlUnitCable = getControlUnitCable();
        if (null == controlUnitCable) {
            return null;
        }
        return getFaultPointCableDetail(controlUnitCable);
    }

    /**
     * 获取故障点的相关Cable数据
     */
    private TEMarineCablePO getFaultPointCableDetail(TEMarineCablePO controlUnitCable) {
        // The search starts from the length of the station-side cable, using the node name and
        // station name of its station-type end as the starting node and the port to skip.
        int len = controlUnitCable.getCableLen();
        String buName = (NODE_TYPE_STATION == controlUnitCable.getSrcType()) ? controlUnitCable.getSrcNodeName()
            : controlUnitCable.getSinkNodeName();
        String buPortName = (NODE_TYPE_STATION == controlUnitCable.getSrcType()) ? controlUnitCable.getSrcStationName()
            : controlUnitCable.getSinkStationName();

        TEMarineBUPO marineBU = getMarineBUByName(buName);
        return getFaultPointCableInfoDetail(len, buPortName, marineBU);
    }

    /**
     * 按累计长度递归查找故障点所在的Cable
     */
    private TEMarineCablePO getFaultPointCableInfoDetail(int len, String usedPortName, TEMarineBUPO marineBU) {
        // Adds the length of each cable that carries the control unit's line, leaving the node
        // through ports other than the one it came in by. It stops at the first cable where the
        // running total reaches faultLength. For example, a start of 10, then 8, then 9 reaches
        // 27, which is at least a faultLength of 25 on the third cable.
        TEMarineCablePO cableInfo = null;
        String tmpBUName = null;
        String tmpBUPortName = null;
        int pos = len;
        for (Iterator<TEBUPortPO> iter = marineBU.getPortList().iterator(); iter.hasNext();) {
            TEBUPortPO buPortInfo = iter.next();
            if (!usedPortName.equals(buPortInfo.getPortName())) {
                cableInfo = getFaulteCablePOByBUInfo(buPortInfo.getPortName(), marineBU.getBuName());
                if (isControlUnitCable(cableInfo)) {

                    pos += cableInfo.getCableLen();
                    if (pos >= faultLength) {
                        return cableInfo;
                    } else {
                        tmpBUName = getOtherSideBUName(cableInfo, usedPortName);
                        tmpBUPortName = getOtherSideBUPortName(cableInfo, usedPortName);
                        getFaultPointCableInfoDetail(pos, tmpBUPortName, getMarineBUByName(tmpBUName));
                    }
                }
            }
        }
        return cableInfo;
    }

    private String getOtherSideBUName(TEMarineCablePO cableInfo, String usedPortName) {
        String buName = null;
        // Matches usedPortName against the station-name fields of non-station ends and returns the
        // node on the opposite end, or null when neither end matches.
        if ((NODE_TYPE_STATION != cableInfo.getSrcType()) && usedPortName.equals(cableInfo.getSrcStationName())) {
            buName = cableInfo.getSinkNodeName();
        } else if ((NODE_TYPE_STATION != cableInfo.getSinkType()) && usedPortName.equals(cableInfo.getSinkStationName())) {
            buName = cableInfo.getSrcNodeName();
        }
        return buName;
    }

    private String getOtherSideBUPortName(TEMarineCablePO cableInfo, String usedPortName) {
        String buPortName = null;
        // Same matching as getOtherSideBUName, but it returns the opposite end's station-name
        // field.
        if ((NODE_TYPE_STATION != cableInfo.getSrcType()) && usedPortName.equals(cableInfo.getSrcStationName())) {
            buPortName = cableInfo.getSinkStationName();
        } else if ((NODE_TYPE_STATION != cableInfo.getSinkType()) && usedPortName.equals(cableInfo.getSinkStationName())) {
            buPortName = cableInfo.getSrcStationName();
        }
        return buPortName;
    }

    private TEMarineCablePO getFaulteCablePOByBUInfo(String portName, String buName) {
        // Returns the first cable in the full cable list with this BU and port at a non-station
        // end, or null.
        for (Iterator<TEMarineCablePO> iter = cableList.iterator(); iter.hasNext();) {
            TEMarineCablePO cablePO = iter.next();
            if (isCableContainBUInfo(cablePO, buName, portName)) {
                return cablePO;
            }
        }
        return null;
    }

    /**
     * 计算主备路由拓扑图
     */
    private boolean doCalcMainRoute() {
        // Rebuilds all chains from scratch. It returns false when there are no cables or when no
        // chain could be started, and both entry points map that to the missing-cable-info code.
        marineCableInfoList.clear();
        if (cableList.isEmpty()) {
            return false;
        }
        TEMarineCTBPO ctbPO = null;
        TEMarineCablePO cablePO = null;
        // 数据库查询船用CTB信息
        ctbList.clear();
        // The query's return code is not checked; a failed CTB query leaves ctbList empty, so no
        // chain is built and false is returned.
        doQueryCTBInfo();

        ArrayList<TEMarineCTBPO> queryCTBPOList = new ArrayList<TEMarineCTBPO>(ctbList.size());

        for (Iterator<TEMarineCTBPO> iter = ctbList.iterator(); iter.hasNext();) {
            ctbPO = (TEMarineCTBPO)iter.next();
            // CTBs already reached at the far end of an earlier chain are in this visited list, so
            // the same route is not traced again from its other end.
            if (queryCTBPOList.contains(ctbPO)) {
                continue;
            }

            queryCTBPOList.add(ctbPO);
            // The chain starts with the first cable naming the CTB at either end; a CTB with no
            // cable is skipped.
            cablePO = geCablePObyCTB(ctbPO);
            if (null == cablePO) {
                continue;
            }
            // A cable with station-type ends on both sides has no BU to follow, so it is skipped
            // entirely.
            if ((NODE_TYPE_STATION == cablePO.getSrcType()) && (NODE_TYPE_STATION == cablePO.getSinkType())) {
                continue;
            }

            List<TEMarineCablePO> tmpCableList = new ArrayList<TEMarineCablePO>();
            tmpCableList.add(cablePO);

            // Tracing continues only if the BU port at the far end exists and is not grounded;
            // otherwise the chain is just this one cable.
            if (!isEarthOtherBUPortbyCable(cablePO, null)) {
                TEMarineBUPO buPO = getOtherBUPObyCable(cablePO, null);
                TEBUPortPO buPortPO = getOtherBUPortPObyCable(cablePO, null);
                calcMarineRouteCable(queryCTBPOList, tmpCableList, buPO, buPortPO);
            }
            marineCableInfoList.add(tmpCableList);
        }
        if (marineCableInfoList.isEmpty()) {
            return false;
        }
        return true;
    }

    private void calcMarineRouteCable(ArrayList<TEMarineCTBPO> queryCTBPOList, List<TEMarineCablePO> tmpCableList,
        TEMarineBUPO buPO, TEBUPortPO buPortPO) {
        // Leaves the BU through its first other non-grounded port and appends the cable found
        // there. It recurses until that cable ends at a station-type node (a CTB) or at a grounded
        // or unresolved BU port.
        TEBUPortPO buPortOther = getOtherBUPortPO(buPO, buPortPO);
        if (null == buPortOther) {
            return;
        }
        // The cable is looked up in the full cable list, because the chains are still being built.
        TEMarineCablePO cablePO = getCablePOByBUPort(buPO.getBuName(), buPortOther.getPortName());
        if (null == cablePO) {
            return;
        }
        // A far end of station type closes the chain, and that CTB is added to the visited list so
        // the outer loop does not start a reversed copy of this route from it.
        if (isCTBOtherbyCable(cablePO, buPO.getBuName())) {
            tmpCableList.add(cablePO);
            queryCTBPOList.add(getMarineCTBByName(getCTBOtherbyCable(cablePO, buPO.getBuName())));
        } else {
            // A grounded or unknown far port ends the chain without adding the cable.
            if (isEarthOtherBUPortbyCable(cablePO, buPO.getBuName())) {
                return;
            }
            tmpCableList.add(cablePO);
            TEMarineBUPO buPOTemp = getOtherBUPObyCable(cablePO, buPO.getBuName());
            TEBUPortPO buPortPOTemp = getOtherBUPortPObyCable(cablePO, buPO.getBuName());
            calcMarineRouteCable(queryCTBPOList, tmpCableList, buPOTemp, buPortPOTemp);
        }
    }

    private TEMarineCablePO geCablePObyCTB(TEMarineCTBPO ctbPO) {
        // Returns the first cable whose source or sink node name equals the CTB name, or null.
        TEMarineCablePO tmpCablePO = null;
        for (Iterator<TEMarineCablePO> iter = cableList.iterator(); iter.hasNext();) {
            tmpCablePO = (TEMarineCablePO)iter.next();
            if (!(tmpCablePO.getSrcNodeName().equals(ctbPO.getName()) || tmpCablePO.getSinkNodeName().equals(
                ctbPO.getName()))) {
                continue;
            }
            return tmpCablePO;
        }
        return null;
    }

    private boolean isCTBOtherbyCable(TEMarineCablePO cablePO, String buName) {
        // True when the end opposite this BU is of station type; if the name matches neither end,
        // the default type makes it true as well.
        int nodeType = NODE_TYPE_STATION;
        if (buName.equals(cablePO.getSrcNodeName())) {
            nodeType = cablePO.getSinkType();
        }
        if (buName.equals(cablePO.getSinkNodeName())) {
            nodeType = cablePO.getSrcType();
        }
        return (NODE_TYPE_STATION == nodeType);
    }

    private String getCTBOtherbyCable(TEMarineCablePO cablePO, String buName) {
        // Returns the opposite end's node name only when that end is of station type, otherwise
        // "".
        int nodeType = NODE_TYPE_STATION;
        String ctbName = "";
        if (buName.equals(cablePO.getSrcNodeName())) {
            nodeType = cablePO.getSinkType();
            ctbName = cablePO.getSinkNodeName();
        }
        if (buName.equals(cablePO.getSinkNodeName())) {
            nodeType = cablePO.getSrcType();
            ctbName = cablePO.getSrcNodeName();
        }
        if (NODE_TYPE_STATION == nodeType) {
            return ctbName;
        }
        return "";
    }

    private TEBUPortPO getOtherBUPortPObyCable(TEMarineCablePO cablePO, String buName) {
        // With a null name the non-station end is used, and the sink wins when both ends are BUs.
        // With a name, the non-station end whose node is not that BU is used.
        String buNameOther = null;
        String buPortNameOther = null;
        if (null == buName) {
            if (NODE_TYPE_STATION != cablePO.getSrcType()) {
                buNameOther = cablePO.getSrcNodeName();
                buPortNameOther = cablePO.getSrcBuPortName();
            }
            if (NODE_TYPE_STATION != cablePO.getSinkType()) {
                buNameOther = cablePO.getSinkNodeName();
                buPortNameOther = cablePO.getSinkBuPortName();
            }
        } else {
            if (NODE_TYPE_STATION != cablePO.getSrcType() && !buName.equals(cablePO.getSrcNodeName())) {
                buNameOther = cablePO.getSrcNodeName();
                buPortNameOther = cablePO.getSrcBuPortName();
            }
            if (NODE_TYPE_STATION != cablePO.getSinkType() && !buName.equals(cablePO.getSinkNodeName())) {
                buNameOther = cablePO.getSinkNodeName();
                buPortNameOther = cablePO.getSinkBuPortName();
            }
        }
        // An end that cannot be resolved to a BU and port in buList yields null, which
        // isEarthOtherBUPortbyCable then treats as grounded.
        if ((null == buNameOther) || (null == buPortNameOther)) {
            return null;
        }
        TEMarineBUPO buPO = getMarineBUByName(buNameOther);
        if (null == buPO) {
            return null;
        }
        return getBUPortPO(buPO, buPortNameOther);
    }

    private TEMarineBUPO getOtherBUPObyCable(TEMarineCablePO cablePO, String buName) {
        // Same end selection as getOtherBUPortPObyCable, but it returns the BU itself.
        String buNameOther = null;
        if (null == buName) {
            if (NODE_TYPE_STATION != cablePO.getSrcType()) {
                buNameOther = cablePO.getSrcNodeName();
            }
            if (NODE_TYPE_STATION != cablePO.getSinkType()) {
                buNameOther = cablePO.getSinkNodeName();
            }
        } else {
            if (NODE_TYPE_STATION != cablePO.getSrcType() && !buName.equals(cablePO.getSrcNodeName())) {
                buNameOther = cablePO.getSrcNodeName();
            }
            if (NODE_TYPE_STATION != cablePO.getSinkType() && !buName.equals(cablePO.getSinkNodeName())) {
                buNameOther = cablePO.getSinkNodeName();
            }
        }
        if (null == buNameOther) {
            return null;
        }
        return getMarineBUByName(buNameOther);
    }

    private boolean isEarthOtherBUPortbyCable(TEMarineCablePO cablePO, String buName) {
        // A missing port counts as grounded, so tracing stops at any end it cannot resolve.
        TEBUPortPO buPortPO = getOtherBUPortPObyCable(cablePO, buName);
        if (null == buPortPO) {
            return true;
        }
        return (BUPORT_EARTH == buPortPO.getIsEarth());
    }

    private TEBUPortPO getOtherBUPortPO(TEMarineBUPO marineBUPO, TEBUPortPO buPortPO) {
        // Returns the first port that differs by name from the entry port and is not grounded. For
        // example, entering through A with ports A, B and a grounded E returns B; it returns null
        // when no such port exists.
        if (null == buPortPO) {
            return null;
        }
        for (Iterator<TEBUPortPO> iter = marineBUPO.getPortList().iterator(); iter.hasNext();) {
            TEBUPortPO buPort = iter.next();
            if (!buPortPO.getPortName().equals(buPort.getPortName())
                && !(BUPORT_EARTH == buPort.getIsEarth())) {
                return buPort;
            }
        }
        return null;
    }

    private TEBUPortPO getBUPortPO(TEMarineBUPO marineBUPO, String buPortName) {
        // Exact name match over the BU's ports; a null name returns null.
        if (null == buPortName) {
            return null;
        }
        for (Iterator<TEBUPortPO> iter = marineBUPO.getPortList().iterator(); iter.hasNext();) {
            TEBUPortPO buPort = iter.next();
            if (buPortName.equals(buPort.getPortName())) {
                return buPort;
            }
        }
        return null;
    }

    /**
     * 递归从站端开始计算
     */
    private void calcMarineRouteDetal(TEMarineCablePO startCable) {
        // Walks outward from a cable with a station source. It stops at station-type sinks and
        // recurses into the cable on each other port of the sink BU, found through the built
        // chains.
        int sinkType = startCable.getSinkType();
        if (NODE_TYPE_STATION == sinkType) {
            return;
        }
        // The chain before this cable is fetched and this cable is appended to it.
        List<TEMarineCablePO> tmpCableList = getStartCableList(startCable);
        tmpCableList.add(startCable);

        String buName = startCable.getSinkNodeName();
        String buPortName = startCable.getSinkBuPortName();
        TEMarineBUPO marineBU = getMarineBUByName(buName);

        if (null == marineBU) {
            return;
        }

        for (Iterator<TEBUPortPO> iter = marineBU.getPortList().iterator(); iter.hasNext();) {
            TEBUPortPO buPortPO = iter.next();
            if (buPortName.equals(buPortPO.getPortName())) {
                continue;
            }
            calcMarineRouteDetal(getCablePOByBUInfo(buName, buPortPO.getPortName()));
        }
    }

    /**
     * 从站开始找到前驱的CABLE信息
     */
    private List<TEMarineCablePO> getStartCableList(TEMarineCablePO startCable) {
        // A cable with a station source has nothing before it, so an empty list is returned.
        List<TEMarineCablePO> tmpCableList = null;
        if (NODE_TYPE_STATION == startCable.getSrcType()) {
            tmpCableList = new ArrayList<TEMarineCablePO>();
            return tmpCableList;
        }
        return getStartCableListDetail(startCable);
    }

    private List<TEMarineCablePO> getStartCableListDetail(TEMarineCablePO startCable) {
        // The source station-name field is used as the BU port name. A grounded port gives an
        // empty list; otherwise the chain holding the BU's other non-grounded port is returned.
        String buName = startCable.getSrcNodeName();
        String buPortName = startCable.getSrcStationName();
        TEMarineBUPO marineBU = getMarineBUByName(buName);
        TEBUPortPO marineBUPort = getMarineBUPortByName(buPortName, marineBU);
        List<TEMarineCablePO> tmpCableList = null;
        if ((null != marineBUPort) && (BUPORT_EARTH == marineBUPort.getIsEarth())) {
            tmpCableList = new ArrayList<TEMarineCablePO>();
            return tmpCableList;
        }
        String mainRouteBUPortName = getBUMarineRoutePort(marineBU, buPortName);
        return getCablePOListByBUInfo(buName, mainRouteBUPortName);
    }

    /**
     * BU的主备链路判定
     */
    private String getBUMarineRoutePort(TEMarineBUPO marineBU, String sidePortName) {
        // Returns the first port that is neither the side port nor grounded. If none qualifies, it
        // returns the last port name examined, or null when the BU has no ports.
        TEBUPortPO buPort = null;
        String tmpPortName = null;
        for (Iterator<TEBUPortPO> iter = marineBU.getPortList().iterator(); iter.hasNext();) {
            buPort = iter.next();
            tmpPortName = buPort.getPortName();
            if (sidePortName.equals(tmpPortName) || (BUPORT_EARTH == buPort.getIsEarth())) {
                continue;
            }
            return tmpPortName;
        }
        return tmpPortName;
    }

    private List<TEMarineCablePO> getCablePOListByCable(TEMarineCablePO cableInfo) {
        // Returns the first chain containing a cable equal to the given one, or null.
        if (null == cableInfo) {
            return null;
        }
        List<TEMarineCablePO> tmpList = null;
        TEMarineCablePO tmpCablePO = null;
        for (Iterator<List<TEMarineCablePO>> iter = marineCableInfoList.iterator(); iter.hasNext();) {
            tmpList = iter.next();
            for (Iterator<TEMarineCablePO> iter1 = tmpList.iterator(); iter1.hasNext();) {
                tmpCablePO = (TEMarineCablePO)iter1.next();
                if (cableInfo.equals(tmpCablePO)) {
                    return tmpList;
                }
            }
        }
        return null;
    }

    private List<TEMarineCablePO> getCablePOListByBUInfo(String buName, String buPortName) {
        // Returns the first chain that holds a cable with this BU and port at a non-station end.
        List<TEMarineCablePO> tmpList = null;
        TEMarineCablePO tmpCablePO = null;
        for (Iterator<List<TEMarineCablePO>> iter = marineCableInfoList.iterator(); iter.hasNext();) {
            tmpList = (List<TEMarineCablePO>)iter.next();
            for (Iterator<TEMarineCablePO> iter1 = tmpList.iterator(); iter1.hasNext();) {
                tmpCablePO = (TEMarineCablePO)iter1.next();
                if (isCableContainBUInfo(tmpCablePO, buName, buPortName)) {
                    return tmpList;
                }
            }
        }
        return null;
    }

    private TEMarineCablePO getCablePOByBUInfo(String buName, String buPortName) {
        // Same search as getCablePOListByBUInfo, but it returns the matching cable rather than its
        // chain.
        List<TEMarineCablePO> tmpList = null;
        TEMarineCablePO tmpCablePO = null;
        for (Iterator<List<TEMarineCablePO>> iter = marineCableInfoList.iterator(); iter.hasNext();) {
            tmpList = (List<TEMarineCablePO>)iter.next();
            for (Iterator<TEMarineCablePO> iter1 = tmpList.iterator(); iter1.hasNext();) {
                tmpCablePO = (TEMarineCablePO)iter1.next();
                if (isCableContainBUInfo(tmpCablePO, buName, buPortName)) {
                    return tmpCablePO;
                }
            }
        }
        return null;
    }

    private List<TEMarineCablePO> getCableListByBUInfo(String buName, String buPortName) {
        // Returns the whole chain containing the BU's port cable; getCalcCableListForFault then
        // trims it to one side.
        List<TEMarineCablePO> tmpList = null;
        TEMarineCablePO tmpCablePO = null;
        for (Iterator<List<TEMarineCablePO>> iter = marineCableInfoList.iterator(); iter.hasNext();) {
            tmpList = (List<TEMarineCablePO>)iter.next();
            for (Iterator<TEMarineCablePO> iter1 = tmpList.iterator(); iter1.hasNext();) {
                tmpCablePO = (TEMarineCablePO)iter1.next();
                if (isCableContainBUInfo(tmpCablePO, buName, buPortName)) {
                    return tmpList;
                }
            }
        }
        return null;
    }

    private TEMarineCablePO getCablePOByBUPort(String buName, String buPortName) {
        // Searches all cables rather than the chains, so it also finds cables that belong to no
        // chain.
        TEMarineCablePO tmpCablePO = null;
        for (Iterator<TEMarineCablePO> iter = cableList.iterator(); iter.hasNext();) {
            tmpCablePO = (TEMarineCablePO)iter.next();
            if (isCableContainBUInfo(tmpCablePO, buName, buPortName)) {
                return tmpCablePO;
            }
        }
        return null;
    }

    private boolean isCableContainBUInfo(TEMarineCablePO tmpCablePO, String buName, String buPortName) {
        // Station-type ends never match, even if their names equal the BU and port; either
        // non-station end may match.
        boolean ret = false;
        if (NODE_TYPE_STATION != tmpCablePO.SrcType) {
            ret = (buName.equals(tmpCablePO.getSrcNodeName()) && buPortName.equals(tmpCablePO.getSrcBuPortName()));
        }
        if (NODE_TYPE_STATION != tmpCablePO.SinkType) {
            ret = ret
                || (buName.equals(tmpCablePO.getSinkNodeName()) && buPortName.equals(tmpCablePO.getSinkBuPortName()));
        }
        return ret;
    }

    private TEBUPortPO getMarineBUPortByName(String portName, TEMarineBUPO marineBU) {
        // A null or empty port name returns null; otherwise the first port with that name is
        // returned.
        if (null == portName || portName.isEmpty()) {
            return null;
        }
        TEBUPortPO marineBUPort = null;
        for (Iterator<TEBUPortPO> iter = marineBU.getPortList().iterator(); iter.hasNext();) {
            marineBUPort = iter.next();
            if (portName.equals(marineBUPort.getPortName())) {
                return marineBUPort;
            }
        }
        return null;
    }

    private TEMarineBUPO getMarineBUByName(String buName) {
        // A null or empty name returns null without searching.
        if (null == buName || buName.isEmpty()) {
            return null;
        }
        TEMarineBUPO marineBU = null;
        for (Iterator<TEMarineBUPO> iter = buList.iterator(); iter.hasNext();) {
            marineBU = iter.next();
            if (buName.equals(marineBU.getBuName())) {
                return marineBU;
            }
        }
        return null;
    }

    private TEMarineCTBPO getMarineCTBByName(String ctbName) {
        // Linear search of the loaded CTBs; a null or empty name returns null.
        if (null == ctbName || ctbName.isEmpty()) {
            return null;
        }
        TEMarineCTBPO marineCTB = null;
        for (Iterator<TEMarineCTBPO> iter = ctbList.iterator(); iter.hasNext();) {
            marineCTB = (TEMarineCTBPO)iter.next();
            if (ctbName.equals(marineCTB.getName())) {
                return marineCTB;
            }
        }
        return null;
    }

    private TEMarineCablePO getStartCable() {
        // Returns the first cable whose source is of station type, or null.
        TEMarineCablePO cableInfo = null;
        for (Iterator<TEMarineCablePO> iter = cableList.iterator(); iter.hasNext();) {
            cableInfo = (TEMarineCablePO)iter.next();
            if (NODE_TYPE_STATION == cableInfo.getSrcType()) {
                return cableInfo;
            }
        }
        return null;
    }

    /**
     * 获取与控制单元相关的站点侧Cable
     */
    private TEMarineCablePO getControlUnitCable() {
        // Returns the first cable with a station-type end that carries the control unit's line,
        // checking the source end before the sink.
        TEMarineCablePO cableInfo = null;
        for (Iterator<TEMarineCablePO> iter = cableList.iterator(); iter.hasNext();) {
            cableInfo = (TEMarineCablePO)iter.next();
            if (NODE_TYPE_STATION == cableInfo.getSrcType()) {
                if (isControlUnitCable(cableInfo)) {
                    return cableInfo;
                }
            }
            if (NODE_TYPE_STATION == cableInfo.getSinkType()) {
                if (isControlUnitCable(cableInfo)) {
                    return cableInfo;
                }
            }
        }
        return null;
    }

    private boolean isControlUnitCable(TEMarineCablePO cableInfo) {
        // True when a bond line has the configured line ID and the control unit as its source or
        // sink NE ID.
        if (null == cableInfo) {
            return false;
        }
        Set<TECableBondLinePO> bonLineList = cableInfo.getBONDLineList();
        for (Iterator<TECableBondLinePO> iter = bonLineList.iterator(); iter.hasNext();) {
            TECableBondLinePO linePO = iter.next();
            if (lineID == linePO.getLineId() && (controlUnit == linePO.getSrcNeID() || controlUnit == linePO.getSnkNeID())) {
                return true;
            }
        }
        return false;
    }

    private int doQueryBUInfo() {
        // Reads from the database service unless the system status equals the single status, in
        // which case the file-based service is used.
        TEBUDataOperationInterface dataBaseService;
        int ret;
        buList.clear();
        // buList is cleared first so that repeated queries on one instance do not add BUs twice.
        if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance().getSysStauts()) {
            dataBaseService = new TEBUDataBaseOperService();
        } else {
            dataBaseService = new TEBUDataFileOperService();
        }
        ret = dataBaseService.queryAllBUInfo(buList);
        return ret;
    }

    private int doQueryCableInfo() {
        // An exception is logged and turned into code 2; a non-zero DAO result is returned as is
        // with the list left empty.
        int retCode = 0;
        cableList.clear();
        TEDaoOperationResult dbResult = null;
        try {
            dbResult = TECommonDaoService.findAll(TEMarineCablePO.class);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("", e);
            return 2;
        }
        // Every row is cast to TEMarineCablePO, so the DAO must return only that type for this
        // class.
        retCode = dbResult.getResult();
        if (0 == retCode) {
            TEMarineCablePO cablePO = null;
            List<Object> data = dbResult.getData();
            for (Iterator<Object> iter = data.iterator(); iter.hasNext();) {
                cablePO = (TEMarineCablePO)iter.next();
                cableList.add(cablePO);
            }
        }
        return retCode;
    }

    private int doQueryCTBInfo() {
        // CTBs come from the station rows: the CTB list of each station is appended in station
        // order.
        int retCode = 0;
        ctbList.clear();
        TEDaoOperationResult dbResult = null;
        try {
            dbResult = TECommonDaoService.findAll(TEMarineStationPO.class);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("", e);
            return 2;
        }
        retCode = dbResult.getResult();
        if (0 == retCode) {
            TEMarineStationPO stationPO = null;
            List<Object> data = dbResult.getData();
            for (Iterator<Object> iter = data.iterator(); iter.hasNext();) {
                stationPO = (TEMarineStationPO)iter.next();
                // Each station's CTB list must be non-null, because addAll is called on it
                // directly.
                ctbList.addAll(stationPO.getCTBList());
            }
        }
        return retCode;
    }

    private int doQueryStationInfo() {
        // Same DAO pattern as the cable query: an exception gives code 2, and other non-zero codes
        // are passed through.
        int retCode = 0;
        stationList.clear();
        TEDaoOperationResult dbResult1 = null;
        try {
            dbResult1 = TECommonDaoService.findAll(TEMarineStationPO.class);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("", e);
            return 2;
        }
        // Only a zero result fills stationList; doQueryPFEVoltage later searches it by station
        // name.
        retCode = dbResult1.getResult();
        if (0 == retCode) {
            TEMarineStationPO stationPO = null;
            List<Object> data = dbResult1.getData();
            for (Iterator<Object> iter = data.iterator(); iter.hasNext();) {
                stationPO = (TEMarineStationPO)iter.next();
                stationList.add(stationPO);
            }
        }
        return retCode;
    }
}
