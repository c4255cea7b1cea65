/*
 * One VPN target entry of a VSI, keyed by device id and VSI name. It holds the target as bytes, a
 * direction code, the requested operation, its result and a deploy status. The operation and
 * result holders are created eagerly, and the other fields start null.
 */
package com.huawei.vmf.adapter.ifm.model.asn.vpls;

import com.huawei.network.qasn.m_q_ip_dmf.AsnDmsUtilResult;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.vmf.adapter.ifm.model.asn.AsnEmlNEOperTypeEnum;

import java.math.BigInteger;

@NiClass
public class AsnEmlVplsVsiTargetInfo extends BaseFStruct{
    public BigInteger iDevID;
    public byte[] strVsiName;
    public byte[] strVpnTarget;
    /**
     * A plain big-integer with no enum wrapper, so nothing in this class limits its range.
     */
    public BigInteger iDirection;
    public AsnEmlNEOperTypeEnum iOperFlag = new AsnEmlNEOperTypeEnum();
    public AsnDmsUtilResult oOperResultFlag = new AsnDmsUtilResult();
    public BigInteger iDeployStatus;

    public AsnEmlVplsVsiTargetInfo()
    {
        super();
    }
    
    public AsnEmlVplsVsiTargetInfo(AsnEmlVplsVsiTargetInfo objcopy)
    {
        super();
        this.copy(objcopy);
    }
}
