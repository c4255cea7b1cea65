package com.huawei.vmf.adapter.devm.translator.schema.cx6600.v800r010c00;

import com.huawei.vmf.adapter.devm.translator.schema.common.AbstractOpticalInfoTranslator;

/**
 * OpticalInfoTranslator。
 */
public class OpticalInfoTranslator extends AbstractOpticalInfoTranslator {
}
