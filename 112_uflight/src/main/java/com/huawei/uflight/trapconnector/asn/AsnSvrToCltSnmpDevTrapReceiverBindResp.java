/*
 * Response structure for setting bindings, with an error record and the resulting binding list.
 * Both are built at field initialization, so a new instance starts with a non-null, empty list.
 */
package com.huawei.uflight.trapconnector.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 交换机与Trap服务器关系设置应答
 * 
 */
@NiClass
public class AsnSvrToCltSnmpDevTrapReceiverBindResp extends BaseFStruct
{
    /** 错误码 */
    public AsniFMSError errorCode = new AsniFMSError();
    /** 交换机与Trap服务器绑定关系列表 */
    public AsnSvrToCltSnmpDevTrapReceiverBindLst lstItem = new AsnSvrToCltSnmpDevTrapReceiverBindLst();

    public AsnSvrToCltSnmpDevTrapReceiverBindResp()
    {
        super();
    }

    public AsnSvrToCltSnmpDevTrapReceiverBindResp(AsnSvrToCltSnmpDevTrapReceiverBindResp arg)
    {
        super();
        this.copy(arg);
    }

}
