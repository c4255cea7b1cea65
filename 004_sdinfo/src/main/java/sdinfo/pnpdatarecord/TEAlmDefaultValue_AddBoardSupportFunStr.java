/*
 * Wraps a single board function support record so it can be passed as one parameter object.
 */
package sdinfo.pnpdatarecord;

import sdinfo.TEAlmCPStr;

/**
 * <p>Description: 单板功能模块支持情况设置</p>
 *
 */
public class TEAlmDefaultValue_AddBoardSupportFunStr {

	/**单板功能模块支持情况记录*/
	public TEAlmCPStr almFunc;
	
	public TEAlmCPStr getAlmFunc() {
		return almFunc;
	}
	public void setAlmFunc(TEAlmCPStr almFunc) {
		this.almFunc = almFunc;
	}
	
	
	}
