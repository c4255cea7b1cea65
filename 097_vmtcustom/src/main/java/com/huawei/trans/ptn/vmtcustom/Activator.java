/*
 * Activator starts the module. Its constructor hands the superclass one task class,
 * TopoLinkPerfTask, and a null listener map. start() registers the module's jar package, a
 * no-fault trap listener, five pop-up menu beans, a function interface and an extension-point
 * service. It then calls the superclass registry setup and logs how long all of this took, in
 * whole seconds. When a Spring context is supplied, it is kept in a static field.
 */
package com.huawei.trans.ptn.vmtcustom;

import com.huawei.core.util.common.JarPackage;
import com.huawei.core.util.common.TEJarPackageManager;
import com.huawei.trans.ptn.vmtcustom.common.IfNameValueComposeCustomProcessorForOSN98Impl;
import com.huawei.trans.ptn.vmtcustom.neproperty.ModifyDcnSiteTask;
import com.huawei.trans.ptn.vmtcustom.nofaulttrap.TEPrbsFaultListener;
import com.huawei.trans.ptn.vmtcustom.performance.TopoLinkPerfTask;
import com.huawei.trans.ptn.vmtcustom.popmenu.TEPTNVmtToE2EODUBean;
import com.huawei.trans.ptn.vmtcustom.popmenu.TEPTNVmtToE2EVPNBean;
import com.huawei.trans.util.adapter.TEFunctionAdapterMgr;
import com.huawei.uflight.event.client.IEventListener;
import com.huawei.vmf.adapter.framework.common.AbstractBundleActivator;
import com.huawei.vmf.adapter.framework.trapadmin.NoFaultTrapConfiguration;
import com.huawei.vmf.qat.common.external.VmtExtendPointMgr;
import com.huawei.vmf.qat.common.external.VmtToSwingRegister;
import com.huawei.vmf.qat.service.externalservice.IfNameValueComposeCustomProcessorForOSN98;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

public class Activator extends AbstractBundleActivator implements
        ApplicationContextAware
{
    /**
     * Startup messages go to the shared logger named "systemStartup", not to a logger named after
     * this class.
     */
    private static Logger logger = LoggerFactory.getLogger("systemStartup");

    private static ApplicationContext applicationContext;

    /**
     * The superclass arguments come from static helpers because they must exist before super(...)
     * runs, so no instance state can be used to build them.
     */
    public Activator()
    {
        super(initClasses(), initListeners());
    }

    /**
     * Returns a new list holding only TopoLinkPerfTask. It is passed to the superclass constructor
     * and is later used by initRegistry().
     */
    private static Collection<Class<?>> initClasses()
    {
        List<Class<?>> tasks = new ArrayList<Class<?>>();
        tasks.add(TopoLinkPerfTask.class);
        return tasks;
    }

    /**
     * Supplies no event listener map; the superclass receives null for this argument.
     */
    private static Map<String, IEventListener> initListeners()
    {
        return null;
    }

    /**
     * The order matters. The jar package is registered first, so its symbolic name can label the
     * start and end log lines. initRegistry() runs only after every listener, bean and service
     * below is registered.
     */
    public void start()
    {
        // Each call creates a new package object and registers it under its symbolic name.
        JarPackage jarPackage = new VmtCustomJarPackage();
        TEJarPackageManager.getInstance().registerJarPackage(jarPackage.getSymbolicName(), jarPackage);

        long startTime = System.currentTimeMillis();
        logger.info(jarPackage.getSymbolicName() + " init start !");

        registerNoFaultTrapListener();


        registerMenuBean();

        // Registers a new ModifyDcnSiteTask with the function adapter manager.
        TEFunctionAdapterMgr.getInstance().registerFunctionInterface("", new ModifyDcnSiteTask());

        // Registers the OSN98 interface-name composer implementation under its service interface
        // class.
        VmtExtendPointMgr.getInstance().registerExtendPoitService(IfNameValueComposeCustomProcessorForOSN98.class,
                new IfNameValueComposeCustomProcessorForOSN98Impl());

        // the task classes handed to the superclass
        super.initRegistry();

        // The elapsed milliseconds are integer-divided by 1000, so a start taking 2500 ms logs
        // "2s" and one taking under a second logs "0s".
        long endTime = System.currentTimeMillis();
        logger.info(jarPackage.getSymbolicName() + "init end ! Using time is " + (endTime - startTime) / 1000 + "s");
    }

    /**
     * The listener is keyed by this class's package name in the default no-fault trap
     * configuration.
     */
    private void registerNoFaultTrapListener()
    {
        NoFaultTrapConfiguration.getDefaultConfiguration().registerFaultListener(
                Activator.class.getPackage().getName(), new TEPrbsFaultListener());
    }

    /**
     * Registers five jump keys with the Swing register. Four of them map to TEPTNVmtToE2EVPNBean,
     * including the tunnel key, and the E-Line-to-ODU key maps to TEPTNVmtToE2EODUBean. Each key
     * gets its own bean instance.
     */
    private void registerMenuBean()
    {
        VmtToSwingRegister.getInstance().registerMap("jumpToE2EVPNFromElineBean",
                new TEPTNVmtToE2EVPNBean());


        VmtToSwingRegister.getInstance().registerMap("jumpToE2EVPNFromElanBean",
                new TEPTNVmtToE2EVPNBean());


        VmtToSwingRegister.getInstance().registerMap("jumpToE2EVPNFromCESBean",
                new TEPTNVmtToE2EVPNBean());
        VmtToSwingRegister.getInstance().registerMap("jumpToE2ETunnelFromTunnelBean",
                new TEPTNVmtToE2EVPNBean());
        VmtToSwingRegister.getInstance().registerMap("jumpToE2EODUFromElineBean",
                new TEPTNVmtToE2EODUBean());






        logger.info("Register popumenu to swing successfully");
    }

    /**
     * The context is stored in a static field, so it is shared by every instance and replaced by
     * each later call.
     */
    @Override
    public void setApplicationContext(ApplicationContext ctx) throws BeansException
    {
        applicationContext = ctx;
    }
}
