/*
 * Stores template configuration in the database as TempletConfigInfo records, each keyed by a
 * template name plus a feature or file name and holding that item's XML as config data. The record
 * named "templetFeatureSequence" lists the template's features in a comma-joined attribute, and
 * every read starts from it: getFeatureSequences fetches and parses it, then getTemplateMos
 * queries one record per listed feature and builds an MO tree from each. Every write queues a
 * change on a fresh Context and then calls dao.merge. DAO errors are logged and not rethrown, so
 * callers get partial or empty results instead of exceptions.
 */
package com.huawei.vmf.qat.service.infomgr.impl;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.common.schemaprocessor.infomodel.DomainLayerType;
import com.huawei.vmf.common.schemaprocessor.infomodel.FeatureSchemaType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.Schema;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.common.domain.GUIType;
import com.huawei.vmf.qat.common.rsp.QatOperException;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.infomgr.domain.DevInstanceLayerInfo;
import com.huawei.vmf.qat.service.infomgr.domain.TempletConfigInfo;
import com.huawei.vmf.qat.service.util.ConfigFrameUtil;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMOTree;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TempletConfigDBMgr extends AbstractTempletConfigMgr
{

	private static final Logger LOGGER = LoggerFactory.getLogger(TempletConfigDBMgr.class);

	public void deleteTempletInstance(String templetInstanceName)
	{
		// The two-argument constructor leaves the second key field null, so this key carries only
		// the template name.
		TempletConfigInfo toBeDelete = new TempletConfigInfo(templetInstanceName, null);
		Context ctx = new Context();
		IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctx);
		try
		{
			// Queuing the delete on the Context does nothing by itself; the merge on the next line
			// applies the queued changes.
			ctx.addChangeRecord(TempletConfigInfo.class).addDelete(toBeDelete);
			dao.merge(TempletConfigInfo.class, false);
		}
		catch (VMFException e)
		{
			LOGGER.error("DB opertion failed!", e);
		}
	}

	@Override
	public List<String> getFeatureSequences(String templetName)
	{
		// If the sequence record is missing, the private overload below receives null and returns
		// an empty list, so no feature records are queried.
		TempletConfigInfo configInfo = getTempletConfigInfoByName(templetName);
		return getFeatureSequences(configInfo);
	}

	@Override
	public List<LightMO> getTemplateMos(DeviceForm deviceForm, String templetName, String pnpDeviceType, String pnpDeviceVersion)
	{
		List<LightMO> featrueMos = new ArrayList<LightMO>();
		List<String> features = getFeatureSequences(templetName);
		try
		{
			IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
			Collection<TempletConfigInfo> customTemplateInfoList = new ArrayList<TempletConfigInfo>();
			// Builds one lookup key per feature, with empty config data, so that a single
			// queryByKey call fetches all of them.
			for (String feature : features)
			{
				TempletConfigInfo customTemplateInfo = new TempletConfigInfo(templetName, feature, "");
				// Wrapping the single object with Arrays.asList and calling addAll has the same
				// effect as a plain add.
				customTemplateInfoList.addAll(Arrays.asList(customTemplateInfo));
			}
			Collection<TempletConfigInfo> templates = dao.queryByKey(TempletConfigInfo.class, customTemplateInfoList, false);
			// The returned MOs follow the iteration order of the collection returned by
			// queryByKey. A feature that has no stored record adds nothing to the list.
			for (TempletConfigInfo configInfo : templates)
			{
				SchemaId schemaId = new SchemaId(pnpDeviceType, pnpDeviceVersion, configInfo
						.getFeatureNameOrSeq(), null, FeatureSchemaType.data, deviceForm.getViewType());
				// The feature name doubles as the root xpath of its schema; for example, feature
				// "vlan" gives "/vlan".
				String rootXpath = "/" + configInfo.getFeatureNameOrSeq();
				Schema schema = schemaInfoMgr.getMOType(schemaId,
						new DevInstanceLayerInfo(ConfigFrameUtil.getDeviceInstanceTypeForTemplet(deviceForm),
								DomainLayerType.BOTH), rootXpath, GUIType.TEMPLATE).getSchema();
				LightMOTree moTree = moXmlBuilder.buildMOXML(configInfo.getConfigData(), schema);
				featrueMos.add(moTree.getRootMO());
			}
		}
		catch (VMFException e)
		{
			LOGGER.error("TempletConfigDBMgr.getTemplateMos DB exception", e);
		}
		return featrueMos;
	}

	@Override
	public void renameTemplateName(String oldTempletName, String newTempletName)
	{
		// With equal names the copy would be made under the same name and then deleted at the end,
		// which would leave no data for the template.
		if (oldTempletName.equals(newTempletName))
		{
			return;
		}
		List<String> features = getFeatureSequences(oldTempletName);
		Context ctx = new Context();
		IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctx);
		try
		{
			Collection<TempletConfigInfo> indexes = new ArrayList<TempletConfigInfo>(features.size());
			for (String feature : features)
			{
				TempletConfigInfo customTemplateInfo = new TempletConfigInfo(oldTempletName, feature, "");
				indexes.add(customTemplateInfo);
			}
			Collection<TempletConfigInfo> templates = dao.queryByKey(TempletConfigInfo.class, indexes, false);
			IMOChangeRecord<TempletConfigInfo> recorder = ctx.addChangeRecord(TempletConfigInfo.class);
			for (TempletConfigInfo templetConfigInfo : templates)
			{
				// The queried objects are renamed in place and queued as creates, so the new
				// records sit beside the old ones until deleteTempletInstance removes the old
				// name.
				templetConfigInfo.setTempletName(newTempletName);
				recorder.addCreate(templetConfigInfo);
			}
			dao.merge(TempletConfigInfo.class, false);
		}
		catch (VMFException e)
		{
			LOGGER.error("TempletConfigDBMgr.getTemplateMos DB exception", e);
			return;
		}

		try
		{
			// Writes the sequence record under the new name once the feature records have been
			// copied.
			updateFeatureSequence(newTempletName, features);
		}
		catch (QatOperException e)
		{
			LOGGER.error("updateFeatureSequence exception", e);
		}
		// Runs last; a failed copy returns before this point, so the old data is kept in that
		// case.
		deleteTempletInstance(oldTempletName);
	}

	@Override
	public void updateFeatureSequence(String templetName, List<String> featureSequences) throws QatOperException
	{
		updateTemplateConfig(templetName, "templetFeatureSequence", buildFeatureSeqMo(featureSequences));

	}

	@Override
	public void updateTemplateConfig(String templetName, String fileName, LightMO mo) throws QatOperException
	{
		String xmlContent = getMoXmlBuilder().parseMOToXML(mo);
		TempletConfigInfo customTemplateInfo = new TempletConfigInfo(templetName, fileName, xmlContent);
		Context ctx = new Context();
		IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctx);
		try
		{
			// The existence check chooses between modify and create, so one call either inserts
			// the record or overwrites it.
			Collection<TempletConfigInfo> results = dao.exists(TempletConfigInfo.class, Arrays.asList(customTemplateInfo));
			if (!CommonUtil.isEmpty(results))
			{
				// A modify writes only the configData column and leaves the key fields as they
				// are.
				ctx
						.addChangeRecord(TempletConfigInfo.class)
						.addModify(customTemplateInfo, Arrays.asList("configData"));
			}
			else
			{
				ctx.addChangeRecord(TempletConfigInfo.class).addCreate(customTemplateInfo);
			}
			dao.merge(TempletConfigInfo.class, false);
		}
		catch (VMFException e)
		{
			LOGGER.error("DB opertion failed!", e);
		}
	}

	/**
	 * A null record yields an empty list. Only the first featureNames MO is read; for example,
	 * featureName "a,b,c" becomes [a, b, c].
	 */
	private List<String> getFeatureSequences(TempletConfigInfo configInfo)
	{
		List<String> featureSequences = new ArrayList<String>();
		if (null != configInfo)
		{
			LightMOTree moTree = moXmlBuilder.buildMOXML(configInfo.getConfigData(), featureSequenceSchema);
			MOType featureSeqMoType = featureSequenceSchema
					.getMOType("/templetFeatureSequence/featureSequence/featureNames");
			List<LightMO> mos = moTree.getMOList(featureSeqMoType);
			String featureName = mos.get(0).getAttributeValue(
					"/templetFeatureSequence/featureSequence/featureNames/featureName");
			String[] features = featureName.split(",");
			for (String feture : features)
			{
				featureSequences.add(feture);
			}
		}
		return featureSequences;
	}

	private TempletConfigInfo getTempletConfigInfoByName(String templetName)
	{
		// The key selects the sequence record of the template. Its empty config data is replaced
		// by whatever the query returns.
		TempletConfigInfo configInfo = new TempletConfigInfo(templetName, "templetFeatureSequence", "");
		IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
		try
		{
			Collection<TempletConfigInfo> templets = dao.queryByKey(TempletConfigInfo.class, Arrays.asList(configInfo),
					false);
			// Takes the first match, or null when there is none. If the query throws, the key
			// object built above is returned instead of null.
			configInfo = templets.isEmpty() ? null : templets.iterator().next();
		}
		catch (VMFException e)
		{
			LOGGER.error("getTemplateMos opertion failed!", e);
		}
		return configInfo;
	}

}
