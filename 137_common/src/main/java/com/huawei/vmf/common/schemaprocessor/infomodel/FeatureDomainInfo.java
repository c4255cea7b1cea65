/*
 * Pairs a list of domain custom markers with a list of domain layer types.
 */
package com.huawei.vmf.common.schemaprocessor.infomodel;

import java.util.ArrayList;
import java.util.List;

public class FeatureDomainInfo {

	List<TypeCustomInfo> domainCustoms = null;
	List<DomainLayerType> layers = null;

	/**
	 * Stores the given lists as is, so they may be null or shared with the caller; the no-argument
	 * constructor instead starts with two empty lists.
	 */
	public FeatureDomainInfo(List<TypeCustomInfo> domainCustoms,
			List<DomainLayerType> layers) {

		this.domainCustoms = domainCustoms;
		this.layers = layers;
	}

	public FeatureDomainInfo() {
		domainCustoms = new ArrayList<TypeCustomInfo>();
		layers = new ArrayList<DomainLayerType>();
	}

	public List<TypeCustomInfo> getDomainCustoms() {
		return domainCustoms;
	}

	public List<DomainLayerType> getLayers() {
		return layers;
	}

	public void setDomainCustoms(List<TypeCustomInfo> domainCustoms) {
		this.domainCustoms = domainCustoms;
	}

	public void setLayers(List<DomainLayerType> layers) {
		this.layers = layers;
	}

}
