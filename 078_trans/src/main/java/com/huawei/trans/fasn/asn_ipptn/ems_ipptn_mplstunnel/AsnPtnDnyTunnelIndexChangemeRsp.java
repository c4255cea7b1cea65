/*
 * Answers with an NE ID and one AsnSingleReturn; unlike the request, it carries no list of tunnel
 * entries.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_mplstunnel;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * [描述]:<br>
 * 获取变化的动态Tunnel返回响应
 */

@NiClass
public class AsnPtnDnyTunnelIndexChangemeRsp extends BaseFStruct {
    public AsnPtnDnyTunnelIndexChangemeRsp() {
    }

    /**
     * Copies the NE ID and result of other through the inherited copy method.
     */
    public AsnPtnDnyTunnelIndexChangemeRsp(AsnPtnDnyTunnelIndexChangemeRsp other) {
        this.copy(other);
    }

    public BigInteger neID;
    /**
     * Built at construction, while neID starts null until it is set.
     */
    public AsnSingleReturn result = new AsnSingleReturn();
}
