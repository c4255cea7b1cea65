/*
 * Request body for the partition-rule query. It declares no fields of its own, and PartitionRule
 * sends a new empty instance with the query command code.
 */
package com.huawei.commextend.necoordinator.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 查询网元分区规则请求
 */

@NiClass
public class QAsnQueryPartitionRuleReq extends BaseFStruct {

    public QAsnQueryPartitionRuleReq() {
    }

    public QAsnQueryPartitionRuleReq(QAsnQueryPartitionRuleReq arg) {
        copy(arg);
    }
}
