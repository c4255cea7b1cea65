/*
 * Holds one ping statistic report: destination, sent count, received count and loss rate. All are
 * kept as strings, except the destination, which is converted from its numeric form. toString lays
 * them out under a heading from TEIPPingTestBean.resourceUtil, with measured padding outside
 * Chinese and fixed spaces in Chinese.
 */
package com.huawei.nglct.nemgr.ptn.ipping;

import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.string.TEConvertUtil;

public class TEIPPingStatistic {
	private String destipAddress;
	private String txNum;
	private String rxNum;
	private String lossRate;
	private int neid;
	
	public void setNeid(int neid){
		this.neid =neid;
	}
	public int getNeid(){
		return this.neid;
	}
	
	public void setDestipAddress(String destipAddress) {
		// As in TEIPPingResponse, a blank or non-numeric string throws NumberFormatException here.
		this.destipAddress = TEConvertUtil.ipToString(Long.valueOf(destipAddress.trim()));
	}
	public String getDestipAddress(){
		return destipAddress;
	}
	public String getTxnum() {
		return txNum;
	}
	public void setTxnum(String txnum) {
		this.txNum = txnum;
	}
	public String getRxnum() {
		return rxNum;
	}
	public void setRxnum(String rxnum) {
		this.rxNum = rxnum;
	}
	public String getLossrate() {
		return lossRate;
	}
	public void setLossrate(String lossrate) {
		this.lossRate = lossrate;
	}
	
	public String toString(){
		StringBuilder res = new StringBuilder("");
		if(!TESysManagerBean.getInstance().getlanguage().equals("zh")){
			int space2Print = 0;
			// Column width comes from the txnum label, not the longest label. With an 8-character
			// txnum label maxLength is 12, so a 14-character destipaddress label gets
			// genSpace(-2), meaning no gap before the address.
			int maxLength = TEIPPingTestBean.resourceUtil.getString("txnum").length()+4;
			res
			.append(
					"----" + TEIPPingTestBean.resourceUtil.getString("pingteststatistic")
							+ "----")
			.append("\n");
			space2Print =maxLength-TEIPPingTestBean.resourceUtil.getString("destipaddress").length();
			res
			.append(TEIPPingTestBean.resourceUtil.getString("destipaddress"))
			.append(TEIPPingResponse.genSpace(space2Print)).append(destipAddress).append("\n");
			space2Print =maxLength-TEIPPingTestBean.resourceUtil.getString("txnum").length();
			res
			.append(TEIPPingTestBean.resourceUtil.getString("txnum")).append(
					TEIPPingResponse.genSpace(space2Print))
			.append(txNum).append("\n");
			space2Print =maxLength-TEIPPingTestBean.resourceUtil.getString("rxnum").length();
			res
			.append(TEIPPingTestBean.resourceUtil.getString("rxnum")).append(
					TEIPPingResponse.genSpace(space2Print))
			.append(rxNum).append("\n");
			space2Print =maxLength-TEIPPingTestBean.resourceUtil.getString("lossrate").length();
			res
			.append(TEIPPingTestBean.resourceUtil.getString("lossrate")).append(
					TEIPPingResponse.genSpace(space2Print))
			.append(lossRate).append("\n");
			// This branch ends after a single newline, while the Chinese branch adds a blank line
			// after the loss rate.
			return res.toString();
		}else{
		
			res
			.append(
					"----" + TEIPPingTestBean.resourceUtil.getString("pingteststatistic")
							+ "----")
			.append("\n");
			res
			.append(TEIPPingTestBean.resourceUtil.getString("destipaddress")).append(
					"            ")
			.append(destipAddress).append("\n");
		// Fixed padding: 12 spaces after the address label, 14 after each count label and 13 after
		// the loss rate label.
		res
			.append(TEIPPingTestBean.resourceUtil.getString("txnum")).append(
					"              ")
			.append(txNum).append("\n");

		res
			.append(TEIPPingTestBean.resourceUtil.getString("rxnum")).append(
					"              ")
			.append(rxNum).append("\n");
		res
			.append(TEIPPingTestBean.resourceUtil.getString("lossrate")).append(
					"             ")
			.append(lossRate).append("\n").append("\n");

		return res.toString();
		}
	}
}
