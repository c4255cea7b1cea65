/*
 * Result record with a task ID and a device IP as byte arrays, plus a BigInteger return code; the
 * no-argument constructor leaves all three null.
 */
package com.beldatra.imap.common.asn1.common.batch;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/*
 * @Type 复合 CreatResultRsp 
 *  创建结果的返回
 */
@NiClass
public class AsnCreatResultRsp extends BaseFStruct
{
    // 任务ID
	public byte[] strTaskID;
    // 设备IP
    public byte[] strDevIP;
    // 返回码 1：成功 2：失败
    public BigInteger iReturnCode;
      
    public AsnCreatResultRsp()
    {
    }
     
    public AsnCreatResultRsp(AsnCreatResultRsp from)
    {
        copy(from);
    }
}
