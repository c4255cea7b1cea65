/*
 * Named SNMP parameter profile made of a profile name as raw bytes and an SNMP parameter set. The
 * parameter object is created at construction, so only the name starts null.
 */
package com.beldatra.imap.common.asn1.common.ems;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.beldatra.imap.common.asn1.common.check.AsnSnmpPara;

//***********************************************************************
//	结构名称：	AsnDefaultSnmpPara
//***********************************************************************

@NiClass
public class AsnDefaultSnmpPara extends BaseFStruct {
    public byte[] szProfileName;                 //SNMP参数的名称
    public AsnSnmpPara oSnmpPara = new AsnSnmpPara(); //SNMP工具类中的SNMP参数

    public AsnDefaultSnmpPara() {
    }

    public AsnDefaultSnmpPara(AsnDefaultSnmpPara other) {
        this.copy(other);
    }
}
