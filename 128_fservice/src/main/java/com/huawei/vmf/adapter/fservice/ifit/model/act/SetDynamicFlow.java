package com.huawei.vmf.adapter.fservice.ifit.model.act;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * The SetDynamicFlow class
 */
public class SetDynamicFlow extends VmfMO {
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = -5160254512566045425L;
    
    
    /**
     * 表中对象属性的常量定义
     */
    public static final String ADDRESS_FAMILY = "addressFamily";

    /**
     * These constants are the attribute names as strings and are spelled to match the field names,
     * so renaming a field without its constant breaks lookups by name.
     */
    public static final String SOURCE_IP = "sourceIp";

    public static final String DESTINATION_IP = "destinationIp";

    /**
     * The capitalisation of "vlanID" follows the field name vlanID, not the camel case of the
     * other names.
     */
    public static final String VLAN_ID = "vlanID";

    public static final String DSCP = "dscp";

    public static final String DELAY_MEASURE_ENABLE = "delayMeasureEnable";

    public static final String SOURCE_MASK = "sourceMask";

    public static final String DESTINATION_MASK = "destinationMask";

    public static final String PROTOCOL = "protocol";

    public static final String SOURCE_PORT = "sourcePort";

    public static final String DESTINATION_PORT = "destinationPort";

    public static final String VPN_NAME = "vpnName";

    public static final String INTERFACE_NAME = "interfaceName";

    public static final String INTERVAL = "interval";

    /**
     * Interval and measureMode are kept as String, not as numbers or enums.
     */
    public static final String MEASURE_MODE  = "measureMode";
    
    /**
     * IPv4，IPv6
     */
    private String addressFamily;

    /**
     * 源IP
     */
    private String sourceIp;

    /**
     * 目的IP
     */
    private String destinationIp;

    /**
     * VLAN ID
     */
    private Integer vlanID;

    /**
     * DSCP
     */
    private Integer dscp;

    /**
     * 时延使能
     */
    private Boolean delayMeasureEnable;

    /**
     * 源掩码
     */
    private Integer sourceMask;

    /**
     * 目的掩码
     */
    private Integer destinationMask;

    /**
     * 协议
     */
    private Integer protocol;

    /**
     * 源端口号
     */
    private Integer sourcePort;

    /**
     * 目的端口号
     */
    private Integer destinationPort;

    /**
     * VPN的名字
     */
    private String vpnName;

    /**
     * 接口
     */
    private String interfaceName;

    /**
     * 实例所配置的测量周期
     */
    private String interval;

    /**
     * IFIT的测量模式
     */
    private String measureMode;

    /**
     * 比较两个对象（不比较vlanID、dscp、delayMeasureEnable）
     *
     * @param o other
     * @return boolean
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing with getClass() rather than instanceof means a subclass instance is never
        // equal to a plain SetDynamicFlow, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // The fields inherited from VmfMO take part too, so two flows with identical match fields
        // are still unequal if the base object differs.
        if (!super.equals(o)) {
            return false;
        }
        SetDynamicFlow that = (SetDynamicFlow) o;
        // vlanID, dscp and delayMeasureEnable are left out of this comparison, so two flows that
        // differ only in those fields count as the same flow.
        return Objects.equals(addressFamily, that.addressFamily)
            && Objects.equals(sourceIp, that.sourceIp)
            && Objects.equals(destinationIp, that.destinationIp)
            && Objects.equals(sourceMask, that.sourceMask)
            && Objects.equals(destinationMask, that.destinationMask)
            && Objects.equals(protocol, that.protocol)
            && Objects.equals(sourcePort, that.sourcePort)
            && Objects.equals(destinationPort, that.destinationPort)
            && Objects.equals(vpnName, that.vpnName)
            && Objects.equals(interfaceName, that.interfaceName)
            && Objects.equals(interval, that.interval)
            && Objects.equals(measureMode, that.measureMode);
    }

    /**
     * 计算哈希值（与equals比较的字段一致）
     *
     * @return int
     */
    @Override
    public int hashCode() {
        // 31 is the usual multiplier for this fold, so the order of fields changes the result.
        int prime = 31;
        int result;
        // Seeding with the base hash keeps this method consistent with equals, which also calls
        // super.equals.
        result = super.hashCode();
        // The fields and their order match equals; vlanID, dscp and delayMeasureEnable must stay
        // out here as long as equals skips them, or equal objects would hash differently.
        result = getOneHashCode(prime, result, this.addressFamily);
        result = getOneHashCode(prime, result, this.sourceIp);
        result = getOneHashCode(prime, result, this.destinationIp);
        result = getOneHashCode(prime, result, this.sourceMask);
        result = getOneHashCode(prime, result, this.destinationMask);
        result = getOneHashCode(prime, result, this.protocol);
        result = getOneHashCode(prime, result, this.sourcePort);
        result = getOneHashCode(prime, result, this.destinationPort);
        result = getOneHashCode(prime, result, this.vpnName);
        result = getOneHashCode(prime, result, this.interfaceName);
        result = getOneHashCode(prime, result, this.interval);
        result = getOneHashCode(prime, result, this.measureMode);
        return result;
    }

    /**
     * Get hash code
     *
     * @param prime prime
     * @param result result
     * @param object object
     * @return result
     */
    private int getOneHashCode(int prime, int result, Object object) {
        // A null field adds 0, so a null field and a field whose hash is 0 contribute the same.
        // For example, with result 7 and a field hash of 5, the step gives 31 * 7 + 5 = 222. The
        // int arithmetic wraps on overflow without error.
        return prime * result + (null == object ? 0 : object.hashCode());
    }

    /**
     * 功能名
     *
     * @return featureName
     */
    public FeatureName getFeatureName() {
        // Every instance of this class always reports IFIT, whatever its field values.
        return FeatureName.IFIT;
    }

    /**
     * 获取 addressFamily
     *
     * @return addressFamily
     */
    public String getAddressFamily() {
        return addressFamily;
    }

    /**
     * 获取 sourceIp
     *
     * @return sourceIp
     */
    public String getSourceIp() {
        return sourceIp;
    }

    /**
     * 获取 destinationIp
     *
     * @return destinationIp
     */
    public String getDestinationIp() {
        return destinationIp;
    }

    /**
     * 获取 sourceMask
     *
     * @return sourceMask
     */
    public Integer getSourceMask() {
        return sourceMask;
    }

    /**
     * 获取 dscp
     *
     * @return dscp
     */
    public Integer getDscp() {
        return dscp;
    }

    /**
     * 获取 vlanID
     *
     * @return vlanID
     */
    public Integer getVlanID() {
        return vlanID;
    }

    /**
     * 获取 delayMeasureEnable
     *
     * @return delayMeasureEnable
     */
    public Boolean getDelayMeasureEnable() {
        return delayMeasureEnable;
    }

    /**
     * 获取 destinationMask
     *
     * @return destinationMask
     */
    public Integer getDestinationMask() {
        return destinationMask;
    }

    /**
     * 获取 protocol
     *
     * @return protocol
     */
    public Integer getProtocol() {
        return protocol;
    }

    /**
     * 获取 sourcePort
     *
     * @return sourcePort
     */
    public Integer getSourcePort() {
        return sourcePort;
    }

    /**
     * 获取 destinationPort
     *
     * @return destinationPort
     */
    public Integer getDestinationPort() {
        return destinationPort;
    }

    /**
     * 获取 vpnName
     *
     * @return vpnName
     */
    public String getVpnName() {
        return vpnName;
    }

    /**
     * 获取 interfaceName
     *
     * @return interfaceName
     */
    public String getInterfaceName() {
        return interfaceName;
    }

    /**
     * 获取 interval
     *
     * @return interval
     */
    public String getInterval() {
        return interval;
    }

    /**
     * 获取 measureMode
     *
     * @return measureMode
     */
    public String getMeasureMode() {
        return measureMode;
    }

    /**
     * 设置 addressFamily
     *
     * @param addressFamily addressFamily
     */
    public void setAddressFamily(String addressFamily) {
        this.addressFamily = addressFamily;
    }

    /**
     * 设置 sourceIp
     *
     * @param sourceIp sourceIp
     */
    public void setSourceIp(String sourceIp) {
        this.sourceIp = sourceIp;
    }

    /**
     * 设置 destinationIp
     *
     * @param destinationIp destinationIp
     */
    public void setDestinationIp(String destinationIp) {
        this.destinationIp = destinationIp;
    }

    /**
     * 设置 sourceMask
     *
     * @param sourceMask sourceMask
     */
    public void setSourceMask(Integer sourceMask) {
        this.sourceMask = sourceMask;
    }

    /**
     * 设置 dscp
     *
     * @param dscp dscp
     */
    public void setDscp(Integer dscp) {
        this.dscp = dscp;
    }

    /**
     * 设置 vlanID
     *
     * @param vlanID vlanID
     */
    public void setVlanID(Integer vlanID) {
        this.vlanID = vlanID;
    }

    /**
     * 设置 delayMeasureEnable
     *
     * @param delayMeasureEnable delayMeasureEnable
     */
    public void setDelayMeasureEnable(Boolean delayMeasureEnable) {
        this.delayMeasureEnable = delayMeasureEnable;
    }

    /**
     * 设置 destinationMask
     *
     * @param destinationMask destinationMask
     */
    public void setDestinationMask(Integer destinationMask) {
        this.destinationMask = destinationMask;
    }

    /**
     * 设置 protocol
     *
     * @param protocol protocol
     */
    public void setProtocol(Integer protocol) {
        this.protocol = protocol;
    }

    /**
     * 设置 sourcePort
     *
     * @param sourcePort sourcePort
     */
    public void setSourcePort(Integer sourcePort) {
        this.sourcePort = sourcePort;
    }

    /**
     * 设置 destinationPort
     *
     * @param destinationPort destinationPort
     */
    public void setDestinationPort(Integer destinationPort) {
        this.destinationPort = destinationPort;
    }

    /**
     * 设置 vpnName
     *
     * @param vpnName vpnName
     */
    public void setVpnName(String vpnName) {
        this.vpnName = vpnName;
    }

    /**
     * 设置 interfaceName
     *
     * @param interfaceName interfaceName
     */
    public void setInterfaceName(String interfaceName) {
        this.interfaceName = interfaceName;
    }

    /**
     * 设置 interval
     *
     * @param interval interval
     */
    public void setInterval(String interval) {
        this.interval = interval;
    }

    /**
     * 设置 measureMode
     *
     * @param measureMode measureMode
     */
    public void setMeasureMode(String measureMode) {
        this.measureMode = measureMode;
    }
}
