/*
 * Bootstraps the bundle under OSGi. start opens the shared service center, publishes an XML file
 * provider, records hashes of the bundle's resource files and registers this object as a file
 * registerer. stop closes the service center and withdraws that registration. containsResFile
 * checks against the hashes recorded during start, so it finds nothing before start has run.
 */
package com.huawei.nglct.bundleactivator;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nemgr.ip.sdh.TESDHIPFileProvider;
import com.huawei.nglct.servicemgr.TEServiceCenter;
import com.huawei.nglct.util.string.IFileRegisterer;
import com.huawei.nglct.util.string.TEFileRegisterer;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.nglct.util.xml.IFileProvider;

import gnu.trove.list.array.TIntArrayList;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceRegistration;

public class SDHIPBundleActivator implements BundleActivator, IFileRegisterer {
    
    /**
     * Hashes of the bundle's registered resource file paths. The list starts empty, so
     * containsResFile returns false until start replaces it.
     */
    private TIntArrayList fbMapping = new TIntArrayList();

    private ServiceRegistration sr;
    
    @Override
    public void start(BundleContext context) throws Exception {
        long startTime = System.currentTimeMillis();
        
        TEServiceCenter.open(context);
        // 配置xml文件存放的服务
        context.registerService(IFileProvider.class.getName(), new TESDHIPFileProvider(), null);
        // 文件注册
        try {
            // The hash list is stored before this object is registered, so callers that reach it
            // through the service registry already see the filled list. A failure here is only
            // logged, and the bundle stays started without the registerer service.
            fbMapping = TEFileRegisterer.registerFiles(context.getBundle());
            sr = context.registerService(IFileRegisterer.class.getName(), this, null);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("SDHIPBundleActivator.start() fail!", e);
        }
        
        long endTime = System.currentTimeMillis();
        // The elapsed milliseconds are divided as a long, so any start shorter than one second is
        // logged as 0s.
        TELogFactory.getNormalLogger().info(context.getBundle().getSymbolicName()
        		                + " start method is ending! Using time is "
                        		+ (endTime - startTime) / 1000 + "s");
    }
    
    @Override
    public void stop(BundleContext context) throws Exception {
    	TEServiceCenter.close();
        sr.unregister();
    }
    
    @Override
    public boolean containsResFile(String filePaht) {
        // A path is found only if its hash equals one of the hashes recorded in fbMapping.
        int hash = TEStringUtils.hashString(filePaht);
        return fbMapping.contains(hash);
    }

}
