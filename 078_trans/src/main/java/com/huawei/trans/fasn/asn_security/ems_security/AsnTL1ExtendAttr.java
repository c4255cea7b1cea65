/*
 * Groups four BigInteger settings with two optional members, isonline and synact, indexed 0 and 1.
 */
package com.huawei.trans.fasn.asn_security.ems_security;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnTL1ExtendAttr extends BaseFStruct
{
    public BigInteger autoLogoff;
    public BigInteger timeofLogoff;
    public BigInteger timeofPwd;
    public BigInteger timeofUser;
        @Optional(value = 0, tagClass = 2)
    public BigInteger isonline;
        @Optional(value = 1, tagClass = 2)
    public boolean synact;
    public boolean _synact = false;

    public AsnTL1ExtendAttr()
    {
        super();
    }
    
    public AsnTL1ExtendAttr(final AsnTL1ExtendAttr fstruct)
    {
        super();
        this.copy(fstruct);
    }
}
