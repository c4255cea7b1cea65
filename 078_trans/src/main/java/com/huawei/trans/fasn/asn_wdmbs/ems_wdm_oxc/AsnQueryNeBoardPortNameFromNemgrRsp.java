/*
 * Pairs a single-return result with a board port name info list. Both start as fresh empty
 * objects, and the copy constructor fills them from another instance.
 */
package com.huawei.trans.fasn.asn_wdmbs.ems_wdm_oxc;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnQueryNeBoardPortNameFromNemgrRsp extends BaseFStruct {

    public AsnSingleReturn result = new AsnSingleReturn();

    public AsnNeBoardPortNameInfoList nameInfoList = new AsnNeBoardPortNameInfoList();

    //{ SEQ 返回参数 }
    public AsnQueryNeBoardPortNameFromNemgrRsp() {
    }

    public AsnQueryNeBoardPortNameFromNemgrRsp(AsnQueryNeBoardPortNameFromNemgrRsp param) {
        this.copy(param);
    }
}
