/*
 * Deletes path MN protection groups listed in a batch request, one group at a time. For each
 * group, doDelMNpg builds a one-row input (NE id, group id and, when one can be looked up, the
 * group's check code), gets a SubFunc for the NE and runs TEDelPathMNPGBean. Groups the NE deletes
 * without error are copied into the response list with their id. Every failure is written to the
 * per-thread TaskQAsnErrorInfoContext, and rsp.errorInfo is read from that context once the loop
 * ends.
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
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.otn.TEOtnQLayerServiceCenter;
import com.huawei.nglct.nemgr.otn.service.pathmnprotection.impl.TEDelPathMNPGBean;
import com.huawei.nglct.nemgr.otn.service.pathmnprotection.model.TEOTNPathMNPG;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.common.util.TEAbstractTaskHandler;

import java.util.ArrayList;

public class TEDelMNPGHandler extends TEAbstractTaskHandler<QAsnCreateOTNPGReq, QAsnGetOTNPGRsp> {

    /**
     * 构造函数
     * 
     * @param cmdcode int 命令字
     */
    public TEDelMNPGHandler(final int cmdcode) {
        super(cmdcode);
    }

    @Override
    protected Result<Object> executeTask(final QAsnCreateOTNPGReq req, final QAsnGetOTNPGRsp rsp, final Task task) {
        // The thread's error context is set up before the loop because every failure path in
        // doDelMNpg adds to it.
        TaskQAsnErrorInfoContext.initThisThread();
        rsp.pgList = new QAsnOTNPGList();
        for (Object item : req.pgList) {
            QAsnOTNPG pg = (QAsnOTNPG)item;
            // doDelMNpg returns the group's own pgID on success and 0 on any failure. A deleted
            // group whose pgID is 0 or negative therefore fails the check below and is left out of
            // the response.
            int retPGID = doDelMNpg(pg);
            // 只返回删除成功的保护组
            if (0 < retPGID) {
                pg.pgID = retPGID;
                rsp.pgList.add(pg);
            }

        }
        rsp.errorInfo = TaskQAsnErrorInfoContext.getQAsnErrRsp();
        // The task result is 0 whether or not groups failed; per-group failures reach the caller
        // only through rsp.errorInfo.
        return new Result<Object>(0);
    }

    /**
     * Returns pg.pgID only when the bean returns output whose error code text is exactly "0".
     * Otherwise it records one or more error entries for pg.serialID and returns 0. A missing
     * SubFunc and a null bean output each report their own fixed code.
     */
    private int doDelMNpg(final QAsnOTNPG pg) {
        int returnPGID = 0;
        Datainterface inputData = createDelMNPGInputByAsnPG(pg);
        if (null == inputData) {
            TaskQAsnErrorInfoContext.addErrorInfo(pg.serialID, TENEListMgr.getInstance().getNE(pg.neID).getNEName(),
                1090592822, TEErrorResourceUtil.getErrCodeResWithDot(1090592822));
            return returnPGID;
        }
        TEDelPathMNPGBean svcBean = new TEDelPathMNPGBean();
        SubFunc subFunc = createSubFunc(pg.neID, 0x216FA9);
        if (null == subFunc) {
            TaskQAsnErrorInfoContext.addErrorInfo(pg.serialID, TENEListMgr.getInstance().getNE(pg.neID).getNEName(),
                1090646019, TEErrorResourceUtil.getErrCodeResWithDot(1090646019));
            return returnPGID;
        }
        Datainterface output =
            svcBean.performBussinessProcess(pg.neID, subFunc, inputData, null, null, null);
        if (null == output) {
            TaskQAsnErrorInfoContext.addErrorInfo(pg.serialID, TENEListMgr.getInstance().getNE(pg.neID).getNEName(),
                1091092493, TEErrorResourceUtil.getErrCodeResWithDot(1091092493));
        } else if (!output.getErrorMessage().getErrorcode().equals(String.valueOf(0))) {
            // NE ERROR1
            int retCode = Integer.parseInt(output.getErrorMessage().getErrorcode());
            if (null == output.getBussinessParams().getRowParams()) {
                TaskQAsnErrorInfoContext.addErrorInfo(pg.serialID,
                    TENEListMgr.getInstance().getNE(pg.neID).getNEName(), retCode,
                    TEErrorResourceUtil.getErrCodeResWithDot(retCode));
            } else {
                RowParams[] rp = output.getBussinessParams().getRowParams();
                // An empty row array, or a first row without row errors, falls back to reporting
                // the top-level code.
                if ((rp.length == 0) || (null == rp[0].getRowErrors())) {
                    TaskQAsnErrorInfoContext.addErrorInfo(pg.serialID,
                        TENEListMgr.getInstance().getNE(pg.neID).getNEName(), retCode,
                        TEErrorResourceUtil.getErrCodeResWithDot(retCode));
                } else {
                    for (RowErrors rw : rp[0].getRowErrors()) {
                        int code = Integer.parseInt(rw.getErrorMessage().getErrorcode());
                        TaskQAsnErrorInfoContext.addErrorInfo(pg.serialID,
                            TENEListMgr.getInstance().getNE(pg.neID).getNEName(), code,
                            TEErrorResourceUtil.getErrCodeResWithDot(code));
                    }
                }
            }
        } else {
            returnPGID = pg.pgID;
        }
        return returnPGID;
    }

    /**
     * Builds a Datainterface holding a single RowParams with "neid" and "pgid" taken from the ASN
     * group. "checkcode" is added only when the MN PG query succeeds and returns at least one
     * entry. Otherwise the row is sent without it.
     */
    private Datainterface createDelMNPGInputByAsnPG(final QAsnOTNPG pg) {
        Datainterface inputData = new Datainterface();
        BussinessParams bp = new BussinessParams();
        RowParams rp = new RowParams();
        Param para = new Param();
        para.setName("neid");
        para.setValue(String.valueOf(pg.neID));
        rp.addParam(para);
        para = new Param();
        para.setName("pgid");
        para.setValue(String.valueOf(pg.pgID));
        rp.addParam(para);
        // 获取保护组校验码
        Result<ArrayList<TEOTNPathMNPG>> result = TEOtnQLayerServiceCenter.getTEOTNMoServiceIF().getMNPGInfo(pg.neID, pg.pgID);
        if (result.isSucess() && (null != result.getResultObj())) {
            ArrayList<TEOTNPathMNPG> otnPG = result.getResultObj();
            if (otnPG.size() != 0) {
                // Only the first returned entry's check code is used, even if the query returns
                // several.
                int checkcode = otnPG.get(0).getCheckCode();
                para = new Param();
                para.setName("checkcode");
                para.setValue(String.valueOf(checkcode));
                rp.addParam(para);
            }
        }

        bp.addRowParams(rp);
        inputData.setBussinessParams(bp);
        return inputData;
    }

    /**
     * Any exception from the factory is logged and turned into a null return, which doDelMNpg
     * reports with a fixed error code.
     */
    private SubFunc createSubFunc(final int neID, final int sfid) {
        SubFunc subFunc = null;
        try {
            subFunc = TECreateObjectFactory.getSubFunc(neID, sfid);
        } catch (Exception e) {
            getLogger().error("createSubFunc: Get SubFunc fail!", e);
        }
        return subFunc;
    }

}
