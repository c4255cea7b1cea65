/*
 * Constants and static helpers for PNP loading. Lookup tables filled once at class load map ODU
 * levels to FB codes and FB codes to names. Other helpers pick the equipment domain from a domain
 * list, build condition lists (NE type, version range, shelf type) from sdinfo descriptions, and
 * turn sdinfo function and attribute records into the configuration model's special-attribute
 * entries. Attribute IDs become names through a single shared SDXMLInterpreterMgr, and version
 * bounds usually go through convertNeVersion. Shared state is limited to the static maps and sets,
 * all filled in the static block except pnpDevicePkgs, which stays empty unless other code fills
 * it.
 */
package com.huawei.nglct.datamgr;

import com.huawei.nglct.cbb.xmlinterpreter.SDXMLInterpreterMgr;
import com.huawei.nglct.gencfg.frame.attrvaluernge.ConditionInterface;
import com.huawei.nglct.gencfg.frame.attrvaluernge.NETypeCondition;
import com.huawei.nglct.gencfg.frame.attrvaluernge.ShelfTypeCondition;
import com.huawei.nglct.gencfg.frame.attrvaluernge.VersionCondition;
import com.huawei.nglct.nelist.model.configmodel.TEFunctionDescrib;
import com.huawei.nglct.nelist.model.configmodel.TESpecailAttr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrDescrip;
import com.huawei.nglct.nelist.model.datamgr.TEBoardSpecialAttrDataMgr;
import com.huawei.nglct.util.string.TEConvertUtil;
import com.huawei.nglct.util.string.TEStringUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import gnu.trove.list.array.TIntArrayList;

import sdinfo.FunctionAttrDescrip;
import sdinfo.TEAttrDescrip;
import sdinfo.TEFunction;
import sdinfo.TENeCpInfo;
import sdinfo.TENeInfo;
import sdinfo.neverPair;

/**
 * 
 * PNP加载需要使用的常量与方法
 *
 */
public class TEPNPConfigUtil {
    /**
     * 版本默认最小值
     */
    public static final long VERSION_LOW_DEFAULT = 0L;
    
    /**
     * 版本默认最大值
     */
    public static final long VERSION_HIGH_DEFAULT = 0x7FFFFFFFL;
    
    /**
     * 告警TE内部接口码值，获取告警严重级别
     */
    public static final int TE_FUNC_ALM_SEVERITY = 0x00000C08;
    
    /**
     * 告警TE内部接口码值，查询告警是否为自启动PDV告警
     */
    public static final int TE_FUNC_ALM_AUTOREPORT = 0x00000C09;
    
    /**
     * 告警TE内部接口码值，设置告警屏蔽标志
     */
    public static final int TE_FUNC_ALM_SUPPRESS = 0x00000C0A;
    
    /**
     * 告警TE内部接口码值，告警插入
     */
    public static final int TE_FUNC_ALM_INSERT = 0x00000C0B;
    
    /**
     * 告警TE内部接口码值，ATM告警
     */
    public static final int TE_FUNC_ALM_ATM = 0x00000C12;
    
    /**
     * 告警TE内部接口码值，设置告警属性
     */
    public static final int TE_FUNC_ALM_SET_ATTRIBUTES = 0x00000800;
    
    /**
     * 虚态查询接口逆反模式码值
     */
    public static final int TE_FUNC_PORT_INVERSE = 0x00000C0D;
    
    /**
     * 虚态查询接口AIS开关码值
     */
    public static final int TE_FUNC_AIS_SWITCH = 0x00000C0E;
    
    /**
     * 虚态查询接口误码门限
     */
    public static final int TE_FUNC_BIT_ERROR_THRESHOLD = 0x00000C0F;
    
    /**
     * 虚态查询接口误码统计拒测
     */
    public static final int TE_FUNC_ALM_STATISTIC = 0x00000C10;
    
    /**
     * 虚态查询接口UNEQ开关
     */
    public static final int TE_FUNC_UNEQ_SWITCH = 0x00000C11;
    
    /**
     * 网元数据管理功能码值
     */
    public static final int TE_FUNC_DM_NEDATA_MGR = 0x0000209D;
    
    /**
     * 子板类型属性名
     */
    public static final String W32BD_ATTR_SUBBDTYPE = "W32BD_ATTR_SUBBDTYPE";
    
    /**
     * 解析板卡信息的命令码
     */
    public static final int TECMDCODE_GET_CPOBJINFO = 0x203084;
    
    /**
     * 无效数值
     */
    public static final int INVALID_VALUE = -1;
    
    /**
     * SYN模式
     */
    public static final int SYN_MODE = 0x100;
    
    /**
     * W32BD_PARA_MODE参数无效
     */
    public static final int INVALID_BOARD_MODE = 0;
    
    /**
     * W32BD_PARA_PORTMODE, W32PORT_ATTR_PORTMODE属性无效
     */
    public static final int INVALID_PORT_MODE = 0x7FFFFFFF;
    
    /**
     * 无端口模式
     */
    public static final int NONE_PORT_MODE = 0xFFFF;
    
    /**
     * Together with NGWDM_BUNDLE, this is the only domain getEquipmentDomain can assign.
     */
    private static final String NGWDM_DOMAIN = "ngwdm";
    
    private static final String NGWDM_BUNDLE = "com.huawei.weblct.ngwdm_dev";
    
    /**
     * Maps ODU level codes to FB codes; read only by getODUFBType.
     */
    private static Map<Integer, Integer> ODU_TO_FBODU = new HashMap<Integer, Integer>();
    
    /**
     * Maps FB codes to their names; read only by getBType.
     */
    private static Map<Integer, String> FBODU_TO_FB = new HashMap<Integer, String>();
    
    /**
     * ODU level codes used as keys of ODU_TO_FBODU. Their values are not in level order; ODU0 is 5
     * and ODU1 is 1.
     */
    private final static int ODU0 = 5;
    
    private final static int ODU1 = 1;
    
    private final static int ODU2 = 2;
    
    private final static int ODU25 = 14;
    
    private final static int ODU3 = 3;
    
    private final static int ODU5G = 4;
    
    private final static int ODU4 = 6;
    
    private final static int ODUFLEX = 7;
    
    private final static int ODUCn = 8;
    
    private final static int ODUX5 = 9;
    
    private final static int LEVEL_ALL = 255;
    
    /**
     * FB codes used as values of ODU_TO_FBODU and as keys of FBODU_TO_FB.
     */
    private final static int FB_OTU5G = 807;
    
    private final static int FB_ODU0 = 832;
    
    private final static int FB_ODU1 = 829;
    
    private final static int FB_ODU2 = 823;
    
    private final static int FB_ODU25 = 1234;
    
    private final static int FB_ODU3 = 820;
    
    private final static int FB_ODU4 = 838;
    
    private final static int FB_ODUFLEX = 841;
    
    private final static int FB_ODUCn = 844;
    
    private final static int FB_ODUX5 = 2557;
    
    private final static int FB_INVALID = 255;
    
    /**
     * Attribute names for which isNeeedCfgAttrCondition returns true. Only W32PORT_ATTR_PRBSTEST
     * is added.
     */
    private static final Set<String> genCfgAttrCondition = new HashSet<String>();
    
    /**
     * pnp动态装载的包
     */
    public static final Set<String> pnpDevicePkgs = new HashSet<String>();
    /**
     * Fetched once when the class loads, then shared by every parse method that resolves attribute
     * names.
     */
    private static SDXMLInterpreterMgr sdXMLMgr = SDXMLInterpreterMgr.getInstance();
    
    static {
        ODU_TO_FBODU.put(ODU0, FB_ODU0);
        ODU_TO_FBODU.put(ODU1, FB_ODU1);
        ODU_TO_FBODU.put(ODU2, FB_ODU2);
        ODU_TO_FBODU.put(ODU25, FB_ODU25);
        ODU_TO_FBODU.put(ODU3, FB_ODU3);
        ODU_TO_FBODU.put(ODU4, FB_ODU4);
        ODU_TO_FBODU.put(ODU5G, FB_OTU5G);
        ODU_TO_FBODU.put(ODUFLEX, FB_ODUFLEX);
        ODU_TO_FBODU.put(ODUCn, FB_ODUCn);
        ODU_TO_FBODU.put(ODUX5, FB_ODUX5);
        // LEVEL_ALL maps to itself, 255, which is also FB_INVALID. So getBType(getODUFBType(255))
        // yields "FB_INVALID".
        ODU_TO_FBODU.put(LEVEL_ALL, LEVEL_ALL);
        FBODU_TO_FB.put(FB_ODU0, "FB_ODU0");
        FBODU_TO_FB.put(FB_ODU1, "FB_ODU1");
        FBODU_TO_FB.put(FB_ODU2, "FB_ODU2");
        FBODU_TO_FB.put(FB_ODU25, "FB_ODU25");
        FBODU_TO_FB.put(FB_ODU3, "FB_ODU3");
        FBODU_TO_FB.put(FB_ODU4, "FB_ODU4");
        FBODU_TO_FB.put(FB_OTU5G, "FB_OTU5G");
        FBODU_TO_FB.put(FB_ODUFLEX, "FB_ODUFLEX");
        FBODU_TO_FB.put(FB_ODUCn, "FB_ODUCn");
        FBODU_TO_FB.put(FB_ODUX5, "FB_ODUX5");
        FBODU_TO_FB.put(FB_INVALID, "FB_INVALID");
        genCfgAttrCondition.add("W32PORT_ATTR_PRBSTEST");
    }
    
    /**
     * 从ODU转换为FBODU
     * @param fbType ODU
     * @return 返回FBODU, 未知时返回0
     */
    public static int getODUFBType(int fbType) {
        // An unknown level returns 0. For example, 2 (ODU2) gives 823, and 10 gives 0, which
        // getBType then reports as "FB_OTHER".
        return ODU_TO_FBODU.containsKey(fbType) ? ODU_TO_FBODU.get(fbType) : 0;
    }
    
    /**
     * 从FBODU转换为FB名称
     * @param fbType FBODU
     * @return 返回FB名称, 未知时返回FB_OTHER
     */
    public static String getBType(int fbType) {
        // Any code not in the table, including the 0 that getODUFBType returns for unknown levels,
        // gives "FB_OTHER".
        return FBODU_TO_FB.containsKey(fbType) ? FBODU_TO_FB.get(fbType) : "FB_OTHER";
    }
    
    /**
     * @param domainList 设备域
     * @return 设备所属域和bundle名称
     */
    public static EquipmentDomain getEquipmentDomain(TIntArrayList domainList) {
        // The domain and bundle names start as null and stay null unless the list contains 3.
        EquipmentDomain domain = new EquipmentDomain();
        
        // 域3对应ngwdm
        if (domainList.contains(3)) {
            domain.setDomainName(NGWDM_DOMAIN);
            domain.setBundleName(NGWDM_BUNDLE);
        }
        
        return domain;
    }
    
    /**
     * 是否需要解析条件的属性
     * @param attrName 属性名称
     * @return 是否需要解析
     */
    public static boolean isNeeedCfgAttrCondition(String attrName) {
        // The match is an exact, case-sensitive set lookup; a null name returns false.
        return genCfgAttrCondition.contains(attrName);
    }
    
    /**
     * 获取板卡mode信息
     * @param cpmode 板卡模式信息
     * @return 返回标准的板卡信息
     */
    public static int getBoardMode(int cpmode) {
        // Keeps only the low 8 bits. For example, 0x1A5 gives 0xA5, so a flag at SYN_MODE (0x100)
        // or above is dropped: SYN_MODE | 3 gives 3.
        return cpmode & 0x00FF;
    }
    
    /**
     * 解析网元板卡信息
     * @param neCpInfo 网元板卡信息
     * @return 返回条件信息
     */
    public static List<ConditionInterface> parseCondition(TENeCpInfo neCpInfo) {
        List<ConditionInterface> list = new ArrayList<>();
        // A dev_type of 0 or below adds no NE-type condition, so the list may hold only a version
        // condition or be empty.
        if (neCpInfo.dev_type > 0) {
            NETypeCondition neType = new NETypeCondition();
            neType.setSupportNE(String.valueOf(neCpInfo.dev_type));
            list.add(neType);
        }
        
        if (neCpInfo.verinfo.isValidVerRange()) {
            // Both bounds are converted to the dot-free decimal form before building the version
            // condition.
            int startVersion = convertNeVersion(neCpInfo.verinfo.getVerLow());
            int endVersion = convertNeVersion(neCpInfo.verinfo.getVerUpper());
            VersionCondition version = new VersionCondition(startVersion, endVersion);
            list.add(version);
        }
        
        return list;
    }
    
    /**
     * 解析条件
     * @param neInfo 网元信息
     * @return 返回条件列表
     */
    public static List<ConditionInterface> parseCondition(TENeInfo neInfo) {
        List<ConditionInterface> list = new ArrayList<>();
        // This overload always adds an NE-type condition, even for a dev_type of 0.
        NETypeCondition neType = new NETypeCondition();
        neType.setSupportNE(String.valueOf(neInfo.dev_type));
        list.add(neType);
        
        if (neInfo.verinfo.isValidVerRange()) {
            // Unlike the TENeCpInfo overload, the bounds go into the condition as they are,
            // without convertNeVersion.
            int startVersion = neInfo.verinfo.getVerLow();
            int endVersion = neInfo.verinfo.getVerUpper();
            VersionCondition version = new VersionCondition(startVersion, endVersion);
            list.add(version);
        }
        
        // A shelf type of 0 adds no shelf condition.
        if (neInfo.shelf_type != 0) {
            ShelfTypeCondition shelfType = new ShelfTypeCondition();
            shelfType.setShelfType(String.valueOf(neInfo.shelf_type));
            list.add(shelfType);
        }
        
        return list;
    }
    
    /**
     * 转换网元版本信息
     * @param neVersion 网元版本
     * @return 返回十进制转换后的版本信息
     */
    public static int convertNeVersion(int neVersion) {
        String verStr = TEConvertUtil.neVersionToString(neVersion);
        return Integer.parseInt(verStr.replace(".", ""));
    }
    
    /**
     * 解析支持的属性列表
     * @param verinfo 版本信息
     * @param teFunction 函数名
     * @param supportAttrList 属性列表
     */
    public static void parseSupportAttList(neverPair verinfo, TEFunction teFunction, List<TESpecailAttr> supportAttrList) {
        // A null list adds nothing to the output list.
        if (null == teFunction.support_attrlist) {
            return;
        }
        
        // A single entry collects every attribute ID, so each call adds exactly one entry, even
        // when the list is empty. The version range is written again on each pass with the same
        // values.
        TESpecailAttr attr = new TESpecailAttr();
        for (int attrID : teFunction.support_attrlist) {
            if (verinfo.isValidVerRange()) {
                attr.setStartVersion(convertNeVersion(verinfo.getVerLow()));
                attr.setEndVersion(convertNeVersion(verinfo.getVerUpper()));
            }
            
            // IDs are resolved to names through the shared interpreter, in input order.
            attr.getAttrList().add(sdXMLMgr.getCfgModelAttrNameById(attrID));
        }
        supportAttrList.add(attr);
    }
    
    /**
     * 解析不支持的属性列表
     * @param verinfo 版本信息
     * @param teFunction 函数名
     * @param notSupportAttrList 不支持的属性列表
     */
    public static void parseNotSupportAttList(neverPair verinfo, TEFunction teFunction, List<TESpecailAttr> notSupportAttrList) {
        // Mirrors parseSupportAttList for the not-supported IDs: a null list adds nothing,
        // otherwise exactly one entry is added.
        if (null == teFunction.notSupport_attrList) {
            return;
        }
        
        TESpecailAttr attr = new TESpecailAttr();
        for (int attrID : teFunction.notSupport_attrList) {
            if (verinfo.isValidVerRange()) {
                attr.setStartVersion(convertNeVersion(verinfo.getVerLow()));
                attr.setEndVersion(convertNeVersion(verinfo.getVerUpper()));
            }
            
            attr.getAttrList().add(sdXMLMgr.getCfgModelAttrNameById(attrID));
        }
        notSupportAttrList.add(attr);
    }
    
    /**
     * 解析通用属性列表
     * @param verinfo 版本
     * @param funcAttrDescrip 函数名
     * @param attrDescripList 属性列表
     */
    public static void parseAttrDescripList(neverPair verinfo, FunctionAttrDescrip funcAttrDescrip, List<TESpecialAttrDescrip> attrDescripList) {
        // Each description item becomes its own entry, unlike parseSupportAttList, which merges
        // all IDs into one entry.
        for (TEAttrDescrip attrDescripItem : funcAttrDescrip.attrib_descrip_list) {
            TESpecialAttrDescrip attrDescrip = new TESpecialAttrDescrip();
            
            attrDescrip.setId(attrDescripItem.attr_id);
            // Copies the pair's lower and upper fields into its verRange for every item, so the
            // caller's verinfo object is modified.
            verinfo.verRange.lower = verinfo.lower;
            verinfo.verRange.upper = verinfo.upper;
            
            String attrType = attrDescripItem.attr_value.valueType;
            String attrValue = attrDescripItem.attr_value.valueData;
            attrDescrip.setType(attrType);
            attrDescrip.setName(sdXMLMgr.getCfgModelAttrNameById(attrDescripItem.attr_id));
            
            // INTLIST values are parsed into integers by the interpreter and rejoined with commas.
            if ("INTLIST".equals(attrType)) {
                List<Integer> list = new ArrayList<>();
                sdXMLMgr.parseIntList(attrValue, list);
                attrValue = TEStringUtils.joinListAsComma(list);
            }
            
            if ("INT".equals(attrType)) {
                // INT values are normalized by parsing and printing in decimal.
                attrValue = String.valueOf(sdXMLMgr.parseInt(attrValue));
            }
            
            if ("LIST".equals(attrType)) {
                // LIST values lose their brackets and the space after each comma. For example,
                // "[1, 2, 3]" becomes "1,2,3". Other types are stored unchanged.
                attrValue = attrValue.replace("[", "");
                attrValue = attrValue.replace("]", "");
                attrValue = attrValue.replace(", ", ",");
            }
            
            attrDescrip.setValue(attrValue);
            // Without a valid range, the entry keeps the describer's default start and end
            // versions.
            if (verinfo.isValidVerRange()) {
                attrDescrip.setStartVersion(convertNeVersion(verinfo.getVerLow()));
                attrDescrip.setEndVersion(convertNeVersion(verinfo.getVerUpper()));
            }
            attrDescripList.add(attrDescrip);
        }
    }
    
    /**
     * 添加板卡不支持的属性信息
     * @param cpType 板卡类型
     * @param funcID 函数ID
     * @param attrID 属性名
     */
    public static void addCpNotSupportAttr(int cpType, int funcID, String attrID) {
        // Builds a describer holding one not-supported entry with a single attribute and no
        // version range, then registers it under the card type and function ID.
        TEFunctionDescrib funDescrib = new TEFunctionDescrib();
        funDescrib.setFunID(funcID);
        List<TESpecailAttr> notSupportAttrList = new ArrayList<TESpecailAttr>();
        TESpecailAttr specailAttr = new TESpecailAttr();
        specailAttr.getAttrList().add(attrID);
        notSupportAttrList.add(specailAttr);
        funDescrib.setNotSupportSpecailAttrList(notSupportAttrList);
        TEBoardSpecialAttrDataMgr.getInstance().addBoardConfigModel(cpType, funcID, funDescrib);
    }
    
    /**
     * 判断集合是否为null或者空的
     * @param set 列表
     * @return 判断结果
     */
    public static boolean isEmpty(Collection<?> set) {
        // A null collection counts as empty, so callers need no separate null check.
        return null == set || set.isEmpty();
    }
    
    /**
     * 判断map是否为null或者空的
     * @param map 映射
     * @return 判断结果
     */
    public static boolean isEmpty(Map<?, ?> map) {
        // Follows the same null-as-empty rule for maps.
        return null == map || map.isEmpty();
    }
    
}
