/*
 * Parses Serial interface names into a cposId plus E1, set and optional sub-number, and rebuilds
 * Cpos and E1 names from cposId. parse tries the four-part pattern, then the three-part one, and
 * returns null for null or non-matching input; equals and hashCode compare all four fields.
 */
package com.huawei.vmf.adapter.ifm.common;

import com.huawei.vmf.adapter.common.utilty.StringUtil;

import lombok.Data;

import java.util.Objects;

@Data
public class SerialId {
	/**
	 * 'Serial 1/1/1/1:1.1' gives $1 '1/1/1', $2 1, $3 1 and $5 1. Because '.' matches any single
	 * character, any character may precede the optional sub-number.
	 */
	public static final String SERIAL_IF_REG = "Serial\\s*(\\d{1,5}/\\d{1,5}/\\d{1,5})/(\\d{1,5}):(\\d{1,5})(.(\\d{1,5}))?";
	/**
	 * No E1 part: 'Serial 1/1/1:5' gives cposId '1/1/1', setNumber 5, and $4 holds the optional
	 * sub-number.
	 */
	public static final String E1_SERIAL_IF_REG = "Serial\\s*(\\d{1,5}/\\d{1,5}/\\d{1,5}):(\\d{1,5})(.(\\d{1,5}))?";
	public static final String SERIAL = "Serial";
	private String cposId;
	private int e1Number;
	private int setNumber;
	/**
	 * Stays -1 unless parse finds a non-empty sub-number group.
	 */
	private int subNumber = SerialId.INVALID_SUB_NUMBER;

	public static final int INVALID_SUB_NUMBER = -1;

	public static SerialId parse(String serialIfName) {
		if (null == serialIfName) {
			return null;
		}
		if (serialIfName.matches(SERIAL_IF_REG)) {
			// Serial 1/1/1/1:1.1
			String cposId = serialIfName.replaceFirst(SERIAL_IF_REG, "$1");
			int e1Number = Integer.parseInt(serialIfName.replaceFirst(SERIAL_IF_REG, "$2"));
			int setNumber = Integer.parseInt(serialIfName.replaceFirst(SERIAL_IF_REG, "$3"));
			String subNumStr = serialIfName.replaceFirst(SERIAL_IF_REG, "$5");

			SerialId trunkSerialId = new SerialId();
			trunkSerialId.setCposId(cposId);
			trunkSerialId.setE1Number(e1Number);
			trunkSerialId.setSetNumber(setNumber);
			if (!StringUtil.isEmpty(subNumStr)) {
				trunkSerialId.setSubNumber(Integer.parseInt(subNumStr));
			}
			return trunkSerialId;
		} else if (serialIfName.matches(E1_SERIAL_IF_REG)) {
			// Serial 1/1/1:5
			String cposId = serialIfName.replaceFirst(E1_SERIAL_IF_REG, "$1");
			int setNumber = Integer.parseInt(serialIfName.replaceFirst(E1_SERIAL_IF_REG, "$2"));
			String subNumStr = serialIfName.replaceFirst(E1_SERIAL_IF_REG, "$4");

			SerialId trunkSerialId = new SerialId();
			trunkSerialId.setCposId(cposId);
			// The three-part form has no E1 field, so e1Number is -1, which no parsed four-part
			// value can equal.
			trunkSerialId.setE1Number(SerialId.INVALID_SUB_NUMBER);
			trunkSerialId.setSetNumber(setNumber);
			if (!StringUtil.isEmpty(subNumStr)) {
				trunkSerialId.setSubNumber(Integer.parseInt(subNumStr));
			}
			return trunkSerialId;
		} else {
			return null;
		}
	}

	public String getCpos() {
		// No separator: '1/1/1' gives 'Cpos1/1/1'.
		return "Cpos" + cposId;
	}

	public String getE1() {
		return "E1" + " " + cposId;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// A null cposId hashes as 0, matching Objects.equals in equals.
		result = prime * result + ((cposId == null) ? 0 : cposId.hashCode());
		result = prime * result + e1Number;
		result = prime * result + setNumber;
		result = prime * result + subNumber;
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
		if (getClass() != obj.getClass()) {
			return false;
		}
		SerialId other = (SerialId) obj;
		if (!Objects.equals(this.cposId, other.cposId)) {
			return false;
		}
		if (this.e1Number != other.e1Number) {
			return false;
		}
		if (this.setNumber != other.setNumber) {
			return false;
		}
		return this.subNumber == other.subNumber;
	}

	@Override
	public String toString() {
		return "SerialId(cposId=" + this.getCposId() + ", e1Number=" + this.getE1Number() + ", setNumber="
				+ this.getSetNumber() + ", subNumber=" + this.getSubNumber() + ")";
	}
}
