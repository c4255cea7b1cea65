/*
 * Extended user attributes: an isForever flag, start and end date-times, an isAllow flag and three
 * optional members indexed 0 to 2.
 */
package com.huawei.trans.fasn.asn_security.ems_security;

import com.huawei.trans.fasn.asn_util.asn_util.AsnDateTimeType;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnQx5ExtendAttr extends BaseFStruct
{
    public boolean isForever;
    /**
     * startDt and endDt start as empty AsnDateTimeType instances rather than null.
     */
    public AsnDateTimeType startDt = new AsnDateTimeType();
    public AsnDateTimeType endDt = new AsnDateTimeType();
    public boolean isAllow;
    @Optional(value = 0, tagClass = 2)
    public boolean modified;
    public boolean _modified = false;
    @Optional(value = 1, tagClass = 2)
    public BigInteger timeofPwd;
    @Optional(value = 2, tagClass = 2)
    public BigInteger secPolicy;

    public AsnQx5ExtendAttr()
    {
        super();
    }
    
    public AsnQx5ExtendAttr(final AsnQx5ExtendAttr fstruct)
    {
        super();
        this.copy(fstruct);
    }
}
