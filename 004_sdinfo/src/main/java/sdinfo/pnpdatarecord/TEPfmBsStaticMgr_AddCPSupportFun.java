/*
 * Wraps a single TEPfmBsCPSupport object behind a getter and setter; the reference is kept as
 * given and stays null until set.
 */
package sdinfo.pnpdatarecord;

import sdinfo.TEPfmBsCPSupport;

/**
 *
 * TEPNPDataMgr静态数据配置类<br>
 * TEPfmBsStaticMgrObj::AddCPSupportFun<br>
 */
public class TEPfmBsStaticMgr_AddCPSupportFun {
	/**cpSupportFunc*/
	public TEPfmBsCPSupport cpSupportFunc;

	/** 获取cpSupportFunc*/
	public TEPfmBsCPSupport getCpSupportFunc() {
		return cpSupportFunc;
	}
	/** 设置cpSupportFunc*/
	public void setCpSupportFunc(TEPfmBsCPSupport cpSupportFunc) {
		this.cpSupportFunc = cpSupportFunc;
	}
}
