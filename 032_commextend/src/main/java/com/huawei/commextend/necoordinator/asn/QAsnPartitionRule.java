/*
 * One partition rule as received from the query: the process type and handle it applies to, the
 * rule type, and a begin/end range that PartitionRule treats as inclusive. All fields are
 * BigInteger, and PartitionRule narrows each one to int.
 */
package com.huawei.commextend.necoordinator.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 网元分区规则
 */

@NiClass
public class QAsnPartitionRule extends BaseFStruct {
   	/**  进程类型  */
	 public BigInteger procID;
	 
	 /**  进程句柄  */
	 public BigInteger procHandle;
	 
	 /** 分区规则类型 0: IP and 1: ID  */  
	 public BigInteger iRuleType;
	 

	 /**  分区规则开始值  */  
	 public BigInteger iBeginValue;
	 
	 /**  分区规则结束值  */
	 public BigInteger iEndValue;

    public QAsnPartitionRule() {
    }

    public QAsnPartitionRule(QAsnPartitionRule arg) {
        copy(arg);
    }
}
