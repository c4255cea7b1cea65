/*
 * Pairs a value object with an array of names, copying the array on both get and set.
 */
package com.huawei.vmf.qat.persistence.vmtdb;

import com.huawei.vmf.adapter.fservice.model.VmfMO;

/**
 * The array copies keep callers from changing the held array after they set or get it.
 */
public class VmfMoData {
	
	private VmfMO mo;
	private String[] filteNames;
	public String[] getFilteNames() {
		return filteNames.clone();
	}
	public void setFilteNames(String[] filteNames) {
		this.filteNames = filteNames.clone();
	}
	public VmfMO getMo() {
		return mo;
	}
	public void setMo(VmfMO mo) {
		this.mo = mo;
	}

}
