/*
 * Holds the OSPFV3 variant of a routing process model: a process id, a topology name, a version
 * that stays at its initial value, and one collection of import-route entries. The collection can
 * be set whole or grown by an append method. equals follows the canEqual pattern and compares
 * processId, topoName and version after the superclass check, while hashCode combines those fields
 * with multiplier 59 and 43 for nulls. Unlike equals, toString also shows the import-route
 * collection and the superclass's own toString.
 */
package com.huawei.vmf.adapter.fservice.route.model.ospf;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;

import org.springframework.util.CollectionUtils;

public class ProcessTopologyV3 extends VmfMO
{
    private static final long serialVersionUID = -3520187115094438734L;

    public static final String PROCESS_ID = "processId";
    
    public static final String TOPO_NAME = "topoName";
    
    private Collection<ImportRouteMTV3> importRouteMTV3s;
    
    private Long processId;
    
    private String topoName;
    
    /**
     * This field is not final, but no method here assigns it after initialization, because
     * setVersion ignores its argument.
     */
    private Integer version = OspfSiteV3.VERSIONENUM.VERSION_ENUM_3;
    
    /**
     * The version is fixed to OSPFv3, so the given value is ignored.
     *
     * @param version ignored
     */
    public void setVersion(Integer version) {}
    
    /**
     * Null or empty input is a no-op. Otherwise the list is created on first use and every entry
     * is appended, duplicates included, into whatever collection setImportRouteMTV3s stored.
     */
    public void addImportRouteMTV3s(final Collection<ImportRouteMTV3> importRouteMTs)
    {
        if (CollectionUtils.isEmpty(importRouteMTs))
        {
            return;
        }
        if (null == this.importRouteMTV3s)
        {
            this.importRouteMTV3s = new ArrayList<>();
        }
        this.importRouteMTV3s.addAll(importRouteMTs);
    }
    
    public FeatureName getFeatureName()
    {
        return FeatureName.OSPFV3;
    }
    
    /**
     * Returns the live collection, or null when nothing has been set or added.
     */
    public Collection<ImportRouteMTV3> getImportRouteMTV3s()
    {
        return importRouteMTV3s;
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
     * Keeps the caller's collection by reference, with no copy taken.
     */
    public void setImportRouteMTV3s(Collection<ImportRouteMTV3> importRouteMTV3s)
    {
        this.importRouteMTV3s = importRouteMTV3s;
    }

    public void setProcessId(Long processId)
    {
        this.processId = processId;
    }
    
    public void setTopoName(String topoName)
    {
        this.topoName = topoName;
    }

    @Override
    public boolean equals(Object o)
    {
        // The instanceof check lets subclasses through. other.canEqual(this) then gives a subclass
        // that overrides canEqual the chance to refuse, which keeps the comparison symmetric.
        if (o == this)
            return true;
        if (!(o instanceof ProcessTopologyV3))
            return false;
        ProcessTopologyV3 other = (ProcessTopologyV3) o;
        if (!other.canEqual(this))
            return false;
        if (!super.equals(o))
            return false;
        // The three compared fields mirror those in hashCode. The import-route collection is left
        // out, so two processes that differ only in it count as equal.
        Object this$processId = getProcessId();
        Object other$processId = other.getProcessId();
        if (this$processId == null ? other$processId != null : !this$processId.equals(other$processId))
            return false;
        Object this$topoName = getTopoName();
        Object other$topoName = other.getTopoName();
        if (this$topoName == null ? other$topoName != null : !this$topoName.equals(other$topoName))
            return false;
        Object this$version = getVersion();
        Object other$version = other.getVersion();
        if (this$version == null ? other$version != null : !this$version.equals(other$version))
            return false;
        return true;
    }

    /**
     * A subclass that adds compared fields should override this so that mixed-type comparisons
     * return false in both directions.
     */
    protected boolean canEqual(Object other)
    {
        return other instanceof ProcessTopologyV3;
    }


    @Override
    public int hashCode()
    {
        int PRIME = 59;
        // Each step computes result*59 plus the field's hash, or 43 when the field is null. From a
        // superclass hash of 0 with processId and topoName null, this gives 0*59+43 = 43 and then
        // 43*59+43 = 2580 before version is added.
        int result = super.hashCode();
        Object $processId = getProcessId();
        result = result * 59 + ($processId == null ? 43 : $processId.hashCode());
        Object $topoName = getTopoName();
        result = result * 59 + ($topoName == null ? 43 : $topoName.hashCode());
        Object $version = getVersion();
        result = result * 59 + ($version == null ? 43 : $version.hashCode());
        return result;
    }
    
    /**
     * Embeds super.toString(), so the text depends on VmfMO's format, and it prints the whole
     * import-route collection.
     */
    @Override
    public String toString()
    {
        return "ProcessTopologyV3(super=" + super.toString() + ", importRouteMTV3s=" + getImportRouteMTV3s() + ", processId=" + getProcessId() + ", topoName=" + getTopoName() + ", version=" + getVersion() + ")";
    }
}
