package com.huawei.vmf.adapter.tm.translator.schema.vne1000.v100r001c00;

import com.huawei.vmf.adapter.tm.translator.schema.common.AbstractTEDevTime_ActionTranslator;

/**
 * 
 * 描述: TEDevTime_ActionTranslator<br>
 */
public class TEDevTime_ActionTranslator extends AbstractTEDevTime_ActionTranslator
{
    
}
