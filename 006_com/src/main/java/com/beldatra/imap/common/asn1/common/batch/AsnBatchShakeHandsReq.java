/*
 * Message whose only content is a list of UserReq entries, held in AsnBatchShakeHandsReqSeqOf.
 */
package com.beldatra.imap.common.asn1.common.batch;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/*
 * @Type 消息 BatchShakeHandsReq
 *  该消息用于查询批量用户当前的状态
 */
@NiClass
public class AsnBatchShakeHandsReq extends BaseFStruct
{
    // 用户列表
    public AsnBatchShakeHandsReqSeqOf lstShakeHandsUser ;
      
    public AsnBatchShakeHandsReq()
    {
    	// A request built with this constructor starts with an empty, non-null user list, ready
    	// for entries to be appended.
    	lstShakeHandsUser = new AsnBatchShakeHandsReqSeqOf();    	
    }
     
    public AsnBatchShakeHandsReq(AsnBatchShakeHandsReq from)
    {
        copy(from);
    }
}
