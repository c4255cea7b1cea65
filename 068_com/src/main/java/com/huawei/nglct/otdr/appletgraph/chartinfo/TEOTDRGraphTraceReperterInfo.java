/*
 * Holds the settings of one repeater on a traced fiber line and builds an instance from one
 * indexed row of a Datainterface. convertDatainterface parses each named entry with
 * Float.parseFloat, Short.parseShort or Long.parseLong and stores the result through the setters.
 * Bad numeric text makes it throw instead of returning a partial object. equals and hashCode check
 * their fields in the same order, using bit patterns for floats and null-safe checks for
 * fiberType.
 */
package com.huawei.nglct.otdr.appletgraph.chartinfo;

import com.huawei.nglct.otdr.appletgraph.core.datainterface.Datainterface;

/**
 * Repeter for one graph ^  
 */
public class TEOTDRGraphTraceReperterInfo {
	/**
	 * Starts at -1 until set; convertDatainterface takes it from the row entry named spanid.
	 */
	private short repeaterID = -1;
	/**
	 * Defaults to the empty string rather than null, so getRepeaterName returns null only after
	 * setRepeaterName(null).
	 */
	private String repeaterName = "";
	private float spanLength = 0.0f;
	private float lossCoefficient = 0.0f;
	private float refractiveIndex = 0.0f;
	private String fiberType = null;
	private float repeaterLocation = 0.0f;
	/**
	 * Starts at -1 until set; convertDatainterface parses it as integer text.
	 */
	private long repeatorTransfertime=-1;

	public long getRepeatorTransfertime() {
		return repeatorTransfertime;
	}

	public void setRepeatorTransfertime(long repeatortransfertime) {
		this.repeatorTransfertime = repeatortransfertime;
	}

	private float repeatorGain=0.0f;
	private float repeatorPeakPower=0.0f;
	private float fiberLossCoefficient=0.0f;
	/**
	 * @return the repeaterID
	 */
	public short getRepeaterID() {
		return repeaterID;
	}
	/**
	 * @param repeaterID the repeaterID to set
	 */
	public void setRepeaterID(short repeaterID) {
		this.repeaterID = repeaterID;
	}
	/**
	 * @return the spanLength
	 */
	public float getSpanLength() {
		return spanLength;
	}
	/**
	 * @param spanLength the spanLength to set
	 */
	public void setSpanLength(float spanLength) {
		this.spanLength = spanLength;
	}
	/**
	 * @return the lossCoefficient
	 */
	public float getLossCoefficient() {
		return lossCoefficient;
	}
	/**
	 * @param lossCoefficient the lossCoefficient to set
	 */
	public void setLossCoefficient(float lossCoefficient) {
		this.lossCoefficient = lossCoefficient;
	}
	/**
	 * @return the refractiveIndex
	 */
	public float getRefractiveIndex() {
		return refractiveIndex;
	}
	/**
	 * @param refractiveIndex the refractiveIndex to set
	 */
	public void setRefractiveIndex(float refractiveIndex) {
		this.refractiveIndex = refractiveIndex;
	}
	/**
	 * @return the fiberType
	 */
	public String getFiberType() {
		return fiberType;
	}
	/**
	 * @param fiberType the fiberType to set
	 */
	public void setFiberType(String fiberType) {
		this.fiberType = fiberType;
	}

	public float getRepeaterLocation() {
		return repeaterLocation;
	}

	public void setRepeaterLocation(float repeaterLocation) {
		this.repeaterLocation = repeaterLocation;
	}

	public float getRepeatorGain() {
		return repeatorGain;
	}

	public void setRepeatorGain(float repeatorGain) {
		this.repeatorGain = repeatorGain;
	}

	public float getRepeatorPeakPower() {
		return repeatorPeakPower;
	}

	public void setRepeatorPeakPower(float repeatorPeakPower) {
		this.repeatorPeakPower = repeatorPeakPower;
	}

	public float getFiberLossCoefficient() {
		return fiberLossCoefficient;
	}

	public void setFiberLossCoefficient(float fiberLossCoefficient) {
		this.fiberLossCoefficient = fiberLossCoefficient;
	}

	@Override
	public int hashCode() {
		// Same multiply-by-31 fold as the trace parameters class: result = 31 * result + field
		// hash per step, with a null fiberType contributing 0.
		final int prime = 31;
		int result = 1;
		result = prime * result + Float.floatToIntBits(fiberLossCoefficient);
		result = prime * result + ((fiberType == null) ? 0 : fiberType.hashCode());
		result = prime * result + Float.floatToIntBits(lossCoefficient);
		result = prime * result + Float.floatToIntBits(refractiveIndex);
		result = prime * result + repeaterID;
		result = prime * result + Float.floatToIntBits(repeaterLocation);
		result = prime * result + Float.floatToIntBits(repeatorGain);
		result = prime * result + Float.floatToIntBits(repeatorPeakPower);
		// Folds the long by XOR-ing its high 32 bits into its low 32 bits; for example, a value of
		// 1L << 32 contributes 1.
		result = prime * result + (int) (repeatorTransfertime ^ (repeatorTransfertime >>> 32));
		result = prime * result + Float.floatToIntBits(spanLength);
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// Exact class comparison, so a subclass instance is never equal to a base instance,
		// keeping equals symmetric.
		if (getClass() != obj.getClass()) {
			return false;
		}
		TEOTDRGraphTraceReperterInfo other = (TEOTDRGraphTraceReperterInfo) obj;
		// Float fields are compared by bit pattern, so NaN equals NaN and 0.0f is not equal to
		// -0.0f, in line with hashCode.
		if (Float.floatToIntBits(fiberLossCoefficient) != Float.floatToIntBits(other.fiberLossCoefficient)) {
			return false;
		}
		if (fiberType == null) {
			if (other.fiberType != null) {
				return false;
			}
		} else if (!fiberType.equals(other.fiberType)) {
			return false;
		}
		if (Float.floatToIntBits(lossCoefficient) != Float.floatToIntBits(other.lossCoefficient)) {
			return false;
		}
		if (Float.floatToIntBits(refractiveIndex) != Float.floatToIntBits(other.refractiveIndex)) {
			return false;
		}
		if (repeaterID != other.repeaterID) {
			return false;
		}
		if (Float.floatToIntBits(repeaterLocation) != Float.floatToIntBits(other.repeaterLocation)) {
			return false;
		}
		if (Float.floatToIntBits(repeatorGain) != Float.floatToIntBits(other.repeatorGain)) {
			return false;
		}
		if (Float.floatToIntBits(repeatorPeakPower) != Float.floatToIntBits(other.repeatorPeakPower)) {
			return false;
		}
		if (repeatorTransfertime != other.repeatorTransfertime) {
			return false;
		}
		if (Float.floatToIntBits(spanLength) != Float.floatToIntBits(other.spanLength)) {
			return false;
		}
		return true;
	}

	public String getRepeaterName() {
		return repeaterName;
	}

	public void setRepeaterName(String repeaterName) {
		this.repeaterName = repeaterName;
	}

	/**
	 * Convert a dataInterface into a repeater info. ^  
	 * @param data The data interface object. ^  
	 * @param index the node id of the repeater
	 * @return TEOTDRGraphTraceReperterInfo Info
	 */
	static TEOTDRGraphTraceReperterInfo convertDatainterface(Datainterface data, int index ) {
		// Fields are filled one at a time on a new object; any parse failure throws before the
		// return.
		TEOTDRGraphTraceReperterInfo rptInfo = new TEOTDRGraphTraceReperterInfo();
		// Float.parseFloat throws NumberFormatException on non-numeric text.
		rptInfo.setFiberLossCoefficient(Float.parseFloat(data.getDataRowParam(index, "fiberLossCoefficient").getValue()));
		rptInfo.setFiberType((data.getDataRowParam(index, "fiberType").getValue()));
		rptInfo.setLossCoefficient(Float.parseFloat(data.getDataRowParam(index, "lossCoefficient").getValue()));
		rptInfo.setRefractiveIndex(Float.parseFloat(data.getDataRowParam(index, "refractiveIndex").getValue()));
		rptInfo.setRepeaterLocation(Float.parseFloat(data.getDataRowParam(index, "repeaterLocation").getValue()));
		// This value is read through getDataRowParamValue. Long.parseLong rejects fractional text
		// such as "5.0", unlike the float entries.
		rptInfo.setRepeatorTransfertime(Long.parseLong(data.getDataRowParamValue(index, "repeatortransfertime")));
		rptInfo.setRepeatorGain(Float.parseFloat(data.getDataRowParam(index, "repeatorGain").getValue()));
		rptInfo.setRepeatorPeakPower(Float.parseFloat(data.getDataRowParam(index, "repeatorPeakPower").getValue()));
		// The ID comes from the spanid entry; Short.parseShort accepts only integers from -32768
		// to 32767, so "40000" throws NumberFormatException.
		rptInfo.setRepeaterID(Short.parseShort(data.getDataRowParam(index, "spanid").getValue()));
		rptInfo.setSpanLength(Float.parseFloat(data.getDataRowParam(index, "spanLength").getValue()));
		return rptInfo;
	}

}
