/*
 * Wires the DHCP adapter into the base bundle activator. The constructor hands three task classes
 * to the superclass. start() then does three things: it tells the MO additional-info manager which
 * MO classes are top-level for DHCP (and for ND, unless the app is nemgr_v8ptn), it registers an
 * IFM extension point, and it records rollback-on-error options for MOs that reference an
 * Interface. Only after that does it call the base initRegistry. The Spring context is kept in a
 * static field so static code can reach it through getApplicationContext.
 */
package com.huawei.vmf.adapter.dhcp;

import com.huawei.vmf.adapter.dhcp.notify.DhcpOption82FormateChangeListener;
import com.huawei.vmf.adapter.dhcp.service.DhcpExtPoint;
import com.huawei.vmf.adapter.dhcp.task.DhcpNBITask;
import com.huawei.vmf.adapter.dhcp.task.DhcpSnpTask;
import com.huawei.vmf.adapter.dhcp.task.DhcpTask;
import com.huawei.vmf.adapter.extendpoint.ifm.util.IIfmAssociateFunctionExtPoint;
import com.huawei.vmf.adapter.framework.common.AbstractBundleActivator;
import com.huawei.vmf.adapter.framework.model.MOAdditionalInfoMgr;
import com.huawei.vmf.adapter.framework.notify.MOChangePublisher;
import com.huawei.vmf.adapter.fservice.dhcp.model.DhcpInterface;
import com.huawei.vmf.adapter.fservice.dhcp.model.DhcpIntfOpt82Formate;
import com.huawei.vmf.adapter.fservice.dhcp.model.DhcpOpt82Intf;
import com.huawei.vmf.adapter.fservice.dhcp.model.DhcpRelayIfCfg;
import com.huawei.vmf.adapter.fservice.dhcp.model.DhcpRelaySourceOptAddr;
import com.huawei.vmf.adapter.fservice.dhcp.model.DhcpRelayVpnCfg;
import com.huawei.vmf.adapter.fservice.dhcp.model.DhcpSnpGlobal;
import com.huawei.vmf.adapter.fservice.dhcp.model.DhcpSnpIfStaticBindTbl;
import com.huawei.vmf.adapter.fservice.dhcp.model.DhcpSnpInterface;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.model.EErrorOption;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.nd.model.NdIfTable;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.common.common.DefaultConstants;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;

/** 启动类，处理初始化工作 */
public class Activator extends AbstractBundleActivator
{
    private static final Logger log = LoggerFactory.getLogger(Activator.class);

    /**
     * Shared by every instance because it is static. It stays null until setApplicationContext
     * runs, and a later call replaces the earlier context.
     */
    private static ApplicationContext applicationContext;

    public Activator()
    {
        // The task list comes from a static helper because no instance method can run before the
        // super constructor call. The second argument is passed as null.
        super(initTaskClasses(), null);
    }

    /**
     * Returns null if it is called before any context has been set.
     */
    public static ApplicationContext getApplicationContext()
    {
        return applicationContext;
    }

    /**
     * Routes through a static setter so that this instance method can write the static field.
     */
    public void setApplicationContext(ApplicationContext ctx) throws BeansException
    {
        setContextValue(ctx);
    }
    
    public void start()
    {
        // The start time is logged here and later subtracted to report how long initialisation
        // took.
        long start = System.currentTimeMillis();
        log.info("start init dhcp bean {}", Long.valueOf(start));        
        //向MO注册额外信息之前先使用addFeatureTopMoClass告知当前特性的顶层MO
        MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(FeatureName.DHCP,DhcpRelayIfCfg.class);
        MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(FeatureName.DHCP,DhcpRelayVpnCfg.class);
        MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(FeatureName.DHCP, DhcpOpt82Intf.class);
        MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(FeatureName.DHCP, DhcpIntfOpt82Formate.class);
        
        // The ND top MO is skipped only when the app name is nemgr_v8ptn. The NdIfTable rollback
        // option below is still registered in every case.
        if (!isV8Ptn())
        {
            MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(FeatureName.ND,NdIfTable.class);
        }
        MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(FeatureName.DHCP,DhcpInterface.class);
        // Registers a DhcpExtPoint instance under the IIfmAssociateFunctionExtPoint type with the
        // extend-point manager.
        ExtendPointServiceMgr.getInstance().registerExtendIfmFunction(IIfmAssociateFunctionExtPoint.class, new DhcpExtPoint());
        //与统一IFM交互
        MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(FeatureName.DHCP, DhcpSnpInterface.class);
        MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(FeatureName.DHCP, DhcpSnpGlobal.class);
        
        // The rollback options are recorded before the base initRegistry runs.
        registryKeyRefMoConfigErrorOption();
        super.initRegistry();
        
        // This check reads the appName system property, while isV8Ptn reads
        // DefaultConstants.getAppName(). Calling equals on the literal means a missing property
        // gives false rather than an exception. The DhcpSnpIfStaticBindTbl top MO is added here,
        // after initRegistry.
        if ("nemgr_vmf".equals(System.getProperty("appName"))) 
        {
            log.info("System.getProperty : {} , addFeatureTopMoClass : DhcpSnpIfStaticBindTbl.class", System.getProperty("appName"));
            MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(FeatureName.DHCP, DhcpSnpIfStaticBindTbl.class);
        }
        //注册监听器,放在super.initRegistry()之后
        registryListener();
        
        // The elapsed milliseconds since the start timestamp are logged as the cost of
        // initialisation.
        long cost = System.currentTimeMillis() - start;
        log.info("init dhcp bean end, {}", Long.valueOf(cost));
    }
    /**
     * True only when DefaultConstants.getAppName() is exactly nemgr_v8ptn. A null name gives
     * false.
     */
    public boolean isV8Ptn()
    {
        return "nemgr_v8ptn".equals(DefaultConstants.getAppName());
    }
    private static void setContextValue(ApplicationContext ctx)
    {
        applicationContext = ctx;
    }
    /**
     * Builds a new list on each call with three entries in a fixed order: DhcpTask, DhcpSnpTask,
     * then DhcpNBITask.
     */
    private static Collection<Class<?>> initTaskClasses()
    {
        List<Class<?>> classList = new ArrayList<>();
        classList.add(DhcpTask.class);
        classList.add(DhcpSnpTask.class);
        classList.add(DhcpNBITask.class);
        return classList;
    }
    
    /**
     * Registers one listener with the MO change publisher, a new
     * DhcpOption82FormateChangeListener.
     */
    private void registryListener()
    {
        //DHCP基本特性
        MOChangePublisher.getInstance().registry(new DhcpOption82FormateChangeListener());  
    }

    /**
     * Each call binds an MO class and an operation type to ROLLBACK_ON_ERROR, with Interface as
     * the referenced class. The four relay and option-82 classes get DEPLOY, UNDEPLOY and MODIFY,
     * which makes twelve entries. NdIfTable and DhcpSnpInterface get MODIFY only.
     */
    private void registryKeyRefMoConfigErrorOption()
    {
        {
            //DHCP下发遇到ifm不可配置时,令ifm回退
            Interface.addKeyRefMoConfigErrorOption(DhcpRelayIfCfg.class, EOperationType.DEPLOY, EErrorOption.ROLLBACK_ON_ERROR, Interface.class);
            Interface.addKeyRefMoConfigErrorOption(DhcpOpt82Intf.class, EOperationType.DEPLOY, EErrorOption.ROLLBACK_ON_ERROR, Interface.class);
            Interface.addKeyRefMoConfigErrorOption(DhcpIntfOpt82Formate.class, EOperationType.DEPLOY, EErrorOption.ROLLBACK_ON_ERROR, Interface.class);
            Interface.addKeyRefMoConfigErrorOption(DhcpRelaySourceOptAddr.class, EOperationType.DEPLOY, EErrorOption.ROLLBACK_ON_ERROR, Interface.class);
            //DHCP删除遇到ifm不可配置时,令ifm回退
            Interface.addKeyRefMoConfigErrorOption(DhcpRelayIfCfg.class, EOperationType.UNDEPLOY, EErrorOption.ROLLBACK_ON_ERROR, Interface.class);
            Interface.addKeyRefMoConfigErrorOption(DhcpOpt82Intf.class, EOperationType.UNDEPLOY, EErrorOption.ROLLBACK_ON_ERROR, Interface.class);
            Interface.addKeyRefMoConfigErrorOption(DhcpIntfOpt82Formate.class, EOperationType.UNDEPLOY, EErrorOption.ROLLBACK_ON_ERROR, Interface.class);
            Interface.addKeyRefMoConfigErrorOption(DhcpRelaySourceOptAddr.class, EOperationType.UNDEPLOY, EErrorOption.ROLLBACK_ON_ERROR, Interface.class);
            
            //DHCP修改遇到ifm不可配置时,令ifm回退
            Interface.addKeyRefMoConfigErrorOption(DhcpRelayIfCfg.class, EOperationType.MODIFY, EErrorOption.ROLLBACK_ON_ERROR, Interface.class);
            Interface.addKeyRefMoConfigErrorOption(DhcpOpt82Intf.class, EOperationType.MODIFY, EErrorOption.ROLLBACK_ON_ERROR, Interface.class);
            Interface.addKeyRefMoConfigErrorOption(DhcpIntfOpt82Formate.class, EOperationType.MODIFY, EErrorOption.ROLLBACK_ON_ERROR, Interface.class);
            Interface.addKeyRefMoConfigErrorOption(DhcpRelaySourceOptAddr.class, EOperationType.MODIFY, EErrorOption.ROLLBACK_ON_ERROR, Interface.class);
            
            //ND接口修改遇到ifm不可配置时,令ifm回退
            Interface.addKeyRefMoConfigErrorOption(NdIfTable.class, EOperationType.MODIFY, EErrorOption.ROLLBACK_ON_ERROR, Interface.class);
            
            //针对dhcp snooping基本配置中关于接口的配置
            Interface.addKeyRefMoConfigErrorOption(DhcpSnpInterface.class, EOperationType.MODIFY, EErrorOption.ROLLBACK_ON_ERROR, Interface.class);
        }
    }
}
