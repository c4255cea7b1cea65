/*
 * Assigns the row type that drives the template star rule: key rows, then non-null attributes as
 * mandatory, then plain properties.
 */
package com.huawei.vmf.qat.autogui.factory.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.qat.autogui.guimodelfactory.impl.TableRowType;

/**
 * 部署的属性行工厂组件
 */
public class DeployAttributeTreeTableRowFactory extends
        AbstractTempletAttributeTreeTableRowFactory
{

    @Override
    protected TableRowType getAttributeRowType(AttributeType attribute)
    {
        //部署和编辑生成属性GUI时，若属性为关键字或非NULL，则显示必填标识（*)
        if (attribute.isKey())
        {
            // Checked first, so a key that also disallows null is typed as PROPERTY_KEY, not
            // MANDATORY.
            return TableRowType.PROPERTY_KEY;
        }
        else if (attribute.isAllowNull() == false)
        {
            return TableRowType.PROPERTY_MANDATORY;
        }
        else
        {
            return TableRowType.PROPERTY;
        }
    }
}
