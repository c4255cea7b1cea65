/*
 * Fills the value cells of attribute rows for a side-by-side comparison, with one value column per
 * MO. In each attribute row, the cells whose id contains "value" are matched to the MOs in order,
 * and each value is also appended to the row's cell values. A null MO turns its cell into a
 * disabled, empty, gray cell instead of taking a value.
 */
package com.huawei.vmf.qat.autogui.guiservice.impl;

import com.huawei.vmf.qat.autogui.datadictionary.TreeTableCell;
import com.huawei.vmf.qat.autogui.datadictionary.impl.TextCellImpl;
import com.huawei.vmf.qat.autogui.guimodelfactory.impl.GuiTool;
import com.huawei.vmf.qat.autogui.guimodelfactory.impl.TableRowType;
import com.huawei.vmf.qat.autogui.guiservice.TreeTableRow;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.util.List;

/**
 * generate compare configuration widget data
 * 
 */
public class CompareConfigTreeTableConfigGuiService extends AbstractTreeTableConfigGuiService {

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
        for (TreeTableRow tableRow : tableRows) {
            if (!TableRowType.isAttributeRow(tableRow.getType())) {
                continue;
            }
            rowCells = tableRow.getTreeTableCellList();
            tmpAttributeXpath = tableRow.getXpath();
            // moIndex restarts at zero for each row, so each row maps its first value cell to the
            // first MO.
            moIndex = 0;
            TextCellImpl rowCell = null;
            // For example, cells [name, value1, value2, value3] with mos [m0, null] give value1
            // from m0 and value2 replaced by a disabled empty cell, while value3 is left untouched
            // because moIndex has reached moSize.
            for (int i = 0; i < rowCells.size() && moIndex < moSize; i++) {
                if (rowCells.get(i).getCellId().contains("value")) {
                    tmpMo = mos.get(moIndex++);
                    if (null == tmpMo) {
                        rowCell = new TextCellImpl(rowCells.get(i).getCellId());
                        rowCell.setValue("");
                        rowCell.setFontColor("gray");
                        rowCell.setBackgroundColor("#FFFFFF");
                        rowCell.setEnabled(false);
                        tableRow.getTreeTableCellList().set(i, rowCell);
                        // An empty string is still appended so the row's cell values stay in step
                        // with the MO order.
                        tableRow.appendCellValues("");
                    } else {
                        tmpAttributeValue = getAttributeValue(tmpMo, tmpAttributeXpath);
                        rowCells.get(i).setValue(tmpAttributeValue);
                        tableRow.appendCellValues(tmpAttributeValue);
                    }
                }
            }
        }
    }

    // replace '"' with '@quo@'
    // transform IP address to upper case
    private String getAttributeValue(LightMO mo, String attributeXpath) {
        String attributeValue = mo.getAttributeValue(attributeXpath);
        // A null or empty value is returned unchanged, before any quote replacement or
        // upper-casing.
        if (CommonUtil.isEmpty(attributeValue)) {
            return attributeValue;
        }
        attributeValue = attributeValue.replaceAll("[\"]", "@quo@");
        return GuiTool.isIPAddress(mo.getMOType().getAttrType(attributeXpath)) ? CommonUtil
                .toUpperCase(attributeValue) : attributeValue;
    }
}
