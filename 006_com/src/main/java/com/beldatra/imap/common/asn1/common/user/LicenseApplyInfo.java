/*
 * Groups four byte-array fields, feature, item, subitem and value, all null until set.
 */
package com.beldatra.imap.common.asn1.common.user;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

@NiClass
public class LicenseApplyInfo extends BaseFStruct {
    public byte[] feature;           //  1
    public byte[] item;              //  2
    @Optional(0)
    public byte[] subitem;           //  3
    public byte[] value;             //  4

    public LicenseApplyInfo(){}

    public LicenseApplyInfo ( LicenseApplyInfo gtst ) {
		copy((BaseFStruct)gtst);
	}
}
