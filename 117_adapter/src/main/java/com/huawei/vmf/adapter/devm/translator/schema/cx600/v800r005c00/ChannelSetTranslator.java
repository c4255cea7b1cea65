package com.huawei.vmf.adapter.devm.translator.schema.cx600.v800r005c00;

import com.huawei.vmf.adapter.devm.translator.schema.common.AbstractChannelSetTranslator;

/**
 * <通道倒换模式属性翻译器>
 */
public class ChannelSetTranslator extends AbstractChannelSetTranslator
{

}
