/*
 * Subnet details for AsnSubmapTab: address and mask as raw bytes, both null until assigned.
 */
package com.huawei.uflight.platformadapter.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnSubnetTab extends BaseFStruct {

    public byte[] strSubnetIP;

    public byte[] strSubnetMask;

    public AsnSubnetTab() {
    }

    public AsnSubnetTab(AsnSubnetTab src) {
        copy(src);
    }
}
