/*
 * Name and value pair with its own result; the name is raw bytes, so any text encoding is left to
 * the code that fills and reads it.
 */
package com.huawei.trans.asn.config.power;

import com.huawei.trans.asn.common.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnAttribNameAndValue extends BaseFStruct {
    public byte[] name;
    public int value;
    public AsnSingleReturn result = new AsnSingleReturn();

    public AsnAttribNameAndValue() {}

    public AsnAttribNameAndValue(AsnAttribNameAndValue oSrc)
    {
         copy(oSrc);
    }
}
