/*
 * Routes three SNCP protection-group tasks (create, delete and query) from the task manager to
 * their handlers. Each method is registered through @TaskDes under task manager 5 with its own
 * command code. On every call it builds a fresh handler for that code and passes it the request,
 * response and task unchanged.
 */
package com.huawei.nglct.nemgr.ngwdm;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.network.qasn.asnotnpg.QAsnCreateOTNPGReq;
import com.huawei.network.qasn.asnotnpg.QAsnGetOTNPGReq;
import com.huawei.network.qasn.asnotnpg.QAsnGetOTNPGRsp;

/**
 * SNCP 业务task实现
 *  
 */
public class TESNCPTask {

    private static final int QCMD_CREATESNCPGRUOP = 0x00b02ddb;

    private static final int QCMD_GETSNCPGRUOP = 0x00b02dda;

    private static final int QCMD_DELSNCPGROUP = 0x00b02ddc;

    /**
     * 创建SNCP保护组
     * @param queryReq queryReq
     * @param queryRsp queryRsp
     * @param param task
     */
    @TaskDes(taskmgrID = 5, cmdCode = QCMD_CREATESNCPGRUOP)
    public void createSNCPG(QAsnCreateOTNPGReq queryReq, QAsnGetOTNPGRsp queryRsp, Task param) {
        TECreateSNCPPGHandler createSNCPPG = new TECreateSNCPPGHandler(QCMD_CREATESNCPGRUOP);
        createSNCPPG.execute(queryReq, queryRsp, param);
    }

    /**
     * 删除SNCP保护组
     * @param queryReq queryReq
     * @param queryRsp queryRsp
     * @param param task
     */
    @TaskDes(taskmgrID = 5, cmdCode = QCMD_DELSNCPGROUP)
    public void delSNCPG(QAsnCreateOTNPGReq queryReq, QAsnGetOTNPGRsp queryRsp, Task param) {
        // Deletion takes the create request type as its input.
        TEDelSCNPPGHandler delSNCPG = new TEDelSCNPPGHandler(QCMD_DELSNCPGROUP);
        delSNCPG.execute(queryReq, queryRsp, param);
    }

    /**
     * 查询SNCP保护组
     * @param queryReq queryReq
     * @param queryRsp queryRsp
     * @param param task
     */
    @TaskDes(taskmgrID = 5, cmdCode = QCMD_GETSNCPGRUOP)
    public void getSNCPG(QAsnGetOTNPGReq queryReq, QAsnGetOTNPGRsp queryRsp, Task param) {
        TEGetSNCPPGHandler getSNCPP = new TEGetSNCPPGHandler(QCMD_GETSNCPGRUOP);
        getSNCPP.execute(queryReq, queryRsp, param);
    }

}
