/*
 * Turns device RPC reply XML or parsed nodes into value objects grouped by class, and turns value
 * objects back into request content or nodes, through per-feature schema translators. Every decode
 * overload builds a fresh QuerySchemaTranslatorContext for the device, sets the VR on it, and lets
 * the feature's translator fill it. It then flattens the context's per-feature collections and its
 * query-result maps into one map keyed by value-object class. Translators are looked up anew on
 * each call through findSchemaTranslator, which gets the translator manager service from the
 * bundle activator.
 */
package com.huawei.vmf.qat.persistence.vmtdb;

import com.huawei.vmf.adapter.common.exception.ServiceNotAvailableException;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.device.AdapterRpcReplyUtil;
import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.mediation.FeatureAdapterInfo;
import com.huawei.vmf.adapter.framework.translation.schema.IFeatureSchemaTranslator;
import com.huawei.vmf.adapter.framework.translation.schema.IFeatureSchemaTranslatorServiceMgr;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.NodeFactory;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.framework.translation.schema.ReqMsg;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.qat.persistence.Activator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class MoTranslator {
	
	private static final Logger logger = LoggerFactory
			.getLogger(MoTranslator.class);

	public Map<Class<?>, Collection<VmfMO>> decode(int devID, int vrID, String rpcXml) throws VMFException {
		// LinkedHashMap keeps features in insertion order, so they are decoded in the order the
		// reply util adds them.
		Map<String, Map<Integer, Collection<String>>> rspMap = new LinkedHashMap<String, Map<Integer, Collection<String>>>();
		AdapterRpcReplyUtil.sortRpcOrRpcReplyContextByFeature(rpcXml, vrID, rspMap);

		// A single context is shared by every feature and VR in the reply, so decoded objects
		// accumulate across all iterations and are read only after the loops end.
		QuerySchemaTranslatorContext schemaTranslationContext = new QuerySchemaTranslatorContext(devID);
		for (Entry<String, Map<Integer, Collection<String>>> featureEntry : rspMap.entrySet()) {
			FeatureName feature = FeatureName.getFeatureName(featureEntry.getKey());
			// An unknown feature name makes the lookup fail with a VMFException before any node of
			// that feature is parsed.
			IFeatureSchemaTranslator translator = findSchemaTranslator(devID,
					feature);
			for (Entry<Integer, Collection<String>> vrXmlEntry : featureEntry.getValue().entrySet()) {
				// The VR is reset before each decode, so objects decoded for a VR are tagged with
				// that VR and not with the vrID argument.
				schemaTranslationContext.setVrID(vrXmlEntry.getKey());
				List<INode> nodes = NodeFactory.parse(vrXmlEntry.getValue());
				try {
					translator.decode(nodes, schemaTranslationContext);
				} catch (SchemaTransformException e) {
					logger.error("MoTranslator decode error.", e);
					// Only the translator's error code is carried into the VMFException; the cause
					// itself is only logged.
					throw new VMFException(e.getErrorCode());
				}
			}
		}
		Map<Class<?>, Collection<VmfMO>> vmfMoMap = new HashMap<Class<?>, Collection<VmfMO>>();
		// Each non-empty feature collection is keyed by the class of its first element, so it is
		// assumed to hold a single class; empty collections are skipped.
		for(Entry<FeatureName, Collection<VmfMO>> entry : schemaTranslationContext.getFeatureMap().entrySet()) {
			if(!entry.getValue().isEmpty()) {
				vmfMoMap.put(entry.getValue().iterator().next().getClass(),entry.getValue());
			}
		}
		
		// Query results are added after the feature map, so for the same class they replace what
		// the feature map put there.
		Map<Class<?>, Map<Object, Object>> queryResult = schemaTranslationContext.getQueryResult();
		if(null != queryResult){
			for(Map.Entry<Class<?>, Map<Object, Object>> entity : queryResult.entrySet()){
				// The values of each query-result map become the list for that class, and the keys
				// are dropped.
				vmfMoMap.put(entity.getKey(), (List<VmfMO>) CollectionUtils.arrayToList(entity.getValue().values().toArray()));
			}
		}
		return vmfMoMap;
	}
	
	/**
	 * Same flow as the XML overload but for one already-parsed node, whose name selects the
	 * feature, and with the caller's vrID used directly.
	 */
	public Map<Class<?>, Collection<VmfMO>> decode(int devID, int vrID, INode node) throws VMFException {
		QuerySchemaTranslatorContext schemaTranslationContext = new QuerySchemaTranslatorContext(devID);
		
		FeatureName feature = FeatureName.getFeatureName(node.getName());
		IFeatureSchemaTranslator translator = findSchemaTranslator(devID,
				feature);
		schemaTranslationContext.setVrID(vrID);

		List<INode> nodes = new ArrayList<INode>();
		nodes.add(node);
		try {
			translator.decode(nodes, schemaTranslationContext);
		} catch (SchemaTransformException e) {
			logger.error("MoTranslator decode error.", e);
			throw new VMFException(e.getErrorCode());
		}
	
		Map<Class<?>, Collection<VmfMO>> vmfMoMap = new HashMap<Class<?>, Collection<VmfMO>>();
		for(Entry<FeatureName, Collection<VmfMO>> entry : schemaTranslationContext.getFeatureMap().entrySet()) {
			if(!entry.getValue().isEmpty()) {
				vmfMoMap.put(entry.getValue().iterator().next().getClass(),entry.getValue());
			}
		}
		
		Map<Class<?>, Map<Object, Object>> queryResult = schemaTranslationContext.getQueryResult();
		if(null != queryResult){
			for(Map.Entry<Class<?>, Map<Object, Object>> entity : queryResult.entrySet()){
				vmfMoMap.put(entity.getKey(), (List<VmfMO>) CollectionUtils.arrayToList(entity.getValue().values().toArray()));
			}
		}
		
		return vmfMoMap;
	}
	
	/**
	 * 该方法用于在解析节点时根据filterFlag指明需要的组串xpath
	 */
	public Map<Class<?>, Collection<VmfMO>> decode(int devID, int vrID,
			INode node, String filterFlag) throws VMFException {
		QuerySchemaTranslatorContext schemaTranslationContext = new QuerySchemaTranslatorContext(
				devID);

		FeatureName feature = FeatureName.getFeatureName(node.getName());
		IFeatureSchemaTranslator translator = findSchemaTranslator(devID,
				feature);
		schemaTranslationContext.setVrID(vrID);

		Collection<INode> nodes = new ArrayList<INode>();
		nodes.add(node);
		try {
			// The filterFlag is passed through unchanged to the translator's three-argument
			// decode.
			translator.decode(nodes, schemaTranslationContext, filterFlag);
		} catch (SchemaTransformException e) {
			logger.error("MoTranslator decode error.", e);
			throw new VMFException(e.getErrorCode());
		}

		Map<Class<?>, Collection<VmfMO>> vmfMoMap = new HashMap<Class<?>, Collection<VmfMO>>();
		for (Entry<FeatureName, Collection<VmfMO>> entry : schemaTranslationContext
				.getFeatureMap().entrySet()) {
			if (!entry.getValue().isEmpty()) {
				vmfMoMap.put(entry.getValue().iterator().next().getClass(),
						entry.getValue());
			}
		}

		Map<Class<?>, Map<Object, Object>> queryResult = schemaTranslationContext
				.getQueryResult();
		if (null != queryResult) {
			for (Map.Entry<Class<?>, Map<Object, Object>> entity : queryResult
					.entrySet()) {
				vmfMoMap.put(entity.getKey(), (List<VmfMO>) CollectionUtils
						.arrayToList(entity.getValue().values().toArray()));
			}
		}

		return vmfMoMap;
	}


	/**
	 * Builds request content for one feature and VR from a collection of objects, which is assumed
	 * to share a single class.
	 */
	public String encode(int devID, int vrID, FeatureName featureName, Collection<VmfMO> mos)
			throws VMFException {
		// Null or empty input returns an empty string without looking up a translator.
		if(CollectionUtils.isEmpty(mos)) {
			return "";
		}	
			
		QuerySchemaTranslatorContext schemaTranslationContext = new QuerySchemaTranslatorContext(devID);
		schemaTranslationContext.setVrID(vrID);
		IFeatureSchemaTranslator translator = findSchemaTranslator(devID,
				featureName);
		
		Map<Class<? extends VmfMO>, Collection<VmfMO>> vrGroupMo = new HashMap<Class<? extends VmfMO>, Collection<VmfMO>>();
		// The whole collection is filed under the class of its first element.
		vrGroupMo.put(mos.iterator().next().getClass(), mos);
		ReqMsg reqMsg = null;
		reqMsg = translator.encode(vrGroupMo, schemaTranslationContext);
		
		// A translator that yields no message also gives an empty string.
		return (reqMsg == null) ? "" : reqMsg.getContent();
	}
	
	/**
	 * The caller supplies the context and translator, so this overload does no lookup and builds a
	 * node for exactly one object.
	 */
	public INode encode(QuerySchemaTranslatorContext schemaTranslationContext, IFeatureSchemaTranslator translator, VmfMO mo)
			throws VMFException {			
		Map<Class<? extends VmfMO>, Collection<VmfMO>> vrGroupMo = new HashMap<Class<? extends VmfMO>, Collection<VmfMO>>();
		Collection<VmfMO> mos = new ArrayList<VmfMO>();
		mos.add(mo);
		vrGroupMo.put(mo.getClass(), mos);
		return translator.encodeNode(vrGroupMo, schemaTranslationContext);
	}

	/**
	 * The manager is fetched by bean name on each call, and the translator is selected by device
	 * ID and feature.
	 */
	public IFeatureSchemaTranslator findSchemaTranslator(int neID,
			FeatureName featureName) throws VMFException {
		try {
			IFeatureSchemaTranslatorServiceMgr schemaTranslatorServiceMgr = (IFeatureSchemaTranslatorServiceMgr) Activator
					.getService("featureSchemaTranslatorServiceMgrBean");
			return (IFeatureSchemaTranslator) schemaTranslatorServiceMgr
					.getAdapterService(
							new FeatureAdapterInfo(neID, featureName));
		
		} catch (ServiceNotAvailableException e) {
			// A missing manager service becomes a VMFException with a fixed error code.
			throw new VMFException(
					1107498880,
					"get schemaTranslatorServiceMgr error.", e);
		} catch (com.huawei.vmf.common.exception.VMFException e) {
			// The common-package VMFException is rewrapped as the adapter VMFException declared by
			// this method.
			throw new VMFException(e);
		}
	}

}
