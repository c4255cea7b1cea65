/*
 * Carries user and NE IDs plus an AsnDelMAList naming the MAs to act on.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_oam;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * [描述]:<br>
 * 删除MA请求
 */

@NiClass
public class AsnDelMAReq extends BaseFStruct {
    public AsnDelMAReq() {
    }

    /**
     * Copies other via the inherited copy method.
     */
    public AsnDelMAReq(AsnDelMAReq other) {
        this.copy(other);
    }

    public BigInteger userID;
    public BigInteger neID;
    /**
     * Built at construction, so a new request holds an empty list instead of null.
     */
    public AsnDelMAList delMaList = new AsnDelMAList();
}
