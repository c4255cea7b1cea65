package com.huawei.vmf.adapter.devm.translator.schema.ne20e.v800r006c00;

import com.huawei.vmf.adapter.devm.translator.schema.common.AbstractOpticalInfoTranslator;

/**
 * @ClassName: OpticalInfoTranslator
 */
public class OpticalInfoTranslator extends AbstractOpticalInfoTranslator {

}
