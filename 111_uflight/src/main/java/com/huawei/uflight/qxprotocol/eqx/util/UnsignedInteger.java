/*
 * Wraps a long counter that steps by one and compares against another counter by the sign of their
 * difference, on which isBefore, isAfter and equalsValue all rely.
 */
package com.huawei.uflight.qxprotocol.eqx.util;

public class UnsignedInteger {

	private long value=0;   

	public void generateInc(){		
		// Long addition wraps silently, so Long.MAX_VALUE steps to Long.MIN_VALUE.
		value=(value+1)&0xffffffffffffffffL;
		
	}
	
	public long getNextValue(){		
		// Peeks at the increment without changing value.
		return (value+1)&0xffffffffffffffffL;	
	}
	

	// Difference truncated to int, so the sign gives the ordering across wrap-around
	public int compareValue(UnsignedInteger other) {
		return (int)((value - other.value)&0xffffffffffffffffL);
	}

	public boolean isBefore(UnsignedInteger other) {
		return compareValue(other) < 0;
	}

	public boolean isAfter(UnsignedInteger other) {
		return compareValue(other) > 0;
	}

	public boolean equalsValue(UnsignedInteger other) {
		return compareValue(other) == 0;
	}
	
	public long getValue() {
		return value;
	}
	
	public UnsignedInteger(long value) {
		this.value = value;
	}
	
}
