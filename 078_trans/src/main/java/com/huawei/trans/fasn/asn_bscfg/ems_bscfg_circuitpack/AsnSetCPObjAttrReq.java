/*
 * Request that targets one slot, identified by userID, neID and slotID, and carries a nested
 * AsnCPObjInfo that is created along with the instance.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_circuitpack;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnSetCPObjAttrReq extends BaseFStruct {
    public BigInteger userID;
    public BigInteger neID;
    public BigInteger slotID;
    public AsnCPObjInfo objInfo = new AsnCPObjInfo();

    public AsnSetCPObjAttrReq() {
    }

    public AsnSetCPObjAttrReq(AsnSetCPObjAttrReq rhs) {
        copy(rhs);
    }
}
