/*
 * Groups generic configuration value elements by object ID, writes query or set results back into
 * those elements, and decides whether an attribute is supported on a given NE, slot, port and
 * path. Elements that share an object ID are merged into one TEGenAttrObjectValue; for otnpro
 * attributes the first ID is dropped before grouping. After an operation,
 * fillResultToTEGnlValueElementObj matches each element to a grouped object and copies the value
 * and error code into it. For queries it also filters known error codes and marks some attributes
 * invalid or read-only through the access field. isSupportAttri maps aliased attribute names, then
 * checks port attribute tables, unsupported-version lists, OTN model path mappings and special
 * handlers, and the static initializer fills the lookup tables these steps read.
 */
package com.huawei.nglct.nemgr.necommon.gencfg;

import com.huawei.nglct.db.jni.dbservice.bean.TEGnlValueElement;
import com.huawei.nglct.db.jni.dbservice.bean.TELogPara;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEPort;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nelist.model.datamgr.TEPortModelConfigurationDataMgr;
import com.huawei.nglct.ngwdm_pub.TEOTNModelDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgPortAttribute;
import com.huawei.trans.gnlcfg.service.TEGnlAttrMgr;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Stateless helper: every method is static, and the singleton from getInstance has no fields of
 * its own.
 */
public class TEGenObjectUtils {
    /**
     * These three codes are also in commonFilterErrorList, so a query that fails with one of them
     * leaves the element marked invalid with error 0 instead of reporting the failure.
     */
    public static final int TE_ERR_PAYLOAD_TYPE = 39555;
    public static final int TE_ERR_MAP_ROUTE = 41500;
    public static final int TE_ERR_INVALID_PATH = 38777;
    public static final int W32BRD_ATTR_PORTMAPPING = 10001011;
    public static final int W32PORT_ATTR_MAXPKGSIZE = 270400;
    /**
     * Used in two places: filterInvalidateValue treats -1 together with an empty string as "no
     * value", and checkTempPathID reads -1 from getNePath as "no mapped path".
     */
    public static final int INVALIDATE_INTEGER_VALUE = -1;
    /**
     * Levels 1 to 3 are the keys of ATTR_TYPE_OTN_OVERHEAD, and the static block puts its sets
     * under the same literal numbers; level 1 is also passed to getNePath in checkTempPathID.
     */
    public static final int OTN_OVERHEAD_LV_PM = 1;
    public static final int OTN_OVERHEAD_LV_TCM = 2;
    public static final int OTN_OVERHEAD_LV_SM = 3;
    /**
     * In checkPortAttr, a port on this board type keeps its own table path whatever its signal
     * type.
     */
    public static final int BDTYPE_TMK1GTA = 4281;
    /**
     * Maps an overhead level to its attribute IDs; fillResultToTEGnlValueElementObj reads the TCM
     * set to decide when the TCM level in the object ID must also match.
     */
    public static final Map<Integer, Set<Integer>> ATTR_TYPE_OTN_OVERHEAD = new HashMap<>();
    /**
     * Keyed by attribute name; checkSupportV8 asks the matching handler for path-level support,
     * but only in V8 status.
     */
    public static final Map<String, TEGenAttrSpecialHandler> ATTR_SPECIAL_PATHLEV_NAME = new HashMap<>();
    private static TEGenObjectUtils instance;
    /**
     * A queryOrSet value equal to this flag is a query, and only queries get error-code filtering
     * and the access adjustments in checkResultList.
     */
    private static final int QUERY_FLAG = 0;
    /**
     * checkResultList turns this char into the int 1 through String.valueOf and Integer.parseInt,
     * not into its character code.
     */
    private static final char ACCESS_READONLY = '1';
    private static final char ACCESS_INVALID = '2';
    /**
     * Error text for code 0, written whenever an element is downgraded to invalid or read-only so
     * that it carries no error message.
     */
    private static final String SUCCESS_ERROR_INFO = TEErrorResourceUtil.getErrCodeResWithDot(0);

    /** 对于port级操作的通用过滤方法 **/
    private static List<Integer> commonFilterErrorList = new ArrayList<>();
    /**
     * Attribute names whose result is set to invalid when it comes back as int -1 with an empty
     * string.
     */
    private static List<String> commonFilterNAAttrList = new ArrayList<>();

    /**
     * Path IDs that getAttriPathIDFor1800NA rewrites to 0 on NE type 0x42.
     */
    private static List<Integer> newModelPathFor1800NA = new ArrayList<>();
    private static final int OTN_PM_ST_TTI = 10006041;
    private static final int OTN_PM_SR_TTI = 10006106;
    private static final int OTN_PM_R_TTI = 10006043;
    private static final int PM_TIM_MODEL = 10006040;
    private static final int OTN_PM_TIM_ENABLE = 10006103;
    private static final int OTN_PM_NO_MODEL = 10006045;
    private static final int OTN_PM_NO_OTHER = 272433;
    private static final int OTN_TCM_ST_TTI = 10006076;
    private static final int OTN_TCM_SR_TTI = 10006077;
    private static final int OTN_TCM_R_TTI = 10006078;
    private static final int TCM_TIM_MODEL = 10006075;
    private static final int TCM_SRC_MODEL = 10006083;
    private static final int TC_INK_MODEL = 10006084;
    private static final int TCM_SRC_ENABLE = 10006081;
    private static final int TCM_SINK_ENABLE = 10006082;
    private static final int OTN_TCM_TIM_ENABLE = 10006072;
    private static final int OTN_SM_TIM_ENABLE = 10006092;
    private static final int SM_TIM_MODEL = 10006095;
    /**
     * Members of newModelPathFor1800NA; they have no other use in this class.
     */
    private static final int NMPATH_1409 = 1409;
    private static final int NMPATH_1281 = 1281;
    private static final int NMPATH_1665 = 1665;
    private static final int NMPATH_1537 = 1537;
    private static final int NMPATH_1921 = 1921;
    private static final int NMPATH_1793 = 1793;
    private static final int NMPATH_2177 = 2177;
    private static final int NMPATH_2049 = 2049;
    private static final int NMPATH_2689 = 2689;
    private static final int NMPATH_2561 = 2561;
    /**
     * Error info is copied into an element only when its error code is at most this value; for
     * larger codes only the code is set.
     */
    private static final int ERROR_CODE_2 = 2;
    private static final int PATH_NUM = 4;

    /**
     * For these attribute IDs, checkGnlResult reads numbers above MAX_LONG_VALUE as unsigned
     * 32-bit values and wraps them to negative ints.
     */
    private static final int W32PORT_ATTR_DISPCOEF_EX_272281 = 272281;
    private static final int W32PORT_ATTR_DISPCOEF_EX_272439 = 272439;
    private static final int W32PORT_ATTR_DISPCOEF_EX_10003006 = 10003006;
    private static final int W32PORT_ATTR_DISPCOEF_EX_270428 = 270428;
    private static final int W32PORT_ATTR_DISPCOEF_EX_270343 = 270343;
    /**
     * 2^31 - 1 and 2^32. For example, the string "4294967295" is larger than the first, and
     * 4294967295 - 4294967296 gives -1.
     */
    private static final long MAX_LONG_VALUE = 2147483647;
    private static final long SIZE_LONG_VALUE = 4294967296L;
    /**
     * checkGnlResult truncates these two attributes to their low 32 bits with BigInteger.intValue
     * and sets their access to 1.
     */
    private static final int ATTRID_270420 = 270420;
    private static final int ATTRID_270421 = 270421;

    /**
     * Index 0 and 1 of a split "min-max" version range; 0 is also the fallback key for the
     * unsupported-version map.
     */
    private static final int TMP_VER_NUM_0 = 0;
    private static final int TMP_VER_NUM_1 = 1;

    private static final int OSUFLEX_ATTR = 10006136;
    /**
     * Object ID arrays longer than this carry a TCM level at index 6.
     */
    private static final int TCM_NUM_IN_ARRAY = 6;
    // 不支持
    private static final int FLAG_FLASE = 1;
    // 支持
    private static final int FLAG_TRUE = 2;

    static {
        // 需要在端口级做特殊处理的属性
        ATTR_SPECIAL_PATHLEV_NAME.put("W32BRD_ATTR_PORTMAPPING", new TEGenAttrPortMappingHandler("W32BRD_ATTR_PORTMAPPING"));
        // Several attribute names share one handler class, and each name gets its own handler
        // instance, built with that name.
        ATTR_SPECIAL_PATHLEV_NAME.put("W32PORT_ATTR_ST_SERVICETYPE", new TEGenAttrServiceTypeHandler("W32PORT_ATTR_ST_SERVICETYPE"));
        ATTR_SPECIAL_PATHLEV_NAME.put("W32PORT_ATTR_AUTOSHUT", new TEGenAttrServiceTypeHandler("W32PORT_ATTR_AUTOSHUT"));
        ATTR_SPECIAL_PATHLEV_NAME.put("W32PORT_ATTR_AUTOSHUT_PATH", new TEGenAttrServiceTypeHandler("W32PORT_ATTR_AUTOSHUT_PATH"));
        ATTR_SPECIAL_PATHLEV_NAME.put("W32PORT_ATTR_ALSCONDITION", new TEGenAttrServiceTypeHandler("W32PORT_ATTR_ALSCONDITION"));
        ATTR_SPECIAL_PATHLEV_NAME.put("W32PORT_ATTR_ALS_DELAY", new TEGenAttrServiceTypeHandler("W32PORT_ATTR_ALS_DELAY"));
        ATTR_SPECIAL_PATHLEV_NAME.put("W32PORT_ATTR_ALS_OPEN_DELAY", new TEGenAttrServiceTypeHandler("W32PORT_ATTR_ALS_OPEN_DELAY"));
        ATTR_SPECIAL_PATHLEV_NAME.put("W32BRD_ATTR_LPTENABLE", new TEGenAttrServiceTypeHandler("W32BRD_ATTR_LPTENABLE"));
        ATTR_SPECIAL_PATHLEV_NAME.put("W32BRD_ATTR_LPTENABLE_PATH", new TEGenAttrServiceTypeHandler("W32BRD_ATTR_LPTENABLE_PATH"));
        ATTR_SPECIAL_PATHLEV_NAME.put("W32PORT_ATTR_OTN_ODUTSMODE", new TEGenAttrOTUsModeHandler("W32PORT_ATTR_OTN_ODUTSMODE"));
        ATTR_SPECIAL_PATHLEV_NAME.put("W32PORT_ATTR_TOLERANCE", new TEGenAttrOTUsModeHandler("W32PORT_ATTR_TOLERANCE"));
        ATTR_SPECIAL_PATHLEV_NAME.put("W32PORT_ATTR_LINE_CAPACITY", new TEGenAttrOTUsModeHandler("W32PORT_ATTR_LINE_CAPACITY"));
        ATTR_SPECIAL_PATHLEV_NAME.put("W32PORT_ATTR_RECWAVETYPE", new TEGenAttrOTUsModeHandler("W32PORT_ATTR_RECWAVETYPE"));
        ATTR_SPECIAL_PATHLEV_NAME.put("W32PORT_ATTR_RECWAVELEN", new TEGenAttrOTUsModeHandler("W32PORT_ATTR_RECWAVELEN"));
        ATTR_SPECIAL_PATHLEV_NAME.put("W32PORT_ATTR_FECENABLE", new TEGenAttrFECEnableHandler("W32PORT_ATTR_FECENABLE"));
        ATTR_SPECIAL_PATHLEV_NAME.put("W32PORT_ATTR_FECTYPE", new TEGenAttrFECEnableHandler("W32PORT_ATTR_FECTYPE"));
        ATTR_SPECIAL_PATHLEV_NAME.put("W32PORT_ATTR_OTN_OHTRANS", new TEGenAttrFECEnableHandler("W32PORT_ATTR_OTN_OHTRANS"));
        ATTR_SPECIAL_PATHLEV_NAME.put("W32PORT_ATTR_CFG_MIDFREQ", new TEMidFreqHandler("W32PORT_ATTR_CFG_MIDFREQ"));

        // PM-level overhead attributes, stored under level 1.
        Set<Integer> pmSet = new HashSet<>();
        pmSet.add(OTN_PM_ST_TTI);
        pmSet.add(OTN_PM_SR_TTI);
        pmSet.add(OTN_PM_R_TTI);
        pmSet.add(PM_TIM_MODEL);
        pmSet.add(OTN_PM_TIM_ENABLE);
        pmSet.add(OTN_PM_NO_MODEL);
        pmSet.add(OTN_PM_NO_OTHER);
        ATTR_TYPE_OTN_OVERHEAD.put(1, pmSet);

        // TCM-level overhead attributes, stored under level 2; this is the set that
        // fillResultToTEGnlValueElementObj checks.
        Set<Integer> tcmSet = new HashSet<>();
        tcmSet.add(OTN_TCM_ST_TTI);
        tcmSet.add(OTN_TCM_SR_TTI);
        tcmSet.add(OTN_TCM_R_TTI);
        tcmSet.add(TCM_TIM_MODEL);
        tcmSet.add(TCM_SRC_MODEL);
        tcmSet.add(TC_INK_MODEL);
        tcmSet.add(TCM_SRC_ENABLE);
        tcmSet.add(TCM_SINK_ENABLE);
        tcmSet.add(OTN_TCM_TIM_ENABLE);
        ATTR_TYPE_OTN_OVERHEAD.put(2, tcmSet);

        // SM-level overhead attributes, stored under level 3.
        Set<Integer> smSet = new HashSet<>();
        smSet.add(OTN_SM_TIM_ENABLE);
        smSet.add(SM_TIM_MODEL);
        ATTR_TYPE_OTN_OVERHEAD.put(3, smSet);

        // The filter lists are filled here, so they are complete before any static method of this
        // class can run.
        initCommonFilterErrorList();
        initCommonFilterNAAttrList();
        initnewModelPathFor1800NAList();
    }

    private TEGenObjectUtils() {

    }

    /**
     * Synchronized lazy creation; callers get the same instance on every call.
     */
    public static synchronized TEGenObjectUtils getInstance() {
        if (instance == null) {
            instance = new TEGenObjectUtils();
        }
        return instance;
    }

    /**
     * Same as the three-argument overload with logging off and a null log parameter. Groups come
     * out in the order in which each object ID first appears.
     */
    public static List<TEGenAttrObjectValue> tansformGenValueElement2ObjectValue(List<TEGnlValueElement> gelVauleList) {
        List<TEGenAttrObjectValue> genAttrObjects = new ArrayList<>();
        for (TEGnlValueElement elm : gelVauleList) {
            addObjectToGenAttrObjectValue(genAttrObjects, elm, false, null);
        }
        return genAttrObjects;
    }

    /**
     * 转换配置参数<br/>
     * 
     * @param gelVauleList
     * @param isNeedLog
     * @param logPara
     * @return
     */
    public static List<TEGenAttrObjectValue> tansformGenValueElement2ObjectValue(List<TEGnlValueElement> gelVauleList,
        boolean isNeedLog, TELogPara logPara) {
        // isNeedLog and logPara are stored only on a group when it is created, so later elements
        // with the same object ID do not change them.
        List<TEGenAttrObjectValue> genAttrObjects = new ArrayList<>();
        for (TEGnlValueElement elm : gelVauleList) {
            addObjectToGenAttrObjectValue(genAttrObjects, elm, isNeedLog, logPara);
        }
        return genAttrObjects;
    }

    /**
     * Error codes that a query does not report; filterAttrErrorCode turns an element with one of
     * them into an invalid-access element with error 0.
     */
    private static void initCommonFilterErrorList() {
        commonFilterErrorList.add(38662);
        commonFilterErrorList.add(38737);
        commonFilterErrorList.add(38759);
        commonFilterErrorList.add(17154);
        commonFilterErrorList.add(39555);
        commonFilterErrorList.add(38751);
        commonFilterErrorList.add(38752);
        commonFilterErrorList.add(38671);
        commonFilterErrorList.add(42296);
        commonFilterErrorList.add(41914);
        commonFilterErrorList.add(38777);
        commonFilterErrorList.add(41102);
        commonFilterErrorList.add(39170);
        commonFilterErrorList.add(39171);
        commonFilterErrorList.add(41500);
        commonFilterErrorList.add(41913);
        commonFilterErrorList.add(38720);
        commonFilterErrorList.add(38664);
        commonFilterErrorList.add(41911);
        commonFilterErrorList.add(41645);
        commonFilterErrorList.add(37898);
        commonFilterErrorList.add(41534);
        commonFilterErrorList.add(41743);
        commonFilterErrorList.add(38722);
        commonFilterErrorList.add(39168);
        commonFilterErrorList.add(41891);
        commonFilterErrorList.add(38748);
    }

    /**
     * Attribute names checked by filterInvalidateValue in checkResultList.
     */
    private static void initCommonFilterNAAttrList() {
        commonFilterNAAttrList.add("DWDMTL1_ATTRPORT_ALS");
        commonFilterNAAttrList.add("DWDMTL1_ATTRPORT_MAPMODE");
        commonFilterNAAttrList.add("DWDMTL1_ATTRPORT_LPTENABLE");
        commonFilterNAAttrList.add("DWDMTL1ATTR_MAC_WORKMODE");
        commonFilterNAAttrList.add("DWDMTL1ATTR_MAC_MAXPKGLEN");
        commonFilterNAAttrList.add("DWDMTL1ATTR_MAC_MAXPKTLEN");
        commonFilterNAAttrList.add("DWDMTL1_ATTRPORT_LINERATE");
    }

    /**
     * Path IDs that are treated as path 0 on NE type 0x42.
     */
    private static void initnewModelPathFor1800NAList() {
        newModelPathFor1800NA.add(NMPATH_1409);
        newModelPathFor1800NA.add(NMPATH_1281);
        newModelPathFor1800NA.add(NMPATH_1665);
        newModelPathFor1800NA.add(NMPATH_1537);
        newModelPathFor1800NA.add(NMPATH_1921);
        newModelPathFor1800NA.add(NMPATH_1793);
        newModelPathFor1800NA.add(NMPATH_2177);
        newModelPathFor1800NA.add(NMPATH_2049);
        newModelPathFor1800NA.add(NMPATH_2689);
        newModelPathFor1800NA.add(NMPATH_2561);
    }

    /**
     * Adds one element to the group list, creating a group for its object ID if none exists yet.
     * Each element becomes a TEGenValue in that group's attribute list.
     */
    private static void addObjectToGenAttrObjectValue(List<TEGenAttrObjectValue> genAttrObjects, TEGnlValueElement eleObj,
        boolean isNeedLog, TELogPara logPara) {
        int[] objList = eleObj.getGnlKeyValue().getTEOBJECTID();
        TEGenObjectID genObjectID;
        // For otnpro attributes the ID array is boxed into a list and its first entry is removed.
        // Elements that differ only in that leading ID therefore land in the same group, and
        // matchOtnproRule compares from index 1 for the same reason.
        if (!TEOTNProAttrUtils.isOtnproAttr(eleObj.getGnlKeyValue().getAttrID())) {
            genObjectID = new TEGenObjectID(objList);
        } else {
            genObjectID = new TEGenObjectID(Arrays.stream(objList).boxed().collect(Collectors.toList()));
            genObjectID.removeID(0);
        }
        // Linear search, so grouping n elements costs up to n squared object ID comparisons.
        TEGenAttrObjectValue objValue = getObjectValueByObjectID(genAttrObjects, genObjectID);
        // 如果配置参数moid没有重复的，则新建一个objValue并将objValue的属性赋值，然后添加到genAttrObjects中
        if (objValue == null) {
            objValue = new TEGenAttrObjectValue();
            objValue.setObjectID(genObjectID);
            List<TEGenValue> attrIDList = new ArrayList<>();

            TEGenValue genValue = new TEGenValue(eleObj);
            attrIDList.add(genValue);
            objValue.setAttrIDList(attrIDList);
            objValue.setIsNeedLog(isNeedLog);
            objValue.setLogPara(logPara);
            genAttrObjects.add(objValue);
        }
        // 如果配置参数的moid有重复的，则将其属性加入genObjectID对应的对象
        else {
            TEGenValue genValue = new TEGenValue(eleObj);
            // A value that TEGenValue.equals reports as already present is not added a second
            // time.
            if (!objValue.getAttrIDList().contains(genValue)) {
                objValue.getAttrIDList().add(genValue);
            }
        }
    }

    /**
     * Returns the first group whose object ID equals the given one according to
     * TEGenObjectID.equals, or null when none does.
     */
    private static TEGenAttrObjectValue getObjectValueByObjectID(List<TEGenAttrObjectValue> genAttrObjects, TEGenObjectID genObjectID) {
        for (TEGenAttrObjectValue genAttr : genAttrObjects) {
            if (genAttr.getObjectID().equals(genObjectID)) {
                return genAttr;
            }
        }
        return null;
    }

    /**
     * Writes the result for one grouped object into every element that belongs to it; elements of
     * other objects are left alone. queryOrSet picks whether query filtering runs in
     * checkOperResult.
     */
    public static void fillResultToTEGnlValueElementObj(List<TEGnlValueElement> gnlValueElementObjList, TEGenAttrObjectValue tempObj, TEGenOperationResult operResult, int queryOrSet) {
        for (TEGnlValueElement elemObj : gnlValueElementObjList) {
            int[] gnlObject = elemObj.getGnlKeyValue().getTEOBJECTID();
            int attrID = elemObj.getGnlKeyValue().getAttrID();
            boolean checkIfTCMOverHeadAndTcmLevEqual = true;
            // For a TCM overhead attribute whose ID has more than six entries, index 6 must equal
            // the group's wave number. For example, an element with 3 at index 6 matches only a
            // group whose getWaveNumInt is 3; shorter arrays skip this check.
            if (ATTR_TYPE_OTN_OVERHEAD.get(OTN_OVERHEAD_LV_TCM).contains(attrID) && gnlObject.length > TCM_NUM_IN_ARRAY) {
                // tcm层级overhead属性，tcm等级相等的条件
                checkIfTCMOverHeadAndTcmLevEqual = (gnlObject[6] == tempObj.getObjectID().getWaveNumInt());
            }
            // true if eleObj的objID等于tempObj的objID，且tcm overhead属性的等级相等
            // true if 是otnpro属性ID且eleObj的moid与tempObj的objID匹配
            if ((tempObj.getObjectID().equalsIntArray(gnlObject) && checkIfTCMOverHeadAndTcmLevEqual)
                || matchOtnproRule(elemObj.getGnlKeyValue().getAttrID(), tempObj.getObjectID(), gnlObject)) {
                // An element can match either by a full object ID comparison or through the otnpro
                // rule.
                checkOperResult(operResult, attrID, elemObj, queryOrSet, tempObj);
            }
        }
    }

    /**
     * Compares entries 1 onward of resultObj with custom positions 0 onward of tmpObj as strings,
     * which mirrors the first ID dropped during grouping. For example, {9, 5, 7} matches when
     * positions 0 and 1 are "5" and "7". A null position fails the match, and an array with at
     * most one entry matches any object.
     */
    private static boolean matchOtnproRule(int attrID, TEGenObjectID tmpObj, int[] resultObj) {
        if (!TEOTNProAttrUtils.isOtnproAttr(attrID)) {
            return false;
        }
        int nLen = resultObj.length - 1;
        for (int n = 0; n < nLen; n++) {
            String tmpObjPos = tmpObj.getCustomPos(n);
            if (tmpObjPos == null || !tmpObjPos.equals(String.valueOf(resultObj[n + 1]))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Forces some attributes to read-only after a query, based on the board type found for the
     * object's NE and slot. MAPMODE is read-only only on board types 60011 and 60013 at a path
     * above 1. FECENABLE and FECTYPE are read-only where TESpecialAttrMgr reports the function as
     * not supported, and FECTYPE is also read-only for the listed board types.
     */
    public static void handleSpecialAttri(String attrName, TEGnlValueElement elemObj, TEGenObjectID objectID) {
        // Rebuilt on each call; only the FECTYPE check reads it.
        List<Integer> boardList = new ArrayList<>();
        boardList.add(2578);
        boardList.add(2510);
        boardList.add(2308);
        boardList.add(2309);
        boardList.add(2946);
        boardList.add(2948);
        boardList.add(2836);
        boardList.add(2875);

        if ("DWDMTL1_ATTRPORT_MAPMODE".equals(attrName)) {
            int neid = objectID.getNEID();
            int slotid = objectID.getSlotIDInInt();
            int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
            if (boardType == 60011 || boardType == 60013) {
                int nmpath = objectID.getPathIDInInt();
                if (nmpath > 1) {
                    setGnlValueReadOnly(elemObj);
                }
            }
        }

        if ("W32PORT_ATTR_FECENABLE".equals(attrName)) {
            int neid = objectID.getNEID();
            int slotid = objectID.getSlotIDInInt();
            int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
            if (TESpecialAttrMgr.getInstance().isCPNotSupportByType(boardType, "TE_FUNC_CFG_WDM_UNIT", "W32PORT_ATTR_FECENABLE_NOTSUPPORT_CONFIG")) {
                setGnlValueReadOnly(elemObj);
            }
        }

        if ("W32PORT_ATTR_FECTYPE".equals(attrName)) {
            int neid = objectID.getNEID();
            int slotid = objectID.getSlotIDInInt();
            int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
            if (boardList.contains(boardType) || TESpecialAttrMgr.getInstance().isCPNotSupportByType(boardType, "TE_FUNC_CFG_WDM_UNIT", "W32PORT_ATTR_FECTYPE_NOTSUPPORT_CONFIG")) {
                setGnlValueReadOnly(elemObj);
            }
        }
    }

    /**
     * Returns false straight away when no port attribute entries exist for the NE, mapped
     * attribute name, board type and port. Otnpro attributes are then decided by their object ID
     * rules. Other attributes are decided by path: path 0 or -1 uses the board-level or port-level
     * check, and any other path uses the per-entry checks in checkRealAttrID.
     */
    public static boolean isSupportAttri(TEGenObjectID teObjectID, String attrID) {
        int neid = teObjectID.getNEID();
        int slotid = teObjectID.getSlotIDInInt();
        int port = teObjectID.getPortIDInInt();
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
        TEPort portType = TEPortModelConfigurationDataMgr.getInstance().getPort(neid, slotid, port);
        // Stays -1 when the port model has no entry for this port, which checkPortAttr treats as
        // an unknown signal type.
        int signalType = -1;
        if (portType != null) {
            signalType = portType.getSignalType();
        }
        String realAttrID = getRealAttrID(attrID, neid, slotid);
        List<TEGenCfgPortAttribute> portAttrList = TEGenCfgDataMgr.getInstance().getAttrSupportCPPortAttr(neid, realAttrID, boardType, port);
        if (portAttrList.isEmpty()) {
            return false;
        }

        if (TEOTNProAttrUtils.isOtnproAttr(realAttrID)) {
            // otnpro属性则判断属性对应的objID是否满足规则
            return TEOTNProAttrUtils.isOtnproObjIDValid(realAttrID, teObjectID);
        } else {
            int nmpath = teObjectID.getPathIDInInt();
            // On NE type 0x42, listed paths become 0 here and are then judged at port level.
            nmpath = getAttriPathIDFor1800NA(neid, nmpath);

            // Paths -1 and 0 end in the same test: a board-level attribute is always supported,
            // otherwise some table entry must have path 0 or less.
            if (nmpath != -1) {
                if (nmpath == 0) {
                    if (realAttrID != null && isBoardLevelAttr(realAttrID)) {
                        return true;
                    } else {
                        return isSupportPortLevel(portAttrList);
                    }
                } else {
                    // FLAG_TRUE gives true and FLAG_FLASE gives false; 0 means no entry decided,
                    // so the fallback below applies.
                    int flag = checkRealAttrID(realAttrID, teObjectID, nmpath, signalType, portAttrList);
                    if (flag != 0) {
                        if (flag == FLAG_TRUE) {
                            return true;
                        } else {
                            return false;
                        }
                    } else {
                        // 路径1在TL1/QX网元上回退到端口级支持判断
                        if ((nmpath == 1) && TENEListMgr.getInstance().getNE(neid).getIsTL1OrQX() == 1 && isSupportPortLevel(portAttrList)) {
                            return true;
                        }
                        return false;
                    }
                }

            } else {
                if (realAttrID != null && isBoardLevelAttr(realAttrID)) {
                    return true;
                } else {
                    return isSupportPortLevel(portAttrList);
                }
            }
        }
    }

    /**
     * Maps a requested attribute name to the name used in the support tables. The third mapping
     * applies only where the slot has the path-graph port-type capability. A null name is returned
     * unchanged.
     */
    private static String getRealAttrID(String attrID, int neid, int slotid) {
        String realAttrID = attrID;
        if (attrID != null) {
            if ("W32PORT_ATTR_OTNPMSTTTI".equals(attrID)) {
                realAttrID = "OTN_PM_ST_TTI";
            } else if ("W32PORT_ATTR_AUTOMSIENABLE".equals(attrID)) {
                realAttrID = "OTN_SUPPORT_MSIOVERHEAD";
            } else if (TESpecialAttrMgr.getInstance().isCPSupport(neid, slotid, "TE_FUNC_CFG_PATH_GRAPH", "PORT_ATTR_PATH_GRAPH_PORTTYPE_SPECIALHANDLE")
                && "W32PORT_ATTR_ST_SERVICETYPE".equals(attrID)) {
                realAttrID = "W32PORT_ATTR_ST_SERVICETYPE_2";
            }
        }

        return realAttrID;
    }

    /**
     * Attribute names that, on simple-mode ports, are supported when the entry path equals the NE
     * path that getNePath maps the requested path to. The list is built anew on each call.
     */
    private static List<String> getSpecialAttrList() {
        List<String> attrList = new ArrayList<>();
        attrList.add("W32PORT_ATTR_LATENCE_MODE");
        attrList.add("OTN_PM_ST_TTI");
        attrList.add("OTN_PM_SR_TTI");
        attrList.add("OTN_PM_R_TTI");
        attrList.add("PM_TIM_MODEL");
        attrList.add("OTN_PM_TIM_ENABLE");
        attrList.add("OTN_TCM_ST_TTI");
        attrList.add("OTN_TCM_SR_TTI");
        attrList.add("OTN_TCM_R_TTI");
        attrList.add("TCM_TIM_MODEL");
        attrList.add("TCM_SRC_MODEL");
        attrList.add("TCM_SINK_MODEL");
        attrList.add("TCM_SRC_ENABLE");
        attrList.add("TCM_SINK_ENABLE");
        attrList.add("OTN_TCM_TIM_ENABLE");
        attrList.add("OTN_SM_TIM_ENABLE");
        attrList.add("SM_TIM_MODEL");
        attrList.add("OTN_PM_NO_MODEL");
        return attrList;
    }

    /**
     * Attribute names supported at path 0 or -1 once isSupportAttri has found any port attribute
     * entry for them.
     */
    private static boolean isBoardLevelAttr(String attrID) {
        String[] attrArr = new String[] {"W32BRD_ATTR_CFGUPDOWNWAVE", "W32BRD_ATTR_CFGUPDOWNWDMTYPE",
            "W32BRD_ATTR_UPDOWNWDMTYPE",
            "W32BRD_ATTR_UPDOWNWAVE", "W32BRD_ATTR_PORTMAPPING", "W32WAVE_ATTR_MONWAVELEN"};
        for (String attr : attrArr) {
            if (attrID.equals(attr)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns 0 when the NE type is 0x42 and the path is in newModelPathFor1800NA, otherwise the
     * path unchanged. For example, 1409 becomes 0 on such an NE, while path 1 stays 1.
     */
    public static int getAttriPathIDFor1800NA(int neid, int pathID) {
        int result = pathID;
        TENE teNE = TENEListMgr.getInstance().getNE(neid);

        if (teNE.getNEType() == 0x42 && newModelPathFor1800NA.contains(pathID)) {
            result = 0;
        }

        return result;
    }

    /**
     * 判断是否为E2E那个适配的端对端路径<br/>
     * 
     * @param neid
     * @param pathID
     * @return
     */
    public static boolean isPathLevelAttriForE2E(int neid, int pathID) {
        boolean result = false;
        TENE teNE = TENEListMgr.getInstance().getNE(neid);

        if (teNE.getNEType() == 0x42 && newModelPathFor1800NA.contains(pathID)) {
            result = true;
        }

        return result;
    }

    /**
     * True if any entry has a path of 0 or less; an empty list gives false.
     */
    private static boolean isSupportPortLevel(List<TEGenCfgPortAttribute> portAttrList) {
        int tempPathID = -1;
        for (TEGenCfgPortAttribute portAttr : portAttrList) {
            tempPathID = portAttr.getPath();

            if (tempPathID <= 0) {
                return true;
            }
        }

        return false;
    }

    /**
     * Value type 0 is parsed by checkGnlResult into an int or a string; every other type is stored
     * as the raw string.
     */
    private static void fillTEGnlValueElementValue(TEGenValueResult gnlResult, TEGnlValueElement elemObj) {
        int attrID = gnlResult.attrID;
        int attValueType = TEGnlAttrMgr.getInstance().getAttrValueType(attrID);
        switch (attValueType) {
            case 0:
                checkGnlResult(gnlResult, attrID, elemObj);
                break;
            case 1:
                elemObj.getGnlValue().setsValue(gnlResult.attrValue);
                break;

            default:
                elemObj.getGnlValue().setsValue(gnlResult.attrValue);
        }
    }

    /**
     * 针对query操作的错误码过滤<br>
     * 
     * @param gnlValueElement
     */
    private static void filterAttrErrorCode(TEGnlValueElement gnlValueElement) {
        // Runs after the result's error code has been copied, so a filtered code is replaced by
        // access invalid and error 0.
        int errcode = gnlValueElement.getGnlValue().getErrCode();
        if (commonFilterErrorList.contains(errcode)) {
            setGnlValueInvalid(gnlValueElement);
        }
    }

    /**
     * 过滤无效取值<br/>
     * 
     * @param gnlValueElement
     */
    private static void filterInvalidateValue(TEGnlValueElement gnlValueElement) {
        // Both conditions must hold: -1 with a non-empty string, or an empty string with any other
        // int, is kept as a real value.
        int ivalue = gnlValueElement.getGnlValue().getiValue();
        String svalue = gnlValueElement.getGnlValue().getsValue();
        if (ivalue == INVALIDATE_INTEGER_VALUE && "".equals(svalue)) {
            setGnlValueInvalid(gnlValueElement);
        }
    }

    /** 该接口重复设置,过滤采用仅设置access为"2"即无效 **/
    private static void setGnlValueInvalid(TEGnlValueElement gnlValueElement) {
        // In V8 status invalid access is 2; otherwise it is 50, the character code of '2'. The
        // error is cleared in both cases, so the caller sees an invalid field instead of a
        // failure.
        if (TESysManagerBean.getInstance().isV8Status()) {
            gnlValueElement.getGnlValue().setAccess(2);
        } else {
            gnlValueElement.getGnlValue().setAccess(50);// 0x32
        }
        gnlValueElement.getGnlValue().setErrCode(0);
        gnlValueElement.getGnlValue().setErrorInfo(SUCCESS_ERROR_INFO);
    }

    /** 该接口重复设置,过滤采用仅设置access为"1"即只读 **/
    private static void setGnlValueReadOnly(TEGnlValueElement gnlValueElement) {
        // 49 is the character code of '1'. Unlike setGnlValueInvalid, there is no separate V8
        // value.
        gnlValueElement.getGnlValue().setAccess(49);
        gnlValueElement.getGnlValue().setErrCode(0);
        gnlValueElement.getGnlValue().setErrorInfo(SUCCESS_ERROR_INFO);
    }

    /**
     * A null or empty value leaves the element untouched. The checks run in order: wrap-around
     * attributes above 2^31 - 1, then the two low-32-bit attributes, then plain numerics, then
     * strings. For example, "4294967297" for attribute 270420 becomes 1 with access 1, while a
     * wrap-around attribute at or below 2^31 - 1 falls through to Integer.parseInt.
     */
    private static void checkGnlResult(TEGenValueResult gnlResult, int attrID, TEGnlValueElement elemObj) {
        if (gnlResult.attrValue != null && !gnlResult.attrValue.isEmpty()) {
            String value = gnlResult.attrValue;
            if (containAttrID(attrID) && TEStringUtils.isNumber(value) && Long.parseLong(value) > MAX_LONG_VALUE) {
                long lValue = Long.parseLong(value) - SIZE_LONG_VALUE;
                elemObj.getGnlValue().setiValue((int) lValue);
            } else if ((attrID == ATTRID_270420 || attrID == ATTRID_270421) && TEStringUtils.isNumber(value)) {
                int lValue = new BigInteger(value).intValue();// 取值可能>2^31，按低32位截取
                elemObj.getGnlValue().setiValue(lValue);
                elemObj.getGnlValue().setAccess(1);
            } else if (TEStringUtils.isNumeric(value)) {
                int iValue = Integer.parseInt(gnlResult.attrValue);
                elemObj.getGnlValue().setiValue(iValue);
            } else {
                elemObj.getGnlValue().setsValue(gnlResult.attrValue);
            }
        }
    }

    /**
     * Applies the per-attribute query adjustments for every grouped value with the element's
     * attribute ID. Later steps overwrite access set by earlier ones: an unsupported SENSITIVITY
     * attribute first becomes invalid, then ends with access 1. handleSpecialAttri can change it
     * again to read-only.
     */
    private static void checkResultList(List<TEGenValue> tempAttrList, int[] gnlObject, TEGnlValueElement elemObj, TEGenAttrObjectValue tempObj) {
        // 当请求的属性为非支持属性时，转为无效权限；当请求的属性为未补充属性项时过滤参数值为无效
        int size = tempAttrList.size();
        for (int j = 0; j < size; j++) {
            TEGenValue tempGenValue = tempAttrList.get(j);
            if (tempGenValue.getAttrID() == elemObj.getGnlKeyValue().getAttrID()) {
                if (tempGenValue.isPortAttrFlag()) {
                    // Writes 0 into index 4 of the array returned by getTEOBJECTID for attributes
                    // flagged as port attributes.
                    gnlObject[4] = 0;
                }
                if (!tempGenValue.isAttrSupportFlag()) {
                    setGnlValueInvalid(elemObj);
                }
                if ("W32PORT_ATTR_SENSITIVITY".equalsIgnoreCase(tempGenValue.getAttrName())
                    || "W32PORT_ATTR_OVERLOADPOINT".equalsIgnoreCase(tempGenValue.getAttrName())) {
                    elemObj.getGnlValue().setAccess(Integer.parseInt(String.valueOf(ACCESS_READONLY)));
                } else if (commonFilterNAAttrList.contains(tempGenValue.getAttrName())) {
                    filterInvalidateValue(elemObj);
                }

                handleSpecialAttri(tempGenValue.getAttrName(), elemObj, tempObj.getObjectID());
            }
        }
    }

    /**
     * Looks up the unsupported versions for this NE type, falling back to the entry under key 0.
     * Returns true when neither entry exists or the version is not listed.
     */
    private static boolean checkIsSupportNe(Map<Integer, String[]> unSupportMap, String neVersion, int neType) {
        String[] allUnSupportVer = unSupportMap.get(neType);
        if (allUnSupportVer == null) {
            allUnSupportVer = unSupportMap.get(TMP_VER_NUM_0); // 0: default entry for all NE types
        }

        return isSupportVer(allUnSupportVer, neVersion);
    }

    /**
     * True for the five attribute IDs whose large values checkGnlResult wraps to negative ints.
     */
    private static boolean containAttrID(int attrID) {
        int[] list = new int[] {W32PORT_ATTR_DISPCOEF_EX_272281, W32PORT_ATTR_DISPCOEF_EX_272439,
            W32PORT_ATTR_DISPCOEF_EX_10003006, W32PORT_ATTR_DISPCOEF_EX_270428, W32PORT_ATTR_DISPCOEF_EX_270343};
        return Arrays.stream(list).anyMatch(item -> item == attrID);
    }

    /**
     * Without a per-attribute result, the whole operation's error code is used and no value is
     * written. Error info is copied only for codes of at most 2. The value and error code are
     * written before filterAttrErrorCode runs, so the filter sees the new code.
     */
    private static void checkOperResult(TEGenOperationResult operResult, int attrID, TEGnlValueElement elemObj,
        int queryOrSet, TEGenAttrObjectValue tempObj) {
        TEGenValueResult gnlResult = operResult.getResultByAttrID(attrID);
        // 错误时，设置错误信息
        if (gnlResult == null) {
            elemObj.getGnlValue().setErrCode(operResult.getWholeErrorCode());
            if (operResult.getWholeErrorCode() <= ERROR_CODE_2) {
                elemObj.getGnlValue().setErrorInfo(operResult.getErrorInfo());
            }
        } else {
            // 按类型按照字符或者是按照整数给gnlValueElement对象赋值
            fillTEGnlValueElementValue(gnlResult, elemObj);
            // 错误时，设置错误信息
            elemObj.getGnlValue().setErrCode(gnlResult.errorCode);
            if (gnlResult.errorCode <= ERROR_CODE_2) {
                elemObj.getGnlValue().setErrorInfo(gnlResult.errorInfo);
            }
            if (queryOrSet == QUERY_FLAG) {
                // 对于公共的错误码过滤
                filterAttrErrorCode(elemObj);
                List<TEGenValue> tempAttrList = tempObj.getAttrIDList();
                int[] gnlObject = elemObj.getGnlKeyValue().getTEOBJECTID();
                checkResultList(tempAttrList, gnlObject, elemObj, tempObj);
            }
        }
    }

    /**
     * Returns true outside V8 status or when the attribute has no special handler; otherwise the
     * handler decides, using a port built from the NE, slot and port IDs.
     */
    private static boolean checkSupportV8(String realAttrID, int neid, int slotid, int port, int nmpath) {
        if (TESysManagerBean.getInstance().isV8Status()) {
            TEGenAttrSpecialHandler spec = ATTR_SPECIAL_PATHLEV_NAME.get(realAttrID);
            if (spec != null) {
                return spec.isAttrSupport(new TETransPort(neid, 0, slotid, 255, port), nmpath, null);
            }
        }
        return true;
    }

    /**
     * Tries entries in table order and returns the first result that is not 0, or 0 if every entry
     * is undecided or the list is empty. An earlier entry that gives FLAG_FLASE therefore hides a
     * later one that would give FLAG_TRUE.
     */
    private static int checkRealAttrID(String realAttrID, TEGenObjectID teObjectID, int nmpath, int signalType,
        List<TEGenCfgPortAttribute> portAttrList) {
        int checkedPortAttr = 0;
        for (TEGenCfgPortAttribute portAttr : portAttrList) {
            checkedPortAttr = checkPortAttr(portAttr, realAttrID, signalType, nmpath, teObjectID);

            if (checkedPortAttr != 0) {
                break;
            }
        }
        return checkedPortAttr;
    }

    /**
     * Checks one table entry. An NE version listed as unsupported rules the entry out at once. On
     * simple-mode ports of NEs that are not TL1/QX, OTN model rules can accept the entry or change
     * which paths are compared. The final path comparison is left to checkTempPathID.
     */
    private static int checkPortAttr(TEGenCfgPortAttribute portAttr, String realAttrID, int signalType, int nmpath,
        TEGenObjectID teObjectID) {
        int neid = teObjectID.getNEID();
        HashMap<Integer, String[]> unSupportMap = portAttr.getUnSupportMap();
        if (checkUnSupportMap(unSupportMap, neid) != 0) {
            return FLAG_FLASE;
        }
        int slotid = teObjectID.getSlotIDInInt();
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
        TEOTNModelDataMgr otnModelDataMgr = TEOTNModelDataMgr.getInstance();

        int tempPathID = portAttr.getPath();
        int nmpathResult = nmpath;

        // OTNPM设备部分端口开启了新OTN模型，属性如果在映射表中是运营级则具体端口也要根据开启的模型转化为对应的路径值，
        // 电端口还是需要配置所有V2/M2栈路径的
        boolean flag = TENEListMgr.getInstance().getNE(neid).getIsTL1OrQX() == 0
            && otnModelDataMgr.isSupportSimpleModePort(boardType, portAttr.getPort());

        // On such ports, the MSI overhead attribute (the mapped name of
        // W32PORT_ATTR_AUTOMSIENABLE) is supported at path 1 without any further check.
        if (flag && "OTN_SUPPORT_MSIOVERHEAD".equals(realAttrID) && nmpath == 1) {
            return FLAG_TRUE;
        }

        if (flag) {
            List<String> attrList = getSpecialAttrList();

            if (attrList.contains(realAttrID)
                && tempPathID == otnModelDataMgr.getNePath(nmpath, boardType)) {
                return FLAG_TRUE;
            }
            // For a known signal type other than 8, 10, 21 or 1, or for board type BDTYPE_TMK1GTA,
            // the requested path becomes the entry's own path, so the first comparison in
            // checkTempPathID sees them as equal. Otherwise, including signal type -1, the entry's
            // path is translated through getAttrNmPath.
            boolean isSignalColorOrGray = (signalType == 8 || signalType == 10);
            boolean isSignalColorMulitOrOptical = (signalType == 21 || signalType == 1);

            if ((signalType != -1 && !isSignalColorOrGray && !isSignalColorMulitOrOptical) || boardType == BDTYPE_TMK1GTA) {
                nmpathResult = tempPathID;
            } else {
                tempPathID = otnModelDataMgr.getAttrNmPath(portAttr.getPath(), boardType, realAttrID);
            }
        }

        return checkTempPathID(tempPathID, nmpathResult, realAttrID, teObjectID, boardType);
    }

    /**
     * Returns 0 when the entry has no unsupported-version map or the NE's host version is not
     * listed for its type; otherwise it returns FLAG_FLASE.
     */
    private static int checkUnSupportMap(Map<Integer, String[]> unSupportMap, int neid) {
        String neVersion = TENEListMgr.getInstance().getNE(neid).getHostVersion();
        int neType = TENEListMgr.getInstance().getNE(neid).getNEType();

        if (unSupportMap == null || unSupportMap.isEmpty() || checkIsSupportNe(unSupportMap, neVersion, neType)) {
            return 0;
        } else {
            return FLAG_FLASE;
        }
    }

    /**
     * Two attributes are accepted on simple path tests. Otherwise the entry path must equal the
     * requested path, except for DEG attributes, and the V8 handler must agree. Failing that, the
     * path is mapped through the PM-level NE path for the object's ODU index and compared again,
     * using the requested path when getNePath returns -1. Returns 0 when nothing matches.
     */
    private static int checkTempPathID(int tempPathID, int nmpath, String realAttrID, TEGenObjectID teObjectID, int boardType) {
        if ("W32PORT_ATTR_GRIDLESS_ATTENUATION".equals(realAttrID) && tempPathID == 0) {
            return FLAG_TRUE;
        }
        if ("W32WAVE_ATTR_MONWAVELEN".equals(realAttrID) && nmpath > 0) {
            return FLAG_TRUE;
        }

        int neid = teObjectID.getNEID();
        int slotid = teObjectID.getSlotIDInInt();
        int port = teObjectID.getPortIDInInt();
        boolean isDegAttr = realAttrID.startsWith("OTN_PM_DEG") || realAttrID.startsWith("OTN_TCM_DEG");
        if (tempPathID == nmpath && !isDegAttr && checkSupportV8(realAttrID, neid, slotid, port, nmpath)) {
            return FLAG_TRUE;
        }
        TEOTNModelDataMgr otnModelInstance = TEOTNModelDataMgr.getInstance();

        int nePath = otnModelInstance.getNePath(OTN_OVERHEAD_LV_PM, teObjectID.getODUIndexInInt(), nmpath, boardType);

        int nmpathId = nmpath;
        if (nePath != INVALIDATE_INTEGER_VALUE) {
            nmpathId = nePath;
        }

        if (tempPathID == nmpathId) {
            return FLAG_TRUE;
        }
        return 0;
    }

    /**
     * A list entry without '-' must equal the version exactly; "min-max" is an inclusive range
     * compared with String.compareTo, so the order is by characters. For example, version "10"
     * falls in the range "1-9", because "10" sorts after "1" and before "9". A null list means
     * supported.
     */
    private static boolean isSupportVer(String[] allUnSupportVer, String neVersion) {
        boolean isSupport = true;
        if (allUnSupportVer == null) {
            return isSupport;
        }

        int len = allUnSupportVer.length;
        for (int i = 0; i < len; i++) {
            String tmpVer = allUnSupportVer[i];
            if (tmpVer.indexOf('-') < 0) {
                if (tmpVer.equals(neVersion)) {
                    isSupport = false;
                    return isSupport;
                }
            } else {
                String[] tmpVerList = tmpVer.split("-");
                String minVer = tmpVerList[TMP_VER_NUM_0];
                String maxVer = tmpVerList[TMP_VER_NUM_1];

                if (neVersion.compareTo(minVer) >= 0 && neVersion.compareTo(maxVer) <= 0) {
                    isSupport = false;
                    return isSupport;
                }
            }
        }

        return isSupport;
    }

}
