/*
 * Holds fixed lookup tables for WDM configuration attributes: attribute name to attribute ID,
 * attribute ID back to the set of names sharing it, object type name to type ID, attribute name to
 * the object type that owns it, and object type name to one special attribute. All maps are static
 * and are filled once, in the class's static initializer, only when TESysManagerBean reports
 * integrated status; otherwise they stay empty. Callers chain the maps, for example attribute name
 * to type name through getAttrNameObjTypeNameMap, then type name to numeric type through
 * getObjTypeNameIDMap. The getters hand out the shared map objects themselves, so every caller
 * sees the same contents.
 */
package com.huawei.nglct.nemgr.marine.wdminterface_u2kv1r7c00;

import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.trans.gnlcfg.service.TEGnlAttrMgr;

import gnu.trove.map.hash.TIntObjectHashMap;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * wdm配置接口静态数据
 */
public final class TEWDMInfStaticData {
    /**
     * The hex type constants equal the values stored in objTypeNameIDMap, so code may use either
     * form: 0xf002 is 61442, the ID stored for "ID_OBJECT_TYPE_NE_BOARD".
     */
    public static final int ID_OBJECT_TYPE_NE_BOARD = 0xf002;

    /**
     * 0xf003 is 61443, matching the "ID_OBJECT_TYPE_NE_BOARD_PORT" entry of objTypeNameIDMap.
     */
    public static final int ID_OBJECT_TYPE_NE_BOARD_PORT = 0xf003;

    /**
     * 0xf048 is 61512, matching the "ID_OBJECT_TYPE_NE_BOARD_PORT_ODU2" entry.
     */
    public static final int ID_OBJECT_TYPE_NE_BOARD_PORT_ODU2 = 0xf048;

    /**
     * 0xf041 is 61505, matching the "ID_OBJECT_TYPE_NE_BOARD_PORT_MONWAVELEN" entry.
     */
    public static final int ID_OBJECT_TYPE_NE_BOARD_PORT_MONWAVELEN = 0xf041;

    public static final String FIRST_PATH = "1";

    /**
     * 0xf045 is 61509, matching "ID_OBJECT_TYPE_NE_BOARD_PORT_PATH", the type that most attributes
     * in attrNameObjTypeNameMap resolve to.
     */
    public static final int ID_OBJECT_TYPE_NE_BOARD_PORT_PATH = 0xf045;

    /**
     * 0xf001 is 61441, matching the "ID_OBJECT_TYPE_NE" entry.
     */
    public static final int ID_OBJECT_TYPE_NE = 0xf001;

    // 合法数据
    private static Set<String> keySets = TEGnlAttrMgr.getInstance().getM_attrListForSaveDB().keySet();

    // 属性名与属性ID映射表
    private static Map<String, Integer> attrNameIDMap = new HashMap<>();

    /**
     * Name-to-ID table for network element type 67, returned by getAttrNameIDMap(67); it starts as
     * a copy of attrNameIDMap and then gets extra names, so its content depends on where the copy
     * happens inside initAttrNameIDMap.
     */
    private static Map<String, Integer> attrNameIDMap_1800 = new HashMap<>();

    // 属性ID与属性名映射表
    private static TIntObjectHashMap<Set<String>> attrIDNameMap = new TIntObjectHashMap<>();

    // 类型名与类型ID映射表
    private static Map<String, Integer> objTypeNameIDMap = new HashMap<>();

    // 属性与类型映射表
    private static Map<String, String> attrNameObjTypeNameMap = new HashMap<>();

    // 特殊属性全路径获取方式与属性映射表

    private static HashMap<String, String> omnipotentMap = new HashMap<>();

    /**
     * 集成状态下初始化各映射表
     *
     */
    static {
        // This block runs after the field initializers above because it follows them in source
        // order, so every map already exists when the init methods write into it; moving the block
        // above the fields would make those writes hit null references. When the status check is
        // false, all maps except keySets stay empty, so lookups return null and getOmnipotentAttr
        // returns null for every key.
        if (TESysManagerBean.getInstance().isIntegratedStatus()) {
            // The five init calls can run in any order: each writes only its own map (this one
            // fills both name-to-ID maps), and none reads another map.
            initAttrNameIDMap();
            initAttrIDNameMap();
            initObjTypeNameIDMap();
            initAttrNameObjTypeNameMap();
            // Class initialization runs once and completes before any other thread can use the
            // class, so the filled maps are visible to all later readers.
            initomnipotentMap();
        }
    }

    /**
     * 构造器
     */
    private TEWDMInfStaticData() {
    }

    // 初始化特殊属性名与属性的全路径获取映射表
    private static void initomnipotentMap() {
        // Keys are type names from objTypeNameIDMap and values are attribute names from
        // attrNameIDMap, so the pairs round-trip: "ID_OBJECT_TYPE_NE_BOARD_PORT" gives
        // "DWDM_PORT_EXIST_SFC_ATTR", whose ID is 272448 and whose owning type in
        // attrNameObjTypeNameMap is again "ID_OBJECT_TYPE_NE_BOARD_PORT".
        omnipotentMap.put("ID_OBJECT_TYPE_NE_BOARD", "DWDM_CP_EXIST_SFC_ATTR");
        omnipotentMap.put("ID_OBJECT_TYPE_NE_BOARD_PORT", "DWDM_PORT_EXIST_SFC_ATTR");
        omnipotentMap.put("ID_OBJECT_TYPE_NE_BOARD_PORT_PATH", "DWDM_PATH_EXIST_SFC_ATTR");
    }

    /**
     * 属性名与属性ID映射表
     * initAttrNameIDMap
     *
     */
    private static void initAttrNameIDMap() {
        // Entries are grouped as configured/reported pairs with distinct IDs: the configured name
        // maps to 266255 here and the reported name to 272464 on the next line.
        attrNameIDMap.put("W32BRD_ATTR_CFGUPDOWNWAVE", 266255);
        attrNameIDMap.put("W32BRD_ATTR_UPDOWNWAVE", 272464);

        attrNameIDMap.put("W32BRD_ATTR_CFGUPDOWNWDMTYPE", 272470);
        attrNameIDMap.put("W32BRD_ATTR_UPDOWNWDMTYPE", 266271);

        attrNameIDMap.put("W32BRD_ATTR_CFGWORKBAND", 270357);
        attrNameIDMap.put("W32BRD_ATTR_CFGWORKBANDODD", 270362);

        attrNameIDMap.put("W32PORT_ATTR_CFGWAVELENTYPE", 270338);
        // Shares 266271 with "W32BRD_ATTR_UPDOWNWDMTYPE"; several names may map to one ID, which
        // is why the reverse table stores a set of names per ID.
        attrNameIDMap.put("W32BRD_ATTR_CFGWDMTYPE", 266271);

        attrNameIDMap.put("W32PORT_ATTR_ST_SERVICETYPE", 271534);
        // Same ID as the line above, so a reverse lookup of 271534 returns both names.
        attrNameIDMap.put("W32PORT_ATTR_ST_SERVICETYPE_2", 271534);

        attrNameIDMap.put("W32BRD_ATTR_CAPACITY", 272270);
        attrNameIDMap.put("W32PORT_ATTR_ST_SERVICEMODE", 271535);
        attrNameIDMap.put("W32PORT_ATTR_LINE_CAPACITY", 271567);
        attrNameIDMap.put("W32PORT_ATTR_FECTYPE", 272275);
        attrNameIDMap.put("W32PORT_ATTR_FECENABLE", 270376);
        attrNameIDMap.put("W32PORT_ATTR_OTN_ODUTSMODE", 272420);
        attrNameIDMap.put("W32PORT_ATTR_RATEDPOWER", 272430);
        attrNameIDMap.put("W32PORT_ATTR_STDGAIN", 270428);
        attrNameIDMap.put("W32PORT_ATTR_ATTENUATION", 270343);
        attrNameIDMap.put("W32PORT_ATTR_DCMVALUE1", 272434);
        attrNameIDMap.put("W32PORT_ATTR_DCMVALUE", 272436);
        attrNameIDMap.put("W32PORT_ATTR_PMDCOEF", 272435);
        attrNameIDMap.put("W32PORT_ATTR_DISPCOEF", 272439);
        // Shares 272439 with "W32PORT_ATTR_DISPCOEF"; the reverse table lists both under that ID.
        attrNameIDMap.put("W32PORT_ATTR_DISPCOEF_EX", 272439);
        attrNameIDMap.put("W32PORT_ATTR_FIBERTYPE", 272443);
        attrNameIDMap.put("W32PORT_ATTR_FIBERLENGTH", 272499);
        attrNameIDMap.put("W32PORT_ATTR_ODUK_XCTYPE", 272442);

        attrNameIDMap.put("W32PORT_ATTR_PATHUSE", 270349);
        attrNameIDMap.put("W32BRD_ATTR_PORTMAPPING", 10001011);
        attrNameIDMap.put("W32PORT_ATTR_GOALPOWER", 272468);
        attrNameIDMap.put("W32PORT_ATTR_PORTSVCMODE", 272469);
        attrNameIDMap.put("W32PORT_ATTR_INSERTCODE", 272477);
        attrNameIDMap.put("W32PORT_ATTR_RECWAVETYPE", 272437);
        attrNameIDMap.put("W32PORT_ATTR_RECWAVELEN", 272438);
        attrNameIDMap.put("W32PORT_ATTR_OTN_OHTRANS", 272478);
        attrNameIDMap.put("W32PORT_ATTR_AFEC_GRADE", 272479);
        attrNameIDMap.put("W32PORT_ATTR_TOLERANCE", 272480);
        // Repeats the key put at the top of this method with the same value; HashMap.put replaces
        // the entry, so the map's content and size do not change.
        attrNameIDMap.put("W32BRD_ATTR_CFGUPDOWNWDMTYPE", 272470);
        attrNameIDMap.put("W32BRD_ATTR_OSC_FECTH", 272471);
        attrNameIDMap.put("W32PORT_ATTR_ALS_DELAY", 272481);
        attrNameIDMap.put("W32PORT_ATTR_ALS_OPEN_DELAY", 272482);
        attrNameIDMap.put("W32PORT_ATTR_PORTBLOCKSTATE", 272483);

        attrNameIDMap.put("W32PORT_ATTR_MAINBACKINIT", 272472);
        attrNameIDMap.put("W32PORT_ATTR_MAINBACKTH", 272473);
        attrNameIDMap.put("W32PORT_ATTR_MACPORTEN", 272474);
        attrNameIDMap.put("W32WAVE_ATTR_MONWAVELEN", 272463);

        attrNameIDMap.put("W32PORT_ATTR_MUTLOSSIN", 270363);
        attrNameIDMap.put("W32PORT_ATTR_AUTOSHUT", 270356);
        attrNameIDMap.put("W32PORT_ATTR_MAXWAVENUM", 272484);
        attrNameIDMap.put("W32PORT_ATTR_ALSCONDITION", 272485);
        attrNameIDMap.put("W32BRD_ATTR_LPTENABLE", 10001013);
        attrNameIDMap.put("W32BRD_ATTR_OSC_DEGTH", 272475);
        attrNameIDMap.put("W32BRD_ATTR_OSC_MONTIME", 272476);
        attrNameIDMap.put("W32PORT_ATTR_LSTATE", 270393);

        attrNameIDMap.put("W32BRD_ATTR_OSC_DCNEN", 272467);
        attrNameIDMap.put("W32PORT_ATTR_BAD_DETECT", 272465);
        attrNameIDMap.put("W32PORT_ATTR_INFIBERPOW", 272497);
        attrNameIDMap.put("W32PORT_ATTR_DCMVALUE_SND1", 272488);
        attrNameIDMap.put("W32PORT_ATTR_DCMVALUE_SND2", 272489);
        attrNameIDMap.put("W32PORT_ATTR_DCMVALUE_SND3", 272490);
        attrNameIDMap.put("W32PORT_ATTR_DCMVALUE_SND4", 272491);
        attrNameIDMap.put("W32PORT_ATTR_DCMVALUE_RCV1", 272492);
        attrNameIDMap.put("W32PORT_ATTR_DCMVALUE_RCV2", 272493);
        attrNameIDMap.put("W32PORT_ATTR_DCMVALUE_RCV3", 272494);
        attrNameIDMap.put("W32PORT_ATTR_DCMVALUE_RCV4", 272495);
        // Second put of this key with the same ID as earlier in the method, which leaves the map
        // unchanged.
        attrNameIDMap.put("W32WAVE_ATTR_MONWAVELEN", 272463);
        attrNameIDMap.put("W32PORT_ATTR_PAUSEENABLE", 270359);
        attrNameIDMap.put("W32PORT_ATTR_MAXPKGSIZE", 270400);
        attrNameIDMap.put("W32PORT_ATTR_ETHWORKMODE", 10000017);
        // These three attribute names are the values of omnipotentMap, so getOmnipotentAttr
        // results can be resolved to an ID here.
        attrNameIDMap.put("DWDM_CP_EXIST_SFC_ATTR", 266260);
        attrNameIDMap.put("DWDM_PORT_EXIST_SFC_ATTR", 272448);
        attrNameIDMap.put("DWDM_PATH_EXIST_SFC_ATTR", 272449);
        // 可调单元相关属性
        attrNameIDMap.put("W32PORT_ATTR_CFG_MIDFREQ", 274438);
        attrNameIDMap.put("W32PORT_ATTR_CFG_FREQWIDTH", 274439);
        // 1800系列初始化
        attrNameIDMap_1800.putAll(attrNameIDMap);
        // 1800特殊属性初始化
        attrNameIDMap_1800.put("W32PORT_ATTR_WAVELENTYPE", 270338);
        // Added after the copy, so these two names exist only in the 1800 map; each reuses an ID
        // already present (270338 and 266271), so the reverse table needs no separate entries for
        // type 67.
        attrNameIDMap_1800.put("W32BRD_ATTR_WDMTYPE", 266271);

        // Put after the putAll copy, so only the generic map has this key:
        // getAttrNameIDMap(67).get("W32PORT_ATTR_GRIDLESS_CNTRFREQ") returns null while any other
        // type returns 10002024. Moving it above the copy would add it to both maps.
        attrNameIDMap.put("W32PORT_ATTR_GRIDLESS_CNTRFREQ", 10002024);
    }

    /**
     * 属性ID与属性名映射表
     *
     */
    private static void initAttrIDNameMap() {
        // One fresh set per ID; each put stores the set object itself, not a copy.
        Set<String> attrNameSet = new HashSet<>();

        attrNameSet.add("W32BRD_ATTR_UPDOWNWAVE");
        attrIDNameMap.put(272464, attrNameSet);

        // A new set must be created before each group; reusing the previous one would add these
        // names to the set already stored under 272464, and both IDs would then share one growing
        // set.
        attrNameSet = new HashSet<>();
        attrNameSet.add("W32BRD_ATTR_CFGUPDOWNWAVE");
        attrNameSet.add("W32BRD_ATTR_UPDOWNWAVE");
        // "W32BRD_ATTR_UPDOWNWAVE" is listed both here and under 272464, while attrNameIDMap maps
        // it only to 272464, so this table is not a strict inverse of the name-to-ID map.
        attrIDNameMap.put(266255, attrNameSet);

        attrNameSet = new HashSet<>();
        attrNameSet.add("W32BRD_ATTR_CFGWDMTYPE");
        attrNameSet.add("W32BRD_ATTR_UPDOWNWDMTYPE");
        // Includes "W32BRD_ATTR_WDMTYPE", which only the type-67 name map contains, so this one
        // reverse table serves both name maps.
        attrNameSet.add("W32BRD_ATTR_WDMTYPE");
        attrIDNameMap.put(266271, attrNameSet);

        attrNameSet = new HashSet<>();
        attrNameSet.add("W32BRD_ATTR_CFGWORKBAND");
        attrIDNameMap.put(270357, attrNameSet);

        attrNameSet = new HashSet<>();
        attrNameSet.add("W32BRD_ATTR_CFGWORKBANDODD");
        attrIDNameMap.put(270362, attrNameSet);

        attrNameSet = new HashSet<>();
        attrNameSet.add("W32PORT_ATTR_CFGWAVELENTYPE");
        // "W32PORT_ATTR_WAVELENTYPE" likewise comes only from the type-67 name map; both names
        // share ID 270338.
        attrNameSet.add("W32PORT_ATTR_WAVELENTYPE");
        attrIDNameMap.put(270338, attrNameSet);

        attrNameSet = new HashSet<>();
        attrNameSet.add("W32PORT_ATTR_ST_SERVICETYPE");
        // Both service type names resolve to 271534 in attrNameIDMap, so the reverse lookup
        // returns a two-element set.
        attrNameSet.add("W32PORT_ATTR_ST_SERVICETYPE_2");
        attrIDNameMap.put(271534, attrNameSet);

        attrNameSet = new HashSet<>();
        attrNameSet.add("W32BRD_ATTR_CAPACITY");
        attrIDNameMap.put(272270, attrNameSet);

        attrNameSet = new HashSet<>();
        attrNameSet.add("W32PORT_ATTR_ST_SERVICEMODE");
        attrIDNameMap.put(271535, attrNameSet);

        attrNameSet = new HashSet<>();
        attrNameSet.add("W32PORT_ATTR_LINE_CAPACITY");
        attrIDNameMap.put(271567, attrNameSet);

        attrNameSet = new HashSet<>();
        attrNameSet.add("W32PORT_ATTR_FECTYPE");
        attrIDNameMap.put(272275, attrNameSet);

        attrNameSet = new HashSet<>();
        attrNameSet.add("W32PORT_ATTR_FECENABLE");
        attrIDNameMap.put(270376, attrNameSet);

        attrNameSet = new HashSet<>();
        attrNameSet.add("W32PORT_ATTR_OTN_ODUTSMODE");
        attrIDNameMap.put(272420, attrNameSet);

        attrNameSet = new HashSet<>();
        attrNameSet.add("W32PORT_ATTR_RATEDPOWER");
        attrIDNameMap.put(272430, attrNameSet);

        attrNameSet = new HashSet<>();
        attrNameSet.add("W32PORT_ATTR_STDGAIN");
        attrIDNameMap.put(270428, attrNameSet);

        attrNameSet = new HashSet<>();
        attrNameSet.add("W32PORT_ATTR_ATTENUATION");
        attrIDNameMap.put(270343, attrNameSet);

        attrNameSet = new HashSet<>();
        attrNameSet.add("W32PORT_ATTR_DCMVALUE1");
        attrIDNameMap.put(272434, attrNameSet);

        attrNameSet = new HashSet<>();
        attrNameSet.add("W32PORT_ATTR_DCMVALUE");
        attrIDNameMap.put(272436, attrNameSet);

        attrNameSet = new HashSet<>();
        attrNameSet.add("W32PORT_ATTR_PMDCOEF");
        attrIDNameMap.put(272435, attrNameSet);

        attrNameSet = new HashSet<>();
        attrNameSet.add("W32PORT_ATTR_DISPCOEF");
        // Two names share 272439, matching the forward table.
        attrNameSet.add("W32PORT_ATTR_DISPCOEF_EX");
        attrIDNameMap.put(272439, attrNameSet);

        attrNameSet = new HashSet<>();
        attrNameSet.add("W32PORT_ATTR_FIBERTYPE");
        attrIDNameMap.put(272443, attrNameSet);

        attrNameSet = new HashSet<>();
        attrNameSet.add("W32PORT_ATTR_FIBERLENGTH");
        attrIDNameMap.put(272499, attrNameSet);

        attrNameSet = new HashSet<>();
        attrNameSet.add("W32PORT_ATTR_ODUK_XCTYPE");
        attrIDNameMap.put(272442, attrNameSet);

        attrNameSet = new HashSet<>();
        attrNameSet.add("W32PORT_ATTR_PATHUSE");
        attrIDNameMap.put(270349, attrNameSet);
        attrNameSet = new HashSet<>();
        attrNameSet.add("W32BRD_ATTR_PORTMAPPING");
        // TIntObjectHashMap keys on primitive int, so IDs above the 27xxxx range such as this one
        // need no special handling.
        attrIDNameMap.put(10001011, attrNameSet);
        attrNameSet = new HashSet<>();
        attrNameSet.add("W32PORT_ATTR_GOALPOWER");
        attrIDNameMap.put(272468, attrNameSet);
        attrNameSet = new HashSet<>();
        attrNameSet.add("W32PORT_ATTR_PORTSVCMODE");
        attrIDNameMap.put(272469, attrNameSet);
        attrNameSet = new HashSet<>();
        attrNameSet.add("W32PORT_ATTR_INSERTCODE");
        attrIDNameMap.put(272477, attrNameSet);
        attrNameSet = new HashSet<>();
        attrNameSet.add("W32PORT_ATTR_RECWAVETYPE");
        attrIDNameMap.put(272437, attrNameSet);
        attrNameSet = new HashSet<>();
        attrNameSet.add("W32PORT_ATTR_RECWAVELEN");
        attrIDNameMap.put(272438, attrNameSet);
        attrNameSet = new HashSet<>();
        attrNameSet.add("W32PORT_ATTR_OTN_OHTRANS");
        attrIDNameMap.put(272478, attrNameSet);
        attrNameSet = new HashSet<>();
        attrNameSet.add("W32PORT_ATTR_AFEC_GRADE");
        attrIDNameMap.put(272479, attrNameSet);
        attrNameSet = new HashSet<>();
        attrNameSet.add("W32PORT_ATTR_TOLERANCE");
        attrIDNameMap.put(272480, attrNameSet);
        attrNameSet = new HashSet<>();
        attrNameSet.add("W32BRD_ATTR_CFGUPDOWNWDMTYPE");
        attrIDNameMap.put(272470, attrNameSet);
        attrNameSet = new HashSet<>();
        attrNameSet.add("W32BRD_ATTR_OSC_FECTH");
        attrIDNameMap.put(272471, attrNameSet);
        attrNameSet = new HashSet<>();
        attrNameSet.add("W32PORT_ATTR_ALS_DELAY");
        attrIDNameMap.put(272481, attrNameSet);
        attrNameSet = new HashSet<>();
        attrNameSet.add("W32PORT_ATTR_ALS_OPEN_DELAY");
        attrIDNameMap.put(272482, attrNameSet);
        attrNameSet = new HashSet<>();
        attrNameSet.add("W32PORT_ATTR_PORTBLOCKSTATE");
        attrIDNameMap.put(272483, attrNameSet);
        attrNameSet = new HashSet<>();
        attrNameSet.add("W32PORT_ATTR_MAINBACKINIT");
        attrIDNameMap.put(272472, attrNameSet);
        attrNameSet = new HashSet<>();
        attrNameSet.add("W32PORT_ATTR_MAINBACKTH");
        attrIDNameMap.put(272473, attrNameSet);
        attrNameSet = new HashSet<>();
        attrNameSet.add("W32PORT_ATTR_MACPORTEN");
        attrIDNameMap.put(272474, attrNameSet);
        attrNameSet = new HashSet<>();
        attrNameSet.add("W32WAVE_ATTR_MONWAVELEN");
        attrIDNameMap.put(272463, attrNameSet);
        attrNameSet = new HashSet<>();
        attrNameSet.add("W32PORT_ATTR_MUTLOSSIN");
        attrIDNameMap.put(270363, attrNameSet);
        attrNameSet = new HashSet<>();
        attrNameSet.add("W32PORT_ATTR_AUTOSHUT");
        attrIDNameMap.put(270356, attrNameSet);
        attrNameSet = new HashSet<>();
        attrNameSet.add("W32PORT_ATTR_MAXWAVENUM");
        attrIDNameMap.put(272484, attrNameSet);
        attrNameSet = new HashSet<>();
        attrNameSet.add("W32PORT_ATTR_ALSCONDITION");
        attrIDNameMap.put(272485, attrNameSet);
        attrNameSet = new HashSet<>();
        attrNameSet.add("W32BRD_ATTR_LPTENABLE");
        attrIDNameMap.put(10001013, attrNameSet);
        attrNameSet = new HashSet<>();
        attrNameSet.add("W32BRD_ATTR_OSC_DEGTH");
        attrIDNameMap.put(272475, attrNameSet);
        attrNameSet = new HashSet<>();
        attrNameSet.add("W32BRD_ATTR_OSC_MONTIME");
        attrIDNameMap.put(272476, attrNameSet);
        attrNameSet = new HashSet<>();
        attrNameSet.add("W32PORT_ATTR_LSTATE");
        attrIDNameMap.put(270393, attrNameSet);

        attrNameSet = new HashSet<>();
        attrNameSet.add("W32BRD_ATTR_OSC_DCNEN");
        attrIDNameMap.put(272467, attrNameSet);

        attrNameSet = new HashSet<>();
        attrNameSet.add("W32PORT_ATTR_BAD_DETECT");
        attrIDNameMap.put(272465, attrNameSet);

        attrNameSet = new HashSet<>();
        attrNameSet.add("W32PORT_ATTR_DCMVALUE_SND1");
        attrIDNameMap.put(272488, attrNameSet);

        attrNameSet = new HashSet<>();
        attrNameSet.add("W32PORT_ATTR_DCMVALUE_SND2");
        attrIDNameMap.put(272489, attrNameSet);

        attrNameSet = new HashSet<>();
        attrNameSet.add("W32PORT_ATTR_DCMVALUE_SND3");
        attrIDNameMap.put(272490, attrNameSet);

        attrNameSet = new HashSet<>();
        attrNameSet.add("W32PORT_ATTR_DCMVALUE_SND4");
        attrIDNameMap.put(272491, attrNameSet);

        attrNameSet = new HashSet<>();
        attrNameSet.add("W32PORT_ATTR_DCMVALUE_RCV1");
        attrIDNameMap.put(272492, attrNameSet);

        attrNameSet = new HashSet<>();
        attrNameSet.add("W32PORT_ATTR_DCMVALUE_RCV2");
        attrIDNameMap.put(272493, attrNameSet);

        attrNameSet = new HashSet<>();
        attrNameSet.add("W32PORT_ATTR_DCMVALUE_RCV3");
        attrIDNameMap.put(272494, attrNameSet);

        attrNameSet = new HashSet<>();
        attrNameSet.add("W32PORT_ATTR_DCMVALUE_RCV4");
        attrIDNameMap.put(272495, attrNameSet);

        attrNameSet = new HashSet<>();
        attrNameSet.add("W32WAVE_ATTR_MONWAVELEN");
        // 272463 was already stored above; this put replaces that set with a new one holding the
        // same single name, so lookups give the same result.
        attrIDNameMap.put(272463, attrNameSet);

        attrNameSet = new HashSet<>();
        attrNameSet.add("W32PORT_ATTR_INFIBERPOW");
        attrIDNameMap.put(272497, attrNameSet);
        attrNameSet = new HashSet<>();
        attrNameSet.add("W32PORT_ATTR_ETHWORKMODE");
        attrIDNameMap.put(10000017, attrNameSet);

        attrNameSet = new HashSet<>();
        attrNameSet.add("W32PORT_ATTR_MAXPKGSIZE");
        attrIDNameMap.put(270400, attrNameSet);

        attrNameSet = new HashSet<>();
        attrNameSet.add("W32PORT_ATTR_PAUSEENABLE");
        attrIDNameMap.put(270359, attrNameSet);
        attrNameSet = new HashSet<>();
        attrNameSet.add("DWDM_CP_EXIST_SFC_ATTR");
        attrIDNameMap.put(266260, attrNameSet);
        attrNameSet = new HashSet<>();
        attrNameSet.add("DWDM_PORT_EXIST_SFC_ATTR");
        attrIDNameMap.put(272448, attrNameSet);
        attrNameSet = new HashSet<>();
        attrNameSet.add("DWDM_PATH_EXIST_SFC_ATTR");
        attrIDNameMap.put(272449, attrNameSet);
        // 可调组件相关属性
        attrNameSet = new HashSet<>();
        attrNameSet.add("W32PORT_ATTR_CFG_MIDFREQ");
        attrIDNameMap.put(274438, attrNameSet);
        attrNameSet = new HashSet<>();
        attrNameSet.add("W32PORT_ATTR_CFG_FREQWIDTH");
        attrIDNameMap.put(274439, attrNameSet);

        attrNameSet = new HashSet<>();
        attrNameSet.add("W32PORT_ATTR_GRIDLESS_CNTRFREQ");
        // Last reverse entry; it mirrors the generic-only ID added after the 1800 copy, so lookups
        // of 10002024 succeed regardless of network element type.
        attrIDNameMap.put(10002024, attrNameSet);
    }

    /**
     * 类型名与类型ID映射表
     *
     */
    private static void initObjTypeNameIDMap() {
        // Values equal the public hex constants, for example 61509 is 0xf045 for the path type, so
        // a type name from attrNameObjTypeNameMap can be turned into the number callers compare
        // with those constants.
        objTypeNameIDMap.put("ID_OBJECT_TYPE_NE", 61441);
        objTypeNameIDMap.put("ID_OBJECT_TYPE_NE_BOARD", 61442);
        objTypeNameIDMap.put("ID_OBJECT_TYPE_NE_BOARD_PORT", 61443);
        objTypeNameIDMap.put("ID_OBJECT_TYPE_NE_BOARD_PORT_PATH", 61509);
        objTypeNameIDMap.put("ID_OBJECT_TYPE_NE_BOARD_PORT_ODU2", 61512);
        objTypeNameIDMap.put("ID_OBJECT_TYPE_NE_BOARD_PORT_MONWAVELEN", 61505);
    }

    /**
     * 属性与类型映射表
     *
     */
    private static void initAttrNameObjTypeNameMap() {
        // Values are always keys of objTypeNameIDMap, giving a two-step lookup:
        // "W32PORT_ATTR_FECTYPE" gives "ID_OBJECT_TYPE_NE_BOARD_PORT_PATH", which gives 61509.
        attrNameObjTypeNameMap.put("W32BRD_ATTR_CFGUPDOWNWAVE", "ID_OBJECT_TYPE_NE_BOARD_PORT");
        attrNameObjTypeNameMap.put("W32BRD_ATTR_UPDOWNWAVE", "ID_OBJECT_TYPE_NE_BOARD_PORT");

        attrNameObjTypeNameMap.put("W32BRD_ATTR_CFGUPDOWNWDMTYPE", "ID_OBJECT_TYPE_NE_BOARD_PORT");
        attrNameObjTypeNameMap.put("W32BRD_ATTR_UPDOWNWDMTYPE", "ID_OBJECT_TYPE_NE_BOARD_PORT");

        attrNameObjTypeNameMap.put("W32BRD_ATTR_CFGWORKBAND", "ID_OBJECT_TYPE_NE_BOARD_PORT");
        attrNameObjTypeNameMap.put("W32BRD_ATTR_CFGWORKBANDODD", "ID_OBJECT_TYPE_NE_BOARD_PORT");
        attrNameObjTypeNameMap.put("W32PORT_ATTR_CFGWAVELENTYPE", "ID_OBJECT_TYPE_NE_BOARD_PORT");
        attrNameObjTypeNameMap.put("W32BRD_ATTR_CFGWDMTYPE", "ID_OBJECT_TYPE_NE_BOARD_PORT");
        attrNameObjTypeNameMap.put("W32PORT_ATTR_WAVELENTYPE", "ID_OBJECT_TYPE_NE_BOARD_PORT");
        attrNameObjTypeNameMap.put("W32BRD_ATTR_WDMTYPE", "ID_OBJECT_TYPE_NE_BOARD_PORT");

        attrNameObjTypeNameMap.put("W32PORT_ATTR_ST_SERVICETYPE", "ID_OBJECT_TYPE_NE_BOARD_PORT_PATH");
        attrNameObjTypeNameMap.put("W32PORT_ATTR_ST_SERVICETYPE_2", "ID_OBJECT_TYPE_NE_BOARD_PORT_PATH");
        attrNameObjTypeNameMap.put("W32BRD_ATTR_CAPACITY", "ID_OBJECT_TYPE_NE_BOARD_PORT_PATH");

        attrNameObjTypeNameMap.put("W32PORT_ATTR_ST_SERVICEMODE", "ID_OBJECT_TYPE_NE_BOARD_PORT");
        attrNameObjTypeNameMap.put("W32PORT_ATTR_LINE_CAPACITY", "ID_OBJECT_TYPE_NE_BOARD_PORT_PATH");
        attrNameObjTypeNameMap.put("W32PORT_ATTR_FECTYPE", "ID_OBJECT_TYPE_NE_BOARD_PORT_PATH");
        attrNameObjTypeNameMap.put("W32PORT_ATTR_FECENABLE", "ID_OBJECT_TYPE_NE_BOARD_PORT_PATH");
        attrNameObjTypeNameMap.put("W32PORT_ATTR_OTN_ODUTSMODE", "ID_OBJECT_TYPE_NE_BOARD_PORT_PATH");
        attrNameObjTypeNameMap.put("W32PORT_ATTR_RATEDPOWER", "ID_OBJECT_TYPE_NE_BOARD_PORT_PATH");
        attrNameObjTypeNameMap.put("W32PORT_ATTR_STDGAIN", "ID_OBJECT_TYPE_NE_BOARD_PORT");
        attrNameObjTypeNameMap.put("W32PORT_ATTR_ATTENUATION", "ID_OBJECT_TYPE_NE_BOARD_PORT_PATH");
        attrNameObjTypeNameMap.put("W32PORT_ATTR_DCMVALUE1", "ID_OBJECT_TYPE_NE_BOARD_PORT_PATH");
        attrNameObjTypeNameMap.put("W32PORT_ATTR_DCMVALUE", "ID_OBJECT_TYPE_NE_BOARD_PORT_PATH");
        attrNameObjTypeNameMap.put("W32PORT_ATTR_PMDCOEF", "ID_OBJECT_TYPE_NE_BOARD_PORT");
        attrNameObjTypeNameMap.put("W32PORT_ATTR_DISPCOEF", "ID_OBJECT_TYPE_NE_BOARD_PORT_PATH");
        attrNameObjTypeNameMap.put("W32PORT_ATTR_DISPCOEF_EX", "ID_OBJECT_TYPE_NE_BOARD_PORT_PATH");
        attrNameObjTypeNameMap.put("W32PORT_ATTR_FIBERTYPE", "ID_OBJECT_TYPE_NE_BOARD_PORT_PATH");
        attrNameObjTypeNameMap.put("W32PORT_ATTR_FIBERLENGTH", "ID_OBJECT_TYPE_NE_BOARD_PORT_PATH");
        attrNameObjTypeNameMap.put("W32PORT_ATTR_ODUK_XCTYPE", "ID_OBJECT_TYPE_NE_BOARD");

        attrNameObjTypeNameMap.put("W32PORT_ATTR_PATHUSE", "ID_OBJECT_TYPE_NE_BOARD_PORT_PATH");
        attrNameObjTypeNameMap.put("W32BRD_ATTR_PORTMAPPING", "ID_OBJECT_TYPE_NE_BOARD_PORT_PATH");

        attrNameObjTypeNameMap.put("W32PORT_ATTR_GOALPOWER", "ID_OBJECT_TYPE_NE_BOARD_PORT_PATH");
        attrNameObjTypeNameMap.put("W32PORT_ATTR_PORTSVCMODE", "ID_OBJECT_TYPE_NE_BOARD_PORT_PATH");
        attrNameObjTypeNameMap.put("W32PORT_ATTR_INSERTCODE", "ID_OBJECT_TYPE_NE_BOARD_PORT_PATH");
        attrNameObjTypeNameMap.put("W32PORT_ATTR_RECWAVETYPE", "ID_OBJECT_TYPE_NE_BOARD_PORT");
        attrNameObjTypeNameMap.put("W32PORT_ATTR_RECWAVELEN", "ID_OBJECT_TYPE_NE_BOARD_PORT");
        attrNameObjTypeNameMap.put("W32PORT_ATTR_OTN_OHTRANS", "ID_OBJECT_TYPE_NE_BOARD_PORT_PATH");
        attrNameObjTypeNameMap.put("W32PORT_ATTR_AFEC_GRADE", "ID_OBJECT_TYPE_NE_BOARD_PORT_PATH");
        attrNameObjTypeNameMap.put("W32PORT_ATTR_TOLERANCE", "ID_OBJECT_TYPE_NE_BOARD_PORT_PATH");
        attrNameObjTypeNameMap.put("W32BRD_ATTR_OSC_FECTH", "ID_OBJECT_TYPE_NE_BOARD_PORT_PATH");
        attrNameObjTypeNameMap.put("W32PORT_ATTR_ALS_DELAY", "ID_OBJECT_TYPE_NE_BOARD_PORT_PATH");
        attrNameObjTypeNameMap.put("W32PORT_ATTR_ALS_OPEN_DELAY", "ID_OBJECT_TYPE_NE_BOARD_PORT_PATH");
        attrNameObjTypeNameMap.put("W32PORT_ATTR_PORTBLOCKSTATE", "ID_OBJECT_TYPE_NE_BOARD_PORT_PATH");
        attrNameObjTypeNameMap.put("W32PORT_ATTR_MAINBACKINIT", "ID_OBJECT_TYPE_NE_BOARD_PORT_PATH");
        attrNameObjTypeNameMap.put("W32PORT_ATTR_MAINBACKTH", "ID_OBJECT_TYPE_NE_BOARD_PORT_PATH");

        attrNameObjTypeNameMap.put("W32PORT_ATTR_MACPORTEN", "ID_OBJECT_TYPE_NE_BOARD_PORT");
        // This key is put again later in this method with a different type; the later put replaces
        // this one, so the final value is "ID_OBJECT_TYPE_NE_BOARD_PORT_PATH".
        attrNameObjTypeNameMap.put("W32WAVE_ATTR_MONWAVELEN", "ID_OBJECT_TYPE_NE_BOARD_PORT");

        attrNameObjTypeNameMap.put("W32PORT_ATTR_MUTLOSSIN", "ID_OBJECT_TYPE_NE_BOARD_PORT");
        attrNameObjTypeNameMap.put("W32PORT_ATTR_AUTOSHUT", "ID_OBJECT_TYPE_NE_BOARD_PORT");
        attrNameObjTypeNameMap.put("W32PORT_ATTR_MAXWAVENUM", "ID_OBJECT_TYPE_NE_BOARD_PORT");
        attrNameObjTypeNameMap.put("W32PORT_ATTR_ALSCONDITION", "ID_OBJECT_TYPE_NE_BOARD_PORT_PATH");
        attrNameObjTypeNameMap.put("W32BRD_ATTR_LPTENABLE", "ID_OBJECT_TYPE_NE_BOARD_PORT");
        attrNameObjTypeNameMap.put("W32BRD_ATTR_OSC_DEGTH", "ID_OBJECT_TYPE_NE_BOARD_PORT_PATH");
        attrNameObjTypeNameMap.put("W32BRD_ATTR_OSC_MONTIME", "ID_OBJECT_TYPE_NE_BOARD_PORT_PATH");
        attrNameObjTypeNameMap.put("W32PORT_ATTR_LSTATE", "ID_OBJECT_TYPE_NE_BOARD_PORT_PATH");

        attrNameObjTypeNameMap.put("W32BRD_ATTR_OSC_DCNEN", "ID_OBJECT_TYPE_NE_BOARD");
        attrNameObjTypeNameMap.put("W32PORT_ATTR_BAD_DETECT", "ID_OBJECT_TYPE_NE_BOARD");
        // This name and the next have an owning type but no entry in either name-to-ID map, so a
        // chained lookup of their ID returns null.
        attrNameObjTypeNameMap.put("W32PORT_ATTR_SYNCLOCKMODE", "ID_OBJECT_TYPE_NE_BOARD_PORT");
        attrNameObjTypeNameMap.put("W32PORT_ATTR_SYNCLOCKENABLE", "ID_OBJECT_TYPE_NE_BOARD_PORT");
        attrNameObjTypeNameMap.put("W32PORT_ATTR_INFIBERPOW", "ID_OBJECT_TYPE_NE_BOARD_PORT_PATH");
        attrNameObjTypeNameMap.put("W32PORT_ATTR_DCMVALUE_SND1", "ID_OBJECT_TYPE_NE_BOARD_PORT_PATH");
        attrNameObjTypeNameMap.put("W32PORT_ATTR_DCMVALUE_SND2", "ID_OBJECT_TYPE_NE_BOARD_PORT_PATH");
        attrNameObjTypeNameMap.put("W32PORT_ATTR_DCMVALUE_SND3", "ID_OBJECT_TYPE_NE_BOARD_PORT_PATH");
        attrNameObjTypeNameMap.put("W32PORT_ATTR_DCMVALUE_SND4", "ID_OBJECT_TYPE_NE_BOARD_PORT_PATH");
        attrNameObjTypeNameMap.put("W32PORT_ATTR_DCMVALUE_RCV1", "ID_OBJECT_TYPE_NE_BOARD_PORT_PATH");
        attrNameObjTypeNameMap.put("W32PORT_ATTR_DCMVALUE_RCV2", "ID_OBJECT_TYPE_NE_BOARD_PORT_PATH");
        attrNameObjTypeNameMap.put("W32PORT_ATTR_DCMVALUE_RCV3", "ID_OBJECT_TYPE_NE_BOARD_PORT_PATH");
        attrNameObjTypeNameMap.put("W32PORT_ATTR_DCMVALUE_RCV4", "ID_OBJECT_TYPE_NE_BOARD_PORT_PATH");
        // Replaces the earlier entry for the same key, so this is the type the map keeps for
        // "W32WAVE_ATTR_MONWAVELEN".
        attrNameObjTypeNameMap.put("W32WAVE_ATTR_MONWAVELEN", "ID_OBJECT_TYPE_NE_BOARD_PORT_PATH");
        attrNameObjTypeNameMap.put("W32PORT_ATTR_PAUSEENABLE", "ID_OBJECT_TYPE_NE_BOARD_PORT_PATH");
        attrNameObjTypeNameMap.put("W32PORT_ATTR_MAXPKGSIZE", "ID_OBJECT_TYPE_NE_BOARD_PORT_PATH");
        attrNameObjTypeNameMap.put("W32PORT_ATTR_ETHWORKMODE", "ID_OBJECT_TYPE_NE_BOARD_PORT_PATH");
        // The three existence attributes each map to the type that maps back to them in
        // omnipotentMap, keeping the round trip consistent.
        attrNameObjTypeNameMap.put("DWDM_CP_EXIST_SFC_ATTR", "ID_OBJECT_TYPE_NE_BOARD");
        attrNameObjTypeNameMap.put("DWDM_PORT_EXIST_SFC_ATTR", "ID_OBJECT_TYPE_NE_BOARD_PORT");
        attrNameObjTypeNameMap.put("DWDM_PATH_EXIST_SFC_ATTR", "ID_OBJECT_TYPE_NE_BOARD_PORT_PATH");

        attrNameObjTypeNameMap.put("W32PORT_ATTR_CFG_MIDFREQ", "ID_OBJECT_TYPE_NE_BOARD_PORT_PATH");
        attrNameObjTypeNameMap.put("W32PORT_ATTR_CFG_FREQWIDTH", "ID_OBJECT_TYPE_NE_BOARD_PORT_PATH");


        attrNameObjTypeNameMap.put("W32PORT_ATTR_GRIDLESS_CNTRFREQ", "ID_OBJECT_TYPE_NE_BOARD_PORT");
        // No name-to-ID entry exists for this name, so it resolves to a type but not to an
        // attribute ID.
        attrNameObjTypeNameMap.put("W32PORT_ATTR_GRIDLESS_DIFATTENUATION", "ID_OBJECT_TYPE_NE_BOARD_PORT_PATH");
    }

    /**
     * 返回合法数据集合
     *
     * @return Set
     */
    public static Set<String> getKeySets() {
        // Read from TEGnlAttrMgr during class initialization, before and independent of the
        // integrated-status check, so it is available even when the other maps stay empty.
        return keySets;
    }

    /**
     * 根据网元类型不同返回相应的属性名与属性ID映射表
     *
     * @param netype 网元类型
     * @return Map<String, Integer>
     */
    public static Map<String, Integer> getAttrNameIDMap(int netype) {
        // 67 为1800系列网元类型
        if (netype != 67) {
            // Every value other than 67, including 0 and negatives, selects the generic map; the
            // choice is a plain equality test with no validation of the type.
            return attrNameIDMap;
        } else {
            // Only type 67 gets the table that has "W32PORT_ATTR_WAVELENTYPE" and
            // "W32BRD_ATTR_WDMTYPE" but lacks "W32PORT_ATTR_GRIDLESS_CNTRFREQ".
            return attrNameIDMap_1800;
        }
    }

    /**
     * 获取属性ID与属性名映射表
     *
     * @return TIntObjectHashMap<Set < String>>
     */
    public static TIntObjectHashMap<Set<String>> getAttrIDNameMap() {
        // Returns the shared map itself; a caller that modifies it changes the table for every
        // other caller. Trove's get returns null for an ID with no entry.
        return attrIDNameMap;
    }

    /**
     * 获取类型名和类型ID映射表
     *
     * @return Map<String, Integer>
     */
    public static Map<String, Integer> getObjTypeNameIDMap() {
        // Returns the live static map, empty when the class was initialized outside integrated
        // status.
        return objTypeNameIDMap;
    }

    /**
     * 获取属性名和类型映射表
     *
     * @return Map<String, String>
     */
    public static Map<String, String> getAttrNameObjTypeNameMap() {
        // Returns the live static map; values are keys of getObjTypeNameIDMap, so a missing key at
        // either step yields null.
        return attrNameObjTypeNameMap;
    }

    /**
     * 返回全能属性获取方式
     *
     * @param key 属性名
     * @return String
     */
    public static String getOmnipotentAttr(String key) {
        // Returns null for any type name other than the three board, port and path names, for a
        // null key, and for every key when the tables were not filled.
        return omnipotentMap.get(key);
    }
}
