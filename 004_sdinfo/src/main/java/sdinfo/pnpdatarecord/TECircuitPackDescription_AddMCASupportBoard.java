/*
 * Names one board type that has MCA capability; the type defaults to 0 until set.
 */
package sdinfo.pnpdatarecord;

/**
 * <p>Description: 拼接单板类型具有MCA功能</p>
 *
 */
public class TECircuitPackDescription_AddMCASupportBoard {

	/** 单板类型 */
	public int cpType;

	public int getCpType() {
		return cpType;
	}
	
	public void setCpType(int cpType) {
		this.cpType = cpType;
	}
}
