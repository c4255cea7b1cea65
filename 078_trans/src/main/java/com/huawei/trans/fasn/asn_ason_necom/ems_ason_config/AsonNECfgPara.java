/*
 * ASON configuration parameters for one neID, kept as BigInteger fields: usrID, clientIP,
 * cfgState, isAsonEnable, utcSwitch, neType and version.
 */
package com.huawei.trans.fasn.asn_ason_necom.ems_ason_config;

import com.huawei.trans.fasn.asn_common.ems_common.AsnNVSList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 
 *         ASON配置参数.
 */
@NiClass
public class AsonNECfgPara extends BaseFStruct {

    public BigInteger usrID;

    public BigInteger clientIP;

    public BigInteger neID;

    public BigInteger cfgState;

    public BigInteger isAsonEnable;

    public BigInteger utcSwitch;

    public BigInteger neType;

    public BigInteger version;

    /**
     * The only field created when the object is built; every BigInteger field starts null.
     */
    public AsnNVSList nExAttribList = new AsnNVSList();

    public AsonNECfgPara() {
        super();
    }
    
    public AsonNECfgPara(AsonNECfgPara asonNECfgPara) {
        copy(asonNECfgPara);
    }
}
