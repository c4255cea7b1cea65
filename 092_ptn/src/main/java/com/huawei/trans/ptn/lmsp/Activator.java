/*
 * Starts the PTN LMSP and ERPS features. start registers their top-level model classes, task
 * classes and change-event handlers, and marks the virtChanlVlans attribute of Erps as excluded
 * from the NMS database. The Spring application context is kept in a static field so that
 * getDeviceService can look up the device service bean.
 */
package com.huawei.trans.ptn.lmsp;

import com.huawei.commextend.taskmgr.TaskDispatcherMgr;
import com.huawei.trans.ptn.erps.notify.ErpsEventHandler;
import com.huawei.trans.ptn.erps.task.ErpsTask;
import com.huawei.trans.ptn.lmsp.notify.LmspEventHandler;
import com.huawei.trans.ptn.lmsp.task.LmspTask;
import com.huawei.vmf.adapter.common.uflight.ProcessInfoHelper;
import com.huawei.vmf.adapter.framework.model.MOAdditionalInfoMgr;
import com.huawei.vmf.adapter.framework.notify.MOChangePublisher;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.huawei.vmf.adapter.fservice.erps.model.Erps;
import com.huawei.vmf.adapter.fservice.ptnlmsp.model.LmspGroup;
import com.huawei.vmf.adapter.fservice.ptnlmsp.model.LmspPort;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.qat.persistence.vmtdb.VmtDataProcessFactory;

import java.util.Arrays;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

public class Activator implements ApplicationContextAware 
{
    /**
     * Shared by all instances and filled only by setApplicationContext, so it is null until Spring
     * calls that method.
     */
    private static ApplicationContext applicationContext;
    
    private static Logger logger = LoggerFactory.getLogger("systemStartup");
    
    public static IDeviceService getDeviceService() 
    {
        // Must not be called before Spring has injected the context, otherwise the static field is
        // still null and the lookup throws a NullPointerException.
        return  applicationContext.getBean(IDeviceService.class);
    }
    
    /** 获取notify的事件订阅者并订阅事件 */
    public void registryNotifyListener() 
    {
        // 变更事件订阅
        MOChangePublisher.getInstance().registry(new ErpsEventHandler());
        MOChangePublisher.getInstance().registry(new LmspEventHandler());
    }
    /** 注册task */
    public void registryTask() 
    {
        // The dispatcher is obtained for the current runtime process before both task classes are
        // registered with it.
        TaskDispatcherMgr taskDispatcherMgr = TaskDispatcherMgr.getInstance(ProcessInfoHelper.getRuntimeProcessInfo());
        
        taskDispatcherMgr.registerTask(LmspTask.class);
        taskDispatcherMgr.registerTask(ErpsTask.class);
    }
    
    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException 
    {
        Activator.applicationContext = applicationContext;
    }
    
    public void start()  
    {
        long startTime = System.currentTimeMillis();
        logger.info("com.huawei.trans.ptn.lmsp init start !");
        
        /**************************  增量 ************************/
        MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(FeatureName.LMSP, LmspGroup.class);
        MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(FeatureName.LMSP, LmspPort.class);
        MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(FeatureName.ERPS, Erps.class);
        
        registryTask();
        registryNotifyListener();
        
        /**
         * 注册配置错误选择项
         */
        registryKeyRefMoConfigErrorOption();
        // virtChanlVlans 不作为网管数据库属性
        VmtDataProcessFactory.getInstance().addNotSupportNmsDBAttr(Erps.class, Arrays.asList("virtChanlVlans"));
        long endTime = System.currentTimeMillis();
        // Elapsed time is shown in whole seconds because of integer division, so 1999 ms is logged
        // as 0s and 2500 ms as 2s.
        logger.info("com.huawei.trans.ptn.lmsp init end ! Using time is " + (endTime - startTime)/1000 + "s");
    }

    private void registryKeyRefMoConfigErrorOption() 
    {
    }
}
