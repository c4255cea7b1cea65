/*
 * Batch modify preview adds a custom-input icon to the operation cell for simple writable values.
 * It also disables key rows. canCustomInput, the editable flag and the inherited enable check must
 * all pass before the icon is built; in every other case the base operation cell is used.
 */
package com.huawei.vmf.qat.autogui.factory.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.qat.autogui.datadictionary.ImageTextCell;
import com.huawei.vmf.qat.autogui.datadictionary.ImageTextItem;
import com.huawei.vmf.qat.autogui.datadictionary.TreeTableCell;
import com.huawei.vmf.qat.autogui.datadictionary.impl.ImageItemImpl;
import com.huawei.vmf.qat.autogui.datadictionary.impl.ImageTextCellImpl;
import com.huawei.vmf.qat.autogui.datadictionary.impl.TextItemImpl;
import com.huawei.vmf.qat.autogui.guimodelfactory.impl.Constants;
import com.huawei.vmf.qat.autogui.guimodelfactory.impl.TableRowType;
import com.huawei.vmf.qat.autogui.guiservice.TreeTableRow;

/**
 * 批量预览修改的属性行构造工厂组件
 */
public class BatchModifyPreviewAttributeTreeTableRowFactory extends
        AbstractModifyAttributeTreeTableRowFactory
{
    /**
     * 生成操作Cell
     * @param attribute 属性
     * @param editable 是否可编辑
     * @return 返回操作Cell
     */
    @Override
    protected TreeTableCell genOperationCell(AttributeType attribute,
            boolean editable)
    {
        // For example, a non-key text attribute with WRITE_ONLY access or higher and editable=true
        // gets the icon. A choice, boolean or password attribute falls through to super.
        if (canCustomInput(attribute) && editable
                && isAttributeValueCellEnable(attribute))
        {
            // 操作元素构造
            ImageTextCell attributeOperCell = new ImageTextCellImpl("operation",
                    "operation");

            // The third argument is a literal i18n expression string passed unchanged to the item,
            // not resolved here.
            ImageTextItem motypeImage = new ImageItemImpl("customInput",
                    Constants.IMAGE_CUSTOM_INPUT, "jse.getI18nValue(\"qat:public\",\"dialog_userdefinedstick_d\")");
            attributeOperCell.add(motypeImage);

            // Two text items of non-breaking spaces pad the icon inside the cell.
            attributeOperCell.add(new TextItemImpl("&nbsp;&nbsp;&nbsp;&nbsp;"));
            attributeOperCell.add(new TextItemImpl("&nbsp;"));

            return attributeOperCell;
        }
        return super.genOperationCell(attribute, editable);
    }

    /**
     *批量预览修改时主键不可修改
     */
    @Override
    protected void enableAttributeRow(TreeTableRow attributeRow)
    {
        // Only key rows are changed, and super is never called, so the base enabling logic does
        // not run for any row here.
        if (TableRowType.PROPERTY_KEY == attributeRow.getType())
        {
            attributeRow.setCellEnabled(false);
        }
    }

    /**
     * 是否可自定义输入
     * @param attribute 属性
     * @return 是否可自定义输入
     */
    private boolean canCustomInput(AttributeType attribute)
    {
        // Excludes keys, choices, booleans, times, dates, date-times and passwords.
        return !attribute.isKey() && !attribute.isChoice()
                && !attribute.isBoolean() && !attribute.isTime()
                && !attribute.isDate() && !attribute.isDateTime()
                && !attribute.isPassword();
    }
}
