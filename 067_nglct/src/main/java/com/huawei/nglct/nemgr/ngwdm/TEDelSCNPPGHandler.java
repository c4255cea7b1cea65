/*
 * Handles a task that deletes SNCP protection groups; it uses the same request and response types
 * as creation. executeTask resets the per-thread error context and, for each group, doDelSNCPpg
 * builds a row holding only the NE ID and group number, gets sub-function 2181543, and runs
 * TESNCPDelBean. Deleted groups are echoed back in the response list, and failures are recorded in
 * the thread's error context, which becomes the response's errorInfo. The task always returns
 * Result 0.
 */
package com.huawei.nglct.nemgr.ngwdm;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.asn.AsnUtil;
import com.huawei.core.util.errinfo.TaskQAsnErrorInfoContext;
import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.asnotnpg.QAsnCreateOTNPGReq;
import com.huawei.network.qasn.asnotnpg.QAsnGetOTNPGRsp;
import com.huawei.network.qasn.asnotnpg.QAsnOTNPG;
import com.huawei.network.qasn.asnotnpg.QAsnOTNPGList;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.ngwdm.exc_v2r16c50.TESNCPDelBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.util.task.TEAbstractTaskHandler;

import org.slf4j.Logger;

/**
 * 功能描述:SNCP保护组删除功能<br>
 */
public class TEDelSCNPPGHandler extends TEAbstractTaskHandler<QAsnCreateOTNPGReq, QAsnGetOTNPGRsp> {
    
    /**
     * Logger from the base handler, used for the request and response dumps.
     */
    private final Logger logger = getLogger();
    
    /**
     * 构造方法
     *
     * @param taskCmdCode
     *            函数编码。
     */
    public TEDelSCNPPGHandler(int taskCmdCode) {
        // Passes the command code to the base handler unchanged.
        super(taskCmdCode);
    }
    
    /**
     * Groups are handled in request order and each outcome is independent of the others.
     */
    @Override
    protected Result executeTask(QAsnCreateOTNPGReq delPgObj, QAsnGetOTNPGRsp delPgRetObj, Task task) {
        TaskQAsnErrorInfoContext.initThisThread();
        // A fresh list ensures the response holds only groups deleted in this call.
        delPgRetObj.pgList = new QAsnOTNPGList();
        
        logger.info(delPgObj.getClass().getName()
                + "=" + AsnUtil.toString(delPgObj, AsnUtil.getAsnPrintTruncateSize()));
        
        //循环响应的保护组
        int retPGID;
        for (Object pgObj : delPgObj.pgList) {
            QAsnOTNPG pg = (QAsnOTNPG) pgObj;           
            retPGID = doDelSNCPpg(pg);
            // Only a positive ID is treated as a deletion, so a group with pgID 0 or below is
            // never echoed back.
            if (retPGID > 0) {
                pg.pgID = retPGID;
                delPgRetObj.pgList.add(pg);
            }
        }
        
        // 返回错误码对象
        delPgRetObj.errorInfo = TaskQAsnErrorInfoContext.getQAsnErrRsp();
        logger.info(delPgRetObj.getClass().getName()
                + "=" + AsnUtil.toString(delPgRetObj, AsnUtil.getAsnPrintTruncateSize()));
        // Returns 0 regardless of how many groups failed.
        return new Result(0);
    }
    
    /**
     * Returns the request's pgID when the bean reports error code "0" and 0 otherwise, recording
     * the reason in the error context.
     */
    private int doDelSNCPpg(QAsnOTNPG pg) {
        
        int returnPGID = 0;
        Datainterface inputData = createDelSCNPPGInputByAsnPG(pg);
        
        if (inputData == null) {
            // 未定义配置
            TaskQAsnErrorInfoContext.addErrorInfo(pg.serialID,
                    TENEListMgr.getInstance().getNE(pg.neID).getNEName(),
                    1090592822,
                    TEErrorResourceUtil.getErrCodeResWithDot(1090592822));
            return returnPGID;
        }
        
        TESNCPDelBean svcBean = new TESNCPDelBean();
        // Requests sub-function 2181543 for this NE; null means the factory threw.
        SubFunc subFunc = createSubFunc(pg.neID, 2181543);
        if (subFunc == null) {
            // 获取SubFunc失败
            TaskQAsnErrorInfoContext.addErrorInfo(pg.serialID,
                    TENEListMgr.getInstance().getNE(pg.neID).getNEName(),
                    1090646019,
                    TEErrorResourceUtil.getErrCodeResWithDot(1090646019));
            return returnPGID;
        }
        
        // Only the NE, sub-function and input are supplied; the remaining three arguments are
        // null.
        Datainterface output =
                svcBean.performBussinessProcess(pg.neID, subFunc, inputData, null, null, null);
        if (output == null) {
            // 返回为null，非预期情况
            TaskQAsnErrorInfoContext.addErrorInfo(pg.serialID,
                    TENEListMgr.getInstance().getNE(pg.neID).getNEName(),
                    1091092493,
                    TEErrorResourceUtil.getErrCodeResWithDot(1091092493));
        } else if (!output.getErrorMessage().getErrorcode().equals(String.valueOf(0))) {
            // Any code other than "0" is parsed as an int and used when no nested errors exist.
            int retCode = Integer.parseInt(output.getErrorMessage().getErrorcode());
            // With no row params, the top-level code alone is recorded.
            if (output.getBussinessParams().getRowParams() == null) {
                // 纯错误码,不带嵌套的错误码
                TaskQAsnErrorInfoContext.addErrorInfo(pg.serialID,
                        TENEListMgr.getInstance().getNE(pg.neID).getNEName(), retCode,
                        TEErrorResourceUtil.getErrCodeResWithDot(retCode));
            } else {
                RowParams[] rp = output.getBussinessParams().getRowParams();
                // Only the first row is examined; an empty array or a row without row errors falls
                // back to the top-level code.
                if (rp.length == 0 || rp[0].getRowErrors() == null) {
                    // 纯错误码，不带嵌套的错误码
                    TaskQAsnErrorInfoContext.addErrorInfo(pg.serialID,
                            TENEListMgr.getInstance().getNE(pg.neID).getNEName(), retCode,
                            TEErrorResourceUtil.getErrCodeResWithDot(retCode));
                } else {
                    // Each nested error is recorded on its own and replaces the top-level code;
                    // three row errors give three entries.
                    for (RowErrors rw : rp[0].getRowErrors()) {
                        int code = Integer.parseInt(rw.getErrorMessage().getErrorcode());
                        TaskQAsnErrorInfoContext.addErrorInfo(pg.serialID,
                                TENEListMgr.getInstance().getNE(pg.neID).getNEName(), code,
                                TEErrorResourceUtil.getErrCodeResWithDot(code));
                    }
                }
            }
        } else {
            // Echoes back the pgID from the request.
            returnPGID = pg.pgID;
        }
        
        return returnPGID;
    }
    
    /**
     * Builds one row with two lowercase-named parameters, neid and pgno, taken from the group's NE
     * ID and pgID; no unit or protection parameters are sent.
     */
    private Datainterface createDelSCNPPGInputByAsnPG(QAsnOTNPG pg) {
        Datainterface inputdata = new Datainterface();
        BussinessParams bp = new BussinessParams();
        RowParams rp = new RowParams();
        
        Param para = new Param();
        para.setName("neid");
        para.setValue(String.valueOf(pg.neID));
        rp.addParam(para);
        
        para = new Param();
        para.setName("pgno");
        para.setValue(String.valueOf(pg.pgID));
        rp.addParam(para);
        
        // The row is wrapped in BussinessParams, so the bean receives exactly one row.
        bp.addRowParams(rp);
        inputdata.setBussinessParams(bp);
        return inputdata;
    }
    
    /**
     * Exceptions from the factory are logged and turned into null, which doDelSNCPpg reports as a
     * sub-function failure.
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
    
}
