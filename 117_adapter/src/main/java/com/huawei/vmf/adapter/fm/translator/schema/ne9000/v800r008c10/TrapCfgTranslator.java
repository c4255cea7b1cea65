package com.huawei.vmf.adapter.fm.translator.schema.ne9000.v800r008c10;

import com.huawei.vmf.adapter.fm.translator.schema.common.AbstractTrapCfgTranslator;

/**
 * TrapCfgTranslator
 * 
 */
public class TrapCfgTranslator extends AbstractTrapCfgTranslator
{
}
