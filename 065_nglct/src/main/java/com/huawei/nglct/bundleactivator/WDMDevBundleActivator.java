/*
 * Starts and stops the WDM device bundle. start() runs its steps in order: it registers a file
 * provider and this bundle's jar package with the shared managers, then records the package's
 * resource files as a list of path hashes. Next it publishes itself as the file registerer, loads
 * NE data through the superclass, and registers the function adapters under the jar name.
 * containsResFile answers from the hash list that start() fills. stop() withdraws the file
 * registerer and the service-type and generic-configuration adapters. Spring sets the static
 * application context separately from start().
 */
package com.huawei.nglct.bundleactivator;

import com.huawei.core.util.common.TEClassUtil;
import com.huawei.core.util.common.TEJarPackageManager;
import com.huawei.core.util.common.TEServiceManager;
import com.huawei.nglct.bundlemgr.TEBundleSuperActivator;
import com.huawei.nglct.cbb.xmlinterpreter.TELoadDataUtil;
import com.huawei.nglct.nemgr.device.wdm.TEWDMDevFileProvider;
import com.huawei.nglct.nemgr.device.wdm.functionadapterimpl.TEE2EGetClockDeviceWDMAdapter;
import com.huawei.nglct.nemgr.device.wdm.functionadapterimpl.TEWDMGenCFGMgrAdapter;
import com.huawei.nglct.nemgr.device.wdm.functionadapterimpl.TEWDMInfUploadNgwdmAdapter;
import com.huawei.nglct.nemgr.device.wdm.functionadapterimpl.TEWDMPrbsTestAdapter;
import com.huawei.nglct.nemgr.device.wdm.functionadapterimpl.TEWDMSpeedModeListAdapter;
import com.huawei.nglct.nemgr.device.wdm.functionadapterimpl.TEWDMeMCASectionMgrAdapter;
import com.huawei.nglct.nemgr.device.wdm.functionadapterimpl.WdmServiceTypeListAdapter;
import com.huawei.nglct.nemgr.neadapter.TENEFuntionAdapterMgr;
import com.huawei.nglct.util.string.IFileRegisterer;
import com.huawei.nglct.util.string.TEFileRegisterer;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.nglct.util.xml.IFileProvider;

import org.eclipse.collections.impl.list.mutable.primitive.IntArrayList;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

public class WDMDevBundleActivator extends TEBundleSuperActivator implements ApplicationContextAware
{
	private final Logger logger = LoggerFactory.getLogger("systemStartup");
	private final static String NE_FILEPATH = "device/wdm/conf/ne.xml";

	/**
	 * Jar name of this class. It is the owner key for every adapter registered and unregistered
	 * here, and it opens the start-up log line.
	 */
	private String packageName = TEClassUtil.getJarNameOfClass(WDMDevBundleActivator.class);


	/**
	 * Hashes of the resource file paths that start() registers. The list is empty until then, so
	 * containsResFile returns false for every path before start() runs.
	 */
	private IntArrayList fbMapping = new IntArrayList();

	/**
	 * Because this field is static, the context Spring hands to any instance is shared by all
	 * instances of this activator.
	 */
	private static ApplicationContext applicationContext;

	public void start() throws Exception
	{
		long startTime = System.currentTimeMillis();

		TEServiceManager.getInstance().registerService(IFileProvider.class.getName(),new TEWDMDevFileProvider());

		WdmDevBundleJarPackage wdmDevBundleJarPackage = new WdmDevBundleJarPackage();
		TEJarPackageManager.getInstance().registerJarPackage(wdmDevBundleJarPackage.getSymbolicName(), wdmDevBundleJarPackage);



		//register files
		fbMapping = TEFileRegisterer.registerFiles(wdmDevBundleJarPackage);
		// This is registered only after fbMapping is assigned, so callers that reach this
		// registerer through the service see the filled hash list rather than the empty initial
		// one.
		TEServiceManager.getInstance().registerService(IFileRegisterer.class.getName(), this);

		//load ne xml
		super.loadNeWhenBundleStart();

		//load functionadapterimpl
        registerFunctionInterface();


		long endTime = System.currentTimeMillis();
		// Integer division truncates: a start that takes 1500 ms is logged as 1s, and anything
		// under 1000 ms as 0s.
		logger.info(packageName+" start method is ending! Using time is "
				+ (endTime-startTime)/1000 + "s");
	}


	public void setApplicationContext(ApplicationContext ctx) throws BeansException {
		logger.error("cpport Activator setApplicationContext.");
		WDMDevBundleActivator.applicationContext = ctx;
	}

	public void stop() throws Exception
	{

		// Removes the registerer under the same interface-name key that start() used to register
		// it.
		TEServiceManager.getInstance().unRegisterService(IFileRegisterer.class.getName(), this.getClass());

		unregisterFunctionInterface();
	}

	@Override
	public void loadNeStaticData()
	{
		TELoadDataUtil.loadNemgrData(NE_FILEPATH);
	}

	@Override
	public boolean containsResFile(String filePaht)
	{
		// Paths are compared by their TEStringUtils hash, the same form in which start() stored
		// the registered files.
		int hash = TEStringUtils.hashString(filePaht);

		return fbMapping.contains(hash);
	}

	/**
	 * Registers seven adapters under packageName, the same owner key that
	 * unregisterFunctionInterface passes.
	 */
	public void registerFunctionInterface()
	{
		TENEFuntionAdapterMgr.getInstance().registerFunctionInterface(packageName,new WdmServiceTypeListAdapter());
		TENEFuntionAdapterMgr.getInstance().registerFunctionInterface(packageName, new TEWDMSpeedModeListAdapter());
		TENEFuntionAdapterMgr.getInstance().registerFunctionInterface(packageName, new TEWDMGenCFGMgrAdapter());
		// 注册时钟查询接口
		TENEFuntionAdapterMgr.getInstance().registerFunctionInterface(packageName, new TEE2EGetClockDeviceWDMAdapter());
		// 注册资源上报接口
		TENEFuntionAdapterMgr.getInstance().registerFunctionInterface(packageName, new TEWDMInfUploadNgwdmAdapter());

		// 注册PRBS测试接口
		TENEFuntionAdapterMgr.getInstance().registerFunctionInterface(packageName, new TEWDMPrbsTestAdapter());

		// 注册eMCA区段管理接口
		TENEFuntionAdapterMgr.getInstance().registerFunctionInterface(packageName, new TEWDMeMCASectionMgrAdapter());
	}

	public void unregisterFunctionInterface()
	{
		// Fresh adapter instances are built here only to read their interface names, which are the
		// keys used for removal.
		TENEFuntionAdapterMgr.getInstance().unregisterFunctionInterface(packageName, new WdmServiceTypeListAdapter().getInterfaceName());
		TENEFuntionAdapterMgr.getInstance().unregisterFunctionInterface(packageName, new TEWDMGenCFGMgrAdapter().getInterfaceName());
	}

	@Override
	public String getDomain()
	{
		return "wdm";
	}

}
