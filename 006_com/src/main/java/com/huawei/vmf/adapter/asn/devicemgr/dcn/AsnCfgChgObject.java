/*
 * Pairs a terminal type, whose value starts at 0, with raw content bytes that stay null until set.
 * It forms the items of AsnCfgChgObjectList.
 */
package com.huawei.vmf.adapter.asn.devicemgr.dcn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@SuppressWarnings("all")
@NiClass
public class AsnCfgChgObject extends BaseFStruct{
    public AsnCfgChgTerminalType iCfgChgTerminalType = new AsnCfgChgTerminalType();
	
	public byte[] strContent;
	
	public AsnCfgChgObject(){}
	
	public AsnCfgChgObject(AsnCfgChgSeq seq) {
		this.copy(seq);
	}
}
