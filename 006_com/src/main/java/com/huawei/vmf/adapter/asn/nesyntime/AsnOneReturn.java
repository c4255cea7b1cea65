/*
 * Error entry with a BigInteger id, an optional byte[] name and AsnResourceObjType, and a required
 * AsnSingleReturn that both constructors create.
 */
package com.huawei.vmf.adapter.asn.nesyntime;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnOneReturn extends BaseFStruct {
    public BigInteger id;
    @Optional(0)
    public byte[] name;
    /**
     * Neither constructor creates this value, so it starts null, unlike ret.
     */
    @Optional(1)
    public AsnResourceObjType type;
    public AsnSingleReturn ret;

    public AsnOneReturn() {
        this.ret = new AsnSingleReturn();
    }

    public AsnOneReturn(final AsnOneReturn value) {
        this.ret = new AsnSingleReturn();
        copy(value);
    }

}
