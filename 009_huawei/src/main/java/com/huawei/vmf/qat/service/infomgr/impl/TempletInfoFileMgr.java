package com.huawei.vmf.qat.service.infomgr.impl;

import com.huawei.vmf.common.common.FileGenerator;
import com.huawei.vmf.common.commonutil.CommonUtil;
import com.huawei.vmf.qat.common.rsp.QatOperException;
import com.huawei.vmf.qat.service.infomgr.domain.TempletFolderInfo;
import com.huawei.vmf.qat.service.infomgr.domain.TempletInstanceInfo;
import com.huawei.vmf.qat.service.util.ConfigFrameConstants;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMOTree;

import java.io.File;
import java.util.List;

/**
 * 
 * Templet information manage class for file storage<br/>
 * <br/>
 * 
 */
public class TempletInfoFileMgr extends AbstractTempletInfoMgr
{
    /**
     * The templet info XML is buffered in the memory as it is used frequently .<br>
     * when operate the  文件 , should also update the memory  cache data
     */
    private LightMOTree  templetInfo = null;
    
    @Override
    public void addTempletFolderInfo(TempletFolderInfo folderInfo)
    {
        // Assumes the cache is already loaded; only getTempletFolderList lazily fills templetInfo,
        // so calling this first throws a NullPointerException.
        LightMO rootMO = templetInfo.getRootMO();
        rootMO.addChild(genFolderMO(folderInfo));
        
        try
        {
            // The whole cached tree is written back, so the file always mirrors memory, including
            // earlier unsaved changes.
            moXMLBuilder.updateXMLByURL(rootMO, ConfigFrameConstants.TEMPLET_INFO_XML_PATH);
        }
        catch (QatOperException e)
        {
            // A failed write is only logged: memory keeps the new folder while the file does not,
            // until the next successful write.
            logger.error("Fail to write template info to file:" + CommonUtil.getRelativePath(ConfigFrameConstants.TEMPLET_INFO_XML_PATH), e);
        }
    }
    
    /**
     * Add new templet info to the special folder.<br>
     * 
     * @param folderId : folderId index with starting from 0. <br>
     *                     eg:  Templates.Group1.Group11, folderId should be like: 0.0.0
     * @param templetInstanceInfo templet information
     */
    @Override
    public void addTempletInstanceInfoToFolder(String folderId, TempletInstanceInfo templetInstanceInfo)
    {
        templetInfo = addTempletInstanceToFolder(templetInfo, folderId, templetInstanceInfo);
        
        updateTempletXML();
    }
    
    /**
     * Delete templet or folder.<br>
     * 
     * @param folderNodeIDs: if the Id is a folder, the folder Id index starting from 0.<br>
     *                      eg:  Templates.Group1.Group11, folderId should be like: 0.0.0
     *                    if the Id is  templet ,the leading indexes of the templet Id are the folder Id and the last one is the templet id
     */
    @Override
    public void deleteTempletFolderInfo(List<String> folderNodeIDs)
    {
        templetInfo = deleteFolder(templetInfo, folderNodeIDs);
       
        updateTempletXML();
        // Labels are removed after the XML is saved, so a write failure (which is only logged)
        // still removes them.
        deleteFolderLabels(folderNodeIDs);
    }
    
    @Override
    public void deleteTempletInstance(String templetInstanceName)
    {
        // 删除模板文件
        File templateDir = FileGenerator.generate(getTempletFilePath(templetInstanceName));
        // Deletes only the template data directory; the folder entry is left in the cached tree
        // and the XML.
        fileProcessor.deleteRecursively(templateDir);
        
    }
    
    @Override
    public void deleteTempletInstanceFromFolder(String templetInstanceName)
    {
        templetInfo = deleteInstanceFromFolder(templetInfo, templetInstanceName);
        
       updateTempletXML();
    }
    
    @Override
    protected LightMOTree getCacheTempletInfo()
    {
        return templetInfo;
    }
    
    @Override
    public List<TempletFolderInfo> getTempletFolderList(boolean isRefreshLabel)
    {
        // Lazy load: the first folder list call reads the file into the cache, and the other
        // readers rely on it having run.
        if (null == templetInfo)
        {
            templetInfo = initTempletInfoXML();
        }

        return getTempletFolderList(templetInfo, isRefreshLabel);
    }
    
    @Override
    public String getTempletFolderNameById(List<String> folderNodeIDs)
    {
        return  getTempletFolderName(templetInfo, folderNodeIDs) ;
    }
    
    @Override
    public List<TempletInstanceInfo> getTempletInstanceList(List<String> folderIDList)
    {
        return getTempletInstanceList(templetInfo, folderIDList);
    }
    
    @Override
    public LightMOTree getTempletInfo()
    {
        // Reads the file on every call and bypasses the cache, so unsaved cache changes are not
        // seen here.
        return moXMLBuilder.buildMOXMLByURL(ConfigFrameConstants.TEMPLET_INFO_XML_PATH, getTempletInfoSchema());
    }
    
    
    @Override
    public void renameTempletFolderInfo(TempletFolderInfo folderInfo)
    {
        templetInfo = renameFolderName(templetInfo, folderInfo);
        
        updateTempletXML();
    }
    
    @Override
    public void updateSpecialTemplateInfo(String templetName, TempletInstanceInfo newTempletInstanceInfo)
    {
        // The cache is changed first, then the whole tree is saved; getCacheTempletInfo lets the
        // base class reach the same tree.
        updateCacheTemplateInfo(templetName, newTempletInstanceInfo);
        
        updateTempletXML();
    }
    
    private String getTempletFilePath(String templetInstanceName)
    {
        // The instance name is appended as one path element, for example TEMPLET_DATA_PATH/name.
        return ConfigFrameConstants.TEMPLET_DATA_PATH + File.separator + templetInstanceName;
    }
    
    private void updateTempletXML()
    {
        try
        {
            moXMLBuilder.updateXMLByURL(templetInfo.getRootMO(), ConfigFrameConstants.TEMPLET_INFO_XML_PATH);
        }
        catch (QatOperException e)
        {
            logger.error("Fail to write template info to file:" + CommonUtil.getRelativePath(ConfigFrameConstants.TEMPLET_INFO_XML_PATH), e);
        }
    }
    
}
