/*
 * Ties one TTI object to the id and value pairs read for it. Both members start as fresh
 * instances, so neither is null after default construction.
 */
package com.huawei.trans.fasn.asn_otn.ems_wdm_tti;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * message type AsnTTIValue
 */
@NiClass
public class AsnTTIValue extends BaseFStruct
{
    public AsnTTIObj ttiObj=new AsnTTIObj();
    public AsnIDValueList valueList=new AsnIDValueList();
    public AsnTTIValue() {
    }
    public AsnTTIValue(final AsnTTIValue arg) {
        this.copy(arg);
    }
}
