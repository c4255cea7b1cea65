/*
 * Binding entry in the server-to-client direction, with the same two BigInteger IDs as the
 * client-to-server entry. It is the element type of AsnSvrToCltSnmpDevTrapReceiverBindLst.
 */
package com.huawei.uflight.trapconnector.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 交换机与Trap服务器绑定关系信息
 * 
 */
@NiClass
public class AsnSvrToCltSnmpDevTrapReceiverBind extends BaseFStruct
{
    /** 交换机ID */
    public BigInteger lSnmpDevID;
    /** Trap服务器ID */
    public BigInteger lTrapReceiverID;

    public AsnSvrToCltSnmpDevTrapReceiverBind()
    {
        super();
    }

    public AsnSvrToCltSnmpDevTrapReceiverBind(AsnSvrToCltSnmpDevTrapReceiverBind arg)
    {
        super();
        this.copy(arg);
    }

}
