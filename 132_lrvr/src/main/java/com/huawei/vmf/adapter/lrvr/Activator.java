/*
 * Wires the virtual-router feature into the adapter framework. The constructor gives the base
 * activator a task list that holds only VirtualRouterTask. setApplicationContext stores the
 * container's context in a static field. start registers VirtualRouter as the top MO class of
 * feature VS, initialises the base registry, and then subscribes a VirtualRouterChangeListener to
 * MO changes. getService resolves beans from that static context, so it depends on
 * setApplicationContext having stored one first.
 */
package com.huawei.vmf.adapter.lrvr;

import com.huawei.vmf.adapter.common.exception.ServiceNotAvailableException;
import com.huawei.vmf.adapter.framework.common.AbstractBundleActivator;
import com.huawei.vmf.adapter.framework.model.MOAdditionalInfoMgr;
import com.huawei.vmf.adapter.framework.notify.MOChangePublisher;
import com.huawei.vmf.adapter.fservice.lrvr.model.VirtualRouter;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.lrvr.notify.VirtualRouterChangeListener;
import com.huawei.vmf.adapter.lrvr.task.VirtualRouterTask;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;

public class Activator extends AbstractBundleActivator
{
    
    /**
     * Static so the static getService can reach it; all Activator instances share it, and each
     * setApplicationContext call replaces the previous value.
     */
    private static ApplicationContext applicationContext;
    
    public Activator() {
        super(initTaskClasses(), null);
    }
    
    /**
     * 
     * <获取bean>
     * 
     * @param serviceType
     *            the type of service
     * @return T 服务对象
     */
    public static <T> T getService(Class<T> serviceType) throws ServiceNotAvailableException {
        // Delegates to the base class with whatever context is stored at the moment of the call.
        return getService(serviceType, applicationContext);
    }
    
    public void setApplicationContext(ApplicationContext ctx) throws BeansException {
        setApplicationContextItem(ctx);
    }
    
    public void start() {
        MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(FeatureName.VS, VirtualRouter.class);
        super.initRegistry();
        MOChangePublisher.getInstance().registry(new VirtualRouterChangeListener());
    }
    
    /**
     * 
     * <设置applicationContext属性>
     * 
     * @param ctxItem
     *            the application context
     */
    private static void setApplicationContextItem(ApplicationContext ctxItem) throws BeansException {
        applicationContext = ctxItem;
    }
    
    /**
     * Builds a new mutable list on each call; its single entry is the only task class handed to
     * the base activator.
     */
    private static Collection<Class<?>> initTaskClasses() {
        List<Class<?>> tasks = new ArrayList<Class<?>>();
        tasks.add(VirtualRouterTask.class);
        return tasks;
    }
}
