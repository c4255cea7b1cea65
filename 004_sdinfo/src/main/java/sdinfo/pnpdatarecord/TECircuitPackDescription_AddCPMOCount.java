/*
 * Records how many child objects of a named kind belong to a board type.
 */
package sdinfo.pnpdatarecord;

/**
 * <p>Description: 单板下关联的子对象数目</p>
 *
 */
public class TECircuitPackDescription_AddCPMOCount {
	
	/**单板类型*/
	public int cpType;
	/**对象名称*/
	public String MOName;
	/**数目*/
	public int MOCount;
	public int getCpType() {
		return cpType;
	}
	public String getMOName() {
		return MOName;
	}
	public int getMOCount() {
		return MOCount;
	}
	public void setCpType(int cpType) {
		this.cpType = cpType;
	}
	/**
	 * The parameter differs in case from MOName, so a plain assignment reaches the field.
	 */
	public void setMOName(String mOName) {
		MOName = mOName;
	}
	public void setMOCount(int mOCount) {
		MOCount = mOCount;
	}

	

	}
