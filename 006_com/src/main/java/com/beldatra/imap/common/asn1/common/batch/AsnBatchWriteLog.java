/*
 * Message pairing a SessionUserID with a list of AsnLogInfo entries, so several operation log
 * records are sent together.
 */
package com.beldatra.imap.common.asn1.common.batch;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.beldatra.imap.common.asn1.common.user.SessionUserID;

/*
 * @Type 消息 BatchWriteLog 
 * 批量写日志请求消息
 */
@NiClass
public class AsnBatchWriteLog extends BaseFStruct
{
    public SessionUserID sessionUserID;  //会话用户标识
    //操作日志列表
    public AsnBatchWriteLogSeqOf  logList;
      
    public AsnBatchWriteLog()
    {
    	// Both members are allocated up front, so callers can fill the session identity and append
    	// log entries without null checks.
    	sessionUserID = new SessionUserID();
    	logList = new AsnBatchWriteLogSeqOf();
    	
    }
     
    public AsnBatchWriteLog(AsnBatchWriteLog from)
    {
        copy(from);
    }
 
}
