/*
 * Board energy translator that adds nothing and uses AbstractPTNBoardEnergyTranslator's behaviour
 * as it stands.
 */
package com.huawei.vmf.adapter.devm.translator.schema.ptn7900.v100r006c00;

import com.huawei.vmf.adapter.devm.translator.schema.common.AbstractPTNBoardEnergyTranslator;

public class BoardEnergyTranslator extends AbstractPTNBoardEnergyTranslator
{
    
}
