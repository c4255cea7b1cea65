/*
 * Carries, as a DeployableMO, the OAM detection settings and reported defect state of one entry
 * identified by vcType, vcId and peerIp, together with the remote-side remoteVcType, remoteVcId
 * and remoteLsrId values. Values go in through setters and come back through getters with no
 * checks, so nulls and codes missing from the nested tables are kept as given. The nested *_ENUM
 * classes list the Integer codes each field is expected to hold, and the String constants spell
 * out each field's name. equals and hashCode combine the superclass result with vcType, vcId and
 * peerIp only, and getFeatureName returns FeatureName.MPLSOAM.
 */
package com.huawei.vmf.adapter.fservice.mpls.model.statictnl;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * devID and vrID, which toString prints, come from DeployableMO. equals and hashCode call the
 * superclass versions first, so whatever DeployableMO compares also takes part in identity here.
 */
public class MplsOamPw extends DeployableMO
{
    private static final long serialVersionUID = -5327794045776685030L;
    
    /**
     * Each String constant holds exactly the name of the field it pairs with; for example,
     * DETECT_MODE is "detectMode". If a field is renamed, its constant has to be changed too, or
     * the two stop matching.
     */
    public static final String AUTO_MODE_OVER_TIME = "autoModeOverTime";
    
    public static final String BDI_FREQUENCE = "bdiFrequence";
    
    public static final String COMPATIBILITY_MODE = "compatibilityMode";
    
    public static final String DETECT_FREQUENCE = "detectFrequence";
    
    public static final String DETECT_MODE = "detectMode";
    
    public static final String DETECT_PKT_TYPE = "detectPktType";
    
    public static final String CC_EXP = "ccExp";
    
    public static final String LOCAL_DEFECT_LOCATION = "localDefectLocation";
    
    public static final String LOCAL_DEFECT_TYPE = "localDefectType";
    
    public static final String LOCAL_DETECT_STATUS = "localDetectStatus";
    
    public static final String LOCAL_INVALID_TIME = "localInvalidTime";
    
    public static final String OAM_ACTIVE_STATE = "oamActiveState";
    
    public static final String OAM_LOSS_SD = "oamLossSd";
    
    public static final String OAM_LOSS_SF = "oamLossSf";
    
    public static final String PEER_IP = "peerIp";
    
    public static final String RECEIVE_ENABLE = "receiveEnable";
    
    public static final String REMOTE_LSR_ID = "remoteLsrId";
    
    public static final String REMOTE_VC_ID = "remoteVcId";
    
    public static final String REMOTE_VC_TYPE = "remoteVcType";
    
    public static final String SEND_ENABLE = "sendEnable";
    
    public static final String VC_ID = "vcId";
    
    public static final String VC_TYPE = "vcType";
    
    public static final String AVAILABLE_STATE = "availableState";
    
    public static final String DEFECT_TYPE = "defectType";
    
    /**
     * This is a plain holder of Integer codes, not a Java enum. availableState is a boxed Integer,
     * so compare it with these values using equals rather than ==.
     */
    public static final class AVAILABLE_STATE_ENUM
    {
        /** version */
        private static final long serialVersionUID = 1L;
        
        /** 0-不可用 */
        public static final Integer UNAVAILABLE = 0;
        
        /** 可用 */
        public static final Integer AVAILABLE = 1;
    }
    
    /**
     * These are the codes for vcType. The numbering skips 8, 15, 18 to 20 and 22 to 63, so a
     * stored vcType can be a number that matches none of these constants.
     */
    public static final class VC_TYPE_ENUM
    {
        /** version */
        private static final long serialVersionUID = 1L;
        
        /** FR */
        public static final Integer FR = 1;
        
        /** ATM AAL5 SDU */
        public static final Integer ATM_AAL5_SDU = 2;
        
        /** ATM TRANS CELL */
        public static final Integer ATM_TRANS_CELL = 3;
        
        /** VLAN */
        public static final Integer VLAN = 4;
        
        /** ETHERNET */
        public static final Integer ETHERNET = 5;
        
        /** HDLC */
        public static final Integer HDLC = 6;
        
        /** PPP */
        public static final Integer PPP = 7;
        
        /** ATM N to 1 VCC */
        public static final Integer ATM_NTO1_VCC = 9;
        
        /** ATM N to 1 VPC */
        public static final Integer ATM_NTO1_VPC = 10;
        
        /** IP Layer 2 Transport */
        public static final Integer IP_LAYER2 = 11;
        
        /** ATM 1 to 1 VCC Cell Mode */
        public static final Integer ATM_1TO1_VCC = 12;
        
        /** ATM 1 to 1 VPC Cell Mode */
        public static final Integer ATM_1TO1_VPC = 13;
        
        /** ATM AAL5 PDU VCC Transport */
        public static final Integer ATM_AAL5_PDU = 14;
        
        public static final Integer CEP = 16;
        
        public static final Integer SATOP_E1 = 17;
        
        public static final Integer CESOPSN_BASIC = 21;
        
        /**IP Interworking*/
        public static final Integer IP_INTERWORKING = 64;
        
    }
    
    /**
     * This table has the same names and values as VC_TYPE_ENUM and serves remoteVcType. An edit to
     * one table has to be copied to the other, or a local code and a remote code with the same
     * name will no longer compare equal.
     */
    public static final class REMOTE_VC_TYPE_ENUM
    {
        /** version */
        private static final long serialVersionUID = 1L;
        
        /** FR */
        public static final Integer FR = 1;
        
        /** ATM AAL5 SDU */
        public static final Integer ATM_AAL5_SDU = 2;
        
        /** ATM TRANS CELL */
        public static final Integer ATM_TRANS_CELL = 3;
        
        /** VLAN */
        public static final Integer VLAN = 4;
        
        /** ETHERNET */
        public static final Integer ETHERNET = 5;
        
        /** HDLC */
        public static final Integer HDLC = 6;
        
        /** PPP */
        public static final Integer PPP = 7;
        
        /** ATM N to 1 VCC */
        public static final Integer ATM_NTO1_VCC = 9;
        
        /** ATM N to 1 VPC */
        public static final Integer ATM_NTO1_VPC = 10;
        
        /** IP Layer 2 Transport */
        public static final Integer IP_LAYER2 = 11;
        
        /** ATM 1 to 1 VCC Cell Mode */
        public static final Integer ATM_1TO1_VCC = 12;
        
        /** ATM 1 to 1 VPC Cell Mode */
        public static final Integer ATM_1TO1_VPC = 13;
        
        /** ATM AAL5 PDU VCC Transport */
        public static final Integer ATM_AAL5_PDU = 14;
        
        public static final Integer CEP = 16;
        
        public static final Integer SATOP_E1 = 17;
        
        public static final Integer CESOPSN_BASIC = 21;
        
        /**IP Interworking*/
        public static final Integer IP_INTERWORKING = 64;
        
    }
    
    /**
     * These are the codes for oamActiveState: ACTIVE is 1 and DEACTIVE is 0. MplsOamTunnel uses
     * the same numbers.
     */
    public static final class OAM_ACTIVE_STATE_ENUM
    {
        /** version */
        private static final long serialVersionUID = 1L;
        
        /**主用*/
        public static final Integer ACTIVE = 1;
        
        /**备用*/
        public static final Integer DEACTIVE = 0;
    }
    
    /**
     * These are the codes for localDetectStatus. INIT is 0, the four LOCAL_* codes take 1 to 4 and
     * the four REMOTE_* codes take 5 to 8, so any status above 4 belongs to the REMOTE_* group.
     */
    public static final class LOCAL_DETECT_STATUS_ENUM
    {
        /** version */
        private static final long serialVersionUID = 1L;
        
        /**本端环回检查有效-远端缺陷无效*/
        public static final Integer LOCAL_VALID = 1;
        
        /**本端缺陷有效 */
        public static final Integer LOCAL_DEFECT_VALID = 2;
        
        /**本端缺陷无效*/
        public static final Integer LOCAL_DEFECT_INVALID = 3;
        
        /**本端环回检测无效*/
        public static final Integer LOCAL_INVALID = 4;
        
        /**vpe本端环回检测有效-远端缺陷有效*/
        public static final Integer REMOTE_VALID = 5;
        
        /**vpn 远端缺陷有效*/
        public static final Integer REMOTE_DEFECT_VALID = 6;
        
        /**远端缺陷无效*/
        public static final Integer REMOTE_DEFECT_INVALID = 7;
        
        /**vpn远端检测无效 */
        public static final Integer REMOTE_INVALID = 8;
        
        /*初始值*/
        public static final Integer INIT = 0;
    }
    
    /**
     * These are the codes for localDefectType, numbered 1 to 7 with D_UNKNOWN last. No constant is
     * defined for 0.
     */
    public static final class LOCAL_DEFECT_TYPE_ENUM
    {
        /** version */
        private static final long serialVersionUID = 1L;
        
        /**D_SERVER*/
        public static final Integer D_SERVER = 1;
        
        /**D_PEER_ME*/
        public static final Integer D_PEER_ME = 2;
        
        /**D_LOCV*/
        public static final Integer D_LOCV = 3;
        
        /**D_TTSI_MISMATCH*/
        public static final Integer D_TTSI_MISMATCH = 4;
        
        /**D_TTSI_MISMERGE*/
        public static final Integer D_TTSI_MISMERGE = 5;
        
        /**D_EXCESS*/
        public static final Integer D_EXCESS = 6;
        
        /**D_UNKNOWN*/
        public static final Integer D_UNKNOWN = 7;
    }
    
    /**
     * Here CV is 1 and FFD is 2, while MplsOamTunnel uses 0 and 1 for the same names. A
     * detectPktType value therefore cannot be copied from one class to the other unchanged, since
     * a 1 here means CV but there means FFD.
     */
    public static final class DETECT_PKT_TYPE_ENUM
    {
        /** version */
        private static final long serialVersionUID = 1L;
        
        /**CV检测*/
        public static final Integer CV = 1;
        
        /**FFD检测*/
        public static final Integer FFD = 2;
        
    }
    
    /**
     * Here AUTO is 1 and MANUAL is 2, one higher than MplsOamTunnel's 0 and 1 for the same names.
     */
    public static final class DETECT_MODE_ENUM
    {
        /** version */
        private static final long serialVersionUID = 1L;
        
        /**自动检测*/
        public static final Integer AUTO = 1;
        
        /**手动检测*/
        public static final Integer MANUAL = 2;
        
    }
    
    /**
     * The detectFrequence codes run from 1 to 8 in order of growing interval, from the 3 ms entry
     * (1) to the 1 s entry (8). MplsOamTunnel has the same numbering.
     */
    public static final class DETECT_FREQUENCE_ENUM
    {
        /** version */
        private static final long serialVersionUID = 1L;
        
        /**3ms*/
        public static final Integer INTERVAL3MS = 1;
        
        /**10ms*/
        public static final Integer INTERVAL10MS = 2;
        
        /**20ms*/
        public static final Integer INTERVAL20MS = 3;
        
        /**50ms*/
        public static final Integer INTERVAL50MS = 4;
        
        /**100ms*/
        public static final Integer INTERVAL100MS = 5;
        
        /**200ms*/
        public static final Integer INTERVAL200MS = 6;
        
        /**500ms*/
        public static final Integer INTERVAL500MS = 7;
        
        /**1s*/
        public static final Integer INTERVAL1S = 8;
        
    }
    
    /**
     * These are the two codes for compatibilityMode: PTN_MODE is 1 and ROUTE_MODE is 2.
     */
    public static final class COMPATIBILITY_MODE_ENUM
    {
        /** version */
        private static final long serialVersionUID = 1L;
        
        /**PTN模式*/
        public static final Integer PTN_MODE = 1;
        
        /**路由模式*/
        public static final Integer ROUTE_MODE = 2;
        
    }
    
    /**
     * The bdiFrequence codes are listed out of numeric order: DETECT_FREQ is 1 and PER_SECOND is
     * 2. They are unrelated to MplsOamTunnel's BDI_FREQUENCE_ENUM, where 1 names the 20 ms
     * interval.
     */
    public static final class BDI_FREQUENCE_ENUM
    {
        /** version */
        private static final long serialVersionUID = 1L;
        
        /**每秒1个*/
        public static final Integer PER_SECOND = 2;
        
        /**跟随检测频率*/
        public static final Integer DETECT_FREQ = 1;
        
    }
    
    /**
     * vcType, vcId and peerIp are the only fields of this class that equals and hashCode read.
     */
    private Integer vcType;
    
    private Long vcId;
    
    private String peerIp;
    
    /**
     * The remote-side identifiers are left out of equality. Two instances that differ only in
     * remoteLsrId, remoteVcType or remoteVcId therefore compare equal and hash alike.
     */
    private String remoteLsrId;
    
    private Integer remoteVcType;
    
    private Long remoteVcId;
    
    /**
     * availableState holds an AVAILABLE_STATE_ENUM code. defectType is a String, unlike the
     * Integer localDefectType.
     */
    private Integer availableState;
    
    private String defectType;
    
    /**
     * These three fields are public, so callers can assign them directly without the setters.
     * toString prints none of them.
     */
    public Integer bdiFrequence;
    
    public Integer autoModeOverTime;
    
    public Integer compatibilityMode;
    
    /**CC 优先级*/
    private Integer ccExp;
    
    /**检测频率*/
    private Integer detectFrequence;
    
    /**检测模式*/
    private Integer detectMode;
    
    /**检测报文类型*/
    private Integer detectPktType;
    
    /**
     * This field is free text with no code table, unlike localDefectType.
     */
    private String localDefectLocation;
    
    /**本地缺陷类型*/
    private Integer localDefectType;
    
    /**OAM状态*/
    private Integer localDetectStatus;
    
    /**检测无效时间*/
    private Long localInvalidTime;
    
    /**Oam通道状态*/
    private Integer oamActiveState;
    
    /**受损信号降级阈值*/
    private Long oamLossSd;
    
    /**受损信号倒换阈值*/
    private Long oamLossSf;
    
    /**报文接收使能*/
    private Boolean receiveEnable;
    
    /**报文发送使能*/
    private Boolean sendEnable;
    
    /**
     * This returns the same constant as MplsOamTunnel.getFeatureName, so the feature name does not
     * tell the two classes apart.
     */
    public FeatureName getFeatureName()
    {
        return FeatureName.MPLSOAM;
    }
    
    @Override
    public int hashCode()
    {
        // The hash starts from the superclass hash and folds in peerIp, vcId and vcType, using 0
        // for null. For example, with a super hash of 1, a null peerIp, vcId 5L and vcType 4, the
        // steps give 31, then 966, then 29950. Overflow wraps silently.
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((peerIp == null) ? 0 : peerIp.hashCode());
        result = prime * result + ((vcId == null) ? 0 : vcId.hashCode());
        result = prime * result + ((vcType == null) ? 0 : vcType.hashCode());
        return result;
    }
    
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        // obj is dereferenced only after super.equals has accepted it, so how null is handled
        // depends on DeployableMO.
        if (!super.equals(obj))
        {
            return false;
        }
        // This is an exact class match, so an instance of a subclass never equals a plain
        // MplsOamPw, even when every field matches.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        MplsOamPw other = (MplsOamPw)obj;
        // Objects.equals treats two nulls as equal, so two entries with all three keys unset
        // compare equal if the superclass agrees. This stays consistent with hashCode, which maps
        // null to 0.
        return Objects.equals(peerIp, other.peerIp) && Objects.equals(vcId, other.vcId)
            && Objects.equals(vcType, other.vcType);
    }
    
    /**
     * Getters return the stored boxed value as it is. Any of them returns null for a field that
     * was never set, and unboxing that null into a primitive throws NullPointerException.
     */
    public Integer getAutoModeOverTime()
    {
        return autoModeOverTime;
    }
    
    public Integer getBdiFrequence()
    {
        return bdiFrequence;
    }
    
    public Integer getCompatibilityMode()
    {
        return compatibilityMode;
    }
    
    public Integer getDetectFrequence()
    {
        return detectFrequence;
    }
    
    public Integer getDetectMode()
    {
        return detectMode;
    }
    
    public Integer getDetectPktType()
    {
        return detectPktType;
    }
    
    public Integer getCcExp()
    {
        return ccExp;
    }
    
    public String getLocalDefectLocation()
    {
        return localDefectLocation;
    }
    
    public Integer getLocalDefectType()
    {
        return localDefectType;
    }
    
    public Integer getLocalDetectStatus()
    {
        return localDetectStatus;
    }
    
    public Long getLocalInvalidTime()
    {
        return localInvalidTime;
    }
    
    public Integer getOamActiveState()
    {
        return oamActiveState;
    }
    
    /**
     * oamLossSd and oamLossSf are Long here, whereas MplsOamTunnel declares the fields with the
     * same names as Integer.
     */
    public Long getOamLossSd()
    {
        return oamLossSd;
    }
    
    public Long getOamLossSf()
    {
        return oamLossSf;
    }
    
    public String getPeerIp()
    {
        return peerIp;
    }
    
    public Boolean getReceiveEnable()
    {
        return receiveEnable;
    }
    
    public String getRemoteLsrId()
    {
        return remoteLsrId;
    }
    
    public Long getRemoteVcId()
    {
        return remoteVcId;
    }
    
    public Integer getRemoteVcType()
    {
        return remoteVcType;
    }
    
    public Boolean getSendEnable()
    {
        return sendEnable;
    }
    
    public Long getVcId()
    {
        return vcId;
    }
    
    public Integer getVcType()
    {
        return vcType;
    }
    
    public Integer getAvailableState()
    {
        return availableState;
    }
    
    public String getDefectType()
    {
        return defectType;
    }
    
    /**
     * Setters store the argument without any range or table check, so null or a code missing from
     * the matching *_ENUM is kept unchanged.
     */
    public void setAutoModeOverTime(Integer autoModeOverTime)
    {
        this.autoModeOverTime = autoModeOverTime;
    }
    
    public void setBdiFrequence(Integer bdiFrequence)
    {
        this.bdiFrequence = bdiFrequence;
    }
    
    public void setCompatibilityMode(Integer compatibilityMode)
    {
        this.compatibilityMode = compatibilityMode;
    }
    
    public void setDetectFrequence(Integer detectFrequence)
    {
        this.detectFrequence = detectFrequence;
    }
    
    public void setDetectMode(Integer detectMode)
    {
        this.detectMode = detectMode;
    }
    
    public void setDetectPktType(Integer detectPktType)
    {
        this.detectPktType = detectPktType;
    }
    
    public void setCcExp(Integer ccExp)
    {
        this.ccExp = ccExp;
    }
    
    public void setLocalDefectLocation(String localDefectLocation)
    {
        this.localDefectLocation = localDefectLocation;
    }
    
    public void setLocalDefectType(Integer localDefectType)
    {
        this.localDefectType = localDefectType;
    }
    
    public void setLocalDetectStatus(Integer localDetectStatus)
    {
        this.localDetectStatus = localDetectStatus;
    }
    
    public void setLocalInvalidTime(Long localInvalidTime)
    {
        this.localInvalidTime = localInvalidTime;
    }
    
    public void setOamActiveState(Integer oamActiveState)
    {
        this.oamActiveState = oamActiveState;
    }
    
    public void setOamLossSd(Long oamLossSd)
    {
        this.oamLossSd = oamLossSd;
    }
    
    public void setOamLossSf(Long oamLossSf)
    {
        this.oamLossSf = oamLossSf;
    }
    
    public void setPeerIp(String peerIp)
    {
        // peerIp feeds hashCode. Changing it while the object sits in a hash-based set or map
        // leaves it filed under its old hash, where it can no longer be found.
        this.peerIp = peerIp;
    }
    
    public void setReceiveEnable(Boolean receiveEnable)
    {
        this.receiveEnable = receiveEnable;
    }
    
    public void setRemoteLsrId(String remoteLsrId)
    {
        this.remoteLsrId = remoteLsrId;
    }
    
    public void setRemoteVcId(Long remoteVcId)
    {
        this.remoteVcId = remoteVcId;
    }
    
    public void setRemoteVcType(Integer remoteVcType)
    {
        this.remoteVcType = remoteVcType;
    }
    
    public void setSendEnable(Boolean sendEnable)
    {
        this.sendEnable = sendEnable;
    }
    
    public void setVcId(Long vcId)
    {
        // vcId feeds hashCode and equals, so the same caution applies as for peerIp.
        this.vcId = vcId;
    }
    
    public void setVcType(Integer vcType)
    {
        // vcType is the third identity field; changing it also alters hashCode and equals.
        this.vcType = vcType;
    }
    
    public void setAvailableState(Integer availableState)
    {
        this.availableState = availableState;
    }
    
    public void setDefectType(String defectType)
    {
        this.defectType = defectType;
    }
    
    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder();
        // getSimpleName makes a subclass print its own name. The output begins with the name
        // followed directly by "[devID=", with no space between them.
        builder.append(getClass().getSimpleName());
        builder.append("[devID=");
        builder.append(this.getDevID());
        builder.append(", vrID=");
        builder.append(this.getVrID());
        builder.append(", defectType=");
        builder.append(defectType);
        builder.append(", localDefectLocation=");
        builder.append(localDefectLocation);
        builder.append(", peerIp=");
        builder.append(peerIp);
        builder.append(", remoteLsrId=");
        builder.append(remoteLsrId);
        builder.append(", availableState=");
        builder.append(availableState);
        builder.append(", ccExp=");
        builder.append(ccExp);
        builder.append(", detectFrequence=");
        builder.append(detectFrequence);
        builder.append(", detectMode=");
        builder.append(detectMode);
        builder.append(", detectPktType=");
        builder.append(detectPktType);
        builder.append(", localDefectType=");
        builder.append(localDefectType);
        builder.append(", localDetectStatus=");
        builder.append(localDetectStatus);
        builder.append(", localInvalidTime=");
        builder.append(localInvalidTime);
        builder.append(", oamActiveState=");
        builder.append(oamActiveState);
        builder.append(", oamLossSd=");
        builder.append(oamLossSd);
        builder.append(", oamLossSf=");
        builder.append(oamLossSf);
        builder.append(", receiveEnable=");
        builder.append(receiveEnable);
        builder.append(", remoteVcId=");
        builder.append(remoteVcId);
        builder.append(", remoteVcType=");
        builder.append(remoteVcType);
        builder.append(", sendEnable=");
        builder.append(sendEnable);
        builder.append(", vcId=");
        builder.append(vcId);
        builder.append(", vcType=");
        builder.append(vcType);
        builder.append("]");
        return builder.toString();
    }
}
