/*
 * Registers the TP-OAM feature with the surrounding framework and gives the rest of the module
 * static access to Spring beans. Spring injects the application context into a shared static
 * field, which getService reads later. start then registers, in this order, the top managed-object
 * classes, the task, the no-fault trap listener, the device reply-log attributes and two extension
 * beans.
 */
package com.huawei.vmf.adapter.tpoam;

import com.huawei.commextend.taskmgr.TaskDispatcherMgr;
import com.huawei.vmf.adapter.common.exception.ServiceNotAvailableException;
import com.huawei.vmf.adapter.common.uflight.ProcessInfoHelper;
import com.huawei.vmf.adapter.framework.model.MOAdditionalInfoMgr;
import com.huawei.vmf.adapter.framework.trapadmin.NoFaultTrapConfiguration;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.fservice.tpoam.model.Global;
import com.huawei.vmf.adapter.fservice.tpoam.model.Meg;
import com.huawei.vmf.adapter.tpoam.devicereplylog.TpoamReplyLog;
import com.huawei.vmf.adapter.tpoam.nofaulttrap.TpOamNoFaultTrap;
import com.huawei.vmf.adapter.tpoam.popmenu.TPOAMVmtToPTNBean;
import com.huawei.vmf.adapter.tpoam.task.TpoamTask;
import com.huawei.vmf.common.common.VmfCommonContants;
import com.huawei.vmf.qat.common.external.VmtToSwingRegister;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

public class Activator implements ApplicationContextAware {

    /**
     * Shared by every caller of getService. It stays null until Spring calls
     * setApplicationContext, so any lookup made before then fails.
     */
    private static ApplicationContext applicationContext;

    /**
     * Resolves a bean by type from the stored context. If no context has been set yet, or the bean
     * comes back null, it throws ServiceNotAvailableException naming the requested class instead
     * of returning null.
     */
    public static <T> T getService(Class<T> cls) throws ServiceNotAvailableException {
        T inst = null;
        if (null != applicationContext) {
            inst = applicationContext.getBean(cls);
            if (null == inst) {
                throw new ServiceNotAvailableException(cls);
            }
            return inst;
        } else {
            throw new ServiceNotAvailableException(cls);
        }
    }


    public void registryNotifyListener() {}

    /**
     * The dispatcher for this process's runtime info is initialised with the common task path
     * before TpoamTask is registered, so the task is added to an initialised dispatcher.
     */
    public void registryTask() {
        TaskDispatcherMgr taskDispatcherMgr =
                TaskDispatcherMgr.getInstance(ProcessInfoHelper.getRuntimeProcessInfo());
        taskDispatcherMgr.init(VmfCommonContants.TASK_PATH);
        taskDispatcherMgr.registerTask(TpoamTask.class);
    }

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        // Writes through a static helper because the field is static; a later call replaces the
        // context for every caller in the class.
        Activator.setApplicationContextValue(applicationContext);
    }

    private static void setApplicationContextValue(ApplicationContext applicationContext) {
        Activator.applicationContext = applicationContext;
    }

    public void start() {
        // 添加TOPMO为global，meg的 操作上下文信息
        MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(FeatureName.MPLSTPOAM,
                Global.class);
        MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(FeatureName.MPLSTPOAM, Meg.class);
        registryTask();
        registryNotifyListener();
        registerNoFaultTrapListener();
        TpoamReplyLog tpoamReplyLog = new TpoamReplyLog();
        tpoamReplyLog.addDispDeviceAttrPara();
        // 注册扩展点服务
        registerExtendPoitService();
    }

    private void registerExtendPoitService() {
        VmtToSwingRegister.getInstance().registerMap("jumpToLMFromSectionBean",
                new TPOAMVmtToPTNBean());
        VmtToSwingRegister.getInstance().registerMap("jumpToDMFromSectionBean",
                new TPOAMVmtToPTNBean());
    }

    /**
     * 注册无告警trap
     */
    private void registerNoFaultTrapListener() {
        NoFaultTrapConfiguration.getDefaultConfiguration()
                .registerFaultListener(Activator.class.getPackage().getName(), new TpOamNoFaultTrap());
    }

}
