/*
 * Request carrying a user ID, a shelf resource ID and an optional list of AsnSubFrameTab entries
 * in AsnConfigShelfReqSeqOf.
 */
package com.beldatra.imap.common.asn1.common.batch;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/*
 *  ConfigShelfReq 配置机框请求消息 
 */
@NiClass
public class AsnConfigShelfReq extends BaseFStruct
{
    public BigInteger iUserID;  //用户标识
    public BigInteger iSheftID; //机框资源标识
    //子框的信息列表  AsnSubFrameTab 当oFrameLst存在时，子框信息列表应该更新；如果不存在的话应该删除当前子框列表，只创建机框
    @Optional(0)
    public AsnConfigShelfReqSeqOf oFrameLst;
      
    /**
     * Allocates nothing, so both IDs and the optional oFrameLst stay null until a caller assigns
     * them.
     */
    public AsnConfigShelfReq()
    {
    }
     
    public AsnConfigShelfReq(AsnConfigShelfReq from)
    {
        copy(from);
    }
}
