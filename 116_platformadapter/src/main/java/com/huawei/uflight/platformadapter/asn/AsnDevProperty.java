package com.huawei.uflight.platformadapter.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnDevProperty extends BaseFStruct {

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

    // board and port information under device.
    public AsnDevPropertySeqOf oNodeSet = new AsnDevPropertySeqOf();

    public AsnDevProperty() {
        super();
    }

    public AsnDevProperty(AsnDevProperty other) {
        super();
        // Fills this instance from other through the base class copy.
        this.copy(other);
    }

}
