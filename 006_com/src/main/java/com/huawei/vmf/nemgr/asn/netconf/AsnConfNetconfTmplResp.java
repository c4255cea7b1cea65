/*
 * Reply carrying a template id and an AsnResult; the id starts at -1 rather than null, so a reply
 * whose id was never set still reads as -1.
 */
package com.huawei.vmf.nemgr.asn.netconf;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnConfNetconfTmplResp extends BaseFStruct {

    public AsnConfNetconfTmplResp() {
    }

    public AsnConfNetconfTmplResp(AsnConfNetconfTmplResp inputStruct) {
        copy(inputStruct);
    }

    /**
     * 模板ID
     */
    public BigInteger iTemplID = BigInteger.valueOf(-1);

    /**
     * result
     */
    public AsnResult oResult = new AsnResult();

}
