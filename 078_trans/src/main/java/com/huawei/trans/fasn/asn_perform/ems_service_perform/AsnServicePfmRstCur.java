/*
 * One reset-current entry pairing a monitored object ID with an event ID and a type ID.
 */
package com.huawei.trans.fasn.asn_perform.ems_service_perform;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@SuppressWarnings("serial")
@NiClass
public class AsnServicePfmRstCur extends BaseFStruct {

    /**
     * objID is created here so it is never null after construction; eventID and typeID start null.
     */
    public AsnServicePfmMonObjID objID = new AsnServicePfmMonObjID();

    public BigInteger eventID;

    public BigInteger typeID;

    public AsnServicePfmRstCur() {
    }

    public AsnServicePfmRstCur(AsnServicePfmRstCur that) {
        super();
        this.copy(that);
    }

}
