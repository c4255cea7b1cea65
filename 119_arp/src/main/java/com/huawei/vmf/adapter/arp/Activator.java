/*
 * Registers the ARP adapter with the framework when the bundle starts, and gives other classes
 * static access to Spring beans. start() registers the top-level MO classes for each feature, the
 * interface extension points, and the query and modify data processors for ArpInterface. It then
 * runs the inherited registry setup and subscribes a listener for MO changes. The Spring context
 * is kept in a static field that the container fills through setApplicationContext. Both
 * getService lookups read that field, so they only work after it has been set.
 */
package com.huawei.vmf.adapter.arp;

import com.huawei.vmf.adapter.arp.notify.ArpForL3VPNChangeListener;
import com.huawei.vmf.adapter.arp.ptn.vmtdb.ArpIfVmtQueryDataProcessor;
import com.huawei.vmf.adapter.arp.service.ArpExtPoint;
import com.huawei.vmf.adapter.arp.service.IfArpInfoExtPoint;
import com.huawei.vmf.adapter.arp.task.ArpTask;
import com.huawei.vmf.adapter.common.exception.ServiceNotAvailableException;
import com.huawei.vmf.adapter.extendpoint.ifm.util.IIfmAssociateFunctionExtPoint;
import com.huawei.vmf.adapter.extendpoint.ifm.util.IIfmDetailArpExtPoint;
import com.huawei.vmf.adapter.framework.common.AbstractBundleActivator;
import com.huawei.vmf.adapter.framework.model.MOAdditionalInfoMgr;
import com.huawei.vmf.adapter.framework.notify.MOChangePublisher;
import com.huawei.vmf.adapter.fservice.arp.model.ArpInterface;
import com.huawei.vmf.adapter.fservice.arp.model.ArpStaticTable;
import com.huawei.vmf.adapter.fservice.cpudefend.model.SecArpCarValue;
import com.huawei.vmf.adapter.fservice.nd.model.NdIfProxy;
import com.huawei.vmf.adapter.fservice.rbs.model.RbsProfile;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.common.common.DefaultConstants;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;
import com.huawei.vmf.qat.persistence.vmtdb.DefaultVmtConfigDataProcessor;
import com.huawei.vmf.qat.persistence.vmtdb.OperationType;
import com.huawei.vmf.qat.persistence.vmtdb.VmtDataProcessFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;

public class Activator extends AbstractBundleActivator
{
    /**
     * Static and shared by every instance, so the most recent context passed to
     * setApplicationContext is the one all lookups use.
     */
    private static ApplicationContext applicationContext;

    public Activator()
    {
        // Hands the framework the task classes built by initTaskClasses; the second argument is
        // deliberately null.
        super(initTaskClasses(), null);
    }

    public void setApplicationContext(ApplicationContext appCtx)
            throws BeansException
    {
        // Copies the container's context into the static field so the static getService methods
        // can reach it without an instance.
        setContext(appCtx);
    }

    public void start()
    {
        // The static ARP table and ArpInterface are both registered under the ARP feature; the
        // CPU-defend and RBS classes are registered under their own features.
        MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(
                FeatureName.ARP,
                ArpStaticTable.class);
        MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(
                FeatureName.ARP,
                ArpInterface.class);
        MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(
                FeatureName.CPUDEFEND,
                SecArpCarValue.class);

        MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(FeatureName.RBS,
                RbsProfile.class);

        // The ND proxy class is registered only when isV8Ptn matches the running application name.
        if (isV8Ptn())
        {
            MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(
                    FeatureName.ND,
                    NdIfProxy.class);
        }

        ExtendPointServiceMgr.getInstance().registerExtendIfmFunction(IIfmAssociateFunctionExtPoint.class,
                new ArpExtPoint());

        ExtendPointServiceMgr.getInstance().registerExtendPoitService(
                IIfmDetailArpExtPoint.class,
                new IfArpInfoExtPoint());

        // 注册处理数据库的实现类
        VmtDataProcessFactory.getInstance().registry(ArpInterface.class,
                OperationType.QUERY,
                new ArpIfVmtQueryDataProcessor());

        // Queries on ArpInterface go through the ARP-specific processor registered just above;
        // modifications use the default config processor.
        VmtDataProcessFactory.getInstance().registry(ArpInterface.class,
                OperationType.MODIFY,
                new DefaultVmtConfigDataProcessor());

        // Runs only after this bundle's own top MO classes, extension points and processors are in
        // place.
        super.initRegistry();

        MOChangePublisher.getInstance().registry(new ArpForL3VPNChangeListener());

    }

    /**
     * Delegates to the inherited two-argument lookup with the static context; the result is an
     * unchecked cast to T.
     */
    public static <T> T getService(Class<T> clazz)
            throws ServiceNotAvailableException
    {
        return (T) getService(clazz, applicationContext);
    }

    /**
     * Asks Spring directly by bean name, so a missing bean shows up as Spring's unchecked
     * BeansException rather than the declared exception.
     */
    public static <T> T getService(String beanName)
            throws ServiceNotAvailableException
    {
        return (T) applicationContext.getBean(beanName);
    }

    public boolean isV8Ptn() {
        // Calling equals on the literal means a null application name gives false instead of
        // throwing.
        return "nemgr_v8ptn".equals(DefaultConstants.getAppName());
    }

    private static void setContext(ApplicationContext applicationContext)
    {
        Activator.applicationContext = applicationContext;
    }

    /**
     * Supplies the single task class, ArpTask, to the constructor.
     */
    private static Collection<Class<?>> initTaskClasses()
    {
        List<Class<?>> list = new ArrayList<>();      
        list.add(ArpTask.class);  
        return list;
    }


}
