/*
 * Ping no-reply handling whose rows go to the TRACEROUTE buffer instead of the PING one.
 */
package com.huawei.nglct.nemgr.ip.ptn.diagnose;

public class TELdpLspTraceNoReplyHandler extends TELdpLspPingNoReplyHandler{
	
	@Override
	protected String getTestType(){
		return TEDiagnoseUtil.TRACEROUTE_TEST;
	}
	
}
