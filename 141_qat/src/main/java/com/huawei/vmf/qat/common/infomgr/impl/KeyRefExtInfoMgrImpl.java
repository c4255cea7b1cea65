/*
 * Reads a feature's keyrefext XML file for one device type and version and turns each keyrefExt
 * element into a KeyRefExtInfo. The results are grouped in a map keyed by the element's source
 * objXpath. getKeyRefExtInfo drives the work: it builds the file path, checks a bounded cache, and
 * parses the document through the injected Dom4jProcessor only on a miss. During parsing it calls
 * parseFilterCondition, parseSelAttrInfo and parseAppendColumnInfo for the target's filter,
 * attribute selection and appended columns. Relative XPaths from the file are made absolute by
 * getAbsoluteXpath against the object XPath they belong to. The cache map and its key-order list
 * are shared state, touched only in synchronized methods, and the least recently used entry is
 * dropped once the configured size is reached.
 */
package com.huawei.vmf.qat.common.infomgr.impl;

import com.huawei.vmf.common.pnp.constants.PnpConstants;
import com.huawei.vmf.common.schemaprocessor.util.TextTools;
import com.huawei.vmf.common.xmlfile.Dom4jProcessor;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.common.SystemConfiguration;
import com.huawei.vmf.qat.common.domain.keyrefext.KeyRefExtInfo;
import com.huawei.vmf.qat.common.domain.tab.AttrSelInfo;
import com.huawei.vmf.qat.common.domain.tab.AttrSelType;
import com.huawei.vmf.qat.common.domain.tab.FilterType;
import com.huawei.vmf.qat.common.domain.tab.TabAppendColumnInfo;
import com.huawei.vmf.qat.common.domain.tab.TabAttrSelInfo;
import com.huawei.vmf.qat.common.domain.tab.TabFilterCondInfo;
import com.huawei.vmf.qat.common.domain.tab.TabFilterCondition;
import com.huawei.vmf.qat.common.infomgr.KeyRefExtInfoMgr;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.Node;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.Assert;

/**
 * <pre>
 * 解析keyrefext文件
 * </pre>
 */
public class KeyRefExtInfoMgrImpl implements KeyRefExtInfoMgr {
    
    /**
     * Appended to the feature name to form the file name, so feature "f" is read from
     * "f_keyrefext.xml".
     */
    private static final String FILE_KEYREFEXT_SUFFIX = "_keyrefext.xml";
    
    /**
     * Constants starting with "./" are XPaths evaluated against the element passed to selectNodes
     * or selectSingleNode; constants without it are child element names read with elementText.
     */
    private static final String TAG_FILTER = "./filter";
    
    private static final String TAG_FIELD = "./fields/field";
    
    private static final String TAG_CONDITION = "./conditions/condition";
    
    /**
     * Evaluated from the element that holds the filter, so it gathers the condition elements under
     * its filter children.
     */
    private static final String TAG_FILTER_CONDITION = "./filter/conditions/condition";
    
    private static final String TAG_SELECTGROUPATTR = "./selectGroupAttr";
    
    private static final String TAG_POSITION = "./position";
    
    private static final String TAG_RELATIVE_XPATH = "./xpath";
    
    private static final String TAG_ATTREXT_SELECTATTR = "./attrExt/selectAttr";
    
    private static final String TAG_APPENDCOL_SELECTATTR = "./selectAttr";
    
    private static final String TAG_APPENDCOL_OBJECTXPATH = "objectXpath";
    
    private static final String TAG_ATTRIBUTE = "./attributes/attribute";
    
    private static final String TAG_XPATH = "xpath";
    
    private static final String TAG_SOURCEATTRXPATH = "sourceAttrXpath";
    
    private static final String TAG_TARGETATTRXPATH = "targetAttrXpath";
    
    private static final String TAG_AUTODEL = "autoDel";
    
    private static final String TAG_SRCPROPNAME = "srcPropName";
    
    private static final String TAG_PROPNAME = "propName";
    
    private static final String TAG_SRCPROPMAP = "./srcPropMaps/srcPropMap";
    
    private static final String TAG_TARGET = "./target";
    
    private static final String TAG_SOURCE = "./source";
    
    private static final String TAG_OBJXPATH = "objXpath";
    
    private static final String TAG_SRCATTRXPATH = "srcAttrXpath";
    
    private static final String TAG_ATTRXPATH = "attrXpath";
    
    private static final String TAG_ATTRMAP = "./attrMaps/attrMap";
    
    private static final String TAG_PARENTOBJXPATH = "parentObjXpath";
    
    private static final String TAG_ATTREXT_APPENDCOL = "./attrExt/appendCols/appendCol";
    
    private static final String TAG_VALUE = "value";
    
    private static final String TAG_TYPE = "type";
    
    /**
     * The "//" prefix selects every keyrefExt element at any depth in the document, not just
     * children of the root.
     */
    private static final String TAG_KEYREFEXT = "//keyrefExt";
    
    private static final String TAG_FUNCMASK = "./cutFunc/funcMasks/funcMask";
    
    private static final String TAG_FUNC = "func";
    
    private static final String TAG_OKMASSAGEID = "okMessageId";
    
    /**
     * Maps a filter type text from the file to its FilterType; filled in the constructor, so any
     * other text looks up as null.
     */
    private Map<String, FilterType> filterTypeMap;
    
    /**
     * Maps a selection type text to INCLUDE or EXCLUDE; any other text looks up as null.
     */
    private Map<String, AttrSelType> attrVisibleMap;
    
    /**
     * Built with the platform separator, giving "default/guicustom" on Unix-like systems.
     */
    private static final String FILE_GUICUSTOM = "default"
            + File.separator + "guicustom";
    
    private static final String FILE_KEYREFEXT = "keyrefext";
    
    /**
     * Joins device type, version and feature name into one cache key.
     */
    private static final String SEPERATOR = "_";
    
    // 缓存keyrefext文件结构数量
    private static final int MAX_SCHEMA_CACHESIZE = Integer.parseInt(
            SystemConfiguration.getProperty("maxSchemaCacheNum", "200"));
    
    /**
     * Cache keys in use order, oldest first; a cache hit moves its key to the end, and eviction
     * takes the first key.
     */
    private LinkedList<String> keyrefExtCacheKeyList = new LinkedList<String>();
    
    /**
     * Must be set before getKeyRefExtInfo parses a file; otherwise the call to xmlUtil.getDocument
     * throws a NullPointerException.
     */
    public void setXmlUtil(Dom4jProcessor xmlUtil) {
        this.xmlUtil = xmlUtil;
    }
    
    private Dom4jProcessor xmlUtil;
    
    /**
     * Cache from the key built by getCacheKey to the parsed map of source objXpath to its
     * KeyRefExtInfo list.
     */
    private Map<String, Map<String, List<KeyRefExtInfo>>> keyrefExtInfoMap = new HashMap<String, Map<String, List<KeyRefExtInfo>>>();
    
    private static final Logger LOGGER = LoggerFactory
            .getLogger(KeyRefExtInfoMgrImpl.class);
    
    /**
     * Registers the accepted type texts by their enum descriptions, so parsing accepts only DEV
     * and NM filter types and INCLUDE and EXCLUDE selection types.
     */
    public KeyRefExtInfoMgrImpl()
    {
        filterTypeMap = new HashMap<String, FilterType>();
        filterTypeMap.put(FilterType.DEV.getDescription(), FilterType.DEV);
        filterTypeMap.put(FilterType.NM.getDescription(), FilterType.NM);
        attrVisibleMap = new HashMap<String, AttrSelType>();
        attrVisibleMap.put(AttrSelType.INCLUDE.getDescription(),
                AttrSelType.INCLUDE);
        attrVisibleMap.put(AttrSelType.EXCLUDE.getDescription(),
                AttrSelType.EXCLUDE);
    }
    
    /**
     * Null arguments fail the assertions with IllegalArgumentException. The returned map is the
     * same object that is stored in the cache, so later cache hits see any change a caller makes
     * to it.
     */
    @Override
    public Map<String, List<KeyRefExtInfo>> getKeyRefExtInfo(String deviceType,
            String deviceVersion, String featureName)
    {
        Assert.notNull(deviceType, "deviceType must not be null.");
        Assert.notNull(deviceVersion, "deviceVersion must not be null.");
        Assert.notNull(featureName, "featureName must not be null.");
        String keyrefExtFilePath = getKeyRefExtFilePath(deviceType,
                deviceVersion, featureName);
        // keyrefext文件不存在，则返回空map
        if (!CommonUtil.exists(keyrefExtFilePath))
        {
            // A missing file gives a new empty map that is not cached, so the file's existence is
            // checked again on every call.
            Map<String, List<KeyRefExtInfo>> keyrefExtMap = new HashMap<String, List<KeyRefExtInfo>>();
            return keyrefExtMap;
        }
        // 获取缓存的keyrefext定义，如果存在，则直接返回
        Map<String, List<KeyRefExtInfo>> keyrefExtMap = getCachedKeyrefExtInfos(deviceType,
                deviceVersion, featureName);
        // A hit that CommonUtil.isEmpty rejects falls through to reparsing the file.
        if (!CommonUtil.isEmpty(keyrefExtMap))
        {
            return keyrefExtMap;
        }
        // 再去解析文件，并更新缓存
        keyrefExtMap = new HashMap<String, List<KeyRefExtInfo>>();
        Document keyrefExtDoc = null;
        try
        {
            // A parse failure is logged, and the method returns null rather than the empty map
            // used for a missing file.
            keyrefExtDoc = xmlUtil.getDocument(keyrefExtFilePath);
        }
        catch (DocumentException e)
        {
            LOGGER.error("parse keyrefExt file error.", e);
            return null;
        }
        List<Node> keyrefExtElements = keyrefExtDoc
                .selectNodes(TAG_KEYREFEXT);
        // Each keyrefExt element becomes one KeyRefExtInfo; its source and target elements are
        // cast without a null check.
        for (Node keyrefExtNode : keyrefExtElements)
        {
            Element keyrefExtElement = (Element) keyrefExtNode;
            // 设置keyrefext对象的基本信息
            KeyRefExtInfo keyrefExtInfo = new KeyRefExtInfo();
            // 解析keyrefext节点的source和target节点信息
            Element srcElement = (Element) keyrefExtElement
                    .selectSingleNode(TAG_SOURCE);
            // The source objXpath serves both as the base for relative source paths and as the key
            // under which this entry is grouped.
            String sourceObjXpath = srcElement.elementText(TAG_OBJXPATH);
            keyrefExtInfo.setSrcTypeXPath(sourceObjXpath);
            // 解析source节点的多个condition信息
            List<Node> sourceConditionElements = srcElement
                    .selectNodes(TAG_CONDITION);
            List<Map<String, String>> sourceConditionInfos = new ArrayList<Map<String, String>>(
                    sourceConditionElements.size());
            // Each condition element yields one map of absolute XPath to value, kept in document
            // order. A repeated XPath within one condition keeps the last value.
            for (Node sourceConditionNode : sourceConditionElements)
            {
                Element sourceConditionElement = (Element) sourceConditionNode;
                List<Node> sourceAttrMapElements = sourceConditionElement
                        .selectNodes(TAG_ATTRMAP);
                Map<String, String> sourceCondAttrMaps = new HashMap<String, String>();
                for (Node sourceAttrMapNode : sourceAttrMapElements)
                {
                    Element sourceAttrMapElement = (Element) sourceAttrMapNode;
                    String sourceConditionXpath = sourceAttrMapElement
                            .elementText(TAG_XPATH);
                    String sourceConditionParentXpath = sourceAttrMapElement
                            .elementText(TAG_PARENTOBJXPATH);
                    String sourceValue = sourceAttrMapElement
                            .elementText(TAG_VALUE);
                    // Relative paths resolve against parentObjXpath when it is given, otherwise
                    // against the source objXpath; for example, "name" under objXpath "/a/b"
                    // becomes "/a/b/name" before normalization.
                    if (CommonUtil.isEmpty(sourceConditionParentXpath))
                    {
                        sourceCondAttrMaps.put(
                                getAbsoluteXpath(sourceObjXpath,
                                        sourceConditionXpath), sourceValue);
                    }
                    else
                    {
                        sourceCondAttrMaps
                                .put(getAbsoluteXpath(
                                        sourceConditionParentXpath,
                                        sourceConditionXpath), sourceValue);
                    }
                }
                sourceConditionInfos.add(sourceCondAttrMaps);
            }
            keyrefExtInfo.setSrcConditionInfos(sourceConditionInfos);
            // 解析target节点
            Element targetElement = (Element) keyrefExtElement
                    .selectSingleNode(TAG_TARGET);
            String targetObjXpath = targetElement.elementText(TAG_OBJXPATH);
            keyrefExtInfo.setTargetTypeXPath(targetObjXpath);
            // 解析fields节点
            List<Node> fieldElements = keyrefExtElement.selectNodes(TAG_FIELD);
            // The two lists are filled in step, so index i of the source list pairs with index i
            // of the target list for the same field element.
            List<String> srcAttrXPathList = new ArrayList<String>(
                    fieldElements.size());
            List<String> targetAttrXPathList = new ArrayList<String>(
                    fieldElements.size());
            for (Node fieldNode : fieldElements)
            {
                Element fieldElement = (Element) fieldNode;
                String sourceFieldText = fieldElement
                        .elementText(TAG_SOURCEATTRXPATH);
                String targetFieldText = fieldElement
                        .elementText(TAG_TARGETATTRXPATH);
                srcAttrXPathList.add(getAbsoluteXpath(sourceObjXpath,
                        sourceFieldText));
                targetAttrXPathList.add(getAbsoluteXpath(targetObjXpath,
                        targetFieldText));
            }
            keyrefExtInfo.setSrcAttrXPathList(srcAttrXPathList);
            keyrefExtInfo.setTargetAttrXPathList(targetAttrXPathList);
            // 获取cutFunc节点数据
            List<Node> funcMasks = keyrefExtElement
                    .selectNodes(TAG_FUNCMASK);
            List<String> funcMaskList = new ArrayList<String>(funcMasks.size());
            for (Node funcMaskNode : funcMasks)
            {
                Element funcMaskElement = (Element) funcMaskNode;
                funcMaskList.add(funcMaskElement.elementText(TAG_FUNC));
            }
            keyrefExtInfo.setFuncMaskList(funcMaskList);
            // 解析okMessageId信息
            String okMessageId = keyrefExtElement.elementText(TAG_OKMASSAGEID);
            // An absent or empty okMessageId is stored as null, not as an empty string.
            keyrefExtInfo.setOkMessageId(StringUtils.isEmpty(okMessageId) ? null
                    : okMessageId);
            // 获取过滤条件
            keyrefExtInfo.setTargetFilterCondInfo(parseFilterCondition(
                    targetElement, sourceObjXpath, targetObjXpath));
            // 获取独立显示信息
            keyrefExtInfo.setTabAttrSelInfo(parseSelAttrInfo(targetElement,
                    TAG_ATTREXT_SELECTATTR, targetObjXpath));
            // 获取附加显示信息
            keyrefExtInfo.setTabAppendColumnInfo(parseAppendColumnInfo(
                    targetElement, targetObjXpath));
            // autoDel标记位
            String autoDel = keyrefExtElement.elementText(TAG_AUTODEL);
            // An absent autoDel gives false. Otherwise Boolean.valueOf accepts "true" in any case,
            // and every other text is false.
            keyrefExtInfo.setAutoDel(StringUtils.isEmpty(autoDel) ? false
                    : Boolean.valueOf(autoDel));
            List<KeyRefExtInfo> keyrefExtInfos = null;
            // Elements sharing a source objXpath accumulate in one list, so two keyrefExt elements
            // with source "/a/b" give one key with a list of two.
            if (keyrefExtMap.containsKey(sourceObjXpath))
            {
                keyrefExtInfos = keyrefExtMap.get(sourceObjXpath);
            }
            else
            {
                keyrefExtInfos = new ArrayList<KeyRefExtInfo>();
            }
            keyrefExtInfos.add(keyrefExtInfo);
            keyrefExtMap.put(sourceObjXpath, keyrefExtInfos);
        }
        // The freshly parsed map is cached even when it is empty.
        addCache(getCacheKey(deviceType, deviceVersion, featureName),
                keyrefExtMap);
        return keyrefExtMap;
    }
    
    /**
     * When the list already holds MAX_SCHEMA_CACHESIZE keys, the oldest key and its map are
     * dropped first; with the default 200, adding the 201st key removes the first one.
     */
    private synchronized void addCache(String cacheKey,
            Map<String, List<KeyRefExtInfo>> keyrefExtMap)
    {
        if (MAX_SCHEMA_CACHESIZE == keyrefExtCacheKeyList.size())
        {
            String firstCacheKey = keyrefExtCacheKeyList.removeFirst();
            keyrefExtInfoMap.remove(firstCacheKey);
        }
        keyrefExtInfoMap.put(cacheKey, keyrefExtMap);
        keyrefExtCacheKeyList.addLast(cacheKey);
    }
    
    /**
     * An attrXpath starting with "/" is kept as is; otherwise it is appended to objXpath. For
     * example, ("/a/b", "c/d") gives "/a/b/c/d" and ("/a/b", "/x") gives "/x"; either result then
     * passes through TextTools.regularXPath.
     */
    private String getAbsoluteXpath(String objXpath, String attrXpath)
    {
        return TextTools.regularXPath(attrXpath.startsWith("/") ? attrXpath
                : objXpath + "/" + attrXpath);
    }
    
    /**
     * Returns null on a miss; on a hit it also moves the key to the end of the use-order list so
     * the entry is evicted last.
     */
    private synchronized Map<String, List<KeyRefExtInfo>> getCachedKeyrefExtInfos(
            String deviceType, String deviceVersion, String featureName)
    {
        String cacheKey = getCacheKey(deviceType, deviceVersion, featureName);
        Map<String, List<KeyRefExtInfo>> keyrefExtInfos = getKeyRefInfo(cacheKey);
        if (null != keyrefExtInfos)
        {
            refreshCacheKeyList(cacheKey);
            return keyrefExtInfos;
        }
        return null;
    }
    
    private synchronized Map<String, List<KeyRefExtInfo>> getKeyRefInfo(
            String cacheKey)
    {
        return keyrefExtInfoMap.get(cacheKey);
    }
    
    /**
     * For example, ("T", "V1", "feat") gives "T_V1_feat".
     */
    private String getCacheKey(String deviceType, String deviceVersion,
            String featureName)
    {
        return deviceType + SEPERATOR + deviceVersion + SEPERATOR + featureName;
    }
    
    /**
     * Produces
     * PNP_DIR/deviceType/deviceVersion/default/guicustom/keyrefext/featureName_keyrefext.xml using
     * the platform separator.
     */
    private String getKeyRefExtFilePath(String deviceType,
            String deviceVersion, String featureName)
    {
        StringBuffer buf = new StringBuffer();
        buf.append(PnpConstants.PNP_DIR);
        buf.append(File.separator);
        buf.append(deviceType);
        buf.append(File.separator);
        buf.append(deviceVersion);
        buf.append(File.separator);
        buf.append(FILE_GUICUSTOM);
        buf.append(File.separator);
        buf.append(FILE_KEYREFEXT);
        buf.append(File.separator);
        buf.append(featureName);
        buf.append(FILE_KEYREFEXT_SUFFIX);
        return buf.toString();
    }
    
    /**
     * 解析附加列的信息
     * 
     * @param customTabInfoElement
     * @param targetObjXpath
     */
    private List<TabAppendColumnInfo> parseAppendColumnInfo(
            Element customTabInfoElement, String targetObjXpath)
    {
        // Always returns a list, empty when the element has no attrExt/appendCols/appendCol
        // children.
        List<TabAppendColumnInfo> appendColumnInfoList = new ArrayList<TabAppendColumnInfo>();
        List<Node> appendColumnEles = customTabInfoElement
                .selectNodes(TAG_ATTREXT_APPENDCOL);
        if (!CommonUtil.isEmpty(appendColumnEles))
        {
            for (Node appendColumnEleNode : appendColumnEles)
            {
                Element appendColumnEle = (Element) appendColumnEleNode;
                String objectXpath = appendColumnEle
                        .elementText(TAG_APPENDCOL_OBJECTXPATH);
                TabAppendColumnInfo appendColumnInfo = new TabAppendColumnInfo();
                appendColumnInfo.setMotypeXpath(objectXpath);
                // The column's selectAttr paths resolve against the column's own objectXpath.
                appendColumnInfo
                        .setTabAttrSelInfo(parseSelAttrInfo(appendColumnEle,
                                TAG_APPENDCOL_SELECTATTR, objectXpath));
                // The enclosing target objXpath plays the source role here, so srcAttrXpath values
                // in a column filter resolve against the target, and attrXpath values resolve
                // against the column object.
                appendColumnInfo.setFilterCondition(parseFilterCondition(
                        appendColumnEle, targetObjXpath, objectXpath));
                appendColumnInfoList.add(appendColumnInfo);
            }
        }
        return appendColumnInfoList;
    }
    
    /**
     * Returns null when the element has no filter child. Otherwise the outer list holds one entry
     * per condition element, and each inner list holds one TabFilterCondition per attrMap inside
     * it.
     */
    private TabFilterCondInfo parseFilterCondition(
            Element customTabInfoElement, String srcObjXpath, String targetObjXpath)
    {
        Element filterElement = (Element) customTabInfoElement
                .selectSingleNode(TAG_FILTER);
        TabFilterCondInfo filterCondition = null;
        if (null != filterElement)
        {
            filterCondition = new TabFilterCondInfo();
            String filterType = filterElement.elementText(TAG_TYPE);
            // A missing or empty type defaults to the DEV description; an unrecognized type text
            // leaves the filter type null.
            filterType = StringUtils.isEmpty(filterType) ? FilterType.DEV
                    .getDescription() : filterType;
            filterCondition.setFilterType(filterTypeMap.get(filterType));
            List<Node> orConditionsEles = customTabInfoElement
                    .selectNodes(TAG_FILTER_CONDITION);
            List<List<TabFilterCondition>> orConditions = new ArrayList<List<TabFilterCondition>>(
                    orConditionsEles.size());
            for (Node orConditionsEleNode : orConditionsEles)
            {
                Element orConditionsEle = (Element) orConditionsEleNode;
                List<Node> andConditionEles = orConditionsEle
                        .selectNodes(TAG_ATTRMAP);
                List<TabFilterCondition> andConditions = new ArrayList<TabFilterCondition>(
                        andConditionEles.size());
                for (Node condNode : andConditionEles)
                {
                    Element condElement = (Element) condNode;
                    TabFilterCondition condition = new TabFilterCondition();
                    condition.setAttrXpath(getAbsoluteXpath(targetObjXpath,
                            condElement.elementText(TAG_ATTRXPATH)));
                    condition.setValue(condElement.elementText(TAG_VALUE));
                    String sourceConXpath = condElement
                            .elementText(TAG_SRCATTRXPATH);
                    // srcAttrXpath is set only when the file gives one; otherwise the condition
                    // keeps whatever TabFilterCondition holds by default.
                    if (!CommonUtil.isEmpty(sourceConXpath))
                    {
                        condition.setSrcAttrXpath(getAbsoluteXpath(srcObjXpath,
                                sourceConXpath));
                    }
                    Map<String, String> srcPropMap = new HashMap<String, String>();
                    List<Node> srcPropMapEles = (condElement).selectNodes(TAG_SRCPROPMAP);
                    for (Node srcPropMapEleNode : srcPropMapEles)
                    {
                        Element srcPropMapEle = (Element) srcPropMapEleNode;
                        String srcPropName = srcPropMapEle
                                .elementText(TAG_SRCPROPNAME);
                        String propName = srcPropMapEle.elementText(TAG_PROPNAME);
                        // Pairs lacking either name are skipped, and a repeated srcPropName keeps
                        // the last propName.
                        if (!CommonUtil.isEmpty(srcPropName) && !CommonUtil.isEmpty(propName))
                        {
                            srcPropMap.put(srcPropName, propName);
                        }
                    }
                    condition.setSrcPropMap(srcPropMap);
                    andConditions.add(condition);
                }
                orConditions.add(andConditions);
            }
            filterCondition.setConditions(orConditions);
        }
        return filterCondition;
    }
    
    /**
     * Returns null when no element matches elementRelativePath. Otherwise it collects the absolute
     * XPath of each attribute in document order, plus per-attribute group selections and positions
     * keyed by those absolute XPaths.
     */
    private TabAttrSelInfo parseSelAttrInfo(Element element, String elementRelativePath,
            String objectXpath)
    {
        TabAttrSelInfo tabAttrSelInfo = null;
        Element selAttrEle = (Element) element
                .selectSingleNode(elementRelativePath);
        if (null != selAttrEle)
        {
            String selType = selAttrEle.elementText(TAG_TYPE);
            AttrSelInfo attrSelInfo = new AttrSelInfo();

            // Note:空表示include，xml中不能空字符串表示include
            selType = CommonUtil.isEmpty(selType) ? AttrSelType.INCLUDE.getDescription() : selType;
            // An empty or missing type means INCLUDE, but unrecognized text leaves the selection
            // type null.
            attrSelInfo.setAttrSelType(attrVisibleMap.get(selType));
            Map<String, AttrSelInfo> selAttrMap = new HashMap<String, AttrSelInfo>();
            Map<String, String> positionMap = new HashMap<String, String>();

            // 解析include/exclude属性
            List<Node> attrSelEles = selAttrEle
                    .selectNodes(TAG_ATTRIBUTE);
            List<String> attrXpaths = new ArrayList<String>(attrSelEles.size());
            for (Node attrEleNode : attrSelEles)
            {
                Element attrEle = (Element) attrEleNode;
                String xpath = attrEle.elementText(TAG_XPATH);
                String absoluteXpath = getAbsoluteXpath(objectXpath, xpath);
                attrXpaths.add(absoluteXpath);

                // 解析selectGroupAttr
                Element attrCustomEle = (Element) attrEle
                        .selectSingleNode(TAG_SELECTGROUPATTR);
                // Paths inside selectGroupAttr resolve against the attribute's own absolute XPath
                // rather than the object XPath.
                if (null != attrCustomEle)
                {
                    String type = attrCustomEle
                            .elementText(TAG_TYPE);
                    List<Node> xpathEles = attrCustomEle
                            .selectNodes(TAG_RELATIVE_XPATH);
                    List<String> xpaths = new ArrayList<String>(xpathEles.size());
                    for (Node xpathEleNode : xpathEles)
                    {
                        Element xpathEle = (Element) xpathEleNode;
                        xpaths.add(getAbsoluteXpath(absoluteXpath, xpathEle.getText()));
                    }
                    // Unlike the outer selection type, a missing or unrecognized group type falls
                    // back to INCLUDE.
                    AttrSelInfo customSelInfo = new AttrSelInfo(
                            null == attrVisibleMap.get(type) ? AttrSelType.INCLUDE
                                    : attrVisibleMap.get(type), xpaths);
                    selAttrMap.put(absoluteXpath, customSelInfo);
                }

                // 解析position
                Element postionElement = (Element) attrEle
                        .selectSingleNode(TAG_POSITION);
                if (null != postionElement)
                {
                    // The position text is stored unparsed; an attribute without a position
                    // element has no entry.
                    positionMap.put(absoluteXpath, postionElement.getText());
                }
            }
            attrSelInfo.setAttrInfo(attrXpaths);
            tabAttrSelInfo = new TabAttrSelInfo(attrSelInfo);
            tabAttrSelInfo.setSelAttrMap(selAttrMap);
            tabAttrSelInfo.setPositionMap(positionMap);
        }
        return tabAttrSelInfo;
    }
    
    /**
     * Only keys already in the list are moved; an absent key is not added.
     */
    private synchronized void refreshCacheKeyList(String cacheKey)
    {
        // 从cache列表中删除，然后重新放入列表的最后位置
        if (keyrefExtCacheKeyList.remove(cacheKey))
        {
            keyrefExtCacheKeyList.addLast(cacheKey);
        }
    }
}
