/*
 * Detailed device description: numeric ID, type, version and port as BigInteger, name, addresses,
 * code set and detail version as raw byte arrays, and the device's nodes in oNodeSet.
 */
package com.huawei.commextend.frameutil.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnDetailDevProperty extends BaseFStruct {
    public BigInteger iDevID;
    public BigInteger iDevTypeID;
    public BigInteger iDevVersionID;
    /**
     * Text values stay as bytes here with no charset conversion, so the reading side must decode
     * them itself.
     */
    public byte[] strDevName;
    public byte[] strDevIPAddr;
    public byte[] strDevMACAddr;
    public byte[] strDevSubnetMaskAddr;
    public BigInteger iPort;
    public byte[] strCodeSet;
    /**
     * Starts as an empty list of AsnNodeTab entries, while every other field starts null.
     */
    public AsnDetailDevPropertySeqOf oNodeSet = new AsnDetailDevPropertySeqOf();
    public byte[] strDevDetailVersion;

    public AsnDetailDevProperty() {
    }

    public AsnDetailDevProperty(AsnDetailDevProperty arg) {
        this.copy(arg);
    }
}
