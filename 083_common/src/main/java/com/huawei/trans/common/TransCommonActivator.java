/*
 * Startup activator for the common bundle. Its constructor hands the base activator an empty class
 * collection and registers ASN print attributes for each entry in the device reply log directory,
 * which is built from the app root, "nemgr", the appName system property, "conf" and
 * "devicereplylog". start registers a jar package descriptor and publishes the error-code service,
 * logging the elapsed whole seconds. Spring injects the ApplicationContext into a static field
 * that the static getService reads, so lookups depend on setApplicationContext having run first.
 */
package com.huawei.trans.common;

import com.huawei.core.util.common.TEJarPackageManager;
import com.huawei.core.util.common.TEServiceManager;
import com.huawei.core.util.errorcode.IErrorCodeService;
import com.huawei.nglct.util.io.TEFileUtil;
import com.huawei.trans.common.util.res.TEErrCodeServiceImpl;
import com.huawei.uflight.event.EventManagerHolder;
import com.huawei.uflight.event.client.IEventManager;
import com.huawei.vmf.adapter.common.exception.ServiceNotAvailableException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.FileUtil;
import com.huawei.vmf.adapter.framework.common.AbstractBundleActivator;
import com.huawei.wrap.WrapUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * 设备公共基础的启动器
 *
 */
public class TransCommonActivator extends AbstractBundleActivator implements ApplicationContextAware
{
    private static Logger logger = LoggerFactory.getLogger("systemStartup");

    private static ApplicationContext applicationContext;

    private static final String NEFUN_CAP_DIR = new StringBuffer(WrapUtil.getAppRoot())
            .append(File.separator).append("nemgr").append(File.separator).append(System.getProperty("appName"))
            .append(File.separator).append("conf").append(File.separator).append("devicereplylog").toString();

    /**
     * 描述类
     */
    private final CommonJarPackage jarPackage = new CommonJarPackage();
    
    public TransCommonActivator()
    {
        // registerPrintAsn runs here in the constructor, so ASN print registration happens at
        // construction time, before start is ever called.
        super(initClasses(), null);
        registerPrintAsn();
    }
    
    /**
     * Returns a new empty list, so the base activator receives no classes to handle.
     */
    private static Collection<Class<?>> initClasses()
    {
        List<Class<?>> tasks = new ArrayList<Class<?>>();
        return tasks;
    }
    
    public void start()
    {
        long startTime = System.currentTimeMillis();
        logger.info(this.jarPackage.getSymbolicName() + " init start !");
        
        // A separate descriptor instance is registered under its own symbolic name; the jarPackage
        // field is used only for the log text.
        CommonJarPackage commonJarPackage = new CommonJarPackage();
        TEJarPackageManager.getInstance()
                .registerJarPackage(commonJarPackage.getSymbolicName(), commonJarPackage);
        publicService();
        long endTime = System.currentTimeMillis();
        // Integer division truncates, so a 1999 ms startup logs as 0s and 2500 ms logs as 2s.
        logger.info(this.jarPackage.getSymbolicName() + "init end ! Using time is " + (endTime - startTime) / 1000 + "s");
    }
    
    private void publicService()
    {
        TEServiceManager.getInstance().registerService(IErrorCodeService.class.getName(), new TEErrCodeServiceImpl());
    }
    
    /**
     * 获得事件管理器
     * 
     * @return IEventManager 事件管理器
     */
    public static IEventManager getEventManagerTrans()
    {
        return EventManagerHolder.getEventManager();
    }
    
    @Override
    public void setApplicationContext(ApplicationContext ctx)
            throws BeansException
    {
        // The context is stored statically and shared by every instance; a later call replaces it
        // for all static getService lookups.
        TransCommonActivator.applicationContext = ctx;
        
    }
    
    public static <T> T getService(Class<T> clazz)
            throws ServiceNotAvailableException
    {
        // Unchecked cast over the inherited two-argument lookup, which is passed whatever context
        // was last injected.
        return (T) getService(clazz, applicationContext);
    }
    
    private void registerPrintAsn()
    {
        File rootDir = new File(TEFileUtil.getPath(NEFUN_CAP_DIR));
        // If the directory is absent, nothing is registered and construction continues silently.
        if (!rootDir.exists())
        {
            return;
        }
        // Each entry returned by the listing is passed to AsnUtil.regPrintAsnAttr in turn.
        File[] devTypeCapDirs = FileUtil.listFiles(rootDir);
        for (File devicereplylogDir : devTypeCapDirs)
        {
            AsnUtil.regPrintAsnAttr(devicereplylogDir);
        }
    }
}
