package com.huawei.vmf.qat.autogui.factory.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.AccessLevel;
import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeTypeGroup;
import com.huawei.vmf.common.schemaprocessor.infomodel.ComplexType;
import com.huawei.vmf.common.schemaprocessor.infomodel.KeyRef;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.common.schemaprocessor.infomodel.SimpleType;
import com.huawei.vmf.common.schemaprocessor.infomodel.Type;
import com.huawei.vmf.qat.autogui.datadictionary.ImageTextCell;
import com.huawei.vmf.qat.autogui.datadictionary.ImageTextItem;
import com.huawei.vmf.qat.autogui.datadictionary.TreeTableCell;
import com.huawei.vmf.qat.autogui.datadictionary.impl.BitMaskTextButtonCellImpl;
import com.huawei.vmf.qat.autogui.datadictionary.impl.DateTimeChooserCellImpl;
import com.huawei.vmf.qat.autogui.datadictionary.impl.IPAddressCellImpl;
import com.huawei.vmf.qat.autogui.datadictionary.impl.ImageItemImpl;
import com.huawei.vmf.qat.autogui.datadictionary.impl.ImageTextCellImpl;
import com.huawei.vmf.qat.autogui.datadictionary.impl.PasswordButtonCellImpl;
import com.huawei.vmf.qat.autogui.datadictionary.impl.SuggestButtonCellImpl;
import com.huawei.vmf.qat.autogui.datadictionary.impl.TextButtonCellImpl;
import com.huawei.vmf.qat.autogui.datadictionary.impl.TextCellImpl;
import com.huawei.vmf.qat.autogui.datadictionary.impl.TextCheckBoxCellImpl;
import com.huawei.vmf.qat.autogui.datadictionary.impl.TextEditableCellImpl;
import com.huawei.vmf.qat.autogui.datadictionary.impl.TextItemImpl;
import com.huawei.vmf.qat.autogui.factory.AttributeTreeTableRowFactory;
import com.huawei.vmf.qat.autogui.guimodelfactory.impl.Constants;
import com.huawei.vmf.qat.autogui.guimodelfactory.impl.GuiTool;
import com.huawei.vmf.qat.autogui.guimodelfactory.impl.TableRowType;
import com.huawei.vmf.qat.autogui.guiservice.DisplayAttrTypeListProvider;
import com.huawei.vmf.qat.autogui.guiservice.TreeTableRow;
import com.huawei.vmf.qat.autogui.service.ColumnProvider;
import com.huawei.vmf.qat.autogui.util.GUIUtil;
import com.huawei.vmf.qat.autogui.widgetsdata.TreeTableLeafData;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.Verification;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.support.TooltipInfoProvider;
import com.huawei.vmf.qat.service.support.VerificationInfoProvider;
import com.huawei.vmf.qat.service.util.ConfigFrameUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.springframework.util.Assert;

public class AttributeTreeTableRowFactoryImpl implements AttributeTreeTableRowFactory {

    private static final int KEY_ATTRIBUTE = 1;

    private static final int NOKEY_MANDATORY = 3;

    /**
     * provider of the attribute to be shown in the normalFlag mode.
     */
    private DisplayAttrTypeListProvider normalAttrListProvider;

    /**
     * provider of the attribute to be shown in the advanced mode.
     */
    private DisplayAttrTypeListProvider advAttrListProvider;

    /**
     * provider of tool tip.
     */
    protected TooltipInfoProvider tooltipProvider;

    /**
     * provider of verification.
     */
    private VerificationInfoProvider verificationInfoProvider;

    /**
     * confirm whether to set default value to attribute.
     */
    private boolean displayDefaultValue = true;

    /**
     * Hook for subclasses that is called on each directly owned normal attribute row. By default
     * it does nothing.
     */
    protected void enableAttributeRow(TreeTableRow attributeRow) {
        // do nothing.
    }

    /**
     * generate combo cell for choice attribute type.
     * 
     * @param attribute attribute data
     * @param valueColumnId it is the value of this attribute to
     *            be placed under which column
     * @param value attribute value
     * @return TreeTableCell return choice combo tree table cell
     */
    protected TreeTableCell genComboCell(AttributeType attribute, String valueColumnId, String value) {
        return GuiTool.genComboCell(valueColumnId, attribute, value);
    }

    @Override
    public List<TreeTableRow> generateAncestorKeyAttributeRows(String parentRowId, String suffix,
            ComplexType complexType, String[] valueColumnIds, boolean hasOneParent, boolean enabled) {
        Assert.notNull(complexType, "moType must not be null.");
        Assert.notEmpty(valueColumnIds, "valueColumnIds must not be empty.");

        return generateChildKeyAttributeRows(complexType.getSelfChildren(), parentRowId, suffix, valueColumnIds,
                complexType.getKeyRefs(), hasOneParent, enabled);
    }

    @Override
    public List<TreeTableRow> generateAttributeRows(DeviceForm deviceForm, FeatureForm featureForm, String parentId,
            String suffix, MOType moType, ColumnProvider columnProvider, String[] valueColumnIds, boolean isMainMoType) {
        List<TreeTableRow> attributesRows = new ArrayList<>();

        // the attribute to be shown in the normalFlag mode.
        List<String> normalXpathList = new ArrayList<>();

        // the attribute to be shown in the advanced mode.
        List<String> advancedXpathList = new ArrayList<>();
        // For a main MO type, the providers decide which attributes are shown normally or in
        // advanced mode. For any other MO type, every attribute is shown in normal mode and
        // nothing is advanced.
        if (isMainMoType) {
            normalXpathList.addAll(normalAttrListProvider.getDisplayAttrTypeXpathList(deviceForm, featureForm, moType,
                    columnProvider));
            advancedXpathList.addAll(advAttrListProvider.getDisplayAttrTypeXpathList(deviceForm, featureForm, moType,
                    columnProvider));
        } else {
            List<AttributeType> allAttributeTypes = moType.getAllAttributeTypeList();
            for (AttributeType attributeType : allAttributeTypes) {
                normalXpathList.add(attributeType.getXPath());
            }
        }

        return generateAttributeRows(parentId, suffix, moType, valueColumnIds, attributesRows, normalXpathList,
                advancedXpathList);
    }

    /**
     * generate attribute rows.
     * 
     * @param parentId id of parent
     * @param suffix suffix
     * @param moType moType
     * @param valueColumnIds value column id array
     * @param attributesRows attribute tree table row list
     * @param normalXpathList normal attribute path list
     * @param advancedXpathList advanced attribute path list
     * @return List<TreeTableRow> return attributeTreeTableRow List
     */
    private List<TreeTableRow> generateAttributeRows(String parentId, String suffix, MOType moType,
            String[] valueColumnIds, List<TreeTableRow> attributesRows, List<String> normalXpathList,
            List<String> advancedXpathList) {
        List<KeyRef> keyRefs = moType.getKeyRefs();
        String schemaFileName = getSchemaFileName(moType);

        List<AttributeType> directAttributes = moType.getSelfConfList();
        // Direct attribute rows are added before group rows, so ungrouped attributes come first.
        if (!CommonUtil.isEmpty(directAttributes)) {

            // generate rows for the attribute directly owned by the current moType
            List<TreeTableRow> directAttriRows = generateDirectAttributeRows(parentId, suffix, normalXpathList,
                    advancedXpathList, directAttributes, keyRefs, valueColumnIds);
            attributesRows.addAll(directAttriRows);
        }

        List<AttributeTypeGroup> attributeGroups = moType.getAttributeTypeGroupList();
        if (!attributeGroups.isEmpty()) {
            AttrGroupTreeTableRowData attributeGroupRowData = generateAttributeGroupRows(moType.getXPath(), parentId,
                    suffix, normalXpathList, advancedXpathList, attributeGroups, keyRefs, schemaFileName, valueColumnIds);
            attributesRows.addAll(attributeGroupRowData.getRows());
        }

        return attributesRows;
    }

    @Override
    public List<TreeTableRow> generateAttributeRows(String parentId, String suffix, MOType moType,
            AttributeTypeGroup groupType, ColumnProvider columnProvider, String[] valueColumnIds) {
        List<TreeTableRow> attributesRows = new ArrayList<>();

        // the attribute to be shown in the normalFlag mode.
        List<String> normalXpathList = normalAttrListProvider.getDisplayAttrTypeXpathList(groupType, columnProvider);

        // the attribute to be shown in the advance mode.
        List<String> advancedXpathList = advAttrListProvider.getDisplayAttrTypeXpathList(groupType, columnProvider);
        List<KeyRef> keyRefs = groupType.getKeyRefs();
        String schemaFileName = getSchemaFileName(moType);

        List<AttributeType> directAttributes = groupType.getSelfAttrTypes();
        if (!CommonUtil.isEmpty(directAttributes)) {

            // generate rows for the attribute directly owned by the current groupType
            List<TreeTableRow> directAttriRows = generateDirectAttributeRows(parentId, suffix, normalXpathList,
                    advancedXpathList, directAttributes, keyRefs, valueColumnIds);
            attributesRows.addAll(directAttriRows);
        }
        List<AttributeTypeGroup> attributeGroups = groupType.getAttributeTypeGroupList();
        if (!attributeGroups.isEmpty()) {
            AttrGroupTreeTableRowData attributeGroupRowData = generateAttributeGroupRows(groupType.getXPath(), parentId,
                    suffix, normalXpathList, advancedXpathList, attributeGroups, keyRefs, schemaFileName, valueColumnIds);
            attributesRows.addAll(attributeGroupRowData.getRows());
        }
        return attributesRows;
    }

    @Override
    public List<TreeTableRow> generateAttributeRows(String parentId, String suffix, MOType moType,
            ColumnProvider columnProvider, String[] valueColumnIds) {
        List<TreeTableRow> attributesRows;

        // the attribatue to be show in the normalFlag mode.
        List<String> normalXpathList = normalAttrListProvider.getDisplayAttrTypeXpathList(moType, columnProvider);

        // the attribute to be shown in the advanced mode.
        List<String> advancedXpathList = advAttrListProvider.getDisplayAttrTypeXpathList(moType, columnProvider);

        attributesRows = generateAttributeRows(parentId, suffix, moType, valueColumnIds, new ArrayList<TreeTableRow>(),
                normalXpathList, advancedXpathList);

        return attributesRows;
    }

    @Override
    public List<TreeTableRow> generateAttributeRows(String parentId, String suffix, MOType moType,
            ComplexType complexType, ColumnProvider columnProvider, String[] valueColumnIds) {
        List<TreeTableRow> attributesRows = new ArrayList<>();

        // the attribute to be shown in the normalFlag mode.
        List<String> normalXpathList = normalAttrListProvider
                .getDisplayAttrTypeXpathList(complexType, columnProvider);

        // the attribute to be shown in the advanced mode.
        List<String> advancedXpathList = advAttrListProvider.getDisplayAttrTypeXpathList(complexType, columnProvider);

        List<KeyRef> keyRefs = complexType.getKeyRefs();
        String schemaFileName = getSchemaFileName(moType);

        List<AttributeType> directAttributes = complexType.getSelfAttrTypes();
        if (!CommonUtil.isEmpty(directAttributes)) {

            // generate rows for the attribute directly owned by the current complexType
            List<TreeTableRow> directAttriRows = generateDirectAttributeRows(parentId, suffix, normalXpathList,
                    advancedXpathList, directAttributes, keyRefs, valueColumnIds);
            attributesRows.addAll(directAttriRows);
        }
        List<AttributeTypeGroup> attributeGroups = complexType.getAttributeTypeGroupList();
        if (!attributeGroups.isEmpty()) {
            AttrGroupTreeTableRowData attributeGroupRowData = generateAttributeGroupRows(complexType.getXPath(),
                    parentId, suffix, normalXpathList, advancedXpathList, attributeGroups, keyRefs, schemaFileName,
                    valueColumnIds);
            attributesRows.addAll(attributeGroupRowData.getRows());
        }
        return attributesRows;
    }

    @Override
    public List<TreeTableLeafData> generateAttributesData(List<TreeTableRow> treeTableRows, ComplexType motype,
            String[] valueColumnIds) {

        List<TreeTableLeafData> attributesData = new ArrayList<>(treeTableRows.size());
        TreeTableLeafData attriubteData = null;
        for (TreeTableRow treeTableRow : treeTableRows) {

            attriubteData = genTreeTableLeafData(treeTableRow, motype, null, false, valueColumnIds);

            if (null == attriubteData) {
                continue;
            }
            attributesData.add(attriubteData);
        }
        return attributesData;
    }

    @Override
    public List<TreeTableRow> generateKeyAttributeRows(String parentRowId, String suffix, ComplexType complexType,
            String[] valueColumnIds) {

        Assert.notNull(complexType, "moType must not be null.");
        Assert.notEmpty(valueColumnIds, "valueColumnIds must not be empty.");

        return generateChildKeyAttributeRows(complexType.getSelfChildren(), parentRowId, suffix, valueColumnIds,
                complexType.getKeyRefs());
    }

    /**
     * generate root row of attribute group.
     * 
     * @param parentRowID parent row id
     * @param rowId row id
     * @param group attribute group
     * @param schemaFileName schema file name
     * @param valueColumnIds id of value columns
     * @return TreeTableRow attribute tree table row
     */
    protected TreeTableRow generateAttributeGroupRootRow(String parentRowID, String rowId, AttributeTypeGroup group,
            String schemaFileName, String[] valueColumnIds) {
        // The "_d" suffix on the group xpath forms the text key of the group's label.
        String cellValue = group.getXPath() + "_d";
        TreeTableRow groupRootRow = new TreeTableRow(parentRowID, rowId, group.getXPath(), "#EFEFEF");
        groupRootRow.setType(TableRowType.GROUP);
        TreeTableCell rootCellOperation = new TextCellImpl("value");
        ImageTextCell rootCellProperty = new ImageTextCellImpl("property");

        ImageTextItem rootImage = new ImageItemImpl(Constants.IMAGE_FOLDER_OPEN);
        ImageTextItem rootTextBlank = new TextItemImpl("&nbsp;");
        ImageTextItem rootText = new TextItemImpl(schemaFileName, cellValue);
        rootCellProperty.add(rootImage);
        rootCellProperty.add(rootTextBlank);
        rootCellProperty.add(rootText);
        // The property cell gets a grey background; the row itself uses the lighter "#EFEFEF"
        // passed to the constructor.
        rootCellProperty.setBackgroundColor("#cccccc");

        groupRootRow.add(rootCellOperation);
        groupRootRow.add(rootCellProperty);

        // Value cells are left empty, one per value column, so group rows keep the same column
        // count as attribute rows.
        for (String valueColumnId : valueColumnIds) {
            groupRootRow.add(new TextCellImpl(valueColumnId));
        }

        return groupRootRow;
    }

    /**
     * generate tree group rows for attribute group.
     * 
     * @param parentXpath xpath of parent mo
     * @param parentId parent row id
     * @param suffix suffix
     * @param normalXpathList normal attribute xpath list
     * @param advancedXpathList advanced attribute xpath list
     * @param attributeGroups attribute group list
     * @param keyRefs key reference list
     * @param schemaFileName schema file name
     * @param valueColumnIds id of value columns
     * @return AttrGroupTreeTableRowData attribute group data
     */
    protected AttrGroupTreeTableRowData generateAttributeGroupRows(String parentXpath, String parentId, String suffix,
            List<String> normalXpathList, List<String> advancedXpathList, List<AttributeTypeGroup> attributeGroups,
            List<KeyRef> keyRefs, String schemaFileName, String[] valueColumnIds) {
        AttrGroupTreeTableRowData groupRowData = new AttrGroupTreeTableRowData();
        List<TreeTableRow> groupRows = groupRowData.getRows();

        List<KeyRef> newKeyRefs = null;
        String xpath = null;
        for (AttributeTypeGroup attributeGroup : attributeGroups) {

            newKeyRefs = new ArrayList<>(keyRefs);
            newKeyRefs.addAll(attributeGroup.getKeyRefs());
            xpath = attributeGroup.getXPath();
            // Only groups whose xpath sits directly under parentXpath are handled here. For
            // example, "/a/b" is kept for parent "/a", while "/a/b/c" is left for the recursive
            // call on "/a/b". The xpath must contain a "/", or substring receives -1 as its end
            // index.
            if (!parentXpath.equals(xpath.substring(0, xpath.lastIndexOf("/")))) {
                continue;
            }

            String groupRowId = GUIUtil.genRowId(attributeGroup.getXPath(), suffix);

            // generate root row for the group
            TreeTableRow groupRootRow = generateAttributeGroupRootRow(parentId, groupRowId, attributeGroup,
                    schemaFileName, valueColumnIds);
            // A group starts out as advanced-only. It is switched to normal below as soon as it,
            // or one of its child groups, holds a normal attribute.
            groupRootRow.setNormalProperty(false);

            List<AttributeType> groupAttributes = attributeGroup.getConfList();
            // A group with no configurable attributes is dropped before its root row is added. Its
            // sub-groups are then not visited either.
            if (CommonUtil.isEmpty(groupAttributes)) {
                continue;
            }

            // get the attribute list of the attribute owner by the current group
            List<AttributeType> groupNormalAttributes = GuiTool.getOwnGroupAttributes(xpath,
                    getAttributes(groupAttributes, normalXpathList));

            List<AttributeType> groupAdvancedAttributes = GuiTool.getOwnGroupAttributes(xpath,
                    getAttributes(groupAttributes, advancedXpathList));
            // The root row is added before its attribute and sub-group rows, so a parent row
            // always precedes its children in the list.
            groupRows.add(groupRootRow);

            TreeTableRow attributeRow = null;
            for (AttributeType normalAttribute : groupNormalAttributes) {

                attributeRow = generateSingleAttributeRow(groupRootRow.getRowId(), suffix, normalAttribute, newKeyRefs,
                        valueColumnIds, true);
                attributeRow.setNormalProperty(true);
                groupRows.add(attributeRow);

                // The group begins to be displayed only when it contains attributes to be
                // shown in the normal mode
                groupRowData.setHasNormal(true);

                // and nodes are also to be shown
                groupRootRow.setNormalProperty(true);
            }
            for (AttributeType advancedAttribute : groupAdvancedAttributes) {
                attributeRow = generateSingleAttributeRow(groupRootRow.getRowId(), suffix, advancedAttribute, newKeyRefs,
                        valueColumnIds, true);
                attributeRow.setNormalProperty(false);
                groupRows.add(attributeRow);
            }

            // handle the sub group; recursive invocation
            List<AttributeTypeGroup> childAttributeGroups = attributeGroup.getAttributeTypeGroupList();
            if (!CommonUtil.isEmpty(childAttributeGroups)) {
                AttrGroupTreeTableRowData childGroupRowData = generateAttributeGroupRows(xpath, groupRowId, suffix,
                        normalXpathList, advancedXpathList, childAttributeGroups, newKeyRefs, schemaFileName,
                        valueColumnIds);

                // The normal flag propagates upward: one normal attribute anywhere in a sub-group
                // makes every enclosing group visible in normal mode.
                if (childGroupRowData.isHasNormal() && !groupRowData.isHasNormal()) {

                    // a child group with normal attributes makes the parent group displayed too
                    groupRowData.setHasNormal(true);
                }
                if (childGroupRowData.isHasNormal() && !groupRootRow.isNormalProperty()) {
                    groupRootRow.setNormalProperty(true);
                }
                groupRows.addAll(childGroupRowData.getRows());
            }

        }

        return groupRowData;

    }

    /**
     * generate attribute rows.
     * 
     * @param parentId id of parent
     * @param suffix suffix
     * @param normalXpathList normal attribute path list
     * @param advancedXpathList advanced attribute path list
     * @param directAttributes all direct attribute types
     * @param keyRefs key reference list
     * @param valueColumnIds id of value columns
     * @return List<TreeTableRow> return list object of treeTableRow
     */
    protected List<TreeTableRow> generateDirectAttributeRows(String parentId, String suffix,
            List<String> normalXpathList, List<String> advancedXpathList, List<AttributeType> directAttributes,
            List<KeyRef> keyRefs, String[] valueColumnIds) {

        List<AttributeType> normalAttributes = getAttributes(directAttributes, normalXpathList);
        List<AttributeType> advancedAttributes = getAttributes(directAttributes, advancedXpathList);

        List<TreeTableRow> attributesRows = new ArrayList<>();
        TreeTableRow attributeRow = null;
        // Normal rows are listed before advanced rows. Only normal rows go through
        // enableAttributeRow.
        for (AttributeType normalAttribute : normalAttributes) {

            attributeRow = generateSingleAttributeRow(parentId, suffix, normalAttribute, keyRefs, valueColumnIds, true);
            attributeRow.setNormalProperty(true);
            enableAttributeRow(attributeRow);
            attributesRows.add(attributeRow);
        }

        for (AttributeType advancedAttribute : advancedAttributes) {
            attributeRow = generateSingleAttributeRow(parentId, suffix, advancedAttribute, keyRefs, valueColumnIds,
                    true);
            attributeRow.setNormalProperty(false);
            attributesRows.add(attributeRow);
        }

        return attributesRows;
    }

    protected TreeTableRow generateSingleAttributeRow(String parentId, String suffix, AttributeType attribute,
            List<KeyRef> keyRefs, String[] valueColumnIds, boolean enabled) {
        String rowId = GUIUtil.genRowId(attribute.getXPath(), suffix);

        TreeTableRow attributeRow = new TreeTableRow(parentId, rowId, attribute.getXPath());

        String cellValue = GuiTool.getI18nKey(attribute);
        String resDirectory = getSchemaFileName(attribute);
        String value = getCellValue(attribute);

        attributeRow.setCellValue(value);

        attributeRow.setType(getAttributeRowType(attribute));

        TreeTableCell cellOperation = genOperationCell(attribute, enabled);
        attributeRow.add(cellOperation);

        attributeRow.add(getAttributeCellProperty(attribute, resDirectory, cellValue, attributeRow));

        TreeTableCell valueCell = null;
        for (String valueColumnId : valueColumnIds) {
            valueCell = getAttributeValueCell(attribute, valueColumnId, keyRefs, value);
            // Disabled cells are greyed out, either because the whole row is disabled or because
            // the access level forbids input.
            if (!enabled || !isAttributeValueCellEnable(attribute)) {
                valueCell.setEnabled(false);
                valueCell.setFontColor("gray");
                valueCell.setBackgroundColor("#cccccc");
            }
            attributeRow.add(valueCell);

            // Set the union attribute. For union attribute, set all member mapping row of
            // union
            if (attribute.isUnion()) {
                attributeRow.setUnion(true);
                Map<String, TreeTableRow> unionRowMap = new HashMap<String, TreeTableRow>();
                Map<String, SimpleType> unionMembers = attribute.getUnionMemberTypes();
                for (Entry<String, SimpleType> entry : unionMembers.entrySet()) {
                    unionRowMap.put(entry.getKey(),
                            getUnionMemberRow(parentId, suffix, (AttributeType) entry.getValue(), keyRefs,
                                    valueColumnIds, enabled));
                }

                attributeRow.setUnionMemberCellMap(getUnionMemberValueCell(attribute, valueColumnId, keyRefs, value));
                attributeRow.setUnionMemberRowMap(unionRowMap);
            }
        }

        int valueCellType = getAttributeValueCellType(attribute, keyRefs);
        attributeRow.setKeyRefType(valueCellType);

        // A missing access level stops row creation with an IllegalArgumentException that names
        // the attribute's xpath.
        AccessLevel level = attribute.getAccessLevel();
        Assert.notNull(level, "attribute access level must not be null. attribute xpath="
                + attribute.getXPath());

        attributeRow.setHide(level.equals(AccessLevel.HIDE));

        return attributeRow;
    }

    /**
     * get the operation cell.
     * 
     * @param attribute attribute
     * @param editable editable 可编辑的
     * @return TreeTableCell
     */
    protected TreeTableCell genOperationCell(AttributeType attribute, boolean editable) {
        return new TextCellImpl("operation");
    }

    /**
     * get the attribute name cell of the attribute.
     * 
     * @param attribute attribute
     * @param resDirectory resource directory
     * @param cellValue cell value
     * @param attributeRow attribute row
     * @return ImageTextCell
     */
    protected ImageTextCell getAttributeCellProperty(AttributeType attribute, String resDirectory, String cellValue,
            TreeTableRow attributeRow) {
        ImageTextCell attributeCellProperty = new ImageTextCellImpl("property");

        ImageTextItem cellImage = new ImageItemImpl(Constants.IMAGE_FILE);
        attributeCellProperty.add(cellImage);

        ImageTextItem textBlank = new TextItemImpl("&nbsp;");
        attributeCellProperty.add(textBlank);

        ImageTextItem cellText = new TextItemImpl(resDirectory, cellValue);
        attributeCellProperty.add(cellText);

        // the key attribute need display "*"
        attributeCellProperty.add(getKeyTextItem(attribute, attributeRow));

        // set the background color the same way as the parent node
        attributeCellProperty.setBackgroundColor("#cccccc");
        return attributeCellProperty;
    }

    /**
     * set the row state of the attribute.
     * 
     * @param attribute attribute
     * @return TableRowType return table row type
     */
    protected TableRowType getAttributeRowType(AttributeType attribute) {
        TableRowType rowType = null;
        if (attribute.isKey()) {
            rowType = TableRowType.PROPERTY_KEY;
        } else if (!attribute.isAllowNull()) {
            rowType = TableRowType.PROPERTY_MANDATORY;
        } else {
            rowType = TableRowType.PROPERTY;
        }
        return rowType;
    }

    /**
     * get the attribute list whose xpath exist in the parameter of attributesXPath.
     * 
     * @param attributes the attribute list
     * @param attributesXPath the xpath of the set listused to filter the attribute list
     * @return List<AttributeType>
     */
    protected List<AttributeType> getAttributes(List<AttributeType> attributes, List<String> attributesXPath) {

        List<AttributeType> selectAttributes = new ArrayList<AttributeType>();

        // The result follows the order of the xpath list, not the order of the attributes. Xpaths
        // without a matching attribute are skipped. An xpath listed twice yields the attribute
        // twice.
        for (String xpath : attributesXPath) {

            for (AttributeType attribute : attributes) {
                if (xpath.equals(attribute.getXPath())) {
                    selectAttributes.add(attribute);
                    break;
                }
            }

        }
        return selectAttributes;
    }

    /**
     * get the cell of the attribute value cell.
     * 
     * @param attribute attribute
     * @param valueColumnId the id of the column which the value is placed
     * @param keyRefType whether the attribute is keyref or the one of the parent
     * @param value value
     * @return TreeTableCell return attribute value
     */
    protected TreeTableCell getAttributeValueCell(AttributeType attribute, String valueColumnId, int keyRefType,
            String value) {

        TreeTableCell attributeCellValue = null;

        String typeName = attribute.getTypeName();

        // Cell selection order: custom input comes first, then union, then key-ref types 1 to 4.
        // Only after those does the value's own kind apply (IP, choice, boolean, time, date,
        // date-time, bit mask, password, IPv4 mask, auto-alloc, plain text). The first match wins.
        if (attribute.isAttrCustom()) { // attribute value requires the user to
                                        // fill
            if (attribute.isPassword()) {
                attributeCellValue = new PasswordButtonCellImpl(valueColumnId, "", "doAttrCustomClick");
            } else {
                attributeCellValue = new TextButtonCellImpl(valueColumnId, false, "doAttrCustomClick", value);
            }
        } else {
            if (attribute.isUnion()) {
                attributeCellValue = new TextEditableCellImpl(valueColumnId, value);
            } else if (1 == keyRefType) {
                attributeCellValue = getOneKeyValueCell(attribute, valueColumnId, value);
            } else if (2 == keyRefType) {
                attributeCellValue = new TextButtonCellImpl(valueColumnId, attribute.isChoice(), "doKeyRefClick",
                        value);
            } else if (3 == keyRefType) {
                attributeCellValue = new SuggestButtonCellImpl(valueColumnId, value, "doParentClick", "doParentFilter");
            } else if (4 == keyRefType) {
                attributeCellValue = new TextButtonCellImpl(valueColumnId, attribute.isChoice(), "doParentClick",
                        value);
            } else {
                if (GuiTool.isIPAddress(attribute)) {
                    attributeCellValue = new IPAddressCellImpl(valueColumnId, value, GuiTool.getIPStyle(attribute));
                } else if (attribute.isChoice()) {
                    attributeCellValue = genComboCell(attribute, valueColumnId, value);
                } else if (attribute.isBoolean()) {
                    // When default values are hidden, a boolean combo starts in the indeterminate
                    // state instead of showing a value.
                    value = displayDefaultValue ? value : "jse.INDETERMINATE";
                    attributeCellValue = GuiTool.genBoolComboCell(valueColumnId, attribute, value);
                } else if (attribute.isTime()) {
                    value = displayDefaultValue ? value : "filter";
                    // The last constructor argument selects the chooser mode: 2 for time, 1 for
                    // date, 0 for date-time. The date and date-time branches below follow the same
                    // rule.
                    attributeCellValue = new DateTimeChooserCellImpl(valueColumnId, value, 2);
                    ((DateTimeChooserCellImpl) attributeCellValue).setSupportLocalize(GUIUtil.supportLocalize(attribute.getXPath()));
                } else if (attribute.isDate()) {
                    value = displayDefaultValue ? value : "filter";
                    attributeCellValue = new DateTimeChooserCellImpl(valueColumnId, value, 1);
                    ((DateTimeChooserCellImpl) attributeCellValue).setSupportLocalize(GUIUtil.supportLocalize(attribute.getXPath()));
                } else if (attribute.isDateTime()) {
                    value = displayDefaultValue ? value : "filter";
                    attributeCellValue = new DateTimeChooserCellImpl(valueColumnId, value, 0);
                    ((DateTimeChooserCellImpl) attributeCellValue).setSupportLocalize(GUIUtil.supportLocalize(attribute.getXPath()));
                } else if (attribute.isBitMask()) {
                    attributeCellValue = new BitMaskTextButtonCellImpl(valueColumnId, attribute, "doBitMaskClick");
                    // For these cell kinds, the reported type name is the attribute's basic type
                    // instead of its declared type name.
                    typeName = attribute.getBasicType().toString();
                } else if (attribute.isOneInputPassword()) {// to input password button
                    attributeCellValue = new PasswordButtonCellImpl(valueColumnId, "", "doKeyPasswordClick");
                    typeName = attribute.getBasicType().toString();
                } else if (attribute.isPassword()) {
                    attributeCellValue = new PasswordButtonCellImpl(valueColumnId, "", "doPasswordClick");
                    typeName = attribute.getBasicType().toString();
                } else if (attribute.isIpv4Mask()) {
                    attributeCellValue = new TextEditableCellImpl(valueColumnId, value);
                    typeName = attribute.getBasicType().toString();
                } else if (attribute.isSupportAutoAlloc()) {
                    // the value supports automatic allocation
                    attributeCellValue = new TextCheckBoxCellImpl(valueColumnId, "", "doAllocPara");
                    typeName = attribute.getBasicType().toString();
                } else {
                    attributeCellValue = new TextEditableCellImpl(valueColumnId, value);
                }
            }
        }
        // Every branch above assigns a cell, so the type name and directory are always set on a
        // non-null cell.
        attributeCellValue.setTypeName(typeName);
        attributeCellValue.setDirectory(getSchemaFileName(attribute));

        return attributeCellValue;
    }

    /**
     * get value of attribute.
     * 
     * @param attribute attribute
     * @param valueColumnId id of the column which the value is placed
     * @param keyRefs reference
     * @param value attribute value
     * @return TreeTableCell return attribute value
     */
    protected TreeTableCell getAttributeValueCell(AttributeType attribute, String valueColumnId, List<KeyRef> keyRefs,
            String value) {
        TreeTableCell attributeCellValue = null;
        // get the value type
        int keyRefType = GuiTool.getKeyRefType(attribute, keyRefs);
        // A value-replace combo is used only when the attribute has no key reference (type 0 or
        // below). A key-referenced attribute always gets the key-ref cell, even if it also has
        // value replacement.
        if (keyRefType <= 0 && attribute.isValueReplace()) {
            attributeCellValue = GuiTool.genValueReplaceComboCell(valueColumnId, attribute, value);
            String schemaFileName = getSchemaFileName(attribute);
            attributeCellValue.setDirectory(schemaFileName);
        } else {
            attributeCellValue = getAttributeValueCell(attribute, valueColumnId, keyRefType, value);
        }
        return attributeCellValue;
    }

    /**
     * set the default value of the cell.
     * 
     * @param attribute attribute
     * @return String return the default value of the cell
     */
    protected String getCellValue(AttributeType attribute) {
        // With default values hidden, the value starts as "". A boolean then passes the null check
        // and goes through GUIUtil like any other type. A boolean with no default while defaults
        // are shown displays "false".
        String defaultValue = displayDefaultValue ? attribute.getDefaultValue() : "";
        if (attribute.isBoolean() && null == defaultValue) {
            return displayDefaultValue ? "false" : "";
        }
        return GUIUtil.getAttributeValue(attribute, defaultValue);
    }

    protected ImageTextItem getKeyTextItem(AttributeType attribute, TreeTableRow attributeRow) {
        ImageTextItem keyTextItem;

        // if the basic type is boolean,'*' is not to be needed
        if (attribute.isBoolean()) {
            keyTextItem = new TextItemImpl("");
        } else if (attribute.isKey()) {
            keyTextItem = new TextItemImpl("<font color=" + getStarFrontColor(attribute) + ">*</font>");
        } else if (!attribute.isAllowNull()) {
            keyTextItem = new TextItemImpl("<font color=" + getStarFrontColor(attribute) + ">*</font>");
        } else {
            keyTextItem = new TextItemImpl("");
        }
        return keyTextItem;
    }

    /**
     * get the value of a key cell.
     * 
     * @param attribute attribute
     * @param valueColumnId id of the column which the value is placed
     * @param value value
     * @return TreeTableCell return value of attribute
     */
    protected TreeTableCell getOneKeyValueCell(AttributeType attribute, String valueColumnId, String value) {
        return new SuggestButtonCellImpl(valueColumnId, value, "doKeyRefClick", "doKeyRefFilter", "doKeyRefCloseUp");
    }

    /**
     * get schema file name.
     * 
     * @param type type
     * @return String
     */
    protected String getSchemaFileName(Type type) {
        return GuiTool.getSchemaFileName(type);
    }

    /**
     * get color of '*'.
     * 
     * @param attribute attribute
     * @return String return string object
     */
    protected String getStarFrontColor(AttributeType attribute) {
        // Subclasses may override this to change the star's color.
        return "red";
    }

    /**
     * get the tooltip.
     * 
     * @param attribute attribute
     * @return String return string object
     */
    protected String getTooltip(AttributeType attribute) {
        return tooltipProvider.genTooltip(attribute);
    }

    /**
     * get the maps of unionMember and attribute value.
     * 
     * @param attribute attribute
     * @param valueColumnId id of the column which the value is placed
     * @param keyRefType whether the attribute is keyref or the one of the parent
     * @param value value
     * @return Map<String, TreeTableCell> return Map data
     */
    protected Map<String, TreeTableCell> getUnionMemberValueCell(AttributeType attribute, String valueColumnId,
            int keyRefType, String value) {
        Map<String, TreeTableCell> unionCellMap = new HashMap<String, TreeTableCell>();
        Map<String, SimpleType> unionMembers = attribute.getUnionMemberTypes();
        for (Entry<String, SimpleType> entry : unionMembers.entrySet()) {
            unionCellMap.put(entry.getKey(),
                    getAttributeValueCell((AttributeType) entry.getValue(), valueColumnId, keyRefType, value));
        }
        return unionCellMap;
    }

    /**
     * get the maps of unionMember and attribute value.
     * 
     * @param attribute attribute
     * @param valueColumnId id of the column which the value is placed
     * @param keyRefs reference
     * @param value value
     * @return Map<String, TreeTableCell> return Map data
     */
    protected Map<String, TreeTableCell> getUnionMemberValueCell(AttributeType attribute, String valueColumnId,
            List<KeyRef> keyRefs, String value) {
        int keyRefType = GuiTool.getKeyRefType(attribute, keyRefs);
        Map<String, TreeTableCell> unionCellMap = new HashMap<String, TreeTableCell>();
        Map<String, SimpleType> unionMembers = attribute.getUnionMemberTypes();
        for (Entry<String, SimpleType> entry : unionMembers.entrySet()) {
            unionCellMap.put(entry.getKey(),
                    getAttributeValueCell((AttributeType) entry.getValue(), valueColumnId, keyRefType, value));
        }
        return unionCellMap;
    }

    /**
     * whether the value cell is to be enabled.
     * 
     * default one
     * 
     * @param attribute attribute
     * @return boolean return boolean data
     */
    protected boolean isAttributeValueCellEnable(AttributeType attribute) {

        // An attribute with no access level counts as editable. Otherwise it is editable only when
        // its level ranks above CANNOT_INPUT.
        return null == attribute.getAccessLevel()
                || attribute.getAccessLevel().getAccessLevel() > AccessLevel.CANNOT_INPUT.getAccessLevel();

    }

    /**
     * display the attribute value of bitmap.
     * 
     * default one is to display it
     * 
     * @return boolean
     */
    protected boolean isDisplayBitMapAttribute() {
        // Subclasses may return false to suppress bitmap attributes in the leaf data.
        return true;
    }

    private List<TreeTableRow> generateChildKeyAttributeRows(List<Type> selfChildren, String parentRowId,
            String suffix, String[] valueColumnIds, List<KeyRef> keyRefs) {

        // An immutable empty list is returned when there are no children, so callers must not add
        // to the result.
        if (CommonUtil.isEmpty(selfChildren)) {
            return Collections.emptyList();
        }

        List<TreeTableRow> treeTableRows = new ArrayList<>();
        TreeTableRow attributeRow = null;
        for (Type selfChild : selfChildren) {
            // Only key attributes get rows here, and they are built disabled. A group is descended
            // into only if it has key attributes.
            if (selfChild instanceof AttributeType) {
                if (((AttributeType) selfChild).isKey()) {
                    attributeRow = generateSingleAttributeRow(parentRowId, suffix, (AttributeType) selfChild, keyRefs,
                            valueColumnIds, false);
                    attributeRow.setNormalProperty(true);
                    // Key rows of an ancestor are shown for reference only, so their cells cannot
                    // be edited.
                    attributeRow.setCellEnabled(false);
                    treeTableRows.add(attributeRow);
                }
            } else if (selfChild instanceof AttributeTypeGroup) {
                if (!CommonUtil.isEmpty(((AttributeTypeGroup) selfChild).getKeyAttributeTypeList())) {

                    treeTableRows.addAll(generateKeyAttributeGroupRows((AttributeTypeGroup) selfChild, parentRowId,
                            suffix, valueColumnIds, keyRefs));
                }
            }

        }
        return treeTableRows;
    }

    private List<TreeTableRow> generateChildKeyAttributeRows(List<Type> selfChildren, String parentRowId,
            String suffix, String[] valueColumnIds, List<KeyRef> keyRefs, boolean hasOneParent, boolean enabled) {
        if (CommonUtil.isEmpty(selfChildren)) {
            return Collections.emptyList();
        }

        List<AttributeType> keyAttributeTypeList = new ArrayList<>();
        // Only direct key attributes are taken; groups among the children are not visited here.
        for (Type selfChild : selfChildren) {
            if (selfChild instanceof AttributeType && ((AttributeType) selfChild).isKey()) {
                keyAttributeTypeList.add((AttributeType) selfChild);
            }
        }

        // This is true only when hasOneParent is set and no key attribute was found. In that case
        // the loop below has nothing to iterate, so every row it does build gets key-ref type 4
        // (parent button cell), never 3.
        boolean editable = hasOneParent ? keyAttributeTypeList.size() < 1 : hasOneParent;
        List<TreeTableRow> treeTableRows = new ArrayList<>(keyAttributeTypeList.size());
        TreeTableRow attributeRow = null;
        for (AttributeType keyAttribute : keyAttributeTypeList) {
            attributeRow = generateSingleKeyAttributeRow(parentRowId, suffix, keyAttribute,
                    editable ? 3 : 4, valueColumnIds, enabled);
            attributeRow.setNormalProperty(true);
            treeTableRows.add(attributeRow);
        }

        return treeTableRows;
    }

    private List<TreeTableRow> generateKeyAttributeGroupRows(AttributeTypeGroup attributeTypeGroup, String parentRowId,
            String suffix, String[] valueColumnIds, List<KeyRef> keyRefs) {

        List<TreeTableRow> treeTableRows = new ArrayList<>();

        String groupRowId = GUIUtil.genRowId(attributeTypeGroup.getXPath(), suffix);
        TreeTableRow attributeGroupRow = generateAttributeGroupRootRow(parentRowId, groupRowId, attributeTypeGroup,
                GuiTool.getSchemaFileName(attributeTypeGroup), valueColumnIds);
        treeTableRows.add(attributeGroupRow);
        List<Type> selfChildren = attributeTypeGroup.getSelfChildren();

        treeTableRows.addAll(generateChildKeyAttributeRows(selfChildren, groupRowId, suffix, valueColumnIds, keyRefs));
        return treeTableRows;
    }

    private TreeTableRow generateSingleKeyAttributeRow(String parentId, String suffix, AttributeType attribute,
            int keyRefType, String[] valueColumnIds, boolean enabled) {

        String rowId = GUIUtil.genRowId(attribute.getXPath(), suffix);

        TreeTableRow attributeRow = new TreeTableRow(parentId, rowId, attribute.getXPath());

        String cellValue = GuiTool.getI18nKey(attribute);
        String resDirectory = getSchemaFileName(attribute);
        String value = getCellValue(attribute);

        attributeRow.setType(getAttributeRowType(attribute));

        TreeTableCell cellOperation = genOperationCell(attribute, enabled);
        attributeRow.add(cellOperation);

        attributeRow.add(getAttributeCellProperty(attribute, resDirectory, cellValue, attributeRow));

        TreeTableCell valueCell = null;
        for (String valueColumnId : valueColumnIds) {
            valueCell = getAttributeValueCell(attribute, valueColumnId, keyRefType, value);
            if (!enabled || !isAttributeValueCellEnable(attribute)) {
                valueCell.setEnabled(false);
                valueCell.setFontColor("gray");
                valueCell.setBackgroundColor("#cccccc");
            }
            attributeRow.add(valueCell);

            if (attribute.isUnion()) { // 如果是联合Union类型，那么需要设置联合对应的所有MemberType，以及Union Value所有的映射
                attributeRow.setUnion(true);
                attributeRow.setUnionMemberCellMap(getUnionMemberValueCell(attribute, valueColumnId, keyRefType, value));
            }
        }
        attributeRow.setKeyRefType(keyRefType);
        // The access level must not be null here; unlike the regular row path, there is no
        // explicit check first.
        attributeRow.setHide(attribute.getAccessLevel().equals(AccessLevel.HIDE));

        return attributeRow;
    }

    private TreeTableLeafData genTreeTableLeafData(TreeTableRow treeTableRow, ComplexType motype,
            AttributeType attribute, boolean isUnionMember, String[] valueColumnIds) {
        TreeTableLeafData attriubteData = null;

        TableRowType rowType = treeTableRow.getType();
        String xpath = treeTableRow.getXpath();
        int groupKey;

        int keyRefType = treeTableRow.getKeyRefType();

        // leaf nodes, including the property attribute, property key node and
        // property mandatory
        // leaf nodes
        if (TableRowType.PROPERTY == rowType || TableRowType.PROPERTY_KEY == rowType
                || TableRowType.PROPERTY_MANDATORY == rowType) {
            // A null attribute means a top-level row, whose attribute is looked up by xpath. Union
            // member rows are passed their member type directly.
            if (null == attribute) {
                attribute = motype.getAttrType(xpath);
            }

            String parentId = treeTableRow.getParentId();
            String rowid = treeTableRow.getRowId();

            boolean normalFlag = treeTableRow.isNormalProperty();

            groupKey = 0;

            // A bitmap attribute that is not to be displayed produces no leaf data.
            // generateAttributesData then leaves it out.
            if (attribute.isBitMap() && !isDisplayBitMapAttribute()) {
                return attriubteData;
            }

            // The group key is 1 for key attributes, 3 for mandatory non-key attributes, and 0
            // otherwise. Group rows use 2.
            if (TableRowType.PROPERTY_KEY == rowType) {
                groupKey = KEY_ATTRIBUTE;
            } else if (TableRowType.PROPERTY_MANDATORY == rowType) {
                groupKey = NOKEY_MANDATORY;
            }

            Verification verification = verificationInfoProvider.getVerification(attribute);
            treeTableRow.setCellType(verification.getValueType());

            // A key value whose replacement text is empty is displayed as "-" in every value
            // column.
            if (attribute.isValueReplace() && attribute.isKey()
                    && attribute.getValueReplaceMap().containsKey(treeTableRow.getCellValue())) {
                String valueReplace = (String) attribute.getValueReplaceMap().get(treeTableRow.getCellValue());
                if (valueReplace.isEmpty()) {
                    treeTableRow.setCellDispValue("-", valueColumnIds);
                }
            }
            String cellValues = treeTableRow.getCellValues();

            String tooltip = getTooltip(attribute);
            attriubteData = new TreeTableLeafData(parentId, rowid, xpath, normalFlag, groupKey,
                    treeTableRow.getCellType(), verification, tooltip, treeTableRow.getRowScript(),
                    treeTableRow.getCellValue(), treeTableRow, attribute.isKey(),

                    attribute.getValueReplaceMap());

            attriubteData.setBasicType(attribute.getBasicType());
            attriubteData.setChoice(attribute.isChoice());
            attriubteData.setValueReplace(attribute.isValueReplace());
            attriubteData.setHide(treeTableRow.isHide());
            attriubteData.setKeyRefType(keyRefType);
            attriubteData.setCellValues(cellValues);
            attriubteData.setCellItems(treeTableRow.getCellItems());

            // The range tip is looked up by the owning type's schema id together with the row's
            // xpath.
            SchemaId schemaId = motype.getSchema().getSchemaId();
            attriubteData.setHasRangeTip(ConfigFrameUtil.hasRangeTip(schemaId, xpath));

            if (isUnionMember) { // 如果是联合的成员 attriubte
                attriubteData.setUnionValueCellScript(treeTableRow.getUnionValueCellScript());
            }
            // Each union member row gets its own leaf data, generated recursively and marked as a
            // union member.
            if (attribute.isUnion()) {
                attriubteData.setUnion(true);
                Map<String, TreeTableLeafData> unionMemberLeafDataMap = new HashMap<String, TreeTableLeafData>();
                for (Entry<String, TreeTableRow> entry : treeTableRow.getUnionMemberRowMap().entrySet()) {
                    unionMemberLeafDataMap
                            .put(entry.getKey(),
                                    genTreeTableLeafData(
                                            entry.getValue(),
                                            motype,
                                            (AttributeType) attribute.getUnionMemberType(entry.getKey()),
                                             true, valueColumnIds));
                }
                attriubteData.setUnionMemberLeafDataMap(unionMemberLeafDataMap);
            }

            // set the combo items of the attribute to the leaf data
            GuiTool.setComboItem2Attribute(attriubteData, attribute);

        } else if (TableRowType.GROUP == rowType) {
            // Group leaf data carries group key 2 and no attribute details.
            attriubteData = new TreeTableLeafData(treeTableRow.getParentId(), treeTableRow.getRowId(), xpath,
                    treeTableRow.isNormalProperty(), 2, treeTableRow.getRowScript(), treeTableRow);
            attriubteData.setHide(treeTableRow.isHide());
            attriubteData.setKeyRefType(keyRefType);
        }

        return attriubteData;
    }

    /**
     * return the attribute value cell type.
     * 
     * @param attribute the attribute
     * @param keyRefs key reference list
     * @return int key reference type
     */
    private int getAttributeValueCellType(AttributeType attribute, List<KeyRef> keyRefs) {
        // get the key reference type of the attribute
        int keyRefType = GuiTool.getKeyRefType(attribute, keyRefs);

        // without key reference, choice and boolean attributes get their own cell types
        if (0 == keyRefType) {
            if (attribute.isChoice()) {
                keyRefType = 3;
            } else if (attribute.isBoolean()) {
                keyRefType = 4;
            }
        }
        return keyRefType;
    }

    private TreeTableRow getUnionMemberRow(String parentId, String suffix, AttributeType attribute,
            List<KeyRef> keyRefs, String[] valueColumnIds, boolean enabled) {
        // Union member rows take their label key and resource directory from the union-specific
        // lookups, not the regular ones.
        String rowId = GUIUtil.genRowId(attribute.getXPath(), suffix);

        TreeTableRow attributeRow = new TreeTableRow(parentId, rowId, attribute.getXPath());

        String resDirectory = GuiTool.getUnionSchemaFileName(attribute);
        String cellValue = GuiTool.getUnionMemberI18nKey(attribute);
        String value = getCellValue(attribute);

        attributeRow.setCellValue(value);

        attributeRow.setType(getAttributeRowType(attribute));

        TreeTableCell cellOperation = genOperationCell(attribute, enabled);
        attributeRow.add(cellOperation);

        attributeRow.add(getAttributeCellProperty(attribute, resDirectory, cellValue, attributeRow));

        TreeTableCell valueCell = null;
        for (String valueColumnId : valueColumnIds) {
            valueCell = getAttributeValueCell(attribute, valueColumnId, keyRefs, value);
            if (!enabled || !isAttributeValueCellEnable(attribute)) {
                valueCell.setEnabled(false);
                valueCell.setFontColor("gray");
                valueCell.setBackgroundColor("#cccccc");
            }
            attributeRow.add(valueCell);
        }

        int valueCellType = getAttributeValueCellType(attribute, keyRefs);
        attributeRow.setKeyRefType(valueCellType);
        attributeRow.setHide(attribute.getAccessLevel().equals(AccessLevel.HIDE));

        return attributeRow;
    }

    /**
     * Result of building group rows: the rows in display order plus whether any group in the
     * subtree holds an attribute shown in normal mode. A parent group uses this flag to decide
     * whether it must be shown in normal mode as well.
     */
    static class AttrGroupTreeTableRowData {

        /**
         * true if the attribute group has contain at least had one normalFlag flag attribute.
         */
        private boolean hasNormal = false;

        private List<TreeTableRow> rows = new ArrayList<TreeTableRow>();

        public boolean isHasNormal() {
            return hasNormal;
        }

        public List<TreeTableRow> getRows() {
            return rows;
        }

        public void setHasNormal(boolean hasNormal) {
            this.hasNormal = hasNormal;
        }

        public void setRows(List<TreeTableRow> rows) {
            this.rows = rows;
        }

    }

    public void setTooltipProvider(TooltipInfoProvider tooltipProvider) {
        this.tooltipProvider = tooltipProvider;
    }

    public void setAdvAttrListProvider(DisplayAttrTypeListProvider advAttrListProvider) {
        this.advAttrListProvider = advAttrListProvider;
    }

    public void setDisplayDefaultValue(boolean displayDefaultValue) {
        this.displayDefaultValue = displayDefaultValue;
    }

    public void setNormalAttrListProvider(DisplayAttrTypeListProvider normalAttrListProvider) {
        this.normalAttrListProvider = normalAttrListProvider;
    }

    public void setVerificationInfoProvider(VerificationInfoProvider verificationInfoProvider) {
        this.verificationInfoProvider = verificationInfoProvider;
    }

    public DisplayAttrTypeListProvider getAdvAttrListProvider() {
        return advAttrListProvider;
    }

    public boolean isDisplayDefaultValue() {
        return displayDefaultValue;
    }

    public DisplayAttrTypeListProvider getNormalAttrListProvider() {
        return normalAttrListProvider;
    }

}
