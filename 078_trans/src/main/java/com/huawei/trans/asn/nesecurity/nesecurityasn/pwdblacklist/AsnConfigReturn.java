/*
 * Per-NE result of a configuration call, pairing the NE id with that NE's single return code.
 */
package com.huawei.trans.asn.nesecurity.nesecurityasn.pwdblacklist;

import com.huawei.trans.asn.common.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnConfigReturn extends BaseFStruct {

    public BigInteger neId;

    /**
     * Created eagerly, so a freshly built instance already has a return-code object to fill.
     */
    public AsnSingleReturn retCode = new AsnSingleReturn();


    public AsnConfigReturn() {
        super();
    }

    public AsnConfigReturn(AsnConfigReturn asnConfigReturn) {
        super();
        copy(asnConfigReturn);
    }
}
