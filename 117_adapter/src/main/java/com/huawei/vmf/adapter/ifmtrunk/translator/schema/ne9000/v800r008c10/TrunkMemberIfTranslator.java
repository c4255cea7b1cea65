package com.huawei.vmf.adapter.ifmtrunk.translator.schema.ne9000.v800r008c10;

/**
 * The trunk member interface's schema translator for NE9000 V800R008C10: the NE5000E V800R002C01 one.
 */
public class TrunkMemberIfTranslator
    extends com.huawei.vmf.adapter.ifmtrunk.translator.schema.ne5000e.v800r002c01.TrunkMemberIfTranslator
{
}
