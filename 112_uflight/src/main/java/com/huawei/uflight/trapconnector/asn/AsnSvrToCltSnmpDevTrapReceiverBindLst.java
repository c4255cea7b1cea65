/*
 * List structure whose elements are AsnSvrToCltSnmpDevTrapReceiverBind entries. It is held as
 * lstItem in the binding response and has only empty and copying constructors.
 */
package com.huawei.uflight.trapconnector.asn;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 交换机与Trap服务器绑定关系列表
 * 
 */
@NiClass
public class AsnSvrToCltSnmpDevTrapReceiverBindLst extends BaseFStructList<AsnSvrToCltSnmpDevTrapReceiverBind>
{

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 5303378650549190973L;

    public AsnSvrToCltSnmpDevTrapReceiverBindLst()
    {
        super();
    }

    public AsnSvrToCltSnmpDevTrapReceiverBindLst(AsnSvrToCltSnmpDevTrapReceiverBindLst arg)
    {
        super();
        this.copy(arg);
    }

}
