/*
 * Loads per-feature default configuration XML files and converts them into a DefaultConfig tree of
 * feature, MO type and attribute entries. afterPropertiesSet parses defaultconfig.xsd once at bean
 * start-up, and parseDefaultConfigFile reads each file against that schema through the MO XML
 * builder, so both builders must be injected before initialization. A file is looked up first
 * under the custom XML directory of the QAT root and then under the PnP directory for the schema's
 * device type and version.
 */
package com.huawei.vmf.qat.service.defaultconfig.impl;

import com.huawei.vmf.common.common.FileGenerator;
import com.huawei.vmf.common.pnp.constants.PnpConstants;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.Schema;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaBuilder;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.qat.common.GlobalConstants;
import com.huawei.vmf.qat.service.defaultconfig.DefaultConfigFileParser;
import com.huawei.vmf.qat.service.domain.modify.DefaultAttribute;
import com.huawei.vmf.qat.service.domain.modify.DefaultConfig;
import com.huawei.vmf.qat.service.domain.modify.DefaultFeatureInfo;
import com.huawei.vmf.qat.service.domain.modify.DefaultMoTypeInfo;
import com.huawei.vmf.qat.service.util.ConfigFrameConstants;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMOTree;
import com.huawei.vmf.qat.xmlprocessor.infomodel.MOXMLBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.InitializingBean;

public class DefaultConfigFileParserImpl implements DefaultConfigFileParser, InitializingBean {

	private SchemaBuilder schemaBuilder;
	
	private MOXMLBuilder moXMLBuilder;

	/**
	 * Built once in afterPropertiesSet and shared by every later parse call.
	 */
	private Schema defaultConfigSchema;
	/**
	 * For feature name f, looks for CUSTOMXML_PATH/defaultconfig/f_defaultconfig.xml under the QAT
	 * root, then PNP_DIR/<deviceType>/<deviceVersion>/default/defaultconfig/f_defaultconfig.xml.
	 * Returns null when neither file exists.
	 */
	public DefaultConfig parseDefaultConfigFile(SchemaId schemaId) {
		String featureName = schemaId.getName();
		String defaultConfigXmlPath = GlobalConstants.QAT_ROOT_DIR
				+ File.separator + ConfigFrameConstants.PATH.CUSTOMXML_PATH
				+ File.separator + "defaultconfig" + File.separator
				+ featureName + "_defaultconfig.xml";
		File defaultConfigFile = FileGenerator.generate(defaultConfigXmlPath);
		if (!defaultConfigFile.exists()) {
			defaultConfigXmlPath = PnpConstants.PNP_DIR + File.separator
					+ schemaId.getDeviceType() + File.separator
					+ schemaId.getDeviceVersion() + File.separator
					+ "default" + File.separator + "defaultconfig"
					+ File.separator + featureName + "_defaultconfig.xml";
			defaultConfigFile = FileGenerator.generate(defaultConfigXmlPath);
			if (!defaultConfigFile.exists()) {
				return null;
			}
		}

		// Every read below uses absolute xpaths under /defaultconfig/features/feature, nesting
		// feature, then motypes/motype, then attributes/attribute.
		MOType featureMoType = defaultConfigSchema
				.getMOType("/defaultconfig/features/feature");
		LightMOTree moTree = moXMLBuilder.buildMOXMLByURL(
				defaultConfigXmlPath, defaultConfigSchema);
		List<LightMO> featureMos = moTree.getMOList(featureMoType);
		List<DefaultFeatureInfo> featureInfos = new ArrayList<DefaultFeatureInfo>(
				featureMos.size());
		for (LightMO featureMo : featureMos) {
			String schemaName = featureMo
					.getAttributeValue("/defaultconfig/features/feature/schemaname");
			String featureSelected = featureMo
					.getAttributeValue("/defaultconfig/features/feature/selected");
			List<LightMO> moTypeMos = featureMo
					.getChildren("/defaultconfig/features/feature/motypes/motype");
			List<DefaultMoTypeInfo> moTypeInfos = new ArrayList<DefaultMoTypeInfo>(
					moTypeMos.size());
			for (LightMO moTypeMo : moTypeMos) {
				String moTypeXpath = moTypeMo
						.getAttributeValue("/defaultconfig/features/feature/motypes/motype/xpath");
				String moTypeSelected = moTypeMo
						.getAttributeValue("/defaultconfig/features/feature/motypes/motype/selected");
				List<LightMO> attributeMos = moTypeMo
						.getChildren("/defaultconfig/features/feature/motypes/motype/attributes/attribute");
				List<DefaultAttribute> attributes = new ArrayList<DefaultAttribute>(
						attributeMos.size());
				for (LightMO attributeMo : attributeMos) {
					String attrSelected = attributeMo
							.getAttributeValue("/defaultconfig/features/feature/motypes/motype/attributes/attribute/selected");
					String attrValue = attributeMo
							.getAttributeValue("/defaultconfig/features/feature/motypes/motype/attributes/attribute/value");
					String attrXpath = attributeMo
							.getAttributeValue("/defaultconfig/features/feature/motypes/motype/attributes/attribute/xpath");
					// Boolean.valueOf gives true only for "true" in any case, so a missing or
					// other selected value means false, here and for the MO type and feature
					// flags.
					DefaultAttribute defaultAttribute = new DefaultAttribute(
							attrXpath, Boolean.valueOf(attrSelected), attrValue);
					attributes.add(defaultAttribute);
				}
				DefaultMoTypeInfo defaultMoTypeInfo = new DefaultMoTypeInfo(
						attributes, Boolean.valueOf(moTypeSelected),
						moTypeXpath);
				moTypeInfos.add(defaultMoTypeInfo);
			}
			DefaultFeatureInfo defaultFeatureInfo = new DefaultFeatureInfo(
					schemaName, Boolean.valueOf(featureSelected), moTypeInfos);
			featureInfos.add(defaultFeatureInfo);
		}
		return new DefaultConfig(featureInfos);
	}


	/**
	 * Spring calls this after injecting properties, so schemaBuilder must already be set; a parse
	 * failure propagates and fails bean creation.
	 */
	public void afterPropertiesSet() throws Exception {
		String defaultConfigSchemaPath = GlobalConstants.QAT_ROOT_DIR
				+ File.separator + ConfigFrameConstants.PATH.CUSTOMSCHEMA_PATH
				+ File.separator + "defaultconfig.xsd";

		defaultConfigSchema = schemaBuilder.parseSchema(
				defaultConfigSchemaPath, null);
	}

	public void setSchemaBuilder(SchemaBuilder schemaBuilder) {
		this.schemaBuilder = schemaBuilder;
	}

	public void setMoXMLBuilder(MOXMLBuilder moXMLBuilder) {
		this.moXMLBuilder = moXMLBuilder;
	}
}
