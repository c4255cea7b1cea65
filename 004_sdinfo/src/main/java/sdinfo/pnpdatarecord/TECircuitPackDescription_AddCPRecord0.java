/*
 * Wraps a single board record as one parameter; sdRecord stays null until it is assigned.
 */
package sdinfo.pnpdatarecord;

import sdinfo.TESDCircuitPackRecord;

/**
 * <p>Description: 单板记录表</p>
 *
 */
public class TECircuitPackDescription_AddCPRecord0 {
	
	/** 单板记录 */
	public TESDCircuitPackRecord sdRecord;

	public TESDCircuitPackRecord getSdRecord() {
		return sdRecord;
	}

	public void setSdRecord(TESDCircuitPackRecord sdRecord) {
		this.sdRecord = sdRecord;
	}
	
	

}
