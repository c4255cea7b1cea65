/*
 * Holds one route-import setting for a device: vrfName, afType, an importProtocol code with its
 * importProcessId, plus an importRoutePolicy name and a med value. getFeatureName reports
 * FeatureName.BGP. equals and hashCode add vrfName, afType, importProtocol and importProcessId to
 * the parent's check, so the policy name and med never change equality. toString prints the same
 * four fields after devID and vrID.
 */
package com.huawei.vmf.adapter.fservice.route.model.bgp;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * 
 * BGP Import Route
 * 
 */
public class ImportRoute extends VmfMO {
    
    /**
     * Integer codes for importProtocol: DIRECT 1, OSPF 2, STATIC 3, ISIS 4, RIP 5, OSPFV3 7, RIPNG
     * 8, UNR 9. No constant here uses 6, and setImportProtocol accepts any Integer anyway.
     */
    public static final class IMPORT_PROTOCOL_ENUM {

        private static final long serialVersionUID = 1L;

        public static final Integer DIRECT = 1;

        public static final Integer ISIS = 4;

        public static final Integer OSPF = 2;

        public static final Integer OSPFV3 = 7;

        public static final Integer RIP = 5;

        public static final Integer RIPNG = 8;

        public static final Integer STATIC = 3;

        public static final Integer UNR = 9;
    }
    
    private static final long serialVersionUID = 7866419155678897904L;

    public static final String VRF_NAME = "vrfName";

    public static final String AF_TYPE = "afType";

    public static final String IMPORT_PROTOCOL = "importProtocol";

    public static final String IMPORT_PROCESS_ID = "importProcessId";

    public static final String IMPORT_ROUTE_POLICY = "importRoutePolicy";

    public static final String MED = "med";

    private String vrfName;

    private Integer afType;

    private Integer importProtocol;

    /**
     * A Long that may be null. equals and hashCode treat null as a value of its own, hashing to 0.
     */
    private Long importProcessId;

    /**
     * importRoutePolicy and med carry data only and are left out of equals, hashCode and toString.
     */
    private String importRoutePolicy;

    private Long med;

    public FeatureName getFeatureName() {
        return FeatureName.BGP;
    }

    /**
     * Folds four fields, each step multiplying by 31 and adding the field's hash, or 0 for null.
     * With a parent hash of 0, vrfName null, afType 1, importProtocol 2 and importProcessId null,
     * the steps give 0, 1, 33 and 31*33+0 = 1023.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((vrfName == null) ? 0 : vrfName.hashCode());
        result = prime * result + ((afType == null) ? 0 : afType.hashCode());
        result = prime * result + ((importProtocol == null) ? 0 : importProtocol.hashCode());
        result = prime * result + ((importProcessId == null) ? 0 : importProcessId.hashCode());
        return result;
    }

    /**
     * Prints only the four key fields after devID and vrID, leaving out importRoutePolicy and med.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append(this.getClass().getSimpleName()).append("[").append("devID").append("=").append(this.getDevID())
                .append(", ").append("vrID").append("=").append(this.getVrID()).append(", ").append(VRF_NAME)
                .append("=").append(this.vrfName).append(", ").append(AF_TYPE).append("=").append(this.afType)
                .append(", ").append(IMPORT_PROTOCOL).append("=").append(this.importProtocol).append(", ")
                .append(IMPORT_PROCESS_ID).append("=").append(this.importProcessId);
        sb.append("]");
        return sb.toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        // An exact class match, so subclass instances never equal an ImportRoute and equals stays
        // symmetric.
        if (getClass() != obj.getClass()) {
            return false;
        }
        ImportRoute other = (ImportRoute) obj;
        // All four key fields must match, with null matching only null.
        return Objects.equals(this.vrfName, other.vrfName) && Objects.equals(this.afType, other.afType) && Objects.equals(this.importProtocol, other.importProtocol) && Objects.equals(this.importProcessId, other.importProcessId);
    }

    public Integer getAfType() {
        return this.afType;
    }

    public Long getImportProcessId() {
        return this.importProcessId;
    }

    public Integer getImportProtocol() {
        return this.importProtocol;
    }

    public String getImportRoutePolicy() {
        return this.importRoutePolicy;
    }

    public Long getMed() {
        return this.med;
    }

    public String getVrfName() {
        return this.vrfName;
    }

    public void setAfType(Integer afType) {
        this.afType = afType;
    }

    public void setImportProcessId(Long importProcessId) {
        this.importProcessId = importProcessId;
    }

    /**
     * Stored as given, with no check against IMPORT_PROTOCOL_ENUM.
     */
    public void setImportProtocol(Integer importProtocol) {
        this.importProtocol = importProtocol;
    }

    public void setImportRoutePolicy(String importRoutePolicy) {
        this.importRoutePolicy = importRoutePolicy;
    }

    /**
     * med is outside hashCode, so it can be changed while the object sits in a hash-based
     * collection without losing it there.
     */
    public void setMed(Long med) {
        this.med = med;
    }

    public void setVrfName(String vrfName) {
        this.vrfName = vrfName;
    }
}
