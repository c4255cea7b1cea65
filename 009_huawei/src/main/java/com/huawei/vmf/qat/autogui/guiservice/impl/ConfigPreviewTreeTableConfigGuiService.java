/*
 * Fills the value cells of attribute rows for a configuration preview and prunes rows that have
 * nothing to show. In each row, value cells are matched to the MOs in order, and the row is
 * removed from tableRows as soon as any MO that is not null has a null or empty value for the
 * row's xpath. After that pass, any attribute group row whose group has no attribute row left is
 * removed as well, so the list passed in is changed in place.
 */
package com.huawei.vmf.qat.autogui.guiservice.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeTypeGroup;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.qat.autogui.datadictionary.TreeTableCell;
import com.huawei.vmf.qat.autogui.guimodelfactory.impl.TableRowType;
import com.huawei.vmf.qat.autogui.guiservice.TreeTableRow;
import com.huawei.vmf.qat.autogui.util.GUIUtil;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.util.Iterator;
import java.util.List;

/**
 * generate configuration preview widget data
 * 
 */
public class ConfigPreviewTreeTableConfigGuiService extends AbstractTreeTableConfigGuiService {

    @Override
    protected void setAttributeRowsValue(List<LightMO> mos, List<TreeTableRow> tableRows) {
        if (CommonUtil.isEmpty(mos)) {
            return;
        }
        String tmpAttributeXpath = null;
        int moIndex = 0;
        List<TreeTableCell> rowCells = null;
        int moSize = mos.size();
        LightMO tmpMo = null;
        String tmpAttributeValue = null;
        // An explicit iterator is used so that rows can be removed during the walk without a
        // ConcurrentModificationException.
        for (Iterator<TreeTableRow> treeTableRow = tableRows.iterator(); treeTableRow.hasNext();) {
            TreeTableRow tableRow = treeTableRow.next();
            if (!TableRowType.isAttributeRow(tableRow.getType())) {
                continue;
            }
            rowCells = tableRow.getTreeTableCellList();
            tmpAttributeXpath = tableRow.getXpath();
            moIndex = 0;
            for (TreeTableCell rowCell : rowCells) {
                if (moIndex >= moSize) {
                    break;
                }
                if (!verifyRowCell(rowCell)) {
                    continue;
                }
                // A null MO still uses up its value column but leaves the cell as it was, unlike
                // the compare view, which blanks the cell.
                tmpMo = mos.get(moIndex++);
                if (null == tmpMo) {
                    continue;
                }
                tmpAttributeValue = GUIUtil.getAttributeValue(tmpAttributeXpath, tmpMo);
                // For example, with mos [m0, m1] where m1 has no value for the row's xpath, m0's
                // value is set first and then the whole row is dropped anyway.
                if (isNullAttributeValue(tmpAttributeValue)) {
                    // the row is gone, so it must not be removed again
                    treeTableRow.remove();
                    break;
                }
                rowCell.setValue(tmpAttributeValue);
                tableRow.appendCellValues(tmpAttributeValue);
            }
        }
        // This runs after the attribute rows have been pruned, so a group node that has lost all
        // of its attribute rows is removed too. The motype is taken from the first mo that is not
        // null.
        for (LightMO mo : mos) {
            if (null != mo) {
                clearNullAttributeGroupNode(tableRows, mo.getMOType());
                break;
            }
        }
    }

    private void clearNullAttributeGroupNode(List<TreeTableRow> tableRows, MOType motype) {
        for (Iterator<TreeTableRow> treeTableRow = tableRows.iterator(); treeTableRow.hasNext();) {
            TreeTableRow tableRow = treeTableRow.next();
            if (TableRowType.isAttributeGroupNodeRow(tableRow.getType())) {
                // A group xpath with no matching group yields null, which hasGroupAttribute treats
                // as having no attributes, so that group row is removed too.
                AttributeTypeGroup attributeTypeGroup = motype.getAttributeTypeGroup(tableRow.getXpath());
                if (!hasGroupAttribute(attributeTypeGroup, tableRows)) {
                    treeTableRow.remove();
                }
            }
        }
    }

    private boolean hasGroupAttribute(AttributeTypeGroup attributeTypeGroup, List<TreeTableRow> tableRows) {
        if (attributeTypeGroup == null || tableRows == null) {
            return false;
        }
        // True when any attribute of the group still has a row with the same xpath in tableRows,
        // which by now reflects the earlier removals.
        List<AttributeType> attributeList = attributeTypeGroup.getAllAttributeTypeList();
        for (AttributeType attr : attributeList) {
            for (TreeTableRow treeTableRow : tableRows) {
                if (attr.getXPath().equals(treeTableRow.getXpath())) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean isNullAttributeValue(String attributeValue) {
        boolean isNullAttributeValue = false;
        // Null and the empty string both count as a missing value.
        if (attributeValue == null || attributeValue.equals("")) {
            isNullAttributeValue = true;
        }
        return isNullAttributeValue;
    }

    private boolean verifyRowCell(TreeTableCell rowCell) {
        boolean isLegalRowCell = true;
        // A cell counts as a value cell when its id contains "value" anywhere, and null or
        // non-value cells are skipped without using up an MO.
        if (null == rowCell || !rowCell.getCellId().contains("value")) {
            isLegalRowCell = false;
        }
        return isLegalRowCell;
    }
}
