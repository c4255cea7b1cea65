/*
 * Holds a single cpType int, defaulting to 0, with a plain getter and setter.
 */
package sdinfo.pnpdatarecord;

/**
 *
 * TEPNPDataMgr静态数据配置类<br>
 * TECircuitPackDescriptionObj::doFinish<br>
 */
public class TECircuitPackDescription_doFinish {
	
	public int cpType;

	public int getCpType() {
		return cpType;
	}

	public void setCpType(int cpType) {
		this.cpType = cpType;
	}
}
