/*
 * One NE user entry: name, ID, level, flag, notes and an isCurrent flag. It has four optional
 * members indexed 0 to 3, which nest AsnQx5ExtendAttr and AsnTL1ExtendAttr and add userGroup and
 * encType.
 */
package com.huawei.trans.fasn.asn_security.ems_security;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnGetNeUserOneRet extends BaseFStruct
{
    public byte[] neUser;
    public BigInteger neUserId;
    public BigInteger level;
    public BigInteger flag;
    public byte[] notes;
    public boolean isCurrent;
    /**
     * The optional nested attribute structs have no initializer and start null, so callers must
     * check them before reading their fields.
     */
    @Optional(value = 0, tagClass = 2)
    public AsnQx5ExtendAttr qx5ExAttr;
    @Optional(value = 1, tagClass = 2)
    public byte[] userGroup;
    @Optional(value = 2, tagClass = 2)
    public AsnTL1ExtendAttr tl1ExAttr;
    @Optional(value = 3, tagClass = 2)
    public BigInteger encType;

    public AsnGetNeUserOneRet()
    {
        super();
    }
    
    public AsnGetNeUserOneRet(final AsnGetNeUserOneRet fstruct)
    {
        super();
        this.copy(fstruct);
    }
}
