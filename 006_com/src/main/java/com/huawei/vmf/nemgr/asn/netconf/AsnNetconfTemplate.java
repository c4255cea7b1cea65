/*
 * Named NETCONF template made of an id, a name in raw bytes and a full parameter block, carried
 * singly in AsnConfNetconfTmplReq and in lists by AsnNetconfTemplateLst.
 */
package com.huawei.vmf.nemgr.asn.netconf;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnNetconfTemplate extends BaseFStruct {

    /**
     * 模板ID
     */
    public BigInteger iTemplID;

    /**
     * 模板名称
     */
    public byte[] strTemplName;

    /**
     * 模板参数
     */
    public AsnNetconfBasePara oNetconfBasePara = new AsnNetconfBasePara();

    public AsnNetconfTemplate() {
    }

    public AsnNetconfTemplate(AsnNetconfTemplate inputStruct) {
        copy(inputStruct);
    }
}
