package com.huawei.vmf.qat.autogui.factory.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.ComplexType;
import com.huawei.vmf.qat.autogui.datadictionary.ImageTextCell;

/**
 * Rows from this factory carry no operation cell.
 */
public class MOTypeTreeTableRowWithoutOperationFactory extends MOTypeTreeTableRowFactoryImpl {

    /**
     * <p>Title: generateOperation</p>
     * @param type
     * @return null, the row has no operation cell
     * @see com.huawei.vmf.qat.autogui.factory.impl.MOTypeTreeTableRowFactoryImpl#generateOperation(com.huawei.vmf.common.schemaprocessor.infomodel.ComplexType)
     */
    @Override
    protected ImageTextCell generateOperation(final ComplexType type) {
        // The null is passed straight to motypeRow.add, so the row receives a null where the
        // operation cell would be.
        return null;
    }

}
