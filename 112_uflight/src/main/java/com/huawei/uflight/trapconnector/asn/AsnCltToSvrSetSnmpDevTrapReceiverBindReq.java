/*
 * Request structure that sets device-to-trap-receiver bindings. It holds a user ID, a binding list
 * and an auto-attach value marked @Optional(0).
 */
package com.huawei.uflight.trapconnector.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * 交换机与Trap服务器关系设置请求
 * 
 */
@NiClass
public class AsnCltToSvrSetSnmpDevTrapReceiverBindReq extends BaseFStruct
{
    /** 用户ID */
    public int iUserID;
    /** 交换机与Trap服务器绑定关系列表 */
    public AsnCltToSvrSnmpDevTrapReceiverBindLst lstItem = new AsnCltToSvrSnmpDevTrapReceiverBindLst();
    /** 注册Trap代理时是否自动加载Trap服务器 0-自动绑定 1-不自动绑定 */
    @Optional(0)
    public BigInteger autoAttachTrapReceiver;

    /**
     * The binding list starts empty, user ID starts at 0, and autoAttachTrapReceiver starts null
     * because it has no initializer.
     */
    public AsnCltToSvrSetSnmpDevTrapReceiverBindReq()
    {
        super();
    }

    public AsnCltToSvrSetSnmpDevTrapReceiverBindReq(AsnCltToSvrSetSnmpDevTrapReceiverBindReq arg)
    {
        super();
        this.copy(arg);
    }

}
