/*
 * List of check-result comparison items, one AsnManuCheckSyncReqStrc for each fault log entry.
 */
package com.huawei.vmf.adapter.alarm.asn;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * <p>
 * 从检查结果比对请求列表
 * </p>
 * <strong>该类对其他模块可见</strong>
 */
public class AsnManuCheckSyncReqList extends
        BaseFStructList<AsnManuCheckSyncReqStrc> {
    private static final long serialVersionUID = 868776865547230860L;

    public AsnManuCheckSyncReqList() {

    }

    /**
     * Copies arg into this empty list through the base class.
     */
    public AsnManuCheckSyncReqList(AsnManuCheckSyncReqList arg) {
        super.copy(arg);
    }
}
