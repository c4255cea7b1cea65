package com.huawei.vmf.adapter.devm.translator.schema.vne1000.v100r001c00;

import com.huawei.vmf.adapter.devm.translator.schema.common.AbstractChannelSetTranslator;

/**
 * ChannelSet翻译器
 */
public class ChannelSetTranslator extends AbstractChannelSetTranslator
{
}
