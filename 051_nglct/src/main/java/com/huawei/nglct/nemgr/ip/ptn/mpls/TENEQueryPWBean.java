/*
 * Provides the follow-up commands for the PW query flow, and a tunnel-type lookup that returns the
 * map entry for the given index.
 */
package com.huawei.nglct.nemgr.ip.ptn.mpls;

import java.util.ArrayList;
import java.util.Map;

public class TENEQueryPWBean extends TENEQueryPWSuperBean {
	/**
	 * 获取tunnel id列表非扩展命令操作
	 * 
	 * @return 操作命令列表
	 */
	protected ArrayList getSecOperNameList(int neid) {
		ArrayList secOperList = new ArrayList();
		// Kept first because the base class reads index 0 as the PW state query and treats the
		// rest as tunnel query templates.
		secOperList.add(QUERY_PW_INFO_CMD);
		secOperList.add(QUERY_MPLS_TUNNEL_ID_CMD);
		secOperList.add(QUERY_IP_TUNNEL_ID_CMD);
		secOperList.add(QUERY_GRE_TUNNEL_ID_CMD);
		secOperList.add(QUERY_STATIC_TUNNEL_CMD);
		return secOperList;
	}
	
	
	protected String getTunneltype(Map<String, String> tmpMap, String mplsTnlIndex) {
		
		return tmpMap.get(mplsTnlIndex);
		
	}


}
