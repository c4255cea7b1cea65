/*
 * Six BigInteger members form the key of a tunnel; AsnAvailableTunnel4PW and AsnPtnDynTunnelInfo
 * each embed one, and AsnTunnelKeyList groups them.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_mplstunnel;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * [描述]:<br>
 * Tunnel的唯一标识
 */

@NiClass
public class AsnTunnelKey extends BaseFStruct {
    public AsnTunnelKey() {
    }

    public AsnTunnelKey(AsnTunnelKey other) {
        this.copy(other);
    }

    /**
     * All six members start null, so a fresh key holds no values until each is set.
     */
    public BigInteger tunnelID;
    public BigInteger ingressID;
    public BigInteger egressID;
    public BigInteger encapType;
    public BigInteger sigType;
    public BigInteger tunnelPos;
}
