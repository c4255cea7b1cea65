/*
 * Concrete devm feature schema translator that adds nothing, inheriting everything from
 * AbstractCEDevmFeatureSchemaTranslator.
 */
package com.huawei.vmf.adapter.devm.translator.schema.ce8800.v100r006c00;

import com.huawei.vmf.adapter.devm.translator.schema.cecommon.AbstractCEDevmFeatureSchemaTranslator;

public class DevmFeatureSchemaTranslator extends AbstractCEDevmFeatureSchemaTranslator {

}
