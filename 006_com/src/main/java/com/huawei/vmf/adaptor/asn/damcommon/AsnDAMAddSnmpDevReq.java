/*
 * Request message that wraps a generic SNMP device-add request with an optional client handle. The
 * wrapped request is created when the object is built, while the handle stays null until a caller
 * sets it.
 */
package com.huawei.vmf.adaptor.asn.damcommon;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.beldatra.imap.common.asn1.common.add.AsnAddSnmpDevReq;

@NiClass
/**
 * DAM模块创建SNMP设备请求消息
 */
public class AsnDAMAddSnmpDevReq extends BaseFStruct
{
    /**
     * 通用增加设备请求消息
     */
    public AsnAddSnmpDevReq pAddSnmpDevReq = new AsnAddSnmpDevReq();
    
    /**
     * The annotation marks pClientHandle as optional index 0; it binds to that field even though
     * the doc comment sits between them.
     */
    @Optional (0)
	/**
     * 客户端句柄
     */
    public AsnU2000ClientHandle pClientHandle;
    
    public AsnDAMAddSnmpDevReq()
    {
        super();
    }
    
    /**
     * 拷贝构造函数
     */
    public AsnDAMAddSnmpDevReq(AsnDAMAddSnmpDevReq another)
    {
        super();
        copy(another);
    }
    
}
