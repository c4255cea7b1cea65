/*
 * Keeps the template folder and instance tree as a LightMOTree cached in templetInfo, and persists
 * it as one DBTempletInfo record of type "templet" holding the tree's XML. getTempletFolderList
 * loads the cache, from that record or, if nothing is stored yet, from the default XML file. In
 * the second case it also copies each default template's configuration from templetFileConfigMgr
 * into templetDBConfigMgr. Methods that change the tree edit the cached copy through base-class
 * helpers and then write the whole tree back with updateTempletInfo. Because they use the cache
 * directly, getTempletFolderList must run first.
 */
package com.huawei.vmf.qat.service.infomgr.impl;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.VMFAssertNull;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.common.rsp.QatOperException;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.infomgr.TempletConfigMgr;
import com.huawei.vmf.qat.service.infomgr.domain.DBTempletInfo;
import com.huawei.vmf.qat.service.infomgr.domain.TempletConfigInfo;
import com.huawei.vmf.qat.service.infomgr.domain.TempletFolderInfo;
import com.huawei.vmf.qat.service.infomgr.domain.TempletInstanceInfo;
import com.huawei.vmf.qat.service.util.ConfigFrameConstants;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMOTree;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TempletInfoDBMgr extends AbstractTempletInfoMgr
{

    /**
     * The key value of the single stored tree record.
     */
    private static String TEMPLETTYPE = "templet";

    private static final Logger LOGGER = LoggerFactory.getLogger(TempletInfoDBMgr.class);

    /**
     * Target store for default template data, which is written here when the database is first
     * seeded.
     */
    private TempletConfigMgr templetDBConfigMgr;

    /**
     * Source of the default template files that are read while the database is seeded.
     */
    private TempletConfigMgr templetFileConfigMgr;

    /**
     * Null until getTempletFolderList loads it. After that it is the copy that every mutation
     * edits and then persists.
     */
    private LightMOTree templetInfo;

    /**
     * True when the last read of the templet record from the database failed.
     */
    private boolean templetQueryFailed;

    @Override
    public void addTempletFolderInfo(TempletFolderInfo folderInfo)
    {
	// Adds the folder to the cached tree in place, so the cache already holds the change before
	// the tree is persisted.
	LightMO rootMO = templetInfo.getRootMO();
	rootMO.addChild(genFolderMO(folderInfo));
	updateTempletInfo(rootMO);
    }

    @Override
    public void addTempletInstanceInfoToFolder(String folderId, TempletInstanceInfo templetInstanceInfo)
    {
	templetInfo = addTempletInstanceToFolder(templetInfo, folderId, templetInstanceInfo);
	updateTempletInfo(templetInfo.getRootMO());

    }

    @Override
    public void deleteTempletFolderInfo(List<String> folderNodeIDs)
    {
	// The tree is saved before the folder labels are removed.
	templetInfo = deleteFolder(templetInfo, folderNodeIDs);
	updateTempletInfo(templetInfo.getRootMO());
	deleteFolderLabels(folderNodeIDs);
    }

    @Override
    public void deleteTempletInstance(String templetInstanceName)
    {
	// Deletes by template name only, with a null second key field, as
	// TempletConfigDBMgr.deleteTempletInstance does.
	TempletConfigInfo delete = new TempletConfigInfo(templetInstanceName, null);
	Context ctx = new Context();
	IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctx);
	try
	{
	    ctx.addChangeRecord(TempletConfigInfo.class).addDelete(delete);
	    dao.merge(TempletConfigInfo.class, false);
	}
	catch (VMFException e)
	{
	    LOGGER.error("DB opertion failed!", e);
	}
    }

    @Override
    public void deleteTempletInstanceFromFolder(String templetInstanceName)
    {
	templetInfo = deleteInstanceFromFolder(templetInfo, templetInstanceName);
	updateTempletInfo(templetInfo.getRootMO());
    }

    @Override
    public List<TempletFolderInfo> getTempletFolderList(boolean isRefreshLabel)
    {
	// Once the tree is cached, no database read happens on later calls.
	if (null != templetInfo)
	{
	    return getTempletFolderList(templetInfo, isRefreshLabel);
	}
	DBTempletInfo result = getTempletInfoFormDB();
	// getTempletInfoFormDB sets the flag on every call. A null result with the flag set means the
	// read failed, while a null result with the flag clear means no record exists.
	if (null == result && templetQueryFailed)
	{
	    // the stored tree could not be read; it is read again on the next call
	    return new ArrayList<TempletFolderInfo>();
	}
	if (null != result)
	{
	    // Caches the tree parsed from the stored XML.
	    templetInfo = moXMLBuilder.buildMOXML(result.getTempletInfo(), getTempletInfoSchema());
	}
	else
	{
	    templetInfo = moXMLBuilder.buildMOXMLByURL(ConfigFrameConstants.TEMPLET_INFO_XML_PATH,
		    getTempletInfoSchema());

	    // nothing stored yet: seed the database from the default templet files
	    updateTempletInfo(templetInfo.getRootMO());
	    // Runs after the default tree is cached and saved, since it walks the instances of that
	    // tree.
	    addDefaultTemplateConfigData();
	}
	return getTempletFolderList(templetInfo, isRefreshLabel);
    }

    @Override
    public String getTempletFolderNameById(List<String> folderNodeIDs)
    {
	// Uses only the cached tree and does not load it.
	return getTempletFolderName(templetInfo, folderNodeIDs);
    }

    @Override
    public LightMOTree getTempletInfo()
    {
	// Always queries the database and builds a new tree, so the cached copy is neither used nor
	// changed.
	DBTempletInfo result = getTempletInfoFormDB();
	VMFAssertNull.validateNullObject(result);
	return moXMLBuilder.buildMOXML(result.getTempletInfo(), getTempletInfoSchema());
    }

    @Override
    public List<TempletInstanceInfo> getTempletInstanceList(List<String> folderIDList)
    {
	return getTempletInstanceList(templetInfo, folderIDList);
    }

    @Override
    public void renameTempletFolderInfo(TempletFolderInfo folderInfo)
    {
	templetInfo = renameFolderName(templetInfo, folderInfo);
	updateTempletInfo(templetInfo.getRootMO());
    }

    @Override
    public void updateSpecialTemplateInfo(String templetName, TempletInstanceInfo newTempletInstanceInfo)
    {
	// Updates the cached tree first, then persists the result.
	updateCacheTemplateInfo(templetName, newTempletInstanceInfo);
	updateTempletInfo(templetInfo.getRootMO());
    }

    /**
     * Stores the templet info MO in the database, modifying the existing record or creating it.
     * 
     * @param dbTempletInfoMO
     *            the root MO of the templet info
     */
    public void updateTempletInfo(LightMO dbTempletInfoMO)
    {
	// The whole tree is serialized into one XML string, so each update rewrites the entire record.
	String templetInfoXML = moXMLBuilder.parseMOToXML(dbTempletInfoMO);
	DBTempletInfo defaultDBTempletInfo = new DBTempletInfo(TEMPLETTYPE, templetInfoXML);
	List<DBTempletInfo> updates = new ArrayList<DBTempletInfo>(1);
	updates.add(defaultDBTempletInfo);
	Context ctx = new Context();
	IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctx);
	try
	{
	    Collection<DBTempletInfo> results = dao.exists(DBTempletInfo.class, updates);
	    if (!CommonUtil.isEmpty(results))
	    {
		// Modifies every persistent property of the existing record rather than a chosen subset.
		ctx.addChangeRecord(DBTempletInfo.class).addModify(defaultDBTempletInfo,
			dao.getPersistentProperties(DBTempletInfo.class));
	    }
	    else
	    {
		ctx.addChangeRecord(DBTempletInfo.class).addCreate(defaultDBTempletInfo);
	    }
	    dao.merge(DBTempletInfo.class, false);
	}
	catch (VMFException e)
	{
	    LOGGER.error("DB opertion failed!", e);
	}
    }

    @Override
    protected LightMOTree getCacheTempletInfo()
    {
	return templetInfo;
    }

    private void addDefaultTemplateConfigData()
    {
	// For each instance, reads its MOs and feature order from files, then stores the order and
	// each MO in the database. A failure is logged and the loop moves on to the next instance.
	List<TempletInstanceInfo> instanceInfos = getTempletInstanceList(templetInfo);
	for (TempletInstanceInfo instanceInfo : instanceInfos)
	{
	    DeviceForm deviceForm = new DeviceForm();
	    deviceForm.setDeviceType(instanceInfo.getNeType());
	    deviceForm.setDeviceVersion(instanceInfo.getNeVersion());
	    List<LightMO> mos = templetFileConfigMgr.getTemplateMos(deviceForm, instanceInfo.getName(),
		    instanceInfo.getNeType(), instanceInfo.getNeVersion());
	    List<String> sequences = templetFileConfigMgr.getFeatureSequences(instanceInfo.getName());
	    try
	    {
		templetDBConfigMgr.updateFeatureSequence(instanceInfo.getName(), sequences);
		for (LightMO mo : mos)
		{
		    // Each MO is stored under the root name of its own schema.
		    templetDBConfigMgr.updateTemplateConfig(instanceInfo.getName(), mo.getMOType().getSchema()
			    .getRootName(), mo);
		}
	    }
	    catch (QatOperException e)
	    {
		LOGGER.error(
			"addDefaultTemplateData failed!",
			e);
	    }
	}
    }

    private DBTempletInfo getTempletInfoFormDB()
    {
	DBTempletInfo dbTempletInfo = new DBTempletInfo();
	dbTempletInfo.setTempletType(TEMPLETTYPE);
	List<DBTempletInfo> indexs = new ArrayList<DBTempletInfo>(1);
	indexs.add(dbTempletInfo);
	IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
	DBTempletInfo result = null;
	// Resetting the flag before the query means it reflects only this read.
	templetQueryFailed = false;
	try
	{
	    Collection<DBTempletInfo> results = dao.queryByKey(DBTempletInfo.class, indexs, false);
	    if (!CommonUtil.isEmpty(results))
	    {
		// Only the first matching record is used.
		result = results.iterator().next();
	    }
	}
	catch (VMFException e)
	{
	    templetQueryFailed = true;
	    LOGGER.error("DB opertion failed!", e);
	}
	return result;
    }

    public void setTempletDBConfigMgr(TempletConfigMgr templetDBConfigMgr)
    {
	this.templetDBConfigMgr = templetDBConfigMgr;
    }

    public void setTempletFileConfigMgr(TempletConfigMgr templetFileConfigMgr)
    {
	this.templetFileConfigMgr = templetFileConfigMgr;
    }
}
