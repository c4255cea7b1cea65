package com.huawei.vmf.adapter.devm.translator.schema.ce12800.v100r001c00;

import com.huawei.vmf.adapter.devm.translator.schema.common.AbstractChassisTranslator;

/**
 * ChassisTranslator
 * 
 * 
 */
public class ChassisTranslator extends AbstractChassisTranslator {

}
