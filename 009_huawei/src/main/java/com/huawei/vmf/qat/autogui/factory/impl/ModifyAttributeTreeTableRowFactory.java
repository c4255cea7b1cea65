package com.huawei.vmf.qat.autogui.factory.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;

public class ModifyAttributeTreeTableRowFactory extends
        AbstractModifyAttributeTreeTableRowFactory {

    /**
     * <p>Title: getTooltip</p>
     * @param attribute
     * @return the tooltip of a non-key attribute
     * @see com.huawei.vmf.qat.autogui.factory.impl.AbstractModifyAttributeTreeTableRowFactory#getTooltip(com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType)
     */
    @Override
    public String getTooltip(final AttributeType attribute) {
        // The false flag asks for the tooltip form used for a non-key attribute.
        return tooltipProvider.genTooltip(attribute, false);
    }
}
