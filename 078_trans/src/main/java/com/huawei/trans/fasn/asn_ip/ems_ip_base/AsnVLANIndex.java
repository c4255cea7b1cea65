/*
 * Identifies a VLAN by the pair of user ID and VLAN ID. Both are BigInteger fields that start null
 * until set directly or through copy.
 */
package com.huawei.trans.fasn.asn_ip.ems_ip_base;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * VLAN索引(AsnVLANIndex)
 *
 */
@NiClass
public class AsnVLANIndex extends BaseFStruct {
    public BigInteger userid; //用户id
    public BigInteger vlanid; //VLANID

    public AsnVLANIndex() {
    }

    public AsnVLANIndex(AsnVLANIndex arg) {
        copy(arg);
    }
}
