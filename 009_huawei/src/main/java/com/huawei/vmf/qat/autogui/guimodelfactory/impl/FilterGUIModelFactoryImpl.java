/*
 * Builds the GUI model for the filter form of one managed-object type. genarateFilterGUIModel
 * collects table rows in display order: rows GuiTool generates from the parent type, an extra
 * parent-key row when the parent can repeat, the type's own row, then its direct and grouped
 * attribute rows. Each row's script is recorded before modifyTreeTableRows resets the cell values.
 * Leaf data are then derived from the reset rows, and everything is packed into a
 * TableRowsWidgetsData inside ConfigData and WidgetsData. Group rows come from the recursive
 * genAttriGroupRows, which keeps only key or filterable attributes through processAttributeRow.
 */
package com.huawei.vmf.qat.autogui.guimodelfactory.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeTypeGroup;
import com.huawei.vmf.common.schemaprocessor.infomodel.KeyRef;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.qat.autogui.datadictionary.ImageTextCell;
import com.huawei.vmf.qat.autogui.datadictionary.ImageTextItem;
import com.huawei.vmf.qat.autogui.datadictionary.TreeTableCell;
import com.huawei.vmf.qat.autogui.datadictionary.TreeTableRow;
import com.huawei.vmf.qat.autogui.datadictionary.impl.ImageItemImpl;
import com.huawei.vmf.qat.autogui.datadictionary.impl.ImageTextCellImpl;
import com.huawei.vmf.qat.autogui.datadictionary.impl.SuggestButtonCellImpl;
import com.huawei.vmf.qat.autogui.datadictionary.impl.TextCellImpl;
import com.huawei.vmf.qat.autogui.datadictionary.impl.TextItemImpl;
import com.huawei.vmf.qat.autogui.datadictionary.impl.TreeTableRowImpl;
import com.huawei.vmf.qat.autogui.guimodelfactory.FilterGUIModelFactory;
import com.huawei.vmf.qat.autogui.service.ColumnProvider;
import com.huawei.vmf.qat.autogui.service.GUIModel;
import com.huawei.vmf.qat.autogui.service.GUIType;
import com.huawei.vmf.qat.autogui.service.impl.GUIModelImpl;
import com.huawei.vmf.qat.autogui.util.GUIUtil;
import com.huawei.vmf.qat.autogui.widgetsdata.ConfigData;
import com.huawei.vmf.qat.autogui.widgetsdata.TableRowsWidgetsData;
import com.huawei.vmf.qat.autogui.widgetsdata.TreeTableLeafData;
import com.huawei.vmf.qat.autogui.widgetsdata.TreeTableNodeData;
import com.huawei.vmf.qat.autogui.widgetsdata.WidgetsData;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.service.support.impl.TooltipProviderImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class FilterGUIModelFactoryImpl implements FilterGUIModelFactory
{
	/**
    * 
    * <code="genarateFilterGUIModel"/>
    *  
    * @param motype
    * @param columnProvider
    * @param isWorkSpace 为ture时表示配置空间，会过滤掉不在配置空间中的数据
    * @return GUIModel
    */
	@Override
	public GUIModel genarateFilterGUIModel(MOType motype, ColumnProvider columnProvider, boolean isWorkSpace)
	{
		// A null type yields no model at all, so callers must handle a null result.
		if (null == motype){
			return null;
		}
		
		ConfigData configData = new ConfigData();
		TableRowsWidgetsData rowsWidgetsData = new TableRowsWidgetsData();
		List<TreeTableRow> tableRows = new ArrayList<TreeTableRow>();
		// The root id is the type's xpath with suffix "_0". The same id is recomputed below as the
		// parent id of the attribute rows, so both must use the same suffix.
		String rootRowId = GUIUtil.genRowId(motype.getXPath(), "_0");
		rowsWidgetsData.setRootRowId(rootRowId);
		//如果当前motype 节点有父节点，则将父节点的属性行添加到tableRows中
		Map<String, List<String>> parentRowInfos = new HashMap<String, List<String>>();
		List<String> parentRowIds = new ArrayList<String>();
		String parentRowId = "";
		String parentNodeKeyXpath = "";
		String parentTooltip = "";
		String parentType = "";
		String parentRowString = "";
		List<TreeTableLeafData> attributesData = new ArrayList<TreeTableLeafData>();
		List<TreeTableNodeData> motyesData = new ArrayList<TreeTableNodeData>();
		
		MOType parentMOType = motype.getParent();		
		// parentRowIds and parentRowInfos are filled as output arguments and stored into the
		// widgets data near the end. A null result simply adds no rows.
		List<TreeTableRow> parentRows = GuiTool.genarateParentRows(parentMOType,null, parentRowIds, parentRowInfos, GUIType.FILTER);
		if(null!=parentRows){
			tableRows.addAll(parentRows);
		}
		// A parent row with a key selector is added only when the parent can occur several times:
		// maxOccurs above one, or -1 for unbounded. A single-occurrence parent gets no such row,
		// and the parent id, key xpath, tooltip and type stay empty strings.
		if (null != parentMOType && (parentMOType.getMaxOccurs() > 1 || parentMOType.getMaxOccurs() == -1)
		        ) {
			TreeTableRow parentRow = genParentRow(parentMOType);
			tableRows.add(parentRow);
			parentRowId = GUIUtil.genRowId(parentMOType.getXPath(), "_0");
			// Only the first key attribute drives the parent selector, so a repeating parent must
			// declare at least one key here.
			AttributeType parentKeyAttr = parentMOType.getKeyAttributeTypeList().get(0); //取第一个key
			parentNodeKeyXpath = parentKeyAttr.getXPath();
			TooltipProviderImpl tool = new TooltipProviderImpl();
        	parentTooltip = tool.genTooltip(parentKeyAttr);
			parentType = GuiTool.getType(parentKeyAttr);
		}

        TreeTableRow rootRow = GuiTool.genMOTypeRow("", "_0", motype, "", false);
        tableRows.add(rootRow);
        // The root row script is read before the cell values are reset below.
        String rootRowString =rootRow.getRowScript();

		String parentId = GUIUtil.genRowId(motype.getXPath(), "_0");
		List<TreeTableRow> attributesRow = genAttributesRow(parentId, "_0", motype, columnProvider, GUIType.FILTER, isWorkSpace);
		tableRows.addAll(attributesRow);
		// Scripts are read here, before modifyTreeTableRows resets cell values, while the parent
		// row script at getParentRowObj is read after that reset. Reordering these steps changes
		// which state each script is taken from.
		List<String> tableRowsString = new ArrayList<String>(tableRows.size());
		for(TreeTableRow attributeRow: tableRows){
			String tableRowString =attributeRow.getRowScript();
			tableRowsString.add(tableRowString);
		}
		
		modifyTreeTableRows(tableRows);	
		
		// Leaf data are derived from the rows after the reset, so they see the cleared values.
		attributesData.addAll(GuiTool.genAttributesData(tableRows, motype));
		setLeafDataAdvanced(rowsWidgetsData, attributesData);
        
		GUIModel guiModel = new GUIModelImpl();
		rowsWidgetsData.setParentRowIds(parentRowIds);
		rowsWidgetsData.setParentRowInfos(parentRowInfos);
		rowsWidgetsData.setParentNodeId(parentRowId);
		rowsWidgetsData.setParentNodeKeyXpath(parentNodeKeyXpath);
		rowsWidgetsData.setParentTooltip(parentTooltip);
		rowsWidgetsData.setParentType(parentType);
		parentRowString = getParentRowObj(motype, tableRows);
		rowsWidgetsData.setParentRowObj(parentRowString);
		rowsWidgetsData.setRootRowObj(rootRowString);
		rowsWidgetsData.setTableRows(tableRowsString);
		rowsWidgetsData.setAttributes(attributesData);
		rowsWidgetsData.setNodes(motyesData);
		configData.setRowsData(rowsWidgetsData);		

		WidgetsData widgetsData = new WidgetsData();
		widgetsData.setConfigData(configData);
		guiModel.setWidgetsData(widgetsData);
		return guiModel;
	}	
	
	
	/**
	 * Drops from atgs every group whose xpath contains another group's xpath as a substring
	 * without being equal to it. For example, with "/a/g" and "/a/g/h", "/a/g" is removed because
	 * "/a/g/h" contains it. The iterator's remove is used so the list can shrink while it is
	 * walked.
	 */
	private void doTypeGroup(List<AttributeTypeGroup> attributeGroups,
			List<AttributeTypeGroup> atgs) {
		for(Iterator<AttributeTypeGroup> it = atgs.iterator(); it.hasNext();) {	
			AttributeTypeGroup attributeTypeGroup = it.next();
			for (AttributeTypeGroup ag : attributeGroups){
				if (ag.getXPath().contains(attributeTypeGroup.getXPath())
						&&(!ag.getXPath().equals(attributeTypeGroup.getXPath()))) {
					it.remove();
					break;
				}
			}
		}
	}
	
	/**
	 * Returns the direct attribute rows of the type first, followed by the rows of its attribute
	 * groups.
	 */
	private List<TreeTableRow> genAttributesRow(String parentId, String suffix,
			MOType parentMOType, ColumnProvider columnProvider, GUIType type, boolean isWorkSpace) {
		List<TreeTableRow> attributesRows = new ArrayList<TreeTableRow>();

		List<KeyRef> keyRefs = parentMOType.getKeyRefs();

		String schemaFileName = GuiTool.getSchemaFileName(parentMOType);
		// direct attribute rows
		List<TreeTableRow> directAttriRows = GuiTool.genAttributesRows(parentId,
				suffix, parentMOType, null, null, columnProvider, keyRefs, type);
		attributesRows.addAll(directAttriRows);

		// attribute group rows
		List<AttributeTypeGroup> attributeGroups = parentMOType.getAttributeTypeGroupList();
		List<AttributeTypeGroup> atgs = new ArrayList<AttributeTypeGroup>();
		atgs.addAll(attributeGroups);
		// atgs only decides whether any group rows are built. genAttriGroupRows still receives the
		// full attributeGroups list and filters it by direct parent itself.
		this.doTypeGroup(attributeGroups, atgs);
		if(!CommonUtil.isEmpty(atgs)){
			List<TreeTableRow> attributeGroupRows = this.genAttriGroupRows(
					parentMOType.getXPath(), parentId, suffix, attributeGroups,
					columnProvider, keyRefs, schemaFileName, type, isWorkSpace).getTableRows();
			GuiTool.setGroupNormalProperty(attributeGroupRows);
			attributesRows.addAll(attributeGroupRows);
		}
		return attributesRows;
	}
	
	/**
	 * Builds rows for the groups directly under parentXpath and recurses into their child groups.
	 * All rows go into one shared TreeTableGroupRowsData, whose hasNormalRow flag is set once any
	 * normal row appears at this level or below.
	 */
	private TreeTableGroupRowsData genAttriGroupRows(String parentXpath, String parentId,
			String suffix, List<AttributeTypeGroup> attributeGroups,
			ColumnProvider columnProvider, List<KeyRef> keyRefs,
			String schemaFileName, GUIType type, boolean isWorkSpace) {
		
		TreeTableGroupRowsData groupRowsData = new TreeTableGroupRowsData();
		List<TreeTableRow> groupRows = groupRowsData.getTableRows();		
		String xpath = null;
		for (AttributeTypeGroup attributeGroup : attributeGroups) {
			xpath = attributeGroup.getXPath();						
			// Only groups whose xpath, minus its last segment, equals parentXpath are handled. For
			// example, "/a/b/g" is cut to "/a/b", so it is taken when parentXpath is "/a/b", and
			// deeper groups are left to the recursion.
			if (!parentXpath.equals(xpath.substring(0, xpath.lastIndexOf("/")))) {
				continue;
			}
			String groupRowId = GUIUtil.genRowId(attributeGroup.getXPath(), suffix);
			List<AttributeType> groupAttributes = null;
			// In the configuration workspace only the group's conf list counts. Otherwise all of
			// its attributes count, and a group with none is skipped entirely.
			if(isWorkSpace) {
				groupAttributes = attributeGroup.getConfList();
			}else{
				groupAttributes = attributeGroup.getAllAttributeTypeList();
			}
			if (CommonUtil.isEmpty(groupAttributes)) {
				continue;
			}
			List<AttributeType> normalAttrs = columnProvider.getNormalAttributes(attributeGroup);
			List<AttributeType> normalAttributes = GuiTool.getOwnGroupAttributes(xpath, normalAttrs);
			
			List<AttributeType> advanceAttrs = columnProvider.getAdvanceAttributes(attributeGroup);
			List<AttributeType> advancedAttributes = GuiTool.getOwnGroupAttributes(xpath, advanceAttrs);
			
			// Normal rows are added before advanced rows, and only the normal pass sets
			// hasNormalRow.
			processAttributeRow(groupRowsData,groupRows,
						normalAttributes, groupRowId, suffix, keyRefs, type, true);
			
			processAttributeRow(groupRowsData,groupRows, 
					advancedAttributes, groupRowId, suffix, keyRefs, type, false);
			
			List<AttributeTypeGroup> childAttributeGroups = attributeGroup.getAttributeTypeGroupList();
			if (!CommonUtil.isEmpty(childAttributeGroups)) {
				TreeTableGroupRowsData childRowsData = genAttriGroupRows(
						xpath, groupRowId, suffix, childAttributeGroups,
						columnProvider, keyRefs, schemaFileName, type, isWorkSpace);
				// Child group rows are appended before this group's own root row, and a normal row
				// in a child marks this level as having one too.
				groupRows.addAll(childRowsData.getTableRows());
				if(childRowsData.isHasNormalRow()){					
					groupRowsData.setHasNormalRow(true);
				}
			}
			// groupRows accumulates over every group in the loop. Once any earlier group has added
			// rows, this check also holds for later groups.
			if(!groupRows.isEmpty()){
			TreeTableRow groupRootRow = GuiTool.genGroupRootRow(parentId, groupRowId, attributeGroup,
						schemaFileName);
			// The root row's normal flag comes from the shared level flag, not from this group
			// alone.
			groupRootRow.setNormalProperty(groupRowsData.isHasNormalRow());
			groupRows.add(groupRootRow);
			}
		}		
		return groupRowsData;
	}	
	
	/**
	 * Builds the row that selects the parent instance. It has a text cell for the operation, a
	 * property cell with an image, a non-breaking space and the parent's i18n text on a grey
	 * background, and a suggest-button value cell.
	 */
	private TreeTableRow genParentRow(MOType parentMOType){
		String rowId = GUIUtil.genRowId(parentMOType.getXPath(), "_0");
        TreeTableRow parentRow = new TreeTableRowImpl(null, rowId, parentMOType.getXPath());
        parentRow.setType(TableRowType.PARENT);
        
        String cellDirectory = GuiTool.getSchemaFileName(parentMOType);        
        String cellValue = GuiTool.getI18nKey(parentMOType); 
        TreeTableCell parentCellOperation = new TextCellImpl("operation");
        ImageTextCell parentCellProperty = new ImageTextCellImpl("property");
        ImageTextItem parentImage = new ImageItemImpl(Constants.IMAGE_FILE);
        ImageTextItem parentTextBlank = new TextItemImpl("&nbsp;");
        ImageTextItem parentText = new TextItemImpl(cellDirectory, cellValue);
        parentCellProperty.add(parentImage);
        parentCellProperty.add(parentTextBlank);
        parentCellProperty.add(parentText);
        parentCellProperty.setBackgroundColor("#cccccc");
        // The value cell is wired to the "doParentClick" and "doKeyRefFilter" handler names.
        TreeTableCell parentCellValue = new SuggestButtonCellImpl("value",
                "doParentClick","doKeyRefFilter");
        parentRow.add(parentCellOperation);
        parentRow.add(parentCellProperty);
        parentRow.add(parentCellValue);
        return parentRow;
	}
		
	/**
	 * Returns the script of the first row typed PARENT. It returns an empty string when the type
	 * has no parent or no such row exists.
	 */
	private String getParentRowObj(MOType motype, List<TreeTableRow> tableRows){
		MOType parentMOType = motype.getParent();
		String parentRowScript = "";
		if(null != parentMOType){
			for(TreeTableRow tableRow: tableRows){
				if(TableRowType.PARENT == tableRow.getType()){
					parentRowScript = tableRow.getRowScript();
					return parentRowScript;
				}
			}
		}
		return parentRowScript;
	}

    /**
     * Resets the value of every row whose value is not "filter". BATCHMODIFY cells get
     * "jse.INDETERMINATE" and all others get an empty string.
     */
    private void modifyTreeTableRows(List<TreeTableRow> tableRows)
    {
        for (TreeTableRow attributeRow : tableRows)
        {
        	
        	if("filter".equals(attributeRow.getCellValue())){
        		continue;
        	}
			attributeRow.setCellValue("");
			if ("BATCHMODIFY".equals(attributeRow.getCellType())) {
				attributeRow.setCellValue("jse.INDETERMINATE");
			}else{
				attributeRow.setCellValue("");
			}
		}    
    }
	/**
	 * Appends one row per qualifying attribute under groupRowId, tagging each row as normal or
	 * advanced.
	 */
	private void processAttributeRow(TreeTableGroupRowsData groupRowsData, List<TreeTableRow> groupRows,
		List<AttributeType> attributes, String groupRowId, String suffix,
		List<KeyRef> keyRefs, GUIType type, boolean isNormal) {
		
		for (AttributeType attribute : attributes) {
			// Attributes that are neither a key nor support filtering get no row, so keys always
			// appear in the filter form.
			if(!attribute.isKey() && !attribute.isSupportFilter()){
				continue;
			}
			TreeTableRow attributeRow = GuiTool.genAttributeRow(groupRowId,
					suffix, attribute, keyRefs, type);
			attributeRow.setNormalProperty(isNormal);
			groupRows.add(attributeRow);
			if(isNormal){
				groupRowsData.setHasNormalRow(true);
			}
		}
	}
	/**
	 * Marks the widgets data as having an advanced section as soon as one leaf is not normal, then
	 * stops scanning.
	 */
	private void setLeafDataAdvanced(TableRowsWidgetsData rowsWidgetsData,
			List<TreeTableLeafData> attributesData) {
		for (TreeTableLeafData treeTableLeafData : attributesData) {
			if (!treeTableLeafData.getNormalFlag()) {
				rowsWidgetsData.setHasAdvanced(true);
				break;
			}
		}
	}
}
