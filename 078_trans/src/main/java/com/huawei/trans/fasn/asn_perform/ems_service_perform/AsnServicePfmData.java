/*
 * Performance data fields common to current and history records, holding numeric location, event,
 * type, period and result IDs plus raw byte arrays for parameters and the value.
 */
package com.huawei.trans.fasn.asn_perform.ems_service_perform;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@SuppressWarnings("serial")
@NiClass
public class AsnServicePfmData extends BaseFStruct {

    public BigInteger neID;

    public BigInteger eventID;

    public BigInteger slotID;

    public BigInteger portID;

    public BigInteger pathID;

    public BigInteger typeID;

    /**
     * The byte[] fields orienPara, parsePara and pfmValue, like every BigInteger field here, start
     * null.
     */
    public byte[] orienPara;

    public byte[] parsePara;

    public BigInteger period;

    public byte[] pfmValue;

    public BigInteger result;

    public AsnServicePfmData() {
    }

    public AsnServicePfmData(AsnServicePfmData that) {
        super();
        this.copy(that);
    }

}
