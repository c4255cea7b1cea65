package com.beldatra.imap.common.asn1.common.query;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnMmlPara extends BaseFStruct {

    /**
     * member iMPort
     */
    public BigInteger iMPort;

    /**
     * member iAPort
     */
    public BigInteger iAPort;

    /**
     * member iSPort
     */
    public BigInteger iSPort;

    /**
     * member strUserName
     */
    public byte[] strUserName;

    /**
     * member strUserPwd
     */
    public byte[] strUserPwd;

    /**
     * member strOfficeName
     */
    public byte[] strOfficeName;

    /**
     * member iSecurityProtocol (optional)
     */
    @Optional(2)
    public BigInteger iSecurityProtocol;

    /**
     * AsnMmlPara.
     */
    public AsnMmlPara() {
    }

    /**
     * AsnMmlPara
     * 
     * @param r AsnMmlPara
     */
    public AsnMmlPara(AsnMmlPara r) {
        // Fills this instance from r through the inherited copy, so both constructors leave the
        // same set of fields to populate.
        copy(r);
    }
}
