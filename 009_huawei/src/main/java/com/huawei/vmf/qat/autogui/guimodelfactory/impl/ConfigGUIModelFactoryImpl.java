package com.huawei.vmf.qat.autogui.guimodelfactory.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.qat.autogui.datadictionary.TreeTableRow;
import com.huawei.vmf.qat.autogui.guimodelfactory.ConfigGUIModelFactory;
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
import java.util.Map;

/**
 * Builds the table model for one MO type's configuration page: a root row, its attribute rows and,
 * except for filter pages, a row per configurable child MO type.
 */
public class ConfigGUIModelFactoryImpl implements ConfigGUIModelFactory {
    @Override
    public TableRowsWidgetsData genarateConfigGUIModel(MOType motype, Map<MOType, List<List<String>>> mapMotypes,
            LightMO mo, ColumnProvider columnProvider, Map<String, String> displayMap, GUIType type) {
        // A null MO type yields a null model rather than an empty one, so callers must check the
        // result.
        if (null == motype) {
            return null;
        }
        TableRowsWidgetsData rowsWidgetsData = new TableRowsWidgetsData();
        List<TreeTableRow> tableRows = new ArrayList<TreeTableRow>();
        // Root row id.
        String rootRowId = GUIUtil.genRowId(motype.getXPath(), "_0");
        rowsWidgetsData.setRootRowId(rootRowId);
        // Attributes
        List<TreeTableLeafData> attributesData = new ArrayList<TreeTableLeafData>();
        // Nodes
        List<TreeTableNodeData> motyesData = new ArrayList<>();
        // The root row uses the fixed suffix "_0" and an empty parent id, so it is always the top
        // of the tree.
        TreeTableRow rootRow = GuiTool.genMOTypeRow("", "_0", motype, "", false);
        tableRows.add(rootRow);
        String rootRowString = rootRow.getRowScript();
        // Same id as the root row id; attribute and child rows hang under it.
        String parentId = GUIUtil.genRowId(motype.getXPath(), "_0");
        // Create the rows of the attributes which the current motype has.
        List<TreeTableRow> attributesRow = GuiTool.genAttributesRow(parentId, "_0", motype,
                 "", "", columnProvider, type);

        tableRows.addAll(attributesRow);
        // The scripts are taken before dealTableRows fills values, so these strings hold the rows
        // as first generated, not the modify, clone or batch-modify values.
        List<String> tableRowsString = new ArrayList<>(tableRows.size());
        for (TreeTableRow attributeRow : tableRows) {
            String tableRowString = attributeRow.getRowScript();
            tableRowsString.add(tableRowString);
        }

        // Only the root and attribute rows are filled from the MO; child type rows are added
        // afterwards and keep no MO values.
        dealTableRows(type, motype, mo, tableRows);
        List<MOType> childMOTypes = motype.getDirectChildrenMOType();
        // Filter pages never list child MO types, so their nodes list stays empty.
        if (!CommonUtil.isEmpty(childMOTypes) && GUIType.FILTER != type) {
            List<TreeTableRow> childMOTypesRows = genChildMOTypesRows(parentId, "_0", childMOTypes, motyesData,
                    false, "", "");
            tableRows.addAll(childMOTypesRows);
            for (TreeTableRow attributeRow : childMOTypesRows) {
                String tableRowString = attributeRow.getRowScript();
                tableRowsString.add(tableRowString);
            }
        }
        // Create the attributes data(TreeTableLeafData) which the current motype
        // has.
        attributesData.addAll(GuiTool.genAttributesData(tableRows, motype));
        // Mark the model as having advanced attributes if any attribute is not normal.
        for (TreeTableLeafData treeTableLeafData : attributesData) {
            // One non-normal attribute is enough to flag the whole model as advanced.
            if (!treeTableLeafData.getNormalFlag()) {
                rowsWidgetsData.setHasAdvanced(true);
                break;
            }
        }
        // Combo items are attached after the leaf data is built, since they are set on those
        // objects.
        Util.setComboItem2Attributes(attributesData, motype);

        rowsWidgetsData.setTableRowList(tableRows);
        rowsWidgetsData.setRootRowObj(rootRowString);
        rowsWidgetsData.setTableRows(tableRowsString);
        rowsWidgetsData.setAttributes(attributesData);
        rowsWidgetsData.setNodes(motyesData);
        return rowsWidgetsData;
    }

    /**
     * Batch Modify. clear value of TableRow object.
     *
     * @param treeTableRows
     */
    private void batchModifyTableRows(List<TreeTableRow> treeTableRows) {
        // Rows whose cell value is "filter" are left entirely untouched, including their enabled
        // state.
        for (TreeTableRow tableRow : treeTableRows) {
            if(!"filter".equals(tableRow.getCellValue())) {
                String tem = tableRow.getCellType();
                // The cell type is read without a null check, so every other row must carry a cell
                // type. A "BATCHMODIFY" cell keeps its value; all others are blanked.
                if(!tem.equals("BATCHMODIFY")) {
                    tableRow.setCellValue("");
                }
                TableRowType type = tableRow.getType();
                // Set the key attribute's value is read only.
                if (TableRowType.PARENT == type || TableRowType.PROPERTY_KEY == type) {
                    tableRow.setCellEnabled(false);
                }
            }
        }
    }

    /**
     * Clone Data. set value of TableRow object from the given MO.
     *
     * @param motype
     * @param mo
     * @param treeTableRows
     */
    private void cloneTableRows(MOType motype, LightMO mo, List<TreeTableRow> treeTableRows) {
        // Get the current motype's parent MO.
        LightMO parentMO = mo.getParent();
        // Non-parent rows take values through the attribute type, so key attributes get their
        // default rather than the source MO's key, giving the clone a fresh identity.
        for (TreeTableRow tableRow : treeTableRows) {
            String tableRowXPath = tableRow.getXpath();
            TableRowType type = tableRow.getType();
            if (TableRowType.PARENT != type) {
                String value = getCloneAttributeValue(motype.getAttrType(tableRowXPath), mo);
                if (value != null) {
                    // Double quotes become "@quo@" so the value can sit inside the quoted row
                    // script; for example a"b becomes a@quo@b.
                    value = value.replaceAll("[\"]", "@quo@");
                }
                tableRow.setCellValue(value);
            } else {
                // Get the parent key' xpath from current motype.
                String parentKeyXpath = getParentKeyAttrXpath(motype);
                // The parent row shows the parent MO's key value; mo must have a parent here,
                // since it is dereferenced without a check.
                String value = parentMO.getAttributeValue(parentKeyXpath);
                if (value != null) {
                    value = value.replaceAll("[\"]", "@quo@");
                }
                tableRow.setCellValue(value);
                // Set the key attribute's value is read only.
                tableRow.setCellEnabled(false);
            }
        }
    }

    /**
     * Fill the table rows according to the GUI type.
     *
     * @param type
     * @param motype
     * @param mo
     * @param tableRows
     */
    private void dealTableRows(GUIType type, MOType motype, LightMO mo, List<TreeTableRow> tableRows) {
        // Other GUI types, such as NEW or FILTER, leave the rows as generated.
        if (GUIType.MODIFY == type) {
            // Set value and key attribute value.
            modifyTableRows(motype, mo, tableRows);
        } else if (GUIType.CLONE == type) {
            cloneTableRows(motype, mo, tableRows);
        } else if (GUIType.BATCHMODIFY == type) {
            // Clear the value of tableRows.
            batchModifyTableRows(tableRows);
        }
    }

    /**
     * Create the rows of the configurable, writable child MOTypes.
     * @param parentId
     * @param suffix
     * @param childMOTypes
     * @param childMOTyesData
     * @param isMapping
     * @param mapFieldXpath
     * @param mapFieldTargetXpath
     * @return List<TreeTableRow> object
     */
    private List<TreeTableRow> genChildMOTypesRows(String parentId, String suffix, List<MOType> childMOTypes,
            List<TreeTableNodeData> childMOTyesData, boolean isMapping, String mapFieldXpath,
            String mapFieldTargetXpath) {
        List<TreeTableRow> childMOTypesRows = new ArrayList<TreeTableRow>(childMOTypes.size());
        for (MOType childMOType : childMOTypes) {
            // Child types with no configurable attributes, or read only, get no row and no node
            // data.
            if (0 != childMOType.getConfList().size() && !Util.isMOReadOnly(childMOType)) {
                // Create the table for childList used in modify page.
                TreeTableRow childMOTypeRow = GuiTool.genMOTypeRow(parentId, suffix,
                        childMOType, "childList", false);
                childMOTypesRows.add(childMOTypeRow);
                // Create the data of the chlid MOType object and store it.
                String rowObj = childMOTypeRow.getRowScript();
                TreeTableNodeData childMOTypeData = getMOTypeData(childMOType, suffix, rowObj, isMapping,
                        mapFieldXpath, mapFieldTargetXpath);
                // Node data is appended to the caller's list as a side output, in the same order
                // as the returned rows.
                childMOTyesData.add(childMOTypeData);
            }
        }
        return childMOTypesRows;
    }

    private String getCloneAttributeValue(AttributeType attributeType, LightMO mo) {
        // Rows whose xpath has no attribute type on this MO type get an empty value.
        if (null == attributeType) {
            return "";
        } else {
            // Key attributes fall back to an empty string when no default exists, never null.
            if (attributeType.isKey()) {
                String defaultValue = attributeType.getDefaultValue();
                if (null != defaultValue)
                    return defaultValue;
                else
                    return "";
            } else {
                return mo.getAttributeValue(attributeType);
            }
        }
    }

    /**
     * This method provide TreeTableNodeData of the given MOType.
     * @param motype
     * @param suffix
     * @param rowObj
     * @param isMapping
     * @param mapFieldXpath
     * @param mapFieldTargetXpath
     * @return TreeTableNodeData
     */
    private TreeTableNodeData getMOTypeData(MOType motype, String suffix, String rowObj, boolean isMapping,
            String mapFieldXpath, String mapFieldTargetXpath) {
        String rowId = GUIUtil.genRowId(motype.getXPath(), suffix);
        String xpath = motype.getXPath();
        int minOccurs = motype.getMinOccurs();
        int maxOccurs = motype.getMaxOccurs();
        TreeTableNodeData typeData = new TreeTableNodeData(rowId, xpath, minOccurs, maxOccurs, rowObj,
                isMapping, mapFieldXpath, mapFieldTargetXpath);
        return typeData;
    }

    /**
     * Get the parent key' xpath from current motype.
     *
     * Input parameter:
     * * @param moType MOType
     * Format of output parameter:
     * String
     */
    private String getParentKeyAttrXpath(MOType moType) {
        // Uses the first key attribute of the parent type; an empty string is returned when the
        // parent has none.
        List<AttributeType> attributes = moType.getParent().getConfList();
        for (AttributeType attribute : attributes) {
            if (attribute.isKey()) {
                return attribute.getXPath();
            }
        }
        return "";
    }

    /**
     * Modify Data. set value of TableRow object.
     *
     * @param motype
     * @param mo
     * @param treeTableRows
     */
    private void modifyTableRows(MOType motype, LightMO mo, List<TreeTableRow> treeTableRows) {
        // Get the current motype's parent MO.
        LightMO parentMO = mo.getParent();
        for (TreeTableRow tableRow : treeTableRows) {
            String xpath = tableRow.getXpath();
            TableRowType type = tableRow.getType();
            // The parent row shows the parent MO's key and is read only, like in cloning.
            if (TableRowType.PARENT == type) {
                // Get the parent key' xpath from current motype.
                String parentKeyXpath = getParentKeyAttrXpath(motype);
                String value = parentMO.getAttributeValue(parentKeyXpath);
                if (value != null) {
                    value = value.replaceAll("[\"]", "@quo@");
                }
                tableRow.setCellValue(value);
                // Set the key attribute's value is read only.
                tableRow.setCellEnabled(false);
            } else {
                String value = mo.getAttributeValue(xpath);
                if (value != null) {
                    value = value.replaceAll("[\"]", "@quo@");
                }
                // Both branches set the same value; only key rows are also disabled so the
                // identity cannot be edited.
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

}
