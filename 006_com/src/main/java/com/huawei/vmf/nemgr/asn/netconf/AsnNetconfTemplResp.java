/*
 * Reply with an AsnResult and a list of NETCONF templates, each holding an id, a name and a
 * parameter block; both members are created up front.
 */
package com.huawei.vmf.nemgr.asn.netconf;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnNetconfTemplResp extends BaseFStruct {

	public AsnNetconfTemplResp(){
	}

    public AsnNetconfTemplResp(AsnNetconfTemplResp inputStruct) {
        copy(inputStruct);
    }

    /**
     * result
     */
    public AsnResult oResult = new AsnResult();

    public AsnNetconfTemplateLst oNetconfTmplLst = new AsnNetconfTemplateLst();

}
