/*
 * Holds the QAsnPartitionRule entries carried in the query response. The copy constructor fills a
 * new list from another list through the inherited copy method.
 */
package com.huawei.commextend.necoordinator.asn;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 分区规则列表
 */
@NiClass
public class AsnPartitionRuleList extends BaseFStructList<QAsnPartitionRule> {

    private static final long serialVersionUID = -2675859925926823734L;

    public AsnPartitionRuleList() {
    }

    public AsnPartitionRuleList(AsnPartitionRuleList arg) {
        copy(arg);
    }
    
}
