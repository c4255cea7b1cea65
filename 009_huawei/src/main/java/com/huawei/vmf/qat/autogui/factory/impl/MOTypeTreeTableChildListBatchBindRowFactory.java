/*
 * Builds operation cells and tree-table node data for child-list rows, choosing between a plain
 * "new" action and a "batchbind" action. isCanBatchBind enables batch bind only when all of these
 * hold: the type has non-hidden key attributes; one NORMAL key reference has source fields
 * covering every such key; the type's xpath is not in the "notSupportBatchBind" configuration
 * property; and the matching target fields cover every key of the referenced target MO type and
 * its ancestors. getKeyRefTargetFeatureForm repeats the key-reference match to point the node at
 * the target schema and xpath. schemaInfoMgr must be set before any batch-bind check.
 */
package com.huawei.vmf.qat.autogui.factory.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.AccessLevel;
import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.ComplexType;
import com.huawei.vmf.common.schemaprocessor.infomodel.KeyRef;
import com.huawei.vmf.common.schemaprocessor.infomodel.KeyRefType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.qat.autogui.datadictionary.ImageTextCell;
import com.huawei.vmf.qat.autogui.datadictionary.ImageTextItem;
import com.huawei.vmf.qat.autogui.datadictionary.impl.ImageItemImpl;
import com.huawei.vmf.qat.autogui.datadictionary.impl.ImageTextCellImpl;
import com.huawei.vmf.qat.autogui.datadictionary.impl.TextItemImpl;
import com.huawei.vmf.qat.autogui.guimodelfactory.impl.Constants;
import com.huawei.vmf.qat.autogui.util.GUIUtil;
import com.huawei.vmf.qat.autogui.widgetsdata.TreeTableNodeData;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.common.SystemConfiguration;
import com.huawei.vmf.qat.common.domain.GUIType;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.infomgr.SchemaInfoMgr;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;

public class MOTypeTreeTableChildListBatchBindRowFactory extends
        MOTypeTreeTableChildListRowFactory
{
    /**
     * Resolves the target MO type of a key reference; it is used only by
     * isAllTargetKeyExistInTargetFields.
     */
    private SchemaInfoMgr schemaInfoMgr;
    
    @Override
    protected ImageTextCell generateOperation(ComplexType moType)
    {
        // Builds a fresh cell instead of extending the parent's cell, so the parent's add image is
        // not duplicated.
        ImageTextCell moTypeOperation = new ImageTextCellImpl("operation","operation");
        if (this.cannotCreate(moType))
        {
            return moTypeOperation;
        }
        
        // Exactly one add-style image is shown: "batchbind" when the type qualifies, otherwise
        // "new".
        if(this.isCanBatchBind(moType))
        {
            ImageTextItem moTypeImageBatchBind = new ImageItemImpl("batchbind",Constants.IMAGE_INSERT,"jse.getI18nValue(\"qat:public\",\"popupmenu.add_d\")");
            moTypeOperation.add(moTypeImageBatchBind);
        }
        else
        {
            ImageTextItem moTypeImageAdd = new ImageItemImpl("new",Constants.IMAGE_INSERT,"jse.getI18nValue(\"qat:public\",\"popupmenu.add_d\")");
            moTypeOperation.add(moTypeImageAdd);
        }

        // A blank separates the add image from the delete-all image, which subclasses may replace.
        ImageTextItem moTypeTextBlank = new TextItemImpl("&nbsp;");
        ImageTextItem moTypeImageDeleteAll = getDeleteAllImage();
        
        moTypeOperation.add(moTypeTextBlank);
        moTypeOperation.add(moTypeImageDeleteAll);

        return moTypeOperation;
    }
    
    protected TreeTableNodeData getTreeTableNodeData(ComplexType moType,String suffix, String rowObj)
    {
        String rowId = GUIUtil.genRowId(moType.getXPath(), suffix);
        // Feature form data is attached only to batch-bindable types; other nodes get null.
        TreeTableNodeData treeTableNodeData = new TreeTableNodeData(rowId, moType, rowObj,
                isCanBatchBind(moType)?getKeyRefTargetFeatureForm(moType):null);
        treeTableNodeData.addParentKeyRefs(getParentKeyRefs(moType));
        return treeTableNodeData;
    }

    /**
     * Collects the key attributes of the type and of every ancestor, the type's own keys first. A
     * null type yields an empty list.
     */
    private List<AttributeType> getAllKeyAttrList(MOType moType)
    {
        List<AttributeType> allKeyList = new ArrayList<AttributeType>();
        if (moType != null)
        {
            allKeyList.addAll(moType.getKeyAttributeTypeList());
            MOType parentMOType = moType.getParent();
            while(null != parentMOType)
            {
                allKeyList.addAll(parentMOType.getKeyAttributeTypeList());
                parentMOType = parentMOType.getParent();
            }
        }
        
        return allKeyList;
    }
    
    /**
     * Accepts only NORMAL references in which every key attribute's xpath equals some source field
     * xpath. For each key, in key order, it appends the index of its first matching source field.
     * Example: keys [k1,k2] with sources [x,k2,k1] record ["2","1"] and return true.
     * keyFieldIndexs may hold partial results when this returns false.
     */
    private boolean isValidKeyRef(List<AttributeType> keyAttriList, KeyRef keyRef,List<String> keyFieldIndexs)
    {
        KeyRefType keyRefType = keyRef.getKeyRefType();
        if (keyRefType != KeyRefType.NORMAL)
        {
            return false;
        }
        List<String> sourceFieldXpathList = keyRef.getSrcFieldXPaths();

        for (AttributeType keyAttri : keyAttriList)
        {
            boolean find = false;
            int n = sourceFieldXpathList.size();
            for (int i = 0; i < n; i++)
            {
                String sourceFieldXpath = sourceFieldXpathList.get(i);
                if (keyAttri.getXPath().equals(sourceFieldXpath))
                {
                    keyFieldIndexs.add(String.valueOf(i));
                    find = true;
                    break;
                }
            }
            if (!find)
            {
                return false;
            }
        }

        return true;
    }
    
    /**
     * Returns the first reference accepted by isValidKeyRef; null for an empty or null list, or
     * when none matches.
     */
    private KeyRef getMatchKeyRef(List<AttributeType> keyAttriList, List<KeyRef> keyRefList, List<String> keyFieldIndexs)
    {
        if(CommonUtil.isEmpty(keyRefList))
        {
            return null;
        }
        for (KeyRef keyRef : keyRefList)
        {
            // Clearing before each candidate makes the indexes left in keyFieldIndexs belong to
            // the reference that is returned.
            keyFieldIndexs.clear();
            boolean isMatchKeyRef = isValidKeyRef(keyAttriList, keyRef, keyFieldIndexs);
            if (isMatchKeyRef)
            {
                // one matched KeyRef is enough
                return keyRef;
            }
        }
        return null;
    }
    
    /**
     * Maps each recorded source index to the target field at the same position. It then requires
     * every key of the target MO type and its ancestors to be among those target fields. Example:
     * indexes ["2","1"] with targets [t0,t1,t2] select t2 and t1.
     */
    private boolean isAllTargetKeyExistInTargetFields(KeyRef keyRef, List<String> sourceKeyFieldIndexs)
    {
        List<String> targetMOTypeKeyFieldXpathList = new ArrayList<String>(sourceKeyFieldIndexs.size());
        List<String> targetFieldXpathList = keyRef.getTargetFieldXPaths();
        for (String sourceKeyFieldIndex : sourceKeyFieldIndexs)
        {
            // An index beyond the target field list means the positions do not line up, so batch
            // bind is refused.
            if (Integer.parseInt(sourceKeyFieldIndex) >= targetFieldXpathList.size())
            {
                return false;
            }
            targetMOTypeKeyFieldXpathList.add(targetFieldXpathList.get(Integer.parseInt(sourceKeyFieldIndex)));
        }
        // get target moType
        SchemaId targetSchemaId = keyRef.getTargetSchemaID();
        // If no target type is resolved, getAllKeyAttrList returns an empty list and the loop
        // below accepts vacuously.
        MOType targetMOType = schemaInfoMgr.getMOType(targetSchemaId, keyRef.getTargetXpath(), GUIType.QUERY);
        List<AttributeType> targetMOTypeAllKeyAttrList = getAllKeyAttrList(targetMOType);
        for (AttributeType targetMOTypeKeyAttr : targetMOTypeAllKeyAttrList)
        {
            boolean find = false;
            for (String targetMOTypeKeyFieldXpath : targetMOTypeKeyFieldXpathList)
            {
                if (targetMOTypeKeyFieldXpath.equals(targetMOTypeKeyAttr.getXPath()))
                {
                    find = true;
                    break;
                }
            }
            if (!find)
            {
                return false;
            }
        }
        
        return true;
    }
    
    private boolean isCanBatchBind(ComplexType moType)
    {
        List<AttributeType> keyAttriList = getAllUnhideKeyAttrList(moType);
        if (CommonUtil.isEmpty(keyAttriList))
        {
            return false;
        }
        
        List<KeyRef> keyRefList = moType.getKeyRefs();
        List<String> keyFieldIndexs = new ArrayList<String>();
        KeyRef keyRef = getMatchKeyRef(keyAttriList, keyRefList, keyFieldIndexs);
        if (keyRef == null)
        {
            return false;
        }
        
        Set<String> notSupportBatchBindXpath = new HashSet<String>();
        // A comma-separated list of xpaths compared exactly, without trimming, so surrounding
        // spaces become part of an entry.
        String notSupportBatchBinds = SystemConfiguration.getProperty("notSupportBatchBind");
        if(null != notSupportBatchBinds)
        {
            notSupportBatchBindXpath = CommonUtil.array2Set(notSupportBatchBinds.split(","));
        }
        
        if(notSupportBatchBindXpath.contains(moType.getXPath()))
        {
            return false;
        }
        
        // keyFieldIndexs here still holds the indexes recorded for the matched keyRef.
        return isAllTargetKeyExistInTargetFields(keyRef, keyFieldIndexs);
    }
    
    private FeatureForm getKeyRefTargetFeatureForm(ComplexType moType)
    {
        List<AttributeType> allUnhideKeyAttrList = getAllUnhideKeyAttrList(moType);
        // The indexes are not needed here, so a throwaway list is passed. With no match the form
        // stays empty.
        KeyRef keyRef = getMatchKeyRef(allUnhideKeyAttrList, moType.getKeyRefs(), new Vector<String>());
        FeatureForm featureForm = new FeatureForm();
        if(keyRef != null)
        {
            featureForm.setFeatureName(keyRef.getTargetSchemaName());
            featureForm.setXpath(keyRef.getTargetXpath());
        }
        return featureForm;
    }
    
    /**
     * Uses only the type's own key attributes, not its ancestors', and skips those whose access
     * level is HIDE.
     */
    private List<AttributeType> getAllUnhideKeyAttrList(ComplexType moType)
    {
        List<AttributeType> allUnhideKeyAttrList = new ArrayList<AttributeType>();
        List<AttributeType> allkeyAttriList = moType.getKeyAttributeTypeList();
        if(CommonUtil.isEmpty(allkeyAttriList))
        {
            return allUnhideKeyAttrList;
        }
        for (AttributeType keyAttri : allkeyAttriList)
        {
            if(keyAttri.getAccessLevel() != AccessLevel.HIDE)
            {
                allUnhideKeyAttrList.add(keyAttri);
            }
        }
        return allUnhideKeyAttrList;
    }
    
    public void setSchemaInfoMgr(SchemaInfoMgr schemaInfoMgr)
    {
        this.schemaInfoMgr = schemaInfoMgr;
    }
}
