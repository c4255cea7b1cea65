/*
 * Holds a ring ID, a bandingRingDirection value and a peer node ID; AsnMplsTunnelPort refers to it
 * through its optional ring member.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_mplstunnel;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * [描述]:<br>
 * 绑定环信息
 */

@NiClass
public class AsnTnlBindRing extends BaseFStruct {
    public AsnTnlBindRing() {
    }

    /**
     * Copies other through the inherited copy method.
     */
    public AsnTnlBindRing(AsnTnlBindRing other) {
        this.copy(other);
    }

    public BigInteger ringID;
    public BigInteger bandingRingDirection;
    public BigInteger peerNodeID;
}
