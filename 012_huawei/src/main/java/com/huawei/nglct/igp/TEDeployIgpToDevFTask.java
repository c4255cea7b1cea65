/*
 * Splits a deploy request by protocol: the ISIS task runs only when the request has ISIS
 * instances, and the OSPF task runs after it only when there are OSPF instances. Both tasks
 * receive the same request, response and task objects.
 */
package com.huawei.nglct.igp;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp.AsnDeployIgpToDevReq;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp.AsnDeployIgpToDevRsp;

/**
 * 
 * @Description: Functional class for issue tasks.
 *
 */
public class TEDeployIgpToDevFTask {
	public static void execute(AsnDeployIgpToDevReq req, AsnDeployIgpToDevRsp rsp, Task task) {
		if(req.isisInstList.size() > 0) {
			TEDeployISISToDevFTask isisftask = new TEDeployISISToDevFTask(req);
			isisftask.execute(req, rsp, task);
		}
		
		if(req.ospfInstList.size() > 0) {
			TEDeployOspfToDevFTask ospfftask = new TEDeployOspfToDevFTask(req);
			ospfftask.execute(req, rsp, task);
		}
	}
}
