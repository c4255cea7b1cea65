/*
 * Builds tree-table widget data that shows several LightMO instances of one MOType side by side,
 * with one value column per instance. genMultiColumnPlusSignGUIModel turns the list size into
 * column IDs value0 to valueN-1 and gets the root row and attribute rows from GuiTool with those
 * columns. It then writes each instance's attribute values into its own column through
 * modifyTableRowsMulti. Child MOType rows are built in genChildMOTypesRowsMulti, which also fills
 * the caller's node-data list. The single-object multi-column method only returns a model holding
 * a new, empty WidgetsData.
 */
package com.huawei.vmf.qat.autogui.guimodelfactory.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.qat.autogui.datadictionary.TreeTableRow;
import com.huawei.vmf.qat.autogui.guimodelfactory.OfflineGUIModelFactoryAdapter;
import com.huawei.vmf.qat.autogui.service.ColumnProvider;
import com.huawei.vmf.qat.autogui.service.GUIModel;
import com.huawei.vmf.qat.autogui.service.GUIType;
import com.huawei.vmf.qat.autogui.service.impl.GUIModelImpl;
import com.huawei.vmf.qat.autogui.util.GUIUtil;
import com.huawei.vmf.qat.autogui.util.Util;
import com.huawei.vmf.qat.autogui.widgetsdata.TableRowsWidgetsData;
import com.huawei.vmf.qat.autogui.widgetsdata.TreeTableLeafData;
import com.huawei.vmf.qat.autogui.widgetsdata.TreeTableNodeData;
import com.huawei.vmf.qat.autogui.widgetsdata.WidgetsData;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.util.ArrayList;
import java.util.List;

/** 
 * 多列数据的GUIModel生成
 */
public class OfflineColumnFactoryImpl extends OfflineGUIModelFactoryAdapter
{
    /**
     * 多列数据的GUIModel生成
     */
    @Override
    public GUIModel genarateTreeTableGUIModelMulti(MOType motype, LightMO mo,
            ColumnProvider columnProvider, GUIType type, String[] columnID)
    {
        // No rows or config data are built here, so every call returns a model whose WidgetsData
        // is newly constructed and empty, whatever the arguments.
        GUIModel guiModel = new GUIModelImpl();
        WidgetsData widgetsData = new WidgetsData();
        guiModel.setWidgetsData(widgetsData);
        return guiModel;
    }

    /**
     * 多列数据生成plus号相关的GUIModel对象
     * 
     * @param mo
     *            相关联的多个活动对象信息，在查询数据的时候用到
     * 
     */
    @Override
    public TableRowsWidgetsData genMultiColumnPlusSignGUIModel(String parentRowID,
            String suffix, MOType motype, List<LightMO> mo, ColumnProvider columnProvider,
            GUIType type)
    {
        // The list size fixes the column count: an empty list gives a zero-length columnID array,
        // and a null list fails here with a NullPointerException.
        int moNum = mo.size();
        String[] columnID = new String[moNum];
        // 根据活动对象的个数，生成相应个数的value列ID，如value0，value1
        for (int i = 0; i < moNum; i++)
        {
            // These names must match the ones modifyTableRowsMulti writes to ("value" + i); three
            // objects give value0, value1 and value2.
            columnID[i] = "value" + i;
        }

        TableRowsWidgetsData rowsWidgetsData = new TableRowsWidgetsData();
        List<TreeTableRow> tableRows = new ArrayList<TreeTableRow>();
        List<TreeTableLeafData> attributesData = new ArrayList<TreeTableLeafData>();
        List<TreeTableNodeData> motyesData = new ArrayList<TreeTableNodeData>();

        String rootRowId = GUIUtil.genRowId(motype.getXPath(), suffix);
        TreeTableRow rootRow = null;

        // MODIFY and CLONE share the "modifyclone" row kind; every other GUIType, null included,
        // falls through to "child".
        if (type == GUIType.MODIFY || type == GUIType.CLONE)
        {
            rootRow = GuiTool.genMOTypeRowMulti(parentRowID, suffix, motype,
                    "modifyclone", columnID);
        }
        else
        {
            rootRow = GuiTool.genMOTypeRowMulti(parentRowID, suffix, motype,
                    "child", columnID);
        }
        // The root row itself is never added to tableRows; only its id and, further down, its row
        // script are handed over.
        rowsWidgetsData.setRootRowId(rootRowId);

        // 生成arrayTable对话框中的各属性行
        String parentId = GUIUtil.genRowId(motype.getXPath(), suffix);
        List<TreeTableRow> attributesRow = GuiTool.genAttributesRowMulti(parentId, suffix,
                motype, columnProvider, type, columnID);
        // Values are filled after the attribute rows are in tableRows and before any child-type
        // rows are appended, so modifyTableRowsMulti only updates attribute rows.
        tableRows.addAll(attributesRow);
        // 将对象表格中各属性的值刷新到Grid对象中
        this.modifyTableRowsMulti(mo, tableRows);

        // 生成子节点的类型的行信息
        List<MOType> childMOTypes = motype.getDirectChildrenMOType();
        // Child-type rows go after the attribute rows, and each accepted child type also adds one
        // TreeTableNodeData to motyesData.
        if (!CommonUtil.isEmpty(childMOTypes))
        {
            List<TreeTableRow> childMOTypesRows = genChildMOTypesRowsMulti(
                    parentId, suffix, childMOTypes, motyesData, columnID);
            tableRows.addAll(childMOTypesRows);
        }

        // 生成属性的配置相关信息
        attributesData.addAll(GuiTool.genAttributesData(tableRows, motype));

        // genAttributesData above sees the attribute and child rows but not the root row, whose
        // script is stored on its own here.
        String rootRowString = rootRow.getRowScript();
        rowsWidgetsData.setRootRowObj(rootRowString);

        rowsWidgetsData.setAttributes(attributesData);
        rowsWidgetsData.setNodes(motyesData);

        return rowsWidgetsData;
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
     * @param columnID
     *            列ID
     * @return 子类对象类型的数据行信息
     */
    private List<TreeTableRow> genChildMOTypesRowsMulti(String parentId,
            String suffix, List<MOType> childMOTypes,
            List<TreeTableNodeData> childMOTyesData, String[] columnID)
    {
        List<TreeTableRow> childMOTypesRows = new ArrayList<TreeTableRow>(
                childMOTypes.size());
        for (MOType childMOType : childMOTypes)
        {
            // A child type is used only when it has at least one conf entry and Util.isMOReadOnly
            // reports false; a skipped type gets neither a row nor node data, so both outputs stay
            // in step.
            if (0 != childMOType.getConfList().size() && !Util.isMOReadOnly(childMOType))
            {
                TreeTableRow childMOTypeRow = GuiTool.genMOTypeRowMulti(parentId, suffix,
                        childMOType, "childList", columnID);
                childMOTypesRows.add(childMOTypeRow);
                String rowObj = childMOTypeRow.getRowScript();

                // The node data embeds the script of the row just built, under a row id made from
                // the child's xpath and the parent's suffix.
                TreeTableNodeData childMOTypeData = getMOTypeData(childMOType, suffix,
                        rowObj);
                childMOTyesData.add(childMOTypeData);
            }
        }
        return childMOTypesRows;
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
    private TreeTableNodeData getMOTypeData(MOType motype, String suffix, String rowObj)
    {
        String rowId = GUIUtil.genRowId(motype.getXPath(), suffix);
        String xpath = motype.getXPath();
        int minOccurs = motype.getMinOccurs();
        int maxOccurs = motype.getMaxOccurs();

        return new TreeTableNodeData(rowId, xpath, minOccurs, maxOccurs, rowObj,
                // 以下参数是mapping中的属性信息，column Provider中无需指定。
                false, null, null);
    }

    /**
     * 刷新Grid中的属性相关的行
     * 
     * @param mos
     *            表格对象
     * @param treeTableRows
     *            与该活动对象相关的(arrayTable)对象相关的属性行信息
     */
    private void modifyTableRowsMulti(List<LightMO> mos,
            List<TreeTableRow> treeTableRows)
    {
        // Rows are changed in place, and column value i always holds the data of mos.get(i).
        for (TreeTableRow tableRow : treeTableRows)
        {
            String xpath = tableRow.getXpath();
            TableRowType type = tableRow.getType();
            // 根据活动对象的个数，生成value列，并将各个对象的值设定到value列中
            for (int i = 0; i < mos.size(); i++)
            {
                LightMO curMO = mos.get(i);
                // A null entry is skipped, which leaves its column unset and appends nothing. For
                // [a, null, c], columns value0 and value2 are filled and the appended list has two
                // entries.
                if (null != curMO)
                {
                    String value = curMO.getAttributeValue(xpath);
                    if (value != null)
                    {
                        // Each double quote becomes the literal token @quo@ before it is stored,
                        // so a"b is stored as a@quo@b; a null value passes through unchanged.
                        value = value.replaceAll("[\"]", "@quo@");
                    }

                    // type是KeyProperty则对应的value列的Cell不能编辑
                    if (TableRowType.PROPERTY_KEY == type)
                    {
                        // Key-property rows get the value like any other row, but this column's
                        // cell is then disabled, so no object's key value can be edited.
                        tableRow.setCellValue(value, "value" + i);
                        tableRow.appendCellValues(value);
                        tableRow.setCellEnabled(false, "value" + i);
                    }
                    else
                    {
                        tableRow.setCellValue(value, "value" + i);
                        tableRow.appendCellValues(value);
                    }
                }
            }
        }
    }
}
