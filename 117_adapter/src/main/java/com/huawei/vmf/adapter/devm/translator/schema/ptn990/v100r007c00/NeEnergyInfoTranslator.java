/*
 * Binds the inherited network element energy translation unchanged into this package.
 */
package com.huawei.vmf.adapter.devm.translator.schema.ptn990.v100r007c00;

import com.huawei.vmf.adapter.devm.translator.schema.common.physical.AbstractNeEnergyTranslator;

public class NeEnergyInfoTranslator extends AbstractNeEnergyTranslator {

}
