package com.huawei.vmf.adapter.devm.translator.schema.cx600.v800r006c00;

import com.huawei.vmf.adapter.devm.translator.schema.common.AbstractOpticalInfoTranslator;

/**
 * OpticalInfoTranslator
 *
 */
public class OpticalInfoTranslator extends AbstractOpticalInfoTranslator
{

}
