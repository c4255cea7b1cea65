package com.huawei.vmf.adapter.devm.translator.schema.ptn990.v100r007c00;

import com.huawei.vmf.adapter.devm.translator.schema.common.AbstractPTNBoardEnergyTranslator;

/**
 * Board Energy Translator
 * 
 */
public class BoardEnergyTranslator extends AbstractPTNBoardEnergyTranslator
{
}
