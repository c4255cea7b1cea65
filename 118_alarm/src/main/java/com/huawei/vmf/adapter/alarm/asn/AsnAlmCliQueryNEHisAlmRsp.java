/*
 * Reply to the per-NE history view query, holding an overall result and the returned view records.
 * It has the same fields and types as AsnAlmCliQueryViewRsp.
 */
package com.huawei.vmf.adapter.alarm.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.vmf.adapter.asn.common.AsnSingleReturn;

/**
 * <p>
 * 按NE查询历史视图响应
 * </p>
 * <strong>该类对其他模块可见</strong>
 */
@NiClass
public class AsnAlmCliQueryNEHisAlmRsp extends BaseFStruct {

    public AsnAlmCliQueryNEHisAlmRsp() {
    }

    public AsnAlmCliQueryNEHisAlmRsp(AsnAlmCliQueryNEHisAlmRsp arg) {
        super.copy(arg);
    }

    public AsnSingleReturn result = new AsnSingleReturn();
    /**
     * Starts empty, and each entry pairs a success flag with one alarm record.
     */
    public AsnAlmViewRecordList data = new AsnAlmViewRecordList();

}
