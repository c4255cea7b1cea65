/*
 * Names five connection protocols as plain constants holding no data.
 */
package com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.constants;

public enum ProtocolType 
{
	Telnet,
	SSH,
	OptixSBS,
	MML,
	HFCP;
}
