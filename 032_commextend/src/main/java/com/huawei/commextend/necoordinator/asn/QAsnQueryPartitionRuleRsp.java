/*
 * Response body for the partition-rule query, holding an error code and the rule list. oRuleList
 * starts as an empty list rather than null, and PartitionRule reads its entries but not the error
 * code.
 */
package com.huawei.commextend.necoordinator.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 查询网元分区规则应答
 */

@NiClass
public class QAsnQueryPartitionRuleRsp extends BaseFStruct {
	/**  错误码  */
	public BigInteger iErrorCode;
	/**  网元分区规则表数据  */ 
	public AsnPartitionRuleList oRuleList = new AsnPartitionRuleList();

    public QAsnQueryPartitionRuleRsp() {
    }

    public QAsnQueryPartitionRuleRsp(QAsnQueryPartitionRuleRsp arg) {
        copy(arg);
    }
}
