/*
 * Builds the read-only preview table for one MOType in the offline GUI. genPreviewGUIModel stacks
 * rows in a fixed order: ancestor rows from GuiTool, an optional parent row for multi-instance
 * parents, the root type row, its attribute rows, and finally rows for child types that have conf
 * entries and are not read-only. Row scripts are collected into a string list in that same order,
 * genChildMOTypesRows fills the node data for child types, and the attribute config data is
 * derived from all rows. The result is a TableRowsWidgetsData wrapped in ConfigData, then
 * WidgetsData, then a GUIModel.
 */
package com.huawei.vmf.qat.autogui.guimodelfactory.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.qat.autogui.datadictionary.ImageTextCell;
import com.huawei.vmf.qat.autogui.datadictionary.ImageTextItem;
import com.huawei.vmf.qat.autogui.datadictionary.TreeTableCell;
import com.huawei.vmf.qat.autogui.datadictionary.TreeTableRow;
import com.huawei.vmf.qat.autogui.datadictionary.impl.ImageItemImpl;
import com.huawei.vmf.qat.autogui.datadictionary.impl.ImageTextCellImpl;
import com.huawei.vmf.qat.autogui.datadictionary.impl.SuggestButtonCellImpl;
import com.huawei.vmf.qat.autogui.datadictionary.impl.TextButtonCellImpl;
import com.huawei.vmf.qat.autogui.datadictionary.impl.TextCellImpl;
import com.huawei.vmf.qat.autogui.datadictionary.impl.TextItemImpl;
import com.huawei.vmf.qat.autogui.datadictionary.impl.TreeTableRowImpl;
import com.huawei.vmf.qat.autogui.guimodelfactory.OfflineGUIModelFactoryAdapter;
import com.huawei.vmf.qat.autogui.service.ColumnProvider;
import com.huawei.vmf.qat.autogui.service.GUIModel;
import com.huawei.vmf.qat.autogui.service.GUIType;
import com.huawei.vmf.qat.autogui.service.impl.GUIModelImpl;
import com.huawei.vmf.qat.autogui.util.GUIUtil;
import com.huawei.vmf.qat.autogui.util.Util;
import com.huawei.vmf.qat.autogui.widgetsdata.ConfigData;
import com.huawei.vmf.qat.autogui.widgetsdata.TableRowsWidgetsData;
import com.huawei.vmf.qat.autogui.widgetsdata.TreeTableLeafData;
import com.huawei.vmf.qat.autogui.widgetsdata.TreeTableNodeData;
import com.huawei.vmf.qat.autogui.widgetsdata.WidgetsData;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 活动对象Table所用的数据信息，离线版本实现。<br>
 * 生成树形结构Table相关信息的实现类。
 */
public class OfflineGUIModelFactoryImpl extends OfflineGUIModelFactoryAdapter
{
    /**
     * 根据活动对象模板和活动对象，生成预览界面所用的表格信息，属性行不可编辑。
     * 
     * @param motype
     *            活动对象模板
     * @param mo
     *            活动对象信息
     * @param columnProvider
     *            属性列的提供者
     * @return 模板数据信息，motype为null时返回null
     */
    @Override
    public GUIModel genPreviewGUIModel(MOType motype, LightMO mo,
            ColumnProvider columnProvider)
    {
        if (null == motype)
        {
            return null;
        }
        ConfigData configData = new ConfigData();
        TableRowsWidgetsData rowsWidgetsData = new TableRowsWidgetsData();
        List<TreeTableRow> tableRows = new ArrayList<TreeTableRow>();
        // genarateParentRows fills this map and parentRowIds, and both go unchanged into the
        // widget data.
        Map<String, List<String>> parentRowInfos = new HashMap<String, List<String>>();
        List<String> parentRowIds = new ArrayList<String>();

        // These stay empty strings when no parent row is built, for example when there is no
        // parent type or its maxOccurs is 1.
        String parentRowId = "";
        String parentRowString = "";

        List<TreeTableLeafData> attributesData = new ArrayList<TreeTableLeafData>();
        List<TreeTableNodeData> motyesData = new ArrayList<TreeTableNodeData>();

        // 父节点行生成
        MOType parentMOType = motype.getParent();
        List<TreeTableRow> parentRows = GuiTool.genarateParentRows(parentMOType, mo,
                parentRowIds, parentRowInfos, GUIType.PREVIEW);
        // A null result from genarateParentRows adds nothing, and the rows below are built as
        // usual.
        if (null != parentRows)
        {
            tableRows.addAll(parentRows);
        }
        /**
         * 生成父节点，只在父节点类型为多个对象的时候才需要，即父节点的maxOccurs大于1或为-1
         */
        if (null != parentMOType
                && (parentMOType.getMaxOccurs() > 1 || parentMOType.getMaxOccurs() == -1))
        {
            // Built with PREVIEW, so its value cell is a non-editable text button rather than the
            // suggest button used for NEW.
            TreeTableRow parentRow = this.genParentRow(parentMOType, GUIType.PREVIEW);
            tableRows.add(parentRow);
            parentRowString = parentRow.getRowScript();
            // Suffix _0 matches the id genParentRow gives this row, so the stored parent id points
            // at it.
            parentRowId = GUIUtil.genRowId(parentMOType.getXPath(), "_0");
        }

        // The root row has an empty parent id and suffix _0; the attribute and child rows below
        // reuse _0.
        TreeTableRow rootRow = GuiTool.genMOTypeRow("", "_0", motype,
                "", false);
        tableRows.add(rootRow);
        String rootRowString = rootRow.getRowScript();

        // 生成arrayTable对话框中的各属性行
        String parentId = GUIUtil.genRowId(motype.getXPath(), "_0");
        // Attribute rows are generated as for GUIType.NEW with both value sources null, then
        // locked by the loop below; mo is only used for the ancestor rows.
        List<TreeTableRow> attributesRow = GuiTool.genAttributesRow(parentId, "_0",
                motype, null, null, columnProvider, GUIType.NEW);
        // 预览页面的生成是不允许修改属性值的
        for (TreeTableRow treeTableRow : attributesRow)
        {
            treeTableRow.setCellEnabled(false);
        }
        tableRows.addAll(attributesRow);

        // Scripts are taken here, before any child rows exist, and child scripts are appended
        // afterwards, so the list keeps the same order as tableRows.
        List<String> tableRowsString = new ArrayList<String>(tableRows.size());

        for (TreeTableRow attributeRow : tableRows)
        {
            String tableRowString = attributeRow.getRowScript();
            tableRowsString.add(tableRowString);
        }

        // 生成子节点的类型的行信息
        List<MOType> childMOTypes = motype.getDirectChildrenMOType();
        if (!CommonUtil.isEmpty(childMOTypes))
        {
            // Mapping is off here: isMapping is false, both xpaths are empty and the source list
            // is null, so no child type is excluded by xpath.
            List<TreeTableRow> childMOTypesRows = genChildMOTypesRows(parentId, "_0",
                    childMOTypes, motyesData, false, "", "", null);
            tableRows.addAll(childMOTypesRows);

            for (TreeTableRow attributeRow : childMOTypesRows)
            {
                String tableRowString = attributeRow.getRowScript();
                tableRowsString.add(tableRowString);
            }
        }

        // 生成属性的配置相关信息
        attributesData.addAll(GuiTool.genAttributesData(tableRows, motype));

        // The attribute config data above was derived from every row collected so far, ancestors
        // and children included.
        GUIModel guiModel = new GUIModelImpl();
        rowsWidgetsData.setParentRowIds(parentRowIds);
        rowsWidgetsData.setParentRowInfos(parentRowInfos);
        rowsWidgetsData.setParentNodeId(parentRowId);
        rowsWidgetsData.setParentRowObj(parentRowString);

        rowsWidgetsData.setRootRowObj(rootRowString);
        rowsWidgetsData.setTableRows(tableRowsString);

        rowsWidgetsData.setAttributes(attributesData);
        rowsWidgetsData.setNodes(motyesData);

        WidgetsData widgetsData = new WidgetsData();
        configData.setRowsData(rowsWidgetsData);
        widgetsData.setConfigData(configData);
        guiModel.setWidgetsData(widgetsData);
        return guiModel;
    }

    /**
     * 获取子类对象类型的数据行信息
     * 
     * @param parentId
     *            父行ID
     * @param suffix
     *            父行ID的后缀
     * @param childMOTypes
     *            子MOType信息的列表
     * @param childMOTyesData
     *            子MOType的居数据信息
     * @return 子类对象类型的数据行信息
     */
    private List<TreeTableRow> genChildMOTypesRows(String parentId, String suffix,
            List<MOType> childMOTypes, List<TreeTableNodeData> childMOTyesData,
            boolean isMapping, String mapFieldXpath, String mapFieldTargetXpath,
            List<String> sourceXpathList)
    {
        List<TreeTableRow> childMOTypesRows = new ArrayList<TreeTableRow>(
                childMOTypes.size());
        for (MOType childMOType : childMOTypes)
        {
            // A child type qualifies when it has conf entries, is not read-only and, if a source
            // list is given, its xpath is not in that list; with sourceXpathList null, only the
            // first two tests apply.
            if (0 != childMOType.getConfList().size() && !Util.isMOReadOnly(childMOType)
                    && (sourceXpathList == null || !sourceXpathList
                            .contains(childMOType.getXPath())))
            {
                TreeTableRow childMOTypeRow = GuiTool.genMOTypeRow(parentId, suffix,
                        childMOType, "childList", false);
                childMOTypesRows.add(childMOTypeRow);
                String rowObj = childMOTypeRow.getRowScript();

                // The node data gets the same row script and the mapping arguments unchanged, so a
                // skipped type adds neither a row nor node data.
                TreeTableNodeData childMOTypeData = getMOTypeData(childMOType, suffix,
                        rowObj, isMapping, mapFieldXpath, mapFieldTargetXpath);
                childMOTyesData.add(childMOTypeData);
            }
        }
        return childMOTypesRows;
    }

    /**
     * 生成树形结构的父信息<br>
     * 父节点行由操作列、属性列（图标和名称）和值列组成<br>
     * 
     * @param parentMOType
     *            父节点的活动对象模板
     * @param type
     *            界面类型，NEW时值列可编辑
     * @return 父节点所在的行
     */
    private TreeTableRow genParentRow(MOType parentMOType, GUIType type)
    {
        // Suffix _0 gives the same id that genPreviewGUIModel stores as parentRowId.
        String rowId = GUIUtil.genRowId(parentMOType.getXPath(), "_0");
        // 按照0-2列顺序生成行，这个顺序很重要
        TreeTableRow parentRow = new TreeTableRowImpl(null, rowId,
                parentMOType.getXPath());
        parentRow.setType(TableRowType.PARENT);
        // The label item is built from the parent type's schema file name and i18n key, not from
        // literal text.
        String cellDirectory = GuiTool.getSchemaFileName(parentMOType);
        String cellValue = GuiTool.getI18nKey(parentMOType);

        TreeTableCell parentCellOperation = new TextCellImpl("operation");
        ImageTextCell parentCellProperty = new ImageTextCellImpl("property");
        ImageTextItem parentImage = new ImageItemImpl(Constants.IMAGE_FILE);
        // The property cell shows the image, then a non-breaking space entity, then the label, in
        // the order they are added below.
        ImageTextItem parentTextBlank = new TextItemImpl("&nbsp;");
        ImageTextItem parentText = new TextItemImpl(cellDirectory, cellValue);

        parentCellProperty.add(parentImage);
        parentCellProperty.add(parentTextBlank);
        parentCellProperty.add(parentText);

        TreeTableCell parentCellValue = null;
        // Only NEW gets a suggest-button cell wired to doParentClick and doKeyRefFilter; PREVIEW
        // and every other type get a text-button cell with only doParentClick, created with false.
        if (GUIType.NEW == type) // NEW界面能够编辑
        {
            parentCellValue = new SuggestButtonCellImpl("value",
                    "doParentClick",
                    "doKeyRefFilter");
        }
        else
        {
            parentCellValue = new TextButtonCellImpl("value", false,
                    "doParentClick");
        }

        parentRow.add(parentCellOperation);
        parentRow.add(parentCellProperty);
        parentRow.add(parentCellValue);
        return parentRow;
    }

    /**
     * 获取活动对象类型相关的数据
     * 
     * @param suffix
     *            该活动对象类型所在位置的后缀
     * @param rowObj
     *            该活动对象类型的数据信息
     * @return 活动对象类型相关的数据
     */
    private TreeTableNodeData getMOTypeData(MOType motype, String suffix, String rowObj,
            boolean isMapping, String mapFieldXpath, String mapFieldTargetXpath)
    {
        // Node data copies the type's xpath and occurrence bounds unchanged, under the same kind
        // of xpath-plus-suffix id as the rows.
        String rowId = GUIUtil.genRowId(motype.getXPath(), suffix);
        String xpath = motype.getXPath();
        int minOccurs = motype.getMinOccurs();
        int maxOccurs = motype.getMaxOccurs();

        return new TreeTableNodeData(rowId, xpath, minOccurs, maxOccurs, rowObj,
                isMapping, mapFieldXpath, mapFieldTargetXpath);
    }

}
