/*
 * Request carrying an operator id and one NETCONF template, which holds a template id, a name and
 * a full parameter block.
 */
package com.huawei.vmf.nemgr.asn.netconf;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnConfNetconfTmplReq extends BaseFStruct {

    /**
     * 操作员ID
     */
    public BigInteger iUserID;

    public AsnNetconfTemplate oNetconfTmpl = new AsnNetconfTemplate();

    public AsnConfNetconfTmplReq() {
    }

    public AsnConfNetconfTmplReq(AsnConfNetconfTmplReq inputStruct) {
        copy(inputStruct);
    }
}
