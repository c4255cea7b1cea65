package com.huawei.vmf.adapter.tm.translator.schema.vne9000.v100r001c00;

import com.huawei.vmf.adapter.tm.translator.schema.common.AbstractDstInfoTranslator;

/**
 * vne9000 DstInfo translator<br>
 * vne9000 对应的DstInfo translator<br>
 */
public class DstInfoTranslator extends AbstractDstInfoTranslator
{
    
}
