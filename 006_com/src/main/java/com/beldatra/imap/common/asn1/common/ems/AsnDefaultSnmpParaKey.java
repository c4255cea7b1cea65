/*
 * Lookup key for a default SNMP profile, combining the profile name with a version wrapper. The
 * version starts as ALLVERSION, so a key whose version is never set carries -1, the code the
 * constants label as V1/V2/V3.
 */
package com.beldatra.imap.common.asn1.common.ems;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

//***********************************************************************
//	结构名称：	AsnDefaultSnmpParaKey
//***********************************************************************

@NiClass
public class AsnDefaultSnmpParaKey extends BaseFStruct {
    public byte[] szProfileName;                 //SNMP参数的名称
    public AsnDefaultSnmpParaKeyInt iVersion = new AsnDefaultSnmpParaKeyInt(AsnDefaultSnmpParaKeyInt.ALLVERSION); //默认snmp参数版本号

    public AsnDefaultSnmpParaKey() {
    }

    public AsnDefaultSnmpParaKey(AsnDefaultSnmpParaKey other) {
        this.copy(other);
    }
}
