/*
 * List structure whose elements are AsnCltToSvrSnmpDevTrapReceiverBind entries. It serves as
 * lstItem in the set-binding request and has only empty and copying constructors.
 */
package com.huawei.uflight.trapconnector.asn;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 交换机与Trap服务器关系列表
 * 
 */
@NiClass
public class AsnCltToSvrSnmpDevTrapReceiverBindLst extends BaseFStructList<AsnCltToSvrSnmpDevTrapReceiverBind>
{

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 4783334136628220285L;

    public AsnCltToSvrSnmpDevTrapReceiverBindLst()
    {
        super();
    }

    public AsnCltToSvrSnmpDevTrapReceiverBindLst(AsnCltToSvrSnmpDevTrapReceiverBindLst arg)
    {
        super();
        this.copy(arg);
    }

}
