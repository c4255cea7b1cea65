/*
 * Holds one item of vctrunk_serverNO_map: the VC trunk numbers and the server numbers they map to,
 * both built by TENEListUtils.getPortArr from attribute strings.
 */
package com.huawei.nglct.nelist.model.ip;

import java.util.ArrayList;

//vc组与vc绑定的对应关系
public class TEEthServerNOmap{
	ArrayList vctrunkNO = new ArrayList();
	ArrayList serverNO = new ArrayList();
	
	public ArrayList getServerNO() {
		return serverNO;
	}
	public void setServerNO(ArrayList serverNO) {
		this.serverNO = serverNO;
	}
	public ArrayList getVctrunkNO() {
		return vctrunkNO;
	}
	public void setVctrunkNO(ArrayList vctrunkNO) {
		this.vctrunkNO = vctrunkNO;
	}
	
}
