package com.huawei.vmf.adapter.devm.translator.schema.cx600.v800r005c00;

import com.huawei.vmf.adapter.devm.translator.schema.common.AbstractCCUTransPackTranslator;

/**
 * <CCU透传报文信息属性翻译器>
 */
public class CCUTransPackTranslator extends AbstractCCUTransPackTranslator
{

}
