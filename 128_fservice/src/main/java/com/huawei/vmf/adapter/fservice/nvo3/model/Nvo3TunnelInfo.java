/*
 * Model object describing an NVO3 tunnel's runtime information: its ID, endpoints, status, type,
 * uptime, VRF name and mode. Identity rests on the inherited state plus tunnelId alone. The nested
 * classes hold integer codes named for status, tunnel type and tunnel mode, but the setters accept
 * any Integer, so nothing here ties a field to those codes.
 */
package com.huawei.vmf.adapter.fservice.nvo3.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class Nvo3TunnelInfo extends VmfMO {

    private static final long serialVersionUID = -2030939883795829793L;

    public static final String TUNNEL_ID = "tunnelId";

    public static final String SOURCE_IP = "sourceIp";

    public static final String DESTINATION_IP = "destinationIp";

    public static final String STATUS = "status";

    public static final String TUNNEL_TYPE = "tunnelType";

    public static final String UP_TIME = "upTime";

    public static final String VRF_NAME = "vrfName";

    public static final String TUNNEL_MODE = "tunnelMode";

    /**
     * This is the only field beyond the parent's state that equals and hashCode use.
     */
    private Long tunnelId;

    private String sourceIp;

    private String destinationIp;

    /**
     * STATUS_ENUM lists 0 and 1 as codes, and the setter stores any value without checking it.
     */
    private Integer status;

    private Integer tunnelType;

    /**
     * Stored as a string, so no time parsing or arithmetic happens in this class.
     */
    private String upTime;

    private String vrfName;

    private Integer tunnelMode;

    public FeatureName getFeatureName() {
        return FeatureName.NVO3;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Long.hashCode combines the upper and lower 32 bits with XOR, and a null ID contributes
        // 0.
        result = prime * result + (tunnelId == null ? 0 : tunnelId.hashCode());
        return result;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        Nvo3TunnelInfo other = (Nvo3TunnelInfo) obj;
        // Two tunnels with the same ID but different endpoints or status are equal here, provided
        // the parent check passes.
        return Objects.equals(tunnelId, other.tunnelId);
    }

    public Long getTunnelId() {
        return tunnelId;
    }

    public String getSourceIp() {
        return sourceIp;
    }

    public String getDestinationIp() {
        return destinationIp;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getTunnelType() {
        return tunnelType;
    }

    public String getUpTime() {
        return upTime;
    }

    public String getVrfName() {
        return vrfName;
    }

    public Integer getTunnelMode() {
        return tunnelMode;
    }

    public void setTunnelId(final Long tunnelId) {
        this.tunnelId = tunnelId;
    }

    public void setSourceIp(final String sourceIp) {
        this.sourceIp = sourceIp;
    }

    public void setDestinationIp(final String destinationIp) {
        this.destinationIp = destinationIp;
    }

    public void setStatus(final Integer status) {
        this.status = status;
    }

    public void setTunnelType(final Integer tunnelType) {
        this.tunnelType = tunnelType;
    }

    public void setUpTime(final String upTime) {
        this.upTime = upTime;
    }

    public void setVrfName(final String vrfName) {
        this.vrfName = vrfName;
    }

    public void setTunnelMode(final Integer tunnelMode) {
        this.tunnelMode = tunnelMode;
    }

    /**
     * Holds the integer codes for tunnel mode: DEFAULT_MODE is 0 and CU_MODE is 1. The class has
     * no instances or methods.
     */
    public static final class TUNNEL_MODE_ENUM {
        private static final long serialVersionUID = 1L;

        public static final Integer DEFAULT_MODE = 0;

        public static final Integer CU_MODE = 1;

    }

    /**
     * Holds the integer codes 0, 1 and 2 for tunnel type. These are boxed Integer constants, so
     * compare them with equals; == only works for small values like these because they come from
     * the Integer cache.
     */
    public static final class TUNNEL_TYPE_ENUM {
        private static final long serialVersionUID = 1L;

        public static final Integer INVALID = 0;

        public static final Integer DYNAMIC = 1;

        public static final Integer STATIC = 2;

    }

    /**
     * Holds the status codes: DOWN is 0 and UP is 1.
     */
    public static final class STATUS_ENUM {
        private static final long serialVersionUID = 1L;

        public static final Integer DOWN = 0;

        public static final Integer UP = 1;

    }
}
