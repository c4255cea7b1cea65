/*
 * Holds the base fields of one virtual circuit in a VSI: device, VSI, peer address, VC type and
 * ID, send and receive labels, state, and an operation flag and result. AsnEmlVplsVcInfo embeds it
 * as oVcBase. Its constructor allocates the four enum and result fields, so a new AsnEmlVplsVcInfo
 * already has them non-null two levels deep.
 */
package com.huawei.vmf.adapter.ifm.model.asn.vpls;

import com.huawei.network.qasn.m_q_ip_dmf.AsnDmsUtilBool;
import com.huawei.network.qasn.m_q_ip_dmf.AsnDmsUtilResult;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.huawei.vmf.adapter.ifm.model.asn.AsnEmlNEOperTypeEnum;
import com.huawei.vmf.adapter.ifm.model.asn.AsnEmlRunStateEnum;

import java.math.BigInteger;

/**
 * AsnEmlVplsVcBase VSI虚电路基础信息
 * AsnEmlVplsVcBase
 * 
 */
@NiClass
public class AsnEmlVplsVcBase extends BaseFStruct {
    public BigInteger iDevID;

    public byte[] strVsiName;

    public byte[] strPeerIPAddress;

    public AsnEmlVplsVcTypeEnum iVcType;

    public byte[] strVcId;

    public BigInteger iTransmitVcLabel;

    public BigInteger iReceiveVcLabel;

    public AsnEmlRunStateEnum iOperState;

    public AsnEmlNEOperTypeEnum iOperFlag;

    @Optional(0)
    public byte[] poSerialNum;

    public AsnDmsUtilResult oOperResultFlag;

    /**
     * The constructor leaves this null, unlike the non-optional AsnDmsUtilBool isSecondary in
     * AsnEmlVplsVcInfo, which is allocated.
     */
    @Optional(1)
    public AsnDmsUtilBool poiTrackHubPw;

    public AsnEmlVplsVcBase()
    {
        super();
        iVcType = new AsnEmlVplsVcTypeEnum();
        iOperState = new AsnEmlRunStateEnum();
        iOperFlag = new AsnEmlNEOperTypeEnum();
        oOperResultFlag = new AsnDmsUtilResult();
    }

    public AsnEmlVplsVcBase(AsnEmlVplsVcBase other)
    {
        this();
        this.copy(other);
    }

}
