/*
 * Describes the GNE parameters for one NE: a required BigInteger neId and a type, then eight
 * @Optional fields indexed 0 to 7. The numeric optional fields are BigInteger and the rest are
 * byte arrays.
 */
package com.huawei.trans.asn.dcn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnNMGnePara extends BaseFStruct{

    public AsnNMGnePara(){
    }

    public AsnNMGnePara(AsnNMGnePara another){
        this.copy(another);
    }

    public BigInteger neId;
    public AsnGneType gneType = new AsnGneType();
    @Optional(value=0, tagClass=2)
    public BigInteger ip;
    @Optional(value=1, tagClass=2)
    public BigInteger port;
    @Optional(value=2, tagClass=2)
    public BigInteger deviceID;
    @Optional(value=3, tagClass=2)
    public BigInteger baudrate;
    @Optional(value=4, tagClass=2)
    public byte[] tp4Address;
    @Optional(value=5, tagClass=2)
    public byte[] tp4TSAP;
    @Optional(value=6, tagClass=2)
    public byte[] sslCerti;
    @Optional(value=7, tagClass=2)
    public BigInteger gneSshPort;

    /**
     * Narrows neId with BigInteger.intValue, which keeps only the low 32 bits, so an neId of 2^32
     * + 5 returns 5. A null neId throws NullPointerException.
     */
    public int getNEID(){ return this.neId.intValue();}
}
