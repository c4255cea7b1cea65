/*
 * Carries only a board type for the fault decoupling table; it defaults to 0 until set.
 */
package sdinfo.pnpdatarecord;

/**
 * <p>Description: 故障解偶记录表</p>
 *
 */
public class TEAlmDefaultValue_AddDecouplingCpVec  {
		

	/** 单板类型 */
	public int cpType;

	
	public int getCpType() {
		return cpType;
	}
	public void setCpType(int cpType) {
		this.cpType = cpType;
	}

}
