/*
 * Builds property-table rows for an object's attributes, and the table metadata for the target of
 * a key reference. Each item builder first picks a list of attribute types, then turns each one
 * into a PropertyTableItem through getPropTableItem, which fills in schema details and, when a
 * LightMO is given, its values and key-reference link. getKeyrefDataTableInfo finds the target
 * MOType and its column provider, then works out the advanced-column flag, the child types and the
 * group XPaths. The four collaborators are injected through setters, and the public methods need
 * them set before the first call.
 */
package com.huawei.vmf.qat.autogui.guiservice.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeTypeGroup;
import com.huawei.vmf.common.schemaprocessor.infomodel.ComplexType;
import com.huawei.vmf.common.schemaprocessor.infomodel.CustomMOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.KeyRef;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.common.schemaprocessor.infomodel.impl.CustomAttributeType;
import com.huawei.vmf.qat.autogui.guimodelfactory.impl.GuiTool;
import com.huawei.vmf.qat.autogui.guiservice.DisplayAttrTypeListProvider;
import com.huawei.vmf.qat.autogui.guiservice.PropTblGuiService;
import com.huawei.vmf.qat.autogui.service.ColumnProvider;
import com.huawei.vmf.qat.autogui.service.CustomColumnProvider;
import com.huawei.vmf.qat.autogui.util.GUIUtil;
import com.huawei.vmf.qat.autogui.view.PropertyTableItem;
import com.huawei.vmf.qat.autogui.widgetsdata.MOTypeInfo;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.common.domain.keyrefext.KeyRefExtInfo;
import com.huawei.vmf.qat.service.config.ColumnCustomizer;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.datatable.DataTableInfo;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.support.MOTypeInfoMgr;
import com.huawei.vmf.qat.service.util.ConfigFrameUtil;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * PropTblGuiService实现
 * </p>
 */
public class PropTblGuiServiceImpl implements PropTblGuiService {

    /**
     * Used only by getKeyrefDataTableInfo, to look up the column provider for the target schema.
     */
    private ColumnCustomizer columnCustomizer;

    /**
     * Chooses which attribute types are shown by default. Its concrete class also decides how
     * hasAdvance is computed in getKeyrefDataTableInfo.
     */
    private DisplayAttrTypeListProvider displayAttrTypeListProvider;

    /**
     * Takes over attribute selection in genPropTblItems when the feature form carries tab
     * attribute selection info.
     */
    private CustomColumnProvider keyRefColumnProvider;

    private MOTypeInfoMgr moTypeInfoMgr;

    @Override
    public List<PropertyTableItem> genGroupPropTblItems(ComplexType complexType, LightMO mo,
        FeatureForm featureForm) {

        // Uses every attribute of the complex type, with no column filtering, and yields one item
        // per attribute in list order.
        PropertyTableItem item = null;
        List<AttributeType> allAttributeTypeList = complexType.getAllAttributeTypeList();
        List<PropertyTableItem> propTblItems = new ArrayList<PropertyTableItem>(allAttributeTypeList.size());
        for (AttributeType attrType : allAttributeTypeList) {
            item = getPropTableItem(complexType, mo, featureForm, attrType);
            propTblItems.add(item);
        }

        return propTblItems;
    }

    @Override
    public List<PropertyTableItem> genPropTblItems(DeviceForm deviceForm, ComplexType complexType,
        ColumnProvider columnProvider, FeatureForm featureForm) {
        // With a null MO the items carry only schema metadata and no value or display value.
        return genPropTblItems(deviceForm, complexType, columnProvider, featureForm, null);
    }

    @Override
    public List<PropertyTableItem> genPropTblItems(DeviceForm deviceForm, ComplexType complexType,
        ColumnProvider columnProvider, FeatureForm featureForm, LightMO mo) {

        PropertyTableItem item = null;
        // The list is only used here to size the result; the branch below assigns the list that is
        // actually iterated.
        List<AttributeType> displayAttrTypes = displayAttrTypeListProvider.getDisplayAttrTypes(complexType, columnProvider);
        List<PropertyTableItem> propTblItems = new ArrayList<PropertyTableItem>(displayAttrTypes.size());
       
        KeyRefExtInfo keyrefExtInfo = featureForm.getKeyrefExtInfo();
        boolean hasAttrSelInfo = false;
        // Tab selection info is present only when the feature form has key-reference extension
        // info and that info has a non-null tab attribute selection.
        if(null != keyrefExtInfo && null != keyrefExtInfo.getTabAttrSelInfo()) {
        	hasAttrSelInfo = true;
        }
        if (!hasAttrSelInfo) {
			displayAttrTypes = displayAttrTypeListProvider.getDisplayAttrTypes(complexType, columnProvider);
		} else {
			displayAttrTypes = keyRefColumnProvider.getDisplayAttrTypes(complexType, featureForm, deviceForm, columnProvider);
		}
		
        for (AttributeType attrType : displayAttrTypes) {
            item = getPropTableItem(complexType, mo, featureForm, attrType);
            propTblItems.add(item);
        }

        return propTblItems;
    }

    

    @Override
    public Map<String, String> genPropTblItemValues(String[] itemIds, LightMO mo) {
        // A null MO yields an empty map instead of null. Otherwise each id maps to the MO's
        // attribute value, and a repeated id keeps a single entry.
        Map<String, String> itemValueMap = new HashMap<String, String>();
        if (mo == null) {
            return itemValueMap;
        }
        for (String itemId : itemIds) {
            itemValueMap.put(itemId, mo.getAttributeValue(itemId));
        }
        return itemValueMap;
    }

    @Override
    public DataTableInfo getKeyrefDataTableInfo(DeviceForm deviceForm, FeatureForm keyreffeatureForm,
        ComplexType complexType) {
        // The schema id and the MOType both come from the key-reference feature form, so the
        // columns describe the target table, not the source one.
        SchemaId schemaId = ConfigFrameUtil.genSchemaId(deviceForm, keyreffeatureForm);
        MOType motype = moTypeInfoMgr.getMOType(deviceForm, keyreffeatureForm, null);
        ColumnProvider columnProvider = columnCustomizer.getColumnProvider(schemaId, false);
		// An office name equal to the empty string selects the self attribute types; any other
		// name selects the self config list.
		List<AttributeType> attributes = (deviceForm.getOfficeName().equals(""))?motype.getSelfAttrTypes():motype.getSelfConfList();
        boolean hasAdvance = false;
        // For the normal provider, hasAdvance is true when some attributes are hidden from the
        // default view; for example, 10 attributes with 6 displayed gives true. For the advanced
        // provider it is true when any attribute is displayed. Any other provider leaves it false.
        if(displayAttrTypeListProvider instanceof DirectNormalDisplayAttrTypeListProvider){
        	hasAdvance = attributes.size() > displayAttrTypeListProvider.getDisplayAttrTypes(motype, columnProvider).size();
        } else if(displayAttrTypeListProvider instanceof DirectAdvDisplayAttrTypeListProvider){
        	hasAdvance = displayAttrTypeListProvider.getDisplayAttrTypes(motype, columnProvider).size() > 0;
        }
        List<String> childXpaths = null;
        // A root type (no parent) gets no child XPaths. For a CustomMOType the children are taken
        // from its original MOType.
        if (null == motype.getParent()) {
        	childXpaths = Collections.emptyList();
        } else {
        	childXpaths = motype instanceof CustomMOType ? ((CustomMOType) motype).getOriginalMOType().getDirectChildrenMOTypeXPath() : motype.getDirectChildrenMOTypeXPath();
        }
        DataTableInfo tableInfo = new DataTableInfo(null, hasAdvance,
        		childXpaths, genChildrenMOTypeInfo(motype), null);
        // The root flag comes from the caller's complexType, not from the key-reference target
        // motype.
        tableInfo.setRootMOType(null == complexType.getParent());
        tableInfo.setGroupXpathList(getGroupXpaths(motype));
        return tableInfo;
    }
    
    private List<MOTypeInfo> genChildrenMOTypeInfo(MOType motype) {
    	// Matches the root rule used for childXpaths, so a root type reports no children in either
    	// list.
    	if (null == motype.getParent()) {return Collections.emptyList();}
    	List<MOType> childrenMoTypes = motype.getDirectChildrenMOType();
    	List<MOTypeInfo> childrenMoTypeInfos = new ArrayList<MOTypeInfo>(childrenMoTypes.size());
    	for (MOType childMoType : childrenMoTypes) {
    		childrenMoTypeInfos.add(new MOTypeInfo(childMoType));
    	}
    	return childrenMoTypeInfos;
    }
    
    private List<String> getGroupXpaths(MOType motype) {
    	// Keeps the order of the type's own attribute groups, one XPath per group.
    	List<AttributeTypeGroup> selfAttrTypeGroups = motype.getSelfAttrTypeGroups();
    	List<String> groupXpaths = new ArrayList<String>(selfAttrTypeGroups.size());
    	for(AttributeTypeGroup group : selfAttrTypeGroups) {
    		groupXpaths.add(group.getXPath());
    	}
    	return groupXpaths;
    }

    private PropertyTableItem getPropTableItem(ComplexType complexType, LightMO mo,
        FeatureForm featureForm, AttributeType attrType) {

        PropertyTableItem item = new PropertyTableItem();
        // The attribute XPath is the item id, and genPropTblItemValues later uses the same ids to
        // read values.
        item.setId(attrType.getXPath());

        if (mo != null) {
            // The value and display value are set only when an MO is given; otherwise they stay
            // unset and the key-reference block below does not run.
            item.setValue(GUIUtil.getAttributeValue(attrType, mo));

            String displayValue = mo.getAttributeDisplayValue(attrType);
            // 当属性无对应值描述时, 不显示
            if (!CommonUtil.isEmpty(displayValue)) {
                item.setDisplayValue(displayValue);
            }
        }

        item.setChoice(attrType.isChoice());
        if (attrType.isChoice()) {
            // For a choice attribute, the type name serves as the choice XPath.
            item.setChoiceXpath(attrType.getTypeName());
        }
        item.setValueReplace(attrType.isValueReplace());
        item.setBasicType(attrType.getBasicType());

        // The display type is available only on CustomAttributeType, so other attribute types
        // leave it unset.
        if (attrType instanceof CustomAttributeType) {
            String displayType = ((CustomAttributeType) attrType).getDisplayType();
            item.setDisplayType(displayType);
        }

        // The item is linked to a reference target only when it has a non-empty value and
        // GuiTool.getKeyRefType returns 1 for this attribute against the complex type's key
        // references.
        if (!CommonUtil.isEmpty(item.getValue())
            && 1 == GuiTool.getKeyRefType(attrType, complexType
                .getKeyRefs())) {
        	
            FeatureForm keyrefFeatureForm = new FeatureForm();
            // The first key reference whose first source field XPath equals this attribute's XPath
            // wins. Its target schema, XPath and first target field are combined with the domain,
            // GUI type, function node and tab of the caller's form.
            for (KeyRef keyref : complexType.getKeyRefs()) {
                if (keyref.getSrcFieldXPaths().get(0).equals(attrType.getXPath())) {
                    keyrefFeatureForm.setDomain(featureForm.getDomain());
                    keyrefFeatureForm.setGuiType(featureForm.getGuiType());
                    keyrefFeatureForm.setFeatureName(keyref.getTargetSchemaName());
                    keyrefFeatureForm.setXpath(keyref.getTargetXpath());
                    keyrefFeatureForm.setRefAttributeXpath((String) keyref.getTargetFieldXPaths().get(0));
                    keyrefFeatureForm.setFuncnodeName(featureForm.getFuncnodeName());
                    keyrefFeatureForm.setTabId(featureForm.getTabId());
                	

                    break;
                }
            }
            // When no key reference matches, the item still gets an empty FeatureForm and is still
            // flagged as a key-reference item.
            item.setKeyRefFeatureForm(keyrefFeatureForm);
            item.setKeyRefItem(true);
        }

        return item;
    }

    /**
     * @param columnCustomizer
     *            the columnCustomizer to set
     */
    public void setColumnCustomizer(ColumnCustomizer columnCustomizer) {
        this.columnCustomizer = columnCustomizer;
    }

    /**
     * @param displayAttrTypeListProvider
     *            the displayAttrTypeListProvider to set
     */
    public void setDisplayAttrTypeListProvider(
        DisplayAttrTypeListProvider displayAttrTypeListProvider) {
        this.displayAttrTypeListProvider = displayAttrTypeListProvider;
    }

    /**
     * @param keyRefColumnProvider the keyRefColumnProvider to set
     */
    public void setKeyRefColumnProvider(CustomColumnProvider keyRefColumnProvider) {
        this.keyRefColumnProvider = keyRefColumnProvider;
    }

    /**
     * @param moTypeInfoMgr the moTypeInfoMgr to set
     */
    public void setMoTypeInfoMgr(MOTypeInfoMgr moTypeInfoMgr) {
        this.moTypeInfoMgr = moTypeInfoMgr;
    }	
	
}
