/*
 * Names one NE and carries two AsnPtnDynTunnelInfoList lists, addTnlKeyList and delTnlKeyList,
 * which both hold AsnPtnDynTunnelInfo entries.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_mplstunnel;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * [描述]:<br>
 * 获取变化的动态Tunnel
 */

@NiClass
public class AsnPtnDnyTunnelIndexChangemeReq extends BaseFStruct {
    public AsnPtnDnyTunnelIndexChangemeReq() {
    }

    /**
     * Fills the new request from other through the inherited copy method.
     */
    public AsnPtnDnyTunnelIndexChangemeReq(AsnPtnDnyTunnelIndexChangemeReq other) {
        this.copy(other);
    }

    public BigInteger neID;
    /**
     * Both lists are built at construction, so either can be sent empty but is not null on a new
     * instance.
     */
    public AsnPtnDynTunnelInfoList addTnlKeyList = new AsnPtnDynTunnelInfoList();
    public AsnPtnDynTunnelInfoList delTnlKeyList = new AsnPtnDynTunnelInfoList();
}
