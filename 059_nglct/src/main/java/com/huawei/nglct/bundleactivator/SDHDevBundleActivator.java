/*
 * Starts and stops the OSGi bundle that contributes SDH device resources. On start it publishes a
 * file provider service, registers a jar package and registers this activator as a file
 * registerer. It then loads the NE static data at once if the bundle holding IFileProvider is
 * already active; otherwise a bundle listener loads it when the common bundle becomes active. It
 * also adds four function adapters under this bundle's symbolic name. containsResFile answers only
 * from the hash list filled during start.
 */
package com.huawei.nglct.bundleactivator;

import com.huawei.core.util.common.TEClassUtil;
import com.huawei.core.util.common.TEJarPackageManager;
import com.huawei.core.util.common.TEServiceManager;
import com.huawei.nglct.bundlemgr.TEBundleSuperActivator;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.xmlinterpreter.TELoadDataUtil;
import com.huawei.nglct.nemgr.device.ngwdm.functionadapterimpl.NgwdmServiceTypeListAdapter;
import com.huawei.nglct.nemgr.device.ngwdm.functionadapterimpl.TENGWDMGenCFGMgrAdapter;
import com.huawei.nglct.nemgr.device.ngwdm.functionadapterimpl.TENGWDMPrbsTestAdapter;
import com.huawei.nglct.nemgr.device.sdh.TESDHDevFileProvider;
import com.huawei.nglct.nemgr.neadapter.TENEFuntionAdapterMgr;
import com.huawei.nglct.util.string.IFileRegisterer;
import com.huawei.nglct.util.string.TEFileRegisterer;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.nglct.util.xml.IFileProvider;

import org.eclipse.collections.impl.list.mutable.primitive.IntArrayList;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.BundleEvent;
import org.osgi.framework.BundleListener;
import org.osgi.framework.FrameworkUtil;

public class SDHDevBundleActivator extends TEBundleSuperActivator {
	
	/**
	 * Key of the jar package registration.
	 */
	private static final String PACKAGE_NAME = TEClassUtil.getJarNameOfClass(SDHDevBundleActivator.class);

	/**
	 * Holds hashes, not paths, so a lookup compares hashes alone and two paths with equal hashes
	 * are not told apart.
	 */
	private IntArrayList fbMapping = new IntArrayList();
	
	private static final String NE_FILEPATH = "device/sdh/conf/ne.xml";
	
	@Override
	public void start(BundleContext context) throws Exception {
		long startTime = System.currentTimeMillis();
		TELogFactory.getNormalLogger().info("sdh_dev bundle start!");
		context.registerService(IFileProvider.class.getName(), new TESDHDevFileProvider(), null);

		SDHDevJarPackage sdhDevJarPackage = new SDHDevJarPackage();
		TEJarPackageManager.getInstance().registerJarPackage(PACKAGE_NAME, sdhDevJarPackage);
		try {
			// Replaces the empty list with the hashes of the files of this bundle's jar; if
			// registration throws, the empty list stays and containsResFile answers false for
			// every path. Registered with the service manager, whose file registerers' files are
			// found in their jar package.
			fbMapping = TEFileRegisterer.registerFiles(sdhDevJarPackage);
			TEServiceManager.getInstance().registerService(IFileRegisterer.class.getName(), this);
		} catch (Exception e) {
			TELogFactory.getNormalLogger().error("SDHDevBundleActivator.start() fail!", e);
		}
		
		// If the bundle holding IFileProvider is not yet active, loading is left to the listener
		// added next.
		Bundle commBundle = FrameworkUtil.getBundle(IFileProvider.class);
		if(commBundle.getState() == Bundle.ACTIVE) {
			loadNeWhenBundleStart();
		}
		context.addBundleListener(new ActivatorBundleListener());
		registerFunctionInterface(context.getBundle());
		TELogFactory.getNormalLogger().info("sdh_dev bundle finished!");
		long endTime = System.currentTimeMillis();
		// Integer division truncates the elapsed time, so a start of 1999 ms is logged as 1s.
		TELogFactory.getNormalLogger().info(context.getBundle().getSymbolicName() + " start method is ending! Using time is " + ((endTime - startTime) / 1000) + "s");
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		// Only the file registerer entry is removed here; the OSGi framework unregisters the
		// IFileProvider service registered through the context when the bundle stops.
		TEServiceManager.getInstance().unRegisterService(IFileRegisterer.class.getName(), this.getClass());
	}
	
	public void registerFunctionInterface(Bundle bundle){
		// All four adapters are keyed by the same symbolic name.
		TENEFuntionAdapterMgr.getInstance().registerFunctionInterface(bundle.getSymbolicName(), new TESDHLineMspAdapter());
		TENEFuntionAdapterMgr.getInstance().registerFunctionInterface(bundle.getSymbolicName(), new TENGWDMGenCFGMgrAdapter());
		TENEFuntionAdapterMgr.getInstance().registerFunctionInterface(bundle.getSymbolicName(), new NgwdmServiceTypeListAdapter());
		TENEFuntionAdapterMgr.getInstance().registerFunctionInterface(bundle.getSymbolicName(), new TENGWDMPrbsTestAdapter());
	}

	@Override
	public void loadNeStaticData() {
		TELoadDataUtil.loadNemgrData(NE_FILEPATH);
	}
	
	class ActivatorBundleListener implements BundleListener {

		@Override
		public void bundleChanged(BundleEvent event) {
			// Every bundle event arrives here, but data is loaded only when the source is the
			// common bundle and its state is ACTIVE at that moment.
			Bundle bundle = (Bundle)event.getSource();
			if("com.huawei.weblct.common".equals(bundle.getSymbolicName())) {
				if(bundle.getState() == Bundle.ACTIVE) {
					loadNeWhenBundleStart();
				}
			}
		}
	}

	@Override
	public boolean containsResFile(String filePaht) {
		// A path counts as present when its hash is in fbMapping, so the answer is false for every
		// path until start has filled the list.
		int hash = TEStringUtils.hashString(filePaht) ;
		return fbMapping.contains(hash) ;
	}

	@Override
	public String getDomain() {
		// Returns the fixed domain name for this registerer.
		return "sdh";
	}
}
