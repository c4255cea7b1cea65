/*
 * Holds the path constraints and per-path data of one tunnel, arranged as four parallel groups
 * (primary, hot standby, ordinary and best effort). Each group has exclude-any, include-all,
 * include-any and explicit-path-name strings, a hop limit, an LSP id and an LSP state. Identity
 * comes from the inherited state plus tunnelName and bindBiStaticLspName only, so equals and
 * hashCode ignore every other field. The class is plain data with no validation: callers fill it
 * through the setters and read it back through the getters. Nested constant holders give the
 * integer codes for LSP states and tie breaking.
 */
package com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class SrTeTunnelPathConstraint extends VmfMO{

    /**
     * Each string constant spells exactly the name of one field below, so a field can be referred
     * to by name as text. Renaming a field without renaming its constant breaks that match.
     */
    public static final String BEST_EFFORT_EXCLUDE_ANY = "bestEffortExcludeAny";
    
    public static final String TUNNEL_NAME = "tunnelName";
    
    public static final String BEST_EFFORT_EXPLICIT_PATH_NAME = "bestEffortExplicitPathName";
    
    public static final String BEST_EFFORT_INCLUDE_ALL = "bestEffortIncludeAll";
    
    public static final String BEST_EFFORT_INCLUDE_ANY = "bestEffortIncludeAny";
    
    public static final String BIND_BI_STATIC_LSP_NAME = "bindBiStaticLspName";
    
    public static final String HOT_STANDBY_EXCLUDE_ANY = "hotStandbyExcludeAny";
    
    public static final String HOT_STANDBY_EXPLICIT_PATH_NAME = "hotStandbyExplicitPathName";
    
    public static final String HOT_STANDBY_INCLUDE_ALL = "hotStandbyIncludeAll";
    
    public static final String HOT_STANDBY_INCLUDE_ANY = "hotStandbyIncludeAny";
    
    public static final String ORDINARY_EXCLUDE_ANY = "ordinaryExcludeAny";
    
    public static final String ORDINARY_EXPLICIT_PATH_NAME = "ordinaryExplicitPathName";
    
    public static final String ORDINARY_INCLUDE_ALL = "ordinaryIncludeAll";
    
    public static final String ORDINARY_INCLUDE_ANY = "ordinaryIncludeAny";
    
    public static final String PRIMARY_EXCLUDE_ANY = "primaryExcludeAny";
    
    public static final String PRIMARY_EXPLICIT_PATH_NAME = "primaryExplicitPathName";
    
    public static final String PRIMARY_INCLUDE_ALL = "primaryIncludeAll";
    
    public static final String PRIMARY_INCLUDE_ANY = "primaryIncludeAny";
    
    public static final String HOT_STANDBY_HOP_LIMIT = "hotStandbyHopLimit";
    
    public static final String ORDINARY_HOP_LIMIT = "ordinaryHopLimit";
    
    public static final String PRIMARY_HOP_LIMIT = "primaryHopLimit";
    
    public static final String BEST_EFFORT_HOP_LIMIT = "bestEffortHopLimit";
    
    public static final String PRIMARY_LSP_ID = "primaryLspId";
    
    public static final String HOT_STANDBY_LSP_ID = "hotStandbyLspId";
    
    public static final String ORDINARY_LSP_ID = "ordinaryLspId";
    
    public static final String BEST_EFFORT_LSP_ID = "bestEffortLspId";
    
    public static final String PRIMARY_LSP_STATE = "primaryLspState";
    
    public static final String HOT_STANDBY_LSP_STATE = "hotStandbyLspState";
    
    public static final String ORDINARY_LSP_STATE = "ordinaryLspState";
    
    public static final String BEST_EFFORT_LSP_STATE = "bestEffortLspState";
    
    /**
     * Fixed stream version for serialized instances; changing it makes forms serialized earlier
     * fail to deserialize.
     */
    private static final long serialVersionUID = -678693366709859461L;
    
    /**
     * The String constraint fields below are stored exactly as set, with null meaning unset. None
     * of them takes part in equals or hashCode, so changing them never alters identity.
     */
    private String bestEffortExcludeAny;
    
    /**
     * First of the two fields that, together with the inherited state, decide equality and hash
     * code.
     */
    private String tunnelName;
    
    /**
     * Second identity field: two instances with the same tunnel name but different values here are
     * not equal.
     */
    private String bindBiStaticLspName;
    
    private String bestEffortExplicitPathName;
    
    private String bestEffortIncludeAll;
    
    private String bestEffortIncludeAny;
    
    private String hotStandbyExcludeAny;
    
    private String hotStandbyExplicitPathName;
    
    private String hotStandbyIncludeAll;
    
    private String hotStandbyIncludeAny;
    
    private String ordinaryExcludeAny;
    
    private String ordinaryExplicitPathName;
    
    private String ordinaryIncludeAll;
    
    private String ordinaryIncludeAny;
    
    private String primaryExcludeAny;
    
    private String primaryExplicitPathName;
    
    private String primaryIncludeAll;
    
    private String primaryIncludeAny;
    
    /**
     * Hop limits for the four path groups are boxed Longs, so null means not set and stays
     * distinct from zero.
     */
    private Long hotStandbyHopLimit;
    
    private Long ordinaryHopLimit;
    
    private Long    primaryHopLimit;
    
    private Long    bestEffortHopLimit;
    
    /**
     * LSP ids for the four path groups are left out of equals, hashCode and toString, as the hop
     * limits are.
     */
    private Long primaryLspId;
    
    private Long hotStandbyLspId;
    
    private Long ordinaryLspId;		   

    private Long bestEffortLspId;
    
    /**
     * The matching *_LSP_STATE_ENUM holders below use 0 for DOWN and 1 for UP. The setters accept
     * any Integer here, including null and values outside those two.
     */
    private Integer primaryLspState;
    
    private Integer hotStandbyLspState;

    private Integer ordinaryLspState;

    private Integer bestEffortLspState;
    
    
    /**
     * Returns FeatureName.MPLS for every instance, whatever its field values.
     */
    public FeatureName getFeatureName() 
    {
        return FeatureName.MPLS;
    }
    
    
    /**
     * @see com.huawei.vmf.adapter.fservice.model.VmfMO#hashCode()
     */
    @Override
    public int hashCode()
    {
        // Folds the inherited hash with the same two fields equals compares, so equal objects hash
        // alike. A null field adds 0: with both fields null the result is 31 * 31 *
        // super.hashCode(), that is 961 times the inherited hash, wrapping on int overflow.
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((tunnelName == null) ? 0 : tunnelName.hashCode());
        result = prime * result + ((bindBiStaticLspName == null) ? 0 : bindBiStaticLspName.hashCode());
        return result;
    }

    /**
     * @see com.huawei.vmf.adapter.fservice.model.VmfMO#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj)
    {
        // Identity shortcut first; after it the superclass must agree before any field of this
        // class is looked at.
        if (this == obj)
        {
            return true;
        }
        if (!super.equals(obj))
        {
            return false;
        }
        // Exact class match, so a subclass instance never equals a plain SrTeTunnelPathConstraint,
        // even with the same field values.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        SrTeTunnelPathConstraint other = (SrTeTunnelPathConstraint)obj;
        // Objects.equals treats two nulls as equal, so two instances with null tunnel name and
        // null bound LSP name match whenever the inherited state matches. Constraint strings, hop
        // limits, LSP ids and states are not compared.
        return Objects.equals(tunnelName, other.tunnelName)
                && Objects.equals(bindBiStaticLspName, other.bindBiStaticLspName);
    }

    /**
     * @see com.huawei.vmf.adapter.fservice.model.VmfMO#toString()
     */
    @Override
    public String toString() 
    {
        // Uses the runtime simple class name, so a subclass prints its own name here.
        StringBuilder builder = new StringBuilder();
        builder.append(getClass().getSimpleName());
        // Prints the device and VR ids from the superclass, then the tunnel name, the bound static
        // LSP name and the sixteen string constraint fields. Hop limits, LSP ids and LSP states
        // are not printed, and null fields appear as the text null.
        builder.append(" [devID=")
                .append(getDevID())
                .append(", vrID=")
                .append(getVrID())
                .append(", bestEffortExcludeAny=")
                .append(bestEffortExcludeAny)
                .append(", tunnelName=")
                .append(tunnelName)
                .append(", bestEffortExplicitPathName=")
                .append(bestEffortExplicitPathName)
                .append(", bestEffortIncludeAll=")
                .append(bestEffortIncludeAll)
                .append(", bestEffortIncludeAny=")
                .append(bestEffortIncludeAny)
                .append(", bindBiStaticLspName=")
                .append(bindBiStaticLspName)
                .append(", hotStandbyExcludeAny=")
                .append(hotStandbyExcludeAny)
                .append(", hotStandbyExplicitPathName=")
                .append(hotStandbyExplicitPathName)
                .append(", hotStandbyIncludeAll=")
                .append(hotStandbyIncludeAll)
                .append(", hotStandbyIncludeAny=")
                .append(hotStandbyIncludeAny)
                .append(", ordinaryExcludeAny=")
                .append(ordinaryExcludeAny)
                .append(", ordinaryExplicitPathName=")
                .append(ordinaryExplicitPathName)
                .append(", ordinaryIncludeAll=")
                .append(ordinaryIncludeAll)
                .append(", ordinaryIncludeAny=")
                .append(ordinaryIncludeAny)
                .append(", primaryExcludeAny=")
                .append(primaryExcludeAny)
                .append(", primaryExplicitPathName=")
                .append(primaryExplicitPathName)
                .append(", primaryIncludeAll=")
                .append(primaryIncludeAll)
                .append(", primaryIncludeAny=")
                .append(primaryIncludeAny)
                .append("]");
        
        return builder.toString();
    }
    
    /**
     * Constant holder rather than a Java enum: the codes are boxed Integers 0 to 3, so compare
     * them with equals, not ==.
     */
    public static final class TIE_BREAKING_ENUM {
        public static final Integer DEFAULT = 0;

        public static final Integer LEASTFILL = 1;

        public static final Integer MOSTFILL = 2;

        public static final Integer RANDOM = 3;
    }
    
    /**
     * The four state holders share the same codes, DOWN 0 and UP 1, one holder per path group,
     * matching the Integer state fields above.
     */
    public static class PRIMARY_LSP_STATE_ENUM {
        public static final Integer DOWN = 0;

        public static final Integer UP = 1;
    }
    
    public static class ORDINARY_LSP_STATE_ENUM {
        public static final Integer DOWN = 0;

        public static final Integer UP = 1;
    }
    
    public static class HOT_STANDBY_LSP_STATE_ENUM {
        public static final Integer DOWN = 0;

        public static final Integer UP = 1;
    }
    
    public static class BEST_EFFORT_LSP_STATE_ENUM {
        public static final Integer DOWN = 0;

        public static final Integer UP = 1;
    }

    /**
     * The accessors return the stored references directly. None of them computes or defaults a
     * value, so an unset field comes back null.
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


    public String getTunnelName() {
        return tunnelName;
    }


    /**
     * The setters store the given value as is, with no range or format checks. Only setTunnelName
     * and setBindBiStaticLspName change identity.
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


    /**
     * Changes equality and hash code. Don't call it while the object sits in a hash-based
     * collection, or lookups there can no longer find it.
     */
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


    /**
     * Changes equality and hash code, like setBindBiStaticLspName. Take the object out of any
     * hash-based collection before calling it and put it back afterwards.
     */
    public void setTunnelName(String tunnelName) {
        this.tunnelName = tunnelName;
    }

}
