/*
 * Set laser turn translation for this device, with no overrides of the common base.
 */
package com.huawei.vmf.adapter.devm.translator.schema.vsig9800.v100r003c00;

import com.huawei.vmf.adapter.devm.translator.schema.common.AbstractSetLaserTurnTranslator;

public class SetLaserTurnTranslator extends AbstractSetLaserTurnTranslator {
}
