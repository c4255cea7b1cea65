/*
 * Starts the bundle. In integrated mode it first registers board and port change listeners, then
 * registers the event handler classes and publishes the CP, port and subrack services, a file
 * provider and the single-NE netconf operation bean. It also binds VMT query and modify processors
 * for Ethernet interfaces. Last, it registers the bundle's resource files, keeps their hashes so
 * containsResFile can answer lookups, and publishes itself as the file registerer. Spring injects
 * the shared static application context, which the static getService reads.
 */
package com.huawei.trans.cpportmgr;

import com.huawei.core.util.common.TEClassUtil;
import com.huawei.core.util.common.TEJarPackageManager;
import com.huawei.core.util.common.TEServiceManager;
import com.huawei.core.util.event.NemgrEventManagerIF;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.neinterface.neadapter.Iv8NetconfOperForSingle;
import com.huawei.nglct.util.string.IFileRegisterer;
import com.huawei.nglct.util.string.TEFileRegisterer;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.nglct.util.xml.IFileProvider;
import com.huawei.trans.cpportmgr.event.TEAddBoardTypeEventHandler;
import com.huawei.trans.cpportmgr.event.TEAfterCreateCPSyncEventHandler;
import com.huawei.trans.cpportmgr.event.TEBeforCreateCPSynForCheckVaildEventHandler;
import com.huawei.trans.cpportmgr.event.TECPTypeChangeNtfToClientEventHandler;
import com.huawei.trans.cpportmgr.event.TECreateCPNtfToClientAsyncEventHandler;
import com.huawei.trans.cpportmgr.event.TEDelCPNtfToClientAsyncEventHandler;
import com.huawei.trans.cpportmgr.event.TEPortNameChangeNtfEventHandler;
import com.huawei.trans.cpportmgr.impl.TEEthernetIfVmtQueryProcessor;
import com.huawei.trans.cpportmgr.impl.netconf.TENetconfProcForSingleV8;
import com.huawei.trans.cpportmgr.notify.TEBoardChangeListener;
import com.huawei.trans.cpportmgr.notify.TEPortChangeListener;
import com.huawei.trans.cpportmgr.service.ICPService;
import com.huawei.trans.cpportmgr.service.IPortService;
import com.huawei.trans.cpportmgr.service.ISubrackService;
import com.huawei.trans.cpportmgr.service.impl.TECPServiceImpl;
import com.huawei.trans.cpportmgr.service.impl.TEPortServiceImpl;
import com.huawei.trans.cpportmgr.service.impl.TESubrackServiceImpl;
import com.huawei.trans.util.sysmanager.TESysManagerBean;
import com.huawei.uflight.event.client.IEventListener;
import com.huawei.vmf.adapter.common.exception.ServiceNotAvailableException;
import com.huawei.vmf.adapter.framework.common.AbstractBundleActivator;
import com.huawei.vmf.adapter.framework.notify.MOChangePublisher;
import com.huawei.vmf.adapter.fservice.ifm.model.ethernet.EthernetIf;
import com.huawei.vmf.qat.persistence.vmtdb.DefaultVmtConfigDataProcessor;
import com.huawei.vmf.qat.persistence.vmtdb.OperationType;
import com.huawei.vmf.qat.persistence.vmtdb.VmtDataProcessFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.eclipse.collections.impl.list.mutable.primitive.IntArrayList;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

public class CpportmgrActivator extends AbstractBundleActivator
    implements IFileRegisterer, ApplicationContextAware
{
    /**
     * Startup timing and context messages go to the logger named systemStartup rather than to a
     * class logger.
     */
    private final Logger logger = LoggerFactory.getLogger("systemStartup");

    /**
     * Hashes of the registered resource files
     */
    private IntArrayList fbMapping = new IntArrayList();

    /**
     * spring context
     */
    private static ApplicationContext applicationContext;

    /**
     * Jar name of this class, used to label the start-time log and as the owner name when
     * registering event handlers; start shadows it with a local variable of the same name.
     */
    private String packageName =
        TEClassUtil.getJarNameOfClass(CpportmgrActivator.class);
    
    public CpportmgrActivator()
    {
        // Passes an empty class list and a null listener map to the base activator.
        super(initClasses(), initListeners());
    }

    public void start() throws Exception
    {
        long startTime = System.currentTimeMillis();
        // Only the board and port change listeners depend on integrated status; the rest of start
        // runs in every mode.
        if (TESysManagerBean.getInstance().isIntegratedStatus())
        {
            registerMoChangeListeners();
        }
        initEventHandler();
        publicService();
        
        // The file provider is an anonymous instance that overrides nothing, so it carries only
        // the interface's own behaviour.
        TEServiceManager.getInstance().registerService(IFileProvider.class.getName(),
            new IFileProvider()
	    {
	    });
	
	// Fetches the netconf bean by its bean name and implementation class, then republishes it
	// under the interface name so it can be looked up by interface.
	Iv8NetconfOperForSingle iv8NetconfOperForSingle =
                 (Iv8NetconfOperForSingle) TEServiceManager.getInstance().getService("v8NetconfOperForSingleBean",
                 TENetconfProcForSingleV8.class);
	
        TEServiceManager.getInstance().registerService(Iv8NetconfOperForSingle.class.getName(),
            iv8NetconfOperForSingle);
	
	// Ethernet interface queries go to the custom processor, while modifications use the default
	// VMT processor.
	VmtDataProcessFactory.getInstance().registry(EthernetIf.class, OperationType.QUERY, new TEEthernetIfVmtQueryProcessor());
	VmtDataProcessFactory.getInstance().registry(EthernetIf.class, OperationType.MODIFY, new DefaultVmtConfigDataProcessor());

        // Failures while registering files are logged and swallowed, so start still reaches the
        // timing log.
        try
        {
            CPPortJarPackage cPPortJarPackage=new CPPortJarPackage();
            fbMapping = TEFileRegisterer.registerFiles(cPPortJarPackage);
            // This local is the package's symbolic name and serves only as the jar registration
            // key; the field of the same name is unchanged.
            String packageName = cPPortJarPackage.getSymbolicName();
            TEJarPackageManager.getInstance().registerJarPackage(packageName, cPPortJarPackage);
            // Registered after fbMapping is assigned, so a caller that finds this registerer sees
            // the filled hash list.
            TEServiceManager.getInstance().registerService(IFileRegisterer.class.getName(), this);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error(
                "com.huawei.trans.cpportmgr.start() fail!", e);
        }
        long endTime = System.currentTimeMillis();
        
        // Elapsed time is whole seconds by integer division, e.g. 1999 ms logs as 1s and 999 ms as
        // 0s.
        TELogFactory.getNormalLogger().info(
            this.packageName + " start method is ending! Using time is "
                + (endTime - startTime) / 1000 + "s");

    }
    /**
     * Called by Spring; stores the context in the static field shared by every instance.
     */
    @Override
    public void setApplicationContext(ApplicationContext ctx) throws BeansException
    {
        logger.error("cpport CoreUtilActivator setApplicationContext.");
        applicationContext = ctx;

    }

    public static ApplicationContext getApplicationContext()
    {
        return applicationContext;
    }

    /**
     * Delegates to the two-argument getService with the stored context and casts the result
     * unchecked; calls made before Spring sets the context pass null.
     */
    public static <T> T getService(Class<T> clazz) throws ServiceNotAvailableException
    {
        return (T)getService(clazz, applicationContext);
    }

    /**
     * Publishes the singleton CP, port and subrack service implementations under their interface
     * names.
     */
    private void publicService()
    {
        TEServiceManager.getInstance().registerService(ICPService.class.getName(),
            TECPServiceImpl.getInstance());

        TEServiceManager.getInstance().registerService(IPortService.class.getName(),
            TEPortServiceImpl.getInstance());

        TEServiceManager.getInstance().registerService(ISubrackService.class.getName(),
            TESubrackServiceImpl.getInstance());
    }

    /**
     * Registers this bundle's event handlers.
     */
    private void initEventHandler()
    {
        final String tEBUNDLE_NAME = NemgrEventManagerIF.class.getName();
        
        List<Class<?>> eventClasses = new ArrayList<Class<?>>();
        eventClasses.add(TEAddBoardTypeEventHandler.class);
        eventClasses.add(TECreateCPNtfToClientAsyncEventHandler.class);
        eventClasses.add(TEAfterCreateCPSyncEventHandler.class);
        eventClasses.add(TEBeforCreateCPSynForCheckVaildEventHandler.class);
        eventClasses.add(TEDelCPNtfToClientAsyncEventHandler.class);
        eventClasses.add(TECPTypeChangeNtfToClientEventHandler.class);
        eventClasses.add(TEPortNameChangeNtfEventHandler.class);

        // All seven handler classes are registered in one call under this bundle's jar name,
        // through the event manager service looked up from TEServiceCenter.
        TEServiceCenter.getNemgrEventService().registerAllBundleHandler(this.packageName, eventClasses);
    }

    /**
     * Classes to be initialized when the bundle starts.
     */

    private static Collection<Class<?>> initClasses()
    {
        // No classes need initializing at start, so the list stays empty.
        List<Class<?>> tasks = new ArrayList<Class<?>>();
        return tasks;
        }

    /**
     * listeners to be registered during the bundle started.
     */

    private static Map<String, IEventListener> initListeners()
    {
        // No listeners are given to the base activator; MO change listeners are registered
        // separately in registerMoChangeListeners.
        return null;
        }
    
    /**
     * Registers the board and port change listeners.
     */

    private void registerMoChangeListeners()
    {
        // Both listeners go to the same MOChangePublisher singleton, board listener first.
        MOChangePublisher publisher = MOChangePublisher.getInstance();
        publisher.registry(new TEBoardChangeListener());
        publisher.registry(new TEPortChangeListener());

    }

    @Override
    public boolean containsResFile(String filePaht)
    {
        // Paths are compared only by their string hash, so any path whose hash equals a registered
        // file's hash counts as registered.
        int hash = TEStringUtils.hashString(filePaht);
        return fbMapping.contains(hash);
    }
}
