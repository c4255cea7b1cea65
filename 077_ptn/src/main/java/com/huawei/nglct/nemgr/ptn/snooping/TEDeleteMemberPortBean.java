/*
 * Builds the operation-log text for deleting a static multicast member on a port. Labels for the
 * index, VLAN and MAC address are looked up in a language-specific snooping resource file, and
 * each label is followed by the row's value, with the MAC reformatted into dash-separated pairs.
 */
package com.huawei.nglct.nemgr.ptn.snooping;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
 * 删除端口下的组播静态成员
 *
 */
public class TEDeleteMemberPortBean extends TENEExplorerBean {

	private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();

	/**
	 * Resolves to ptn/res/snooping/snooping_<language>.ini, with the language read once when the
	 * class loads.
	 */
	private static final String RES = "ptn" + File.separator + "res"
			+ File.separator + "snooping" + File.separator + "snooping_"
			+ LANGUAGE + ".ini";

	private TEResourceUtil resourceUtil =null;
   
 
	/**
	 * Builds the operation detail string from index, VLAN and MAC address.
	 *
	 */
	public String getDetailStr(RowParams rowparams) {
		resourceUtil=TEGetFilePath.getResource(this.neid, RES);
		StringBuffer operDesc = new StringBuffer();
		// The row must carry indexID, vlanID and macAdd; a missing one fails on getValue.
		String indexID = rowparams.getParam("indexID").getValue();		
		operDesc.append(resourceUtil.getString("indexID")).append(":") .append(indexID).append(" ");
		
		String vlanID = rowparams.getParam("vlanID").getValue();		
		operDesc.append(resourceUtil.getString("vlanID")).append(":") .append(vlanID).append(" ");
		
		String temp = rowparams.getParam("macAdd").getValue();		
		StringBuffer macAddress = new StringBuffer();
		// Splits the first 12 characters into pairs, so 001122AABBCC becomes 00-11-22-AA-BB-CC; a
		// shorter value throws StringIndexOutOfBoundsException.
		macAddress.append(temp.substring(0,2)).append("-").append(temp.substring(2,4)).append("-")
		          .append(temp.substring(4,6)).append("-").append(temp.substring(6,8)).append("-")
		          .append(temp.substring(8,10)).append("-").append(temp.substring(10,12));
		operDesc.append(resourceUtil.getString("macAddress")).append(":").append(macAddress);
		
		return operDesc.toString();
	
	}
	
}
