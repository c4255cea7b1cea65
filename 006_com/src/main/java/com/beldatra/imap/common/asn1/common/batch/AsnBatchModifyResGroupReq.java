/*
 * Message pairing a user ID with a list of AsnModifyResGroup entries, so several resource groups
 * can go out in one request.
 */
package com.beldatra.imap.common.asn1.common.batch;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/*
 * @Type 消息 BatchModifyResGroup 
 * 	 批量修改资源组请求
 */
@NiClass
public class AsnBatchModifyResGroupReq extends BaseFStruct
{
    // 用户ID
    public BigInteger iUserID;
    
    // 需要批量修改资源组的列表
    public AsnBatchModifyResGroupReqSeqOf lstResGroup;
      
    public AsnBatchModifyResGroupReq()
    {
    	// Starts with an empty list so entries can be added directly; iUserID stays null until
    	// assigned.
    	lstResGroup = new AsnBatchModifyResGroupReqSeqOf();
    	
    }
     
    public AsnBatchModifyResGroupReq(AsnBatchModifyResGroupReq from)
    {
        // Calls the inherited copy method and allocates no list itself, so lstResGroup gets its
        // value only from that call.
        copy(from);
    }
}
