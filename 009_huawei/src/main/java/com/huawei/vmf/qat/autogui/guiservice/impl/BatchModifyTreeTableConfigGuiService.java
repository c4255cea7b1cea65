/*
 * Makes batch-modify tree tables use the inherited getAttrTreeTableRowFactory result whether
 * isCreate is true or false.
 */
package com.huawei.vmf.qat.autogui.guiservice.impl;

import com.huawei.vmf.qat.autogui.factory.AttributeTreeTableRowFactory;

/**
 * generate batch modify GUI widget data
 * 
 */
public class BatchModifyTreeTableConfigGuiService extends AbstractTreeTableConfigGuiService {

    @Override
    protected AttributeTreeTableRowFactory getAttributeTreeTableRowFactory(boolean isCreate) {
        return getAttrTreeTableRowFactory();
    }

}
