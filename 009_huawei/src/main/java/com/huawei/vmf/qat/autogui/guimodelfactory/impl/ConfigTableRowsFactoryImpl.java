/*
 * Builds tree-table row models for one MOType and, recursively, its child MOTypes, optionally
 * filled with the attribute values of a LightMO. Each public entry point goes through
 * genConfigRows, which makes a root row, then attribute rows, then fills the rows from the MO
 * according to the GUIType, then adds one row per configurable child MOType. The expand variants
 * walk the type tree depth-first and return a flat list with each parent's data placed before its
 * descendants'. A row's id comes from its type's XPath plus an index suffix that grows by one
 * segment per nesting level.
 */
package com.huawei.vmf.qat.autogui.guimodelfactory.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.qat.autogui.datadictionary.TreeTableRow;
import com.huawei.vmf.qat.autogui.guimodelfactory.ConfigTableRowsFactory;
import com.huawei.vmf.qat.autogui.service.ColumnProvider;
import com.huawei.vmf.qat.autogui.service.GUIType;
import com.huawei.vmf.qat.autogui.util.GUIUtil;
import com.huawei.vmf.qat.autogui.util.Util;
import com.huawei.vmf.qat.autogui.widgetsdata.TableRowsWidgetsData;
import com.huawei.vmf.qat.autogui.widgetsdata.TreeTableLeafData;
import com.huawei.vmf.qat.autogui.widgetsdata.TreeTableNodeData;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.util.ArrayList;
import java.util.List;

public class ConfigTableRowsFactoryImpl implements ConfigTableRowsFactory {
    @Override
    public TableRowsWidgetsData generateConfigRows(String parentRowID, String suffix, MOType motype,
            LightMO mo, ColumnProvider columnProvider, GUIType type,
            String mapFieldXpath, String mapFieldTargetXpath) {
        // Editable variant: attribute rows keep the enabled state GuiTool gave them.
        return genConfigRows(parentRowID, suffix, motype, mo, columnProvider, type,
                true, mapFieldXpath, mapFieldTargetXpath);
    }

    /**
     * Builds empty NEW-mode rows for every descendant type, with no MO and no read-only or
     * empty-config filtering.
     */
    @Override
    public List<TableRowsWidgetsData> generateExpandConfigRows(String parentRowID, String suffix, MOType motype,
            ColumnProvider columnProvider) {
        // childListData
        List<TableRowsWidgetsData> widgetsDatas = new ArrayList<>();
        // Create the widgets data of the current MOType.
        TableRowsWidgetsData widgetsData = generateConfigRows(parentRowID, suffix, motype, null, columnProvider,
                GUIType.NEW, null, null);
        widgetsDatas.add(widgetsData);
        // Deal with the current motype's child MOType.
        List<MOType> childMOTypes = motype.getDirectChildrenMOType();
        for (MOType childMOType : childMOTypes) {
            // The child's parent row id pairs the child's XPath with this level's suffix, while
            // the child's own rows use the extended suffix.
            String childParentRowID = GUIUtil.genRowId(childMOType.getXPath(), suffix);
            // With no MO instances, each child type gets exactly one branch, so a suffix of "_0"
            // becomes "_0_0".
            String childSuffix = suffix + "_0";
            List<TableRowsWidgetsData> childWidgetsDatas = generateExpandConfigRows(childParentRowID, childSuffix,
                    childMOType, columnProvider);
            widgetsDatas.addAll(childWidgetsDatas);
        }
        return widgetsDatas;
    }

    /**
     * Same walk, but one branch per existing child MO instance, filled according to type.
     */
    @Override
    public List<TableRowsWidgetsData> generateExpandConfigRows(String parentRowID, String suffix, MOType motype,
            LightMO mo, ColumnProvider columnProvider, GUIType type) {
        // childListData
        List<TableRowsWidgetsData> widgetsDatas = new ArrayList<>();
        // Create the widgets data of the current MOType.
        TableRowsWidgetsData widgetsData = generateConfigRows(parentRowID, suffix, motype, mo, columnProvider, type,
                null, null);
        widgetsDatas.add(widgetsData);
        // Deal with the current motype's child MOType.
        List<MOType> childMOTypes = motype.getDirectChildrenMOType();
        for (MOType childMOType : childMOTypes) {
            // Read-only children and children with no configurable attributes are skipped,
            // matching genChildMOTypesRows.
            if (0 != childMOType.getConfList().size() && !Util.isMOReadOnly(childMOType)) {
                // mo is dereferenced here, so a non-null MO is needed whenever a qualifying child
                // type exists.
                List<LightMO> childMOList = mo.getChildren(childMOType);
                String childParentRowID = GUIUtil.genRowId(childMOType.getXPath(), suffix);
                // A child type with no instances adds nothing; with three instances under suffix
                // "_0", the branches get "_0_0", "_0_1" and "_0_2".
                for (int i = 0; i < childMOList.size(); i++) {
                    String childSuffix = suffix + "_" + i;
                    List<TableRowsWidgetsData> childWidgetsDatas = generateExpandConfigRows(childParentRowID,
                            childSuffix, childMOType, childMOList.get(i), columnProvider, type);
                    widgetsDatas.addAll(childWidgetsDatas);
                }
            }
        }
        return widgetsDatas;
    }

    @Override
    public TableRowsWidgetsData genPreviewConfigRows(String parentRowID, String suffix, MOType motype,
            LightMO mo, ColumnProvider columnProvider, GUIType type,
            String mapFieldXpath, String mapFieldTargetXpath) {
        // Preview variant: isEnable false makes every attribute row read-only.
        return genConfigRows(parentRowID, suffix, motype, mo, columnProvider, type,
                false, mapFieldXpath, mapFieldTargetXpath);
    }

    /**
     * Clone Data. set value of TableRow object from the given MO.
     *
     * @param motype
     * @param mo
     * @param treeTableRows
     */
    private void cloneTableRows(MOType motype, LightMO mo, List<TreeTableRow> treeTableRows) {
        // A null MO leaves the generated defaults in place.
        if (null == mo)
            return;
        // Every row, including the root row, takes the MO's value at its XPath; no row is made
        // read-only here.
        for (TreeTableRow tableRow : treeTableRows) {
            String tableRowXPath = tableRow.getXpath();
            String value = mo.getAttributeValue(tableRowXPath);
            if (value != null) {
                // Double quotes are swapped for the "@quo@" marker, so "a"b" becomes
                // @quo@a@quo@b@quo@.
                value = value.replaceAll("[\"]", "@quo@");
            }
            // A null value from the MO is stored as null, not as an empty string.
            tableRow.setCellValue(value);

        }
    }

    private List<TreeTableRow> genChildMOTypesRows(String parentId, String suffix, List<MOType> childMOTypes,
            List<TreeTableNodeData> childMOTyesData, boolean isMapping, String mapFieldXpath,
            String mapFieldTargetXpath) {
        // The returned rows and the entries added to childMOTyesData stay in the same order, one
        // pair per qualifying child.
        List<TreeTableRow> childMOTypesRows = new ArrayList<TreeTableRow>(childMOTypes.size());
        for (MOType childMOType : childMOTypes) {
            if (0 != childMOType.getConfList().size() && !Util.isMOReadOnly(childMOType)) {
                // Create the table for childList used in modify page.
                TreeTableRow childMOTypeRow = GuiTool.genMOTypeRow(parentId, suffix,
                        childMOType, "childList", false);
                childMOTypesRows.add(childMOTypeRow);
                // Create the data of the chlid MOType object and store it.
                String rowObj = childMOTypeRow.getRowScript();
                // Node data shares the row's script and records the child's occurrence bounds.
                TreeTableNodeData childMOTypeData = getMOTypeData(childMOType, suffix, rowObj, isMapping,
                        mapFieldXpath, mapFieldTargetXpath);
                childMOTyesData.add(childMOTypeData);
            }
        }
        return childMOTypesRows;
    }

    private TableRowsWidgetsData genConfigRows(String parentRowID, String suffix, MOType motype,
            LightMO mo, ColumnProvider columnProvider, GUIType type,
            boolean isEnable, String mapFieldXpath, String mapFieldTargetXpath) {
        TableRowsWidgetsData rowsWidgetsData = new TableRowsWidgetsData();
        List<TreeTableRow> tableRows = new ArrayList<TreeTableRow>();
        // Attributes
        List<TreeTableLeafData> attributesData = new ArrayList<TreeTableLeafData>();
        // Nodes
        List<TreeTableNodeData> motyesData = new ArrayList<>();
        // This id equals parentId below; both come from the same XPath and suffix.
        String rootRowId = GUIUtil.genRowId(motype.getXPath(), suffix);
        TreeTableRow rootRow = null;
        // Modify, clone and map-modify use a "modifyclone" root row; every other type, including
        // the offline variants, uses a "child" root row.
        if (GUIType.MODIFY == type || GUIType.CLONE == type || GUIType.MAP_MODIFY == type)
            rootRow = GuiTool.genMOTypeRow(parentRowID, suffix,
                    motype, "modifyclone", false);
        else
            rootRow = GuiTool.genMOTypeRow(parentRowID, suffix,
                    motype, "child", false);
        tableRows.add(rootRow);
        rowsWidgetsData.setRootRowId(rootRowId);
        String parentId = GUIUtil.genRowId(motype.getXPath(), suffix);
        // Create the rows of the attributes which the current motype has.
        List<TreeTableRow> attributesRow = GuiTool.genAttributesRow(parentId, suffix,
                motype, mapFieldXpath, mapFieldTargetXpath, columnProvider, type);
        // Only attribute rows are disabled; the root row keeps its state.
        if (!isEnable) {
            for (TreeTableRow treeTableRow : attributesRow) {
                treeTableRow.setCellEnabled(isEnable);
            }
        }
        tableRows.addAll(attributesRow);

        // Values are filled before the child-type rows are appended, so child-type rows never
        // receive MO values.
        setTableRows(motype, mo, tableRows, type);

        List<MOType> childMOTypes = motype.getDirectChildrenMOType();
        // Unlike the other factory, child rows are added for FILTER mode too.
        if (!CommonUtil.isEmpty(childMOTypes)) {
            List<TreeTableRow> childMOTypesRows = genChildMOTypesRows(parentId, suffix, childMOTypes, motyesData,
                    false, mapFieldXpath, mapFieldTargetXpath);
            tableRows.addAll(childMOTypesRows);
        }
        // Create the attributes data(TreeTableLeafData) which the current motype
        // has.
        attributesData.addAll(GuiTool.genAttributesData(tableRows, motype));
        // genAttributesData runs after all rows are in place, so it sees root, attribute and
        // child-type rows.
        String rootRowString = rootRow.getRowScript();
        rowsWidgetsData.setTableRowList(tableRows);
        rowsWidgetsData.setRootRowObj(rootRowString);
        rowsWidgetsData.setAttributes(attributesData);
        rowsWidgetsData.setNodes(motyesData);
        return rowsWidgetsData;
    }

    private void setTableRows(MOType motype, LightMO mo, List<TreeTableRow> tableRows, GUIType type) {
        // NEW and any other unlisted type leave the rows unfilled.
        if (GUIType.MODIFY == type || GUIType.OFFLINE_MODIFY == type || GUIType.MAP_MODIFY == type) {
            // Set value and key attribute value.
            modifyTableRows(motype, mo, tableRows);
        } else if (GUIType.CLONE == type || GUIType.OFFLINE_CLONE == type) {
            cloneTableRows(motype, mo, tableRows);
        }
    }

    /**
     * Packs the row id, XPath, occurrence bounds, row script and mapping fields into one node
     * entry.
     */
    private TreeTableNodeData getMOTypeData(MOType motype, String suffix, String rowObj,
            boolean isMapping, String mapFieldXpath, String mapFieldTargetXpath) {
        String rowId = GUIUtil.genRowId(motype.getXPath(), suffix);
        String xpath = motype.getXPath();
        int minOccurs = motype.getMinOccurs();
        int maxOccurs = motype.getMaxOccurs();
        TreeTableNodeData typeData = new TreeTableNodeData(rowId, xpath, minOccurs, maxOccurs, rowObj,
                isMapping, mapFieldXpath, mapFieldTargetXpath);
        return typeData;
    }

    /**
     * Modify Data. set value of TableRow object.
     *
     * @param motype
     * @param mo
     * @param treeTableRows
     */
    private void modifyTableRows(MOType motype, LightMO mo, List<TreeTableRow> treeTableRows) {
        if (null == mo)
            return;
        for (TreeTableRow tableRow : treeTableRows) {
            String xpath = tableRow.getXpath();
            // The row type decides only whether the cell is locked; every row takes its value from
            // the MO by XPath.
            TableRowType type = tableRow.getType();
            String value = mo.getAttributeValue(xpath);
            if (value != null) {
                value = value.replaceAll("[\"]", "@quo@");
            }
            // Key rows are locked so the MO's identity cannot be edited; other rows keep their
            // current enabled state, so preview rows stay disabled.
            if (TableRowType.PROPERTY_KEY == type) {
                // PROPERTY_KEY
                tableRow.setCellValue(value);
                // Set the key attribute's value is read only.
                tableRow.setCellEnabled(false);
            } else {
                // NORMAL_TYPE
                tableRow.setCellValue(value);
            }
        }
    }
}
