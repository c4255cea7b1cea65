/*
 * Model object for one LSP of a tunnel. It adds session, ingress and egress LSR ids, LSP id,
 * delegate, operational status, tunnel name, a current-LSP flag and a collection of hops to the
 * base VmfMO data. Identity is the base data plus five fields: tunnelName, the ingress and egress
 * ids, lspId and mplsSessionID. The hops, delegate, status and current flag play no part in equals
 * or hashCode. The hop collection stays null until it is first filled, either by the add methods
 * or by the setter. The current-LSP flag has a boxed accessor pair and a primitive accessor pair
 * that differ in how they treat null.
 */
package com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

public class SrTeTnlLsp extends VmfMO 
{
	
	public static final String MPLS_SESSION_ID = "mplsSessionID";
	
	public static final String MPLS_TUNNEL_EGRESS_LSRID = "mplsTunnelEgressLSRId";

	public static final String MPLS_TUNNEL_INGRESS_LSRID = "mplsTunnelIngressLSRId";

	public static final String LSP_DELEGATE = "lspDelegate";

	public static final String MPLS_TUNNEL_OPER_STATUS = "mplsTunnelOperStatus";
	
	public static final String TUNNEL_NAME = "tunnelName";
	
	public static final String LSP_ID = "lspId";
	
	public static final String MPLS_SRTE_CHOPS = "mplsSrteCHops"; 

	private static final long serialVersionUID = 4152485817400144125L;
	
	private Integer mplsSessionID;
	
	private String mplsTunnelEgressLSRId;
	
    /**
     * Null until the first non-empty add or a setter call. The setter stores the caller's
     * collection reference as given, and the getter returns that same reference, so changes made
     * through either side are shared.
     */
    private Collection<MplsSrteCHop> mplsSrteCHops;
	
	private String mplsTunnelIngressLSRId;
	
	private Integer lspId;
	
	private String lspDelegate;
	
	private String mplsTunnelOperStatus;
	
	private String tunnelName;
	
	/**
	 * Three-state: null means never set. getCurrentLsp returns the raw value, while isCurrentLsp
	 * folds null to false.
	 */
	private Boolean isCurrentLsp;


	@Override
	public boolean equals(Object obj) 
	{
	    if (this == obj)
		{
			return true;
		}
		if (!super.equals(obj))
		{
			return false;
		}
		// Exact class match, so a subclass instance never equals this one.
		if (getClass() != obj.getClass())
		{
			return false;
		}
		//判断各个字段
        SrTeTnlLsp other = (SrTeTnlLsp)obj;
		// Five identity fields are compared with null-tolerant Objects.equals. Two LSPs that
		// differ only in hops, delegate, status or current flag are equal.
		return Objects.equals(this.tunnelName, other.tunnelName) 
		        && Objects.equals(this.mplsTunnelIngressLSRId, other.mplsTunnelIngressLSRId)
				&& Objects.equals(this.mplsTunnelEgressLSRId, other.mplsTunnelEgressLSRId) 
				&& Objects.equals(this.lspId, other.lspId) 
				&& Objects.equals(this.mplsSessionID, other.mplsSessionID);
	}

	public FeatureName getFeatureName() 
	{
		return FeatureName.MPLS;
	}
	
	/**
	 * CollectionUtils.isEmpty treats both null and empty as empty, so such input leaves the field
	 * untouched and does not create a list. Hops are appended in order and duplicates are kept.
	 * addAll goes into whatever collection the setter installed, so that collection must accept
	 * additions.
	 */
	public void addMplsSrteCHops(Collection<MplsSrteCHop> mplsSrteCHops)
    {
        if (CollectionUtils.isEmpty(mplsSrteCHops))
        {
            return;
        }
        if (null == this.mplsSrteCHops)
        {
            this.mplsSrteCHops = new ArrayList<>();
        }
        this.mplsSrteCHops.addAll(mplsSrteCHops);
    }
	
	/**
	 * A null hop is ignored. Otherwise the list is created on demand and the hop is appended at
	 * the end.
	 */
	public void addMplsSrteCHop(MplsSrteCHop mplsSrteCHop)
    {
        if (null == mplsSrteCHop)
        {
            return;
        }
        if (null == mplsSrteCHops)
        {
            mplsSrteCHops = new ArrayList<>();
        }
        mplsSrteCHops.add(mplsSrteCHop);
    }
	
	/**
	 * Can return null; callers that need a plain boolean should use isCurrentLsp instead.
	 */
	public Boolean getCurrentLsp()
    {
        return isCurrentLsp;
    }

    public void setCurrentLsp(Boolean currentLsp)
    {
        isCurrentLsp = currentLsp;
    }

    /**
     * Hashes the same five fields that equals compares, so equal objects share a hash. Each null
     * field adds 0. For example, with a base hash of 1 and every field null, the result is 31^5 =
     * 28629151.
     */
    @Override
	public int hashCode() 
	{
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result
				+ ((tunnelName == null) ? 0 : tunnelName.hashCode());
		result = prime * result
				+ ((mplsTunnelIngressLSRId == null) ? 0 : mplsTunnelIngressLSRId.hashCode());
		result = prime * result
				+ ((mplsTunnelEgressLSRId == null) ? 0 : mplsTunnelEgressLSRId.hashCode());
		result = prime * result
				+ ((mplsSessionID == null) ? 0 : mplsSessionID.hashCode());
		result = prime * result
				+ ((lspId == null) ? 0 : lspId.hashCode());
		return result;
	}

	
	public boolean isCurrentLsp() {
		// Boolean.TRUE.equals returns false for both null and FALSE, so an unset flag reads as not
		// current.
		return Boolean.TRUE.equals(isCurrentLsp);
	}

	/**
	 * The primitive argument is autoboxed, so after this call the flag is never null.
	 */
	public void setCurrentLsp(boolean isCurrentLsp) {
		this.isCurrentLsp = isCurrentLsp;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append(getClass().getSimpleName());
		builder.append("[devID=");
		builder.append(this.getDevID());
		builder.append(", vrID=");
		builder.append(this.getVrID());
		builder.append(", mplsTunnelEgressLSRId=");
		builder.append(this.mplsTunnelEgressLSRId);
		builder.append(", mplsTunnelIngressLSRId=");
		builder.append(this.mplsTunnelIngressLSRId);
		builder.append(", tunnelName=");
		builder.append(this.tunnelName);
		builder.append(", isCurrentLsp=");
		builder.append(this.isCurrentLsp);
		builder.append(", mplsSessionID=");
		builder.append(this.mplsSessionID);
		builder.append(", ");
		builder.append(LSP_ID);
		builder.append("=");
		builder.append(this.lspId);
		builder.append(", ");
		builder.append(LSP_DELEGATE);
		builder.append("=");
		builder.append(this.lspDelegate);
		builder.append(", ");
		builder.append(MPLS_TUNNEL_OPER_STATUS);
		builder.append("=");
		builder.append(this.mplsTunnelOperStatus);
        builder.append(", ");
        builder.append(MPLS_SRTE_CHOPS);
        builder.append("=");
        builder.append(this.mplsSrteCHops);
		builder.append(", ");
		builder.append(LSP_ID);
		builder.append("=");
		builder.append(this.lspId);
		builder.append("]");
		return builder.toString();
	}

	public Integer getMplsSessionID()
	{
		return mplsSessionID;
	}

	public void setMplsSessionID(Integer mplsSessionID)
	{
		this.mplsSessionID = mplsSessionID;
	}

	public String getMplsTunnelEgressLSRId()
	{
		return mplsTunnelEgressLSRId;
	}

	public void setMplsTunnelEgressLSRId(String mplsTunnelEgressLSRId)
	{
		this.mplsTunnelEgressLSRId = mplsTunnelEgressLSRId;
	}

	public Collection<MplsSrteCHop> getMplsSrteCHops()
	{
		return mplsSrteCHops;
	}

    public void setMplsSrteCHops(Collection<MplsSrteCHop> mplsSrteCHops)
	{
		this.mplsSrteCHops = mplsSrteCHops;
	}

	public String getMplsTunnelIngressLSRId()
	{
		return mplsTunnelIngressLSRId;
	}

	public void setMplsTunnelIngressLSRId(String mplsTunnelIngressLSRId)
	{
		this.mplsTunnelIngressLSRId = mplsTunnelIngressLSRId;
	}

	public Integer getLspId()
	{
		return lspId;
	}

	public void setLspId(Integer lspId)
	{
		this.lspId = lspId;
	}

	public String getLspDelegate()
	{
		return lspDelegate;
	}

	public void setLspDelegate(String lspDelegate)
	{
		this.lspDelegate = lspDelegate;
	}

	public String getMplsTunnelOperStatus()
	{
		return mplsTunnelOperStatus;
	}

	public void setMplsTunnelOperStatus(String mplsTunnelOperStatus)
	{
		this.mplsTunnelOperStatus = mplsTunnelOperStatus;
	}

	public String getTunnelName()
	{
		return tunnelName;
	}

	public void setTunnelName(String tunnelName)
	{
		this.tunnelName = tunnelName;
	}
	
	/**
	 * The constants are boxed Integer values rather than an enum, so compare them with equals
	 * against other Integer values.
	 */
	public static final class MPLS_TUNNEL_LOCAL_PROTECT_IN_USE_ENUM
	{
		
		//without frr is exist
		public static final Integer FRR_NOT_EXIST = 0;
		
		//frr is avilable
		public static final Integer FRR_AVILABLE = 1;
		
		//local ing use, was been swithed by frr
		public static final Integer FRR_IN_USED = 2;
	}
}
