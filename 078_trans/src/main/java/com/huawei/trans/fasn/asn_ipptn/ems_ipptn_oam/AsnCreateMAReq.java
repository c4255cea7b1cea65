package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_oam;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * [描述]:<br>
 * 创建MA请求
 */

@NiClass
public class AsnCreateMAReq extends BaseFStruct {
    public AsnCreateMAReq() {
    }

    public AsnCreateMAReq(AsnCreateMAReq other) {
        this.copy(other);
    }

    public BigInteger userID;
    public BigInteger neID;
    /**
     * Raw name bytes.
     */
    public byte[] name;
    /**
     * Names the MD that the new MA belongs to, so that MD has to exist before this request is
     * sent.
     */
    public BigInteger mdIndex;
    public BigInteger serviceIndex;
    public BigInteger ccPeriod;
    /**
     * MA type; the NE needs it sent, 0 where it does not apply.
     */
    public BigInteger maType;
}
