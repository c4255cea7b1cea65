package com.huawei.vmf.adapter.devm.translator.schema.cx600.v800r005c00;

import com.huawei.vmf.adapter.devm.translator.schema.common.AbstractOpticalChannelInfoTranslator;

/**
 * <通道信息属性翻译器>
 */
public class OpticalChannelInfoTranslator extends AbstractOpticalChannelInfoTranslator
{

}
