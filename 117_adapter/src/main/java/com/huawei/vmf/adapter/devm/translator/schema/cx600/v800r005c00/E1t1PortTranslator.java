package com.huawei.vmf.adapter.devm.translator.schema.cx600.v800r005c00;

import com.huawei.vmf.adapter.devm.translator.schema.common.AbstractE1t1PortTranslator;

/**
 * <E1T1端口属性翻译器>
 */
public class E1t1PortTranslator extends AbstractE1t1PortTranslator
{

}
