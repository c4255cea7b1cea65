/*
 * Request structure that carries a single user ID as a BigInteger, asking for
 * device-to-trap-receiver bindings. The field is public, so the getter and setter are a
 * convenience and not the only access path.
 */
package com.huawei.uflight.trapconnector.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 获取交换机与Trap服务器绑定关系请求
 * 
 */
@NiClass
public class AsnCltToSvrGetSnmpDevTrapReceiverBindReq extends BaseFStruct
{
    /** 用户ID */
    public BigInteger iUserID;

    /**
     * <获取iFM用户ID>
     * 
     * @return iUserID: 用户ID
     */
    public BigInteger getiUserID()
    {
        return iUserID;
    }

    /**
     * <设置iFM用户ID>
     * 
     * @param iUserID 用户ID
     */
    public void setiUserID(BigInteger iUserID)
    {
        this.iUserID = iUserID;
    }

    /**
     * The field has no initializer, so after this constructor iUserID is null until it is set.
     */
    public AsnCltToSvrGetSnmpDevTrapReceiverBindReq()
    {
        super();
    }

    public AsnCltToSvrGetSnmpDevTrapReceiverBindReq(AsnCltToSvrGetSnmpDevTrapReceiverBindReq arg)
    {
        super();
        this.copy(arg);
    }

}
