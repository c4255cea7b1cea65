/*
 * Carries two strings, an IP and a subnet mask, stored and returned unchanged, with toString
 * printing both.
 */
package com.huawei.nglct.po.embeddednemgrmo;

/**
 * OSPF IP接口MO定义
 */
public class TEOspfipMOPO {
	private String sndip;
	private String sndsubmask;
	
	
	public String getSndip() {
		return sndip;
	}
	public void setSndip(String sndip) {
		this.sndip = sndip;
	}
	public String getSndsubmask() {
		return sndsubmask;
	}
	public void setSndsubmask(String sndsubmask) {
		this.sndsubmask = sndsubmask;
	}
	@Override
	public String toString() {
		// Both values are concatenated as they are, so unset fields appear as "null".
		String res="TEOspfipMOPO [sndip="+sndip+"]"
				+"[sndsubmask="+sndsubmask+"]";
		return res;
	}
	
}
