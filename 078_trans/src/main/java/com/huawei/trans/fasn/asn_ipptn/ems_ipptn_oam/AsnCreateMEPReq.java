/*
 * Carries user and NE IDs with an AsnMEPInfo structure; the structure is built at construction
 * while the two IDs start null.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_oam;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * [描述]:<br>
 * 创建MEP请求
 */

@NiClass
public class AsnCreateMEPReq extends BaseFStruct {
    public AsnCreateMEPReq() {
    }

    /**
     * Fills this request from other via the inherited copy method.
     */
    public AsnCreateMEPReq(AsnCreateMEPReq other) {
        this.copy(other);
    }

    public BigInteger userID;
    public BigInteger neID;
    public AsnMEPInfo mepInfo = new AsnMEPInfo();
}
