/*
 * Supplies the column setup for a table view: the constructors load column entries from a custom
 * column store and from a supplied default tree, and the overridden lookups turn those entries
 * into the child MO types and attribute names a caller should show. Each entry is a LightMO whose
 * first own attribute holds an xpath, and whose children carry attribute names, optionally with an
 * order value. Unless setDefault(true) is called, each lookup merges custom and default entries,
 * custom first, and drops defaults whose xpath is already present. The isDefault flag is read on
 * every call, so it can be switched after construction.
 */
package com.huawei.vmf.qat.service.config.impl;

import com.huawei.vmf.common.log.PerfLogger;
import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.ComplexType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.Schema;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.common.tool.StringUtil;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.common.rsp.QatOperException;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.infomgr.CustomColumnMgr;
import com.huawei.vmf.qat.service.util.Util;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMOTree;
import com.huawei.vmf.qat.xmlprocessor.infomodel.MOXMLBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.slf4j.LoggerFactory;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**
 * 纵列提供者实现
 */
public class ColumnProviderImpl extends AbstractColumnProvider {
    /**
     * When true, lookups use only defaultColumnMos; when false they use the merged custom and
     * default entries.
     */
    private boolean isDefault = false;

    /**
     * Starts null; the two full constructors replace it with a list, which is empty when the store
     * fails or nothing matches.
     */
    private List<LightMO> customColumnMos = null;

    private List<LightMO> defaultColumnMos;
    /**
     * Reached only through getFeatureForm and setFeatureForm; the column lookups in this class do
     * not read it.
     */
    private FeatureForm featureForm;

    /**
     * 构造方法
     *
     * @param isConfigurable 是否可配置
     */
    public ColumnProviderImpl(boolean isConfigurable) {
        // Leaves both column lists null; combinateCustomAndDefaultColumns treats two null lists as
        // no columns and returns an empty list.
        super(isConfigurable);
    }

    /**
     * 构造方法
     *
     * @param featureForm 界面端的配置数据
     * @param isConfigurable 是否可配置
     * @param customColumnMgr 自定义纵列管理
     * @param moXMLBuilder mo构造器
     * @param customColumnSchema 元数据信息
     * @param defaultColumnInfo 默认纵列信息
     * @param isDeaultConfig 是否只使用默认配置（不读取自定义纵列）
     */
    public ColumnProviderImpl(FeatureForm featureForm, boolean isConfigurable, CustomColumnMgr customColumnMgr,
            MOXMLBuilder moXMLBuilder, Schema customColumnSchema, LightMOTree defaultColumnInfo, boolean isDeaultConfig) {
        // A null schema id goes up here; this lookup is keyed by the form's function node name and
        // tab id instead.
        super(null, isConfigurable, customColumnMgr, moXMLBuilder);
        Assert.notNull(featureForm, "featureForm must not be null.");
        // If motype is null, getColumnMoList returns empty lists for both custom and default
        // entries.
        MOType motype = customColumnSchema.getMOType("/column/tabInfos/tabInfo");
        LightMOTree customColumnMoXml;

        // With isDeaultConfig true the custom store is never read, so only defaultColumnInfo
        // supplies entries.
        if (!isDeaultConfig) {
            try {
                PerfLogger.debug("start customColumnMoXml. fileName : " + StringUtil.filterLog(featureForm.getFuncnodeName()));
                customColumnMoXml = customColumnMgr.getTabCustomColumnData(featureForm.getFuncnodeName());
                PerfLogger.debug("end customColumnMoXml.");
            }
            catch (QatOperException e) {
                // A failed read is not fatal: it is logged and handled like absent custom data,
                // which leaves the custom list empty.
                LoggerFactory.getLogger(ColumnProviderImpl.class).warn(
                        "exception when getCustomColumnData,set it as null.funcnodeName:" + StringUtil.filterLog(featureForm.getFuncnodeName()), e);
                customColumnMoXml = null;
            }
        }
        else {
            customColumnMoXml = null;
        }
        // Both lists keep only the children of the tabInfo whose first attribute equals the form's
        // tab id; a null tab id fails the assertion in getColumnMoList.
        customColumnMos = getColumnMoList(customColumnMoXml, motype, featureForm.getTabId());
        defaultColumnMos = getColumnMoList(defaultColumnInfo, motype, featureForm.getTabId());
    }

    /**
     * 构造方法
     *
     * @param schemaId 元数据标识
     * @param isConfigurable 是否可配置
     * @param customColumnMgr 自定义纵列管理
     * @param moXMLBuilder mo构造器
     * @param customColumnSchema 元数据信息
     * @param defaultColumnInfo 默认纵列信息
     */
    public ColumnProviderImpl(SchemaId schemaId, boolean isConfigurable, CustomColumnMgr customColumnMgr,
            MOXMLBuilder moXMLBuilder, Schema customColumnSchema, LightMOTree defaultColumnInfo) {
        super(schemaId, isConfigurable, customColumnMgr, moXMLBuilder);
        Assert.notNull(schemaId, "schemaId must not be null.");
        // Unlike the tab-based constructor, the entries here are every MO of this type, not the
        // children of a matching tab.
        MOType motype = customColumnSchema.getMOType("/column/motype");
        LightMOTree customColumnMoXml;
        try {
            PerfLogger.debug("start customColumnMoXml. fileName : " + StringUtil.filterLog(schemaId.getName()));
            customColumnMoXml = customColumnMgr.getCustomColumnData(Util.getFeatureName(schemaId));
            PerfLogger.debug("end customColumnMoXml.");
        }
        catch (QatOperException e) {
            LoggerFactory.getLogger(ColumnProviderImpl.class).warn(
                    "exception when getCustomColumnData,set it as null.featureName:" + StringUtil.filterLog(schemaId.getName()), e);
            customColumnMoXml = null;
        }
        // A null result from a failed read becomes an empty mutable list, so later code never sees
        // null in either list.
        customColumnMos = null != customColumnMoXml ? customColumnMoXml.getMOList(motype) : new ArrayList<LightMO>();
        defaultColumnMos = null != defaultColumnInfo ? defaultColumnInfo.getMOList(motype) : new ArrayList<LightMO>();
    }

    /**
     * 获取下一级普通节点
     *
     * @param ctype 当前节点
     * @return 如果当前节点存在下级普通节点返回下级普通节点，否则直接返回下一级所有子节点信息
     */
    @Override
    public List<MOType> getNormalMOTypes(ComplexType ctype) {
        List<MOType> normalMOTypes = new ArrayList<MOType>();
        List<MOType> children = ctype.getDirectChildrenMOType();

        // Example: for ctype "/a" with entries "/a/b" and "/a/c" and children "/a/b" and "/a/d",
        // only "/a/b" is returned.
        List<String> normalMOTypeXpaths = getNormalMOTypeXpaths(ctype.getXPath());
        // No matching entries means no filtering, and the child list from ctype is returned as it
        // is.
        if (CommonUtil.isEmpty(normalMOTypeXpaths)) {
            return children;
        }
        for (MOType moType : children) {
            if (normalMOTypeXpaths.contains(moType.getXPath())) {
                normalMOTypes.add(moType);
            }
        }

        return normalMOTypes;
    }

    @Override
    protected List<String> getAllNormalAttributeXpathList() {
        List<String> columnList = new ArrayList<String>();
        if (isDefault) {
            if (!CommonUtil.isEmpty(defaultColumnMos)) {
                // moList is reused as a one-element wrapper so searchInColumnMos sees one entry at
                // a time; clearing it first keeps earlier entries out.
                List<LightMO> moList = new ArrayList<LightMO>(defaultColumnMos.size());
                AttributeType attributeType;
                String tempXpath;
                for (LightMO mo : defaultColumnMos) {
                    MOType motype = mo.getMOType();
                    // The first own attribute holds the entry's xpath; a type with no own
                    // attributes makes get(0) throw IndexOutOfBoundsException.
                    attributeType = motype.getSelfAttrTypes().get(0);
                    tempXpath = mo.getAttributeValue(attributeType);
                    moList.clear();
                    moList.add(mo);
                    // Passing the entry's own value as the prefix means the startsWith test in
                    // searchInColumnMos accepts it, so each entry adds its names in list order.
                    columnList.addAll(searchInColumnMos(moList, attributeType, tempXpath, motype));
                }
            }
            return columnList;
        }
        List<LightMO> columnsMos = combinateCustomAndDefaultColumns();
        if (columnsMos.isEmpty()) {
            return columnList;
        }
        AttributeType attributeType;
        String tempXpath;
        List<LightMO> moList = new ArrayList<LightMO>(columnsMos.size());
        for (LightMO mo : columnsMos) {
            MOType motype = mo.getMOType();
            attributeType = motype.getSelfAttrTypes().get(0);
            tempXpath = mo.getAttributeValue(attributeType);

            moList.clear();
            moList.add(mo);
            columnList.addAll(searchInColumnMos(moList, attributeType, tempXpath, motype));
        }
        return columnList;
    }

    /**
     * Example: custom entries A and B with default entries B and C give A, the custom B, then C.
     * Entries are keyed by their first attribute value.
     */
    private List<LightMO> combinateCustomAndDefaultColumns() {
        if (CollectionUtils.isEmpty(defaultColumnMos) && CollectionUtils.isEmpty(customColumnMos)) {
            return Collections.emptyList();
        }

        // A null list counts as zero toward the initial capacity.
        int size = (null == defaultColumnMos ? 0 : defaultColumnMos.size()) + (null == customColumnMos ? 0 : customColumnMos.size());

        List<LightMO> columnsMos = new ArrayList<LightMO>(size);
        AttributeType attributeType;
        String tempXpath;
        Set<String> moTypeXpath = new HashSet<String>(columnsMos.size());
        // Custom entries go in first and are all kept, but their keys are recorded so later
        // defaults with the same key are skipped.
        if (!CommonUtil.isEmpty(customColumnMos)) {
            for (LightMO mo : customColumnMos) {
                MOType motype = mo.getMOType();
                attributeType = motype.getSelfAttrTypes().get(0);
                tempXpath = mo.getAttributeValue(attributeType);
                moTypeXpath.add(tempXpath);
                columnsMos.add(mo);
            }
        }
        if (!CommonUtil.isEmpty(defaultColumnMos)) {
            for (LightMO mo : defaultColumnMos) {
                MOType motype = mo.getMOType();
                attributeType = motype.getSelfAttrTypes().get(0);
                tempXpath = mo.getAttributeValue(attributeType);
                // A default whose key is already taken, by a custom entry or an earlier default,
                // is left out.
                if (moTypeXpath.contains(tempXpath)) {
                    continue;
                }
                moTypeXpath.add(tempXpath);
                columnsMos.add(mo);
            }
        }
        return columnsMos;
    }

    @Override
    protected List<AttributeType> searchNormalAttributes(ComplexType motype, boolean isConfigurable) {
        List<AttributeType> normalAttrs = new ArrayList<AttributeType>();
        if (motype == null) {
            return normalAttrs;
        }
        // Configurable mode limits candidates to the type's own configurable attributes; otherwise
        // all attribute types are candidates.
        List<AttributeType> attrs = isConfigurable ? motype.getSelfConfList() : motype.getAllAttributeTypeList();
        // The override ignores this xpath, so every configured column name comes back regardless
        // of motype.
        List<String> normalAttrXpaths = searchNormalAttributeXpathsInCustomFile(motype.getXPath());
        if (CommonUtil.isEmpty(normalAttrXpaths)) {
            // When nothing is configured, the unfiltered candidate list is returned.
            return attrs;
        }
        AttributeType normalAttr = null;
        // Result order follows the configured names, not the schema; names motype cannot resolve
        // are skipped.
        for (String normalAttrXpath : normalAttrXpaths) {
            normalAttr = motype.getAttrType(normalAttrXpath);
            if (null != normalAttr) {
                normalAttrs.add(normalAttr);
            }
        }
        return normalAttrs;
    }

    @Override
    protected List<String> searchNormalAttributeXpathsInCustomFile(String xpath) {
        return getAllNormalAttributeXpathList();
    }

    /**
     * Finds the first MO of motype whose first own attribute equals tabId and returns its
     * children; a null tree, null type, type without attributes or no match gives a new empty
     * list.
     */
    private List<LightMO> getColumnMoList(LightMOTree moXml, MOType motype, String tabId) {
        Assert.notNull(tabId, "tabId must not be null.");
        if (null != moXml && null != motype) {
            List<AttributeType> attrList = motype.getSelfAttrTypes();
            if (!CommonUtil.isEmpty(attrList)) {
                List<LightMO> molist = moXml.getMOList(motype);
                for (LightMO tmpParentMO : molist) {
                    if (null != tmpParentMO && tabId.equals(tmpParentMO.getAttributeValue(attrList.get(0)))) {
                        // Later tabInfo nodes with the same id are ignored.
                        return tmpParentMO.getAllChildren();
                    }
                }
            }
        }
        return new ArrayList<LightMO>();
    }

    private List<String> getNormalMOTypeXpaths(String moXpath) {
        List<String> moTypeXpaths = new ArrayList<String>();
        AttributeType attributeType;
        String tempMOXpath;
        // If default mode is on but defaultColumnMos is empty, this falls through to the merged
        // list, so custom entries are used.
        if (isDefault && !CommonUtil.isEmpty(defaultColumnMos)) {
            LightMO mo = defaultColumnMos.get(0);
            MOType motype = mo.getMOType();
            // The attribute type comes from the first entry and is applied to all of them, so the
            // entries must share one MO type.
            attributeType = motype.getSelfAttrTypes().get(0);
            for (LightMO cmo : defaultColumnMos) {
                tempMOXpath = cmo.getAttributeValue(attributeType);
                // The match is a plain string prefix test on the entry's xpath.
                if (tempMOXpath.startsWith(moXpath)) {
                    moTypeXpaths.add(tempMOXpath);
                }
            }
            return moTypeXpaths;
        }
        List<LightMO> columnsMos = combinateCustomAndDefaultColumns();
        if (!CommonUtil.isEmpty(columnsMos)) {
            LightMO mo = columnsMos.get(0);
            MOType motype = mo.getMOType();
            attributeType = motype.getSelfAttrTypes().get(0);
            for (LightMO cmo : columnsMos) {
                tempMOXpath = cmo.getAttributeValue(attributeType);
                if (tempMOXpath.startsWith(moXpath)) {
                    moTypeXpaths.add(tempMOXpath);
                }
            }
        }
        return moTypeXpaths;
    }

    /**
     * Collects the attribute names under each entry of moList whose xpath starts with the given
     * prefix, reading each name from the first attribute of the first child type of motype.
     */
    private List<String> searchInColumnMos(List<LightMO> moList, AttributeType attributeType, String xpath, MOType motype) {
        // 正常的自定义纵列结构只存在motype>motype>attribute(through MolightMO)，这里的childMOType就是attribute的父节点，其子节点是attribute
        MOType childMOType = motype.getDirectChildrenMOType().get(0);

        List<LightMO> childMOList = new ArrayList<LightMO>();
        List<String> columnList = new ArrayList<String>(childMOList.size());
        String tempXpath = null;
        for (LightMO mo : moList) {
            tempXpath = mo.getAttributeValue(attributeType);
            if (tempXpath.startsWith(xpath)) {
                childMOList.addAll(mo.getChildren(childMOType));
            }
        }

        List<AttributeType> childAttList = childMOType.getAllAttributeTypeList();
        // The first attribute of the attribute-holder type is taken as the column name.
        AttributeType childAttType = childAttList.get(0);

        String attValue = null;
        for (LightMO childMo : childMOList) {
            attValue = childMo.getAttributeValue(childAttType);
            // 如果attribute存在order，那么需要在选中属性后面加上order，并用@order@隔开
            if (!CommonUtil.isEmpty(childMOType.getDirectChildrenMOType())) {
                // The first child type of the attribute holder is taken as the order type.
                MOType orderMOType = childMOType.getDirectChildrenMOType().get(0);
                List<AttributeType> attrbuteList = orderMOType.getSelfAttrTypes();
                AttributeType attrType = null;
                if (null != attrbuteList && attrbuteList.size() > 0) {
                    attrType = attrbuteList.get(0);

                    List<LightMO> orderMOList = childMo.getChildren(orderMOType);
                    if (!CommonUtil.isEmpty(orderMOList)) {
                        // Example: name "speed" with an order child valued "3" becomes
                        // "speed@order@3"; only the first order child is used.
                        attValue = attValue + "@order@" + orderMOList.get(0).getAttributeValue(attrType);
                    }
                }
            }

            columnList.add(attValue);
        }

        return columnList;
    }

    /**
     * 设置是否只使用默认纵列
     *
     * @param bool 是否只使用默认纵列
     */
    @Override
    public void setDefault(boolean bool) {
        // Takes effect on the next lookup, because the lists are merged again on each call.
        this.isDefault = bool;
    }

    /**
     * 获取FeatureForm
     *
     * @return 返回 featureForm
     */
    public FeatureForm getFeatureForm() {
        return featureForm;
    }

    /**
     * 设置FeatureForm
     *
     * @param featureForm 对FeatureForm进行赋值
     */
    public void setFeatureForm(FeatureForm featureForm) {
        this.featureForm = featureForm;
    }
}
