/*
 * Holds one device's SNMP access settings, from version and communities through polling, GetBulk
 * and security fields; szLocation and szEngineID are its only optional fields.
 */
package com.huawei.uflight.platformadapter.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnSnmpPara extends BaseFStruct {
    /**
     * Wrapper that encodes as a bare integer; compare its value with the VERSION constants of
     * AsnSnmpParaInt.
     */
    public AsnSnmpParaInt iVersion = new AsnSnmpParaInt(); //snmp version number
    public byte[] szGetCommunity;
    public byte[] szSetCommunity;
    public BigInteger iPort;
    public BigInteger iStatusPollInterval;
    public BigInteger iConfPollInterval;
    public BigInteger iTimeout;
    public BigInteger iRetries;
    /**
     * Same wrapper pattern, holding IUSEGETBULKNOT (0) or IUSEGETBULK (1).
     */
    public AsnSnmpParaInt1 iUseGetBulk = new AsnSnmpParaInt1();
    public BigInteger iMinRepeat;
    public BigInteger iMaxRepeat;
    public byte[] szDevstrUserName;
    public byte[] szContextName;
    public byte[] szContextID;
    public BigInteger iAuthProto;
    public byte[] szAuthPwd;
    public BigInteger iPrivProto;
    public byte[] szPrivPwd;
    @Optional(value = 0, tagClass = 2)
    public byte[] szLocation;
    @Optional(value = 1, tagClass = 2)
    public byte[] szEngineID;
    /**
     * Defaults to -1 instead of null when the struct is created.
     */
    public BigInteger iUserID = BigInteger.valueOf(-1);   //User ID

    public AsnSnmpPara() {
    }


    public AsnSnmpPara(AsnSnmpPara src) {
        this.copy(src);
    }
}
