/*
 * Request to update one device named by iDevID, where every other field is optional. The optional
 * fields carry tags 0 to 10 in declaration order, all with tagClass 2. Every field starts null, so
 * an attribute the caller does not set stays null.
 */
package com.huawei.commextend.frameutil.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnEmsIfUpdateDevReq extends BaseFStruct {
    public BigInteger iDevID;
    /**
     * Tag values run 0 to 10 with no gaps; a new optional field needs a tag number not already
     * used in this class.
     */
    @Optional(value = 0, tagClass = 2)
    public byte[] strDevSubnetMask;
    @Optional(value = 1, tagClass = 2)
    public byte[] strDevIPAddr;
    @Optional(value = 2, tagClass = 2)
    public byte[] strDevMACAddr;
    @Optional(value = 3, tagClass = 2)
    public byte[] strDevName;
    @Optional(value = 4, tagClass = 2)
    public BigInteger iPort;
    @Optional(value = 5, tagClass = 2)
    public BigInteger iDevVersion;
    /**
     * Unlike the list fields in some other structures here, this structured field is not pre-built
     * and starts null.
     */
    @Optional(value = 6, tagClass = 2)
    public ASNULList lstDevRole;
    @Optional(value = 7, tagClass = 2)
    public BigInteger iDevTypeID;
    @Optional(value = 8, tagClass = 2)
    public byte[] strDevSysOID;
    @Optional(value = 9, tagClass = 2)
    public AsnNodeAttr aNodeAttr;
    @Optional(value = 10, tagClass = 2)
    public byte[] strCodeSet;

    public AsnEmsIfUpdateDevReq() {
    }

    public AsnEmsIfUpdateDevReq(AsnEmsIfUpdateDevReq arg) {
        this.copy(arg);
    }
}
