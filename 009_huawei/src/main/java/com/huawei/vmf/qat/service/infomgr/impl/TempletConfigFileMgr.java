/*
 * Keeps template configuration as XML files under TEMPLET_DATA_PATH, with one directory per
 * template name. Each directory holds one file per feature plus templetFeatureSequence.xml, which
 * lists the feature order in a comma-joined attribute. Every template or file name that is turned
 * into a path goes through checkPathName first. The writing methods create the directory on
 * demand, and renaming moves the whole directory; these go through fileProcessor, which must be
 * set with setFileProcessor before they run.
 */
package com.huawei.vmf.qat.service.infomgr.impl;

import com.huawei.vmf.common.common.FileGenerator;
import com.huawei.vmf.common.schemaprocessor.infomodel.DomainLayerType;
import com.huawei.vmf.common.schemaprocessor.infomodel.FeatureSchemaType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.Schema;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.qat.common.domain.GUIType;
import com.huawei.vmf.qat.common.file.FileProcessor;
import com.huawei.vmf.qat.common.rsp.QatOperException;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.infomgr.domain.DevInstanceLayerInfo;
import com.huawei.vmf.qat.service.util.ConfigFrameConstants;
import com.huawei.vmf.qat.service.util.ConfigFrameUtil;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMOTree;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TempletConfigFileMgr extends AbstractTempletConfigMgr
{
	private FileProcessor fileProcessor;

	@Override
	public List<String> getFeatureSequences(String templetName)
	{
		String featureSequenceXmlPath = getTempletInstanceDir(templetName) + File.separator
				+ "templetFeatureSequence"
				+ ".xml";
		MOType featureSeqMoType = featureSequenceSchema
				.getMOType("/templetFeatureSequence/featureSequence/featureNames");
		// Parses the sequence file against featureSequenceSchema. Only the first featureNames MO
		// is read; for example, "a,b" gives [a, b].
		LightMOTree moTree = moXmlBuilder.buildMOXMLByURL(featureSequenceXmlPath, featureSequenceSchema);
		List<LightMO> mos = moTree.getMOList(featureSeqMoType);
		String featureName = mos.get(0).getAttributeValue(
				"/templetFeatureSequence/featureSequence/featureNames/featureName");
		String[] features = featureName.split(",");
		List<String> featureSequences = new ArrayList<String>(features.length);
		for (String feture : features)
		{
			featureSequences.add(feture);
		}
		return featureSequences;
	}

	@Override
	public List<LightMO> getTemplateMos(DeviceForm deviceForm, String templetName, String pnpDeviceType, String pnpDeviceVersion)
	{
		List<String> features = getFeatureSequences(templetName);
		// One MO per listed feature, in the same order as the sequence file, each read from the
		// file named after that feature.
		List<LightMO> featrueMos = new ArrayList<LightMO>(features.size());
		for (String feature : features)
		{
			String featureXmlPath = getTempletInstanceDir(templetName) + File.separator + checkPathName(feature)
					+ ".xml";
			SchemaId schemaId = new SchemaId(pnpDeviceType, pnpDeviceVersion, feature, null,
					FeatureSchemaType.data, deviceForm.getViewType());
			String rootXpath = "/" + feature;
			Schema schema = schemaInfoMgr.getMOType(schemaId,
					new DevInstanceLayerInfo(ConfigFrameUtil.getDeviceInstanceTypeForTemplet(deviceForm),
							DomainLayerType.BOTH), rootXpath, GUIType.TEMPLATE).getSchema();
			LightMOTree moTree = moXmlBuilder.buildMOXMLByURL(featureXmlPath, schema);
			featrueMos.add(moTree.getRootMO());
		}
		return featrueMos;
	}

	@Override
	public void renameTemplateName(String oldTempletName, String newTempletName)
	{
		File oldDirectoryFile = FileGenerator.generate(getTempletInstanceDir(oldTempletName));
		File newDirectoryFile = FileGenerator.generate(getTempletInstanceDir(newTempletName));
		// Moving the directory carries every feature file and the sequence file over to the new
		// name in one step.
		fileProcessor.renameDirectory(oldDirectoryFile, newDirectoryFile);
	}

	@Override
	public void updateFeatureSequence(String templetName, List<String> featureSequences) throws QatOperException
	{
		File templetInstanceDir = FileGenerator.generate(getTempletInstanceDir(templetName));
		if (!templetInstanceDir.exists())
		{
			fileProcessor.createDirectory(templetInstanceDir);
		}
		String featureSequenceXmlPath = getTempletInstanceDir(templetName) + File.separator
				+ "templetFeatureSequence"
				+ ".xml";
		// Writes the sequence MO over templetFeatureSequence.xml in the template's directory.
		getMoXmlBuilder().updateXMLByURL(buildFeatureSeqMo(featureSequences), featureSequenceXmlPath);
	}

	@Override
	public void updateTemplateConfig(String templetName, String fileName, LightMO mo) throws QatOperException
	{
		File templetInstanceDir = FileGenerator.generate(getTempletInstanceDir(templetName));
		if (!templetInstanceDir.exists())
		{
			fileProcessor.createDirectory(templetInstanceDir);
		}
		// Writes the whole tree from the root of the given MO, so passing any MO of a tree saves
		// the full tree.
		getMoXmlBuilder().updateXMLByURL(mo.getRootMO(),
				getTempletInstanceDir(templetName) + File.separator + checkPathName(fileName)
						+ ".xml");
	}

	private String getTempletInstanceDir(String templetInstanceName)
	{
		// The template name becomes a single directory below TEMPLET_DATA_PATH.
		return ConfigFrameConstants.TEMPLET_DATA_PATH + File.separator + checkPathName(templetInstanceName);
	}

	private static String checkPathName(String name)
	{
		// Rejects "." and "..", and any name that File.getName shortens; for example, "a/b" gives
		// "b" and throws. Null is passed through unchanged.
		if (name != null && (".".equals(name) || "..".equals(name) || !new File(name).getName().equals(name)))
		{
			throw new IllegalArgumentException("Invalid templet file name: " + name);
		}
		return name;
	}

	public void setFileProcessor(FileProcessor fileProcessor)
	{
		this.fileProcessor = fileProcessor;
	}

}
