/*
 * Resolves the MO type that a keyref attribute points to. getMOType builds a TableId for the
 * source table and asks the query service for the referenced table. It then looks up the source MO
 * type's keyrefs, taken from the action when an action xpath is set. It picks the keyref whose
 * source fields hold the attribute, rewrites the feature form in place to describe the referenced
 * table, and loads that MO type. getSourceMOTypeKeyrefCondition instead returns the source MO
 * type's keyrefs for the attribute. The three setter-injected collaborators are used without null
 * checks, so they must be set before either method runs.
 */
package com.huawei.vmf.qat.service.support.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.ActionType;
import com.huawei.vmf.common.schemaprocessor.infomodel.KeyRef;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.common.schemaprocessor.infomodel.Type;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.common.domain.GUIType;
import com.huawei.vmf.qat.common.json.JSONRPCContextHolder;
import com.huawei.vmf.qat.service.config.QueryService;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.FrameForm;
import com.huawei.vmf.qat.service.domain.ViewType;
import com.huawei.vmf.qat.service.domain.cache.TableId;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.infomgr.SchemaInfoMgr;
import com.huawei.vmf.qat.service.infomgr.domain.DevInstanceLayerInfo;
import com.huawei.vmf.qat.service.support.MOTypeInfoMgr;
import com.huawei.vmf.qat.service.util.ConfigFrameUtil;

import java.util.List;

public class KeyrefMOTypeInfoMgrImpl implements MOTypeInfoMgr
{
    private SchemaInfoMgr schemaInfoMgr;
    private GUIType guiType;
    private QueryService queryService;

    /**
     * 
     * Get MO type information
     * <p>
     * Get all information for the MO type
     * 
     * @param deviceForm
     *            device form
     * @param featureForm
     *            feature form
     * @param frameForm
     *            frame parameter
     * @return MOType
     *            MO type
     */
    @Override
    public MOType getMOType(DeviceForm deviceForm, FeatureForm featureForm,
        FrameForm frameForm)
    {

        // Passing null as the keyref form makes the four-argument overload take its plain query
        // and attribute-only keyref matching.
        return getMOType(deviceForm, featureForm, frameForm, null);

    }

    /**
     * 
     * Get MO type information
     * <p>
     * Get all information for the MO type
     * 
     * @param deviceForm
     *            device form
     * @param featureForm
     *            feature form
     * @param frameParam
     *            frame service parameter
     * @param keyrefFeatureForm
     *            feature form of the keyref target, may be null
     * @return MOType
     *            MO type
     */
    @Override
    public MOType getMOType(DeviceForm deviceForm, 
        FeatureForm featureForm, 
        FrameForm frameParam,
        FeatureForm keyrefFeatureForm)
    {
        // Get session Id
        String sessionId = JSONRPCContextHolder.getHttpSessionId();
        
        // The flags are kept as "true"/"false" strings because getKeyRefTableId takes them as
        // strings; a null frameParam counts as not workspace, and any non-null action xpath makes
        // isAction "true".
        String isWorkspace = (frameParam != null) && frameParam.isWorkspace() ? "true" : "false";
        String isAction    = null == featureForm.getActionXpath() ? "false" : "true";
        // All later lookups use the device form for the feature's domain, while the view type and
        // e2e view id in the TableId below still come from the original deviceForm.
        DeviceForm domainDeviceForm = ConfigFrameUtil.getDeviceFormByDomain(deviceForm,
                                                        featureForm.getDomain());
        
        // get the TabId with the keyref from the sef table
        TableId sefTableId = new TableId(
                sessionId,
                domainDeviceForm.getOfficeName(),
                domainDeviceForm.getDeviceIp(),
                Integer.valueOf(domainDeviceForm.getDevId()),
                domainDeviceForm.getVrId(),
                featureForm.getFeatureName(),
                Boolean.valueOf(isWorkspace),
                String.valueOf(domainDeviceForm.getType()),
                featureForm.getXpath(),
                null,
                null,null,
                featureForm.getTabId(),
                ViewType.valueOf(deviceForm.getViewType()),
                deviceForm.getE2eViewId());
        // The source attribute xpaths are set before sefTableId is handed to getKeyRefTableId
        // below.
        sefTableId.setSourceAttrXpathList(featureForm.getSourceAttrXpathList());
        
        // Get the reference TabId by keyref
        TableId refTableId = null;
        // With a keyref form, the overload that also receives the target form is called; otherwise
        // the plain one.
        if (null == keyrefFeatureForm)
        {    
            // get the TabId with keyref
            refTableId =
                    queryService.getKeyRefTableId(sefTableId,
                            domainDeviceForm,
                            featureForm,
                            isWorkspace,
                            String.valueOf(domainDeviceForm.getType()),
                            isAction);
        }
        else
        {
            
            // get the TabId with keyref from sef table
            refTableId =
                    queryService.getKeyRefTableId(sefTableId,
                            domainDeviceForm,
                            featureForm,
                            isWorkspace,
                            String.valueOf(domainDeviceForm.getType()),
                            isAction, 
                            keyrefFeatureForm);
        }
        
        // 表格无依赖的时候
        if (null == refTableId)
        {
            // Falling back to the source table means the feature name and xpath written back below
            // stay the source's own, so the returned MO type is then the source MO type.
            refTableId = sefTableId;
        }
        
        // get a keyref associated with the attribute
        List<KeyRef> keyrefList = null;
        KeyRef keyRef = null;
        SchemaId selSchemaId =
                ConfigFrameUtil.genSchemaId(domainDeviceForm, featureForm);
        
        // The source MO type must be loaded here, with the original xpath, before featureForm's
        // xpath and feature name are overwritten below.
        MOType currentMOType = schemaInfoMgr.getMOType(selSchemaId,
                new DevInstanceLayerInfo(domainDeviceForm, featureForm),
                featureForm.getXpath(),
                guiType);
        // 根据ACTION配置ACTION对应的keyref
        if ("true".equals(isAction))
        {
            // For an action the keyrefs come from the action type found by its xpath, not from the
            // MO type itself.
            Type actionType = currentMOType.getAction(featureForm.getActionXpath(), ActionType.ACTION);
            keyrefList = actionType.getKeyRefs();
        }
        else
        {
            keyrefList = currentMOType.getKeyRefs();
        }
        
        if (!CommonUtil.isEmpty(keyrefList))
        {
            if (null == keyrefFeatureForm)
            {
                keyRef = getKeyRef(keyrefList, featureForm.getAttributeXpath());
            }
            else
            {
                keyRef =
                        getKeyRef(keyrefList, featureForm.getAttributeXpath(),
                                keyrefFeatureForm.getXpath());
            }
            if (keyRef != null)
            {
                // Only the first target field xpath is used; a keyref with several target fields
                // contributes just its first, and the list is assumed non-empty.
                String refAttributeXpath =
                        (String) keyRef.getTargetFieldXPaths().get(0);
                featureForm.setRefAttributeXpath(refAttributeXpath);
            }
        }
        
        // From here the caller's featureForm is mutated to describe the referenced table. If no
        // keyref matched, attributeXpath becomes whatever refAttributeXpath already held on the
        // form.
        featureForm.setFeatureName(refTableId.getFeatureName());
        featureForm.setXpath(refTableId.getXpath());
        featureForm.setAttributeXpath(featureForm.getRefAttributeXpath());
        featureForm.setKeyrefXpath(refTableId.getXpath());
        featureForm.setRefFeatureName(refTableId.getFeatureName());
        // The schema id is now built from the referenced feature name rather than from the whole
        // form, so it targets the referenced table's schema.
        SchemaId schemaID =
                ConfigFrameUtil.genSchemaId(domainDeviceForm, featureForm.getRefFeatureName());
        return schemaInfoMgr.getMOType(schemaID,
                new DevInstanceLayerInfo(domainDeviceForm, featureForm),
                featureForm.getKeyrefXpath(),
                guiType);
    }

    /**
     * Returns null, not an empty list, when the MO type has no keyrefs.
     */
    @Override
    public List<KeyRef> getSourceMOTypeKeyrefCondition(DeviceForm deviceForm,
            FeatureForm featureForm, FrameForm frameParam)
    {
        List<KeyRef> keyRefs = null;
        SchemaId schemaID =
                ConfigFrameUtil.genSchemaId(deviceForm, featureForm);
        // A feature that appears once is looked up by its group xpath instead of its own xpath.
        String xpath = (featureForm.isAppearOnce() ? featureForm.getGroupXpath() :
            featureForm.getXpath());
        MOType selMOType =
                schemaInfoMgr.getMOType(schemaID,
                        new DevInstanceLayerInfo(deviceForm, featureForm),
                        xpath,
                        GUIType.QUERY);
        List<KeyRef> keyrefList = null;
        
        if (null != featureForm.getActionXpath())
        {
            Type actionType = selMOType.getAction(featureForm.getActionXpath(), ActionType.ACTION);
            keyrefList = actionType.getKeyRefs();
        }
        else
        {
            // Without an action the keyrefs come through ConfigFrameUtil.getKeyRefList rather than
            // directly from selMOType.getKeyRefs as in getMOType.
            keyrefList = ConfigFrameUtil.getKeyRefList(selMOType);
        }
        
        if (!CommonUtil.isEmpty(keyrefList))
        {
            keyRefs = ConfigFrameUtil.getKeyRef(keyrefList, featureForm.getAttributeXpath());
        }
        
        return keyRefs;
    }
    
    /**
     * 
     * Gets the keyref whose source fields contain the attribute
     * <p>
     *
     * @param keyrefList keyref list
     * @param attributeXpath attribute xpath
     * @return the matching keyref, otherwise the last keyref of the list
     */
    private KeyRef getKeyRef(List<KeyRef> keyrefList, String attributeXpath)
    {
        KeyRef keyRef = null;
        boolean isKeyref = false;
        List<String> attributeTypes = null;
        for (int i = 0; i < keyrefList.size(); i++)
        {
            keyRef = keyrefList.get(i);
            attributeTypes = keyRef.getSrcFieldXPaths();
            isKeyref = false;
            // A keyref with a null source field list simply counts as no match.
            for (int j = 0; null != attributeTypes && j < attributeTypes.size(); j++)
            {
                // attributeXpath is the receiver of equals, so it must not be null.
                if (attributeXpath.equals(attributeTypes.get(j)))
                {
                    isKeyref = true;
                    break;
                }
            }
            if (isKeyref)
            {
                return keyRef;
            }
        }
        // Reached with keyRef still holding the last element scanned, e.g. for [A, B] where
        // neither lists the attribute, B is returned; an empty list returns null.
        return keyRef;
    }

    /**
     * Like the two-argument version, but a keyref matches only when its source fields hold the
     * attribute and its target xpath equals targetObjXpath; a source match with another target
     * keeps scanning.
     */
    private KeyRef getKeyRef(List<KeyRef> keyrefList, String attributeXpath, String targetObjXpath)
    {
        KeyRef keyRef = null;
        boolean isKeyref = false;
        List<String> attributeTypes = null;
        for (int i = 0; i < keyrefList.size(); i++)
        {
            keyRef = keyrefList.get(i);
            attributeTypes = keyRef.getSrcFieldXPaths();
            isKeyref = false;
            for (int j = 0; null != attributeTypes && j < attributeTypes.size(); j++)
            {
                if (attributeXpath.equals(attributeTypes.get(j)))
                {
                    isKeyref = true;
                    break;
                }
            }
            if (isKeyref)
            {
                // Called on the keyref's target xpath, so that value must be non-null for any
                // keyref whose source fields match.
                if (keyRef.getTargetXpath().equals(targetObjXpath))
                {
                    return keyRef;
                }
            }
        }
        // Falls through to the last element regardless of matching, e.g. [A (source match, target
        // X), B (no match)] with target Y returns B.
        return keyRef;
    }
    
    /**
     * guiType is passed to both schemaInfoMgr lookups in getMOType, while
     * getSourceMOTypeKeyrefCondition always uses GUIType.QUERY.
     */
    public void setGuiType(GUIType guiType)
    {
        this.guiType = guiType;
    }

    public void setQueryService(QueryService queryService)
    {
        this.queryService = queryService;
    }

    public void setSchemaInfoMgr(SchemaInfoMgr schemaInfoMgr)
    {
        this.schemaInfoMgr = schemaInfoMgr;
    }
}
