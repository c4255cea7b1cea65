/*
 * One binding entry pairs a device ID and a trap receiver ID, both BigInteger. It is the element
 * type of AsnCltToSvrSnmpDevTrapReceiverBindLst, and both IDs are null on a new instance.
 */
package com.huawei.uflight.trapconnector.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 交换机与Trap服务器关系
 * 
 */
@NiClass
public class AsnCltToSvrSnmpDevTrapReceiverBind extends BaseFStruct
{
    /** 交换机ID */
    public BigInteger lSnmpDevID;
    /** Trap服务器ID */
    public BigInteger lTrapReceiverID;

    public AsnCltToSvrSnmpDevTrapReceiverBind()
    {
        super();
    }

    public AsnCltToSvrSnmpDevTrapReceiverBind(AsnCltToSvrSnmpDevTrapReceiverBind arg)
    {
        super();
        this.copy(arg);
    }

}
