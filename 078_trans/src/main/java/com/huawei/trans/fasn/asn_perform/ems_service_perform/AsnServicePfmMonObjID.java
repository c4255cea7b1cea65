/*
 * Identifies one monitored object for service performance by slot, port, path, NE ID and process
 * ID, plus a numeric result and a raw orienPara byte array.
 */
package com.huawei.trans.fasn.asn_perform.ems_service_perform;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@SuppressWarnings("serial")
@NiClass
public class AsnServicePfmMonObjID extends BaseFStruct {

    public BigInteger slotID;

    public BigInteger portID;

    public BigInteger pathID;

    public BigInteger neID;

    public BigInteger processID;

    /**
     * Every field here, including the byte array, starts null because none has an initializer.
     */
    public BigInteger result;

    public byte[] orienPara;

    public AsnServicePfmMonObjID() {
    }

    public AsnServicePfmMonObjID(AsnServicePfmMonObjID that) {
        super();
        this.copy(that);
    }

}
