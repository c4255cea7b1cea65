/*
 * Queries by user ID, NE ID and service index, three BigInteger members that all start null until
 * set.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_oam;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * [描述]:<br>
 * 根据MPLS隧道的索引值并由OAM查询MPLS隧道的Mep与OAM
 */

@NiClass
public class AsnGetOamLogicPortReq extends BaseFStruct {
    public AsnGetOamLogicPortReq() {
    }

    /**
     * Copies other through the inherited copy method.
     */
    public AsnGetOamLogicPortReq(AsnGetOamLogicPortReq other) {
        this.copy(other);
    }

    public BigInteger userID;
    public BigInteger neID;
    /**
     * Starts null like the other two members; the caller has to set it before the request is used.
     */
    public BigInteger serviceIndex;
}
