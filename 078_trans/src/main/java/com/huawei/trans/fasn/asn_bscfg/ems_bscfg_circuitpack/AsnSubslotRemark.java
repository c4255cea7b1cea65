/*
 * Pairs a subslotID with raw subslotRemark bytes; both fields start null, and instances serve as
 * the elements of AsnSubslotRemarkList.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_circuitpack;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnSubslotRemark extends BaseFStruct {
    public BigInteger subslotID;
    public byte[] subslotRemark;

    public AsnSubslotRemark() {
    }

    public AsnSubslotRemark(AsnSubslotRemark rhs) {
        copy(rhs);
    }
}
