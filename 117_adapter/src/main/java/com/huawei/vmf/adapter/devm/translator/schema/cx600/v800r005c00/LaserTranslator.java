package com.huawei.vmf.adapter.devm.translator.schema.cx600.v800r005c00;

import com.huawei.vmf.adapter.devm.translator.schema.common.AbstractLaserTranslator;

/**
 * <激光器信息属性翻译器>
 */
public class LaserTranslator extends AbstractLaserTranslator
{

}
