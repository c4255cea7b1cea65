/*
 * Ties a port maximum-number record to a board type, a port ID and a board mode; together the
 * three ints say which port and which mode the record applies to.
 */
package sdinfo.pnpdatarecord;

import sdinfo.TEPortParaRecord;

/**
 * <p>Description: 单板各端口最大号信息</p>
 *
 */
public class TECircuitPackDescription_AddCPPortPara {
	/** 单板类型 */
	public int cpType;
	/** 端口ID */
	public int portID;
	/** 端口最大号信息记录 */
	public TEPortParaRecord portParaRecord;
	/** 单板模式 */
	public int cpMode;
	
	public int getCpType() {
		return cpType;
	}
	public int getPortID() {
		return portID;
	}
	public TEPortParaRecord getPortParaRecord() {
		return portParaRecord;
	}
	public int getCpMode() {
		return cpMode;
	}
	public void setCpType(int cpType) {
		this.cpType = cpType;
	}
	public void setPortID(int portID) {
		this.portID = portID;
	}
	/**
	 * Stores the record reference as given, and null is accepted.
	 */
	public void setPortParaRecord(TEPortParaRecord portParaRecord) {
		this.portParaRecord = portParaRecord;
	}
	public void setCpMode(int cpMode) {
		this.cpMode = cpMode;
	}
	
	
	}
