/*
 * Builds the table-row model of a tree-table GUI from schema MO types, attribute groups and
 * attributes, plus the per-attribute data the client needs to edit and check values. The
 * single-value-column path runs genAttributesRow into genAttributesRows and genAttriGroupRows,
 * both of which call genAttributeRow; genAttributeRow labels the property cell through
 * genKeyAttributeRow and picks the editor cell through genAttributeValueCell. The multi-column
 * path (the ...Multi methods) builds the same shape of rows but gives each row one value cell per
 * column id. genAttributesData then turns built rows into TreeTableLeafData with verification,
 * tooltip and combo items, reading back the cell type and value that row building stored on each
 * row. genarateParentRows adds rows for the keys of ancestor MO types and fills the caller's id
 * list and info map as it goes.
 */
package com.huawei.vmf.qat.autogui.guimodelfactory.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.AccessLevel;
import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeTypeGroup;
import com.huawei.vmf.common.schemaprocessor.infomodel.BasicType;
import com.huawei.vmf.common.schemaprocessor.infomodel.ComplexType;
import com.huawei.vmf.common.schemaprocessor.infomodel.KeyRef;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.common.schemaprocessor.infomodel.SimpleType;
import com.huawei.vmf.common.schemaprocessor.infomodel.Type;
import com.huawei.vmf.common.schemaprocessor.infomodel.impl.yang.YangAttributeType;
import com.huawei.vmf.qat.autogui.datadictionary.ComboItem;
import com.huawei.vmf.qat.autogui.datadictionary.ImageTextCell;
import com.huawei.vmf.qat.autogui.datadictionary.ImageTextItem;
import com.huawei.vmf.qat.autogui.datadictionary.TreeTableCell;
import com.huawei.vmf.qat.autogui.datadictionary.TreeTableRow;
import com.huawei.vmf.qat.autogui.datadictionary.impl.CheckBoxCellImpl;
import com.huawei.vmf.qat.autogui.datadictionary.impl.ComboCellImpl;
import com.huawei.vmf.qat.autogui.datadictionary.impl.ComboItemImpl;
import com.huawei.vmf.qat.autogui.datadictionary.impl.DateTimeChooserCellImpl;
import com.huawei.vmf.qat.autogui.datadictionary.impl.IPAddressCellImpl;
import com.huawei.vmf.qat.autogui.datadictionary.impl.ImageItemImpl;
import com.huawei.vmf.qat.autogui.datadictionary.impl.ImageTextCellImpl;
import com.huawei.vmf.qat.autogui.datadictionary.impl.PasswordButtonCellImpl;
import com.huawei.vmf.qat.autogui.datadictionary.impl.SuggestButtonCellImpl;
import com.huawei.vmf.qat.autogui.datadictionary.impl.TextButtonCellImpl;
import com.huawei.vmf.qat.autogui.datadictionary.impl.TextCellImpl;
import com.huawei.vmf.qat.autogui.datadictionary.impl.TextEditableCellImpl;
import com.huawei.vmf.qat.autogui.datadictionary.impl.TextItemImpl;
import com.huawei.vmf.qat.autogui.datadictionary.impl.TreeTableRowImpl;
import com.huawei.vmf.qat.autogui.datadictionary.impl.ValueReplaComboItemImpl;
import com.huawei.vmf.qat.autogui.service.ColumnProvider;
import com.huawei.vmf.qat.autogui.service.GUIType;
import com.huawei.vmf.qat.autogui.util.GUIUtil;
import com.huawei.vmf.qat.autogui.widgetsdata.TreeTableLeafData;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.common.MessageUtil;
import com.huawei.vmf.qat.service.domain.Verification;
import com.huawei.vmf.qat.service.domain.VerificationInfo;
import com.huawei.vmf.qat.service.support.impl.TooltipProviderImpl;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Every member is static and there are no fields, so all state flows through parameters and the
 * row objects passed between methods.
 */
public abstract class GuiTool {
	// return null or list of parent TreeTableRow. The null value sometime don't
	// need to genarate parent executor
	public static List<TreeTableRow> genarateParentRows(MOType parentMOType, LightMO mo,
			List<String> parentRowIds, Map<String, List<String>> parentRowInfos, GUIType type) {

		// Stays null unless the parent type's max occurrence is above 1 or equals -1. For example,
		// a parent with maxOccurs 1 gives null, and the caller's id list and info map are left
		// untouched.
		List<TreeTableRow> parentRows = null;
		if (null != parentMOType
				&& (parentMOType.getMaxOccurs() > 1 || parentMOType.getMaxOccurs() == -1)) {
			// genParentRows fills parentRowIds and parentRowInfos as a side effect, in addition to
			// returning the rows.
			parentRows = genParentRows(parentMOType, mo, parentRowIds, parentRowInfos, type);
		}

		return parentRows;
	}

	//SUPPRESS CHECKSTYLE:OFF
	public static TreeTableRow genAttributeRow(String parentId, String suffix,
			AttributeType attribute, List<KeyRef> keyRefs, GUIType type) {
		// The attribute XPath is also stored as the row's xpath, and genAttributesData later uses
		// it to look the attribute back up with getAttrType.
		String rowId = GUIUtil.genRowId(attribute.getXPath(), suffix);
		TreeTableRow attributeRow = new TreeTableRowImpl(parentId, rowId, attribute.getXPath());
		// Starts as PROPERTY; genKeyAttributeRow may change it to PROPERTY_KEY or
		// PROPERTY_MANDATORY, and only these three types (plus GROUP) produce leaf data later.
		attributeRow.setType(TableRowType.PROPERTY);
		String value = attribute.getDefaultValue();
		// The default is stored on the row only when present; the boolean and date/time branches
		// of genAttributeValueCell may overwrite it afterwards.
		if (null != value) {
			attributeRow.setCellValue(value);
		}

		TreeTableCell attributeCellOperation = new TextCellImpl("operation");

		ImageTextCell attributeCellProperty = new ImageTextCellImpl("property");
		ImageTextItem attributeImage = new ImageItemImpl(Constants.IMAGE_FILE);

		// The image and blank go in first because genKeyAttributeRow appends the label text and
		// the required-star item after them, and items keep the order in which they are added.
		ImageTextItem attributeTextBlank = new TextItemImpl("&nbsp;");
		attributeCellProperty.add(attributeImage);
		attributeCellProperty.add(attributeTextBlank);
		attributeCellProperty.setBackgroundColor("#cccccc");

		// generate the property text of the attribute; key attributes may override the value
		String tempValue = genKeyAttributeRow(attributeRow, attribute, type, attributeCellProperty);
		// genKeyAttributeRow returns "" only for a key attribute in the NEW GUI and null
		// otherwise. Example: a key with default "5" in NEW gets an empty value cell, while the
		// row's cell value set above stays "5".
		if (null != tempValue) {
			value = tempValue;
		}

		// Cells go in as operation, property, value, the same order used by group and MO type
		// rows, so columns line up across row kinds.
		attributeRow.add(attributeCellOperation);
		attributeRow.add(attributeCellProperty);
		// Besides returning the editor cell, this call can rewrite the row's cell value and cell
		// type and can grey the row for read-only attributes.
		attributeRow.add(genAttributeValueCell(attribute, keyRefs, value, type, attributeRow));
		// Stored on the row as 0, 1 or 2 from getKeyRefType, or as 3 for choice and 4 for boolean
		// attributes that are not key-reference sources; genTreeTableLeafData copies it into the
		// leaf data.
		int valueCellType = getAttributeValueCellType(attribute, keyRefs);
		attributeRow.setKeyRefType(valueCellType);
		return attributeRow;
	}

	//SUPPRESS CHECKSTYLE:ON

	public static List<TreeTableLeafData> genAttributesData(List<TreeTableRow> treeTableRows,
			ComplexType motype) {
		// Rows that are neither property rows nor GROUP rows (for example MOTYPE rows) yield null
		// and are skipped, so the result can be shorter than the input.
		List<TreeTableLeafData> attributesData = new ArrayList<TreeTableLeafData>(
				treeTableRows.size());
		for (TreeTableRow treeTableRow : treeTableRows) {
			// For property rows the attribute found by xpath is dereferenced, so each such row's
			// xpath must resolve in this type; group rows do not use it.
			TreeTableLeafData leafData = genTreeTableLeafData(treeTableRow,
					motype.getAttrType(treeTableRow.getXpath()));
			if (null == leafData) {
				continue;
			}

			attributesData.add(leafData);
		}

		// A second pass over all leaves; for property leaves it replaces the combo map and type
		// name that genTreeTableLeafData already set with values computed from the same attribute,
		// and leaves whose xpath has no attribute type are not changed.
		setComboItem2Attributes(attributesData, motype);
		return attributesData;
	}

	/**
	 * Generate the TreeTableRow list for the direct attributes and the
	 * attribute groups of the MO type.
	 * 
	 * @param parentId
	 *            the parent row's ID.
	 * @param suffix
	 *            the suffix of the row IDs.
	 * @param motype
	 *            the MO type's information.
	 * @param type
	 *            used for the GUI type.
	 * @return the TreeTableRow list for the MO type's attribute list.
	 **/
	public static List<TreeTableRow> genAttributesRow(String parentId, String suffix,
			MOType motype, String mapFieldXpath, String mapFieldTargetXpath,
			ColumnProvider columnProvider, GUIType type) {
		List<TreeTableRow> attributesRows = new ArrayList<TreeTableRow>();
		List<KeyRef> keyRefs = motype.getKeyRefs();
		// Computed once and used as the text directory of every group root row, including rows of
		// nested groups.
		String schemaFileName = getSchemaFileName(motype);

		List<AttributeType> directAttributes = motype.getSelfConfList();
		// This list only decides whether direct rows are built; the rows themselves come from the
		// column provider's normal and advanced lists inside genAttributesRows.
		if (!CommonUtil.isEmpty(directAttributes)) {
			List<TreeTableRow> directAttriRows = genAttributesRows(parentId, suffix, motype,
					mapFieldXpath, mapFieldTargetXpath, columnProvider, keyRefs, type);
			attributesRows.addAll(directAttriRows);
		}

		List<AttributeTypeGroup> attributeGroups = motype.getAttributeTypeGroupList();
		// Uses isEmpty on the list itself, so getAttributeTypeGroupList must return a list rather
		// than null here.
		if (!attributeGroups.isEmpty()) {
			List<TreeTableRow> attributeGroupRows = genAttriGroupRows(motype, parentId, suffix,
					attributeGroups, columnProvider, keyRefs, schemaFileName, type);
			// Runs only over group rows, marking a group root as advanced when all of its settled
			// child rows are advanced.
			setGroupNormalProperty(attributeGroupRows);
			// Direct attribute rows always come before group rows in the result.
			attributesRows.addAll(attributeGroupRows);
		}

		return attributesRows;

	}

	/**
	 * Generate the TreeTableRow list for the attributes, with one value cell
	 * per column.
	 * 
	 * @return the TreeTableRow list for the MO type's attribute list.
	 **/
	public static List<TreeTableRow> genAttributesRowMulti(String parentId, String suffix,
			MOType motype, ColumnProvider columnProvider, GUIType type, String[] columnID) {
		List<TreeTableRow> attributesRows = new ArrayList<TreeTableRow>();
		List<KeyRef> keyRefs = motype.getKeyRefs();
		String schemaFileName = getSchemaFileName(motype);

		List<AttributeType> directAttributes = motype.getSelfConfList();
		if (!CommonUtil.isEmpty(directAttributes)) {
			// Mapping XPaths are not taken here, so the multi-column rows never get hidden or
			// mapped-target settings.
			List<TreeTableRow> directAttriRows = genAttributesRowsMulti(parentId, suffix, motype,
					columnProvider, keyRefs, type, columnID);
			attributesRows.addAll(directAttriRows);
		}

		List<AttributeTypeGroup> attributeGroups = motype.getAttributeTypeGroupList();
		if (!attributeGroups.isEmpty()) {
			// Groups are passed without checking their parent XPath, and setGroupNormalProperty is
			// not applied to these rows.
			List<TreeTableRow> attributeGroupRows = genAttriGroupRowsMulti(parentId, suffix,
					attributeGroups, columnProvider, keyRefs, schemaFileName, type, columnID);
			attributesRows.addAll(attributeGroupRows);
		}

		return attributesRows;
	}

	public static List<TreeTableRow> genAttributesRows(String parentId, String suffix,
			MOType motype, String mapFieldXpath, String mapFieldTargetXpath,
			ColumnProvider columnProvider, List<KeyRef> keyRefs, GUIType type) {
		// False for a null or empty value and for the literal text "null".
		boolean hasMappingNode = hasMappingInfo(mapFieldXpath);
		// the filter GUI only shows key or filterable attributes and no advanced ones
		List<AttributeType> normalAttributes = type != GUIType.FILTER ? columnProvider
				.getNormalAttributes(motype) : getSupportFilterAttributes(columnProvider
				.getNormalAttributes(motype));
		// The filter GUI gets an empty advanced list, so no advanced rows are produced there.
		List<AttributeType> advancedAttributes = type != GUIType.FILTER ? columnProvider
				.getAdvanceAttributes(motype) : new ArrayList<AttributeType>();

		List<TreeTableRow> attributesRows = new ArrayList<TreeTableRow>();
		List<String> mapFieldXpaths = new ArrayList<String>();
		List<String> mapFieldTargetXpaths = new ArrayList<String>();
		// The two lists are parallel: entry i of one pairs with entry i of the other.
		if (hasMappingNode) {
			initMappingXpaths(mapFieldXpath, mapFieldTargetXpath, mapFieldXpaths,
					mapFieldTargetXpaths);
		}

		for (AttributeType normalAttribute : normalAttributes) {
			TreeTableRow normalAttributeRow = genAttributeRow(parentId, suffix, normalAttribute,
					keyRefs, type);
			// A normal row is hidden and given a target when its XPath matches any mapping entry
			// after getXpath strips the row-id form.
			if (hasMappingNode) {
				setMappingAttributeRowXpaths(mapFieldXpaths, mapFieldTargetXpaths,
						normalAttribute, normalAttributeRow);
			}
			// This flag is what setGroupNormalProperty and the leaf data read to tell normal from
			// advanced rows.
			normalAttributeRow.setNormalProperty(true);
			attributesRows.add(normalAttributeRow);
		}

		for (AttributeType advancedAttribute : advancedAttributes) {
			TreeTableRow advancedAttributeRow = genAttributeRow(parentId, suffix,
					advancedAttribute, keyRefs, type);
			// Advanced rows are compared to the whole mapFieldXpath string, not to the split
			// entries, so they only match when it holds a single plain XPath.
			if (advancedAttribute.getXPath().equals(mapFieldXpath)) {
				advancedAttributeRow.setHide(true);
				advancedAttributeRow.setMapFieldTargetXpath(mapFieldTargetXpath);
			}
			advancedAttributeRow.setNormalProperty(false);
			attributesRows.add(advancedAttributeRow);
		}

		return attributesRows;
	}

	public static TreeTableCell genBoolComboCell(String columnID, AttributeType attribute,
			String value) {
		// The same directory string names both the combo's resource location and, minus its first
		// seven characters plus ".xml", the message file looked up below.
		String cellDirectory = getSchemaFileName(attribute);
		String typeName = attribute.getTypeName();

		ComboCellImpl combo = new ComboCellImpl(columnID, cellDirectory, typeName, value, true);
		List<Object> comboObjs = attribute.getEnumeration();
		// An attribute with no enumeration gets the two items "true" and "false"; getEnumeration
		// must still return a non-null list.
		if (comboObjs.size() == 0) {
			comboObjs = new ArrayList<Object>();
			comboObjs.add("true");
			comboObjs.add("false");
		}
		for (Object comboObj : comboObjs) {
			// Example: type "Switch" and value "true" look up the key "/Switch/true_d"; if no
			// message exists, the item falls back to directory "qat:public" with key
			// "isBoolean_true".
			String cellValue = "/" + typeName + "/" + comboObj.toString();
			String boolValue = MessageUtil.getI18NSchemaMsg(
					cellDirectory.substring(7) + ".xml",
					cellValue + "_d");
			ComboItem item = null;
			if (boolValue == null) {
				cellValue = "isBoolean" + "_" + comboObj;
				item = new ComboItemImpl(comboObj.toString(), "qat:public", cellValue);
			} else {
				item = new ComboItemImpl(comboObj.toString(), cellDirectory, cellValue);
			}
			combo.add(item);
		}
		return combo;
	}

	public static TreeTableCell genComboCell(String columnID, AttributeType attribute, String value) {
		// SUPPRESS CHECKSTYLE:OFF

		return GuiResService.genComboCell(columnID, attribute, value);
		// SUPPRESS CHECKSTYLE:ON
	}

	public static TreeTableRow genGroupRootRow(String parentRowID, String rowId,
			AttributeTypeGroup group, String schemaFileName) {
		// The label key is the group XPath plus "_d", looked up in the schema file name passed in
		// rather than one derived from the group.
		String cellValue = group.getXPath() + "_d";

		TreeTableRow groupRootRow = new TreeTableRowImpl(parentRowID, rowId, group.getXPath(),
				"#EFEFEF");
		// GROUP is the only non-property row type for which genTreeTableLeafData builds leaf data.
		groupRootRow.setType(TableRowType.GROUP);

		TreeTableCell rootCellOperation = new TextCellImpl("value");

		ImageTextCell rootCellProperty = new ImageTextCellImpl("property");
		ImageTextItem rootImage = new ImageItemImpl(Constants.IMAGE_FOLDER_OPEN);

		ImageTextItem rootTextBlank = new TextItemImpl("&nbsp;");
		ImageTextItem rootText = new TextItemImpl(schemaFileName, cellValue);
		rootCellProperty.add(rootImage);
		rootCellProperty.add(rootTextBlank);
		rootCellProperty.add(rootText);
		rootCellProperty.setBackgroundColor("#cccccc");

		TreeTableCell rootCellValue = new TextCellImpl("value");

		// Three cells in the same order as attribute rows, with an empty value cell so the group
		// row lines up with its children.
		groupRootRow.add(rootCellOperation);
		groupRootRow.add(rootCellProperty);
		groupRootRow.add(rootCellValue);
		return groupRootRow;
	}

	public static TreeTableRow genMOTypeRow(String parentId, String suffix, MOType motype,
			String type, boolean isClear) {
		String rowId = GUIUtil.genRowId(motype.getXPath(), suffix);
		String cellDirectory = getSchemaFileName(motype);
		// For "childList" the key becomes the XPath plus "List_d"; for example "/a/b" gives
		// "/a/bList_d".
		String cellValue = getI18nKey(motype);
		// type must not be null since equals is called on it; any string other than the three
		// handled ones (genParentRows passes "") leaves the operation cell empty.
		if (type.equals("childList")) {
			cellValue = motype.getXPath() + "List_d";
		}
		TreeTableRow motypeRow = new TreeTableRowImpl(parentId, rowId, motype.getXPath(), "#EFEFEF");
		// Starts as MOTYPE and only the "childList" branch switches it to CHILD_MOTYPE_LIST, which
		// is also the only branch marking the row as fetched.
		motypeRow.setType(TableRowType.MOTYPE);

		ImageTextCell motypeOperation = new ImageTextCellImpl("operation", "operation");
		if (type.equals("childList")) {
			ImageTextItem motypeImageAdd = new ImageItemImpl("new", Constants.IMAGE_INSERT,
					"jse.getI18nValue(\"qat:public\",\"popupmenu.add_d\")");
			ImageTextItem motypeTextBlank = new TextItemImpl("&nbsp;");
			// isClear only chooses which delete-all icon is shown; the item id "deleteAll" and its
			// tooltip are the same in both cases.
			ImageTextItem motypeImageDeleteAll = isClear ? new ImageItemImpl("deleteAll",
					Constants.IMAGE_CLEAR,
					"jse.getI18nValue(\"qat:public\",\"popupmenu.deleteall_d\")") : new ImageItemImpl(
					"deleteAll", Constants.IMAGE_UNCLEAR,
					"jse.getI18nValue(\"qat:public\",\"popupmenu.deleteall_d\")");
			motypeOperation.add(motypeImageAdd);
			motypeOperation.add(motypeTextBlank);
			motypeOperation.add(motypeImageDeleteAll);
			motypeRow.setType(TableRowType.CHILD_MOTYPE_LIST);
			motypeRow.setFetched(true);
		} else if (type.equals("child")) {
			ImageTextItem motypeTextBlank = new TextItemImpl("&nbsp;&nbsp;&nbsp;&nbsp;");
			ImageTextItem motypeTextBlank2 = new TextItemImpl("&nbsp;");
			ImageTextItem motypeImage = new ImageItemImpl("delete", Constants.IMAGE_DELETE,
					"jse.getI18nValue(\"qat:public\",\"popupmenu.delete_d\")");
			motypeOperation.add(motypeImage);
			motypeOperation.add(motypeTextBlank);
			motypeOperation.add(motypeTextBlank2);
		} else if (type.equals("modifyclone")) {
			ImageTextItem motypeImageDelete = new ImageItemImpl("delete", Constants.IMAGE_DELETE,
					"jse.getI18nValue(\"qat:public\",\"popupmenu.delete_d\")");
			motypeOperation.add(motypeImageDelete);
		}

		ImageTextCell motypeProperty = new ImageTextCellImpl("property");
		ImageTextItem motypeImage = new ImageItemImpl(Constants.IMAGE_FOLDER_OPEN);
		ImageTextItem motypeTextBlank = new TextItemImpl("&nbsp;");
		ImageTextItem motypeText = new TextItemImpl(cellDirectory, cellValue);
		motypeProperty.add(motypeImage);
		motypeProperty.add(motypeTextBlank);
		motypeProperty.add(motypeText);
		motypeProperty.setBackgroundColor("#cccccc");
		// The value cell of an MO type row is always empty text.
		TreeTableCell motypeValue = new TextCellImpl("value");

		motypeRow.add(motypeOperation);
		motypeRow.add(motypeProperty);
		motypeRow.add(motypeValue);
		return motypeRow;
	}

	public static TreeTableRow genMOTypeRowMulti(String parentId, String suffix, MOType motype,
			String type, String[] columnID) {
		// Same labels and row type rules as genMOTypeRow, but "childList" uses fixed new and
		// delete-all icons with no clear flag, "modifyclone" adds an undo-delete icon, and each
		// column id gets its own value cell.
		String rowId = GUIUtil.genRowId(motype.getXPath(), suffix);
		String cellDirectory = getSchemaFileName(motype);
		String cellValue = getI18nKey(motype);
		if (type.equals("childList")) {
			cellValue = motype.getXPath() + "List_d";
		}
		TreeTableRow motypeRow = new TreeTableRowImpl(parentId, rowId, motype.getXPath(), "#EFEFEF");
		motypeRow.setType(TableRowType.MOTYPE);

		ImageTextCell motypeOperation = new ImageTextCellImpl("operation", "operation");
		if (type.equals("childList")) {
			ImageTextItem motypeImageAdd = new ImageItemImpl("new", Constants.IMAGE_NEW,
					"jse.getI18nValue(\"qat:public\",\"popupmenu.add_d\")");
			ImageTextItem motypeTextBlank = new TextItemImpl("&nbsp;");
			ImageTextItem motypeImageDeleteAll = new ImageItemImpl("deleteAll",
					Constants.IMAGE_DELETE_ALL,
					"jse.getI18nValue(\"qat:public\",\"popupmenu.deleteall_d\")");
			motypeOperation.add(motypeImageAdd);
			motypeOperation.add(motypeTextBlank);
			motypeOperation.add(motypeImageDeleteAll);
			motypeRow.setType(TableRowType.CHILD_MOTYPE_LIST);
			motypeRow.setFetched(true);
		} else if (type.equals("child")) {
			ImageTextItem motypeTextBlank = new TextItemImpl("&nbsp;&nbsp;&nbsp;&nbsp;");
			ImageTextItem motypeTextBlank2 = new TextItemImpl("&nbsp;");
			ImageTextItem motypeImage = new ImageItemImpl("delete", Constants.IMAGE_DELETE,
					"jse.getI18nValue(\"qat:public\",\"popupmenu.delete_d\")");
			motypeOperation.add(motypeImage);
			motypeOperation.add(motypeTextBlank);
			motypeOperation.add(motypeTextBlank2);
		} else if (type.equals("modifyclone")) {
			ImageTextItem motypeImageDelete = new ImageItemImpl("delete", Constants.IMAGE_DELETE,
					"jse.getI18nValue(\"qat:public\",\"popupmenu.delete_d\")");
			ImageTextItem motypeTextBlank = new TextItemImpl("&nbsp;");
			ImageTextItem motypeImageUndoDel = new ImageItemImpl("undoDelete",
					Constants.IMAGE_UNDODELETE,
					"jse.getI18nValue(\"qat:public\",\"popupmenu.undodelete_d\")");
			motypeOperation.add(motypeImageDelete);
			motypeOperation.add(motypeTextBlank);
			motypeOperation.add(motypeImageUndoDel);
		}

		ImageTextCell motypeProperty = new ImageTextCellImpl("property");
		ImageTextItem motypeImage = new ImageItemImpl(Constants.IMAGE_FOLDER_OPEN);
		ImageTextItem motypeTextBlank = new TextItemImpl("&nbsp;");
		ImageTextItem motypeText = new TextItemImpl(cellDirectory, cellValue);
		motypeProperty.add(motypeImage);
		motypeProperty.add(motypeTextBlank);
		motypeProperty.add(motypeText);
		motypeProperty.setBackgroundColor("#cccccc");

		motypeRow.add(motypeOperation);
		motypeRow.add(motypeProperty);
		TreeTableCell motypeValue = null;
		// An empty column id array gives a row with only the operation and property cells.
		for (int i = 0; i < columnID.length; i++) {
			motypeValue = new TextCellImpl(columnID[i]);
			motypeRow.add(motypeValue);
		}

		return motypeRow;
	}

	/**
	 * Generates the tooltip for the attribute by its type information.
	 * 
	 * @param attribute
	 *            the attribute's information.
	 * @return the tooltip, or null if the type has none.
	 */
	@Deprecated
	public static String genTooltip(AttributeType attribute) {
		String tooltip = null;

		// Checks run in a fixed order and the first matching kind wins; a type matching none of
		// them yields null.
		if (attribute.isFloat()) {
			return genFloatTooltip(attribute);
		}

		if (attribute.isNumber()) {
			return genNumberTooltip(attribute);
		}

		if (attribute.isString()) {
			return genStringTooltip(attribute);
		}

		if (attribute.isDate()) {
			return "[yyyy-mm-dd]";
		}

		if (attribute.isTime()) {
			return "[hh:mm:ss]";
		}

		if (attribute.isDateTime()) {
			return "[yyyy-mm-dd hh:mm:ss]";
		}

		return tooltip;
	}

	/**
	 * Generates the map for the attribute tooltips.
	 * <p>
	 * The key of the map is the XPath of the attribute, the value is the tip.
	 * 
	 * @param motype
	 *            the MO type whose attributes are used.
	 * @return the map for the attribute tooltips.
	 */
	@Deprecated
	public static Map<String, String> genToolTips(MOType motype) {
		Map<String, String> atributesTooltipMap = new HashMap<String, String>();
		// Reads getConfList, so the map covers the type's configurable attribute list; attributes
		// without a tooltip are left out, and a repeated XPath keeps the last tooltip.
		List<AttributeType> attributes = motype.getConfList();
		for (AttributeType attribute : attributes) {
			String xpath = attribute.getXPath();
			String tooltip = genTooltip(attribute);
			if (null != tooltip) {
				atributesTooltipMap.put(xpath, tooltip);
			}
		}

		return atributesTooltipMap;
	}

	public static TreeTableCell genValueReplaceComboCell(String columnID, SimpleType attribute,
			String value) {
		String cellDirectory = getSchemaFileName(attribute);
		String xpath = attribute.getXPath();
		// The combo name is the XPath without its first character, e.g. "/a/b" becomes "a/b".
		ComboCellImpl combo = new ComboCellImpl(columnID, cellDirectory, xpath.substring(1), value);
		ComboItem item = null;
		// YANG attributes take their items from the keys of the value-replace map; the map's
		// values are not used.
		if (attribute instanceof YangAttributeType) {
			Map<String, String> valueReplaceMap = attribute.getValueReplaceMap();
			for (Map.Entry<String, String> entry : valueReplaceMap.entrySet()) {
				String comboObj = entry.getKey();
				// Each item's text key has the form xpath[valueReplace(value)], e.g.
				// "/a/b[valueReplace(1)]".
				String text = xpath + "[" + "valueReplace" + "(" + comboObj + ")"
						+ "]";
				item = new ValueReplaComboItemImpl(comboObj, cellDirectory, text);
				combo.add(item);
			}
		} else {
			// Other attributes read a comma-separated "valueReplace" annotation, which must be
			// present and be a String; for example "1,2" gives the items "1" and "2".
			String[] comboObjs = ((String) attribute.getAnnotation().get(
					"valueReplace")).split(",");

			for (String comboObj : comboObjs) {
				String text = xpath + "[" + "valueReplace" + "(" + comboObj + ")"
						+ "]";
				item = new ValueReplaComboItemImpl(comboObj, cellDirectory, text);
				combo.add(item);
			}
		}
		return combo;
	}

	public static List<VerificationInfo> genVerificationInfo(ComplexType motype, String type) {
		// Covers every attribute of the type, including group attributes, so the result has one
		// entry per attribute plus entries from children in config mode.
		List<AttributeType> attributes = motype.getAllAttributeTypeList();
		List<VerificationInfo> verificationInfos = new ArrayList<VerificationInfo>(
				attributes.size());
		Verification attributeVerification = null;
		VerificationInfo attributeVerificationInfo = null;
		for (AttributeType attribute : attributes) {
			String xpath = attribute.getXPath();
			attributeVerificationInfo = null;
			// The kind order (IP, float, number, string, date, time, datetime) matches
			// genVerification and getType, so the type labels agree across them.
			if (isIPAddress(attribute)) {
				attributeVerification = new Verification();
				attributeVerificationInfo = new VerificationInfo(xpath, attributeVerification,
						getIPType(attribute));
			} else if (attribute.isFloat()) {
				attributeVerification = new Verification(attribute.getMinInclusive(),
						attribute.getMaxInclusive());
				attributeVerificationInfo = new VerificationInfo(xpath, attributeVerification,
						"float");
			} else if (attribute.isNumber()) {
				attributeVerification = new Verification(attribute.getMinInclusive(),
						attribute.getMaxInclusive());
				attributeVerificationInfo = new VerificationInfo(xpath, attributeVerification,
						"digital");
			} else if (attribute.isString()) {
				attributeVerification = new Verification(attribute.getMinLength(),
						attribute.getMaxLength(), attribute.getRegularExpression());
				attributeVerificationInfo = new VerificationInfo(xpath, attributeVerification,
						"string");
			} else if (attribute.isDate()) {
				// Date, time and datetime use fixed length bounds (0 to 11, 0 to 8, 0 to 20)
				// together with a pattern for their text form.
				attributeVerification = new Verification(0L, 11L, "^(\\d{4})-(\\d{2})-(\\d{2})$");
				attributeVerificationInfo = new VerificationInfo(xpath, attributeVerification,
						"date");
			} else if (attribute.isTime()) {
				attributeVerification = new Verification(0L, 8L, "^(\\d{2}):(\\d{2}):(\\d{2})$");
				attributeVerificationInfo = new VerificationInfo(xpath, attributeVerification,
						"time");
			} else if (attribute.isDateTime()) {
				attributeVerification = new Verification(0L, 20L,
						"^(\\d{4})-(\\d{2})-(\\d{2}) (\\d{2}):(\\d{2}):(\\d{2})$");
				attributeVerificationInfo = new VerificationInfo(xpath, attributeVerification,
						"datetime");
			} else {
				// Other kinds get an entry carrying only the XPath, so every attribute still
				// appears in the list.
				attributeVerificationInfo = new VerificationInfo(xpath);
			}
			verificationInfos.add(attributeVerificationInfo);
		}

		// Only the "config" type recurses into direct child MO types, adding their entries after
		// the parent's; the recursion goes as deep as the MO tree.
		if (type.equals("config")) {
			List<MOType> childMOTypes = motype.getDirectChildrenMOType();
			for (MOType childMOType : childMOTypes) {
				verificationInfos.addAll(genVerificationInfo(childMOType, type));
			}
		}

		return verificationInfos;
	}

	public static String getCustomResource(Type type, String displayType) {
		SchemaId schemaId = type.getSchema().getSchemaId();
		// Example: display type "x", device type "T" and version "V" give "x:T_V_x".
		return displayType + ":" + schemaId.getDeviceType() + "_" + schemaId.getDeviceVersion()
				+ "_" + displayType;
	}

	public static String getI18nKey(Type type) {
		String key = null;

		if (null == type) {
			key = "";
		} else {
			// The XPath must start with "/" and have a first segment; "/root/child" splits into
			// "", "root", "child", so index 1 is the first segment.
			String[] xpaths = type.getXPath().split("/");
			String xpathName = xpaths[1];
			// When the first segment is not the schema root the key is the XPath plus "_d". When
			// it is the root, a type without a parent uses its name instead; e.g. "/root" named
			// "root" gives "root_d".
			if (!(type.getSchema().getRootName().equals(xpathName))) {
				key = type.getXPath() + "_d";
			} else {
				if (null == type.getParent()) {
					key = type.getName() + "_d";
				} else {
					key = type.getXPath() + "_d";
				}
			}
		}

		return key;
	}

	public static int getIPStyle(AttributeType attribute) {
		// Returns 0 only for an ipv4Address custom type and 1 for everything else, including
		// non-IP attributes.
		return attribute.isCustomType("ipv4Address") ? 0 : 1;
	}

	public static String getIPType(AttributeType attribute) {
		// ipv4Address is checked before ipv6Address; an IP attribute matching neither is reported
		// as the generic "ipAddress", and non-IP attributes get "".
		if (isIPAddress(attribute)) {
			if (attribute.isCustomType("ipv4Address")) {
				return "ipv4Address";
			} else {
				if (attribute.isCustomType("ipv6Address")) {
					return "ipv6Address";
				}
			}

			return "ipAddress";
		}

		return "";
	}

	/**
	 * Gets the type of KeyRef.
	 * 
	 * @param attribute
	 *            the Attribute of association.
	 * @param keyRefs
	 *            the KeyRef list of association.
	 * @return 0 : the attribute is no KeyRef source field; 1 : it is the only
	 *         source field of a KeyRef; 2 : it is one of several source fields
	 *         of a KeyRef.
	 */
	public static int getKeyRefType(SimpleType attribute, List<KeyRef> keyRefs) {

		// Key refs are scanned in list order and the first one that lists the attribute decides.
		// Example: for "/a/x" with refs [{"/a/x","/a/y"}, {"/a/x"}] the result is 2 because the
		// multi-field ref comes first; an empty list gives 0.
		String attrXPathInfo = attribute.getXPath();
		int attrXpathsSize = 0;
		for (KeyRef keyRef : keyRefs) {
			List<String> attrXPaths = keyRef.getSrcFieldXPaths();
			attrXpathsSize = attrXPaths.size();
			if (attrXpathsSize <= 0) {
				continue;
			}
			if (attrXpathsSize == 1) {
				if (attrXPaths.get(0).equals(attrXPathInfo)) {
					return 1;
				}
			} else {
				for (String attrXpath : attrXPaths) {
					if (attrXPathInfo.equals(attrXpath)) {
						return 2;
					}
				}
			}
		}
		return 0;
	}

	public static String getMethodSchemaFileName(Type type) {
		if (null == type) {
			return "";
		}
		// Example: root "r", device type "T", version "V" give "schema:T_V_r"; a null type gives
		// "".
		String name = type.getSchema().getRootName();
		SchemaId schemaId = type.getSchema().getSchemaId();
		return "schema" + ":" + schemaId.getDeviceType() + "_" + schemaId.getDeviceVersion() + "_"
				+ name;
	}

	/**
	 * Filters the attributes lying directly under the given group XPath.
	 * 
	 * @param xPath
	 *            the XPath of the group.
	 * @param attributes
	 *            the attributes to filter.
	 * @return the attributes of the group, or the input if it is null or empty.
	 */
	public static List<AttributeType> getOwnGroupAttributes(String xPath,
			List<AttributeType> attributes) {
		// A null or empty input is returned as the same object, not as a new list.
		if (null == attributes || attributes.size() == 0) {
			return attributes;
		}
		List<AttributeType> atts = new ArrayList<AttributeType>(attributes.size());
		String subXpath = null;
		for (AttributeType att : attributes) {
			subXpath = att.getXPath();
			// An attribute is kept only when the part of its XPath before the last "/" equals the
			// group XPath. For group "/m/g", "/m/g/a" is kept and "/m/g/h/a" is dropped; an XPath
			// without "/" makes substring throw.
			if (!xPath.equals(subXpath.substring(0, subXpath.lastIndexOf("/")))) {
				continue;
			}
			atts.add(att);
		}

		return atts;

	}

	/**
	 * Retrieves the name of schema file for elements.
	 * 
	 * @param type
	 *            the information of element.
	 * @return the name of schema file.
	 */
	public static String getSchemaFileName(Type type) {
		// Delegates to GuiResService so row text and cell directories share one naming scheme.
		return GuiResService.getSchemaFileName(type);
	}

	public static String getType(AttributeType attribute) {
		// Same kind order as genVerification; the labels it returns are the cell types that method
		// writes, and other kinds give null.
		String type = null;
		if (attribute.isFloat()) {
			type = "float";
		} else if (attribute.isNumber()) {
			type = "digital";
		} else if (attribute.isString()) {
			type = "string";
		} else if (attribute.isDate()) {
			type = "date";
		} else if (attribute.isTime()) {
			type = "time";
		} else if (attribute.isDateTime()) {
			type = "datetime";
		}

		return type;
	}

	public static String getUnionMemberI18nKey(Type type) {
		String key = null;

		if (null == type) {
			key = "";
		} else {
			// Unlike getI18nKey, no root check is made: the key is always the XPath plus "_d".
			key = type.getXPath() + "_d";
		}

		return key;
	}

	public static String getUnionSchemaFileName(Type type) {
		if (null == type) {
			return "";
		}
		String name = null;
		// The name is the first XPath segment when it differs from the schema root or when the
		// type has no parent.
		String[] xpaths = type.getXPath().split("/");
		String xpathName = xpaths[1];
		if (!(type.getSchema().getRootName().equals(xpathName))) {
			name = type.getXPath().split("/")[1];
		} else {
			if (null == type.getParent()) {
				name = type.getXPath().split("/")[1];
			}
		}
		SchemaId schemaId = type.getSchema().getSchemaId();
		return "schema" + ":" + schemaId.getDeviceType() + "_" + schemaId.getDeviceVersion() + "_"
				+ name;
	}

	public static boolean isIPAddress(AttributeType attribute) {
		// Null-safe: a null attribute is reported as not an IP address.
		return null != attribute
				&& (attribute.isCustomType("ipv4Address") || attribute
						.isCustomType("ipv6Address") || attribute.isCustomType("ipAddress"));
	}

	public static void setComboItem2Attribute(TreeTableLeafData leafData,
			AttributeType attributeType) {
		if (null == attributeType) {
			return;
		}
		String typeName = attributeType.getTypeName();
		// A fresh map is set on every call, so earlier combo items on the leaf are replaced;
		// repeated enumeration values collapse into one key.
		Map<String, String> comboItems = new HashMap<String, String>();
		List<Object> comboObjs = attributeType.getEnumeration();
		if (attributeType.isChoice()) {
			for (Object comboObj : comboObjs) {
				// Choice items map each value to "/typeName/value", the same key shape
				// genBoolComboCell uses.
				String cellValue = "/" + typeName + "/" + comboObj.toString();
				comboItems.put(comboObj.toString(), cellValue);

			}
		} else if (attributeType.isBitMask()) {
			for (Object comboObj : comboObjs) {
				// Bit-mask items map each value to xpath[bit(value)], and the leaf's type name
				// becomes the basic type's text instead of the declared type name.
				String cellValue = attributeType.getXPath() + "[" + "bit" + "("
						+ comboObj.toString() + ")" + "]";

				comboItems.put(comboObj.toString(), cellValue);
			}
			typeName = attributeType.getBasicType().toString();

		} else if (attributeType.isIpv4Mask()) {
			// IPv4 masks keep an empty item map but also report the basic type as the type name.
			typeName = attributeType.getBasicType().toString();
		}
		leafData.setTypeName(typeName);
		leafData.setComboItems(comboItems);
	}

	public static void setComboItem2Attributes(List<TreeTableLeafData> attributesData,
			ComplexType complexType) {
		for (TreeTableLeafData leafData : attributesData) {
			// The leaf's xpath is the attribute XPath, so each leaf is matched back to its
			// attribute type.
			AttributeType attributeType = complexType.getAttrType(leafData.getXpath());
			setComboItem2Attribute(leafData, attributeType);
		}

	}

	public static void setGroupNormalProperty(List<TreeTableRow> attributesRows) {
		Map<String, List<TreeTableRow>> attLinkMap = new HashMap<String, List<TreeTableRow>>();
		// Builds a map from parent row id to the child rows in input order.
		processGroupNormalPropertyChildRowList(attLinkMap, attributesRows);

		Set<String> keys = attLinkMap.keySet();
		// Keys are copied to an array first because entries are removed during the loop, which
		// would break iteration over the live key set.
		Object[] keysArr = keys.toArray();

		for (Object key : keysArr) {
			List<TreeTableRow> childLst = attLinkMap.get(key);
			if (0 == childLst.size()) {
				attLinkMap.remove(key);
			} else {
				boolean isAllAdv = true;
				boolean isChildAfter = false;
				// A child that is itself a pending parent marks the group as not yet settled; the
				// normal flag is judged only from the other children.
				for (TreeTableRow child : childLst) {
					if (attLinkMap.containsKey(child.getRowId())) {
						isChildAfter = true;
					} else {
						if (child.isNormalProperty()) {
							isAllAdv = false;
						}
					}
				}
				// A group whose children are all settled is marked advanced when none of them is
				// normal, then dropped from the map. The pass runs once over the snapshot, so a
				// group skipped here is not revisited.
				if (!isChildAfter) {
					if (isAllAdv) {
						// Parent ids that are not group rows in this list, such as the MO-level
						// parent id, find no row and change nothing.
						TreeTableRow row = getRowById(attributesRows, (String) key);
						if (null != row) {
							row.setNormalProperty(false);
						}
					}
					attLinkMap.remove(key);
				}
			}
		}
	}

	public static String transforTimeTick(String timeTicks) {
		// null gives ""; text that is not a whole number makes Long.parseLong throw
		// NumberFormatException.
		if (timeTicks == null) {
			return "";
		}
		Long value = Long.parseLong(timeTicks);
		StringBuilder colText = new StringBuilder();

		// The value is split as seconds into days, hours and minutes. Example: "90061" gives 1
		// day, then 3661 gives 1 hour, then 61 gives 1 minute and 1 second.
		Long day = value / 86400;
		if (day > 0) {
			colText.append(day + "timetic_day");

		}
		Long remainder = value % 86400;
		Long hour = remainder / 3600;
		if (hour > 0) {
			colText.append(hour + "timetic_hour");
		}

		remainder = remainder % 3600;
		Long minute = remainder / 60;
		if (minute > 0) {
			colText.append(minute + "timetic_minute");
		}

		Long second = remainder % 60;
		// Zero days, hours or minutes are left out, but seconds are always appended, so "0" gives
		// "0timetic_second".
		colText.append(second + "timetic_second");

		return colText.toString();

	}

	private static TreeTableCell genAttributeCell(AttributeType attribute, String value,
			String columnId, int keyRefType) {
		TreeTableCell attributeCellValue = null;
		// check the attribute is key reference
		if (1 == keyRefType) {
			attributeCellValue = new SuggestButtonCellImpl(columnId, value, "doKeyRefClick",
					"doKeyRefFilter");
		} else if (2 == keyRefType) {
			attributeCellValue = new TextButtonCellImpl(columnId, attribute.isChoice(),
					"doKeyRefClick", value);
		} else {
			if (attribute.isChoice()) {
				attributeCellValue = genComboCell(columnId, attribute, value);
			} else if (attribute.isBoolean()) {
				attributeCellValue = new CheckBoxCellImpl(columnId, value);
			} else {
				if (attribute.isOneInputPassword()) {
					// Password cells always start empty, whatever the attribute's value.
					attributeCellValue = new PasswordButtonCellImpl(columnId, "",
							"doKeyPasswordClick");
				} else if (attribute.isPassword()) {
					attributeCellValue = new PasswordButtonCellImpl(columnId, "",
							"doPasswordClick");
				} else {
					attributeCellValue = new TextEditableCellImpl(columnId, value);
				}
			}
		}
		// The directory comes from GUIUtil.getSchemaFileName, not from this class's
		// getSchemaFileName.
		attributeCellValue.setTypeName(attribute.getTypeName());
		attributeCellValue.setDirectory(GUIUtil.getSchemaFileName(attribute));
		return attributeCellValue;
	}

	// SUPPRESS CHECKSTYLE:OFF
	private static TreeTableRow genAttributeRowMulti(String parentId, String suffix,
			AttributeType attribute, List<KeyRef> keyRefs, GUIType type, String[] columnIds) {
		String rowId = GUIUtil.genRowId(attribute.getXPath(), suffix);
		TreeTableRow attributeRow = new TreeTableRowImpl(parentId, rowId, attribute.getXPath());
		attributeRow.setType(TableRowType.PROPERTY);

		String cellDirectory = getSchemaFileName(attribute);
		String cellValue = getI18nKey(attribute);
		String value = attribute.getDefaultValue();
		// Stored even when there is no default, unlike genAttributeRow, which skips a null
		// default.
		attributeRow.setCellValue(value);

		TreeTableCell attributeCellOperation = new TextCellImpl("operation");

		ImageTextCell attributeCellProperty = new ImageTextCellImpl("property");
		ImageTextItem attributeImage = new ImageItemImpl(Constants.IMAGE_FILE);
		ImageTextItem attributeTextBlank = new TextItemImpl("&nbsp;");
		attributeCellProperty.setBackgroundColor("#cccccc");
		ImageTextItem attributeText;
		ImageTextItem keyText;
		// Labels follow the same rules as genKeyAttributeRow, except that key values are not
		// blanked for the NEW GUI.
		if (GUIType.FILTER == type) {
			attributeText = new TextItemImpl(cellDirectory, cellValue);
			keyText = new TextItemImpl("");
		} else {
			if (attribute.isKey()) {
				attributeText = new TextItemImpl(cellDirectory, cellValue);
				keyText = new TextItemImpl("<font color=red>*</font>");
				attributeRow.setType(TableRowType.PROPERTY_KEY);
			} else {
				if (!attribute.isAllowNull()) {
					attributeText = new TextItemImpl(cellDirectory, cellValue);
					keyText = new TextItemImpl("<font color=red>*</font>");
					attributeRow.setType(TableRowType.PROPERTY_MANDATORY);
				} else {
					attributeText = new TextItemImpl(cellDirectory, cellValue);
					keyText = new TextItemImpl("");
				}
			}
		}
		attributeCellProperty.add(attributeImage);
		attributeCellProperty.add(attributeTextBlank);
		attributeCellProperty.add(attributeText);
		attributeCellProperty.add(keyText);

		attributeRow.add(attributeCellOperation);
		attributeRow.add(attributeCellProperty);

		// Each column gets its own cell built from the same default value; the row's key ref type
		// is not set on this path.
		for (String columnId : columnIds) {
			attributeRow.add(genAttributeCell(attribute, value, columnId,
					getKeyRefType(attribute, keyRefs)));
		}
		return attributeRow;
	}

	/**
	 * Generates the TreeTableRow list for the normal and advanced attributes,
	 * with one value cell per column.
	 * 
	 * @param parentId
	 *            the parent row's ID.
	 * @param suffix
	 *            the suffix of the row IDs.
	 * @param motype
	 *            the MO type's information.
	 * @param type
	 *            used for the GUI type.
	 * @return the TreeTableRow list for the MO type's attribute list.
	 **/
	private static List<TreeTableRow> genAttributesRowsMulti(String parentId, String suffix,
			MOType motype, ColumnProvider columnProvider, List<KeyRef> keyRefs, GUIType type,
			String[] columnID) {

		// Unlike genAttributesRows there is no filter-GUI narrowing and no mapping handling here.
		List<AttributeType> normalAttributes = columnProvider.getNormalAttributes(motype);
		List<AttributeType> advancedAttributes = columnProvider.getAdvanceAttributes(motype);

		List<TreeTableRow> attributesRows = new ArrayList<TreeTableRow>();
		for (AttributeType normalAttribute : normalAttributes) {
			TreeTableRow normalAttributeRow = genAttributeRowMulti(parentId, suffix,
					normalAttribute, keyRefs, type, columnID);
			normalAttributeRow.setNormalProperty(true);
			attributesRows.add(normalAttributeRow);
		}

		for (AttributeType advancedAttribute : advancedAttributes) {
			TreeTableRow advancedAttributeRow = genAttributeRowMulti(parentId, suffix,
					advancedAttribute, keyRefs, type, columnID);
			advancedAttributeRow.setNormalProperty(false);
			attributesRows.add(advancedAttributeRow);
		}

		return attributesRows;
	}

	private static TreeTableCell genAttributeValueCell(AttributeType attribute,
			List<KeyRef> keyRefs, String value, GUIType type, TreeTableRow attributeRow) {
		TreeTableCell attributeCellValue = null;
		// Branch order sets priority: key-reference source, then IP, choice, boolean, passwords,
		// and finally date/time or plain text.
		int keyRefType = getKeyRefType(attribute, keyRefs);
		// check the attribute is key reference
		if (1 == keyRefType) {
			attributeCellValue = new SuggestButtonCellImpl("value", value, "doKeyRefClick",
					"doKeyRefFilter");
		} else if (2 == keyRefType) {
			attributeCellValue = new TextButtonCellImpl("value", attribute.isChoice(),
					"doKeyRefClick", value);
		} else if (isIPAddress(attribute)) {
			attributeCellValue = new IPAddressCellImpl("value", value, getIPStyle(attribute));
		} else if (attribute.isChoice()) {
			attributeCellValue = genComboCell("value", attribute, value);
		} else if (attribute.isBoolean()) {
			// In batch-modify and filter GUIs a boolean starts indeterminate rather than at its
			// default.
			if ((GUIType.BATCHMODIFY == type) || (GUIType.FILTER == type)) {
				value = "jse.INDETERMINATE";
			}
			// bind cell value in order to use this value when deal with this cell
			// eg.triboolvalue when commit begin
			attributeRow.setCellValue(value);
			// Every boolean row gets cell type "BATCHMODIFY" whatever the GUI type;
			// genVerification sets no cell type for booleans, so this value reaches the leaf data.
			attributeRow.setCellType("BATCHMODIFY");
			attributeCellValue = new CheckBoxCellImpl("value", value);
		} else if (attribute.isOneInputPassword()) {
			// needn't consider attribute value
			attributeCellValue = new PasswordButtonCellImpl("value", "",
					"doKeyPasswordClick");
		} else if (attribute.isPassword()) {
			attributeCellValue = new PasswordButtonCellImpl("value", "",
					"doPasswordClick");
		} else {
			attributeCellValue = genDateTimeAttributeValueCell(attribute, keyRefs, value, type,
					attributeRow);
		}

		// set read-only attribute value cell disable
		if (attribute.getAccessLevel() == AccessLevel.READ_ONLY && type != GUIType.FILTER) {
			// In the filter GUI a read-only attribute's cell stays enabled and the row keeps its
			// colour.
			attributeCellValue.setEnabled(false);
			attributeRow.setBackGroudColor("#EFEFEF");
		}
		attributeCellValue.setTypeName(attribute.getTypeName());
		attributeCellValue.setDirectory(GUIUtil.getSchemaFileName(attribute));
		return attributeCellValue;
	}

	// SUPPRESS CHECKSTYLE:ON
	private static List<TreeTableRow> genAttriGroupRows(ComplexType ctype, String parentId,
			String suffix, List<AttributeTypeGroup> attributeGroups,
			ColumnProvider columnProvider, List<KeyRef> keyRefs, String schemaFileName, GUIType type) {
		// ctype is the MO type on the first call and the parent group on recursive calls.
		List<TreeTableRow> groupRows = new ArrayList<TreeTableRow>(attributeGroups.size());
		String xpath = null;
		for (AttributeTypeGroup attributeGroup : attributeGroups) {
			TreeTableRow groupRootRow = null;
			String groupRowId = null;
			xpath = attributeGroup.getXPath();
			// Only groups directly under ctype are handled at this level. For ctype "/m", group
			// "/m/g" is handled and "/m/g/h" is left to the recursive call for "/m/g".
			if (!ctype.getXPath().equals(xpath.substring(0, xpath.lastIndexOf("/")))) {
				continue;
			}
			groupRowId = GUIUtil.genRowId(attributeGroup.getXPath(), suffix);
			groupRootRow = genGroupRootRow(parentId, groupRowId, attributeGroup, schemaFileName);

			List<AttributeType> groupAttributes = attributeGroup.getConfList();
			// A group with no configurable attributes is skipped entirely: its root row and its
			// child groups are not added.
			if (CommonUtil.isEmpty(groupAttributes)) {
				continue;
			}

			// Attribute lists come from the column provider for ctype, narrowed to those directly
			// under this group; they are not narrowed for the filter GUI here.
			List<AttributeType> normalAttributes = getOwnGroupAttributes(xpath,
					columnProvider.getNormalAttributes(ctype));
			List<AttributeType> advancedAttributes = getOwnGroupAttributes(xpath,
					columnProvider.getAdvanceAttributes(ctype));

			// The root row is added before its attributes so that a parent row always comes before
			// its children.
			groupRows.add(groupRootRow);

			// 设置模型信息
			if (CommonUtil.isEmpty(normalAttributes)
					&& CommonUtil.isEmpty(attributeGroup.getAttributeTypeGroupList())) {
				// A group with no normal attributes and no child groups starts as advanced;
				// setGroupNormalProperty may later mark more groups.
				groupRootRow.setNormalProperty(false);
			}
			for (AttributeType normalAttribute : normalAttributes) {
				TreeTableRow normalAttributeRow = genAttributeRow(groupRowId, suffix,
						normalAttribute, keyRefs, type);
				normalAttributeRow.setNormalProperty(true);
				groupRows.add(normalAttributeRow);
			}

			for (AttributeType advancedAttribute : advancedAttributes) {
				TreeTableRow advancedAttributeRow = genAttributeRow(groupRowId, suffix,
						advancedAttribute, keyRefs, type);
				advancedAttributeRow.setNormalProperty(false);
				groupRows.add(advancedAttributeRow);
			}

			List<AttributeTypeGroup> childAttributeGroups = attributeGroup.getAttributeTypeGroupList();
			if (!CommonUtil.isEmpty(childAttributeGroups)) {
				// The group becomes the ctype and its row id the parent id, so nested rows hang
				// under this group row.
				groupRows.addAll(genAttriGroupRows(attributeGroup, groupRowId, suffix,
						childAttributeGroups, columnProvider, keyRefs, schemaFileName, type));
			}
		}

		return groupRows;
	}

	private static List<TreeTableRow> genAttriGroupRowsMulti(String parentId, String suffix,
			List<AttributeTypeGroup> attributeGroups, ColumnProvider columnProvider,
			List<KeyRef> keyRefs, String schemaFileName, GUIType type, String[] columnID) {
		List<TreeTableRow> groupRows = new ArrayList<TreeTableRow>(attributeGroups.size());
		// Unlike genAttriGroupRows, every group in the list is handled without a parent-XPath or
		// empty check, and the normal flag is not set on attribute rows.
		for (AttributeTypeGroup attributeGroup : attributeGroups) {
			String groupRowId = GUIUtil.genRowId(attributeGroup.getXPath(), suffix);
			TreeTableRow groupRootRow = genGroupRootRowMulti(parentId, groupRowId, attributeGroup,
					schemaFileName, columnID);
			groupRows.add(groupRootRow);

			List<AttributeType> normalAttributes = columnProvider.getNormalAttributes(attributeGroup);
			List<AttributeType> advancedAttributes = columnProvider.getAdvanceAttributes(attributeGroup);
			
			if (CommonUtil.isEmpty(normalAttributes)) {
				groupRootRow.setNormalProperty(false);
			}
			for (AttributeType normalAttribute : normalAttributes) {
				TreeTableRow normalAttributeRow = genAttributeRowMulti(groupRowId, suffix,
						normalAttribute, keyRefs, type, columnID);
				groupRows.add(normalAttributeRow);
			}
			
			for (AttributeType advancedAttribute : advancedAttributes) {
				TreeTableRow advancedAttributeRow = genAttributeRowMulti(groupRowId, suffix,
						advancedAttribute, keyRefs, type, columnID);
				groupRows.add(advancedAttributeRow);
			}

			List<AttributeTypeGroup> childAttributeGroups = attributeGroup.getAttributeTypeGroupList();
			if (!CommonUtil.isEmpty(childAttributeGroups)) {
				groupRows.addAll(genAttriGroupRowsMulti(groupRowId, suffix, childAttributeGroups,
						columnProvider, keyRefs, schemaFileName, type, columnID));
			}
		}

		return groupRows;
	}

	private static TreeTableCell genDateTimeAttributeValueCell(AttributeType attribute,
			List<KeyRef> keyRefs, String value, GUIType type, TreeTableRow attributeRow) {
		TreeTableCell attributeCellValue;
		if (attribute.isTime()) {
			// Filter and batch-modify GUIs replace the value with "filter" on both the row and the
			// chooser.
			value = (type == GUIType.FILTER || type == GUIType.BATCHMODIFY) ? "filter" : value;
			attributeRow.setCellValue(value);

			// Time, date and datetime pass 2, 1 and 0 as the chooser's mode argument.
			attributeCellValue = new DateTimeChooserCellImpl("value", value, 2);
			((DateTimeChooserCellImpl) attributeCellValue).setSupportLocalize(GUIUtil
					.supportLocalize(attribute.getXPath()));
		} else if (attribute.isDate()) {
			value = (type == GUIType.FILTER || type == GUIType.BATCHMODIFY) ? "filter" : value;
			attributeRow.setCellValue(value);
			attributeCellValue = new DateTimeChooserCellImpl("value", value, 1);
			((DateTimeChooserCellImpl) attributeCellValue).setSupportLocalize(GUIUtil
					.supportLocalize(attribute.getXPath()));
		} else if (attribute.isDateTime()) {
			value = (type == GUIType.FILTER || type == GUIType.BATCHMODIFY) ? "filter" : value;
			attributeRow.setCellValue(value);
			attributeCellValue = new DateTimeChooserCellImpl("value", value, 0);
			((DateTimeChooserCellImpl) attributeCellValue).setSupportLocalize(GUIUtil
					.supportLocalize(attribute.getXPath()));
		} else {
			// Types that reach this method but are not date or time get a plain editable text
			// cell.
			attributeCellValue = new TextEditableCellImpl("value", value);
		}
		return attributeCellValue;
	}

	private static String genFloatTooltip(AttributeType attribute) {
		BasicType type = attribute.getBasicType();

		int number = type.getType();
		// Relies on the basic-type codes being ordered so that DECIMAL to DOUBLE and INTEGER to
		// POSITIVEINTEGER are continuous ranges.
		if ((number >= BasicType.DECIMAL.getType()) && (number <= BasicType.DOUBLE.getType())) {
			return "[" + attribute.getMinInclusive() + ", " + attribute.getMaxInclusive() + "]";
		}

		if ((number >= BasicType.INTEGER.getType())
				&& (number <= BasicType.POSITIVEINTEGER.getType())) {
			// Integer types cast the bounds to long, so min 0.0 and max 100.0 show as "[0, 100]".
			return "[" + (long) attribute.getMinInclusive() + ", "
					+ (long) attribute.getMaxInclusive() + "]";
		}

		return null;
	}

	private static TreeTableRow genGroupRootRowMulti(String parentRowID, String rowId,
			AttributeTypeGroup group, String schemaFileName, String[] columnID) {
		String cellValue = group.getXPath() + "_d";

		TreeTableRow groupRootRow = new TreeTableRowImpl(parentRowID, rowId, group.getXPath(),
				"#EFEFEF");
		// Same layout as genGroupRootRow, but with one value cell for each column id.
		groupRootRow.setType(TableRowType.GROUP);

		TreeTableCell rootCellOperation = new TextCellImpl("value");

		ImageTextCell rootCellProperty = new ImageTextCellImpl("property");
		ImageTextItem rootImage = new ImageItemImpl(Constants.IMAGE_FOLDER_OPEN);
		ImageTextItem rootTextBlank = new TextItemImpl("&nbsp;");
		ImageTextItem rootText = new TextItemImpl(schemaFileName, cellValue);
		rootCellProperty.add(rootImage);
		rootCellProperty.add(rootTextBlank);
		rootCellProperty.add(rootText);

		groupRootRow.add(rootCellOperation);
		groupRootRow.add(rootCellProperty);
		rootCellProperty.setBackgroundColor("#cccccc");

		for (int i = 0; i < columnID.length; i++) {
			TreeTableCell rootCellValue = new TextCellImpl(columnID[i]);
			groupRootRow.add(rootCellValue);
		}

		return groupRootRow;
	}

	private static String genKeyAttributeRow(TreeTableRow attributeRow, AttributeType attribute,
			GUIType type, ImageTextCell attributeCellProperty) {
		String value = null;
		ImageTextItem attributeText;
		ImageTextItem keyText;
		String cellDirectory = getSchemaFileName(attribute);
		String cellValue = getI18nKey(attribute);
		// The filter GUI never shows the required star and leaves the row type as PROPERTY.
		if (GUIType.FILTER == type) {
			attributeText = new TextItemImpl(cellDirectory, cellValue);
			keyText = new TextItemImpl("");
		} else {
			if (attribute.isKey()) {
				// Only a key attribute in the NEW GUI returns a value (""), which blanks its value
				// cell.
				if (GUIType.NEW == type) {
					value = "";
				}
				attributeText = new TextItemImpl(cellDirectory, cellValue);
				keyText = new TextItemImpl("<font color=red>*</font>");
				attributeRow.setType(TableRowType.PROPERTY_KEY);
			} else {
				if (!attribute.isAllowNull()) {
					attributeText = new TextItemImpl(cellDirectory, cellValue);
					keyText = new TextItemImpl("<font color=red>*</font>");
					// Non-nullable non-key attributes also get the red star, but keep a separate
					// row type from keys.
					attributeRow.setType(TableRowType.PROPERTY_MANDATORY);
				} else {
					attributeText = new TextItemImpl(cellDirectory, cellValue);
					keyText = new TextItemImpl("");
				}
			}
		}

		// Appended after the image and blank that genAttributeRow already added to the cell.
		attributeCellProperty.add(attributeText);
		attributeCellProperty.add(keyText);
		return value;
	}

	private static String genNumberTooltip(AttributeType attribute) {
		BasicType type = attribute.getBasicType();

		int number = type.getType();
		// Same range rules as genFloatTooltip; other basic types give null.
		if ((number >= BasicType.DECIMAL.getType()) && (number <= BasicType.DOUBLE.getType())) {
			return "[" + attribute.getMinInclusive() + ", " + attribute.getMaxInclusive() + "]";
		}

		if ((number >= BasicType.INTEGER.getType())
				&& (number <= BasicType.POSITIVEINTEGER.getType())) {
			return "[" + (long) attribute.getMinInclusive() + ", "
					+ (long) attribute.getMaxInclusive() + "]";
		}

		return null;
	}

	private static List<TreeTableRow> genParentRows(MOType parentMOType, LightMO mo,
			List<String> parentRowIds, Map<String, List<String>> parentRowInfos, GUIType type) {
		List<TreeTableRow> parentRows = new ArrayList<TreeTableRow>();

		// The root row uses suffix "_0", an empty parent id and an empty type, so it has no
		// operation icons.
		TreeTableRow rootRow = genMOTypeRow("", "_0", parentMOType, "", false);
		parentRows.add(rootRow);
		// The root starts with an empty info list; the final loop puts its row script at index 0.
		parentRowInfos.put(rootRow.getRowId(), new ArrayList<String>());

		List<MOType> parents = new ArrayList<MOType>();
		Map<String, String> parentValues = new HashMap<String, String>();

		MOType parent = parentMOType;
		if (null != mo) {
			// Each level's parent values are read from the matching ancestor of mo, moving up
			// one level per loop.
			LightMO parentMo = mo.getParent();
			// The MO type chain and the LightMO ancestor chain move up one level together; putAll
			// lets a higher ancestor overwrite a value already read from a lower one under the
			// same key.
			while (null != parent) {
				parents.add(parent);
				// Mo mo's parents;
				if (null != parentMo) {
					parentValues.putAll(parentMo.getAttributes());
					parentMo = parentMo.getParent();
				}
				parent = parent.getParent();
			}
		}

		TooltipProviderImpl tool = new TooltipProviderImpl();
		// parents holds parentMOType first, so walking backwards emits the outermost ancestor's
		// keys first. With a null mo the list is empty and only the root row is returned.
		for (int i = parents.size() - 1; i >= 0; i--) {
			List<AttributeType> keys = parents.get(i).getKeyAttributeTypeList();
			for (AttributeType key : keys) {
				List<String> parentRowInfo = new ArrayList<String>();
				String xpath = key.getXPath();
				// Every key row uses suffix "_0", like the root row.
				String rowId = GUIUtil.genRowId(xpath, "_0");
				String parentXpath = key.getParent().getXPath();

				String parentTooltip = tool.genTooltip(key);
				String parentType = getType(key);

				// The info order is xpath, parent xpath, tooltip, type; after the final loop
				// inserts the row script, it becomes script, xpath, parent xpath, tooltip, type.
				parentRowInfo.add(xpath);
				parentRowInfo.add(parentXpath);
				parentRowInfo.add(parentTooltip);
				parentRowInfo.add(parentType);

				parentRowInfos.put(rowId, parentRowInfo);

				TreeTableRow parentRow = new TreeTableRowImpl(rootRow.getRowId(), rowId, xpath);
				parentRow.setType(TableRowType.PARENT);

				// Every level uses the directory of parentMOType, not that of the ancestor owning
				// the key.
				String cellDirectory = getSchemaFileName(parentMOType);
				String cellValue = xpath + "_d";

				TreeTableCell parentCellOperation = new TextCellImpl("operation");

				ImageTextCell parentCellProperty = new ImageTextCellImpl("property");

				ImageTextItem parentImage = new ImageItemImpl(Constants.IMAGE_FILE);
				ImageTextItem parentTextBlank = new TextItemImpl("&nbsp;");
				ImageTextItem parentText = new TextItemImpl(cellDirectory, cellValue);
				parentCellProperty.add(parentImage);
				parentCellProperty.add(parentTextBlank);
				parentCellProperty.add(parentText);
				parentCellProperty.setBackgroundColor("#cccccc");

				TreeTableCell parentCellValue = null;
				// NEW and FILTER GUIs get a suggest button; all other GUI types get a text button.
				if ((GUIType.NEW != type) && (GUIType.FILTER != type)) {
					parentCellValue = new TextButtonCellImpl("value", false, "doParentClick");
				} else {
					parentCellValue = new SuggestButtonCellImpl("value", "doParentClick",
							"doKeyRefFilter");
				}
				// Values are looked up by the key's XPath, so a value shows only when an
				// ancestor's attribute map has that XPath as a key.
				String value = parentValues.get(xpath);
				if (null != value) {
					// escape double quotes in the value
					value = value.replaceAll("[\"]", "@quo@");
					// Example: a"b is stored as a@quo@b.
					parentCellValue.setValue(value);
				}

				parentRow.add(parentCellOperation);
				parentRow.add(parentCellProperty);
				parentRow.add(parentCellValue);
				parentRows.add(parentRow);
			}
		}

		// Adds each row's script at the front of its info list and appends its id to parentRowIds
		// in row order; the caller's list is appended to, never cleared.
		for (TreeTableRow row : parentRows) {
			List<String> parentRowInfo = parentRowInfos.get(row.getRowId());
			if (null == parentRowInfo) {
				parentRowInfo = new ArrayList<String>();
			}
			parentRowInfo.add(0, row.getRowScript());
			parentRowInfos.put(row.getRowId(), parentRowInfo);
			parentRowIds.add(row.getRowId());
		}

		return parentRows;
	}

	private static String genStringTooltip(AttributeType attribute) {
		String tooltip = null;
		// -1 on both lengths means no tooltip.
		if ((-1 == attribute.getMinLength()) && (-1 == attribute.getMaxLength())) {
			return tooltip;
		}

		long minLength = attribute.getMinLength();
		long maxLength = attribute.getMaxLength();

		// A nonzero set minimum is kept; a nullable non-key attribute shows 0 when the minimum is
		// unset. Otherwise the minimum shows as 1: min 0 and max 32 on a key gives "[1, 32]", and
		// on a nullable non-key gives "[0, 32]".
		if (((-1 != minLength) && (0 != minLength))
				|| (attribute.isAllowNull() && !attribute.isKey())) {
			if (-1 == minLength) {
				minLength = 0;
			}
		} else {
			minLength = 1;
		}

		// An unset maximum gives no tooltip, even when a minimum is set.
		if (-1 == maxLength) {
			maxLength = 0;
			return tooltip;
		}

		tooltip = "[" + minLength + ", " + maxLength + "]";
		return tooltip;
	}

	// SUPPRESS CHECKSTYLE:OFF
	private static TreeTableLeafData genTreeTableLeafData(TreeTableRow treeTableRow,
			AttributeType attribute) {
		TableRowType rowType = treeTableRow.getType();
		String xpath = treeTableRow.getXpath();
		int keyRefType = treeTableRow.getKeyRefType();
		TreeTableLeafData attriubteData = null;
		if ((TableRowType.PROPERTY != rowType) && (TableRowType.PROPERTY_KEY != rowType)
				&& (TableRowType.PROPERTY_MANDATORY != rowType)) {
			// GROUP rows get group key 2 and no verification or tooltip; any other non-property
			// row returns null.
			if (TableRowType.GROUP == rowType) {
				String parentId = treeTableRow.getParentId();
				String rowid = treeTableRow.getRowId();
				boolean normalFlag = treeTableRow.isNormalProperty();
				int groupKey = 0x2;
				String rowObj = treeTableRow.getRowScript();

				attriubteData = new TreeTableLeafData(parentId, rowid, xpath, normalFlag, groupKey,
						rowObj);
				attriubteData.setHide(treeTableRow.isHide());
				attriubteData.setMapFieldTargetXpath(treeTableRow.getMapFieldTargetXpath());
				attriubteData.setKeyRefType(keyRefType);
			}
		} else {
			String parentId = treeTableRow.getParentId();
			String rowid = treeTableRow.getRowId();
			boolean normalFlag = treeTableRow.isNormalProperty();
			int groupKey = 0;
			// Group key 1 marks a key, 3 a non-nullable non-key, and 0 the rest.
			if (attribute.isKey()) {
				groupKey = 1;
			} else {
				if (!attribute.isAllowNull()) {
					groupKey = 3;
				}
			}
			// Must run before getCellType below because genVerification writes the row's cell
			// type; boolean rows keep the "BATCHMODIFY" type set earlier since no branch here
			// matches them.
			Verification verification = genVerification(treeTableRow, attribute);
			TooltipProviderImpl tool = new TooltipProviderImpl();
			String tooltip = tool.genTooltip(attribute);
			String rowObj = treeTableRow.getRowScript();
			String type = treeTableRow.getCellType();
			String value = treeTableRow.getCellValue();
			String cellValues = treeTableRow.getCellValues();
			attriubteData = new TreeTableLeafData(parentId, rowid, xpath, normalFlag, groupKey,
					type, verification, tooltip, rowObj, value);
			attriubteData.setHide(treeTableRow.isHide());
			attriubteData.setKeyRefType(keyRefType);
			attriubteData.setMapFieldTargetXpath(treeTableRow.getMapFieldTargetXpath());
			attriubteData.setCellValues(cellValues);
			// Fills the combo items and type name; genAttributesData later repeats this for every
			// leaf.
			setComboItem2Attribute(attriubteData, attribute);
		}

		return attriubteData;
	}

	// SUPPRESS CHECKSTYLE:ON

	/**
	 * Generate the verification for the attribute and set the cell type of
	 * the table row.
	 * 
	 * @param tableRow
	 *            the TreeTableRow which is used to identify the attribute.
	 * @param attribute
	 *            the information of the attribute.
	 * @return the verification for the attribute.
	 */
	@Deprecated
	private static Verification genVerification(TreeTableRow tableRow, AttributeType attribute) {

		Verification attributeVerification;
		// Same kind order as genVerificationInfo; a type matching no kind gets an empty
		// Verification and its cell type is left as it was.
		if (isIPAddress(attribute)) {
			attributeVerification = new Verification();
			tableRow.setCellType(getIPType(attribute));
		} else if (attribute.isFloat()) {
			attributeVerification = new Verification(attribute.getMinInclusive(),
					attribute.getMaxInclusive());
			tableRow.setCellType("float");
		} else if (attribute.isNumber()) {
			attributeVerification = new Verification(attribute.getMinInclusive(),
					attribute.getMaxInclusive());
			tableRow.setCellType("digital");
		} else if (attribute.isString()) {
			attributeVerification = new Verification(attribute.getMinLength(),
					attribute.getMaxLength(), attribute.getRegularExpression());
			tableRow.setCellType("string");
		} else if (attribute.isDate()) {
			attributeVerification = new Verification(0L, 11L, "^(\\d{4})-(\\d{2})-(\\d{2})$");
			tableRow.setCellType("date");
		} else if (attribute.isTime()) {
			attributeVerification = new Verification(0L, 8L, "^(\\d{2}):(\\d{2}):(\\d{2})$");
			tableRow.setCellType("time");
		} else if (attribute.isDateTime()) {
			attributeVerification = new Verification(0L, 20L,
					"^(\\d{4})-(\\d{2})-(\\d{2}) (\\d{2}):(\\d{2}):(\\d{2})$");
			tableRow.setCellType("datetime");
		} else {
			attributeVerification = new Verification();
		}

		return attributeVerification;
	}

	private static int getAttributeValueCellType(AttributeType attribute, List<KeyRef> keyRefs) {
		// Key-reference results 1 and 2 take priority. Only a non-reference attribute is marked 3
		// for choice or 4 for boolean; for example a choice that is the sole source of a ref stays
		// 1.
		int keyRefType = getKeyRefType(attribute, keyRefs);
		if (0 == keyRefType) {
			if (attribute.isChoice()) {
				keyRefType = 3;
			} else if (attribute.isBoolean()) {
				keyRefType = 4;
			}
		}
		return keyRefType;
	}

	private static TreeTableRow getRowById(List<TreeTableRow> attributesRows, String id) {
		// Linear scan returning the first row with the id; a null id returns null without
		// scanning.
		if (null == id) {
			return null;
		}
		for (TreeTableRow row : attributesRows) {
			if (id.equals(row.getRowId())) {
				return row;
			}
		}

		return null;
	}

	private static List<AttributeType> getSupportFilterAttributes(List<AttributeType> directAttributes) {
		List<AttributeType> supportFilterAttributes = new ArrayList<AttributeType>();
		for (AttributeType iterAttrType : directAttributes) {
			// An attribute is kept when it is a key or supports filtering.
			if(!iterAttrType.isKey() && !iterAttrType.isSupportFilter()){
				continue;
			}
			supportFilterAttributes.add(iterAttrType);
		}
		return supportFilterAttributes;
		
	}

	private static String getXpath(String rowId) {
		String xPath = "";
		if (null != rowId) {
			// With the marker, the part before it has every "_0" turned into "/": "_0m_0a" becomes
			// "/m/a". Without the marker the id is returned whole, and a null id gives "".
			int num = rowId.indexOf("@xp_la@");
			if (-1 != num) {
				xPath = rowId.substring(0, num);
				xPath = xPath.replaceAll("_0", "/");
			} else {
				xPath = rowId;
			}
		}
		return xPath;
	}

	private static boolean hasMappingInfo(String mapFieldXpath) {
		return !(CommonUtil.isEmpty(mapFieldXpath) || mapFieldXpath.equals("null"));
	}

	private static void initMappingXpaths(String mapFieldXpath, String mapFieldTargetXpath,
			List<String> mapFieldXpaths, List<String> mapFieldTargetXpaths) {

		// Both strings must split into the same number of entries, since the target split is
		// indexed by the source count and throws when it is shorter.
		int num = (mapFieldXpath.split("@map_map@")).length;
		for (int i = 0; i < num; i++) {
			mapFieldXpaths.add(mapFieldXpath.split("@map_map@")[i]);
			mapFieldTargetXpaths.add(mapFieldTargetXpath.split("@map_map@")[i]);
		}

	}

	private static void processGroupNormalPropertyChildRowList(
			Map<String, List<TreeTableRow>> attLinkMap, List<TreeTableRow> attributesRows) {
		String parent = null;
		List<TreeTableRow> childLst = null;
		for (TreeTableRow row : attributesRows) {
			parent = row.getParentId();
			// Rows with a null parent id are not recorded; child lists keep input order.
			if (null != parent) {
				childLst = attLinkMap.get(parent);
				if (null == childLst) {
					childLst = new ArrayList<TreeTableRow>();
					attLinkMap.put(parent, childLst);
				}
				childLst.add(row);
			}
		}
	}

	private static void setMappingAttributeRowXpaths(List<String> mapFieldXpaths,
			List<String> mapFieldTargetXpaths, AttributeType normalAttribute,
			TreeTableRow normalAttributeRow) {
		// Every entry is checked, so when several match, the last match's target wins.
		for (int i = 0; i < mapFieldXpaths.size(); i++) {
			if (normalAttribute.getXPath().equals(getXpath(mapFieldXpaths.get(i)))) {
				normalAttributeRow.setHide(true);
				normalAttributeRow.setMapFieldTargetXpath(mapFieldTargetXpaths.get(i));
			}
		}
	}
}
