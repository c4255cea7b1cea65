/*
 * Holds static lookup tables that link the two OTN TTI attribute names to numeric IDs, to the
 * input part names they cover, and to their object type, plus the set of attribute keys configured
 * for database saving. The static initializer always fills keySets, but it fills the four maps
 * only in integrated status, so otherwise they stay empty. The getters return the live static
 * collections, so any change a caller makes is seen by all users.
 */
package com.huawei.nglct.nemgr.marine.ophbyte.otn;

import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.trans.gnlcfg.service.TEGnlAttrMgr;

import gnu.trove.map.hash.TIntObjectHashMap;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 静态类，以static的集合存储NMCMD命令号与显示属性名称之间的对应关系
 */
public final class TEOtnInfStaticData {

    /**
     * The numeric ID under the name "OTN_SM_ST_TTI" in attrNameIDMap, and the key of the set of
     * three ST flag part names in attrIDNameMap.
     */
    public static final int OTN_SM_ST_TTI = 0X42816;

    public static final int OTN_SM_R_TTI = 0X42818;

    public static final int ID_OBJECT_TYPE_NE_BOARD_PORT_PATH_LEVEL_TCM = 0Xf0a7;

    /**
     * Taken once at class load from TEGnlAttrMgr's save-to-database attribute list, whatever the
     * integrated status.
     */
    private static Set<String> keySets = null;

    private static Map<String, Integer> attrNameIDMap = new HashMap<String, Integer>();

    /**
     * Maps an attribute ID to its part names; the ST set holds the same three flags that
     * TEOTNSetBean pads before saving.
     */
    private static TIntObjectHashMap<Set<String>> attrIDNameMap = new TIntObjectHashMap<Set<String>>();

    private static Map<String, Integer> objTypeNameIDMap = new HashMap<String, Integer>();

    /**
     * Both attribute names map to one object type name, which objTypeNameIDMap resolves to 0Xf0a7.
     */
    private static Map<String, String> attrNameObjTypeNameMap = new HashMap<String, String>();

    static {
        keySets =
            TEGnlAttrMgr.getInstance().getM_attrListForSaveDB().keySet();
        
        // Outside integrated status these init calls are skipped, and the four maps below stay
        // empty for the life of the class.
        if (TESysManagerBean.getInstance().isIntegratedStatus())
        {
            initAttrNameIDMap();
            initAttrIDNameMap();
            initObjTypeNameIDMap();
            initAttrNameObjTypeNameMap();
        }
    }

    private TEOtnInfStaticData() {
        // 工具类，不允许实例化
    }

    private static void initAttrNameIDMap() {
        attrNameIDMap.put("OTN_SM_ST_TTI", OTN_SM_ST_TTI);
        attrNameIDMap.put("OTN_SM_R_TTI", OTN_SM_R_TTI);

    }

    private static void initAttrIDNameMap() {
        Set<String> attrNameSet = null;
        attrNameSet = new HashSet<String>();
        attrNameSet.add("ST_SRC_FLAG");
        attrNameSet.add("ST_SINK_FLAG");
        attrNameSet.add("ST_USER_FLAG");
        // The ST and R attribute IDs each get their own three-element set of flag part names.
        attrIDNameMap.put(OTN_SM_ST_TTI, attrNameSet);

        attrNameSet = new HashSet<String>();
        attrNameSet.add("R_SRC_FLAG");
        attrNameSet.add("R_SINK_FLAG");
        attrNameSet.add("R_USER_FLAG");
        attrIDNameMap.put(OTN_SM_R_TTI, attrNameSet);
    }

    private static void initAttrNameObjTypeNameMap() {
        attrNameObjTypeNameMap.put("OTN_SM_ST_TTI",
                "ID_OBJECT_TYPE_NE_BOARD_PORT_PATH_LEVEL_TCM");
        attrNameObjTypeNameMap.put("OTN_SM_R_TTI",
                "ID_OBJECT_TYPE_NE_BOARD_PORT_PATH_LEVEL_TCM");
    }

    private static void initObjTypeNameIDMap() {
        objTypeNameIDMap.put("ID_OBJECT_TYPE_NE_BOARD_PORT_PATH_LEVEL_TCM",
                ID_OBJECT_TYPE_NE_BOARD_PORT_PATH_LEVEL_TCM);
    }

    /**
     * @return the keySets
     */
    public static Set<String> getKeySets() {
        return keySets;
    }

    /**
     * @return the attrNameIDMap
     */
    public static Map<String, Integer> getAttrNameIDMap() {
        return attrNameIDMap;
    }

    /**
     * @return the attrIDNameMap
     */
    public static TIntObjectHashMap<Set<String>> getAttrIDNameMap() {
        return attrIDNameMap;
    }

    /**
     * @return the objTypeNameIDMap
     */
    public static Map<String, Integer> getObjTypeNameIDMap() {
        return objTypeNameIDMap;
    }

    /**
     * @return the attrNameObjTypeNameMap
     */
    public static Map<String, String> getAttrNameObjTypeNameMap() {
        return attrNameObjTypeNameMap;
    }
}
