/*
 * Creates OTN protection groups from a request, and only PG type 14 is handled; any other type is
 * reported as an error. For type 14, doCreateOppg validates the wait-to-restore time and the
 * switch mode. It then builds input with TEOppgUtil, obtains a SubFunc for the query command code
 * and runs TECreatePortProtectionGroup. The new PG ID is parsed from the first parameter of the
 * first output row. Each error is tagged with the PG's serial ID and NE name in the thread-bound
 * TaskQAsnErrorInfoContext, which is copied into rsp.errorInfo at the end.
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
import com.huawei.nglct.nemgr.otn.service.oppg.impl.TECreatePortProtectionGroup;
import com.huawei.nglct.nemgr.otn.service.oppg.impl.fasn.TEOppgUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.common.util.TEAbstractTaskHandler;

import java.util.Iterator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 创建OTN保护组
 */
public class TECreateOTNPGServiceHandler
        extends TEAbstractTaskHandler<QAsnCreateOTNPGReq, QAsnGetOTNPGRsp> {
    private final Logger logger = LoggerFactory.getLogger(TECreateOTNPGServiceHandler.class);

    /**
     * Passed as the SubFunc command code when the protection group is created.
     */
    private static final int TECMDCODE_WDM_OPPG_QUERY = 2105791;

    /**
     * 带tecmdcode的构造方法
     * @param cmdcode
     */
    public TECreateOTNPGServiceHandler(int cmdcode) {
        super(cmdcode);
    }

    @Override
    protected com.huawei.core.util.errorcode.Result<?> executeTask(QAsnCreateOTNPGReq req,
            QAsnGetOTNPGRsp rsp, Task task) {
        // Sets up the per-thread error context that doCreateOppg and the default branch add to
        // before it is read back at the end.
        TaskQAsnErrorInfoContext.initThisThread();

        rsp.pgList = new QAsnOTNPGList();
        Iterator<?> it = req.pgList.iterator();
        while (it.hasNext()) {
            QAsnOTNPG pg = (QAsnOTNPG) it.next();
            int retPGID = 0;

            // Only type 14 reaches doCreateOppg; other types record error 1090592822 and keep
            // retPGID at 0, so they are left out of the response.
            switch (pg.pgType) {
            	case 14:
                    retPGID = doCreateOppg(pg);
                    break;
                default:
                    TaskQAsnErrorInfoContext.addErrorInfo(pg.serialID,
                            TENEListMgr.getInstance().getNE(pg.neID).getNEName(),
                            1090592822, TEErrorResourceUtil
                                    .getErrCodeResWithDot(1090592822));
                    break;
            }
            // A PG is returned only with a positive ID, and its pgID is replaced by the ID
            // produced on the NE.
            if (retPGID > 0) {  
                // 如果中间出现异常，表示要创建的拓扑没有分配PGID
                pg.pgID = retPGID;  
                rsp.pgList.add(pg);
            }
        }
        rsp.errorInfo = TaskQAsnErrorInfoContext.getQAsnErrRsp();
        return new Result(0);
    }

    /**
     * 创建光口保护组
     * @param pg
     * @return PGID
     */
    private int doCreateOppg(QAsnOTNPG pg) {

        int returnPGID = 0;
        
        //服务恢复模式有效性检查
        if ((pg.pgPara.restoreMode == 1) && (pg.pgPara.restoreWTTime != null)
                && ((pg.pgPara.restoreWTTime < 300) || (pg.pgPara.restoreWTTime > 720))) {
        	TaskQAsnErrorInfoContext.addErrorInfo(pg.serialID,
                    TENEListMgr.getInstance().getNE(pg.neID).getNEName(),
                    38722, TEErrorResourceUtil
                            .getErrCodeResWithDot(38722));
    		return returnPGID;
        }
        //检查当PG为OPPG时切换模式是否为默认值(OPPG不支持切换模式)
        if ((pg.pgType == 14) && (pg.pgPara.switchMode != null)) {
            TaskQAsnErrorInfoContext.addErrorInfo(pg.serialID,
                    TENEListMgr.getInstance().getNE(pg.neID).getNEName(),
                    1090601156, TEErrorResourceUtil
                            .getErrCodeResWithDot(1090601156));
            return returnPGID;
        }
        //解析传入的参数，生成一个Datainterface对象
        Datainterface inputData = TEOppgUtil.createOppgCreatorInputByAsnPG(pg); 
        if (inputData == null) {
            TaskQAsnErrorInfoContext.addErrorInfo(pg.serialID,
                    TENEListMgr.getInstance().getNE(pg.neID).getNEName(),
                    1090592822, TEErrorResourceUtil
                            .getErrCodeResWithDot(1090592822));
            return returnPGID;
        }

        
        //构造调用srv处理类
        TECreatePortProtectionGroup svcBean = new TECreatePortProtectionGroup();

        //构造子步骤
        SubFunc subFunc = createSubFunc(pg.neID, TECMDCODE_WDM_OPPG_QUERY);
        if (subFunc == null) {
            TaskQAsnErrorInfoContext.addErrorInfo(pg.serialID,
                    TENEListMgr.getInstance().getNE(pg.neID).getNEName(),
                    1090646019, TEErrorResourceUtil
                            .getErrCodeResWithDot(1090646019));
            return returnPGID;
        }

        Datainterface output = svcBean.performBussinessProcess(pg.neID, subFunc, inputData,
                null, null, null);

        // A null output records an error and falls through to return 0.
        if (output == null) {
            TaskQAsnErrorInfoContext.addErrorInfo(pg.serialID,
                    TENEListMgr.getInstance().getNE(pg.neID).getNEName(),
                    1091092493, TEErrorResourceUtil
                            .getErrCodeResWithDot(1091092493));
        } else if (!output.getErrorMessage().getErrorcode().equals(String.valueOf(0))) { 
            int retCode = Integer.parseInt(output.getErrorMessage().getErrorcode());
            	
            if (output.getBussinessParams().getRowParams() == null) {
                TaskQAsnErrorInfoContext.addErrorInfo(pg.serialID,
                        TENEListMgr.getInstance().getNE(pg.neID).getNEName(), retCode,
                        TEErrorResourceUtil.getErrCodeResWithDot(retCode));
                return returnPGID;
            } else {
                RowParams[] rp = output.getBussinessParams().getRowParams();
                // With no rows, or no row errors in the first row, the top-level error code is
                // reported once.
                if (rp.length == 0 || rp[0].getRowErrors() == null) {
                    TaskQAsnErrorInfoContext.addErrorInfo(pg.serialID,
                            TENEListMgr.getInstance().getNE(pg.neID).getNEName(), retCode,
                            TEErrorResourceUtil.getErrCodeResWithDot(retCode));
                    return returnPGID;
                }

                RowErrors[] rw = rp[0].getRowErrors();

                // Each row error of the first row becomes its own error entry, and further rows
                // are not examined.
                for (RowErrors r : rw) {
                    int code = Integer.parseInt(r.getErrorMessage().getErrorcode());
                    TaskQAsnErrorInfoContext.addErrorInfo(pg.serialID,
                            TENEListMgr.getInstance().getNE(pg.neID).getNEName(), code,
                            TEErrorResourceUtil.getErrCodeResWithDot(code));
                }
            }
        } else {
            // The new ID comes from the output, not the request; for example, a first parameter of
            // "37" yields PG ID 37.
            returnPGID = Integer.parseInt(
                    output.getBussinessParams().getRowParams(0).getParam(0).getValue());
        }
        return returnPGID;
    }

    /**
     * 创建需要的SubFunc对象
     *
     * @param neID 网元ID
     * @param sfid CmdCode的id
     * @return 获得一个带CmdCode的SubFunc对象
     */
    private SubFunc createSubFunc(int neID, int sfid){
        SubFunc subFunc = null;
        try{
        	subFunc = TECreateObjectFactory.getSubFunc(neID, sfid);
        }catch(Exception e){
        	logger.error("createSubFunc: Get SubFunc fail!", e);
            return subFunc;
        }
        return subFunc;
    }
}
