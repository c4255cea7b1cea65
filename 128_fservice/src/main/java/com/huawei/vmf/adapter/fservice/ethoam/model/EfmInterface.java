/*
 * Holds one interface's EFM settings and state as a value object: an interface name, boxed Integer
 * switches and codes, and Long period and threshold values. Every field is read and written
 * through plain getters and setters with no checks, so any field may be null and no range is
 * enforced. The eighteen String constants each spell the name of one field, and the nested final
 * classes group small Integer codes named after some of those fields. Identity rests on the
 * interface name together with whatever the VmfMO superclass compares, so equals and hashCode
 * ignore every other field. getFeatureName tags each instance with FeatureName.EFM.
 */
package com.huawei.vmf.adapter.fservice.ethoam.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * 功能描述：efm端口配置信息
 * 
 */
public class EfmInterface extends VmfMO
{
    
    /**
     * serialVersionUID [结构体用户信息持久化标识]
     */
    private static final long serialVersionUID = 564360830547251621L;
    
    /**
     * IF_NAME
     */
    public static final String IF_NAME = "ifName";
    
    /**
     * STATE
     */
    public static final String STATE = "state";
    
    /**
     * MODE
     */
    public static final String MODE = "mode";
    
    /**
     * MAX_PDU_CFG
     */
    public static final String MAX_PDU_CFG = "maxPduCfg";
    
    /**
     * ERR_FRAME_PERIOD
     */
    public static final String ERR_FRAME_PERIOD = "errFramePeriod";
    
    /**
     * ERR_FRAME_THRESH
     */
    public static final String ERR_FRAME_THRESH = "errFrameThresh";
    
    /**
     * ERR_FRAME_NOTIFY
     */
    public static final String ERR_FRAME_NOTIFY = "errFrameNotify";
    
    /**
     * ERR_FRM_SEC_PERIOD
     */
    public static final String ERR_FRM_SEC_PERIOD = "errFrmSecPeriod";
    
    /**
     * ERR_FRM_SEC_THRESH
     */
    public static final String ERR_FRM_SEC_THRESH = "errFrmSecThresh";
    
    /**
     * ERR_FRM_SEC_NOTIFY
     */
    public static final String ERR_FRM_SEC_NOTIFY = "errFrmSecNotify";
    
    /**
     * ERR_CODE_PERIOD
     */
    public static final String ERR_CODE_PERIOD = "errCodePeriod";
    
    /**
     * ERR_CODE_NOTIFY
     */
    public static final String ERR_CODE_NOTIFY = "errCodeNotify";
    
    /**
     * TRIGGER_IF_DOWN
     */
    public static final String TRIGGER_IF_DOWN = "triggerIfDown";
    
    /**
     * IGNOREREQUEST
     */
    public static final String IGNOREREQUEST = "ignoreRequest";
    
    /**
     * SELFLOOPDETECT
     */
    public static final String SELFLOOPDETECT = "selfLoopDetect";
    
    /**
     * SELFLOOPBLOCK
     */
    public static final String SELFLOOPBLOCK = "selfLoopBlock";
    
    /**
     * LOCAL_FSM_STATE
     */
    public static final String LOCAL_FSM_STATE = "localFsmState";
    
    /**
     * LOOPBACK_TIMEOUT
     */
    public static final String LOOPBACK_TIMEOUT = "loopbackTimeout";
    
    /**
     * ifName
     */
    private String ifName;
    
    /**
     * state
     */
    private Integer state;
    
    /**
     * mode
     */
    private Integer mode;
    
    /**
     * maxPduCfg
     */
    private Integer maxPduCfg;
    
    /**
     * errFramePeriod
     */
    private Long errFramePeriod;
    
    /**
     * errFrameThresh
     */
    private Long errFrameThresh;
    
    /**
     * errFrameNotify
     */
    private Integer errFrameNotify;
    
    /**
     * errFrmSecPeriod
     */
    private Long errFrmSecPeriod;
    
    /**
     * errFrmSecThresh
     */
    private Long errFrmSecThresh;
    
    /**
     * errFrmSecNotify
     */
    private Integer errFrmSecNotify;
    
    /**
     * errCodePeriod
     */
    private Long errCodePeriod;
    
    /**
     * errCodeNotify
     */
    private Integer errCodeNotify;
    
    /**
     * triggerIfDown
     */
    private Integer triggerIfDown;
    
    /**
     * localFsmState
     */
    private Integer localFsmState;
    
    /**
     * ignoreRequest
     */
    private Integer ignoreRequest;
    
    /**
     * selfLoopDetect
     */
    private Integer selfLoopDetect;
    
    /**
     * selfLoopBlock
     */
    private Integer selfLoopBlock;
    
    /**
     * loopbackTimeout
     */
    private Integer loopbackTimeout;
    
    /**
     * The tag is the same for every instance and does not depend on any field value; EfmTestInfo
     * returns this same constant, so the tag alone does not tell the two classes apart.
     */
    @Override
    public FeatureName getFeatureName()
    {
        return FeatureName.EFM;
    }
    
    /**
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        // Seeding with super.hashCode() mirrors the super.equals call in equals, which keeps the
        // two methods consistent as long as the superclass pair is consistent.
        int result = super.hashCode();
        // Only the interface name is mixed in, and a null name counts as 0: if super.hashCode() is
        // 7 and ifName is null, the result is 31 * 7 + 0 = 217. The int arithmetic wraps on
        // overflow without error.
        result = prime * result + ((ifName == null) ? 0 : ifName.hashCode());
        return result;
    }
    
    /**
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj)
    {
        // The same reference returns at once, before the superclass is consulted.
        if (this == obj)
        {
            return true;
        }
        // The superclass decides first, and VmfMO determines what happens with a null argument;
        // the class check below is reached only after this call returns true.
        if (!super.equals(obj))
        {
            return false;
        }
        // The class must match exactly, so an instance of a subclass never equals an EfmInterface,
        // even with the same ifName.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        EfmInterface other = (EfmInterface)obj;
        // Objects.equals treats two null names as equal. Settings such as state, mode or the
        // thresholds never take part, so two objects that differ only there compare equal.
        return Objects.equals(ifName, other.ifName);
    }
    
    /**
     * 获取SEL_LOOP_DETECT
     *
     * @return Integer SEL_LOOP_DETECT
     */
    public Integer getSelfloopdetect()
    {
        // Under JavaBeans naming, this getter and its setter expose a property spelled
        // "selfloopdetect", not the "selfLoopDetect" held in SELFLOOPDETECT. A tool that matches
        // by property name therefore sees the two spellings as different.
        return selfLoopDetect;
    }
    
    /**
     * 设置SEL_LOOP_DETECT
     * 
     */
    public void setSelfloopdetect(Integer selfLoopDetect)
    {
        this.selfLoopDetect = selfLoopDetect;
    }
    
    /**
     * 获取SEL_LOOP_BLOCK
     *
     * @return Integer SEL_LOOP_BLOCK
     */
    public Integer getSelfloopblock()
    {
        // This accessor follows the same lowercase naming as getSelfloopdetect, so its bean
        // property is "selfloopblock" while the constant SELFLOOPBLOCK holds "selfLoopBlock".
        return selfLoopBlock;
    }
    
    /**
     * 设置SEL_LOOP_BLOCK
     * 
     */
    public void setSelfloopblock(Integer selfLoopBlock)
    {
        this.selfLoopBlock = selfLoopBlock;
    }
    
    /**
     * ifName
     * @return ifName
     */
    public String getIfName()
    {
        return ifName;
    }
    
    /**
     * ifName
     * @param ifName ifName
     */
    public void setIfName(String ifName)
    {
        // ifName feeds hashCode. Changing it on an object already held in a HashSet, or used as a
        // HashMap key, leaves the object filed under its old hash, where lookups no longer find
        // it.
        this.ifName = ifName;
    }
    
    /**
     * state
     * @return state
     */
    public Integer getState()
    {
        // The value comes back boxed and unchecked: null means it was never set, and any Integer a
        // caller stored is returned unchanged. STATE_ENUM below lists 0 and 1 under the same name
        // stem, but nothing here limits the field to them.
        return state;
    }
    
    /**
     * state
     * @param state state
     */
    public void setState(Integer state)
    {
        this.state = state;
    }
    
    /**
     * mode
     * @return mode
     */
    public Integer getMode()
    {
        // MODE_ENUM names 0 and 1 for this stem, but the setter accepts any Integer, including
        // null.
        return mode;
    }
    
    /**
     * mode
     * @param mode mode
     */
    public void setMode(Integer mode)
    {
        this.mode = mode;
    }
    
    /**
     * maxPduCfg
     * @return maxPduCfg
     */
    public Integer getMaxPduCfg()
    {
        return maxPduCfg;
    }
    
    /**
     * maxPduCfg
     * @param maxPduCfg maxPduCfg
     */
    public void setMaxPduCfg(Integer maxPduCfg)
    {
        this.maxPduCfg = maxPduCfg;
    }
    
    /**
     * errFramePeriod
     * @return errFramePeriod
     */
    public Long getErrFramePeriod()
    {
        // Period and threshold values are Long while the switches are Integer. Unboxing a null one
        // into a primitive long throws NullPointerException at the caller.
        return errFramePeriod;
    }
    
    /**
     * errFramePeriod
     * @param errFramePeriod errFramePeriod
     */
    public void setErrFramePeriod(Long errFramePeriod)
    {
        this.errFramePeriod = errFramePeriod;
    }
    
    /**
     * errFrameThresh
     * @return errFrameThresh
     */
    public Long getErrFrameThresh()
    {
        return errFrameThresh;
    }
    
    /**
     * errFrameThresh
     * @param errFrameThresh errFrameThresh
     */
    public void setErrFrameThresh(Long errFrameThresh)
    {
        this.errFrameThresh = errFrameThresh;
    }
    
    /**
     * errFrameNotify
     * @return errFrameNotify
     */
    public Integer getErrFrameNotify()
    {
        return errFrameNotify;
    }
    
    /**
     * errFrameNotify
     * @param errFrameNotify errFrameNotify
     */
    public void setErrFrameNotify(Integer errFrameNotify)
    {
        this.errFrameNotify = errFrameNotify;
    }
    
    /**
     * errFrmSecPeriod
     * @return errFrmSecPeriod
     */
    public Long getErrFrmSecPeriod()
    {
        return errFrmSecPeriod;
    }
    
    /**
     * errFrmSecPeriod
     * @param errFrmSecPeriod errFrmSecPeriod
     */
    public void setErrFrmSecPeriod(Long errFrmSecPeriod)
    {
        this.errFrmSecPeriod = errFrmSecPeriod;
    }
    
    /**
     * errFrmSecThresh
     * @return errFrmSecThresh
     */
    public Long getErrFrmSecThresh()
    {
        return errFrmSecThresh;
    }
    
    /**
     * errFrmSecThresh
     * @param errFrmSecThresh errFrmSecThresh
     */
    public void setErrFrmSecThresh(Long errFrmSecThresh)
    {
        this.errFrmSecThresh = errFrmSecThresh;
    }
    
    /**
     * errFrmSecNotify
     * @return errFrmSecNotify
     */
    public Integer getErrFrmSecNotify()
    {
        return errFrmSecNotify;
    }
    
    /**
     * errFrmSecNotify
     * @param errFrmSecNotify errFrmSecNotify
     */
    public void setErrFrmSecNotify(Integer errFrmSecNotify)
    {
        this.errFrmSecNotify = errFrmSecNotify;
    }
    
    /**
     * errCodePeriod
     * @return errCodePeriod
     */
    public Long getErrCodePeriod()
    {
        return errCodePeriod;
    }
    
    /**
     * errCodePeriod
     * @param errCodePeriod errCodePeriod
     */
    public void setErrCodePeriod(Long errCodePeriod)
    {
        this.errCodePeriod = errCodePeriod;
    }
    
    /**
     * errCodeNotify
     * @return errCodeNotify
     */
    public Integer getErrCodeNotify()
    {
        return errCodeNotify;
    }
    
    /**
     * errCodeNotify
     * @param errCodeNotify errCodeNotify
     */
    public void setErrCodeNotify(Integer errCodeNotify)
    {
        this.errCodeNotify = errCodeNotify;
    }
    
    /**
     * triggerIfDown
     * @return triggerIfDown
     */
    public Integer getTriggerIfDown()
    {
        // This is a boxed switch like the notify fields. TRIGGER_IF_DOWN_ENUM gives 0 and 1 under
        // the same stem, and the stored value is not compared against them.
        return triggerIfDown;
    }
    
    /**
     * triggerIfDown
     * @param triggerIfDown triggerIfDown
     */
    public void setTriggerIfDown(Integer triggerIfDown)
    {
        this.triggerIfDown = triggerIfDown;
    }
    
    /**
     * localFsmState
     * @return localFsmState
     */
    public Integer getLocalFsmState()
    {
        // LOCAL_FSM_STATE_ENUM lists codes 0 to 4 under this field's name stem; nothing here
        // restricts the stored value to that range.
        return localFsmState;
    }
    
    /**
     * localFsmState
     * @param localFsmState localFsmState
     */
    public void setLocalFsmState(Integer localFsmState)
    {
        this.localFsmState = localFsmState;
    }
    
    /**
     * ignoreRequest
     * @return ignoreRequest
     */
    public Integer getIgnoreRequest()
    {
        return ignoreRequest;
    }
    
    /**
     * ignoreRequest
     * @param ignoreRequest ignoreRequest
     */
    public void setIgnoreRequest(Integer ignoreRequest)
    {
        this.ignoreRequest = ignoreRequest;
    }
    
    /**
     * loopbackTimeout
     * @return loopbackTimeout
     */
    public Integer getLoopbackTimeout()
    {
        // loopbackTimeout is an Integer with no unit conversion and no code holder, so the value
        // passes through exactly as set.
        return loopbackTimeout;
    }
    
    /**
     * loopbackTimeout
     * @param loopbackTimeout loopbackTimeout
     */
    public void setLoopbackTimeout(Integer loopbackTimeout)
    {
        this.loopbackTimeout = loopbackTimeout;
    }
    
    /**
     * This class holds five Integer codes, 0 through 4, as static finals. Because they are boxed,
     * == between one of them and a boxed field tests identity, and it agrees with the numeric test
     * only when both came from autoboxing a small value; equals compares the numbers themselves.
     */
    public static final class LOCAL_FSM_STATE_ENUM
    {
        /**
         * uid
         */
        private static final long serialVersionUID = 1L;
        
        /**
         * 发现
         */
        public static final Integer DISCOVERY = 0;
        
        /**
         * 探测
         */
        public static final Integer DETECT = 1;
        
        /**
         * 回环
         */
        public static final Integer LOOPBACK_BE_CONTROLLED_ = 2;
        
        /**
         * 远端回环
         */
        public static final Integer LOOPBACK_CONTROL_ = 3;
        
        /**
         * 远端环形转发回环
         */
        public static final Integer LOOPBACK_CONTROL_FORWARD_ = 4;
        
    }
    
    /**
     * This holder follows the DISABLE 0, ENABLE 1 pattern, which the other switch holders below
     * repeat with identical values.
     */
    public static final class IGNORE_REQUEST_ENUM
    {
        /**
         * uid
         */
        private static final long serialVersionUID = 1L;
        
        /**
         * 关闭
         */
        public static final Integer DISABLE = 0;
        
        /**
         * 打开
         */
        public static final Integer ENABLE = 1;
        
    }
    
    /**
     * This holder repeats the DISABLE 0, ENABLE 1 pair; its constants are equal in value to those
     * of IGNORE_REQUEST_ENUM, so a number alone does not show which holder it came from.
     */
    public static final class TRIGGER_IF_DOWN_ENUM
    {
        /**
         * uid
         */
        private static final long serialVersionUID = 1L;
        
        /**
         * 关闭
         */
        public static final Integer DISABLE = 0;
        
        /**
         * 打开
         */
        public static final Integer ENABLE = 1;
        
    }
    
    /**
     * This is the same 0 and 1 pair, named for the errCodeNotify stem.
     */
    public static final class ERR_CODE_NOTIFY_ENUM
    {
        /**
         * uid
         */
        private static final long serialVersionUID = 1L;
        
        /**
         * 关闭
         */
        public static final Integer DISABLE = 0;
        
        /**
         * 打开
         */
        public static final Integer ENABLE = 1;
        
    }
    
    /**
     * This is the same 0 and 1 pair, named for the errFrmSecNotify stem.
     */
    public static final class ERR_FRM_SEC_NOTIFY_ENUM
    {
        /**
         * uid
         */
        private static final long serialVersionUID = 1L;
        
        /**
         * 关闭
         */
        public static final Integer DISABLE = 0;
        
        /**
         * 打开
         */
        public static final Integer ENABLE = 1;
        
    }
    
    /**
     * This is the same 0 and 1 pair, named for the errFrameNotify stem.
     */
    public static final class ERR_FRAME_NOTIFY_ENUM
    {
        /**
         * uid
         */
        private static final long serialVersionUID = 1L;
        
        /**
         * 关闭
         */
        public static final Integer DISABLE = 0;
        
        /**
         * 打开
         */
        public static final Integer ENABLE = 1;
        
    }
    
    /**
     * Unlike the switch holders, 0 here is ACTIVE and 1 is PASSIVE. A 0 or 1 therefore cannot be
     * read as off or on without knowing which field it belongs to.
     */
    public static final class MODE_ENUM
    {
        /**
         * uid
         */
        private static final long serialVersionUID = 1L;
        
        /**
         * 主动模式
         */
        public static final Integer ACTIVE = 0;
        
        /**
         * 被动模式
         */
        public static final Integer PASSIVE = 1;
        
    }
    
    /**
     * STATE_ENUM uses the same DISABLE 0 and ENABLE 1 values as the notify and request holders, so
     * its constants are interchangeable in value with theirs.
     */
    public static final class STATE_ENUM
    {
        /**
         * uid
         */
        private static final long serialVersionUID = 1L;
        
        /**
         * 关闭
         */
        public static final Integer DISABLE = 0;
        
        /**
         * 打开
         */
        public static final Integer ENABLE = 1;
        
    }
    
}
