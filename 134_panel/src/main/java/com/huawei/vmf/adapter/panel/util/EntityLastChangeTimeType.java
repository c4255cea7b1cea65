package com.huawei.vmf.adapter.panel.util;

/**
 * Finest entity level changed since the last refresh; NONE means no trap was received.
 */
public enum EntityLastChangeTimeType {
	// Panel does not receive the Trap, the definition is NONE
	NONE,
	// The lowest Change of the Chassis
	CHASSIS,
	// The lowest Change of the Board
	BOARD,
	// The lowest Change of the Subcard
	SUBCARD,
	// The lowest Change of the Port
	PORT;
}
