package com.beldatra.imap.common.asn1.common.batch;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/*
 * @Type 消息  BatchRsp 
 *  批量操作返回结果
 */
@NiClass
public class AsnBatchRsp extends BaseFStruct
{
    /*
     * 返回结果  参考AppErrorCode,成功没有错误代码。
     * 失败的情况参考lstErrInfo,
     * [0-成功]
     * [1-失败]  需要结合lstErrInfo的错误信息判断
     * [2-不完全成功] 有操作失败的，需要结合结合lstErrInfo中错误信息
     *                如全部都操作失败,lstErrInfo大小等于批量操作的用户个数
     *                部分操作失败 ，lstErrInfo大小小于批量操作的用户个数
     */
    public BigInteger iResult;
    
    // 错误信息列表
    public AsnBatchRspSeqOf lstErrInfo;
      
    /**
     * lstErrInfo starts empty rather than null, so a success result with no errors still carries a
     * list; iResult stays null.
     */
    public AsnBatchRsp()
    {
    	lstErrInfo = new AsnBatchRspSeqOf();
    	
    }
     
    /**
     * Fields are filled through copy(from) rather than by the default constructor.
     */
    public AsnBatchRsp(AsnBatchRsp from)
    {
        copy(from);
    }
}
