/*
 * Loads linkage definitions from XML files on demand and filters them for GUI screens. getLinkages
 * parses a file once and caches its linkages keyed by featureLinkage xpath. It then keeps the
 * linkages for one xpath whose guis include a requested GUI type and whose operations include a
 * type that GUI supports, and regroups them by event name. fileLinkages and filePathList form a
 * cache of up to 200 files, guarded by linkInfoMapLock and evicted oldest-first.
 * supportedOperTypes is fixed in the constructor, and a single shared instance comes from
 * getInstance.
 */
package com.huawei.nglct.configframe.linkage;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.configframe.common.CommonUtil;
import com.huawei.nglct.configframe.common.GUIType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * 联动管理类
 *
 */
public class LinkageMgr {

    /**
     * 存在缓存中xml文件的最大个数
     */
    private static final int MAX_CACHESIZE = 200;
    /**
     * 同步读取联动数据信息对象
     */
    private final Object linkInfoMapLock = new Object();
    /**
     * 已缓存的xml文件路径，按缓存先后排列
     */
    LinkedList<String> filePathList = new LinkedList<String>();

    /**
     * 某个gui类型支持哪些操作类型 <GUI类型, Set<联动操作类型>>
     */
    private Map<String, Set<String>> supportedOperTypes = new HashMap<String, Set<String>>();
    /**
     * map type:<特征文件 ， <属性的索引 ,联动信息>>
     */
    private Map<String, Map<String, List<Linkage>>> fileLinkages = new HashMap<String, Map<String, List<Linkage>>>();
    /**
     * map type:<neType 单板类型id ，<特征文件 ， <属性的索引 ,联动信息>>>
     */
    private Map<Integer, Map<String, List<Linkage>>> boardLinkages = new HashMap<Integer, Map<String, List<Linkage>>>();
    /**
     * map type:<单板类型id ，<特征文件 ， <属性的索引 ,联动信息>>>
     */
    private Map<Integer, Map<String, List<Linkage>>> neLinkages = new HashMap<Integer, Map<String, List<Linkage>>>();
    /**
     * 日志类
     */
    private static final Logger logger = TELogFactory.getNormalLogger();
    /**
     * 全局唯一实例
     */
    private static volatile LinkageMgr instance = null;

    /**
     * 获取LinkageMgr的全局唯一实例
     * @return LinkageMgr的实例
     */
    public synchronized static LinkageMgr getInstance(){
        // The method is synchronized, so concurrent first calls still create only one LinkageMgr,
        // and every later call returns that same object.
        if (null == instance) {
            synchronized (LinkageMgr.class) {
                if (instance == null) {
                    instance = new LinkageMgr();
                }
            }
        }
        return instance;
    }

    /**
     * LinkageMgr 联动管理类私有构造方法
     */
    private LinkageMgr(){
        super();
        // 初始化查询GUI界面的支持联动操作类型
        Set<String> querySupportedOperTypes = new HashSet<String>();
        // Keys and members are description strings, the same form compared against a linkage's
        // guis entries and its oper type attributes.
        querySupportedOperTypes.add(LinkageOperationType.TREETABLEVISIBLE.getDescription());
        querySupportedOperTypes.add(LinkageOperationType.CHANGECELLBGCOLOR.getDescription());
        querySupportedOperTypes.add(LinkageOperationType.OBJCONFSTATUE.getDescription());
        querySupportedOperTypes.add(LinkageOperationType.TREETABLEENABLE.getDescription());
        // Only QUERY and MODIFY get entries. Any other GUI type looks up null, which the
        // single-type addGuiLinkages treats as allowing every operation type.
        supportedOperTypes.put(GUIType.QUERY.getDescription(), querySupportedOperTypes);

        // 初始化修改界面的支持联动操作类型
        Set<String> modifySupportedOperTypes = new HashSet<String>();
        modifySupportedOperTypes.add(LinkageOperationType.TREETABLEVISIBLE.getDescription());
        modifySupportedOperTypes.add(LinkageOperationType.SETCELLVALUE.getDescription());
        modifySupportedOperTypes.add(LinkageOperationType.COMBOITEMCHANGE.getDescription());
        modifySupportedOperTypes.add(LinkageOperationType.TREETABLEVALUECOMPARE.getDescription());
        supportedOperTypes.put(GUIType.MODIFY.getDescription(), modifySupportedOperTypes);

    }

    /**
     * 获取联动列表信息，主要用于获取gui对象的联动信息
     * @param filePath 文件路径
     * @param xpath xpath
     * @param guiType gui界面类型
     * @return Map<String, List<Linkage>> 以事件为键的联动信息
     */
    public Map<String, List<Linkage>> getLinkages(String filePath,String xpath,GUIType guiType){
        Map<String, List<Linkage>> nmsFeatureLinkages = getFeatureLinkages(filePath);//当前gui画面代表的软件包的所有联动信息
        Map<String, List<Linkage>> guiLinkages = getGuiLinkages(guiType, nmsFeatureLinkages.get(xpath));//将当前软件包中指定gui画面的所有联动与当前属性所有的联动进行合成，最终以事件为key，生成最终的联动信息
        // The returned map is built new on each call, so callers may change it without touching
        // the cache. The Linkage objects inside it are shared.
        return guiLinkages;
    }

    /**
     * 获取联动列表信息，主要用于获取gui对象的联动信息
     * @param filePath 文件路径
     * @param xpath xpath
     * @param guiTypeList gui界面类型列表
     * @return Map<String, List<Linkage>> 以事件为键的联动信息
     */
    public Map<String, List<Linkage>> getLinkages(String filePath,String xpath,List<GUIType> guiTypeList){
        // Works like the single-type overload, except that a linkage passes if it matches any
        // listed GUI type. See the list version of addGuiLinkages for how the support check
        // combines the types.
        Map<String, List<Linkage>> nmsFeatureLinkages = getFeatureLinkages(filePath);
        Map<String, List<Linkage>> guiLinkages = getGuiLinkages(guiTypeList, nmsFeatureLinkages.get(xpath));
        return guiLinkages;
    }

    /**
     * 增加Gui界面和某个事件所支持的联动类型
     * @param linkages gui画面联动信息列表
     * @param linkage 联动信息
     */
    private void addGuiLinkageByEvent(Map<String, List<Linkage>> linkages,Linkage linkage){
        List<String> tmpEvents = linkage.getEvents();//每个事件都分别存入联动信息中，可以存在相同的联动有多个事件的情况，此时只为key不同，联动信息引用的同一个对象
        // A linkage with an empty events list is stored under no key and so drops out of the
        // result.
        for (String tmpEvent : tmpEvents) {
            CommonUtil.put(linkages,tmpEvent,linkage);
        }
    }

    /**
     * 给定类型的Gui界面新增支持的联动类型
     * @param linkages nms特征文件联动信息,某个属性的所有联动信息
     * @param guiType gui画面类型
     * @param guiLinkages 当前gui画面的联动信息
     */
    private void addGuiLinkages(List<Linkage> linkages,GUIType guiType,Map<String, List<Linkage>> guiLinkages){
        if (CommonUtil.isEmpty(linkages)) {
            return;
        }
        //当前GUI类型可以支持的联动操作类型
        Set<String> suppOpers = supportedOperTypes.get(guiType.getDescription());
        for (Linkage linkage : linkages) {
            // 联动类型在当前GUI类中，且支持该联动操作，则归入当前GUI的联动信息map中
            if (linkage.getGuiTypes().contains(guiType.getDescription())) {
                // Worked case: MODIFY supports "3", "0", "1" and "5". A linkage that lists MODIFY
                // but whose only operation has type "7" and whose unOpers are empty fails this
                // test and is left out.
                if (null == suppOpers || isConstainSupportedOper(linkage, suppOpers)) {
                    addGuiLinkageByEvent(guiLinkages,linkage);
                }
            }
        }
    }

    /**
     * 给定类型的Gui界面新增支持的联动类型
     * @param linkages nms特征文件联动信息,某个属性的所有联动信息
     * @param guiTypeList gui画面类型列表
     * @param guiLinkages 当前gui画面的联动信息
     */
    private void addGuiLinkages(List<Linkage> linkages, List<GUIType> guiTypeList, Map<String, List<Linkage>> guiLinkages){
        if (CommonUtil.isEmpty(linkages)) {
            return;
        }
        // isAdd is reset for each GUI type inside the loop, so this initial true only matters when
        // guiTypeList is empty. In that case no check runs and every linkage is added.
        boolean isAdd = true;
        // 获取给定的GUI类型的支持联动类型
        Set<String> suppOpers = new HashSet<String>();
        // The supported types of all listed GUI types are merged into one set. Types with no entry
        // add nothing, and the set itself is never null.
        for (GUIType guiType : guiTypeList) {
            Set<String> tmpOpers = supportedOperTypes.get(guiType.getDescription());
            if (tmpOpers != null) {
                suppOpers.addAll(tmpOpers);
            }
        }

        for (Linkage linkage : linkages) {
            // 联动在给定的GUI列表中，且支持任意一个给定联动操作之一，则归入目标特征的联动类型中
            for (GUIType guiType : guiTypeList) {
                isAdd = true;
                // Because suppOpers is a union, a linkage needs to list one requested GUI type and
                // carry an operation supported by any requested type, not necessarily the same
                // one. For example, with [QUERY, MODIFY], a linkage listing only QUERY with an
                // operation of type "0" (a MODIFY type) is accepted.
                if (!linkage.getGuiTypes().contains(guiType.getDescription())) {
                    isAdd = false;
                }else if (null != suppOpers && !isConstainSupportedOper(linkage, suppOpers)) {
                    isAdd = false;
                }
                // The first GUI type that passes both checks stops the search. If none passes,
                // isAdd ends false from the last type tried.
                if (isAdd) {
                    break;
                }
            }
            if (isAdd) {
                addGuiLinkageByEvent(guiLinkages,linkage);
            }
        }
    }

    /**
     * 克隆联动信息列表
     * @param linkageMap 单个联动map
     * @return  克隆后的联动map
     */
    private Map<String,List<Linkage>> cloneLinkages(Map<String,List<Linkage>> linkageMap){
        // Only the map and its lists are copied, so changing a linkage's own lists still alters
        // the cached data. A null map, as for a file that was not cached, yields an empty map.
        Map<String,List<Linkage>> cloneLinkageMap = new HashMap<String,List<Linkage>>();
        if (null == linkageMap) {
            return cloneLinkageMap;
        }
        Iterator<Map.Entry<String, List<Linkage>>> iter = linkageMap.entrySet().iterator();
        String key = null;
        List<Linkage> linkages = null;
        List<Linkage> cloneLinkage = null;
        Map.Entry<String, List<Linkage>> entry = null;
        while (iter.hasNext()) {
            entry = iter.next();
            key = entry.getKey(); 
            linkages = entry.getValue();
            cloneLinkage = new ArrayList<Linkage>();
            for (int i = 0; i < linkages.size(); i++) {
                cloneLinkage.add(linkages.get(i));
            }
            cloneLinkageMap.put(key,cloneLinkage);
        }
        return cloneLinkageMap;
    }

    /**
     * 获取当前文件路径对应的所有联动信息对象
     * @param linkageFilePath 特征文件路径
     * @return  特征文件的所有联动信息对象
     */
    private Map<String,List<Linkage>> getFeatureLinkages(String linkageFilePath){
        // The lock is held across parsing, so two requests for the same new file parse it only
        // once, while requests for other files wait until it finishes. addNewCacheInfo takes the
        // same lock again, which Java's reentrant monitors allow.
        synchronized (linkInfoMapLock) {
            // 如果尚未解析过，则进行解析
            Map<String,List<Linkage>> nmsFeatureLinkages = fileLinkages.get(linkageFilePath);
            if (null == nmsFeatureLinkages) {
                // A file that fails to parse, or that has no featureLinkage element, is not
                // cached. It is therefore parsed again on every request and the clone below
                // returns an empty map.
                parseLinkageFile(linkageFilePath);
            }
            // 防止fileLinkages中的原对象级联数据进行修改
            return cloneLinkages(fileLinkages.get(linkageFilePath));
        }
    }

    /**
     * 合成给定GUI类型的联动类型，与给定的特征的GUI联动类型合并
     * @param guiType gui界面列表
     * @param nmsLinkages 单个联动信息列表
     * @return  合成后的GUI的所有联动信息
     */
    private Map<String,List<Linkage>>  getGuiLinkages(GUIType guiType,List<Linkage> nmsLinkages){
        Map<String,List<Linkage>> guiLinkages = new HashMap<String,List<Linkage>>();
        this.addGuiLinkages(nmsLinkages, guiType, guiLinkages);
        return guiLinkages;
    }

    /**
     * 合成给定GUI类型列表的联动类型，与给定的特征的GUI联动类型合并
     * @param guiTypeList gui界面列表
     * @param nmsLinkages 单个联动信息列表
     * @return  合成后的GUI的所有联动信息
     */
    private Map<String,List<Linkage>>  getGuiLinkages(List<GUIType> guiTypeList,List<Linkage> nmsLinkages){
        Map<String,List<Linkage>> guiLinkages = new HashMap<String,List<Linkage>>();
        this.addGuiLinkages(nmsLinkages, guiTypeList, guiLinkages);
        return guiLinkages;
    }

    /**
     * 判断是否包含目标GUI支持的联动操作
     * @param linkage 单个联动信息对象
     * @param suppOpers 指定的联动操作对象集合
     * @return boolean true:包含，false:不包含
     */
    private boolean isConstainSupportedOper(Linkage linkage,Set<String> suppOpers){
        // Operations run when the conditions fail count as well, so a linkage whose only supported
        // type sits in unOpers still qualifies. If neither list has a supported type, the result
        // is false.
        if (null != linkage.getOperInfos()) {
            List<LinkageOperation> opers = linkage.getOperInfos();
            for (LinkageOperation oper : opers) {
                if (suppOpers.contains(oper.getType())) {
                    return true;
                }
            }
        }
        if (null != linkage.getUnOperInfos()) {
            List<LinkageOperation> opers = linkage.getUnOperInfos();
            for (LinkageOperation oper : opers) {
                if (suppOpers.contains(oper.getType())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 解析给定的联动文件，并缓存其中的联动信息
     * @param linkageFilePath 特征文件路径
     */
    private void parseLinkageFile(String linkageFilePath) {
        Map<String, List<Linkage>> featureLinkages = new HashMap<String, List<Linkage>>();//特征文件的所有联动信息
        // A path that CommonUtil.exists rejects is cached as an empty map. It is not looked up
        // again until it is evicted, even if the file appears later.
        if (!CommonUtil.exists(linkageFilePath)) {
            addNewCacheInfo(linkageFilePath, featureLinkages);
            return;
        }
        // 解析特征文件
        Document doc = TEParseXMLFile.parseFile(linkageFilePath);
        if (null == doc) {
            return;
        }
        // getElementsByTagName searches the whole document, so featureLinkage elements at any
        // depth are collected in document order.
        NodeList nodeList = doc.getElementsByTagName("featureLinkage");

        if (nodeList.getLength() == 0) {// 没有联动
            return;
        }

        logger.debug("start putLinkagesInMap.");
        Node featureLinkageNode = null;
        String tmpXPath = null;
        int m = nodeList.getLength();
        List<Linkage> linkages = null;
        // Several featureLinkage elements with the same xpath append to one list in document
        // order. For example, two elements for xpath p holding 2 and 1 linkages give p mapped to 3
        // linkages.
        for (int i = 0; i < m; i++) {// 遍历featureLinkage
            featureLinkageNode = nodeList.item(i);
            // 获取节点index
            tmpXPath = CommonUtil.getNodeAttrValue(featureLinkageNode, "xpath");
            // 获取某个属性的所有联动信息列表
            linkages = parseFeatureLinkage(tmpXPath, featureLinkageNode);
            // 特征信息缓存到总的映射中，键为index，值为对应的特征信息列表
            putLinkagesInMap(tmpXPath, featureLinkages, linkages);
        }

        logger.debug("end putLinkagesInMap.");
        // The file is cached only after every featureLinkage has been parsed, so an exception
        // midway leaves nothing cached for this path.
        addNewCacheInfo(linkageFilePath, featureLinkages);
        logger.debug("end linkageExtendInfoList.");
    }

    /**
     * @param linkageFilePath 联动文件路径
     * @param featureLinkages 某个文件的所有联动信息
     */
    private void addNewCacheInfo(String linkageFilePath, Map<String, List<Linkage>> featureLinkages){
        // Reached only while getFeatureLinkages holds this lock and has found the path absent, so
        // filePathList never holds a path twice.
        synchronized (linkInfoMapLock) {
            // 如果当前已缓存的xml文件的数量等于最大值，则删除其中的某一个xml文件对象的缓存，当前已缓存的xml文件的数量减少为最大值减一个
            if (MAX_CACHESIZE == filePathList.size()) {
                String filePath = filePathList.removeFirst();
                fileLinkages.remove(filePath);
            }
            fileLinkages.put(linkageFilePath, featureLinkages);
            filePathList.addLast(linkageFilePath);
        }
    }

    /**
     * 解析单个节点下的Linkage sample：<linkage name="" guis="1" events="tableColumnVisible">
     * @param xpath 触发联动的节点索引标识
     * @param nodeRoot 联动节点根节点
     * @return  某个属性的的联动信息
     */
    public List<Linkage> parseFeatureLinkage(String xpath,Node nodeRoot){
        // Only direct children named linkage are read; text nodes, comments and other elements
        // fail the name test. A node with no children yields an empty list.
        List<Linkage> linkages = new ArrayList<Linkage>();
        // 获取根节点的对象联动（如linkage）
        if (!nodeRoot.hasChildNodes()) {
            return linkages;
        }
        // 单个联动对象名称
        String linkName = null;
        // 某个联动对象支持GUI类型列表
        List<String> tmpGuiTypes = null;
        // 某个联动对象可触发的事件列表
        List<String> tmpEvents = null; 
        // 某个联动对象的条件关系类型
        String tmpType = null;  
        Node node = null;
        Node attr = null;
        String nodeName = null;
        NamedNodeMap namedNodeMap = null;
        int k = 0;
        String name = "";
        // 单个联动信息，对应一个linkage节点
        NodeList nodeList = nodeRoot.getChildNodes();
        int m = nodeList.getLength();
        for (int i = 0; i < m; i++) {
            node = nodeList.item(i);
            nodeName = node.getNodeName();
            if ("linkage".equals(nodeName)) {
                // 获取联动节点的属性
                namedNodeMap = node.getAttributes();
                linkName = null;
                tmpGuiTypes = new ArrayList<String>();
                tmpEvents = new ArrayList<String>();
                tmpType = null;
                k = namedNodeMap.getLength();
                // Attributes are matched by exact name and any others are ignored. The guis and
                // events values are split into lists by CommonUtil.getListValues.
                for (int j = 0; j < k; j++) {
                    attr = namedNodeMap.item(j);
                    name = attr.getNodeName();
                    if ("name".equals(name)) {
                        // These values are reset for each linkage node, so a linkage lacking
                        // an attribute gets no name, no GUI types or events, or the default
                        // relation type.
                        linkName = attr.getNodeValue();
                    }else if ("guis".equals(name)) {
                        // 获取联动的支持GUI类型列表
                        tmpGuiTypes = CommonUtil.getListValues(attr.getNodeValue());
                    }else if ("events".equals(name)) {
                        // 获取联动的触发事件列表
                        tmpEvents = CommonUtil.getListValues(attr.getNodeValue());
                    }else if ("type".equals(name)) {
                        // 获取联动条件的逻辑运算关系
                        tmpType = attr.getNodeValue();
                    }
                }
                // 获取联动条件对象
                List<LinkageCondition> conditions = parseConditions(node);
                // 获取联动操作对象
                List<LinkageOperation> opers = parseOperations(node);
                // 获取联动取反操作对象
                List<LinkageOperation> unOpers = parseUnOperations(node);
                // Every linkage gets the enclosing featureLinkage's xpath rather than one of its
                // own. Its conditions and operations come from its first conditions, opers and
                // unOpers children.
                linkages.add(new Linkage(linkName,xpath, tmpGuiTypes,tmpEvents,tmpType,conditions,opers,unOpers));
            }
        }
        return linkages;
    }

    /**
     * sample:<opers>
     * @param nodeRoot 联动节点根节点
     * @return 联动操作对象列表
     */
    private List<LinkageOperation> parseOperations(Node nodeRoot){
        List<LinkageOperation> linkageOperations = new ArrayList<LinkageOperation>();
        Node node = null;
        String nodeName = null;
        // 单个联动信息，对应一个linkage节点
        NodeList nodeList = nodeRoot.getChildNodes();
        int m = nodeList.getLength();
        for (int i = 0; i < m; i++) {
            node = nodeList.item(i);
            nodeName = node.getNodeName();
            // The break means only the first opers child is read and later ones are ignored. With
            // no opers child, the list stays empty.
            if ("opers".equals(nodeName)) {
                parseOperTag(node, linkageOperations);
                break;
            }
        }
        return linkageOperations;
    }

    /**
     * sample:<unOpers>
     * @param nodeRoot 联动节点根节点
     * @return 联动取反操作对象列表
     */
    private List<LinkageOperation> parseUnOperations(Node nodeRoot){
        List<LinkageOperation> linkageOperations = new ArrayList<LinkageOperation>();
        Node node = null;
        String nodeName = null;
        // 单个联动信息，对应一个linkage节点
        NodeList nodeList = nodeRoot.getChildNodes();
        int m = nodeList.getLength();
        for (int i = 0; i < m; i++) {
            node = nodeList.item(i);
            nodeName = node.getNodeName();
            // As with opers, only the first unOpers child is read.
            if ("unOpers".equals(nodeName)) {
                parseOperTag(node, linkageOperations);
                break;
            }
        }
        return linkageOperations;
    }

    /**
     * 解析联动的操作oper
     * @param nodeRoot 联动节点根节点
     * @param linkageOperations 联动操作对象列表
     */
    private void parseOperTag(Node nodeRoot,List<LinkageOperation> linkageOperations){
        Node node = null;
        String nodeName = null;
        String type = null;
        String xpath = null; 
        NodeList rootNodeList = nodeRoot.getChildNodes();
        NodeList nodeList = null;
        int m = rootNodeList.getLength();
        Map<String,String> operationMetaInfos = null;
        LinkageOperation operation = null;
        for (int i = 0; i < m; i++) {
            node = rootNodeList.item(i);
            nodeName = node.getNodeName();
            // Each direct oper child becomes one operation, in document order. type and xpath come
            // from attributes, while the child elements become the metadata map.
            if ("oper".equals(nodeName)) {
                type = CommonUtil.getNodeAttrValue(node, "type");
                xpath = CommonUtil.getNodeAttrValue(node, "xpath");

                nodeList = node.getChildNodes();
                operationMetaInfos = getMetaInfo(nodeList);
                operation = new LinkageOperation(type, xpath, operationMetaInfos);
                linkageOperations.add(operation);
            }
        }
    }

    /**
     * 获取元数据夹中的所有元素的名称和对应的文本内容
     * @param nodeList 源NodeList
     * @return Map<String,String> 元数据名称和文本内容
     */
    private Map<String,String> getMetaInfo(NodeList nodeList){
        Map<String,String> metaInfos = new HashMap<String,String>();
        Node node = null;
        int n = nodeList.getLength();
        for (int j = 0; j < n; j++) {
            node = nodeList.item(j);
            // Only element children count, so whitespace text between them is skipped.
            // getTextContent joins the text of all descendants, and a repeated element name keeps
            // the last value: <v>1</v><v>2</v> gives v mapped to 2.
            if (node instanceof Element) {
                metaInfos.put(node.getNodeName(), node.getTextContent());
            }
        }
        return metaInfos;
    }

    /**
     * 获取联动的触发条件
     * @param nodeRoot 联动节点根节点
     * @return List<LinkageCondition> 联动条件对象列表
     */
    private List<LinkageCondition> parseConditions(Node nodeRoot) {
        List<LinkageCondition> linkageConditions = new ArrayList<LinkageCondition>();
        Node node = null;
        String nodeName = null;
        // 单个联动信息，对应一个linkage节点
        NodeList nodeList = nodeRoot.getChildNodes();
        int m = nodeList.getLength();
        for (int i = 0; i < m; i++) {
            node = nodeList.item(i);
            nodeName = node.getNodeName();
            // Only the first conditions child is read. A linkage without one gets no conditions,
            // so Linkage.init takes its attribute xpaths from the operations instead.
            if ("conditions".equals(nodeName)) {
                parseConditionTag(node, linkageConditions);
                break;
            }
        }
        return linkageConditions;
    }

    /**
     * 解析联动节点中的 condition
     * @param nodeRoot 联动节点根节点
     * @param linkageConditions 联动条件对象列表
     */
    private void parseConditionTag(Node nodeRoot, List<LinkageCondition> linkageConditions) {
        Node node = null;
        String nodeName = null;
        String type = null;
        NodeList rootNodeList = nodeRoot.getChildNodes();
        NodeList nodeList = null;
        int m = rootNodeList.getLength();
        LinkageCondition condtion = null;
        Map<String,String> conditionMetaInfos = null;
        String xpath = null;
        for (int i = 0; i < m; i++) {
            node = rootNodeList.item(i);
            nodeName = node.getNodeName();
            if ("condition".equals(nodeName)) {
                type = CommonUtil.getNodeAttrValue(node, "type");

                nodeList = node.getChildNodes();
                conditionMetaInfos = getMetaInfo(nodeList);//获取条件的内容信息
                // Unlike oper, a condition's xpath is a child element, not an attribute. Removing
                // it leaves only the other elements in the condition's values, and a condition
                // without one gets a null xpath.
                xpath = conditionMetaInfos.remove("xpath");
                condtion = new LinkageCondition(type,xpath, conditionMetaInfos);
                linkageConditions.add(condtion);
            }
        }
    }

    /**
     * 增加联动对象
     * @param targetXpath   触发联动的节点索引标识
     * @param featureLinkages 特征文件联动信息
     * @param linkages 联动信息
     */
    private void putLinkagesInMap(String targetXpath, Map<String, List<Linkage>> featureLinkages, List<Linkage> linkages) {
        // An xpath whose linkage list is empty gets no key, so a later lookup for it returns null
        // rather than an empty list.
        if (linkages == null || linkages.size() == 0) {
            return;
        }
        // 特征信息缓存到总的映射中，键为index，值为对应的特征信息列表
        List<Linkage> linkageList = featureLinkages.get(targetXpath);
        if (linkageList == null) {
            linkageList = new ArrayList<Linkage>();
            featureLinkages.put(targetXpath, linkageList);
        }
        linkageList.addAll(linkages);
    }
}
