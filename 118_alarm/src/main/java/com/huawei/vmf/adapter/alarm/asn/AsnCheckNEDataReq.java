/*
 * Data consistency check request, giving the requesting user and the NE ids to check. The id list
 * comes from the asnutil package and starts empty.
 */
package com.huawei.vmf.adapter.alarm.asn;

import com.huawei.network.qasn.asnutil.AsnNEIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * <p>
 * 数据一致性检查请求
 * </p>
 * <strong>该类对其他模块可见</strong>
 */
@NiClass
public class AsnCheckNEDataReq extends BaseFStruct {

    public AsnCheckNEDataReq() {
    }

    public AsnCheckNEDataReq(AsnCheckNEDataReq arg) {
        super.copy(arg);
    }

    /**
     * Null until assigned.
     */
    public BigInteger userID;
    public AsnNEIDList neidList = new AsnNEIDList();

}
