/*
 * Pairs two int values, cpType and cpMode, with plain accessors; both default to 0 and any int is
 * accepted, including negatives.
 */
package sdinfo.pnpdatarecord;

/**
 *
 * TEPNPDataMgr静态数据配置类<br>
 * TECircuitPackDescriptionObj::SetCpModeType<br>
 */
public class TECircuitPackDescription_SetCPModelType {
	/** 单板名称*/
	public int cpType;
	/** 单板类型模式*/
	public int cpMode;

	public int getCpType() {
		return cpType;
	}
	public int getCpMode() {
		return cpMode;
	}

	public void setCpType(int cpType) {
		this.cpType = cpType;
	}
	public void setCpMode(int cpMode) {
		this.cpMode = cpMode;
	}
}
