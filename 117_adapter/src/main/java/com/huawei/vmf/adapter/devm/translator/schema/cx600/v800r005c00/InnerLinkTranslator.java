package com.huawei.vmf.adapter.devm.translator.schema.cx600.v800r005c00;

import com.huawei.vmf.adapter.devm.translator.schema.common.AbstractInnerLinkTranslator;

/**
 * <内部链接属性翻译器>
 */
public class InnerLinkTranslator extends AbstractInnerLinkTranslator
{

}
