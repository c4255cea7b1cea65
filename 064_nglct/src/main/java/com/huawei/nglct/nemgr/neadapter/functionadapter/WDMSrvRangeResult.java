/*
 * Accumulates the outcome of a service range query: error entries go into one TEErrInfoReturn and
 * port range objects into one list, both created with the object.
 */
package com.huawei.nglct.nemgr.neadapter.functionadapter;

import com.huawei.core.util.errinfo.ErrInfo;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

import java.util.ArrayList;
import java.util.List;

public class WDMSrvRangeResult {
	private TEErrInfoReturn errInfoReturn = new TEErrInfoReturn();

	private List<WDMPortSrvRangeObj> portSrvRangeObjList = new ArrayList<>();

	public void addErrInfo(ErrInfo errInfo) {
		errInfoReturn.addErrInfo(errInfo);
	}

	public void addErrInfoReturn(List<ErrInfo> errInfoList) {
		errInfoReturn.addErrInfo(errInfoList);
	}

	public void addPortSrvRangeObj(List<WDMPortSrvRangeObj> serviceListObjList) {
		// Appends every element of the argument, and a null list makes addAll throw
		// NullPointerException. The getter returns this same list, so callers can see and change
		// it.
		this.portSrvRangeObjList.addAll(serviceListObjList);
	}

	@Override
	public String toString() {
		return "WDMSrvRangeResult [" + "errInfoReturn=" + errInfoReturn + ", serviceListObjList="
				+ portSrvRangeObjList + "]";
	}

	public TEErrInfoReturn getErrInfoReturn() {
		return errInfoReturn;
	}

	public List<WDMPortSrvRangeObj> getPortSrvRangeObjList() {
		return portSrvRangeObjList;
	}
}
