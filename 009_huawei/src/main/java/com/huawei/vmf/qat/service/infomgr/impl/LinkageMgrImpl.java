/*
 * Reads per-schema linkage XML files, which map feature xpaths to linkage rules and also carry
 * extendInfo entries, and serves the rules filtered by GUI type and grouped by triggering event.
 * For a SchemaId, an NE file and an NMS file under the PnP directory are read; outside the "vmf"
 * view type, an E2E file located through IE2eResInfoMgr is merged into the NMS results. Parsed
 * files are cached per path in two maps that share one lock and a bounded first-in-first-out
 * eviction list, and feature-linkage lookups hand back fresh map and list copies so callers may
 * extend them. The DeviceForm overload also folds in linkages of appended-column MO types and of
 * the source tab of a cloned tab. The CustomTabMgr, IE2eResInfoMgr and Dom4jProcessor setters must
 * be called before lookups reach those collaborators.
 */
package com.huawei.vmf.qat.service.infomgr.impl;

import com.huawei.vmf.common.common.VmfCommonContants;
import com.huawei.vmf.common.log.PerfLogger;
import com.huawei.vmf.common.mediation.E2eAdapterInfo;
import com.huawei.vmf.common.mediation.E2eResType;
import com.huawei.vmf.common.mediation.IE2eResInfoMgr;
import com.huawei.vmf.common.pnp.constants.PnpConstants;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.common.xmlfile.Dom4jProcessor;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.common.SystemConfiguration;
import com.huawei.vmf.qat.common.domain.GUIType;
import com.huawei.vmf.qat.common.domain.tab.TabAppendColumnInfo;
import com.huawei.vmf.qat.common.infomgr.CustomTabMgr;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.domain.linkage.Linkage;
import com.huawei.vmf.qat.service.domain.linkage.LinkageCondition;
import com.huawei.vmf.qat.service.domain.linkage.LinkageExtendInfo;
import com.huawei.vmf.qat.service.domain.linkage.LinkageOperation;
import com.huawei.vmf.qat.service.infomgr.LinkageMgr;
import com.huawei.vmf.qat.service.infomgr.LinkageOperationType;
import com.huawei.vmf.qat.service.util.ConfigFrameUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.Assert;

/**
 * Each instance holds its own caches, so separate instances parse the same files separately.
 */
public class LinkageMgrImpl implements LinkageMgr {

    private static final String LINKAGE_FILE_LAST_PART_NAME = "_linkage.xml";

    /**
     * Read once at class initialisation from the "maxSchemaCacheNum" setting, defaulting to 200; a
     * non-numeric value makes Integer.parseInt throw and the class fail to initialise. It caps how
     * many linkage file paths stay cached at once.
     */
    private static final int MAX_CACHESIZE = Integer.parseInt(SystemConfiguration.getProperty(
            "maxSchemaCacheNum", "200"));

    /**
     * Guards fileLinkages, linkageExtendInfoMap and filePathList together; lookups also hold it
     * while parsing, so concurrent misses are serialised and a file that parses successfully is
     * read once until it is evicted.
     */
    private final Object linkInfoMapLock = new Object();

    /**
     * Cached paths in insertion order; the head is the oldest and is the one evicted. Cache hits
     * do not move a path, so eviction follows the order of parsing, not of last use.
     */
    LinkedList<String> filePathList = new LinkedList<String>();

    private CustomTabMgr customTabMgr;

    private IE2eResInfoMgr e2eResInfoMgr;

    /**
     * Cache from linkage file path to a map from featureLinkage xpath to the linkages parsed for
     * it; getFeatureLinkages hands out copies, never this map itself.
     */
    private Map<String, Map<String, List<Linkage>>> fileLinkages = new HashMap<String, Map<String, List<Linkage>>>();

    /**
     * Cache from linkage file path to its extendInfo entries, filled and evicted together with
     * fileLinkages.
     */
    private Map<String, List<LinkageExtendInfo>> linkageExtendInfoMap = new HashMap<String, List<LinkageExtendInfo>>();

    /**
     * <需排除的场景标识，首次使用时计算并缓存>
     */
    private String linkageNodeXpathWithScene = null;

    private static final Logger LOGGER = LoggerFactory.getLogger(LinkageMgrImpl.class);

    /**
     * GUI type description to the operation types a linkage must use to be offered to that GUI
     * type; only QUERY and MODIFY get entries, so any other GUI type looks up null.
     */
    private Map<String, Set<String>> supportedOperTypes = new HashMap<String, Set<String>>();

    private Dom4jProcessor xmlUtil;

    {
        // TREETABLEVISIBLE is the only operation type registered for both QUERY and MODIFY.
        Set<String> querySupportedOperTypes = new HashSet<String>();

        querySupportedOperTypes.add(LinkageOperationType.TREETABLEVISIBLE.getDescription());
        querySupportedOperTypes.add(LinkageOperationType.CHANGECELLBGCOLOR.getDescription());
        querySupportedOperTypes.add(LinkageOperationType.OBJCONFSTATUE.getDescription());
        querySupportedOperTypes.add(LinkageOperationType.TREETABLEENABLE.getDescription());

        supportedOperTypes.put(GUIType.QUERY.getDescription(), querySupportedOperTypes);

        Set<String> modifySupportedOperTypes = new HashSet<String>();
        modifySupportedOperTypes.add(LinkageOperationType.TREETABLEVISIBLE.getDescription());
        modifySupportedOperTypes.add(LinkageOperationType.SETCELLVALUE.getDescription());
        modifySupportedOperTypes.add(LinkageOperationType.COMBOITEMCHANGE.getDescription());
        modifySupportedOperTypes.add(LinkageOperationType.TREETABLEVALUECOMPARE.getDescription());

        supportedOperTypes.put(GUIType.MODIFY.getDescription(), modifySupportedOperTypes);
    }

    /**
     * 获取LinkageExtendInfo列表
     * 
     * @param schemaId SchemaId 标准树定义
     * @return 返回LinkageExtendInfo列表
     */
    @Override
    public List<LinkageExtendInfo> getLinkageExtendInfos(SchemaId schemaId) {
        Assert.notNull(schemaId, "schemaId must not be null.");

        // Entries are NE first, then NMS, in a new list. A file that failed to parse yields null
        // here and is skipped; a missing file yields an empty list, so the result is empty rather
        // than null.
        List<LinkageExtendInfo> neLinkageExtendInfoList = getLinkageExtendInfoList(getNeLinkFilePath(schemaId));
        List<LinkageExtendInfo> nmLinkageExtendInfoList = getLinkageExtendInfoList(getNmsLinkFilePath(schemaId));

        List<LinkageExtendInfo> linkageExtendInfoList = new ArrayList<LinkageExtendInfo>();
        if ((null != neLinkageExtendInfoList) && (neLinkageExtendInfoList.size() > 0)) {
            linkageExtendInfoList.addAll(neLinkageExtendInfoList);
        }
        if ((null != nmLinkageExtendInfoList) && (nmLinkageExtendInfoList.size() > 0)) {
            linkageExtendInfoList.addAll(nmLinkageExtendInfoList);
        }

        return linkageExtendInfoList;
    }

    /**
     * 获取某Xpath的联动定义
     * 
     * @param deviceForm 网元信息
     * @param featureForm 特性信息
     * @param guiTypeList guiType列表
     * @return 节点和联动定义关联关系
     */
    @Override
    public Map<String, List<Linkage>> getLinkages(DeviceForm deviceForm, FeatureForm featureForm,
            List<GUIType> guiTypeList) {
        // Linkages of the feature's own xpath go in first; appended-column and source-tab linkages
        // are merged in afterwards under the same event keys.
        Map<String, List<Linkage>> linkageMap = new HashMap<String, List<Linkage>>();

        SchemaId schemaId = ConfigFrameUtil.genSchemaId(deviceForm, featureForm);

        linkageMap.putAll(getLinkages(schemaId, featureForm.getXpath(), guiTypeList));
        List<TabAppendColumnInfo> tabAppendColumnInfos = getAppendColumnInfos(deviceForm, featureForm);
        if (!CommonUtil.isEmpty(tabAppendColumnInfos)) {
            // The related schema ids are built from the device form resolved for the feature's
            // domain rather than from deviceForm itself.
            DeviceForm domainDeviceForm = ConfigFrameUtil.getDeviceFormByDomain(deviceForm,
                    featureForm.getDomain());
            // One clone is reused for every appended column; only xpath and feature name are
            // overwritten on each pass, so every other field stays as in featureForm.
            FeatureForm relatedFeatureForm = featureForm.clone();

            for (TabAppendColumnInfo tabAppendColumnInfo : tabAppendColumnInfos) {
                String relatedMOTypeXpath = tabAppendColumnInfo.getMotypeXpath();

                relatedFeatureForm.setXpath(relatedMOTypeXpath);
                relatedFeatureForm.setFeatureName(ConfigFrameUtil.getFeauterNameFromXpath(relatedMOTypeXpath));

                SchemaId relatedSchemaId = ConfigFrameUtil.genSchemaId(domainDeviceForm, relatedFeatureForm);
                // 获取持久节点联动
                Map<String, List<Linkage>> relatedLinkages = getLinkages(relatedSchemaId,
                        relatedMOTypeXpath, guiTypeList);
                // 如果为空，就不给赋值
                if (0 == relatedLinkages.size()) {
                    continue;
                }
                Set<Entry<String, List<Linkage>>> entrys = relatedLinkages.entrySet();
                // 如果map中已经有了值，那么追加
                for (Iterator<Entry<String, List<Linkage>>> it = entrys.iterator(); it.hasNext();) {
                    Entry<String, List<Linkage>> entry = it.next();
                    CommonUtil.putAll(linkageMap, entry.getKey(), entry.getValue());
                }
            }
        }

        /**
         * 支持克隆后在一个tab添加一个tab 逻辑如下： 1. 要保证克隆后的节点必须要是tab下直接挂节点
         * 2.比如要处理的节点xpath是positionTPRangeGroup, tabId是positionSixID
         * 3.处理得到的srcTabXpath为positionSixID 中的srcXpath=positionTPRangeGroup
         * 4.调用getLinkages(schemaId, srcTabXpath,..) 获取父节点中的联动设置 5.key值相同的处理逻辑
         * 5.1先拿父节点联动的event，到引用Map中查看是否含有该event 5.2若有，则将父节点的联动加到当前的联动Map中
         * 5.3无，则直接放入
         */
        if (!StringUtils.isEmpty(featureForm.getTabId())) {
            String srcTabXpath = getSrctabXpath(featureForm.getTabId());
            // 若存在tabId ,而没有srcTabXpath,则说明是原生的tab。不做处理
            if ((!StringUtils.isEmpty(srcTabXpath)) && (featureForm.getXpath().contains(srcTabXpath))) {
                // Source-tab linkages are read from the same schemaId as the feature. With tabId
                // "21ID12146310ID]positionViewID,positionSixID" the source xpath is
                // "positionViewID", and this runs only if featureForm's xpath contains that
                // string.
                Map<String, List<Linkage>> parentLinkageMap = getLinkages(schemaId, srcTabXpath, guiTypeList);
                for (Map.Entry<String, List<Linkage>> entry : parentLinkageMap.entrySet()) {
                    String linkageEvent = entry.getKey();
                    List<Linkage> linkages = linkageMap.get(linkageEvent);
                    if (CommonUtil.isEmpty(linkages)) {
                        // A new event key takes the parent's list object itself; an existing key
                        // gets the parent's linkages appended, so the ones gathered earlier stay
                        // first.
                        linkageMap.put(linkageEvent, entry.getValue());
                    } else {
                        linkages.addAll(entry.getValue());
                    }
                }
            }
        }

        return linkageMap;
    }

    /**
     * 获取某Xpath和GUI类型关联的联动定义
     * 
     * @param schemaId SchemaId 标准树定义
     * @param xpath 特性Xpath
     * @param guiType GUI元素类型
     * @return 某节点元素的联动关系
     */
    @Override
    public Map<String, List<Linkage>> getLinkages(SchemaId schemaId, String xpath, GUIType guiType) {
        Assert.notNull(schemaId, "schemaId must not be null.");
        Assert.notNull(xpath, "xpath must not be null.");
        Assert.notNull(guiType, "guiType must not be null.");

        // Both maps are copies from the cache, which is why the E2E merge below may add to their
        // lists and insert keys without altering cached data.
        Map<String, List<Linkage>> neFeatureLinkages = getFeatureLinkages(getNeLinkFilePath(schemaId));
        Map<String, List<Linkage>> nmsFeatureLinkages = getFeatureLinkages(getNmsLinkFilePath(schemaId));

        // E2E linkages are merged only when the view type is not "vmf" and the schema carries a
        // device id; they go into the NMS side, after the NMS file's own linkages for the same
        // xpath.
        if (!"vmf".equals(schemaId.getViewType())) {
            Map<String, List<Linkage>> e2eFeatureLinkages = null;
            if (null != schemaId.getDevId()) {
                e2eFeatureLinkages = getFeatureLinkages(getE2ELinkFilePath(schemaId));
            }
            // 合并E2E联动
            if (!CommonUtil.isEmpty(e2eFeatureLinkages)) {
                Iterator<Entry<String, List<Linkage>>> e2eLinkIndexIte = e2eFeatureLinkages.entrySet()
                        .iterator();
                Entry<String, List<Linkage>> e2eLinkEntry = null;
                String e2eXpath = null;
                while (e2eLinkIndexIte.hasNext()) {
                    e2eLinkEntry = e2eLinkIndexIte.next();
                    e2eXpath = e2eLinkEntry.getKey();
                    if (nmsFeatureLinkages.containsKey(e2eXpath)) {
                        List<Linkage> nmsLinkages = nmsFeatureLinkages.get(e2eXpath);
                        // Appends to the copied NMS list; the put that follows stores that same
                        // list again.
                        nmsLinkages.addAll(e2eLinkEntry.getValue());
                        nmsFeatureLinkages.put(e2eXpath, nmsLinkages);
                    } else {
                        nmsFeatureLinkages.put(e2eXpath, e2eLinkEntry.getValue());
                    }
                }
            }
        }

        // Only the requested xpath's entries are kept; NE linkages are indexed before NMS ones, so
        // within each event list NE entries come first.
        return getGuiLinkages(guiType, neFeatureLinkages.get(xpath), nmsFeatureLinkages.get(xpath));
    }

    /**
     * 变更后自动获取待联动特性信息
     * 
     * @param schemaId 定位特性
     * @param xpath 变更的节点Xpath
     * @param guiTypeList guiType列表
     * @return Map<String, List<Linkage>>
     */

    @Override
    public Map<String, List<Linkage>> getLinkages(SchemaId schemaId, String xpath, List<GUIType> guiTypeList) {
        Assert.notNull(schemaId, "schemaId must not be null.");
        Assert.notNull(xpath, "xpath must not be null.");
        Assert.notNull(guiTypeList, "guiTypeList must not be null.");

        // Gathering and E2E merge match the single-GUIType overload; only the final filter
        // differs.
        Map<String, List<Linkage>> neFeatureLinkages = getFeatureLinkages(getNeLinkFilePath(schemaId));
        Map<String, List<Linkage>> nmsFeatureLinkages = getFeatureLinkages(getNmsLinkFilePath(schemaId));

        // 合并E2E联动
        if (!"vmf".equals(schemaId.getViewType())) {
            Map<String, List<Linkage>> e2eFeatureLinkages = null;
            if (null != schemaId.getDevId()) {
                e2eFeatureLinkages = getFeatureLinkages(getE2ELinkFilePath(schemaId));
            }
            if (!CommonUtil.isEmpty(e2eFeatureLinkages)) {
                Iterator<Entry<String, List<Linkage>>> e2eLinkIndexIte = e2eFeatureLinkages.entrySet()
                        .iterator();
                Entry<String, List<Linkage>> e2eLinkEntry = null;
                String e2eXpath = null;
                while (e2eLinkIndexIte.hasNext()) {
                    e2eLinkEntry = e2eLinkIndexIte.next();
                    e2eXpath = e2eLinkEntry.getKey();
                    if (nmsFeatureLinkages.containsKey(e2eXpath)) {
                        List<Linkage> nmsLinkages = nmsFeatureLinkages.get(e2eXpath);
                        nmsLinkages.addAll(e2eLinkEntry.getValue());
                        nmsFeatureLinkages.put(e2eXpath, nmsLinkages);
                    } else {
                        nmsFeatureLinkages.put(e2eXpath, e2eLinkEntry.getValue());
                    }
                }
            }
        }

        // Accepts a linkage that matches any of the listed GUI types, checked against the union of
        // their operation sets.
        return getGuiLinkages(guiTypeList, neFeatureLinkages.get(xpath), nmsFeatureLinkages.get(xpath));
    }

    /**
     * Asks CustomTabMgr for the columns appended to this feature's tab, keyed by device type,
     * device version, function node name and tab id; being protected, it can be overridden.
     */
    protected List<TabAppendColumnInfo> getAppendColumnInfos(DeviceForm deviceForm, FeatureForm featureForm) {
        return customTabMgr.getAppendColumnInfos(deviceForm.getDeviceType(), deviceForm.getDeviceVersion(),
                featureForm.getFuncnodeName(), featureForm.getTabId());
    }

    /**
     * Indexes one linkage under every event it declares, so a linkage with events A and B lands in
     * both lists.
     */
    private void addGuiLinkageByEvent(Map<String, List<Linkage>> linkages, Linkage linkage) {
        List<String> tmpEvents = linkage.getEvents();
        for (String tmpEvent : tmpEvents) {
            CommonUtil.put(linkages, tmpEvent, linkage);
        }
    }

    /**
     * A linkage passes when its guis name guiType and, if guiType has a registered operation set,
     * at least one of its opers or unOpers has a type in that set; GUI types without a set accept
     * any operations. Example: a QUERY linkage whose only oper is SETCELLVALUE is dropped, while
     * for an unregistered GUI type it passes.
     */
    private void addGuiLinkages(List<Linkage> linkages, GUIType guiType,
            Map<String, List<Linkage>> guiLinkages) {
        if (CommonUtil.isEmpty(linkages)) {
            return;
        }

        Set<String> suppOpers = supportedOperTypes.get(guiType.getDescription());

        for (Linkage linkage : linkages) {
            if (linkage.getGuiTypes().contains(guiType.getDescription())) {
                if ((null == suppOpers) || (isConstainSupportedOper(linkage, suppOpers))) {
                    addGuiLinkageByEvent(guiLinkages, linkage);
                }
            }
        }
    }

    /**
     * Every linkage is checked against one union of the operation sets of all listed GUI types,
     * not the set of the type it matched. Example: for [QUERY, MODIFY], a linkage whose guis name
     * only QUERY but whose oper is SETCELLVALUE passes, since MODIFY put SETCELLVALUE into the
     * union. If no listed type has a set the union is empty and every linkage is rejected; an
     * empty guiTypeList skips the loop and accepts every linkage.
     */
    private void addGuiLinkages(List<Linkage> linkages, List<GUIType> guiTypeList,
            Map<String, List<Linkage>> guiLinkages) {
        if (CommonUtil.isEmpty(linkages)) {
            return;
        }

        Set<String> suppOpers = new HashSet<String>();
        for (GUIType guiType : guiTypeList) {
            Set<String> tmpOpers = supportedOperTypes.get(guiType.getDescription());
            if (tmpOpers != null) {
                suppOpers.addAll(tmpOpers);
            }
        }

        for (Linkage linkage : linkages) {
            // 判断条件
            boolean isAdd = true;
            // isAdd is reset for each GUI type and the loop stops at the first type that accepts
            // the linkage, so a linkage is indexed at most once here.
            for (GUIType guiType : guiTypeList) {
                isAdd = true;
                if (!linkage.getGuiTypes().contains(guiType.getDescription())) {
                    isAdd = false;
                }
                else if (!isConstainSupportedOper(linkage, suppOpers)) {
                    isAdd = false;
                }
                if (isAdd) {
                    break;
                }
            }
            if (isAdd) {
                addGuiLinkageByEvent(guiLinkages, linkage);
            }
        }
    }

    /**
     * Copies the outer map and each list but keeps the Linkage objects themselves shared with the
     * cache: adding or replacing entries in the result leaves the cache intact, while changing a
     * Linkage changes it for every later caller. A null map, as left by a failed parse, gives an
     * empty map.
     */
    private Map<String, List<Linkage>> cloneLinkages(Map<String, List<Linkage>> linkageMap) {
        Map<String, List<Linkage>> cloneLinkageMap = new HashMap<String, List<Linkage>>();
        if (null == linkageMap) {
            return cloneLinkageMap;
        }
        for (Entry<String, List<Linkage>> entry : linkageMap.entrySet()) {
            String key = entry.getKey();
            List<Linkage> linkages = entry.getValue();
            List<Linkage> cloneLinkage = new ArrayList<Linkage>(linkages.size());
            for (int i = 0; i < linkages.size(); i++) {
                // 此处只做浅拷贝
                cloneLinkage.add(linkages.get(i));
            }
            cloneLinkageMap.put(key, cloneLinkage);
        }
        return cloneLinkageMap;
    }

    /**
     * The adapter key uses feature name, type and version for PTN devices, compared without case,
     * and the numeric device id for all others; a device id that is not an integer makes
     * Integer.parseInt throw before the try block.
     */
    private String getE2ELinkFilePath(SchemaId schemaId) {
        LOGGER.info("getE2ELinkFilePath param: deviceId = " + schemaId.getDevId() + ",deviceType =  "
                + schemaId.getDeviceType() + ", deviceVersion = " + schemaId.getDeviceVersion()
                + ", featureName = " + schemaId.getName());

        E2eAdapterInfo adapterInfo = null;

        if ("PTN".equalsIgnoreCase(schemaId.getDeviceType())) {
            adapterInfo = new E2eAdapterInfo(schemaId.getName(), schemaId.getDeviceType(),
                    schemaId.getDeviceVersion(), E2eResType.LINKAGE);
        }
        else {
            adapterInfo = new E2eAdapterInfo(Integer.parseInt(schemaId.getDevId()), schemaId.getName(),
                    E2eResType.LINKAGE);
            adapterInfo.setDevTypeName(schemaId.getDeviceType());
            adapterInfo.setProductVersion(schemaId.getDeviceVersion());
        }

        // Any exception while resolving the adapter directory is logged at info level and turns
        // into an empty path instead of propagating.
        try {
            String linkFilePath = e2eResInfoMgr.getFilePath(adapterInfo);

            // The file sits directly in the adapter directory and is named after the feature with
            // the same suffix as LINKAGE_FILE_LAST_PART_NAME.
            linkFilePath = linkFilePath + File.separator + schemaId.getName() + "_linkage.xml";
            LOGGER.info("E2E linkage file path is " + CommonUtil.getRelativePath(linkFilePath));

            return linkFilePath;
        }
        catch (Exception e) {
            LOGGER.info("E2E linkage is u2100");
            return "";
        }

    }

    /**
     * A miss triggers a parse under the lock; a missing file caches an empty map, while a parse
     * error caches nothing, so that file is read again on every later lookup. The caller always
     * receives a copy.
     */
    private Map<String, List<Linkage>> getFeatureLinkages(String linkageFilePath) {
        synchronized (linkInfoMapLock) {
            Map<String, List<Linkage>> nmsFeatureLinkages = fileLinkages.get(linkageFilePath);
            if (null == nmsFeatureLinkages) {
                parseLinkageFile(linkageFilePath);
            }

            return cloneLinkages(fileLinkages.get(linkageFilePath));
        }
    }

    private Map<String, List<Linkage>> getGuiLinkages(GUIType guiType, List<Linkage> neLinkages,
            List<Linkage> nmsLinkages) {
        Map<String, List<Linkage>> guiLinkages = new HashMap<String, List<Linkage>>();

        addGuiLinkages(neLinkages, guiType, guiLinkages);
        addGuiLinkages(nmsLinkages, guiType, guiLinkages);

        return guiLinkages;
    }

    private Map<String, List<Linkage>> getGuiLinkages(List<GUIType> guiTypeList, List<Linkage> neLinkages,
            List<Linkage> nmsLinkages) {
        Map<String, List<Linkage>> guiLinkages = new HashMap<String, List<Linkage>>();

        addGuiLinkages(neLinkages, guiTypeList, guiLinkages);
        addGuiLinkages(nmsLinkages, guiTypeList, guiLinkages);

        return guiLinkages;
    }

    /**
     * Unlike getFeatureLinkages, this returns the cached list itself, and null when the file
     * failed to parse; getLinkageExtendInfos only reads it, copying entries into its own list.
     */
    private List<LinkageExtendInfo> getLinkageExtendInfoList(String linkageFilePath) {
        synchronized (linkInfoMapLock) {
            List<LinkageExtendInfo> linkageExtendInfoList = linkageExtendInfoMap.get(linkageFilePath);
            if (null == linkageExtendInfoList) {
                parseLinkageFile(linkageFilePath);
            }

            return linkageExtendInfoMap.get(linkageFilePath);
        }
    }

    /**
     * Maps each direct child element's name to its trimmed text; attributes are ignored and, for
     * repeated child names, the last child wins.
     */
    private Map<String, String> getMetaInfo(Element element) {
        Map<String, String> metaInfos = new HashMap<String, String>();
        List<Element> children = element.elements();
        for (Element child : children) {
            metaInfos.put(child.getName(), child.getTextTrim());
        }

        return metaInfos;
    }

    /**
     * Example: device type X, version V1 and feature name feat give
     * PNP_DIR/X/V1/schema/feat_linkage.xml, joined with the platform separator.
     */
    private String getNeLinkFilePath(SchemaId schemaId) {

        return PnpConstants.PNP_DIR + File.separator + schemaId.getDeviceType() + File.separator
                + schemaId.getDeviceVersion() + File.separator + "schema" + File.separator
                + schemaId.getName() + LINKAGE_FILE_LAST_PART_NAME;
    }

    /**
     * Same layout as the NE path but under default/linkage, e.g.
     * PNP_DIR/X/V1/default/linkage/feat_linkage.xml.
     */
    private String getNmsLinkFilePath(SchemaId schemaId) {
        return PnpConstants.PNP_DIR + File.separator + schemaId.getDeviceType() + File.separator
                + schemaId.getDeviceVersion() + File.separator + "default" + File.separator + "linkage"
                + File.separator + schemaId.getName() + LINKAGE_FILE_LAST_PART_NAME;
    }

    /**
     * <获取tab的xpath, tabId格式为21ID12146310ID]positionViewID,positionSixID的格式
     * 
     * @param currentTabId 当前tabId
     * @return 源tab的xpath，tabId中不含","时返回null
     */
    private String getSrctabXpath(String currentTabId) {
        // Only the part before the first comma matters; its text after the last ']' is the source
        // tab xpath, so the documented example gives "positionViewID". A first part without ']' is
        // returned whole.
        String[] xpaths = currentTabId.split(",");
        if (xpaths.length <= 1) {
            return null;
        }

        String srcTab = xpaths[0];
        String[] tmpXpaths = srcTab.split("]");
        return tmpXpaths[tmpXpaths.length - 1];
    }

    /**
     * <获取需排除的场景标识>
     * 
     * @return 与当前场景相反的场景名
     */
    private String getAntiSense() {
        // Returns "integration" in independence mode and "independence" otherwise; the value is
        // computed once and kept for the life of the instance, so a later mode change is not
        // picked up.
        if (null == linkageNodeXpathWithScene) {
            String scene = "independence";
            if (VmfCommonContants.isIndependence()) {
                scene = "integration";
            }
            linkageNodeXpathWithScene = scene;
        }
        return linkageNodeXpathWithScene;
    }

    /**
     * <Description>联动自定义对象，判断指定类型的操作信息中是否包含支持的操作。<br>
     * 
     * @param linkage : 联动对象
     * @param suppOpers : 支持的操作信息
     * @return : if包含支持的操作，return true;<br>
     *         else ， return false。
     */
    private boolean isConstainSupportedOper(Linkage linkage, Set<String> suppOpers) {
        // Opers are scanned first and unOpers only when no oper matched; a linkage with neither
        // list, or with only unsupported types, is reported as unsupported.
        boolean isConstain = false;

        if (null != linkage.getOperInfos()) {
            List<LinkageOperation> opers = linkage.getOperInfos();
            for (LinkageOperation oper : opers) {
                if (suppOpers.contains(oper.getType())) { // 包含该操作支持的操作，添加，跳出循环
                    isConstain = true;
                    break;
                }
            }
        }

        if ((!isConstain) && (null != linkage.getUnOperInfos())) {
            List<LinkageOperation> opers = linkage.getUnOperInfos();
            for (LinkageOperation oper : opers) {
                if (suppOpers.contains(oper.getType())) { // 包含该操作支持的操作，添加，跳出循环
                    isConstain = true;
                    break;
                }
            }
        }

        return isConstain;
    }

    private LinkageCondition parseCondition(Element condition) {
        // Children become metadata except one named xpath, which is removed from the map and
        // passed separately as the condition's target; the type attribute is trimmed, so it must
        // be present.
        String type = condition.attributeValue("type").trim();
        Map<String, String> conditionMetaInfos = getMetaInfo(condition);
        String xpath = conditionMetaInfos.remove("xpath");
        return new LinkageCondition(type, xpath, conditionMetaInfos);
    }

    /**
     * Only condition children are read; a linkage without a conditions element gets an immutable
     * empty list.
     */
    private List<LinkageCondition> parseConditions(Element conditionEle) {
        if (conditionEle == null) {
            return Collections.emptyList();
        }
        List<Element> conditions = conditionEle.elements("condition");
        List<LinkageCondition> linkageConditions = new ArrayList<LinkageCondition>(conditions.size());
        for (Element condition : conditions) {
            linkageConditions.add(parseCondition(condition));
        }

        return linkageConditions;

    }

    /**
     * Every child element of a featureLinkage is one linkage regardless of its tag, and all share
     * the parent's xpath. A child whose scene contains the opposite scene name is skipped: in
     * independence mode a scene of "integration" or "independence,integration" is dropped, while a
     * child without scene is kept in both modes.
     */
    private List<Linkage> parseFeatureLinkage(Element eleFeatureLinkage) {
        List<Element> eleAttributeLinkages = eleFeatureLinkage.elements();
        String xpath = eleFeatureLinkage.attributeValue("xpath");
        List<Linkage> linkages = new ArrayList<Linkage>(eleAttributeLinkages.size());
        String linkName = null;
        List<String> tmpGuiTypes = null;
        List<String> tmpEvents = null;
        String tmpType = null;

        for (Element eleAttributeLinkage : eleAttributeLinkages) {
            String scene = eleAttributeLinkage.attributeValue("scene");
            if (StringUtils.isEmpty(scene) || !scene.contains(getAntiSense())) {
                linkName = eleAttributeLinkage.attributeValue("name");
                tmpGuiTypes = ConfigFrameUtil.getAttributeValues(eleAttributeLinkage, "guis");
                tmpEvents = ConfigFrameUtil.getAttributeValues(eleAttributeLinkage, "events");
                tmpType = eleAttributeLinkage.attributeValue("type");

                List<LinkageCondition> conditions = parseConditions(eleAttributeLinkage
                        .element("conditions"));

                // Missing opers or unOpers elements give immutable empty lists, so null is never
                // passed to the Linkage constructor for them.
                List<LinkageOperation> opers = parseOperations(eleAttributeLinkage.element("opers"));
                List<LinkageOperation> unOpers = parseOperations(eleAttributeLinkage.element("unOpers"));

                linkages.add(new Linkage(linkName, xpath, tmpGuiTypes, tmpEvents, tmpType, conditions,
                        opers, unOpers));
            }
        }
        return linkages;
    }

    private List<LinkageExtendInfo> parseLinkageExtendInfos(Element eleLinkageExtendInfos) {
        // Reads only extendInfo children; each carries its type attribute and its child names
        // mapped to trimmed text, later duplicate names overwriting earlier ones.
        List<Element> elelinkageExtendInfoList = eleLinkageExtendInfos.elements("extendInfo");
        List<LinkageExtendInfo> linkageExtendInfoList = new ArrayList<LinkageExtendInfo>(
                elelinkageExtendInfoList.size());

        // Each extendInfo in this element receives its own map of contents.
        for (Element eleLinkageExtendInfo : elelinkageExtendInfoList) {
            Map<String, String> linkageExtendContents = new HashMap<String, String>();
            String type = eleLinkageExtendInfo.attributeValue("type");
            List<Element> subElementList = eleLinkageExtendInfo.elements();
            for (Element subElement : subElementList) {
                String elementName = subElement.getName();
                String elementText = subElement.getTextTrim();

                linkageExtendContents.put(elementName, elementText);
            }
            LinkageExtendInfo linkageExtendInfo = new LinkageExtendInfo(type, linkageExtendContents);

            linkageExtendInfoList.add(linkageExtendInfo);
        }

        return linkageExtendInfoList;
    }

    /**
     * 解析文件内容
     * 
     * @param linkageFilePath 联动文件路径
     */
    private void parseLinkageFile(String linkageFilePath) {
        Map<String, List<Linkage>> featureLinkages = new HashMap<String, List<Linkage>>();
        List<LinkageExtendInfo> linkageExtendInfoList = new ArrayList<LinkageExtendInfo>();

        // A missing file is still cached, with empty contents, so later lookups hit the cache
        // instead of checking the file system again.
        if (!CommonUtil.exists(linkageFilePath)) {
            addNewCacheInfo(linkageFilePath, featureLinkages, linkageExtendInfoList);
            return;
        }

        Document linkDoc = null;
        try {
            linkDoc = xmlUtil.getDocument(linkageFilePath);
        }
        catch (DocumentException e) {
            // A malformed file is logged and left out of the cache, so callers see no linkages for
            // it and the next lookup parses it again.
            LOGGER.error("parse link file error.", e);
            return;
        }

        // Only featureLinkage children of the root are read; several elements with the same xpath
        // are merged into one list in document order by putLinkagesInMap.
        List<Element> eleFeatureLinkages = linkDoc.getRootElement().elements("featureLinkage");

        if (!CommonUtil.isEmpty(eleFeatureLinkages)) {
            PerfLogger.debug("start putLinkagesInMap.");
            for (Element eleFeatureLinkage : eleFeatureLinkages) {
                String tmpXPath = eleFeatureLinkage.attributeValue("xpath");
                putLinkagesInMap(tmpXPath, featureLinkages, parseFeatureLinkage(eleFeatureLinkage));
            }
            PerfLogger.debug("end putLinkagesInMap.");
        }

        // All extendInfos elements under the root are concatenated into one list in document
        // order.
        List<Element> eleLinkageExtendInfos = linkDoc.getRootElement().elements("extendInfos");

        if (!CommonUtil.isEmpty(eleLinkageExtendInfos)) {
            PerfLogger.debug("start linkageExtendInfoList.");
            for (Element eleLinkageExtendInfo : eleLinkageExtendInfos) {
                linkageExtendInfoList.addAll(parseLinkageExtendInfos(eleLinkageExtendInfo));
            }
        }

        // Both results are stored in one step, so a path is cached in both maps or in neither.
        addNewCacheInfo(linkageFilePath, featureLinkages, linkageExtendInfoList);
        PerfLogger.debug("end linkageExtendInfoList.");
        return;
    }

    private void addNewCacheInfo(String linkageFilePath, Map<String, List<Linkage>> featureLinkages,
            List<LinkageExtendInfo> linkageExtendInfoList) {
        // Callers already hold linkInfoMapLock; re-entering it works because Java monitors are
        // reentrant.
        synchronized (linkInfoMapLock) {
            // Evicts the oldest path from both maps before adding once the list is full; with the
            // default 200, caching the 201st distinct file drops the first one parsed. Since each
            // add follows this exact-size check, the list does not grow past MAX_CACHESIZE.
            if (MAX_CACHESIZE == filePathList.size()) {
                String filePath = filePathList.removeFirst();
                fileLinkages.remove(filePath);
                linkageExtendInfoMap.remove(filePath);
            }

            fileLinkages.put(linkageFilePath, featureLinkages);
            linkageExtendInfoMap.put(linkageFilePath, linkageExtendInfoList);
            filePathList.addLast(linkageFilePath);
        }
    }

    private LinkageOperation parseOperation(Element operation) {
        // Both type and xpath attributes are trimmed, so both must be present; unlike conditions,
        // every child, including one named xpath, stays in the metadata map.
        String type = operation.attributeValue("type").trim();
        String xpath = operation.attributeValue("xpath").trim();
        Map<String, String> operationMetaInfos = getMetaInfo(operation);
        return new LinkageOperation(type, xpath, operationMetaInfos);
    }

    /**
     * A missing opers element and one without oper children both give an immutable empty list.
     */
    private List<LinkageOperation> parseOperations(Element operationEle) {
        if (operationEle == null) {
            return Collections.emptyList();
        }
        List<Element> operations = operationEle.elements("oper");
        if (CommonUtil.isEmpty(operations)) {
            return Collections.emptyList();
        }

        List<LinkageOperation> linkageOperations = new ArrayList<LinkageOperation>(operations.size());

        for (Element operation : operations) {
            linkageOperations.add(parseOperation(operation));
        }

        return linkageOperations;
    }

    private void putLinkagesInMap(String targetXpath, Map<String, List<Linkage>> featureLinkages,
            List<Linkage> linkages) {
        // Empty lists are skipped, so a featureLinkage whose children were all filtered out by
        // scene adds no key; otherwise the list for targetXpath is created on first use and
        // appended to.
        if ((linkages != null) && (linkages.size() != 0)) {
            List<Linkage> linkageList = featureLinkages.get(targetXpath);

            if (linkageList == null) {
                linkageList = new ArrayList<Linkage>();
                featureLinkages.put(targetXpath, linkageList);
            }

            linkageList.addAll(linkages);
        }
        return;
    }

    /**
     * Used only by getAppendColumnInfos to list appended columns.
     */
    public void setCustomTabMgr(CustomTabMgr customTabMgr) {
        this.customTabMgr = customTabMgr;
    }

    /**
     * Used only by getE2ELinkFilePath to locate the E2E adapter directory.
     */
    public void setE2eResInfoMgr(IE2eResInfoMgr e2eResInfoMgr) {
        this.e2eResInfoMgr = e2eResInfoMgr;
    }

    /**
     * Dom4j reader used by parseLinkageFile; it must be set before the first cache miss on an
     * existing file.
     */
    public void setXmlUtil(Dom4jProcessor xmlUtil) {
        this.xmlUtil = xmlUtil;
    }
}
