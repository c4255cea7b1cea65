package com.huawei.vmf.adapter.devm.translator.schema.cx600.v800r005c00;

import com.huawei.vmf.adapter.devm.translator.schema.common.AbstractSetLaserTurnTranslator;

/**
 * <激光器开关属性翻译器>
 */
public class SetLaserTurnTranslator extends AbstractSetLaserTurnTranslator
{

}
