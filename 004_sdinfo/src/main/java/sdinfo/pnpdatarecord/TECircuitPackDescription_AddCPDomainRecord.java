/*
 * Wraps one board domain record in a parameter object; the field can be set directly or through
 * the setter.
 */
package sdinfo.pnpdatarecord;

import sdinfo.TESDCircuitPackDomainRecord;

/**
 * <p>Description: 单板域记录参数</p>
 *
 */
public class TECircuitPackDescription_AddCPDomainRecord {
	
	/**单板域记录*/
	public TESDCircuitPackDomainRecord cpPhyRecord;

	public TESDCircuitPackDomainRecord getCpPhyRecord() {
		return cpPhyRecord;
	}

	public void setCpPhyRecord(TESDCircuitPackDomainRecord cpPhyRecord) {
		this.cpPhyRecord = cpPhyRecord;
	}

	
	
	}
