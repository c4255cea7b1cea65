/*
 * Holds the settings of one routing process as a model object tagged with the OSPFV2 feature. The
 * settings are a process id, a topology name, a load-balancing limit, a default-route entry and
 * five collections of child entries. Each collection can be replaced through its setter or grown
 * through an add method that creates the list on first use. Equality and hashing use processId,
 * topoName and the fixed version, plus whatever VmfMO compares, so the child entries and
 * maxLoadBalancing play no part in them. toString reports the superclass's devID and vrID plus
 * those same key fields.
 */
package com.huawei.vmf.adapter.fservice.route.model.ospf;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.route.model.RoutePriorityMT;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

public class ProcessTopology extends VmfMO
{
    private static final long serialVersionUID = -3520187115094438734L;

    /**
     * Each of these constants spells the exact name of a field, so a property can be referred to
     * by a string that matches its field.
     */
    public static final String ASBR_SUMMARY_MTS = "asbrSummaryMTs";
    
    public static final String DEFAULT_ROUTE_MT = "defaultRouteMT";
    
    public static final String FILTER_POLICY_MTS = "filterPolicyMTs";
    
    public static final String IMPORT_ROUTE_MTS = "importRouteMTs";
    
    public static final String PREFERENCE_MTS = "preferenceMTs";
    
    public static final String MAX_LOAD_BALANCING = "maxLoadBalancing";
    
    public static final String PROCESS_ID = "processId";
    
    public static final String TOPO_NAME = "topoName";
    
    public static final String VERSION = "version";
    
    /**
     * Collection fields start as null and stay null until a setter or an add method assigns them,
     * so callers of the getters must handle null as well as empty.
     */
    private Collection<AsbrSummaryMT> asbrSummaryMTs;
    
    private DefaultRouteMT defaultRouteMT;
    
    private Collection<FilterPolicyMT> filterPolicyMTs;
    
    private Collection<ImportRouteMT> importRouteMTs;
    
    private Collection<RoutePriorityMT> routePriorityMTs;
   
    private Collection<PreferenceMT> preferenceMTs;
    
    private Long maxLoadBalancing;
    
    private Long processId;
    
    private String topoName;
    
    /**
     * This field is final and set at initialization, so the no-op setVersion below cannot change
     * it. Its value feeds equals, hashCode and toString.
     */
    private final Integer version = OspfSite.VERSION_ENUM.VERSION_ENUM_2;
    
    /**
     * The version is fixed to OSPFv2, so the given value is ignored.
     *
     * @param version ignored
     */
    public void setVersion(Integer version) {}
    
    /**
     * Appends the entries in the order the argument iterates them, and keeps duplicates. A null or
     * empty argument returns early, which leaves a null field null. Because the list is only
     * created when the field is null, after setPreferenceMTs the entries go into the very
     * collection the caller passed in, and that collection must accept addAll.
     */
    public void addPreferenceMTs(final Collection<PreferenceMT> preferenceMTs)
    {
        if (CollectionUtils.isEmpty(preferenceMTs))
        {
            return;
        }
        if (null == this.preferenceMTs)
        {
            this.preferenceMTs = new ArrayList<>();
        }
        this.preferenceMTs.addAll(preferenceMTs);
    }
    
    /**
     * This follows the same lazy append as addPreferenceMTs. Null or empty input is a no-op, and
     * otherwise the entries are added to the existing or newly created list.
     */
    public void addAsbrSummaryMTs(final Collection<AsbrSummaryMT> asbrSummaryMTs)
    {
        if (CollectionUtils.isEmpty(asbrSummaryMTs))
        {
            return;
        }
        if (null == this.asbrSummaryMTs)
        {
            this.asbrSummaryMTs = new ArrayList<>();
        }
        this.asbrSummaryMTs.addAll(asbrSummaryMTs);
    }
    
    /**
     * Null or empty input changes nothing. Otherwise a new ArrayList is made only when the field
     * is null, and all given entries are appended, duplicates included.
     */
    public void addFilterPolicyMTs(final Collection<FilterPolicyMT> filterPolicyMTs)
    {
        if (CollectionUtils.isEmpty(filterPolicyMTs))
        {
            return;
        }
        if (null == this.filterPolicyMTs)
        {
            this.filterPolicyMTs = new ArrayList<>();
        }
        this.filterPolicyMTs.addAll(filterPolicyMTs);
    }
    
    /**
     * This follows the same append rule as the other add methods, and it writes into a collection
     * set earlier through setImportRouteMTs.
     */
    public void addImportRouteMTs(final Collection<ImportRouteMT> importRouteMTs)
    {
        if (CollectionUtils.isEmpty(importRouteMTs))
        {
            return;
        }
        if (null == this.importRouteMTs)
        {
            this.importRouteMTs = new ArrayList<>();
        }
        this.importRouteMTs.addAll(importRouteMTs);
    }
    
    /**
     * The append rule is unchanged here. Repeated calls with the same collection add its entries
     * again rather than merging them.
     */
    public void addRoutePriorityMTs(final Collection<RoutePriorityMT> routePriorityMTs)
    {
        if (CollectionUtils.isEmpty(routePriorityMTs))
        {
            return;
        }
        if (null == this.routePriorityMTs)
        {
            this.routePriorityMTs = new ArrayList<>();
        }
        this.routePriorityMTs.addAll(routePriorityMTs);
    }
    
    /**
     * Identity short-circuits first. VmfMO's own comparison runs before the type check, so a
     * superclass mismatch ends the test early.
     */
    @Override
    public boolean equals(final Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (!super.equals(obj))
        {
            return false;
        }
        // The exact getClass match, rather than instanceof, means an instance of a subclass never
        // equals a ProcessTopology.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        final ProcessTopology other = (ProcessTopology) obj;
        // Only these three fields are compared. Two topologies that differ only in child
        // collections, defaultRouteMT or maxLoadBalancing count as equal.
        return Objects.equals(processId, other.processId)
            && Objects.equals(version, other.version)
            && Objects.equals(topoName, other.topoName);
    }
    
    /**
     * Tags the model with the OSPFV2 feature, in line with the fixed version field.
     */
    public FeatureName getFeatureName()
    {
        return FeatureName.OSPFV2;
    }
    
    
    @Override
    public int hashCode()
    {
        // The hash mixes the same three fields that equals compares, so equal objects hash alike.
        // A null field adds 0: with a superclass hash of 1 and topoName null, the first step gives
        // 31*1+0 = 31, before version and processId are folded in the same way.
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + (topoName == null ? 0 : topoName.hashCode());
        result = prime * result + (version == null ? 0 : version.hashCode());
        result = prime * result + (processId == null ? 0 : processId.hashCode());
        return result;
    }
    
    @Override
    public String toString()
    {
        // Output has the form ProcessTopology[devID=..., vrID=..., topoName=..., version=...,
        // processId=...]. No child collection appears in it.
        final StringBuilder builder = new StringBuilder();
        builder.append(getClass().getSimpleName());
        builder.append("[devID=");
        builder.append(getDevID());
        builder.append(", vrID=");
        builder.append(getVrID());
        builder.append(", topoName=");
        builder.append(topoName);
        builder.append(", version=");
        builder.append(version);
        builder.append(", processId=");
        builder.append(processId);
        builder.append("]");
        return builder.toString();
    }
    
    /**
     * Returns the stored reference itself, not a copy, so changes made through it alter this
     * object.
     */
    public Collection<AsbrSummaryMT> getAsbrSummaryMTs()
    {
        return asbrSummaryMTs;
    }
    
    public DefaultRouteMT getDefaultRouteMT()
    {
        return defaultRouteMT;
    }
    
    public Collection<FilterPolicyMT> getFilterPolicyMTs()
    {
        return filterPolicyMTs;
    }
    
    public Collection<ImportRouteMT> getImportRouteMTs()
    {
        return importRouteMTs;
    }
    
    public Collection<RoutePriorityMT> getRoutePriorityMTs()
    {
        return routePriorityMTs;
    }
    
    public Collection<PreferenceMT> getPreferenceMTs()
    {
        return preferenceMTs;
    }
    
    public Long getMaxLoadBalancing()
    {
        return maxLoadBalancing;
    }
    
    public Long getProcessId()
    {
        return processId;
    }
    
    public String getTopoName()
    {
        return topoName;
    }
    
    public Integer getVersion()
    {
        return version;
    }
    
    /**
     * Stores the caller's collection by reference, so later add calls write into that same object.
     */
    public void setAsbrSummaryMTs(final Collection<AsbrSummaryMT> asbrSummaryMTs)
    {
        this.asbrSummaryMTs = asbrSummaryMTs;
    }
    
    public void setDefaultRouteMT(final DefaultRouteMT defaultRouteMT)
    {
        this.defaultRouteMT = defaultRouteMT;
    }
    
    public void setFilterPolicyMTs(final Collection<FilterPolicyMT> filterPolicyMTs)
    {
        this.filterPolicyMTs = filterPolicyMTs;
    }
    
    public void setImportRouteMTs(final Collection<ImportRouteMT> importRouteMTs)
    {
        this.importRouteMTs = importRouteMTs;
    }
    
    public void setRoutePriorityMTs(final Collection<RoutePriorityMT> routePriorityMTs)
    {
        this.routePriorityMTs = routePriorityMTs;
    }
    
    public void setPreferenceMTs(final Collection<PreferenceMT> preferenceMTs)
    {
        this.preferenceMTs = preferenceMTs;
    }
    
    public void setMaxLoadBalancing(final Long maxLoadBalancing)
    {
        this.maxLoadBalancing = maxLoadBalancing;
    }
    
    public void setProcessId(final Long processId)
    {
        this.processId = processId;
    }
    
    public void setTopoName(final String topoName)
    {
        this.topoName = topoName;
    }
}
