/*
 * Builds and caches parsed XSD schemas per SchemaId, for callers that look up MOTypes by XPath.
 * getOriginalSchema checks the cache and, on a miss, builds the schema from
 * PNP_DIR/type/version/schema/name.xsd through the injected SchemaBuilder, then stores it. The map
 * and its use-order list are bounded by maxSchemaCacheNum (default 200): hits move the id to the
 * end, and inserts drop the oldest id when full. SchemaId serves as both a map key and a list
 * element, so lookups depend on its equals and hashCode.
 */
package com.huawei.vmf.qat.common.infomgr.impl;

import com.huawei.vmf.common.pnp.constants.PnpConstants;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.Schema;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaBuilder;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.qat.common.SystemConfiguration;
import com.huawei.vmf.qat.common.infomgr.OriginalSchemaInfoMgr;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import org.springframework.util.Assert;

/**
 * <pre>
 * 原始Schema的管理
 * </pre>
 */
public class OriginalSchemaInfoMgrImpl implements OriginalSchemaInfoMgr {
    
    private SchemaBuilder schemaBuilder;
    
    private Map<SchemaId, Schema> originalSchemas = new HashMap<SchemaId, Schema>();
    
    /**
     * Schema ids in use order, oldest first, used to pick which schema to evict.
     */
    private LinkedList<SchemaId> schemaIdList = new LinkedList<SchemaId>();
    
    private static final int MAX_SCHEMA_CACHESIZE = Integer
            .parseInt(SystemConfiguration.getProperty("maxSchemaCacheNum", "200"));
    
    @Override
    public MOType getMOType(SchemaId schemaId, String xpath)
    {
        // Null arguments fail with IllegalArgumentException; a null schema from getOriginalSchema
        // makes this return null.
        Assert.notNull(schemaId, "schemaID must not be null.");
        Assert.notNull(xpath, "xpath must not be null.");
        // 获取Schema
        Schema schema = getOriginalSchema(schemaId);
        if (null != schema)
        {
            return schema.getMOType(xpath);
        }
        return null;
    }
    
    private String getSchemaURL(SchemaId schemaId)
    {
        return PnpConstants.PNP_DIR + File.separator + schemaId.getDeviceType()
                + File.separator + schemaId.getDeviceVersion() + File.separator
                + "schema" + File.separator + schemaId.getName()
                + ".xsd";
    }
    
    private Schema getCachedSchema(SchemaId schemaId)
    {
        Schema schema = originalSchemas.get(schemaId);
        // 更新LRU队列
        if (null != schema)
        {
            refreshCacheSchemaIdList(schemaId);
            return schema;
        }
        return null;
    }
    
    /**
     * Only ids already in the list are moved to the end; an absent id is not added.
     */
    private synchronized void refreshCacheSchemaIdList(SchemaId schemaId)
    {
        // 从cache列表中删除，然后重新放入列表的最后位置
        if (schemaIdList.remove(schemaId))
        {
            schemaIdList.addLast(schemaId);
        }
    }

    @Override
    public Schema getOriginalSchema(SchemaId schemaId) {
        // 获取Schema
        Schema schema = getCachedSchema(schemaId);
        if (null != schema)
        {
            return schema;
        }
        // 获取schemaURL
        String schemaURL = getSchemaURL(schemaId);
        // 解析Schema
        schema = schemaBuilder.buildSchema(schemaURL);
        // 放入缓存
        addNewSchemaToCache(schemaId, schema);
        return schema;
    }

    /**
     * This method is synchronized. An id already in the list is removed before it is added again,
     * so the list holds no duplicate ids.
     */
    private synchronized void addNewSchemaToCache(SchemaId schemaId, Schema originalSchema) {
        schemaIdList.remove(schemaId);
        if (MAX_SCHEMA_CACHESIZE == schemaIdList.size())
        {
            SchemaId removeId = schemaIdList.removeFirst();
            originalSchemas.remove(removeId);
        }
        originalSchemas.put(schemaId, originalSchema);
        schemaIdList.addLast(schemaId);
    }

    public void setSchemaBuilder(SchemaBuilder schemaBuilder) {
        this.schemaBuilder = schemaBuilder;
    }
}
