package com.huawei.vmf.adapter.devm.translator.schema.ce12800.v100r001c00;

import com.huawei.vmf.adapter.devm.translator.schema.cecommon.AbstractCEDevmFeatureSchemaTranslator;

/**
 * devmFeature的translator
 */
public class DevmFeatureSchemaTranslator extends AbstractCEDevmFeatureSchemaTranslator {

}
