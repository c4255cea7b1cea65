/*
 * Describes one tunnel entry: a numeric index, an embedded AsnTunnelKey, a byte-array name, a
 * direction, an availBandWidth byte array and several BigInteger traffic values, followed by four
 * members marked Optional with values 0 to 3. Two of the optional members, ingressOutPort and
 * egressInPort, are AsnMplsTunnelPort structures. The entries are collected in
 * AsnAvailableTunnel4PWList.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_mplstunnel;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * [描述]:<br>
 * 可使用Tunnel信息
 */

@NiClass
public class AsnAvailableTunnel4PW extends BaseFStruct {
    public AsnAvailableTunnel4PW() {
    }

    /**
     * Takes over the values of other through the inherited copy method; how deeply nested members
     * such as tunnelKey are copied is set by BaseFStruct.
     */
    public AsnAvailableTunnel4PW(AsnAvailableTunnel4PW other) {
        this.copy(other);
    }

    /**
     * Starts null, as do all the BigInteger and byte-array members here, until the code filling
     * the entry sets it.
     */
    public BigInteger tunnelIndex;
    /**
     * Built at construction, so a fresh entry always holds a key object, even if its own fields
     * are still null.
     */
    public AsnTunnelKey tunnelKey = new AsnTunnelKey();
    /**
     * Raw bytes with no encoding applied in this class.
     */
    public byte[] name;
    public BigInteger dir;
    public byte[] availBandWidth;
    public BigInteger cir;
    public BigInteger pir;
    public BigInteger cbs;
    public BigInteger pbs;
    public BigInteger cos;
    /**
     * The four optional members below have no initializer, so they start null, unlike tunnelKey.
     */
    public BigInteger exp;
    /**
     * ingressOutPort 标记位为 0
     */
    @Optional(value = 0, tagClass = 2)
    public AsnMplsTunnelPort ingressOutPort;
    /**
     * dstNodeID 标记位为 1
     */
    @Optional(value = 1, tagClass = 2)
    public BigInteger dstNodeID;
    /**
     * position 标记位为 2
     */
    @Optional(value = 2, tagClass = 2)
    public BigInteger position;
    /**
     * egressInPort 标记位为 3
     */
    @Optional(value = 3, tagClass = 2)
    public AsnMplsTunnelPort egressInPort;

}
