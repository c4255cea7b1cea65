/*
 * Uses the PTN system-info mapping for this release unchanged.
 */
package com.huawei.vmf.adapter.system.translator.schema.ptn7900.v100r006c00;

public class DevSysInfoTranslator extends AbstractPTNDevSysInfoTranslator
{
}
