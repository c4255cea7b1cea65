/*
 * Describes one MEG as a DeployableMO under the MPLSTPOAM feature. It holds scalar OAM settings,
 * optional nested ME configuration objects, and string constants naming each property. Identity
 * combines the superclass's equality with device ID, VR ID and megName, and no other setting takes
 * part: two instances that differ only in, say, ccInterval compare equal and collapse to one entry
 * in a hash set. getAllProperties lists the names of the scalar settings. The nested holder
 * classes give the integer codes that the Integer fields carry.
 */
package com.huawei.vmf.adapter.fservice.tpoam.model;

import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Collection;
import java.util.Objects;

/**
 * Every setting is a boxed or object field, so each stays null until its setter runs. Unboxing a
 * null Integer or Boolean, for example in if (meg.getCcSendEnable()), throws NullPointerException.
 */
public class Meg extends DeployableMO
{
    private static final long serialVersionUID = -1358348501933138500L;

    /**
     * Each property-name constant holds exactly the name of the field it labels, e.g. MEG_NAME is
     * "megName" for megName, so a renamed field and its constant must be changed together.
     */
    public static final String MEG_NAME = "megName";

    public static final String ME_TYPE = "meType";

    public static final String MEG_MODE = "megMode";

    public static final String MEG_ID = "megId";

    public static final String OAM_ACTIVE_STATE = "oamActiveState";

    /**
     * IS_SRTE names a scalar field, but it is not among the names getAllProperties returns.
     */
    public static final String IS_SRTE = "isSRTE";

    public static final String MEG_LEVEL = "megLevel";

    public static final String CC_EXP = "ccExp";

    public static final String CC_INTERVAL = "ccInterval";

    public static final String CC_SEND_ENABLE = "ccSendEnable";

    public static final String CC_RECEIVE_ENABLE = "ccReceiveEnable";

    public static final String DETECT_MODE = "detectMode";

    public static final String AIS_EXP = "aisExp";

    public static final String AIS_INTERVAL = "aisInterval";

    public static final String AIS_ENABLE = "aisEnable";

    public static final String LOCK_EXP = "lockExp";

    public static final String LOCK_INTERVAL = "lockInterval";

    public static final String LOCK_ENABLE = "lockEnable";

    public static final String OAM_LM_SD = "oamLmSd";

    public static final String OAM_LM_SF = "oamLmSf";

    public static final String CSF_EXP = "csfExp";

    public static final String CSF_INTERVAL = "csfInterval";

    public static final String CSF_ENABLE = "csfEnable";

    /**
     * The seven names from PW_ME through IP_ME label the nested ME objects, and none of them
     * appears in getAllProperties.
     */
    public static final String PW_ME = "pwMe";

    public static final String TE_ME = "teMe";

    public static final String RING_ME = "ringMe";

    public static final String SECTION_ME = "sectionMe";

    public static final String VLL_MIP_ME = "vllMipMe";

    public static final String TE_MIP_ME = "teMipMe";

    public static final String IP_ME = "ipMe";

    /**
     * MEG名称
     */
    private String megName;

    /**
     * 维护实体类型
     */
    private Integer meType;

    /**
     * MEG模式
     */
    private Integer megMode;

    /**
     * MEG ID
     */
    private String megId;

    /**
     * OAM激活状态
     */
    private Integer oamActiveState;

    /**
     * 是否为SRTE MEG
     */
    private Boolean isSRTE;

    /**
     * MEG层级
     */
    private Integer megLevel;

    /**
     * CC报文优先级
     */
    private Integer ccExp;

    /**
     * CC发送微会话间隔
     */
    private Integer ccInterval;

    /**
     * CC发送消息使能
     */
    private Boolean ccSendEnable;

    /**
     * CC接收故障使能
     */
    private Boolean ccReceiveEnable;

    /**
     * 检测方式
     */
    private Integer detectMode;

    /**
     * AIS报文优先级
     */
    private Integer aisExp;

    /**
     * AIS检测时间间隔
     */
    private Integer aisInterval;

    /**
     * 启用AIS
     */
    private Boolean aisEnable;

    /**
     * Lock报文优先级
     */
    private Integer lockExp;

    /**
     * Lock微会话检测间隔
     */
    private Integer lockInterval;

    /**
     * 启用Lock
     */
    private Boolean lockEnable;

    /**
     * SD门限
     */
    private Integer oamLmSd;

    /**
     * SF门限
     */
    private Integer oamLmSf;

    /**
     * CSF报文优先级
     */
    private Integer csfExp;

    /**
     * CSF检测微会话间隔
     */
    private Integer csfInterval;

    /**
     * 启用CSF
     */
    private Boolean csfEnable;

    /**
     * PW检测实例的配置参数
     */
    private PwMe pwMe;

    /**
     * TE检测实例的配置参数
     */
    private TeMe teMe;

    /**
     * 环网实例的检测实例参数
     */
    private RingMe ringMe;

    /**
     * 段实例的配置参数
     */
    private SectionMe sectionMe;

    /**
     * VLL MIP
     */
    private VllMipMe vllMipMe;

    /**
     * TE MIP
     */
    private TeMipMe teMipMe;

    /**
     * 纯IP实例的配置参数
     */
    private IpMe ipMe;

    /**
     * Builds, through CommonUtil.genList, a collection of 22 property names: every scalar setting
     * except isSRTE. They come in the order written here, not field order, so DETECT_MODE is
     * second. A new scalar setting appears in the result only once its constant is added to this
     * call.
     */
    public static Collection<String> getAllProperties()
    {
        return CommonUtil.genList(MEG_NAME, DETECT_MODE, ME_TYPE, MEG_ID, MEG_MODE, MEG_LEVEL, OAM_ACTIVE_STATE, CC_EXP, CC_INTERVAL,
                CC_RECEIVE_ENABLE, CC_SEND_ENABLE, AIS_ENABLE, AIS_EXP, AIS_INTERVAL, CSF_ENABLE, CSF_EXP, CSF_INTERVAL, LOCK_ENABLE,
                LOCK_EXP, LOCK_INTERVAL, OAM_LM_SD, OAM_LM_SF);
    }

    /**
     * Ties the object to FeatureName.MPLSTPOAM, the same value OneWayDm, OneWayDmData, OneWayDmRcv
     * and OneWayDmResult return.
     */
    @Override
    public FeatureName getFeatureName()
    {
        return FeatureName.MPLSTPOAM;
    }

    /**
     * Folds the superclass hash with device ID, VR ID and megName, multiplying by 31 before each
     * addition; a null part adds 0. With super hash h and part hashes a, b and c the result is
     * 29791h + 961a + 31b + c, wrapping on int overflow. It uses exactly the fields that equals
     * compares, so equal objects hash alike as long as the superclass pair agrees.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((getDevID() == null) ? 0 : getDevID().hashCode());
        result = prime * result + ((getVrID() == null) ? 0 : getVrID().hashCode());
        result = prime * result + ((megName == null) ? 0 : megName.hashCode());
        return result;
    }

    /**
     * Two Megs are equal when the superclass says so, their runtime classes match, and device ID,
     * VR ID and megName are each equal, with two nulls counting as equal through Objects.equals.
     */
    @Override
    public boolean equals(Object obj)
    {
        // Same reference returns at once, before any field is read.
        if (this == obj)
        {
            return true;
        }
        // The superclass comparison runs first, and a false there ends the check before obj's
        // class is read.
        if (!super.equals(obj))
        {
            return false;
        }
        // Exact class match rather than instanceof, so an instance of a subclass of Meg never
        // equals a plain Meg.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        // The cast cannot fail here because the two runtime classes were just found identical.
        Meg other = (Meg)obj;
        return Objects.equals(getDevID(), other.getDevID()) && Objects.equals(getVrID(), other.getVrID()) && Objects.equals(megName, other.megName);
    }

    /**
     * Getters return the stored field as is, null for a setting never set. Nested ME objects come
     * back as the same reference held here.
     */
    public String getMegName()
    {
        return megName;
    }

    public Integer getMeType()
    {
        return meType;
    }

    public Integer getMegMode()
    {
        return megMode;
    }

    public String getMegId()
    {
        return megId;
    }

    public Integer getOamActiveState()
    {
        return oamActiveState;
    }

    public Boolean getIsSRTE()
    {
        return isSRTE;
    }

    public Integer getMegLevel()
    {
        return megLevel;
    }

    public Integer getCcExp()
    {
        return ccExp;
    }

    public Integer getCcInterval()
    {
        return ccInterval;
    }

    public Boolean getCcSendEnable()
    {
        return ccSendEnable;
    }

    public Boolean getCcReceiveEnable()
    {
        return ccReceiveEnable;
    }

    public Integer getDetectMode()
    {
        return detectMode;
    }

    public Integer getAisExp()
    {
        return aisExp;
    }

    public Integer getAisInterval()
    {
        return aisInterval;
    }

    public Boolean getAisEnable()
    {
        return aisEnable;
    }

    public Integer getLockExp()
    {
        return lockExp;
    }

    public Integer getLockInterval()
    {
        return lockInterval;
    }

    public Boolean getLockEnable()
    {
        return lockEnable;
    }

    public Integer getOamLmSd()
    {
        return oamLmSd;
    }

    public Integer getOamLmSf()
    {
        return oamLmSf;
    }

    public Integer getCsfExp()
    {
        return csfExp;
    }

    public Integer getCsfInterval()
    {
        return csfInterval;
    }

    public Boolean getCsfEnable()
    {
        return csfEnable;
    }

    public PwMe getPwMe()
    {
        return pwMe;
    }

    public TeMe getTeMe()
    {
        return teMe;
    }

    public RingMe getRingMe()
    {
        return ringMe;
    }

    public SectionMe getSectionMe()
    {
        return sectionMe;
    }

    public VllMipMe getVllMipMe()
    {
        return vllMipMe;
    }

    public TeMipMe getTeMipMe()
    {
        return teMipMe;
    }

    public IpMe getIpMe()
    {
        return ipMe;
    }

    /**
     * Setters assign directly with no range or null check, so any Integer is accepted, even one
     * outside the codes in the holder classes below. Changing megName changes hashCode, so a Meg
     * should not be renamed while it sits in a hash-based collection.
     */
    public void setMegName(String megName)
    {
        this.megName = megName;
    }

    public void setMeType(Integer meType)
    {
        this.meType = meType;
    }

    public void setMegMode(Integer megMode)
    {
        this.megMode = megMode;
    }

    public void setMegId(String megId)
    {
        this.megId = megId;
    }

    public void setOamActiveState(Integer oamActiveState)
    {
        this.oamActiveState = oamActiveState;
    }

    public void setIsSRTE(Boolean isSRTE)
    {
        this.isSRTE = isSRTE;
    }

    public void setMegLevel(Integer megLevel)
    {
        this.megLevel = megLevel;
    }

    public void setCcExp(Integer ccExp)
    {
        this.ccExp = ccExp;
    }

    public void setCcInterval(Integer ccInterval)
    {
        this.ccInterval = ccInterval;
    }

    public void setCcSendEnable(Boolean ccSendEnable)
    {
        this.ccSendEnable = ccSendEnable;
    }

    public void setCcReceiveEnable(Boolean ccReceiveEnable)
    {
        this.ccReceiveEnable = ccReceiveEnable;
    }

    public void setDetectMode(Integer detectMode)
    {
        this.detectMode = detectMode;
    }

    public void setAisExp(Integer aisExp)
    {
        this.aisExp = aisExp;
    }

    public void setAisInterval(Integer aisInterval)
    {
        this.aisInterval = aisInterval;
    }

    public void setAisEnable(Boolean aisEnable)
    {
        this.aisEnable = aisEnable;
    }

    public void setLockExp(Integer lockExp)
    {
        this.lockExp = lockExp;
    }

    public void setLockInterval(Integer lockInterval)
    {
        this.lockInterval = lockInterval;
    }

    public void setLockEnable(Boolean lockEnable)
    {
        this.lockEnable = lockEnable;
    }

    public void setOamLmSd(Integer oamLmSd)
    {
        this.oamLmSd = oamLmSd;
    }

    public void setOamLmSf(Integer oamLmSf)
    {
        this.oamLmSf = oamLmSf;
    }

    public void setCsfExp(Integer csfExp)
    {
        this.csfExp = csfExp;
    }

    public void setCsfInterval(Integer csfInterval)
    {
        this.csfInterval = csfInterval;
    }

    public void setCsfEnable(Boolean csfEnable)
    {
        this.csfEnable = csfEnable;
    }

    /**
     * The nested ME object is stored as the reference passed in, not a copy.
     */
    public void setPwMe(PwMe pwMe)
    {
        this.pwMe = pwMe;
    }

    public void setTeMe(TeMe teMe)
    {
        this.teMe = teMe;
    }

    public void setRingMe(RingMe ringMe)
    {
        this.ringMe = ringMe;
    }

    public void setSectionMe(SectionMe sectionMe)
    {
        this.sectionMe = sectionMe;
    }

    public void setVllMipMe(VllMipMe vllMipMe)
    {
        this.vllMipMe = vllMipMe;
    }

    public void setTeMipMe(TeMipMe teMipMe)
    {
        this.teMipMe = teMipMe;
    }

    public void setIpMe(IpMe ipMe)
    {
        this.ipMe = ipMe;
    }

    /**
     * Codes for meType, 0 through 10. Like the other holder classes, these are boxed Integer
     * constants, so compare them with equals: == on Integer objects compares references.
     */
    public static final class ME_TYPE_ENUM
    {
        public static final Integer NONE = 0;

        public static final Integer VLL = 1;

        public static final Integer VPLS = 2;

        public static final Integer INGRESS = 3;

        public static final Integer EGRESS = 4;

        public static final Integer CO_ROUTE = 5;

        public static final Integer SECTION = 6;

        public static final Integer RING = 7;

        public static final Integer VLL_MIP = 8;

        public static final Integer TE_MIP = 9;

        public static final Integer IP = 10;
    }

    /**
     * Codes for megMode start at 1, and no constant is defined for 0.
     */
    public static final class MEG_MODE_ENUM
    {
        public static final Integer IPBASE = 1;

        public static final Integer ICC = 2;

        public static final Integer CUSTOM = 3;
    }

    /**
     * Codes for oamActiveState: 0 is DEACTIVE, 1 is ACTIVE.
     */
    public static final class OAM_ACTIVE_STATE_ENUM
    {
        public static final Integer DEACTIVE = 0;

        public static final Integer ACTIVE = 1;
    }

    /**
     * Codes for ccInterval rise with the period, from 1 for 3.3 ms to 7 for 600000 ms. They are
     * ordinal codes, not milliseconds, so 4 means 1000 ms.
     */
    public static final class CC_INTERVAL_ENUM
    {
        // Interval3.3ms
        public static final Integer INTERVAL3_3MS = 1;

        // Interval10ms
        public static final Integer INTERVAL10MS = 2;

        // Interval100ms
        public static final Integer INTERVAL100MS = 3;

        // Interval1000ms
        public static final Integer INTERVAL1000MS = 4;

        // Interval10000ms
        public static final Integer INTERVAL10000MS = 5;

        // Interval60000ms
        public static final Integer INTERVAL60000MS = 6;

        // Interval600000ms
        public static final Integer INTERVAL600000MS = 7;
    }

    /**
     * Codes for detectMode: 1 is AUTO, 2 is MANU.
     */
    public static final class DETECT_MODE_ENUM
    {
        public static final Integer AUTO = 1;

        public static final Integer MANU = 2;
    }

    /**
     * AIS, Lock and CSF intervals share one numbering that starts at 0, unlike CC. A 1000 ms
     * period is code 0 here but code 4 in CC_INTERVAL_ENUM, so codes cannot be copied between the
     * two schemes.
     */
    public static final class AIS_INTERVAL_ENUM
    {
        public static final Integer INTERVAL1000MS = 0;

        public static final Integer INTERVAL60000MS = 1;
    }

    /**
     * Same 0 and 1 codes as AIS_INTERVAL_ENUM, for lockInterval.
     */
    public static final class LOCK_INTERVAL_ENUM
    {
        public static final Integer INTERVAL1000MS = 0;

        public static final Integer INTERVAL60000MS = 1;
    }

    /**
     * Same 0 and 1 codes, for csfInterval.
     */
    public static final class CSF_INTERVAL_ENUM
    {
        public static final Integer INTERVAL1000MS = 0;

        public static final Integer INTERVAL60000MS = 1;
    }
}
