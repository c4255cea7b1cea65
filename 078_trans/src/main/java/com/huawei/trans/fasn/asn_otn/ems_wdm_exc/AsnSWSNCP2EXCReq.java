/*
 * Request to release a protection group back to plain cross-connects, naming the group by pgID and
 * using xcType to select whether the working or the protecting cross-connect is meant.
 */
package com.huawei.trans.fasn.asn_otn.ems_wdm_exc;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * <Description> 解托管OTN交叉到SWSNCP群组请求<br>
 * 
 */
@NiClass
public class AsnSWSNCP2EXCReq extends BaseFStruct {

    /**
     * UserID
     */
    public BigInteger userID;

    /**
     * ShelfID
     */
    public BigInteger shelfID;

    /**
     * 原保护群组ID
     */
    public BigInteger pgID;

    /**
     * 交叉类型（保护交叉/工作交叉）
     */
    public BigInteger xcType;

    public AsnSWSNCP2EXCReq() {
    }

    public AsnSWSNCP2EXCReq(AsnSWSNCP2EXCReq asnSWSNCP2EXCReq) {
        this.copy(asnSWSNCP2EXCReq);
    }
}
