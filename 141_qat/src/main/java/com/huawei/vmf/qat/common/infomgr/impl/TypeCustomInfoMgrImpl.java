/*
 * Loads per-type GUI customisation entries from XML files and answers lookups about them for a
 * schema, an xpath and a GUI type. Each public query calls getSchemaCustomInfos, which reads up to
 * three files (application package, NE package and, when the schema has a device id and a view
 * type other than "vmf", an E2E package). It merges them into one map from type xpath to
 * TypeCustomInfo lists, then filters that map by the GUI type's description and sometimes by
 * custom type. Parsed files and the NE+E2E merge are held in the shared fileCustomInfos map keyed
 * by path, so later calls skip re-reading. The setters for xmlUtil and e2eResInfoMgr must run
 * before any lookup that parses an existing file or needs the E2E path.
 */
package com.huawei.vmf.qat.common.infomgr.impl;

import com.huawei.vmf.common.common.VmfCommonContants;
import com.huawei.vmf.common.log.PerfLogger;
import com.huawei.vmf.common.mediation.E2eAdapterInfo;
import com.huawei.vmf.common.mediation.E2eResType;
import com.huawei.vmf.common.mediation.IE2eResInfoMgr;
import com.huawei.vmf.common.pnp.constants.PnpConstants;
import com.huawei.vmf.common.schemaprocessor.infomodel.CustomInfoType;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.common.schemaprocessor.infomodel.TypeCustomInfo;
import com.huawei.vmf.common.util.VMFLRUMap;
import com.huawei.vmf.common.xmlfile.Dom4jProcessor;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.common.domain.GUIType;
import com.huawei.vmf.qat.common.infomgr.TypeCustomInfoMgr;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.Node;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.Assert;

/**
 * Implements TypeCustomInfoMgr over XML custom files. Instances keep a mutable cache with no
 * locking.
 */
public class TypeCustomInfoMgrImpl implements TypeCustomInfoMgr
{
    /**
     * Relative folder placed after the device type and version, or after conf/qat, in every custom
     * file path built below.
     */
    private static final String CUSTOM_FILE_PARENT_PATH = "default" + File.separator + "guicustom";
    
    // E2E资源管理.
    private IE2eResInfoMgr e2eResInfoMgr;
    
    /**
     * 按文件缓存, 可能应用包，NE包，E2E包里都有。<br>
     * 
     * key1=schemaCustomFilePath<br>
     * 
     * key2=typeXpath<br>
     * 
     * value=List<TypeCustomInfo>
     */
    private static final int CACHE_SIZE = 10;
    
    /**
     * Keys are file paths, or for the merged NE+E2E result the NE path concatenated with the E2E
     * path. Values are xpath-to-list maps, and each is stored empty before parsing starts, so a
     * missing or unparsable file is still cached as an empty map.
     */
    private final Map<String, Map<String, List<TypeCustomInfo>>> fileCustomInfos = new VMFLRUMap<String, Map<String, List<TypeCustomInfo>>>(CACHE_SIZE);
    
    /**
     * Custom types whose "xpath" attribute names a virtual parent type.
     * getVirtualTopCustomTypeXpath follows that parent when resolving the top type.
     */
    private final Set<CustomInfoType> hasVirtualParentCustomInfoTypes = new HashSet<CustomInfoType>();
    
    /**
     * Used for E2E path resolution and parse errors; timing traces go to PerfLogger instead.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(TypeCustomInfoMgrImpl.class);
    
    /**
     * Reads the custom XML files in parseCustomFile. It is null until setXmlUtil is called, which
     * gives a NullPointerException as soon as an existing file is parsed.
     */
    private Dom4jProcessor xmlUtil;
    
    /**
     * constructor
     */
    public TypeCustomInfoMgrImpl()
    {
        // ADD_PARENT_MOTYPE is the only type registered as carrying a virtual parent.
        this.hasVirtualParentCustomInfoTypes.add(CustomInfoType.ADD_PARENT_MOTYPE);
    }
    
    /**
     * Reads only the create-object custom file, not the app, NE or E2E files. It appends, in the
     * order of xpaths, the entries of each xpath whose gui list holds guiType's description. An
     * xpath with no entry adds nothing, and a repeated xpath adds its entries twice.
     */
    @Override
    public List<TypeCustomInfo> getCreateObjTypeCustomInfos(SchemaId schemaId,
            List<String> xpaths,
            GUIType guiType)
    {
        Assert.notNull(schemaId, "schemaId must not be null.");
        Assert.notNull(xpaths, "xpaths must not be null.");
        Assert.notNull(guiType, "guiType must not be null.");
        
        Map<String, List<TypeCustomInfo>> guiCustomInfos = getCreateObjInfos(schemaId);
        
        List<TypeCustomInfo> typeCustomInfos = new ArrayList<TypeCustomInfo>();
        for (String xpath : xpaths)
        {
            typeCustomInfos.addAll(getGuiCustomInfos(guiCustomInfos.get(xpath),
                    guiType));
        }
        return typeCustomInfos;
    }
    
    /**
     * Returns each configured type xpath that contains the given xpath as a substring, is not
     * equal to it, and has at least one entry for guiType. For xpath "a/b" and keys "a/b", "a/b/c"
     * and "x", only "a/b/c" is returned. The result order follows the merged map's iteration
     * order.
     */
    @Override
    public List<String> getCustomDescendantXpaths(SchemaId schemaId,
            String xpath,
            GUIType guiType)
    {
        Assert.notNull(xpath, "xpath must not be null.");
        Assert.notNull(schemaId, "schemaId must not be null.");
        Assert.notNull(guiType, "guiType must not be null.");
        
        List<String> customDescendantXpaths = new ArrayList<>();
        
        Map<String, List<TypeCustomInfo>> schemaCustomInfos = getSchemaCustomInfos(schemaId);
        
        String tmpMoTypeXpath = null;
        for (Entry<String, List<TypeCustomInfo>> schemaCustomInfoEntry : schemaCustomInfos.entrySet())
        {
            tmpMoTypeXpath = schemaCustomInfoEntry.getKey();
            if (this.notDescendant(xpath,
                    tmpMoTypeXpath))
            {
                continue;
            }
            
            if (!this.hasCustomInfo(schemaCustomInfoEntry.getValue(),
                    guiType))
            {
                continue;
            }
            customDescendantXpaths.add(tmpMoTypeXpath);
        }
        
        return customDescendantXpaths;
    }
    
    /**
     * Walks the prefixes of xpath from the shortest up and returns the first one that has entries
     * for guiType, or null. For "a/b/c" it tries "a", then "a/b", then "a/b/c". If only "a/b" is
     * configured for the GUI, "a/b" is returned.
     */
    @Override
    public String getRealTopCustomTypeXpath(SchemaId schemaId,
            String xpath,
            GUIType guiType)
    {
        Assert.notNull(xpath, "xpath must not be null.");
        Assert.notNull(schemaId, "schemaId must not be null.");
        Assert.notNull(guiType, "guiType must not be null.");
        
        PerfLogger.debug("start getSchemaCustomInfos.");
        
        Map<String, List<TypeCustomInfo>> schemaCustomInfos = this.getSchemaCustomInfos(schemaId);
        
        PerfLogger.debug("end getSchemaCustomInfos.");
        
        // With no custom entries at all for the schema there is no prefix to match.
        if (CommonUtil.isEmpty(schemaCustomInfos))
        {
            return null;
        }
        
        PerfLogger.debug("start getGuiCustomInfos.");
        // Splitting on "/" gives the type names that are joined back one at a time to form each
        // prefix.
        String[] typeNames = xpath.split("/");
        
        StringBuffer ancestorTypeXpath = new StringBuffer();
        
        int typeIndex = 0;
        ancestorTypeXpath.append(typeNames[typeIndex]);
        String tmpAncestorTypeXpath = ancestorTypeXpath.toString();
        List<TypeCustomInfo> topRealAncestorTypeCustomInfos = this.getGuiCustomInfos(schemaCustomInfos.get(tmpAncestorTypeXpath),
                guiType);
        // Each pass appends the next segment and retries the lookup. Once all segments are used
        // the loop stops with typeIndex equal to the segment count.
        while (CommonUtil.isEmpty(topRealAncestorTypeCustomInfos))
        {
            typeIndex = typeIndex + 1;
            if (typeIndex >= typeNames.length)
            {
                break;
            }
            ancestorTypeXpath.append('/').append(typeNames[typeIndex]);
            tmpAncestorTypeXpath = ancestorTypeXpath.toString();
            topRealAncestorTypeCustomInfos = this.getGuiCustomInfos(schemaCustomInfos.get(tmpAncestorTypeXpath),
                    guiType);
        }
        
        PerfLogger.debug("end getGuiCustomInfos.");
        
        // Both checks are needed: the loop can end either by finding entries or by running out of
        // segments, and only the first case yields a prefix.
        return (typeIndex < typeNames.length)
                && !CommonUtil.isEmpty(topRealAncestorTypeCustomInfos) ? tmpAncestorTypeXpath : null;
    }
    
    /**
     * Finds the real top type first. When there is none, it falls back to the map key matched by
     * getVirtualCustomXpath. Otherwise a virtual parent declared on that top type replaces it, and
     * this repeats through getVirtualTopCustomTypeXpath for as long as each resolved top type
     * declares such a parent.
     */
    @Override
    public String getTopCustomTypeXpath(SchemaId schemaId, String xpath, GUIType guiType)
    {
        Assert.notNull(xpath, "xpath must not be null.");
        Assert.notNull(schemaId, "schemaId must not be null.");
        Assert.notNull(guiType, "guiType must not be null.");
        
        PerfLogger.debug("start getRealTopCustomTypeXpath.");
        String realTopTypeXpath = this.getRealTopCustomTypeXpath(schemaId, xpath, guiType);
        PerfLogger.debug("end getRealTopCustomTypeXpath.");
        
        if (null == realTopTypeXpath)
        {
            return this.getVirtualCustomXpath(schemaId, xpath, guiType);
        }
        
        PerfLogger.debug("start getVirtualTopCustomTypeXpath.");
        String virtualTopTypeXpath = this.getVirtualTopCustomTypeXpath(schemaId, realTopTypeXpath, guiType);
        PerfLogger.debug("end getVirtualTopCustomTypeXpath.");
        
        return (null == virtualTopTypeXpath) ? realTopTypeXpath : virtualTopTypeXpath;
    }
    
    /**
     * Picks the last map key, in iteration order, that occurs as a substring of xpath, and keeps
     * only its entries for guiType. It then returns the first remaining entry's "xpath" attribute,
     * falling back to the given xpath. When no key matches or nothing is left for the GUI, xpath
     * is returned unchanged.
     */
    @Override
    public String getTypeCustomAttributeXPathByFaint(SchemaId schemaId, String xpath, GUIType guiType)
    {
        Assert.notNull(schemaId, "schemaId must not be null.");
        Assert.notNull(xpath, "xpath must not be null.");
        Assert.notNull(guiType, "guiType must not be null.");
        
        Map<String, List<TypeCustomInfo>> schemaCustomInfos = this.getSchemaCustomInfos(schemaId);
        
        List<TypeCustomInfo> typeCustomInfos = null;
        for (Entry<String, List<TypeCustomInfo>> entry : schemaCustomInfos.entrySet())
        {
            // No break here, so a later matching key overwrites an earlier one. With keys "a" then
            // "a/b" and xpath "a/b/c", "a/b" wins.
            if (xpath.contains(entry.getKey()))
            {
                typeCustomInfos = entry.getValue();
            }
        }
        
        typeCustomInfos = getGuiCustomInfos(typeCustomInfos, guiType);
        String attributeXpath = xpath;
        if (!CommonUtil.isEmpty(typeCustomInfos))
        {
            attributeXpath = typeCustomInfos.get(0).getCustomAttributeValue("xpath",
                    attributeXpath);
        }
        
        return attributeXpath;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public List<TypeCustomInfo> getTypeCustomInfos(SchemaId schemaId,
            String xpath,
            GUIType guiType)
    {
        // Exact-key lookup in the merged map. An unknown xpath gives an empty list through
        // getGuiCustomInfos.
        Assert.notNull(schemaId, "schemaId must not be null.");
        Assert.notNull(xpath, "xpath must not be null.");
        Assert.notNull(guiType, "guiType must not be null.");
        
        Map<String, List<TypeCustomInfo>> schemaCustomInfos = getSchemaCustomInfos(schemaId);
        
        return this.getGuiCustomInfos(schemaCustomInfos.get(xpath),
                guiType);
    }
    
    /**
     * True as soon as any entry under any xpath lists guiType's description. Empty lists are
     * skipped, and an empty or absent schema map gives false.
     */
    @Override
    public boolean hasSchemaCustomInfo(SchemaId schemaId, GUIType guiType)
    {
        Assert.notNull(schemaId, "schemaId must not be null.");
        Assert.notNull(guiType, "guiType must not be null.");
        
        Map<String, List<TypeCustomInfo>> schemaCustomInfos = this.getSchemaCustomInfos(schemaId);
        
        if (CommonUtil.isEmpty(schemaCustomInfos))
        {
            return false;
        }
        
        for (List<TypeCustomInfo> typeCustomInfos : schemaCustomInfos.values())
        {
            if (CommonUtil.isEmpty(typeCustomInfos))
            {
                continue;
            }
            
            for (TypeCustomInfo typeCustomInfo : typeCustomInfos)
            {
                if (typeCustomInfo.getGuiTypes().contains(guiType.getDescription()))
                {
                    return true;
                }
            }
        }
        
        return false;
    }
    
    /**
     * The first entry for guiType that is of type TRIGGER_FULL_QUERY_TYPE decides the answer. The
     * answer is its "enable" attribute compared with "true", so any other value, or a missing
     * attribute, gives false. Later entries are not checked after that first match.
     */
    @Override
    public boolean isFullQuery(SchemaId schemaId, String xpath, GUIType guiType)
    {
        Assert.notNull(schemaId, "schemaId must not be null.");
        Assert.notNull(guiType, "guiType must not be null.");
        
        Map<String, List<TypeCustomInfo>> schemaCustomInfos = this.getSchemaCustomInfos(schemaId);
        
        if (CommonUtil.isEmpty(schemaCustomInfos))
        {
            return false;
        }
        
        List<TypeCustomInfo> typeCustomInfos = schemaCustomInfos.get(xpath);
        if (CommonUtil.isEmpty(typeCustomInfos))
        {
            return false;
        }
        
        for (TypeCustomInfo typeCustomInfo : typeCustomInfos)
        {
            if (typeCustomInfo.getGuiTypes().contains(guiType.getDescription()))
            {
                if (typeCustomInfo.getCustomType() == CustomInfoType.TRIGGER_FULL_QUERY_TYPE)
                {
                    Map<String, String> attributes = typeCustomInfo.getCustomAttributes();
                    return CommonUtil.equals(attributes.get("enable"), "true");
                }
            }
        }
        
        return false;
    }
    
    /**
     * Builds
     * PNP_DIR/deviceType/deviceVersion/default/guicustom/creatObjcustom/<name>_creatObjcustom.xml,
     * the file read by getCreateObjTypeCustomInfos.
     */
    private String getCreateObjInfoCustomFilePath(SchemaId schemaId)
    {
        return PnpConstants.PNP_DIR + File.separator
                + schemaId.getDeviceType() + File.separator
                + schemaId.getDeviceVersion() + File.separator
                + CUSTOM_FILE_PARENT_PATH + File.separator
                + "creatObjcustom" + File.separator
                + schemaId.getName() + "_creatObjcustom.xml";
    }
    
    /**
     * Unlike getSchemaCustomInfos, an empty cached map is also re-parsed here. A create-object
     * file that was missing, or had no typeCustom elements, is looked up again on every call.
     */
    private Map<String, List<TypeCustomInfo>> getCreateObjInfos(SchemaId schemaId)
    {
        String customFilePath = this.getCreateObjInfoCustomFilePath(schemaId);
        Map<String, List<TypeCustomInfo>> schemaCustomInfos = this.fileCustomInfos.get(customFilePath);
        if ((null == schemaCustomInfos) || schemaCustomInfos.isEmpty())
        {
            PerfLogger.debug("start parseCustomFile. customFilePath : "
                    + CommonUtil.getFileName(customFilePath));
            schemaCustomInfos = this.parseCustomFile(customFilePath);
            PerfLogger.debug("end parseCustomFile. customFilePath.");
        }
        
        return schemaCustomInfos;
    }
    
    /**
     * Builds PNP_DIR/deviceType/deviceVersion/default/guicustom/<name>_custom.xml, the NE package
     * file.
     */
    private String getCustomFilePath(SchemaId schemaId)
    {
        return PnpConstants.PNP_DIR + File.separator
                + schemaId.getDeviceType() + File.separator
                + schemaId.getDeviceVersion() + File.separator
                + CUSTOM_FILE_PARENT_PATH + File.separator
                + schemaId.getName() + "_custom.xml";
    }
    
    /**
     * Collects every element at least two levels below the custom element, keyed by element name
     * with its text as value. If two such elements share a name, the later one in document order
     * replaces the earlier one.
     */
    private Map<String, String> getCustomMetaInfos(Element eleCustom)
    {
        List<Node> eleCustomMetaInfos = eleCustom.selectNodes(".//*/*");
        
        // A custom element without such nested elements makes Spring's Assert throw
        // IllegalArgumentException, which ends parsing of the whole file.
        Assert.notEmpty(eleCustomMetaInfos, "customMetaInfos must not be empty.");
        
        Map<String, String> customMetaInfos = new HashMap<String, String>();
        for (Node eleCustomMetaInfoNode : eleCustomMetaInfos)
        {
            Element eleCustomMetaInfo = (Element) eleCustomMetaInfoNode;
            customMetaInfos.put(eleCustomMetaInfo.getName(),
                    eleCustomMetaInfo.getText());
        }
        
        return customMetaInfos;
    }
    
    /**
     * The name of the first child element of a custom element is the custom type, mapped to the
     * CustomInfoType enum by CommonUtil.valueOf. A custom element with no children fails the
     * assertion below.
     */
    private CustomInfoType getCustomType(Element eleCustom)
    {
        List<Element> eleCustomType = eleCustom.elements();
        
        Assert.notEmpty(eleCustomType, "Custom type label must exist.");
        
        String customType = eleCustomType.get(0).getName();
        
        return CommonUtil.valueOf(CustomInfoType.class,
                customType);
    }
    
    /**
     * Asks e2eResInfoMgr for the GUICUSTOM resource folder of this device and feature, and appends
     * <name>_custom.xml. The device id is parsed as an int before the try block.
     */
    private String getE2ECustomFilePath(SchemaId schemaId)
    {
        E2eAdapterInfo adapterInfo = new E2eAdapterInfo(
                Integer.parseInt(schemaId.getDevId()),
                schemaId.getName(),
                E2eResType.GUICUSTOM);
        adapterInfo.setDevTypeName(schemaId.getDeviceType());
        adapterInfo.setProductVersion(schemaId.getDeviceVersion());
        LOGGER.info("getE2ECustomFilePath param: deviceId = " + schemaId.getDevId() + ", deviceType =  "
                + schemaId.getDeviceType() + ", deviceVersion = " + schemaId.getDeviceVersion()
                + ", featureName = " + schemaId.getName());
        
        try
        {
            String e2eCustomDir = e2eResInfoMgr.getFilePath(adapterInfo);
            String e2eCustomFilePath = e2eCustomDir + File.separator + schemaId.getName() + "_custom.xml";
            
            LOGGER.info("e2eCustomFilePath is " + CommonUtil.getRelativePath(e2eCustomFilePath));
            
            return e2eCustomFilePath;
        }
        catch (Exception ex)
        {
            // Any failure from getFilePath is logged at info level, and an empty string is
            // returned in place of a path.
            LOGGER.info(ex.getMessage());
            return "";
        }
    }
    
    /**
     * Keeps the entries whose gui list contains guiType's description, preserving their order.
     * Null or empty input returns the shared immutable empty list, so callers must not add to that
     * result.
     */
    private List<TypeCustomInfo> getGuiCustomInfos(List<TypeCustomInfo> customInfos,
            GUIType guiType)
    {
        if (CommonUtil.isEmpty(customInfos))
        {
            return Collections.emptyList();
        }
        
        List<TypeCustomInfo> guiCustomInfos = new ArrayList<TypeCustomInfo>();
        for (TypeCustomInfo customInfo : customInfos)
        {
            if (customInfo.getGuiTypes().contains(guiType.getDescription()))
            {
                guiCustomInfos.add(customInfo);
            }
        }
        return guiCustomInfos;
    }
    
    /**
     * Merge order: application entries replace NE entries with the same xpath, and E2E entries are
     * then appended per xpath. Application and NE files are parsed only when their path has no
     * cache entry at all, so an empty cached result is not retried. Only the E2E file is retried
     * when its cached map is empty.
     */
    private Map<String, List<TypeCustomInfo>> getSchemaCustomInfos(SchemaId schemaId)
    {
        // 应用包失败，忽略异常，且环境可能并没有应用包
        String appCustomFilePath = this.getAppCustomFilePath(schemaId);
        Map<String, List<TypeCustomInfo>> appSchemaCustomInfos = this.fileCustomInfos.get(appCustomFilePath);
        if (null == appSchemaCustomInfos)
        {
            PerfLogger.debug("start parseCustomFile. appCustomFilePath : "
                    + CommonUtil.getFileName(appCustomFilePath));
            appSchemaCustomInfos = this.parseCustomFile(appCustomFilePath);
            PerfLogger.debug("end parseCustomFile. appCustomFilePath.");
        }
        
        // NE包
        String customFilePath = this.getCustomFilePath(schemaId);
        Map<String, List<TypeCustomInfo>> schemaCustomInfos = this.fileCustomInfos.get(customFilePath);
        if (null == schemaCustomInfos)
        {
            PerfLogger.debug("start parseCustomFile. customFilePath : "
                    + CommonUtil.getFileName(customFilePath));
            schemaCustomInfos = this.parseCustomFile(customFilePath);
            PerfLogger.debug("end parseCustomFile. customFilePath.");
        }
        
        // 应用包配置合并到NE包配置
        if (!CommonUtil.isEmpty(appSchemaCustomInfos))
        {
            // schemaCustomInfos is the map held in the cache under the NE path, so the application
            // entries written here also remain in that cached map for later calls.
            schemaCustomInfos.putAll(appSchemaCustomInfos);
        }
        
        // The "vmf" view type and schemas without a device id use the app+NE result alone; only
        // other views with a device id add the E2E file.
        if (!"vmf".equals(schemaId.getViewType()))
        {
            LOGGER.info("SchemaCustomInfo schemaId={}", schemaId);
            if (null == schemaId.getDevId())
            {
                return schemaCustomInfos;
            }
            else
            {
                // E2E包
                String e2eCustomFilePath = this.getE2ECustomFilePath(schemaId);
                
                // The combined key caches the merged result separately from either source file, so
                // a merge is built once per NE/E2E path pair.
                String key = customFilePath + e2eCustomFilePath;
                Map<String, List<TypeCustomInfo>> neSchemaCustomInfos = this.fileCustomInfos.get(key);
                
                if (null == neSchemaCustomInfos)
                {
                    // E2E可能没有配置
                    Map<String, List<TypeCustomInfo>> e2eSchemaCustomInfos = this.fileCustomInfos.get(e2eCustomFilePath);
                    // CommonUtil.isEmpty covers both a missing and an empty cache entry, so the
                    // E2E file is parsed again in either case.
                    if (CommonUtil.isEmpty(e2eSchemaCustomInfos))
                    {
                        e2eSchemaCustomInfos = this.parseCustomFile(e2eCustomFilePath);
                    }
                    
                    // When both sources are empty this fresh empty map is the result that gets
                    // cached under the combined key.
                    neSchemaCustomInfos = new HashMap<String, List<TypeCustomInfo>>();
                    
                    if (CommonUtil.isEmpty(schemaCustomInfos) && !CommonUtil.isEmpty(e2eSchemaCustomInfos))
                    {
                        // When only one side has entries, that side's own map is reused, so the
                        // combined key and the single-file key share one map instance.
                        neSchemaCustomInfos = e2eSchemaCustomInfos;
                    }
                    else if (!CommonUtil.isEmpty(schemaCustomInfos) && CommonUtil.isEmpty(e2eSchemaCustomInfos))
                    {
                        neSchemaCustomInfos = schemaCustomInfos;
                    }
                    else if (!CommonUtil.isEmpty(schemaCustomInfos) && !CommonUtil.isEmpty(e2eSchemaCustomInfos))
                    {
                        // 先放入NE的历史数据
                        Iterator<Entry<String, List<TypeCustomInfo>>> schemaCustomInfosIter = schemaCustomInfos.entrySet()
                                .iterator();
                        Entry<String, List<TypeCustomInfo>> schemaCustomInfosEntry = null;
                        
                        while (schemaCustomInfosIter.hasNext())
                        {
                            schemaCustomInfosEntry = schemaCustomInfosIter.next();
                            // Copies the NE entries first; the list objects themselves are shared
                            // with the NE map until an E2E entry replaces them below.
                            neSchemaCustomInfos.put(schemaCustomInfosEntry.getKey(), schemaCustomInfosEntry.getValue());
                        }
                        Iterator<Entry<String, List<TypeCustomInfo>>> e2eSchemaCustomInfoIter = e2eSchemaCustomInfos.entrySet()
                                .iterator();
                        Entry<String, List<TypeCustomInfo>> e2eCustomInfoEntry = null;
                        String xpath = null;
                        List<TypeCustomInfo> e2eCustomInfos = null;
                        List<TypeCustomInfo> customInfos = null;
                        // 再遍历E2E历史数据进行归并
                        while (e2eSchemaCustomInfoIter.hasNext())
                        {
                            e2eCustomInfoEntry = e2eSchemaCustomInfoIter.next();
                            xpath = e2eCustomInfoEntry.getKey();
                            e2eCustomInfos = e2eCustomInfoEntry.getValue();
                            // E2E entries are appended to those the NE file has for the xpath; E2E
                            // xpaths missing from the NE file are added to the merge as they are.
                            if (!neSchemaCustomInfos.containsKey(xpath))
                            {
                                neSchemaCustomInfos.put(xpath, new ArrayList<TypeCustomInfo>());
                            }
                            
                            customInfos = neSchemaCustomInfos.get(xpath);
                            if (CommonUtil.isEmpty(customInfos))
                            {
                                customInfos = new ArrayList<TypeCustomInfo>();
                            }
                            // A new list is built rather than appending to the existing one, so
                            // the NE file's cached lists are left as they were. For NE [n1] and
                            // E2E [e1] under one xpath the result is [n1, e1].
                            List<TypeCustomInfo> customInfosList = new ArrayList<TypeCustomInfo>();
                            customInfosList.addAll(customInfos);
                            customInfosList.addAll(e2eCustomInfos);
                            
                            neSchemaCustomInfos.put(xpath, customInfosList);
                        }
                        
                    }
                    
                    // Stored even when empty, so the merge is not repeated for this key while the
                    // entry stays cached.
                    this.fileCustomInfos.put(key, neSchemaCustomInfos);
                }
                
                return neSchemaCustomInfos;
            }
        }
        else
        {
            return schemaCustomInfos;
        }
    }
    
    /**
     * 应用包自定义文件路径
     */
    private String getAppCustomFilePath(SchemaId schemaId)
    {
        // Builds APP_PATH/conf/qat/default/guicustom/<name>_custom.xml.
        return VmfCommonContants.APP_PATH + File.separator
                + "conf" + File.separator
                + "qat" + File.separator
                + CUSTOM_FILE_PARENT_PATH + File.separator
                + schemaId.getName() + "_custom.xml";
    }
    
    /**
     * Returns the key of the first map entry, in iteration order, that holds an entry whose
     * "xpath" attribute occurs as a substring of xpath. The guiType argument does not take part in
     * the match. It returns null when nothing matches.
     */
    private String getVirtualCustomXpath(SchemaId schemaId,
            String xpath,
            GUIType guiType)
    {
        Set<Entry<String, List<TypeCustomInfo>>> infoSets = this.getSchemaCustomInfos(schemaId).entrySet();
        Iterator<Entry<String, List<TypeCustomInfo>>> iters = infoSets.iterator();
        while (iters.hasNext())
        {
            Entry<String, List<TypeCustomInfo>> entry = iters.next();
            List<TypeCustomInfo> infos = entry.getValue();
            for (TypeCustomInfo info : infos)
            {
                if (xpath.contains(info.getCustomAttributeValue("xpath",
                        "")))
                {
                    return entry.getKey();
                }
            }
        }
        return null;
    }
    
    /**
     * Looks only at the real top type's entries for guiType. The first entry of a virtual-parent
     * type sends its "xpath" attribute back through getTopCustomTypeXpath, so chained virtual
     * parents are resolved recursively up to the last one. Null means the real top type has no
     * virtual parent.
     */
    private String getVirtualTopCustomTypeXpath(SchemaId schemaId,
            String xpath,
            GUIType guiType)
    {
        Map<String, List<TypeCustomInfo>> schemaCustomInfos = this.getSchemaCustomInfos(schemaId);
        List<TypeCustomInfo> realTopTypeCustomInfos = this.getGuiCustomInfos(schemaCustomInfos.get(xpath),
                guiType);
        String virtualParentXpath = null;
        for (TypeCustomInfo realTopTypeCustomInfo : realTopTypeCustomInfos)
        {
            if (this.hasVirtualParentCustomInfoTypes.contains(realTopTypeCustomInfo.getCustomType()))
            {
                virtualParentXpath = realTopTypeCustomInfo.getCustomAttributeValue("xpath",
                        "");
                return this.getTopCustomTypeXpath(schemaId,
                        virtualParentXpath,
                        guiType);
            }
        }
        
        return null;
    }
    
    /**
     * Same GUI test as getGuiCustomInfos but stops at the first match without building a list. A
     * null list would throw here.
     */
    private boolean hasCustomInfo(List<TypeCustomInfo> customInfos, GUIType guiType)
    {
        for (TypeCustomInfo customInfo : customInfos)
        {
            if (customInfo.getGuiTypes().contains(guiType.getDescription()))
            {
                return true;
            }
        }
        
        return false;
    }
    
    /**
     * True when descendantXpath is xpath itself or does not contain xpath anywhere. This is a
     * substring test, not a path-segment test, so "a/b" counts as inside "xa/bc".
     */
    private boolean notDescendant(String xpath,
            String descendantXpath)
    {
        return xpath.equals(descendantXpath) || !descendantXpath.contains(xpath);
    }
    
    /**
     * Returns a LinkedHashMap so xpaths keep their order from the file. The map is placed in the
     * cache first, so every early return below still leaves an empty map cached for this path.
     */
    private Map<String, List<TypeCustomInfo>> parseCustomFile(String customFilePath)
    {
        Map<String, List<TypeCustomInfo>> typeCustomInfos = new LinkedHashMap<String, List<TypeCustomInfo>>();
        
        this.fileCustomInfos.put(customFilePath,
                typeCustomInfos);
        
        // A missing file is not an error here; it simply yields no entries.
        if (!CommonUtil.exists(customFilePath))
        {
            return typeCustomInfos;
        }
        
        Document customDoc = null;
        try
        {
            PerfLogger.debug("start getDocument. customFilePath : "
                    + CommonUtil.getFileName(customFilePath));
            customDoc = this.xmlUtil.getDocument(customFilePath);
            PerfLogger.debug("end getDocument. customFilePath.");
        }
        catch (DocumentException e)
        {
            // A malformed document is logged with its relative path and treated like an empty
            // file.
            LOGGER.error("Parse custom file error. filePath=" + CommonUtil.getRelativePath(customFilePath), e);
            return typeCustomInfos;
        }
        
        PerfLogger.debug("start putAll typeCustomInfos.");
        // Every typeCustom element at any depth in the document is read, each keyed by its own
        // xpath attribute.
        List<Node> eleTypeCustoms = customDoc.selectNodes("//typeCustom");
        if (CommonUtil.isEmpty(eleTypeCustoms))
        {
            return typeCustomInfos;
        }
        
        String tmpXPath = null;
        for (Node eleTypeCustomNode : eleTypeCustoms)
        {
            Element eleTypeCustom = (Element) eleTypeCustomNode;
            tmpXPath = eleTypeCustom.attributeValue("xpath");
            
            // The parsed list for each typeCustom is handed to CommonUtil.putAll under that
            // element's xpath.
            CommonUtil.putAll(typeCustomInfos,
                    tmpXPath,
                    this.parseTypeCustomInfo(eleTypeCustom));
        }
        
        PerfLogger.debug("end putAll typeCustomInfos.");
        
        return typeCustomInfos;
    }
    
    /**
     * Turns one typeCustom element into TypeCustomInfo objects that all carry the element's xpath.
     * Nested custom elements come first, then customtemp elements, each in document order. Each
     * one supplies its gui list, its custom type and its meta map.
     */
    private List<TypeCustomInfo> parseTypeCustomInfo(Element eleTypeCustom)
    {
        String xpath = eleTypeCustom.attributeValue("xpath");
        List<Node> eleCustoms = eleTypeCustom.selectNodes(".//custom");
        
        List<Node> lstTypeCustoms = eleTypeCustom.selectNodes(".//customtemp");
        List<Element> listNodes = new ArrayList<Element>(lstTypeCustoms.size());
        for (Node node : lstTypeCustoms)
        {
            listNodes.add((Element) node);
        }
        
        // customtemp elements are appended after the custom ones so both kinds are parsed by the
        // same loop.
        eleCustoms.addAll(listNodes);
        
        List<TypeCustomInfo> customs = new ArrayList<TypeCustomInfo>(eleCustoms.size());
        List<String> guiTypes = null;
        CustomInfoType tmpCustomType = null;
        Map<String, String> tmpCustomMetaInfos = null;
        for (Node eleCustomNode : eleCustoms)
        {
            Element eleCustom = (Element) eleCustomNode;
            // The guis attribute gives the GUI descriptions that the filters above compare against
            // GUIType.getDescription().
            guiTypes = CommonUtil.getAttributeValues(eleCustom,
                    "guis");
            tmpCustomType = this.getCustomType(eleCustom);
            tmpCustomMetaInfos = this.getCustomMetaInfos(eleCustom);
            customs.add(new TypeCustomInfo(xpath,
                    guiTypes,
                    tmpCustomType,
                    tmpCustomMetaInfos));
        }
        
        return customs;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public List<TypeCustomInfo> getTypeCustomInfoByCutomType(SchemaId schemaId, String xpath, GUIType guiType,
            CustomInfoType customInfoType)
    {
        Assert.notNull(schemaId, "schemaId must not be null.");
        Assert.notNull(xpath, "xpath must not be null.");
        Assert.notNull(guiType, "guiType must not be null.");
        Assert.notNull(customInfoType, "customInfoType must not be null.");
        
        Map<String, List<TypeCustomInfo>> schemaCustomInfos = this.getSchemaCustomInfos(schemaId);
        
        return this.getGuiCustomInfosByType(schemaCustomInfos.get(xpath),
                guiType, customInfoType);
    }
    
    /**
     * 获取指定匹配类型自定义信息<br>
     *
     * @param customInfos 待过虑的自定义信息集合
     * @param guiType GUI类型
     * @param customInfoType 自定义信息类型
     * @return List<TypeCustomInfo>
     */
    private List<TypeCustomInfo> getGuiCustomInfosByType(List<TypeCustomInfo> customInfos, GUIType guiType,
            CustomInfoType customInfoType)
    {
        if (CommonUtil.isEmpty(customInfos))
        {
            return Collections.emptyList();
        }
        
        List<TypeCustomInfo> guiCustomInfos = new ArrayList<TypeCustomInfo>();
        for (TypeCustomInfo customInfo : customInfos)
        {
            // Both conditions must hold. An entry of the right type but for another GUI is
            // dropped, and so is the reverse.
            if (customInfo.getGuiTypes().contains(guiType.getDescription())
                    && (customInfo.getCustomType() == customInfoType))
            {
                guiCustomInfos.add(customInfo);
            }
        }
        return guiCustomInfos;
    }
    
    /**
     * @param e2eResInfoMgr the e2eResInfoMgr to set
     */
    public void setE2eResInfoMgr(IE2eResInfoMgr e2eResInfoMgr)
    {
        this.e2eResInfoMgr = e2eResInfoMgr;
    }
    
    /**
     * @param xmlUtil the xmlUtil to set
     */
    public void setXmlUtil(Dom4jProcessor xmlUtil)
    {
        this.xmlUtil = xmlUtil;
    }
    
}
