package com.huawei.vmf.qat.autogui.factory.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.Type;
import com.huawei.vmf.qat.autogui.datadictionary.ImageTextItem;
import com.huawei.vmf.qat.autogui.datadictionary.impl.TextItemImpl;
import com.huawei.vmf.qat.autogui.guimodelfactory.impl.GuiTool;
import com.huawei.vmf.qat.autogui.guiservice.TreeTableRow;

public class MethodFilterAttributeTreeTableRowFactory extends
        AttributeTreeTableRowFactoryImpl {

    /**
     * <p>Title: getKeyTextItem</p>
     * <p>Description: always returns an empty text item. </p>
     * @param attribute
     * @param attributeRow
     * @return an empty text item
     * @see com.huawei.vmf.qat.autogui.factory.impl.AttributeTreeTableRowFactoryImpl#getKeyTextItem
     * (com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType, com.huawei.vmf.qat.autogui.
     * guiservice.TreeTableRow)
     */
    @Override
    protected ImageTextItem getKeyTextItem(final AttributeType attribute, final TreeTableRow attributeRow) {
        // Filter rows never show a key marker, whatever the attribute is.
        return new TextItemImpl("");
    }

    /**
     * <p>Title: getSchemaFileName</p>
     * @param type
     * @return the method schema file name
     * @see com.huawei.vmf.qat.autogui.factory.impl.AttributeTreeTableRowFactoryImpl#getSchemaFileName(com.huawei.vmf.common.schemaprocessor.infomodel.Type)
     */
    @Override
    protected String getSchemaFileName(final Type type) {
        // The method schema name is used here as well, matching the method configuration factory.
        return GuiTool.getMethodSchemaFileName(type);
    }
}
