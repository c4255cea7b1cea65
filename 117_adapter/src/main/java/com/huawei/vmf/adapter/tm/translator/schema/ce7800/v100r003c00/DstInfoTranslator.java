package com.huawei.vmf.adapter.tm.translator.schema.ce7800.v100r003c00;

import com.huawei.vmf.adapter.tm.translator.schema.common.AbstractDstInfoTranslator;

/**
 * Scheme translator.
 * <p>Class: DstInfo</p>
 */
public class DstInfoTranslator extends AbstractDstInfoTranslator {

}
