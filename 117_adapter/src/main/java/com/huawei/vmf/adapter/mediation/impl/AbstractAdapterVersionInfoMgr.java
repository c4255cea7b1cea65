/*
 * Resolves which adapter (device type and product version) a device should be served by, using
 * mapping rules read from XML files. When the class loads, it parses two static rule sets: default
 * devInfoMappings rules and devtypeAdaptors.xml rules. When devtypeAdaptors.xml yields any rule,
 * only that list is used. Otherwise rules are combined in priority order: mappings supplied by the
 * subclass (parsed once per instance), then PnP mappings cached per adapter, then the defaults.
 * Each rule is a pair of a match condition and a replacement adapter. The first matching rule
 * wins, except in getNewAssignDevInfo, which has its own fallback scan.
 */
package com.huawei.vmf.adapter.mediation.impl;

import com.huawei.vmf.adapter.common.uflight.ProcessInfoHelper;
import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.common.utilty.Pair;
import com.huawei.vmf.adapter.framework.mediation.FeatureAdapterInfo;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.mediation.common.MediationConstants;
import com.huawei.vmf.adapter.mediation.common.MediationFileUtils;
import com.huawei.vmf.common.exception.VMFException;
import com.huawei.vmf.common.mediation.AdapterInfo;
import com.huawei.vmf.common.pnp.constants.PnpConstants;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.lang3.StringUtils;
import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.Node;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * 框架适配器版本管理抽象类。
 * 抽离出来的共性代码。
 */
public abstract class AbstractAdapterVersionInfoMgr<K extends AdapterInfo> implements IAdapterVersionInfoMgr<K>
{
    /**
     * Default mapping file; it is parsed once at class load with regex matching disabled.
     */
    private static final String DEFAULT_DEV_INFO_MAPPING_FILE = MediationConstants.MEDIATION_DEV_INFO_MAPPING_DIR
            + File.separator + "devInfoMappings.xml";

    /** 存放设备类型关系映射的xml配置文件 */
    public static final String ADAPTER_DEV_INFO_MAPPING_FILE = ProcessInfoHelper.APP_PATH + File.separator + "conf"
            + File.separator + "devtypeAdaptors.xml";

    /**
     * Filled only by the static block, so its content is fixed after class initialisation and
     * shared by every subclass instance.
     */
    private static List<Pair<AdapterInfo, AdapterInfo>> defaultDevInfoMappings = new ArrayList<Pair<AdapterInfo, AdapterInfo>>();

    /** 存放配置文件devtypeAdaptors.xml的内容 */
    private static List<Pair<AdapterInfo, AdapterInfo>> adapterDevInfoMappings = new ArrayList<Pair<AdapterInfo, AdapterInfo>>();

    /**
     * Must stay declared above the static block: static initialisers run in textual order, and the
     * parse methods log through this field, so a later declaration would leave it null while they
     * run.
     */
    private static Logger logger = LoggerFactory.getLogger(AbstractAdapterVersionInfoMgr.class);

    static
    {
        // Passing false clears the devType and devVersion regex flags on every default rule,
        // whatever isRE says in the file.
        defaultDevInfoMappings.addAll(// NOSONAR
                parseDevInfoMappings(DEFAULT_DEV_INFO_MAPPING_FILE, false));

        // A non-empty result here switches getAssignDevInfo, isManagedVersion and
        // getDevInfoMappings to use this list alone, ignoring subclass, PnP and default rules.
        adapterDevInfoMappings.addAll(parseDevInfoAdapters(ADAPTER_DEV_INFO_MAPPING_FILE)); // NOSONAR
    }

    /**
     * Last path segment of the per-adapter PnP mapping file built in
     * getPnppDevInfoMappingFilePath.
     */
    private static final String PNPP_DEV_INFO_MAPPING_FILE_NAME = "devInfoMappings.xml";

    /**
     * Minimum number of '/'-separated segments a listed path needs in getSupportDevVersionInfos:
     * device type, version and at least one more.
     */
    private static final int PATH_SIZE = 3; // 设备特性文件路径层次

    /**
     * Null means not parsed yet; getFunctionDevInfoMappings fills it once under the instance lock
     * and never sets it back to null.
     */
    private List<Pair<AdapterInfo, AdapterInfo>> functionDevInfoMappings;

    /**
     * Keyed by the adapter info itself, so lookups depend on K's equals and hashCode; each value
     * is the parsed PnP mapping list for that adapter, possibly empty.
     */
    private Map<K, List<Pair<AdapterInfo, AdapterInfo>>> pnppDevInfoMappings = new ConcurrentHashMap<K, List<Pair<AdapterInfo, AdapterInfo>>>();

    /** 获取日志记录器 */
    protected static Logger getLogger()
    {
        return logger;
    }

    /**
     * adapterDevInfoMappings是否为空
     * 
     * @return 是否为空
     */
    public static boolean isAdapterDevInfoEmpty()
    {
        // True means rule lookups fall back to the combined subclass, PnP and default lists.
        return adapterDevInfoMappings.isEmpty();
    }

    /**
     * 判断节点是否支持软件版本正则匹配
     * 
     * @param node
     *            指定节点
     * @return true-支持；false-不支持
     */
    protected static boolean isSupportRe(Element node)
    {
        // A missing or empty isRE attribute means no regex. Otherwise Boolean.valueOf on the
        // trimmed text applies, so " TRUE " gives true and "yes" or "1" give false.
        String isReText = node.attributeValue(ATTR_NAME.IS_RE);
        return StringUtils.isEmpty(isReText) ? false : Boolean.valueOf(isReText.trim());
    }

    /**
     * 解析配置文件devtypeAdaptors.xml
     * 
     * @param filePath
     *            配置文件路径
     * @return 设备版本对应关系列表
     */
    protected static List<Pair<AdapterInfo, AdapterInfo>> parseDevInfoAdapters(String filePath)
    {
        // 文件不存在，返回空
        if (!MediationFileUtils.isFileExists(filePath))
        {
            // Collections.emptyList is immutable; callers only copy it with addAll.
            getLogger().error("parseDevInfoAdapters: file not exist. filePath=" + CommonUtil.getRelativePath(filePath));
            return Collections.emptyList();
        }

        Document doc = MediationFileUtils.getResourceFile(filePath);
        if (null == doc)
        {
            getLogger().error("parseDevInfoAdapters: XmlParser parse null. filePath={}"
                    + CommonUtil.getRelativePath(filePath)); // NOSONAR
            return Collections.emptyList();
        }

        // 解析devtypeAdaptors节点（N个）
        List<Node> devInfoAdaptersNodes = doc.selectNodes(getRelativeXpath(NODE_NAME.DEV_INFO_ADAPTORS));
        if (CollectionUtils.isEmpty(devInfoAdaptersNodes))
        {
            getLogger().error("parseDevInfoAdapters devtypeAdaptors error. filePath={}"// NOSONAR
                    + CommonUtil.getRelativePath(filePath));
            return Collections.emptyList();
        }

        List<Pair<AdapterInfo, AdapterInfo>> devInfoMappings = new ArrayList<Pair<AdapterInfo, AdapterInfo>>();
        try
        {
            // Counts AdaptorItem entries skipped for lacking assignProductVersion, so the summary
            // at the end reports them in one line.
            int adaptorItemIsNullOccurTimes = 0;
            for (Node node : devInfoAdaptersNodes)
            {
                Element devInfoAdaptersElem = (Element)node;

                // 遍历devtypeAdaptor节点（N个）
                List<Element> adapterNodes = devInfoAdaptersElem.elements(NODE_NAME.DEV_INFO_ADAPTOR);
                for (Element adapterNode : adapterNodes)
                {
                    String devTypeName = adapterNode.attributeValue(ATTR_NAME.DEVTYPE_NAME);
                    String strDevVersionID = adapterNode.attributeValue(ATTR_NAME.DEVVERSION_ID_NAME);
                    Integer devVersionID = null;
                    // An absent or empty devVersionID leaves the ID null. Non-numeric text throws
                    // NumberFormatException, which the catch below turns into an early return of
                    // the pairs collected so far.
                    if (null != strDevVersionID && !strDevVersionID.isEmpty())
                    {
                        devVersionID = Integer.valueOf(strDevVersionID);
                    }

                    // 遍历AdaptorItem节点（N个）
                    List<Element> adapterItems = adapterNode.elements(NODE_NAME.ADAPTOR_ITEM);
                    for (Element adapterItem : adapterItems)
                    {
                        String productVersion = adapterItem.attributeValue(ATTR_NAME.PRODUCTVERSION_NAME);
                        String assignProductVersion = adapterItem.attributeValue(ATTR_NAME.ASSIGN_PRODUCTVERSION_NAME);
                        // assignProductVersion is required; an item without it produces no rule. A
                        // missing productVersion is still accepted and becomes a null condition
                        // version.
                        if (null == assignProductVersion || assignProductVersion.isEmpty())
                        {
                            getLogger().error("parseDevInfoAdapters: parse AdaptorItem error. filePath={}"
                                    + CommonUtil.getRelativePath(filePath)); // NOSONAR
                            adaptorItemIsNullOccurTimes += 1;
                            continue;
                        }
                        // The condition's product version is flagged as a regex, while the
                        // replacement keeps the same device type and devVersionID and swaps only
                        // the product version.
                        AdapterInfo adapterCondition = new AdapterInfo(devTypeName, productVersion, null, devVersionID);
                        adapterCondition.setProductVersionRe(true);
                        AdapterInfo assignAdapterDevInfo = new AdapterInfo(devTypeName, assignProductVersion, null,
                                devVersionID);
                        // Pairs keep document order, which is the order isManagedVersion and
                        // getNewAssignDevInfo scan them in.
                        devInfoMappings.add(new Pair<AdapterInfo, AdapterInfo>(adapterCondition, assignAdapterDevInfo));
                    }
                }
            }
            if (adaptorItemIsNullOccurTimes > 0) // 统一打印
            {
                getLogger().error("parseDevInfoAdapters: parse AdaptorItem error. adaptorItemIsNullOccurTimes: "
                        + adaptorItemIsNullOccurTimes + ", filePath={}," + CommonUtil.getRelativePath(filePath));
            }
        }
        catch (Exception e)
        {
            // Any exception ends parsing but still returns the pairs built before it, so one bad
            // entry can truncate the rule list.
            getLogger().error(
                    "parseDevInfoAdapters: parse file error. filePath={}" + CommonUtil.getRelativePath(filePath), e);
        }

        return devInfoMappings;
    }

    /**
     * 解析配置文件devtypeAdaptors.xml中的能力文件配置
     * 
     * @param filePath
     *            配置文件路径
     * @return 设备版本与能力文件名的对应关系列表
     */
    protected static List<Pair<AdapterInfo, String>> parseFeatureDevInfoAdapters(String filePath)
    {
        // 文件不存在，返回空
        if (!MediationFileUtils.isFileExists(filePath))
        {
            // Same file shape as parseDevInfoAdapters, but each AdaptorItem maps to a capability
            // file name instead of a replacement version.
            getLogger().error(
                    "parseFeatureDevInfoAdapters: file not exist. filePath={}" + CommonUtil.getRelativePath(filePath));
            return Collections.emptyList();
        }

        Document doc = MediationFileUtils.getResourceFile(filePath);
        if (null == doc)
        {
            getLogger().error("parseFeatureDevInfoAdapters: XmlParser parse null. filePath={}"
                    + CommonUtil.getRelativePath(filePath)); // NOSONAR
            return Collections.emptyList();
        }

        // 解析devtypeAdaptors节点（N个）
        List<Node> devInfoAdaptersNodes = doc.selectNodes(getRelativeXpath(NODE_NAME.DEV_INFO_ADAPTORS));
        if (CollectionUtils.isEmpty(devInfoAdaptersNodes))
        {
            getLogger().error("parseFeatureDevInfoAdapters: parse devtypeAdaptors error. filePath={}"// NOSONAR
                    + CommonUtil.getRelativePath(filePath));
            return Collections.emptyList();
        }

        List<Pair<AdapterInfo, String>> devInfoMappings = new ArrayList<Pair<AdapterInfo, String>>();
        // Counts AdaptorItem entries skipped for lacking CapabilitiyFile, reported once after the
        // loop.
        int capabilitiyFileNameIsNullOccurTimes = 0;
        for (Node node : devInfoAdaptersNodes)
        {
            Element devInfoAdaptersElem = (Element)node;

            // 遍历devtypeAdaptor节点（N个）
            List<Element> adapterNodes = devInfoAdaptersElem.elements(NODE_NAME.DEV_INFO_ADAPTOR);
            for (Element adapterNode : adapterNodes)
            {
                String devTypeName = adapterNode.attributeValue(ATTR_NAME.DEVTYPE_NAME);
                String strDevVersionID = adapterNode.attributeValue(ATTR_NAME.DEVVERSION_ID_NAME);
                Integer devVersionID = null;
                // Only a positive devVersionID is kept: "0" or "-1" become null. With no try block
                // here, non-numeric text propagates NumberFormatException to the caller.
                if (null != strDevVersionID && !strDevVersionID.isEmpty() && Integer.parseInt(strDevVersionID) > 0)
                {
                    devVersionID = Integer.valueOf(strDevVersionID);
                }

                // 遍历AdaptorItem节点（N个）
                List<Element> adapterItems = adapterNode.elements(NODE_NAME.ADAPTOR_ITEM);
                for (Element adapterItem : adapterItems)
                {
                    String productVersion = adapterItem.attributeValue(ATTR_NAME.PRODUCTVERSION_NAME);
                    String capabilitiyFileName = adapterItem.attributeValue(ATTR_NAME.CAPABILITIYFILE_NAME);
                    if (null == capabilitiyFileName || capabilitiyFileName.isEmpty())
                    {
                        getLogger().error("parseFeatureDevInfoAdapters: parse AdaptorItem error. filePath={}"
                                + CommonUtil.getRelativePath(filePath)); // NOSONAR
                        capabilitiyFileNameIsNullOccurTimes += 1;
                        continue;
                    }
                    // Unlike parseDevInfoAdapters, this condition's product version is not flagged
                    // as a regex.
                    AdapterInfo adapterCondition = new AdapterInfo(devTypeName, productVersion, null, devVersionID);
                    devInfoMappings.add(new Pair<AdapterInfo, String>(adapterCondition, capabilitiyFileName));
                }
            }
        }
        if (capabilitiyFileNameIsNullOccurTimes > 0) // 统一打印
        {
            getLogger()// NOSONAR
                    .error("parseFeatureDevInfoAdapters: parse AdaptorItem error. "
                            + "capabilitiyFileNameIsNullOccurTimes : " + capabilitiyFileNameIsNullOccurTimes
                            + ", filePath={}" + CommonUtil.getRelativePath(filePath));
        }

        return devInfoMappings;
    }

    /**
     * 解析设备版本转换 配置文件
     * 
     * @param filePath
     *            设备版本配置文件绝对路径
     * @return 设备版本对应关系列表
     */
    protected static List<Pair<AdapterInfo, AdapterInfo>> parseDevInfoMappings(String filePath, boolean supportRe)
    {
        // 文件不存在，返回空
        if (!MediationFileUtils.isFileExists(filePath))
        {
            // Missing file returns an immutable empty list; a PnP file that does not exist is
            // therefore cached as empty by getPnppDevInfoMappings.
            logger.error("file [{}] is not exists.", CommonUtil.getRelativePath(filePath));
            return Collections.emptyList();
        }

        Document doc = MediationFileUtils.getResourceFile(filePath);
        if (null == doc)
        {
            return Collections.emptyList();
        }

        List<Node> devInfoMappingsNodes = doc.selectNodes(getRelativeXpath(NODE_NAME.DEV_INFO_MAPPINGS));
        if (CollectionUtils.isEmpty(devInfoMappingsNodes))
        {
            return Collections.emptyList();
        }

        List<Pair<AdapterInfo, AdapterInfo>> devInfoMappings = new ArrayList<Pair<AdapterInfo, AdapterInfo>>();
        try
        {
            for (Node node : devInfoMappingsNodes)
            {
                Element devInfoMappingsNode = (Element)node;
                String nmsVersion = devInfoMappingsNode.attributeValue(ATTR_NAME.NMS_VERSION);
                // A devInfoMappings block applies when it has no nmsVersion or when its trimmed
                // nmsVersion equals getCurrentNmsVersion; other blocks are skipped entirely.
                if (StringUtils.isEmpty(nmsVersion) //
                        || getCurrentNmsVersion().equals(nmsVersion.trim()))
                {
                    List<Node> devInfoMappingNodes = devInfoMappingsNode
                            .selectNodes(getRelativeXpath(NODE_NAME.DEV_INFO_MAPPING));
                    if (CollectionUtils.isEmpty(devInfoMappingNodes))
                    {
                        continue;
                    }
                    // The block-level featureName, when present, makes every condition in the
                    // block a FeatureAdapterInfo bound to that feature.
                    String featureName = devInfoMappingsNode.attributeValue(ATTR_NAME.FEATURE_NAME);

                    for (Node node1 : devInfoMappingNodes)
                    {
                        Element devInfoMappingElem = (Element)node1;
                        // devType, devVersion and assignDevVersion must be present: a missing one
                        // yields null here, getTextTrim throws, and the catch below returns the
                        // partial list.
                        Element devTypeNode = (Element)devInfoMappingElem.selectSingleNode(NODE_NAME.DEV_TYPE);
                        String devType = devTypeNode.getTextTrim();
                        Element devTypeIdNode = (Element)devInfoMappingElem.selectSingleNode(NODE_NAME.DEV_TYPE_ID);
                        // ID elements are optional and become null when absent; non-numeric text
                        // throws NumberFormatException, handled like a missing required element.
                        Integer devTypeID = null == devTypeIdNode ? null : //
                                Integer.parseInt(devTypeIdNode.getTextTrim());
                        Element devVersionNode = (Element)devInfoMappingElem.selectSingleNode(NODE_NAME.DEV_VERSION);
                        String devVersion = devVersionNode.getTextTrim();
                        Element devVersionIdNode = (Element)devInfoMappingElem.selectSingleNode(NODE_NAME.DEV_VERSION_ID);
                        Integer devVersionID = null == devVersionIdNode ? null : //
                                Integer.parseInt(devVersionIdNode.getTextTrim());

                        Element assignDevTypeNode = (Element)devInfoMappingElem
                                .selectSingleNode(NODE_NAME.ASSIGN_DEV_TYPE);
                        String assignDevType = null == assignDevTypeNode ? null : //
                                assignDevTypeNode.getTextTrim();
                        Element assignDevTypeIdNode = (Element)devInfoMappingElem
                                .selectSingleNode(NODE_NAME.ASSIGN_DEV_TYPE_ID);
                        Integer assignDevTypeID = null == assignDevTypeIdNode ? null : //
                                Integer.parseInt(assignDevTypeIdNode.getTextTrim());
                        Element assignDevVersionNode = (Element)devInfoMappingElem
                                .selectSingleNode(NODE_NAME.ASSIGN_DEV_VERSION);
                        String assignDevVersion = assignDevVersionNode.getTextTrim();
                        Element assignDevVersionIdNode = (Element)devInfoMappingElem
                                .selectSingleNode(NODE_NAME.ASSIGN_DEV_VERSION_ID);
                        Integer assignDevVersionID = null == assignDevVersionIdNode ? null : //
                                Integer.parseInt(assignDevVersionIdNode.getTextTrim());

                        AdapterInfo adapterCondition = new AdapterInfo(devType, devVersion, devTypeID, devVersionID);
                        if (!StringUtils.isEmpty(featureName))
                        {
                            adapterCondition = new FeatureAdapterInfo(FeatureName.getFeatureName(featureName), //
                                    devType, devVersion, devTypeID, devVersionID);
                        }

                        // A regex flag is set only when the element says isRE="true" and the
                        // caller passed supportRe true; the static and PnP callers both pass
                        // false.
                        adapterCondition.setDevTypeRe(isSupportRe(devTypeNode) && supportRe);
                        adapterCondition.setProductVersionRe(isSupportRe(devVersionNode) && supportRe);

                        // The replacement is always a plain AdapterInfo, even when the condition
                        // is feature-specific; assignDevType may be null.
                        AdapterInfo assignAdapterDevInfo = new AdapterInfo(assignDevType, assignDevVersion, //
                                assignDevTypeID, assignDevVersionID);

                        devInfoMappings.add(new Pair<AdapterInfo, AdapterInfo>(adapterCondition, assignAdapterDevInfo));
                    }
                }
            }
        }
        catch (Exception e)
        {
            // As in parseDevInfoAdapters, the list built before the failure is returned rather
            // than discarded.
            getLogger().error(
                    "parse devInfoMappings file error. filePath=" + CommonUtil.getRelativePath(filePath), e);
        }

        return devInfoMappings;
    }

    /**
     * 获取模块当前nms版本
     * 
     * @return nms版本
     */
    private static String getCurrentNmsVersion()
    {
        // Fixed literal compared with each block's nmsVersion attribute in parseDevInfoMappings.
        return "V100R008C00"; // NOSONAR
    }

    // 拼接相对路径的xpath
    private static String getRelativeXpath(String nodeName)
    {
        // Makes the XPath search all descendants of the context node, e.g. "devInfoMapping"
        // becomes ".//devInfoMapping".
        return ".//" + nodeName;
    }

    /**
     * Without devtypeAdaptors rules, returns the replacement of the first condition whose match
     * accepts the adapter, scanning subclass, then PnP, then default rules; returns null when none
     * match.
     */
    @Override
    public AdapterInfo getAssignDevInfo(K adapterInfo)
    {
        // 配置文件devtypeAdaptors.xml中存在数据的话，根据配置文件重新找适配器
        if (!adapterDevInfoMappings.isEmpty())
        {
            // getNewAssignDevInfo never returns null: at worst it returns the input adapter
            // itself.
            return getNewAssignDevInfo(adapterInfo);
        }

        List<Pair<AdapterInfo, AdapterInfo>> devInfoMappings = getDevInfoMappings(adapterInfo);

        for (Pair<AdapterInfo, AdapterInfo> devInfoMapping : devInfoMappings)
        {
            AdapterInfo devInfoCondition = devInfoMapping.getKey();
            if (devInfoCondition.match(adapterInfo))
            {
                return devInfoMapping.getValue();
            }
        }

        return null;
    }

    /**
     * 是不是 配置文件中的适配器
     * 
     * @return 是否为配置文件中的适配器
     */
    @Override
    public boolean isManagedVersion(K adapterInfo)
    {
        // Without devtypeAdaptors rules no adapter counts as managed; with them,
        // getDevInfoMappings returns only those rules, in file order.
        if (adapterDevInfoMappings.isEmpty())
        {
            return false;
        }
        boolean bMatch = false;

        List<Pair<AdapterInfo, AdapterInfo>> devInfoMappings = getDevInfoMappings(adapterInfo);
        for (Pair<AdapterInfo, AdapterInfo> devInfoMapping : devInfoMappings)
        {
            AdapterInfo devInfoCondition = devInfoMapping.getKey();
            // An exact match including the version ID settles the answer at once, regardless of
            // later rules.
            if (devInfoCondition.matchWithVersionID(adapterInfo))
            {
                return true;// 找到设备类型和设备版本 都相同的完整配置文件
            }

            if (devInfoCondition.newMatch(adapterInfo)) // 此处为单独比较设备类型，设备版本
            {
                bMatch = true; // 是配置文件中的类型，则看看有没完整配置
            }

            // 空设备版本
            if (!bMatch && "NewRVersionDefault".equals(devInfoCondition.getProductVersion())
                    && devInfoCondition.getDevTypeName().equals(adapterInfo.getDevTypeName()))
            {
                return false; // 有空设备版本，则最终结果为不是适配器
            }
        }

        // 未找到适配器
        return bMatch; // NOSONAR
    }

    // 遍历配置文件，获取适配器信息
    // 配置文件拿到的版本可能有正则表达式，需要和实际版本号匹配。比如配置文件为TP_R_V300R002C00，则实际版本号TP_R_V300R002C00_R001B01也应该匹配
    public AdapterInfo getNewAssignDevInfo(K adapterInfo)
    {
        // The scan keeps the last newMatch replacement. A NewRVersionDefault replacement for the
        // same device type counts only while no newMatch has been seen, and a later newMatch
        // overrides it. An exact matchWithVersionID match returns immediately.
        AdapterInfo matchAdpInfo = null;
        boolean bMatch = false;

        List<Pair<AdapterInfo, AdapterInfo>> devInfoMappings = getDevInfoMappings(adapterInfo);
        for (Pair<AdapterInfo, AdapterInfo> devInfoMapping : devInfoMappings)
        {
            AdapterInfo devInfoCondition = devInfoMapping.getKey();
            if (devInfoCondition.matchWithVersionID(adapterInfo))
            {
                return devInfoMapping.getValue();
            }

            if (devInfoCondition.newMatch(adapterInfo))
            {
                bMatch = true;
                matchAdpInfo = devInfoMapping.getValue();
            }

            if (!bMatch && "NewRVersionDefault".equals(devInfoCondition.getProductVersion())
                    && devInfoCondition.getDevTypeName().equals(adapterInfo.getDevTypeName()))
            {
                matchAdpInfo = devInfoMapping.getValue();
                getLogger().info(
                        "getNewAssignDevInfo: adapterInfo = " + adapterInfo + ", NewRVersionDefault = "
                                + devInfoMapping.getValue()); // NOSONAR
            }
        }

        if (null == matchAdpInfo)
        {
            getLogger().error(
                    "getNewAssignDevInfo is null, DevTypeName = " + adapterInfo.getDevTypeName() + ", adapterInfo = "
                            + adapterInfo); // NOSONAR
            // The caller receives its own adapter unchanged, so getAssignDevInfo never returns
            // null on this path.
            return adapterInfo; // 未匹配配置的情况，返回自身
        }

        getLogger().info("getNewAssignDevInfo: adapterInfo = " + adapterInfo + ", NewRVersionDefault = " + matchAdpInfo); // NOSONAR
        // Type name, product version and type ID come from the matched rule, and devVersionID from
        // the caller. A replacement ("T", "V2", 5, x) for an input with devVersionID 7 gives ("T",
        // "V2", 5, 7). An exact match returns the replacement unmodified.
        return new AdapterInfo(matchAdpInfo.getDevTypeName(), matchAdpInfo.getProductVersion(), //
                matchAdpInfo.getDevTypeID(), adapterInfo.getDevVersionID());
    }

    /**
     * 获取功能文件的对应关系
     * 
     * @return 功能文件对应关系列表
     */
    protected synchronized List<Pair<AdapterInfo, AdapterInfo>> getFunctionDevInfoMappings()
    {
        // Synchronized so parseFunctionDevInfoMappings runs at most once per instance, even with
        // concurrent callers.
        if (null != functionDevInfoMappings) // NOSONAR
        {
            return functionDevInfoMappings;
        }

        functionDevInfoMappings = parseFunctionDevInfoMappings();
        if (null == functionDevInfoMappings)
        {
            // A null parse result is replaced by an empty list so the cache counts as filled and
            // parsing is not retried.
            functionDevInfoMappings = new ArrayList<Pair<AdapterInfo, AdapterInfo>>();
        }

        return functionDevInfoMappings;
    }

    /**
     * 获取功能文件中对应关系.
     * 
     * @return 功能文件的对应关系
     */
    protected abstract List<Pair<AdapterInfo, AdapterInfo>> parseFunctionDevInfoMappings();

    /**
     * Walks the set and returns the last version not greater than currentProductVersion, by
     * String.compareTo, stopping at the first greater one. For {"V1", "V3", "V5"} and "V4" it
     * returns "V3". This gives the latest match only for an ascending set, such as the TreeSets
     * from getSupportDevVersionInfos. It returns null for a null or empty set, or when all
     * versions are greater. The comparison is lexicographic, so "V10" sorts before "V9".
     */
    protected String getLatestCompatibleVersion(String currentProductVersion, Set<String> productVersions)
    {
        if (CollectionUtils.isEmpty(productVersions))
        {
            return null;
        }

        String compatibleProductVersion = null;
        for (String productVersion : productVersions)
        {
            if (currentProductVersion.compareTo(productVersion) < 0)
            {
                return compatibleProductVersion;
            }

            compatibleProductVersion = productVersion;
        }

        return compatibleProductVersion;
    }

    protected Map<String, Set<String>> getSupportDevVersionInfos(String rootDirPath) throws VMFException
    {
        if (!MediationFileUtils.isFileExists(rootDirPath))
        {
            // A missing root directory is an error here, unlike the XML parsers, which return
            // empty results.
            throw new VMFException(1107498880, "dev support version info dir is not exist.");
        }

        Map<String, Set<String>> tmpDevSyncVersionInfos = new HashMap<String, Set<String>>();
        List<String> filesList = MediationFileUtils.listMediationSubFilesPath(rootDirPath);
        for (String subFilePath : filesList)
        {
            // Each listed path is split on '/', so "TypeA/V2/x.xml" adds "V2" to TypeA's set.
            // Paths with fewer than three segments are ignored.
            String[] splitFilePath = subFilePath.split("/");
            if (splitFilePath.length < PATH_SIZE)
            {
                continue;
            }

            String devType = splitFilePath[0];
            Set<String> syncVersionInfos = tmpDevSyncVersionInfos.get(devType);
            if (null == syncVersionInfos)
            {
                // A TreeSet keeps each device type's versions sorted ascending, which
                // getLatestCompatibleVersion depends on.
                syncVersionInfos = new TreeSet<String>();
                tmpDevSyncVersionInfos.put(devType, syncVersionInfos);
            }
            String devVersion = splitFilePath[1];
            syncVersionInfos.add(devVersion);
        }

        return tmpDevSyncVersionInfos;
    }

    private List<Pair<AdapterInfo, AdapterInfo>> getDevInfoMappings(K adapterInfo)
    {
        // A fresh list is built on every call, so callers iterate a copy. The order of the addAll
        // calls sets rule priority for first-match lookups.
        List<Pair<AdapterInfo, AdapterInfo>> devInfoMappings = new ArrayList<Pair<AdapterInfo, AdapterInfo>>();

        if (!adapterDevInfoMappings.isEmpty()) // adapterDevInfoMappings配置文件有数据
        {
            devInfoMappings.addAll(adapterDevInfoMappings);
        }
        else
        {
            devInfoMappings.addAll(getFunctionDevInfoMappings());
            devInfoMappings.addAll(getPnppDevInfoMappings(adapterInfo));
            devInfoMappings.addAll(defaultDevInfoMappings);
        }

        return devInfoMappings;
    }

    private String getPnppDevInfoMappingFilePath(K adapterInfo)
    {
        // Produces PNP_DIR/<devTypeName>/<productVersion>/devInfoMappings.xml for the given
        // adapter.
        return PnpConstants.PNP_DIR + File.separator + adapterInfo.getDevTypeName() + File.separator
                + adapterInfo.getProductVersion() + File.separator + PNPP_DEV_INFO_MAPPING_FILE_NAME;
    }

    private List<Pair<AdapterInfo, AdapterInfo>> getPnppDevInfoMappings(K adapterInfo)
    {
        // Locking the map makes the check-then-parse-then-put sequence atomic, so each adapter's
        // file is parsed at most once even on a concurrent map.
        synchronized (pnppDevInfoMappings)
        {
            // This local shadows the field, so the field is reached through this.
            List<Pair<AdapterInfo, AdapterInfo>> pnppDevInfoMappings = //
            this.pnppDevInfoMappings.get(adapterInfo);
            if (null == pnppDevInfoMappings)
            {
                // Even an empty result is cached, so a PnP file added after the first lookup for
                // that adapter is not read.
                pnppDevInfoMappings = parseDevInfoMappings(getPnppDevInfoMappingFilePath(adapterInfo), false);
                this.pnppDevInfoMappings.put(adapterInfo, pnppDevInfoMappings);
            }
            return pnppDevInfoMappings;
        }
    }

    // 属性名称(DTD 属性名称，DTD 未定义，不允许调整)
    private static final class ATTR_NAME
    {
        // 特性名称
        private static final String FEATURE_NAME = "featureName";

        // 是否是正则表达式
        private static final String IS_RE = "isRE";

        // nms版本号
        private static final String NMS_VERSION = "nmsVersion";

        // 用于 读取配置文件devtypeAdaptors.xml
        private static final String DEVTYPE_NAME = "devTypeName";

        /**
         * Numeric devVersionID attribute on devtypeAdaptor, parsed with Integer; applied to every
         * AdaptorItem under that element.
         */
        private static final String DEVVERSION_ID_NAME = "devVersionID";

        /**
         * AdaptorItem attribute giving the product version a condition matches against.
         */
        private static final String PRODUCTVERSION_NAME = "productVersion";

        /**
         * Replacement product version; required, otherwise parseDevInfoAdapters skips the item.
         */
        private static final String ASSIGN_PRODUCTVERSION_NAME = "assignProductVersion";

        /**
         * Capability file name, required by parseFeatureDevInfoAdapters.
         */
        private static final String CAPABILITIYFILE_NAME = "CapabilitiyFile";
    }

    // 节点名称(DTD 节点名称，DTD 未定义，不允许调整)
    private static final class NODE_NAME
    {
        // 分配后的设备类型
        private static final String ASSIGN_DEV_TYPE = "assignDevType";

        // 分配后的设备类型ID
        private static final String ASSIGN_DEV_TYPE_ID = "assignDevTypeID";

        // 分配后的设备类型版本
        private static final String ASSIGN_DEV_VERSION = "assignDevVersion";

        // 分配后的设备类型版本ID
        private static final String ASSIGN_DEV_VERSION_ID = "assignDevVersionID";

        // 设备信息映射节点
        private static final String DEV_INFO_MAPPING = "devInfoMapping";

        // 设备信息映射列表节点
        private static final String DEV_INFO_MAPPINGS = "devInfoMappings";

        // 设备信息适配列表节点
        private static final String DEV_INFO_ADAPTORS = "devtypeAdaptors";

        /**
         * Read with elements(), so only direct children of a devtypeAdaptors element are used,
         * unlike the ".//" XPath searches.
         */
        private static final String DEV_INFO_ADAPTOR = "devtypeAdaptor";

        /**
         * Also read as direct children only, here of each devtypeAdaptor element.
         */
        private static final String ADAPTOR_ITEM = "AdaptorItem";

        // 设备类型
        private static final String DEV_TYPE = "devType";

        // 设备类型ID
        private static final String DEV_TYPE_ID = "devTypeID";

        // 设备类型版本
        private static final String DEV_VERSION = "devVersion";

        // 设备类型版本ID
        private static final String DEV_VERSION_ID = "devVersionID";
    }
}
