/*
 * Holds one tunnel's path constraints as a plain data object for the MPLS feature. For each of
 * four path roles (best-effort, hot-standby, ordinary, primary) it keeps exclude-any, include-all
 * and include-any strings, an explicit path name, a hop limit, an LSP id and an LSP state. It also
 * keeps a tie-breaking code, a bidirectional static LSP binding name and the tunnel name. Values
 * go in and out only through plain getters and setters, with no validation or conversion. equals
 * and hashCode rest on the superclass plus tunnelName and bindBiStaticLspName, so the path
 * settings can change without changing where a hash-based collection files the object.
 */
package com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class RsvpTeTunnelPathConstraint extends VmfMO {

    /**
     * Fixed serial version, so serialized instances stay readable across builds as long as the
     * field layout stays compatible.
     */
    private static final long serialVersionUID = 5457634290087216961L;

    /**
     * Best-effort path settings. The affinity-style fields are raw strings, and no field is given
     * a default, so null means the value was never set.
     */
    private String bestEffortExcludeAny;

    private String bestEffortExplicitPathName;

    /**
     * A boxed Long rather than long, so an unset hop limit stays null and can be told apart from
     * 0.
     */
    private Long bestEffortHopLimit;

    private String bestEffortIncludeAll;

    private String bestEffortIncludeAny;

    private Long bestEffortLspId;

    /**
     * Meant to hold a BEST_EFFORT_LSP_STATE_ENUM code (0 down, 1 up), but the setter accepts any
     * Integer, including null.
     */
    private Integer bestEffortLspState;

    /**
     * The second of the two fields of this class that equals and hashCode compare; tunnelName is
     * the other.
     */
    private String bindBiStaticLspName;

    /**
     * Hot-standby path settings, with the same seven-field shape as the best-effort group.
     */
    private String hotStandbyExcludeAny;

    private String hotStandbyExplicitPathName;

    private Long hotStandbyHopLimit;

    private String hotStandbyIncludeAll;

    private String hotStandbyIncludeAny;

    private Long hotStandbyLspId;

    private Integer hotStandbyLspState;

    /**
     * Ordinary path settings, with the same seven-field shape as the best-effort group.
     */
    private String ordinaryExcludeAny;

    private String ordinaryExplicitPathName;

    private Long ordinaryHopLimit;

    private String ordinaryIncludeAll;

    private String ordinaryIncludeAny;

    private Long ordinaryLspId;

    private Integer ordinaryLspState;

    /**
     * Primary path settings, with the same seven-field shape as the best-effort group.
     */
    private String primaryExcludeAny;

    private String primaryExplicitPathName;

    private Long primaryHopLimit;

    private String primaryIncludeAll;

    private String primaryIncludeAny;

    private Long primaryLspId;

    private Integer primaryLspState;

    /**
     * Meant to hold a TIE_BREAKING_ENUM code from 0 to 3, but nothing in this class checks the
     * range.
     */
    private Integer tieBreaking;

    /**
     * Together with bindBiStaticLspName and the superclass, this decides equality, so two objects
     * with the same names compare equal even if every path constraint differs.
     */
    private String tunnelName;

    /**
     * Each constant's value is exactly the name of the matching field. Renaming a field without
     * updating its constant makes the two diverge.
     */
    public static final String BEST_EFFORT_EXCLUDE_ANY = "bestEffortExcludeAny";

    public static final String BEST_EFFORT_EXPLICIT_PATH_NAME = "bestEffortExplicitPathName";

    public static final String BEST_EFFORT_HOP_LIMIT = "bestEffortHopLimit";

    public static final String BEST_EFFORT_INCLUDE_ALL = "bestEffortIncludeAll";

    public static final String BEST_EFFORT_INCLUDE_ANY = "bestEffortIncludeAny";

    public static final String BEST_EFFORT_LSP_ID = "bestEffortLspId";

    public static final String BEST_EFFORT_LSP_STATE = "bestEffortLspState";

    public static final String BIND_BI_STATIC_LSP_NAME = "bindBiStaticLspName";

    public static final String HOT_STANDBY_EXCLUDE_ANY = "hotStandbyExcludeAny";

    public static final String HOT_STANDBY_EXPLICIT_PATH_NAME = "hotStandbyExplicitPathName";

    public static final String HOT_STANDBY_HOP_LIMIT = "hotStandbyHopLimit";

    public static final String HOT_STANDBY_INCLUDE_ALL = "hotStandbyIncludeAll";

    public static final String HOT_STANDBY_INCLUDE_ANY = "hotStandbyIncludeAny";

    public static final String HOT_STANDBY_LSP_ID = "hotStandbyLspId";

    public static final String HOT_STANDBY_LSP_STATE = "hotStandbyLspState";

    public static final String ORDINARY_EXCLUDE_ANY = "ordinaryExcludeAny";

    public static final String ORDINARY_EXPLICIT_PATH_NAME = "ordinaryExplicitPathName";

    public static final String ORDINARY_HOP_LIMIT = "ordinaryHopLimit";

    public static final String ORDINARY_INCLUDE_ALL = "ordinaryIncludeAll";

    public static final String ORDINARY_INCLUDE_ANY = "ordinaryIncludeAny";

    public static final String ORDINARY_LSP_ID = "ordinaryLspId";

    public static final String ORDINARY_LSP_STATE = "ordinaryLspState";

    public static final String PRIMARY_EXCLUDE_ANY = "primaryExcludeAny";

    public static final String PRIMARY_EXPLICIT_PATH_NAME = "primaryExplicitPathName";

    public static final String PRIMARY_HOP_LIMIT = "primaryHopLimit";

    public static final String PRIMARY_INCLUDE_ALL = "primaryIncludeAll";

    public static final String PRIMARY_INCLUDE_ANY = "primaryIncludeAny";

    public static final String PRIMARY_LSP_ID = "primaryLspId";

    public static final String PRIMARY_LSP_STATE = "primaryLspState";

    public static final String TIE_BREAKING = "tieBreaking";

    public static final String TUNNEL_NAME = "tunnelName";

  /**
   * Two objects are equal only when the superclass comparison passes, the runtime classes match
   * exactly, and both tunnelName and bindBiStaticLspName match.
   */
  @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The superclass decides first, and a false from it ends the comparison before any field
        // of this class is read.
        if (!super.equals(obj)) {
            return false;
        }
        // Compares exact classes rather than using instanceof, so an instance of a subclass is
        // never equal to an instance of this class.
        if (getClass() != obj.getClass()) {
            return false;
        }
        RsvpTeTunnelPathConstraint other = (RsvpTeTunnelPathConstraint) obj;
        // Objects.equals treats two nulls as equal, which matches hashCode mapping a null name to
        // 0.
        return Objects.equals(tunnelName, other.tunnelName) && Objects.equals(bindBiStaticLspName, other.bindBiStaticLspName);
    }

    /**
     * Always reports the MPLS feature, whatever the field values.
     */
    public FeatureName getFeatureName() {
        return FeatureName.MPLS;
    }

    /**
     * Builds a one-line summary: the runtime class's simple name, then devID and vrID from the
     * superclass, then the string-valued fields. Hop limits, LSP ids, LSP states and tieBreaking
     * are not printed, and null fields print as the text null.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(getClass().getSimpleName());
        builder.append(" [devID=");
        builder.append(getDevID());
        builder.append(", vrID=");
        builder.append(getVrID());
        // The print order differs from the declaration order: tunnelName comes second, right after
        // bestEffortExcludeAny.
        builder.append(", bestEffortExcludeAny=");
        builder.append(bestEffortExcludeAny);
        builder.append(", tunnelName=");
        builder.append(tunnelName);
        builder.append(", bestEffortExplicitPathName=");
        builder.append(bestEffortExplicitPathName);
        builder.append(", bestEffortIncludeAll=");
        builder.append(bestEffortIncludeAll);
        builder.append(", bestEffortIncludeAny=");
        builder.append(bestEffortIncludeAny);
        builder.append(", bindBiStaticLspName=");
        builder.append(bindBiStaticLspName);
        builder.append(", hotStandbyExcludeAny=");
        builder.append(hotStandbyExcludeAny);
        builder.append(", hotStandbyExplicitPathName=");
        builder.append(hotStandbyExplicitPathName);
        builder.append(", hotStandbyIncludeAll=");
        builder.append(hotStandbyIncludeAll);
        builder.append(", hotStandbyIncludeAny=");
        builder.append(hotStandbyIncludeAny);
        builder.append(", ordinaryExcludeAny=");
        builder.append(ordinaryExcludeAny);
        builder.append(", ordinaryExplicitPathName=");
        builder.append(ordinaryExplicitPathName);
        builder.append(", ordinaryIncludeAll=");
        builder.append(ordinaryIncludeAll);
        builder.append(", ordinaryIncludeAny=");
        builder.append(ordinaryIncludeAny);
        builder.append(", primaryExcludeAny=");
        builder.append(primaryExcludeAny);
        builder.append(", primaryExplicitPathName=");
        builder.append(primaryExplicitPathName);
        builder.append(", primaryIncludeAll=");
        builder.append(primaryIncludeAll);
        builder.append(", primaryIncludeAny=");
        builder.append(primaryIncludeAny);
        builder.append("]");
        return builder.toString();
    }

  /**
   * Mixes in the same two fields that equals compares, so equal objects get equal hashes. Each
   * step multiplies by 31 and adds the field's hash, and int overflow wraps silently.
   */
  @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((tunnelName == null) ? 0 : tunnelName.hashCode());
        // Example: with a superclass hash of 1 and both names null, the result is 31*1+0 = 31
        // after tunnelName and 31*31+0 = 961 after this line.
        result = prime * result + ((bindBiStaticLspName == null) ? 0 : bindBiStaticLspName.hashCode());
        return result;
    }

    /**
     * Each getter returns the stored reference as it is, null included.
     */
    public String getBestEffortExcludeAny() {
        return bestEffortExcludeAny;
    }

    public String getBestEffortExplicitPathName() {
        return bestEffortExplicitPathName;
    }

    public Long getBestEffortHopLimit() {
        return bestEffortHopLimit;
    }

    public String getBestEffortIncludeAll() {
        return bestEffortIncludeAll;
    }

    public String getBestEffortIncludeAny() {
        return bestEffortIncludeAny;
    }

    public Long getBestEffortLspId() {
        return bestEffortLspId;
    }

    public Integer getBestEffortLspState() {
        return bestEffortLspState;
    }

    public String getBindBiStaticLspName() {
        return bindBiStaticLspName;
    }

    public String getHotStandbyExcludeAny() {
        return hotStandbyExcludeAny;
    }

    public String getHotStandbyExplicitPathName() {
        return hotStandbyExplicitPathName;
    }

    public Long getHotStandbyHopLimit() {
        return hotStandbyHopLimit;
    }

    public String getHotStandbyIncludeAll() {
        return hotStandbyIncludeAll;
    }

    public String getHotStandbyIncludeAny() {
        return hotStandbyIncludeAny;
    }

    public Long getHotStandbyLspId() {
        return hotStandbyLspId;
    }

    public Integer getHotStandbyLspState() {
        return hotStandbyLspState;
    }

    public String getOrdinaryExcludeAny() {
        return ordinaryExcludeAny;
    }

    public String getOrdinaryExplicitPathName() {
        return ordinaryExplicitPathName;
    }

    public Long getOrdinaryHopLimit() {
        return ordinaryHopLimit;
    }

    public String getOrdinaryIncludeAll() {
        return ordinaryIncludeAll;
    }

    public String getOrdinaryIncludeAny() {
        return ordinaryIncludeAny;
    }

    public Long getOrdinaryLspId() {
        return ordinaryLspId;
    }

    public Integer getOrdinaryLspState() {
        return ordinaryLspState;
    }

    public String getPrimaryExcludeAny() {
        return primaryExcludeAny;
    }

    public String getPrimaryExplicitPathName() {
        return primaryExplicitPathName;
    }

    public Long getPrimaryHopLimit() {
        return primaryHopLimit;
    }

    public String getPrimaryIncludeAll() {
        return primaryIncludeAll;
    }

    public String getPrimaryIncludeAny() {
        return primaryIncludeAny;
    }

    public Long getPrimaryLspId() {
        return primaryLspId;
    }

    public Integer getPrimaryLspState() {
        return primaryLspState;
    }

    public Integer getTieBreaking() {
        return tieBreaking;
    }

    public String getTunnelName() {
        return tunnelName;
    }

    /**
     * Each setter stores its argument without checks, so null or out-of-range codes are kept as
     * given. Changing tunnelName or bindBiStaticLspName changes equals and hashCode, so set them
     * before the object goes into a hash-based collection.
     */
    public void setBestEffortExcludeAny(String bestEffortExcludeAny) {
        this.bestEffortExcludeAny = bestEffortExcludeAny;
    }

    public void setBestEffortExplicitPathName(String bestEffortExplicitPathName) {
        this.bestEffortExplicitPathName = bestEffortExplicitPathName;
    }

    public void setBestEffortHopLimit(Long bestEffortHopLimit) {
        this.bestEffortHopLimit = bestEffortHopLimit;
    }

    public void setBestEffortIncludeAll(String bestEffortIncludeAll) {
        this.bestEffortIncludeAll = bestEffortIncludeAll;
    }

    public void setBestEffortIncludeAny(String bestEffortIncludeAny) {
        this.bestEffortIncludeAny = bestEffortIncludeAny;
    }

    public void setBestEffortLspId(Long bestEffortLspId) {
        this.bestEffortLspId = bestEffortLspId;
    }

    public void setBestEffortLspState(Integer bestEffortLspState) {
        this.bestEffortLspState = bestEffortLspState;
    }

    public void setBindBiStaticLspName(String bindBiStaticLspName) {
        this.bindBiStaticLspName = bindBiStaticLspName;
    }

    public void setHotStandbyExcludeAny(String hotStandbyExcludeAny) {
        this.hotStandbyExcludeAny = hotStandbyExcludeAny;
    }

    public void setHotStandbyExplicitPathName(String hotStandbyExplicitPathName) {
        this.hotStandbyExplicitPathName = hotStandbyExplicitPathName;
    }

    public void setHotStandbyHopLimit(Long hotStandbyHopLimit) {
        this.hotStandbyHopLimit = hotStandbyHopLimit;
    }

    public void setHotStandbyIncludeAll(String hotStandbyIncludeAll) {
        this.hotStandbyIncludeAll = hotStandbyIncludeAll;
    }

    public void setHotStandbyIncludeAny(String hotStandbyIncludeAny) {
        this.hotStandbyIncludeAny = hotStandbyIncludeAny;
    }

    public void setHotStandbyLspId(Long hotStandbyLspId) {
        this.hotStandbyLspId = hotStandbyLspId;
    }

    public void setHotStandbyLspState(Integer hotStandbyLspState) {
        this.hotStandbyLspState = hotStandbyLspState;
    }

    public void setOrdinaryExcludeAny(String ordinaryExcludeAny) {
        this.ordinaryExcludeAny = ordinaryExcludeAny;
    }

    public void setOrdinaryExplicitPathName(String ordinaryExplicitPathName) {
        this.ordinaryExplicitPathName = ordinaryExplicitPathName;
    }

    public void setOrdinaryHopLimit(Long ordinaryHopLimit) {
        this.ordinaryHopLimit = ordinaryHopLimit;
    }

    public void setOrdinaryIncludeAll(String ordinaryIncludeAll) {
        this.ordinaryIncludeAll = ordinaryIncludeAll;
    }

    public void setOrdinaryIncludeAny(String ordinaryIncludeAny) {
        this.ordinaryIncludeAny = ordinaryIncludeAny;
    }

    public void setOrdinaryLspId(Long ordinaryLspId) {
        this.ordinaryLspId = ordinaryLspId;
    }

    public void setOrdinaryLspState(Integer ordinaryLspState) {
        this.ordinaryLspState = ordinaryLspState;
    }

    public void setPrimaryExcludeAny(String primaryExcludeAny) {
        this.primaryExcludeAny = primaryExcludeAny;
    }

    public void setPrimaryExplicitPathName(String primaryExplicitPathName) {
        this.primaryExplicitPathName = primaryExplicitPathName;
    }

    public void setPrimaryHopLimit(Long primaryHopLimit) {
        this.primaryHopLimit = primaryHopLimit;
    }

    public void setPrimaryIncludeAll(String primaryIncludeAll) {
        this.primaryIncludeAll = primaryIncludeAll;
    }

    public void setPrimaryIncludeAny(String primaryIncludeAny) {
        this.primaryIncludeAny = primaryIncludeAny;
    }

    public void setPrimaryLspId(Long primaryLspId) {
        this.primaryLspId = primaryLspId;
    }

    public void setPrimaryLspState(Integer primaryLspState) {
        this.primaryLspState = primaryLspState;
    }

    public void setTieBreaking(Integer tieBreaking) {
        this.tieBreaking = tieBreaking;
    }

    public void setTunnelName(String tunnelName) {
        this.tunnelName = tunnelName;
    }

    /**
     * Declared final and holds only static constants, so it serves purely as a namespace for the
     * tieBreaking codes 0 to 3.
     */
    public static final class TIE_BREAKING_ENUM {


        public static final Integer DEFAULT = Integer.valueOf(0);
        public static final Integer LEASTFILL = Integer.valueOf(1);
        public static final Integer MOSTFILL = Integer.valueOf(2);
        public static final Integer RANDOM = Integer.valueOf(3);

    }

    /**
     * Codes for primaryLspState: 0 is down and 1 is up. The three classes below repeat the same
     * two codes for the other path roles.
     */
    public static class PRIMARY_LSP_STATE_ENUM {
        public static final Integer DOWN = Integer.valueOf(0);
        public static final Integer UP = Integer.valueOf(1);
    }

    public static class ORDINARY_LSP_STATE_ENUM {
        public static final Integer DOWN = Integer.valueOf(0);
        public static final Integer UP = Integer.valueOf(1);
    }

    public static class HOT_STANDBY_LSP_STATE_ENUM {
        public static final Integer DOWN = Integer.valueOf(0);
        public static final Integer UP = Integer.valueOf(1);
    }

    public static class BEST_EFFORT_LSP_STATE_ENUM {
        public static final Integer DOWN = Integer.valueOf(0);
        public static final Integer UP = Integer.valueOf(1);
    }

}
