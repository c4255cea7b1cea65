/*
 * Bootstraps the diagnose adapter. Spring passes in the application context, which is kept in a
 * static field so that the static getService lookup works from anywhere. start() then registers
 * DiagnoseTask with whichever task registry is available, records the ping and NQA result MO
 * classes under their features, hooks up a no-fault trap listener, and registers the reply-log and
 * ASN print helpers. getService only succeeds after setApplicationContext has run.
 */
package com.huawei.vmf.adapter.diagnose;

import com.huawei.commextend.taskmgr.TaskDispatcherMgr;
import com.huawei.vmf.adapter.common.exception.ServiceNotAvailableException;
import com.huawei.vmf.adapter.common.uflight.ProcessInfoHelper;
import com.huawei.vmf.adapter.diagnose.asnprint.DiagnoseAsnPrint;
import com.huawei.vmf.adapter.diagnose.devicereplylog.DiagnoseReplyLog;
import com.huawei.vmf.adapter.diagnose.nofaulttrap.NeDiagNoFaultTrap;
import com.huawei.vmf.adapter.diagnose.task.DiagnoseTask;
import com.huawei.vmf.adapter.framework.model.MOAdditionalInfoMgr;
import com.huawei.vmf.adapter.framework.trapadmin.NoFaultTrapConfiguration;
import com.huawei.vmf.adapter.fservice.diagnose.model.Ipv4PingResult;
import com.huawei.vmf.adapter.fservice.diagnose.model.LspPingResult;
import com.huawei.vmf.adapter.fservice.diagnose.model.Pwe3PingResult;
import com.huawei.vmf.adapter.fservice.diagnose.model.VplsPingResult;
import com.huawei.vmf.adapter.fservice.nqa.model.NqaIcmp;
import com.huawei.vmf.adapter.fservice.nqa.model.NqaResult;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.common.common.VmfCommonContants;
import com.huawei.vmf.extendpoint.framework.IRegistryTask;
import com.huawei.vmf.extendpoint.register.FrameExtendPointServiceMgr;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

public class Activator implements ApplicationContextAware
{

    /**
     * Static so that getService can be called without an Activator instance; it stays null until
     * Spring calls setApplicationContext.
     */
    private static ApplicationContext applicationContext    = null;

    /**
     * Throws ServiceNotAvailableException both before the context is injected and when the bean
     * lookup yields null, so a caller never receives a null service.
     */
    public static <T> T getService(Class<T> service) throws ServiceNotAvailableException {
        if (applicationContext == null) {
            throw new ServiceNotAvailableException(service);
        }
        T instance = (T) applicationContext.getBean(service);

        if (instance == null) {
            throw new ServiceNotAvailableException(service);
        }
        return instance;
    }

    /**
     * Prefers the framework's IRegistryTask extension point. Only when that lookup returns null
     * does it initialise the TaskDispatcherMgr for the current process from the common task path
     * and register DiagnoseTask there directly.
     */
    public void registryTask() {
        IRegistryTask register =
            (IRegistryTask) FrameExtendPointServiceMgr.getInstance().getExtendPoitService(IRegistryTask.class);
        if (null != register) {
            register.registryTask(DiagnoseTask.class);
        }
        else {
            TaskDispatcherMgr taskDispatcherMgr = TaskDispatcherMgr.getInstance(ProcessInfoHelper.getRuntimeProcessInfo());
            taskDispatcherMgr.init(VmfCommonContants.TASK_PATH);
            taskDispatcherMgr.registerTask(DiagnoseTask.class);
        }
    }

    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        setContext(applicationContext);
    }

    private static void setContext(ApplicationContext applicationContext) {
        Activator.applicationContext = applicationContext;
    }

    /**
     * Task registration runs first. Then the DGNTL feature gets the four ping result classes and
     * the NQA feature gets NqaIcmp and NqaResult as top MO classes, before the trap listener and
     * log helpers are set up.
     */
    public void start() {
        registryTask();
        MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(FeatureName.DGNTL, Ipv4PingResult.class);
        MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(FeatureName.DGNTL, LspPingResult.class);
        MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(FeatureName.DGNTL, Pwe3PingResult.class);
        MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(FeatureName.DGNTL, VplsPingResult.class);
        MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(FeatureName.NQA, NqaIcmp.class);
        MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(FeatureName.NQA, NqaResult.class);
        registerNoFaultTrapListener();
        DiagnoseReplyLog dgntlLog=new DiagnoseReplyLog();
        dgntlLog.addDispDeviceAttrPara();
       
        DiagnoseAsnPrint.register();
    }

    private void registerNoFaultTrapListener() {
        // The listener is registered under this class's package name, so the diagnose package is
        // the key it is filed under in the default no-fault trap configuration.
        NoFaultTrapConfiguration.getDefaultConfiguration().registerFaultListener(Activator.class.getPackage().getName(), new NeDiagNoFaultTrap());     
    }

}
