/*
 * Request for monitoring times, carrying identifiers and a list of element IDs. The reply is
 * AsnPfmGetBsMonTimeRsp.
 */
package com.huawei.trans.fasn.asn_perform.ems_perform;

import com.huawei.trans.fasn.asn_util.asn_util.AsnNEIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 获取基站监控时间请求
 */
@NiClass
public class AsnPfmGetBsMonTimeReq extends BaseFStruct {
    /**
     * Has no initializer; it and misID are null until set, while neList starts as an empty
     * AsnNEIDList.
     */
    public BigInteger userID;
    public BigInteger misID;

    /** 网元列表 */
    public AsnNEIDList neList = new AsnNEIDList();

    public AsnPfmGetBsMonTimeReq() {
    }

    public AsnPfmGetBsMonTimeReq(AsnPfmGetBsMonTimeReq o) {
        this.copy(o);
    }

}
