/*
 * Represents a MAC address as a list of BigInteger values instead of named fields. AsnUnicastIndex
 * and AsnVLANUnit both use this type for their MAC address field.
 */
package com.huawei.trans.fasn.asn_ip.ems_ip_base;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * MAC地址
 *
 */

@NiClass
public class AsnEtherMACAddr extends BaseFStructList<BigInteger> {
    /** 序列 */
    private static final long serialVersionUID = 4740103329802537431L;

    public AsnEtherMACAddr() {
    }

    public AsnEtherMACAddr(AsnEtherMACAddr arg) {
        copy(arg);
    }
}
