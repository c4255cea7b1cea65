/*
 * Builds static lookup tables, once when the class loads, for WDM attributes. They map attribute
 * names to numeric attribute IDs and back, attribute names to the object-type name they belong to,
 * object-type names to object-type IDs, and three object-type names to an existence attribute. The
 * static block fills the tables only when TESysManagerBean reports integrated status; otherwise
 * they stay empty, and lookups return null or empty results. The tables chain:
 * attrNameObjTypeNameMap turns an attribute name into a type name, objTypeNameIDMap turns that
 * into a number, and attrNameIDMap and attrIDNameMap convert between names and IDs.
 * getAttrNameIDMap picks the general name-to-ID table or a larger one for the NE types that
 * isOSN1800 accepts, and every getter returns the table field itself.
 */
package com.huawei.nglct.nemgr.ngwdm.wdminterface;

import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.trans.gnlcfg.service.TEGnlAttrMgr;

import gnu.trove.map.hash.TIntObjectHashMap;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Has only static state and static methods. The private constructor below stops instances from
 * being made, so every caller reads the same tables.
 */
public final class TEWDMInfStaticData
{
    /**
     * These six object-type IDs use the same names and values that initObjTypeNameIDMap puts into
     * objTypeNameIDMap. If one is edited without the other, code that uses the constant and code
     * that looks up the name get different numbers.
     */
    public static final int ID_OBJECT_TYPE_NE_BOARD_PORT_ODU2 = 0xF048;
    
    public static final int ID_OBJECT_TYPE_NE_BOARD_PORT_PATH = 0xF045;
    
    public static final int ID_OBJECT_TYPE_NE_BOARD_PORT = 0xF003;
    
    public static final int ID_OBJECT_TYPE_NE_BOARD = 0xF002;
    
    public static final int ID_OBJECT_TYPE_NE = 0xF001;
    
    public static final int ID_OBJECT_TYPE_NE_BOARD_PORT_MONWAVELEN = 0xF041;
    
    /**
     * Unlike the maps below, this is fetched while the class loads whether or not the integrated
     * check passes. So TEGnlAttrMgr.getInstance() runs every time this class loads, and its
     * attribute map must exist by then. Because field initializers run in source order, this call
     * happens before any of the maps below are created.
     */
    private static Set<String> keySets = TEGnlAttrMgr.getInstance().getM_attrListForSaveDB().keySet();
    
    public static final String FIRST_PATH = "1";
    
    /**
     * Name-to-ID table for NE types that isOSN1800 rejects. Several names share one ID, so
     * swapping keys and values can't invert it. For example, W32PORT_ATTR_AUTOSHUT and
     * W32PORT_ATTR_AUTOSHUT_SDH both give 0x42014. attrIDNameMap keeps the inverse as sets of
     * names. A name that isn't listed gives null.
     */
    private static Map<String, Integer> attrNameIDMap = new HashMap<String, Integer>();
    
    /**
     * Copy of attrNameIDMap made at the end of initAttrNameIDMapSub2, plus four names put only
     * here. It is a separate HashMap, so an entry added to either map after the copy does not
     * appear in the other.
     */
    private static Map<String, Integer> attrNameIDMap_1800 = new HashMap<String, Integer>();
    
    /**
     * Reverse table from attribute ID to every name listed for that ID. Trove's int-keyed map
     * stores the key as a primitive int without boxing. For an ID with no entry, get returns null,
     * not an empty set, so callers see null both for unknown IDs and when the integrated check
     * failed.
     */
    private static TIntObjectHashMap<Set<String>> attrIDNameMap = new TIntObjectHashMap<Set<String>>();
    
    /**
     * Object-type name to numeric object type. It is filled from the same values as the
     * ID_OBJECT_TYPE_* constants above, so the name and the constant give the same number.
     */
    private static Map<String, Integer> objTypeNameIDMap = new HashMap<String, Integer>();
    
    /**
     * Attribute name to object-type name. Each value is a key of objTypeNameIDMap, so an
     * attribute's numeric object type takes two lookups. This table also lists names that have no
     * ID in attrNameIDMap.
     */
    private static Map<String, String> attrNameObjTypeNameMap = new HashMap<String, String>();
    
    /**
     * Maps an object-type name to the name of that type's existence attribute. The attribute name
     * can then be resolved through attrNameIDMap.
     */
    private static HashMap<String, String> omnipotentMap = new HashMap<String, String>();
    
    /**
     * Four of the six NE type values that isOSN1800 accepts; the other two, 0x43 and 0x88, are
     * written inline in that method.
     */
    public static final int OSN1800V = 0x79;
    
    public static final int OSN1832X16 = 0x7A;
    
    public static final int OSN1800IIUE = 0x99;
    
    public static final int OSN1832x8UE = 0x9e;
    
    /**
     * Runs once, under the JVM's class-initialization lock, so each table is fully built before
     * any thread can call a getter. When isIntegratedStatus() is false, no init method runs and
     * every map keeps the empty instance created by its field initializer.
     */
    static
    {
        // 集成模式下再初始化这些map
        if (TESysManagerBean.getInstance().isIntegratedStatus())
        {
            // None of the five init methods reads another's table, so their order does not matter.
            // What does matter is that the map fields are declared above this block. Static
            // initializers run in source order, so a block moved above those declarations would
            // find the fields still null and fail.
            initAttrNameIDMap();
            initAttrIDNameMap();
            initObjTypeNameIDMap();
            initAttrNameObjTypeNameMap();
            initomnipotentMap();
        }
    }
    
    /**
     * Empty private constructor; the class is only used through its static members.
     */
    private TEWDMInfStaticData()
    {
        
    }
    
    /**
     * Each key is an object-type name from objTypeNameIDMap, and each value is an attribute name
     * that attrNameIDMap maps to an ID. For example, ID_OBJECT_TYPE_NE_BOARD gives
     * DWDM_CP_EXIST_SFC_ATTR, which gives 0x41014. Only three types are listed, so for
     * ID_OBJECT_TYPE_NE, ..._ODU2 or ..._MONWAVELEN getOmnipotentAttr returns null.
     */
    private static void initomnipotentMap()
    {
        omnipotentMap.put("ID_OBJECT_TYPE_NE_BOARD", "DWDM_CP_EXIST_SFC_ATTR");
        omnipotentMap.put("ID_OBJECT_TYPE_NE_BOARD_PORT", "DWDM_PORT_EXIST_SFC_ATTR");
        omnipotentMap.put("ID_OBJECT_TYPE_NE_BOARD_PORT_PATH", "DWDM_PATH_EXIST_SFC_ATTR");
    }
    
    /**
     * The entries are split across two methods. Sub2 must run second because it ends by copying
     * the finished attrNameIDMap into attrNameIDMap_1800; an entry put into attrNameIDMap after
     * that copy would not reach the copy.
     */
    private static void initAttrNameIDMap()
    {
        initAttrNameIDMapSub1();
        initAttrNameIDMapSub2();
    }
    
    private static void initAttrNameIDMapSub1()
    {
        attrNameIDMap.put("W32BRD_ATTR_CFGUPDOWNWAVE", 0x4100F);
        attrNameIDMap.put("W32BRD_ATTR_UPDOWNWAVE", 0x42850);
        attrNameIDMap.put("W32PORT_ATTR_COMPENSATION_POWER", 0xA7D924);
        
        // W32BRD_ATTR_UPDOWNWDMTYPE shares 0x4101F with W32BRD_ATTR_CFGWDMTYPE a few lines down.
        // That is why initAttrIDNameMap lists both names, plus the one used only by
        // attrNameIDMap_1800, under 0x4101F.
        attrNameIDMap.put("W32BRD_ATTR_CFGUPDOWNWDMTYPE", 0x42856);
        attrNameIDMap.put("W32BRD_ATTR_UPDOWNWDMTYPE", 0x4101F);
        
        attrNameIDMap.put("W32BRD_ATTR_CFGWORKBAND", 0x42015);
        attrNameIDMap.put("W32BRD_ATTR_CFGWORKBANDODD", 0x4201A);
        
        attrNameIDMap.put("W32PORT_ATTR_CFGWAVELENTYPE", 0x42002);
        
        attrNameIDMap.put("W32BRD_ATTR_CFGWDMTYPE", 0x4101F);
        attrNameIDMap.put("W32PORT_ATTR_LOCKPOWER", 0x4208B);
        attrNameIDMap.put("W32BRD_ATTR_AUTOADAPT_ENABLE_STATUS", 0x98968F);
        
        // Both service-type names resolve to 0x424AE, and the reverse set for 0x424AE holds both.
        // An ID lookup cannot tell which of the two names was used.
        attrNameIDMap.put("W32PORT_ATTR_ST_SERVICETYPE", 0x424AE); // SDH服务类型
        attrNameIDMap.put("W32PORT_ATTR_ST_SERVICETYPE_2", 0x424AE);
        attrNameIDMap.put("W32BRD_ATTR_CAPACITY", 0x4278E);
        attrNameIDMap.put("W32PORT_ATTR_ST_SERVICEMODE", 0x424AF);
        attrNameIDMap.put("W32PORT_ATTR_LINE_CAPACITY", 0x424CF);
        attrNameIDMap.put("W32PORT_ATTR_FECTYPE", 0x42793); // 前向纠错类型
        attrNameIDMap.put("W32PORT_ATTR_FECENABLE", 0x42028); // 前向纠错使能
        attrNameIDMap.put("W32PORT_ATTR_OTN_ODUTSMODE", 0x42824); // ODU TS配置
        
        // 给定额定功率
        attrNameIDMap.put("W32PORT_ATTR_RATEDPOWER", 0x4282E);
        // 标准增益
        attrNameIDMap.put("W32PORT_ATTR_STDGAIN", 0x4205C);
        // 设定衰减
        attrNameIDMap.put("W32PORT_ATTR_ATTENUATION", 0x42007);
        attrNameIDMap.put("W32PORT_ATTR_GRIDLESS_CNTRFREQ", 0x989E68);
        attrNameIDMap.put("W32PORT_ATTR_CENTERWAVE_CNTRFREQ", 0x989EB9);
        
        // 同一个参数的不同类型有几个对应的地址
        attrNameIDMap.put("W32PORT_ATTR_DCMVALUE1", 0x42832);
        attrNameIDMap.put("W32PORT_ATTR_DCMVALUE", 0x42834);
        attrNameIDMap.put("W32PORT_ATTR_PMDCOEF", 0x42833);
        
        // 光纤色散补偿
        attrNameIDMap.put("W32PORT_ATTR_DISPCOEF", 0x42837);
        // Same ID as W32PORT_ATTR_DISPCOEF above, so a lookup by 0x42837 returns both names in one
        // set.
        attrNameIDMap.put("W32PORT_ATTR_DISPCOEF_EX", 0x42837);
        
        // 光纤类型
        attrNameIDMap.put("W32PORT_ATTR_FIBERTYPE", 0x4283B);
        attrNameIDMap.put("W32PORT_ATTR_FIBERLENGTH", 0x42873);
        attrNameIDMap.put("W32PORT_ATTR_ODUK_XCTYPE", 0x4283A);
        attrNameIDMap.put("W32PORT_ATTR_PATHUSE", 0x4200D);
        
        // 端口映射
        attrNameIDMap.put("W32BRD_ATTR_PORTMAPPING", 0x989A73);
        // 给定目标功率
        attrNameIDMap.put("W32PORT_ATTR_GOALPOWER", 0x42854);
        // 端口业务模式
        attrNameIDMap.put("W32PORT_ATTR_PORTSVCMODE", 0x42855);
        // 插入码
        attrNameIDMap.put("W32PORT_ATTR_INSERTCODE", 0x4285D);
        // 接收波长类型
        attrNameIDMap.put("W32PORT_ATTR_RECWAVETYPE", 0x42835);
        // 接收中心波长
        attrNameIDMap.put("W32PORT_ATTR_RECWAVELEN", 0x42836);
        
        attrNameIDMap.put("W32PORT_ATTR_OTN_OHTRANS", 0x4285E);
        // 前向纠错增强等级
        attrNameIDMap.put("W32PORT_ATTR_AFEC_GRADE", 0x4285F);
        // 容限
        attrNameIDMap.put("W32PORT_ATTR_TOLERANCE", 0x42860);
        // 主备用OSC合波升降波长类型
        attrNameIDMap.put("W32BRD_ATTR_CFGUPDOWNWDMTYPE", 0x42856);
        // OSC FEC 历史性能天数
        attrNameIDMap.put("W32BRD_ATTR_OSC_FECTH", 0x42857);
        // 光功率下降时延
        attrNameIDMap.put("W32PORT_ATTR_ALS_DELAY", 0x42861);
        // 光功率下降时延步长
        attrNameIDMap.put("W32PORT_ATTR_ALS_DELAY_STEP", 0xA7D910);
        // 光功率下降后恢复关光时延
        attrNameIDMap.put("W32PORT_ATTR_ALS_OPEN_DELAY", 0x42862);
        // 端口启用通道状态
        attrNameIDMap.put("W32PORT_ATTR_PORTBLOCKSTATE", 0x42863);
        // 回切抑制时间
        attrNameIDMap.put("W32PORT_ATTR_MAINBACKINIT", 0x42858);
        // 主备切换阀值
        attrNameIDMap.put("W32PORT_ATTR_MAINBACKTH", 0x42859);
        // 使能
        attrNameIDMap.put("W32PORT_ATTR_MACPORTEN", 0x4285A);
        
        // 监控波长对应的业务类型
        attrNameIDMap.put("W32WAVE_ATTR_MONWAVELEN", 0x4284F);
        
        // 监控波长
        attrNameIDMap.put("W32WAVE_ATTR_CENTERFRE", 0xA7D916);
        attrNameIDMap.put("W32WAVE_ATTR_OSNRTHRVALUE", 0xA7D917);
    }
    
    /**
     * Continues the name-to-ID entries and then builds attrNameIDMap_1800. Because put replaces a
     * key's value, a name put here with a different ID than in Sub1 would end up with this
     * method's ID.
     */
    private static void initAttrNameIDMapSub2()
    {
        // 监控波长
        attrNameIDMap.put("W32WAVE_ATTR_CENTERFRE", 0xA7D916);
        attrNameIDMap.put("W32WAVE_ATTR_OSNRTHRVALUE", 0xA7D917);
        attrNameIDMap.put("W32PORT_ATTR_MUTLOSSIN", 0x4201B);
        
        attrNameIDMap.put("W32PORT_ATTR_AUTOSHUT", 0x42014);
        // The SDH variant shares 0x42014 with W32PORT_ATTR_AUTOSHUT, while the path variant has
        // its own ID. attrNameObjTypeNameMap also puts the first two at port level and the path
        // variant at path level.
        attrNameIDMap.put("W32PORT_ATTR_AUTOSHUT_SDH", 0x42014);
        attrNameIDMap.put("W32PORT_ATTR_AUTOSHUT_PATH", 0xA7D8EB);
        
        attrNameIDMap.put("W32PORT_ATTR_MAXWAVENUM", 0x42864);
        attrNameIDMap.put("W32PORT_ATTR_ALSCONDITION", 0x42865);
        
        attrNameIDMap.put("W32BRD_ATTR_LPTENABLE", 0x989A75);
        // Like the AUTOSHUT pair, the board-level and path-level enable have separate IDs and
        // separate object types in attrNameObjTypeNameMap.
        attrNameIDMap.put("W32BRD_ATTR_LPTENABLE_PATH", 0xA7D8EC);
        attrNameIDMap.put("W32BRD_ATTR_OSC_DEGTH", 0x4285B);
        attrNameIDMap.put("W32BRD_ATTR_OSC_MONTIME", 0x4285C);
        
        attrNameIDMap.put("W32PORT_ATTR_LSTATE", 0x42039);
        
        attrNameIDMap.put("W32BRD_ATTR_OSC_DCNEN", 0x42853);
        attrNameIDMap.put("W32PORT_ATTR_BAD_DETECT", 0x42851);
        
        // 同一个参数的不同类型有几个对应的地址
        attrNameIDMap.put("W32PORT_ATTR_DCMVALUE_SND1", 0x42868);
        attrNameIDMap.put("W32PORT_ATTR_DCMVALUE_SND2", 0x42869);
        attrNameIDMap.put("W32PORT_ATTR_DCMVALUE_SND3", 0x4286A);
        attrNameIDMap.put("W32PORT_ATTR_DCMVALUE_SND4", 0x4286B);
        attrNameIDMap.put("W32PORT_ATTR_DCMVALUE_RCV1", 0x4286C);
        attrNameIDMap.put("W32PORT_ATTR_DCMVALUE_RCV2", 0x4286D);
        attrNameIDMap.put("W32PORT_ATTR_DCMVALUE_RCV3", 0x4286E);
        attrNameIDMap.put("W32PORT_ATTR_DCMVALUE_RCV4", 0x4286F);
        
        // 监控波长对应的业务类型
        attrNameIDMap.put("W32WAVE_ATTR_MONWAVELEN", 0x4284F);
        
        // 光纤光功率
        attrNameIDMap.put("W32PORT_ATTR_INFIBERPOW", 0x42871);
        
        // 以太网工作模式
        attrNameIDMap.put("W32PORT_ATTR_ETHWORKMODE", 0x989691);
        
        // 以太网最大包
        attrNameIDMap.put("W32PORT_ATTR_MAXPKGSIZE", 0x42040);
        
        // 以太网流控
        attrNameIDMap.put("W32PORT_ATTR_PAUSEENABLE", 0x42017);
        
        // These three existence attributes are the values of omnipotentMap, so getOmnipotentAttr
        // followed by a lookup here turns an object-type name into one of these three IDs.
        attrNameIDMap.put("DWDM_CP_EXIST_SFC_ATTR", 0x41014);
        attrNameIDMap.put("DWDM_PORT_EXIST_SFC_ATTR", 0x42840);
        attrNameIDMap.put("DWDM_PATH_EXIST_SFC_ATTR", 0x42841);
        
        // BWS
        attrNameIDMap.put("W32PORT_ATTR_CFG_MIDFREQ", 0x43006);
        attrNameIDMap.put("W32PORT_ATTR_CFG_FREQWIDTH", 0x43007);
        // W32PORT_ATTR_MIDFREQ and W32PORT_ATTR_CFG_MIDFREQ give the same ID, 0x43006, as do the
        // two FREQWIDTH names with 0x43007. The reverse sets for 0x43006 and 0x43007 list only the
        // CFG names, so an ID lookup returns the CFG name.
        attrNameIDMap.put("W32PORT_ATTR_MIDFREQ", 0x43006);
        attrNameIDMap.put("W32PORT_ATTR_FREQWIDTH", 0x43007);
        attrNameIDMap.put("W32PORT_ATTR_GRIDLESS_ATTENUATION", 0x42931);
        
        attrNameIDMap.put("W32PORT_ATTR_PORT_STATE_STATUS", 0x4284D);
        attrNameIDMap.put("W32PORT_ATTR_RECMIDFREQ", 0x43008);
        attrNameIDMap.put("W32PORT_ATTR_RECFREQWIDTH", 0x43009);
        attrNameIDMap.put("W32PORT_ATTR_MODULEMODE", 0x437E2); // 可插拔模块工作模式
        
        attrNameIDMap.put("W32PORT_ATTR_OTN_SPEEDMODE", 0x98B9E6);
        attrNameIDMap.put("W32BD_ATTR_WORKSLICE_WIDTH", 0x98B9E4);
        
        attrNameIDMap.put("W32PORT_ATTR_LOOPBACK", 0x42012);
        attrNameIDMap.put("W32PORT_ATTR_PATHLOOPBACK", 0x98A242);
        
        attrNameIDMap.put("W32PORT_ATTR_PAYLOAD_ACTIVE", 0x98B9E5);
        attrNameIDMap.put("W32PORT_ATTR_FLEX_SLICE", 0x4300D);
        attrNameIDMap.put("W32PORT_ATTR_OAWORKMODE", 0x98A23D);
        attrNameIDMap.put("W32PORT_ATTR_OAWORKVALUE", 0x98A23E);
        
        attrNameIDMap.put("W32PORT_ATTR_OTNPAYLOADTYPE_AUTOADAPT", 0xA7D8E4);
        attrNameIDMap.put("W32PORT_ATTR_CLIENTFAULT_INSERT", 0xA7D8E5);
        attrNameIDMap.put("W32PORT_ATTR_CFGPOWERMODE", 0xA7D904);
        attrNameIDMap.put("W32PORT_ATTR_SOP_MODE", 0xA7D922);
        attrNameIDMap.put("W32PORT_ATTR_HITLESS_SWITCH", 0xA7D949);
        attrNameIDMap.put("W32PORT_ATTR_BOARD_AUTOADAPT", 0xA7D93E);
        attrNameIDMap.put("W32PORT_ATTR_THROUGH_PORT", 0xA7D93F);
        attrNameIDMap.put("W32PORT_ATTR_THROUGH_MODE", 0xA7D940);
        attrNameIDMap.put("W32PORT_ATTR_TRANS_DISTANCE_GRADE", 0xA7D947);
        attrNameIDMap.put("W32PORT_ATTR_FAST_ALSENABLE", 0xA7D94A);
        attrNameIDMap.put("W32PORT_ATTR_TIMESLOTMODE", 0xA7D921);
        
        attrNameIDMap.put("W32PORT_ATTR_OAWORKMODE", 0x98A23D);
        attrNameIDMap.put("W32PORT_ATTR_OAWORKVALUE", 0x98A23E);
        
        attrNameIDMap.put("W32PORT_ATTR_ASONDELAYTIME", 0x98AA74);
        
        // The copy is taken here, after every attrNameIDMap entry in both Sub methods. An entry
        // added to attrNameIDMap after this line would be missing for the NE types that
        // getAttrNameIDMap routes to this copy.
        attrNameIDMap_1800.putAll(attrNameIDMap);
        
        // OSN1800 单独配置参数
        attrNameIDMap_1800.put("W32PORT_ATTR_WAVELENTYPE", 0x42002);
        attrNameIDMap_1800.put("W32BRD_ATTR_WDMTYPE", 0x4101F);
        attrNameIDMap_1800.put("W32BRD_ATTR_FACTWORKBAND", 0x42015);
        attrNameIDMap_1800.put("W32BRD_ATTR_FACTWORKBANDODD", 0x4201A);
    }
    
    /**
     * Fills the reverse table by hand, one set per ID. Its contents are not derived from
     * attrNameIDMap, so adding a forward entry does not make the name reachable by ID unless a set
     * is added here too. An ID put twice keeps the set from its last put.
     */
    private static void initAttrIDNameMap()
    {
        // A new set is created before each put. Reusing the previous set would make several IDs
        // share one set, and each later add would show up under all of them.
        Set<String> attrNameSet = new HashSet<String>();

        attrNameSet.add("W32BRD_ATTR_UPDOWNWAVE");
        attrIDNameMap.put(0x42850, attrNameSet);
        
        attrNameSet = new HashSet<String>();
        attrNameSet.add("W32BRD_ATTR_CFGUPDOWNWAVE");
        attrNameSet.add("W32BRD_ATTR_UPDOWNWAVE");
        attrIDNameMap.put(0x4100F, attrNameSet);
        
        attrNameSet = new HashSet<String>();
        attrNameSet.add("W32BRD_ATTR_CFGWDMTYPE");
        attrNameSet.add("W32BRD_ATTR_UPDOWNWDMTYPE");
        attrNameSet.add("W32BRD_ATTR_WDMTYPE");
        // W32BRD_ATTR_WDMTYPE has a forward ID only in attrNameIDMap_1800, but this reverse set
        // lists it for every NE type. A lookup of 0x4101F returns three names.
        attrIDNameMap.put(0x4101F, attrNameSet);
        
        attrNameSet = new HashSet<String>();
        attrNameSet.add("W32BRD_ATTR_CFGWORKBAND");
        attrNameSet.add("W32BRD_ATTR_FACTWORKBAND");
        // Pairs the configured and actual work-band names under one ID. The ODD pair below does
        // the same for 0x4201A, matching the extra entries attrNameIDMap_1800 receives.
        attrIDNameMap.put(0x42015, attrNameSet);
        
        attrNameSet = new HashSet<String>();
        attrNameSet.add("W32PORT_ATTR_LOCKPOWER");
        attrIDNameMap.put(0x4208B, attrNameSet);
        
        attrNameSet = new HashSet<String>();
        attrNameSet.add("W32BRD_ATTR_AUTOADAPT_ENABLE_STATUS");
        attrIDNameMap.put(0x98968F, attrNameSet);
        
        attrNameSet = new HashSet<String>();
        attrNameSet.add("W32BRD_ATTR_CFGWORKBANDODD");
        attrNameSet.add("W32BRD_ATTR_FACTWORKBANDODD");
        attrIDNameMap.put(0x4201A, attrNameSet);
        
        attrNameSet = new HashSet<String>();
        attrNameSet.add("W32PORT_ATTR_CFGWAVELENTYPE");
        attrNameSet.add("W32PORT_ATTR_WAVELENTYPE");
        // Holds both wavelength-type names. Only W32PORT_ATTR_CFGWAVELENTYPE is in the general
        // forward map, while W32PORT_ATTR_WAVELENTYPE is in attrNameIDMap_1800.
        attrIDNameMap.put(0x42002, attrNameSet);
        
        attrNameSet = new HashSet<String>();
        attrNameSet.add("W32PORT_ATTR_ST_SERVICETYPE"); // SDH服务类型
        attrNameSet.add("W32PORT_ATTR_ST_SERVICETYPE_2");
        attrIDNameMap.put(0x424AE, attrNameSet);
        
        attrNameSet = new HashSet<String>();
        attrNameSet.add("W32BRD_ATTR_CAPACITY"); // ODUk值，唯一标识一条VCTRUNK
        attrIDNameMap.put(0x4278E, attrNameSet);
        
        attrNameSet = new HashSet<String>();
        attrNameSet.add("W32PORT_ATTR_ST_SERVICEMODE"); // TRUNK模式
        attrIDNameMap.put(0x424AF, attrNameSet);
        
        attrNameSet = new HashSet<String>();
        attrNameSet.add("W32PORT_ATTR_LINE_CAPACITY"); // 线路速率，ODUk值
        attrIDNameMap.put(0x424CF, attrNameSet);
        
        attrNameSet = new HashSet<String>();
        attrNameSet.add("W32PORT_ATTR_FECTYPE"); // 前向纠错类型
        attrIDNameMap.put(0x42793, attrNameSet);
        
        attrNameSet = new HashSet<String>();
        attrNameSet.add("W32PORT_ATTR_FECENABLE"); // 前向纠错使能
        attrIDNameMap.put(0x42028, attrNameSet);
        
        attrNameSet = new HashSet<String>();
        attrNameSet.add("W32PORT_ATTR_OTN_ODUTSMODE"); // ODU TS配置
        attrIDNameMap.put(0x42824, attrNameSet);
        
        // 给定额定功率
        attrNameSet = new HashSet<String>();
        attrNameSet.add("W32PORT_ATTR_RATEDPOWER");
        attrIDNameMap.put(0x4282E, attrNameSet);
        
        // 标准增益
        attrNameSet = new HashSet<String>();
        attrNameSet.add("W32PORT_ATTR_STDGAIN");
        attrIDNameMap.put(0x4205C, attrNameSet);
        
        // 设定衰减
        attrNameSet = new HashSet<String>();
        attrNameSet.add("W32PORT_ATTR_ATTENUATION");
        attrIDNameMap.put(0x42007, attrNameSet);
        attrNameSet = new HashSet<String>();
        attrNameSet.add("W32PORT_ATTR_GRIDLESS_CNTRFREQ");
        attrIDNameMap.put(0x989E68, attrNameSet);
        attrNameSet = new HashSet<String>();
        attrNameSet.add("W32PORT_ATTR_CENTERWAVE_CNTRFREQ");
        attrIDNameMap.put(0x989EB9, attrNameSet);
        
        // 同一个参数的不同类型有几个对应的地址
        attrNameSet = new HashSet<String>();
        attrNameSet.add("W32PORT_ATTR_DCMVALUE1");
        attrIDNameMap.put(0x42832, attrNameSet);

        attrNameSet = new HashSet<String>();
        attrNameSet.add("W32PORT_ATTR_DCMVALUE");
        attrIDNameMap.put(0x42834, attrNameSet);
        attrNameSet = new HashSet<String>();
        attrNameSet.add("W32PORT_ATTR_PMDCOEF");
        attrIDNameMap.put(0x42833, attrNameSet);

        // 光纤色散补偿
        attrNameSet = new HashSet<String>();
        attrNameSet.add("W32PORT_ATTR_DISPCOEF");
        attrNameSet.add("W32PORT_ATTR_DISPCOEF_EX");
        // Two names under one ID, matching the forward entries that both give 0x42837.
        attrIDNameMap.put(0x42837, attrNameSet);

        // 光纤类型
        attrNameSet = new HashSet<String>();
        attrNameSet.add("W32PORT_ATTR_FIBERTYPE");
        attrIDNameMap.put(0x4283B, attrNameSet);

        attrNameSet = new HashSet<String>();
        attrNameSet.add("W32PORT_ATTR_FIBERLENGTH");
        attrIDNameMap.put(0x42873, attrNameSet);

        attrNameSet = new HashSet<String>();
        attrNameSet.add("W32PORT_ATTR_ODUK_XCTYPE");
        attrIDNameMap.put(0x4283A, attrNameSet);

        // PATH级
        attrNameSet = new HashSet<String>();
        attrNameSet.add("W32PORT_ATTR_PATHUSE");
        attrIDNameMap.put(0x4200D, attrNameSet);
        
        // 端口映射
        attrNameSet = new HashSet<String>();
        attrNameSet.add("W32BRD_ATTR_PORTMAPPING");
        attrIDNameMap.put(0x989A73, attrNameSet);
        
        // 给定目标功率
        attrNameSet = new HashSet<String>();
        attrNameSet.add("W32PORT_ATTR_GOALPOWER");
        attrIDNameMap.put(0x42854, attrNameSet);
        
        // 端口业务模式
        attrNameSet = new HashSet<String>();
        attrNameSet.add("W32PORT_ATTR_PORTSVCMODE");
        attrIDNameMap.put(0x42855, attrNameSet);

        // 插入码
        attrNameSet = new HashSet<String>();
        attrNameSet.add("W32PORT_ATTR_INSERTCODE");
        attrIDNameMap.put(0x4285D, attrNameSet);
        
        // 接收波长类型
        attrNameSet = new HashSet<String>();
        attrNameSet.add("W32PORT_ATTR_RECWAVETYPE");
        attrIDNameMap.put(0x42835, attrNameSet);
        
        attrNameSet = new HashSet<String>();
        attrNameSet.add("W32PORT_ATTR_RECWAVELEN");
        attrIDNameMap.put(0x42836, attrNameSet);
        
        attrNameSet = new HashSet<String>();
        attrNameSet.add("W32PORT_ATTR_OTN_OHTRANS");
        attrIDNameMap.put(0x4285E, attrNameSet);
        
        // 前向纠错增强等级
        attrNameSet = new HashSet<String>();
        attrNameSet.add("W32PORT_ATTR_AFEC_GRADE");
        attrIDNameMap.put(0x4285F, attrNameSet);
        
        // 容限
        attrNameSet = new HashSet<String>();
        attrNameSet.add("W32PORT_ATTR_TOLERANCE");
        attrIDNameMap.put(0x42860, attrNameSet);
        
        // 主备用OSC合波升降波长类型
        attrNameSet = new HashSet<String>();
        attrNameSet.add("W32BRD_ATTR_CFGUPDOWNWDMTYPE");
        attrIDNameMap.put(0x42856, attrNameSet);
        
        // OSC FEC 历史性能天数
        attrNameSet = new HashSet<String>();
        attrNameSet.add("W32BRD_ATTR_OSC_FECTH");
        attrIDNameMap.put(0x42857, attrNameSet);
        
        // 光功率下降时延
        attrNameSet = new HashSet<String>();
        attrNameSet.add("W32PORT_ATTR_ALS_DELAY");
        attrIDNameMap.put(0x42861, attrNameSet);
        
        // 光功率下降时延步长
        attrNameSet = new HashSet<String>();
        attrNameSet.add("W32PORT_ATTR_ALS_DELAY_STEP");
        attrIDNameMap.put(0xA7D910, attrNameSet);
        
        // 光功率下降后恢复关光时延
        attrNameSet = new HashSet<String>();
        attrNameSet.add("W32PORT_ATTR_ALS_OPEN_DELAY");
        attrIDNameMap.put(0x42862, attrNameSet);
        
        // 端口启用通道状态
        attrNameSet = new HashSet<String>();
        attrNameSet.add("W32PORT_ATTR_PORTBLOCKSTATE");
        attrIDNameMap.put(0x42863, attrNameSet);
        
        // 回切抑制时间
        attrNameSet = new HashSet<String>();
        attrNameSet.add("W32PORT_ATTR_MAINBACKINIT");
        attrIDNameMap.put(0x42858, attrNameSet);
        
        // 主备切换阀值
        attrNameSet = new HashSet<String>();
        attrNameSet.add("W32PORT_ATTR_MAINBACKTH");
        attrIDNameMap.put(0x42859, attrNameSet);
        
        // 使能
        attrNameSet = new HashSet<String>();
        attrNameSet.add("W32PORT_ATTR_MACPORTEN");
        attrIDNameMap.put(0x4285A, attrNameSet);
        
        // 监控波长对应的业务类型
        attrNameSet = new HashSet<String>();
        attrNameSet.add("W32WAVE_ATTR_MONWAVELEN");
        attrIDNameMap.put(0x4284F, attrNameSet);

        // 监控波长
        attrNameSet = new HashSet<String>();
        attrNameSet.add("W32WAVE_ATTR_CENTERFRE");
        attrIDNameMap.put(0xA7D916, attrNameSet);
        
        attrNameSet = new HashSet<String>();
        attrNameSet.add("W32WAVE_ATTR_OSNRTHRVALUE");
        attrIDNameMap.put(0xA7D917, attrNameSet);
      
        attrNameSet = new HashSet<String>();
        attrNameSet.add("W32PORT_ATTR_MUTLOSSIN");
        attrIDNameMap.put(0x4201B, attrNameSet);
        
        attrNameSet = new HashSet<String>();
        attrNameSet.add("W32PORT_ATTR_AUTOSHUT");
        attrNameSet.add("W32PORT_ATTR_AUTOSHUT_SDH");
        // The ID-to-names direction of the shared 0x42014, so an ID lookup gives both the general
        // and the SDH name.
        attrIDNameMap.put(0x42014, attrNameSet);
        
        attrNameSet = new HashSet<String>();
        attrNameSet.add("W32PORT_ATTR_AUTOSHUT_PATH");
        attrIDNameMap.put(0xA7D8EB, attrNameSet);
        
        attrNameSet = new HashSet<String>();
        attrNameSet.add("W32PORT_ATTR_MAXWAVENUM");
        attrIDNameMap.put(0x42864, attrNameSet);
        
        attrNameSet = new HashSet<String>();
        attrNameSet.add("W32PORT_ATTR_ALSCONDITION");
        attrIDNameMap.put(0x42865, attrNameSet);

        attrNameSet = new HashSet<String>();
        attrNameSet.add("W32BRD_ATTR_LPTENABLE");
        attrIDNameMap.put(0x989A75, attrNameSet);

        attrNameSet = new HashSet<String>();
        attrNameSet.add("W32BRD_ATTR_LPTENABLE_PATH");
        attrIDNameMap.put(0xA7D8EC, attrNameSet);

        attrNameSet = new HashSet<String>();
        attrNameSet.add("W32BRD_ATTR_OSC_DEGTH");
        attrIDNameMap.put(0x4285B, attrNameSet);

        attrNameSet = new HashSet<String>();
        attrNameSet.add("W32BRD_ATTR_OSC_MONTIME");
        attrIDNameMap.put(0x4285C, attrNameSet);

        attrNameSet = new HashSet<String>();
        attrNameSet.add("W32PORT_ATTR_LSTATE");
        attrIDNameMap.put(0x42039, attrNameSet);

        attrNameSet = new HashSet<String>();
        attrNameSet.add("W32BRD_ATTR_OSC_DCNEN");
        attrIDNameMap.put(0x42853, attrNameSet);
        
        attrNameSet = new HashSet<String>();
        attrNameSet.add("W32PORT_ATTR_BAD_DETECT");
        attrIDNameMap.put(0x42851, attrNameSet);
        
        // 同一个参数的不同类型有几个对应的地址
        attrNameSet = new HashSet<String>();
        attrNameSet.add("W32PORT_ATTR_DCMVALUE_SND1");
        attrIDNameMap.put(0x42868, attrNameSet);
        
        attrNameSet = new HashSet<String>();
        attrNameSet.add("W32PORT_ATTR_DCMVALUE_SND2");
        attrIDNameMap.put(0x42869, attrNameSet);
        
        attrNameSet = new HashSet<String>();
        attrNameSet.add("W32PORT_ATTR_DCMVALUE_SND3");
        attrIDNameMap.put(0x4286A, attrNameSet);

        attrNameSet = new HashSet<String>();
        attrNameSet.add("W32PORT_ATTR_DCMVALUE_SND4");
        attrIDNameMap.put(0x4286B, attrNameSet);
        
        attrNameSet = new HashSet<String>();
        attrNameSet.add("W32PORT_ATTR_DCMVALUE_RCV1");
        attrIDNameMap.put(0x4286C, attrNameSet);
        
        attrNameSet = new HashSet<String>();
        attrNameSet.add("W32PORT_ATTR_DCMVALUE_RCV2");
        attrIDNameMap.put(0x4286D, attrNameSet);
        
        attrNameSet = new HashSet<String>();
        attrNameSet.add("W32PORT_ATTR_DCMVALUE_RCV3");
        attrIDNameMap.put(0x4286E, attrNameSet);
        
        attrNameSet = new HashSet<String>();
        attrNameSet.add("W32PORT_ATTR_DCMVALUE_RCV4");
        attrIDNameMap.put(0x4286F, attrNameSet);
        
        // 监控波长对应的业务类型
        attrNameSet = new HashSet<String>();
        // 0x4284F was already put above. Trove's put replaces the earlier set with this new set,
        // which has the same single name, so the final content is unchanged. The same holds for
        // 0xA7D916 and 0xA7D917 just below.
        attrNameSet.add("W32WAVE_ATTR_MONWAVELEN");
        attrIDNameMap.put(0x4284F, attrNameSet);
        
        // 监控波长
        attrNameSet = new HashSet<String>();
        attrNameSet.add("W32WAVE_ATTR_CENTERFRE");
        attrIDNameMap.put(0xA7D916, attrNameSet);
        
        attrNameSet = new HashSet<String>();
        attrNameSet.add("W32WAVE_ATTR_OSNRTHRVALUE");
        attrIDNameMap.put(0xA7D917, attrNameSet);
        
        // 光纤端光功率
        attrNameSet = new HashSet<String>();
        attrNameSet.add("W32PORT_ATTR_INFIBERPOW");
        attrIDNameMap.put(0x42871, attrNameSet);
        
        // 以太网工作模式
        attrNameSet = new HashSet<String>();
        attrNameSet.add("W32PORT_ATTR_ETHWORKMODE");
        attrIDNameMap.put(0x989691, attrNameSet);
        
        // 以太网最大包
        attrNameSet = new HashSet<String>();
        attrNameSet.add("W32PORT_ATTR_MAXPKGSIZE");
        attrIDNameMap.put(0x42040, attrNameSet);
        
        // 以太网流控
        attrNameSet = new HashSet<String>();
        attrNameSet.add("W32PORT_ATTR_PAUSEENABLE");
        attrIDNameMap.put(0x42017, attrNameSet);
        
        // 物理是否存在
        attrNameSet = new HashSet<String>();
        // Reverse entries for the three existence attributes that omnipotentMap names, so an ID of
        // 0x41014, 0x42840 or 0x42841 maps back to its attribute name.
        attrNameSet.add("DWDM_CP_EXIST_SFC_ATTR");
        attrIDNameMap.put(0x41014, attrNameSet);
        
        attrNameSet = new HashSet<String>();
        attrNameSet.add("DWDM_PORT_EXIST_SFC_ATTR");
        attrIDNameMap.put(0x42840, attrNameSet);
        
        attrNameSet = new HashSet<String>();
        attrNameSet.add("DWDM_PATH_EXIST_SFC_ATTR");
        attrIDNameMap.put(0x42841, attrNameSet);
        
        // BWS起
        attrNameSet = new HashSet<String>();
        attrNameSet.add("W32PORT_ATTR_CFG_MIDFREQ");
        attrIDNameMap.put(0x43006, attrNameSet);
        
        attrNameSet = new HashSet<String>();
        attrNameSet.add("W32PORT_ATTR_CFG_FREQWIDTH");
        attrIDNameMap.put(0x43007, attrNameSet);

        attrNameSet = new HashSet<String>();
        attrNameSet.add("W32PORT_ATTR_RECMIDFREQ");
        attrIDNameMap.put(0x43008, attrNameSet);
        
        attrNameSet = new HashSet<String>();
        attrNameSet.add("W32PORT_ATTR_RECFREQWIDTH");
        attrIDNameMap.put(0x43009, attrNameSet);
        
        attrNameSet = new HashSet<String>();
        attrNameSet.add("W32PORT_ATTR_GRIDLESS_ATTENUATION");
        attrIDNameMap.put(0x42931, attrNameSet);

        attrNameSet = new HashSet<String>();
        attrNameSet.add("W32PORT_ATTR_PORT_STATE_STATUS");
        attrIDNameMap.put(0x4284D, attrNameSet); // PORT
                                            // 状态(SDH/VC4/VC12/UPRS/LPRS/OTU/ODU/OCH/MSP/SNCP/E1
                                            // Line/MON)
        
        attrNameSet = new HashSet<String>();
        attrNameSet.add("W32BD_ATTR_WORKSLICE_WIDTH");
        attrIDNameMap.put(0x98B9E4, attrNameSet);
        
        attrNameSet = new HashSet<String>();
        attrNameSet.add("W32PORT_ATTR_MODULEMODE");
        attrIDNameMap.put(0x437E2, attrNameSet);
        
        // BWS止
        // FlexO卡起
        attrNameSet = new HashSet<String>();
        attrNameSet.add("W32PORT_ATTR_FLEX_SLICE");
        attrIDNameMap.put(0x4300D, attrNameSet);
        
        attrNameSet = new HashSet<String>();
        attrNameSet.add("W32PORT_ATTR_PAYLOAD_ACTIVE");
        attrIDNameMap.put(0x98B9E5, attrNameSet);
        
        attrNameSet = new HashSet<String>();
        attrNameSet.add("W32PORT_ATTR_OTN_SPEEDMODE");
        attrIDNameMap.put(0x98B9E6, attrNameSet);
        // FlexO卡止
        
        // OA
        attrNameSet = new HashSet<String>();
        attrNameSet.add("W32PORT_ATTR_OAWORKMODE");
        attrIDNameMap.put(0x98A23D, attrNameSet);
        
        // OA
        attrNameSet = new HashSet<String>();
        attrNameSet.add("W32PORT_ATTR_OAWORKVALUE");
        attrIDNameMap.put(0x98A23E, attrNameSet);
        
        attrNameSet = new HashSet<String>();
        attrNameSet.add("W32PORT_ATTR_OTNPAYLOADTYPE_AUTOADAPT");
        attrIDNameMap.put(0xA7D8E4, attrNameSet);
        
        attrNameSet = new HashSet<String>();
        attrNameSet.add("W32PORT_ATTR_CLIENTFAULT_INSERT");
        attrIDNameMap.put(0xA7D8E5, attrNameSet);
        
        attrNameSet = new HashSet<String>();
        attrNameSet.add("W32PORT_ATTR_BOARD_AUTOADAPT");
        attrIDNameMap.put(0xA7D93E, attrNameSet);
        
        attrNameSet = new HashSet<String>();
        attrNameSet.add("W32PORT_ATTR_THROUGH_PORT");
        attrIDNameMap.put(0xA7D93F, attrNameSet);
        
        attrNameSet = new HashSet<String>();
        attrNameSet.add("W32PORT_ATTR_THROUGH_MODE");
        attrIDNameMap.put(0xA7D940, attrNameSet);
        
        attrNameSet = new HashSet<String>();
        attrNameSet.add("W32PORT_ATTR_TRANS_DISTANCE_GRADE");
        attrIDNameMap.put(0xA7D947, attrNameSet);
        
        // OA
        attrNameSet = new HashSet<String>();
        // 0x98A23D and 0x98A23E are put a second time, each time with a new set holding the same
        // name. The later put replaces the earlier set, so lookups still return one name each.
        attrNameSet.add("W32PORT_ATTR_OAWORKMODE");
        attrIDNameMap.put(0x98A23D, attrNameSet);
        
        // OA
        attrNameSet = new HashSet<String>();
        attrNameSet.add("W32PORT_ATTR_OAWORKVALUE");
        attrIDNameMap.put(0x98A23E, attrNameSet);
        
        attrNameSet = new HashSet<String>();
        attrNameSet.add("W32PORT_ATTR_ASONDELAYTIME");
        attrIDNameMap.put(0x98AA74, attrNameSet);
        
        attrNameSet = new HashSet<String>();
        attrNameSet.add("W32PORT_ATTR_CFGPOWERMODE");
        attrIDNameMap.put(0xA7D904, attrNameSet);

        attrNameSet = new HashSet<String>();
        attrNameSet.add("W32PORT_ATTR_SOP_MODE");
        attrIDNameMap.put(0xA7D922, attrNameSet);
        
        attrNameSet = new HashSet<String>();
        attrNameSet.add("W32PORT_ATTR_FAST_ALSENABLE");
        attrIDNameMap.put(0xA7D94A, attrNameSet);
        
        attrNameSet = new HashSet<String>();
        attrNameSet.add("W32PORT_ATTR_TIMESLOTMODE");
        attrIDNameMap.put(0xA7D921, attrNameSet);
        
        attrNameSet = new HashSet<String>();
        attrNameSet.add("W32PORT_ATTR_HITLESS_SWITCH");
        attrIDNameMap.put(0xA7D949, attrNameSet);
    }
    
    /**
     * The keys match the constant names at the top of the class, and the values match the
     * constants. attrNameObjTypeNameMap and omnipotentMap use these keys as their values and keys.
     */
    private static void initObjTypeNameIDMap()
    {
        objTypeNameIDMap.put("ID_OBJECT_TYPE_NE", 0xF001);
        objTypeNameIDMap.put("ID_OBJECT_TYPE_NE_BOARD", 0xF002);
        // 0XF003 is the same int as 0xF003; Java accepts either case of the hex prefix. So this
        // agrees with ID_OBJECT_TYPE_NE_BOARD_PORT.
        objTypeNameIDMap.put("ID_OBJECT_TYPE_NE_BOARD_PORT", 0XF003);
        objTypeNameIDMap.put("ID_OBJECT_TYPE_NE_BOARD_PORT_PATH", 0xF045);
        objTypeNameIDMap.put("ID_OBJECT_TYPE_NE_BOARD_PORT_ODU2", 0xF048);
        objTypeNameIDMap.put("ID_OBJECT_TYPE_NE_BOARD_PORT_MONWAVELEN", 0xF041);
        
    }
    
    /**
     * Assigns each attribute name the object type it is addressed on. Because HashMap.put replaces
     * an existing value, a name listed twice keeps the type from its last put. For example, the
     * three W32WAVE names listed first at port level end up at path level.
     */
    private static void initAttrNameObjTypeNameMap()
    {
        // This name has no entry in either name-to-ID map, so it only resolves to an object type
        // and not to an attribute ID.
        attrNameObjTypeNameMap.put("W32BD_ATTR_SUBBDTYPE", "ID_OBJECT_TYPE_NE_BOARD");
        
        attrNameObjTypeNameMap.put("W32BRD_ATTR_CFGUPDOWNWAVE", "ID_OBJECT_TYPE_NE_BOARD_PORT");
        attrNameObjTypeNameMap.put("W32BRD_ATTR_UPDOWNWAVE", "ID_OBJECT_TYPE_NE_BOARD_PORT");
        
        attrNameObjTypeNameMap.put("W32BRD_ATTR_CFGUPDOWNWDMTYPE", "ID_OBJECT_TYPE_NE_BOARD_PORT");
        attrNameObjTypeNameMap.put("W32BRD_ATTR_UPDOWNWDMTYPE", "ID_OBJECT_TYPE_NE_BOARD_PORT");
        
        attrNameObjTypeNameMap.put("W32BRD_ATTR_CFGWORKBAND", "ID_OBJECT_TYPE_NE_BOARD_PORT");
        attrNameObjTypeNameMap.put("W32BRD_ATTR_FACTWORKBAND", "ID_OBJECT_TYPE_NE_BOARD_PORT");
        
        // Worked chain: W32PORT_ATTR_LOCKPOWER gives "ID_OBJECT_TYPE_NE_BOARD_PORT_PATH" here,
        // which gives 0xF045 in objTypeNameIDMap. That equals ID_OBJECT_TYPE_NE_BOARD_PORT_PATH,
        // and attrNameIDMap gives 0x4208B for the attribute itself.
        attrNameObjTypeNameMap.put("W32PORT_ATTR_LOCKPOWER", "ID_OBJECT_TYPE_NE_BOARD_PORT_PATH");
        attrNameObjTypeNameMap.put("W32BRD_ATTR_AUTOADAPT_ENABLE_STATUS", "ID_OBJECT_TYPE_NE_BOARD_PORT_PATH");
        attrNameObjTypeNameMap.put("W32BRD_ATTR_CFGWORKBANDODD", "ID_OBJECT_TYPE_NE_BOARD_PORT");
        attrNameObjTypeNameMap.put("W32BRD_ATTR_FACTWORKBANDODD", "ID_OBJECT_TYPE_NE_BOARD_PORT");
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
        attrNameObjTypeNameMap.put("W32PORT_ATTR_GRIDLESS_CNTRFREQ", "ID_OBJECT_TYPE_NE_BOARD_PORT");
        attrNameObjTypeNameMap.put("W32PORT_ATTR_CENTERWAVE_CNTRFREQ", "ID_OBJECT_TYPE_NE_BOARD_PORT");
        
        attrNameObjTypeNameMap.put("W32PORT_ATTR_DCMVALUE1", "ID_OBJECT_TYPE_NE_BOARD_PORT_PATH");
        attrNameObjTypeNameMap.put("W32PORT_ATTR_DCMVALUE", "ID_OBJECT_TYPE_NE_BOARD_PORT_PATH");
        // Unlike the DCMVALUE names around it, which sit at path level, the PMD coefficient is
        // placed at port level, resolving to 0xF003.
        attrNameObjTypeNameMap.put("W32PORT_ATTR_PMDCOEF", "ID_OBJECT_TYPE_NE_BOARD_PORT");
        
        attrNameObjTypeNameMap.put("W32PORT_ATTR_DISPCOEF", "ID_OBJECT_TYPE_NE_BOARD_PORT_PATH");
        attrNameObjTypeNameMap.put("W32PORT_ATTR_DISPCOEF_EX", "ID_OBJECT_TYPE_NE_BOARD_PORT_PATH");
        
        attrNameObjTypeNameMap.put("W32PORT_ATTR_FIBERTYPE", "ID_OBJECT_TYPE_NE_BOARD_PORT_PATH");
        
        attrNameObjTypeNameMap.put("W32PORT_ATTR_FIBERLENGTH", "ID_OBJECT_TYPE_NE_BOARD_PORT_PATH");
        
        // The object type comes from this table, not from the name prefix.
        // W32PORT_ATTR_ODUK_XCTYPE resolves to the board type 0xF002, as do
        // W32PORT_ATTR_FLEX_SLICE and W32PORT_ATTR_BOARD_AUTOADAPT further down.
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
        attrNameObjTypeNameMap.put("W32PORT_ATTR_ALS_DELAY_STEP", "ID_OBJECT_TYPE_NE_BOARD_PORT_PATH");
        
        // A W32PORT name put at board level, so its numeric object type is 0xF002, not a port
        // type.
        attrNameObjTypeNameMap.put("W32PORT_ATTR_FLEX_SLICE", "ID_OBJECT_TYPE_NE_BOARD");
        
        attrNameObjTypeNameMap.put("W32PORT_ATTR_ALS_OPEN_DELAY", "ID_OBJECT_TYPE_NE_BOARD_PORT_PATH");

        attrNameObjTypeNameMap.put("W32PORT_ATTR_PORTBLOCKSTATE", "ID_OBJECT_TYPE_NE_BOARD_PORT_PATH");

        attrNameObjTypeNameMap.put("W32PORT_ATTR_MAINBACKINIT", "ID_OBJECT_TYPE_NE_BOARD_PORT_PATH");

        attrNameObjTypeNameMap.put("W32PORT_ATTR_MAINBACKTH", "ID_OBJECT_TYPE_NE_BOARD_PORT_PATH");
        attrNameObjTypeNameMap.put("W32PORT_ATTR_MACPORTEN", "ID_OBJECT_TYPE_NE_BOARD_PORT");
        
        // These three W32WAVE names are put again at path level further down. The later put
        // replaces this one, so getAttrNameObjTypeNameMap returns
        // ID_OBJECT_TYPE_NE_BOARD_PORT_PATH for them.
        attrNameObjTypeNameMap.put("W32WAVE_ATTR_MONWAVELEN", "ID_OBJECT_TYPE_NE_BOARD_PORT");
        attrNameObjTypeNameMap.put("W32WAVE_ATTR_CENTERFRE", "ID_OBJECT_TYPE_NE_BOARD_PORT");
        attrNameObjTypeNameMap.put("W32WAVE_ATTR_OSNRTHRVALUE", "ID_OBJECT_TYPE_NE_BOARD_PORT");
        attrNameObjTypeNameMap.put("W32PORT_ATTR_MUTLOSSIN", "ID_OBJECT_TYPE_NE_BOARD_PORT");
        
        attrNameObjTypeNameMap.put("W32PORT_ATTR_AUTOSHUT", "ID_OBJECT_TYPE_NE_BOARD_PORT");
        attrNameObjTypeNameMap.put("W32PORT_ATTR_AUTOSHUT_SDH", "ID_OBJECT_TYPE_NE_BOARD_PORT");
        
        attrNameObjTypeNameMap.put("W32PORT_ATTR_AUTOSHUT_PATH", "ID_OBJECT_TYPE_NE_BOARD_PORT_PATH");
    
        attrNameObjTypeNameMap.put("W32PORT_ATTR_MAXWAVENUM", "ID_OBJECT_TYPE_NE_BOARD_PORT");
        
        attrNameObjTypeNameMap.put("W32PORT_ATTR_ALSCONDITION", "ID_OBJECT_TYPE_NE_BOARD_PORT_PATH");
        
        attrNameObjTypeNameMap.put("W32BRD_ATTR_LPTENABLE", "ID_OBJECT_TYPE_NE_BOARD_PORT");
        
        attrNameObjTypeNameMap.put("W32BRD_ATTR_LPTENABLE_PATH", "ID_OBJECT_TYPE_NE_BOARD_PORT_PATH");
        attrNameObjTypeNameMap.put("W32BRD_ATTR_OSC_DEGTH", "ID_OBJECT_TYPE_NE_BOARD_PORT_PATH");
        attrNameObjTypeNameMap.put("W32BRD_ATTR_OSC_MONTIME", "ID_OBJECT_TYPE_NE_BOARD_PORT_PATH");
        
        attrNameObjTypeNameMap.put("W32PORT_ATTR_LSTATE", "ID_OBJECT_TYPE_NE_BOARD_PORT_PATH");
        
        // Board-level attribute: its object type resolves to 0xF002, while its ID 0x42853 comes
        // from attrNameIDMap.
        attrNameObjTypeNameMap.put("W32BRD_ATTR_OSC_DCNEN", "ID_OBJECT_TYPE_NE_BOARD");
        
        attrNameObjTypeNameMap.put("W32PORT_ATTR_BAD_DETECT", "ID_OBJECT_TYPE_NE_BOARD");
        
        // The two sync-lock names appear only in this table; asking either name-to-ID map for them
        // gives null.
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
        
        // These puts replace the port-level values set above for the same three names, so these
        // are the values that stay.
        attrNameObjTypeNameMap.put("W32WAVE_ATTR_MONWAVELEN", "ID_OBJECT_TYPE_NE_BOARD_PORT_PATH");
        attrNameObjTypeNameMap.put("W32WAVE_ATTR_CENTERFRE", "ID_OBJECT_TYPE_NE_BOARD_PORT_PATH");
        attrNameObjTypeNameMap.put("W32WAVE_ATTR_OSNRTHRVALUE", "ID_OBJECT_TYPE_NE_BOARD_PORT_PATH");
        
        attrNameObjTypeNameMap.put("W32PORT_ATTR_PAUSEENABLE", "ID_OBJECT_TYPE_NE_BOARD_PORT_PATH");
        attrNameObjTypeNameMap.put("W32PORT_ATTR_MAXPKGSIZE", "ID_OBJECT_TYPE_NE_BOARD_PORT_PATH");
        attrNameObjTypeNameMap.put("W32PORT_ATTR_ETHWORKMODE", "ID_OBJECT_TYPE_NE_BOARD_PORT_PATH");
        
        // Completes the existence-attribute round trip. ID_OBJECT_TYPE_NE_BOARD gives
        // DWDM_CP_EXIST_SFC_ATTR through omnipotentMap, and that name gives back
        // ID_OBJECT_TYPE_NE_BOARD here. The port and path pairs work the same way.
        attrNameObjTypeNameMap.put("DWDM_CP_EXIST_SFC_ATTR", "ID_OBJECT_TYPE_NE_BOARD");
        attrNameObjTypeNameMap.put("DWDM_PORT_EXIST_SFC_ATTR", "ID_OBJECT_TYPE_NE_BOARD_PORT");
        attrNameObjTypeNameMap.put("DWDM_PATH_EXIST_SFC_ATTR", "ID_OBJECT_TYPE_NE_BOARD_PORT_PATH");
        
        // BWS
        attrNameObjTypeNameMap.put("W32PORT_ATTR_CFG_MIDFREQ", "ID_OBJECT_TYPE_NE_BOARD_PORT_PATH");
        attrNameObjTypeNameMap.put("W32PORT_ATTR_CFG_FREQWIDTH", "ID_OBJECT_TYPE_NE_BOARD_PORT_PATH");
        attrNameObjTypeNameMap.put("W32PORT_ATTR_RECMIDFREQ", "ID_OBJECT_TYPE_NE_BOARD_PORT_PATH");
        attrNameObjTypeNameMap.put("W32PORT_ATTR_RECFREQWIDTH", "ID_OBJECT_TYPE_NE_BOARD_PORT_PATH");
        attrNameObjTypeNameMap.put("W32PORT_ATTR_GRIDLESS_ATTENUATION", "ID_OBJECT_TYPE_NE_BOARD_PORT");
        attrNameObjTypeNameMap.put("W32PORT_ATTR_PORT_STATE_STATUS", "ID_OBJECT_TYPE_NE_BOARD_PORT_PATH"); // PORT
                                                                                                            // 状态(SDH/VC4/VC12/UPRS/LPRS/OTU/ODU/OCH/MSP/SNCP/E1
                                                                                                            // Line/MON)
        attrNameObjTypeNameMap.put("W32BD_ATTR_WORKSLICE_WIDTH", "ID_OBJECT_TYPE_NE_BOARD");
        attrNameObjTypeNameMap.put("W32PORT_ATTR_MODULEMODE", "ID_OBJECT_TYPE_NE_BOARD_PORT_PATH");
        
        attrNameObjTypeNameMap.put("W32PORT_ATTR_ASONDELAYTIME", "ID_OBJECT_TYPE_NE_BOARD_PORT_PATH");
        
        // The seven PERCENT and ABSOLUTE names exist only in this table, with no ID in either
        // name-to-ID map, so only their object type can be looked up.
        attrNameObjTypeNameMap.put("W32PORT_ATTR_PERCENT_DETECTEN", "ID_OBJECT_TYPE_NE_BOARD_PORT_PATH");
        attrNameObjTypeNameMap.put("W32PORT_ATTR_PERCENT_SD_ALMTH", "ID_OBJECT_TYPE_NE_BOARD_PORT_PATH");
        attrNameObjTypeNameMap.put("W32PORT_ATTR_PERCENT_EXC_ALMTH", "ID_OBJECT_TYPE_NE_BOARD_PORT_PATH");
        attrNameObjTypeNameMap.put("W32PORT_ATTR_ABSOLUTE_DETECTEN", "ID_OBJECT_TYPE_NE_BOARD_PORT_PATH");
        attrNameObjTypeNameMap.put("W32PORT_ATTR_ABSOLUTE_SD_ALMTH", "ID_OBJECT_TYPE_NE_BOARD_PORT_PATH");
        attrNameObjTypeNameMap.put("W32PORT_ATTR_ABSOLUTE_EXC_ALMTH", "ID_OBJECT_TYPE_NE_BOARD_PORT_PATH");
        attrNameObjTypeNameMap.put("W32PORT_ATTR_ABSOLUTE_PERIOD", "ID_OBJECT_TYPE_NE_BOARD_PORT_PATH");

        attrNameObjTypeNameMap.put("W32PORT_ATTR_PAYLOAD_ACTIVE", "ID_OBJECT_TYPE_NE_BOARD_PORT_PATH");
        
        attrNameObjTypeNameMap.put("W32PORT_ATTR_OTN_SPEEDMODE", "ID_OBJECT_TYPE_NE_BOARD_PORT_PATH");
        
        attrNameObjTypeNameMap.put("W32PORT_ATTR_OAWORKMODE", "ID_OBJECT_TYPE_NE_BOARD_PORT_PATH");
        attrNameObjTypeNameMap.put("W32PORT_ATTR_OAWORKVALUE", "ID_OBJECT_TYPE_NE_BOARD_PORT_PATH");
        
        attrNameObjTypeNameMap.put("W32PORT_ATTR_OTNPAYLOADTYPE_AUTOADAPT", "ID_OBJECT_TYPE_NE_BOARD_PORT_PATH");
        attrNameObjTypeNameMap.put("W32PORT_ATTR_CLIENTFAULT_INSERT", "ID_OBJECT_TYPE_NE_BOARD_PORT_PATH");
        
        attrNameObjTypeNameMap.put("W32PORT_ATTR_BOARD_AUTOADAPT", "ID_OBJECT_TYPE_NE_BOARD");
        attrNameObjTypeNameMap.put("W32PORT_ATTR_THROUGH_PORT", "ID_OBJECT_TYPE_NE_BOARD_PORT_PATH");
        attrNameObjTypeNameMap.put("W32PORT_ATTR_THROUGH_MODE", "ID_OBJECT_TYPE_NE_BOARD_PORT_PATH");
        attrNameObjTypeNameMap.put("W32PORT_ATTR_TRANS_DISTANCE_GRADE", "ID_OBJECT_TYPE_NE_BOARD_PORT_PATH");
        
        // Second put of the two OA names with the same type as above, so the stored values are
        // unchanged.
        attrNameObjTypeNameMap.put("W32PORT_ATTR_OAWORKMODE", "ID_OBJECT_TYPE_NE_BOARD_PORT_PATH");
        attrNameObjTypeNameMap.put("W32PORT_ATTR_OAWORKVALUE", "ID_OBJECT_TYPE_NE_BOARD_PORT_PATH");
        
        attrNameObjTypeNameMap.put("W32PORT_ATTR_CFGPOWERMODE", "ID_OBJECT_TYPE_NE_BOARD_PORT_PATH");
        
        attrNameObjTypeNameMap.put("W32PORT_ATTR_SOP_MODE", "ID_OBJECT_TYPE_NE_BOARD_PORT_PATH");
        
        // FAST ALS
        attrNameObjTypeNameMap.put("W32PORT_ATTR_FAST_ALSENABLE", "ID_OBJECT_TYPE_NE_BOARD_PORT_PATH");
        
        // 时隙变更
        attrNameObjTypeNameMap.put("W32PORT_ATTR_TIMESLOTMODE", "ID_OBJECT_TYPE_NE_BOARD_PORT_PATH");
        
        // HITLESS_SWITCH
        attrNameObjTypeNameMap.put("W32PORT_ATTR_HITLESS_SWITCH", "ID_OBJECT_TYPE_NE_BOARD_PORT_PATH");
    }
    
    /**
     * Attribute names taken from TEGnlAttrMgr's save-to-database list. Unlike the other getters,
     * its contents don't depend on the integrated check, because the field is set outside the
     * static block.
     */
    public static Set<String> getKeySets()
    {
        return keySets;
    }
    
    /**
     * Chooses the name-to-ID table by NE type. With netype 0x88, isOSN1800 is true and
     * attrNameIDMap_1800 comes back, which also resolves W32BRD_ATTR_WDMTYPE to 0x4101F. With
     * netype 0x80 the general map comes back, where that name gives null. Either map is empty when
     * the integrated check failed.
     */
    public static Map<String, Integer> getAttrNameIDMap(int netype)
    {
        if (isOSN1800(netype))
        {
            return attrNameIDMap_1800;
        }
        
        return attrNameIDMap;
    }
    
    /**
     * True for exactly six NE type values: 0x43, 0x88 and the four constants 0x79, 0x7A, 0x99 and
     * 0x9e. For example, 0x9E matches because hex digit case doesn't change the int, while 0x9F
     * returns false.
     */
    public static boolean isOSN1800(int netype)
    {
        return 0x43 == netype || 0x88 == netype || OSN1800V == netype || OSN1832X16 == netype || OSN1800IIUE == netype || OSN1832x8UE == netype;
    }
    
    /**
     * Returns the shared reverse table itself; a missing ID gives null from get.
     */
    public static TIntObjectHashMap<Set<String>> getAttrIDNameMap()
    {
        return attrIDNameMap;
    }
    
    /**
     * Returns the shared object-type table itself, filled only when the integrated check passed.
     */
    public static Map<String, Integer> getObjTypeNameIDMap()
    {
        return objTypeNameIDMap;
    }
    
    /**
     * Returns the shared attribute-to-type table itself. Its values are keys of
     * getObjTypeNameIDMap(), which completes the lookup to a number.
     */
    public static Map<String, String> getAttrNameObjTypeNameMap()
    {
        return attrNameObjTypeNameMap;
    }
    
    /**
     * Looks up the existence attribute for an object-type name. HashMap.get returns null for an
     * unlisted type, for a null key, or when the static block skipped initialization. For example,
     * "ID_OBJECT_TYPE_NE_BOARD_PORT" returns "DWDM_PORT_EXIST_SFC_ATTR".
     */
    public static String getOmnipotentAttr(String key)
    {
        return omnipotentMap.get(key);
    }
}
