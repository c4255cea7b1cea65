/*
 * Outcome for one board in a board attribute set, pairing the board's NE/slot identifier with its
 * return value; both parts are created when the object is built.
 */
package com.huawei.vmf.adapter.alarm.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.vmf.adapter.asn.common.AsnSingleReturn;

/**
 * <p>
 * NE板属性响应
 * </p>
 * <strong>该类对其他模块可见</strong>
 */
@NiClass
public class AsnBrdAttrSetRet extends BaseFStruct {

    public AsnBrdAttrSetRet() {
    }

    public AsnBrdAttrSetRet(AsnBrdAttrSetRet arg) {
        super.copy(arg);
    }

    public AsnNESlot brdOID = new AsnNESlot();
    public AsnSingleReturn retStru = new AsnSingleReturn();

}
