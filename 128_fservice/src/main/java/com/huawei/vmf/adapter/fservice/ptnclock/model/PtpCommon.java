/*
 * Holds device-level PTP clock settings and trace data for the clock-sync feature as a VmfMO: a
 * device type, local and traced source clock ids, a trace step count, a traced source port, a
 * profile, and static BMC and passive measure switches. Each String key constant equals the name
 * of the field it labels. The nested classes hold the Integer codes that the profile, device type,
 * static BMC and passive measure fields take. Fields start null, and the getters and setters store
 * and return values without any checks.
 */
package com.huawei.vmf.adapter.fservice.ptnclock.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class PtpCommon extends VmfMO
{
	private static final long		serialVersionUID	= 5480725823531552481L;

	/**
	 * Every key below spells its field name exactly, so renaming a field without changing its key
	 * leaves the two out of step.
	 */
	public static final String		PTP_DEVICE_TYPE		= "ptpDeviceType";
	
	public static final String		PTP_LOCAL_CLKID		= "ptpLocalClkid";	//clockId

	public static final String		PTP_SRC_TRACE_CLKID	= "ptpSrcTraceClkid";

	public static final String		PTP_TRACE_STEP		= "ptpTraceStep";

	public static final String		PTP_SRC_TRACE_PORT	= "ptpSrcTracePort";

	public static final String		PTP_PROFILE			= "ptpProfile";

	public static final String		PTP_STATIC_BMC		= "ptpStaticBmc";

	public static final String		PTP_PASSIVE_MEASURE	= "ptpPassiveMeasure";

	public static final String		PTP_PASSIVE_MEASURE_TLV	= "ptpPassiveMeasureTlv";

	/**
	 * Every object of this class reports the clock-sync feature, whatever its fields hold.
	 */
	public FeatureName getFeatureName()
	{
		return FeatureName.CLOCKSYNC;
	}

	/**
	 * All fields are boxed and start null, so an unset value stays distinct from a code of 0 such
	 * as DISABLE or IEEE1588V2.
	 */
	private Integer					ptpDeviceType;

	private String					ptpLocalClkid;

	private String					ptpSrcTraceClkid;

	private Integer					ptpTraceStep;

	private String					ptpSrcTracePort;

	/**
	 * Holds a code from PTP_PROFILE_ENUM; the setter does not check the range.
	 */
	private Integer					ptpProfile;
	
	private Integer					ptpPassiveMeasureTlv;

	private Integer					ptpStaticBmc;

	private Integer					ptpPassiveMeasure;

	public Integer getPtpDeviceType()
	{
		return ptpDeviceType;
	}

	public String getPtpLocalClkid()
	{
		return ptpLocalClkid;
	}

	public String getPtpSrcTraceClkid()
	{
		return ptpSrcTraceClkid;
	}

	public Integer getPtpTraceStep()
	{
		return ptpTraceStep;
	}

	public String getPtpSrcTracePort()
	{
		return ptpSrcTracePort;
	}

	public Integer getPtpProfile()
	{
		return ptpProfile;
	}
	
	public Integer getPtpPassiveMeasureTlv()
	{
		return ptpPassiveMeasureTlv;
	}

	public Integer getPtpStaticBmc()
	{
		return ptpStaticBmc;
	}

	public Integer getPtpPassiveMeasure()
	{
		return ptpPassiveMeasure;
	}

	public void setPtpDeviceType(Integer ptpDeviceType)
	{
		this.ptpDeviceType = ptpDeviceType;
	}

	public void setPtpLocalClkid(String ptpLocalClkid)
	{
		this.ptpLocalClkid = ptpLocalClkid;
	}

	public void setPtpSrcTraceClkid(String ptpSrcTraceClkid)
	{
		this.ptpSrcTraceClkid = ptpSrcTraceClkid;
	}

	public void setPtpTraceStep(Integer ptpTraceStep)
	{
		this.ptpTraceStep = ptpTraceStep;
	}

	public void setPtpSrcTracePort(String ptpSrcTracePort)
	{
		this.ptpSrcTracePort = ptpSrcTracePort;
	}

	public void setPtpProfile(Integer ptpProfile)
	{
		this.ptpProfile = ptpProfile;
	}

	public void setPtpPassiveMeasureTlv(Integer ptpPassiveMeasureTlv)
	{
		this.ptpPassiveMeasureTlv = ptpPassiveMeasureTlv;
	}
	
	public void setPtpStaticBmc(Integer ptpStaticBmc)
	{
		this.ptpStaticBmc = ptpStaticBmc;
	}

	public void setPtpPassiveMeasure(Integer ptpPassiveMeasure)
	{
		this.ptpPassiveMeasure = ptpPassiveMeasure;
	}

	/**
	 * These are boxed Integer codes and the field may be null, so a test such as
	 * ENABLE.equals(getPtpPassiveMeasure()) copes with an unset value without unboxing.
	 */
	public static final class PTP_PASSIVE_MEASURE_ENUM {

		public final static Integer		DISABLE	= 0;
		public final static Integer		ENABLE	= 1;
	}

	public static final class PTP_STATIC_BMC_ENUM {

		public final static Integer		DISABLE	= 0;
		public final static Integer		ENABLE	= 1;
	}

	/**
	 * Profile codes run from 0 to 2, and 0 is a real profile, so a null ptpProfile and IEEE1588V2
	 * are different states.
	 */
	public static final class PTP_PROFILE_ENUM
	{

		/** The constant serialVersionUID. */
		private static final long	serialVersionUID		= 1L;

		public final static Integer	IEEE1588V2				= 0;

		public final static Integer	G_8275_1				= 1;

		public final static Integer	CM_UPTS					= 2;

	}

	/**
	 * Device type codes are not contiguous (OC 1, BC 2, TCANDBC 4, TC 9, TCOC 10, NONE 12, T_BC
	 * 13), so a range check from 1 to 13 would accept codes that have no name here.
	 */
	public static final class PTP_DEVICE_TYPE_ENUM
	{

		/** The constant serialVersionUID. */
		private static final long	serialVersionUID	= 1L;

		public final static Integer	OC					= 1;

		public final static Integer	BC					= 2;

		public final static Integer	 TC					= 9;
		public final static Integer	 TCOC					= 10;

		public final static Integer	 NONE					= 12;
		public final static Integer	TCANDBC	= 4;
		
		public final static Integer T_BC = 13;
	}

}
