/*
 * Exposes the three engineer information operations (query, import and delete) as task entry
 * points. Each is tagged with TETaskDes, which gives its task manager ID, its own command code and
 * a detail message flag. Every call creates a new handler and returns that handler's handleRequest
 * result. Because of this, the per-request fields a handler fills, such as the user, the queried
 * ID and the record list, are never shared between requests.
 */
package com.huawei.nglct.nemgr.marine.e2e.enginfo;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.core.taskmgr.TETaskDes;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnDelMarineEngInfoReq;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnDelMarineEngInfoRsp;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnGetMarineEngInfoReq;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnGetMarineEngInfoRsp;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnImportMarineEngInfoReq;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnImportMarineEngInfoRsp;

/**
 * Engineer information task processing class
 *
 */
public class TEMarineEngInfoMgrTask {

	/**
	 * Query the list of engineer information
	 */
	@TETaskDes(taskmgrID = 1, cmdCode = 2180256, detailMsgFlag = 1)
	public int getMarineEngInfo(AsnGetMarineEngInfoReq request, AsnGetMarineEngInfoRsp response, TaskMgr taskManger, TETaskInfo taskInfo){
		// The response passed in is the object the query handler fills with the found records.
		return new TEGetMarineEngInfoHandler().handleRequest(request, response, taskManger, taskInfo);
	}
	/**
	 * Import the task processing method of the engineer information list
	 */
	@TETaskDes(taskmgrID = 1, cmdCode = 2180257, detailMsgFlag = 1)
	public int importMarineEngInfo(AsnImportMarineEngInfoReq request, AsnImportMarineEngInfoRsp response, TaskMgr taskManger, TETaskInfo taskInfo){
		// The import handler echoes the stored records, with their new IDs, into this response.
		return new TEImportMarineEngInfoHandler().handleRequest(request, response, taskManger, taskInfo);
	}
	/**
	 * Delete engineer information task processing method
	 */
	@TETaskDes(taskmgrID = 1, cmdCode = 2180258, detailMsgFlag = 1)
	public int deleteMarineEngInfo(AsnDelMarineEngInfoReq request,AsnDelMarineEngInfoRsp response,TaskMgr taskManger,TETaskInfo taskInfo){
		// The delete handler collects the IDs of the records in the request and deletes them in
		// one DAO call.
		return new TEDelMarineEngInfoHandler().handleRequest(request, response, taskManger, taskInfo);
	}
}
