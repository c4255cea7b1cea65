/*
 * Describes one connection of an NE user: the user name and ID, terminal type, login time, time
 * left and, optionally, the user's level.
 */
package com.huawei.trans.asn.nesecurity.nesecurityasn;

import com.huawei.network.qasn.asnutil.AsnDateTimeType;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnGetNeConnectOneRet extends BaseFStruct {
    public byte[] neUser;
    public BigInteger neUserId;
    public BigInteger terminalType;

    public AsnDateTimeType loginTime = new AsnDateTimeType();

    public BigInteger leftTime;

    /**
     * level is the only optional member and uses tag value 0. Like the other BigInteger fields, it
     * stays null unless set.
     */
    @Optional(value = 0, tagClass = 2)
    public BigInteger level;

    public AsnGetNeConnectOneRet() {
    }

    public AsnGetNeConnectOneRet(AsnGetNeConnectOneRet obj) {
        copy(obj);
    }

}
