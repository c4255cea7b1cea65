/*
 * Holds one peer group's per-address-family option set as a mutable bean on top of VmfMO, reported
 * under the BGP feature. Identity rests on four fields, vrfName, afType, groupName and groupType,
 * together with whatever VmfMO's own equals and hashCode compare. equals and hashCode both read
 * exactly these four, so they stay consistent, and none of the many option fields affects
 * identity. String constants give each field's name as text, and nested classes hold named Integer
 * codes. No setter checks its input, so any value, including null, is stored as given.
 */
package com.huawei.vmf.adapter.fservice.route.model.bgp;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * A plain mutable bean with no constructor of its own, so every field starts as null until a
 * setter runs.
 */
public class PeerGroupAF extends VmfMO {
    private static final long serialVersionUID = -4619058451764298243L;

    /**
     * Each String constant here holds, as text, the exact name of one private field declared
     * below. Nothing in this class ties a constant to its field, so renaming a field means
     * updating its constant in step.
     */
    public static final String VRF_NAME = "vrfName";

    public static final String AF_TYPE = "afType";

    /**
     * GROUP_NAME and GROUP_TYPE, like VRF_NAME and AF_TYPE, name the fields that equals and
     * hashCode compare.
     */
    public static final String GROUP_NAME = "groupName";

    public static final String GROUP_TYPE = "groupType";

    public static final String ADVERTISE_COMMUNITY = "advertiseCommunity";

    public static final String ALLOW_AS_LOOP_ENABLE = "allowAsLoopEnable";

    public static final String ALLOW_AS_LOOP_LIMIT = "allowAsLoopLimit";

    public static final String DEFAULT_ROUTE_ADVERTISE = "defaultRouteAdvertise";

    /**
     * The plain and "6" variants (Acl and Acl6, Pref and Pref6) name separate fields, each set and
     * read on its own.
     */
    public static final String EXPORT_ACL_NAME_OR_NUM = "exportAclNameOrNum";

    public static final String EXPORT_ACL6_NAME_OR_NUM = "exportAcl6NameOrNum";

    public static final String EXPORT_AS_PATH_FILTER = "exportAsPathFilter";

    public static final String EXPORT_AS_PATH_NAME_OR_NUM = "exportAsPathNameOrNum";

    public static final String EXPORT_PREF_FILT_NAME = "exportPrefFiltName";

    public static final String EXPORT_PREF6_FILT_NAME = "exportPref6FiltName";

    public static final String EXPORT_RT_POLICY_NAME = "exportRtPolicyName";

    public static final String IMPORT_ACL_NAME_OR_NUM = "importAclNameOrNum";

    public static final String IMPORT_ACL6_NAME_OR_NUM = "importAcl6NameOrNum";

    public static final String IMPORT_AS_PATH_FILTER = "importAsPathFilter";

    public static final String IMPORT_AS_PATH_NAME_OR_NUM = "importAsPathNameOrNum";

    public static final String IMPORT_PREF_FILT_NAME = "importPrefFiltName";

    public static final String IMPORT_PREF6_FILT_NAME = "importPref6FiltName";

    public static final String IMPORT_RT_POLICY_NAME = "importRtPolicyName";

    public static final String LABEL_ROUTE_CAPABILITY = "labelRouteCapability";

    public static final String NEXT_HOP_CONFIGURE = "nextHopConfigure";

    public static final String PREFERRED_VALUE = "preferredValue";

    public static final String PUBLIC_AS_ONLY = "publicAsOnly";

    public static final String REFLECT_CLIENT = "reflectClient";

    public static final String ROUTE_LIMIT = "routeLimit";

    public static final String ROUTE_LIMIT_IDLE_TIMEOUT = "routeLimitIdleTimeout";

    public static final String ROUTE_LIMIT_PERCENT = "routeLimitPercent";

    public static final String ROUTE_LIMIT_TYPE = "routeLimitType";

    public static final String SUBSTITUTE_AS_ENABLE = "substituteAsEnable";

    public static final String UPE_ENABLE = "upeEnable";

    public static final String ADD_PATH_MODE = "addPathMode";

    public static final String ADV_ADD_PATH_NUM = "advAddPathNum";

    public static final String MAC_IP_RT_ENABLE = "macIpRtEnable";

    public static final String MAC_RT_ENABLE = "macRtEnable";

    public static final String REORIGINATED_RT_ENABLE = "reoriginatedRtEnable";

    public static final String ADVERTISE_IRB = "advertiseIrb";

    public static final String ADVERTISE_ARP = "advertiseArp";

    public static final String ESAD_COMPATIBLE = "esadCompatible";

    public static final String ADVERTISE_ENCAP_TYPE = "advertiseEncapType";

    public static final String KEEP_ALL_ROUTES = "keepAllRoutes";

    /**
     * vrfName, afType, groupName and groupType form the identity compared by equals and hashCode;
     * every field after them is an option value that both methods ignore.
     */
    private String vrfName;

    private Integer afType;

    private String groupName;

    private Integer groupType;

    /**
     * Boolean options are boxed, so each can be null as well as true or false; code that unboxes a
     * getter result must handle the null case.
     */
    private Boolean advertiseCommunity;

    private Boolean allowAsLoopEnable;

    /**
     * Numeric options use Long for some fields and Integer for others, so callers must pass the
     * matching boxed type to each setter.
     */
    private Long allowAsLoopLimit;

    private Boolean defaultRouteAdvertise;

    private String exportAclNameOrNum;

    private String exportAcl6NameOrNum;

    /**
     * The AS-path filter is held both as a Long and, in the next field, as a String; the two are
     * independent and never derived from each other.
     */
    private Long exportAsPathFilter;

    private String exportAsPathNameOrNum;

    private String exportPrefFiltName;

    private String exportPref6FiltName;

    private String exportRtPolicyName;

    private String importAclNameOrNum;

    private String importAcl6NameOrNum;

    private Long importAsPathFilter;

    private String importAsPathNameOrNum;

    private String importPrefFiltName;

    private String importPref6FiltName;

    private String importRtPolicyName;

    private Boolean labelRouteCapability;

    /**
     * Holds a raw Integer; nothing here checks it against NEXT_HOP_CONFIGURE_ENUM.
     */
    private Integer nextHopConfigure;

    private Long preferredValue;

    private Boolean publicAsOnly;

    private Boolean reflectClient;

    /**
     * routeLimit is a Long while its companions routeLimitIdleTimeout, routeLimitPercent and
     * routeLimitType are Integers, and no code here relates their values.
     */
    private Long routeLimit;

    private Integer routeLimitIdleTimeout;

    private Integer routeLimitPercent;

    private Integer routeLimitType;

    private Boolean substituteAsEnable;

    private Boolean upeEnable;

    /**
     * Raw Integer with no check against ADD_PATH_MODE_ENUM; advAddPathNum is likewise unchecked.
     */
    private Integer addPathMode;

    private Integer advAddPathNum;

    private Boolean macIpRtEnable;

    private Boolean macRtEnable;

    private Boolean reoriginatedRtEnable;

    private Boolean advertiseIrb;

    private Boolean advertiseArp;

    private Boolean esadCompatible;

    /**
     * Raw Integer with no check against ADVERTISE_ENCAP_TYPE_ENUM.
     */
    private Integer advertiseEncapType;

    private Boolean keepAllRoutes;

    /**
     * Named Integer codes 0 and 1. Nothing in this class checks groupType against them, so
     * setGroupType accepts any Integer or null.
     */
    public static final class GROUP_TYPE_ENUM {
        private static final long serialVersionUID = 1L;

        public static final Integer EBGP = 0;

        public static final Integer IBGP = 1;
    }

    /**
     * Four codes, 0 through 3; routeLimitType is not limited to this range by any code here.
     */
    public static final class ROUTE_LIMIT_TYPE_ENUM {
        private static final long serialVersionUID = 1L;

        public static final Integer NOPARAMETER = 0;

        public static final Integer ALERT_ONLY = 1;

        public static final Integer IDLE_FOREVER = 2;

        public static final Integer IDLE_TIMEOUT = 3;
    }

    /**
     * NULL here is the Integer 0, not a null reference, so a field left at null does not equal
     * this code under Objects.equals.
     */
    public static final class NEXT_HOP_CONFIGURE_ENUM {
        private static final long serialVersionUID = 1L;

        public static final Integer NULL = 0;

        public static final Integer LOCAL = 1;

        public static final Integer INVARIABLE = 2;
    }

    /**
     * As with NEXT_HOP_CONFIGURE_ENUM, NULL is the code 0 and differs from a field that was never
     * set.
     */
    public static final class ADD_PATH_MODE_ENUM {
        private static final long serialVersionUID = 1L;

        public static final Integer NULL = 0;

        public static final Integer BOTH = 1;

        public static final Integer RECEIVE = 2;

        public static final Integer SEND = 3;
    }

    /**
     * Two codes, 0 and 1.
     */
    public static final class ADVERTISE_ENCAP_TYPE_ENUM {
        public static final Integer MPLS = 0;

        public static final Integer VXLAN = 1;
    }

    /**
     * Two objects are equal when they are the same instance, or when VmfMO's equals accepts them,
     * their runtime classes match exactly and the four key fields match under Objects.equals,
     * where null equals null.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;

        // The superclass rule is applied first; obj.getClass() below is reached only after
        // super.equals has returned true.
        if (!super.equals(obj))
            return false;

        // An exact class match rather than instanceof, so an instance of a subclass is never equal
        // to a plain PeerGroupAF, which keeps equals symmetric.
        if (getClass() != obj.getClass())
            return false;

        PeerGroupAF other = (PeerGroupAF) obj;
        // Option fields are not compared. For example, two objects with vrfName "a", afType 0,
        // groupName "g" and groupType 1 are equal even when their preferredValue or reflectClient
        // differ.
        return Objects.equals(this.vrfName, other.vrfName) && Objects.equals(this.afType, other.afType)
                && Objects.equals(this.groupName, other.groupName) && Objects.equals(this.groupType, other.groupType);
    }

    /**
     * Returns the BGP constant for every instance, whatever its fields hold.
     */
    public FeatureName getFeatureName() {
        return FeatureName.BGP;
    }

    /**
     * Mixes VmfMO's hash with the same four key fields that equals compares, so equal objects
     * always hash alike; a null field contributes 0.
     */
    @Override
    public int hashCode() {
        final int prime = 31;

        // Worked example: with all four key fields null and super.hashCode() equal to 1, the four
        // steps give 31, 961, 29791 and 923521. Larger inputs wrap silently under int overflow,
        // which changes only the value.
        int result = super.hashCode();

        // Reordering these four steps changes every hash value but still keeps equal objects
        // hashing alike.
        result = prime * result + ((vrfName == null) ? 0 : vrfName.hashCode());
        result = prime * result + ((afType == null) ? 0 : afType.hashCode());
        result = prime * result + ((groupName == null) ? 0 : groupName.hashCode());
        result = prime * result + ((groupType == null) ? 0 : groupType.hashCode());

        return result;
    }

    /**
     * Prints devID and vrID from VmfMO, then vrfName, afType and groupName. groupType and all
     * option fields are left out, so two objects that differ only in groupType print the same
     * text. For example, with vrfName null, afType 0 and groupName "g1", the output ends with ",
     * vrfName=null, afType=0, groupName=g1]".
     */
    @Override
    public String toString() {
        StringBuilder strBuilder = new StringBuilder();
        // Uses the runtime class's simple name, so a subclass prints its own name here.
        strBuilder.append(getClass().getSimpleName());
        strBuilder.append("[");
        strBuilder.append("devID=");
        strBuilder.append(getDevID());
        strBuilder.append(", vrID=");
        strBuilder.append(getVrID());
        strBuilder.append(", vrfName=");
        strBuilder.append(vrfName);
        strBuilder.append(", afType=");
        strBuilder.append(afType);
        strBuilder.append(", groupName=");
        strBuilder.append(groupName);
        strBuilder.append("]");

        return strBuilder.toString();
    }

    /**
     * @return the advertiseCommunity
     */
    public Boolean getAdvertiseCommunity() {
        // Each getter returns the stored reference as is. Any Boolean, Integer or Long result may
        // be null, and auto-unboxing it then throws NullPointerException.
        return advertiseCommunity;
    }

    /**
     * @return the defaultRouteAdvertise
     */
    public Boolean getDefaultRouteAdvertise() {
        return defaultRouteAdvertise;
    }

    /**
     * @return the afType
     */
    public Integer getAfType() {
        // afType is a key field, returned as a raw Integer without mapping to any named code.
        return afType;
    }

    /**
     * @return the allowAsLoopEnable
     */
    public Boolean getAllowAsLoopEnable() {
        return allowAsLoopEnable;
    }

    /**
     * @return the allowAsLoopLimit
     */
    public Long getAllowAsLoopLimit() {
        return allowAsLoopLimit;
    }

    /**
     * @return the exportAcl6NameOrNum
     */
    public String getExportAcl6NameOrNum() {
        return exportAcl6NameOrNum;
    }

    /**
     * @return the exportAclNameOrNum
     */
    public String getExportAclNameOrNum() {
        return exportAclNameOrNum;
    }

    /**
     * @return the exportAsPathFilter
     */
    public Long getExportAsPathFilter() {
        return exportAsPathFilter;
    }

    /**
     * @return the exportAsPathNameOrNum
     */
    public String getExportAsPathNameOrNum() {
        return exportAsPathNameOrNum;
    }

    /**
     * @return the exportPref6FiltName
     */
    public String getExportPref6FiltName() {
        return exportPref6FiltName;
    }

    /**
     * @return the exportPrefFiltName
     */
    public String getExportPrefFiltName() {
        return exportPrefFiltName;
    }

    /**
     * @return the exportRtPolicyName
     */
    public String getExportRtPolicyName() {
        return exportRtPolicyName;
    }

    /**
     * @return the groupName
     */
    public String getGroupName() {
        return groupName;
    }

    /**
     * @return the groupType
     */
    public Integer getGroupType() {
        // The result is an Integer object, so compare it with GROUP_TYPE_ENUM values using equals
        // or Objects.equals rather than ==.
        return groupType;
    }

    /**
     * @return the importAcl6NameOrNum
     */
    public String getImportAcl6NameOrNum() {
        return importAcl6NameOrNum;
    }

    /**
     * @return the importAclNameOrNum
     */
    public String getImportAclNameOrNum() {
        return importAclNameOrNum;
    }

    /**
     * @return the importAsPathFilter
     */
    public Long getImportAsPathFilter() {
        return importAsPathFilter;
    }

    /**
     * @return the importAsPathNameOrNum
     */
    public String getImportAsPathNameOrNum() {
        return importAsPathNameOrNum;
    }

    /**
     * @return the importPref6FiltName
     */
    public String getImportPref6FiltName() {
        return importPref6FiltName;
    }

    /**
     * @return the importPrefFiltName
     */
    public String getImportPrefFiltName() {
        return importPrefFiltName;
    }

    /**
     * @return the importRtPolicyName
     */
    public String getImportRtPolicyName() {
        return importRtPolicyName;
    }

    /**
     * @return the labelRouteCapability
     */
    public Boolean getLabelRouteCapability() {
        return labelRouteCapability;
    }

    /**
     * @return the nextHopConfigure
     */
    public Integer getNextHopConfigure() {
        // A null result means the field was never set, which is distinct from the code
        // NEXT_HOP_CONFIGURE_ENUM.NULL, the value 0.
        return nextHopConfigure;
    }

    /**
     * @return the preferredValue
     */
    public Long getPreferredValue() {
        return preferredValue;
    }

    /**
     * @return the publicAsOnly
     */
    public Boolean getPublicAsOnly() {
        return publicAsOnly;
    }

    /**
     * @return the reflectClient
     */
    public Boolean getReflectClient() {
        return reflectClient;
    }

    /**
     * @return the routeLimit
     */
    public Long getRouteLimit() {
        // Returned as a Long, unlike the Integer-typed route-limit companions.
        return routeLimit;
    }

    /**
     * @return the routeLimitIdleTimeout
     */
    public Integer getRouteLimitIdleTimeout() {
        return routeLimitIdleTimeout;
    }

    /**
     * @return the routeLimitPercent
     */
    public Integer getRouteLimitPercent() {
        return routeLimitPercent;
    }

    /**
     * @return the routeLimitType
     */
    public Integer getRouteLimitType() {
        return routeLimitType;
    }

    /**
     * @return the substituteAsEnable
     */
    public Boolean getSubstituteAsEnable() {
        return substituteAsEnable;
    }

    /**
     * @return the upeEnable
     */
    public Boolean getUpeEnable() {
        return upeEnable;
    }

    /**
     * @return the vrfName
     */
    public String getVrfName() {
        // vrfName is the first of the four key fields that equals, hashCode and toString all read.
        return vrfName;
    }

    /**
     * @return the addPathMode
     */
    public Integer getAddPathMode() {
        return addPathMode;
    }

    /**
     * @return the advAddPathNum
     */
    public Integer getAdvAddPathNum() {
        return advAddPathNum;
    }

    /**
     * @return the macIpRtEnable
     */
    public Boolean getMacIpRtEnable() {
        return macIpRtEnable;
    }

    /**
     * @return the macRtEnable
     */
    public Boolean getMacRtEnable() {
        return macRtEnable;
    }

    /**
     * @return the reoriginatedRtEnable
     */
    public Boolean getReoriginatedRtEnable() {
        return reoriginatedRtEnable;
    }

    /**
     * @return the advertiseIrb
     */
    public Boolean getAdvertiseIrb() {
        return advertiseIrb;
    }

    /**
     * @return the advertiseArp
     */
    public Boolean getAdvertiseArp() {
        return advertiseArp;
    }

    /**
     * @return the esadCompatible
     */
    public Boolean getEsadCompatible() {
        return esadCompatible;
    }

    /**
     * @return the advertiseEncapType
     */
    public Integer getAdvertiseEncapType() {
        return advertiseEncapType;
    }

    /**
     * @return the keepAllRoutes
     */
    public Boolean getKeepAllRoutes() {
        return keepAllRoutes;
    }

    /**
     * @param advertiseCommunity
     *            the advertiseCommunity to set
     */
    public void setAdvertiseCommunity(Boolean advertiseCommunity) {
        // Every setter stores its argument as given, with no range or null check, and none of them
        // touches any other field.
        this.advertiseCommunity = advertiseCommunity;
    }

    /**
     * @param defaultRouteAdvertise
     *            the defaultRouteAdvertise to set
     */
    public void setDefaultRouteAdvertise(Boolean defaultRouteAdvertise) {
        this.defaultRouteAdvertise = defaultRouteAdvertise;
    }

    /**
     * @param afType
     *            the afType to set
     */
    public void setAfType(Integer afType) {
        // afType is part of equals and hashCode, so changing it on an object already held in a
        // HashSet or used as a HashMap key leaves it filed under its old hash, and later lookups
        // miss it.
        this.afType = afType;
    }

    /**
     * @param allowAsLoopEnable
     *            the allowAsLoopEnable to set
     */
    public void setAllowAsLoopEnable(Boolean allowAsLoopEnable) {
        this.allowAsLoopEnable = allowAsLoopEnable;
    }

    /**
     * @param allowAsLoopLimit
     *            the allowAsLoopLimit to set
     */
    public void setAllowAsLoopLimit(Long allowAsLoopLimit) {
        this.allowAsLoopLimit = allowAsLoopLimit;
    }

    /**
     * @param exportAcl6NameOrNum
     *            the exportAcl6NameOrNum to set
     */
    public void setExportAcl6NameOrNum(String exportAcl6NameOrNum) {
        this.exportAcl6NameOrNum = exportAcl6NameOrNum;
    }

    /**
     * @param exportAclNameOrNum
     *            the exportAclNameOrNum to set
     */
    public void setExportAclNameOrNum(String exportAclNameOrNum) {
        this.exportAclNameOrNum = exportAclNameOrNum;
    }

    /**
     * @param exportAsPathFilter
     *            the exportAsPathFilter to set
     */
    public void setExportAsPathFilter(Long exportAsPathFilter) {
        this.exportAsPathFilter = exportAsPathFilter;
    }

    /**
     * @param exportAsPathNameOrNum
     *            the exportAsPathNameOrNum to set
     */
    public void setExportAsPathNameOrNum(String exportAsPathNameOrNum) {
        this.exportAsPathNameOrNum = exportAsPathNameOrNum;
    }

    /**
     * @param exportPref6FiltName
     *            the exportPref6FiltName to set
     */
    public void setExportPref6FiltName(String exportPref6FiltName) {
        this.exportPref6FiltName = exportPref6FiltName;
    }

    /**
     * @param exportPrefFiltName
     *            the exportPrefFiltName to set
     */
    public void setExportPrefFiltName(String exportPrefFiltName) {
        this.exportPrefFiltName = exportPrefFiltName;
    }

    /**
     * @param exportRtPolicyName
     *            the exportRtPolicyName to set
     */
    public void setExportRtPolicyName(String exportRtPolicyName) {
        this.exportRtPolicyName = exportRtPolicyName;
    }

    /**
     * @param groupName
     *            the groupName to set
     */
    public void setGroupName(String groupName) {
        // groupName is a key field, so the same hash-collection rule as for setAfType applies.
        this.groupName = groupName;
    }

    /**
     * @param groupType
     *            the groupType to set
     */
    public void setGroupType(Integer groupType) {
        // Any Integer is accepted, not only the two GROUP_TYPE_ENUM codes. Because groupType is a
        // key field, the same hash-collection rule applies here too.
        this.groupType = groupType;
    }

    /**
     * @param importAcl6NameOrNum
     *            the importAcl6NameOrNum to set
     */
    public void setImportAcl6NameOrNum(String importAcl6NameOrNum) {
        this.importAcl6NameOrNum = importAcl6NameOrNum;
    }

    /**
     * @param importAclNameOrNum
     *            the importAclNameOrNum to set
     */
    public void setImportAclNameOrNum(String importAclNameOrNum) {
        this.importAclNameOrNum = importAclNameOrNum;
    }

    /**
     * @param importAsPathFilter
     *            the importAsPathFilter to set
     */
    public void setImportAsPathFilter(Long importAsPathFilter) {
        this.importAsPathFilter = importAsPathFilter;
    }

    /**
     * @param importAsPathNameOrNum
     *            the importAsPathNameOrNum to set
     */
    public void setImportAsPathNameOrNum(String importAsPathNameOrNum) {
        this.importAsPathNameOrNum = importAsPathNameOrNum;
    }

    /**
     * @param importPref6FiltName
     *            the importPref6FiltName to set
     */
    public void setImportPref6FiltName(String importPref6FiltName) {
        this.importPref6FiltName = importPref6FiltName;
    }

    /**
     * @param importPrefFiltName
     *            the importPrefFiltName to set
     */
    public void setImportPrefFiltName(String importPrefFiltName) {
        this.importPrefFiltName = importPrefFiltName;
    }

    /**
     * @param importRtPolicyName
     *            the importRtPolicyName to set
     */
    public void setImportRtPolicyName(String importRtPolicyName) {
        this.importRtPolicyName = importRtPolicyName;
    }

    /**
     * @param labelRouteCapability
     *            the labelRouteCapability to set
     */
    public void setLabelRouteCapability(Boolean labelRouteCapability) {
        this.labelRouteCapability = labelRouteCapability;
    }

    /**
     * @param nextHopConfigure
     *            the nextHopConfigure to set
     */
    public void setNextHopConfigure(Integer nextHopConfigure) {
        // Accepts any Integer or null; no check against NEXT_HOP_CONFIGURE_ENUM.
        this.nextHopConfigure = nextHopConfigure;
    }

    /**
     * @param preferredValue
     *            the preferredValue to set
     */
    public void setPreferredValue(Long preferredValue) {
        this.preferredValue = preferredValue;
    }

    /**
     * @param publicAsOnly
     *            the publicAsOnly to set
     */
    public void setPublicAsOnly(Boolean publicAsOnly) {
        this.publicAsOnly = publicAsOnly;
    }

    /**
     * @param reflectClient
     *            the reflectClient to set
     */
    public void setReflectClient(Boolean reflectClient) {
        this.reflectClient = reflectClient;
    }

    /**
     * @param routeLimit
     *            the routeLimit to set
     */
    public void setRouteLimit(Long routeLimit) {
        // Not checked against routeLimitPercent, routeLimitType or routeLimitIdleTimeout, so the
        // four route-limit values may be set in any combination.
        this.routeLimit = routeLimit;
    }

    /**
     * @param routeLimitIdleTimeout
     *            the routeLimitIdleTimeout to set
     */
    public void setRouteLimitIdleTimeout(Integer routeLimitIdleTimeout) {
        this.routeLimitIdleTimeout = routeLimitIdleTimeout;
    }

    /**
     * @param routeLimitPercent
     *            the routeLimitPercent to set
     */
    public void setRouteLimitPercent(Integer routeLimitPercent) {
        this.routeLimitPercent = routeLimitPercent;
    }

    /**
     * @param routeLimitType
     *            the routeLimitType to set
     */
    public void setRouteLimitType(Integer routeLimitType) {
        // Any Integer is stored, including values outside the 0 to 3 range of
        // ROUTE_LIMIT_TYPE_ENUM.
        this.routeLimitType = routeLimitType;
    }

    /**
     * @param substituteAsEnable
     *            the substituteAsEnable to set
     */
    public void setSubstituteAsEnable(Boolean substituteAsEnable) {
        this.substituteAsEnable = substituteAsEnable;
    }

    /**
     * @param upeEnable
     *            the upeEnable to set
     */
    public void setUpeEnable(Boolean upeEnable) {
        this.upeEnable = upeEnable;
    }

    /**
     * @param vrfName
     *            the vrfName to set
     */
    public void setVrfName(String vrfName) {
        // vrfName is a key field, so changing it alters equals and hashCode just as setAfType
        // does.
        this.vrfName = vrfName;
    }

    /**
     * @param addPathMode
     *            the addPathMode to set
     */
    public void setAddPathMode(Integer addPathMode) {
        // Accepts any Integer; no check against the 0 to 3 codes of ADD_PATH_MODE_ENUM.
        this.addPathMode = addPathMode;
    }

    /**
     * @param advAddPathNum
     *            the advAddPathNum to set
     */
    public void setAdvAddPathNum(Integer advAddPathNum) {
        this.advAddPathNum = advAddPathNum;
    }

    /**
     * @param macIpRtEnable
     *            the macIpRtEnable to set
     */
    public void setMacIpRtEnable(Boolean macIpRtEnable) {
        this.macIpRtEnable = macIpRtEnable;
    }

    /**
     * @param macRtEnable
     *            the macRtEnable to set
     */
    public void setMacRtEnable(Boolean macRtEnable) {
        this.macRtEnable = macRtEnable;
    }

    /**
     * @param reoriginatedRtEnable
     *            the reoriginatedRtEnable to set
     */
    public void setReoriginatedRtEnable(Boolean reoriginatedRtEnable) {
        this.reoriginatedRtEnable = reoriginatedRtEnable;
    }

    /**
     * @param advertiseIrb
     *            the advertiseIrb to set
     */
    public void setAdvertiseIrb(Boolean advertiseIrb) {
        this.advertiseIrb = advertiseIrb;
    }

    /**
     * @param advertiseArp
     *            the advertiseArp to set
     */
    public void setAdvertiseArp(Boolean advertiseArp) {
        this.advertiseArp = advertiseArp;
    }

    /**
     * @param esadCompatible
     *            the esadCompatible to set
     */
    public void setEsadCompatible(Boolean esadCompatible) {
        this.esadCompatible = esadCompatible;
    }

    /**
     * @param advertiseEncapType
     *            the advertiseEncapType to set
     */
    public void setAdvertiseEncapType(Integer advertiseEncapType) {
        // Accepts any Integer, not only the codes 0 and 1 of ADVERTISE_ENCAP_TYPE_ENUM.
        this.advertiseEncapType = advertiseEncapType;
    }

    /**
     * @param keepAllRoutes
     *            the keepAllRoutes to set
     */
    public void setKeepAllRoutes(Boolean keepAllRoutes) {
        // Like every option setter, this leaves equals and hashCode unchanged.
        this.keepAllRoutes = keepAllRoutes;
    }
}
