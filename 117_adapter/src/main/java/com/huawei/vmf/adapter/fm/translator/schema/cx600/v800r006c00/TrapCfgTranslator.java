package com.huawei.vmf.adapter.fm.translator.schema.cx600.v800r006c00;

import com.huawei.vmf.adapter.fm.translator.schema.common.AbstractTrapCfgTranslator;

/**
 * Trap配置项的schema映射<br/>
 * 
 */
public class TrapCfgTranslator extends AbstractTrapCfgTranslator
{
}
