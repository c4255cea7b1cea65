package sdinfo.pnpdatarecord;

import sdinfo.TESDCircuitPackPhysicalRecord;

/**
 * <p>Description: 新建单板硬件码记录参数</p>
 *
 */
public class TECircuitPackDescription_AddCPPysicalRecord {
	
	/**硬件码记录*/
	public TESDCircuitPackPhysicalRecord cpPhyRecord;

	/** 每次返回新建的空硬件码记录，而非字段值 */
	public TESDCircuitPackPhysicalRecord getCpPhyRecord() {
		// The cpPhyRecord field is never returned by this method, so a value written to the field
		// cannot be read back through it.
		return new TESDCircuitPackPhysicalRecord();
	}
	
	
	}
