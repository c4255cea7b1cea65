/*
 * Full description of one VSI virtual circuit: an embedded AsnEmlVplsVcBase plus tunnel policy, PW
 * name, VRRP tracking, MAC limits, QoS, suppression rates, STP and control settings, with an
 * optional BFD block. The constructor allocates the four non-optional struct fields. Numeric and
 * byte[] fields and the three optional ones start null.
 */
package com.huawei.vmf.adapter.ifm.model.asn.vpls;

import com.huawei.network.qasn.m_q_ip_dmf.AsnDmsUtilBool;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * AsnEmlVplsVcInfo VSI虚电路
 * AsnEmlVplsVcInfo
 * 
 */
@NiClass
public class AsnEmlVplsVcInfo extends BaseFStruct {
    public AsnEmlVplsVcBase oVcBase;

    public byte[] strTunnelPolicy;

    public byte[] strPwName;

    public AsnEmlVplsVrrpInfo oTrackMVrrp;

    public AsnEmlVplsVsiMacLimitActionEnum iMacLimitAction;

    public BigInteger iMacLimitMaximum;

    public BigInteger iMacLimitRate;

    /**
     * iQosCir, iQosPir and the six suppression CIR and CBS fields below are byte arrays despite
     * the i prefix, and are held like the string fields.
     */
    public byte[] iQosCir;

    public byte[] iQosPir;

    public byte[] strQosProfile;

    public BigInteger iDeployStatus;

    public BigInteger iPwRedundancy;

    public BigInteger iIgnoreStpLoopCheck;

    public byte[] iMulticastSuppressionCir;

    public byte[] iMulticastSuppressionCbs;

    public byte[] iBroadcastSuppressionCir;

    public byte[] iBroadcastSuppressionCbs;

    public byte[] iUnknownUnicastSuppressionCir;

    public byte[] iUnknownUnicastSuppressionCbs;

    public AsnDmsUtilBool isSecondary;

    public BigInteger iIgnoreState;

    @Optional(0)
    public BigInteger poiVccv;
    
    public BigInteger iPwBackupBlockAll;

    public BigInteger iControlWordEnable;

    @Optional(1)
    public byte[] postrTpid;

    public BigInteger iStpEnable;

    public BigInteger iBlockPriority;

    /**
     * Unlike oVcBase, this is not allocated, so a new instance has no BFD block until one is
     * assigned.
     */
    @Optional(2)
    public AsnEmlVplsBFD poVplsBFD;

    public AsnEmlVplsVcInfo()
    {
        super();
        oVcBase = new AsnEmlVplsVcBase();
        oTrackMVrrp = new AsnEmlVplsVrrpInfo();
        iMacLimitAction = new AsnEmlVplsVsiMacLimitActionEnum();
        isSecondary = new AsnDmsUtilBool();
    }

    public AsnEmlVplsVcInfo(AsnEmlVplsVcInfo other)
    {
        this();
        this.copy(other);
    }

}
