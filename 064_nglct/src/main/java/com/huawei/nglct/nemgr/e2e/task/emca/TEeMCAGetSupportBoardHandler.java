/*
 * Answers a request for board types by support type: when the support type is 1, it fills the
 * response's board type list with the set held by the eMCA support board manager, and in every
 * case it reports result code 0.
 */
package com.huawei.nglct.nemgr.e2e.task.emca;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.asnotndynportres.QAsnGetCPTypeBySupportTypeReq;
import com.huawei.network.qasn.asnotndynportres.QAsnGetCPTypeBySupportTypeRsp;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler;

import java.util.Set;

import net.quarania.fstru.FStruct;

/**
 * <p>
 * TEeMCAGetSupportBoardHandler
 * </p>
 * <p>
 * 获取支持EMCA特性的单板
 * </p> 
 */
public class TEeMCAGetSupportBoardHandler extends TEWNEMgrHandler {
	/**
	 * Request support type that selects boards supporting eMCA; any other value adds nothing to
	 * the list.
	 */
	private static final int SUPPORTEMCAYPE = 1;
    /**
     * Func: handleRequestImpl
     * <p>
     * Description: 
     * </p>
     *
     * @see com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler#handleRequestImpl
     * (net.quarania.fstru.FStruct, net.quarania.fstru.FStruct, 
     * com.huawei.commextend.taskmgr.TaskMgr)
     */
    protected int handleRequestImpl(FStruct req, FStruct rsp, TaskMgr tm) {
        QAsnGetCPTypeBySupportTypeReq qReq = (QAsnGetCPTypeBySupportTypeReq) req;
        QAsnGetCPTypeBySupportTypeRsp qRsp = (QAsnGetCPTypeBySupportTypeRsp) rsp;
        // Success is set before the check, so an unmatched support type still returns 0.
        qRsp.result.result = 0;
        QAsnTinyIntList cpTypeList = qRsp.cpTypeList;
        // 是否支持EMCA特性
        if (qReq.supportType == SUPPORTEMCAYPE) {
        	Set<Integer> supportEMCAList = TEeMCASupportBoardMgr.getInstance().getSupportEMCABoardList();
        	// The response list follows the iteration order of the manager's set.
        	cpTypeList.addAll(supportEMCAList);
        }
        return 0;
    }

}
