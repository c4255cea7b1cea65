package com.huawei.vmf.adapter.devm.translator.schema.ne5000e.v800r006c00;

import com.huawei.vmf.adapter.devm.translator.schema.common.AbstractOpticalInfoTranslator;

/**
 * 光信息Translator
 *
  */
public class OpticalInfoTranslator extends AbstractOpticalInfoTranslator {
}
