/*
 * Batch modify never shows a required-field star and hides bitmap attributes. Other behavior comes
 * from the modify base class, so key attributes stay read-only.
 */
package com.huawei.vmf.qat.autogui.factory.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.qat.autogui.datadictionary.ImageTextItem;
import com.huawei.vmf.qat.autogui.datadictionary.impl.TextItemImpl;
import com.huawei.vmf.qat.autogui.guiservice.TreeTableRow;

/**
 * 批量修改的属性行构造工厂
 */
public class BatchModifyAttributeTreeTableRowFactory extends
        AbstractModifyAttributeTreeTableRowFactory
{

    @Override
    protected ImageTextItem getKeyTextItem(AttributeType attribute,
            TreeTableRow attributeRow)
    {
        return new TextItemImpl("");
    }

    /**
     * 是否显示Bitmap属性
     * 批量修改不需要显示该属性
     * @return 是否显示Bitmap属性
     */
    @Override
    protected boolean isDisplayBitMapAttribute()
    {
        return false;
    }

}
