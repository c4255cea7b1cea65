package com.huawei.vmf.adapter.ifmtrunk.translator.schema.ne9000.v800r008c10;

/**
 * The trunk interface's schema translator for NE9000 V800R008C10: the NE5000E V800R002C01 one.
 */
public class TrunkIfTranslator
    extends com.huawei.vmf.adapter.ifmtrunk.translator.schema.ne5000e.v800r002c01.TrunkIfTranslator
{
}
