/*
 * Reply to an alarm-attribute set: an overall result plus a list of per-NE, per-attribute
 * failures, both created empty.
 */
package com.huawei.vmf.adapter.alarm.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.vmf.adapter.asn.common.AsnSingleReturn;

/**
 * <p>
 * 告警属性设置响应
 * </p>
 * <strong>该类对其他模块可见</strong>
 */
@NiClass
public class AsnAlmAttrSetRsp extends BaseFStruct {

    public AsnAlmAttrSetRsp() {
		super();
	}
    public AsnAlmAttrSetRsp(AsnAlmAttrSetRsp arg) {
        super();
        // Field initializers run before this line, so the copy overwrites the freshly created
        // defaults with arg's contents.
        super.copy(arg);
    }
    
    public AsnSingleReturn result = new AsnSingleReturn();
    public AsnNEAttrlistSetRetSeqOf errlist = new AsnNEAttrlistSetRetSeqOf();

}
