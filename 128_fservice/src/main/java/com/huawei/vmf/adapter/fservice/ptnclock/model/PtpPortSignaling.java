/*
 * Holds a PTP signaling TLV seen on a port for clock sync: the source name, the TLV type code and
 * its info text. Identity is the VmfMO identity plus ptpSrcName and ptpTlvType, so two objects
 * that differ only in ptpTlvInfo are equal.
 */
package com.huawei.vmf.adapter.fservice.ptnclock.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class PtpPortSignaling extends VmfMO
{
	
	/** The constant serialVersionUID. */
	private static final long	serialVersionUID	= -3904059230760069014L;

	public static final String	PTP_SRC_NAME			= "ptpSrcName";
	
	public static final String	PTP_TLV_TYPE			= "ptpTlvType";
	
	public static final String	PTP_TLV_INFO			= "ptpTlvInfo";
	
	public FeatureName getFeatureName()
	{
		return FeatureName.CLOCKSYNC;
	}

	@Override
	public int hashCode()
	{
		final int prime = 31;
		// Mirrors equals: it starts from the super hash, then adds the name and then the TLV type,
		// each step computing result = 31 * result + part, with a null part counted as 0.
		// ptpTlvInfo is left out here, as it is in equals.
		int result = super.hashCode();
		result = prime * result + ((ptpSrcName == null) ? 0 : ptpSrcName.hashCode());
		result = prime * result + ((ptpTlvType == null) ? 0 : ptpTlvType.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (this == obj) return true;
		if (!super.equals(obj)) return false;
		// Comparing getClass() rejects subclass instances, which keeps the relation symmetric.
		if (getClass() != obj.getClass())
		{
			return false;
		}
		PtpPortSignaling other = (PtpPortSignaling) obj;
		return Objects.equals(ptpSrcName, other.ptpSrcName) && Objects.equals(ptpTlvType, other.ptpTlvType);
	}

	private String ptpSrcName;
	
    private Integer ptpTlvType;
    
    private String ptpTlvInfo;

	public String getPtpSrcName()
	{
		return ptpSrcName;
	}

	public Integer getPtpTlvType()
	{
		return ptpTlvType;
	}

	public String getPtpTlvInfo()
	{
		return ptpTlvInfo;
	}

	public void setPtpSrcName(String ptpSrcName)
	{
		this.ptpSrcName = ptpSrcName;
	}

	public void setPtpTlvType(Integer ptpTlvType)
	{
		this.ptpTlvType = ptpTlvType;
	}

	public void setPtpTlvInfo(String ptpTlvInfo)
	{
		this.ptpTlvInfo = ptpTlvInfo;
	}

}
