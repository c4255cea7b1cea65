/*
 * Chassis translation for this device package; all logic comes from the common chassis base.
 */
package com.huawei.vmf.adapter.devm.translator.schema.vsig9800.v100r003c00;

import com.huawei.vmf.adapter.devm.translator.schema.common.AbstractChassisTranslator;

public class ChassisTranslator extends AbstractChassisTranslator {
}
