/*
 * Wraps a single int, cpType, behind a setter and getter; it starts at 0 and takes any value
 * without checks.
 */
package sdinfo.pnpdatarecord;

/**
 *
 * TEPNPDataMgr静态数据配置类<br>
 * TECircuitPackDescriptionObj::AddVrpUSpSharedPnpBoard<br>
 */
public class TECircuitPackDescription_AddVrpUSpSharedPnpBoard {
	/**VRP/uSP单板*/
	public int cpType;
	/** 设置VRP/uSP单板*/
	public void setCpType(int cptype){
		this.cpType = cptype;
	}
	/**获取VRP/uSP单板*/
	public int getCpType(){
		return (cpType);
	}
}
