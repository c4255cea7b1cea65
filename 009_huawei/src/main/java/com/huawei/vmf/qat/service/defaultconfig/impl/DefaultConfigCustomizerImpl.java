/*
 * Creates column providers backed by default configuration files. Each getColumnProvider call
 * builds a new DefaultConfigProviderImpl for a schema id and hands it the injected parser; the
 * MOType overload first resolves the schema id from the type's schema.
 */
package com.huawei.vmf.qat.service.defaultconfig.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.qat.autogui.service.ColumnProvider;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.service.config.DefaultConfigCustomizer;
import com.huawei.vmf.qat.service.defaultconfig.DefaultConfigFileParser;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;

import java.util.List;

import org.springframework.util.Assert;

public class DefaultConfigCustomizerImpl implements DefaultConfigCustomizer {

	private DefaultConfigFileParser defaultConfigFileParser;

	/**
	 * A new provider is made on every call, so the config cache held in each provider is not
	 * shared between calls.
	 */
	public ColumnProvider getColumnProvider(SchemaId schemaId,
			boolean isConfigurable) {
		return new DefaultConfigProviderImpl(schemaId, isConfigurable,
				defaultConfigFileParser);
	}

	
	/**
	 * Spring's Assert throws IllegalArgumentException for a null moType before the schema id is
	 * read.
	 */
	public ColumnProvider getColumnProvider(MOType moType, boolean isConfigurable) {
		Assert.notNull(moType, "moType must not be null.");
		return getColumnProvider(
				moType.getSchema().getSchemaId(), isConfigurable);
	}

	
	public OperResult<String, Void> saveColumnInfoToXML(List<String> normalXpathList,
			List<String> advanceXpathList, String featureName, String targetXpath) {
		return null;
	}

	public OperResult<String, Void> saveTabColumnInfoToXML(List<String> normalXpathList,
			List<String> advanceXpathList, String funcnodeName, String tabId) {
		return null;
	}


	
	public ColumnProvider getTabColumnProvider(DeviceForm deviceForm,
			FeatureForm featureForm, boolean isConfigurable,
			boolean isDeaultConfig) {
		return null;
	}

	
	public ColumnProvider getCurrencyColumnProvider(SchemaId schemaId,
			boolean isConfigurable, DeviceForm deviceForm,
			FeatureForm featureForm, boolean isDeaultConfig) {
		return null;
	}

	/**
	 * Must be set before providers are created, since each new provider keeps this reference.
	 */
	public void setDefaultConfigFileParser(
			DefaultConfigFileParser defaultConfigFileParser) {
		this.defaultConfigFileParser = defaultConfigFileParser;
	}
}
