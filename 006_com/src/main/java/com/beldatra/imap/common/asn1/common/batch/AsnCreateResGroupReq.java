/*
 * Request pairing a session user ID with an AsniMAPResGroup description and an AsnResDNList of
 * member IDs, so a group and its members travel in one message.
 */
package com.beldatra.imap.common.asn1.common.batch;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.beldatra.imap.common.asn1.common.refresh.AsnResDNList;
import com.beldatra.imap.common.asn1.common.specify.AsniMAPResGroup;

import java.math.BigInteger;

/*
 * @Type 消息 CreateResGroup 
 *	创建集合
 */
@NiClass
public class AsnCreateResGroupReq extends BaseFStruct
{
    // 会话用户ID
    public BigInteger iUserID;
    
    // 资源组信息
    public AsniMAPResGroup resGroup;
    
    // 资源组内成员ID列表
    public AsnResDNList lstResDN;
      
    public AsnCreateResGroupReq()
    {    	  	
    	// The group description and the member list are allocated up front; iUserID stays null
    	// until set.
    	resGroup = new AsniMAPResGroup();
    	lstResDN = new AsnResDNList();
    	
    }
     
    public AsnCreateResGroupReq(AsnCreateResGroupReq from)
    {
        copy(from);
    }
}
