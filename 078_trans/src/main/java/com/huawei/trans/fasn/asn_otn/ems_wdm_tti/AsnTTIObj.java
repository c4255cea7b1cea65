/*
 * Names one TTI object by its path index and a numeric layer, with an optional extra attribute
 * list that starts null. It appears in request lists and as the key of each returned AsnTTIValue.
 */
package com.huawei.trans.fasn.asn_otn.ems_wdm_tti;

import com.huawei.trans.fasn.asn_common.ems_common.AsnNVSList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * message type AsnTTIObj
 */
@NiClass
public class AsnTTIObj extends BaseFStruct
{
    public AsnPathIndex pathInx=new AsnPathIndex();
    public BigInteger layer;
    @Optional(value = 0, tagClass = 2)
    public AsnNVSList exAttribList;
    public AsnTTIObj() {
    }
    public AsnTTIObj(final AsnTTIObj arg) {
        this.copy(arg);
    }
}
