/*
 * Keeps an XML-backed catalogue of templet folders and the templet instances nested under them,
 * read and edited as LightMO trees typed by a parsed schema. afterPropertiesSet parses the schema
 * and resolves the folder and instance MO types, which the lookups below pass to getMOList or
 * getChildren, so it must run before any of them. Reads turn folder and instance MOs into
 * TempletFolderInfo and TempletInstanceInfo objects. Edits add, rename or detach MOs in a tree the
 * caller supplies and hand that same tree back. A map of per-folder label counters, filled from
 * sub folder ids and raised by getFolderNewLabel, is state shared across calls.
 */
package com.huawei.vmf.qat.service.infomgr.impl;

import com.huawei.vmf.common.common.FileGenerator;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.Schema;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaBuilder;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.common.file.FileProcessor;
import com.huawei.vmf.qat.common.rsp.QatOperException;
import com.huawei.vmf.qat.service.infomgr.TempletInfoMgr;
import com.huawei.vmf.qat.service.infomgr.domain.TempletFolderInfo;
import com.huawei.vmf.qat.service.infomgr.domain.TempletInstanceInfo;
import com.huawei.vmf.qat.service.util.ConfigFrameConstants;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMOTree;
import com.huawei.vmf.qat.xmlprocessor.infomodel.MOXMLBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.InitializingBean;

/**
 * Abstract Templet Info Manager class
 */
public abstract class AbstractTempletInfoMgr implements
        TempletInfoMgr, InitializingBean
{
    /**
     * logger
     */
    protected Logger logger =
            LoggerFactory.getLogger(AbstractTempletInfoMgr.class);

    /**
     * file processor
     */
    protected FileProcessor fileProcessor;
    
    /**
     * MO XML Builder
     */
    protected MOXMLBuilder moXMLBuilder;
    
    /**
     * folder labels
     */
    private Map<String, Integer> folderLabels =
            new HashMap<String, Integer>();
    
    /**
     * Schema Builder
     */
    private SchemaBuilder schemaBuilder;

    /**
     * templetFolder MO Type
     */
    private MOType templetFolderMOType;

    /**
     * templet Info Schema
     */
    private Schema templetInfoSchema;
    
    /**
     * templetInstance MO Type
     */
    private MOType templetInstanceMOType;

    /**
     * Spring runs this once the setters have injected the builders, so schemaBuilder must already
     * be set; until it completes, the two MO type getters and getTempletInfoSchema return null.
     */
    public void afterPropertiesSet() throws Exception
    {
        templetInfoSchema =
                schemaBuilder.parseSchema(
                        ConfigFrameConstants.TEMPLET_INFO_Schema_PATH, null);
        
        // initialize the Template folder MO type
        templetFolderMOType =
                templetInfoSchema.getMOType("/templetInfo/folders/folder");
        
        // initialize the Template Instance MO type
        templetInstanceMOType =
                templetInfoSchema
                        .getMOType("/templetInfo/folders/folder/templetInstances/templetInstance");
    }

    /**
     * @return the next label for the given folder
     */
    @Override
    public int getFolderNewLabel(String folderNodeID)
    {
        // The next label comes from raising the stored counter. An unknown folder starts at 1, and
        // each later call adds one, so three calls on a fresh id give 1, 2, 3. After
        // initFolderLabels has stored 5 for a folder, the next call returns 6. The new value is
        // stored before it is returned, so repeated calls on the same entry keep rising.
        int label = 1;
        // 如果文件夹目录下存在模板
        if (folderLabels.containsKey(folderNodeID))
        {
            // 获取目录中最大模板数目
            label = folderLabels.get(folderNodeID) + 1;
            folderLabels.put(folderNodeID, label);
            return label;
        }
        
        // First label for a folder with no entry, whether it was never seen or its entry was
        // removed by deleteFolderLabels.
        folderLabels.put(folderNodeID, label);
        return label;
    }
    
    @Override
    public TempletInstanceInfo getSpecialTempletByName(String templetName)
    {
        // Scans every instance MO in the whole tree, across all folders, and converts the first
        // whose name attribute equals templetName. It returns null when none matches. templetName
        // must be non-null, since equals is called on it.
        List<LightMO> templetInstanceList =
                getTempletInfo().getMOList(getTempletInstanceMOType());
        for (LightMO templetInstance : templetInstanceList)
        {
            if (templetName.equals(templetInstance
                    .getAttributeValue("/templetInfo/folders/folder/templetInstances/templetInstance/name")))
            {
                return initTempletInstance(templetInstance);
            }
        }
        return null;
    }
    

    /**
     * Builds one TempletFolderInfo per folder MO, in the tree's order, copying id, name and
     * parentID as stored. With isRefreshLabel true the label counters are rebuilt from this list,
     * which overwrites the entry of every listed folder but leaves entries of folders no longer
     * present.
     */
    public List<TempletFolderInfo> getTempletFolderList(LightMOTree templetInfo,
            boolean isRefreshLabel)
    {
        String id, name, parentID;
        List<LightMO> folderMOList =
                templetInfo.getMOList(getTempletFolderMOType());
        List<TempletFolderInfo> folderList =
                new ArrayList<TempletFolderInfo>(folderMOList.size());
        for (LightMO mo : folderMOList)
        {
            id = mo.getAttributeValue("/templetInfo/folders/folder/id");
            name = mo.getAttributeValue("/templetInfo/folders/folder/name");
            parentID =
                    mo.getAttributeValue("/templetInfo/folders/folder/parentID");
            TempletFolderInfo folder =
                    new TempletFolderInfo(id, name, parentID);
            folderList.add(folder);
        }
        
        if (isRefreshLabel)
        {
            initFolderLabels (folderList);
        }
        
        return folderList;
    }

    /**
     * Flattens the instances of all folders into one list, folder by folder in tree order, taking
     * only children of the instance MO type.
     */
    public List<TempletInstanceInfo> getTempletInstanceList(LightMOTree templetInfo)
    {
        List<LightMO> folderMOList =
                templetInfo.getMOList(getTempletFolderMOType());
        List<TempletInstanceInfo> instanceList =
                new ArrayList<TempletInstanceInfo>();
        for (LightMO mo : folderMOList)
        {
            List<LightMO> instanceMOList =
                    mo.getChildren(getTempletInstanceMOType());
            for (LightMO instanceMO : instanceMOList)
            {
                instanceList.add(initTempletInstance(instanceMO));
            }
        }
        return instanceList;
    }
    
    /**
     * Same walk as the one-argument overload, but keeps only folders whose id is in folderIds, so
     * an empty list yields an empty result. A sub folder contributes only if its own id is listed.
     */
    public List<TempletInstanceInfo> getTempletInstanceList(
            LightMOTree templetInfo, List<String> folderIds)
    {
        List<LightMO> folderMOList =
                templetInfo.getMOList(getTempletFolderMOType());
        List<TempletInstanceInfo> instanceList =
                new ArrayList<TempletInstanceInfo>();
        for (LightMO mo : folderMOList)
        {
            String id =
                    mo.getAttributeValue("/templetInfo/folders/folder/id");
            if (folderIds.contains(id))
            {
                List<LightMO> instanceMOList =
                        mo.getChildren(getTempletInstanceMOType());
                for (LightMO instanceMO : instanceMOList)
                {
                    instanceList.add(initTempletInstance(instanceMO));
                }
            }
        }
        return instanceList;
    }
    @Override
    public boolean isExistFolder(String folderId)
    {
        // Reads the folder list without refreshing label counters, so this existence check leaves
        // the getFolderNewLabel state untouched.
        List<TempletFolderInfo> folderList = getTempletFolderList(false);
        return isExistFolder (folderId, folderList);
    }
    
    @Override
    public boolean isExistFolder(String folderId,
            List<TempletFolderInfo> folderList)
    {
        // A null id is reported as existing, so a caller that passes no folder id gets true.
        if (null == folderId)
        {
            return true;
        }
        for (TempletFolderInfo tempFolderInfo: folderList)
        {
            if (folderId.equals(tempFolderInfo.getId()))
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isExistTempletInstance(String templetName)
    {
        // The search spans every folder, so a name used in any folder counts as existing.
        List<LightMO> templetInstanceList =
                getTempletInfo().getMOList(getTempletInstanceMOType());
        for (LightMO templetInstance : templetInstanceList)
        {
            if (templetName
                    .equals(templetInstance
                            .getAttributeValue("/templetInfo/folders/folder/templetInstances/templetInstance/name")))
            {
                return true;
            }
        }

        return false;
    }

    public void updateCacheTemplateInfo (String templetName,
            TempletInstanceInfo newTempletInstanceInfo)
    {
        // Works on the tree from getCacheTempletInfo and edits the matching MOs in place. Every
        // instance with the old name is updated, not just the first, and nothing is written to
        // file here. Only name, description and modifyTime change; neType, neVersion and
        // createTime keep their old values.
        List<LightMO> templetInstanceList =
                getCacheTempletInfo().getMOList(getTempletInstanceMOType());
        for (LightMO templetInstance : templetInstanceList)
        {
            if (templetName
                    .equals(templetInstance
                            .getAttributeValue("/templetInfo/folders/folder/templetInstances/templetInstance/name")))
            {
                templetInstance.setAttributeValue("/templetInfo/folders/folder/templetInstances/templetInstance/name",
                        newTempletInstanceInfo.getName());
                templetInstance.setAttributeValue("/templetInfo/folders/folder/templetInstances/templetInstance/description",
                        newTempletInstanceInfo.getDescription());
                templetInstance.setAttributeValue("/templetInfo/folders/folder/templetInstances/templetInstance/modifyTime",
                        newTempletInstanceInfo.getModifyTime());
            }
        }
    }
    
    protected LightMOTree addTempletInstanceToFolder(LightMOTree templetInfo,
            String folderID, TempletInstanceInfo templetInstanceInfo)
    {
        // Only the first folder whose id equals folderID receives the new instance, because of the
        // break; if no folder matches, the tree comes back unchanged. folderID must be non-null.
        List<LightMO> moList = templetInfo.getMOList(getTempletFolderMOType());
        String folderNodeID = "";
        for (LightMO mo : moList)
        {
            folderNodeID =
                    mo.getAttributeValue("/templetInfo/folders/folder/id");
            
            if (!folderID.equals(folderNodeID))
            {
                continue;
            }
            
            // All six attributes are copied from the info object onto a fresh instance MO before
            // it is attached as a child of the folder.
            LightMO instanceMO = moXMLBuilder.createMO(templetInstanceMOType);
            instanceMO
                    .setAttributeValue("/templetInfo/folders/folder/templetInstances/templetInstance/name",
                            templetInstanceInfo.getName());
            instanceMO
                    .setAttributeValue("/templetInfo/folders/folder/templetInstances/templetInstance/description",
                            templetInstanceInfo.getDescription());
            instanceMO
                    .setAttributeValue("/templetInfo/folders/folder/templetInstances/templetInstance/neType",
                            templetInstanceInfo.getNeType());
            instanceMO
                    .setAttributeValue("/templetInfo/folders/folder/templetInstances/templetInstance/neVersion",
                            templetInstanceInfo.getNeVersion());
            instanceMO
                    .setAttributeValue("/templetInfo/folders/folder/templetInstances/templetInstance/createTime",
                            templetInstanceInfo.getCreateTime());
            instanceMO
                    .setAttributeValue("/templetInfo/folders/folder/templetInstances/templetInstance/modifyTime",
                            templetInstanceInfo.getModifyTime());
            mo.addChild(instanceMO);
            break;
        }
        return templetInfo;
    }

    /**
     * delete folder
     * @param folderNodeIDs
     */
    protected LightMOTree deleteFolder(LightMOTree templetInfo,
            List<String> folderNodeIDs)
    {
        // For each folder whose id is listed, the name of each child MO is passed to
        // deleteTempletInstance first, and only then is the folder detached from its parent in
        // this tree. Folders whose id is not listed are skipped, and sub folders are removed only
        // when their own ids are listed.
        List<LightMO> moList = templetInfo.getMOList(getTempletFolderMOType());
        String folderNodeID;
        for (LightMO mo : moList)
        {
            folderNodeID =
                    mo.getAttributeValue("/templetInfo/folders/folder/id");
            if (!folderNodeIDs.contains(folderNodeID))
            {
                continue;
            }
            
            List<LightMO> instancesMOList = mo.getAllChildren();
            for (LightMO instanceMO : instancesMOList)
            {
                String instanceName = instanceMO
                        .getAttributeValue("/templetInfo/folders/folder/templetInstances/templetInstance/name");
                deleteTempletInstance(instanceName);
            }
            mo.getParent().removeChildMo(mo);
        }
        return templetInfo;
    }
    
    /**
     * delete folder labels
     * @param folderNodeIDs
     */
    protected void deleteFolderLabels(List<String> folderNodeIDs)
    {
        // delete folder label infos of the deleted folders and sub folders
        Iterator<Map.Entry<String, Integer>> iter =
                folderLabels.entrySet().iterator();
        // Removal goes through the iterator so the map can shrink during the walk without a
        // ConcurrentModificationException. A folder whose entry is removed restarts at 1 in
        // getFolderNewLabel.
        Map.Entry<String, Integer> folderLabelEntry = null;
        while (iter.hasNext())
        {
            folderLabelEntry = iter.next();
            String folderID = folderLabelEntry.getKey();
            if (folderNodeIDs.contains(folderID))
            {
                iter.remove();
            }
        }
    }
    
    protected LightMOTree deleteInstanceFromFolder( LightMOTree templetInfo, String templetInstanceName)
    {
        // Detaches every instance with the given name from whichever folder holds it, so duplicate
        // names spread over several folders are all removed.
        List<LightMO> moList =
                templetInfo.getMOList(getTempletInstanceMOType());
        for (LightMO mo : moList)
        {
            if (mo.getAttributeValue("/templetInfo/folders/folder/templetInstances/templetInstance/name")
                    .equals(templetInstanceName))
            {
                mo.getParent().removeChildMo(mo);
            }
        }
        return templetInfo;
    }
    
    /**
     * Returns a detached folder MO that holds only id, name and parentID; the caller must add it
     * to a tree itself.
     */
    protected LightMO genFolderMO (TempletFolderInfo folderInfo)
    {
        MOType folderMOType = getTempletFolderMOType();
        LightMO folderMO = moXMLBuilder.createMO(folderMOType);
        folderMO.setAttributeValue("/templetInfo/folders/folder/id",
                folderInfo.getId());
        folderMO.setAttributeValue("/templetInfo/folders/folder/name",
                folderInfo.getName());
        folderMO.setAttributeValue("/templetInfo/folders/folder/parentID",
                folderInfo.getParentID());

        return folderMO;
    }

    protected abstract LightMOTree getCacheTempletInfo();
    
    /**
     * @param folderNodeIDs
     * @return the name of the first folder whose id is in the given list, or null
     */
    protected String getTempletFolderName(LightMOTree templetInfo,
            List<String> folderNodeIDs)
    {
        // Returns the name of the first folder in tree order whose id is listed, which is not
        // necessarily the folder named by the list's first id. It returns null when nothing
        // matches or the list is empty.
        List<LightMO> moList = templetInfo.getMOList(getTempletFolderMOType());
        String folderNodeID;
        String folderName = null;
        for (LightMO mo : moList)
        {
            folderNodeID =
                    mo.getAttributeValue("/templetInfo/folders/folder/id");
            if (folderNodeIDs.contains(folderNodeID))
            {
                folderName =
                        mo.getAttributeValue("/templetInfo/folders/folder/name");
                break;
            }
        }
        return folderName;
    }
    
    protected LightMOTree initTempletInfoXML()
    {
        // On first use the file does not exist yet, so it is created and seeded with a bare
        // /templetInfo root MO, which lets the parse below succeed on an empty catalogue.
        String filePath = ConfigFrameConstants.TEMPLET_INFO_XML_PATH;
        File file = FileGenerator.generate(filePath);
        try
        {
            if (!file.exists())
            {
                fileProcessor.createFile(file.getParentFile(), file.getName());
                MOType root = getTempletInfoSchema().getMOType("/templetInfo");
                LightMO rootMO = moXMLBuilder.createMO(root);
                moXMLBuilder.updateXMLByURL(rootMO, filePath);
            }
        }
        catch (QatOperException e)
        {
            // A failure to create or seed the file is only logged, with the path shown relative.
            // The method still goes on to parse whatever is at the path.
            logger.error(
                    "create template info file failed! filepath is "
                            + CommonUtil.getRelativePath(filePath), e);
        }
        
        // Each call parses the file at the path against the templet info schema.
        return moXMLBuilder.buildMOXMLByURL(
                ConfigFrameConstants.TEMPLET_INFO_XML_PATH, getTempletInfoSchema());
    }
    
    /**
     * @param folderInfo
     * @return the templet info with the folder renamed
     */
    protected LightMOTree renameFolderName(LightMOTree templetInfo,
            TempletFolderInfo folderInfo)
    {
        // Every folder with the matching id is renamed, not just the first, and its parentID and
        // children are left untouched. folderInfo's id must be non-null.
        List<LightMO> moList = templetInfo.getMOList(getTempletFolderMOType());
        String folderNodeID = folderInfo.getId();

        for (LightMO mo : moList)
        {
            String tempFolderNodeID =
                    mo.getAttributeValue("/templetInfo/folders/folder/id");
            if (folderNodeID.equals(tempFolderNodeID))
            {
                mo.setAttributeValue("/templetInfo/folders/folder/name",
                        folderInfo.getName());
            }
        }
        return templetInfo;
    }
    /**
     * Stores for each folder the highest label among its direct sub folders,
     * taken from the last "->" segment of the sub folder id.
     * @param folderList
     */
    private void initFolderLabels(List<TempletFolderInfo> folderList)
    {
        // For each folder, this scans the whole list for folders that name it as parent, parses
        // the text after the last "->" in each child id as an integer and keeps the largest.
        // Example: children "1->2" and "1->5" of folder "1" store 5, while a folder with no
        // children stores 0, so its next label is 1. A child id whose last segment is not a number
        // makes parseInt throw NumberFormatException. The nested loop costs the square of the
        // folder count.
        int folderLabel = 0;
        int tempLabel = 0;
        for (TempletFolderInfo folder : folderList)
        {
            String folderID = folder.getId();
            // Reset for each folder so one folder's maximum does not carry into the next.
            folderLabel = 0;
            for (TempletFolderInfo tempFolder : folderList)
            {
                if (folderID.equals(tempFolder.getParentID()))
                {
                    String tempFolderID = tempFolder.getId();
                    String[] labels = null;
                    labels = tempFolderID.split("->");

                    tempLabel =
                            Integer.parseInt(labels[labels.length - 1]);
                    if (tempLabel > folderLabel)
                    {
                        folderLabel = tempLabel;
                    }
                }
            }
            // Overwrites any counter already held for this folder id.
            folderLabels.put(folderID, folderLabel);
        }
    }
    
    /**
     * @param instanceMO
     * @return the templet instance info read from the MO
     */
    private TempletInstanceInfo initTempletInstance(LightMO instanceMO)
    {
        // Maps the six instance attributes one to one onto the constructor arguments, in the order
        // name, description, neType, neVersion, createTime, modifyTime.
        String templetName =
                instanceMO
                        .getAttributeValue("/templetInfo/folders/folder/templetInstances/templetInstance/name");
        String templetDesc =
                instanceMO
                        .getAttributeValue("/templetInfo/folders/folder/templetInstances/templetInstance/description");
        String neType =
                instanceMO
                        .getAttributeValue("/templetInfo/folders/folder/templetInstances/templetInstance/neType");
        String neVersion =
                instanceMO
                        .getAttributeValue("/templetInfo/folders/folder/templetInstances/templetInstance/neVersion");
        String createTime =
                instanceMO
                        .getAttributeValue("/templetInfo/folders/folder/templetInstances/templetInstance/createTime");
        String modifyTime =
                instanceMO
                        .getAttributeValue("/templetInfo/folders/folder/templetInstances/templetInstance/modifyTime");

        TempletInstanceInfo templetInstanceInfo =
                new TempletInstanceInfo(templetName, templetDesc, neType,
                        neVersion, createTime, modifyTime);
        return templetInstanceInfo;
    }
    /**
     * @param fileProcessor the fileProcessor to set
     */
    public void setFileProcessor(FileProcessor fileProcessor)
    {
        this.fileProcessor = fileProcessor;
    }
    /**
     * @param moXMLBuilder the moXMLBuilder to set
     */
    public void setMoXMLBuilder(MOXMLBuilder moXMLBuilder)
    {
        this.moXMLBuilder = moXMLBuilder;
    }
    /**
     * @param schemaBuilder the schemaBuilder to set
     */
    public void setSchemaBuilder(SchemaBuilder schemaBuilder)
    {
        // The schema builder is used only in afterPropertiesSet, so it must be injected before
        // that call.
        this.schemaBuilder = schemaBuilder;
    }
    /**
     * @return the templetFolderMOType
     */
    @Override
    public MOType getTempletFolderMOType()
    {
        // Holds null until afterPropertiesSet has run.
        return templetFolderMOType;
    }

    /**
     * @return the templetInfoSchema
     */
    public Schema getTempletInfoSchema()
    {
        return templetInfoSchema;
    }

    /**
     * @return the templetInstanceMOType
     */
    @Override
    public MOType getTempletInstanceMOType()
    {
        // Resolved from the schema path that ends in templetInstance. It is used both for
        // tree-wide searches and for filtering a folder's children.
        return templetInstanceMOType;
    }
}
