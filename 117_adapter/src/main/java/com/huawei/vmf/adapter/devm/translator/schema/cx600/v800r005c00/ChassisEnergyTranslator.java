/*
 * Uses the inherited chassis-energy translation with no changes in this package.
 */
package com.huawei.vmf.adapter.devm.translator.schema.cx600.v800r005c00;

import com.huawei.vmf.adapter.devm.translator.schema.common.AbstractChassisEnergyTranslator;

public class ChassisEnergyTranslator extends AbstractChassisEnergyTranslator
{
    
}
