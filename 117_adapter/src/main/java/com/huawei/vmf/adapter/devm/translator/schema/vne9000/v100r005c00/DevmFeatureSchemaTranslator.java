/*
 * Binds the shared feature schema translator to the VnfBoard model class.
 */
package com.huawei.vmf.adapter.devm.translator.schema.vne9000.v100r005c00;

import com.huawei.vmf.adapter.devm.translator.schema.common.AbstractDevmFeatureSchemaTranslator;
import com.huawei.vmf.adapter.fservice.inventory.model.VnfBoard;

public class DevmFeatureSchemaTranslator extends AbstractDevmFeatureSchemaTranslator {

    public DevmFeatureSchemaTranslator() {
        // The model class passed here is the only setting this subclass supplies.
        super(VnfBoard.class);
    }

}
