/*
 * Holds one ping reply from a network element and renders it as a text block for the ping result
 * view. The destination arrives as a numeric string and is converted to its text address form when
 * set; the other fields are kept as received. toString reads its labels from
 * TEIPPingTestBean.resourceUtil, so that static must be loaded first, as
 * TEIPPingTestBean.performBussinessProcess does.
 */
package com.huawei.nglct.nemgr.ptn.ipping;

import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.string.TEConvertUtil;

public class TEIPPingResponse {
	private String destipAddress;
	private String packageLen;
	private String packageSeq;
	private String delayTime;
	private int neid;
	
	public void setNeid(int neid){
		this.neid =neid;
	}
	public int getNeid(){
		return this.neid;
	}
	
	public void setDestipAddress(String destipAddress) {
		// After trim, Long.valueOf makes a blank or non-numeric value throw NumberFormatException.
		this.destipAddress = TEConvertUtil.ipToString(Long.valueOf(destipAddress.trim()));
	}
	
	public String getDestipAddress(){
		return destipAddress;
	}
	
	public void setPackageLen(String packageLen) {
		this.packageLen = packageLen;
	}

	public void setPackageSeq(String packageSeq) {
		this.packageSeq = packageSeq;
	}

	public void setDelayTime(String delayTime) {
		this.delayTime = delayTime;
	}
	
	public String toString(){
		StringBuilder res = new StringBuilder("");
		if(!TESysManagerBean.getInstance().getlanguage().equals("zh")){
			int space2Print = 0;
			// Outside Chinese, each value starts four columns past the end of the destipaddress
			// label. With a 14-character label and a 10-character packagelen label, maxLength is
			// 18 and packagelen gets 8 spaces.
			int maxLength = TEIPPingTestBean.resourceUtil.getString("destipaddress").length()+4;
			res
			.append(
					"----" + TEIPPingTestBean.resourceUtil.getString("pingtestrsp")
							+ "----")
			.append("\n");
			space2Print =maxLength-TEIPPingTestBean.resourceUtil.getString("destipaddress").length();
			res
			.append(TEIPPingTestBean.resourceUtil.getString("destipaddress"))
			.append(genSpace(space2Print)).append(destipAddress).append("\n");
			space2Print =maxLength-TEIPPingTestBean.resourceUtil.getString("packagelen").length();
			res
			.append(TEIPPingTestBean.resourceUtil.getString("packagelen")).append(
					genSpace(space2Print))
			.append(packageLen).append("\n");
			space2Print =maxLength-TEIPPingTestBean.resourceUtil.getString("packageSeq").length();
			res
			.append(TEIPPingTestBean.resourceUtil.getString("packageSeq")).append(
					genSpace(space2Print))
			.append(packageSeq).append("\n");
			space2Print =maxLength-TEIPPingTestBean.resourceUtil.getString("delayTime").length();
			res
			.append(TEIPPingTestBean.resourceUtil.getString("delayTime")).append(
					genSpace(space2Print))
			.append(delayTime).append("\n").append("\n");
		}else{
			// The Chinese layout uses fixed runs of spaces instead of measured padding.
			res
			.append(
					"----" + TEIPPingTestBean.resourceUtil.getString("pingtestrsp")
							+ "----")
			.append("\n");
			
			
			res
			.append(TEIPPingTestBean.resourceUtil.getString("destipaddress")).append(
					"            ")
			.append(destipAddress).append("\n");
		res
			.append(TEIPPingTestBean.resourceUtil.getString("packagelen")).append(
					"            ")
			.append(packageLen).append("\n");
		res
			.append(TEIPPingTestBean.resourceUtil.getString("packageSeq")).append(
					"            ")
			.append(packageSeq).append("\n");
		res
			.append(TEIPPingTestBean.resourceUtil.getString("delayTime")).append(
					"              ")
			.append(delayTime).append("\n").append("\n");
		}
		return res.toString();
	}
	
	/**
	 * A zero or negative length gives an empty string, so a label longer than the column width
	 * runs straight into its value.
	 */
	public static String genSpace(int length){
    	StringBuffer sb = new StringBuffer();
    	for(int i=0; i<length; i++){
    		sb.append(" ");
    	}
    	return sb.toString();
    }
}
