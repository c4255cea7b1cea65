package com.huawei.trans.asn.dcc;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * AsnQueryAttainNeReq to store the network query attainable NE information request
 */
@NiClass
public class AsnQueryAttainNeReq extends BaseFStruct {
    /**
     * Fields are public and left null until the caller or the decoder sets them; their declaration
     * order is taken to be the order of the encoded fields.
     */
    public BigInteger userId;
    public BigInteger missionID;
    public BigInteger neID;
    public BigInteger cyc;

    /** the construction */
    public AsnQueryAttainNeReq() {
    }

    /**
     * the construction
     * 
     * @param friend AsnQueryAttainNeReq
     */
    public AsnQueryAttainNeReq(AsnQueryAttainNeReq friend) {
        // Copies the fields of friend through the inherited copy, so this copy constructor holds
        // no field list of its own.
        copy(friend);
    }
}
