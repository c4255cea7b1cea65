/*
 * Response to the new standard power setting. It carries an overall result, a list of per-port
 * AsnStdPowNew entries and a list of unsupported attribute IDs, all created at construction rather
 * than left null.
 */
package com.huawei.vmf.adapter.asn.devicemgr;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.vmf.adapter.asn.common.AsnSingleReturn;

@SuppressWarnings("all")
@NiClass
public class AsnSetStdPowNewRsp extends BaseFStruct {
	/*操作结果*/
	public AsnSingleReturn result = new AsnSingleReturn();
	/*端口关联光功率信息列表*/
	public AsnStdPowNewList stdPowerList = new AsnStdPowNewList();
	/*不支持的属性id链表*/
	public AsnGetStdPowNewRspSeqOf unsupportAttrIDList = new AsnGetStdPowNewRspSeqOf();
	
	public AsnSetStdPowNewRsp(){}
	
	public AsnSetStdPowNewRsp(AsnSetStdPowNewRsp req) {
		this.copy(req);
	}
}
