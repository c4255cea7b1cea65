/*
 * Issues an SNCP protection-switch command for one protection group. The request's switch command
 * number is mapped to a pair of switchOrder and switchDirection codes in a single-row
 * Datainterface that also carries neID and pgno. TESNCPSwitchBean runs that row under a
 * sub-function, and doSwitchSNCPpg turns a null or failed reply into entries in the thread's error
 * context. handleRequestImpl then places that error response in the reply's error list.
 */
package com.huawei.nglct.nemgr.ngwdm;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.core.util.asn.AsnUtil;
import com.huawei.core.util.errinfo.TaskQAsnErrorInfoContext;
import com.huawei.network.qasn.asnotnpg.QAsnSetOTNPGActionReq;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.ngwdm.exc_v2r16c50.TESNCPSwitchBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

/**
 * sncp 倒换处理类
 */
public class TESwitchSNCPPGHandler extends TEWNEMgrHandler
{
    /**
     * logger
     */
    protected static final Logger LOGGER = TELogFactory.getE2ELogger();
    
    /**
     * The string codes sent as switchOrder; createSNCPPGInputByAsnPG picks one of them according
     * to the request's switchCmd.
     */
    private static final String FORCE = "14";
    
    private static final String MANUAL = "7";
    
    private static final String CLEAR = "16";
    
    /**
     * LOCKOUT
     */
    private static final String LOCKOUT = "15";
    
    /**
     * The two switchDirection codes, paired with an order code for each known switch command.
     */
    private static final String TOPROTECTION = "0";
    
    private static final String TOWORK = "1";
    
    /**
     * NE标识
     */
    public static int neID = -1;
    
    /**
     * 流水号
     */
    public static int serialID = -1;
    
    /**
     * inputData
     */
    protected Datainterface inputData = null;
    
    /**
     * The error context is initialised before anything can add errors to it. The static neID and
     * serialID are then set, the switch runs, and the error response is read back into a
     * single-entry errList.
     */
    @Override
    protected int handleRequestImpl(FStruct qReq, FStruct qRsp, TaskMgr taskMgr)
    {
        
        QAsnSetOTNPGActionReq req = (QAsnSetOTNPGActionReq)qReq;
        QAsnErrInfoReturn rsp = (QAsnErrInfoReturn)qRsp;
        
        TaskQAsnErrorInfoContext.initThisThread();
        // neID and serialID are static and shared by concurrent switch requests; errors are reported
        // with this request's own values.
        neID = req.neID;
        // The serial ID comes from the nested group structure, while the NE ID comes from the
        // request itself.
        serialID = req.otnPG.serialID;
        TELogFactory.getNormalLogger().error(req.getClass().getName() + "=" + AsnUtil.toString(req, AsnUtil.getAsnPrintTruncateSize()));
        // The cast response object qRsp is filled below; the method always returns 0.
        // 组织返回的报文
        rsp.result = doSwitchSNCPpg(req);
        
        // Holds one entry: whatever errors doSwitchSNCPpg recorded for this request, or none on
        // success.
        QAsnErrInfoList list = new QAsnErrInfoList();
        list.add(TaskQAsnErrorInfoContext.getQAsnErrRsp());
        rsp.errList = list;
        TELogFactory.getNormalLogger().error(rsp.getClass().getName() + "=" + AsnUtil.toString(rsp, AsnUtil.getAsnPrintTruncateSize()));
        
        return 0;
    }
    
    /**
     * neidobj与Datainterface转换
     * 
     * @param req QAsnSetOTNPGActionReq
     */
    private int doSwitchSNCPpg(QAsnSetOTNPGActionReq req)
    {
        // Every path returns 0. Failures return the initial value after recording an error, and
        // success parses the code "0". The locals neID and serialID shadow the static fields of
        // the same names.
        int result = 0;
        int neID = req.neID;
        int serialID = req.otnPG.serialID;
        Datainterface inputData = createSNCPPGInputByAsnPG(req);
        TELogFactory.getNormalLogger().error("createSNCPPGInputByAsnPG");
        if (inputData == null)
        {
            TaskQAsnErrorInfoContext.addErrorInfo(serialID, TENEListMgr.getInstance().getNE(neID).getNEName(),
                    1090592822,
                    TEErrorResourceUtil.getErrCodeResWithDot(1090592822));
            return result;
        }
        
        TESNCPSwitchBean svcBean = new TESNCPSwitchBean();
        // This sub-function ID differs from the one used for setting group parameters. Any factory
        // exception turns into null and is reported with its own error code.
        SubFunc subFunc = createSubFunc(neID, 2181540);
        if (subFunc == null)
        {
            TaskQAsnErrorInfoContext.addErrorInfo(serialID, TENEListMgr.getInstance().getNE(neID).getNEName(),
                    1090646019, TEErrorResourceUtil.getErrCodeResWithDot(1090646019));
            return result;
        }
        
        // 执行业务方法
        Datainterface output = svcBean.performBussinessProcess(neID, subFunc, inputData, null, null, null);
        TELogFactory.getNormalLogger().error("performBussinessProcess");
        // A null reply from the bean is reported with a dedicated error code, and the error-code
        // checks below are skipped.
        if (output == null)
        {
            TaskQAsnErrorInfoContext.addErrorInfo(serialID, TENEListMgr.getInstance().getNE(neID).getNEName(),
                    1091092493,
                    TEErrorResourceUtil.getErrCodeResWithDot(1091092493));
        }
        else if (!(output.getErrorMessage().getErrorcode().equals(String.valueOf(0))))
        {
            // 提取错误码
            int retCode = Integer.parseInt(output.getErrorMessage().getErrorcode());
            
            // 检查是否含有返回行
            if (output.getBussinessParams().getRowParams() == null)
            {
                // 没有返回行 - 取总错误码
                TaskQAsnErrorInfoContext.addErrorInfo(serialID,
                        TENEListMgr.getInstance().getNE(neID).getNEName(),
                        retCode,
                        TEErrorResourceUtil.getErrCodeResWithDot(retCode));
                
            }
            else
            {
                // 有返回行 -- 取行的错误码
                RowParams[] rp = output.getBussinessParams().getRowParams();
                // Falls back to the overall code when the reply has an empty row array or its
                // first row has no row errors. Only the first row's errors are reported.
                if (rp.length == 0 || rp[0].getRowErrors() == null)
                {
                    // 无返回行或行错误码不存在 -- 取总错误码
                    TaskQAsnErrorInfoContext.addErrorInfo(serialID,
                            TENEListMgr.getInstance().getNE(neID).getNEName(),
                            retCode,
                            TEErrorResourceUtil.getErrCodeResWithDot(retCode));
                }
                else
                {
                    // One error entry is added per row error, each with its own parsed code, so
                    // the overall code is not reported in this case.
                    for (RowErrors rw : rp[0].getRowErrors())
                    {
                        int code = Integer.parseInt(rw.getErrorMessage().getErrorcode());
                        TaskQAsnErrorInfoContext.addErrorInfo(serialID,
                                TENEListMgr.getInstance().getNE(neID).getNEName(),
                                code,
                                TEErrorResourceUtil.getErrCodeResWithDot(code));
                    }
                }
            }
        }
        else
        {
            // Reached only when the code equals "0", so the result is 0.
            result = Integer.parseInt(output.getErrorMessage().getErrorcode());
        }
        return result;
    }
    
    /**
     * 创建功能点
     * 
     * @param neID NE标识 int
     * @param sfid 功能点ID int
     * @return SubFunc 功能点
     */
    private SubFunc createSubFunc(int neID, int sfid)
    {
        // Converts any factory exception into a logged null, which doSwitchSNCPpg reports as an
        // error instead of propagating.
        SubFunc subFunc = null;
        try
        {
            subFunc = TECreateObjectFactory.getSubFunc(neID, sfid);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("createSubFunc: Get SubFunc fail!", e);
            return null;
        }
        return subFunc;
    }
    
    /**
     * 从入参中提取参数组建Datainterface对象
     * 
     * @param neidobj QAsnSetOTNPGActionReq
     * @return Datainterface
     */
    private Datainterface createSNCPPGInputByAsnPG(QAsnSetOTNPGActionReq neidobj)
    {
        // Always builds exactly one row, whose first two parameters are neID and pgno from the
        // request. The switch parameters, if any, are added after them.
        Datainterface inputData = new Datainterface();
        // 设置BussinessParams
        BussinessParams bp = new BussinessParams();
        // 设置RowParams
        RowParams rp = new RowParams();
        // 设置Param
        Param para = new Param();
        para.setName("neID");
        para.setValue(String.valueOf(neidobj.neID));
        rp.addParam(para);
        
        para = new Param();
        para.setName("pgno");
        para.setValue(String.valueOf(neidobj.otnPG.pgID));
        rp.addParam(para);
        
        // Command mapping: 0 is CLEAR to work, 1 is LOCKOUT to work, 2 is FORCE to protection, 3
        // is MANUAL to protection, 4 is FORCE to work and 5 is MANUAL to work. For example,
        // switchCmd 3 sends switchOrder "7" and switchDirection "0".
        switch (neidobj.switchCmd)
        {
            case 0:
                para = new Param();
                para.setName("switchOrder");
                para.setValue(CLEAR);
                rp.addParam(para);
                para = new Param();
                para.setName("switchDirection");
                para.setValue(TOWORK);
                rp.addParam(para);
                break;
            case 1:
                para = new Param();
                para.setName("switchOrder");
                para.setValue(LOCKOUT);
                rp.addParam(para);
                para = new Param();
                para.setName("switchDirection");
                para.setValue(TOWORK);
                rp.addParam(para);
                break;
            case 2:
                para = new Param();
                para.setName("switchOrder");
                para.setValue(FORCE);
                rp.addParam(para);
                para = new Param();
                para.setName("switchDirection");
                para.setValue(TOPROTECTION);
                rp.addParam(para);
                break;
            case 3:
                para = new Param();
                para.setName("switchOrder");
                para.setValue(MANUAL);
                rp.addParam(para);
                para = new Param();
                para.setName("switchDirection");
                para.setValue(TOPROTECTION);
                rp.addParam(para);
                break;
            case 4:
                para = new Param();
                para.setName("switchOrder");
                para.setValue(FORCE);
                rp.addParam(para);
                para = new Param();
                para.setName("switchDirection");
                para.setValue(TOWORK);
                rp.addParam(para);
                break;
            case 5:
                para = new Param();
                para.setName("switchOrder");
                para.setValue(MANUAL);
                rp.addParam(para);
                para = new Param();
                para.setName("switchDirection");
                para.setValue(TOWORK);
                rp.addParam(para);
                break;
            // Any other command adds no switch parameters. The row with only neID and pgno is
            // still added and sent to the bean.
            default:
                break;
        }
        
        // 向bp中添加rp
        bp.addRowParams(rp);
        // 设置BussinessParams
        inputData.setBussinessParams(bp);
        
        // Never null, so the null check in doSwitchSNCPpg does not trigger for input built here.
        return inputData;
    }
    
}
