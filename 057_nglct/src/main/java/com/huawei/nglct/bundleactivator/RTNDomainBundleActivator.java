/*
 * Sets up the domain bundle on start: it registers a file provider, records the hashes of the
 * bundle's resource files, publishes itself as the file registerer and opens the shared service
 * trackers. NE delete handlers and task classes need the bundle that exports IFileProvider to be
 * active. They are registered at once when that bundle already is active, or later from
 * bundleChanged once it becomes active. containsResFile answers lookups against the hash list
 * built in start, and stop undoes the registration and closes the trackers.
 */
package com.huawei.nglct.bundleactivator;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.taskmgr.TEWNEMgrTaskDispatcher;
import com.huawei.nglct.jni.asncommu.TEAsnMsgDispatcher;
import com.huawei.nglct.nelist.handler.TENEHandlerMgr;
import com.huawei.nglct.nemgr.rtn.TERTNNEDeleteHandle;
import com.huawei.nglct.nemgr.rtn.TERtnDomainFileProvider;
import com.huawei.nglct.nemgr.rtn.e2e.pla.TEE2EPLATask;
import com.huawei.nglct.nemgr.rtn.e2e.xpic.TEE2EXPICTask;
import com.huawei.nglct.nemgr.rtn.nbi.phyclock.TENBIPhyQTask;
import com.huawei.nglct.nemgr.rtn.nbi.pla.TENBIPLAQTask;
import com.huawei.nglct.nemgr.rtn.nbi.ptpclock.TENBIPtpClockQTask;
import com.huawei.nglct.nemgr.rtn.pla.TEPlaTask;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.string.IFileRegisterer;
import com.huawei.nglct.util.string.TEFileRegisterer;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.nglct.util.xml.IFileProvider;
import com.huawei.trans.util.task.TaskHelper;

import gnu.trove.list.array.TIntArrayList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.osgi.framework.Bundle;
import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.BundleEvent;
import org.osgi.framework.BundleListener;
import org.osgi.framework.FrameworkUtil;
import org.osgi.framework.ServiceRegistration;

public class RTNDomainBundleActivator implements BundleActivator, IFileRegisterer, BundleListener {
    private ServiceRegistration sr;

    /**
     * Holds the int hash codes of the resource files registered by this bundle. It starts empty,
     * so lookups fail until start fills it.
     */
    private TIntArrayList fbMapping = new TIntArrayList();

    public void start(BundleContext context) {
        long before_time = System.currentTimeMillis();
        TELogFactory.getNormalLogger().info("RTNDomainBundle start!");
        // Registered outside the try block, so the provider stays published even if file
        // registration below throws.
        context.registerService(IFileProvider.class.getName(), new TERtnDomainFileProvider(), null);
        try {
            // If this call throws, fbMapping keeps its empty initial list and every
            // containsResFile call returns false.
            fbMapping = TEFileRegisterer.registerFiles(context.getBundle());
            sr = context.registerService(IFileRegisterer.class.getName(), this, null);
            TEServiceCenter.open(context);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("RTNDomainBundleActivator.start() fail!", e);
        }

        Bundle commBundle = FrameworkUtil.getBundle(IFileProvider.class);

        // Runs both steps now if the dependency is active; otherwise the listener defers them to
        // bundleChanged. Either path calls startRTNNeMgr before registerTask.
        if (commBundle.getState() == Bundle.ACTIVE) {
            startRTNNeMgr();
            registerTask();
        } else {
            context.addBundleListener(this);
        }
        TELogFactory.getNormalLogger().info("RTNDomainBundleActivator finished!");
        long after_time = System.currentTimeMillis();
        // Elapsed time is integer-divided by 1000, so a start that takes 1999 ms logs as 1s.
        TELogFactory.getNormalLogger().info(context.getBundle().getSymbolicName()+" start method is ending! Using time is "+((after_time - before_time) / 1000)+"s");
    }

    public void stop(BundleContext context) {
        sr.unregister();
        TEServiceCenter.close();
    }

    private void startRTNNeMgr() {
        // Registers a delete handler under each of six keys, and every key gets its own new
        // TERTNNEDeleteHandle instance.
        TENEHandlerMgr.getInstance().registerListener(76, new TERTNNEDeleteHandle());

        TENEHandlerMgr.getInstance().registerListener(77, new TERTNNEDeleteHandle());

        TENEHandlerMgr.getInstance().registerListener(83, new TERTNNEDeleteHandle());

        TENEHandlerMgr.getInstance().registerListener(92, new TERTNNEDeleteHandle());

        TENEHandlerMgr.getInstance().registerListener(95, new TERTNNEDeleteHandle());

        TENEHandlerMgr.getInstance().registerListener(114, new TERTNNEDeleteHandle());
    }

    /* (non-Javadoc)
     * @see com.huawei.nglct.util.string.IFileRegisterer#containsResFile(java.lang.String)
     */
    public boolean containsResFile(String filePaht) {
        // Only the hash of the path is compared, so the result depends on the int values collected
        // into fbMapping during start.
        int hash = TEStringUtils.hashString(filePaht);
        return fbMapping.contains(hash);
    }

    private void registerTask() {
        // Tasks are registered only when the system status equals the integration status; in any
        // other status this method does nothing.
        if (TESysManagerConstants.SYS_INTEGRATION_STATUS == TESysManagerBean.getInstance().getSysStauts()) {
            TEAsnMsgDispatcher.getInstance().registerTask(TEPlaTask.class);
            TEAsnMsgDispatcher.getInstance().registerTask(TEE2EXPICTask.class);
            TEAsnMsgDispatcher.getInstance().registerTask(TEE2EPLATask.class);
            TEAsnMsgDispatcher.getInstance().registerTask(TEE2EXPICTask.class);
            TEWNEMgrTaskDispatcher.getInstance().registerTask(TENBIPhyQTask.class);
            TEWNEMgrTaskDispatcher.getInstance().registerTask(TENBIPtpClockQTask.class);
            // Passes the list from initClasses, which holds one query task class.
            TaskHelper.registryQTask(initClasses());
        }
    }

    @Override
    public void bundleChanged(BundleEvent event) {
        // The event's source is the bundle whose state changed.
        Bundle bundle = (Bundle) event.getSource();

        // Reacts only to the named common bundle reaching ACTIVE. The listener is not removed
        // here, so any later event seen while that bundle is ACTIVE repeats both calls.
        if ("com.huawei.weblct.common".equals(bundle.getSymbolicName()) && bundle.getState() == Bundle.ACTIVE) {
            startRTNNeMgr();
            registerTask();
        }
    }

    private static Collection<Class<?>> initClasses() {
        // Builds a new list on each call.
        List<Class<?>> tasks = new ArrayList<Class<?>>();
        tasks.add(TENBIPLAQTask.class);
        return tasks;
    }

}
