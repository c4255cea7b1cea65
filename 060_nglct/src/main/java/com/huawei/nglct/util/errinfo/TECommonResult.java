/*
 * Pairs a returned object with an error record. The error record starts as a new TEErrInfoReturn,
 * so it is non-null unless a caller sets null.
 */
package com.huawei.nglct.util.errinfo;

public class TECommonResult<RETURNObject> {
	private RETURNObject returnObject;
	private TEErrInfoReturn errInfoRet   = new TEErrInfoReturn();
	
	public RETURNObject getReturnObject() {
		return returnObject;
	}
	public void setResultObject(RETURNObject object) {
		this.returnObject = object;
	}
	public TEErrInfoReturn getErrInfoRet() {
		return errInfoRet;
	}
	public void setErrInfoRet(TEErrInfoReturn errInfoRet) {
		this.errInfoRet = errInfoRet;
	}
}
