/*
 * One xc limit record for a subrack, holding a limit type, an xclimit type value and an xc count,
 * all BigInteger and null until set.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_subrack;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnSubrackXClimitInfo extends BaseFStruct {
    public BigInteger limitType;
    public BigInteger xclimitTypeValue;
    public BigInteger xcCount;



    public AsnSubrackXClimitInfo() {
        super();
    }

    public AsnSubrackXClimitInfo(final AsnSubrackXClimitInfo arg) {
        super();
        copy(arg);
    }



}
