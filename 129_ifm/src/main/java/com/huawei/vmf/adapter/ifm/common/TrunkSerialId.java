/*
 * Parses Trunk-Serial interface names into three ints: trunk id, E1 number and set number. Null or
 * non-matching input gives null. getCposTrunk rebuilds the trunk name from the id, and equals and
 * hashCode use all three fields.
 */
package com.huawei.vmf.adapter.ifm.common;

import lombok.Data;

@Data
public class TrunkSerialId {
	/**
	 * 'Trunk-Serial 2/4:1' yields cposTrunkId 2, e1Number 4, setNumber 1; each group has 1 to 5
	 * digits, at most 99999, so parseInt cannot overflow.
	 */
	public static final String TRUNK_SERIAL_IF_REG = "Trunk-Serial\\s*(\\d{1,5})/(\\d{1,5}):(\\d{1,5})";
	public static final String TRUNK_SERIAL = "Trunk-Serial";
	private int cposTrunkId;
	private int e1Number;
	private int setNumber;

	public static TrunkSerialId parse(String trunkSerialIfName) {
		if (null != trunkSerialIfName && trunkSerialIfName.matches(TRUNK_SERIAL_IF_REG)) {
			// Trunk-Serial 2/4:1
			int cposTrunkId = Integer.parseInt(trunkSerialIfName.replaceFirst(TRUNK_SERIAL_IF_REG, "$1"));
			int e1Number = Integer.parseInt(trunkSerialIfName.replaceFirst(TRUNK_SERIAL_IF_REG, "$2"));
			int setNumber = Integer.parseInt(trunkSerialIfName.replaceFirst(TRUNK_SERIAL_IF_REG, "$3"));
			TrunkSerialId trunkSerialId = new TrunkSerialId();
			trunkSerialId.setCposTrunkId(cposTrunkId);
			trunkSerialId.setE1Number(e1Number);
			trunkSerialId.setSetNumber(setNumber);
			return trunkSerialId;
		} else {
			return null;
		}
	}

	public String getCposTrunk() {
		// No separator: id 2 gives 'Cpos-Trunk2'.
		return "Cpos-Trunk" + cposTrunkId;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Hashes the same three fields equals compares, so equal ids share a hash code.
		result = prime * result + cposTrunkId;
		result = prime * result + e1Number;
		result = prime * result + setNumber;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		TrunkSerialId other = (TrunkSerialId) obj;
		if (cposTrunkId != other.cposTrunkId)
			return false;
		if (e1Number != other.e1Number)
			return false;
		if (setNumber != other.setNumber)
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "TrunkSerialId(cposTrunkId=" + this.getCposTrunkId() + ", e1Number=" + this.getE1Number()
				+ ", setNumber=" + this.getSetNumber() + ")";
	}
}
