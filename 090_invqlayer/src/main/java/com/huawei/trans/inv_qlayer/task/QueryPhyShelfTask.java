/*
 * Lists the physical subracks of the requested NE in the order the MO service returns them. Each
 * TETransSubrack becomes an AsnSubrackInfo with its ID, type, name and one XC limit entry taken
 * from its service type.
 */
package com.huawei.trans.inv_qlayer.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.nglct.servicemgr.TEServiceFactory;
import com.huawei.trans.asn.base.data.configuration.AsnSubrackInfo;
import com.huawei.trans.asn.topo.chassisview.AsnQueryPhySubrackReq;
import com.huawei.trans.asn.topo.chassisview.AsnQueryPhySubrackRsp;
import com.huawei.trans.basemoadapter.mo.TETransSubrack;

import java.util.List;

public class QueryPhyShelfTask {
	/**
	 * @param req 参数
	 * @param rsp 查询返回值
	 */
	public void execute(AsnQueryPhySubrackReq req, AsnQueryPhySubrackRsp rsp, Task task) {
		
		List<TETransSubrack> subrackList = TEServiceFactory.getTEMOService().getSubrackByNe(req.neID.intValue()); 
		for(TETransSubrack subrack: subrackList) {
			AsnSubrackInfo subrackInfo = new AsnSubrackInfo();
			subrackInfo.subrackID = subrack.getSubrackid();
			subrackInfo.subrackType = subrack.getType();
			// A null memo becomes an empty name, so subrackName is never null.
			if (subrack.getMemo() != null) {
				subrackInfo.subrackName = subrack.getMemo().getBytes();
			} else {
				subrackInfo.subrackName = "".getBytes();
			}
					
			//业务类型
			SubrackUtil.addXcLimit(subrackInfo.subrackXClimitInfoList, subrack.getServiceType(), 1, 0); 
			
			rsp.phySubrackInfoList.add(subrackInfo);
		}
	}

}
