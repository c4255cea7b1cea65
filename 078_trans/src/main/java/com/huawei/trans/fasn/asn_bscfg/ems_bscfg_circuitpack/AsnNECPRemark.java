/*
 * Per-slot entry holding a slotID, raw cpRemark bytes and a nested AsnSubslotRemarkList, which is
 * constructed with the instance rather than left null.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_circuitpack;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnNECPRemark extends BaseFStruct {
    public BigInteger slotID;
    public byte[] cpRemark;
    public AsnSubslotRemarkList subslotRemarkList = new AsnSubslotRemarkList();

    public AsnNECPRemark() {
    }

    public AsnNECPRemark(AsnNECPRemark rhs) {
        copy(rhs);
    }
}
