package com.huawei.vmf.adapter.devm.translator.schema.ne9000.v800r008c10;

import com.huawei.vmf.adapter.devm.translator.schema.common.AbstractOpticalInfoTranslator;

/**
 * 光信息Translator
 *
  */
public class OpticalInfoTranslator extends AbstractOpticalInfoTranslator {
}
