/*
 * Template collection screens build tooltips with a false flag. They star rows by their row type
 * rather than by attribute flags. They allow editing of any attribute above CANNOT_INPUT, keys
 * included.
 */
package com.huawei.vmf.qat.autogui.factory.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.AccessLevel;
import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.qat.autogui.datadictionary.ImageTextItem;
import com.huawei.vmf.qat.autogui.datadictionary.impl.TextItemImpl;
import com.huawei.vmf.qat.autogui.guimodelfactory.impl.TableRowType;
import com.huawei.vmf.qat.autogui.guiservice.TreeTableRow;

/**
 * 抽象的模板信息采集组件GUI构造
 */
public abstract class AbstractTempletAttributeTreeTableRowFactory extends
        AbstractModifyAttributeTreeTableRowFactory
{

    @Override
    public String getTooltip(AttributeType attribute)
    {
        // tooltipProvider is inherited from the base factory.
        return tooltipProvider.genTooltip(attribute, false);
    }

    @Override
    protected ImageTextItem getKeyTextItem(AttributeType attribute,
            TreeTableRow attributeRow)
    {
        ImageTextItem keyTextItem = null;
        TableRowType rowType = attributeRow.getType();
        // Uses the type already set on the row, so row typing (see getAttributeRowType in
        // subclasses) must run first. Key rows get red stars through the inherited
        // getStarFrontColor.
        if (TableRowType.PROPERTY_KEY == rowType
                || TableRowType.PROPERTY_MANDATORY == rowType)
        {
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

    /**
     * 是否是可编辑
     * 
     * @param attribute 属性性
     * @return 是否是可编辑
     */
    @Override
    protected boolean isAttributeValueCellEnable(AttributeType attribute)
    {
        // Strictly greater than CANNOT_INPUT, and with no key check, unlike the parent, so key
        // attributes can be edited here.
        return attribute.getAccessLevel().getAccessLevel() > AccessLevel.CANNOT_INPUT
                .getAccessLevel();
    }
}
