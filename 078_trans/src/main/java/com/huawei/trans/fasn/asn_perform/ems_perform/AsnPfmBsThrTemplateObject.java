/*
 * Threshold template entry pairing a numeric tmpID with a tmpName held as raw bytes. A list of
 * these forms the reply to a template-name request.
 */
package com.huawei.trans.fasn.asn_perform.ems_perform;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 基站门限模板对象
 */
@NiClass
public class AsnPfmBsThrTemplateObject extends BaseFStruct {

    /**
     * Has no initializer, so it is null until set.
     */
    public BigInteger tmpID;

    /**
     * Stored as a byte array rather than a String, so any text conversion is left to the code that
     * reads or writes it.
     */
    public byte[] tmpName;

    public AsnPfmBsThrTemplateObject() {
    }

    public AsnPfmBsThrTemplateObject(AsnPfmBsThrTemplateObject o) {
        this.copy(o);
    }

}
