/*
 * Request for the SDH event table that carries only the requesting user's ID; userID is null until
 * the caller assigns it.
 */
package com.huawei.trans.fasn.asn_perform.ems_perform;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnPfmGetSDHEventTableReq extends BaseFStruct
{
    public BigInteger userID;
    
    public AsnPfmGetSDHEventTableReq() {}

    public AsnPfmGetSDHEventTableReq(final AsnPfmGetSDHEventTableReq v)
    {
        this.copy(v);
    }
}
