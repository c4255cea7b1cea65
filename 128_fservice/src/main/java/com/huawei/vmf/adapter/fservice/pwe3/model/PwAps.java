/*
 * Models one PW APS protection group as a DeployableMO under the L2VPN feature. It holds
 * configuration (admin status, role, protect type and mode, switch and operation mode, holdoff and
 * WTR times, local and remote APS IDs, description), run-time state (APS status, far-end status,
 * work and protect path status, request result), and the VPWS and VPLS instances attached to the
 * group. The String constants spell each attribute's name, and the nested classes name the Integer
 * codes for the coded fields. Identity is the superclass identity plus pwApsId, used alike by
 * equals and hashCode. Both instance collections stay null until the first non-empty add, and a
 * set call replaces them outright.
 */
package com.huawei.vmf.adapter.fservice.pwe3.model;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.fservice.vpls.model.ApsVplsInstanceInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

/**
 * PW APS实例
 *
 */
@SuppressWarnings("rawtypes")
public class PwAps extends DeployableMO {
    
    /**
     * Java serialization checks this value when reading a stored PwAps; changing it makes objects
     * written under the old value unreadable.
     */
    private static final long serialVersionUID = 2215398946119327415L;
    
    /**
     * XML 新增工作保护PW  管理状态  0x01：UP；0x00：DOWN；0xFF：DEFAULT
     */
    public static final String ADMIN_STATUS = "adminStatus";
    
    /**
     * XML 新增工作保护PW  工作保护PW角色  0x01：PW APS；0x02:E_PW APS SLAVE；0x04:E_PW APS MASTER
     */
    public static final String APS_ROLE = "apsRole";
    
    /**
     * XML 新增工作保护PW  PW APS 状态
     */
    public static final String APS_STATUS = "apsStatus";
    
    /**
     * XML 新增工作保护PW  PW APS 描述
     */
    public static final String DESCRIPTION = "description";
    
    /**
     * XML 新增工作保护PW  对端设备PW状态  0：NR_W：等待恢复；1：NR_P：等待恢复；2：LO：丢失；3：FS：强制切换；4：SF—W：信令失败—工作；5：SF—P：信令失败—保护；6：SD—P：信号劣化—保护；7：SD—W：
     * 信号劣化—工作；8：MS—W：人工切到工作；9：MS—P：人工切到保护；10：WTR：等待恢复；11：DNR ：不可恢复；12：EXER_W：诊断测试作工作；13：
     * EXER_P：诊断测试作保护；14：RR_W：逆向请求切工作及回收请求；15：RR_P：逆向请求切保护
     */
    public static final String FAR_END_STATUS = "farEndStatus";
    
    /**
     * XML 新增工作保护PW  Holdoff时间
     */
    public static final String HOLDOFF = "holdoff";
    
    /**
     * XML 新增工作保护PW  操作模式  0：不可回切；1：可回切
     */
    public static final String OPERATION_TYPE = "operationType";
    
    /**
     * XML 新增工作保护PW  保护模式  1：1:1
     */
    public static final String PROTECT_MODE = "protectMode";
    
    /**
     * XML 新增工作保护PW  保护路径状态  0：NO_DEFECT;1：DEFECT;2：DEFECT_SD;3: UNDERLINE_INVALID
     */
    public static final String PROTECT_PATH_STATUS = "protectPathStatus";
    
    /**
     * XML 新增工作保护PW  保护类型  1：PW APS 2：MC_PW APS 5 : pwFlowApsType
     */
    public static final String PROTECT_TYPE = "protectType";
    
    /**
     * XML 新增工作保护PW  PW APS ID
     */
    public static final String PW_APS_ID = "pwApsId";
    
    /**
     * XML 新增工作保护PW  对端PW APS ID
     */
    public static final String REMOTE_PW_APS_ID = "remotePwApsId";
    
    /**
     * XML 新增工作保护PW  请求执行结果  0：倒换保护通道ok；1：倒换工作通道ok
     */
    public static final String REQUEST_RESULT = "requestResult";
    
    /**
     * XML 新增工作保护PW  切换模式  双向切换
     */
    public static final String SWITCH_MODE = "switchMode";
    
    /**
     * XML 新增工作保护PW  工作路径状态  0：NO_DEFECT;1：DEFECT;2：DEFECT_SD;3: UNDERLINE_INVALID
     */
    public static final String WORK_PATH_STATUS = "workPathStatus";
    
    /**
     * XML 新增工作保护PW  WTR时间
     */
    public static final String WTR = "wtr";
    
    /**
     * apsVpwsInstanceInfos
     */
    public static final String APS_VPWSINSTANCE_INFOS = "apsVpwsInstanceInfos";
    
    /**
     * apsVplsInstanceInfos
     */
    public static final String APS_VPLSINSTANCE_INFOS = "apsVplsInstanceInfos";
    
    /**
     * 管理状态  0x01：UP；0x00：DOWN；0xFF：DEFAULT
     */
    
    private Integer adminStatus;
    
    /**
     * 工作保护PW角色  0x01：PW APS；0x02:E_PW APS SLAVE；0x04:E_PW APS MASTER
     */
    private Integer apsRole;
    
    /**
     * PW APS状态
     */
    private Integer apsStatus;
    
    /**
     * PW APS描述
     */
    private String description;
    
    /**
     * 对端设备PW状态
     */
    private Integer farEndStatus;
    
    /**
     * Holdoff时间
     */
    private Long holdoff;
    
    /**
     * 操作模式
     */
    private Integer operationType;
    
    /**
     * 保护模式
     */
    private Integer protectMode;
    
    /**
     * 保护路径状态
     */
    private Integer protectPathStatus;
    
    /**
     * 保护类型
     */
    private Integer protectType;
    
    /**
     * PW APS ID
     * i>el>true<i/
     */
    private Long pwApsId;

    /**
     * 对端PW APS ID
     */
    private Long remotePwApsId;
    
    /**
     * 请求执行结果
     */
    private Integer requestResult;
    
    /**
     * 切换模式
     */
    private Integer switchMode;
    
    /**
     * 工作路径状态
     */
    private Integer workPathStatus;
    
    /**
     * WTR时间
     */
    private Long wtr;
    
    /**
     * apsVpwsInstanceInfos
     */
    private Collection<ApsVpwsInstanceInfo> apsVpwsInstanceInfos;
    
    /**
     * apsVplsInstanceInfos
     */
    private Collection<ApsVplsInstanceInfo> apsVplsInstanceInfos;
    
    /**
     * 追加apsVpwsInstanceInfos值，空集合忽略
     *
     * @param apsVpwsInstanceInfos ApsVPWSInstanceInfo对象集合
     */
    public void addApsVpwsInstanceInfos(Collection<ApsVpwsInstanceInfo> apsVpwsInstanceInfos) {
        // CollectionUtils.isEmpty is true for both null and an empty collection, so either input
        // returns before anything is allocated, and the field keeps its current value, possibly
        // null.
        if (CollectionUtils.isEmpty(apsVpwsInstanceInfos)) {
            return;
        }
        
        // Lazy creation: the list exists only once something has been added, so
        // getApsVpwsInstanceInfos returns null, not an empty collection, for a group that never
        // received instances.
        if (null == this.apsVpwsInstanceInfos) {
            this.apsVpwsInstanceInfos = new ArrayList<ApsVpwsInstanceInfo>();
        }
        // Appends in the argument's iteration order and keeps duplicates, so adding the same two
        // instances twice yields four entries. If setApsVpwsInstanceInfos stored a caller's
        // collection, the entries go into that very collection, which must then support addAll.
        this.apsVpwsInstanceInfos.addAll(apsVpwsInstanceInfos);
    }
    
    /**
     * 追加apsVplsInstanceInfos值，空集合忽略
     *
     * @param apsVplsInstanceInfos ApsVPLSInstanceInfo对象集合
     */
    public void addApsVplsInstanceInfos(Collection<ApsVplsInstanceInfo> apsVplsInstanceInfos) {
        // Same rules as the VPWS variant: null or empty input is ignored, the list is created on
        // first use, and duplicates are kept.
        if (CollectionUtils.isEmpty(apsVplsInstanceInfos)) {
            return;
        }
        
        if (null == this.apsVplsInstanceInfos) {
            this.apsVplsInstanceInfos = new ArrayList<ApsVplsInstanceInfo>();
        }
        this.apsVplsInstanceInfos.addAll(apsVplsInstanceInfos);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The superclass comparison comes first and the exact-class test second, so the cast below
        // cannot fail, and a subclass never equals a PwAps.
        if (!super.equals(obj)) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        PwAps other = (PwAps) obj;
        // pwApsId alone decides equality at this level; status, role, timers and both instance
        // collections are ignored, and two groups with null IDs match when the superclass agrees.
        if (Objects.equals(this.pwApsId, other.pwApsId)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Reports L2VPN as the feature, the same value that L2vpnAc, L2vpnGlobal and
     * L2vpnServiceStaticInfo return.
     */
    @Override
    public FeatureName getFeatureName() {
        return FeatureName.L2VPN;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Folds in pwApsId, with null counting as 0, matching equals. Long.hashCode XORs the high
        // and low 32 bits, so an ID of 7 contributes 7 and the result is 31 times the super hash
        // plus 7.
        result = prime * result + ((pwApsId == null) ? 0 : pwApsId.hashCode());
        return result;
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        // Prints the identity fields plus the inherited deployStatus; the state and configuration
        // fields are omitted.
        builder.append("PwAps [devID=");
        builder.append(this.getDevID());
        builder.append(", vrID=");
        builder.append(this.getVrID());
        builder.append(", pwApsId=");
        builder.append(this.pwApsId);
        builder.append(", deployStatus=");
        builder.append(getDeployStatus());
        builder.append("]");
        return builder.toString();
    }

    /**
     * 功能：获取管理状态
     *
     * @return Integer 管理状态
     */
    public Integer getAdminStatus() {
        return adminStatus;
    }
    
    /**
     * 功能：获取工作保护PW角色
     *
     * @return Integer 工作保护PW角色
     */
    public Integer getApsRole() {
        return apsRole;
    }
    
    /**
     * 功能：获取PW APS状态
     *
     * @return Integer PW APS状态
     */
    public Integer getApsStatus() {
        return apsStatus;
    }
    
    /**
     * 功能：获取PW APS描述
     *
     * @return String PW APS描述
     */
    public String getDescription() {
        return description;
    }
    
    /**
     * 功能：获取对端设备PW状态
     *
     * @return Integer 对端设备PW状态
     */
    public Integer getFarEndStatus() {
        return farEndStatus;
    }
    
    /**
     * 功能：获取Holdoff时间
     *
     * @return Long Holdoff时间
     */
    public Long getHoldoff() {
        return holdoff;
    }
    
    /**
     * 功能：获取操作模式
     *
     * @return Integer 操作模式
     */
    public Integer getOperationType() {
        return operationType;
    }
    
    /**
     * 功能：获取保护模式
     *
     * @return Integer 保护模式
     */
    public Integer getProtectMode() {
        return protectMode;
    }
    
    /**
     * 功能：获取保护路径状态
     *
     * @return Integer 保护路径状态
     */
    public Integer getProtectPathStatus() {
        return protectPathStatus;
    }
    
    /**
     * 功能：获取保护类型
     *
     * @return Integer 保护类型
     */
    public Integer getProtectType() {
        return protectType;
    }
    
    /**
     * 功能：获取PW APS ID
     *
     * @return Long PW APS ID
     */
    public Long getPwApsId() {
        return pwApsId;
    }

    /**
     * 功能：获取对端PW APS ID
     *
     * @return Long 对端PW APS ID
     */
    public Long getRemotePwApsId() {
        return remotePwApsId;
    }
    
    /**
     * 功能：获取请求执行结果
     *
     * @return Integer 请求执行结果
     */
    public Integer getRequestResult() {
        return requestResult;
    }
    
    /**
     * 功能：获取切换模式
     *
     * @return Integer 切换模式
     */
    public Integer getSwitchMode() {
        return switchMode;
    }
    
    /**
     * 功能：获取工作路径状态
     *
     * @return Integer 工作路径状态
     */
    public Integer getWorkPathStatus() {
        return workPathStatus;
    }
    
    /**
     * 功能：获取WTR时间
     *
     * @return Long WTR时间
     */
    public Long getWtr() {
        return wtr;
    }
    
    /**
     * 功能：获取apsVpwsInstanceInfos
     *
     * @return ApsVPWSInstanceInfo集合
     */
    public Collection<ApsVpwsInstanceInfo> getApsVpwsInstanceInfos() {
        // Returns the internal collection itself, not a copy, so changes the caller makes show up
        // in this object; it is null until an add or set supplies one.
        return apsVpwsInstanceInfos;
    }
    
    /**
     * 功能：获取apsVplsInstanceInfos
     *
     * @return ApsVPLSInstanceInfo集合
     */
    public Collection<ApsVplsInstanceInfo> getApsVplsInstanceInfos() {
        // Same sharing as getApsVpwsInstanceInfos: the live collection, or null.
        return apsVplsInstanceInfos;
    }
    
    /**
     * 功能：设置管理状态
     *
     * @param  adminStatus 管理状态
     */
    public void setAdminStatus(Integer adminStatus) {
        // Any Integer is stored; ADMIN_STATUS_ENUM names 0, 1 and -1, and nothing here rejects
        // other values.
        this.adminStatus = adminStatus;
    }
    
    /**
     * 功能：设置工作保护PW角色
     *
     * @param  apsRole 工作保护PW角色
     */
    public void setApsRole(Integer apsRole) {
        // APS_ROLE_ENUM codes are 1, 2 and 4.
        this.apsRole = apsRole;
    }
    
    /**
     * 功能：设置PW APS状态
     *
     * @param  apsStatus PW APS状态
     */
    public void setApsStatus(Integer apsStatus) {
        // Decode with APS_STATUS_ENUM; several of its names share one value, so a stored code
        // cannot always be mapped back to a single name.
        this.apsStatus = apsStatus;
    }
    
    /**
     * 功能：设置PW APS描述
     *
     * @param  description PW APS描述
     */
    public void setDescription(String description) {
        // Free text, stored as given with no length or content check.
        this.description = description;
    }
    
    /**
     * 功能：设置对端设备PW状态
     *
     * @param  farEndStatus 对端设备PW状态
     */
    public void setFarEndStatus(Integer farEndStatus) {
        // Decode with FAR_END_STATUS_ENUM, which uses the same codes as APS_STATUS_ENUM.
        this.farEndStatus = farEndStatus;
    }
    
    /**
     * 功能：设置Holdoff时间
     *
     * @param  holdoff Holdoff时间
     */
    public void setHoldoff(Long holdoff) {
        // Stored as a Long with no range check; null leaves the holdoff time unset.
        this.holdoff = holdoff;
    }
    
    /**
     * 功能：设置操作模式
     *
     * @param  operationType 操作模式
     */
    public void setOperationType(Integer operationType) {
        this.operationType = operationType;
    }
    
    /**
     * 功能：设置保护模式
     *
     * @param  protectMode 保护模式
     */
    public void setProtectMode(Integer protectMode) {
        this.protectMode = protectMode;
    }
    
    /**
     * 功能：设置保护路径状态
     *
     * @param  protectPathStatus 保护路径状态
     */
    public void setProtectPathStatus(Integer protectPathStatus) {
        // Codes come from PROTECT_PATH_STATUS_ENUM, 0 to 3.
        this.protectPathStatus = protectPathStatus;
    }
    
    /**
     * 功能：设置保护类型
     *
     * @param  protectType 保护类型
     */
    public void setProtectType(Integer protectType) {
        // PROTECT_TYPE_ENUM names the codes 1, 2 and 5.
        this.protectType = protectType;
    }
    
    /**
     * 功能：设置PW APS ID
     *
     * @param  pwApsId PW APS ID
     */
    public void setPwApsId(Long pwApsId) {
        // pwApsId feeds equals and hashCode, so changing it on an object already held in a HashSet
        // or used as a HashMap key leaves it under its old hash, where lookups miss it.
        this.pwApsId = pwApsId;
    }

    /**
     * 功能：设置对端PW APS ID
     *
     * @param remotePwApsId 对端PW APS ID
     */
    public void setRemotePwApsId(Long remotePwApsId) {
        // The remote ID is not part of identity, unlike pwApsId.
        this.remotePwApsId = remotePwApsId;
    }

    /**
     * 功能：设置请求执行结果
     *
     * @param  requestResult 请求执行结果
     */
    public void setRequestResult(Integer requestResult) {
        this.requestResult = requestResult;
    }
    
    /**
     * 功能：设置切换模式
     *
     * @param  switchMode 切换模式
     */
    public void setSwitchMode(Integer switchMode) {
        this.switchMode = switchMode;
    }
    
    /**
     * 功能：设置工作路径状态
     *
     * @param  workPathStatus 工作路径状态
     */
    public void setWorkPathStatus(Integer workPathStatus) {
        // Codes come from WORK_PATH_STATUS_ENUM, the same four values as the protect path.
        this.workPathStatus = workPathStatus;
    }
    
    /**
     * 功能：设置WTR时间
     *
     * @param  wtr WTR时间
     */
    public void setWtr(Long wtr) {
        // Stored as a Long with no range check, like holdoff.
        this.wtr = wtr;
    }
    
    /**
     * 功能：设置apsVpwsInstanceInfos
     *
     * @param  apsVpwsInstanceInfos ApsVPWSInstanceInfo
     */
    public void setApsVpwsInstanceInfos(Collection<ApsVpwsInstanceInfo> apsVpwsInstanceInfos) {
        // Stores the reference as given, replacing any list built by earlier adds, and accepts
        // null; a later add then appends into this same collection.
        this.apsVpwsInstanceInfos = apsVpwsInstanceInfos;
    }
    
    /**
     * 功能：设置apsVplsInstanceInfos
     *
     * @param  apsVplsInstanceInfos ApsVPLSInstanceInfo
     */
    public void setApsVplsInstanceInfos(Collection<ApsVplsInstanceInfo> apsVplsInstanceInfos) {
        // Replaces the VPLS collection by reference, the same way as the VPWS setter.
        this.apsVplsInstanceInfos = apsVplsInstanceInfos;
    }
    
    /**
     * 管理状态
     */
    public static final class ADMIN_STATUS_ENUM {
        /**
         * DEFAULT is -1, the only negative code among these nested classes, so a stored -1 is a
         * valid admin status; a missing value is null.
         */
        private static final long serialVersionUID = 1L;
        
        /**
         * DOWN SIMPLE
         */
        public static final Integer DOWN = 0;
        
        /**
         * UP SIMPLE
         */
        public static final Integer UP = 1;
        
        /**
         * SIMPLE
         */
        public static final Integer DEFAULT = -1;
    }
    
    /**
     * 工作保护PW角色
     */
    public static final class APS_ROLE_ENUM {
        /**
         * The three role codes 1, 2 and 4 are powers of two, so each sets one different bit and no
         * two overlap.
         */
        private static final long serialVersionUID = 1L;
        
        /**
         * PW APS
         */
        public static final Integer PW_APS = 1;
        
        /**
         * E-PW APS SLAVE
         */
        public static final Integer E_PW_APS_SLAVE = 2;
        
        /**
         * E-PW APS MASTER
         */
        public static final Integer E_PW_APS_MASTER = 4;
    }
    
    /**
     * 工作保护PW状态
     */
    public static final class APS_STATUS_ENUM {
        /**
         * Codes run from 0 to 15, with aliases: NR and NR_W are both 0, SD and SD_W 7, MS and MS_P
         * 9, EXER and EXER_W 12, RR and RR_W 14, while SF stands alone at 4. MS thus shares the
         * protect-side value, and the other aliases share working-side values; a stored 9 reads as
         * both MS and MS_P.
         */
        private static final long serialVersionUID = 1L;
        
        /**
         * NR：等待恢复
         */
        public static final Integer NR = 0;
        
        /**
         * NR-W：等待恢复
         */
        public static final Integer NR_W = 0;
        
        /**
         * NR-P：等待恢复
         */
        public static final Integer NR_P = 1;
        
        /**
         * LO：丢失
         */
        public static final Integer LO = 2;
        
        /**
         * FS: 强制切换
         */
        public static final Integer FS = 3;
        
        /**
         * SF-P：信令失败-保护
         */
        public static final Integer SF_P = 5;
        
        /**
         * SF：信令失败
         */
        public static final Integer SF = 4;
        
        /**
         * SD-P：信号劣化-保护
         */
        public static final Integer SD_P = 6;
        
        /**
         * SD-W：信号劣化-工作
         */
        public static final Integer SD_W = 7;
        
        /**
         * SD：信号劣化
         */
        public static final Integer SD = 7;
        
        /**
         * MS-P：人工切换-保护
         */
        public static final Integer MS_P = 9;
        
        /**
         * MS-W：人工切换-工作
         */
        public static final Integer MS_W = 8;
        
        /**
         * MS：人工切换
         */
        public static final Integer MS = 9;
        
        /**
         * WTR：等待恢复
         */
        public static final Integer WTR = 10;
        
        /**
         * DNR：不可恢复
         */
        public static final Integer DNR = 11;
        
        /**
         * EXER_W：诊断测试
         */
        public static final Integer EXER_W = 12;
        
        /**
         * EXER：诊断测试
         */
        public static final Integer EXER = 12;
        
        /**
         * EXER_P：诊断测试
         */
        public static final Integer EXER_P = 13;
        
        /**
         * RR-W——逆向请求倒换-工作
         */
        public static final Integer RR_W = 14;
        
        /**
         * RR——逆向请求倒换
         */
        public static final Integer RR = 14;
        
        /**
         * RR-P——逆向请求倒换-保护
         */
        public static final Integer RR_P = 15;
    }
    
    /**
     * 对端设备PW状态
     */
    public static final class FAR_END_STATUS_ENUM {
        /**
         * Same names and values as APS_STATUS_ENUM, aliases included, so a code from apsStatus and
         * one from farEndStatus can be compared directly.
         */
        private static final long serialVersionUID = 1L;
        
        /**
         * NR：等待恢复
         */
        public static final Integer NR = 0;
        
        /**
         * NR_W：等待恢复
         */
        public static final Integer NR_W = 0;
        
        /**
         * NR_P：等待恢复
         */
        public static final Integer NR_P = 1;
        
        /**
         * LO：丢失
         */
        public static final Integer LO = 2;
        
        /**
         * FS: 强制切换
         */
        public static final Integer FS = 3;
        
        /**
         * SF_P：信令失败-保护
         */
        public static final Integer SF_P = 5;
        
        /**
         * SF：信令失败
         */
        public static final Integer SF = 4;
        
        /**
         * SD_P：信号劣化-保护
         */
        public static final Integer SD_P = 6;
        
        /**
         * SD_W：信号劣化-工作
         */
        public static final Integer SD_W = 7;
        
        /**
         * SD：信号劣化
         */
        public static final Integer SD = 7;
        
        /**
         * MS_P：人工切换-保护
         */
        public static final Integer MS_P = 9;
        
        /**
         * MS_W：人工切换-工作
         */
        public static final Integer MS_W = 8;
        
        /**
         * MS：人工切换
         */
        public static final Integer MS = 9;
        
        /**
         * WTR：等待恢复
         */
        public static final Integer WTR = 10;
        
        /**
         * DNR：不可恢复
         */
        public static final Integer DNR = 11;
        
        /**
         * EXER_W：诊断测试
         */
        public static final Integer EXER_W = 12;
        
        /**
         * EXER：诊断测试
         */
        public static final Integer EXER = 12;
        
        /**
         * EXER_P：诊断测试
         */
        public static final Integer EXER_P = 13;
        
        /**
         * RR_W——逆向请求倒换-工作
         */
        public static final Integer RR_W = 14;
        
        /**
         * RR——逆向请求倒换
         */
        public static final Integer RR = 14;
        
        /**
         * RR_P——逆向请求倒换-保护
         */
        public static final Integer RR_P = 15;
    }
    
    /**
     * 操作模式
     */
    public static final class OPERATION_TYPE_ENUM {
        private static final long serialVersionUID = 1L;
        
        /**
         * 不可回切
         */
        public static final Integer NON_REVERTIVE = 0;
        
        /**
         * 可回切
         */
        public static final Integer REVERTIVE = 1;
    }
    
    /**
     * 保护模式
     */
    public static final class PROTECT_MODE_ENUM {
        /**
         * Only one mode is named, 1 for 1:1; protectMode is an Integer field, so other values can
         * still be set.
         */
        private static final long serialVersionUID = 1L;
        
        /**
         * 1:1
         */
        public static final Integer PROTECT_MODE_ENUM_1TO1 = 1;
    }
    
    /**
     * 保护路径状态
     */
    public static final class PROTECT_PATH_STATUS_ENUM {
        /**
         * Status codes 0 to 3, identical to WORK_PATH_STATUS_ENUM, so a work-path and a
         * protect-path status compare as plain values.
         */
        private static final long serialVersionUID = 1L;
        
        /**
         * 无故障
         */
        public static final Integer NO_DEFECT = 0;
        
        /**
         * 故障
         */
        public static final Integer DEFECT = 1;
        
        /**
         * 信号劣化
         */
        public static final Integer DEFECT_SD = 2;
        
        /**
         * 线路无效
         */
        public static final Integer UNDERLINE_INVALID = 3;
    }
    
    /**
     * 保护类型
     */
    public static final class PROTECT_TYPE_ENUM {
        private static final long serialVersionUID = 1L;
        
        /**
         * PW APS
         */
        public static final Integer PW_APS = 1;
        
        /**
         * MC-PW APS
         */
        public static final Integer MC_PW_APS = 2;
        
        /**
         * Code 5 follows MC_PW_APS at 2; the values 3 and 4 carry no name in this class.
         */
        public static final Integer PW_FPS = 5;
    }
    
    /**
     * 请求执行结果
     *
     */
    public static final class REQUEST_RESULT_ENUM {
        /**
         * PROTECT is 0 and WORK is 1, so a stored 0 is a real result rather than an unset value,
         * which is null.
         */
        private static final long serialVersionUID = 1L;
        
        /**
         * 倒换保护通道
         */
        public static final Integer PROTECT = 0;
        
        /**
         * 倒换工作通道
         */
        public static final Integer WORK = 1;
    }
    
    /**
     * 切换模式
     */
    public static final class SWITCH_MODE_ENUM {
        /**
         * BIDIRECTION, at 1, is the only named switch mode.
         */
        private static final long serialVersionUID = 1L;
        
        /**
         * 双向切换
         */
        public static final Integer BIDIRECTION = 1;
    }
    
    /**
     * 工作路径状态
     */
    public static final class WORK_PATH_STATUS_ENUM {
        /**
         * The same four codes as PROTECT_PATH_STATUS_ENUM, with 0 meaning no defect.
         */
        private static final long serialVersionUID = 1L;
        
        /**
         * 无故障
         */
        public static final Integer NO_DEFECT = 0;
        
        /**
         * 故障
         */
        public static final Integer DEFECT = 1;
        
        /**
         * 信号劣化
         */
        public static final Integer DEFECT_SD = 2;
        
        /**
         * 线路无效
         */
        public static final Integer UNDERLINE_INVALID = 3;
    }
    
}
