/*
 * Model of one IFIT dynamic flow: its match fields (addresses, masks, protocol, ports, VPN,
 * interface) plus loss and delay measurement settings. Beyond the base class, only flowId
 * identifies it. The string constants give property keys, each equal to the name of the field it
 * labels.
 */
package com.huawei.vmf.adapter.fservice.ifit.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class DynamicFlow extends VmfMO {
    /**
     * property key
     */
    public static final String FLOW_ID = "flowId";
    public static final String FLOW_TYPE = "flowType";
    public static final String ADDRESS_FAMILY = "addressFamily";
    public static final String SOURCE_IP = "sourceIp";
    public static final String DESTINATION_IP = "destinationIp";
    public static final String SOURCE_MASK = "sourceMask";
    public static final String DESTINATION_MASK = "destinationMask";
    public static final String PROTOCOL = "protocol";
    public static final String SOURCE_PORT = "sourcePort";
    public static final String DESTINATION_PORT = "destinationPort";
    public static final String VPN_NAME = "vpnName";
    public static final String INTERVAL = "interval";
    public static final String INTERFACE_NAME = "interfaceName";
    public static final String MEASURE_MODE = "measureMode";
    public static final String LOSS_MEASURE_ENABLE = "lossMeasureEnable";
    public static final String DELAY_MEASURE_ENABLE = "delayMeasureEnable";

    private static final long serialVersionUID = 9193084857630727082L;
    /**
     * Starts at 0 rather than null, so equals and hashCode work before an id is set; all such
     * flows share id 0 and differ only by what the base class compares.
     */
    private Long flowId = 0L;;
    
    private String flowType;
    private String addressFamily;
    private String sourceIp;
    private String destinationIp;
    /**
     * Masks, protocol, ports and interval are boxed and stay null until set.
     */
    private Integer sourceMask;
    private Integer destinationMask;
    private Integer protocol;
    private Integer sourcePort;
    private Integer destinationPort;
    private String vpnName;
    private Integer interval;
    private String interfaceName;
    private String measureMode;
    /**
     * Boxed Boolean, so besides true and false a flag may be null when never set.
     */
    private Boolean lossMeasureEnable;
    private Boolean delayMeasureEnable;

    /**
     * The class is checked before super.equals, so another type returns false without consulting
     * the base class. After that, flowId alone decides, and ports, IPs or measureMode do not
     * count.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        if (!super.equals(o))
            return false;
        DynamicFlow that = (DynamicFlow) o;
        return flowId.equals(that.flowId);
    }
    
    /**
     * Mirrors equals: for base hash h and flowId 7, the result is 31h + 7, since Long.hashCode of
     * 7 is 7.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + flowId.hashCode();
        return result;
    }
    
    
    @Override
    public FeatureName getFeatureName() {
        return FeatureName.IFIT;
    }

    public Long getFlowId() {
        return flowId;
    }

    public String getFlowType() {
        return flowType;
    }

    public String getAddressFamily() {
        return addressFamily;
    }

    public String getSourceIp() {
        return sourceIp;
    }

    public String getDestinationIp() {
        return destinationIp;
    }

    public Integer getSourceMask() {
        return sourceMask;
    }

    public Integer getDestinationMask() {
        return destinationMask;
    }

    public Integer getProtocol() {
        return protocol;
    }

    public Integer getSourcePort() {
        return sourcePort;
    }

    public Integer getDestinationPort() {
        return destinationPort;
    }

    public String getVpnName() {
        return vpnName;
    }

    public Integer getInterval() {
        return interval;
    }

    public String getInterfaceName() {
        return interfaceName;
    }

    public String getMeasureMode() {
        return measureMode;
    }

    public Boolean getLossMeasureEnable() {
        return lossMeasureEnable;
    }

    public Boolean getDelayMeasureEnable() {
        return delayMeasureEnable;
    }

    /**
     * Changing flowId changes hashCode, so remove a flow from any hash-based collection before
     * changing its id.
     */
    public void setFlowId(Long flowId) {
        this.flowId = flowId;
    }

    public void setFlowType(String flowType) {
        this.flowType = flowType;
    }

    public void setAddressFamily(String addressFamily) {
        this.addressFamily = addressFamily;
    }

    public void setSourceIp(String sourceIp) {
        this.sourceIp = sourceIp;
    }

    public void setDestinationIp(String destinationIp) {
        this.destinationIp = destinationIp;
    }

    public void setSourceMask(Integer sourceMask) {
        this.sourceMask = sourceMask;
    }

    public void setDestinationMask(Integer destinationMask) {
        this.destinationMask = destinationMask;
    }

    public void setProtocol(Integer protocol) {
        this.protocol = protocol;
    }

    public void setSourcePort(Integer sourcePort) {
        this.sourcePort = sourcePort;
    }

    public void setDestinationPort(Integer destinationPort) {
        this.destinationPort = destinationPort;
    }

    public void setVpnName(String vpnName) {
        this.vpnName = vpnName;
    }

    public void setInterval(Integer interval) {
        this.interval = interval;
    }

    public void setInterfaceName(String interfaceName) {
        this.interfaceName = interfaceName;
    }

    public void setMeasureMode(String measureMode) {
        this.measureMode = measureMode;
    }

    public void setLossMeasureEnable(Boolean lossMeasureEnable) {
        this.lossMeasureEnable = lossMeasureEnable;
    }

    public void setDelayMeasureEnable(Boolean delayMeasureEnable) {
        this.delayMeasureEnable = delayMeasureEnable;
    }
}
