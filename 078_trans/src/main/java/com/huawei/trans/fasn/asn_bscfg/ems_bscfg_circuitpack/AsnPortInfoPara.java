/*
 * Port record with four BigInteger attributes and two further fields, icpSlotID and icpPortID; all
 * six start null, and the copy constructor delegates to the inherited copy method.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_circuitpack;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnPortInfoPara extends BaseFStruct {
    public BigInteger portID;
    public BigInteger portType;
    public BigInteger laserState;
    public BigInteger portStatus;
    @Optional(value = 0, tagClass = 2)
    public BigInteger icpSlotID;
    @Optional(value = 1, tagClass = 2)
    public BigInteger icpPortID;

    public AsnPortInfoPara() {
    }

    public AsnPortInfoPara(AsnPortInfoPara rhs) {
        copy(rhs);
    }
}
