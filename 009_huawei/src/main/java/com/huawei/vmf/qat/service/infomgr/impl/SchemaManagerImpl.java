/*
 * Caches feature schemas built from xsd files under the PNP directory in two bounded caches, one
 * filled by getSchema and one by getPafSchema, each holding at most MAX_SCHEMA_SIZE ids. A lookup
 * that finds an id moves it to the end of its ordered id list. A miss builds the schema through
 * schemaBuilder, and adding to a full cache drops the id at the head of the list along with its
 * schema and MO type map. The capabilityInfoMgr and schemaBuilder collaborators come only through
 * the setters and must be set before either lookup.
 */
package com.huawei.vmf.qat.service.infomgr.impl;

import com.huawei.vmf.common.pnp.constants.PnpConstants;
import com.huawei.vmf.common.schemaprocessor.infomodel.FeatureCapaInfo;
import com.huawei.vmf.common.schemaprocessor.infomodel.FeatureSchema;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaBuilder;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.qat.capabilitymgr.info.CapabilityInfoMgr;
import com.huawei.vmf.qat.common.rsp.QatOperException;
import com.huawei.vmf.qat.service.infomgr.SchemaManager;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * SchemaManager implementation
 */
public class SchemaManagerImpl implements SchemaManager
{
    /**
     * When a list reaches this size, the next addition first evicts its oldest entry, so each
     * cache stays at 100 ids.
     */
    private static final int MAX_SCHEMA_SIZE = 100;
    private CapabilityInfoMgr capabilityInfoMgr;
    private static final Logger LOGGER = LoggerFactory.getLogger(SchemaManagerImpl.class);
    
    /**
     * schema MO类型数据缓存
     */
    private Map<SchemaId, Map<String, MOType>> moTypeMap = new HashMap<SchemaId, Map<String, MOType>>();
    /**
     * paf相关的schema MO类型数据缓存
     */
    private Map<SchemaId, Map<String, MOType>> pafMOTypeMap = new HashMap<SchemaId, Map<String, MOType>>();
    
    /**
     * paf相关的schemaId的有序列表
     */
    private LinkedList<SchemaId> pafSchemaIdList = new LinkedList<SchemaId>();
    
    /**
     * paf相关的schema缓存map
     */
    private Map<SchemaId, FeatureSchema> pafSchemaMap =
        new ConcurrentHashMap<SchemaId, FeatureSchema>();
    
    private SchemaBuilder schemaBuilder;
    
    /**
     * schemaId的有序列表
     */
    private LinkedList<SchemaId> schemaIdList = new LinkedList<SchemaId>();
    
    /**
     * schema缓存map
     */
    private Map<SchemaId, FeatureSchema> schemaMap =
        new ConcurrentHashMap<SchemaId, FeatureSchema>();

    @Override
    public FeatureSchema getPafSchema(SchemaId schemaId, String devType, String devVersion,
        String neFlag)
    {
        // On a miss, the paf info is fetched for <name>.xsd with the device type, version and
        // neFlag. If that throws QatOperException, the error is logged and the schema is built
        // with a null paf info. A schema the builder returns as null is not cached, so the next
        // call tries again.
        FeatureSchema schema = getPafSchema(schemaId);
        if (null == schema)
        {
            // get paf info
            FeatureCapaInfo pafInfo = null;
            String featureFileName = schemaId.getName() + ".xsd";
            try
            {
                pafInfo =
                    capabilityInfoMgr.getFeaturePafForOffTmp(featureFileName, devType,
                        devVersion, neFlag);
            }
            catch (QatOperException e)
            {
                LOGGER.error("QatOperException[CapabilityInfoMgr.getFeaturePafForOffTmp failed!]:[SchemaManagerImpl.java][getPafSchema]", e);
            }
            
            schema =
                schemaBuilder.buildSchema(getSchemaPath(schemaId), schemaId, pafInfo);
            if (null != schema)
            {
                addCachedPafSchema(schemaId, schema);
            }
        }
        else
        {
            refreshPafSchemaIdList(schemaId);
        }
        
        return schema;
    }
    
    private synchronized FeatureSchema getPafSchema(SchemaId schemaId)
    {
        return pafSchemaMap.get(schemaId);
    }

    @Override
    public FeatureSchema getSchema(SchemaId schemaId, FeatureCapaInfo pafInfo, FeatureCapaInfo lcsInfo)
    {
        // The lcsInfo reduction is applied once, before caching. A later hit therefore returns the
        // schema as reduced by the first call and ignores the pafInfo and lcsInfo passed on that
        // call.
        FeatureSchema schema = getFeatureSchema(schemaId);
        if (null == schema)
        {
            schema =
                schemaBuilder.buildSchema(getSchemaPath(schemaId), schemaId, pafInfo);
            if (null == schema)
            {
                return null;
            }
            schema.reduce(lcsInfo);
            addCachedSchema(schemaId, schema);
        }
        else
        {
            refreshSchemaIdList(schemaId);
        }
        
        return schema;
    }
    
    private synchronized FeatureSchema getFeatureSchema(SchemaId schemaId)
    {
        return schemaMap.get(schemaId);
    }
    
    /**
     * The schema map, its MO type map and the id list are changed under the instance lock so that
     * the list order and the map keys move together. Eviction takes the head of the list, the id
     * added or found longest ago.
     */
    private synchronized void addCachedPafSchema(SchemaId schemaId, FeatureSchema schema)
    {
        if (pafSchemaIdList.size() == MAX_SCHEMA_SIZE)
        {
            SchemaId toRemove = pafSchemaIdList.removeFirst();
            pafSchemaMap.remove(toRemove);
            pafMOTypeMap.remove(toRemove);
        }
        pafSchemaMap.put(schemaId, schema);
        pafMOTypeMap.put(schemaId, new HashMap<String, MOType>());
        pafSchemaIdList.addLast(schemaId);
    }
    
    private synchronized void addCachedSchema(SchemaId schemaId, FeatureSchema schema)
    {
        if (schemaIdList.size() == MAX_SCHEMA_SIZE)
        {
            SchemaId toRemove = schemaIdList.removeFirst();
            schemaMap.remove(toRemove);
            moTypeMap.remove(toRemove);
        }
        schemaMap.put(schemaId, schema);
        moTypeMap.put(schemaId, new HashMap<String, MOType>());
        schemaIdList.addLast(schemaId);
    }
    
    /**
     * For device type T, version V and name N, the path is PNP_DIR/T/V/schema/N.xsd, with the
     * platform separator between the parts.
     */
    private String getSchemaPath(SchemaId schemaId)
    {
        return PnpConstants.PNP_DIR + File.separator + schemaId.getDeviceType() + File.separator 
            + schemaId.getDeviceVersion() + File.separator + "schema" + File.separator 
            + schemaId.getName() + ".xsd";
    }
    
    private synchronized void refreshPafSchemaIdList(SchemaId schemaId)
    {
        // remove returns false when the id has been evicted since the lookup, and the id is then
        // not re-added, so an evicted id is not put back into the list.
        if (pafSchemaIdList.remove(schemaId))
        {
            pafSchemaIdList.addLast(schemaId);
        }
    }
    
    private synchronized void refreshSchemaIdList(SchemaId schemaId)
    {
        if (schemaIdList.remove(schemaId))
        {
            schemaIdList.addLast(schemaId);
        }
    }

    /**
     * capabilityInfoMgr属性的setter方法
     *
     * @param capabilityInfoMgr 设置capabilityInfoMgr。
     */
    public void setCapabilityInfoMgr(CapabilityInfoMgr capabilityInfoMgr)
    {
        this.capabilityInfoMgr = capabilityInfoMgr;
    }

    /**
     * schemaBuilder属性的setter方法
     *
     * @param schemaBuilder 设置schemaBuilder。
     */
    public void setSchemaBuilder(SchemaBuilder schemaBuilder)
    {
        this.schemaBuilder = schemaBuilder;
    }

}
