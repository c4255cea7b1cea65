/*
 * Gives the ODUk mapping range for one port of an extended board type under a given port mode, so
 * board type, port ID and mode together select which range applies.
 */
package sdinfo.pnpdatarecord;

import sdinfo.TECIRCUITPACKTYPE_EX;
import sdinfo.TESDODUkMappingRange;

/**
 * <p>Description: ODUk端口与ODUkMAPPING类型关系表参数</p>
 *
 */
public class TECircuitPackDescription_AddODUkMappingRange{
	
	/** 单板类型 */
	public TECIRCUITPACKTYPE_EX cpEX;
	/** 端口ID */
	public int portID;
	/** ODUk映射范围 */
	public TESDODUkMappingRange ODUkMappingRange;
	/** 端口模式 */
	public int portMode;
	
	public TECIRCUITPACKTYPE_EX getCpEX() {
		return cpEX;
	}
	public int getPortID() {
		return portID;
	}
	public TESDODUkMappingRange getODUkMappingRange() {
		return ODUkMappingRange;
	}
	public int getPortMode() {
		return portMode;
	}
	public void setCpEX(TECIRCUITPACKTYPE_EX cpEX) {
		this.cpEX = cpEX;
	}
	public void setPortID(int portID) {
		this.portID = portID;
	}
	/**
	 * The parameter name differs from the field only in the case of its first letter, so the field
	 * ODUkMappingRange is assigned without this.
	 */
	public void setODUkMappingRange(
			TESDODUkMappingRange oDUkMappingRange) {
		ODUkMappingRange = oDUkMappingRange;
	}
	public void setPortMode(int portMode) {
		this.portMode = portMode;
	}
	
	
	
	}
