/*
 * Holds a license entry, with product, feature and item as raw bytes and value and result as
 * BigInteger.
 */
package com.beldatra.imap.common.asn1.common.user;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * 获取各节点License信息类
 */
@NiClass
public class LicenseItemInfo extends BaseFStruct {
    /**
     * The first field is the only optional one, at index 0, so an optional member does not have to
     * come last in declaration order.
     */
    @Optional(0)
    public byte[] product;              //  1
    public byte[] feature;              //  2
    public byte[] item;                 //  3
    public BigInteger value;                        //  4
    public BigInteger result;                       //  5

    public LicenseItemInfo(){}

    public LicenseItemInfo ( LicenseItemInfo gtst ) {
		copy((BaseFStruct)gtst);
	}
}
