/*
 * Creates path M:N protection groups from a request. For each PG it builds input data with
 * TEMNPathMgrUtil and obtains a SubFunc for the PG's NE. It then runs TEAddPathMNPGBean and, on
 * success, echoes the PG back in the response. Each failure records an error tagged with the PG's
 * serial ID and NE name in the thread-bound TaskQAsnErrorInfoContext. That context is set up at
 * the start of executeTask and copied into rsp.errorInfo at the end, and the task itself always
 * returns a Result of 0.
 */
package com.huawei.nglct.nemgr.otn.handler.pg;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errinfo.TaskQAsnErrorInfoContext;
import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.asnotnpg.QAsnCreateOTNPGReq;
import com.huawei.network.qasn.asnotnpg.QAsnGetOTNPGRsp;
import com.huawei.network.qasn.asnotnpg.QAsnOTNPG;
import com.huawei.network.qasn.asnotnpg.QAsnOTNPGList;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.otn.service.pathmnprotection.impl.TEAddPathMNPGBean;
import com.huawei.nglct.nemgr.otn.service.pathmnprotection.impl.TEMNPathMgrUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.common.util.TEAbstractTaskHandler;

import java.util.Iterator;

import org.slf4j.Logger;

public class TECreateMNPGHandler extends TEAbstractTaskHandler<QAsnCreateOTNPGReq, QAsnGetOTNPGRsp> {
    private final Logger logger = super.getLogger();

    public TECreateMNPGHandler(int cmdcode) {
        super(cmdcode);
    }

    @Override
    protected Result<Object> executeTask(QAsnCreateOTNPGReq req, QAsnGetOTNPGRsp rsp, Task task) {
        // Must run before doCreateMNpg adds errors, because errors are gathered per thread and
        // read back at the end of this method.
        TaskQAsnErrorInfoContext.initThisThread();

        rsp.pgList = new QAsnOTNPGList();
        Iterator<?> it = req.pgList.iterator();
        while (it.hasNext()) {
            QAsnOTNPG pg = (QAsnOTNPG) it.next();
            int retPGID = 0;
            retPGID = doCreateMNpg(pg);
            // A return of 0 marks failure, so only PGs with a positive ID appear in the response
            // list.
            if (retPGID > 0) {
                // 如果中间出现异常，表示要创建的拓扑没有分配PGID
                pg.pgID = retPGID;
                rsp.pgList.add(pg);
            }
        }
        rsp.errorInfo = TaskQAsnErrorInfoContext.getQAsnErrRsp();
        return new Result(0);
    }

    private int doCreateMNpg(QAsnOTNPG pg) {
        int returnPGID = 0;

        Datainterface inputData = TEMNPathMgrUtil.createMNPGInputByAsnPG(pg);
        if (inputData == null) {
            TaskQAsnErrorInfoContext.addErrorInfo(pg.serialID,
                    TENEListMgr.getInstance().getNE(pg.neID).getNEName(), 1090592822, TEErrorResourceUtil
                            .getErrCodeResWithDot(1090592822));
            return returnPGID;
        }

        TEAddPathMNPGBean svcBean = new TEAddPathMNPGBean();

        // Passes a fixed command code to the factory; a null SubFunc means the factory threw and
        // the error was logged.
        SubFunc subFunc = createSubFunc(pg.neID, 2191272);
        if (subFunc == null) {
            TaskQAsnErrorInfoContext.addErrorInfo(pg.serialID,
                    TENEListMgr.getInstance().getNE(pg.neID).getNEName(), 1090646019, TEErrorResourceUtil
                            .getErrCodeResWithDot(1090646019));
            return returnPGID;
        }

        Datainterface output = svcBean.performBussinessProcess(pg.neID, subFunc, inputData, null, null, null);

        // A null output is recorded as an error, and the method falls through to return 0.
        if (output == null) {
            TaskQAsnErrorInfoContext.addErrorInfo(pg.serialID,
                    TENEListMgr.getInstance().getNE(pg.neID).getNEName(), 1091092493, TEErrorResourceUtil
                            .getErrCodeResWithDot(1091092493));
        } else if (!output.getErrorMessage().getErrorcode().equals(String.valueOf(0))) {
            int retCode = Integer.parseInt(output.getErrorMessage().getErrorcode());
            if (output.getBussinessParams().getRowParams() == null) {
                TaskQAsnErrorInfoContext.addErrorInfo(pg.serialID,
                        TENEListMgr.getInstance().getNE(pg.neID).getNEName(), retCode, TEErrorResourceUtil
                                .getErrCodeResWithDot(retCode));
                return returnPGID;
            } else {
                RowParams[] rp = output.getBussinessParams().getRowParams();
                // With no rows, or no row errors in the first row, the top-level error code is
                // reported once.
                if (rp.length == 0 || rp[0].getRowErrors() == null) {
                    TaskQAsnErrorInfoContext.addErrorInfo(pg.serialID,
                            TENEListMgr.getInstance().getNE(pg.neID).getNEName(), retCode, TEErrorResourceUtil
                                    .getErrCodeResWithDot(retCode));
                    return returnPGID;
                }

                RowErrors[] rw = rp[0].getRowErrors();

                // Each row error of the first row becomes its own error entry, and any further
                // rows are not examined.
                for (RowErrors r : rw) {
                    int code = Integer.parseInt(r.getErrorMessage().getErrorcode());
                    TaskQAsnErrorInfoContext.addErrorInfo(pg.serialID,
                            TENEListMgr.getInstance().getNE(pg.neID).getNEName(), code, TEErrorResourceUtil
                                    .getErrCodeResWithDot(code));
                }
            }
        } else {
            // On success the ID is the one already in the request. For example, pgID 5 is returned
            // as 5, while a request pgID of 0 leaves the PG out of the response even though
            // creation succeeded.
            returnPGID = pg.pgID;
        }
        return returnPGID;
    }

    /**
     * Turns any factory exception into a logged error and a null return, which callers treat as a
     * failure.
     */
    private SubFunc createSubFunc(int neID, int sfid) {
        SubFunc subFunc = null;
        try {
            subFunc = TECreateObjectFactory.getSubFunc(neID, sfid);
        } catch (Exception e) {
            logger.error("createSubFunc: Get SubFunc fail!", e);
            return subFunc;
        }
        return subFunc;
    }
}
