/*
 * Holds the settings of one L2VPN attachment circuit as a VmfMO under the L2VPN feature. One group
 * of fields says where the circuit attaches: instance name, instance type and interface name. The
 * rest say how it handles traffic: CE broadcast, CE IP and MAC, pipe mode, BPDU, tagging, trigger
 * on interface down, performance statistics and loop type. The String constants spell each
 * setting's attribute name, and the nested classes name the Integer codes for loopType,
 * protocolBpdu and pipeMode. Identity is the superclass identity plus the three attachment fields,
 * which equals and hashCode both use, so equal objects may still differ in every other setting.
 * Every accessor is a plain get or set with no validation, so any field may be null.
 */
package com.huawei.vmf.adapter.fservice.pwe3.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * L2VPN AC
 *
 */
@SuppressWarnings("rawtypes")
public class L2vpnAc extends VmfMO {
    
    private static final long serialVersionUID = 2748299365675624954L;
    
    /**
     * XML AC aovp实例名称
     */
    public static final String INSTANCE_NAME = "instanceName";
    
    /**
     * XML AC aovp实例类型
     */
    public static final String INSTANCE_TYPE = "instanceType";
    
    /**
     * XML AC aovpn接口名称
     */
    public static final String INTERFACE_NAME = "interfaceName";
    
    /**
     * XML AC本端设备CE广播报文处理标记
     */
    public static final String LOCAL_CE_BCAST = "localCeBCast";
    
    /**
     * XML AC本端设备CE地址
     */
    public static final String LOCAL_CE_IP = "localCeIp";
    
    /**
     * XML AC管道模式（PIPE/ShortPIPE/Uniform）
     */
    public static final String PIPE_MODE = "pipeMode";
    
    /**
     * XML AC本端设备CE的MAC地址
     */
    public static final String LOCAL_CE_MAC = "localCeMac";
    
    /**
     * XML AC协议BPDU
     */
    public static final String PROTOCOL_BPDU = "protocolBpdu";
    
    /**
     * XML AC标识报文
     */
    public static final String TAGGED = "tagged";
    
    /**
     * XML AC接口状态触发
     */
    public static final String TRIGGER = "triggerIfDown";
    
    /**
     * XML AC性能统计使能/去使能
     */
    public static final String PERF_STATISTICS_ENABLE = "perfStatisticsEnable";
    
    /**
     * XML AC 环回类型
     */
    public static final String LOOP_TYPE = "loopType";
    
    
    /**
     * aovp实例名称
     */
    private String instanceName;
    
    /**
     * aovp实例类型
     */
    private Integer instanceType;
    
    /**
     * aovpn接口名称
     */
    /**
     * 批量查询
     * i>interfName<i/
     */
    private String interfaceName;
    
    /**
     * 本端设备CE广播报文处理标记
     */
    private Boolean localCeBCast;
    
    /**
     * 本端设备CE地址
     */
    private String localCeIp;
    
    /**
     * 本端设备CE的MAC地址
     * 不需要添加CE时，localCeMac配置为0
     */
    private String localCeMac;
    
    /**
     * Integer code for BPDU handling; PROTOCOL_BPDU_ENUM names 0 as DISABLE and 1 as ENABLE, but
     * the setter stores any Integer, null included.
     */
    private Integer protocolBpdu;
    
    /**
     * 管道模式（PIPE/ShortPIPE/Uniform）
     */
    private Integer pipeMode;
    
    /**
     * 标识业务
     */
    /**
     * 批量查询时过滤
     * i>eq>true<i/
     * i>eq>false<i/
     */
    private Boolean tagged;
    
    /**
     * 接口状态触发
     */
    private Boolean triggerIfDown;
    
    /**
     * Boolean object, so null (not set) is a third state distinct from false; nothing in this
     * class gives any of the three states special handling.
     */
    private Boolean perfStatisticsEnable;
    
    /**
     * Loop code named by LOOP_TYPE_ENUM (0 no loop, 1 inner, 2 outer); it is the only setting
     * outside the three key fields that toString prints.
     */
    private Integer loopType;
    
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The superclass comparison runs first; when it rejects the pair, the key fields below are
        // never read.
        if (!super.equals(obj)) {
            return false;
        }
        // Exact class match rather than instanceof, so a subclass instance never equals an L2vpnAc
        // even with identical keys, and the cast below cannot fail.
        if (getClass() != obj.getClass()) {
            return false;
        }
        L2vpnAc other = (L2vpnAc) obj;
        // Only instanceName, instanceType and interfaceName decide equality here; Objects.equals
        // lets two nulls match, so two circuits with all three unset are equal whenever the
        // superclass agrees.
        if ((Objects.equals(instanceName, other.instanceName)
            && Objects.equals(instanceType, other.instanceType)
            && Objects.equals(interfaceName, other.interfaceName))) {
            return true;
        } else {
            return false;
        }
    }
    
    @Override
    public FeatureName getFeatureName() {
        return FeatureName.L2VPN;
    }
    
    @Override
    public int hashCode() {
        final int prime = 31;
        // Starts from the superclass hash and folds in the same three fields that equals uses,
        // each null counting as 0, so equal objects hash alike. Example: super hash h,
        // instanceName null, instanceType 2, interfaceName null gives 31h, then 961h + 2, then
        // 29791h + 62; int overflow wraps silently.
        int result = super.hashCode();
        result = prime * result + ((instanceName == null) ? 0 : instanceName.hashCode());
        result = prime * result + ((instanceType == null) ? 0 : instanceType.hashCode());
        result = prime * result + ((interfaceName == null) ? 0 : interfaceName.hashCode());
        return result;
    }
    
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Prints the inherited devID and vrID, the three key fields and loopType; the other
        // settings are left out, and null values print as the text null.
        builder.append("L2vpnAc [devID=");
        builder.append(getDevID());
        builder.append(", vrID=");
        builder.append(getVrID());
        builder.append(", instanceName=");
        builder.append(instanceName);
        builder.append(", instanceType=");
        builder.append(instanceType);
        builder.append(", interfaceName=");
        builder.append(interfaceName);
        builder.append(", loopType=");
        builder.append(loopType);
        builder.append("]");
        return builder.toString();
    }
    
    /**
     * 获取 aovp实例名称
     *
     * @return String aovp实例名称
     */
    public String getInstanceName() {
        return instanceName;
    }
    
    /**
     * 获取 aovp实例类型
     *
     * @return Integer aovp实例类型
     */
    public Integer getInstanceType() {
        return instanceType;
    }
    
    /**
     * 获取 aovpn接口名称
     *
     * @return String aovpn接口名称
     */
    public String getInterfaceName() {
        return interfaceName;
    }
    
    /**
     * 功能：获取本端设备CE的广播报文处理标记
     *
     * @return localCeBCast  本端设备CE的广播报文处理标记
     */
    public Boolean getLocalCeBCast() {
        return localCeBCast;
    }
    
    /**
     * 功能：获取本端设备CE的IP地址
     *
     * @return localCeIp  本端设备CE的IP地址
     */
    public String getLocalCeIp() {
        return localCeIp;
    }
    
    /**
     * 功能：获取本端设备CE的Mac地址
     *
     * @return localCeMac  本端设备CE的Mac地址
     */
    public String getLocalCeMac() {
        return localCeMac;
    }
    
    public Integer getProtocolBpdu() {
        return protocolBpdu;
    }
    
    public Integer getPipeMode() {
        return pipeMode;
    }
    
    /**
     * 功能：获取标识报文
     *
     * @return tagged  标识报文
     */
    public Boolean getTagged() {
        return tagged;
    }
    
    /**
     * 功能：获取接口状态触发
     *
     * @return triggerIfDown  接口状态触发
     */
    public Boolean getTriggerIfDown() {
        return triggerIfDown;
    }
    
    public Boolean getPerfStatisticsEnable() {
        return perfStatisticsEnable;
    }
    
    public Integer getLoopType() {
        return loopType;
    }
    
    /**
     * 设置 aovp实例名称
     *
     * @param instanceName aovp实例名称
     */
    public void setInstanceName(String instanceName) {
        // instanceName is part of equals and hashCode, so changing it while the object is a
        // HashMap key or a HashSet element leaves it filed under its old hash, where lookups miss
        // it.
        this.instanceName = instanceName;
    }
    
    /**
     * 设置 aovp实例类型
     *
     * @param instanceType aovp实例类型
     */
    public void setInstanceType(Integer instanceType) {
        // Same hashing caveat as setInstanceName, since instanceType is also a key field.
        this.instanceType = instanceType;
    }
    
    /**
     * 设置 aovpn接口名称
     *
     * @param interfaceName aovpn接口名称
     */
    public void setInterfaceName(String interfaceName) {
        // Same hashing caveat, since interfaceName is the third key field.
        this.interfaceName = interfaceName;
    }
    
    /**
     * 功能：设置本端设备CE的广播报文处理标记
     *
     * @param localCeBCast 本端设备CE的广播报文处理标记
     */
    public void setLocalCeBCast(Boolean localCeBCast) {
        this.localCeBCast = localCeBCast;
    }
    
    /**
     * 功能：设置本端设备CE的IP地址
     *
     * @param localCeIp 本端设备CE的IP地址
     */
    public void setLocalCeIp(String localCeIp) {
        this.localCeIp = localCeIp;
    }
    
    /**
     * 功能：设置本端设备CE的Mac地址
     *
     * @param localCeMac 本端设备CE的Mac地址
     */
    public void setLocalCeMac(String localCeMac) {
        this.localCeMac = localCeMac;
    }
    
    public void setProtocolBpdu(Integer protocolBpdu) {
        this.protocolBpdu = protocolBpdu;
    }
    
    public void setPipeMode(Integer pipeMode) {
        // Accepts any Integer; PIPE_MODE_ENUM codes start at 1 (UNIFORM 1, PIPE 2, SHORT_PIPE 3),
        // so 0 has no named meaning here, unlike loopType, where 0 is NO_LOOP.
        this.pipeMode = pipeMode;
    }
    
    /**
     * 功能：设置是否标识报文
     *
     * @param tagged 是否标识报文
     */
    public void setTagged(Boolean tagged) {
        this.tagged = tagged;
    }
    
    /**
     * 功能：设置接口状态触发
     *
     * @param  triggerIfDown 接口状态触发
     */
    public void setTriggerIfDown(Boolean triggerIfDown) {
        this.triggerIfDown = triggerIfDown;
    }
    
    public void setPerfStatisticsEnable(Boolean perfStatisticsEnable) {
        this.perfStatisticsEnable = perfStatisticsEnable;
    }
    
    public void setLoopType(Integer loopType) {
        this.loopType = loopType;
    }
    
    /**
     * Named codes for loopType, held as boxed Integer objects; compare them with equals, because
     * == on Integer is reliable only when both sides come from Integer's small-value cache.
     */
    public static final class LOOP_TYPE_ENUM {
        private static final long serialVersionUID = 1L;
        
        /**
         * 不环回
         *
         */
        public static final Integer NO_LOOP = 0;
        
        /**
         * 内环回
         */
        public static final Integer IN_LOOP = 1;
        
        /**
         * 外环回
         */
        public static final Integer OUT_LOOP = 2;
    }
    
    /**
     * Codes for protocolBpdu: just 0 and 1. Because the field is an Integer, null remains a third
     * state besides the two codes.
     */
    public static final class PROTOCOL_BPDU_ENUM {
        private static final long serialVersionUID = 1L;
        
        /**
         * disable
         */
        public static final Integer DISABLE = 0;
        
        /**
         * enable
         */
        public static final Integer ENABLE = 1;
    }
    
    /**
     * Codes for pipeMode run from 1 to 3 with no 0 entry, so a zero or null pipeMode matches none
     * of them.
     */
    public static final class PIPE_MODE_ENUM {
        private static final long serialVersionUID = 1L;
        
        /**
         * uniform 透明传输，ttl从AC侧入方向携带到PW侧出方向，或从PW侧入方向携带到AC侧出方向
         */
        public static final Integer UNIFORM = 1;
        
        /**
         * PIPE 标准管道，PW侧入方向到AC侧出方向，ttl从PW侧入方向丢弃，从入方向新发起ttl，
         * AC侧入方向到PW侧出方向，ttl从AC侧入方向丢弃，从出方向新发起
         */
        public static final Integer PIPE = 2;
        
        /**
         * short pipe 短管道，ttl均发起
         */
        public static final Integer SHORT_PIPE = 3;
    }
    
}
