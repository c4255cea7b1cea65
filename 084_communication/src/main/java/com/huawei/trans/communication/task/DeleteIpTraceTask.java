/*
 * Deletes one IP trace test on one device by sending a single delete action, keyed by device id
 * and test name, through a new MO service. The outcome goes into the error field, not the
 * response. The constructor fixes the device and test, executeTask runs the action, and callers
 * read the outcome with getError after the task has run.
 */
package com.huawei.trans.communication.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_trans_inventory_ne.QAsnNEPingNEReq;
import com.huawei.network.qasn.m_q_unitedmgr_ipalloc.QAsnGetPortIpInfoRsp;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.schema.ActionSchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.diagnose.model.act.DeleteIpTrace;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class DeleteIpTraceTask
    extends AbstractQTask<QAsnNEPingNEReq, QAsnGetPortIpInfoRsp>
{
    /**
     * 测试标识符
     */
    private String testID = "";
    
    /**
     * 设备id
     */
    private int devID = 0;
    
    /**
     * 错误信息
     */
    private ErrorInfo error = new ErrorInfo();
    
    /**
     * 构造方法
     * 
     * @param devID
     *            设备id
     * @param testID
     *            测试标识符
     */
    public DeleteIpTraceTask(int devID, String testID)
    {
        this.devID = devID;
        this.testID = testID;
    }
    
    /**
     * 执行删除IPTrace业务
     * 
     * @param req
     *            ASN请求
     * @param rsp
     *            ASN应答
     * @param task
     *            任务
     */
    @Override
    protected void executeTask(QAsnNEPingNEReq req, QAsnGetPortIpInfoRsp rsp, Task task)
    {
        getLogger().info("Delete ip trace action");
        ErrorInfo err = null;
        // The test identifier given to the constructor becomes the MO's test name, so the delete
        // targets the trace stored under that name.
        DeleteIpTrace deleteIpTraceMo = setDeleteTraceMO(devID, testID);
        
        // 设备删除IPTrace信息
        IMOService moService = new DefaultMOService();
        ActionSchemaTranslatorContext actionContext = new ActionSchemaTranslatorContext(devID);
        actionContext.addAction(FeatureName.DGNTL, deleteIpTraceMo);
        moService.addActionJob(actionContext);
        try
        {
            moService.execute();
            // The per-action error is looked up with the same MO instance that was added to the
            // action context, so that object acts as the key.
            err = moService.getErrorInfo(deleteIpTraceMo);
            if (!isSuccess(err))
            {
                getLogger().info("Fail to delete ip trace action");
            }
        }
        catch (VMFException e)
        {
            // A thrown exception replaces any earlier result with an ErrorInfo built from its code
            // and message, so getError still reports the failure.
            err = new ErrorInfo(e.getErrorCode(), e.getMessage());
            getLogger().error("Fail to delete ip trace action", e);
        }
        
        // 设置错误信息
        setError(err);
        getLogger().info("End delete ip trace action");
    }
    
    private DeleteIpTrace setDeleteTraceMO(int devID, String testId)
    {
        DeleteIpTrace mo = new DeleteIpTrace();
        
        mo.setDevID(devID);
        mo.setTestName(testId);
        
        return mo;
    }
    
    public ErrorInfo getError()
    {
        return error;
    }
    
    public void setError(ErrorInfo error)
    {
        this.error = error;
    }
}
