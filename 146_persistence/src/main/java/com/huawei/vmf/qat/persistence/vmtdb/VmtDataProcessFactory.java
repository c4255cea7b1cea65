/*
 * Routes MO query and config-merge work to processors registered per value-object class and
 * operation type. A request context's feature and xpath are resolved to a class, and the device ID
 * is filled in from the IP first when it is zero. Query operations fall back to a default
 * processor when none is registered, and create does the same with a default config processor.
 * Modify and delete do nothing without a registered processor. Separately, it keeps a lock-guarded
 * cache of DB-cache attribute names per device type and version and MO xpath, built from the query
 * processor and from per-class excluded attribute sets.
 */
package com.huawei.vmf.qat.persistence.vmtdb;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.common.tool.StringUtil;
import com.huawei.vmf.qat.persistence.Activator;
import com.huawei.vmf.qat.security.support.SessionDataHolder;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * IVmtDataProcessFactory实现
 */
public class VmtDataProcessFactory implements IVmtDataProcessFactory {
	
	private final static Logger logger = LoggerFactory
			.getLogger(VmtDataProcessFactory.class);
	
	/**
	 * A single shared instance is created eagerly and handed out through getInstance.
	 */
	private static VmtDataProcessFactory INSTANCE = new VmtDataProcessFactory();
			
	/**
	 * The key is the class name directly followed by the operation type's string form.
	 */
	private Map<String, IVmtDataProcessor> dataProcessorMap = new HashMap<String, IVmtDataProcessor>();
	/**
	 * Per-class property names that are passed to query processors when they compute DB-cache
	 * attributes.
	 */
	private Map<Class<?>,Set<String>> notSupportNmsDBAttrMap = new HashMap<Class<?>,Set<String>>();
	
	/**
	 * Outer key is device type and version joined with an underscore; inner key is MO xpath; value
	 * is the attribute-name set.
	 */
	private Map<String,Map<String,Set<String>>> dbCacheAttrMap = new HashMap<String,Map<String,Set<String>>>();
	/**
	 * A fair lock that guards only dbCacheAttrMap; the other maps are used without it.
	 */
	private final ReentrantLock dbCacheLock = new ReentrantLock(true);

	/**
	 * The first processor registered for a class and operation wins, and later registrations for
	 * the same pair are ignored.
	 */
	public void registry(Class<? extends VmfMO> clz, OperationType opperationType, IVmtDataProcessor queryService) {
		String key = clz.getName() + opperationType;
		if(!dataProcessorMap.containsKey(key)){
			dataProcessorMap.put(key, queryService);
		}
	}

	/**
	 * The xpath does not take part in the key, so the result is the same as the two-key overload.
	 */
	public void registry(Class<VmfMO> clz, String xpath, OperationType opperationType, IVmtDataProcessor queryService) {
		String key = clz.getName() + opperationType;
		if(!dataProcessorMap.containsKey(key)){
			dataProcessorMap.put(key, queryService);
		}
	}
	
	/**
	 * Returns null when nothing is registered for the class and operation.
	 */
	private IVmtDataProcessor getDataProcessor(Class<VmfMO> clz, OperationType opperationType){
		String key = clz.getName() + opperationType;
		if(!dataProcessorMap.containsKey(key)){
			return null;
		}
		return dataProcessorMap.get(key);
	}
	
	@Override
	public List<LightMO> queryRpcXml(MoDataContext context, boolean isRelatedQuery) throws VMFException {
		logger.info("begin VmtDataProcessFactory queryRpcXml, context={} ", context);
		// A null result here means either the class could not be resolved or no QUERY processor is
		// registered, and both cases use the default.
		IVmtDataProcessor dataProcessor = getDataProcessor(context, OperationType.QUERY);
		dataProcessor = null == dataProcessor ? new DefaultVmtQueryDataProcessor() : dataProcessor;

		// The cast requires a processor registered for QUERY to implement IVmtQueryDataProcessor.
		List<LightMO> lightMOs = ((IVmtQueryDataProcessor)dataProcessor).queryRpcXml(context, isRelatedQuery);
		logger.info("end VmtDataProcessFactory queryRpcXml, context={}, dataProcessor ={} ", context, dataProcessor.getClass().getName());
		return lightMOs;
	}

	@Override
	public Collection<VmfMO> queryIndexFromDB(MoDataContext context, List<String> indexList) throws VMFException {
		logger.info("begin VmtDataProcessFactory queryIndexFromDB, context={} ", context);
		IVmtDataProcessor dataProcessor = getDataProcessor(context, OperationType.QUERY);
		dataProcessor = null == dataProcessor ? new DefaultVmtQueryDataProcessor() : dataProcessor;

		Collection<VmfMO> dbMOs = (Collection<VmfMO>) ((IVmtQueryDataProcessor)dataProcessor).queryIndexFromDB(context, indexList);
		logger.info("end VmtDataProcessFactory queryIndexFromDB, context={}, dataProcessor ={} ", context, dataProcessor.getClass().getName());
		
		return dbMOs;
	}

	@Override
	public List<LightMO> convertLightMO(MoDataContext context) throws VMFException {
		logger.info("begin VmtDataProcessFactory convertLightMO, context={} ", context);
		IVmtDataProcessor dataProcessor = getDataProcessor(context, OperationType.QUERY);
		dataProcessor = null == dataProcessor ? new DefaultVmtQueryDataProcessor() : dataProcessor;

		List<LightMO> lightMOs = ((IVmtQueryDataProcessor)dataProcessor).convertLightMO(context);
		logger.info("end VmtDataProcessFactory convertLightMO, context={}, dataProcessor ={} ", context, StringUtil.filterLog(dataProcessor.getClass().getName()));
		
		return lightMOs;
	}

	@Override
	public void mergeCreateConfigData(MoDataContext context) throws VMFException {
		logger.info("begin VmtDataProcessFactory mergeCreateConfigData, context={} ", context);
		IVmtDataProcessor dataProcessor = getDataProcessor(context, OperationType.CREATE);
		// A create processor must implement IVmtConfigDataProcessor; with none registered, the
		// default config processor merges instead.
		dataProcessor = null == dataProcessor ? new DefaultVmtConfigDataProcessor() : dataProcessor;
		((IVmtConfigDataProcessor)dataProcessor).mergeDB(context);
		logger.info("end VmtDataProcessFactory mergeCreateConfigData, context={}, dataProcessor ={} ", context, dataProcessor.getClass().getName());
	}

	@Override
	public void mergeModifyConfigData(MoDataContext context) throws VMFException {
		logger.info("begin VmtDataProcessFactory mergeModifyConfigData, context={} ", context);
		IVmtDataProcessor dataProcessor = getDataProcessor(context, OperationType.MODIFY);
		// Unlike create, modify has no default, so with no processor nothing is merged and the log
		// shows null.
		if(null != dataProcessor){
			((IVmtConfigDataProcessor)dataProcessor).mergeDB(context);
		}
		logger.info("end VmtDataProcessFactory mergeModifyConfigData, context={}, dataProcessor ={} ", context, dataProcessor);
	}

	@Override
	public void mergeDeleteConfigData(MoDataContext context) throws VMFException {
		logger.info("begin VmtDataProcessFactory mergeDeleteConfigData, context={} ", context);
		IVmtDataProcessor dataProcessor = getDataProcessor(context, OperationType.DELETE);
		if(null != dataProcessor){
			((IVmtConfigDataProcessor)dataProcessor).mergeDB(context);
		}
		logger.info("end VmtDataProcessFactory mergeDeleteConfigData, context={}, dataProcessor ={} ", context, dataProcessor);
	}
	
	/**
	 * Mutates the context: a zero device ID is replaced by the ID looked up from the IP, and the
	 * resolved class is stored on it. The ID is resolved first because the class lookup uses it.
	 */
	private IVmtDataProcessor getDataProcessor(MoDataContext context, OperationType opperationType) throws VMFException {
		logger.info("begin VmtDataProcessFactory getDataProcessor, context={} ", context);
		IDeviceService deviceService = Activator.getService(IDeviceService.class);
		if(0 == context.getDevID()){
			context.setDevID(deviceService.getDevIDByIP(context.getDevIP()));
		}
		Class<VmfMO> clz = VmtDataProcessorUtil.getMoClass(context.getDevID(), context.getFeatureName(), context.getXpath());
		if(null == clz){
			logger.info("VmtDataProcessFactory getDataProcessor,class is null, xpath={} ", context.getXpath());
			// An unresolved class returns null without setting the MO class on the context.
			return null;
		}
		context.setMoClass(clz);
		IVmtDataProcessor dataProcessor = getDataProcessor(clz, opperationType);
		logger.info("end VmtDataProcessFactory getDataProcessor, dataProcessor={} ", dataProcessor);
		return dataProcessor;
	}
	
	@Override
	public boolean isSupport(MoDataContext context, OperationType opperationType) throws VMFException {
		logger.info("begin VmtDataProcessFactory isSupport, context={} ", context);
		IVmtDataProcessor dataProcessor = null;
		// Any exception from resolution is logged and treated as not supported, so this returns
		// false.
		try{
			dataProcessor =getDataProcessor(context, opperationType);
		}catch(Exception e){
			logger.error("isSupport error.", e);
		}
		logger.info("end VmtDataProcessFactory isSupport:{} , xpath:{} ", (null != dataProcessor), context.getXpath());
		return null != dataProcessor;
	}
	
	/**
	 * A non-numeric devID, such as "abc", returns an empty set. For "0" the ID is looked up by
	 * devIP before the cache is read. Any exception also ends in an empty set.
	 */
	public Set<String> getDBCacheAttrs(String devID,String devIP, String devType, String devVersion, String moXpath) {
		logger.info("begin VmtDataProcessFactory getDBCacheAttrs, devID={}, devIP={}, devType={}, devVersion={}, moXpath={} ", devID, devIP, devType, devVersion, moXpath);
		try {
			if(StringUtil.isNumeric(devID)) {
				int tmpDevID = Integer.parseInt(devID);
				tmpDevID = 0 == tmpDevID ? Activator.getService(IDeviceService.class).getDevIDByIP(devIP) :tmpDevID;
				return getDBCacheAttrs(tmpDevID,devType, devVersion, moXpath);
			}
		} catch (Exception e) {
			logger.error("get supportDBCacheAttrs error.", e);
		}
		return Collections.emptySet();
	}
	
	private Set<String> getDBCacheAttrs(int devID, String devType, String devVersion, String moXpath) {
		// When the session does not use the DB cache, the cache is neither read nor filled.
		if (!SessionDataHolder.isPrimaryUseDBCache()) {
			return Collections.emptySet();
		}
		logger.info("begin VmtDataProcessFactory getDBCacheAttrs, devID={}, moXpath={} ", devID, moXpath);
		Set<String> supportDBCacheAttrs = null;

		final ReentrantLock lock = dbCacheLock;
		lock.lock();
		try {
			String key = devType + "_" + devVersion;
			if(!dbCacheAttrMap.containsKey(key)) {
				dbCacheAttrMap.put(key, new HashMap<String, Set<String>>());
			}
			Map<String, Set<String>> moTypeToDbAttrMap = dbCacheAttrMap.get(key);
			// A hit returns the cached set instance itself, not a copy.
			if(moTypeToDbAttrMap.containsKey(moXpath)) {
				return moTypeToDbAttrMap.get(moXpath);
			}
			// The empty set is cached before it is filled, so if the class cannot be resolved it
			// stays empty and later calls with the same key return it without another lookup.
			supportDBCacheAttrs = new HashSet<String>();
			moTypeToDbAttrMap.put(moXpath, supportDBCacheAttrs);
			Class<VmfMO> clz = VmtDataProcessorUtil.getMoClass(devID, VmtDataProcessorUtil.getFeauterNameFromXpath(moXpath), moXpath);
			if (null == clz) {
				logger.info("VmtDataProcessFactory getDataProcessor,class is null, xpath={} ", moXpath);
				return Collections.emptySet();
			}
			// This is null when no excluded names were added for the class, and it is passed on as
			// is.
			Set<String> notSupportNmsDBAttrs = getNotSupportNmsDBAttrs(clz);
			
			// Without a registered QUERY processor, the cached set stays empty.
			IVmtDataProcessor dataProcessor = getDataProcessor(clz, OperationType.QUERY);
			if (null != dataProcessor) {
				supportDBCacheAttrs
						.addAll(((IVmtQueryDataProcessor) dataProcessor)
								.getDBCacheAttrs(devID, devType, devVersion, moXpath, notSupportNmsDBAttrs));
			}
			return supportDBCacheAttrs;
		} catch (VMFException e) {
			// After a VMFException the already-cached set, possibly empty, is still returned by
			// the code below.
			logger.error("getsupportDBCacheAttrs error.", e);
		} finally {
			lock.unlock();
		}
		// Reached only when a VMFException was caught, because the other paths return inside the
		// try block.
		logger.info("end VmtDataProcessFactory getDBCacheAttrs, devID={},  moXpath={} ", devID, moXpath);
		return supportDBCacheAttrs;
	}


	public void addNotSupportNmsDBAttr(Class<?> clz, Collection<String> propNames) {
		// A null class or null or empty names are logged and ignored.
		if(null == clz || CollectionUtils.isEmpty(propNames)){
			logger.error("VmtDataProcessFactory addNotSupportNmsDBAttr error, clz={}, propNames={} ", clz, propNames);
			return;
		}
		if(!notSupportNmsDBAttrMap.containsKey(clz)){
			notSupportNmsDBAttrMap.put(clz, new HashSet<String>());
		}
		Set<String> supportDbCacheAttrs = notSupportNmsDBAttrMap.get(clz);
		// Names added across calls accumulate as a union per class.
		supportDbCacheAttrs.addAll(propNames);
	}

	public Set<String> getNotSupportNmsDBAttrs(Class<VmfMO> clz) {
		// Returns null for a class that never had names added.
		return notSupportNmsDBAttrMap.get(clz);
	}
	
	public static VmtDataProcessFactory getInstance(){
		return INSTANCE;
	}
}
