/*
 * Describes one VRF entry by NE ID, VRF ID and VRF index, with its own AsnSingleReturn, so a
 * result can sit on each entry as well as on a whole response.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_l3vpn;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * [描述]:<br>
 * VRFKEYQuery信息
 */

@NiClass
public class AsnPTNVrfkey extends BaseFStruct {
    public AsnPTNVrfkey() {
    }

    public AsnPTNVrfkey(AsnPTNVrfkey other) {
        this.copy(other);
    }

    public BigInteger neID;
    public BigInteger vrfID;
    public BigInteger vrfIndex;
    /**
     * Built at construction, unlike the three BigInteger members above, which stay null until set.
     */
    public AsnSingleReturn result = new AsnSingleReturn();
}
