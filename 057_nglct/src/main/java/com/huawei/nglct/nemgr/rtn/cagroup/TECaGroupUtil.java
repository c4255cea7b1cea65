/*
 * Converts a comma-separated list of decimal IDs into one concatenated hex string. For IDs from 0
 * to 65535, each is padded to four hex digits when flag ends in slot, and to at least two digits
 * otherwise.
 */
package com.huawei.nglct.nemgr.rtn.cagroup;

public class TECaGroupUtil {
    public static String convertString(String arr,String flag){
    	StringBuffer sb = new StringBuffer();
    	String[] stringArr = arr.split(",");
		for (int i = 0; i < stringArr.length; i++) {
			int id = Integer.parseInt(stringArr[i]);
			String addstr = "";
			//id值范围为4096-65535
			if(id > 4095 && id <= 65535){
				addstr = "";
			}
			//id值范围为256-4095
			else if(id > 255 && id <= 4095){
				addstr = "";
				//槽位前补0
				if(flag.endsWith("slot")){
					addstr = "0";
				}
			}
			//id值范围为16-255
			else if(id > 15 && id <= 255){
				addstr = "";
				//槽位前补00
				if(flag.endsWith("slot")){
					addstr = "00";
				}
			}else {
				addstr = "0";
				//槽位前补000
				if(flag.endsWith("slot")){
					addstr = "000";
				}
			}
		// For example, arr 5,300 with flag slot gives 0005012c, and with flag port it gives 0512c,
		// with no separator between the pieces.
		sb.append(addstr).append(Integer.toHexString(id));
		}
    	return sb.toString();
    }
}
