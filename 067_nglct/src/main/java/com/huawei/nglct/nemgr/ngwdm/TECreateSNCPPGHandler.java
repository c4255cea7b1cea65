/*
 * Handles a task that creates SNCP protection groups. executeTask resets the per-thread error
 * context, then for each requested group doCreateSNCPpg builds a one-row Datainterface via
 * createSNCPPGInputByAsnPG, gets a SubFunc, and runs TESNCPCreateBean with them. Groups that
 * succeed are echoed back in the response list. Each failure adds an entry to the thread's error
 * context, which is copied into the response's errorInfo at the end. The task itself always
 * returns Result 0, so failures show only through errorInfo and the groups missing from the list.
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
import com.huawei.network.qasn.asnotnpg.QAsnOTNPGPara;
import com.huawei.network.qasn.asnotnpg.QAsnOTNPGUnit;
import com.huawei.network.qasn.m_q_common.QAsnOTNLevelPath;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.ngwdm.exc_v2r16c50.TESNCPCreateBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.util.task.TEAbstractTaskHandler;

import org.slf4j.Logger;

/**
 * 功能描述:创建SNCP保护组从设备组件功能类<br>
 */
public class TECreateSNCPPGHandler extends TEAbstractTaskHandler<QAsnCreateOTNPGReq, QAsnGetOTNPGRsp> {
    
    /**
     * Logger obtained from the base task handler and used for request and response dumps.
     */
    private final Logger logger = getLogger();
    
    /**
     * 工作单元角色
     */
    public static final int ASN_UNIT_WORK = 1;
    
    /**
     * 保护单元角色
     */
    public static final int ASN_UNIT_PCT = 2;
    
    
    /**
     * 构造方法
     *
     * @param taskCmdCode
     *            函数编码。
     */
    public TECreateSNCPPGHandler(int taskCmdCode) {
        // Passes the command code to the base handler unchanged.
        super(taskCmdCode);
    }
    
    /**
     * Groups are handled one after another in request order; a failed group does not stop the
     * rest.
     */
    @Override
    protected Result executeTask(QAsnCreateOTNPGReq creatPgObj, QAsnGetOTNPGRsp creatpgReturnObj, Task task) {
        // 用于统一返回NMS的errorCode
        TaskQAsnErrorInfoContext.initThisThread();
        // Logs the request, shortened to the AsnUtil print truncation size.
        logger.info(creatPgObj.getClass().getName()
                + "=" + AsnUtil.toString(creatPgObj, AsnUtil.getAsnPrintTruncateSize()));
        
        // The response list is replaced with an empty one, so only groups created by this call are
        // returned.
        creatpgReturnObj.pgList = new QAsnOTNPGList();
        
        int retPGID;
        
        for (Object pgObj : creatPgObj.pgList) {
            QAsnOTNPG pg = (QAsnOTNPG) pgObj;
            retPGID = doCreateSNCPpg(pg);
            // doCreateSNCPpg returns 0 on every failure path, so only a positive ID counts as
            // success; a group whose own pgID is 0 or negative is never echoed back even when the
            // bean reports success.
            if (retPGID > 0) {
                pg.pgID = retPGID;
                creatpgReturnObj.pgList.add(pg);
            }
        }
        
        // 返回错误码对象
        creatpgReturnObj.errorInfo = TaskQAsnErrorInfoContext.getQAsnErrRsp();
        logger.info(creatpgReturnObj.getClass().getName()
                + "=" + AsnUtil.toString(creatpgReturnObj, AsnUtil.getAsnPrintTruncateSize()));
        // Returns 0 whatever happened to the individual groups.
        return new Result(0);
    }
    
    /**
     * Returns the request's pgID on success and 0 otherwise; every failure branch records the
     * group's serialID, the NE name, an error code and that code's text.
     */
    private int doCreateSNCPpg(QAsnOTNPG pg) {
        
        int returnPGID = 0;
        Datainterface inputData = createSNCPPGInputByAsnPG(pg);
        TELogFactory.getNormalLogger().error("createSNCPPGInputByAsnPG");
        
        // A null input means a unit had a role other than work or protection.
        if (inputData == null) {
            // 未定义配置
            TaskQAsnErrorInfoContext.addErrorInfo(pg.serialID,
                    TENEListMgr.getInstance().getNE(pg.neID).getNEName(),
                    1090592822, 
                    TEErrorResourceUtil.getErrCodeResWithDot(1090592822));
            return returnPGID;
        }
        
        TESNCPCreateBean svcBean = new TESNCPCreateBean();
        // Asks the factory for sub-function 2181542 on this NE; null means the factory threw and
        // the error was logged.
        SubFunc subFunc = createSubFunc(pg.neID, 2181542);
        if (subFunc == null) {
            // 获取SubFunc失败
            TaskQAsnErrorInfoContext.addErrorInfo(pg.serialID,
                    TENEListMgr.getInstance().getNE(pg.neID).getNEName(),
                    1090646019, 
                    TEErrorResourceUtil.getErrCodeResWithDot(1090646019));
            return returnPGID;
        }
        
        // Runs the create bean with only the NE, the sub-function and the built input; the other
        // three arguments are null.
        Datainterface output =
                svcBean.performBussinessProcess(pg.neID, subFunc, inputData, null, null, null);
        TELogFactory.getNormalLogger().error("performBussinessProcess");
        if (output == null) {
            // 返回为null，非预期情况
            TaskQAsnErrorInfoContext.addErrorInfo(pg.serialID,
                    TENEListMgr.getInstance().getNE(pg.neID).getNEName(),
                    1091092493, 
                    TEErrorResourceUtil.getErrCodeResWithDot(1091092493));
        } else if (!output.getErrorMessage().getErrorcode().equals(String.valueOf(0))) {
            // An error code string other than "0" is taken as failure and parsed as an int, for
            // example "1090592822" becomes 1090592822.
            int retCode = Integer.parseInt(output.getErrorMessage().getErrorcode());
            // With no row params, only the top-level code is recorded.
            if (output.getBussinessParams().getRowParams() == null) {
                // 纯错误码,不带嵌套的错误码
                TaskQAsnErrorInfoContext.addErrorInfo(pg.serialID,
                        TENEListMgr.getInstance().getNE(pg.neID).getNEName(), retCode, 
                        TEErrorResourceUtil.getErrCodeResWithDot(retCode));
            } else {
                RowParams[] rp = output.getBussinessParams().getRowParams();
                // Only the first row is inspected; an empty array or a first row with no row
                // errors falls back to the top-level code.
                if (rp.length == 0 || rp[0].getRowErrors() == null) {
                    // 纯错误码，不带嵌套的错误码
                    TaskQAsnErrorInfoContext.addErrorInfo(pg.serialID,
                            TENEListMgr.getInstance().getNE(pg.neID).getNEName(), retCode, 
                            TEErrorResourceUtil.getErrCodeResWithDot(retCode));
                } else {
                    // Each nested row error adds its own entry and the top-level code is not
                    // recorded; two row errors give two entries for the same serialID.
                    for (RowErrors rw : rp[0].getRowErrors()) {
                        int code = Integer.parseInt(rw.getErrorMessage().getErrorcode());
                        TaskQAsnErrorInfoContext.addErrorInfo(pg.serialID, 
                                TENEListMgr.getInstance().getNE(pg.neID).getNEName(),
                                code, 
                                TEErrorResourceUtil.getErrCodeResWithDot(code));
                    }
                }
            }
        } else {
            // Success returns the pgID that came in with the request, not one produced by the
            // bean.
            returnPGID = pg.pgID;
        }
        return returnPGID;
    }
    
    /**
     * Catches any exception from the factory and logs it, returning null so the caller can report
     * a sub-function failure.
     */
    private SubFunc createSubFunc(int neID, int sfid) {
        SubFunc subFunc = null;
        try {
            subFunc = TECreateObjectFactory.getSubFunc(neID, sfid);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("createSubFunc: Get SubFunc fail!", e);
        }
        return subFunc;
    }
    
    /**
     * Builds a single RowParams of name/value pairs: first rowName set to basicInfo, then the NE,
     * group ID, protection type and level, then the optional switching parameters, then one block
     * per unit in list order.
     */
    private Datainterface createSNCPPGInputByAsnPG(QAsnOTNPG pg) {
        Datainterface inputData = new Datainterface();
        BussinessParams bp = new BussinessParams();
        RowParams rp = new RowParams();
        
        Param para = new Param();
        para.setName("rowName");
        para.setValue(String.valueOf("basicInfo"));
        rp.addParam(para);
        
        para = new Param();
        para.setName("neID");
        para.setValue(String.valueOf(pg.neID));
        rp.addParam(para);
        
        para = new Param();
        para.setName("pgID");
        para.setValue(String.valueOf(pg.pgID));
        rp.addParam(para);
        
        para = new Param();
        para.setName("protectType");
        para.setValue(String.valueOf(pg.pgType));
        rp.addParam(para);
        
        para = new Param();
        para.setName("sevType");
        para.setValue(String.valueOf(pg.pgLevel));
        rp.addParam(para);
        
        QAsnOTNPGPara asnPara = pg.pgPara;
        // When pgPara is null, none of the switching parameters are added.
        if (asnPara != null) {
            
            // The SD trigger flag is added only when set, while the revertive mode, WTR time and
            // both delay times are always added once pgPara exists.
            if (asnPara.sdFlag != null) { //SD触发开关
                para = new Param();
                para.setName("SDTriggerFlag");
                para.setValue(String.valueOf(asnPara.sdFlag));
                rp.addParam(para);
            }
    
            para = new Param();
            para.setName("revertiveMode");
            para.setValue(String.valueOf(asnPara.restoreMode));
            rp.addParam(para);
            
            para = new Param();
            para.setName("WTRTime");
            para.setValue(String.valueOf(asnPara.restoreWTTime));
            rp.addParam(para);
            
            para = new Param();
            para.setName("delayTime");
            para.setValue(asnPara.workUnitDelayTime.toString());
            rp.addParam(para);
            
            para = new Param();
            para.setName("protDelayTime");
            para.setValue(asnPara.protectUnitDelayTime.toString());
            rp.addParam(para);
            
        }
        
        // Each unit adds its slot, port and path under names prefixed work or pct according to its
        // role.
        for (Object unitObj : pg.unitList) {
            QAsnOTNPGUnit ou = (QAsnOTNPGUnit) unitObj;
            switch (ou.roleType) {
            case ASN_UNIT_WORK:
                para = new Param();
                para.setName("workSourceSlot");
                para.setValue(String.valueOf(ou.slotID));
                rp.addParam(para);
                
                para = new Param();
                para.setName("workSourcePort");
                para.setValue(String.valueOf(ou.portID));
                rp.addParam(para);
                
                para = new Param();
                para.setName("workSourcePath");
                para.setValue(String.valueOf(ou.path));
                rp.addParam(para);
                
                // path集合
                if (ou.oPathIDList != null) {
                    // Each level path adds a parameter named OTNLevel; the same name is used for
                    // work and protection units, so only its position in the row shows which unit
                    // it follows.
                    for (Object i : ou.oPathIDList) {
                        QAsnOTNLevelPath level = (QAsnOTNLevelPath) i;
                        para = new Param();
                        para.setName("OTNLevel");
                        para.setValue(String.valueOf(level.level));
                        rp.addParam(para);
                    }
                }
                break;
    
            case ASN_UNIT_PCT:
                para = new Param();
                para.setName("pctSourceSlot");
                para.setValue(String.valueOf(ou.slotID));
                rp.addParam(para);
                
                para = new Param();
                para.setName("pctSourcePort");
                para.setValue(String.valueOf(ou.portID));
                rp.addParam(para);
                
                para = new Param();
                para.setName("pctSourcePath");
                para.setValue(String.valueOf(ou.path));
                rp.addParam(para);
                
                // path集合
                if (ou.oPathIDList != null) {
                    // Same OTNLevel parameters as the work branch, placed after the protection
                    // unit's slot, port and path.
                    for (Object i : ou.oPathIDList) {
                        QAsnOTNLevelPath level = (QAsnOTNLevelPath) i;
                        para = new Param();
                        para.setName("OTNLevel");
                        para.setValue(String.valueOf(level.level));
                        rp.addParam(para);
                    }
                }
                break;
            // Any other role drops the whole group, discarding the parameters built so far; the
            // caller then records the undefined configuration error.
            default:
                // 保护组里出现非工作单元和保护单元，不符合规范，下发错误码
                return null;
            }
        }
        
        // The group always becomes exactly one row of business parameters.
        bp.addRowParams(rp);
        inputData.setBussinessParams(bp);
        return inputData;
    }
    
}
