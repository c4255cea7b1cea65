/*
 * Sets up the interface-management bundle at startup: it hands three task classes to the base
 * activator, keeps the Spring context in a static field for the static service lookups, and in
 * start() fills framework registries in a fixed sequence. start() records which MO classes are
 * top-level or first-level for each feature, then calls the base initRegistry. After that it
 * registers sync attributes, MO change listeners, fault listeners, VMT query extensions and
 * key-reference error options. The static lookups read the context that setApplicationContext
 * stores, so they depend on that call having happened first.
 */
package com.huawei.vmf.adapter.ifm;

import com.huawei.vmf.adapter.common.exception.ServiceNotAvailableException;
import com.huawei.vmf.adapter.common.uflight.ProcessInfoHelper;
import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.extendpoint.ifm.sync.IIfmSupportTopMosExtPoint;
import com.huawei.vmf.adapter.framework.common.AbstractBundleActivator;
import com.huawei.vmf.adapter.framework.common.EFunctionType;
import com.huawei.vmf.adapter.framework.model.MOAdditionalInfoMgr;
import com.huawei.vmf.adapter.framework.notify.MOChangePublisher;
import com.huawei.vmf.adapter.framework.syncdata.NEUploadHandlerHolder;
import com.huawei.vmf.adapter.framework.trapadmin.FaultConfiguration;
import com.huawei.vmf.adapter.fservice.dcn.model.DCNInterface;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.ifm.model.BundleIf;
import com.huawei.vmf.adapter.fservice.ifm.model.EthSubIf;
import com.huawei.vmf.adapter.fservice.ifm.model.EthernetPort;
import com.huawei.vmf.adapter.fservice.ifm.model.GveGroupInstance;
import com.huawei.vmf.adapter.fservice.ifm.model.ImaIf;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.Lag;
import com.huawei.vmf.adapter.fservice.ifm.model.NetSlice;
import com.huawei.vmf.adapter.fservice.ifm.model.PhyInterfaceCapability;
import com.huawei.vmf.adapter.fservice.ifm.model.StaticDimRange;
import com.huawei.vmf.adapter.fservice.ifm.model.TdmIf;
import com.huawei.vmf.adapter.fservice.ifm.model.TrunkIf;
import com.huawei.vmf.adapter.fservice.ifm.model.atm.AtmInterface;
import com.huawei.vmf.adapter.fservice.ifm.model.cpostrunk.CposTrunkIf;
import com.huawei.vmf.adapter.fservice.ifm.model.ethernet.EthernetIf;
import com.huawei.vmf.adapter.fservice.ifm.model.ethernet.FlowGroup;
import com.huawei.vmf.adapter.fservice.l2pt.model.L2ptIfConfig;
import com.huawei.vmf.adapter.fservice.model.EErrorOption;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.networkslice.model.NetSlicing;
import com.huawei.vmf.adapter.fservice.networkslice.model.NetworkSliceInstance;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.fservice.vcluster.model.RemoteApIf;
import com.huawei.vmf.adapter.fservice.vcluster.model.VbridgeIf;
import com.huawei.vmf.adapter.ifm.common.IfmReplyLogMgr;
import com.huawei.vmf.adapter.ifm.listener.fault.IfmEvent;
import com.huawei.vmf.adapter.ifm.listener.fault.LinkFault;
import com.huawei.vmf.adapter.ifm.listener.fault.TrunkBandwidthFault;
import com.huawei.vmf.adapter.ifm.listener.notify.AddVrfKeyRefPreHandler;
import com.huawei.vmf.adapter.ifm.listener.notify.BundleIfChangeListener;
import com.huawei.vmf.adapter.ifm.listener.notify.CposTrunkIfChangeListener;
import com.huawei.vmf.adapter.ifm.listener.notify.EthernetIfChangeListiner;
import com.huawei.vmf.adapter.ifm.listener.notify.IfmDevDeleteChangeListener;
import com.huawei.vmf.adapter.ifm.listener.notify.InterfaceChangeListener;
import com.huawei.vmf.adapter.ifm.listener.notify.PortCreateListener;
import com.huawei.vmf.adapter.ifm.listener.notify.SplitPortChangeListener;
import com.huawei.vmf.adapter.ifm.service.fservice.IfmFTask;
import com.huawei.vmf.adapter.ifm.service.qservice.IfmQTask;
import com.huawei.vmf.adapter.ifm.service.qservice.MacLimitTask;
import com.huawei.vmf.adapter.ifm.service.vmtservice.IfBandWidthVmtQueryDataProcessorExt;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;
import com.huawei.vmf.qat.common.external.VmtExtendPointMgr;
import com.huawei.vmf.qat.persistence.vmtdb.DefaultVmtQueryDataProcessor;
import com.huawei.vmf.qat.persistence.vmtdb.OperationType;
import com.huawei.vmf.qat.persistence.vmtdb.VmtDataProcessFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;

public class Activator extends AbstractBundleActivator {
	private static final Logger log = LoggerFactory.getLogger(Activator.class);
	/**
	 * This key and the one below each get their own instance of the same bandwidth query processor
	 * in registerExtendPoitService; this one targets the interface path and the other the device
	 * port path.
	 */
	private static final String IFOPERSPEED_VMT_QUERY = "IVmtQueryDataProcessorExt/ifm/interfaces/interface";
	private static final String PHYSICAL_BANDWIDTH_VMT_QUERY = "IVmtQueryDataProcessorExt/devm/ports/port";
	/**
	 * Static so the static getService methods can reach it; it stays null until
	 * setApplicationContext runs, and each later call replaces the context for the whole class.
	 */
	private static ApplicationContext applicationContext;
	
	
	/**
	 * The task list comes from a static helper because an argument to super() cannot use the
	 * instance being constructed; the second base argument is passed as null.
	 */
	public Activator() {
		super(initTaskClasses(),null);
	}


	/**
	 * Writes through to the static field, so every static getService call made afterwards resolves
	 * beans from this context.
	 */
	public void setApplicationContext(ApplicationContext ctx)
			throws BeansException {
		setContext(ctx);
	}

	/**
	 * Throws ServiceNotAvailableException naming the requested class when no context is stored
	 * yet; otherwise the bean is fetched by both name and type, so Spring rejects a bean of the
	 * wrong type.
	 */
	public static <T> T getService(String beanName,Class<T> clazz) throws ServiceNotAvailableException {
		if(applicationContext == null) {
			throw new ServiceNotAvailableException(clazz);
		}
		return applicationContext.getBean(beanName, clazz);
	}
	
	/**
	 * Looks the bean up by name only and casts to whatever T the caller's assignment implies, so a
	 * type mismatch shows up as a ClassCastException at the caller.
	 */
	public static <T> T getService(String beanName) throws ServiceNotAvailableException {
		return (T) applicationContext.getBean(beanName);
	}

	/**
	 * Delegates to the inherited two-argument helper, passing the stored context.
	 */
	public static <T> T getService(Class<T> clazz) throws ServiceNotAvailableException {
		return (T) getService(clazz, applicationContext);
	}
	
	/**
	 * Same delegation as above, but asks the inherited helper for every matching bean as a list.
	 */
	public static <T> List<T> getServiceList(Class<T> clazz) throws ServiceNotAvailableException {
		return (List<T>) getServiceList(clazz, applicationContext);
	}
	

	public void start()  {
		log.info("ifm_Bundle_begin");
		
		// Top MO classes are registered per feature name; IFM and VCLUSTER are each called with
		// more than one class in this sequence.
		MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(FeatureName.IFMATM, AtmInterface.class);
		MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(FeatureName.IFMCPOSTRUNK,CposTrunkIf.class);
		MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(FeatureName.IFMBUNDLE,BundleIf.class);
		MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(FeatureName.DEVM,EthernetPort.class);
		MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(FeatureName.SYSTEM,DevSysInfo.class);
		MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(FeatureName.IFMTDM,TdmIf.class);
		MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(FeatureName.IFM,PhyInterfaceCapability.class);
		MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(FeatureName.IFM,NetSlice.class);
		MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(FeatureName.NETSLICING,NetSlicing.class);
		MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(FeatureName.NETWORK_SLICE,NetworkSliceInstance.class);
		MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(FeatureName.GVEGROUP,GveGroupInstance.class);
		MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(FeatureName.IFMLAG,Lag.class);
		MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(FeatureName.VCLUSTER,RemoteApIf.class);
		MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(FeatureName.VCLUSTER,VbridgeIf.class);
		
		
		// When the extension point is present, every class it returns is registered under IFM in
		// the set's insertion order, and the else branch is skipped, so Interface, StaticDimRange
		// and ImaIf under IFMIMA are not added as top classes.
		IIfmSupportTopMosExtPoint ifmSupportTopMosExtPoint = (IIfmSupportTopMosExtPoint )ExtendPointServiceMgr.getInstance().getExtendPoitService(IIfmSupportTopMosExtPoint.class);
		if (null != ifmSupportTopMosExtPoint) {
			LinkedHashSet<Class<? extends VmfMO>> moClasses = ifmSupportTopMosExtPoint.getTopMoClasses();
			for (Class<? extends VmfMO> moClass : moClasses) {
				MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(FeatureName.IFM, moClass);
			}
		} else {
			MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(FeatureName.IFM, Interface.class);
			MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(FeatureName.IFM, StaticDimRange.class);
			MOAdditionalInfoMgr.getInstance().addFeatureTopMoClass(FeatureName.IFMIMA,ImaIf.class);

		}
		
		// First-level MO classes go through a separate registry method; Interface is always a
		// first class for IFM, whichever branch ran above.
		MOAdditionalInfoMgr.getInstance().addFeatureFristMoClass(FeatureName.DCN,DCNInterface.class);
		MOAdditionalInfoMgr.getInstance().addFeatureFristMoClass(FeatureName.IFM,Interface.class);
		MOAdditionalInfoMgr.getInstance().addFeatureFristMoClass(FeatureName.ETHERNET,EthSubIf.class);
		MOAdditionalInfoMgr.getInstance().addFeatureFristMoClass(FeatureName.ETHERNET,FlowGroup.class);
		
		
		// The base registry is initialised only after all top and first MO classes above are
		// recorded.
		super.initRegistry();
		addMoSyncStatusInfo();
		this.registerMOListener();
		this.registerFaultListener();
		this.registerExtendPoitService();
		this.registryKeyRefMoConfigErrorOption();
		// This is a separate InterfaceChangeListener instance from the one given to
		// MOChangePublisher in registerMOListener, attached to the NE upload handler instead.
		NEUploadHandlerHolder.getInstance().addListener(new InterfaceChangeListener());
		IfmReplyLogMgr.addDispDeviceAttrPara();

		// Putting the literal first means a null APP_NAME yields false instead of a
		// NullPointerException; only a process with that exact name registers the default VMT
		// query processor for TrunkIf.
		if ("nemgr_vmf".equals(ProcessInfoHelper.APP_NAME)) {
			VmtDataProcessFactory.getInstance().registry(
					TrunkIf.class,
					OperationType.QUERY,
					new DefaultVmtQueryDataProcessor());
		}

		log.info("ifm_Bundle_end");
	}
	
	private static void setContext(ApplicationContext ctx) {
		applicationContext = ctx;
	}
	
	private void registerExtendPoitService() {
		// The interface path and the port path each get a new processor instance rather than a
		// shared one.
		VmtExtendPointMgr.getInstance().registerMultiextendPoitService(IFOPERSPEED_VMT_QUERY,
				new IfBandWidthVmtQueryDataProcessorExt());
		VmtExtendPointMgr.getInstance().registerMultiextendPoitService(PHYSICAL_BANDWIDTH_VMT_QUERY,
				new IfBandWidthVmtQueryDataProcessorExt());
	}
	
	private void registryKeyRefMoConfigErrorOption() {
		// MODIFY of EthSubIf, FlowGroup and EthernetIf, each referring to Interface, uses the
		// KEYREF_FIRST rollback variant, while the CREATE, DELETE and DEPLOY entries below use
		// plain ROLLBACK_ON_ERROR.
		VmfMO.addKeyRefMoConfigErrorOption(EthSubIf.class, EOperationType.MODIFY,
				EErrorOption.ROLLBACK_ON_ERROR_KEYREF_FIRST, Interface.class);
		VmfMO.addKeyRefMoConfigErrorOption(FlowGroup.class, EOperationType.MODIFY,
				EErrorOption.ROLLBACK_ON_ERROR_KEYREF_FIRST, Interface.class);
		VmfMO.addKeyRefMoConfigErrorOption(EthernetIf.class,EOperationType.MODIFY
				,EErrorOption.ROLLBACK_ON_ERROR_KEYREF_FIRST,Interface.class);
		VmfMO.addKeyRefMoConfigErrorOption(EthSubIf.class,
				EOperationType.CREATE, EErrorOption.ROLLBACK_ON_ERROR,
				Interface.class);
		VmfMO.addKeyRefMoConfigErrorOption(FlowGroup.class,
				EOperationType.CREATE, EErrorOption.ROLLBACK_ON_ERROR,
				Interface.class);
		// L2ptIfConfig is the only class here registered for DELETE, alongside its CREATE and
		// DEPLOY entries.
		VmfMO.addKeyRefMoConfigErrorOption(L2ptIfConfig.class,
				EOperationType.CREATE, EErrorOption.ROLLBACK_ON_ERROR,
				Interface.class);
		VmfMO.addKeyRefMoConfigErrorOption(L2ptIfConfig.class,
				EOperationType.DELETE, EErrorOption.ROLLBACK_ON_ERROR,
				Interface.class);
		VmfMO.addKeyRefMoConfigErrorOption(L2ptIfConfig.class,
				EOperationType.DEPLOY, EErrorOption.ROLLBACK_ON_ERROR,
				Interface.class);
		VmfMO.addKeyRefMoConfigErrorOption(EthSubIf.class,
				EOperationType.DEPLOY, EErrorOption.ROLLBACK_ON_ERROR,
				Interface.class);
		VmfMO.addKeyRefMoConfigErrorOption(FlowGroup.class,
				EOperationType.DEPLOY, EErrorOption.ROLLBACK_ON_ERROR,
				Interface.class);
		// These last two calls use an overload that takes MODIFY as a further argument after the
		// referenced class; for EthernetIf this sits beside the separate MODIFY entry registered
		// earlier.
		VmfMO.addKeyRefMoConfigErrorOption(EthernetIf.class,EOperationType.CREATE
				,EErrorOption.ROLLBACK_ON_ERROR,Interface.class,EOperationType.MODIFY);
		VmfMO.addKeyRefMoConfigErrorOption(TrunkIf.class,EOperationType.CREATE
				,EErrorOption.ROLLBACK_ON_ERROR,Interface.class, EOperationType.MODIFY);
	}
	/**
	 * 注册故障处理器
	 */
	private void registerFaultListener() {
		// Each fault listener is keyed by a package-name string; the first key is this class's own
		// package, computed at runtime, while the other two are fixed strings.
		FaultConfiguration.getDefaultConfiguration().registerFaultListener(
				Activator.class.getPackage().getName(), new LinkFault());
		FaultConfiguration.getDefaultConfiguration().registerFaultListener(
				"com.huawei.vmf.adapter.ifmevent", new IfmEvent());
		FaultConfiguration.getDefaultConfiguration().registerFaultListener(
				"com.huawei.vmf.adapter.ifm.trunk", new TrunkBandwidthFault());		
	}

	
	
	/**
	 * 增加对接口MO变化的处理。
	 */
	private void registerMOListener() {
		// Seven listeners are registered here, and the VRF key-reference pre-handler is added
		// between them through a separate pre-handler registration method.
		MOChangePublisher.getInstance().registry(new InterfaceChangeListener());
		MOChangePublisher.getInstance().registry(new IfmDevDeleteChangeListener());
		MOChangePublisher.getInstance().registry(new PortCreateListener());
		MOChangePublisher.getInstance().registerMOChangeNotifyPreHandler(new AddVrfKeyRefPreHandler());
		MOChangePublisher.getInstance().registry(new SplitPortChangeListener());
		MOChangePublisher.getInstance().registry(new CposTrunkIfChangeListener());
		MOChangePublisher.getInstance().registry(new BundleIfChangeListener());
		MOChangePublisher.getInstance().registry(new EthernetIfChangeListiner());	
	}
	
	private static Collection<Class<?>> initTaskClasses(){
		// Tasks are listed in the order IfmQTask, IfmFTask, MacLimitTask, and the list is handed
		// straight to the base constructor.
		List<Class<?>> tasks = new ArrayList<Class<?>>();
		tasks.add(IfmQTask.class);
		tasks.add(IfmFTask.class);
		tasks.add(MacLimitTask.class);
		return tasks;
	}
	/**
	 * 添加接口Mo节点的同步状态信息，表明该模块节点哪些属性去同步信息。
	 * 
	 */
	private void addMoSyncStatusInfo(){

		// Registers eleven Interface attribute names, from ifIndex through ifStatiEnable, under
		// the Q_TASK function type as one list built by CommonUtil.genList.
		MOAdditionalInfoMgr.getInstance().addMoSyncStatusInfo(
				Interface.class,
				EFunctionType.Q_TASK,
				CommonUtil.genList("ifIndex","ifMac","ifAdminStatus",
						"ifOperStatus", "ifMtu", "ifDescr", "ifIpAddr",
						"ifPhyType", "ifNumber", "ifOperSpeed", "ifStatiEnable"));
	}

}
