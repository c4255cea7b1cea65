/*
 * Startup wiring for the QoS bundle. start registers the jar package and marks eleven QoS model
 * classes as top-level MOs of the QOS feature. It then publishes a QosService as the IQosService
 * extension and registers tasks, the MO-change listener, and the ROLLBACK_ON_ERROR rules that tie
 * the SvrQosPw and SvrQosVuni classes to VPLS and L3VPN objects. The Spring context given to
 * setApplicationContext is kept in a static field so the static getService can look up beans from
 * any caller, which means lookups depend on Spring having injected the context first.
 */
package com.huawei.trans.ptn.qos;

import com.huawei.commextend.taskmgr.TaskDispatcherMgr;
import com.huawei.core.util.common.TEJarPackageManager;
import com.huawei.trans.ptn.qos.notify.QosServiceEventHandler;
import com.huawei.trans.ptn.qos.qlayer.task.PTNQosQlayerTask;
import com.huawei.trans.ptn.qos.qlayer.task.PTNQosQlayerTaskForNBI;
import com.huawei.trans.ptn.qos.qlayer.util.PTNQosQLayerTaskDispather;
import com.huawei.trans.ptn.qos.service.QosService;
import com.huawei.trans.ptn.qos.task.QosTask;
import com.huawei.vmf.adapter.common.exception.ServiceNotAvailableException;
import com.huawei.vmf.adapter.common.uflight.ProcessInfoHelper;
import com.huawei.vmf.adapter.extendpoint.qos.service.IQosService;
import com.huawei.vmf.adapter.framework.common.AbstractBundleActivator;
import com.huawei.vmf.adapter.framework.model.MOAdditionalInfoMgr;
import com.huawei.vmf.adapter.framework.notify.MOChangePublisher;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;
import com.huawei.vmf.adapter.fservice.model.EErrorOption;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.ptnqos.model.QosCar;
import com.huawei.vmf.adapter.fservice.ptnqos.model.QosDsPlcy;
import com.huawei.vmf.adapter.fservice.ptnqos.model.QosEgressPlcy;
import com.huawei.vmf.adapter.fservice.ptnqos.model.QosIngressPlcy;
import com.huawei.vmf.adapter.fservice.ptnqos.model.QosPortPlcy;
import com.huawei.vmf.adapter.fservice.ptnqos.model.QosPortWred;
import com.huawei.vmf.adapter.fservice.ptnqos.model.QosPwPlcy;
import com.huawei.vmf.adapter.fservice.ptnqos.model.QosSvrWred;
import com.huawei.vmf.adapter.fservice.ptnqos.model.QosWfq;
import com.huawei.vmf.adapter.fservice.ptnqos.model.SvrQosPort;
import com.huawei.vmf.adapter.fservice.ptnqos.model.SvrQosPw;
import com.huawei.vmf.adapter.fservice.ptnqos.model.SvrQosVuni;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.fservice.vpls.model.VplsInstance;
import com.huawei.vmf.adapter.fservice.vpls.model.VplsLdpPw;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;
import com.huawei.vmf.qat.persistence.vmtdb.DefaultVmtConfigDataProcessor;
import com.huawei.vmf.qat.persistence.vmtdb.DefaultVmtQueryDataProcessor;
import com.huawei.vmf.qat.persistence.vmtdb.OperationType;
import com.huawei.vmf.qat.persistence.vmtdb.VmtDataProcessFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * Implements ApplicationContextAware so Spring hands over its context, which the static getService
 * below then relies on.
 */
public class Activator extends AbstractBundleActivator implements ApplicationContextAware {
    /**
     * logger日志对象.
     */
    private static final Logger logger = LoggerFactory.getLogger("systemStartup");

    /**
     * Shared by every instance and by the static getService; it stays null until
     * setApplicationContext runs.
     */
    private static ApplicationContext applicationContext;

    /**
     * Passes null for both base-class constructor arguments; all registration work happens in
     * start, not here.
     */
    public Activator() {
        super(null, null);
    }
    
    /**
     * 查找service服务
     * 
     * @param interfaceClazz service接口class
     * @return object
     * @throws ServiceNotAvailableException 
     */
    public static <T> T getService(Class<T> interfaceClazz) throws ServiceNotAvailableException {
        // Delegates to the inherited two-argument lookup with the stored context; the cast to T is
        // unchecked, so a wrong interface type only fails where the result is used.
        return (T) getService(interfaceClazz, applicationContext);
    }
    
    /**
     * 注册监听机制
     */
    public void registryNotifyListener() {
        // 注册处理MO变化事件的handler
        MOChangePublisher.getInstance().registry(new QosServiceEventHandler());
    }
    
    /**
     * 注册同步任务调度器
     */
    public void registryTask() {
        // 注册查询、同步电路等同步调用业务的任务
        TaskDispatcherMgr dispatcher = TaskDispatcherMgr.getInstance(ProcessInfoHelper.getRuntimeProcessInfo());
        // Both Q-layer task classes go to the dispatcher obtained for the current runtime process,
        // while QosTask is registered with the QoS Q-layer dispatcher singleton instead.
        dispatcher.registerTask(PTNQosQlayerTask.class);
        dispatcher.registerTask(PTNQosQlayerTaskForNBI.class);
        PTNQosQLayerTaskDispather.getInstance().registerTask(QosTask.class);  
        
        // The factory is keyed by model class and operation type: SvrQosPort gets the default
        // query processor for QUERY and the default config processor for MODIFY, and no other QoS
        // class is registered here.
        VmtDataProcessFactory.getInstance()
                            .registry(SvrQosPort.class,
                                OperationType.QUERY,
                                new DefaultVmtQueryDataProcessor());
        VmtDataProcessFactory.getInstance()
                            .registry(SvrQosPort.class,
                                OperationType.MODIFY,
                                new DefaultVmtConfigDataProcessor());
        
    }

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        // Writes the static field, so the most recently injected context is the one every
        // getService call uses.
        Activator.applicationContext = applicationContext;
    }
    
    public void start() {
        // The package is registered under its symbolic name before any model class, and the same
        // name prefixes both timing log lines.
        QosJarPackage qosJarPackage = new QosJarPackage();
        TEJarPackageManager.getInstance().registerJarPackage(qosJarPackage.getSymbolicName(),
            qosJarPackage);
        // Start time for the elapsed-time figure logged at the end of this method.
        long t1 = System.currentTimeMillis();
        logger.info(qosJarPackage.getSymbolicName() + " init start !");
        
        // Each call adds one class to the QOS feature's top MO classes; eleven classes are added,
        // from the WRED and WFQ models through the policies to SvrQosVuni and SvrQosPw.
        MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(FeatureName.QOS,
            QosSvrWred.class);
        MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(FeatureName.QOS,
            QosPortWred.class);
        MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(FeatureName.QOS,
            QosWfq.class);
        MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(FeatureName.QOS,
            QosCar.class);
        MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(FeatureName.QOS,
            QosPwPlcy.class);
        MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(FeatureName.QOS,
            QosPortPlcy.class);
        MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(FeatureName.QOS,
            QosIngressPlcy.class);
        MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(FeatureName.QOS,
            QosEgressPlcy.class);
        MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(FeatureName.QOS,
            QosDsPlcy.class);
        MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(FeatureName.QOS,
            SvrQosVuni.class);
        MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(FeatureName.QOS,
            SvrQosPw.class);
        // 注册可扩展service服务
        ExtendPointServiceMgr.getInstance()
                             .registerExtendPoitService(IQosService.class, new QosService());
        
        // Tasks, the change listener and the key-reference rules are registered only after the
        // model classes and the extension service are in place.
        registryTask();

        // 注册监听机制
        registryNotifyListener();
        
        registryKeyRefMoConfigErrorOption();
        long t2 = System.currentTimeMillis();
        // Milliseconds are divided by 1000 with integer division, so a 2500 ms start is logged as
        // "2s" and anything under 1000 ms as "0s".
        logger.info(qosJarPackage.getSymbolicName() + "init end ! Using time is " + ((t2 - t1) / 1000)
                       + "s");
    }
    
    /**
     * Each call pairs a QoS class and its operation with a referenced MO class and that object's
     * operation, all with ROLLBACK_ON_ERROR. Calls are grouped as VPLS instance, VPLS LDP PW,
     * delete handling, binding types, then L3VPN.
     */
    private void registryKeyRefMoConfigErrorOption() {
        // Deploying, undeploying or modifying SvrQosPw or SvrQosVuni is paired with a MODIFY of
        // the VplsInstance it references.
        VplsInstance.addKeyRefMoConfigErrorOption(SvrQosPw.class, EOperationType.DEPLOY,
            EErrorOption.ROLLBACK_ON_ERROR, VplsInstance.class, EOperationType.MODIFY);
        VplsInstance.addKeyRefMoConfigErrorOption(SvrQosVuni.class, EOperationType.UNDEPLOY,
            EErrorOption.ROLLBACK_ON_ERROR, VplsInstance.class, EOperationType.MODIFY);
        VplsInstance.addKeyRefMoConfigErrorOption(SvrQosVuni.class, EOperationType.DEPLOY,
                EErrorOption.ROLLBACK_ON_ERROR, VplsInstance.class, EOperationType.MODIFY);
        VplsInstance.addKeyRefMoConfigErrorOption(SvrQosVuni.class, EOperationType.MODIFY,
                EErrorOption.ROLLBACK_ON_ERROR, VplsInstance.class, EOperationType.MODIFY);
        VplsInstance.addKeyRefMoConfigErrorOption(SvrQosPw.class, EOperationType.UNDEPLOY,
            EErrorOption.ROLLBACK_ON_ERROR, VplsInstance.class, EOperationType.MODIFY);
        VplsInstance.addKeyRefMoConfigErrorOption(SvrQosPw.class, EOperationType.DEPLOY,
            EErrorOption.ROLLBACK_ON_ERROR, VplsInstance.class, EOperationType.MODIFY);
        VplsInstance.addKeyRefMoConfigErrorOption(SvrQosPw.class, EOperationType.MODIFY,
                EErrorOption.ROLLBACK_ON_ERROR, VplsInstance.class, EOperationType.MODIFY);
        // SvrQosVuni UNDEPLOY is also paired with VplsInstance UNDEPLOY, in addition to the MODIFY
        // pairing registered above.
        VplsInstance.addKeyRefMoConfigErrorOption(SvrQosVuni.class, EOperationType.UNDEPLOY,
            EErrorOption.ROLLBACK_ON_ERROR, VplsInstance.class, EOperationType.UNDEPLOY);
        // For VplsLdpPw, SvrQosPw operations are paired with the same operation on the PW:
        // UNDEPLOY, PREDEPLOY and MODIFY here, and DELETE and CREATE below.
        VplsLdpPw.addKeyRefMoConfigErrorOption(SvrQosPw.class, EOperationType.UNDEPLOY,
            EErrorOption.ROLLBACK_ON_ERROR, VplsLdpPw.class, EOperationType.UNDEPLOY);
        VplsInstance.addKeyRefMoConfigErrorOption(SvrQosVuni.class, EOperationType.PREDEPLOY,
            EErrorOption.ROLLBACK_ON_ERROR, VplsInstance.class, EOperationType.PREDEPLOY);
        VplsLdpPw.addKeyRefMoConfigErrorOption(SvrQosPw.class, EOperationType.PREDEPLOY,
            EErrorOption.ROLLBACK_ON_ERROR, VplsLdpPw.class, EOperationType.PREDEPLOY);
        VplsLdpPw.addKeyRefMoConfigErrorOption(SvrQosPw.class, EOperationType.MODIFY,
            EErrorOption.ROLLBACK_ON_ERROR, VplsLdpPw.class, EOperationType.MODIFY);
        
        //删除时的特殊处理
        VmfMO.addKeyRefMoConfigErrorOption(SvrQosVuni.class, EOperationType.DELETE,
            EErrorOption.ROLLBACK_ON_ERROR, VplsInstance.class, null);
        // Delete rules for the VPLS instance go through VmfMO and pass null as the referenced
        // operation, where the VPLS calls above name one.
        VmfMO.addKeyRefMoConfigErrorOption(SvrQosPw.class, EOperationType.DELETE,
                EErrorOption.ROLLBACK_ON_ERROR, VplsInstance.class, null);
        VplsLdpPw.addKeyRefMoConfigErrorOption(SvrQosPw.class, EOperationType.DELETE,
                EErrorOption.ROLLBACK_ON_ERROR, VplsLdpPw.class, EOperationType.DELETE);
        // Creating SvrQosPw is paired with creating the VplsLdpPw it references.
        VplsLdpPw.addKeyRefMoConfigErrorOption(SvrQosPw.class, EOperationType.CREATE,
                EErrorOption.ROLLBACK_ON_ERROR, VplsLdpPw.class, EOperationType.CREATE);
        
        
        // Records a BOUND key-reference type: SvrQosVuni and SvrQosPw are bound to VplsInstance,
        // and SvrQosPw also to VplsLdpPw. The last two arguments are null in each call.
        MOAdditionalInfoMgr.getInstance()
                           .addMoKeyRefType(VplsInstance.class,
                               SvrQosVuni.class,
                               MOAdditionalInfoMgr.KEY_REF_TYPE_ENUM.BOUND,
                               null,
                               null);
        MOAdditionalInfoMgr.getInstance()
                           .addMoKeyRefType(VplsInstance.class,
                               SvrQosPw.class,
                               MOAdditionalInfoMgr.KEY_REF_TYPE_ENUM.BOUND,
                               null,
                               null);
        MOAdditionalInfoMgr.getInstance()
                           .addMoKeyRefType(VplsLdpPw.class,
                               SvrQosPw.class,
                               MOAdditionalInfoMgr.KEY_REF_TYPE_ENUM.BOUND,
                               null,
                               null);
        
        
        //vpn操作在qos上的特殊处理
        L3vpnInstance.addKeyRefMoConfigErrorOption(SvrQosVuni.class, EOperationType.DEPLOY,
            EErrorOption.ROLLBACK_ON_ERROR, L3vpnInstance.class, EOperationType.MODIFY);
        // L3VPN repeats the VPLS-instance pattern for SvrQosVuni only: DEPLOY, UNDEPLOY and MODIFY
        // pair with an L3vpnInstance MODIFY, and PREDEPLOY pairs with PREDEPLOY.
        L3vpnInstance.addKeyRefMoConfigErrorOption(SvrQosVuni.class, EOperationType.UNDEPLOY,
            EErrorOption.ROLLBACK_ON_ERROR, L3vpnInstance.class, EOperationType.MODIFY);
        
        L3vpnInstance.addKeyRefMoConfigErrorOption(SvrQosVuni.class, EOperationType.MODIFY,
            EErrorOption.ROLLBACK_ON_ERROR, L3vpnInstance.class, EOperationType.MODIFY);
        
        // As with VPLS, the delete rule goes through VmfMO with a null referenced operation.
        VmfMO.addKeyRefMoConfigErrorOption(SvrQosVuni.class, EOperationType.DELETE,
            EErrorOption.ROLLBACK_ON_ERROR, L3vpnInstance.class, null);
        
        L3vpnInstance.addKeyRefMoConfigErrorOption(SvrQosVuni.class, EOperationType.PREDEPLOY,
            EErrorOption.ROLLBACK_ON_ERROR, L3vpnInstance.class, EOperationType.PREDEPLOY);
        
        // Binds SvrQosVuni to L3vpnInstance, the only L3VPN binding; SvrQosPw gets none.
        MOAdditionalInfoMgr.getInstance()
            .addMoKeyRefType(L3vpnInstance.class,
                SvrQosVuni.class,
                MOAdditionalInfoMgr.KEY_REF_TYPE_ENUM.BOUND,
                null,
                null);
    }
}
