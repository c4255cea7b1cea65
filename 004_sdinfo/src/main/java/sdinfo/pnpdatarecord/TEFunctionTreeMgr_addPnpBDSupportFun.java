/*
 * Pairs a cpType int with a TEPNPBDSupportFunObjPython object through plain accessors. The object
 * is kept by reference, not copied, and stays null until setObjBD is called.
 */
package sdinfo.pnpdatarecord;

import sdinfo.TEPNPBDSupportFunObjPython;

/**
 *
 * TEPNPDataMgr静态数据配置类<br>
 * TEFunctionTreeMgrObj::addPnpBDSupportFun<br>
 */
public class TEFunctionTreeMgr_addPnpBDSupportFun {
	/** 第1个参数 */
	public int cpType;
	/** 第2个参数 */
	public TEPNPBDSupportFunObjPython objBD;

	public int getCpType() {
		return cpType;
	}

	public TEPNPBDSupportFunObjPython getObjBD() {
		return objBD;
	}

	public void setCpType(int cpType) {
		this.cpType = cpType;
	}

	public void setObjBD(TEPNPBDSupportFunObjPython objBD) {
		this.objBD = objBD;
	}
}
