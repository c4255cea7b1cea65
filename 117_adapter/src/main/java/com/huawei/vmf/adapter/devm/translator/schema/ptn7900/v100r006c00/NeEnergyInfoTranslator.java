/*
 * Reuses the shared NE energy translation unchanged for this device.
 */
package com.huawei.vmf.adapter.devm.translator.schema.ptn7900.v100r006c00;

import com.huawei.vmf.adapter.devm.translator.schema.common.physical.AbstractNeEnergyTranslator;

public class NeEnergyInfoTranslator extends AbstractNeEnergyTranslator
{
    
}
