/*
 * Identifies a port by NE, slot and port IDs plus an ip value, with three members marked Optional
 * with values 0 to 2; one of these is an AsnTnlBindRing. AsnAvailableTunnel4PW embeds this type
 * twice, as ingressOutPort and egressInPort.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_mplstunnel;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * [描述]:<br>
 * 接入端口信息
 */

@NiClass
public class AsnMplsTunnelPort extends BaseFStruct {
    public AsnMplsTunnelPort() {
    }

    /**
     * Copies other into the new instance via the inherited copy method.
     */
    public AsnMplsTunnelPort(AsnMplsTunnelPort other) {
        this.copy(other);
    }

    /**
     * Starts null, like every member of this class, since none has an initializer.
     */
    public BigInteger neId;
    public BigInteger slotId;
    public BigInteger portId;
    /**
     * carrierType 标记位为 0
     */
    @Optional(value = 0, tagClass = 2)
    public BigInteger carrierType;
    /**
     * ring 标记位为 1
     */
    @Optional(value = 1, tagClass = 2)
    public AsnTnlBindRing ring;
    /**
     * encapType 标记位为 2
     */
    @Optional(value = 2, tagClass = 2)
    public BigInteger encapType;
    /**
     * Carries no Optional annotation, unlike the three members just above it.
     */
    public BigInteger ip;
}
