/*
 * Runs configuration tasks (create, delete, modify, deploy, predeploy, undeploy) on top of
 * AbstractQTask. executeTask builds a translation context holding a fresh transaction Context and
 * lets the subclass decode the request into it. It then calls each registered composite service
 * for the current operation type and lets the subclass encode the response from the results. Once
 * one service fails without best effort, the services after it are not called and their changes
 * are recorded under a fixed error code. Callbacks queued on the transaction context run in a
 * finally block, and helpers turn per-MO ErrorInfo maps into ASN error records through an FDN
 * parser.
 */
package com.huawei.vmf.adapter.framework.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.service.ICompositeService;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.transaction.ICallBackHandler;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;

import net.quarania.fstru.FStruct;

import org.springframework.util.CollectionUtils;

/**
 * 用于处理新增，删除，修改，部署，去部署类ASN的抽象类<br />
 * 注意:需要在类属性指明<code>EOperationType</code>的值
 * @ReqAsnType 任务ASN对象的类
 * @RspAsnType 任务ASN对象的类
 */
public abstract class AbstractConfigQTask<ReqAsnType extends FStruct, RspAsnType extends FStruct> extends
        AbstractQTask<ReqAsnType, RspAsnType>
{
    /**
     * Composite services keyed by MO class. Being a HashMap, the order service visits them in is
     * not the registration order, and registering the same class again keeps only the last
     * service.
     */
    private Map<Class<? extends VmfMO>, ICompositeService> moCompositeServices =
            new HashMap<Class<? extends VmfMO>, ICompositeService>();
    
    /**
     * 操作类型
     */
    private EOperationType operType;
    
    /**
     * @param operType 操作类型
     */
    public AbstractConfigQTask(EOperationType operType)
    {
        // The operation type picks which composite-service method executeService calls. getContext
        // reads it when each task starts, so a later setOperType takes effect on the next
        // execution.
        this.operType = operType;
    }
    
    /**
     * 将ASN数据转换为VO对象
     * @param req 请求ASN对象
     * @param task 当前Task
     * @throws VMFException -
     */
    protected abstract void decode(ReqAsnType req, Task task, IAsnTranslationContext context) throws VMFException;
    
    /**
     * 将VO数据转换为ASN数据
     * @param rsp 响应ASN对象
     * @throws VMFException -
     */
    protected abstract void encode(RspAsnType rsp, IAsnTranslationContext context) throws VMFException;
    
    /**
     * 将错误信息转换为ASN错误信息对象
     * @param mo 执行操作的MO对象
     * @param errorInfo 错误信息
     * @param fdnParser FDN解析器
     * @return ASN错误信息对象
     */
    protected <T extends VmfMO> QAsnErrInfo encodeQAsnErrInfo(T mo, ErrorInfo errorInfo, IFdnParser<T> fdnParser)
    {
        // The parser resolves the MO to its NE id and FDN, and the FDN bytes are turned into a
        // string before the base class builds the ASN error.
        QAsnUniResID uniResID = fdnParser.getUniResID(mo);
        return encodeQAsnErrInfo(uniResID.neID, AsnUtil.strValue(uniResID.strFDN), errorInfo);
    }
    
    /**
     * 将错误信息转换为ASN错误信息对象
     * @param moErrorInfos MO对象及其执行结果
     * @param fdnParser FDN解析器
     * @return ASN错误信息对象
     */
    protected <T extends VmfMO> Collection<QAsnErrInfo> encodeQAsnErrInfos(Map<T, ErrorInfo> moErrorInfos,
            IFdnParser<T> fdnParser)
    {
        // One ASN error per map entry, in the map's iteration order. A null ErrorInfo value still
        // yields an entry, encoded with error code 0 because the base isSuccess treats null as
        // success.
        Collection<QAsnErrInfo> asnErrorInfos = new ArrayList<QAsnErrInfo>(moErrorInfos.entrySet().size());
        for (Entry<T, ErrorInfo> moErrorInfosEntry : moErrorInfos.entrySet())
        {
            T mo = moErrorInfosEntry.getKey();
            ErrorInfo errorInfo = moErrorInfosEntry.getValue();
            asnErrorInfos.add(encodeQAsnErrInfo(mo, errorInfo, fdnParser));
        }
        return asnErrorInfos;
    }
    
    @Override
    protected void executeTask(ReqAsnType req, RspAsnType rsp, Task task)
    {
        // The context is built before preDecode so the hook already sees the operation type,
        // best-effort flag and task flag. preDecode and getContext sit outside the try, so their
        // exceptions skip the callbacks and go straight to AbstractQTask.execute.
        IAsnTranslationContext asnTranslatorContext = getContext(req);
        preDecode(req, task, asnTranslatorContext);
        try
        {
            asnTranslatorContext.addProperty("AbstractConfigQTask", true);
            // The sender process id is added only when the task, its message and the message
            // header are all present; otherwise the property is absent.
            if (task != null && task.getMsg() != null && task.getMsg().mheader != null) {
            	asnTranslatorContext.addProperty(SEND_PROC_ID,  task.getMsg().mheader.senderProcID);
            }
            // Order matters: decode fills the context, postDecode adjusts it, service records
            // operation results in it, and encode turns those results into the response. A
            // VMFException at any step skips the remaining steps.
            decode(req, task, asnTranslatorContext);
            postDecode(req, task, asnTranslatorContext);
            service(asnTranslatorContext);
            encode(rsp, asnTranslatorContext);
        }
        catch (VMFException e)
        {
            getLogger().error("executeTask failed", e);
            // The default processError logs and rethrows the exception wrapped in
            // IllegalArgumentException, so the finally block still runs callbacks before the
            // exception reaches AbstractQTask.execute.
            processError(e, rsp);
        }
        finally
        {
            // Callbacks run whether or not decoding or the services failed, so handlers may see
            // partial results.
            handleCallBacks(asnTranslatorContext);
        }
    }
    
    protected void handleCallBacks(IAsnTranslationContext asnTranslatorContext)
    {
        
        // Handlers run in the order the transaction context returns them; a null or empty list
        // does nothing.
        if (!CollectionUtils.isEmpty(asnTranslatorContext.getTransactionContext().getCallBacks()))
        {
            for (ICallBackHandler handler : asnTranslatorContext.getTransactionContext().getCallBacks())
            {
                handler.handler(asnTranslatorContext);
            }
        }
    }
    
    /**
     * Marks every given MO with the same error code. A null or empty collection returns an empty
     * OperResult, never null.
     */
    protected OperResult genOperResult(Collection<? extends VmfMO> mos, int errorCode)
    {
        OperResult operResult = new OperResult();
        if (CollectionUtils.isEmpty(mos))
        {
            return operResult;
        }
        for (VmfMO cancelMo : mos)
        {
            operResult.addMoOperResult(cancelMo, new ErrorInfo(errorCode));
        }
        return operResult;
    }
    
    protected abstract Integer getAsnBestEffort(ReqAsnType req);
    
    protected abstract byte[] getAsnTaskFlag(ReqAsnType req);
    
    @SuppressWarnings("unchecked")
    protected Map<Class<? extends VmfMO>, Map<? extends VmfMO, ErrorInfo>> getMoOperResults(
            IAsnTranslationContext asnTranslatorContext)
    {
        // The results are grouped by MO class, each group mapping an MO to its ErrorInfo. They are
        // only meaningful after service has run on this context.
        Context transactionContext = asnTranslatorContext.getTransactionContext();
        OperResult operResult = transactionContext.getOperResult();
        return operResult.getMoOperResults();
    }
    
    protected EOperationType getOperType()
    {
        return operType;
    }
    /**
     * Hook between decode and service; by default it only logs.
     */
    protected void postDecode(ReqAsnType req, Task task, IAsnTranslationContext context)
    {
        getLogger().debug("Empty postDecode");
    }
    
    /**
     * 默认不做任何预处理
     * @param req
     * @param task
     */
    protected void preDecode(ReqAsnType req, Task task, IAsnTranslationContext context)
    {
        getLogger().debug("Empty preDecode");
    }
    
    protected void service(IAsnTranslationContext asnTranslatorContext)
    {
        Context context = asnTranslatorContext.getTransactionContext();
        // True only when setBestEffort found the request's best-effort value equal to BEST_EFFORT.
        boolean bestEffort = context.isBestEffort();
        boolean success = true;
        for (Entry<Class<? extends VmfMO>, ICompositeService> moServicesEntry : moCompositeServices.entrySet())
        {
            Class<? extends VmfMO> moClazz = moServicesEntry.getKey();
            // Example: with services for classes A, B and C visited in that order and A failing
            // without best effort, B and C are not called, and all changes recorded for B and C
            // are added to the results with the fixed code. With best effort all three services
            // run.
            if (!success && !bestEffort)
            {
                context.getOperResult().addMoOperResults(context.getChangeRecord(moClazz).getAllChanges(),
                        1107499884);
                continue;
            }
            executeService(context, moServicesEntry.getValue());
            // hasFailed checks the results shared by all services, so once any failure has been
            // recorded, success stays false for every later class.
            if (context.getOperResult().hasFailed())
            {
                success = false;
            }
        }
    }
    
    /**
     * 执行对应的服务方法
     * @param context
     * @param compositeService
     */
    private void executeService(Context context, ICompositeService compositeService)
    {
        // The operation type is also stored in the transaction context under the enum's class name
        // so services can read it; it is written again before each service.
        context.addProperty(EOperationType.class.getName(), getOperType());
        switch (getOperType())
        {
            case CREATE:
                compositeService.create(context);
                break;
            
            case DELETE:
                compositeService.delete(context);
                break;
            case DEPLOY:
                compositeService.deploy(context);
                break;
            case MODIFY:
                compositeService.modify(context);
                break;
            case PREDEPLOY:
                compositeService.predeploy(context);
                break;
            case UNDEPLOY:
                compositeService.undeploy(context);
                break;
            // Any other operation type calls no service and only logs, leaving the results
            // unchanged.
            default:
                getLogger().info("OperType is invalidate. operType=" + getOperType());
        }
    }
    
    /**
     * 设置MO模型的类和对应处理这个MO数据的类
     * @param moClass MO模型的类
     * @param moService MO模型类对应的处理类
     */
    protected void addMoCompositeService(Class<? extends VmfMO> moClass, ICompositeService moService)
    {
        this.moCompositeServices.put(moClass, moService);
    }
    
    protected void setOperType(EOperationType operType)
    {
        this.operType = operType;
    }
    
    /**
     * Each execution gets its own translation context and transaction Context, so results never
     * carry over between tasks on the same instance; only the service map and operType persist.
     */
    private IAsnTranslationContext getContext(ReqAsnType req)
    {
        IAsnTranslationContext asnTranslationContext = new AsnTranslationContext();
        asnTranslationContext.setOperType(getOperType());
        Context context = new Context();
        asnTranslationContext.setTransactionContext(context);
        setBestEffort(context, req);
        // The raw task-flag bytes from the request are converted to a string with
        // StringUtil.globalString.
        context.setTaskFlag(StringUtil.globalString(getAsnTaskFlag(req)));
        return asnTranslationContext;
    }
    
    private void setBestEffort(Context context, ReqAsnType req)
    {
        Integer bestEffort = getAsnBestEffort(req);
        // A null value or anything other than 1 leaves the context's default; the flag is never
        // set to false here.
        if (null != bestEffort && bestEffort.equals(BEST_EFFORT))
        {
            context.setBestEffort(true);
        }
    }
    
}
