/*
 * List whose elements are AsnEventSuppressStru entries, each pairing an alarm identifier with an
 * int suppress value. The no-argument constructor leaves the list empty, and the copy constructor
 * passes the source list to the inherited copy().
 */
package com.huawei.trans.fasn.asn_alarm.maintainstate;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 
 *         屏蔽告警设置信息列表.
 */
@NiClass
public class AsnEventSuppressSeqOf extends BaseFStructList<AsnEventSuppressStru> {

    private static final long serialVersionUID = -995731795857946078L;

	public AsnEventSuppressSeqOf() {
     	
     }
     
     public AsnEventSuppressSeqOf(AsnEventSuppressSeqOf eventSuppressSeqOf) {
         copy(eventSuppressSeqOf);
     }
}
