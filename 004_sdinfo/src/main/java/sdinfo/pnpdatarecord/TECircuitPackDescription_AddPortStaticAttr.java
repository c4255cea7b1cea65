/*
 * Carries a TECIRCUITPACKTYPE_EX value, an int portID, a TESDSimplePortCfg object and an int
 * portMode. Each setter stores the given value as is, with no range or null check. The two
 * references keep whatever object the caller passed and stay null until set.
 */
package sdinfo.pnpdatarecord;

import sdinfo.TECIRCUITPACKTYPE_EX;
import sdinfo.TESDSimplePortCfg;

/**
 *
 * TEPNPDataMgr静态数据配置类<br>
 * TECircuitPackDescriptionObj::AddPortStaticAttr<br>
 */
public class TECircuitPackDescription_AddPortStaticAttr {
	/** 单板名称 */
	public TECIRCUITPACKTYPE_EX cpEX;
	/** 端口号*/
	public int portID;
	/** 端口的类型*/
	public TESDSimplePortCfg portCfg;
	/** 端口模式*/
	public int portMode;

	public TECIRCUITPACKTYPE_EX getCpEX() {
		return cpEX;
	}
	public int getPortID() {
		return portID;
	}
	public TESDSimplePortCfg getPortCfg() {
		return portCfg;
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
	public void setPortCfg(TESDSimplePortCfg portCfg) {
		this.portCfg = portCfg;
	}
	public void setPortMode(int portMode) {
		this.portMode = portMode;
	}
}
