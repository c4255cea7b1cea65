/*
 * Consistency check reply with one result per NE in resultList and an overall error code; both
 * start empty.
 */
package com.huawei.vmf.adapter.alarm.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.vmf.adapter.asn.common.AsnSingleReturn;

/**
 * <p>
 * 数据一致性检查响应
 * </p>
 * <strong>该类对其他模块可见</strong>
 */
@NiClass
public class AsnCheckNEDataRsp extends BaseFStruct {

    public AsnCheckNEDataRsp() {
    }

    public AsnCheckNEDataRsp(AsnCheckNEDataRsp arg) {
        super.copy(arg);
    }

    /**
     * Each entry pairs an NE id with that NE's own return value.
     */
    public AsnCheckNEDataRspSeqOf resultList = new AsnCheckNEDataRspSeqOf();
    public AsnSingleReturn errorCode = new AsnSingleReturn();

}
