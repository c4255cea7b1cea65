/*
 * Request message that pairs a generic device-delete request with an optional client handle, built
 * the same way as the add request. After construction pDelDevReq starts non-null and pClientHandle
 * stays null unless it is assigned.
 */
package com.huawei.vmf.adaptor.asn.damcommon;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.beldatra.imap.common.asn1.common.ems.AsnDelDevReq;

/**
 * DAM模块删除SNMP设备请求消息结构
 */
@NiClass
public class AsnDAMDelSnmpDevReq extends BaseFStruct
{
    /**
     * 通用删除设备请求消息
     */
    public AsnDelDevReq pDelDevReq = new AsnDelDevReq();
    
    /**
     * This marks pClientHandle as optional index 0; the blank line and doc comment below do not
     * detach the annotation from the field.
     */
    @Optional (0)
	
    /**
     * 客户端句柄
     */
    public AsnU2000ClientHandle pClientHandle;
    
    /**
     * 构造函数
     */
    public AsnDAMDelSnmpDevReq()
    {
        super();
    }
    
    /**
     * 拷贝构造函数
     */
    public AsnDAMDelSnmpDevReq(AsnDAMDelSnmpDevReq another)
    {
        super();
        copy(another);
    }
    
}
