/*
 * Builds function-block entries for a board from the cp_tp_model.xml file chosen by NE type and
 * host version. convertFBList parses that file on first use through parsePortXML. parsePortXML
 * turns each circuitpack_tp_desc element into a cp_type list key and a tree of TECPTPInfo nodes
 * built by handelTPNode, and caches the result by full path in the static tpInfoMap. convertFBList
 * then picks the tree for the board type and keeps top-level nodes that match the requested type
 * and the current slot mode. createFB expands each kept node into named TELCTFunBlock objects
 * added to the caller's list, with children depth-first after their parent.
 */
package com.huawei.nglct.nemgr.sdh.channel;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.xmlinterpreter.SDXMLInterpreterMgr;
import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TELCTFunBlock;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.xml.TEResourceManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class TECPTPModelMgr
{
    /**
     * Function-block types whose names get the bracketed formats below instead of the plain
     * "-number" suffix.
     */
    private static final int FB_VC3 = 91;

    private static final int FB_VC12 = 92;

    /**
     * Created lazily by getInstance; the parse cache is static, so it is shared however many
     * callers use the instance.
     */
    private static TECPTPModelMgr instance = null;

    /**
     * key 是配置文件的完整路径，value 中以 cp_type 列表为 key，存储对应的 TP 信息列表。
     */
    private static Map<String, Map<List<Integer>, List<TECPTPInfo>>> tpInfoMap =
        new HashMap<String, Map<List<Integer>, List<TECPTPInfo>>>();
    
    /**
     * Used when a tp item has no tp_list attribute, which gives a single-entry list.
     */
    private static final int DEFAULT_TP_NUM = 1;
    
    private static final String FB_VC3_NAME_FORMAT = "[%d-%d-%d]";
    
    /**
     * Filled by getFBVC12NameStr with the parent path id, two derived indexes and a computed
     * number.
     */
    private static final String FB_VC12_NAME_FORMAT = "[%d-%d-%d](%d)";
    
    private TECPTPModelMgr()
    {
        
    }
    
    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized TECPTPModelMgr getInstance()
    {
        if (null == instance)
        {
            instance = new TECPTPModelMgr();
        }
        
        return instance;
    }
    
    /**
     * Parses the model file for this NE type and host version into the cache. The key is built
     * exactly as in convertFBList, so the containsKey check there matches it. If the file does not
     * parse to a document, nothing is stored and the next request tries again.
     */
    private static void parsePortXML(int neType, String hostVersion)
    {
        Document doc = null;
        NodeList nodeList = null;
        NodeList moNodeList = null;
        NodeList tp1NodeList = null;
        Element elementTmp = null;
        Element element = null;
        
        try
        {
            StringBuffer path = new StringBuffer(TEPathManager.CONFIG_PROFILE_PATH);
            path.append("model").append(File.separator).append("cp_tp_model.xml");
            String filepath =
                TEResourceManager.getPath() + File.separator
                    + TEGetFilePath.getFilePath(neType, hostVersion, path.toString());
            doc = TEParseXMLFile.parseFile(filepath);
            if (null == doc)
            {
                return;
            }
            // key 为 cp_type 列表，value 为对应的 TP 信息列表
            Map<List<Integer>, List<TECPTPInfo>> tempMap = new HashMap<List<Integer>, List<TECPTPInfo>>();
            // The map is cached before any elements are read. A failure partway therefore keeps
            // what was parsed so far, and the file is not read again for this key.
            tpInfoMap.put(filepath, tempMap);
            
            nodeList = doc.getElementsByTagName("circuitpack_tp_desc");
            
            int len = nodeList.getLength();
            String cpTypeStr = null;
            
            List<Integer> cpTypeList = null;
            List<TECPTPInfo> tpInfoList = null;
            
            for (int i = 0; i < len; i++)
            {
                elementTmp = (Element)nodeList.item(i);
                
                cpTypeStr = elementTmp.getAttribute("cp_type");
                
                // The same list object becomes the key for every port_item under this element.
                cpTypeList = getCPTypeList(neType, hostVersion, cpTypeStr);
                
                moNodeList = elementTmp.getElementsByTagName("port_item");
                
                if (null == moNodeList || moNodeList.getLength() <= 0)
                {
                    continue;
                }
                
                int size = moNodeList.getLength();
                
                for (int index = 0; index < size; index++)
                {
                    element = (Element)moNodeList.item(index);
                    tp1NodeList = element.getElementsByTagName("tp1_item");
                    // Only tp1_item descendants of this port_item build the tree, and the tree is
                    // stored under the cp_type list.
                    tpInfoList = handelTPNode(neType, hostVersion, tp1NodeList);
                    
                    tempMap.put(cpTypeList, tpInfoList);
                }
            }
        }
        catch (Exception e)
        {
            // Any parse or number-format error is logged and swallowed, so callers then find no
            // data or partial data.
            TELogFactory.getNormalLogger().error("TECPTPModelMgr.parsePortXML() fail!", e);
        }
    }
    
    /**
     * Builds a tree at most three levels deep. Each tp1_item becomes a top node, its tp2_item
     * elements become children and their tp3_item elements become grandchildren.
     * getElementsByTagName matches all descendants, not only direct children. Top nodes are
     * appended in document order, whether or not they have children.
     */
    private static List<TECPTPInfo> handelTPNode(int neType, String hostVersion, NodeList tp1NodeList)
    {
        List<TECPTPInfo> cpTPInfoList = new ArrayList<TECPTPInfo>();
        
        if (null == tp1NodeList || tp1NodeList.getLength() == 0)
        {
            return cpTPInfoList;
        }
        
        Element tp1Element = null;
        Element tp2Element = null;
        Element tp3Element = null;
        
        NodeList tp2NodeList = null;
        NodeList tp3NodeList = null;
        
        TECPTPInfo tp1Info = null;
        TECPTPInfo tp2Info = null;
        TECPTPInfo tp3Info = null;
        
        int size = tp1NodeList.getLength();
        
        for (int i = 0; i < size; i++)
        {
            tp1Element = (Element)tp1NodeList.item(i);
            tp1Info = new TECPTPInfo();
            
            int tp1Type = getTPType(neType, hostVersion, tp1Element);
            List<Integer> tp1List = getTPList(neType, hostVersion, tp1Element);
            // Only top-level nodes carry a slot mode; deeper nodes keep -1, and convertFBList
            // filters only top-level nodes by it. A non-numeric value throws and ends parsing
            // through the caller's catch.
            if (tp1Element.hasAttribute("slotMode"))
            {
            	int slotMode = Integer.parseInt(tp1Element.getAttribute("slotMode"));
            	tp1Info.setSlotMode(slotMode);
            }
            
            tp1Info.setTpType(tp1Type);
            tp1Info.addAllTPNO(tp1List);
            
            tp2NodeList = tp1Element.getElementsByTagName("tp2_item");
            
            // A tp1 with no tp2 children is added to the result list as it is.
            if (null == tp2NodeList || tp2NodeList.getLength() <= 0)
            {
                cpTPInfoList.add(tp1Info);
                continue;
            }
            
            int jSize = tp2NodeList.getLength();
            
            for (int j = 0; j < jSize; j++)
            {
                tp2Element = (Element)tp2NodeList.item(j);
                tp2Info = new TECPTPInfo();
                
                int tp2Type = getTPType(neType, hostVersion, tp2Element);
                List<Integer> tp2List = getTPList(neType, hostVersion, tp2Element);
                
                tp2Info.setTpType(tp2Type);
                tp2Info.addAllTPNO(tp2List);
                tp1Info.addSubTp(tp2Info);
                
                tp3NodeList = tp2Element.getElementsByTagName("tp3_item");
                
                // A tp2 with no tp3 items stays a leaf, but it has already been attached to its
                // parent.
                if (null == tp3NodeList || tp3NodeList.getLength() == 0)
                {
                    continue;
                }
                
                int kSize = tp3NodeList.getLength();
                
                for (int k = 0; k < kSize; k++)
                {
                    tp3Element = (Element)tp3NodeList.item(k);
                    tp3Info = new TECPTPInfo();
                    
                    int tp3Type = getTPType(neType, hostVersion, tp3Element);
                    List<Integer> tp3List = getTPList(neType, hostVersion, tp3Element);
                    
                    tp3Info.setTpType(tp3Type);
                    tp3Info.addAllTPNO(tp3List);
                    tp2Info.addSubTp(tp3Info);
                }
            }
            
            cpTPInfoList.add(tp1Info);
        }
        
        return cpTPInfoList;
    }
    
    /**
     * Drops the first and last characters of tp_type and parses the rest through the interpreter;
     * neType and hostVersion are not used.
     */
    private static int getTPType(int neType, String hostVersion, Element tpElement)
    {
        String tp1TypeStr = tpElement.getAttribute("tp_type");
        
        String newStr = tp1TypeStr.substring(1, tp1TypeStr.length() - 1);
        int tpType = SDXMLInterpreterMgr.getInstance().parseInt(newStr);
        return tpType;
    }
    
    /**
     * Returns an empty list for a missing or empty attribute. Otherwise the outer characters are
     * dropped and the inner text is split on commas.
     */
    private static List<Integer> getCPTypeList(int neType, String hostVersion, String cpTypeStr)
    {
        List<Integer> cpTypeList = new ArrayList<Integer>();
        if (null == cpTypeStr || "".equals(cpTypeStr))
        {
            return cpTypeList;
        }
        
        String newStr = cpTypeStr.substring(1, cpTypeStr.length() - 1);
        
        if (newStr.contains(","))
        {
            String[] cpTypeArr = newStr.split(",");
            Integer cpTypeObj;
            for (int i = 0; i < cpTypeArr.length; i++)
            {
                cpTypeObj = SDXMLInterpreterMgr.getInstance().parseInt(cpTypeArr[i]);
                // When several values are given, entries for which the interpreter returns null
                // are skipped.
                if (cpTypeObj != null)
                {
                    int cpType = cpTypeObj.intValue();
                    cpTypeList.add(cpType);
                }
            }
        }
        else
        {
            cpTypeList.add(SDXMLInterpreterMgr.getInstance().parseInt(newStr));
        }
        
        return cpTypeList;
    }
    
    /**
     * Expands tp_list into numbers. getAttribute yields an empty string when the attribute is
     * absent, so the default single number 1 is used.
     */
    private static List<Integer> getTPList(int neType, String hostVersion, Element tpElement)
    {
        String tp1ListStr = tpElement.getAttribute("tp_list");
        List<Integer> tpList = new ArrayList<Integer>();
        if (null == tp1ListStr || "".equals(tp1ListStr))
        {
            tpList.add(DEFAULT_TP_NUM);
            return tpList;
        }
        
        String newStr = tp1ListStr.substring(1, tp1ListStr.length() - 1);
        
        // An inner text such as 1-4 is an inclusive range giving 1, 2, 3, 4. If the first bound
        // exceeds the second, the list stays empty.
        if (newStr.contains("-"))
        {
            String[] tp1ListArr = newStr.split("-");
            int from = Integer.parseInt(tp1ListArr[0]);
            int to = Integer.parseInt(tp1ListArr[1]);
            
            for (int i = from; i <= to; i++)
            {
                tpList.add(i);
            }
        }
        else
        {
            // Without a dash the inner text is one number; for example, 5 gives [5].
            tpList.add(Integer.parseInt(newStr));
        }
        
        return tpList;
    }
    
    /**
     * 根据板型和父物理功能块将符合条件的子物理功能块添加到结果列表中。
     * 
     * @param neid 网元ID
     * @param boardType 板型
     * @param parent 父物理功能块
     * @param result 结果列表
     * @param fbType 功能块类型
     * @return 是否添加了功能块
     */
    public boolean convertFBList(int neid, int boardType, TELCTFunBlock parent, List result, int fbType)
    {
        TENE ne = TEConfigurationDataMgr.getInstance().getNE(neid);
        int neType = ne.getNEType();
        String hostVersion = ne.getHostVersion();
        
        StringBuffer path = new StringBuffer(TEPathManager.CONFIG_PROFILE_PATH);
        path.append("model").append(File.separator).append("cp_tp_model.xml");
        String filePath = TEGetFilePath.getFilePath(neType, hostVersion, path.toString()); // model/cp_tp_model.xml
        // A null path means there is no model file for this NE, so nothing is added.
        if (null == filePath)
        {
            return false;
        }
        String key = TEResourceManager.getPath() + File.separator + filePath;
        
        // Parsed lazily, once per resolved file path; later calls reuse the cached tree.
        if (!tpInfoMap.containsKey(key))
        {
            parsePortXML(neType, hostVersion);
        }
        
        boolean hasConverted = false;
        
        // May be null if parsing stored nothing; getCPInfoList then returns null and the method
        // returns false.
        Map<List<Integer>, List<TECPTPInfo>> temp = tpInfoMap.get(key);
        List<TECPTPInfo> cpInfoList = getCPInfoList(boardType, temp);
        if (null == cpInfoList)
        {
            return hasConverted;
        }
        
        TECPTPInfo tpInfo = null;
        // The current system slot mode, compared against each top-level node's slotMode.
        int slotMode = TESysManagerBean.getInstance().getSlotMode();
        
        int size = cpInfoList.size();
        
        for (int i = 0; i < size; i++)
        {
            tpInfo = cpInfoList.get(i);
            // Only top-level nodes of the requested type are expanded, and a node with slotMode -1
            // matches any system slot mode. Every matching node adds its blocks, and the result is
            // true if at least one node matched.
            if (fbType == tpInfo.getTpType())
            {
            	if (-1 == tpInfo.getSlotMode() || slotMode == tpInfo.getSlotMode())
            	{
	                hasConverted = true;
	                createFB(tpInfo, parent, result);
            	}
            }
        }
        
        return hasConverted;
    }
    
    /**
     * Returns the TP tree for the first cache entry met whose cp_type list contains boardType, or
     * null when no entry does or the map is missing.
     */
    private List<TECPTPInfo> getCPInfoList(int boardType, Map<List<Integer>, List<TECPTPInfo>> map)
    {
        // 配置文件解析失败时没有对应的数据
        if (null == map)
        {
            return null;
        }
        
        Iterator<Map.Entry<List<Integer>, List<TECPTPInfo>>> iter = map.entrySet().iterator();
        Map.Entry<List<Integer>, List<TECPTPInfo>> entry = null;
        
        while (iter.hasNext())
        {
            entry = iter.next();
            
            // contains boxes boardType, so matching is by integer value.
            if (entry.getKey().contains(boardType))
            {
                return entry.getValue();
            }
        }
        
        return null;
    }
    
    /**
     * Creates one function block per number in the node's list and, right after each one,
     * recursively creates blocks for all child nodes under it, so the list ends up in depth-first
     * order. For example, a node with numbers 1,2 and one child with 1,2,3 adds eight blocks:
     * parent 1, its three children, parent 2, its three children.
     */
    private void createFB(TECPTPInfo tpInfo, TELCTFunBlock parent, List result)
    {
        int fbType = tpInfo.getTpType();
        List<Integer> tpNoList = tpInfo.getTpNOList();
        
        int len = tpNoList.size();
        int id;
        for (int listIndex = 0; listIndex < len; listIndex++)
        {
            TELCTFunBlock fb2 = new TELCTFunBlock();
            
            id = tpNoList.get(listIndex);
            
            // The name starts with the type name from the configuration data and then gets a
            // suffix chosen by type.
            fb2.name = TEConfigurationDataMgr.getInstance().getFunBlockTypeName(fbType);
            
            if (fbType == FB_VC3)
            {
                // For example, number 4 gives the suffix [4-0-0].
                fb2.name += String.format(FB_VC3_NAME_FORMAT, id, 0, 0);
            }
            else if (fbType == FB_VC12)
            {
                fb2.name += getFBVC12NameStr(parent, id);
            }
            else
            {
                // Other types get a suffix such as -4 for number 4.
                fb2.name += "-" + id;
            }
            
            fb2.functionType = fbType;
            fb2.pid = parent.id;
            fb2.pathid = id;
            fb2.portid = parent.portid;
            // The id is the parent id plus the size of the result list before this add; for
            // example, parent id X at list size 5 gives X-5.
            fb2.id = parent.id + "-" + result.size();
            // Children sit one level deeper than their parent and inherit its port id and logical
            // port position.
            fb2.seqenceLevel = parent.seqenceLevel + 1;
            fb2.logicPortInPosition = parent.logicPortInPosition;
            
            result.add(fb2);
            
            if (!tpInfo.hasChild())
            {
                continue;
            }
            
            List<TECPTPInfo> subTPList = tpInfo.getSubTpList();
            
            int size = subTPList.size();
            TECPTPInfo subTpInfo = null;
            for (int i = 0; i < size; i++)
            {
                subTpInfo = subTPList.get(i);
                // The new block fb2 becomes the parent for these children, so their pid, level and
                // VC12 naming come from it.
                createFB(subTpInfo, fb2, result);
            }
        }
    }
    
    /**
     * Derives the VC12 suffix from the parent's path id and this number according to the system
     * slot mode. Any mode other than 0 or 1 gives an empty suffix.
     */
    private String getFBVC12NameStr(TELCTFunBlock parent, int id)
    {
        int slotMode = TESysManagerBean.getInstance().getSlotMode();
        
        if (slotMode == 0)
        {
            // In mode 0 the first index cycles 1-7 and the second steps through 1-3 every seven
            // numbers, with 0 mapped to 7 or 3. For example, parent pathid 2 and id 8 give 8%7=1,
            // (7/7+1)%3=2 and (8-1)*3+2=23, so the suffix is [2-1-2](23).
            int tempInt1 = (id % 7);
            int tempInt2 = ((id - 1) / 7 + 1) % 3;
            int tempId = (id - 1) * 3 + parent.pathid;
            return String.format(FB_VC12_NAME_FORMAT, parent.pathid, tempInt1 == 0 ? 7 : tempInt1, tempInt2 == 0 ? 3
                : tempInt2, tempId);
        }
        else if (slotMode == 1)
        {
            // In mode 1 the third field cycles 1-3, the second steps every three numbers, and the
            // trailing number is the id itself. For example, parent pathid 2 and id 8 give 8%3=2
            // and (7/3+1)%7=3, so the suffix is [2-3-2](8).
            int tempInt1 = (id % 3);
            int tempInt2 = ((id - 1) / 3 + 1) % 7;
            return String.format(FB_VC12_NAME_FORMAT, parent.pathid, tempInt2 == 0 ? 7 : tempInt2, tempInt1 == 0 ? 3
                : tempInt1, id);
        }
        
        return "";
    }
}
