/*
 * Conditional query for GNE data. It names the requesting user and a target NE identifier list,
 * then adds optional filters on state, type, device, baud rate, IP address and port, TP4 address
 * and TSAP, managed NE count bounds and SSH port. Of the fields, only neIdList is created at
 * construction; every other field starts null until set.
 */
package com.huawei.trans.asn.dcn;

import com.huawei.network.qasn.asnutil.AsnNEIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * the conditional request retrieve the gneData
 */
@NiClass
public class AsnCommuGetGneDataCondReq extends BaseFStruct {
    public BigInteger userId;
    public AsnNEIDList neIdList = new AsnNEIDList();
    /**
     * Optional fields carry tag values 0 to 11 in declaration order, so a new optional field needs
     * a value not already used here.
     */
    @Optional(value = 0, tagClass = 2)
    public BigInteger misID;
    @Optional(value = 1, tagClass = 2)
    public AsnGneState condNeState;
    @Optional(value = 2, tagClass = 2)
    public AsnGneType condGneType;
    @Optional(value = 3, tagClass = 2)
    public BigInteger condDeviceID;
    @Optional(value = 4, tagClass = 2)
    public BigInteger condComBaudrate;
    @Optional(value = 5, tagClass = 2)
    public BigInteger condGneIpAddress;
    @Optional(value = 6, tagClass = 2)
    public BigInteger condGneIpPort;
    @Optional(value = 7, tagClass = 2)
    public byte[] condTp4Address;
    @Optional(value = 8, tagClass = 2)
    public byte[] condTp4TSAP;
    /**
     * The upper and lower managed NE count bounds are separate optional fields, so either can be
     * sent without the other.
     */
    @Optional(value = 9, tagClass = 2)
    public BigInteger condManageNeNumUpper;
    @Optional(value = 10, tagClass = 2)
    public BigInteger condManageNeNumLower;
    @Optional(value = 11, tagClass = 2)
    public BigInteger condSshPort;

    /** the construction */
    public AsnCommuGetGneDataCondReq() {
    }

    /**
     * the construction
     * 
     * @param friend AsnCommuGetGneDataCondReq info
     */
    public AsnCommuGetGneDataCondReq(AsnCommuGetGneDataCondReq friend) {
        copy(friend);
    }
}
