/*
 * Carries a device ID, three byte-array identifiers and three optional numeric settings, and its
 * constructor allocates nothing; AsnEmlVplsVcInfo embeds it as the optional poVplsBFD.
 */
package com.huawei.vmf.adapter.ifm.model.asn.vpls;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * AsnEmlVplsBFD
 * vpls bfd
 * 
 */
@NiClass
public class AsnEmlVplsBFD extends BaseFStruct {
    public BigInteger iDevID;

    public byte[] strVsiName;

    public byte[] strPeerIPAddress;

    public byte[] strPwName;

    /**
     * The optional indices here run from 1 to 3, whereas the other structs in this package number
     * theirs from 0.
     */
    @Optional(1)
    public BigInteger poiMintxInterval;

    @Optional(2)
    public BigInteger poiMinrxInterval;

    @Optional(3)
    public BigInteger poiDetectMulti;

    public AsnEmlVplsBFD()
    {
    }

    public AsnEmlVplsBFD(AsnEmlVplsBFD other)
    {
        this.copy(other);
    }

}
