/*
 * Reply holding an integer reload result plus two lists: per-server process details in
 * reloadProcessList and per-server results in serverList.
 */
package com.beldatra.imap.common.asn1.common.oper;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass()
public class AsnMoniReloadProcessRsp extends BaseFStruct
{

	public java.math.BigInteger reloadResult;/*INTEGER*/
	/**
	 * Both lists are created at construction, so a reply with no entries carries empty lists
	 * instead of null ones.
	 */
	public com.beldatra.imap.common.asn1.common.oper.AsnMoniReloadProcessRspSeqOf reloadProcessList = new com.beldatra.imap.common.asn1.common.oper.AsnMoniReloadProcessRspSeqOf();/*SET OF*/
	public com.beldatra.imap.common.asn1.common.oper.AsnMoniReloadProcessRspSeqOf1 serverList = new com.beldatra.imap.common.asn1.common.oper.AsnMoniReloadProcessRspSeqOf1();/*SET OF*/
	public AsnMoniReloadProcessRsp(){}
	public AsnMoniReloadProcessRsp(AsnMoniReloadProcessRsp t){
		this.copy(t);
	}
}
