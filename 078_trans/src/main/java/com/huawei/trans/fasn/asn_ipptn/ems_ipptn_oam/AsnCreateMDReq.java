/*
 * Carries user and NE IDs, a byte-array name and an MD level; none has an initializer, so all
 * start null.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_oam;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * [描述]:<br>
 * 创建MD请求
 */

@NiClass
public class AsnCreateMDReq extends BaseFStruct {
    public AsnCreateMDReq() {
    }

    /**
     * Takes over the values of other through the inherited copy method.
     */
    public AsnCreateMDReq(AsnCreateMDReq other) {
        this.copy(other);
    }

    public BigInteger userID;
    public BigInteger neID;
    public byte[] name;
    public BigInteger mdLevel;
}
