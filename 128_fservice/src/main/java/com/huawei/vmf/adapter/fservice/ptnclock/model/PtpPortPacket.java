/*
 * Holds per-port PTP packet settings for clock sync: announce, sync, delay-request and
 * peer-delay-request interval codes, the announce receive timeout, the delay mode, and the clock
 * source name and FDN. The getters carry JPA annotations, with ptpClkSrcName as the identifier and
 * each property mapped to a named column. equals and hashCode build on the VmfMO versions and add
 * devID, vrID and ptpClkSrcName. The nested classes list the integer codes for the interval and
 * mode fields, most of them offset from BASIC_VALUE.
 */
package com.huawei.vmf.adapter.fservice.ptnclock.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Id;

public class PtpPortPacket extends VmfMO
{
	/** The constant serialVersionUID. */
	private static final long	serialVersionUID			= -4595203940902138297L;

	/**
	 * 0x20 is 32, so the announce, delay-request and sync code lists each start at 32 and go up by
	 * 1 per entry.
	 */
	private static final int	BASIC_VALUE					= 0x00000020;

	/**
	 * Each key String equals the property name rather than the column name; for example,
	 * PTP_ANN_INTERVARL holds poPtpAnnInterval.
	 */
	public static final String	PTP_SRC_PE_MODE				= "poPtpSrcPeMode";

	public static final String	PTP_SYNC_INTERVAL			= "poPtpSyncInterval";

	public static final String	PTP_DLY_REQ_INTERVAL		= "poPtpDlyReqInterval";

	public static final String	PTP_ANN_INTERVARL			= "poPtpAnnInterval";

	public static final String	PTP_ANN_RECV_TIMEOUT		= "poPtpAnnRecvTimeout";

	public static final String	PTP_PDLY_REQ_INTERVAL		= "poPtpPdlyReqInterval";

	private String				ptpClkSrcName;

	private Integer				poPtpAnnInterval;

	private String				poPtpClkSrcFdn;

	private Integer				poPtpDlyReqInterval;

	private Integer				poPtpSyncInterval;

	private Integer				poPtpAnnRecvTimeout;

	private Integer				poPtpSrcPeMode;

	private Integer				poPtpPdlyReqInterval;

	@Id
	@Column(name = "ptpClkSrcName")
	public String getPtpClkSrcName()
	{
		return ptpClkSrcName;
	}

	@Basic
	@Column(name = "poPtpAnnInterval")
	public Integer getPoPtpAnnInterval()
	{
		return poPtpAnnInterval;
	}

	/**
	 * The column is spelled poPtpClkSrcFDN, while the property is poPtpClkSrcFdn, so the
	 * annotation, not the getter name, sets the column.
	 */
	@Basic
	@Column(name = "poPtpClkSrcFDN")
	public String getPoPtpClkSrcFdn()
	{
		return poPtpClkSrcFdn;
	}

	@Basic
	@Column(name = "poPtpDlyReqInterval")
	public Integer getPoPtpDlyReqInterval()
	{
		return poPtpDlyReqInterval;
	}

	@Basic
	@Column(name = "poPtpSyncInterval")
	public Integer getPoPtpSyncInterval()
	{
		return poPtpSyncInterval;
	}

	@Basic
	@Column(name = "poPtpAnnRecvTimeout")
	public Integer getPoPtpAnnRecvTimeout()
	{
		return poPtpAnnRecvTimeout;
	}

	/**
	 * This column name also differs in case from the property, and the PTP_SRC_PE_MODE key holds
	 * the property spelling.
	 */
	@Basic
	@Column(name = "poPtpSrcPEMode")
	public Integer getPoPtpSrcPeMode()
	{
		return poPtpSrcPeMode;
	}

	@Basic
	@Column(name = "poPtpPdlyReqInterval")
	public Integer getPoPtpPdlyReqInterval()
	{
		return poPtpPdlyReqInterval;
	}

	@Override
	public boolean equals(Object o)
	{

        if (this == o)
        {
            return true;
        }

        // The VmfMO check runs before the null and class test below, so its answer stands for
        // those cases, and this method can only narrow equality further.
        if (!super.equals(o))
        {
            return false;
        }

        if (o == null || getClass() != o.getClass())
        {
            return false;
        }


        PtpPortPacket basePtpPortPacket = (PtpPortPacket) o;

        // devID and vrID must both be non-null and equal, so an instance with either one unset
        // equals only itself.
        if (null != getDevID() && getDevID().equals(basePtpPortPacket.getDevID()))
        {
        }
        else
        {
            return false;
        }

        if (null != getVrID() && getVrID().equals(basePtpPortPacket.getVrID()))
        {
        }
        else
        {
            return false;
        }

        // ptpClkSrcName may be null on both sides and still match; the interval, timeout, mode and
        // FDN fields are not compared.
        if (ptpClkSrcName != null ? !ptpClkSrcName.equals(basePtpPortPacket.ptpClkSrcName)
                : basePtpPortPacket.ptpClkSrcName != null)
        {
            return false;
        }

        return true;
    
	}

	public FeatureName getFeatureName()
	{
		return FeatureName.CLOCKSYNC;
	}

	@Override
	public int hashCode() {
        // Starts from the VmfMO hash and folds in ptpClkSrcName; with a super hash of 7 and a null
        // name, the result is 31*7 + 0 = 217.
        int result = super.hashCode();
        result = 31 * result + (ptpClkSrcName != null ? ptpClkSrcName.hashCode() : 0);
        return result;
    }
	
	public void setPtpClkSrcName(String ptpClkSrcName)
	{
		this.ptpClkSrcName = ptpClkSrcName;
	}

	public void setPoPtpAnnInterval(Integer poPtpAnnInterval)
	{
		this.poPtpAnnInterval = poPtpAnnInterval;
	}

	public void setPoPtpClkSrcFdn(String poPtpClkSrcFdn)
	{
		this.poPtpClkSrcFdn = poPtpClkSrcFdn;
	}

	public void setPoPtpDlyReqInterval(Integer poPtpDlyReqInterval)
	{
		this.poPtpDlyReqInterval = poPtpDlyReqInterval;
	}

	public void setPoPtpSyncInterval(Integer poPtpSyncInterval)
	{
		this.poPtpSyncInterval = poPtpSyncInterval;
	}

	public void setPoPtpAnnRecvTimeout(Integer poPtpAnnRecvTimeout)
	{
		this.poPtpAnnRecvTimeout = poPtpAnnRecvTimeout;
	}

	public void setPoPtpSrcPeMode(Integer poPtpSrcPeMode)
	{
		this.poPtpSrcPeMode = poPtpSrcPeMode;
	}

	public void setPoPtpPdlyReqInterval(Integer poPtpPdlyReqInterval)
	{
		this.poPtpPdlyReqInterval = poPtpPdlyReqInterval;
	}

	/**
	 * Announce codes run from BASIC_VALUE to BASIC_VALUE + 10, that is 32 to 42; for example,
	 * PO_PTP_ANN_INTERVAL_ENUM_1 is 32 + 6 = 38.
	 */
	public static final class PO_PTP_ANN_INTERVAL_ENUM
	{
		public final static Integer	PO_PTP_ANN_INTERVAL_ENUM_16_1024	= BASIC_VALUE;

		public final static Integer	PO_PTP_ANN_INTERVAL_ENUM_32_1024	= BASIC_VALUE + 1;

		public final static Integer	PO_PTP_ANN_INTERVAL_ENUM_64_1024	= BASIC_VALUE + 2;

		public final static Integer	PO_PTP_ANN_INTERVAL_ENUM_128_1024	= BASIC_VALUE + 3;

		public final static Integer	PO_PTP_ANN_INTERVAL_ENUM_256_1024	= BASIC_VALUE + 4;

		public final static Integer	PO_PTP_ANN_INTERVAL_ENUM_512_1024	= BASIC_VALUE + 5;

		public final static Integer	PO_PTP_ANN_INTERVAL_ENUM_1			= BASIC_VALUE + 6;

		public final static Integer	PO_PTP_ANN_INTERVAL_ENUM_2			= BASIC_VALUE + 7;

		public final static Integer	PO_PTP_ANN_INTERVAL_ENUM_4			= BASIC_VALUE + 8;

		public final static Integer	PO_PTP_ANN_INTERVAL_ENUM_8			= BASIC_VALUE + 9;

		public final static Integer	PO_PTP_ANN_INTERVAL_ENUM_16			= BASIC_VALUE + 10;

	}

	/**
	 * Peer-delay-request codes start at 0 without BASIC_VALUE and run to 11. The same suffix
	 * therefore maps to a different number than in PO_PTP_DLY_REQ_INTERVAL_ENUM: _1 is 7 here and
	 * 32 + 7 = 39 there.
	 */
	public static final class PO_PTP_PDLY_REQ_INTERVAL_ENUM
	{
		public final static Integer	PO_PTP_PDLY_REQ_INTERVAL_ENUM_8_1024	= 0;

		public final static Integer	PO_PTP_PDLY_REQ_INTERVAL_ENUM_16_1024	= 1;

		public final static Integer	PO_PTP_PDLY_REQ_INTERVAL_ENUM_32_1024	= 2;

		public final static Integer	PO_PTP_PDLY_REQ_INTERVAL_ENUM_64_1024	= 3;

		public final static Integer	PO_PTP_PDLY_REQ_INTERVAL_ENUM_128_1024	= 4;

		public final static Integer	PO_PTP_PDLY_REQ_INTERVAL_ENUM_256_1024	= 5;

		public final static Integer	PO_PTP_PDLY_REQ_INTERVAL_ENUM_512_1024	= 6;

		public final static Integer	PO_PTP_PDLY_REQ_INTERVAL_ENUM_1			= 7;

		public final static Integer	PO_PTP_PDLY_REQ_INTERVAL_ENUM_2			= 8;

		public final static Integer	PO_PTP_PDLY_REQ_INTERVAL_ENUM_4			= 9;

		public final static Integer	PO_PTP_PDLY_REQ_INTERVAL_ENUM_8			= 10;

		public final static Integer	PO_PTP_PDLY_REQ_INTERVAL_ENUM_16		= 11;

	}

	/**
	 * Delay-request codes run from 32 to 43, twelve entries against eleven for announce; _16 is 32
	 * + 11 = 43.
	 */
	public static final class PO_PTP_DLY_REQ_INTERVAL_ENUM
	{
		public final static Integer	PO_PTP_DLY_REQ_INTERVAL_ENUM_8_1024		= BASIC_VALUE;

		public final static Integer	PO_PTP_DLY_REQ_INTERVAL_ENUM_16_1024	= BASIC_VALUE + 1;

		public final static Integer	PO_PTP_DLY_REQ_INTERVAL_ENUM_32_1024	= BASIC_VALUE + 2;

		public final static Integer	PO_PTP_DLY_REQ_INTERVAL_ENUM_64_1024	= BASIC_VALUE + 3;

		public final static Integer	PO_PTP_DLY_REQ_INTERVAL_ENUM_128_1024	= BASIC_VALUE + 4;

		public final static Integer	PO_PTP_DLY_REQ_INTERVAL_ENUM_256_1024	= BASIC_VALUE + 5;

		public final static Integer	PO_PTP_DLY_REQ_INTERVAL_ENUM_512_1024	= BASIC_VALUE + 6;

		public final static Integer	PO_PTP_DLY_REQ_INTERVAL_ENUM_1			= BASIC_VALUE + 7;

		public final static Integer	PO_PTP_DLY_REQ_INTERVAL_ENUM_2			= BASIC_VALUE + 8;

		public final static Integer	PO_PTP_DLY_REQ_INTERVAL_ENUM_4			= BASIC_VALUE + 9;

		public final static Integer	PO_PTP_DLY_REQ_INTERVAL_ENUM_8			= BASIC_VALUE + 10;

		public final static Integer	PO_PTP_DLY_REQ_INTERVAL_ENUM_16			= BASIC_VALUE + 11;

	}

	/**
	 * Sync codes also run from 32 to 43, but the names shift: PO_PTP_SYNC_INTERVAL_ENUM_1 is 32 +
	 * 10 = 42, so a code cannot be carried from one list to another by its name suffix.
	 */
	public static final class PO_PTP_SYNC_INTERVAL_ENUM
	{
		public final static Integer	PO_PTP_SYNC_INTERVAL_ENUM_1_1024	= BASIC_VALUE;

		public final static Integer	PO_PTP_SYNC_INTERVAL_ENUM_2_1024	= BASIC_VALUE + 1;

		public final static Integer	PO_PTP_SYNC_INTERVAL_ENUM_4_1024	= BASIC_VALUE + 2;

		public final static Integer	PO_PTP_SYNC_INTERVAL_ENUM_8_1024	= BASIC_VALUE + 3;

		public final static Integer	PO_PTP_SYNC_INTERVAL_ENUM_16_1024	= BASIC_VALUE + 4;

		public final static Integer	PO_PTP_SYNC_INTERVAL_ENUM_32_1024	= BASIC_VALUE + 5;

		public final static Integer	PO_PTP_SYNC_INTERVAL_ENUM_64_1024	= BASIC_VALUE + 6;

		public final static Integer	PO_PTP_SYNC_INTERVAL_ENUM_128_1024	= BASIC_VALUE + 7;

		public final static Integer	PO_PTP_SYNC_INTERVAL_ENUM_256_1024	= BASIC_VALUE + 8;

		public final static Integer	PO_PTP_SYNC_INTERVAL_ENUM_512_1024	= BASIC_VALUE + 9;

		public final static Integer	PO_PTP_SYNC_INTERVAL_ENUM_1			= BASIC_VALUE + 10;

		public final static Integer	PO_PTP_SYNC_INTERVAL_ENUM_2			= BASIC_VALUE + 11;

	}

	/**
	 * Codes for poPtpSrcPeMode are 0 for DELAY and 1 for PDELAY; nothing here ties this mode to
	 * either of the delay-request interval fields.
	 */
	public static final class PO_PTP_SRC_PE_MODE_ENUM
	{
		public final static Integer	DELAY	= 0;

		public final static Integer	PDELAY	= 1;

	}

}
