/*
 * Pairs an extended board type with one port mode description; since each object holds a single
 * description, describing several modes for one board takes one object per mode.
 */
package sdinfo.pnpdatarecord;

import sdinfo.TECIRCUITPACKTYPE_EX;
import sdinfo.TESDPortModeDesc;

/**
 * <p>Description: 单板模式模式信息表参数</p>
 *
 */
public class TECircuitPackDescription_AddPortMode{
	
	/** 单板类型 */
	public TECIRCUITPACKTYPE_EX cpEX;
	/** 端口模式描述 */
	public TESDPortModeDesc portModeDesc;
	public TECIRCUITPACKTYPE_EX getCpEX() {
		return cpEX;
	}
	public TESDPortModeDesc getPortModeDesc() {
		return portModeDesc;
	}
	public void setCpEX(TECIRCUITPACKTYPE_EX cpEX) {
		this.cpEX = cpEX;
	}
	public void setPortModeDesc(TESDPortModeDesc portModeDesc) {
		this.portModeDesc = portModeDesc;
	}
	
	
	}
