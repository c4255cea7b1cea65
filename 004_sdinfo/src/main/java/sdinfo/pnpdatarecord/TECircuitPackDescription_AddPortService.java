/*
 * Holds the four arguments of one port-service record as public fields with matching getters and
 * setters, and nothing is computed, checked or copied. The int fields start at 0 and the two
 * references at null until set. Because the fields are public, callers may read or write them
 * directly and skip the accessors.
 */
package sdinfo.pnpdatarecord;

import sdinfo.TECIRCUITPACKTYPE_EX;
import sdinfo.TESDSimplePortService;

/**
 *
 * TEPNPDataMgr动态数据配置类<br>
 * TECircuitPackDescriptionObj::Update_AddPortService<br>
 */
public class TECircuitPackDescription_AddPortService {
	/** 单板名称 */
	public TECIRCUITPACKTYPE_EX cpEX;
	/** 端口号 */
	public int portID;
	/** 端口业务类别 */
	public TESDSimplePortService portService;
	/** 端口模式*/
	public int portMode;

	/** 获取单板名称*/
	public TECIRCUITPACKTYPE_EX getCpEX() {
		return cpEX;
	}
	/** 获取端口号码*/
	public int getPortID() {
		return portID;
	}
	/** 获取端口业务类别*/
	public TESDSimplePortService getPortService() {
		return portService;
	}
	/** 获取端口模式*/
	public int getPortMode() {
		return portMode;
	}

	/** 设置单板名称*/
	public void setCpEX(TECIRCUITPACKTYPE_EX cpEX) {
		this.cpEX = cpEX;
	}
	/** 设置端口号码*/
	public void setPortID(int portID) {
		this.portID = portID;
	}
	/** 设置端口业务类别*/
	public void setPortService(TESDSimplePortService portService) {
		this.portService = portService;
	}
	/** 设置端口模式*/
	public void setPortMode(int portMode) {
		this.portMode = portMode;
	}
}
