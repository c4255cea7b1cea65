/*
 * Full configuration and state of one VSI. It combines the base attributes, the PBB I-VSI and
 * B-VSI parts, MAC learning and limit settings, unknown-traffic handling, QoS and suppression
 * values, and child lists of VCs, bound interfaces, targets, static MACs, traffic statistics and
 * PW protection groups. Both constructors only build the object. Every nested struct and list
 * comes from a field initializer, so callers can add to a list or set an enum value without a null
 * check. The big-integer and byte-array scalars other than the CRC start null, and the booleans
 * start false.
 */
package com.huawei.vmf.adapter.ifm.model.asn.vpls;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.huawei.vmf.adapter.ifm.model.asn.AsnEmlPbbVplsBVsiInfo;
import com.huawei.vmf.adapter.ifm.model.asn.AsnEmlPbbVplsIVsiInfo;
import com.huawei.vmf.adapter.ifm.model.asn.AsnEmlPwe3IsEnableEnum;
import com.huawei.vmf.adapter.ifm.model.asn.AsnEmlTrustTypeEnum;
import com.huawei.vmf.adapter.ifm.model.asn.AsnEmlUnknownPacketTypeEnum;
import com.huawei.vmf.adapter.ifm.model.asn.AsnVsiLoopDetectPolicy;

import java.math.BigInteger;

@NiClass
public class AsnEmlVplsVsiInfo extends BaseFStruct{
    /**
     * This is the only big-integer that starts at zero rather than null, so reading it before
     * anything assigns it gives 0 and does not throw.
     */
    public BigInteger iVplsCRC = BigInteger.ZERO;
    public AsnEmlVplsVsiBase oVsiBase = new AsnEmlVplsVsiBase();
    public AsnEmlPbbVplsIVsiInfo oIVsiInfo = new AsnEmlPbbVplsIVsiInfo();
    public AsnEmlPbbVplsBVsiInfo oBVsiInfo = new AsnEmlPbbVplsBVsiInfo();
    public byte[] strDescription;
    public boolean isIfStateChangeWithdraw;
    public boolean isMacWithdraw;
    public boolean isNpe2upeMacWithdraw;
    public boolean isUpe2upeMacWithdraw;
    public boolean isUpe2npeMacWithdraw;
    public AsnEmlVplsVsiMacLearningEnum iMacLearning = new AsnEmlVplsVsiMacLearningEnum();
    public AsnEmlVplsVsiMacLearnStyleEnum iMacLearnStyle = new AsnEmlVplsVsiMacLearnStyleEnum();
    public AsnEmlVplsVsiMacLimitActionEnum iMacLimitAction = new AsnEmlVplsVsiMacLimitActionEnum();
    public AsnEmlVplsVsiMacLimitAlarmEnum iMacLimitAlarm = new AsnEmlVplsVsiMacLimitAlarmEnum();
    public BigInteger iMacLimitMaximum;
    public BigInteger iMacLimitRate;
    public boolean isIsolateSpoke;
    public boolean isTransmitSpoke;
    public byte[] strTrackAminVsiName;
    public AsnEmlUnknownPacketTypeEnum iUnknownUniPacket = new AsnEmlUnknownPacketTypeEnum();
    public AsnEmlUnknownPacketTypeEnum iUnknownMultiPacket = new AsnEmlUnknownPacketTypeEnum();
    /**
     * Bound service VSIs reuse the same base type as oVsiBase, one element per bound VSI, and the
     * list starts empty.
     */
    public AsnEmlVplsVsiBaseList lstBindSrvVsiBase = new AsnEmlVplsVsiBaseList();
    public AsnEmlVplsVcInfoList lstVcInfo = new AsnEmlVplsVcInfoList();
    public AsnEmlVplsIfInfoList lstBindingIfInfo = new AsnEmlVplsIfInfoList();
    /**
     * The broadcast, multicast and unicast CIR and CBS values are byte arrays like the string
     * fields, not BigInteger, whatever their prefix. Code that reads them must treat them as
     * bytes.
     */
    public byte[] iBroadcastCir;
    public byte[] strBroadcastCbs;
    public byte[] iMulticastCir;
    public byte[] strMulticastCbs;
    public byte[] iUnicastCir;
    public byte[] strUnicastCbs;
    public BigInteger iDiffservMode;
    public BigInteger iDiffServiceClass;
    public BigInteger iDiffColor;
    public byte[] strDsName;
    public AsnEmlTrustTypeEnum iTrustType = new AsnEmlTrustTypeEnum();
    public BigInteger iUnknownFrameUnicast;
    public BigInteger iUnknownFrameMulticast;
    public BigInteger iUnknownMacLearning;
    /**
     * The QoS CIR and PIR are byte arrays as well, not numbers.
     */
    public byte[] iQosCir;
    public byte[] iQosPir;
    public byte[] strQosProfile;
    public AsnEmlVplsMacAddressStaticInfoList lstMacAddressStaticInfo = new AsnEmlVplsMacAddressStaticInfoList();
    public AsnEmlVplsResSegregateInfoList lstResSegregate = new AsnEmlVplsResSegregateInfoList();
    public byte[] strTrackAminVsiID;
    public BigInteger iMacAgeTime;
    public BigInteger iDeployStatus;
    public BigInteger iIgnoreAcState;
    public BigInteger iInboundSuppressionStatus;
    public BigInteger iOutboundSuppressionStatus;
    public AsnEmlPwe3IsEnableEnum iFlowStatus = new AsnEmlPwe3IsEnableEnum();
    public BigInteger iVsiSiteId;
    public BigInteger iVsiSiteRange;
    public BigInteger iVsiDefaultOffSet;
    public AsnEmlVplsVsiTargetList lstVplsVsiTargetList = new AsnEmlVplsVsiTargetList();
    public BigInteger iIgnoreMtuMatch;
    public BigInteger iMultiHomingPreference;
    public BigInteger iVsiQosTrafficStatistic;
    public BigInteger iVsiLdpTrafficStatistic;
    public BigInteger iMulticastFastSwicth;
    public AsnEmlVplsVsiTrafficStatisticInfoList lstVplsVsiTrafficStatisticInfo = new AsnEmlVplsVsiTrafficStatisticInfoList();
    /**
     * The optional members carry indices 0 to 5 in declaration order, and all of them start null.
     * The required iControlWordEnable and lstPwProctectGroupInfo sit between indices 2 and 3.
     */
    @Optional(0)
    public AsnVsiLoopDetectPolicy poLoopDectectPolicy;
    @Optional(1)
    public BigInteger poiEgressPriorityMapping;
    @Optional(2)
    public BigInteger poiLocalMacRemoveEnable;
    public BigInteger iControlWordEnable;
    public AsnEmlVplsPwProctectGroupList lstPwProctectGroupInfo = new AsnEmlVplsPwProctectGroupList();
    @Optional(3)
    public BigInteger poiPreciseBlock;
    @Optional(4)
    public BigInteger poiLoadBalance;
    @Optional(5)
    public BigInteger poiPwSpoke;
    /**
     * Declared after the last optional member, so it comes after poiPwSpoke in field order. It is
     * false unless set.
     */
    public boolean isIncludeMulticast;

    public AsnEmlVplsVsiInfo()
    {
        super();
    }
    
    public AsnEmlVplsVsiInfo(AsnEmlVplsVsiInfo objcopy)
    {
        super();
        // The copy runs after every eager list and struct above has been created, so objcopy's
        // values land on initialized members.
        this.copy(objcopy);
    }
}
