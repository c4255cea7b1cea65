/*
 * Request naming a user, a destination view and a list of AsnLinkID entries, plus an optional list
 * of AsnTreeNode entries held in a second list type.
 */
package com.beldatra.imap.common.asn1.common.batch;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/*
 * @Type 消息 ConfigDataForViewReq
 * 刷新home、linkview、frameview视图的例行请求
 * 
 */
@NiClass
public class AsnConfigDataForViewReq extends BaseFStruct
{
    // 会话用户ID
    public BigInteger iUserID;
    
    // 目的ViewID
    public BigInteger iDstViewID;
    
    // 目的LinkID列表
    public AsnConfigDataForViewReqSeqOf lstLinkID;
    
    // 树形结构
    @Optional(0)
    public AsnConfigDataForViewReqSeqOf1 lstAsnTreeNode;
      
    public AsnConfigDataForViewReq()
    {
        // Only lstLinkID is allocated here; the optional lstAsnTreeNode stays null until a caller
        // sets it, so readers must check it before use.
        lstLinkID = new AsnConfigDataForViewReqSeqOf();
    	
    }
     
    public AsnConfigDataForViewReq(AsnConfigDataForViewReq from)
    {
        copy(from);
    }
}
