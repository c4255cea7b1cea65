/*
 * Pairs a devType int with a TEPNPNESupportFunObjPython object, both set and read through plain
 * accessors. The object is held by reference and is null until setObjNE runs, and no validation
 * takes place.
 */
package sdinfo.pnpdatarecord;

import sdinfo.TEPNPNESupportFunObjPython;

/**
 *
 * TEPNPDataMgr静态数据配置类<br>
 * TEFunctionTreeMgrObj::addNESupportFun<br>
 */
public class TEFunctionTreeMgr_addNESupportFun {
	/**设备类型*/
	public int devType;
	/**网元记录*/
	public TEPNPNESupportFunObjPython objNE;

	/** 获取设备类型*/
	public int getDevType() {
		return devType;
	}
	/** 获取网元记录*/
	public TEPNPNESupportFunObjPython getObjNE() {
		return objNE;
	}

	/** 设置设备类型*/
	public void setDevType(int devType) {
		this.devType = devType;
	}
	/** 设置网元记录*/
	public void setObjNE(TEPNPNESupportFunObjPython objNE) {
		this.objNE = objNE;
	}
}
