/*
 * Typed list of NETCONF parameter blocks, used by the batch configuration request and by
 * AsnNetconfParaResp to return parameters.
 */
package com.huawei.vmf.nemgr.asn.netconf;

import com.huawei.u2020.frame.niclass.BaseFStructList;

public class AsnNetconfBaseParaLst extends BaseFStructList<AsnNetconfBasePara> {

	private static final long serialVersionUID = 1L;

	public AsnNetconfBaseParaLst() {
    }

    public AsnNetconfBaseParaLst(AsnNetconfBaseParaLst inputStruct) {
        copy(inputStruct);
    }
}
