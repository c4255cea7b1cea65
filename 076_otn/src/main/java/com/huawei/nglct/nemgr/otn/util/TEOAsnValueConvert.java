/*
 * Translates OTN signal-level codes between level names, numeric path values and the codes used on
 * the element and management sides. Three fixed tables are filled by static blocks when the class
 * loads, and a fourth, simplePathMap, is read from an XML resource in the last block. The two
 * payload conversions fill a PayloadTranf, hand it to the CfgDataMgr singleton and read the
 * opposite field back only when it reports success. Static fields and blocks run in textual order,
 * so each table is created before its block fills it.
 */
package com.huawei.nglct.nemgr.otn.util;

import com.huawei.core.util.common.TEClassUtil;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.mo.CfgDataMgr;
import com.huawei.nglct.mo.PayloadTranf;
import com.huawei.nglct.util.xml.TEResourceManager;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * otn类型和对应int值转换
 */
public class TEOAsnValueConvert {
    /**
     * Set first in static initialization, before initSimplePathMap runs, because getXMLDoc passes
     * it to the XML parser.
     */
    private static String packageName = TEClassUtil.getJarNameOfClass(TEOAsnValueConvert.class);
    /**
     * The EXC_ constants serve only as keys of signalMap.
     */
    private static final int EXC_OTU1 = 0x0201; // otu1的路径值
    private static final int EXC_OTU2 = 0x0202; // otu2的路径值
    private static final int EXC_OTU3 = 0x0203; // otu3的路径值
    
    private static final int EXC_ODU0  = 0x210;  // odu0的路径值
    private static final int EXC_ODU1  = 0x0211; // odu1的路径值
    private static final int EXC_ODU2  = 0x0212; // odu2的路径值
    private static final int EXC_ODU3  = 0x0213; // odu3的路径值
    private static final int EXC_ODU5G = 0x0214; // odu5g值
    private static final int EXC_ODU4  = 0x0215; // odu4的路径值
    private static final int EXC_ODUFLEX=0x0216; // oduflex的路径值
    
    /**
     * Relative to the resource root; initSimplePathMap prefixes it with the nemgr directory.
     */
    private static final String CONFIG_SIMPLE_PATH_MAP = "otn_q" + File.separator + "simplepathvalue.xml";
    private TEOAsnValueConvert() {
    }

    /**
     * 将层速率字符串转化为对应的int值，找不到时返回0
     * @param signalLevel 层速率字符串
     * @return
     */
    public int string2Integer(String signalLevel) {
        return signalMap.containsKey(signalLevel) ? signalMap.get(signalLevel) : 0;
    }

    /**
     * Passes the mode straight to CfgDataMgr; no default or check is applied here.
     */
    public static int getOAsnLevelValue(final int neMode) {
        return CfgDataMgr.getInstance().getNMSerTypeByNE(neMode);
    }

    // OTU/ODU信号
    private static Map<Integer, Integer> signalMap = new HashMap<Integer, Integer>();
    static {        
        // Each value here equals a signalStrMap number: EXC_OTU3 (0x0203) maps to 0x3016, which is
        // 12310, the same number signalStrMap gives for "OTU3".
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
    
	// 用于支持E2E的信号速率映射    
    public static Map<String,Integer> signalStrMap = new HashMap<String,Integer>();
    static {
        // Keys are case-sensitive; "OChM" and "OChm" are both entered so either spelling yields
        // 35008.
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
     * Reverse of signalStrMap; since two spellings share 35008, getLevelStrByPath(35008) gives
     * back only "OChM".
     */
    private static Map<Integer,String> PATH_TO_LEVEL = new HashMap<Integer,String>();
    static {
        PATH_TO_LEVEL.put(12288,"Free");
        PATH_TO_LEVEL.put(12290,"OTS");
        PATH_TO_LEVEL.put(12291,"OMS");
        PATH_TO_LEVEL.put(12292,"OCh");        
        PATH_TO_LEVEL.put(12294,"OSC"); 
        
        PATH_TO_LEVEL.put(12309,"OTU4");        
        PATH_TO_LEVEL.put(12310,"OTU3");        
        PATH_TO_LEVEL.put(12311,"OTU2");        
        PATH_TO_LEVEL.put(12312,"OTU5G");        
        PATH_TO_LEVEL.put(12313,"OTU1");  
        
        PATH_TO_LEVEL.put(12325,"ODU4");      
        PATH_TO_LEVEL.put(12326,"ODU3");        
        PATH_TO_LEVEL.put(12327,"ODU2");        
        PATH_TO_LEVEL.put(12328,"ODU5G");        
        PATH_TO_LEVEL.put(12329,"ODU1");        
        PATH_TO_LEVEL.put(12332,"ODU0");        
        PATH_TO_LEVEL.put(12336,"ODUflex");
        
        PATH_TO_LEVEL.put(12342,"Client");  
        
        PATH_TO_LEVEL.put(12308,"OTUCn");   
        PATH_TO_LEVEL.put(12324,"ODUCn"); 
        PATH_TO_LEVEL.put(35008,"OChM"); 
        }
    
    /**
     * Must be assigned before the static block below calls initSimplePathMap; with the order
     * swapped, the put calls would throw NullPointerException on a null map.
     */
    private static Map<Integer,String> simplePathMap = new HashMap<Integer,String>();
    static{
        initSimplePathMap();
    }
    
    /**
     * Unboxes the lookup result, so a name missing from signalStrMap throws NullPointerException
     * instead of returning a default; callers must pass a known key such as "ODU2" (12327).
     */
    public static int getLevelVal(String levVal){
        return signalStrMap.get(levVal);
    }
    
    /**
     * Returns null for a path value with no entry.
     */
    public static String getLevelStrByPath(int path){
        return PATH_TO_LEVEL.get(path);
    }
    
    /**
     * Returns null when the value is not in the file or the file could not be parsed.
     */
    public static String getSimplePathVal(int pathVal){
        return simplePathMap.get(pathVal);
    }
    
    private static void initSimplePathMap(){
        Document doc = null;
        // Joins the resource root, nemgr, otn_q and simplepathvalue.xml with the platform
        // separator.
        String filePath = TEResourceManager.getPath() + "nemgr" + File.separator + CONFIG_SIMPLE_PATH_MAP;
        doc = getXMLDoc(filePath);
        // A parse failure leaves simplePathMap empty without stopping class loading.
        if(doc == null){
            return;
        }
        NodeList list = doc.getElementsByTagName("param"); 
        if(list == null){
            return;
        }
        int len = list.getLength();
        Element element = null;
        for (int i = 0; i < len; i++) {            
            element = (Element) list.item(i);
            // Parsed as a decimal integer; a value that does not parse throws
            // NumberFormatException, which nothing here catches, so class initialization fails. A
            // repeated simplePath overwrites the earlier entry.
            int simplePath = new Integer(element.getAttribute("simplePath"));
            String pathValue = element.getAttribute("stringValue");
            simplePathMap.put(simplePath, pathValue);
        }
    }
    
    private static Document getXMLDoc(String path) {
        try {
            return TEParseXMLFile.parseFile(packageName, path);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("TEOAsnValueConvert.getXMLDoc() fail!", e);
            return null;
        }
    }
    
    /**根据网元层速率获取对应的网管层速率，转换失败返回0
     * @param neLevel
     * @return
     */
    public static int getNmLevelByNeLevel(int neLevel)
    {
        // Stays 0 unless CfgDataMgr reports a match, so 0 doubles as the failure result.
        int py =0;
        PayloadTranf payload = new PayloadTranf();
        payload.m_NGpayloadtype = neLevel;
        if(CfgDataMgr.getInstance().getCurbyNG(payload))
        {
            py = payload.m_Currencypayloadtype;
        }
        return py;
    }    

    /**根据E2E层速率获取对应的网元层速率，转换失败返回原值
     * @param e2eLevel
     * @return
     */
    public static int getNeLevelFromE2ELevel(int e2eLevel)
    {
        // Starts as the input, so an unmatched E2E level passes through unchanged, unlike
        // getNmLevelByNeLevel which falls back to 0.
        int result = e2eLevel;
        PayloadTranf payload = new PayloadTranf();
        payload.m_Currencypayloadtype = e2eLevel;
        if(CfgDataMgr.getInstance().getNGbyCur(payload))
        {
            result = payload.m_NGpayloadtype;
        }
        return result;
    }    
}
