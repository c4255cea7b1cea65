/*
 * Holds the shared constants of the cross-connect module: page ids, filter and protection type
 * codes, cross-connect states, modes and directions, error codes, field-name keys and command
 * names. It also defines two lookup maps between NE-side and NMS-side cross-connect level codes. A
 * static initializer fills the maps when the class loads, so any reader sees them already
 * populated. The EXC_*_LEVEL constants give the NMS-side values that the maps use.
 */
package com.huawei.nglct.nemgr.ngwdm.excotnp.consts;

import java.util.HashMap;
import java.util.Map;

/**
 * 交叉模块常量
 * 
 */
public class TEExcConsts
{
    
    /**
     * 页面下发超时时间
     */
    public static final int TIME_OUT = 20;
    
    /**
     * 无效值
     */
    public static final int XC_INVALID = -1;
    
    //页面
    public static final int PAGE_EXC_WORK = 2;// 交叉
    
    /**
     * The page ids are plain ints, so callers must compare them against these constants rather
     * than rely on any ordering.
     */
    public static final int PAGE_EXC_PCT = 1;// 光路
    
    //TA接口常量
    // 所有的类型
    public static final int SVCTYPE_FOR_FILTER_ALL = -1;
    
    // 任意类型
    public static final int SVCTYPE_FOR_FILTER_ANY = -2;
    
    /**
     * These SNCP type codes start at 2, so 0 and 1 never match any of them.
     */
    public static final int SNCPTYPE_I = 2;
    
    public static final int SNCPTYPE_N = 3;
    
    public static final int SNCPTYPE_S = 4;
    
    //TA下发交叉查询
    public static final int XC_TYPE_SINGLE = 0;
    
    /**
     * XC_TYPE_SINGLE, XC_TYPE_PROTECT and XC_TYPE_WORK use 0, 1 and 2 and do not overlap.
     */
    public static final int XC_TYPE_PROTECT = 1;
    
    public static final int XC_TYPE_WORK = 2;
    
    //状态
    public static final int XC_STATE_DEACTIVE = 0;
    
    public static final int XC_STATE_ACTIVE = 1;
    
    // 交叉计划状态
    public static final int EXC_PLANSTATE_NO = 0;
    
    public static final int EXC_PLANSTATE_YES = 1;
    
    //交叉类型
    public static final int XC_MODE_STATIC = 1;
    
    public static final int XC_MODE_DYNAMIC = 3;
    
    //保护组为空
    public static final int SNCPPGID_NULL = 0;
    
    //自动交叉
    public static final int OSNEXC_GENERAL = 0; // 一般交叉
    
    public static final int OSNEXC_ASON = 1; // 自动交叉(ASON,GE,HYBRID,..)
    
    /**
     * Unidirectional is 1 and bidirectional is 0, so an unset or zero direction reads as
     * bidirectional.
     */
    public static final int XC_UNIDIRECTION = 1;
    
    public static final int XC_BIDIRECTION = 0;
    
    /**
     * 534 equals 0x216, the same value as EXC_ODUFLEX. The static block uses it as the NE-side
     * ODUflex key in both maps.
     */
    public static final int XC_LEVEL_ODUFLEX = 534;
    
    //import对象已存在
    public static final int TE_ERR_IMPORT_OBJ_EXIST = 1090615128;
    
    //import对象具有冲突性
    public static final int TE_ERR_IMPORT_OBJ_CONFLICT = 1090615158;
    
    public static final int TE_ERR_CFG_MDS_IMPORTPARA_CONFLICT = 1090615320;
    
    /**
     * From here to ISPROTECT, the string constants name record fields. Each source key (slot,
     * board name, port, path) has a matching sink key.
     */
    public static final String XCID = "XCID";
    
    public static final String FLAG = "flag";
    
    public static final String SRC_SLOT = "sourceSlot";
    
    public static final String SRC_BOARD_NAME = "srcBoardName";
    
    public static final String ODU_FLEX_SLOT = "oduflexslot";
    
    public static final String SRC_PORT_NO = "sourcePort";
    
    public static final String SRC_PORT_NAME = "srcPortName";
    
    public static final String SRC_PATH_NO = "sourcePath";
    
    public static final String SNK_SLOT = "sinkSlot";
    
    public static final String SNK_BOARD_NAME = "snkBoardName";
    
    public static final String SNK_PORT_NO = "sinkPort";
    
    public static final String SNK_PORT_NAME = "snkPortName";
    
    public static final String SNK_PATH_NO = "sinkPath";
    
    public static final String LEVEL_TYPE = "serviceType";
    
    public static final String SERVICE_SOURCE = "serviceSource";
    
    public static final String PROTECT_ID = "pgno";
    
    public static final String DIRECTION = "direction";
    
    public static final String ISPROTECT = "isProtect";
    
    /**
     * These status values are strings, not ints. They must be compared with equals, even though
     * their digits match XC_MODE_DYNAMIC and XC_MODE_STATIC.
     */
    public static final String ACTIVE_STATUS = "3";
    
    public static final String FIXED_STATUS = "1";
    
    /**
     * These are the int values that go with the SERVICE_SOURCE key: 0 for HAND, 1 for ITG.
     */
    public static final int SERVICE_SOURCE_HAND = 0;
    
    public static final int SERVICE_SOURCE_ITG = 1;
    
    public static final String STR_UNKNOWN = "UNKNOWN";
    
    /**
     * These three command names differ only in their suffix, which names the SNCP setting they
     * set.
     */
    public static final String NSCMD_REV = "NSCMD_CFG_SET_OTNPRO_SNCP_REVPARA";
    
    public static final String NSCMD_SDFLAG = "NSCMD_CFG_SET_OTNPRO_SNCP_SD_FLAG";
    
    public static final String NSCMD_DELAY = "NSCMD_CFG_SET_OTNPRO_SNCP_DELAY_TIME";
    
    /**
     * ODU0类型
     */
    public static final int EXC_ODU0 = 0x00000210;
    
    /**
     * ODU1类型
     */
    public static final int EXC_ODU1 = 0x00000211;
    
    /**
     * ODU2类型
     */
    public static final int EXC_ODU2 = 0x00000212;
    
    /**
     * ODU3类型
     */
    public static final int EXC_ODU3 = 0x00000213;
    
    /**
     * ODU4类型
     */
    public static final int EXC_ODU4 = 0x00000215;
    
    /**
     * ODUFLEX类型
     */
    public static final int EXC_ODUFLEX = 0x00000216;
    
    /**
     * ANY类型
     */
    public static final int EXC_ANY = 0x0000ffff;
    
    /**
     * OSUFLEX交叉等级
     */
    public static final int NML_XC_LEVEL_OSUFLEX = 12340;
    
    // NE与NMSMED层交叉等级映射图 ，以EXCLeveltypeNe为键值，以LevelTypeNMS 为Value
    public static final Map<Integer, Integer> LEVMAP_NE_TO_NMS = new HashMap<Integer, Integer>();
    
    // NMS与NE交叉等级映射图，以Exc_levelType为键值，以levelTypeNE为Vlaue的映射图
    public static final Map<Integer, Integer> LEVMAP_NMS_TO_NE = new HashMap<Integer, Integer>();
    
    /**
     * ODU0类型
     */
    public static final int EXC_ODU0_LEVEL = 12332;
    
    /**
     * ODU1类型
     */
    public static final int EXC_ODU1_LEVEL = 12329;
    
    /**
     * ODU2类型
     */
    public static final int EXC_ODU2_LEVEL = 12327;
    
    /**
     * ODU3类型
     */
    public static final int EXC_ODU3_LEVEL = 12326;
    
    /**
     * ODU4类型
     */
    public static final int EXC_ODU4_LEVEL = 12325;
    
    /**
     * ODUFLEX类型
     */
    public static final int EXC_ODUFLEX_LEVEL = 12336;
    
    /**
     * ANY类型
     */
    public static final int EXC_ANY_LEVEL = 12544;
    
    /**
     * FREE level
     */
    public static final int EXC_FREE_LEVEL = 12288;
    
    /**
     * OTS level
     */
    public static final int EXC_OTS_LEVEL = 12290;
    
    /**
     * OMS level
     */
    public static final int EXC_OMS_LEVEL = 12291;
    
    /**
     * OCH level
     */
    public static final int EXC_OCH_LEVEL = 12292;
    
    /**
     * OSC level
     */
    public static final int EXC_OSC_LEVEL = 12294;
    
    /**
     * OTU4类型
     */
    public static final int EXC_OTU4_LEVEL = 12309;
    
    /**
     * OTU3类型
     */
    public static final int EXC_OTU3_LEVEL = 12310;
    
    /**
     * OTU2类型
     */
    public static final int EXC_OTU2_LEVEL = 12311;
    
    /**
     * OTU5G类型
     */
    public static final int EXC_OTU5G_LEVEL = 12311;
    
    /**
     * OTU1类型
     */
    public static final int EXC_OTU1_LEVEL = 12313;
    
    /**
     * ODU5G类型
     */
    public static final int EXC_ODU5G_LEVEL = 12328;
    
    /**
     * CLIENT类型
     */
    public static final int EXC_CLIENT_LEVEL = 12342;
                                                      
    /**
     * OTUCN类型
     */
    public static final int EXC_OTUCN_LEVEL = 12308;
    
    /**
     * ODUCN类型
     */
    public static final int EXC_ODUCN_LEVEL = 12324;
    
    /**
     * OCHM类型
     */
    public static final int EXC_OCHM_LEVEL = 35008;
    
    /**
     * The two map fields are declared above this block, so Java has already created them by the
     * time it runs. Moving the block above those fields would make these put calls fail with a
     * null reference.
     */
    static
    {
        
        // Each NE key equals one EXC_ODU* hex code and maps to the matching *_LEVEL constant. For
        // example, 533 is 0x215, which is EXC_ODU4, and it maps to 12325, which is EXC_ODU4_LEVEL.
        LEVMAP_NE_TO_NMS.put(533, 12325);
        LEVMAP_NE_TO_NMS.put(531, 12326);
        LEVMAP_NE_TO_NMS.put(530, 12327);
        LEVMAP_NE_TO_NMS.put(529, 12329);
        LEVMAP_NE_TO_NMS.put(528, 12332);
        LEVMAP_NE_TO_NMS.put(XC_LEVEL_ODUFLEX, 12336);
        // 65535 is 0xffff, the same value as EXC_ANY, and 12544 is EXC_ANY_LEVEL.
        LEVMAP_NE_TO_NMS.put(65535, 12544);
        
        // This map is the exact inverse of the one above, entry for entry, so converting a level
        // one way and back returns the starting key. Levels listed in neither map, such as OTU,
        // OCH or OMS, make Map.get return null.
        LEVMAP_NMS_TO_NE.put(12325, 533);
        LEVMAP_NMS_TO_NE.put(12326, 531);
        LEVMAP_NMS_TO_NE.put(12327, 530);
        LEVMAP_NMS_TO_NE.put(12329, 529);
        LEVMAP_NMS_TO_NE.put(12332, 528);
        // Both maps read XC_LEVEL_ODUFLEX from the constant, so changing that constant keeps the
        // two maps consistent.
        LEVMAP_NMS_TO_NE.put(12336, XC_LEVEL_ODUFLEX);
        LEVMAP_NMS_TO_NE.put(12544, 65535);
    }
    
}
