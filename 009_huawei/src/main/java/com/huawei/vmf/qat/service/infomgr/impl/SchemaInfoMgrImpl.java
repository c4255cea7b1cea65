/*
 * Loads device schemas from XSD and keyref files, adds keyrefs, actions, domain restrictions and
 * type customizations to them, and serves the resulting MOTypes for a schema id, xpath and GUI
 * type. A request goes getMOType, then getCustomMoType, customAndCacheMoType, getGuiMoType,
 * getCachedCapabilitySchema and finally getCacheOriginalSchema, and on the way back
 * CustomTypeFactory applies the TypeCustomInfo list. Results are cached in four layers: original
 * schemas, capability schemas per instance layer, GUI schemas and customized MOTypes. All four are
 * keyed by schema id and share one eviction order in schemaIdList, capped at MAX_SCHEMA_CACHESIZE.
 * Every collaborator comes in through a setter and must be set before the first lookup.
 */
package com.huawei.vmf.qat.service.infomgr.impl;

import com.huawei.Activator;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.common.log.PerfLogger;
import com.huawei.vmf.common.pnp.constants.PnpConstants;
import com.huawei.vmf.common.schemaprocessor.infomodel.ActionType;
import com.huawei.vmf.common.schemaprocessor.infomodel.CustomInfoType;
import com.huawei.vmf.common.schemaprocessor.infomodel.FeatureSchemaType;
import com.huawei.vmf.common.schemaprocessor.infomodel.KeyRef;
import com.huawei.vmf.common.schemaprocessor.infomodel.KeyRefType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.Schema;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaBuilder;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaWrapper;
import com.huawei.vmf.common.schemaprocessor.infomodel.Type;
import com.huawei.vmf.common.schemaprocessor.infomodel.TypeCustomInfo;
import com.huawei.vmf.common.schemaprocessor.util.YangModuleUtil;
import com.huawei.vmf.common.tool.StringUtil;
import com.huawei.vmf.common.util.VMFLRUMap;
import com.huawei.vmf.extendpoint.qat.IYangModelExtPoint;
import com.huawei.vmf.extendpoint.register.FrameExtendPointServiceMgr;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.common.SystemConfiguration;
import com.huawei.vmf.qat.common.domain.GUIType;
import com.huawei.vmf.qat.common.domain.keyrefext.KeyRefExtInfo;
import com.huawei.vmf.qat.common.infomgr.KeyRefExtInfoMgr;
import com.huawei.vmf.qat.common.infomgr.TypeCustomInfoMgr;
import com.huawei.vmf.qat.common.infomgr.TypeCustomJudgement;
import com.huawei.vmf.qat.common.infomgr.impl.CustomKeyRefImpl;
import com.huawei.vmf.qat.common.rsp.QatOperException;
import com.huawei.vmf.qat.security.support.DeviceInfo;
import com.huawei.vmf.qat.security.support.SessionDataHolder;
import com.huawei.vmf.qat.service.infomgr.DomainMappingMgr;
import com.huawei.vmf.qat.service.infomgr.SchemaInfoMgr;
import com.huawei.vmf.qat.service.infomgr.domain.DevInstanceLayerInfo;
import com.huawei.vmf.qat.service.support.CustomTypeFactory;
import com.huawei.vmf.qat.service.util.ConfigFrameUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.dom4j.DocumentException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

public class SchemaInfoMgrImpl implements SchemaInfoMgr
{
    
    /**
     * get lruMap size from config file , Default: 5
     */
    private static final int LRUMAP_SIZE = Integer.parseInt(SystemConfiguration.getProperty("maxSecondLevelCacheNum",
            "5"));
    
    /**
     * get MAX_SCHEMA_CACHESIZE from config file, Default: 50
     */
    private static final int MAX_SCHEMA_CACHESIZE = Integer.parseInt(SystemConfiguration.getProperty("maxSchemaCacheNum", "50"));

    /**
     * Per schema id, an LRU map of at most LRUMAP_SIZE customized MOTypes, keyed by
     * getCachedCustomMOTypeKey. Only the single-schema customAndCacheMoType path writes here.
     */
    private Map<SchemaId, VMFLRUMap<String, MOType>> cachedCustomMOTypes = new HashMap<SchemaId, VMFLRUMap<String, MOType>>();

    /**
     * Per schema id, an LRU map from the instance layer's string form to that layer's
     * domain-customized schema. It is filled only by getCachedCapabilitySchema when a layer is
     * given.
     */
    private Map<SchemaId, VMFLRUMap<String, Schema>> capabilitySchemas = new HashMap<SchemaId, VMFLRUMap<String, Schema>>();

    private CustomTypeFactory customTypeFactory;

    private DomainMappingMgr domainMappingMgr;

    /**
     * Per schema id, an LRU map of GUI schemas keyed by getGuiSchemaKey, so one schema id can hold
     * variants per original schema id, layer, GUI type and custom flag.
     */
    private Map<SchemaId, VMFLRUMap<String, Schema>> guiSchemas = new HashMap<SchemaId, VMFLRUMap<String, Schema>>();

    private static final Logger LOGGER = LoggerFactory.getLogger(SchemaInfoMgrImpl.class);

    /**
     * Custom info types whose TypeCustomInfo needs a schema Type resolved by getCustomType before
     * customization. While the set is the default empty set, getTypeCustomInfo never attaches such
     * a type.
     */
    private Set<CustomInfoType> needTypeCustomType = new HashSet<CustomInfoType>();

    /**
     * Parsed action schemas. An entry exists only when an action schema was parsed or reused for
     * that id.
     */
    private Map<SchemaId, Schema> originalActionSchemas = new HashMap<SchemaId, Schema>();

    /**
     * Parsed main schemas. A null value can be stored here, and getOriginalSchema cannot tell it
     * apart from a miss.
     */
    private Map<SchemaId, Schema> originalSchemas = new HashMap<SchemaId, Schema>();

    private SchemaBuilder schemaBuilder;

    /**
     * Eviction order of schema ids, oldest first. Ids enter only through addNewSchemaToCache,
     * refreshCacheSchemaIdList moves a touched id to the end, and isSchemaIdListMax drops the
     * head. All access runs under the lock on this instance.
     */
    private LinkedList<SchemaId> schemaIdList = new LinkedList<SchemaId>();

    private TypeCustomInfoMgr typeCustomInfoMgr;

    private TypeCustomJudgement typeCustomJudgement;
    
    private KeyRefExtInfoMgr keyRefExtInfoMgr;

    /**
     * Example: a schema named acl for device type T and version V resolves to
     * PNP_DIR/T/V/schema/acl_action.xsd, built from the same parent directory as the main and
     * keyref files.
     */
    @Override
    public String getActionSchemaFilePath(SchemaId schemaId)
    {
        return getSchemaParentDir(schemaId) + File.separator + schemaId.getName() + "_action.xsd";
    }

    /**
     * Returns the parsed original schema for a schema id, parsing it on a cache miss. The steps
     * run in this order: preload the action XSD, fill the per-thread module map, parse the main
     * XSD, clear the module map, parse or reuse the action schema, attach keyrefs, then cache both
     * schemas. The schemas are cached only after keyrefs are attached. A null originalSchema is
     * still cached and returned.
     */
    public Schema getCacheOriginalSchema(SchemaId schemaID) throws QatOperException
    {
        Schema originalSchema;
        // A cache hit moves the id to the end of the eviction order. It runs no parse and no
        // keyref step.
        originalSchema = getOriginalSchema(schemaID);
        if (null != originalSchema) {
            refreshCacheSchemaIdList(schemaID);
            return originalSchema;
        }

        String actionSchemaFilePath = getActionSchemaFilePath(schemaID);
        try {
            // The action XSD path is handed to the builder for the current thread before the main
            // schema is parsed, and it is loaded whether or not the action file exists.
            schemaBuilder.preLoadXSModelByThread(actionSchemaFilePath);
            PerfLogger.debug("start parse self Schema. SchemaFilePath : "
                    + CommonUtil.getFileName(getSchemaFilePath(schemaID)));
           
            // Fills the module map with this device's tag before parsing, because parseSchema runs
            // with that map set.
            setVSInfoToThreadCache(schemaID.getDevId());
            originalSchema = schemaBuilder.parseSchema(getSchemaFilePath(schemaID), schemaID);
            // Clearing the map here means the next setVSInfoToThreadCache call starts from a fresh
            // map, so the next device's tag is not hidden behind this one.
            YangModuleUtil.setModuleMap(null);
            PerfLogger.debug("end parse self Schema.");
            Schema originalActionSchema = null;
			   // Without an action file, originalActionSchema stays null. Keyrefs that are not
			   // NORMAL then find no source type and are dropped in setKeyRefInfo.
			   if(CommonUtil.exists(actionSchemaFilePath)){
				   PerfLogger.debug("start parse action Schema. actionSchemaFilePath : "
						  + CommonUtil.getFileName(actionSchemaFilePath));  
				  // a YANG device may already carry its action schema
				  if(isSupportYang(null, schemaID.getDevId()) && null != originalSchema && null != originalSchema.getActionSchema()){
					  originalActionSchema =originalSchema.getActionSchema();
				  }else{
					  originalActionSchema =schemaBuilder.parseSchema(actionSchemaFilePath, schemaID);
				  }
				   PerfLogger.debug("end parse action Schema.");
			   }
			 // The schemas are cached only after initKeyRefInfo runs and the action schema is
			 // linked. If keyref parsing throws, nothing is cached for this schema id.
             PerfLogger.debug("start initKeyRefInfo. KeyRefFilePath : "
                     + CommonUtil.getFileName(getKeyRefFilePath(schemaID)));
			   // This is the private overload. A keyref file that fails to parse throws out of
			   // this method before addNewSchemaToCache runs.
			   this.initKeyRefInfo(getKeyRefFilePath(schemaID), schemaID, originalSchema, originalActionSchema);
             PerfLogger.debug("end initKeyRefInfo.");
			   if(null != originalSchema){
                originalSchema.setActionSchema(originalActionSchema);
			   }else{
			     LOGGER.info("originalSchema is null");
			   }
			   // Caches the main schema, even when it is null, and caches the action schema only
			   // when it is non-null. This also appends the id to the eviction order.
			   this.addNewSchemaToCache(schemaID, originalSchema, originalActionSchema);
			   return originalSchema; 
        }
        catch (com.huawei.vmf.common.commonutil.QatOperException e) {
            throw new QatOperException(e);
        }
    }

    /**
     * A synchronized read of the original-schema map. A stored null looks the same as an absent
     * entry.
     */
    private synchronized Schema getOriginalSchema(SchemaId schemaID) {
        return originalSchemas.get(schemaID);
    }



    /**
     * Reads only the GUI schema cache, with no layer, no original schema id and isCustom false,
     * and builds nothing. It returns null unless getGuiMoType already stored an entry under that
     * key.
     */
    @Override
    public Schema getGuiCacheSchema(SchemaId schemaId, GUIType guiType)
    {
        return getGuiSchemaFromCache(schemaId, null, null, guiType, false);
    }

    /**
     * Same directory layout as the XSD files, with a _keyref.xml suffix.
     */
    @Override
    public String getKeyRefFilePath(SchemaId schemaID)
    {
        return getSchemaParentDir(schemaID) + File.separator + schemaID.getName() + "_keyref.xml";
    }

    /**
     * The keyref file is parsed again on every call, with no cache. Only keyrefs whose source
     * xpath equals the given xpath are kept, and those are then replaced by custom keyrefs where
     * extension info matches.
     */
    @Override
    public List<KeyRef> getKeyRefList(SchemaId schemaId, String xpath)
    {
        List<KeyRef> tmpKeyRefs = new LinkedList<KeyRef>();
        try {
            List<KeyRef> keyrefs = schemaBuilder.parseAllKeyRefs(getKeyRefFilePath(schemaId), schemaId);
            for (KeyRef keyRef : keyrefs) {
                if (keyRef.getSrcXPath().equals(xpath)) {
                    tmpKeyRefs.add(keyRef);
                }
            }
        }
        catch (DocumentException e) {
            // A parse failure is logged, and the method goes on with an empty list, so the caller
            // receives an empty list.
            LOGGER.error("parse keyrefs error. ", e);
        }
        
        /**
         * Replace the original keyrefs by the custom keyrefs defined in the keyref extension info.
         */
        Map<String, List<KeyRefExtInfo>> keyrefExtInfoMap = keyRefExtInfoMgr.getKeyRefExtInfo(
                schemaId.getDeviceType(),
                schemaId.getDeviceVersion(),
                ConfigFrameUtil.getFeauterNameFromXpath(xpath));
        // Extension info is fetched for the feature taken from the xpath and then indexed by this
        // xpath. With no entry for it, the filtered keyrefs are returned unchanged.
        if (CommonUtil.isEmpty(keyrefExtInfoMap) || CommonUtil.isEmpty(keyrefExtInfoMap.get(xpath))) {
            return tmpKeyRefs;
        }
        List<KeyRefExtInfo> keyrefExtInfos = keyrefExtInfoMap.get(xpath);
        boolean isCustom = false;
        KeyRefExtInfo tempKeyrefExtInfo = null;
        // The result keeps one entry per original keyref, in the original order. Keyrefs are
        // wrapped here, never added or removed.
        List<KeyRef> customKeyrefs = new ArrayList<KeyRef>(tmpKeyRefs.size());
        
        for (KeyRef originalKeyref : tmpKeyRefs) {
            KeyRef customKeyref = originalKeyref;
            isCustom = false;
            // The first extension info in list order that matches wins. Later matches for the same
            // keyref are not looked at.
            for (KeyRefExtInfo keyrefExtInfo : keyrefExtInfos) {
                // A match needs the source type, target type, source attribute list and target
                // attribute list to be equal.
                if (keyrefExtInfo.getSrcTypeXPath().equals(originalKeyref.getSourceXpath())
                        && keyrefExtInfo.getTargetTypeXPath().equals(originalKeyref.getTargetXpath())
                        && keyrefExtInfo.getSrcAttrXPathList().equals(originalKeyref.getSrcFieldXPaths())
                        && keyrefExtInfo.getTargetAttrXPathList().equals(originalKeyref.getTargetFieldXPaths())) {
                    // When the original keyref has conditions, the extension's conditions must be
                    // equal to them, or the next extension is tried.
                    if (!CommonUtil.isEmpty(originalKeyref.getSrcConditionInfos())) {
                        if (!originalKeyref.getSrcConditionInfos().equals(keyrefExtInfo.getSrcConditionInfos())) {
                            continue;
                        }
                        isCustom = true;
                        tempKeyrefExtInfo = keyrefExtInfo;
                        break;
                    }
                    // When the original has no conditions, the extension must have none either.
                    // Example: an unconditioned keyref with extension A (conditioned) then B
                    // (unconditioned) is wrapped with B.
                    if (CommonUtil.isEmpty(originalKeyref.getSrcConditionInfos())
                            && CommonUtil.isEmpty(keyrefExtInfo.getSrcConditionInfos())) {
                        isCustom = true;
                        tempKeyrefExtInfo = keyrefExtInfo;
                        break;
                    }
                }
            }
            if (isCustom) {
                // The custom keyref is built from both the matching extension info and the
                // original keyref.
                customKeyref = new CustomKeyRefImpl(tempKeyrefExtInfo, originalKeyref);
            }
            customKeyrefs.add(customKeyref);
        }
        return customKeyrefs;
    }

    @Override
    public MOType getMOType(SchemaId schemaId, DevInstanceLayerInfo nodeInstanceLayer, String xpath, GUIType guiType)
    {
        // A null xpath returns null before any assertion runs, so only the other three arguments
        // can make Assert throw IllegalArgumentException.
        if (null==xpath) {
            LOGGER.info("xpath is null");
            return null;
        }
        Assert.notNull(schemaId, "schemaID must not be null.");
        Assert.notNull(xpath, "xpath must not be null.");
        Assert.notNull(guiType, "guiType must not be null.");
        Assert.notNull(nodeInstanceLayer, "nodeInstanceLayer must not be null.");
        if(null != schemaId)
        {
            // Puts the device tag into the module map before the MOType is resolved.
            setVSInfoToThreadCache(schemaId.getDevId());    
        }
         
        // No session id reaches this path, so getCustomType falls back to SessionDataHolder or the
        // schema id for the device id.
        return getCustomMoType(schemaId, xpath, guiType, null, nodeInstanceLayer);
    }

    @Override
    public MOType getMOType(SchemaId schemaId, String xpath, GUIType guiType)
    {
        Assert.notNull(schemaId, "schemaID must not be null.");
        Assert.notNull(xpath, "xpath must not be null.");
        Assert.notNull(guiType, "guiType must not be null.");
        if(null != schemaId)
        {
            setVSInfoToThreadCache(schemaId.getDevId());    
        }
        // Same as the layered overload, but with no instance layer. The capability step then
        // returns the original schema without domain customization.
        return getCustomMoType(schemaId, xpath, guiType, null, null);
    }
    
    /**
     * Stores the entry DEVID_VSID_TAG as the device id, an underscore and the device's VS id, in
     * YangModuleUtil's module map, creating a 500-entry map if none is set. Example: id "7" with
     * VS id 2 gives "7_2", and a failed device lookup gives "7_-1".
     */
    private void setVSInfoToThreadCache(String deviceID)
    {
        if(null == deviceID)
        {
            return;
        }
        // A non-numeric device id throws NumberFormatException here. A null id returns earlier
        // without touching the map.
        int devID = Integer.parseInt(deviceID);
        
       
        
        @SuppressWarnings("unchecked")
        
        VMFLRUMap<String,Object> map = (VMFLRUMap<String,Object>) YangModuleUtil.getModuleMap();
        if(null == map)
        {
            map = new VMFLRUMap<String,Object>(500);
            YangModuleUtil.setModuleMap(map);
        }
        
        // The tag is written only when absent, so a map that already holds a tag keeps it until
        // the map is replaced or cleared.
        if (null == map.get("DEVID_VSID_TAG"))
        {
            DevSysInfo devInfo = null;
            try
            {
                devInfo = Activator.getDeviceService().getDevSysInfo(devID);
            }
            catch (Exception e)
            {
                // Any failure of the device service lookup is reduced to a log line, and the -1
                // placeholder is stored instead.
                LOGGER.info("get Device info failed.");
            }
            
            map.put("DEVID_VSID_TAG", devID + "_"
                    + (null == devInfo ? -1 : devInfo.getVsId()));
        }
        
        
        
        
    }

    /**
     * Links keyrefs from an action schema to a target schema. Resolving each schema's root MOType
     * ("/" plus the schema name) through getMOType also builds and caches those roots.
     */
    @Override
    public void initKeyRefInfo(String keyRefFilePath, SchemaId actionSchemaId, SchemaId targetSchemaId,
            DevInstanceLayerInfo instanceLayer, GUIType guiType, ActionType actionType)
    {
        Schema actionSchema = getMOType(actionSchemaId, instanceLayer, getRootName(actionSchemaId), guiType)
                .getSchema();

        Schema targetSchema = getMOType(targetSchemaId, instanceLayer, getRootName(targetSchemaId), guiType)
                .getSchema();

        List<KeyRef> keyRefs = null;
        try {
            // A parse failure is logged, keyRefs stays null, and the empty check below makes the
            // method return without linking anything.
            keyRefs = schemaBuilder.parseKeyRefs(keyRefFilePath, actionSchemaId, targetSchemaId);
        }
        catch (DocumentException e) {
            LOGGER.error("Parse keyref file error. keyRefFilePath=" + CommonUtil.getRelativePath(keyRefFilePath) + ", actionSchemaId=" + actionSchemaId + ", targetSchemaId=" + targetSchemaId, e);
        }
        
        if(CommonUtil.isEmpty(keyRefs))
        {
            return;
        }
        for (KeyRef keyRef : keyRefs) {
            // The source type is looked up in the action schema and the target MOType in the
            // target schema. setKeyRefInfo drops keyrefs whose source type is missing.
            setKeyRefInfo(keyRef, actionSchema.getType(keyRef.getSrcXPath()),
                    targetSchema.getMOType(keyRef.getTargetXpath()), targetSchema, actionType);
        }
    }

    /**
     * A target with a parent receives the action alone. A root target (no parent) spreads the
     * action to every MOType of the target schema.
     */
    private void addActionType(Type srcActionType, MOType targetMoType, Schema targetSchema, ActionType actionType)
    {
        if (null != targetMoType.getParent()) {
            targetMoType.addAction(srcActionType, actionType);
        }
        else {
            List<MOType> moTypes = targetSchema.getAllMOTypes();
            for (MOType moType : moTypes) {
                moType.addAction(srcActionType, actionType);
            }
        }
    }

    /**
     * The per-id map is created on first use. isSchemaIdListMax runs first and may evict the
     * oldest schema id, even if this id is already listed.
     */
    private synchronized void addCustomMOTypeToCache(SchemaId schemaId, DevInstanceLayerInfo instanceLayer,
            String xpath, GUIType guiType, MOType moType)
    {
        VMFLRUMap<String, MOType> customMOTypMap = this.cachedCustomMOTypes.get(schemaId);
        if (null == customMOTypMap) {
            isSchemaIdListMax();
            customMOTypMap = new VMFLRUMap<String, MOType>(LRUMAP_SIZE);
            this.cachedCustomMOTypes.put(schemaId, customMOTypMap);
        }
        // The key depends on typeCustomJudgement at store time. It must give the same answer at
        // read time, or the entry is never found.
        String moTypeKey = getCachedCustomMOTypeKey(schemaId, instanceLayer, xpath, guiType);
        customMOTypMap.put(moTypeKey, moType);
        // Moves the id to the end only if it is already listed. Ids not yet listed stay unlisted.
        refreshCacheSchemaIdList(schemaId);
    }

    /**
     * Mirrors addCustomMOTypeToCache for GUI schemas, with the same eviction and refresh rules.
     */
    private synchronized void addGuiSchemaToCache(SchemaId currentSchemaId, SchemaId originalSchemaId,
            DevInstanceLayerInfo instanceLayer, GUIType guiType, boolean isCustom, Schema guiSchema)
    {
        VMFLRUMap<String, Schema> guiSchemaMap = this.guiSchemas.get(currentSchemaId);
        if (null == guiSchemaMap) {
            isSchemaIdListMax();
            guiSchemaMap = new VMFLRUMap<String, Schema>(LRUMAP_SIZE);
            this.guiSchemas.put(currentSchemaId, guiSchemaMap);
        }
        String guiSchemaKey = getGuiSchemaKey(currentSchemaId, originalSchemaId, instanceLayer, guiType, isCustom);
        guiSchemaMap.put(guiSchemaKey, guiSchema);
        refreshCacheSchemaIdList(currentSchemaId);
    }

    /**
     * The only place schema ids enter the eviction order. The eviction check runs before the
     * append, so the list never exceeds the cap.
     */
    private synchronized void addNewSchemaToCache(SchemaId schemaId, Schema originalSchema, Schema originalActionSchema)
    {
        isSchemaIdListMax();
        this.originalSchemas.put(schemaId, originalSchema);
        if (null != originalActionSchema) {
            this.originalActionSchemas.put(schemaId, originalActionSchema);
        }
        this.schemaIdList.addLast(schemaId);
    }

    /**
     * Evicts at most one id per call, once the list holds MAX_SCHEMA_CACHESIZE ids. Example: with
     * the default 50 and a full list, the head id is removed from all five maps.
     */
    private void isSchemaIdListMax()
    {
        if (MAX_SCHEMA_CACHESIZE <= this.schemaIdList.size()) {
            SchemaId removeId = this.schemaIdList.removeFirst();
            this.cachedCustomMOTypes.remove(removeId);
            this.guiSchemas.remove(removeId);
            this.capabilitySchemas.remove(removeId);
            this.originalSchemas.remove(removeId);
            this.originalActionSchemas.remove(removeId);

        }
    }

    /**
     * Cross-schema variant used for types that point into another feature. It customizes
     * descendants of the current schema but neither reads nor writes cachedCustomMOTypes.
     */
    private MOType customAndCacheMoType(SchemaId currentSchemaId, SchemaId originalSchemaId, String xpath,
            GUIType guiType, String sessionId, DevInstanceLayerInfo instanceLayer)
    {
        boolean isCustom = typeCustomJudgement.isDoParentChildCustom(currentSchemaId, xpath, guiType);
        MOType moType = getGuiMoType(currentSchemaId, originalSchemaId, xpath, guiType, isCustom, instanceLayer);

        customDescendants(currentSchemaId, xpath, guiType, sessionId, instanceLayer);

        // Custom infos are looked up under the original schema id, while the MOType and its
        // descendants come from the current schema.
        List<TypeCustomInfo> typeCustomInfos = getTypeCustomInfo(originalSchemaId, xpath, guiType, sessionId,
                instanceLayer);

        moType = customTypeFactory.customMOType(moType, typeCustomInfos, isCustom);

        return moType;
    }

    /**
     * customDescendants controls whether the subtree under xpath is customized first. Calls made
     * from customDescendants pass false, so the recursion stops after one level.
     */
    private MOType customAndCacheMoType(SchemaId schemaId, String xpath, GUIType guiType, String sessionId,
            boolean customDescendants, DevInstanceLayerInfo instanceLayer)
    {
        boolean isCustom = typeCustomJudgement.isDoParentChildCustom(schemaId, xpath, guiType);
        PerfLogger.debug("start getGuiMoType.");
        MOType moType = getGuiMoType(schemaId, xpath, guiType, isCustom, instanceLayer);
        PerfLogger.debug("end getGuiMoType.");

        // Descendants are skipped when no GUI MOType exists for xpath.
        if (customDescendants && null != moType) {
            PerfLogger.debug("start customDescendants.");
            customDescendants(schemaId, xpath, guiType, sessionId, instanceLayer);
            PerfLogger.debug("end customDescendants.");
            // re-fetch the MOType from its schema, customizing the descendants may have replaced it
            moType = moType.getSchema().getMOType(moType.getXPath());
        }

        // Customization and caching run only when no customized entry exists yet for this key.
        // Otherwise the GUI MOType is returned without being customized again.
        MOType customMoType = getCachedCustomMOType(schemaId, instanceLayer, xpath, guiType);
        if (null == customMoType) {
            List<TypeCustomInfo> typeCustomInfos = getTypeCustomInfo(schemaId, xpath, guiType, sessionId, instanceLayer);
            if(typeCustomInfos == null){
                // getTypeCustomInfo returns null when the capability schema could not be loaded.
                // An empty list lets customMOType still run, and the result is cached.
                typeCustomInfos = Collections.emptyList();
            }
            PerfLogger.debug("end getTypeCustomInfo.");
            PerfLogger.debug("start customMOType.");
            moType = customTypeFactory.customMOType(moType, typeCustomInfos, isCustom);
            PerfLogger.debug("end customMOType.");
            addCustomMOTypeToCache(schemaId, instanceLayer, xpath, guiType, moType);
        }
        PerfLogger.debug("end customAndCacheMoType. xpath : " + xpath);

        return moType;
    }

    /**
     * Customizes and caches every descendant xpath that typeCustomInfoMgr lists, each without its
     * own descendants, so a parent can be read back with customized children in place.
     */
    private void customDescendants(SchemaId schemaId, String xpath, GUIType guiType, String sessionId,
            DevInstanceLayerInfo instanceLayer)
    {
        PerfLogger.debug("start getCustomDescendantXpaths.");
        List<String> customDescendantXpaths = typeCustomInfoMgr.getCustomDescendantXpaths(schemaId, xpath, guiType);
        PerfLogger.debug("end getCustomDescendantXpaths.");
        PerfLogger.debug("start All customAndCacheMoType.");
        for (String customDescendantXpath : customDescendantXpaths) {
            customAndCacheMoType(schemaId, customDescendantXpath, guiType, sessionId, false, instanceLayer);
        }
        PerfLogger.debug("end All customAndCacheMoType.");
    }
    
    /**
     * This method to custom the keyref.
     * @param schemaId
     * @param xpath
     * @param guiMoType
     */
    private void customKeyrefInfo(SchemaId schemaId, String xpath, MOType guiMoType){
        
        // Extension info for the feature in xpath is indexed by source object xpath. Each source
        // object found in this MOType's schema gets its keyref list rebuilt in place.
        Map<String, List<KeyRefExtInfo>> keyrefExtInfoMap = keyRefExtInfoMgr.getKeyRefExtInfo(
                schemaId.getDeviceType(),
                schemaId.getDeviceVersion(),
                ConfigFrameUtil.getFeauterNameFromXpath(xpath));
        if (CommonUtil.isEmpty(keyrefExtInfoMap)) {
            return;
        }
        

        // Entries are looked up in the MOType's own schema, which is the capability schema at the
        // call site in getGuiMoType, not the clone.
        Schema schema = guiMoType.getSchema();
        // These flags are reset for each original keyref, and at most one is set, because each
        // match breaks out of the inner loop.
        boolean isCustom = false;
        boolean isNew = false;
        KeyRefExtInfo tempKeyrefExtInfo = null;

        for (Map.Entry<String, List<KeyRefExtInfo>> entry : keyrefExtInfoMap.entrySet()) {
            String sourceObjXpath = entry.getKey();
            List<KeyRefExtInfo> keyrefExtInfos = entry.getValue();
            MOType motype = schema.getMOType(sourceObjXpath);
            if (null == motype) {
                continue;
            }
            List<KeyRef> originalKeyrefs = motype.getKeyRefs();

            /**
             * a set of customKeyrefExtInfo
             * if this custom keyrefExtInfo in originalkeyrefs ,add it to set
             */
            Set<KeyRefExtInfo> customKeyrefExtInfos = new HashSet<KeyRefExtInfo>();
            
            // Originals keep their order. Unmatched extension infos are appended after them as new
            // keyrefs.
            List<KeyRef> tempKeyrefs;
            if (!CollectionUtils.isEmpty(originalKeyrefs)) {
                
                tempKeyrefs = new ArrayList<KeyRef>(originalKeyrefs.size());
                for (KeyRef originalKeyref : originalKeyrefs) {
                    KeyRef customKeyref = originalKeyref;
                    isCustom = false;
                    isNew = false;
                    for (KeyRefExtInfo keyrefExtInfo : keyrefExtInfos) {
                        /**
                         * compare original keyref to custom keyref info.
                         * a full match customizes the original keyref, a match of the source only makes a new keyref.
                         */
                        if (keyrefExtInfo.getSrcTypeXPath().equals(originalKeyref.getSourceXpath())
                         && keyrefExtInfo.getTargetTypeXPath().equals(originalKeyref.getTargetXpath())
                         && keyrefExtInfo.getSrcAttrXPathList().equals(originalKeyref.getSrcFieldXPaths())
                         && keyrefExtInfo.getTargetAttrXPathList().equals(originalKeyref.getTargetFieldXPaths())
                         ) {
                            if ( !CommonUtil.isEmpty(originalKeyref.getSrcConditionInfos())) {
                                if ( !originalKeyref.getSrcConditionInfos().equals(keyrefExtInfo.getSrcConditionInfos())) {
                                    continue;
                                }
                                isCustom = true;
                                tempKeyrefExtInfo = keyrefExtInfo;
                                customKeyrefExtInfos.add(keyrefExtInfo);
                                break;
                            }
                            if (CommonUtil.isEmpty(originalKeyref.getSrcConditionInfos())
                                    && CommonUtil.isEmpty(keyrefExtInfo.getSrcConditionInfos())) {
                                isCustom = true;
                                tempKeyrefExtInfo = keyrefExtInfo;
                                customKeyrefExtInfos.add(keyrefExtInfo);
                                break;
                            }
                        }else if (keyrefExtInfo.getSrcTypeXPath().equals(originalKeyref.getSourceXpath())
                                 && keyrefExtInfo.getSrcAttrXPathList().equals(originalKeyref.getSrcFieldXPaths())
                                ) {
                                if ( !CommonUtil.isEmpty(originalKeyref.getSrcConditionInfos())) {
                                    if ( !originalKeyref.getSrcConditionInfos().equals(keyrefExtInfo.getSrcConditionInfos())) {
                                        continue;
                                    }
                                    isNew = true;
                                    tempKeyrefExtInfo = keyrefExtInfo;
                                    customKeyrefExtInfos.add(keyrefExtInfo);
                                    break;
                                }
                                if (CommonUtil.isEmpty(originalKeyref.getSrcConditionInfos())
                                        && CommonUtil.isEmpty(keyrefExtInfo.getSrcConditionInfos())) {
                                    isNew = true;
                                    tempKeyrefExtInfo = keyrefExtInfo;
                                    customKeyrefExtInfos.add(keyrefExtInfo);
                                    break;
                                }
                        }
                    }
                    if (isCustom) {
                        //the keyref have been customized, use customized one.
                        customKeyref = new CustomKeyRefImpl(tempKeyrefExtInfo, originalKeyref);
                    }
                    if (isNew) {
                        //the custom keyref , use custom one.
                        customKeyref = new CustomKeyRefImpl(tempKeyrefExtInfo, schemaId, schema);
                    }
                    tempKeyrefs.add(customKeyref);
                }
            }
            else{//if originalKeyrefs is empty ,initial a new list.
                // With no original keyrefs, every extension info for this source object is added
                // as a new keyref by the loop below.
                tempKeyrefs = new ArrayList<KeyRef>(keyrefExtInfos.size());
            }
            
            for(KeyRefExtInfo keyrefExtInfo : keyrefExtInfos){
                /**
                 * iterator all keyref extended information
                 * if the extended keyref extended information not included in the set of customKeyrefExtInfo, means that the keyref is custom add ,just add it to list.
                 * 
                 */
                if(customKeyrefExtInfos.contains(keyrefExtInfo)){
                    continue;
                }
                tempKeyrefs.add(new CustomKeyRefImpl(keyrefExtInfo, schemaId, schema));
            }
         
            
            // Replaces the MOType's keyref list as a whole with the rebuilt list.
            motype.setKeyRefs(tempKeyrefs);
        }
    }

    /**
     * With no instance layer, the original schema is returned directly, without domain
     * customization or a capability cache entry.
     */
    private Schema getCachedCapabilitySchema(SchemaId schemaId, DevInstanceLayerInfo instanceLayer) throws QatOperException
    {
        if (null == instanceLayer) {
            return getCacheOriginalSchema(schemaId);
        }
        Schema capabilitSchema = null;
        Map<String, Schema> capabilitSchemas;
        // Only the lookup runs under the lock. The domain customization below runs outside it, so
        // concurrent misses for one layer may each build a schema, and the later store replaces
        // the earlier.
        synchronized (this) {
            capabilitSchemas = this.capabilitySchemas.get(schemaId);
            if (null != capabilitSchemas) {
                capabilitSchema = capabilitSchemas.get(instanceLayer.toString());
            }
        }
        if (null != capabilitSchema) {
            refreshCacheSchemaIdList(schemaId);
            return capabilitSchema;
        }

        Schema originalSchema = getCacheOriginalSchema(schemaId);
        // Domain customization runs in a fixed order: unsupported types are deleted first, then
        // readonly is changed on what remains. Each step is skipped when its list is empty.
        if (domainMappingMgr.isSupportDomainCustom(schemaId)) {
            List<TypeCustomInfo> unsupportCustomInfoList = domainMappingMgr.getDomainTypeCustomInfoList(schemaId,
                    instanceLayer, CustomInfoType.DELETE_UNSUPPORT_TYPE_IN_DOMAIN);
            if (!CommonUtil.isEmpty(unsupportCustomInfoList)) {
                if (PerfLogger.getRunLogger().isDebugEnabled()) {
                    PerfLogger.debug("begin unsupprt customSchema. xpath is " + schemaId.getName());
                }
                originalSchema = customTypeFactory.customSchema(originalSchema, unsupportCustomInfoList);
                PerfLogger.debug("end unsupprt customSchema.");
            }
            List<TypeCustomInfo> readOnlyCustomInfoList = domainMappingMgr.getDomainTypeCustomInfoList(schemaId,
                    instanceLayer, CustomInfoType.CHANGE_READONLY_IN_DOMAIN);
            if (!CommonUtil.isEmpty(readOnlyCustomInfoList)) {
                PerfLogger.debug("begin readonly customSchema.");
                originalSchema = customTypeFactory.customSchema(originalSchema, readOnlyCustomInfoList);
                PerfLogger.debug("end readonly customSchema.");
            }
        }
        // Stores the built schema under the layer's string form and moves the id to the end of the
        // eviction order.
        synchronized (this) {
            capabilitSchemas = this.capabilitySchemas.get(schemaId);
            if (null == capabilitSchemas) {
                isSchemaIdListMax();
                capabilitySchemas.put(schemaId, new VMFLRUMap<String, Schema>(LRUMAP_SIZE));
            }
            this.capabilitySchemas.get(schemaId).put(instanceLayer.toString(), originalSchema);
            refreshCacheSchemaIdList(schemaId);
        }
        return originalSchema;
    }

    /**
     * A hit moves the schema id to the end of the eviction order. A miss leaves the order
     * unchanged.
     */
    private synchronized MOType getCachedCustomMOType(SchemaId schemaId, DevInstanceLayerInfo instanceLayer, String xpath,
            GUIType guiType)
    {
        Map<String, MOType> moTypes = this.cachedCustomMOTypes.get(schemaId);
        if (null != moTypes) {
            String moTypeKey = getCachedCustomMOTypeKey(schemaId, instanceLayer, xpath, guiType);
            MOType moType = moTypes.get(moTypeKey);
            if (null != moType) {
                refreshCacheSchemaIdList(schemaId);
            }
            return moType;
        }
        return null;
    }

    /**
     * Example: no layer, xpath "/a/b", a GUI type described as "D" and a custom flag of true give
     * the key "/a/bDtrue". With a layer, its string form is put in front.
     */
    private String getCachedCustomMOTypeKey(SchemaId schemaId, DevInstanceLayerInfo instanceLayer, String xpath,
            GUIType guiType)
    {
        boolean isCustom = typeCustomJudgement.isDoParentChildCustom(schemaId, xpath, guiType);
        return (null == instanceLayer ? "" : instanceLayer.toString()) + xpath + guiType.getDescription() + isCustom;
    }

    /**
     * The cache is read under the original schema id, but this path's customAndCacheMoType never
     * writes there, so a hit comes only from entries other paths stored.
     */
    private MOType getCustomMoType(SchemaId currentSchemaId, SchemaId originalSchemaId, String xpath, GUIType guiType,
            String sessionId, DevInstanceLayerInfo instanceLayer)
    {
        MOType customMoType = getCachedCustomMOType(originalSchemaId, instanceLayer, xpath, guiType);
        if (null != customMoType) {
            return customMoType;
        }

        // When a top custom type xpath exists, the MOType customized for that xpath is returned in
        // place of the one at xpath itself.
        String realTopCustomTypeXpath = typeCustomInfoMgr.getRealTopCustomTypeXpath(originalSchemaId, xpath, guiType);
        if (!CommonUtil.isEmpty(realTopCustomTypeXpath)) {
            customMoType = customAndCacheMoType(currentSchemaId, originalSchemaId, realTopCustomTypeXpath, guiType,
                    sessionId, instanceLayer);
            logWarnIsTrue(
                    (null != customMoType),
                    "Get moType error.",
                    "currentSchemaId=" + currentSchemaId + ", originalSchemaId=" + originalSchemaId + ", xpath="
                            + xpath + ", realTopCustomTypeXpath=" + realTopCustomTypeXpath + ", guiType=" + guiType);
            return customMoType;
        }

        customMoType = customAndCacheMoType(currentSchemaId, originalSchemaId, xpath, guiType, sessionId, instanceLayer);
        logWarnIsTrue((null != customMoType), "Get moType error.", "currentSchemaId=" + currentSchemaId
                + ", originalSchemaId=" + originalSchemaId + ", xpath=" + xpath + ", guiType=" + guiType);

        return customMoType;
    }

    /**
     * Resolves a customized MOType and fills cachedCustomMOTypes on the way. A cache hit returns
     * without consulting typeCustomInfoMgr.
     */
    private MOType getCustomMoType(SchemaId schemaId, String xpath, GUIType guiType, String sessionId,
            DevInstanceLayerInfo instanceLayer)
    {
        MOType customMoType = getCachedCustomMOType(schemaId, instanceLayer, xpath, guiType);
        if (null != customMoType) {
            return customMoType;
        }

        PerfLogger.debug("start getTopCustomTypeXpath.");
        String topCustomTypeXpath = typeCustomInfoMgr.getTopCustomTypeXpath(schemaId, xpath, guiType);
        PerfLogger.debug("end getTopCustomTypeXpath.");

        // When an ancestor is the top of a customization, the whole subtree from that ancestor is
        // customized and cached first, and the requested xpath is then read back from the cache.
        if (!CommonUtil.isEmpty(topCustomTypeXpath)) {
            PerfLogger.debug("start customAndCacheMoType1. xpath : " + xpath);
            customAndCacheMoType(schemaId, topCustomTypeXpath, guiType, sessionId, true, instanceLayer);
            customMoType = getCachedCustomMOType(schemaId, instanceLayer, xpath, guiType);
            // The requested xpath was not among the cached descendants, so it is customized alone,
            // without its own descendants.
            if (null == customMoType) {
                customMoType = customAndCacheMoType(schemaId, xpath, guiType, sessionId, false, instanceLayer);

            }
            logWarnIsTrue((null != customMoType), "Get moType error.", "schemaId=" + schemaId + ", xpath=" + xpath
                    + ", topCustomTypeXpath=" + topCustomTypeXpath + ", guiType=" + guiType);
            
            PerfLogger.debug("end customAndCacheMoType1. xpath : " + xpath);

            return customMoType;
        }

        PerfLogger.debug("start customAndCacheMoType2. xpath : " + xpath);
        // With no custom ancestor, xpath is customized together with its listed descendants.
        customMoType = customAndCacheMoType(schemaId, xpath, guiType, sessionId, true, instanceLayer);
        logWarnIsTrue((null != customMoType), "Get moType error.", "schemaId=" + schemaId + ", xpath=" + xpath
                + ", guiType=" + guiType);
        PerfLogger.debug("end customAndCacheMoType2. xpath : " + xpath);
        return customMoType;
    }

    /**
     * Resolves the schema Type referenced by a TypeCustomInfo. It reads the featureName and xpath
     * custom attributes, and an empty featureName yields null.
     */
    private Type getCustomType(TypeCustomInfo typeCustomInfo, SchemaId originalSchemaId, GUIType guiType,
            String sessionId, DevInstanceLayerInfo instanceLayer)
    {
        String featureName = typeCustomInfo.getCustomAttributeValue("featureName", "");
        String xpath = typeCustomInfo.getCustomAttributeValue("xpath", "");
        if (CommonUtil.isEmpty(featureName)) {
            return null;
        }
        DeviceInfo deviceInfo = SessionDataHolder.getDeviceInfo();
        // A device id from the session DeviceInfo takes priority over the one in the original
        // schema id.
        String devID = deviceInfo == null ? originalSchemaId.getDevId() : deviceInfo.getDevID();
        SchemaId currentSchemaId = null;
        try
        {
            currentSchemaId =
                    ConfigFrameUtil.genSchemaId(originalSchemaId.getDeviceType(), originalSchemaId.getDeviceVersion(), featureName,
                            devID, originalSchemaId.getViewType());
        }
        catch (IllegalArgumentException e)
        {
            LOGGER.info("ConfigFrameUtil.genSchemaId failed. devID = {}", originalSchemaId.getDevId());
        }
        // If genSchemaId throws IllegalArgumentException, the fallback is a data schema id for the
        // feature, built from the original schema id's device id rather than the session one.
        if(currentSchemaId == null){
            currentSchemaId = new SchemaId(originalSchemaId.getDeviceType(), originalSchemaId.getDeviceVersion(), featureName,
                            originalSchemaId.getDevId(), FeatureSchemaType.data,originalSchemaId.getViewType());
        }
        // The result is an MOType, returned through the Type return type.
        return getCustomMoType(currentSchemaId, originalSchemaId, xpath, guiType, sessionId, instanceLayer);
    }

    /**
     * Cross-schema variant: clones when the original schema has custom info and does not customize
     * keyrefs. When the xpath is missing from the capability schema, null is returned and nothing
     * is cached.
     */
    private MOType getGuiMoType(SchemaId currentSchemaId, SchemaId originalSchemaId, String xpath, GUIType guiType,
            boolean isCustom, DevInstanceLayerInfo instanceLayer)
    {
        // A cached GUI schema answers directly, and the result is null when xpath is not in it.
        Schema guiSchema = getGuiSchemaFromCache(currentSchemaId, originalSchemaId, instanceLayer, guiType, isCustom);
        if (null != guiSchema) {
            return guiSchema.getMOType(xpath);
        }
        Schema capabilitySchema = null;
        try {
            capabilitySchema = getCachedCapabilitySchema(currentSchemaId, instanceLayer);
            if (null == capabilitySchema) {
                // A null capability schema is logged and gives null, the same as an exception from
                // the load.
                LOGGER.error("SchemaInfoMgrImpl.getGuiMoType capabilitySchema is null.");
                return null;
            }
            
        } catch (QatOperException e) {
            LOGGER.error("SchemaInfoMgrImpl.getGuiMoType", e);
            return null;
        }
        
        MOType guiMoType = capabilitySchema.getMOType(xpath);
        if (null == guiMoType) {
            return null;
        }
        // Custom info for the original schema triggers a clone, and the schema cached for the GUI
        // key is then the clone's schema.
        if (typeCustomInfoMgr.hasSchemaCustomInfo(originalSchemaId, guiType)) {
            guiMoType = schemaBuilder.moTypeSimpleClone(guiMoType);
        }
        addGuiSchemaToCache(currentSchemaId, originalSchemaId, instanceLayer, guiType, isCustom, guiMoType.getSchema());
        return guiMoType;
    }

    private MOType getGuiMoType(SchemaId schemaId, String xpath, GUIType guiType, boolean isCustom,
            DevInstanceLayerInfo instanceLayer)
    {
        // Single-schema variant. It also customizes keyrefs from extension info and handles xpaths
        // a SchemaWrapper marks as cut.
        Schema guiSchema = getGuiSchemaFromCache(schemaId, null, instanceLayer, guiType, isCustom);
        if (null != guiSchema) {
            return guiSchema.getMOType(xpath);
        }
        Schema capabilitySchema = null;
        try {
            PerfLogger.debug("start getCachedCapabilitySchema.");
            capabilitySchema = getCachedCapabilitySchema(schemaId, instanceLayer);
            if (null == capabilitySchema) {
                return null;
            }
            PerfLogger.debug("end getCachedCapabilitySchema.");
        } catch (QatOperException e) {
            LOGGER.error("SchemaInfoMgrImpl.getGuiMoType", e);
            return null;
        }
        catch(Exception e)
        {
            LOGGER.error("SchemaInfoMgrImpl.getGuiMoType ", e);
            return null;
        }
        
        Schema customSchema = capabilitySchema;
        boolean isCutXpath =false;
        // For a cut xpath, lookup, keyref customization and cloning are skipped, and the
        // capability schema itself is cached as the GUI schema.
        if(capabilitySchema instanceof SchemaWrapper && ((SchemaWrapper)capabilitySchema).isSpecialXpathCuted(xpath) ){
        	isCutXpath = true;
        }
        if(!isCutXpath){//if there is no custom impact
        	MOType guiMoType = capabilitySchema.getMOType(xpath);//get moType from schema
	        if(null == guiMoType){
	            return null;
	        }
	        
	        // Keyref customization runs on the capability schema's MOType before any clone,
	        // whether or not schema custom info exists.
	        customKeyrefInfo(schemaId, xpath, guiMoType);
	        if (typeCustomInfoMgr.hasSchemaCustomInfo(schemaId, guiType)) {
	            PerfLogger.debug("start moTypeSimpleClone.");
	            guiMoType = schemaBuilder.moTypeSimpleClone(guiMoType);
	            PerfLogger.debug("end moTypeSimpleClone.");
	            customSchema = guiMoType.getSchema();
	        }
        }
        // With no layer and isCustom false, this key is the one getGuiCacheSchema reads.
        addGuiSchemaToCache(schemaId, null, instanceLayer, guiType, isCustom, customSchema);
        // The MOType is read from the cached schema, so for a cut xpath the result is whatever
        // that schema returns for it.
        return customSchema.getMOType(xpath);
    }

    /**
     * A hit moves the id to the end of the eviction order. A missing per-id map or key gives null.
     */
    private synchronized Schema getGuiSchemaFromCache(SchemaId currentSchemaId, SchemaId originalSchemaId,
            DevInstanceLayerInfo instanceLayer, GUIType guiType, boolean isCustom)
    {
        Map<String, Schema> guiSchemaMap = this.guiSchemas.get(currentSchemaId);
        if (null != guiSchemaMap) {
            String guiSchemaKey = getGuiSchemaKey(currentSchemaId, originalSchemaId, instanceLayer, guiType, isCustom);
            Schema schema = guiSchemaMap.get(guiSchemaKey);
            if (null != schema) {
                refreshCacheSchemaIdList(currentSchemaId);
            }
            return schema;
        }
        return null;
    }

    /**
     * Concatenates, with no separators, the current id, then the original id if one is given, then
     * the layer string (empty if null), the GUI description and the custom flag.
     */
    private String getGuiSchemaKey(SchemaId currentSchemaId, SchemaId originalSchemaId,
            DevInstanceLayerInfo instanceLayer, GUIType guiType, boolean isCustom)
    {
        String layerInfo = (null == instanceLayer ? "" : instanceLayer.toString());
        return null == originalSchemaId ? currentSchemaId + layerInfo + guiType.getDescription() + isCustom
                : currentSchemaId.toString() + originalSchemaId + layerInfo + guiType.getDescription() + isCustom;
    }

    /**
     * Example: a schema named acl has the root xpath "/acl".
     */
    private String getRootName(SchemaId schemaId)
    {
        return "/" + schemaId.getName();
    }

    private String getSchemaFilePath(SchemaId schemaID)
    {
        return getSchemaParentDir(schemaID) + File.separator + schemaID.getName() + ".xsd";
    }

    /**
     * Every schema file lives under PNP_DIR, device type, device version and "schema", in that
     * nesting order.
     */
    private String getSchemaParentDir(SchemaId schemaID)
    {
        return PnpConstants.PNP_DIR + File.separator + schemaID.getDeviceType() + File.separator
                + schemaID.getDeviceVersion() + File.separator + "schema";
    }

    /**
     * Returns the custom infos for xpath, minus those whose xpath a SchemaWrapper capability
     * schema marks as cut, with resolved Types attached where needType asks. It returns an
     * immutable empty list when there are none, and null when the capability schema fails to load.
     */
    private List<TypeCustomInfo> getTypeCustomInfo(SchemaId schemaId, String xpath, GUIType guiType, String sessionId,
            DevInstanceLayerInfo instanceLayer)
    {
        List<TypeCustomInfo> typeCustomInfos = typeCustomInfoMgr.getTypeCustomInfos(schemaId, xpath, guiType);
        if (CommonUtil.isEmpty(typeCustomInfos)) {
            return Collections.emptyList();
        }
        
        Schema capabilitySchema;
        try {
            capabilitySchema = getCachedCapabilitySchema(schemaId, instanceLayer);
            
        } catch (QatOperException e) {
            LOGGER.error("SchemaInfoMgrImpl.getTypeCustomInfo", e);
            return null;
        }
        // Removal goes through the iterator, because removing from the list during a for-each loop
        // would throw ConcurrentModificationException.
        Iterator<TypeCustomInfo> iter = typeCustomInfos.iterator();
        while(iter.hasNext()){
        	TypeCustomInfo custom =iter.next();
        	if(capabilitySchema instanceof SchemaWrapper && ((SchemaWrapper)capabilitySchema).isSpecialXpathCuted(custom.getXpath())){
        		iter.remove();
        	}
        }
        for (TypeCustomInfo typeCustomInfo : typeCustomInfos) {
            if (needType(typeCustomInfo.getCustomType())) {
                // The resolved Type may be null, when featureName is empty or no MOType is found.
                // It is set in every case.
                typeCustomInfo.setSchemaType(getCustomType(typeCustomInfo, schemaId, guiType, sessionId, instanceLayer));
            }
        }

        return typeCustomInfos;
    }

    /**
     * Loads the schema's own keyref file and links each keyref into the main or action schema. A
     * missing file is not an error and adds nothing.
     */
    private void initKeyRefInfo(String keyRefFilePath, SchemaId schemaId, Schema schema, Schema actionSchema)
            throws QatOperException
    {
        if (!CommonUtil.exists(keyRefFilePath)) {
            return;
        }
        List<KeyRef> keyRefs = null;
        try {
            PerfLogger.debug("start parseAllKeyRefs. keyRefFilePath : " + CommonUtil.getFileName(keyRefFilePath));
            keyRefs = schemaBuilder.parseAllKeyRefs(keyRefFilePath, schemaId);
            PerfLogger.debug("end parseAllKeyRefs.");
        }
        catch (DocumentException e) {
            // A parse failure is logged and rethrown, so getCacheOriginalSchema stops before
            // caching this schema.
            QatOperException ex = new QatOperException("Parse keyRef file error.", e);
            LOGGER.error("Parse keyRef file error. keyRefFilePath=" + CommonUtil.getRelativePath(keyRefFilePath) + ", schemaId=" + schemaId, ex);
            throw ex;
        }
        
        PerfLogger.debug("start setKeyRefInfo.");
        Type srcType = null;
        MOType targetMoType = null;
        for (KeyRef keyref : keyRefs) {
        	if(null != schema){
        		// normal keyrefs start in the schema, the others in the action schema
        		srcType = KeyRefType.NORMAL==keyref.getKeyRefType()? schema.getType(keyref.getSrcXPath()): null==actionSchema?null:actionSchema.getType(keyref.getSrcXPath());
        		targetMoType = schema.getMOType(keyref.getTargetXpath());
        	}else{
        		LOGGER.error("keyref or schema is null");
        	}
            
            // Every keyref here is linked with ActionType.ACTION.
            setKeyRefInfo(keyref, srcType, targetMoType, schema, ActionType.ACTION);
        }
        PerfLogger.debug("end setKeyRefInfo.");
    }

    /**
     * Logs a warning when the condition is false. The exception is created only to carry a stack
     * trace into the log and is never thrown.
     */
    private void logWarnIsTrue(boolean expresion, String errorMessage, String paraInfos)
    {
        if (!expresion) {
            QatOperException ex = new QatOperException(errorMessage);
            // The parameter text goes through StringUtil.filterLog before it is logged.
            LOGGER.warn(StringUtil.filterLog(paraInfos), ex);
        }
    }

    /**
     * True only for types in needTypeCustomType.
     */
    private boolean needType(CustomInfoType customType)
    {
        return this.needTypeCustomType.contains(customType);
    }

    // moves a cached schema id to the end of the eviction order
    private synchronized void refreshCacheSchemaIdList(SchemaId schemaId)
    {
        if (this.schemaIdList.remove(schemaId)) {
            this.schemaIdList.addLast(schemaId);
        }
    }

    /**
     * Keyrefs with no source type are dropped. ACTION keyrefs add an action to the target and are
     * not stored as keyrefs, and all other keyrefs are attached to the source type.
     */
    private void setKeyRefInfo(KeyRef keyRef, Type srcType, MOType targetMoType, Schema targetSchema,
            ActionType actionType)
    {
    	if(null == srcType){
    		return;
    	}
        KeyRefType tmpKeyRefType = keyRef.getKeyRefType();
        if (KeyRefType.ACTION == tmpKeyRefType) {
            // An ACTION keyref whose target MOType is missing is logged and skipped.
            if (null == targetMoType) {
                LOGGER.warn("keyRef target type is null. targetTypeXpath=" + keyRef.getTargetXpath());
            }
            else {
                addActionType(srcType, targetMoType, targetSchema, actionType);
            }
            return;
        }
        srcType.addKeyRef(keyRef);
    }

    /**
     * Passes the call to typeCustomInfoMgr unchanged.
     */
    @Override
    public List<TypeCustomInfo> getTypeCustomInfoByCutomType(SchemaId schemaId, String xpath, GUIType guiType,
            CustomInfoType customInfoType)
    {
        return typeCustomInfoMgr.getTypeCustomInfoByCutomType(schemaId, xpath, guiType, customInfoType);
    }

    /**
     * A null or empty device id is passed on as null. A non-numeric one throws
     * NumberFormatException. Without a registered IYangModelExtPoint the answer is false.
     */
    public boolean isSupportYang(String deviceIp, String devID)
    {

        Integer devId = null;
        if(!StringUtils.isEmpty(devID)){
            devId = Integer.parseInt(devID);
        }

        Object yangModelObj = FrameExtendPointServiceMgr.getInstance().getExtendPoitService(IYangModelExtPoint.class);
        return (null == yangModelObj ? false : ((IYangModelExtPoint) yangModelObj).isSupportYang(devId, deviceIp));
    }
    
    public void setCustomTypeFactory(CustomTypeFactory customTypeFactory)
    {
        this.customTypeFactory = customTypeFactory;
    }

    public void setDomainMappingMgr(DomainMappingMgr domainMappingMgr)
    {
        this.domainMappingMgr = domainMappingMgr;
    }
    
    public void setKeyRefExtInfoMgr(KeyRefExtInfoMgr keyRefExtInfoMgr)
    {
        this.keyRefExtInfoMgr = keyRefExtInfoMgr;
    }

    /**
     * Replaces the default empty set, which enables getCustomType resolution for the listed custom
     * info types.
     */
    public void setNeedTypeCustomType(Set<CustomInfoType> needTypeCustomType)
    {
        this.needTypeCustomType = needTypeCustomType;
    }

    public void setSchemaBuilder(SchemaBuilder schemaBuilder)
    {
        this.schemaBuilder = schemaBuilder;
    }

    public void setTypeCustomInfoMgr(TypeCustomInfoMgr typeCustomInfoMgr)
    {
        this.typeCustomInfoMgr = typeCustomInfoMgr;
    }

    public void setTypeCustomJudgement(TypeCustomJudgement typeCustomJudgement)
    {
        this.typeCustomJudgement = typeCustomJudgement;
    }
   
}
