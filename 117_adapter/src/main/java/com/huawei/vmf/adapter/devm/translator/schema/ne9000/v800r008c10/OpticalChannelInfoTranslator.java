package com.huawei.vmf.adapter.devm.translator.schema.ne9000.v800r008c10;

import com.huawei.vmf.adapter.devm.translator.schema.common.AbstractOpticalChannelInfoTranslator;

/**
 * 光通道Translator
 *
  */
public class OpticalChannelInfoTranslator extends AbstractOpticalChannelInfoTranslator {
}
