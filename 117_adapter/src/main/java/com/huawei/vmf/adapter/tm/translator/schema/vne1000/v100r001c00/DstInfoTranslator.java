package com.huawei.vmf.adapter.tm.translator.schema.vne1000.v100r001c00;

import com.huawei.vmf.adapter.tm.translator.schema.common.AbstractDstInfoTranslator;

/**
 * 
 * 描述: VNE1000 DstInfo translator<br>
 */
public class DstInfoTranslator extends AbstractDstInfoTranslator
{
    
}
