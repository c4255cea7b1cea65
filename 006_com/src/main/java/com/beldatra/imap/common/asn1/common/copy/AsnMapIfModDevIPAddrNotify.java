/*
 * Notification structure carrying a device id with that device's IP address and subnet mask. The
 * address and mask are held as raw byte arrays, and no length or format is checked here.
 */
package com.beldatra.imap.common.asn1.common.copy;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnMapIfModDevIPAddrNotify extends BaseFStruct {
    public BigInteger iDevID;
    public byte[] strDevIPAddr;
    public byte[] strDevSubnetMask;

    public AsnMapIfModDevIPAddrNotify() {
    }

    public AsnMapIfModDevIPAddrNotify(AsnMapIfModDevIPAddrNotify AMapIfModDevIPAddrNotify) {
        this.copy(AMapIfModDevIPAddrNotify);
    }
}
