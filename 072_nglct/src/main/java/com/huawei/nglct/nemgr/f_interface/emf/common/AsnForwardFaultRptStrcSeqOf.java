/*
 * A list type whose elements are AsnAdditionInfo, used as the additionInfo field of
 * AsnForwardFaultRptStrc; copy fills it from arg.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnForwardFaultRptStrcSeqOf extends BaseFStructList<AsnAdditionInfo>{
    private static final long serialVersionUID = -7329301792605923196L;
    public AsnForwardFaultRptStrcSeqOf(){
    }
    public AsnForwardFaultRptStrcSeqOf(AsnForwardFaultRptStrcSeqOf arg){
        copy(arg);
    }
}
