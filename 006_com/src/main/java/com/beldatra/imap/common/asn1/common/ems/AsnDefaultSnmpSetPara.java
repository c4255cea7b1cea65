/*
 * Message carrying one default SNMP profile together with the operation to apply to it. Both parts
 * are created at construction, but the operation's own value starts null.
 */
package com.beldatra.imap.common.asn1.common.ems;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 从服务器同步过来的默认SNMP参数
 */
@NiClass
public class AsnDefaultSnmpSetPara extends BaseFStruct {
    public AsnDefaultSnmpSetParaInt iOperType = new AsnDefaultSnmpSetParaInt(); //操作类型
    public AsnDefaultSnmpPara oSnmpPara = new AsnDefaultSnmpPara();   //SNMP工具中的SNMP参数

    public AsnDefaultSnmpSetPara() {
    }

    public AsnDefaultSnmpSetPara(AsnDefaultSnmpSetPara other) {
        this.copy(other);
    }
}
