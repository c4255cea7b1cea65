/*
 * Keeps a fixed table from numeric attribute IDs to their names, plus a subset of six IDs flagged
 * as TTI attributes, both filled once in the static initializer and only read afterwards. ID
 * lookups go straight to the hash structures, while name lookups scan the table's entries. The
 * class also turns UI layer codes into the numbers used for the QX parameter layer and checks that
 * a loop-mode object ID carries enough parameters. It builds a database value element from an E2E
 * object ID by parsing its custom positions one to four.
 */
package com.huawei.nglct.nemgr.necommon.gencfg;

import com.huawei.nglct.db.jni.dbservice.bean.TEGeneralKeyValue;
import com.huawei.nglct.db.jni.dbservice.bean.TEGeneralValue;
import com.huawei.nglct.db.jni.dbservice.bean.TEGnlValueElement;
import com.huawei.nglct.util.device.port.TEPortUtil;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * OTNPRO个性类配置点相关公用方法
 */
public final class TEOTNProAttrUtils {
    /**
     * Dictionary attribute IDs; each one is registered with its name in the table below, and that
     * table is what the lookup methods use.
     */
    private static final int OTNPRO_PM_LATENCE_MODE = 10006136;
    private static final int OTNPRO_TCM_LOOP_MODE = 10006108;
    private static final int OTNPRO_TCM_SRC_ENABLE = 10006109;
    private static final int OTNPRO_TCM_SINK_ENABLE = 10006110;
    private static final int OTNPRO_TCM_LTC_ENABLE = 10006111;
    private static final int OTNPRO_TCM_SR_TTI = 10006112;
    private static final int OTNPRO_TCM_ST_TTI = 10006113;
    private static final int OTNPRO_TCM_R_TTI = 10006114;
    private static final int OTNPRO_TCM_SRC_MODEL = 10006115;
    private static final int OTNPRO_TCM_SINK_MODEL = 10006116;
    private static final int OTNPRO_TCM_LCKINSERT = 10006117;
    private static final int OTNPRO_TCM_DEG_INTERVAL = 10006118;
    private static final int OTNPRO_TCM_DEG_TH = 10006119;
    private static final int OTNPRO_TCM_DEG_TIMES = 10006120;
    private static final int OTNPRO_PM_SR_TTI = 10006121;
    private static final int OTNPRO_PM_ST_TTI = 10006122;
    private static final int OTNPRO_PM_R_TTI = 10006123;
    private static final int OTNPRO_PM_LCKINSERT = 10006124;
    private static final int OTNPRO_PM_DEG_INTERVAL = 10006125;
    private static final int OTNPRO_PM_DEG_TH = 10006126;
    private static final int OTNPRO_PM_DEG_TIMES = 10006127;
    private static final int OTNPRO_TCM_STAT_STATUS = 10006128;
    private static final int OTNPRO_TCM_NOMODEEN = 10006129;
    private static final int OTNPRO_PM_NOMODEEN = 10006130;
    private static final int OTNPRO_TCM_TIM_MODEL = 10006131;
    private static final int OTNPRO_PM_TIM_MODEL = 10006132;
    private static final int OTNPRO_TCM_TIM_ACTIVE = 10006133;
    private static final int OTNPRO_PM_TIM_ACTIVE = 10006134;

    /**
     * QX layer numbers returned by specLevelAdjust for the UI codes declared just after.
     */
    private static final int QX_PARAM_LAYER_TCM = 1;
    private static final int QX_PARAM_LAYER_PM = 0;

    private static final String UI_LAYER_PM = "1";
    private static final String UI_LAYER_TCM = "9";

    /**
     * Minimum parameter count a loop-mode object ID must carry to pass isOtnproObjIDValid.
     */
    private static final int E2E_REQ_LOOP_PARAM_VALID_LENGTH = 6;
    /**
     * Custom parameter positions read by constructE2EElement, in the order slot, port, ODUk path
     * and OSU number.
     */
    private static final int PARAM_POSITION_ONE = 1;
    private static final int PARAM_POSITION_TWO = 2;
    private static final int PARAM_POSITION_THREE = 3;
    private static final int PARAM_POSITION_FOUR = 4;

    /**
     * Relative path whose separators come from File.separator, so it matches the running platform.
     */
    private static final String OTNPRO_QX_CMD_FILE_PATH =
        "ngwdm" + File.separator + "conf" + File.separator + "gencfg" + File.separator + "liquidotnqx.xml";
    /**
     * ID-to-name table shared by every lookup; each name appears once, so name searches have at
     * most one match.
     */
    private static final Map<Integer, String> OTNPRO_GENCFG_COMMON_GROUP = new HashMap<>();
    private static final Set<Integer> TTI_GROUP = new HashSet<Integer>();

    static {
        // Registration order does not matter because HashMap iteration order is not defined, and
        // no lookup depends on it.
        OTNPRO_GENCFG_COMMON_GROUP.put(OTNPRO_PM_LATENCE_MODE, "OTNPRO_PM_LATENCE_MODE");
        OTNPRO_GENCFG_COMMON_GROUP.put(OTNPRO_TCM_LOOP_MODE, "OTNPRO_TCM_LOOP_MODE");
        OTNPRO_GENCFG_COMMON_GROUP.put(OTNPRO_TCM_SRC_ENABLE, "OTNPRO_TCM_SRC_ENABLE");
        OTNPRO_GENCFG_COMMON_GROUP.put(OTNPRO_TCM_SINK_ENABLE, "OTNPRO_TCM_SINK_ENABLE");
        OTNPRO_GENCFG_COMMON_GROUP.put(OTNPRO_TCM_LTC_ENABLE, "OTNPRO_TCM_LTC_ENABLE");
        OTNPRO_GENCFG_COMMON_GROUP.put(OTNPRO_TCM_SR_TTI, "OTNPRO_TCM_SR_TTI");
        OTNPRO_GENCFG_COMMON_GROUP.put(OTNPRO_TCM_ST_TTI, "OTNPRO_TCM_ST_TTI");
        OTNPRO_GENCFG_COMMON_GROUP.put(OTNPRO_TCM_R_TTI, "OTNPRO_TCM_R_TTI");
        OTNPRO_GENCFG_COMMON_GROUP.put(OTNPRO_TCM_SRC_MODEL, "OTNPRO_TCM_SRC_MODEL");
        OTNPRO_GENCFG_COMMON_GROUP.put(OTNPRO_TCM_SINK_MODEL, "OTNPRO_TCM_SINK_MODEL");
        OTNPRO_GENCFG_COMMON_GROUP.put(OTNPRO_TCM_LCKINSERT, "OTNPRO_TCM_LCKINSERT");
        OTNPRO_GENCFG_COMMON_GROUP.put(OTNPRO_TCM_DEG_INTERVAL, "OTNPRO_TCM_DEG_INTERVAL");
        OTNPRO_GENCFG_COMMON_GROUP.put(OTNPRO_TCM_DEG_TH, "OTNPRO_TCM_DEG_TH");
        OTNPRO_GENCFG_COMMON_GROUP.put(OTNPRO_TCM_DEG_TIMES, "OTNPRO_TCM_DEG_TIMES");
        OTNPRO_GENCFG_COMMON_GROUP.put(OTNPRO_PM_SR_TTI, "OTNPRO_PM_SR_TTI");
        OTNPRO_GENCFG_COMMON_GROUP.put(OTNPRO_PM_ST_TTI, "OTNPRO_PM_ST_TTI");
        OTNPRO_GENCFG_COMMON_GROUP.put(OTNPRO_PM_R_TTI, "OTNPRO_PM_R_TTI");
        OTNPRO_GENCFG_COMMON_GROUP.put(OTNPRO_PM_LCKINSERT, "OTNPRO_PM_LCKINSERT");
        OTNPRO_GENCFG_COMMON_GROUP.put(OTNPRO_PM_DEG_INTERVAL, "OTNPRO_PM_DEG_INTERVAL");
        OTNPRO_GENCFG_COMMON_GROUP.put(OTNPRO_PM_DEG_TH, "OTNPRO_PM_DEG_TH");
        OTNPRO_GENCFG_COMMON_GROUP.put(OTNPRO_PM_DEG_TIMES, "OTNPRO_PM_DEG_TIMES");
        OTNPRO_GENCFG_COMMON_GROUP.put(OTNPRO_TCM_STAT_STATUS, "OTNPRO_TCM_STAT_STATUS");
        OTNPRO_GENCFG_COMMON_GROUP.put(OTNPRO_TCM_NOMODEEN, "OTNPRO_TCM_NOMODEEN");
        OTNPRO_GENCFG_COMMON_GROUP.put(OTNPRO_PM_NOMODEEN, "OTNPRO_PM_NOMODEEN");
        OTNPRO_GENCFG_COMMON_GROUP.put(OTNPRO_TCM_TIM_MODEL, "OTNPRO_TCM_TIM_MODEL");
        OTNPRO_GENCFG_COMMON_GROUP.put(OTNPRO_PM_TIM_MODEL, "OTNPRO_PM_TIM_MODEL");
        OTNPRO_GENCFG_COMMON_GROUP.put(OTNPRO_TCM_TIM_ACTIVE, "OTNPRO_TCM_TIM_ACTIVE");
        OTNPRO_GENCFG_COMMON_GROUP.put(OTNPRO_PM_TIM_ACTIVE, "OTNPRO_PM_TIM_ACTIVE");

        // Every TTI ID is also a key of the name table, which is what lets isTTIAttr reach it by
        // name.
        TTI_GROUP.add(OTNPRO_TCM_SR_TTI);
        TTI_GROUP.add(OTNPRO_TCM_ST_TTI);
        TTI_GROUP.add(OTNPRO_TCM_R_TTI);
        TTI_GROUP.add(OTNPRO_PM_SR_TTI);
        TTI_GROUP.add(OTNPRO_PM_ST_TTI);
        TTI_GROUP.add(OTNPRO_PM_R_TTI);
    }

    /**
     * Only static members exist, so instances are never needed.
     */
    private TEOTNProAttrUtils() {
    }

    /**
     * 是否是OTNPRO词典标识的属性ID
     *
     * @param attrID 属性ID
     * @return 是否是OTNPRO词典标识的属性ID
     */
    public static boolean isOtnproAttr(int attrID) {
        // The int is autoboxed to Integer for the hash lookup.
        return OTNPRO_GENCFG_COMMON_GROUP.keySet().contains(attrID);
    }

    /**
     * @param attrName String 词典名称
     * @return boolean
     */
    public static boolean isOtnproAttr(String attrName) {
        // A linear search over the values; a null name gives false because no value in the table
        // is null.
        return OTNPRO_GENCFG_COMMON_GROUP.values().contains(attrName);
    }

    /**
     * 是否是OTNPRO TTI配置点
     *
     * @param attrName 属性别名
     * @return 是否是OTNPRO TTI配置点
     */
    public static boolean isTTIAttr(String attrName) {
        // The first entry whose name matches decides the result; a null or unknown name falls
        // through to false.
        for (Map.Entry<Integer, String> ety : OTNPRO_GENCFG_COMMON_GROUP.entrySet()) {
            if (ety.getValue().equals(attrName)) {
                return isTTI(ety.getKey());
            }
        }
        return false;
    }

    /**
     * 是否是OTNPRO TTI配置点
     *
     * @param attrID 属性ID
     * @return 是否是OTNPRO TTI配置点
     */
    public static boolean isTTI(int attrID) {
        return TTI_GROUP.contains(attrID);
    }

    /**
     * 根据属性ID获取属性名称
     *
     * @param attrID 属性ID
     * @return 属性名称
     */
    public static String getOtnproAttrName(int attrID) {
        // Returns null when the ID is not in the table.
        return OTNPRO_GENCFG_COMMON_GROUP.get(attrID);
    }

    /**
     * 根据属性名称获取属性ID
     *
     * @param attrName 属性名称
     * @return 属性ID
     */
    public static int getOtnproAttrIDByName(String attrName) {
        // Returns 0 when no name matches; 0 is not one of the registered IDs, so callers can treat
        // it as "not found".
        for (Map.Entry<Integer, String> ety : OTNPRO_GENCFG_COMMON_GROUP.entrySet()) {
            if (ety.getValue().equals(attrName)) {
                return ety.getKey();
            }
        }
        return 0;
    }

    /**
     * 适配转换传递的OTNPRO层级
     *
     * @param oldLevel 界面传下来的层级
     * @return 转换后的层级
     */
    public static int specLevelAdjust(String oldLevel) {
        // A null code gives 0, the same number as the PM layer.
        if (oldLevel == null) {
            return 0;
        }
        // For example "1" gives 0 and "9" gives 1, while any other code is parsed as is, so "5"
        // gives 5. A non-numeric code throws NumberFormatException.
        if (UI_LAYER_PM.equals(oldLevel)) {
            return QX_PARAM_LAYER_PM;
        } else if (UI_LAYER_TCM.equals(oldLevel)) {
            return QX_PARAM_LAYER_TCM;
        } else {
            return Integer.parseInt(oldLevel);
        }
    }

    /**
     * 校验配置点参数个数是否满足属性要求
     *
     * @param realAttrName 属性名称
     * @param objList      配置点
     * @return true/false
     */
    public static boolean isOtnproObjIDValid(String realAttrName, TEGenObjectID objList) {
        // Only loop mode is checked. It needs at least six parameters, so an object ID with five
        // returns false, and every other name returns true without reading objList.
        if ("OTNPRO_TCM_LOOP_MODE".equals(realAttrName)) {
            return E2E_REQ_LOOP_PARAM_VALID_LENGTH <= objList.getParamLength();
        }
        return true;
    }

    /**
     * 获取OTNPRO QX配置文件路径
     *
     * @return OTNPRO QX配置文件路径
     */
    public static String getOtnProCmdFilePath() {
        return OTNPRO_QX_CMD_FILE_PATH;
    }

    /**
     * 是否是来自E2E且需要保存到数据库的属性
     *
     * @param attrID 属性ID
     * @return boolean
     */
    public static boolean isFromE2EAndNeedDBSave(int attrID) {
        // Only the loop-mode attribute qualifies.
        return OTNPRO_TCM_LOOP_MODE == attrID;
    }

    /**
     * Parses custom positions one to four of the object ID as slot, port, ODUk path and OSU
     * number. It builds a key from the given attribute ID and a five-element object ID, then
     * stores value as an integer. Any non-numeric position or value throws NumberFormatException
     * before an element is returned.
     */
    public static TEGnlValueElement constructE2EElement(TEGenObjectID e2eObjIDs, int attrID, String value) {
        int neid = e2eObjIDs.getNEID();
        int slotID = Integer.parseInt(e2eObjIDs.getCustomPos(PARAM_POSITION_ONE));
        int portID = Integer.parseInt(e2eObjIDs.getCustomPos(PARAM_POSITION_TWO));
        int odukPath = Integer.parseInt(e2eObjIDs.getCustomPos(PARAM_POSITION_THREE));
        int osunum = Integer.parseInt(e2eObjIDs.getCustomPos(PARAM_POSITION_FOUR));

        TEGeneralKeyValue genKey = new TEGeneralKeyValue();
        genKey.setAttrID(attrID);
        // The array order is fixed constant, NE ID, slot, port, then the port ID that
        // TEPortUtil.getPortID derives from the ODUk path and OSU number.
        genKey.setTeObjectID(new int[] {61509, neid, slotID, portID, TEPortUtil.getPortID(odukPath, osunum)});

        TEGnlValueElement gnlElement = new TEGnlValueElement();
        gnlElement.setGnlKeyValue(genKey);
        // A new value holder is attached first, and the parsed integer is then written through
        // getGnlValue.
        gnlElement.setGnlValue(new TEGeneralValue());
        gnlElement.getGnlValue().setiValue(Integer.parseInt(value));

        return gnlElement;
    }
}
