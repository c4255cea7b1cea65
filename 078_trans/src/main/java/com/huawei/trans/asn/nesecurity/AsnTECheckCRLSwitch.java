/*
 * Per-NE entry in the switch query response, holding NE ID, switch value, last CRL update time,
 * the last modifying user as raw bytes, and this NE's result.
 */
package com.huawei.trans.asn.nesecurity;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnTECheckCRLSwitch extends BaseFStruct {
    public AsnTECheckCRLSwitch() {
    }
    
    /**
     * owner is a byte array and starts null, while publishTime and result are created before copy
     * runs.
     */
    public AsnTECheckCRLSwitch(final AsnTECheckCRLSwitch that) {
        this.copy(that);
    }
    
    // 网元地址
    public int neID;
    
    // 网元侧开关值
    public int switchState;
    
    // 物理网元上CRL更新的最后时间
    public AsnDateTimeType publishTime = new AsnDateTimeType();
    
    // 上次修改CRL的用户
    public byte[] owner;
    
    // 查询结果
    public AsnSingleReturn result = new AsnSingleReturn();
    
}
