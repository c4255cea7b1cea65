/*
 * Loads two XML files from the bundle's resources into static maps and answers lookups on them.
 * simplepathvalue.xml fills a map from path id to path string, keeping only strings that start
 * with "OCh:1-". v8otnstaticpath.xml then gives each board model a list of path blocks and a
 * client mode. Line-style path lists are resolved by looking up each start id in the first map, so
 * that map must be filled first. Client-style lists carry their own chain and need no lookup.
 */
package com.huawei.nglct.nemgr.elecmod;

import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.util.xml.TEResourceManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.osgi.framework.Bundle;
import org.osgi.framework.FrameworkUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * 存储静态的路径数据。数据来源已配置xml文件中。
 */
public class TEV8OtnElecpathStaticDataStorage
{
    private static final Logger logger = LoggerFactory.getLogger(TEV8OtnElecpathStaticDataStorage.class);
    
    /**
     * Private, so the class is used only through its static members.
     */
    private TEV8OtnElecpathStaticDataStorage()
    {
        
    }
    /**
     * 配置文件路径
     */
    private static final String CONFIG_SIMPLE_PATH_MAP = 
            "nemgr" + File.separator + "model" + File.separator + "simplepathvalue.xml";
    private static final String CONFIG_STATIC_PATH_MODEL = 
            "nemgr" + File.separator + "model" + File.separator + "v8otnstaticpath.xml";
    
    
    /**
     * pathid 和电性能同路径字符串的对应关系（仅保存以 OCh:1- 开头的路径）
     */
    private static Map<Integer,String> SIMPLE_PATH_STR_MAP = new HashMap<Integer,String>();
    
    /**
     * 以板卡型号为key，存放电性能同路径链表结构
     */
    private static Map<Enum<?>,List<TEV8OtnElecpathStruct>> MODE_PATH_STORAGE = 
            new HashMap<Enum<?>,List<TEV8OtnElecpathStruct>>();
    
    /**
     * 以板卡型号为key，存放该板卡的客户端模式。
     */
    private static Map<Enum<?>,String> CLIENT_MODE_STORAGE = new HashMap<Enum<?>,String>();
    
    /**
     * initSimplePathMap must run before loadBasicPathModel because line path lists are resolved
     * against SIMPLE_PATH_STR_MAP; if either file fails to parse, its maps stay empty and the
     * getters return null, "0" or 0.
     */
    static
    {
        initSimplePathMap();
        loadBasicPathModel();
    }
    
    /**
     * Re-reads only the static path model file and puts entries over existing keys of the same
     * model; SIMPLE_PATH_STR_MAP keeps what was loaded at class initialization.
     */
    public static void reload()
    {
        loadBasicPathModel();
    }
    
    /**
     * 初始化简洁的光路字符串
     */
    private static void initSimplePathMap()
    {
        String filePath = TEResourceManager.getPath()  + CONFIG_SIMPLE_PATH_MAP;
        Document doc = getXMLDoc(filePath);
        if(doc == null)
        {
            return;
        }
        NodeList list = doc.getElementsByTagName("param");
        if(list == null)
        {
            return;
        }
        int len = list.getLength();
        for(int i = 0; i < len;i++)
        {
            Element element = (Element)list.item(i);
            // A missing or non-numeric simplePath attribute makes the Integer constructor throw
            // NumberFormatException, which is not caught here, so during class initialization it
            // fails the class load.
            int simplePath = new Integer(element.getAttribute("simplePath"));
            String pathValue = element.getAttribute("stringValue");
            // Only values under the first OCh, such as "OCh:1-ODUk:1-ODU1:1", are kept;
            // getPathString returns null for the id of any other value.
            if(pathValue.startsWith("OCh:1-"))
            {
                SIMPLE_PATH_STR_MAP.put(simplePath, pathValue);
            }
        }
    }
    
    /**
     * 加载基本路径模型。初始化目录存储板卡电性能同路径信息
     */
    private static void loadBasicPathModel()
    {
        String filePath = TEResourceManager.getPath()  + CONFIG_STATIC_PATH_MODEL;
        Document doc = getXMLDoc(filePath);
        if(doc == null)
        {
            return;
        }
        NodeList list = doc.getElementsByTagName("item");
        if(list == null)
        {
            return;
        }
        int len = list.getLength();
        for(int i = 0; i < len;i++)
        {
            Element element = (Element)list.item(i);
            String modelname = element.getAttribute("model_name");
            String pathListStr = element.getAttribute("path_list");          
            String clientmode = element.getAttribute("client_mode");
            // DOM getAttribute returns an empty string for a missing attribute, so an item with no
            // path_list takes this branch and is parsed from client_path_list instead.
            if(pathListStr == null || "".equals(pathListStr))
            {
                // valueOf throws IllegalArgumentException if model_name is not a constant of
                // TEV8OtnElecStructEnum; a later item with the same model name replaces the
                // earlier one.
                MODE_PATH_STORAGE.put(TEV8OtnElecStructEnum.valueOf(modelname), 
                        parseClientPathListToOdukBlock(element.getAttribute("client_path_list")));
                // client_mode is stored as read, which is an empty string when the attribute is
                // absent, so getClientMode then returns "" rather than "0".
                CLIENT_MODE_STORAGE.put(TEV8OtnElecStructEnum.valueOf(modelname), clientmode);
            }
            else
            {
                MODE_PATH_STORAGE.put(TEV8OtnElecStructEnum.valueOf(modelname), 
                        parseLinePathListToOdukBlock(pathListStr));
                CLIENT_MODE_STORAGE.put(TEV8OtnElecStructEnum.valueOf(modelname), clientmode);
            }
        }
    }
    
    
    /**
     * 解析线路板卡型号结构
     * @param pathlist 字符串 （ 2-49：2,56-65：2,105-106：2,113-120：4）
     * @return  板卡所支持的电性能同路径链表块结构
     */
    private static List<TEV8OtnElecpathStruct>  parseLinePathListToOdukBlock(String pathlist)
    {
        // Each comma-separated entry is either a name beginning with FB_CTP_WDM_OCH or a start id
        // with an optional inclusive end id, as in "2-49".
        String[] paths = pathlist.split(",");
        // blockCap is reset for each entry, so an entry with no end such as "5" has a count of 1.
        // For example, "2-49,5" gives 48 and then 1.
        int blockCap = 1;
        List<TEV8OtnElecpathStruct> result = new ArrayList<TEV8OtnElecpathStruct>();
        for(String path : paths)
        {
            // Such an entry yields one fixed block at path id 1 with fb type 203 and the single
            // element OCh, whatever suffix follows the prefix.
            if(path.startsWith("FB_CTP_WDM_OCH"))
            {
                //可能是100,200G的客户端板卡，FB_CTP_WDM_OCH_PF 
                //FB_CTP_WDM_OCH_PA 保留      
                TEV8OtnElecpathStruct ob = new TEV8OtnElecpathStruct(203, 1, 1);
                ob.getElecStruct().add("OCh");
                result.add(ob);
            }
            else
            {
                String[] pathParts = path.split("-");
                blockCap = 1;
                int startPath = Integer.parseInt(pathParts[0]);
                if(pathParts.length == 2)
                {
                    // The range is inclusive: "2-49" gives 49 - 2 + 1 = 48 paths starting at id 2.
                    blockCap =  Integer.parseInt(pathParts[1]) - startPath + 1;
                }
                //获取每一条路径的电性能同路径字符串（ODUk 3:ODU0:ODU1）   以pathid为单位缓存
                String pathStringSample = SIMPLE_PATH_STR_MAP.get(startPath);
                // Every id in the block is taken to share the chain found for its start id; since
                // the map holds only OCh:1- strings, other ids fall to the else branch.
                if(pathStringSample != null)
                {
                    String[] pathSampleParts = pathStringSample.split("-");//  OCh:1-ODUk:1-ODUk:2-ODUk:3-ODU1:1
                    if(pathSampleParts.length <= 0)
                    {
                        logger.error("TEElecPathStaticModel.parsePathListToOdukBlock fail! pathSampleParts="+pathStringSample);
                        return result;
                    }
                    
                    // The fb type comes from the leaf name, the text before the colon of the last
                    // element: for "OCh:1-ODUk:1-ODU1:1" the leaf is "ODU1" and the chain stored
                    // below is OCh, ODUk, ODU1.
                    int fbType = getFbType(getOdukStr(pathSampleParts[pathSampleParts.length -1]));
                    TEV8OtnElecpathStruct ob = new TEV8OtnElecpathStruct(fbType, startPath, blockCap);
                    for(String pathPart :pathSampleParts)
                    {
                        ob.getElecStruct().add(getOdukStr(pathPart));
                    }
                    result.add(ob);
                }
                else
                {
                    // Without a string only the single entry "1" is accepted and becomes a plain
                    // OCh block of fb type 12; any other id or range stops parsing and returns
                    // only the blocks built so far, so later entries are not added.
                    if(startPath != 1 || blockCap != 1)
                    {
                        //从1开始，数量只能为1，其他值无效
                        logger.error("TEElecPathStaticModel.parsePathListToOdukBlock fail! pathList="+pathlist);
                        return result;
                    }
                    //未找到对应路径字符串时，默认创建OCh电性能同路径
                    TEV8OtnElecpathStruct ob = new TEV8OtnElecpathStruct(12, startPath, blockCap);
                    ob.getElecStruct().add("OCh");
                    result.add(ob);
                }
            }
        }
        return result;
    }
    
    /**
     * 解析 client_path_list，类似：2:1-1:1|3,3:1-1:1|4,4:1-1:1|5,5:1-1:1|6
     * @param pathlist client_path_list 字符串
     * @return 板卡所支持的电性能同路径链表块结构
     */
    private static List<TEV8OtnElecpathStruct> parseClientPathListToOdukBlock(String pathlist)
    {
        String[] paths = pathlist.split(",");
        // As in the line parser, an entry that has no "|n" part has a count of 1.
        int blockCap = 1;
        List<TEV8OtnElecpathStruct> result = new ArrayList<TEV8OtnElecpathStruct>(paths.length);
        for(String path : paths)
        {
            // 2:1-1:1|3
            String[] pathCap = path.split("\\|");
            // The text after "|" is the block count and the text before it is the chain; the pipe
            // is escaped because split takes a regular expression.
            String[] pathParts = pathCap[0].split("-");
            blockCap = 1;
            if(pathCap.length == 2)
            {
                blockCap =  Integer.parseInt(pathCap[1]);
            }
            // For "2:1-1:1|3" the chain is ["2:1", "1:1"], the leaf name "1" is looked up for the
            // fb type, the start id is the number after the leaf's colon, 1, and the count is 3.
            TEV8OtnElecpathStruct ob = new TEV8OtnElecpathStruct(
                    getFbType(getOdukStr(pathParts[pathParts.length -1])),
                    Integer.parseInt((pathParts[pathParts.length -1]).split(":")[1]), blockCap);
            for( int n = 0; n< pathParts.length; n++)
            {
                // Only the names before each colon are kept, so that example's chain is stored as
                // 2, 1.
                ob.getElecStruct().add(pathParts[n].split(":")[0]);
            }
            result.add(ob);
        }
        return result;
    }
    
    private static Document getXMLDoc(String path)
    {
        Document doc = null;
        // Any exception from finding the bundle or parsing is logged and reported as null, which
        // both loaders treat as a reason to leave their maps unchanged.
        try
        {
            Bundle bundle = FrameworkUtil.getBundle(TEV8OtnElecpathStaticDataStorage.class);
            doc = TEParseXMLFile.parseFile(bundle, path);
        }
        catch (Exception e)
        {
            logger.error("TEElecPathStaticModel.getXMLDoc() fail!",e);
            return null;
        } 
        return doc;
    }
    /**
     * 获取电性能同路径字符串的每一个节点,树oducllm:2|1,odujt:3|1,odu3:2  --->  oducllm
     * @param pathPart 路径节点字符串
     * @return 冒号前的部分
     */
    private static String getOdukStr(String pathPart)
    {
        // A string without a colon is returned whole.
        return pathPart.split(":")[0];
    }
    
    
    /**
     * 根据odukStr获取FBType
     * @param odukStr odu字符串
     * @return 对应的FBType 没有返回-1
     */
    private static int getFbType(String odukStr)
    {
        Integer fb = TEV8ElecmodConsts.FBTYPE_STR_TO_INT.get(odukStr);
        if(fb != null){
            return fb;
        }
        // The -1 is stored as the block's fb type; parsing of the list still goes on.
        logger.error("TEV8OtnElecpathStaticDataStorage fail! odukStr="+odukStr);
        return -1;  
    }
    
    /**
     * 根据板卡型号获取电性能同路径链表结构
     * @param modeltype 板卡枚举值
     * @return 电性能同路径链表结构，没有则为null
     */
    public static List<TEV8OtnElecpathStruct> getModel(Enum<?> modeltype)
    {
        return MODE_PATH_STORAGE.get(modeltype);
    }
 
    /**
     * 获取板卡的客户端模式
     * 
     * @param modeltype  板卡枚举值
     * @return 客户端模式
     */
    public static String getClientMode(Enum<?> modeltype)
    {
        String mode = CLIENT_MODE_STORAGE.get(modeltype);
        // Models never loaded fall back to "0".
        if(mode == null){
            return "0";
        }else{
            return mode;
        }
    }
    
    /**
     * 根据pathid，获取对应的电性能同路径字符串
     * @param pathID      simplePath
     * @return            电性能同字符串路径
     */
    public static String getPathString(int pathID)
    {
        return  SIMPLE_PATH_STR_MAP.get(pathID);
    }
    /**
     * 根据电性能同字符串路径，获取对应的pathID
     * 
     * @param pathStr 电性能同字符串路径
     * @return    返回对应的pathID，如果没有找到对应的pathID，返回为0
     */
    public static int getPathID(String pathStr)
    {
        // "OCh:1" and the six exact client parent strings all map to path id 1 before the table is
        // searched; pathStr must not be null.
        if(pathStr.equals("OCh:1")|| isClientParent(pathStr))
        {
            return 1;
        }
        // Otherwise a linear search of the OCh:1- table; if two ids share a string, whichever the
        // HashMap yields first is returned.
        for( Map.Entry<Integer, String> ety: SIMPLE_PATH_STR_MAP.entrySet())
        {   
            if(ety.getValue().equals(pathStr))
            {
                return ety.getKey();
            }
        }
        return 0;
    }
    
    private static boolean isClientParent(String pathStr)
    {
    	// Exact, case-sensitive matches only: "ODU2:2" or "odu2:1" is not a client parent.
    	return pathStr.equals("ODU0:1")
    		   || pathStr.equals("ODU1:1")
    		   || pathStr.equals("ODU2:1")
    		   || pathStr.equals("ODU3:1")
    		   || pathStr.equals("ODU4:1")
    		   || pathStr.equals("ODUflex:1");
    		  
    }
}
