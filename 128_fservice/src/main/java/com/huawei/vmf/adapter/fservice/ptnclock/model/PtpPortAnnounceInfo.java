/*
 * Holds PTP announce data seen on a port for clock sync: the grandmaster clock id and quality,
 * steps removed, the source port identity and the source name. equals and hashCode use only devID,
 * vrID and ptpSrcName, so the announce values themselves do not affect identity.
 */
package com.huawei.vmf.adapter.fservice.ptnclock.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class PtpPortAnnounceInfo extends VmfMO
{
	/** The constant serialVersionUID. */
	private static final long	serialVersionUID			= -5942780424045876856L;

	public static final String	GM_CLOCK_ID					= "gmClockID";

	public static final String	SOURCE_PORT_IDENTITY		= "sourcePortIdentity";

	public static final String	GRAND_MASTER_CLOCK_QUALITY	= "grandmasterClockQuality";

	public static final String	STEPS_REMOVED				= "stepsRemoved";

	public static final String	PTP_SRC_NAME				= "ptpSrcName";

	@Override
	public boolean equals(Object o)
	{
		if (this == o)
		{
			return true;
		}

		if (o == null || getClass() != o.getClass())
		{
			return false;
		}

		PtpPortAnnounceInfo portPtpDynamInfo = (PtpPortAnnounceInfo) o;

		// An object whose devID is null never equals a different instance, even one whose devID is
		// also null; only the same reference, caught above, matches.
		if (null != getDevID() && getDevID().equals(portPtpDynamInfo.getDevID()))
		{
		}
		else
		{
			return false;
		}

		// vrID follows the same rule: it must be non-null and equal on both sides.
		if (null != getVrID() && getVrID().equals(portPtpDynamInfo.getVrID()))
		{
		}
		else
		{
			return false;
		}

		// A null name matches only a null name, and a non-null name matches only an equal String.
		boolean equals = false;
		if (ptpSrcName == null && portPtpDynamInfo.getPtpSrcName() == null)
		{
			equals = true;
		}
        else if (ptpSrcName != null && ptpSrcName.equals(portPtpDynamInfo.getPtpSrcName()))
        {
        	equals = true;
        }
        else if ((null != portPtpDynamInfo.getPtpSrcName()) && portPtpDynamInfo.getPtpSrcName().equals(ptpSrcName))
        {
        	equals = true;
        }
        else
        {
        	equals = false;
        }

		return equals;
	}

	@Override
	public int hashCode()
	{
		// Adds in devID twice and then ptpSrcName; vrID is not hashed, and equal objects still get
		// one hash because they share devID and name. Example: devID 5 with a null name gives 5,
		// then 5 + 31*5 + 5 = 165, then 165 + 31*165 + 0 = 5280.
		int result = getDevID() != null ? getDevID().intValue() : 0;
		result += 31 * result + (getDevID() != null ? getDevID().intValue() : 0);
		result += 31 * result + (ptpSrcName != null ? ptpSrcName.hashCode() : 0);
		return result;
	}

	public FeatureName getFeatureName()
	{
		return FeatureName.CLOCKSYNC;
	}

	private String	grandmasterClockQuality;

	private String	stepsRemoved;

	private String	ptpSrcName;

	private Integer	sourcePortIdentity;

	private String	gmClockID;

	public String getGrandmasterClockQuality()
	{
		return grandmasterClockQuality;
	}

	public String getStepsRemoved()
	{
		return stepsRemoved;
	}

	public String getPtpSrcName()
	{
		return ptpSrcName;
	}

	public Integer getSourcePortIdentity()
	{
		return sourcePortIdentity;
	}

	public String getGmClockID()
	{
		return gmClockID;
	}

	public void setGrandmasterClockQuality(String grandmasterClockQuality)
	{
		this.grandmasterClockQuality = grandmasterClockQuality;
	}

	public void setStepsRemoved(String stepsRemoved)
	{
		this.stepsRemoved = stepsRemoved;
	}

	public void setPtpSrcName(String ptpSrcName)
	{
		this.ptpSrcName = ptpSrcName;
	}

	public void setSourcePortIdentity(Integer sourcePortIdentity)
	{
		this.sourcePortIdentity = sourcePortIdentity;
	}

	public void setGmClockID(String gmClockID)
	{
		this.gmClockID = gmClockID;
	}
	
}
