/*
 * Response to AsnGetOpObjReq carrying a result, NE structures in neList, minLevel, and curPackage
 * and totalPackage counters that default to zero. Here result is the network.qasn.asnutil
 * AsnSingleReturn, a different type from the one the ifmres messages use.
 */
package com.huawei.vmf.adapter.asn.inventory;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.vmf.adapter.asn.common.AsnNEStruList;

import java.math.BigInteger;

@NiClass
public class AsnGetOpObjRsp extends BaseFStruct
{

    public AsnSingleReturn result = new AsnSingleReturn();

    public BigInteger curPackage = BigInteger.ZERO;

    public BigInteger totalPackage = BigInteger.ZERO;

    public BigInteger minLevel;

    public AsnNEStruList neList = new AsnNEStruList();

    public AsnGetOpObjRsp()
    {
    }

    public AsnGetOpObjRsp(AsnGetOpObjRsp arg)
    {
        super();
        copy(arg);
    }

}
