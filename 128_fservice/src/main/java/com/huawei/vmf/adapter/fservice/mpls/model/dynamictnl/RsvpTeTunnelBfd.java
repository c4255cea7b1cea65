/*
 * Holds the BFD settings of one MPLS TE tunnel as a VmfMO record that always reports the MPLS
 * feature. Identity comes from the superclass equality plus tunnelName alone. Two records that
 * differ only in their BFD values therefore compare equal and hash alike. The other fields are
 * nullable wrappers that are only stored and read back through accessors, and each string constant
 * spells one field's name.
 */
package com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * @description MPLS基于TE隧道bfd配置参数
 *
 */
public class RsvpTeTunnelBfd extends VmfMO {

     
	private static final long serialVersionUID = -916632941148693409L;
	
    /**
     * Apart from superclass state, this is the only field that equals and hashCode read.
     */
    private String tunnelName;
	
	/**bind biStatic Lsp Name*/
	private String bindBiStaticLspName;
	
	/**
	 * Boxed types let each of these fields stay null, and toString then prints the word null for
	 * it.
	 */
	private Boolean mplsTeTunnelBfdBlock;
	
	private Long mplsTeTunnelBfdDetectMultiplier;
	
	private Boolean mplsTeTunnelBfdEnable;
	
	private Long mplsTeTunnelBfdMinnRx;
	
	private Long mplsTeTunnelBfdMinTx;

	/**NE key */
	public static final String TUNNEL_NAME            = "tunnelName";
	/**
	 * Each constant's text matches its field name exactly, so renaming a field means changing its
	 * constant as well.
	 */
	public static final String BIND_BI_STATIC_LSP_NAME  = "bindBiStaticLspName";
	public static final String MPLS_TE_TUNNEL_BFD_BLOCK  = "mplsTeTunnelBfdBlock";
	public static final String MPLS_TE_TUNNEL_BFD_DETECT_MULTIPLIER   = "mplsTeTunnelBfdDetectMultiplier";
	public static final String MPLS_TE_TUNNEL_BFD_ENABLE   = "mplsTeTunnelBfdEnable";
	public static final String MPLS_TE_TUNNEL_BFD_MINN_RX   = "mplsTeTunnelBfdMinnRx";
	public static final String MPLS_TE_TUNNEL_BFD_MIN_TX   = "mplsTeTunnelBfdMinTx";

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        // Superclass equality is checked first, so whatever state it compares must already match
        // before tunnelName is looked at.
        if (!super.equals(obj))
        {
            return false;
        }
        // An exact class match rather than instanceof means a subclass instance never equals a
        // plain RsvpTeTunnelBfd, even with the same tunnelName.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        RsvpTeTunnelBfd other = (RsvpTeTunnelBfd)obj;
        // Objects.equals counts two null tunnel names as equal.
        return Objects.equals(tunnelName, other.tunnelName);
    }

    /**
     * Returns MPLS whatever the field values are.
     */
    public FeatureName getFeatureName()
    {
        return FeatureName.MPLS;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // The runtime simple name is used, so a subclass prints its own name, for example
        // "RsvpTeTunnelBfd [devID=..., vrID=..., bindBiStaticLspName=..., tunnelName=..., ...]".
        builder.append(getClass().getSimpleName());
        builder.append(" [devID=");
        builder.append(getDevID());
        builder.append(", vrID=");
        builder.append(getVrID());
        // bindBiStaticLspName is printed before tunnelName, unlike the order in which the fields
        // are declared.
        builder.append(", bindBiStaticLspName=");
        builder.append(bindBiStaticLspName);
        builder.append(", tunnelName=");
        builder.append(tunnelName);
        builder.append(", mplsTeTunnelBfdBlock=");
        builder.append(mplsTeTunnelBfdBlock);
        builder.append(", mplsTeTunnelBfdDetectMultiplier=");
        builder.append(mplsTeTunnelBfdDetectMultiplier);
        builder.append(", mplsTeTunnelBfdEnable=");
        builder.append(mplsTeTunnelBfdEnable);
        builder.append(", mplsTeTunnelBfdMinnRx=");
        builder.append(mplsTeTunnelBfdMinnRx);
        builder.append(", mplsTeTunnelBfdMinTx=");
        builder.append(mplsTeTunnelBfdMinTx);
        builder.append("]");
        return builder.toString();
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        // Starts from the superclass hash and mixes in only tunnelName, which keeps it consistent
        // with equals. A null name adds 0, so the result is then just 31 times the superclass
        // hash.
        int result = super.hashCode();
        result = prime * result + ((tunnelName == null) ? 0 : tunnelName.hashCode());
        return result;
    }

	public String getBindBiStaticLspName() {
		return bindBiStaticLspName;
	}

	public Boolean getMplsTeTunnelBfdBlock() {
		return mplsTeTunnelBfdBlock;
	}

	public Long getMplsTeTunnelBfdDetectMultiplier() {
		return mplsTeTunnelBfdDetectMultiplier;
	}

	public Boolean getMplsTeTunnelBfdEnable() {
		return mplsTeTunnelBfdEnable;
	}

	public Long getMplsTeTunnelBfdMinnRx() {
		return mplsTeTunnelBfdMinnRx;
	}

	public Long getMplsTeTunnelBfdMinTx() {
		return mplsTeTunnelBfdMinTx;
	}

	public String getTunnelName() {
		return tunnelName;
	}

	public void setBindBiStaticLspName(String bindBiStaticLspName) {
		this.bindBiStaticLspName = bindBiStaticLspName;
	}

	public void setMplsTeTunnelBfdBlock(Boolean mplsTeTunnelBfdBlock) {
		this.mplsTeTunnelBfdBlock = mplsTeTunnelBfdBlock;
	}

	public void setMplsTeTunnelBfdDetectMultiplier(Long mplsTeTunnelBfdDetectMultiplier) {
		this.mplsTeTunnelBfdDetectMultiplier = mplsTeTunnelBfdDetectMultiplier;
	}

	public void setMplsTeTunnelBfdEnable(Boolean mplsTeTunnelBfdEnable) {
		this.mplsTeTunnelBfdEnable = mplsTeTunnelBfdEnable;
	}

	public void setMplsTeTunnelBfdMinnRx(Long mplsTeTunnelBfdMinnRx) {
		this.mplsTeTunnelBfdMinnRx = mplsTeTunnelBfdMinnRx;
	}

	public void setMplsTeTunnelBfdMinTx(Long mplsTeTunnelBfdMinTx) {
		this.mplsTeTunnelBfdMinTx = mplsTeTunnelBfdMinTx;
	}

	public void setTunnelName(String tunnelName) {
		this.tunnelName = tunnelName;
	}
}
