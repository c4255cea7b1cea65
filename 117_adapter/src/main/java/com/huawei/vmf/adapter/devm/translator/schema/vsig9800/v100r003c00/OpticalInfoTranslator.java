/*
 * Optical info translation for this device, all of it inherited from the shared base.
 */
package com.huawei.vmf.adapter.devm.translator.schema.vsig9800.v100r003c00;

import com.huawei.vmf.adapter.devm.translator.schema.common.AbstractOpticalInfoTranslator;

public class OpticalInfoTranslator extends AbstractOpticalInfoTranslator {
}
