/*
 * Holds a detailed license entry in which feature is the only member without an @Optional marker;
 * the other nine are all optional.
 */
package com.beldatra.imap.common.asn1.common.user;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * License子部件信息类
 */
@NiClass
public class LicenseItemInfoEx extends BaseFStruct {
    /**
     * Optional indexes do not follow declaration order: productName and productDesc take 7 and 8,
     * while the members after feature take 0 to 6.
     */
    @Optional(7)
    public byte[] productName;              // 1
    @Optional(8)
    public byte[] productDesc;              // 2
    public byte[] feature;                  // 3
    @Optional(0)
    public byte[] item;                     // 4
    @Optional(1)
    public BigInteger type;                             // 5
    @Optional(2)
    public BigInteger hasDetail;                        // 6
    /**
     * maxValue and usedValue are byte arrays here, whereas LicenseItemInfo carries its value as a
     * BigInteger.
     */
    @Optional(3)
    public byte[] maxValue;                 // 7
    @Optional(4)
    public byte[] usedValue;                // 8
    @Optional(5)
    public byte[] name;                     // 9
    @Optional(6)
    public BigInteger result;                           // 10

    public LicenseItemInfoEx(){}

    public LicenseItemInfoEx ( LicenseItemInfoEx gtst ) {
		copy((BaseFStruct)gtst);
	}
}
