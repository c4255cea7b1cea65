/*
 * Read-only device preview: no operation cell is built, every row is disabled, and no value cell
 * is editable.
 */
package com.huawei.vmf.qat.autogui.factory.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.qat.autogui.datadictionary.TreeTableCell;
import com.huawei.vmf.qat.autogui.guiservice.TreeTableRow;

/**
 * 设备预览的属性行构造工厂
 */
public class ConfigPreviewAttributeTreeTableRowFactory extends
        AbstractModifyAttributeTreeTableRowFactory
{

    /**
     * 生成操作cell
     * @param attribute 属性
     * @param editable 是否可编辑
     * @return null,预览不需要提供修改操作
     */
    @Override
    protected TreeTableCell genOperationCell(AttributeType attribute,
            boolean editable)
    {
        // A null operation cell is returned for every attribute, whatever the editable flag.
        return null;
    }

    /**
     *禁用该属性行
     */
    @Override
    protected void enableAttributeRow(TreeTableRow attributeRow)
    {
        attributeRow.setCellEnabled(false);
    }

    /**
     * 属性值cell不可编辑
     * @param attribute 属性
     * @return false,不可编辑
     */
    @Override
    protected boolean isAttributeValueCellEnable(AttributeType attribute)
    {
        return false;
    }
}
