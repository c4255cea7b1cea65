/*
 * For batch add, key attributes get a text-with-button cell. Every other attribute gets a suggest
 * cell that has both a click handler and a filter handler.
 */
package com.huawei.vmf.qat.autogui.factory.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.qat.autogui.datadictionary.TreeTableCell;
import com.huawei.vmf.qat.autogui.datadictionary.impl.SuggestButtonCellImpl;
import com.huawei.vmf.qat.autogui.datadictionary.impl.TextButtonCellImpl;

/**
 * 批量添加的属性行构造工厂
 */
public class BatchAddCustomAttributeTreeTableRowFactory extends
        AttributeTreeTableRowFactoryImpl
{
    /**
     * 批量添加需要返回btn按钮
     * @param attribute 属性
     * @param valueColumnId 属性值列ID
     * @param value 值
     * @return 属性值单元格
     */
    @Override
    protected TreeTableCell getOneKeyValueCell(AttributeType attribute, String valueColumnId, String value)
    {
        TreeTableCell attributeCellValue;
        if (attribute.isKey())
        {
            // The choice flag is passed through, and the click handler name "doKeyRefClick" is
            // shared with the suggest cell below.
            attributeCellValue = new TextButtonCellImpl(valueColumnId,
                    attribute.isChoice(), "doKeyRefClick", value);
            //非列表引用需要使之全部可编辑
            attributeCellValue.setEnabled(true);
        }
        else
        {
            // Non-key values get a suggest cell with the same click handler plus "doKeyRefFilter".
            attributeCellValue = new SuggestButtonCellImpl(valueColumnId, value,
                    "doKeyRefClick", "doKeyRefFilter");
        }
        return attributeCellValue;
    }
}
