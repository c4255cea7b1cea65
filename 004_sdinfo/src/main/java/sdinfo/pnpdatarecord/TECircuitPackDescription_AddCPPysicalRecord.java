package sdinfo.pnpdatarecord;

import sdinfo.TESDCircuitPackPhysicalRecord;

/**
 * <p>Description: 新建单板硬件码记录参数</p>
 *
 */
public class TECircuitPackDescription_AddCPPysicalRecord {
	
	/**硬件码记录*/
	public TESDCircuitPackPhysicalRecord cpPhyRecord;

	/** 返回硬件码记录字段值 */
	public TESDCircuitPackPhysicalRecord getCpPhyRecord() {
		// The cpPhyRecord field is returned by this method, so a value written to the field
		// can be read back through it.
		return cpPhyRecord;
	}
	
	
	}
