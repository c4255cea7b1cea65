/*
 * Carries, as a DeployableMO, the OAM detection settings and reported state of one tunnel entry
 * identified by tunnelName, together with its lspName, tunnelDirection and tunnelType codes.
 * Setters and getters move values in and out with no checks, so nulls and codes missing from the
 * nested tables are stored as given. The nested *_ENUM classes give the Integer codes each field
 * expects; several reuse names from MplsOamPw but with different numbers. equals and hashCode
 * combine the superclass result with tunnelName alone, and toString also prints devID, vrID and
 * deployStatus from the superclass.
 */
package com.huawei.vmf.adapter.fservice.mpls.model.statictnl;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * The devID, vrID and deployStatus values that toString prints are read through inherited getters.
 */
public class MplsOamTunnel extends DeployableMO
{
    private static final long serialVersionUID = -6195932121701523716L;
    
    /**
     * Each String constant holds exactly the name of the field it pairs with; for example,
     * LSP_NAME is "lspName".
     */
    public static final String BDI_FREQUENCE = "bdiFrequence";
    
    public static final String DETECT_FREQUENCE = "detectFrequence";
    
    public static final String DETECT_MODE = "detectMode";
    
    public static final String DETECT_PKT_TYPE = "detectPktType";
    
    public static final String LOCAL_DETECT_STATUS = "localDetectStatus";
    
    public static final String LOCAL_INVALID_TIME = "localInvalidTime";
    
    public static final String LSP_NAME = "lspName";
    
    public static final String OAM_ACTIVE_STATE = "oamActiveState";
    
    public static final String OAM_LOSS_SD = "oamLossSd";
    
    public static final String OAM_LOSS_SF = "oamLossSf";
    
    public static final String RECEIVE_ENABLE = "receiveEnable";
    
    public static final String SEND_ENABLE = "sendEnable";
    
    public static final String TUNNEL_DIRECTION = "tunnelDirection";
    
    public static final String TUNNEL_NAME = "tunnelName";
    
    public static final String TUNNEL_TYPE = "tunnelType";
    
    /**
     * These are the codes for tunnelType: INGRESS is 0 and EGRESS is 1.
     */
    public static final class TUNNEL_TYPE_ENUM
    {
        /** version */
        private static final long serialVersionUID = 1L;
        
        /** 入口 */
        public static final Integer INGRESS = 0;
        
        /** 出口 */
        public static final Integer EGRESS = 1;
    }
    
    /**
     * These are the codes for tunnelDirection: UNI_DRECTIONAL is 0 and BI_DIRECTIONAL is 1.
     */
    public static final class TUNNEL_DIRECTION_ENUM
    {
        /** version */
        private static final long serialVersionUID = 1L;
        
        /** 单向 */
        public static final Integer UNI_DRECTIONAL = 0;
        
        /** 双向 */
        public static final Integer BI_DIRECTIONAL = 1;
    }
    
    /**
     * These match MplsOamPw's OAM_ACTIVE_STATE_ENUM: ACTIVE is 1 and DEACTIVE is 0.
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
     * This has the same numbering as MplsOamPw's table: INIT is 0, the LOCAL_* codes take 1 to 4
     * and the REMOTE_* codes take 5 to 8.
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
     * These codes start at 0 (CV 0, FFD 1), while MplsOamPw starts at 1 (CV 1, FFD 2). A stored 1
     * therefore means FFD here but CV in MplsOamPw.
     */
    public static final class DETECT_PKT_TYPE_ENUM
    {
        /** version */
        private static final long serialVersionUID = 1L;
        
        /**CV检测*/
        public static final Integer CV = 0;
        
        /**FFD检测*/
        public static final Integer FFD = 1;
        
    }
    
    /**
     * AUTO is 0 and MANUAL is 1, one lower than MplsOamPw's values for the same names.
     */
    public static final class DETECT_MODE_ENUM
    {
        /** version */
        private static final long serialVersionUID = 1L;
        
        /**自动检测*/
        public static final Integer AUTO = 0;
        
        /**手动检测*/
        public static final Integer MANUAL = 1;
        
    }
    
    /**
     * The detectFrequence codes run from 1 (3 ms) to 8 (1 s), the same numbering as in MplsOamPw.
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
     * The bdiFrequence codes start at 0 and have no 10 ms entry, so the same interval gets a
     * different number than in DETECT_FREQUENCE_ENUM. For example, 20 ms is 1 here but 3 there, so
     * a detectFrequence value cannot be copied into bdiFrequence unchanged.
     */
    public static final class BDI_FREQUENCE_ENUM
    {
        /** version */
        private static final long serialVersionUID = 1L;
        
        /**3ms*/
        public static final Integer INTERVAL3_MS = 0;
        
        /**20ms*/
        public static final Integer INTERVAL20_MS = 1;
        
        /**50ms*/
        public static final Integer INTERVAL50_MS = 2;
        
        /**100ms*/
        public static final Integer INTERVAL100_MS = 3;
        
        /**200ms*/
        public static final Integer INTERVAL200_MS = 4;
        
        /**500ms*/
        public static final Integer INTERVAL500_MS = 5;
        
        /**1s*/
        public static final Integer INTERVAL1_S = 6;
        
    }
    
    /**BDI发送频率 */
    private Integer bdiFrequence;
    
    /**检测频率 */
    private Integer detectFrequence;
    
    /**检测模式 */
    private Integer detectMode;
    
    /**
     * This holds a code from this class's DETECT_PKT_TYPE_ENUM, which is 0-based.
     */
    private Integer detectPktType;
    
    /**Tunnel 本地检测状态 */
    private Integer localDetectStatus;
    
    private Long localInvalidTime;
    
    private String lspName;
    
    private Integer oamActiveState;
    
    /**受损信号降级阈值 */
    private Integer oamLossSd;
    
    private Integer oamLossSf;
    
    /**报文接收使能*/
    private Boolean receiveEnable;
    
    /**报文发送使能 */
    private Boolean sendEnable;
    
    private Integer tunnelDirection;
    
    /**
     * tunnelName is the only field of this class that equals and hashCode read. Every other
     * setting, lspName included, has no effect on identity.
     */
    private String tunnelName;
    
    private Integer tunnelType;
    
    /**
     * This returns the same constant as MplsOamPw.getFeatureName.
     */
    public FeatureName getFeatureName()
    {
        return FeatureName.MPLSOAM;
    }
    
    @Override
    public int hashCode()
    {
        // The hash starts from the superclass hash and folds in only tunnelName, using 0 for null.
        // For example, a super hash of 1 with a null tunnelName gives 31. Overflow wraps silently.
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((tunnelName == null) ? 0 : tunnelName.hashCode());
        return result;
    }
    
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        // obj is dereferenced only after super.equals accepts it, so how null is handled depends
        // on DeployableMO.
        if (!super.equals(obj))
        {
            return false;
        }
        // This is an exact class match, so a subclass instance never equals a plain MplsOamTunnel.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        MplsOamTunnel other = (MplsOamTunnel)obj;
        // Objects.equals treats two null tunnel names as equal, which matches hashCode mapping
        // null to 0.
        return Objects.equals(tunnelName, other.tunnelName);
    }
    
    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder();
        // The class name is written as a literal, so a subclass would still print "MplsOamTunnel
        // [". MplsOamPw uses getSimpleName instead.
        builder.append("MplsOamTunnel [devID=");
        builder.append(this.getDevID());
        builder.append(", vrID=");
        builder.append(this.getVrID());
        builder.append(", tunnelName=");
        // This reads tunnelName through its getter rather than the field, so a subclass that
        // overrides getTunnelName changes this output.
        builder.append(this.getTunnelName());
        builder.append(", deployStatus=");
        builder.append(this.getDeployStatus());
        builder.append(", lspName=");
        builder.append(lspName);
        builder.append(", bdiFrequence=");
        builder.append(bdiFrequence);
        builder.append(", detectFrequence=");
        builder.append(detectFrequence);
        builder.append(", detectMode=");
        builder.append(detectMode);
        builder.append(", detectPktType=");
        builder.append(detectPktType);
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
        builder.append(", sendEnable=");
        builder.append(sendEnable);
        builder.append(", tunnelDirection=");
        builder.append(tunnelDirection);
        builder.append(", tunnelType=");
        builder.append(tunnelType);
        builder.append("]");
        return builder.toString();
    }
    
    /**
     * BDI发送频率 getter方法
     * 
     * @return bdiFrequence BDI发送频率
     */
    public Integer getBdiFrequence()
    {
        // Getters return the stored boxed value unchanged, so any of them yields null for a field
        // that was never set.
        return bdiFrequence;
    }
    
    /**
     * 检测频率 getter方法
     * 
     * @return detectFrequence 检测频率
     */
    public Integer getDetectFrequence()
    {
        return detectFrequence;
    }
    
    /**
     * 检测模式 getter方法
     * 
     * @return detectMode 检测模式
     */
    public Integer getDetectMode()
    {
        return detectMode;
    }
    
    /**
     * @return the detectPktType
     */
    public Integer getDetectPktType()
    {
        return detectPktType;
    }
    
    /**
     * Tunnel 本地检测状态 getter方法
     * 
     * @return localDetectStatus Tunnel 本地检测
     */
    public Integer getLocalDetectStatus()
    {
        return localDetectStatus;
    }
    
    /**
     * getter方法
     * 
     * @return localInvalidTime
     */
    public Long getLocalInvalidTime()
    {
        return localInvalidTime;
    }
    
    /**
     * @return the lspName
     */
    public String getLspName()
    {
        return lspName;
    }
    
    /**
     * getter方法
     * 
     * @return oamActiveState
     */
    public Integer getOamActiveState()
    {
        return oamActiveState;
    }
    
    /**
     * 受损信号降级阈值 getter方法
     * 
     * @return oamLossSd 受损信号降级阈值
     */
    public Integer getOamLossSd()
    {
        // This returns Integer, whereas MplsOamPw's getOamLossSd returns Long. Code shared between
        // the two classes cannot treat the two types as one.
        return oamLossSd;
    }
    
    /**
     * 故障信号倒换阈值 getter方法
     * 
     * @return oamLossSf 故障信号倒换阈值
     */
    public Integer getOamLossSf()
    {
        return oamLossSf;
    }
    
    /**
     * 报文接收使能getter方法
     * 
     * @return receiveEnable 报文接收使能
     */
    public Boolean getReceiveEnable()
    {
        return receiveEnable;
    }
    
    /**
     * 报文发送使能 getter方法
     * 
     * @return sendEnable 报文发送使能
     */
    public Boolean getSendEnable()
    {
        return sendEnable;
    }
    
    /**
     * getter方法
     * 
     * @return tunnelDirection
     */
    public Integer getTunnelDirection()
    {
        return tunnelDirection;
    }
    
    /**
     * getter方法
     * 
     * @return tunnelName
     */
    public String getTunnelName()
    {
        // toString reads the name through this getter. equals and hashCode read the field
        // directly.
        return tunnelName;
    }
    
    /**
     * getter方法
     * 
     * @return tunnelType
     */
    public Integer getTunnelType()
    {
        return tunnelType;
    }
    
    /**
     * BDI发送频率 setter方法
     * 
     * @param bdiFrequence BDI发送频率
     */
    public void setBdiFrequence(Integer bdiFrequence)
    {
        // Setters store the argument without any range or table check, so null or any code is kept
        // exactly as given.
        this.bdiFrequence = bdiFrequence;
    }
    
    /**
     * 检测频率 setter方法
     * 
     * @param detectFrequence 检测频率
     */
    public void setDetectFrequence(Integer detectFrequence)
    {
        this.detectFrequence = detectFrequence;
    }
    
    /**
     * 检测模式 setter方法
     * 
     * @param detectMode 检测模式
     */
    public void setDetectMode(Integer detectMode)
    {
        this.detectMode = detectMode;
    }
    
    /**
     * @param detectPktType the detectPktType to set
     */
    public void setDetectPktType(Integer detectPktType)
    {
        this.detectPktType = detectPktType;
    }
    
    /**
     * Tunnel 本地检测状态 setter方法
     * 
     * @param localDetectStatus Tunnel 本地检测
     */
    public void setLocalDetectStatus(Integer localDetectStatus)
    {
        this.localDetectStatus = localDetectStatus;
    }
    
    /**
     * setter方法
     * 
     * @param localInvalidTime
     */
    public void setLocalInvalidTime(Long localInvalidTime)
    {
        this.localInvalidTime = localInvalidTime;
    }
    
    /**
     * @param lspName the lspName to set
     */
    public void setLspName(String lspName)
    {
        this.lspName = lspName;
    }
    
    /**
     * setter方法
     * 
     * @param oamActiveState
     */
    public void setOamActiveState(Integer oamActiveState)
    {
        this.oamActiveState = oamActiveState;
    }
    
    /**
     * 受损信号降级阈值 setter方法
     * 
     * @param oamLossSd 受损信号降级阈值
     */
    public void setOamLossSd(Integer oamLossSd)
    {
        // This takes an Integer, unlike MplsOamPw's setter of the same name, which takes a Long.
        this.oamLossSd = oamLossSd;
    }
    
    /**
     * 故障信号倒换阈值 setter方法
     * 
     * @param oamLossSf 故障信号倒换阈值
     */
    public void setOamLossSf(Integer oamLossSf)
    {
        this.oamLossSf = oamLossSf;
    }
    
    /**
     * 报文接收使能setter方法
     * 
     * @param receiveEnable 报文接收使能
     */
    public void setReceiveEnable(Boolean receiveEnable)
    {
        this.receiveEnable = receiveEnable;
    }
    
    /**
     * 报文发送使能 setter方法
     * 
     * @param sendEnable 报文发送使能
     */
    public void setSendEnable(Boolean sendEnable)
    {
        this.sendEnable = sendEnable;
    }
    
    /**
     * setter方法
     * 
     * @param tunnelDirection
     */
    public void setTunnelDirection(Integer tunnelDirection)
    {
        this.tunnelDirection = tunnelDirection;
    }
    
    /**
     * setter方法
     * 
     * @param tunnelName
     */
    public void setTunnelName(String tunnelName)
    {
        // tunnelName feeds hashCode and equals. Changing it while the object is in a hash-based
        // set or map leaves it filed under its old hash, where lookups no longer find it.
        this.tunnelName = tunnelName;
    }
    
    /**
     * setter方法
     * 
     * @param tunnelType
     */
    public void setTunnelType(Integer tunnelType)
    {
        // tunnelType takes a TUNNEL_TYPE_ENUM code. Like every other setter here, it performs no
        // check.
        this.tunnelType = tunnelType;
    }
    
}
