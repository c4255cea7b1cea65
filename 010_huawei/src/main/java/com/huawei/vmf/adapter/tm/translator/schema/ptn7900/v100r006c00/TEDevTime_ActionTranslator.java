/*
 * Uses the common device-time action translator for this release with no changes.
 */
package com.huawei.vmf.adapter.tm.translator.schema.ptn7900.v100r006c00;

import com.huawei.vmf.adapter.tm.translator.schema.common.AbstractTEDevTime_ActionTranslator;

public class TEDevTime_ActionTranslator extends AbstractTEDevTime_ActionTranslator
{
}
