package com.huawei.vmf.adapter.fm.translator.schema.ne40e.v800r005c01;

import com.huawei.vmf.adapter.fm.translator.schema.common.AbstractTrapCfgTranslator;

/**
 * TrapCfgTranslator
 * 
 */
public class TrapCfgTranslator extends AbstractTrapCfgTranslator
{
}
