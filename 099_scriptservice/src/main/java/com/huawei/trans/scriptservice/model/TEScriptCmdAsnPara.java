/*
 * Adds request and response structures, both null by default, to the file parameter type.
 */
package com.huawei.trans.scriptservice.model;

import net.quarania.fstru.FStruct;

public class TEScriptCmdAsnPara extends TEScriptFileParaEx {
	public FStruct req=null;
	public FStruct rsp=null;
}
