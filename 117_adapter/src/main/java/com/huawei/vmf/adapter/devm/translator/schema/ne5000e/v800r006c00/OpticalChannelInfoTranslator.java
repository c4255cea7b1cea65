package com.huawei.vmf.adapter.devm.translator.schema.ne5000e.v800r006c00;

import com.huawei.vmf.adapter.devm.translator.schema.common.AbstractOpticalChannelInfoTranslator;

/**
 * 光通道Translator
 *
  */
public class OpticalChannelInfoTranslator extends AbstractOpticalChannelInfoTranslator {
}
