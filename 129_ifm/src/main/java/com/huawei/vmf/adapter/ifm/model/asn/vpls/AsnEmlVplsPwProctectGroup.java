/*
 * Describes one PW protection group in a VSI: two peers, each with an address, a preference and an
 * optional VC ID, plus protection mode, reroute type, delay time, state, and an operation flag and
 * result. The constructor allocates the five enum and result fields, so a new group reports mode
 * and reroute value 0, not UNDEFINE (-1). byte[], BigInteger and optional fields start null.
 */
package com.huawei.vmf.adapter.ifm.model.asn.vpls;

import com.huawei.network.qasn.m_q_ip_dmf.AsnDmsUtilResult;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.huawei.vmf.adapter.ifm.model.asn.AsnEmlNEOperTypeEnum;
import com.huawei.vmf.adapter.ifm.model.asn.AsnEmlRunStateEnum;

import java.math.BigInteger;

/**
 * AsnEmlVplsPwProctectGroup PW保护组
 * AsnEmlVplsPwProctectGroup
 * 
 */
@NiClass
public class AsnEmlVplsPwProctectGroup extends BaseFStruct {
    public BigInteger iDevID;

    public byte[] strVsiName;

    public byte[] strPwProctectGroupName;

    /**
     * Holds one of the AsnEmlVplsPwProctectGroupEnum constants in its value field, for example 1
     * for MASTER or 3 for FRR.
     */
    public AsnEmlVplsPwProctectGroupEnum iPwProctectMode;

    public byte[] strFirstPeerIPAddress;

    public BigInteger iFirstPeerPreference;

    public byte[] strSecondPeerIPAddress;

    public BigInteger iSecondPeerPreference;

    public AsnEmlVplsPwProctectRerouteEnum iRerouteType;

    public BigInteger iDelayTime;

    public BigInteger iDeployStatus;

    public AsnEmlRunStateEnum iOperState;

    public AsnEmlNEOperTypeEnum iOperFlag;

    @Optional(0)
    public byte[] poSerialNum;

    public AsnDmsUtilResult oOperResultFlag;

    @Optional(1)
    public byte[] poFirstVCID;

    @Optional(2)
    public byte[] poSecondVCID;

    @Optional(3)
    public BigInteger poiStreamDualReceiving;

    public AsnEmlVplsPwProctectGroup()
    {
        super();
        iPwProctectMode = new AsnEmlVplsPwProctectGroupEnum();
        iRerouteType = new AsnEmlVplsPwProctectRerouteEnum();
        iOperState = new AsnEmlRunStateEnum();
        iOperFlag = new AsnEmlNEOperTypeEnum();
        oOperResultFlag = new AsnDmsUtilResult();
    }

    public AsnEmlVplsPwProctectGroup(AsnEmlVplsPwProctectGroup other)
    {
        this();
        this.copy(other);
    }

}
