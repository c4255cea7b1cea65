/*
 * Tunes three hooks of the base attribute row factory for modify screens. It makes key stars red,
 * keeps key attributes read-only, and marks only non-null non-key attributes with a star.
 */
package com.huawei.vmf.qat.autogui.factory.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.AccessLevel;
import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.qat.autogui.datadictionary.ImageTextItem;
import com.huawei.vmf.qat.autogui.datadictionary.impl.TextItemImpl;
import com.huawei.vmf.qat.autogui.guiservice.TreeTableRow;

/**
 * 抽象的修改属性组件GUI构造
 */
public abstract class AbstractModifyAttributeTreeTableRowFactory extends
        AttributeTreeTableRowFactoryImpl
{
    /**
     * 获取关键属性的主显颜色
     * 
     * @param attribute 属性
     * @return String主显颜色
     */
    @Override
    protected String getStarFrontColor(AttributeType attribute)
    {
        // Any non-key attribute falls back to the base color.
        return attribute.isKey() ? "red" : super
                .getStarFrontColor(attribute);
    }

    @Override
    protected boolean isAttributeValueCellEnable(AttributeType attribute)
    {
        // A cell is editable only for a non-key attribute whose access level is at least
        // WRITE_ONLY's numeric level; keys stay read-only whatever their access level.
        return !attribute.isKey()
                && attribute.getAccessLevel().getAccessLevel() >= AccessLevel.WRITE_ONLY
                        .getAccessLevel();
    }

    @Override
    protected ImageTextItem getKeyTextItem(AttributeType attribute,
            TreeTableRow attributeRow)
    {
        ImageTextItem keyTextItem;
        // Key attributes get no star here even though their star color is red; that red is used by
        // subclasses that star key rows.
        if (attribute.isKey())
        {
            keyTextItem = new TextItemImpl("");
        }
        else if (!attribute.isAllowNull())
        {
            // For a non-key attribute this color always comes from the base class.
            keyTextItem = new TextItemImpl("<font color="
                    + this.getStarFrontColor(attribute)
                    + ">*</font>");
        }
        else
        {
            keyTextItem = new TextItemImpl("");
        }
        return keyTextItem;
    }
}
