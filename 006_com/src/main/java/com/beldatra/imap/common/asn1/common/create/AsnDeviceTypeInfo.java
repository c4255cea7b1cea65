/*
 * Pairs a device type id with a list of integer ids. The list is created at construction, so
 * entries can be added straight away.
 */
package com.beldatra.imap.common.asn1.common.create;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.beldatra.imap.common.asn1.common.specify.AsnIntIDList;

import java.math.BigInteger;

@NiClass
public class AsnDeviceTypeInfo extends BaseFStruct {
    public BigInteger iDeviceTypeID;
    public AsnIntIDList oDeviceList = new AsnIntIDList();

    public AsnDeviceTypeInfo() {
    }

    public AsnDeviceTypeInfo(AsnDeviceTypeInfo AASNDeviceStatic) {
        this.copy(AASNDeviceStatic);
    }
}
