/*
 * Boots the BFD adapter feature and gives other classes static access to Spring beans. Spring,
 * through ApplicationContextAware, hands the context to setApplicationContext, which stores it in
 * a static field that getService reads. Lookups therefore fail with ServiceNotAvailableException
 * until that injection has happened. start is the entry point: it declares the two BFD session
 * model classes as top managed-object classes of the BFD feature, registers the BFD task and the
 * change and fault listeners, and may register a VMT query processor. It then sets up reply-log
 * display attributes and ASN printing.
 */
package com.huawei.vmf.adapter.bfd;

import com.huawei.commextend.taskmgr.TaskDispatcherMgr;
import com.huawei.vmf.adapter.bfd.asnprint.BfdAsnPrint;
import com.huawei.vmf.adapter.bfd.devicereplylog.BfdReplyLogMgr;
import com.huawei.vmf.adapter.bfd.fault.BfdFaultListener;
import com.huawei.vmf.adapter.bfd.notify.BfdEventHandler;
import com.huawei.vmf.adapter.bfd.notify.BfdForIfmChangeListener;
import com.huawei.vmf.adapter.bfd.notify.BfdForPwe3ChangeListener;
import com.huawei.vmf.adapter.bfd.notify.BfdForRsvpTnlChangeListener;
import com.huawei.vmf.adapter.bfd.notify.BfdForStaticTnlChangeListener;
import com.huawei.vmf.adapter.bfd.notify.BfdForVplsChangeListener;
import com.huawei.vmf.adapter.bfd.notify.BfdSessionChangeListener;
import com.huawei.vmf.adapter.bfd.task.BfdTask;
import com.huawei.vmf.adapter.common.exception.ServiceNotAvailableException;
import com.huawei.vmf.adapter.common.uflight.ProcessInfoHelper;
import com.huawei.vmf.adapter.framework.model.MOAdditionalInfoMgr;
import com.huawei.vmf.adapter.framework.notify.MOChangePublisher;
import com.huawei.vmf.adapter.framework.trapadmin.FaultConfiguration;
import com.huawei.vmf.adapter.fservice.bfd.model.BfdAllSession;
import com.huawei.vmf.adapter.fservice.bfd.model.BfdCfgSession;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.common.common.VmfCommonContants;
import com.huawei.vmf.extendpoint.framework.IRegistryTask;
import com.huawei.vmf.extendpoint.register.FrameExtendPointServiceMgr;
import com.huawei.vmf.qat.persistence.vmtdb.DefaultVmtQueryDataProcessor;
import com.huawei.vmf.qat.persistence.vmtdb.OperationType;
import com.huawei.vmf.qat.persistence.vmtdb.VmtDataProcessFactory;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

public class Activator implements ApplicationContextAware
{
    /**
     * Static so that the static getService can reach the context set through any instance; it
     * stays null until Spring calls setApplicationContext.
     */
    private static ApplicationContext applicationContext;
    
    /**
     * Looks up a bean of the given type in the stored context. It throws
     * ServiceNotAvailableException when the context has not been injected yet or the lookup yields
     * null, so callers never receive null.
     */
    public static <T> T getService(Class<T> serviceType)
            throws ServiceNotAvailableException
    {
        if (applicationContext == null)
        {
            throw new ServiceNotAvailableException(serviceType);
        }
        
        T serviceInstance = applicationContext.getBean(serviceType);
        
        if (serviceInstance == null)
        {
            throw new ServiceNotAvailableException(serviceType);
        }
        return serviceInstance;
    }
    
    /**
     * Registers seven listeners with the MO change publisher singleton, each a new instance, and
     * then a fault listener keyed by this class's package name.
     */
    public void registryNotifyListener()
    {
        MOChangePublisher.getInstance()
                .registry(new BfdEventHandler());
        MOChangePublisher.getInstance()
                .registry(new BfdForRsvpTnlChangeListener());
        MOChangePublisher.getInstance()
                .registry(new BfdForStaticTnlChangeListener());
        MOChangePublisher.getInstance()
                .registry(new BfdForPwe3ChangeListener());
        MOChangePublisher.getInstance()
                .registry(new BfdForVplsChangeListener());
        MOChangePublisher.getInstance()
                .registry(new BfdForIfmChangeListener());
        MOChangePublisher.getInstance()
                .registry(new BfdSessionChangeListener());
        // 注册BFD告警监听器
        FaultConfiguration.getDefaultConfiguration().registerFaultListener(Activator.class
                .getPackage().getName(), new BfdFaultListener());
    }
    
    /**
     * 注册BFD task
     */
    public void registryTask()
    {
        // Prefers the framework's IRegistryTask extension point; when that lookup returns null,
        // the task is registered directly with the current process's task dispatcher instead.
        IRegistryTask register = (IRegistryTask) FrameExtendPointServiceMgr
                .getInstance().getExtendPoitService(
                        IRegistryTask.class);
        if (register != null)
        {
            register.registryTask(BfdTask.class);
        }
        else
        {
            TaskDispatcherMgr taskDispatcherMgr = TaskDispatcherMgr
                    .getInstance(ProcessInfoHelper.getRuntimeProcessInfo());
            String path = VmfCommonContants.TASK_PATH;
            
            // The dispatcher is initialised with the common task path before BfdTask is registered
            // to it.
            taskDispatcherMgr.init(path);
            taskDispatcherMgr.registerTask(BfdTask.class);
        }
    }
    
    public void setApplicationContext(ApplicationContext ctx)
            throws BeansException
    {
        setContext(ctx);
    }
    
    /**
     * Static setter, so the instance callback writes the static field through a static method.
     */
    private static void setContext(ApplicationContext ctx)
    {
        applicationContext = ctx;
    }
    
    /**
     * IP feature 启动入口点
     */
    public void start()
    {

        // Both the configured-session and the all-session model classes are recorded as top MO
        // classes under the BFD feature.
        MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(FeatureName.BFD,
                BfdCfgSession.class);
        MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(FeatureName.BFD,
                BfdAllSession.class);
        // 注册BFD task
        registryTask();
        // 注册BFD 变更监听器
        registryNotifyListener();
        // 注册vmt数据处理操作
        if ("nemgr_vmf".equals(VmfCommonContants.APP_NAME))
        {
            // Registered only when the application name constant is nemgr_vmf; because equals is
            // called on the literal, a null constant yields false rather than an exception.
            VmtDataProcessFactory.getInstance().registry(BfdCfgSession.class,
                    OperationType.QUERY, new DefaultVmtQueryDataProcessor());
        }
        // A new reply-log manager is created only to add the device display attributes; the
        // instance is not kept.
        BfdReplyLogMgr bfdReplyLogMgr = new BfdReplyLogMgr();
        bfdReplyLogMgr.addDispDeviceAttrPara();
        BfdAsnPrint.register();
    }
}
