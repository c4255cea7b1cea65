/*
 * Publishes a single TEAsnServerImpl object under the IServer name in two registries, the
 * TEServiceManager and the OSGi bundle context, and removes it from both on stop.
 */
package com.huawei.nglct.bundleactivator;

import com.huawei.core.util.common.TEServiceManager;
import com.huawei.nglct.server.TEAsnServerImpl;
import com.huawei.nglct.webtrans.service_interface.IServer;

import org.osgi.framework.FrameworkUtil;
import org.osgi.framework.ServiceRegistration;

/**
 * 注册服务类
 *
 */
public class ServerActivator {

    /**
     * The service's registration in the framework, where 060's CommonBundleActivator looks it up.
     */
    private ServiceRegistration<?> registration;

    public void start() {
        // 向平台注册基于jsontrans上送的服务接口
        IServer server = new TEAsnServerImpl();
        TEServiceManager.getInstance().registerService(IServer.class.getName(), server);
        // The handle is kept so stop can withdraw this exact OSGi registration; stop relies on
        // start having run first, because this is the only place the field is set.
        registration = FrameworkUtil.getBundle(ServerActivator.class).getBundleContext()
            .registerService(IServer.class.getName(), server, null);
    }

    /**
     * 取消注册
     */
    public void stop() {
        // The platform registry entry is removed by service name and implementation class, not by
        // the instance registered in start.
        TEServiceManager.getInstance().unRegisterService(IServer.class.getName(), TEAsnServerImpl.class);
        registration.unregister();
    }

}
