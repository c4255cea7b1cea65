/*
 * Reply to an alarm-attribute get. It carries the returned attribute list, an overall result and a
 * list of per-attribute failures, and all three are created when the object is built, so none is
 * null on a new instance.
 */
package com.huawei.vmf.adapter.alarm.asn;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * <p>
 * 告警属性获取响应
 * </p>
 * <strong>该类对其他模块可见</strong>
 */
@NiClass
public class AsnAlmAttrGetRsp extends BaseFStruct {

	public AsnAlmAttrList almAttrList = new AsnAlmAttrList();
	/**
	 * The result type comes from the asnutil package, not the asn.common AsnSingleReturn that
	 * AsnAlmAttrSetRsp uses.
	 */
	public AsnSingleReturn result = new AsnSingleReturn();
	public AsnNEAttrlistSetRetSeqOf errlist = new AsnNEAttrlistSetRetSeqOf();

    public AsnAlmAttrGetRsp() {
        super();
    }

    public AsnAlmAttrGetRsp(AsnAlmAttrGetRsp arg) {
        super();
        super.copy(arg);
    }

}
