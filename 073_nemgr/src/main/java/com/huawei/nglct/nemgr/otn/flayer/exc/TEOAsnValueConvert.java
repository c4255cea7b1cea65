/*
 * Converts optical transport signal levels between device-side codes, network-management
 * end-to-end codes and text names. Three static maps, filled by static initializers, back most
 * lookups: signalMap is keyed on the device-side EXC_* codes, signalStrMap maps names to
 * end-to-end codes, and PATH_TO_LEVEL maps those codes back to names. The other lookups defer to
 * CfgDataMgr. They pass a PayloadTranf holder, setting one field before the call and reading the
 * other after a successful call. The private constructor leaves only the static members reachable
 * from outside.
 */
package com.huawei.nglct.nemgr.otn.flayer.exc;

import com.huawei.nglct.mo.CfgDataMgr;
import com.huawei.nglct.mo.PayloadTranf;

import java.util.HashMap;
import java.util.Map;

/**
 * NGLCT数据转换类
 */
public class TEOAsnValueConvert
{
    /**
     * Device-side codes: the 0x20x block holds the OTU levels and the 0x21x block holds the ODU
     * levels, and each code is a key in signalMap.
     */
    private static final int EXC_OTU1 = 0x201;
    private static final int EXC_OTU2 = 0x202;
    private static final int EXC_OTU3 = 0x203;
    private static final int EXC_ODU0 = 0x210;
    private static final int EXC_ODU1 = 0x211;
    private static final int EXC_ODU2 = 0x212;
    private static final int EXC_ODU3 = 0x213;
    private static final int EXC_ODU5G = 0x214;
    private static final int EXC_ODU4 = 0x215;
    private static final int EXC_ODUFLEX = 0x216;
    
    /**
     * Values share the number space of signalStrMap; for example EXC_OTU3 maps to 0x3016, which is
     * 12310, the value signalStrMap gives "OTU3".
     */
    private static Map<Integer, Integer> signalMap = new HashMap<Integer, Integer>();
    
    private TEOAsnValueConvert()
    {
        super();
    }

    /**
     * 将Exc的信号速率字符串转换为整型
     * @param signalLevel 信号速率
     * @return 转换后的值,未找到时为0
     */
    public int string2Integer(String signalLevel)
    {
        return signalMap.containsKey(signalLevel) ? signalMap.get(signalLevel) : 0;
    }
    
    /**
     * 将NE侧value转化为NM侧的value
     * @param otnLevel NE侧value
     * @return NM侧value
     */
    public static int getOAsnLevelValue(int otnLevel){
    	// Delegates entirely to CfgDataMgr's NE-to-NM service type lookup; none of the local maps
    	// is consulted.
    	return CfgDataMgr.getInstance().getNMSerTypeByNE(otnLevel);
    }
    
    static
    {
        signalMap.put(EXC_OTU3, 0x3016);
        signalMap.put(EXC_OTU2, 0x3017);
        signalMap.put(EXC_OTU1, 0x3019);
        signalMap.put(EXC_ODU4, 0x3025);
        signalMap.put(EXC_ODU3, 0x3026);
        signalMap.put(EXC_ODU2, 0x3027);
        signalMap.put(EXC_ODU5G, 0x3028);
        signalMap.put(EXC_ODU1, 0x3029);
        signalMap.put(EXC_ODU0, 0x302C);
        signalMap.put(EXC_ODUFLEX, 0x3030);
    }
    
    /**
     * Name lookups here are case sensitive, so both "OChM" and "OChm" are listed and either
     * spelling yields 35008.
     */
    public static Map<String, Integer> signalStrMap = new HashMap<String, Integer>();
    
    static {
        signalStrMap.put("Free", 12288);
    	signalStrMap.put("OTS", 12290);
    	signalStrMap.put("OMS", 12291);
    	signalStrMap.put("OCh", 12292);
    	signalStrMap.put("OChM", 35008);
    	signalStrMap.put("OChm", 35008);
    	signalStrMap.put("OSC", 12294);
    	signalStrMap.put("OTU4", 12309);
    	signalStrMap.put("OTU3", 12310);
    	signalStrMap.put("OTU2", 12311);
    	signalStrMap.put("OTU5G", 12312);
    	signalStrMap.put("OTU1", 12313);
    	signalStrMap.put("ODU4", 12325);
    	signalStrMap.put("ODU3", 12326);
    	signalStrMap.put("ODU2", 12327);
    	signalStrMap.put("ODU5G", 12328);
    	signalStrMap.put("ODU1", 12329);
    	signalStrMap.put("ODU0", 12332);
    	signalStrMap.put("ODUflex", 12336);
    	signalStrMap.put("Client", 12342);
    	signalStrMap.put("ODUCn", 12324);
    	signalStrMap.put("OTUCn", 12308);
    }
    
    /**
     * Reverse of signalStrMap: each code there has one name here, so 35008 resolves only to
     * "OChM", never to the lower-case spelling.
     */
    private static Map<Integer, String> PATH_TO_LEVEL = new HashMap<Integer, String>();
    
    static{
        PATH_TO_LEVEL.put(12288, "Free");
        PATH_TO_LEVEL.put(12290, "OTS");
        PATH_TO_LEVEL.put(12291, "OMS");
        PATH_TO_LEVEL.put(12292, "OCh");
        PATH_TO_LEVEL.put(12294, "OSC");
        PATH_TO_LEVEL.put(12309, "OTU4");
        PATH_TO_LEVEL.put(12310, "OTU3");
        PATH_TO_LEVEL.put(12311, "OTU2");
        PATH_TO_LEVEL.put(12312, "OTU5G");
        PATH_TO_LEVEL.put(12313, "OTU1");
        PATH_TO_LEVEL.put(12325, "ODU4");
        PATH_TO_LEVEL.put(12326, "ODU3");
        PATH_TO_LEVEL.put(12327, "ODU2");
        PATH_TO_LEVEL.put(12328, "ODU5G");
        PATH_TO_LEVEL.put(12329, "ODU1");
        PATH_TO_LEVEL.put(12332, "ODU0");
        PATH_TO_LEVEL.put(12336, "ODUflex");
        PATH_TO_LEVEL.put(12342, "Client");
        PATH_TO_LEVEL.put(12308, "OTUCn");
        PATH_TO_LEVEL.put(12324, "ODUCn");
        PATH_TO_LEVEL.put(35008, "OChM");
    }
    
    /**
     * Exact, case-sensitive lookup in signalStrMap; getLevelValIgnoreCase is the variant for
     * callers whose spelling may differ.
     */
    public static int getLevelVal(String levVal){
    	return signalStrMap.get(levVal).intValue();
    }
    
    /**
     * Scans every entry and returns the value of the first key equal to levVal ignoring case, or
     * null when none matches; "OChM" and "OChm" both give 35008, so iteration order does not
     * change the result.
     */
    public static Integer getLevelValIgnoreCase(String levVal){
    	for(Map.Entry<String, Integer> ety : signalStrMap.entrySet()){
    		if(ety.getKey().equalsIgnoreCase(levVal)){
    			return ety.getValue();
    		}
    	}
    	return null;
    }

    /**
     * 根据端到端速率获取name
     * @param path 端到端速率
     * @return 速率名称
     */
    public static String getLevelStrByPath(int path){
        // Returns null for a code that has no name, such as 12289.
        return PATH_TO_LEVEL.get(path);
    }
    
    /**
     * 根据NE侧速率获取NM侧的速率
     * 
     * @param neLevel NE内部速率
     * @return NM侧端到端速率
     */
    public static int getNmLevelByNeLevel(int neLevel)
    {
        // CfgDataMgr fills m_Currencypayloadtype in the holder when it finds a mapping; when it
        // returns false this method answers 0.
        PayloadTranf payload = new PayloadTranf();
        payload.m_NGpayloadtype = neLevel;

        if(CfgDataMgr.getInstance().getCurbyNG(payload))
        {
            return payload.m_Currencypayloadtype;
        }

        return 0;
    }
    
    /**
     * 由端到端速率获取NE支持的速率
     * @param e2eLevel 端到端线路速率
     * @return NE侧速率
     */
    public  static int getNeLevelFromE2ELevel(int e2eLevel)
    {
        // Unlike getNmLevelByNeLevel, a failed lookup returns the input unchanged rather than 0,
        // so an end-to-end code with no configured mapping passes through as-is.
        int result = e2eLevel;
        PayloadTranf payload = new PayloadTranf();

        payload.m_Currencypayloadtype = e2eLevel;
        
        if(CfgDataMgr.getInstance().getNGbyCur(payload))
        {
            return payload.m_NGpayloadtype;
        }
        
        return result;
    }
}
