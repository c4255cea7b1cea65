/*
 * Reply carrying a return code and the ID of the new resource group; the no-argument constructor
 * sets neither, so both start null.
 */
package com.beldatra.imap.common.asn1.common.batch;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/*
 * @Type 复合 CreateResGroupResp 
 * 	创建集合回应
 */
@NiClass
public class AsnCreateResGroupResp extends BaseFStruct
{
    // 查询结果返回码
    public BigInteger iReturnCode;
    
    // 新创建的资源组ID
    public BigInteger iGID;
      
    public AsnCreateResGroupResp()
    {
    }
     
    public AsnCreateResGroupResp(AsnCreateResGroupResp from)
    {
        copy(from);
    }
}
