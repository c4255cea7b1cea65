package com.huawei.vmf.adapter.tm.translator.schema.ce8800.v100r006c00;

import com.huawei.vmf.adapter.tm.translator.schema.common.AbstractTEDevTime_ActionTranslator;

/**
 * Scheme translator.
 * <p>Class: TEDevTime_Action</p>
 */
public class TEDevTime_ActionTranslator extends AbstractTEDevTime_ActionTranslator {

}
