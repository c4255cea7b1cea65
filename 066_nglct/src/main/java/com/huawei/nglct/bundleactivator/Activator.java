/*
 * Starts and stops the tl1ngwdm bundle under OSGi. start registers a file provider, records hashes
 * of the bundle's files and publishes itself as a file registerer. It then loads the PnP and NE
 * static data at once if the bundle that exports IFileProvider is already active; otherwise a
 * listener loads them once com.huawei.weblct.common becomes active. It also registers three
 * function adapters with the shared adapter manager under this bundle's symbolic name, and stop
 * withdraws the registerer service and those adapters.
 */
package com.huawei.nglct.bundleactivator;

import com.huawei.nglct.bundlemgr.TEBundleSuperActivator;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.xmlinterpreter.SDXMLInterpreterMgr;
import com.huawei.nglct.cbb.xmlinterpreter.TELoadDataUtil;
import com.huawei.nglct.nemgr.neadapter.TENEFuntionAdapterMgr;
import com.huawei.nglct.nemgr.tl1ngwdm.functionadapterimpl.TETL1eMCASectionMgrAdapter;
import com.huawei.nglct.nemgr.tl1ngwdm.functionadapterimpl.TL1NGwdmGenCfgAdapter;
import com.huawei.nglct.nemgr.tl1ngwdm.functionadapterimpl.TL1NgwdmServiceTypeListAdapter;
import com.huawei.nglct.util.string.IFileRegisterer;
import com.huawei.nglct.util.string.TEFileRegisterer;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.nglct.util.xml.IFileProvider;

import gnu.trove.list.array.TIntArrayList;

import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.BundleEvent;
import org.osgi.framework.BundleListener;
import org.osgi.framework.FrameworkUtil;
import org.osgi.framework.ServiceRegistration;

public class Activator extends TEBundleSuperActivator
{

    /**
     * Relative path of the NE data file that loadNeStaticData passes to
     * TELoadDataUtil.loadNemgrData.
     */
    private static final String NE_FILEPATH = "device/tl1ngwdm/conf/ne.xml";

    /**
     * Path, within the com.huawei.weblct.tl1ngwdm bundle, of the PnP configuration that
     * loadPnpStaticData parses.
     */
    public static final String PNP_FILE_PATH = "nemgr/device/tl1ngwdm/conf/pnp.xml";

    /**
     * Hashes of the files this bundle registered, read by containsResFile; if registerFiles throws
     * it stays an empty list, so every lookup then returns false.
     */
    private TIntArrayList fbMapping = new TIntArrayList();

    /** 注册的服务 */
    private ServiceRegistration sr;

    /** {@inheritDoc} */
    public void start(BundleContext context) throws Exception
    {
        long startTime = System.currentTimeMillis();
        context.registerService(IFileProvider.class.getName(), new TETL1NGWDMDevFileProvider(), null);
        try
        {
            fbMapping = TEFileRegisterer.registerFiles(context.getBundle());
            // If registerFiles throws, sr stays null and stop skips sr.unregister().
            sr = context.registerService(IFileRegisterer.class.getName(), this, null);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("Activator start() fail!", e);
        }
        // This is the bundle that loaded the IFileProvider class; if it is already ACTIVE, no
        // start event is waited for and the data is loaded here instead of by the listener.
        Bundle commBundle = FrameworkUtil.getBundle(IFileProvider.class);
        if (commBundle.getState() == Bundle.ACTIVE)
        {
            loadPnpStaticData();
            //如果ne.xml已经加载完成为host准备设备类型数据。
            super.loadNeWhenBundleStart();

        }

        //监听共通Bundle启动事件
        context.addBundleListener(new ActivatorBundleListener());
        // Three adapters are registered here, and unregisterFunctionInterface removes all three.
        registerFunctionInterface(context.getBundle());

        long endTime = System.currentTimeMillis();

        // Whole seconds by long division: a start taking 1999 ms logs 1s, and anything under 1000
        // ms logs 0s.
        TELogFactory.getNormalLogger().info(
            context.getBundle().getSymbolicName() + " start method is ending! Using time is "
            + (endTime - startTime) / 1000 + "s");
    }

    /** {@inheritDoc} */
    public void stop(BundleContext context) throws Exception
    {
        if (sr != null)
        {
            sr.unregister();
        }
        // Adapters are removed by bundle name plus interface name, so this runs even when start
        // failed before registering the file registerer.
        unregisterFunctionInterface(context.getBundle());
    }

    /**
     * 加载集成接口配置数据
     */
    public void loadPnpStaticData()
    {
        SDXMLInterpreterMgr.getInstance().parseXMLFile("com.huawei.weblct.tl1ngwdm", // 该参数值随插件名而随改变
            PNP_FILE_PATH);
    }

    /**
     * {@inheritDoc}
     */
    public void loadNeStaticData()
    {
        TELoadDataUtil.loadNemgrData(NE_FILEPATH);
    }

    /**
     * 共通Bundle启动监听接口
     */
    class ActivatorBundleListener implements BundleListener
    {
        /**
         * 监听公共Bundle启动事件。
         */
        public void bundleChanged(BundleEvent event)
        {
            Bundle bundle = (Bundle)event.getSource();

            // 32 is Bundle.ACTIVE; events from every other bundle, and from this one in any other
            // state, are ignored.
            if ("com.huawei.weblct.common".equals(bundle.getSymbolicName()) && bundle.getState() == 32)
            {
                loadPnpStaticData();
                loadNeWhenBundleStart();

            }
        }
    }

    /**
     * @param filePaht filePath
     * @return isContains
     */
    public boolean containsResFile(String filePaht)
    {
        // Compares hashes only: any path whose TEStringUtils.hashString value matches an entry in
        // fbMapping returns true.
        int hash = TEStringUtils.hashString(filePaht);
        return fbMapping.contains(hash);
    }

    /**
     * @param bundle bundle
     */
    public void registerFunctionInterface(Bundle bundle)
    {
        TENEFuntionAdapterMgr.getInstance().registerFunctionInterface(bundle.getSymbolicName(), new TL1NgwdmServiceTypeListAdapter());
        TENEFuntionAdapterMgr.getInstance().registerFunctionInterface(bundle.getSymbolicName(), new TL1NGwdmGenCfgAdapter());
        TENEFuntionAdapterMgr.getInstance().registerFunctionInterface(bundle.getSymbolicName(), new TETL1eMCASectionMgrAdapter());
    }

    /**
     * @param bundle bundle
     */
    public void unregisterFunctionInterface(Bundle bundle)
    {
        // Fresh adapter instances are built only to read their interface names, which together
        // with the bundle's symbolic name pick the entries to remove.
        TENEFuntionAdapterMgr.getInstance().unregisterFunctionInterface(bundle.getSymbolicName(), (new TL1NgwdmServiceTypeListAdapter()).getInterfaceName());
        TENEFuntionAdapterMgr.getInstance().unregisterFunctionInterface(bundle.getSymbolicName(), (new TL1NGwdmGenCfgAdapter()).getInterfaceName());
        TENEFuntionAdapterMgr.getInstance().unregisterFunctionInterface(bundle.getSymbolicName(), (new TETL1eMCASectionMgrAdapter()).getInterfaceName());
    }

    public String getDomain()
    {
        // The same segment that appears in both configuration paths above.
        return "tl1ngwdm";
    }

}
