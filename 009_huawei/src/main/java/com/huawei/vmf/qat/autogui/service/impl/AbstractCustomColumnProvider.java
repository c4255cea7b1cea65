/*
 * Builds the ordered attribute and property columns that a tab shows for a schema complex type,
 * merging in related MO types that are appended as extra columns. Subclasses supply the selection
 * data: the tab's include/exclude rules, the appended column descriptors and the per-attribute
 * property rules. getAttributes applies a selection to a type and records placement hints in a
 * position map keyed by a primary attribute xpath. getDisplayAttrTypes then inserts related
 * attributes after those primaries and filters the result through a ColumnProvider's ordered xpath
 * list. schemaInfoMgr must be set before any call that resolves appended columns.
 */
package com.huawei.vmf.qat.autogui.service.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeTypeGroup;
import com.huawei.vmf.common.schemaprocessor.infomodel.ComplexType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.PropertyType;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.common.schemaprocessor.infomodel.Type;
import com.huawei.vmf.qat.autogui.service.ColumnProvider;
import com.huawei.vmf.qat.autogui.service.CustomColumnProvider;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.common.domain.tab.AttrSelInfo;
import com.huawei.vmf.qat.common.domain.tab.AttrSelType;
import com.huawei.vmf.qat.common.domain.tab.PropAttrSelInfo;
import com.huawei.vmf.qat.common.domain.tab.TabAppendColumnInfo;
import com.huawei.vmf.qat.common.domain.tab.TabAttrSelInfo;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.domain.feature.FeatureNodeType;
import com.huawei.vmf.qat.service.infomgr.SchemaInfoMgr;
import com.huawei.vmf.qat.service.infomgr.domain.DevInstanceLayerInfo;
import com.huawei.vmf.qat.service.util.ConfigFrameUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * Apart from the injected schemaInfoMgr, each public method builds fresh lists and maps, so calls
 * share no result state.
 */
public abstract class AbstractCustomColumnProvider implements CustomColumnProvider {
    private static final Logger logger = LoggerFactory.getLogger(AbstractCustomColumnProvider.class);

    /**
     * Resolves a related MO type from a schema id, a device instance layer and an xpath, for both
     * display methods when appended columns exist.
     */
    private SchemaInfoMgr schemaInfoMgr;

    @Override
    public List<AttributeType> getDisplayAttrTypes(ComplexType complexType, FeatureForm featureForm,
            DeviceForm deviceForm, ColumnProvider columnProvider) {
        // May be null; getAttributes then keeps every attribute of the type without
        // include/exclude filtering.
        TabAttrSelInfo tabAttrSelInfo = getAttrSelInfo(deviceForm, featureForm);
        // 获取 自己的要显示的信息
        List<AttributeType> displayAttributeList = new ArrayList<AttributeType>();
        // One map is shared by the primary call and every related getAttributes call, so placement
        // hints from all of them build up under the same position keys.
        Map<String, List<AttributeType>> positionMap = new HashMap<String, List<AttributeType>>();
        List<AttributeType> primaryAttributeList = getAttributes(complexType, featureForm, tabAttrSelInfo, positionMap);
        // 当前的泛tab要展现的子tab信息
        List<TabAppendColumnInfo> appendColumnInfos = getAppendColumnInfos(deviceForm, featureForm);
        // 关联列为空时，带功能节点的接口tab只显示自身属性
        if (null != appendColumnInfos && (!appendColumnInfos.isEmpty()
                || null == featureForm.getFuncnodeName() || !featureForm.getTabId()
                        .endsWith("feature]/ifm/interfaces/interface"))) {
            // Reached when the appended list is non-null and is non-empty, or the form has no
            // function node name, or the tab id lacks the interface suffix; a null list, or an
            // empty list on a function-node interface tab, goes to the else branch and shows only
            // primary attributes.
            DeviceForm domainDeviceForm = ConfigFrameUtil.getDeviceFormByDomain(deviceForm, featureForm.getDomain());
            // Uses a clone so that setXpath and setFeatureName do not change the caller's form;
            // the one clone is overwritten on each loop pass.
            FeatureForm relatedFeatureForm = featureForm.clone();
            List<AttributeType> relatedInfos = new ArrayList<AttributeType>();
            for (TabAppendColumnInfo appendColumnInfo : appendColumnInfos) {
                String relatedMOTypeXpath = appendColumnInfo.getMotypeXpath();
                relatedFeatureForm.setXpath(relatedMOTypeXpath);
                relatedFeatureForm.setFeatureName(ConfigFrameUtil.getFeauterNameFromXpath(relatedMOTypeXpath));
                // The schema id is built from the domain device form, so the related type is
                // looked up in the domain named by featureForm.
                SchemaId relatedSchemaId = ConfigFrameUtil.genSchemaId(domainDeviceForm, relatedFeatureForm);
                MOType relatedMOType = schemaInfoMgr.getMOType(relatedSchemaId, new DevInstanceLayerInfo(
                        domainDeviceForm, relatedFeatureForm), relatedMOTypeXpath, relatedFeatureForm.getGuiType());
                TabAttrSelInfo relatedTabAttrSelInfo = appendColumnInfo.getTabAttrSelInfo();
                // Passes the original featureForm, so the node type and group xpath come from the
                // primary tab; the related selection's position hints are added to the shared
                // positionMap.
                List<AttributeType> relatedAttributeList = getAttributes(relatedMOType, featureForm,
                        relatedTabAttrSelInfo, positionMap);
                relatedInfos.addAll(relatedAttributeList);
            }

            // With no hints, related attributes simply follow all primary ones.
            if (CommonUtil.isEmpty(positionMap)) {
                displayAttributeList.addAll(primaryAttributeList);
                displayAttributeList.addAll(relatedInfos);
            } else {
                // Example: primary [a, b], positionMap {a: [r1]}, related [r1, r2] gives a, r1, b,
                // then r2; r1 is skipped at the end because contains finds it already placed.
                for (AttributeType primaryAttr : primaryAttributeList) {
                    displayAttributeList.add(primaryAttr);
                    if (positionMap.containsKey(primaryAttr.getXPath())) {
                        displayAttributeList.addAll(positionMap.get(primaryAttr.getXPath()));
                    }
                }
                for (AttributeType relatedInfo : relatedInfos) {
                    if (!displayAttributeList.contains(relatedInfo)) {
                        displayAttributeList.add(relatedInfo);
                    }
                }
            }

        } else {
            // The primary list alone still goes through the same column-provider filter.
            return getTabDisplayAttrTypes(primaryAttributeList, columnProvider);
        }
        return getTabDisplayAttrTypes(displayAttributeList, columnProvider);
    }

    @Override
    public List<PropertyType> getDisplayPropTypes(ComplexType complexType, AttributeType attrType,
            FeatureForm featureForm, DeviceForm deviceForm, ColumnProvider columnProvider) {
        // This schema id, from the original forms, is also passed when fetching related property
        // types below; only the MO lookup uses the related id.
        SchemaId schemaId = ConfigFrameUtil.genSchemaId(deviceForm, featureForm);
        // For one attribute, a single-rule list comes from getPropAttrSelInfo, so getPropTypes
        // skips the subclass lookup, and appended columns are not considered.
        if (attrType != null) {
            List<PropAttrSelInfo> propAttrList = new ArrayList<PropAttrSelInfo>();
            PropAttrSelInfo propInfo = new PropAttrSelInfo();
            propInfo.setAttrSelInfo(getPropAttrSelInfo(schemaId, deviceForm.getDeviceType(), deviceForm
                    .getDeviceVersion(), complexType.getXPath(), attrType.getXPath()));
            propInfo.setAttrXpath(attrType.getXPath());
            propAttrList.add(propInfo);
            List<PropertyType> propList = getPropTypes(schemaId, complexType, featureForm, deviceForm, propAttrList);
            return getDisplayPropTypes(complexType, propList, columnProvider);
        } else {
            // A null rule list makes getPropTypes ask the subclass for the rules of the whole
            // type.
            List<PropertyType> propList = getPropTypes(schemaId, complexType, featureForm, deviceForm, null);
            propList = getDisplayPropTypes(complexType, propList, columnProvider);
            List<TabAppendColumnInfo> appendColumnInfos = getAppendColumnInfos(deviceForm, featureForm);
            // Unlike the attribute path, any non-null list enters here; an empty one adds nothing.
            if (null != appendColumnInfos) {
                DeviceForm domainDeviceForm = ConfigFrameUtil.getDeviceFormByDomain(deviceForm, featureForm.getDomain());
                FeatureForm relatedFeatureForm = featureForm.clone();
                for (TabAppendColumnInfo appendColumnInfo : appendColumnInfos) {
                    String relatedMOTypeXpath = appendColumnInfo.getMotypeXpath();
                    relatedFeatureForm.setXpath(relatedMOTypeXpath);
                    relatedFeatureForm.setFeatureName(ConfigFrameUtil.getFeauterNameFromXpath(relatedMOTypeXpath));
                    SchemaId relatedSchemaId = ConfigFrameUtil.genSchemaId(domainDeviceForm, relatedFeatureForm);
                    MOType relatedMOType = schemaInfoMgr.getMOType(relatedSchemaId, new DevInstanceLayerInfo(
                            domainDeviceForm, relatedFeatureForm), relatedMOTypeXpath, relatedFeatureForm.getGuiType());
                    List<PropertyType> relatedPropList = getPropTypes(schemaId, relatedMOType, relatedFeatureForm,
                            domainDeviceForm, null);
                    // Each related list is filtered by the related type's custom columns, so the
                    // result is own properties, then each related type's in appendColumnInfos
                    // order.
                    relatedPropList = getDisplayPropTypes(relatedMOType, relatedPropList, columnProvider);
                    propList.addAll(relatedPropList);
                }

            }
            return propList;
        }

    }

    @Override
    public List<AttributeType> getPrimaryFeatureAttributes(ComplexType complexType, FeatureForm featureForm,
            DeviceForm deviceForm) {
        // Same selection as getDisplayAttrTypes, but without appended columns or column-provider
        // filtering; position hints are dropped.
        TabAttrSelInfo tabAttrSelInfo = getAttrSelInfo(deviceForm, featureForm);
        Map<String, List<AttributeType>> positionMap = new HashMap<String, List<AttributeType>>();
        return getAttributes(complexType, featureForm, tabAttrSelInfo, positionMap);
    }

    /**
     * 由实现该抽象类的子类自行定义获取关联tab的过程
     * */
    protected abstract List<TabAppendColumnInfo> getAppendColumnInfos(DeviceForm deviceForm, FeatureForm featureForm);

    /**
     * 由实现该抽象类的子类自行定义获取路径对应的属性显示信息过程
     * */
    protected abstract List<PropAttrSelInfo> getAttrPropInfoList(String deviceType, String deviceVersion,
            String complexTypeXpath, String schemaName);

    /**
     * 由实现该抽象类的子类自行定义获取tab显示信息过程
     * */
    protected abstract TabAttrSelInfo getAttrSelInfo(DeviceForm deviceForm, FeatureForm featureForm);

    /**
     * 由实现该抽象类的子类自行定义获取属性的显示信息过程
     * */
    protected abstract AttrSelInfo getPropAttrSelInfo(SchemaId schemaId, String deviceType, String deviceVersion,
            String complexTypeXpath, String attrXpath);

    /**
     * 获取当前tab适合显示的属性
     */
    protected List<AttributeType> getTabDisplayAttrTypes(List<AttributeType> alltypes, ColumnProvider columnProvider) {
        // The result is ordered by the provider's sorted xpath list rather than by alltypes.
        List<AttributeType> attrTypeList = new ArrayList<AttributeType>();
        if (null != columnProvider) {
            // A null or empty list returns alltypes unchanged.
            List<String> normalList = columnProvider.getAllNormalAttributeXpaths();
            if (CommonUtil.isEmpty(normalList)) {
                return alltypes;
            } else {
                // Sorts the list the provider returned in place.
                Collections.sort(normalList, new NormalComparator());
            }
            for (String xpath : normalList) {
                // Removes the order suffix, e.g. "/a/b@order@2" gives "/a/b".
                String attrXpath = xpath.split("@order@")[0];
                for (AttributeType attribute : alltypes) {
                    if (attrXpath.equals(attribute.getXPath())) {
                        // An attribute already taken makes the scan go on to a later one with the
                        // same xpath; the first one not yet taken is added.
                        if (!attrTypeList.contains(attribute)) {
                            attrTypeList.add(attribute);
                            break;
                        }
                    }
                }
            }
        }
        // If nothing matched, or no provider was given, every attribute is shown rather than none.
        if (CommonUtil.isEmpty(attrTypeList)) {
            return alltypes;
        } else {
            return attrTypeList;
        }
    }

    /**
     * Adds to displayAttributeList, which may already hold key attributes, skipping entries
     * already present.
     */
    private void genAttrSelInfo(ComplexType complexType, TabAttrSelInfo tabAttrSelInfo, List<String> attrList,
            AttrSelType attrSelType, List<AttributeType> displayAttributeList, List<AttributeType> attributes) {
        // With no selection, every given attribute is kept in order.
        if (null == tabAttrSelInfo || null == attrSelType) {
            for (AttributeType attr : attributes) {
                if (!displayAttributeList.contains(attr)) {
                    displayAttributeList.add(attr);
                }
            }
            return;
        }
        switch (attrSelType) {
            case INCLUDE:
                // INCLUDE ignores the attributes argument: each xpath in attrList is resolved on
                // the type, then on ancestors, and order follows attrList.
                for (String arrSel : attrList) {
                    AttributeType attr = complexType.getAttrType(arrSel);
                    if (null == attr) {
                        ComplexType parentType = complexType.getParent();
                        if (null != parentType) {
                            attr = parentType.getAttrType(arrSel);
                        }
                        while (null != parentType && null == attr) {
                            parentType = parentType.getParent();
                            attr = parentType.getAttrType(arrSel);
                        }
                    }
                    if (!displayAttributeList.contains(attr)) {
                        displayAttributeList.add(attr);
                    }
                }
                break;
            case EXCLUDE:
                // EXCLUDE keeps the given attributes whose xpath is not in attrList, which holds
                // the selected xpaths and expanded group members.
                for (AttributeType attr : attributes) {
                    if ((!displayAttributeList.contains(attr)) && (!attrList.contains(attr.getXPath()))) {
                        displayAttributeList.add(attr);
                    }
                }
                break;
            default:
                for (AttributeType attr : attributes) {
                    if (!displayAttributeList.contains(attr)) {
                        displayAttributeList.add(attr);
                    }
                }
                break;
        }
    }

    /**
     * A null type returns an empty list and leaves the position map untouched.
     */
    private List<AttributeType> getAttributes(ComplexType complexType, FeatureForm featureForm,
            TabAttrSelInfo tabAttrSelInfo, Map<String, List<AttributeType>> transPositionMap) {
        if (null == complexType) {
            return new ArrayList<AttributeType>();
        }
        List<AttributeType> attributeList = new ArrayList<AttributeType>();
        List<String> attrList = new ArrayList<String>();
        AttrSelType attrSelType = null;
        if (null != tabAttrSelInfo) {
            // The top-level selection type decides the filtering, and processAttrSelInfo fills
            // attrList with resolved xpaths and group members.
            attrSelType = tabAttrSelInfo.getAttrSelInfo().getAttrSelType();
            processAttrSelInfo(complexType, tabAttrSelInfo, attrList, transPositionMap);
        }
        FeatureNodeType nodeType = featureForm.getFeatureNodeType();
        // A missing node type is handled like OBJECT, through the default branch.
        if (null == nodeType) {
            nodeType = FeatureNodeType.OBJECT;
        }
        switch (nodeType) {
            case ATTRIBUTEGROUP:
                // Key attributes come first; if the group is not found, only they remain unless
                // INCLUDE names other xpaths.
                attributeList.addAll(complexType.getKeyAttributeTypeList());
                AttributeTypeGroup group = complexType.getAttributeTypeGroup(featureForm.getGroupXpath());
                List<AttributeType> attributes = null;
                if (null != group) {
                    attributes = group.getAllAttributeTypeList();
                } else {
                    attributes = new ArrayList<AttributeType>();
                }
                genAttrSelInfo(complexType, tabAttrSelInfo, attrList, attrSelType, attributeList, attributes);
                break;
            default:
                // Other node types draw from every attribute of the type.
                attributes = complexType.getAllAttributeTypeList();
                genAttrSelInfo(complexType, tabAttrSelInfo, attrList, attrSelType, attributeList, attributes);
                break;
        }
        return attributeList;
    }

    /**
     * Keeps only properties named in the provider's custom-file list for ctype, in that list's
     * order; unlike the attribute filter, an empty list gives an empty result.
     */
    private List<PropertyType> getDisplayPropTypes(ComplexType ctype, List<PropertyType> alltypes,
            ColumnProvider columnProvider) {
        List<PropertyType> attrTypeList = new ArrayList<PropertyType>();
        if (null != columnProvider) {
            List<String> normalList = columnProvider.getNormalAttributeXpathsInCustomFile(ctype);
            for (String xpath : normalList) {
                for (PropertyType attribute : alltypes) {
                    if (xpath.equals(attribute.getXPath())) {
                        attrTypeList.add(attribute);
                        break;
                    }
                }
            }
        } else {
            // With no provider, every property is kept unfiltered.
            return alltypes;
        }
        return attrTypeList;
    }

    private List<PropertyType> getPropTypes(SchemaId schemaId, ComplexType complexType, FeatureForm featureForm,
            DeviceForm deviceForm, List<PropAttrSelInfo> propAttrList) {
        List<PropertyType> propList = new ArrayList<PropertyType>();
        // A null list means no single attribute was chosen, so rules are fetched by device type,
        // version, type xpath and schema name.
        if (null == propAttrList) {
            propAttrList = getAttrPropInfoList(deviceForm.getDeviceType(), deviceForm.getDeviceVersion(), complexType
                    .getXPath(), schemaId.getName());
        }
        // A null or empty rule list yields an empty result.
        if (null != propAttrList && 0 != propAttrList.size()) {
            for (PropAttrSelInfo propInfo : propAttrList) {
                // The attribute is looked up only on complexType itself, with no walk up to parent
                // types.
                AttributeType atType = complexType.getAttrType(propInfo.getAttrXpath());
                AttrSelInfo selInfo = propInfo.getAttrSelInfo();
                if (null != selInfo) {
                    List<String> attrList = selInfo.getAttrInfo();
                    switch (selInfo.getAttrSelType()) {
                        // INCLUDE adds the named properties that exist, in rule order.
                        case INCLUDE:
                            for (String xpath : attrList) {
                                if (atType.getPropType(xpath) != null) {
                                    propList.add(atType.getPropType(xpath));
                                }
                            }
                            break;
                        // EXCLUDE adds the attribute's properties that are not named, then passes
                        // into default, which only breaks; other selection types add nothing.
                        case EXCLUDE:
                            for (PropertyType prop : atType.getPropTypeList()) {
                                if (!attrList.contains(prop.getXPath())) {
                                    propList.add(prop);
                                }
                            }
                        default:
                            break;
                    }
                }
            }
        }
        return propList;
    }

    /**
     * Does nothing unless the tab's position map has an entry for attrSel; the attribute is then
     * added to the list stored under that position value.
     */
    private void parsePosition(Map<String, List<AttributeType>> transPositionMap,
            Map<String, String> tabPositionMap, String attrSel, Type attr) {
        if (!CommonUtil.isEmpty(tabPositionMap) && tabPositionMap.containsKey(attrSel)) {
            String positionValue = tabPositionMap.get(attrSel);
            List<AttributeType> infos = null;
            if (transPositionMap.containsKey(positionValue)) {
                infos = transPositionMap.get(positionValue);
            } else {
                infos = new ArrayList<AttributeType>();
            }
            infos.add((AttributeType) attr);
            // The put is needed when the list was just created; for an existing list it stores the
            // same reference again.
            transPositionMap.put(positionValue, infos);
        }
    }

    /**
     * Turns the tab's selection xpaths into attribute xpaths in attrList and records position
     * hints, expanding attribute groups into their members.
     */
    private void processAttrSelInfo(ComplexType complexType, TabAttrSelInfo tabAttrSelInfo, List<String> attrList,
            Map<String, List<AttributeType>> transPositionMap) {
        Map<String, Type> allTypeMap = new HashMap<String, Type>();
        List<String> attSelList = tabAttrSelInfo.getAttrSelInfo().getAttrInfo();
        Map<String, AttrSelInfo> attrSelMap = tabAttrSelInfo.getSelAttrMap();
        Map<String, String> tabPositionMap = tabAttrSelInfo.getPositionMap();
        for (String attrSel : attSelList) {
            if (null != complexType) {
                // Reloaded on each pass because a parent lookup below may replace the map.
                allTypeMap = complexType.getAllTypesMap();
            }
            Type attr = allTypeMap.get(attrSel);
            if (null == attr) {
                ComplexType parent = null;
                if (null != complexType) {
                    parent = complexType.getParent();
                }
                // Walks up the ancestors until one defines attrSel; if none does, attr stays null
                // and the entry is ignored.
                while (null != parent && null == parent.getAllTypesMap().get(attrSel)) {
                    parent = parent.getParent();
                }
                if (null != parent) {
                    // The ancestor's map is kept, so the group's sub-selection below also resolves
                    // against it.
                    allTypeMap = parent.getAllTypesMap();
                    attr = allTypeMap.get(attrSel);
                }
            }
            // A plain attribute is added as is and positioned under its own xpath.
            if (attr instanceof AttributeType) {
                attrList.add(attrSel);
                parsePosition(transPositionMap, tabPositionMap, attrSel, attr);
            } else if (attr instanceof AttributeTypeGroup) {
                List<AttributeType> groupAttrList = ((AttributeTypeGroup) attr).getAllAttributeTypeList();
                AttrSelInfo groupAttrSelInfo = null;
                // A group may have its own rule, keyed by the group's xpath.
                if (!CollectionUtils.isEmpty(attrSelMap)) {
                    groupAttrSelInfo = attrSelMap.get(attrSel);
                }
                if (null != groupAttrSelInfo) {
                    List<String> grouSelAttrs = groupAttrSelInfo.getAttrInfo();
                    Set<String> temGroupSelAttrs = new HashSet<String>();
                    // Sub-selection entries become member xpaths: attributes directly, nested
                    // groups through their members; anything else is ignored.
                    for (String xpath : grouSelAttrs) {

                        Type groupSelAttr = allTypeMap.get(xpath);
                        if (groupSelAttr instanceof AttributeType) {
                            temGroupSelAttrs.add(xpath);
                        } else if (groupSelAttr instanceof AttributeTypeGroup) {
                            List<AttributeType> groupSelAttrTypes = ((AttributeTypeGroup) groupSelAttr)
                                    .getAllAttributeTypeList();
                            for (AttributeType groupSelAttrType : groupSelAttrTypes) {
                                temGroupSelAttrs.add(groupSelAttrType.getXPath());
                            }
                        }
                    }
                    switch (groupAttrSelInfo.getAttrSelType()) {
                        // INCLUDE keeps only the members named in the sub-selection, in group
                        // order, each positioned under the group's xpath.
                        case INCLUDE:
                            for (AttributeType groupAttr : groupAttrList) {
                                if (temGroupSelAttrs.contains(groupAttr.getXPath())) {
                                    attrList.add(groupAttr.getXPath());
                                    parsePosition(transPositionMap, tabPositionMap, attrSel, groupAttr);
                                }
                            }
                            break;
                        // EXCLUDE keeps only the group members that are not in temGroupSelAttrs.
                        case EXCLUDE:
                            for (AttributeType groupAttr : groupAttrList) {
                                if (!temGroupSelAttrs.contains(groupAttr.getXPath())) {
                                    attrList.add(groupAttr.getXPath());
                                    parsePosition(transPositionMap, tabPositionMap, attrSel, groupAttr);
                                }
                            }
                            break;
                        // Any other rule type keeps every member.
                        default:
                            for (AttributeType groupAttr : groupAttrList) {
                                attrList.add(groupAttr.getXPath());
                                parsePosition(transPositionMap, tabPositionMap, attrSel, groupAttr);
                            }
                            break;
                    }
                } else {
                    // Without a group rule every member is taken, all sharing the group's position
                    // entry.
                    for (AttributeType groupAttr : groupAttrList) {
                        attrList.add(groupAttr.getXPath());
                        parsePosition(transPositionMap, tabPositionMap, attrSel, groupAttr);
                    }
                }
            } else {
                // Xpaths that resolve to nothing, or to a type that is neither an attribute nor a
                // group, are skipped.
                logger.debug("do nothing");
            }
        }
    }

    @Override
    public List<AttributeType> getAttributes(ComplexType complexType, FeatureForm featureForm,
            TabAttrSelInfo tabAttrSelInfo) {
        // A fresh map is passed, so position hints are computed and then dropped.
        return getAttributes(complexType, featureForm, tabAttrSelInfo, new HashMap<String, List<AttributeType>>());
    }

    public SchemaInfoMgr getSchemaInfoMgr() {
        return schemaInfoMgr;
    }

    public void setSchemaInfoMgr(SchemaInfoMgr schemaInfoMgr) {
        // Set through this method before either display method resolves appended columns.
        this.schemaInfoMgr = schemaInfoMgr;
    }

    /**
     * 按 "@order@" 后的序号排序，无序号的排在前面
     */
    private static class NormalComparator implements Comparator<Object>, Serializable {
        private static final long serialVersionUID = -139172305572615297L;

        @Override
        public int compare(Object arg0, Object arg1) {
            // Without the marker the split has length 1, so such entries sort before numbered
            // ones; a trailing empty suffix like "a@order@" also gives length 1 because split
            // drops trailing empty strings.
            String[] s1 = arg0.toString().split("@order@");
            String[] s2 = arg1.toString().split("@order@");
            if (s1.length < s2.length) {
                return -1;
            } else if (s1.length > s2.length) {
                return 1;
            } else {
                // Example: "x@order@10" against "y@order@2" returns 1, so y comes first; a
                // non-numeric suffix makes parseInt throw NumberFormatException and stops the
                // sort.
                if (s1.length == 2) {
                    if (Integer.parseInt(s1[1]) < Integer.parseInt(s2[1])) {
                        return -1;
                    } else if (Integer.parseInt(s1[1]) > Integer.parseInt(s2[1])) {
                        return 1;
                    }
                } else {
                    logger.debug("do nothing");
                }
            }
            // Equal numbers, two unnumbered entries, or equal lengths other than 2 compare equal,
            // and Collections.sort is stable, so such entries keep the provider's order.
            return 0;
        }
    }
}
