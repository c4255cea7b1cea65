/*
 * Request describing one shelf device: user ID, name, physical path, comment and X/Y position,
 * followed by four fields marked @Optional with indexes 0 to 3 for device type, extended device
 * info, sub-frame list and shelf attribute list.
 */
package com.beldatra.imap.common.asn1.common.batch;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.beldatra.imap.common.asn1.common.create.AsnDevInfoEx;
import com.beldatra.imap.common.asn1.common.other.AsnTopoDevType;

import java.math.BigInteger;

/*
 * @Type 消息  CreateShelfDevReq 
 * 创建shelf设备请求
 * 
 */
@NiClass
public class AsnCreateShelfDevReq extends BaseFStruct
{
    // 会话用户ID
    public BigInteger iUserID;
    
    // 设备名
    public byte[] strDevName;
    
    // 设备物理路径
    public byte[] strPhyPath;
    
    // 设备注解
    public byte[] strComment;
    
    // 位于父设备或者视图的X坐标
    public BigInteger iPosX;
    
    // 位于父设备或者视图的Y坐标
    public BigInteger iPosY;
    
    //設備類型
    @Optional(0)
    public AsnTopoDevType    oDevType;
    //設備信息列表
    @Optional(1)
    public AsnDevInfoEx    oDevInfoEx;
    // 子框信息列表
    @Optional (2)
    public AsnCreateShelfDevReqSeqOf oFrameLst; 
    
    // 机框信息列表
    @Optional (3)
    public AsnCreateShelfDevReqSeqOf1 oShelfInfo;
      
    /**
     * Nothing is allocated here, so every field, including the four optional ones, stays null
     * until a caller sets it.
     */
    public AsnCreateShelfDevReq()
    {
    }
     
    public AsnCreateShelfDevReq(AsnCreateShelfDevReq from)
    {
        copy(from);
    }
}
