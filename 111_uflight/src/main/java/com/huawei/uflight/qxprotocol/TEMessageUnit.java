/*
 * Value pair of protocol type and message serial that identifies a message, with equality based on
 * both fields.
 */
package com.huawei.uflight.qxprotocol;

public class TEMessageUnit {
	public int protocolType;
	public long ulMessageSerial;

	public TEMessageUnit(long lSerial, int Type) {
		this.ulMessageSerial = lSerial;
		this.protocolType = Type;
	}

	public boolean equals(Object obj) {
		if (!(obj instanceof TEMessageUnit)) {
			return false;
		}

		return (this.ulMessageSerial == ((TEMessageUnit) obj).ulMessageSerial && this.protocolType == ((TEMessageUnit) obj).protocolType);
	}

	public int hashCode() {
		int result = 17;

		// The cast keeps only the low 32 bits of the serial; for serial 7 and type 5 the hash is
		// (17*37+7)*37+5 = 23537.
		result = 37 * result + (int) this.ulMessageSerial;
		result = 37 * result + protocolType;

		return result;
	}

    public TEMessageUnit() {
    }
}
