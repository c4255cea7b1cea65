package com.huawei.uflight.platformadapter.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnDetailDevProperty extends BaseFStruct {

    // device ID.
    public BigInteger iDevID;

    // device type.
    public BigInteger iDevTypeID;

    // device version.
    public BigInteger iDevVersionID;

    // device name.
    public byte[] strDevName;

    // device ip address.
    public byte[] strDevIPAddr;

    // device mac address.
    public byte[] strDevMACAddr;

    // device subnet mask address.
    public byte[] strDevSubnetMaskAddr;

    // device port.
    public BigInteger iPort;

    // device code set.
    public byte[] strCodeSet;

    // board and port information under device.
    public AsnDetailDevPropertySeqOf oNodeSet = new AsnDetailDevPropertySeqOf();

    //device version detail info
    public byte[] strDevDetailVersion;

    public AsnDetailDevProperty() {
        super();
    }

    public AsnDetailDevProperty(AsnDetailDevProperty other) {
        super();
        // Fills this instance from other through the base class copy.
        this.copy(other);
    }

}
