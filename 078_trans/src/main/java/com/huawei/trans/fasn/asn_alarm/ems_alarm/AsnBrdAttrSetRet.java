/*
 * Result entry that pairs one board, identified by an AsnNESlot, with its AsnSingleReturn outcome.
 * AsnBrdAttrSetRetSeqOf collects these entries.
 */
package com.huawei.trans.fasn.asn_alarm.ems_alarm;

import com.huawei.trans.fasn.asn_common.ems_common.AsnNESlot;
import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 单板指定的属性设置后的操作返回信息
 *
 */
@NiClass
public class AsnBrdAttrSetRet extends BaseFStruct {
    public AsnNESlot brdOID = new AsnNESlot();
    public AsnSingleReturn retStru = new AsnSingleReturn();

    public AsnBrdAttrSetRet() {
        super();
    }

    /**
     * Builds an empty instance, then fills it from src through the inherited copy method.
     */
    public AsnBrdAttrSetRet(AsnBrdAttrSetRet src) {
        super();
        copy(src);
    }
}
