/*
 * Reply holding a result code and comment in AsnResult and a list of NETCONF parameter blocks;
 * both members start as empty instances, not null.
 */
package com.huawei.vmf.nemgr.asn.netconf;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnNetconfParaResp extends BaseFStruct {

	public AsnNetconfParaResp(){
	}

    public AsnNetconfParaResp(AsnNetconfParaResp inputStruct) {
        copy(inputStruct);
    }

    /**
     * result
     */
    public AsnResult oResult = new AsnResult();

    /**
     * 返回参数
     */
    public AsnNetconfBaseParaLst lstNetconfPara = new AsnNetconfBaseParaLst();

}
