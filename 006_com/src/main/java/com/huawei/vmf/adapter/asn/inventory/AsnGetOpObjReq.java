/*
 * Request for operable objects, scoped to the NE IDs in manageDomain and tagged with userID,
 * functionID and sortBy. filterBaordName and clientCapacity are marked @Optional with indices 0
 * and 1.
 */
package com.huawei.vmf.adapter.asn.inventory;

import com.huawei.network.qasn.asnutil.AsnNEIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnGetOpObjReq extends BaseFStruct
{

    public BigInteger userID;

    public BigInteger functionID;

    public BigInteger sortBy;

    @Optional(0)
    public byte[] filterBaordName;

    @Optional(1)
    public BigInteger clientCapacity;

    public AsnNEIDList manageDomain = new AsnNEIDList();

    public AsnGetOpObjReq()
    {
    }

    public AsnGetOpObjReq(AsnGetOpObjReq arg)
    {
        super();
        copy(arg);
    }

    public AsnNEIDList getObjList()
    {
        return manageDomain;
    }
}
