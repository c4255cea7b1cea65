/*
 * Reply to a history alarm view query, holding an overall result and the list of view records.
 * Both are created empty, so a reply without records still has a non-null list.
 */
package com.huawei.vmf.adapter.alarm.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.vmf.adapter.asn.common.AsnSingleReturn;

/**
 * <p>
 * 历史告警视图查询响应
 * </p>
 * <strong>该类对其他模块可见</strong>
 */
@NiClass
public class AsnAlmCliQueryViewRsp extends BaseFStruct {

    public AsnAlmCliQueryViewRsp() {
    }

    public AsnAlmCliQueryViewRsp(AsnAlmCliQueryViewRsp arg) {
        super.copy(arg);
    }

    public AsnSingleReturn result = new AsnSingleReturn();
    public AsnAlmViewRecordList data = new AsnAlmViewRecordList();

}
