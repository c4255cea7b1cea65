/*
 * Holds one interface's TE link settings as a value object: BC0 and maximum reservable bandwidth,
 * available BC0 bandwidth, reservable percentages, metric, auto FRR mode, admin groups, and two
 * collections of SRLG and administrative name groups that can grow. Equality and hash use the
 * parent's key plus the interface name, so two links with the same key but different bandwidths
 * compare equal. The add methods merge further groups into the stored collections and create them
 * on first use, while the setters replace them outright. Every instance is filed under the MPLS
 * feature.
 */
package com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.AdministrativeNameGroup;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.SrlgGroup;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

/**
 * TE link information of an interface
 */
public class TeLink extends VmfMO {
	
	private static final long serialVersionUID = -5774181993687045874L;
	
	/**
	 * String keys that spell out the attribute names of this link, one per attribute.
	 */
	public static final String INTERFACE_NAME = "interfaceName";
	
	public static final String TE_IF_BC0_BANDWIDTH = "teIfBc0bandwidth";
	
	public static final String TE_IF_MAXRESERVABLEBANDWIDTH = "teIfMaxreservablebandwidth";
	
	public static final String TE_IF_BC0AVAILABLEBW = "teIfBc0AvailableBw";
	
	public static final String AUTO_FRR_MODE = "autoFrrMode";
	
    public static final String TE_IF_DYN_MAX_BW_PERCENT = "teIfDynMaxBwPercent";
	
	public static final String TE_IF_DYN_BC0_BW_PERCENT = "teIfDynBc0BwPercent";
	
	public static final String SRLG_GROUPS = "srlgGroups";
	
	public static final String TE_IF_METRIC = "teIfMetric";
	
	public static final String ADMINISTRATIVE_NAME_GROUPS = "AdministrativeNameGroups";
	
	public static final String ADMIN_GROUPS = "adminGroups";

    /**
     * Interface name
     */
    private String interfaceName;
    
    /**
     * BC0 bandwidth
     */
    private Long teIfBc0bandwidth;
    
    /**
     * Max reservable bandwidth
     */
    private Long teIfMaxreservablebandwidth;
    
    /**
     * BC0 available bandwidth
     */
    private Long teIfBc0AvailableBw;
    
    /**
     * auto frr mode
     */
    private Integer autoFrrMode;
    
    /**
     * max reservable percentage
     * 最大可预留带宽百分比
     */
    private Integer teIfDynMaxBwPercent;
    
    /**
     * BC0 reservable percentage
     * BC0可预留带宽百分比
     */
    private Integer teIfDynBc0BwPercent;
    
    
    /**
     * srlg groups
     */
    private Collection<SrlgGroup> srlgGroups;

    /**
     * metric
     */
    private Integer teIfMetric;
    
    /**
     * admin groups
     */
    private String adminGroups;
    
    /**
     * administrative name groups
     */
    private Collection<AdministrativeNameGroup> administrativeNameGroups;
    
    /**
     * Appends the given SRLG groups in their order and keeps duplicates. A null or empty argument
     * (Spring's CollectionUtils.isEmpty covers both) changes nothing, so a link that never
     * receives groups keeps a null field rather than an empty list.
     */
    public void addSrlgGroups(final Collection<SrlgGroup> srlgGroups) {
        if(CollectionUtils.isEmpty(srlgGroups)){
            return;
        }
        // The list is created only on the first non-empty add. A collection stored earlier through
        // setSrlgGroups is used as it is, so this add writes into that same object, and whoever
        // passed it in sees the new entries.
        if(null == this.srlgGroups){
            this.srlgGroups = new ArrayList<SrlgGroup>();
        }
        // For example, adding [a, b] and then [b] leaves [a, b, b].
        this.srlgGroups.addAll(srlgGroups);
    }
    
    /**
     * AUTO_FRR_MODE_ENUM
     *
     */
    public static final class AUTO_FRR_MODE_ENUM{
        /**
         * The class only groups the Integer codes 0 to 3 used for autoFrrMode. They are boxed
         * Integer objects, so compare a stored mode with equals rather than ==.
         */
        private static final long serialVersionUID = 1L;
        
        /**
         * 自动FRR模式 默认
         */
        public static final Integer DEFAULT = 0;

        /**
         * 自动FRR模式链路保护模式 
         */
        public static final Integer LINK = 1;

        /**
         * 自动FRR模式节点保护模式 
         */
        public static final Integer NODE = 2;
        
        /**
         * 自动FRR模式禁用自动FRR
         */
        public static final Integer DISABLE = 3;
    }

	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(final Object obj) {
		if (this == obj) {
			return true;
		}
		// The parent's comparison runs first, so links that differ in the parent's key are never
		// equal, whatever their interface names.
		if (!super.equals(obj)) {
			return false;
		}
		// An exact class match is required, so an instance of a subclass never equals a plain
		// TeLink.
		if (getClass() != obj.getClass()) {
			return false;
		}
		final TeLink other = (TeLink) obj;
		
		// Only the interface name is compared beyond the parent. Bandwidths, metric, FRR mode and
		// groups are left out, so a refreshed copy of the same link still counts as equal. Keep
		// hashCode on the same set of fields.
		return Objects.equals(this.interfaceName, other.interfaceName);
	}
	
    /**
     * Feature this object belongs to
     * @return FeatureName
     */
    public FeatureName getFeatureName() {
        return FeatureName.MPLS;
    }
	
	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {

	    // The output starts with the class name and the parent's devID and vrID, then the scalar
	    // fields and the administrative name groups. srlgGroups is not printed.
	    StringBuilder builder = new StringBuilder();
	    builder.append(this.getClass().getSimpleName());
	    builder.append(" [devID=");
	    builder.append(getDevID());
	    builder.append(", vrID=");
	    builder.append(getVrID());
        builder.append(", interfaceName=");
        builder.append(this.interfaceName);
        builder.append(", autoFrrMode=");
        builder.append(this.autoFrrMode);
        builder.append(", teIfBc0AvailableBw=");
        builder.append(this.teIfBc0AvailableBw);
        builder.append(", teIfDynBc0BwPercent=");
        builder.append(this.teIfDynBc0BwPercent);
        builder.append(", teIfBc0bandwidth=");
        builder.append(this.teIfBc0bandwidth);
        builder.append(", teIfDynMaxBwPercent=");
        builder.append(this.teIfDynMaxBwPercent);
        builder.append(", teIfMaxreservablebandwidth=");
        builder.append(this.teIfMaxreservablebandwidth);
        builder.append(", teIfMetric=");
        builder.append(this.teIfMetric);
        builder.append(", adminGroups=");
        builder.append(this.adminGroups);
        builder.append(", administrativeNameGroups=");
        builder.append(this.administrativeNameGroups);
        builder.append("]");
        
        return builder.toString();
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		// Starts from the parent's hash and folds in the interface name, matching the fields
		// equals compares. A null name adds 0, so a parent hash of 7 with a null name gives 217.
		int result = super.hashCode();
		result = prime * result + ((interfaceName == null) ? 0 : interfaceName.hashCode());
		return result;
	}

	public Long getTeIfBc0AvailableBw() {
		// The special case returns 0L only when both values are 0, which equals the stored value.
		// Tracing other inputs: available 0 and max 500 falls through to the stored 0, and a null
		// available gives null. The result therefore always equals the stored field.
		if(null != teIfBc0AvailableBw && teIfBc0AvailableBw==0L &&
			null != teIfMaxreservablebandwidth && teIfMaxreservablebandwidth==0L){
			return 0L;
		}
		return teIfBc0AvailableBw;
	}
	
    /**
     * Follows the same merge rules as addSrlgGroups: a null or empty argument is ignored, the list
     * is created on first use, and entries are appended with duplicates kept.
     */
    public void addAdministrativeNameGroups(final Collection<AdministrativeNameGroup> administrativeNameGroups) {
        if(CollectionUtils.isEmpty(administrativeNameGroups)){
            return;
        }
        if(null == this.administrativeNameGroups){
            this.administrativeNameGroups = new ArrayList<AdministrativeNameGroup>();
        }
        this.administrativeNameGroups.addAll(administrativeNameGroups);
    }

    /**
     * The setters store values as given, with no null or range checks on bandwidths, percentages,
     * metric or FRR mode.
     */
    public void setInterfaceName(final String interfaceName) {
        this.interfaceName = interfaceName;
    }

    public void setTeIfBc0bandwidth(final Long teIfBc0bandwidth) {
        this.teIfBc0bandwidth = teIfBc0bandwidth;
    }

    public void setTeIfMaxreservablebandwidth(final Long teIfMaxreservablebandwidth) {
        this.teIfMaxreservablebandwidth = teIfMaxreservablebandwidth;
    }

    public void setTeIfBc0AvailableBw(final Long teIfBc0AvailableBw) {
        this.teIfBc0AvailableBw = teIfBc0AvailableBw;
    }

    public void setAutoFrrMode(final Integer autoFrrMode) {
        this.autoFrrMode = autoFrrMode;
    }

    public void setTeIfDynMaxBwPercent(final Integer teIfDynMaxBwPercent) {
        this.teIfDynMaxBwPercent = teIfDynMaxBwPercent;
    }

    public void setTeIfDynBc0BwPercent(final Integer teIfDynBc0BwPercent) {
        this.teIfDynBc0BwPercent = teIfDynBc0BwPercent;
    }

    /**
     * Stores the caller's collection reference without copying it. Later calls to addSrlgGroups
     * append into this same object.
     */
    public void setSrlgGroups(final Collection<SrlgGroup> srlgGroups) {
        this.srlgGroups = srlgGroups;
    }

    public void setTeIfMetric(final Integer teIfMetric) {
        this.teIfMetric = teIfMetric;
    }

    public void setAdminGroups(final String adminGroups) {
        this.adminGroups = adminGroups;
    }

    /**
     * Stores the reference as given. addAdministrativeNameGroups later appends into it.
     */
    public void setAdministrativeNameGroups(final Collection<AdministrativeNameGroup> administrativeNameGroups) {
        this.administrativeNameGroups = administrativeNameGroups;
    }

    public String getInterfaceName() {
        return interfaceName;
    }

    public Long getTeIfBc0bandwidth() {
        return teIfBc0bandwidth;
    }

    public Long getTeIfMaxreservablebandwidth() {
        return teIfMaxreservablebandwidth;
    }

    public Integer getAutoFrrMode() {
        return autoFrrMode;
    }

    public Integer getTeIfDynMaxBwPercent() {
        return teIfDynMaxBwPercent;
    }

    public Integer getTeIfDynBc0BwPercent() {
        return teIfDynBc0BwPercent;
    }

    /**
     * Returns the live collection, which is null until something is set or added. Changes made
     * through it change this link.
     */
    public Collection<SrlgGroup> getSrlgGroups() {
        return srlgGroups;
    }

    public Integer getTeIfMetric() {
        return teIfMetric;
    }

    public String getAdminGroups() {
        return adminGroups;
    }

    public Collection<AdministrativeNameGroup> getAdministrativeNameGroups() {
        return administrativeNameGroups;
    }
    
}
