/*
 * Picks which domain customization entries apply to a device instance type and a requested layer.
 * The constructor builds a fixed table from device instance type to requested layer to a list of
 * LayerInstanceMapping pairs. Each pair holds one layer and the instance types it accepts.
 * getDomainTypeCustomInfoList loads a feature's entries through the injected DomainCustomInfoMgr
 * and keeps those whose "layer" and "instance" attributes fit a pair from the table. For TEMPLET
 * it then narrows the result by the LR and VR layers the feature declares. setDomainCustomInfoMgr
 * must be called before either public method.
 */
package com.huawei.vmf.qat.service.infomgr.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.CustomInfoType;
import com.huawei.vmf.common.schemaprocessor.infomodel.DomainInstanceType;
import com.huawei.vmf.common.schemaprocessor.infomodel.DomainLayerType;
import com.huawei.vmf.common.schemaprocessor.infomodel.FeatureDomainInfo;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.common.schemaprocessor.infomodel.TypeCustomInfo;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.common.infomgr.DomainCustomInfoMgr;
import com.huawei.vmf.qat.service.infomgr.DomainMappingMgr;
import com.huawei.vmf.qat.service.infomgr.domain.DevInstanceLayerInfo;
import com.huawei.vmf.qat.service.infomgr.domain.DeviceInstanceType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.dom4j.DocumentException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DomainMappingMgrImpl implements DomainMappingMgr
{
    /**
     * A mapping matches an entry whose layer name equals this layer and whose instance name is any
     * one of the listed instance types.
     */
    private static class LayerInstanceMapping
    {
        private DomainLayerType layer = null;
        
        private List<DomainInstanceType> instances = null;
        
        private LayerInstanceMapping(DomainLayerType domainlayer, List<DomainInstanceType> domaininstances)
        {
            layer = domainlayer;
            instances = domaininstances;
        }
    }
    
    /**
     * After construction the table holds LR0 with BOTH, PR_ADMIN and LR_ADMIN; LRn with BOTH and
     * LR_ADMIN; VRn with VR only; and TEMPLET with BOTH only.
     */
    private Map<DeviceInstanceType, Map<DomainLayerType, List<LayerInstanceMapping>>> devTreeNodeMappingList = null;
    
    private DomainCustomInfoMgr domainCustomInfoMgr;
    
    private static final Logger LOGGER = LoggerFactory.getLogger(DomainMappingMgrImpl.class);
    
    public DomainMappingMgrImpl()
    {
            
            // These instance lists are shared by several mappings, so changing one changes every
            // mapping built from it.
            List<DomainInstanceType> any = new ArrayList<DomainInstanceType>();
            any.add(DomainInstanceType.ANY);
            List<DomainInstanceType> adminAny = new ArrayList<DomainInstanceType>();
            adminAny.add(DomainInstanceType.ADMIN);
            adminAny.add(DomainInstanceType.ANY);
            List<DomainInstanceType> commonAny = new ArrayList<DomainInstanceType>();
            commonAny.add(DomainInstanceType.COMMON);
            commonAny.add(DomainInstanceType.ANY);
            
            LayerInstanceMapping lrAdminAndAny = new LayerInstanceMapping(DomainLayerType.LR, adminAny);
            LayerInstanceMapping vrAdminAndAny = new LayerInstanceMapping(DomainLayerType.VR, adminAny);
            LayerInstanceMapping pradminAny = new LayerInstanceMapping(DomainLayerType.PR_ADMIN, any);
            LayerInstanceMapping lradminAdminAndAny = new LayerInstanceMapping(DomainLayerType.LR_ADMIN, adminAny);
            LayerInstanceMapping lrCommonAndAny = new LayerInstanceMapping(DomainLayerType.LR, commonAny);
            LayerInstanceMapping lradminCommonAndAny = new LayerInstanceMapping(DomainLayerType.LR_ADMIN, commonAny);
            LayerInstanceMapping vrCommonAndAny = new LayerInstanceMapping(DomainLayerType.VR, commonAny);
            LayerInstanceMapping lrAny = new LayerInstanceMapping(DomainLayerType.LR, any);
            
            List<LayerInstanceMapping> layerMappingList1 = new ArrayList<LayerInstanceMapping>();
            layerMappingList1.add(lrAdminAndAny);
            layerMappingList1.add(vrAdminAndAny);
            
            List<LayerInstanceMapping> layerMappingList2 = new ArrayList<LayerInstanceMapping>();
            layerMappingList2.add(pradminAny);
            
            List<LayerInstanceMapping> layerMappingList3 = new ArrayList<LayerInstanceMapping>();
            layerMappingList3.add(lradminAdminAndAny);
            
            Map<DomainLayerType, List<LayerInstanceMapping>> functionNodeMappingForLR0 =
                    new HashMap<DomainLayerType, List<LayerInstanceMapping>>();
            // For LR0 asked with BOTH, an entry passes if it is on layer LR or VR with instance
            // ADMIN or ANY.
            functionNodeMappingForLR0.put(DomainLayerType.BOTH, layerMappingList1);
            functionNodeMappingForLR0.put(DomainLayerType.PR_ADMIN, layerMappingList2);
            functionNodeMappingForLR0.put(DomainLayerType.LR_ADMIN, layerMappingList3);
            
            List<LayerInstanceMapping> layerMappingList4 = new ArrayList<LayerInstanceMapping>();
            layerMappingList4.add(lrCommonAndAny);
            layerMappingList4.add(vrAdminAndAny);
            
            List<LayerInstanceMapping> layerMappingList5 = new ArrayList<LayerInstanceMapping>();
            layerMappingList5.add(lradminCommonAndAny);
            
            Map<DomainLayerType, List<LayerInstanceMapping>> functionNodeMappingForLRN =
                    new HashMap<DomainLayerType, List<LayerInstanceMapping>>();
            // For LRn asked with BOTH, LR entries need COMMON or ANY, while VR entries still need
            // ADMIN or ANY.
            functionNodeMappingForLRN.put(DomainLayerType.BOTH, layerMappingList4);
            functionNodeMappingForLRN.put(DomainLayerType.LR_ADMIN, layerMappingList5);
            
            List<LayerInstanceMapping> layerMappingList6 = new ArrayList<LayerInstanceMapping>();
            layerMappingList6.add(vrCommonAndAny);
            
            Map<DomainLayerType, List<LayerInstanceMapping>> functionNodeMappingForVRN =
                    new HashMap<DomainLayerType, List<LayerInstanceMapping>>();
            // VRn has only a VR key, so asking VRn for BOTH or LR_ADMIN finds nothing and yields
            // an empty list.
            functionNodeMappingForVRN.put(DomainLayerType.VR, layerMappingList6);
            
            List<LayerInstanceMapping> layerMappingList7 = new ArrayList<LayerInstanceMapping>();
            layerMappingList7.add(lrAny);
            layerMappingList7.add(vrCommonAndAny);
            
            Map<DomainLayerType, List<LayerInstanceMapping>> functionNodeMappingForUnlrvr =
                    new HashMap<DomainLayerType, List<LayerInstanceMapping>>();
            // For TEMPLET, LR entries need ANY and VR entries need COMMON or ANY. The later
            // TEMPLET step trims this further.
            functionNodeMappingForUnlrvr.put(DomainLayerType.BOTH, layerMappingList7);
            
            devTreeNodeMappingList = new HashMap<DeviceInstanceType, Map<DomainLayerType,List<LayerInstanceMapping>>>();
            devTreeNodeMappingList.put(DeviceInstanceType.LR0, functionNodeMappingForLR0);
            devTreeNodeMappingList.put(DeviceInstanceType.LRn, functionNodeMappingForLRN);
            devTreeNodeMappingList.put(DeviceInstanceType.VRn, functionNodeMappingForVRN);
            devTreeNodeMappingList.put(DeviceInstanceType.TEMPLET, functionNodeMappingForUnlrvr);
           
    }
    
    @Override
    public boolean isSupportDomainCustom(SchemaId schemaId)
    {    
        return domainCustomInfoMgr.isSupportDomainCustom(schemaId);
    }
    
    @Override
    public List<TypeCustomInfo> getDomainTypeCustomInfoList(SchemaId schemaId, DevInstanceLayerInfo instanceLayerInfo,
            CustomInfoType customType)
    {
        FeatureDomainInfo domainInfo = null;
        try
        {
            // A parse failure is logged and answered with an empty list, the same as no match.
            domainInfo = domainCustomInfoMgr.getDomainCustomInfo(schemaId, customType); 
        }
        catch (DocumentException e)
        {
            LOGGER.error("Parse custom file error. featureName =" + schemaId.getName(), e);
            return new ArrayList<TypeCustomInfo>();
        }
        
        // Both lookups return an empty list when the device type or the requested layer has no
        // entry in the table.
        Map<DomainLayerType, List<LayerInstanceMapping>> functionTreeNodeMap =
                devTreeNodeMappingList.get(instanceLayerInfo.getInstanceType());
        
        if (CommonUtil.isEmpty(functionTreeNodeMap))
        {
            return new ArrayList<TypeCustomInfo>();
        }
        
        List<LayerInstanceMapping> layerInstanceMappings = functionTreeNodeMap.get(instanceLayerInfo.getLayer());
        
        if (CommonUtil.isEmpty(layerInstanceMappings))
        {
            return new ArrayList<TypeCustomInfo>();
        }
        
        List<TypeCustomInfo> matchCustomInfoList = new ArrayList<TypeCustomInfo>();
        // The result keeps the order of the feature's entries. The break adds an entry once, even
        // when several mappings accept it.
        for (TypeCustomInfo customInfo : domainInfo.getDomainCustoms())
        {
            for (LayerInstanceMapping layerInstanceMapping : layerInstanceMappings)
            {
                if (match(layerInstanceMapping, customInfo))
                {
                    matchCustomInfoList.add(customInfo);
                    break;
                }
            }
        }

        if (DeviceInstanceType.TEMPLET == instanceLayerInfo.getInstanceType())
        {
            return getCustomInfosForTemplet(matchCustomInfoList,domainInfo);
        }
        return matchCustomInfoList;
    }


    private List<TypeCustomInfo> getCustomInfosForTemplet(List<TypeCustomInfo> matchCustomInfoList,
            FeatureDomainInfo domainInfo)
    {
        List<TypeCustomInfo> templetCustomInfos = null; 
        DomainLayerType constainLayerType = 
                getConstainLRVRLayerType(domainInfo.getLayers());
        
        // A feature with LR alone keeps only LR/ANY entries, and VR alone keeps only VR/ANY. LR
        // and VR together go through the merge. Any other result leaves the list null, and null is
        // returned.
        if(DomainLayerType.LR == constainLayerType)
        {
            templetCustomInfos = getCustomInfo(matchCustomInfoList,DomainLayerType.LR,DomainInstanceType.ANY);
        }
        else if (DomainLayerType.VR == constainLayerType)
        {
            templetCustomInfos = getCustomInfo(matchCustomInfoList,DomainLayerType.VR,DomainInstanceType.ANY);
        }
        else if (DomainLayerType.BOTH == constainLayerType)
        {
            templetCustomInfos = mergeTypeCustomInfos(matchCustomInfoList);
        }
        return templetCustomInfos;
    }


    /**
     * Counts LR and VR in the declared layers, repeats included. For example [LR] gives LR, [LR,
     * VR] gives BOTH and [LR, LR] also gives BOTH. No LR or VR at all, or three or more, is logged
     * and gives null.
     */
    private DomainLayerType getConstainLRVRLayerType(List<DomainLayerType> layers)
    {
        List<DomainLayerType> lrvrLayer = new ArrayList<DomainLayerType>();
        for (DomainLayerType layer:layers)
        {
            if ((DomainLayerType.LR == layer)||
                    (DomainLayerType.VR == layer))
            {
                lrvrLayer.add(layer);
            }
        }
        
        if (1 == lrvrLayer.size())
        {
            return lrvrLayer.get(0);
        }
        else if (2 == lrvrLayer.size())
        {
            return DomainLayerType.BOTH;
        }
        else
        {
            LOGGER.error("layer describe in domain file is error!!!!!!");
            return null;
        }
    }


    /**
     * The result is the VR/ANY entries plus, from each related LR/ANY and VR/COMMON pair, the
     * entry with the broader xpath. getCustomInfo returns a new list, so appending to it leaves
     * the input untouched.
     */
    private List<TypeCustomInfo> mergeTypeCustomInfos(List<TypeCustomInfo> oriCustomInfos)
    {
        //具有应用关系的合并
        List<TypeCustomInfo> lrAnyCustomInfos = getCustomInfo(oriCustomInfos,
                DomainLayerType.LR, DomainInstanceType.ANY);
        
        List<TypeCustomInfo> vrAnyCustomInfos = getCustomInfo(oriCustomInfos,
                DomainLayerType.VR, DomainInstanceType.ANY);
        
        List<TypeCustomInfo> vrCommonCustomInfos = getCustomInfo(oriCustomInfos,
                DomainLayerType.VR, DomainInstanceType.COMMON);
        
        vrAnyCustomInfos.addAll(getCommonCustomInfo(lrAnyCustomInfos,vrCommonCustomInfos));
        
        return vrAnyCustomInfos;
    }
   
    /**
     * For each entry of the first list, scans the second for one with the same custom type
     * (compared with ==) whose xpath is a prefix of the other's. It keeps whichever of the two
     * holds the shorter prefix xpath and moves on. For example, first "/a" with second "/a/b"
     * keeps the first, the reverse keeps the second, and equal xpaths keep the first. A
     * second-list entry can be added more than once.
     */
    private List<TypeCustomInfo> getCommonCustomInfo(List<TypeCustomInfo> CustomInfos1,
            List<TypeCustomInfo> CustomInfos2)
    {
        List<TypeCustomInfo> customInfos = new ArrayList<TypeCustomInfo>();
        for (TypeCustomInfo lrAnyCustomInfo : CustomInfos1)
        {
            for (TypeCustomInfo vrAnyCustomInfo : CustomInfos2)
            {
                if (lrAnyCustomInfo.getCustomType() == vrAnyCustomInfo.getCustomType())
                {
                    if (vrAnyCustomInfo.getXpath().startsWith(lrAnyCustomInfo.getXpath()))
                    {
                        customInfos.add(lrAnyCustomInfo);
                        break;
                    }
                    else if (lrAnyCustomInfo.getXpath().startsWith(vrAnyCustomInfo.getXpath()))
                    {
                        customInfos.add(vrAnyCustomInfo);
                        break;
                    }
                    else
                    {
                        continue;
                    }
                }
            }
        }
        return customInfos;
        
    }


    /**
     * Keeps entries whose "layer" and "instance" attributes equal the given names, ignoring case;
     * a null or empty input gives a new empty list. Each entry needs both attributes set as
     * strings.
     */
    private List<TypeCustomInfo> getCustomInfo(List<TypeCustomInfo> customInfos, DomainLayerType layer,
            DomainInstanceType instance)
    {
        if (CommonUtil.isEmpty(customInfos))
        {
            return new ArrayList<TypeCustomInfo>();
        }
        List<TypeCustomInfo> customInfoList = new ArrayList<TypeCustomInfo>();
        for (TypeCustomInfo customInfo : customInfos)
        {
            if ((((String) customInfo.getCustomAttributes().get("layer"))
                    .equalsIgnoreCase(layer.getLayerName()))
                    && (((String) customInfo.getCustomAttributes().get("instance"))
                            .equalsIgnoreCase(instance.getInstanceTypeName())))
            {
                customInfoList.add(customInfo);
            }
        }
        return customInfoList;
    }

    /**
     * The layer must match first; the instance then matches if it equals any of the mapping's
     * instance names, ignoring case. For example layer "lr" with instance "any" matches the LR
     * mapping built on ADMIN and ANY.
     */
    private boolean match(LayerInstanceMapping layerInstanceMapping, TypeCustomInfo typeCustomInfo)
    {
        DomainLayerType layer = layerInstanceMapping.layer;
        String layerName = (String) typeCustomInfo.getCustomAttributes().get("layer");
        if (!layerName.equalsIgnoreCase(layer.getLayerName()))
        {
            return false;
        }
        
        List<DomainInstanceType> instances = layerInstanceMapping.instances;
        String instanceName = (String) typeCustomInfo.getCustomAttributes().get("instance");
        for (DomainInstanceType instance : instances)
        {
            if (instanceName.equalsIgnoreCase(instance.getInstanceTypeName()))
            {
                return true;
            }

        }
        return false;
    }
    

    public void setDomainCustomInfoMgr(DomainCustomInfoMgr domainCustomInfoMgr)
    {
        this.domainCustomInfoMgr = domainCustomInfoMgr;
    }

    
}
