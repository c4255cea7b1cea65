/*
 * Starts and stops the tl1ngwdm bundle. On start it registers a file provider service and a jar
 * package, and keeps the hashes returned for that jar's files in fbMapping. It then registers this
 * object as the IFileRegisterer service, so containsResFile answers path lookups from that hash
 * list. Next it parses the board XML, loads network elements through the superclass and registers
 * three function adapters under the jar name of this class; stop removes those adapters by
 * interface name.
 */
package com.huawei.nglct.bundleactivator;

import com.huawei.core.util.common.TEClassUtil;
import com.huawei.core.util.common.TEJarPackageManager;
import com.huawei.core.util.common.TEServiceManager;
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

import org.eclipse.collections.impl.list.mutable.primitive.IntArrayList;
import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * 服务启动和关闭<br>
 * 
 */
public class Tl1NGWDMActivator extends TEBundleSuperActivator implements ApplicationContextAware {
    /**
     * Key for both registering and unregistering adapters; the two methods must use the same value
     * for the removal to match.
     */
    private String packageName = TEClassUtil.getJarNameOfClass(Tl1NGWDMActivator.class);

    private static final String NE_FILEPATH = "device/tl1ngwdm/conf/ne.xml";

    /** 单板解析配置文件 */
    public static final String PNP_FILE_PATH = "nemgr/device/tl1ngwdm/conf/pnp.xml";

    /**
     * Starts empty, so containsResFile returns false for every path if jar registration throws
     * before registerFiles returns.
     */
    private IntArrayList fbMapping = new IntArrayList();

    private static ApplicationContext applicationContext;

    /** {@inheritDoc} */
    public void start() throws Exception {
        // Elapsed time is logged in whole seconds through integer division, so a start taking 1999
        // ms is reported as 1s.
        long startTime = System.currentTimeMillis();
        // 注册配置文件提供器
        TEServiceManager.getInstance().registerService(IFileProvider.class.getName(), new TETL1NGWDMDevFileProvider());
        /** 导入domain下的jar包 */
        try {
            Tl1NgwdmBundleJarPackage jarPackage = new Tl1NgwdmBundleJarPackage();
            TEJarPackageManager.getInstance().registerJarPackage(jarPackage.getSymbolicName(), jarPackage);
            // Replaces the empty list with the hash list returned for the jar's files.
            fbMapping = TEFileRegisterer.registerFiles(jarPackage);
            // Registered only after fbMapping has been filled, so lookups through this service see
            // the stored hashes.
            TEServiceManager.getInstance().registerService(IFileRegisterer.class.getName(), this);
        } catch (Exception e) {
            // A failure in this block is only logged, and start goes on with the board parsing,
            // element loading and adapter steps.
            TELogFactory.getStartupLogger().error("Activator start() fail!", e);
        }

        // 触发单板解析文件初始化
        loadPnpStaticData();

        // 启动时加载网元
        super.loadNeWhenBundleStart();

        // 接口适配注册
        registerFunctionInterface();
        long endTime = System.currentTimeMillis();
        TELogFactory.getStartupLogger().info("tl1ngwdm start method is ending! Using time is "
                + (endTime - startTime) / 1000 + "s");
    }

    /** {@inheritDoc} */
    public void stop() throws Exception {
        // 反注册接口适配类
        unregisterFunctionInterface();
    }

    /**
     * 加载单板解析配置文件
     */
    public void loadPnpStaticData() {
        SDXMLInterpreterMgr.getInstance().parseXMLFile("com.huawei.weblct.tl1ngwdm", PNP_FILE_PATH);
    }

    /**
     * 将xml文件中的信息加载到实例化对象中
     */
    public void loadNeStaticData() {
        // Not called from start, which loads network elements through the superclass instead.
        TELoadDataUtil.loadNemgrData(NE_FILEPATH);
    }

    @Override
    public boolean containsResFile(String filePaht) {
        // Only the hash of the path is compared, never the path text, so two paths with equal
        // hashes get the same answer.
        int hash = TEStringUtils.hashString(filePaht);
        return fbMapping.contains(hash);
    }

    // 注册适配实现类
    public void registerFunctionInterface() {
        // Three adapters are registered here, and all three are unregistered in
        // unregisterFunctionInterface.
        TENEFuntionAdapterMgr.getInstance().registerFunctionInterface(packageName,
                new TL1NgwdmServiceTypeListAdapter());
        TENEFuntionAdapterMgr.getInstance().registerFunctionInterface(packageName, new TL1NGwdmGenCfgAdapter());
        TENEFuntionAdapterMgr.getInstance().registerFunctionInterface(packageName, new TETL1eMCASectionMgrAdapter());
    }

    // 反注册适配接口实现类
    public void unregisterFunctionInterface() {
        // Removal passes only the interface name, read from a fresh adapter instance rather than
        // from the objects registered in start.
        TENEFuntionAdapterMgr.getInstance().unregisterFunctionInterface(packageName,
                new TL1NgwdmServiceTypeListAdapter().getInterfaceName());
        TENEFuntionAdapterMgr.getInstance().unregisterFunctionInterface(packageName,
                new TL1NGwdmGenCfgAdapter().getInterfaceName());
        TENEFuntionAdapterMgr.getInstance().unregisterFunctionInterface(packageName,
                new TETL1eMCASectionMgrAdapter().getInterfaceName());
    }

    public String getDomain() {
        return "tl1ngwdm";
    }

    /** {@inheritDoc} */
    @Override
    public void setApplicationContext(final ApplicationContext ctx) throws BeansException {
        TELogFactory.getNormalLogger().error(packageName + " Activator setApplicationContext.");
        // Held in a static field, so the last context set is shared by every instance of this
        // class.
        applicationContext = ctx;
    }
}
