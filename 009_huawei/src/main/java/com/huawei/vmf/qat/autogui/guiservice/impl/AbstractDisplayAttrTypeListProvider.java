/*
 * Builds the lists of attributes, or of their xpaths, that a GUI shows for a complex type. It
 * narrows the type's attributes first by onlyConfAttr (configurable attributes only) and then by
 * onlyFilterAttr (filterable attributes only). Each public entry point then computes a base list
 * of normal xpaths and hands both lists to an abstract step that subclasses implement to make the
 * final selection. The overloads that take a DeviceForm and FeatureForm draw both lists from
 * tabColumnProvider, so that provider must be set before they are called. Both flags default to
 * false, which gives all attributes with no filtering.
 */
package com.huawei.vmf.qat.autogui.guiservice.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.ComplexType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.qat.autogui.guiservice.DisplayAttrTypeListProvider;
import com.huawei.vmf.qat.autogui.service.ColumnProvider;
import com.huawei.vmf.qat.autogui.service.CustomColumnProvider;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractDisplayAttrTypeListProvider implements
        DisplayAttrTypeListProvider {
    /**
     * When true, narrowing starts from the type's configurable attributes (getConfList) instead of
     * from every attribute.
     */
    private boolean onlyConfAttr;
    /**
     * When true, only attributes whose isSupportFilter is true are kept, and this check runs after
     * the onlyConfAttr choice.
     */
    private boolean onlyFilterAttr;
    /**
     * Supplies the device- and feature-specific attribute lists, and is read only by the methods
     * that take DeviceForm and FeatureForm, so it must be set before those are called.
     */
    private CustomColumnProvider tabColumnProvider;

    /**
     * get display attributetype list
     * 
     * @param complexType
     *            complexType
     * @param columnProvider
     *            columnProvider
     * @return display attributetype list
     */
    @Override
    public List<AttributeType> getDisplayAttrTypes(ComplexType complexType, ColumnProvider columnProvider) {
        // A null type yields a new empty list before either flag or the column provider is
        // consulted.
        if (null == complexType) {
            return new ArrayList<AttributeType>();
        }
        // The narrowing runs in a fixed order, conf choice first and filter check second, so with
        // both flags set the result holds the configurable attributes that support filtering.
        List<AttributeType> opertypes = onlyConfAttr ? complexType.getConfList()
                : complexType.getAllAttributeTypeList();
        List<AttributeType> alltypes = onlyFilterAttr ? getSupportFilterAttrList(opertypes) : opertypes;
        // The normal xpath list comes from the whole type whatever the flags say, and the subclass
        // compares the narrowed list against it.
        List<String> baseNormalList = getBaseNormalAttrTypeXpathList(complexType, columnProvider);
        return getDisplayAttrTypes(alltypes, baseNormalList);
    }

    @Override
    public List<String> getDisplayAttrTypeXpathList(DeviceForm deviceForm, FeatureForm featureForm,
                                                    ComplexType complexType, ColumnProvider columnProvider) {
        // Unlike the ComplexType-only overloads, the starting list here comes from
        // tabColumnProvider for the given device and feature rather than straight from the type.
        List<AttributeType> opertypes = onlyConfAttr ? getRelatedConfAttributeTypeList(deviceForm, featureForm,
                complexType) : getRelatedAllAttributeTypeList(deviceForm, featureForm, complexType);
        List<AttributeType> alltypes = onlyFilterAttr ? getSupportFilterAttrList(opertypes) : opertypes;
        List<String> baseNormalList = getBaseNormalAttrTypeXpathList(deviceForm, featureForm, complexType, columnProvider);
        return getDisplayAttrTypeXpaths(alltypes, baseNormalList);
    }

    protected List<AttributeType> getRelatedAllAttributeTypeList(DeviceForm deviceForm, FeatureForm featureForm,
                                                                 ComplexType complexType) {
        List<AttributeType> relatedAllAttributeTypes = new ArrayList<AttributeType>();
        // The provider's result is copied into a new list, so when CommonUtil.isEmpty reports it
        // empty the caller still gets a fresh empty list of its own.
        List<AttributeType> tmpAllRelatedAttributeTypes = tabColumnProvider.getDisplayAttrTypes(complexType,
                featureForm, deviceForm, null);
        if (!CommonUtil.isEmpty(tmpAllRelatedAttributeTypes)) {
            relatedAllAttributeTypes.addAll(tmpAllRelatedAttributeTypes);
        }
        return relatedAllAttributeTypes;
    }

    protected List<AttributeType> getRelatedConfAttributeTypeList(DeviceForm deviceForm, FeatureForm featureForm,
                                                                  ComplexType complexType) {
        List<AttributeType> relatedConfAttributeTypes = new ArrayList<AttributeType>();
        List<AttributeType> relatedAllAttributeTypes = tabColumnProvider.getDisplayAttrTypes(complexType, featureForm,
                deviceForm, null);
        List<AttributeType> confAttributeTypes = complexType.getConfList();
        // Keeps the related attributes whose xpath also appears in the type's conf list, in the
        // provider's order; for example, related [a, b, c] and conf [c, a] give [a, c]. The break
        // stops a related attribute from being added twice when the conf list repeats an xpath.
        if (!CommonUtil.isEmpty(relatedAllAttributeTypes) && !CommonUtil.isEmpty(confAttributeTypes)) {
            for (AttributeType relatedAttributeType : relatedAllAttributeTypes) {
                for (AttributeType confAttributeType : confAttributeTypes) {
                    if (relatedAttributeType.getXPath().equals(confAttributeType.getXPath())) {
                        relatedConfAttributeTypes.add(relatedAttributeType);
                        break;
                    }
                }
            }
        }
        return relatedConfAttributeTypes;
    }

    @Override
    public List<String> getDisplayAttrTypeXpathList(ComplexType complexType, ColumnProvider columnProvider) {
        // Applies the same narrowing as getDisplayAttrTypes, but the subclass step returns xpaths
        // instead of attribute types.
        List<AttributeType> opertypes = onlyConfAttr ? complexType.getConfList()
                : complexType.getAllAttributeTypeList();
        List<AttributeType> alltypes = onlyFilterAttr ? getSupportFilterAttrList(opertypes) : opertypes;
        List<String> baseNormalList = getBaseNormalAttrTypeXpathList(complexType, columnProvider);
        return getDisplayAttrTypeXpaths(alltypes, baseNormalList);
    }

    /**
     * Subclass step that picks the attributes to display from the narrowed list, using the normal
     * xpath list to decide.
     */
    protected abstract List<AttributeType> getDisplayAttrTypes(List<AttributeType> alltypes, List<String> baseNormalList);

    protected abstract List<String> getDisplayAttrTypeXpaths(List<AttributeType> alltypes,
                                                             List<String> baseNormalList);

    // xpaths of the normal columns; falls back to all attributes of the type
    protected List<String> getBaseNormalAttrTypeXpathList(ComplexType complexType, ColumnProvider columnProvider) {
        List<String> normalList = null;
        // With a column provider, its normal xpaths are used whenever they are non-empty;
        // otherwise the list falls back to the xpath of every attribute of the type, just as when
        // no provider is given.
        if (null != columnProvider) {
            normalList = columnProvider.getNormalAttributeXpaths(complexType);
            if (!CommonUtil.isEmpty(normalList)) {
                return normalList;
            }
            List<AttributeType> attributes = complexType.getAllAttributeTypeList();
            normalList = new ArrayList<String>(attributes.size());
            for (AttributeType attribute : attributes) {
                normalList.add(attribute.getXPath());
            }
            MOType parentType = complexType.getParent();
            while (null != parentType) {
                List<AttributeType> parentKeyAttributes = parentType.getKeyAttributeTypeList();
                if (!CommonUtil.isEmpty(parentKeyAttributes)) {
                    return normalList;
                }
                parentType = parentType.getParent();
            }

        } else {
            List<AttributeType> attributes = complexType.getAllAttributeTypeList();
            normalList = new ArrayList<String>(attributes.size());
            for (AttributeType attribute : attributes) {
                normalList.add(attribute.getXPath());
            }
        }
        return normalList;
    }

    protected List<String> getBaseNormalAttrTypeXpathList(DeviceForm deviceForm, FeatureForm featureForm,
                                                          ComplexType complexType, ColumnProvider columnProvider) {
        List<String> normalList = new ArrayList<String>();
        // Asks the provider for this device, feature and column provider, then keeps only xpaths
        // that begin with the complex type's xpath; for example, with type xpath /x/y, /x/y/name
        // is kept and /x/z/name is dropped.
        List<AttributeType> allNormalAttributes = tabColumnProvider.getDisplayAttrTypes(complexType, featureForm,
                deviceForm, columnProvider);
        // An empty provider result gives an empty list that is not null.
        if (CommonUtil.isEmpty(allNormalAttributes)) {
            return normalList;
        }
        for (AttributeType normalAttribute : allNormalAttributes) {
            String normalXpath = normalAttribute.getXPath();
            if (normalXpath.startsWith(complexType.getXPath())) {
                normalList.add(normalXpath);
            }
        }
        return normalList;
    }

    /**
     * get FilterAttribute
     * 
     * @param attrirubuteTypeList
     *            attrirubuteTypeList
     * @return FilterAttribute
     */
    protected List<AttributeType> getSupportFilterAttrList(List<AttributeType> attrirubuteTypeList) {
        // Returns a new list of the attributes whose isSupportFilter is true, in input order; a
        // null input gives an empty list.
        List<AttributeType> attrList = new ArrayList<AttributeType>();
        if (attrirubuteTypeList == null) {
            return attrList;
        }
        for (AttributeType attributeType : attrirubuteTypeList) {
            if (attributeType.isSupportFilter()) {
                attrList.add(attributeType);
            }
        }
        return attrList;
    }

    public boolean isOnlyConfAttr() {
        return onlyConfAttr;
    }

    public boolean isOnlyFilterAttr() {
        return onlyFilterAttr;
    }

    public CustomColumnProvider getTabColumnProvider() {
        return tabColumnProvider;
    }

    public void setOnlyConfAttr(boolean onlyConfAttr) {
        this.onlyConfAttr = onlyConfAttr;
    }

    public void setOnlyFilterAttr(boolean onlyFilterAttr) {
        this.onlyFilterAttr = onlyFilterAttr;
    }

    public void setTabColumnProvider(CustomColumnProvider tabColumnProvider) {
        this.tabColumnProvider = tabColumnProvider;
    }
}
