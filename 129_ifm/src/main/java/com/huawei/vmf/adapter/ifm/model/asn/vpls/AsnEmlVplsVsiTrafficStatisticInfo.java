/*
 * One traffic-statistics entry of a VSI, keyed by device id, VSI name, peer IP and an id, all of
 * them byte arrays apart from the device id. The operation and result holders are created eagerly,
 * while the remaining fields start null.
 */
package com.huawei.vmf.adapter.ifm.model.asn.vpls;

import com.huawei.network.qasn.m_q_ip_dmf.AsnDmsUtilResult;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.vmf.adapter.ifm.model.asn.AsnEmlNEOperTypeEnum;

import java.math.BigInteger;

@NiClass
public class AsnEmlVplsVsiTrafficStatisticInfo extends BaseFStruct{
    public BigInteger iDevID;
    public byte[] strVsiName;
    public byte[] strPeerIp;
    public byte[] strId;
    public BigInteger iDeployStatus;
    public AsnEmlNEOperTypeEnum iOperFlag = new AsnEmlNEOperTypeEnum();
    public AsnDmsUtilResult oOperResultFlag = new AsnDmsUtilResult();

    public AsnEmlVplsVsiTrafficStatisticInfo()
    {
        super();
    }
    
    public AsnEmlVplsVsiTrafficStatisticInfo(AsnEmlVplsVsiTrafficStatisticInfo objcopy)
    {
        super();
        this.copy(objcopy);
    }
}
