/*
 * Activates the PTN IP bundle in an OSGi framework. It publishes a file provider and itself as a
 * file registerer, adds an observer for NE deletion events, and registers command codes and
 * network-management tasks. Start registers the tasks at once if the bundle that provides
 * IFileProvider is already active. Otherwise bundleChanged registers them when an event arrives
 * from a bundle with a fixed symbolic name while that bundle is ACTIVE. containsResFile answers
 * from the path hashes that TEFileRegisterer collects during start.
 */
package com.huawei.nglct.bundleactivator;

import com.huawei.commextend.taskmgr.TaskDispatcherMgr;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.taskmgr.TEWNEMgrTaskDispatcher;
import com.huawei.nglct.jni.asncommu.TEAsnMsgDispatcher;
import com.huawei.nglct.nemgr.ip.ptn.TEPTNIPFileProvider;
import com.huawei.nglct.nemgr.ip.ptn.TEPTNIPInnerEventObserver;
import com.huawei.nglct.nemgr.ip.ptn.e2e.erps.TEE2EErpsTask;
import com.huawei.nglct.nemgr.ip.ptn.e2e.lldp.TEE2ELldpTask;
import com.huawei.nglct.nemgr.ip.ptn.e2e.mpls.TEE2EMplsTask;
import com.huawei.nglct.nemgr.ip.ptn.e2e.rfc2544.TEE2E2544Task;
import com.huawei.nglct.nemgr.ip.ptn.foqosmanagement.pms.TEPortPfmTask;
import com.huawei.nglct.nemgr.ip.ptn.nbi.lldp.TENBILLDPTask;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.innerevent.delneevent.TEInnerDelNEEventCenter;
import com.huawei.nglct.util.string.IFileRegisterer;
import com.huawei.nglct.util.string.TEFileRegisterer;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.nglct.util.xml.IFileProvider;
import com.huawei.uflight.communicate.util.CommunicateUtil;

import gnu.trove.list.array.TIntArrayList;

import org.osgi.framework.Bundle;
import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.BundleEvent;
import org.osgi.framework.BundleListener;
import org.osgi.framework.FrameworkUtil;
import org.osgi.framework.ServiceRegistration;

public class PTNIPBundleActivator implements BundleActivator, BundleListener, IFileRegisterer {

    /**
     * Hashes of the resource file paths registered from this bundle. If registerFiles throws, the
     * list stays empty and containsResFile returns false for every path.
     */
    private TIntArrayList fbMapping = new TIntArrayList();

    /**
     * Registration of this object as IFileRegisterer; it is assigned only when registerFiles
     * completes without throwing.
     */
    private ServiceRegistration sr;

    @Override
    public void start(BundleContext context) {
        long startTime = System.currentTimeMillis();

        // Registered before the try block, so the file provider is published even when file
        // registration fails.
        context.registerService(IFileProvider.class.getName(), new TEPTNIPFileProvider(), null);

        try {
            // The mapping is filled before this object is published as IFileRegisterer, so the
            // service only appears once the hashes are in place. If registerFiles throws, the
            // service is not registered at all.
            fbMapping = TEFileRegisterer.registerFiles(context.getBundle());
            sr = context.registerService(IFileRegisterer.class.getName(), this, null);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("PTNIPBundleActivator.start() fail!", e);
        }

        // 注册设备删除内部事件观察者
        registerInnerEventObserver();

        //如果IP业务组已经启动，则立即注册网管任务
        Bundle commBundle = FrameworkUtil.getBundle(IFileProvider.class);
        // Covers the case where that bundle was already active before the listener below was
        // added; the listener handles activation that happens later.
        if (commBundle.getState() == Bundle.ACTIVE) {
            registerTask();
        }

        // 监听IP业务组状态变化
        context.addBundleListener(this);

        // Elapsed time is logged in whole seconds by integer division, so 1999 ms prints 1s and
        // 2500 ms prints 2s.
        long endTime = System.currentTimeMillis();

        TELogFactory.getNormalLogger().info(context.getBundle().getSymbolicName()
                + " start method is ending! Using time is " + (endTime - startTime) / 1000 + "s");
    }

    /**
     * 监听IP组件启动状态
     * @param event Bundle事件
     */
    @Override
    public void bundleChanged(BundleEvent event) {
        // Only events whose source is a Bundle are inspected. Task registration runs on each such
        // event from the matching bundle while its state is ACTIVE.
        if (event.getSource() != null && event.getSource() instanceof Bundle) {
            Bundle bundle = (Bundle) event.getSource();
            if ("com.huawei.weblct.common".equals(bundle.getSymbolicName()) &&
                    bundle.getState() == Bundle.ACTIVE) {
                registerTask();
            }
        }
    }

    /**
     * 注册网管任务
     */
    private void registerTask() {
        // Does anything only while the system manager reports the integration status. Command
        // codes are registered first, then tasks with three dispatchers. The MPLS task goes to a
        // dispatcher found through process info looked up by application name.
        if (TESysManagerConstants.SYS_INTEGRATION_STATUS == TESysManagerBean.getInstance().getSysStauts()) {
            PTNIPBundleRegCmd.regCmdCode();
            // 组网任务注册
            TEWNEMgrTaskDispatcher.getInstance().registerTask(TEE2EErpsTask.class);
            TEWNEMgrTaskDispatcher.getInstance().registerTask(TEE2ELldpTask.class);
            TEWNEMgrTaskDispatcher.getInstance().registerTask(TEE2E2544Task.class);
            TEWNEMgrTaskDispatcher.getInstance().registerTask(TENBILLDPTask.class);
            TaskDispatcherMgr.getInstance(CommunicateUtil.getProcInfoByAppName("nemgr_webtrans"))
                    .registerTask(TEE2EMplsTask.class);
            //设备任务注册
            TEAsnMsgDispatcher.getInstance().registerTask(TEPortPfmTask.class);
        }
    }

    /**
     * Adds the singleton observer so that NE deletion events clear this bundle's per-NE caches.
     */
    private void registerInnerEventObserver() {
        // 注册删除设备事件观察者
        TEInnerDelNEEventCenter.getInstance().addObserver(TEPTNIPInnerEventObserver.getInstance());
    }

    @Override
    public void stop(BundleContext context) {
        // Only the IFileRegisterer registration is undone here. Under OSGi, the framework
        // unregisters the bundle's other services and removes its listeners when the bundle stops.
        sr.unregister();
    }

    @Override
    public boolean containsResFile(String filePaht) {
        // Hashes the path with TEStringUtils.hashString and looks the value up in fbMapping. The
        // result is true only if that hash was stored during start.
        int hash = TEStringUtils.hashString(filePaht);
        return fbMapping.contains(hash);
    }
}
