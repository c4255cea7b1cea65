/*
 * Laser translation for this device, an empty subclass of the common base.
 */
package com.huawei.vmf.adapter.devm.translator.schema.vsig9800.v100r003c00;

import com.huawei.vmf.adapter.devm.translator.schema.common.AbstractLaserTranslator;

public class LaserTranslator extends AbstractLaserTranslator {
}
