package com.huawei.vmf.adapter.devm.translator.schema.ptn7900.v100r006c00;

import com.huawei.vmf.adapter.devm.translator.schema.common.AbstractSaveEnergyTranslator;

/**
 * Uses the shared energy saving translation unchanged for this device version.
 */
public class SaveEnergyInfoTranslator extends AbstractSaveEnergyTranslator
{
}
