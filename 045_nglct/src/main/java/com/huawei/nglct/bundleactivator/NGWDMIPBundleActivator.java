/*
 * Sets up this bundle's services on start and removes them on stop. start opens the service center
 * and registers a file provider service. It registers the bundle's resource files, keeping their
 * path hashes in fbMapping for containsResFile, and publishes this object as an IFileRegisterer so
 * other modules can ask whether a path is one of those files. Task registration in the ASN message
 * dispatcher runs from start if the bundle that loaded IFileProvider is already active. It also
 * runs from the bundle listener whenever the bundle named "com.huawei.weblct.common" becomes
 * active.
 */
package com.huawei.nglct.bundleactivator;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.jni.asncommu.TEAsnMsgDispatcher;
import com.huawei.nglct.nemgr.ip.ngwdm.TENGWDMIPFileProvider;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.ethxc.TEEthXCTask;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.oam.TEEthPortOAMTask;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.oam.TEEthServiceOAMTask;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.qos.TEEthQosTask;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.vb.TEE2EVBTask;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.vlan.TEE2EVlanTask;
import com.huawei.nglct.nemgr.ip.ngwdm.servicemgr.TEServiceCenter;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.string.IFileRegisterer;
import com.huawei.nglct.util.string.TEFileRegisterer;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.nglct.util.xml.IFileProvider;

import gnu.trove.list.array.TIntArrayList;

import org.osgi.framework.Bundle;
import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.BundleEvent;
import org.osgi.framework.BundleListener;
import org.osgi.framework.FrameworkUtil;
import org.osgi.framework.ServiceRegistration;

/**
 * (bundle启动时执行的动作)<br>
 * (详细描述 : 注册业务中心、文件提供者和文件注册器，并在bundle停止时解注册)
 * 
 */
public class NGWDMIPBundleActivator implements BundleActivator, BundleListener,
        IFileRegisterer
{
    
    /**
     * Holds hashes of the registered resource file paths. It starts empty, so containsResFile
     * returns false until registerFiles succeeds, and it stays empty if registerFiles throws.
     */
    private TIntArrayList fbMapping = new TIntArrayList();
    /**
     * Stays null if the steps in the try fail before registration, which is why stop checks it.
     */
    private ServiceRegistration sr;
    
    /**
     * (start方法)<br>
     * (详细描述 : 打开业务中心、注册资源文件及文件注册器、注册任务。)
     * 
     * @param context context
     * @throws Exception 异常
     */
    public void start(BundleContext context) throws Exception
    {
        long startTime = System.currentTimeMillis();
        // 打开业务中心
        TEServiceCenter.open(context);
        // Sits outside the try, so an exception here leaves start without registering files or
        // tasks.
        context.registerService(IFileProvider.class.getName(), new TENGWDMIPFileProvider(), null);
        // 注册需劫持的资源文件
        try
        {
            // 1、注册资源文件，结果存入fbMapping中，在containsResFile方法中使用
            fbMapping = TEFileRegisterer.registerFiles(context.getBundle());
            // 2、注册文件注册器service，供common模块判断是否劫持资源文件
            sr = context.registerService(IFileRegisterer.class.getName(), this, null);
        }
        catch (Exception e)
        {
        	// The failure is only logged, and start goes on to task registration and the bundle
        	// listener anyway.
        	TELogFactory.getNormalLogger().error("NGWDMIPBundleActivator.start() fail!",e);
        }
        // 3、检测common bundle是否已启动，如果是则进行任务注册
        Bundle _commBundle = FrameworkUtil.getBundle(IFileProvider.class);
        // If that bundle is not active yet, task registration is left to bundleChanged once it
        // activates.
        if (_commBundle.getState() == Bundle.ACTIVE)
        {
            registerTask();
        }
        // 4、监听bundle事件，common bundle激活后进行任务注册
        context.addBundleListener(this);
        long endTime = System.currentTimeMillis();
        // The long division truncates to whole seconds, so a start taking 1999 ms is logged as 1s.
        TELogFactory.getNormalLogger().info(context.getBundle().getSymbolicName()+" start method is ending! Using time is "+(endTime-startTime)/1000+"s");
    }
    
    /***********************************************************************************************
     * 覆盖 : <br>
     * @param event 参数
     * @see org.osgi.framework.BundleListener#bundleChanged(org.osgi.framework.BundleEvent)
     **********************************************************************************************/
    public void bundleChanged(BundleEvent event)
    {
        // A BundleEvent's source is the bundle whose state changed.
        Bundle bundle = (Bundle)event.getSource();
        // Every event from other bundles, and every state of this one except ACTIVE, is ignored.
        if ("com.huawei.weblct.common".equals(bundle.getSymbolicName())
                && bundle.getState() == Bundle.ACTIVE)
        {
            registerTask();
        }
    }
    
    /**
     * (一句话功能简述 : 注册任务)<br>
     * (详细描述 : 集成模式下需要把所有的子模块任务注册到dispatcher中 否则dispatcher分发时会找不到这些任务)
     */
    private void registerTask()
    {
        // Outside integration status nothing is registered, so the dispatcher does not get these
        // task classes.
        if (TESysManagerConstants.SYS_INTEGRATION_STATUS == TESysManagerBean.getInstance().getSysStauts())
        {
            TEAsnMsgDispatcher.getInstance().registerTask(TEEthXCTask.class);
            TEAsnMsgDispatcher.getInstance().registerTask(TEE2EVBTask.class);
            TEAsnMsgDispatcher.getInstance().registerTask(TEE2EVlanTask.class);
            TEAsnMsgDispatcher.getInstance().registerTask(TEEthServiceOAMTask.class);
            TEAsnMsgDispatcher.getInstance().registerTask(TEEthPortOAMTask.class);
            TEAsnMsgDispatcher.getInstance().registerTask(TEEthQosTask.class);
        }
    }
    
    /**
     * (stop方法)<br>
     * (详细描述 : 解注册文件注册器service、关闭业务中心)
     * 
     * @param context context参数
     * @throws Exception 异常
     */
    public void stop(BundleContext context) throws Exception
    {
        // 解注册文件注册器service
        if (sr != null)
        {
            // Withdraws this registerer so other modules no longer consult containsResFile through
            // the service.
            sr.unregister();
        }
        // 关闭业务中心
        TEServiceCenter.close();
    }
    
    /**
     * (判断劫持的文件是否包含该文件)
     * 
     * @param filePaht 文件路径
     * @return 返回true表示包含
     */
    public boolean containsResFile(String filePaht)
    {
        // The path is reduced to an int hash, so membership is decided by hash value alone rather
        // than by comparing strings.
        int hash = TEStringUtils.hashString(filePaht);
        return fbMapping.contains(hash);
    }
    
}
