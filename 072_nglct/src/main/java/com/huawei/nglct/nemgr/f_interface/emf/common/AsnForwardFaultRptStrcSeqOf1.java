/*
 * A list type whose elements are AsnAddiInfo, used as the optional addiInfoList of
 * AsnForwardFaultRptStrc; copy fills it from arg.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnForwardFaultRptStrcSeqOf1 extends BaseFStructList<AsnAddiInfo> {
    private static final long serialVersionUID = 2005965521930194241L;
    public AsnForwardFaultRptStrcSeqOf1(){
    }
    public AsnForwardFaultRptStrcSeqOf1(AsnForwardFaultRptStrcSeqOf1 arg){
        copy(arg);
    }
}
