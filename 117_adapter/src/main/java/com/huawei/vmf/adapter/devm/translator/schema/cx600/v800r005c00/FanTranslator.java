package com.huawei.vmf.adapter.devm.translator.schema.cx600.v800r005c00;

import com.huawei.vmf.adapter.devm.translator.schema.common.physical.AbstractFanTranslator;

/**
 * <风扇属性翻译器>
 */
public class FanTranslator extends AbstractFanTranslator
{

}
