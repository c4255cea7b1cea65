package com.huawei.trans.asn.dcn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

// AsnChangeToEthGneReq to store the change to ethernet GNE info of request
@NiClass
public class AsnChangeToEthGneReq extends BaseFStruct {
    public BigInteger userId;
    public BigInteger neId;
    public BigInteger ip;
    public BigInteger port;
    /**
     * Tagged optional field with tag 0 in tag class 2; it may stay null, unlike the four
     * BigInteger fields before it.
     */
    @Optional(value = 0, tagClass = 2)
    public byte[] sslCerti;

    /** the construction */
    public AsnChangeToEthGneReq() {
    }

    /**
     * the construction
     * 
     * @param friend AsnChangeToEthGneReq
     */
    public AsnChangeToEthGneReq(AsnChangeToEthGneReq friend) {
        copy(friend);
    }

    /**
     * get the NE ID
     * 
     * @return int
     */
    public int getNEID() {
        // Throws NullPointerException while neId is unset, and intValue keeps only the low 32
        // bits, so an ID above the int range comes back wrapped.
        return neId.intValue();
    }
}
