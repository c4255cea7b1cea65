package com.huawei.vmf.adapter.tm.translator.schema.vne9000.v100r001c00;

import com.huawei.vmf.adapter.tm.translator.schema.common.AbstractTEDevTime_ActionTranslator;

/**
 * vne9000 TimeModel TEDevTime_ActionTranslator translator<br>
 * vne9000 对应的TEDevTime_ActionTranslator translator<br>
 */
public class TEDevTime_ActionTranslator extends AbstractTEDevTime_ActionTranslator 
{
    
}
