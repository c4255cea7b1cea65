/*
 * Request naming a userID and neID plus a slotIDList whose type comes from the topoobject package;
 * the list is constructed at field initialization, so it is non-null on a freshly built instance.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_circuitpack;

import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_topoobject.AsnCircuitPackSlotTypeList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnQueryNeCPStateReq extends BaseFStruct {
    public BigInteger userID;
    public BigInteger neID;
    public AsnCircuitPackSlotTypeList slotIDList = new AsnCircuitPackSlotTypeList();

    public AsnQueryNeCPStateReq() {
    }

    public AsnQueryNeCPStateReq(AsnQueryNeCPStateReq rhs) {
        copy(rhs);
    }
}
