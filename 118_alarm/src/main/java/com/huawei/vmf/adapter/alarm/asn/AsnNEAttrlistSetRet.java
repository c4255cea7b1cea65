/*
 * Result for one attribute of one NE, pairing the NE id and the attribute name bytes with a return
 * value created empty; both attribute responses list these in errlist.
 */
package com.huawei.vmf.adapter.alarm.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.vmf.adapter.asn.common.AsnSingleReturn;

import java.math.BigInteger;

/**
 * <p>
 * NE属性名值对列表设置响应
 * </p>
 * <strong>该类对其他模块可见</strong>
 */
@NiClass
public class AsnNEAttrlistSetRet extends BaseFStruct {

    public AsnNEAttrlistSetRet() {
    }

    public AsnNEAttrlistSetRet(AsnNEAttrlistSetRet arg) {
        super.copy(arg);
    }

    public BigInteger neID;
    /**
     * Raw bytes, null until set.
     */
    public byte[] attrName;
    public AsnSingleReturn retStru = new AsnSingleReturn();

}
