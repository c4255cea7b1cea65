/*
 * Task handler that starts or stops the protocol of OTN MNPG protection groups, with the command
 * code choosing which. executeTask sets up a per-thread error collector, and doMNpgProtocal sends
 * one request per group in req.pgList through a SubFunc. Each problem is recorded in that
 * collector against the group's serial ID and NE name. The collected error list and result are
 * then copied into the response. initThisThread must run before any addErrorInfo call, and the
 * collector is read only after every group has been handled.
 */
package com.huawei.nglct.nemgr.otn.handler.pg;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errinfo.TaskQAsnErrorInfoContext;
import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.asnotnpg.QAsnOTNPG;
import com.huawei.network.qasn.asnotnpg.QAsnStartOTNPGProtocalReq;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.otn.service.pathmnprotection.impl.TEStartStopPathMNPGBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.common.util.TEAbstractTaskHandler;

/**
 * 功 能: MNPG保护组开启/关闭协议 ID:2621506 开启OTN MNPG的协议<br/>
 * ID:2621507 关闭OTN MNPG的协议 类 名:TEMNPGProtocalServiceHandler<br/>
 */
public class TEMNPGProtocalServiceHandler extends
        TEAbstractTaskHandler<QAsnStartOTNPGProtocalReq, QAsnErrInfoReturn> {

    /**
     * createInputData turns this code into protocal value 1, and the stop code below into 2.
     */
    private static final int QCMD_StartMNPGProtocal = 2621506;

    private static final int QCMD_StopMNPGProtocal = 2621507;

    public TEMNPGProtocalServiceHandler(int cmdcode) {
        super(cmdcode);
    }

    /**
     * Always returns success. Failures for individual groups reach the caller only through
     * rsp.errList and rsp.result.
     */
    @Override
    protected Result<Object> executeTask(QAsnStartOTNPGProtocalReq req, QAsnErrInfoReturn rsp, Task task) {
        // 初始化错误收集Map
        TaskQAsnErrorInfoContext.initThisThread();

        doMNpgProtocal(req, getCmdCode());

        // Only errList and result are copied from the collected response into rsp.
        QAsnErrInfoReturn tmpRsp = TaskQAsnErrorInfoContext.getQAsnErrRsp();
        rsp.errList = tmpRsp.errList;
        rsp.result = tmpRsp.result;

        return Result.SUCESS();
    }

    /**
     * Groups are handled one at a time, and a failure on one group is recorded without stopping
     * the loop. When the overall code is not "0", errors are taken from the first row only: each
     * of that row's row-error codes, or the overall code when there are no rows or no row errors.
     */
    private void doMNpgProtocal(QAsnStartOTNPGProtocalReq req, int cmdCode) {

        Datainterface inputData;
        // Each element of pgList is cast to QAsnOTNPG, so any other element type throws
        // ClassCastException.
        for (Object obj : req.pgList) {
            QAsnOTNPG pg = (QAsnOTNPG) obj;

            inputData = createInputData(pg, cmdCode);
            if (inputData == null) {
                TaskQAsnErrorInfoContext.addErrorInfo(pg.serialID,
                        TENEListMgr.getInstance().getNE(pg.neID).getNEName(), 1090592822,
                        TEErrorResourceUtil.getErrCodeResWithDot(1090592822));
            }
            TEStartStopPathMNPGBean svcBean = new TEStartStopPathMNPGBean();
            SubFunc subFunc = createSubFunc(pg.neID, 2191281);
            if (subFunc == null) {
                TaskQAsnErrorInfoContext.addErrorInfo(pg.serialID,
                        TENEListMgr.getInstance().getNE(pg.neID).getNEName(), 1090646019,
                        TEErrorResourceUtil.getErrCodeResWithDot(1090646019));
            }
            Datainterface output = svcBean.performBussinessProcess(pg.neID, subFunc, inputData, null, null, null);
            if (output == null) {
                TaskQAsnErrorInfoContext.addErrorInfo(pg.serialID,
                        TENEListMgr.getInstance().getNE(pg.neID).getNEName(), 1091092493,
                        TEErrorResourceUtil.getErrCodeResWithDot(1091092493));
                continue;
            }
            // An overall error code of "0" means success for this group, and nothing is recorded.
            if (!output.getErrorMessage().getErrorcode().equals(String.valueOf(0))) {
                int retCode = Integer.parseInt(output.getErrorMessage().getErrorcode());
                if (output.getBussinessParams().getRowParams() == null) {
                    TaskQAsnErrorInfoContext.addErrorInfo(pg.serialID,
                            TENEListMgr.getInstance().getNE(pg.neID).getNEName(), retCode,
                            TEErrorResourceUtil.getErrCodeResWithDot(retCode));
                    continue;
                }
                RowParams[] rp = output.getBussinessParams().getRowParams();
                if (rp.length == 0 || rp[0].getRowErrors() == null) {
                    TaskQAsnErrorInfoContext.addErrorInfo(pg.serialID,
                            TENEListMgr.getInstance().getNE(pg.neID).getNEName(), retCode,
                            TEErrorResourceUtil.getErrCodeResWithDot(retCode));
                    continue;
                }
                // Every row error of the first row is recorded, including any with code 0.
                for (RowErrors rw : rp[0].getRowErrors()) {
                    int code = Integer.parseInt(rw.getErrorMessage().getErrorcode());
                    TaskQAsnErrorInfoContext.addErrorInfo(pg.serialID,
                            TENEListMgr.getInstance().getNE(pg.neID).getNEName(), code,
                            TEErrorResourceUtil.getErrCodeResWithDot(code));
                }
            }
        }
    }

    /**
     * Returns null after logging if the factory throws.
     */
    private SubFunc createSubFunc(int neID, int sfid) {
        SubFunc subFunc = null;
        try {
            subFunc = TECreateObjectFactory.getSubFunc(neID, sfid);
        } catch (Exception e) {
            getLogger().error("createSubFunc: Get SubFunc fail!", e);
        }
        return subFunc;
    }

    /**
     * Builds one row with "pgid" and "protocal". For example, pgID 7 with the stop command gives
     * "7" and "2". Any command code other than start or stop keeps the default value "1".
     */
    private Datainterface createInputData(QAsnOTNPG pg, int cmdCode) {
        Datainterface inputData = new Datainterface();
        BussinessParams bp = new BussinessParams();
        RowParams rp = new RowParams();
        Param para = new Param();
        para.setName("pgid");
        para.setValue(String.valueOf(pg.pgID));
        rp.addParam(para);
        int protocal = 1;
        para = new Param();
        para.setName("protocal");
        switch (cmdCode) {
            case QCMD_StartMNPGProtocal:
                protocal = 1;
                break;
            case QCMD_StopMNPGProtocal:
                protocal = 2;
                break;
        }
        para.setValue(String.valueOf(protocal));
        rp.addParam(para);
        bp.addRowParams(rp);
        inputData.setBussinessParams(bp);
        return inputData;
    }
}
