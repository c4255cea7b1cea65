package com.huawei.vmf.adapter.devm.translator.schema.vne1000.v100r001c00;

import com.huawei.vmf.adapter.devm.translator.schema.common.AbstractChassisTranslator;

/**
 * Chassis转换器
 */
public class ChassisTranslator extends AbstractChassisTranslator
{
}
