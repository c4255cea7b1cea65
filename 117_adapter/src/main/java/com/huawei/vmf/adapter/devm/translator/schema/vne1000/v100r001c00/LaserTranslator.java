/*
 * Uses AbstractLaserTranslator unchanged for this device model, adding no members.
 */
package com.huawei.vmf.adapter.devm.translator.schema.vne1000.v100r001c00;

import com.huawei.vmf.adapter.devm.translator.schema.common.AbstractLaserTranslator;

public class LaserTranslator extends AbstractLaserTranslator
{
}
