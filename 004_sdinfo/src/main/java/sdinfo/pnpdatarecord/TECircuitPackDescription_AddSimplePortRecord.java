/*
 * Groups a TECIRCUITPACKTYPE_EX value, two ints (portID and portMode) and a
 * TESDSimplePortParaRecord object, all public and reached through plain accessors that neither
 * check nor copy anything.
 */
package sdinfo.pnpdatarecord;

import sdinfo.TECIRCUITPACKTYPE_EX;
import sdinfo.TESDSimplePortParaRecord;

/**
 *
 * TEPNPDataMgr静态数据配置类<br>
 * TECircuitPackDescriptionObj::AddSimplePortRecord<br>
 */
public class TECircuitPackDescription_AddSimplePortRecord {
	/** 单板名称*/
	public TECIRCUITPACKTYPE_EX cpEX;
	/**端口ID号*/
	public int portID;
	/**端口模式*/
	public int portMode;
	
	/**
	 * Holds the object passed to setSimplePortParaRecord, by reference, so later edits to it show
	 * through the getter; it is null until set.
	 */
	public TESDSimplePortParaRecord simplePortParaRecord;

	public TECIRCUITPACKTYPE_EX getCpEX() {
		return cpEX;
	}
	public int getPortID() {
		return portID;
	}
	/** 获取端口模式*/
	public int getPortMode() {
		return portMode;
	}
	public TESDSimplePortParaRecord getSimplePortParaRecord() {
		return simplePortParaRecord;
	}

	public void setCpEX(TECIRCUITPACKTYPE_EX cpEX) {
		this.cpEX = cpEX;
	}
	public void setPortID(int portID) {
		this.portID = portID;
	}
	public void setPortMode(int portMode) {
		this.portMode = portMode;
	}
	public void setSimplePortParaRecord(
			TESDSimplePortParaRecord simplePortParaRecord) {
		this.simplePortParaRecord = simplePortParaRecord;
	}
}
