/*
 * Keeps one shared set of lookup tables that translate numeric subrack type keys into the string
 * codes used on the Wnemgr side, and TL1 subrack names into NE types and subrack IDs. Construction
 * fills cToWTypeMap with fixed Qx entries and then TL1 name entries. registerTypeMapping later
 * adds entries built from a device type, a shelf type and an optional TL1 name. getSubrackType
 * returns null and logs an error for an unknown key, while getNeType and getTL1SubrackType return
 * -1 for an unknown name. All access goes through getInstance, so every caller reads and extends
 * the same maps.
 */
package com.huawei.nglct.po;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.ne.TEGetNEDomainVersion;

import gnu.trove.map.hash.TLongObjectHashMap;

import java.util.Hashtable;
import java.util.Map;

import org.slf4j.Logger;

public final class TESubrackTypes {
    // Qx子架定义
    public static final long SR_OSN6800 = 131924104;
    public static final long SR_OSN8800I = 128843912;
    public static final long SR_OSN8800II = 129302664;
    public static final long SR_OSN8800IE = 128843873;
    public static final long SR_OSN8800IIE = 129302626;
    public static final long SR_OSN9560 = 134086792;
    public static final long SR_1600G_ENHANCED = 131203210;
    public static final long SR_1600G_STANDARD = 131203208;
    public static final long SR_1600GOLA = 131596424;
    public static final long SR_1600A = 132186248;
    public static final long SR_OSN6800A = 132645001; // 读到的逻辑子架类型定义，用于创建逻辑子架
    public static final long SR_OSN8800INA = 133890185; // 读到的逻辑子架类型定义，用于创建逻辑子架
    public static final long SR_OSN8800IINA = 129433737; // 读到的逻辑子架类型定义，用于创建逻辑子架
    public static final long SR_OSN1800_1U_SHELF = 128909452;
    public static final long SR_OSN1800_2U_SHELF = 128909453;
    public static final long SR_OSN1800_2UII_SHELF = 128909465;
    public static final long SR_OSN18001U_AIR_CONVECTION = 128909454;
    public static final long SR_OSN1800NA_1U_SHELF = 132776076;
    public static final long SR_OSN1800NA_2U_SHELF = 132776077;
    public static final long SR_OSN1800NA1U_AIR_CONVECTION = 132776078;
    public static final long SR_OSN8800T16_SHELF = 130023560;
    public static final long SR_OSN8800T16NA_SHELF = 130089097;
    public static final long SR_OSN8800T32ENA_SHELF = 133890148;
    public static final long SR_OSN8800T64ENA_SHELF = 129433701;
    public static final long SR_OSN6800_OPTICAL = 131924061;// 读到的逻辑子架类型定义，用于创建逻辑子架
    // 读取子架表得到的 Qx NTP层子架帧号定义
    public static final long SR_OSN8800_UNIPLAT_SHELF = 130351230;
    // 读取子架表得到的 BWS1600G_32VA子架帧号定义
    public static final long SR_BWS1600ST16 = 134021256;
    // 读取子架表得到的 OSD9800U16 ANTI_SWS子架帧号定义
    public static final long SR_OSN9800_U16 = 125501576;
    // 读取子架表得到的 OSD9800U32 帧号定义
    public static final long SR_OSN9800_U32 = 130547848;
    // 读取子架表得到的 OSD9800U32E 帧号定义
    public static final long SR_OSN9800_U32E = 130547882;
    // 读取子架表得到的 OSD9600U32E 帧号定义
    public static final long SR_OSN9600_U32E = 125894842;
    // 读取子架表得到的 OSD9600U64E 帧号定义
    public static final long SR_OSN9600_U64E = 125960379;
    // 读取子架表得到的 OSD9800U64 帧号定义
    public static final long SR_OSN9800_U64 = 130613384;
    // 读取子架表得到的 OSD9800U64E 帧号定义
    public static final long SR_OSN9800_U64E = 130613419;
    // 读取子架表得到的 OSD9800P18 帧号定义
    public static final long SR_OSN9800_P18 = 130678900;
    // 读取子架表得到的 OSD9800P16 帧号定义
    public static final long SR_OSN9800_P16 = 130678958;
    // 读取子架表得到的 OSD9600U16 帧号定义
    public static final long SR_OSN9600_U16 = 124977288;
    // 读取子架表得到的 OSD9600U32 帧号定义
    public static final long SR_OSN9600_U32 = 125894792;
    // 读取子架表得到的 OSD9600U64 帧号定义
    public static final long SR_OSN9600_U64 = 125960328;
    // 读取子架表得到的 OSD9600P18 帧号定义
    public static final long SR_OSN9600_P18 = 129826939;
    // 读取子架表得到的 OSN9800M24 帧号定义
    public static final long SR_OSN9800_M24 = 122945672;
    // 读取子架表得到的 OSN9600M24 帧号定义
    public static final long SR_OSN9600_M24 = 122880136;
    // 读取子架表得到的 OptiXtranse9624帧号定义
    public static final long OptiXtransE9624 = 121634786;
    // 读取子架表得到的OSN9800P32（高阶）的子架子架帧号定义
    public static final long SR_OSN9800_P32 = 122421128;
    // 读取子架表得到的OSN9600P32（高阶）的子架帧号定义
    public static final long SR_OSN9600_P32 = 122355592;
    // 读取子架表得到的OSN9800P32（标准）的子架帧号定义
    public static final long SR_OSN9800_P32_STANDARD = 122421192;
    // 读取子架表得到的OSN9600P32（标准）的子架帧号定义
    public static final long SR_OSN9600_P32_STANDARD = 122355661;
    // 读取子架表得到的 OSN9800 M12 的子架帧号定义
    public static final long SR_OSN9800_M12 = 121962376;
    // 读取子架表得到的 OptiXtransE9612的子架帧号定义
    public static final long SR_OPTIXTRANSE9612 = 121700323;
    // 读取子架表得到的 OSN9600M12 的子架帧号定义
    public static final long SR_OSN9600_M12 = 121896840;
    // 读取子架表得到的OSN880的子架帧号定义
    public static final long SR_OSN880 = 121831376;
    // 读取子架表得到的 OSNC810A 的子架帧号定义
    public static final long SR_OSNC810A = 121765861;
    /**
     * Key registered with C04X1D_STR in registerQxTypeMapping.
     */
    public static final long SR_C04X1D = 120913907;
    // 读取子架表得到的 OSNC610M 的子架帧号定义
    public static final long SR_OSNC610M = 121241580;
    // 读取子架表得到的 OSNA810A的子架帧号定义
    public static final long SR_OSNA810A = 120193006;
    // 读取子架表得到的 OSN902 的子架帧号定义
    public static final long SR_OSN902 = 123142313;
    // 读取子架表得到的 OSN1800IE的子架帧号定义
    public static final long SR_OSN1800IE = 123273161;
    // 读取子架表得到的 C08X2 的子架帧号定义
    public static final long SR_C08X2D = 121176052;
    /**
     * These three keys are registered in registerQxTypeMapping with OSD1800IIE_STR, OSD1832X8E_STR
     * and OSD1832X4E_STR.
     */
    public static final long SR_OSN1800IIE = 123011254;
    public static final long SR_OSN1832X8E = 123076791;
    public static final long SR_OSN1832X4E = 122486730;
    // 读取子架表得到的 OSN1800IITP的子架帧号定义
    public static final long SR_OSN1800IITP = 122159070;
    // 读取子架表得到的 OptiXtranseE6608T的子架帧号定义
    public static final long SR_OPTIXTRANSE6608T = 121569249;
    // 读取子架表得到的 OSN9800M05的子架帧号定义
    public static final long SR_OSN9800_M05 = 120717192;
    // 读取子架表得到的 OSN9600M05的子架帧号定义
    public static final long SR_OSN9600_M05 = 120651656;
    /**
     * Key registered with OSD908_STR in registerQxTypeMapping.
     */
    public static final long SR_DC908 = 119537631;
    // 读取子架表得到的 OSN1800IIPRO的子架帧号定义
    public static final long SR_OSN1800IIPRO = 118030310;
    // 读取子架表得到的 OSN1832X8IIPRO的子架帧号定义
    public static final long SR_OSN1832X8IIPRO = 120127463;
    // 读取子架表得到的 OSN1800VPRO的子架帧号定义
    public static final long SR_OSN1800VPRO = 120389610;
    // 读取子架表得到的 OSN1832X16VPRO的子架帧号定义
    public static final long SR_OSN1832X16PRO = 120455147;
    // 读取子架表得到的 OptiXtranseE6608的子架帧号定义
    public static final long SR_OPTIXTRANSE6608 = 120520680;
    // 读取子架表得到的 OptiXtranseE6616的子架帧号定义
    public static final long SR_OPTIXTRANSE6616 = 120586217;
    // 读取子架表得到的 OptiXtranseE9605的子架帧号定义
    public static final long SR_OPTIXTRANSE9605 = 120782820;

    // 1800子架帧类型定义
    public static final String OSN1800NA_1U_STR = "1U"; // OSN1800NA 1U 子架
    public static final String OSN1800NA_2U_STR = "2U"; // OSN1800NA 2U 子架
    /**
     * From here on most codes are decimal numbers written as text. This is the same form
     * registerCToWTypeMap produces with String.valueOf for shelf types registered without a TL1
     * name.
     */
    public static final String OSN1800_1U_STR = "140"; // OSN1800 1U子架
    public static final String OSN1800_2U_STR = "141"; // OSN1800 2U子架
    public static final String OSN1800_2UII_STR = "153"; // OSN1800 2UII子架
    public static final String OSN6800_OPTICAL = "93"; // OSN6800 子架
    public static final String OSN1800NA_1U_AUTO_COOL_STR = "1U_AUTO_COOL"; // OSN1800NA 1U子架（自然散热）
    /**
     * These two long keys sit among the string codes, but registerQxTypeMapping registers them
     * like the SR_ keys above.
     */
    public static final long SR_OSN1832_STD = 130154605;// OSN1832 标准子架
    public static final long SR_OSN1832_PLATFORM = 130154606;// OSN1832 平台子架
    public static final String OSN1832_STD_STR = "109"; // OSN1832 标准子架
    public static final String OSN1832_PLATFORM_STR = "110"; // OSN1832 平台子架
    public static final String BWS1600ST16_STR = "96"; // BWS1600ST16 子架
    public static final long SR_OSN8800_PLATFORM = 130351206; // OSN8800 子架帧号
    public static final String OSN8800_PLATFORM_STR = "102"; // OSN8800 平台
    public static final String OSD8800_UNIPLAT_STR = "126"; // OSN8800 UNIPLAT
    public static final String OSD9800U16_STR = "161"; // OSD9800U16 ANTI_SWS
    public static final String OSD9800U32_STR = "112"; // OSD9800U32
    public static final String OSD9800U32E_STR = "170"; // OSD9800U32E
    public static final String OSD9600U32E_STR = "186"; // OSD9600U32E
    public static final String OSD9600U64E_STR = "187"; // OSD9600U64E
    public static final String OSD9800U64_STR = "111"; // OSD9800U64
    public static final String OSD9800U64E_STR = "171"; // OSD9800U64E
    public static final String OSD9800P18_STR = "116"; // OSD9800P18
    public static final String OSD9800P16_STR = "174"; // OSD9800P16
    public static final String OSD9800M24_STR = "172"; // OSD9800M24
    public static final String OSD9600M24_STR = "173"; // OSD9600M24
    public static final String OptiXtransE9624_STR = "65506"; // OptiXtransE9624
    /**
     * OSD9800P32_STR and OSD9600P32_STR hold the same text "65416", which is also the decimal form
     * of ST_DWORD_WDMSTANDARD. As a result, the two high-order P32 keys cannot be told apart by
     * their mapped code.
     */
    public static final String OSD9800P32_STR = "65416"; // OSD9800P32
    public static final String OSD9600P32_STR = "65416"; // OSD9600P32
    public static final String OSD9800P32_STR_STANDARD = "65480"; // OSD9800P32 标准
    public static final String OSD9600P32_STR_STANDARD = "65485"; // OSD9600P32标准
    public static final String OSD9800M12_STR = "65493"; // OSD9800M12
    public static final String OPTIXTRANSE9612_STR = "65507"; // OptiXtransE9612
    public static final String OSD9600M12_STR = "65494"; // OSD9600M12
    public static final String OSD880_STR = "65488"; // OSD880
    public static final String OSDC810A_STR = "65509"; // OSDC810A
    public static final String C04X1D_STR = "65523";
    public static final String OSDC610M_STR = "65516"; // OSDC610M
    public static final String OSDA810A_STR = "65518"; // OSDA810A
    /**
     * Multiplier that places devType above shelfType in the keys built by registerCToWTypeMap. For
     * shelf types below 65536, the low 16 bits of such a key are the shelf type.
     */
    public static final int SPAN = 65536;
    /**
     * Shelf type with special handling. registerCToWTypeMap maps it to the NE type of the device
     * instead of its own number, and registerSubrackToNeTypeMap records nothing for it when no TL1
     * name is given.
     */
    public static final int ST_WDMSTANDARD = 136;
    public static final int ST_DWORD_WDMSTANDARD = 65416;
    public static final int ST_SLMP16SHELF = 181; // SLM-P16
    public static final String OSD9600U16_STR = "162";
    public static final String OSD9600U32_STR = "117";
    public static final String OSD9600U64_STR = "118";
    public static final String OSD9600P18_STR = "123";
    public static final String OSD902_STR = "169";
    public static final String OSD1800IE_STR = "65481";
    public static final String C08X2D_STR = "65524";
    public static final String OSD1800IIE_STR = "182";
    public static final String OSD1832X8E_STR = "183";
    public static final String OSD1832X4E_STR = "65482";
    public static final String OSD9800P16UPS_STR = "142";
    public static final String OSD1800IITP_STR = "65502";
    public static final String OPTIXTRANSE6608T_STR = "65505";
    public static final String OSD9800M05_STR = "65495";
    public static final String OSD9600M05_STR = "65496";
    public static final String OSD908_STR = "65503";
    public static final String OSD1800IIPRO_STR = "65510";
    public static final String OSD1832X8IIPRO_STR = "65511";
    public static final String OSD1800VPRO_STR = "65514";
    public static final String OSD1832X16VPRO_STR = "65515";
    public static final String OPTIXTRANSE6608_STR = "65512";
    public static final String OPTIXTRANSE6616_STR = "65513";
    public static final String OPTIXTRANSE9605_STR = "65508";

    /**
     * Static logger shared by all instances; getSubrackType writes lookup misses to it.
     */
    private static Logger embededWnemgrlog = TELogFactory.getembededWnemgrLogger();

    /**
     * Cnemgr到Wnemgr子架类型映射
     */
    private TLongObjectHashMap<String> cToWTypeMap = new TLongObjectHashMap<String>();
    /**
     * Keyed by TL1 name, or by the shelf type in decimal text when no name was given. Values are
     * NE types from TEGetNEDomainVersion. Filled only by registerSubrackToNeTypeMap and read by
     * getNeType.
     */
    private Map<String, Integer> subrackToNeTypeMap = new Hashtable<String, Integer>();
    /**
     * Keyed by TL1 name with the shelf type as the value. Only registrations that carry a
     * non-empty TL1 name add to it.
     */
    private Map<String, Integer> tl1subrackNameToSubrackID = new Hashtable<String, Integer>();

    /**
     * Created on the first getInstance call and never replaced afterwards.
     */
    private static TESubrackTypes instance = null;

    /**
     * The fixed tables are filled here, before getInstance hands out the instance. Lookups of
     * built-in keys therefore work without any registerTypeMapping call.
     */
    private TESubrackTypes() {
        registerCToWTypeMapping();
    }

    /**
     * Synchronized so that two simultaneous first calls cannot each build an instance with its own
     * maps.
     */
    public static synchronized TESubrackTypes getInstance() {
        if (instance == null) {
            instance = new TESubrackTypes();
        }

        return instance;
    }

    /**
     * Cnemgr到Wnemgr子架对象类型映射
     */
    public String getSubrackType(final long cnemgrSubrackType) {
        // TLongObjectHashMap.get returns null for an absent key.
        String wnemgrType = (String) cToWTypeMap.get(cnemgrSubrackType);
        if (null == wnemgrType) {
            // The miss is only logged and null is still returned, so callers have to check for it.
            embededWnemgrlog.error("Get wnemgr subrack error! cnemgrSubrackType->" + cnemgrSubrackType);
        }
        return wnemgrType;
    }

    public int getNeType(String subrackType) {
        // -1 is the result for an unknown name. The containsKey check keeps get from yielding
        // null, which unboxing into int would turn into a NullPointerException. A null subrackType
        // makes Hashtable.containsKey throw.
        int neType = -1;
        if (subrackToNeTypeMap.containsKey(subrackType)) {
            neType = subrackToNeTypeMap.get(subrackType);
        }

        return neType;
    }

    public int getTL1SubrackType(String subrackName) {
        // Same lookup pattern as getNeType: -1 for an unknown name, and a null name throws from
        // Hashtable.containsKey.
        int subrackType = -1;
        if (tl1subrackNameToSubrackID.containsKey(subrackName)) {
            subrackType = tl1subrackNameToSubrackID.get(subrackName);
        }

        return subrackType;
    }

    /**
     * Cnemgr到Wnemgr子架类型映射
     */
    private void registerCToWTypeMapping() {
        // The Qx and TL1 tables use distinct keys, so this order does not change which code a key
        // gets.
        registerQxTypeMapping();
        registerTL1TypeMapping();
    }

    private void registerQxTypeMapping() {
        // The first entries build their codes from bare integers rather than named constants. For
        // example, SR_OSN6800 maps to the text "51".
        cToWTypeMap.put(SR_OSN6800, String.valueOf(51));
        cToWTypeMap.put(SR_OSN8800I, String.valueOf(68));
        cToWTypeMap.put(SR_OSN8800II, String.valueOf(74));
        cToWTypeMap.put(SR_OSN8800IE, String.valueOf(97));
        cToWTypeMap.put(SR_OSN8800IIE, String.valueOf(98));
        cToWTypeMap.put(SR_OSN8800T16_SHELF, String.valueOf(84));
        cToWTypeMap.put(SR_OSN9560, String.valueOf(79));
        cToWTypeMap.put(SR_OSN1800_1U_SHELF, OSN1800_1U_STR);
        cToWTypeMap.put(SR_OSN1800_2U_SHELF, OSN1800_2U_STR);
        cToWTypeMap.put(SR_OSN1800_2UII_SHELF, OSN1800_2UII_STR);
        cToWTypeMap.put(SR_OSN6800_OPTICAL, OSN6800_OPTICAL);
        cToWTypeMap.put(SR_OSN18001U_AIR_CONVECTION, String.valueOf(67));
        cToWTypeMap.put(SR_OSN1800IE, OSD1800IE_STR); // OSN1800IE
        cToWTypeMap.put(SR_C08X2D, C08X2D_STR); // C08X2D
        cToWTypeMap.put(SR_OSN1800IIE, OSD1800IIE_STR); // OSN1800IIE
        cToWTypeMap.put(SR_OSN1832X8E, OSD1832X8E_STR); // OSN1832X8E
        cToWTypeMap.put(SR_OSN1832X4E, OSD1832X4E_STR); // OSN1832X4E
        cToWTypeMap.put(SR_OSN1832_STD, OSN1832_STD_STR); // OSN1832_STD
        cToWTypeMap.put(SR_OSN1832_PLATFORM, OSN1832_PLATFORM_STR); // OSN1832_PLATFORM

        // 基站：BWS1600ST16
        cToWTypeMap.put(SR_BWS1600ST16, BWS1600ST16_STR); // BWS1600ST16

        // 87XX平台
        cToWTypeMap.put(SR_OSN8800_PLATFORM, OSN8800_PLATFORM_STR); // OSN8800PLATFORM
        cToWTypeMap.put(SR_OSN8800_UNIPLAT_SHELF, OSD8800_UNIPLAT_STR); // OSN8800UNIPLAT

        cToWTypeMap.put(SR_OSN9800_U16, OSD9800U16_STR); // OSD9800U16
        cToWTypeMap.put(SR_OSN9800_U32, OSD9800U32_STR); // OSD9800U32
        cToWTypeMap.put(SR_OSN9800_U32E, OSD9800U32E_STR); // OSD9800U32E
        cToWTypeMap.put(SR_OSN9600_U32E, OSD9600U32E_STR); // OSD9600U32E
        cToWTypeMap.put(SR_OSN9600_U64E, OSD9600U64E_STR); // OSD9600U64E
        cToWTypeMap.put(SR_OSN9800_U64, OSD9800U64_STR); // OSD9800U64
        cToWTypeMap.put(SR_OSN9800_U64E, OSD9800U64E_STR); // OSD9800U64E
        cToWTypeMap.put(SR_OSN9800_P18, OSD9800P18_STR); // OSD9800P18
        cToWTypeMap.put(SR_OSN9600_U16, OSD9600U16_STR); // OSD9600U16
        cToWTypeMap.put(SR_OSN9600_U32, OSD9600U32_STR); // OSD9600U32
        cToWTypeMap.put(SR_OSN9600_U64, OSD9600U64_STR); // OSD9600U64
        cToWTypeMap.put(SR_OSN9600_P18, OSD9600P18_STR); // OSD9600P18
        cToWTypeMap.put(SR_OSN9800_M24, OSD9800M24_STR); // OSD9800M24
        cToWTypeMap.put(SR_OSN9600_M24, OSD9600M24_STR); // OSD9600M24
        cToWTypeMap.put(OptiXtransE9624, OptiXtransE9624_STR); // OptiXtransE9624
        cToWTypeMap.put(SR_OSN902, OSD902_STR); // OSN902
        // 高阶状态下P32子架
        cToWTypeMap.put(SR_OSN9800_P32, OSD9800P32_STR); // 高阶OSN9800_P32
        cToWTypeMap.put(SR_OSN9600_P32, OSD9600P32_STR); // 高阶OSN9600_P32
        // 标准状态下P32子架
        cToWTypeMap.put(SR_OSN9800_P32_STANDARD, OSD9800P32_STR_STANDARD); // 标准OSN9800_P32
        cToWTypeMap.put(SR_OSN9600_P32_STANDARD, OSD9600P32_STR_STANDARD); // 标准OSN9600_P32
        cToWTypeMap.put(SR_OSN9800_M12, OSD9800M12_STR); // OSN9800_M12
        cToWTypeMap.put(SR_OPTIXTRANSE9612, OPTIXTRANSE9612_STR); // OptiXtransE9612
        cToWTypeMap.put(SR_OSN9600_M12, OSD9600M12_STR); // OSN9600_M12
        cToWTypeMap.put(SR_OSN880, OSD880_STR); // OSD880
        cToWTypeMap.put(SR_OSNC810A, OSDC810A_STR); // OSD C810A
        cToWTypeMap.put(SR_C04X1D, C04X1D_STR); // C04X1D
        cToWTypeMap.put(SR_OSNC610M, OSDC610M_STR); // OSD C610M
        cToWTypeMap.put(SR_OSNA810A, OSDA810A_STR); // OSD A810A
        cToWTypeMap.put(SR_OSN9800_P16, OSD9800P16_STR); // OSD9800P16
        cToWTypeMap.put(SR_OSN1800IITP, OSD1800IITP_STR); // OSN1800 IITP

        cToWTypeMap.put(SR_OSN9800_M05, OSD9800M05_STR); // OSN9800 M05
        cToWTypeMap.put(SR_OSN9600_M05, OSD9600M05_STR); // OSN9600 M05
        cToWTypeMap.put(SR_OPTIXTRANSE6608T, OPTIXTRANSE6608T_STR); // OPTIXTRANSE6608T
        cToWTypeMap.put(SR_DC908, OSD908_STR); // DC908

        cToWTypeMap.put(SR_OSN1800IIPRO, OSD1800IIPRO_STR); // OSN1800IIPRO
        cToWTypeMap.put(SR_OSN1832X8IIPRO, OSD1832X8IIPRO_STR); // OSN1832X8IIPRO
        cToWTypeMap.put(SR_OSN1800VPRO, OSD1800VPRO_STR); // OSN1800VPRO
        cToWTypeMap.put(SR_OSN1832X16PRO, OSD1832X16VPRO_STR); // OSN1832X16VPRO
        cToWTypeMap.put(SR_OPTIXTRANSE6608, OPTIXTRANSE6608_STR); // 单子架6608
        cToWTypeMap.put(SR_OPTIXTRANSE6616, OPTIXTRANSE6616_STR); // 单子架6616
        cToWTypeMap.put(SR_OPTIXTRANSE9605, OPTIXTRANSE9605_STR); // OPTIXTRANSE9605

    }

    /**
     * 只有在两态网管情况下（qx和tl1），并且子架类型不存在的情况下，才需要进行cToWTypeMap的注册
     */
    @SuppressWarnings("static-access")
    private void registerCToWTypeMap(int devType, int shelfType, String tl1name) {

        // 非集成状态
        if (!TESysManagerBean.getInstance().isIntegratedStatus()) {
            // Outside integrated status nothing is added. getSubrackType then keeps logging misses
            // for keys that would have been built here.
            return;
        }

        // Composite key: for example, devType 3 with shelfType 136 gives 3 * 65536 + 136 = 196744.
        // The multiplication is done in int arithmetic, and the sum is then widened to long.
        long keyValue = devType * SPAN + shelfType;

        // An existing entry is kept, whether it is built in or was registered earlier, so the
        // first registration for a key wins.
        if (!cToWTypeMap.containsKey(keyValue)) {

            // 创建子架类型注册表
            if (tl1name != null && !tl1name.equals("")) {
                // A non-empty TL1 name is stored as the code itself.
                cToWTypeMap.put(keyValue, tl1name);
            } else {
                // Without a name, the code is the shelf type in decimal; for example, shelfType
                // 181 gives "181". Only ST_WDMSTANDARD (136) is replaced by the NE type of
                // devType.
                int neShelfType = shelfType;
                if (shelfType == ST_WDMSTANDARD) {
                    neShelfType = TEGetNEDomainVersion.getInstance().getNeType(devType);
                }
                cToWTypeMap.put(keyValue, String.valueOf(neShelfType));
            }

        }

    }

    /**
     * tl1使用的名字 子架类型转化 网元类型等
     */
    private void registerSubrackToNeTypeMap(int devType, int shelfType, String tl1name) {

        // The NE type is looked up from devType alone. The lookup runs even when the branch below
        // ends up storing nothing.
        int neType = TEGetNEDomainVersion.getInstance().getNeType(devType);

        // 创建子架类型注册表
        if (tl1name != null && !tl1name.equals("")) {
            // Unlike cToWTypeMap, both name maps are written with an unconditional put. A later
            // registration with the same name therefore replaces the earlier NE type and shelf
            // type.
            subrackToNeTypeMap.put(tl1name, neType);
            tl1subrackNameToSubrackID.put(tl1name, shelfType);
        } else {
            // With no name, a shelf type of 136 stores nothing here. Any other shelf type is keyed
            // by its decimal text; for example, 181 becomes "181".
            if (shelfType != ST_WDMSTANDARD) {
                subrackToNeTypeMap.put(String.valueOf(shelfType), neType);

            }
        }
    }

    /**
     * Runs both registrations with the same arguments. The second one does not depend on
     * integrated status, so the name maps are filled even when the key map is left unchanged.
     */
    public void registerTypeMapping(int devType, int shelfType, String tl1name) {
        registerCToWTypeMap(devType, shelfType, tl1name);
        registerSubrackToNeTypeMap(devType, shelfType, tl1name);
    }

    private void registerTL1TypeMapping() {
        // TL1 keys map to shelf names rather than numeric codes. getSubrackType returns these
        // names like any other entry.
        cToWTypeMap.put(SR_OSN6800A, "SHELF6800A"); // 6800A

        cToWTypeMap.put(SR_OSN8800INA, "SHELF8800I"); // 8800 INA
        cToWTypeMap.put(SR_OSN8800IINA, "SHELF8800II"); // 8800 IINA

        cToWTypeMap.put(SR_OSN8800T16NA_SHELF, "SHELF8800T16");
        cToWTypeMap.put(SR_OSN8800T32ENA_SHELF, "SHELF8800T32E");
        cToWTypeMap.put(SR_OSN8800T64ENA_SHELF, "SHELF8800T64E");

        // OSN1800NA子架
        cToWTypeMap.put(SR_OSN1800NA_1U_SHELF, OSN1800NA_1U_STR); // OSN1800NA 1U子架
        cToWTypeMap.put(SR_OSN1800NA_2U_SHELF, OSN1800NA_2U_STR); // OSN1800NA 2U子架
        cToWTypeMap.put(SR_OSN1800NA1U_AIR_CONVECTION, OSN1800NA_1U_AUTO_COOL_STR); // OSN1800NA 1U子架（自然散热）
    }

}
