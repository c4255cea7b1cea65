/*
 * Result entry that names one port through an AsnPortIndex and gives the AsnSingleReturn outcome
 * for it.
 */
package com.huawei.trans.fasn.asn_alarm.ems_alarm;

import com.huawei.trans.fasn.asn_common.ems_common.AsnPortIndex;
import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnBrdAndPortAttrSetRet extends BaseFStruct {
    /**
     * Despite the name brdOID, this holds an AsnPortIndex, not the AsnNESlot that AsnBrdAttrSetRet
     * uses for its field of the same name.
     */
    public AsnPortIndex brdOID = new AsnPortIndex();
    public AsnSingleReturn retStru = new AsnSingleReturn();

    public AsnBrdAndPortAttrSetRet() {
        super();
    }

    public AsnBrdAndPortAttrSetRet(AsnBrdAndPortAttrSetRet src) {
        super();
        copy(src);
    }
}
